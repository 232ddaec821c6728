/*
 * JUnit tests that connect once over Ethernet to a local terminal started by StandInProgram, share
 * that connection across every test, and stop the terminal afterwards. Each test drives the
 * command layer through a different entry point. ActionManager sequences put their results in
 * singleton models, ServiceRequestProcessor requests return numeric result codes,
 * ResponseProcessor is fed lines directly, and ATServiceProcessor serves the AT test screen. The
 * tests share singleton state (the UnsolicManager map, ResponseHolder, CommandRegistry), so a test
 * seeds the entries it checks before acting.
 */
package com.weldazo.bootstrap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.weldazo.cif.service.CommandRegistry;
import com.weldazo.cif.service.ResponseHolder;
import com.weldazo.cif.service.ResponseProcessor;
import com.weldazo.cif.service.ServiceRequestProcessor;
import com.weldazo.cif.service.connection.ConnectionHandler;
import com.weldazo.commonlib.ActionManager;
import com.weldazo.commonlib.StaxSequenceReader;
import com.weldazo.commonlib.UnsolicManager;
import com.weldazo.gps.model.GPSDataModel;
import com.weldazo.log.model.LogModel;
import com.weldazo.plugin.service.ATServiceProcessor;
import com.weldazo.startup.model.LaunchPadModel;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.terminal.TerminalStandIn;

/**
 * The command core over Ethernet against the terminal stand-in: connect and handshake, named
 * sequences, single requests, unsolicited events and the AT test screen's request.
 */
public class CommandCoreTest {

	/**
	 * Static so the class-level setup and teardown can reach it. handle answers a command directly
	 * and returns the reply, and push sends an unsolicited line.
	 */
	private static TerminalStandIn terminal;

	@BeforeClass
	public static void connect() throws Exception {
		terminal = StandInProgram.start();
		// The port is passed as a string. The handshake run here fills the identity fields that
		// handshakeReadsIdentity checks.
		assertTrue(ConnectionHandler.connectToUT("Ethernet", "127.0.0.1", String.valueOf(terminal.getPort())));
	}

	@AfterClass
	public static void disconnect() {
		terminal.stop();
	}

	@Test
	public void handshakeReadsIdentity() {
		assertEquals("Weldazo", LaunchPadModel.getLaunchPadModel().getUtManufactureName());
		assertEquals("BGAN Terminal", LaunchPadModel.getLaunchPadModel().getUtModelName());
		assertTrue(LaunchPadModel.getLaunchPadModel().isConnectedToUT());
	}

	@Test
	public void sequencesChangeAndReadTerminalState() {
		// Seeding -1 means the expected 1 can only come from this test's read, not from an earlier
		// test.
		GPSDataModel.getGPSDataModel().setCREGStatus(-1);
		assertTrue(ActionManager.getActionManager().performAction("attach_network"));
		assertTrue(ActionManager.getActionManager().performAction("get_registration_status"));
		assertEquals(1, GPSDataModel.getGPSDataModel().getCREGStatus());
	}

	@Test
	public void signalReadUpdatesModel() {
		assertTrue(ActionManager.getActionManager().performAction("get_signal_strength"));
		// The signal reply's fields are stored under ISIG in the unsolicited map, here the single
		// value "55".
		assertEquals(Arrays.asList("55"), UnsolicManager.getFactory().getMapResponse("ISIG"));
	}

	@Test
	public void terminalLogDetailsAreParsed() {
		assertTrue(ActionManager.getActionManager().performAction("log_test"));
		assertTrue(LogModel.getLogModel().getTestResponse().containsKey("system.log"));
		assertTrue(LogModel.getLogModel().getTestResponse().containsKey("event.log"));
	}

	@Test
	public void errorReplyEndsSequenceWithReturn() {
		// Registers sequence t_error. Its first command selects phonebook "XX" and, with RETURN on
		// error, ends the sequence before the second command can select "ME".
		SequenceDataHolder.getSequenceDataHolder().addSequenceMap(StaxSequenceReader.parseCmdSequenceXML(new ByteArrayInputStream(
				("<s><command-sequence sequence-ref=\"t_error\"><command><command-name>AT</command-name><type>EXEC</type>"
						+ "<return-on-error>RETURN</return-on-error><pattern>AT+CPBS=\"XX\"</pattern></command>"
						+ "<command><command-name>AT</command-name><type>EXEC</type><return-on-error>RETURN</return-on-error>"
						+ "<pattern>AT+CPBS=\"ME\"</pattern></command></command-sequence></s>").getBytes())));
		// The storage is set to SM directly so the later read proves the second command never ran.
		terminal.handle("AT+CPBS=\"SM\"");
		assertFalse(ActionManager.getActionManager().performAction("t_error"));
		assertTrue(terminal.handle("AT+CPBS?").startsWith("+CPBS: \"SM\""));
	}

	@Test
	public void timeoutEndsSequenceWithReturn() {
		// An empty command is not sent, so its reply never comes and the command times out.
		SequenceDataHolder.getSequenceDataHolder().addSequenceMap(StaxSequenceReader.parseCmdSequenceXML(new ByteArrayInputStream(
				("<s><command-sequence sequence-ref=\"t_timeout\"><command><command-name>AT</command-name><type>EXEC</type>"
						+ "<return-on-error>RETURN</return-on-error><pattern> </pattern></command>"
						+ "<command><command-name>AT</command-name><type>EXEC</type><return-on-error>RETURN</return-on-error>"
						+ "<pattern>AT+CPBS=\"ME\"</pattern></command></command-sequence></s>").getBytes())));
		terminal.handle("AT+CPBS=\"SM\"");
		// Same check as t_error, but here the first command fails by timing out rather than by an
		// error reply.
		assertFalse(ActionManager.getActionManager().performAction("t_timeout"));
		assertTrue(terminal.handle("AT+CPBS?").startsWith("+CPBS: \"SM\""));
	}

	@Test
	public void singleRequestOkAndTimeout() {
		// Result 0 means the reply came. The second request gets 1 because no reply arrives within
		// its 500 ms.
		assertEquals(0, ServiceRequestProcessor.createRequestProcessor().processRequest("AT", "AT", 3000));
		// An empty command is not sent, so its reply never comes.
		assertEquals(1, ServiceRequestProcessor.createRequestProcessor().processRequest("X", "", 500));
		// The timed-out request's name is removed from the registry explicitly before the next
		// request is sent.
		CommandRegistry.getCommandRegistry().unRegister("X");
		assertEquals(0, ServiceRequestProcessor.createRequestProcessor().processRequest("CGMI", "AT+CGMI", 3000));
		// The holder keeps the raw reply with its CRLF line ends, including the final OK.
		assertEquals("+CGMI: Weldazo\r\nOK\r\n", ResponseHolder.getResponseHolder().getResponse());
	}

	@Test
	public void unsolicitedEventReachesHandler() throws Exception {
		// Seeded with "-" so only the pushed event can produce "5".
		UnsolicManager.getFactory().setMapData("CREG", new ArrayList<String>(Arrays.asList("-")));
		terminal.push("+CREG: 5");
		// The event arrives on the reader thread, so the map is polled for up to 5000 ms rather
		// than checked once.
		assertTrue(StandInProgram.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return Arrays.asList("5").equals(UnsolicManager.getFactory().getMapResponse("CREG"));
			}
		}, 5000));
	}

	@Test
	public void unsolicitedLineDuringCommandIsNotPartOfReply() {
		// Lines are fed straight to ResponseProcessor without the terminal. A lone OK goes first,
		// while no command is registered.
		ResponseProcessor.updateResponse("OK\r\n");
		// While CGSN is registered, the lines that follow build its reply up to the OK.
		CommandRegistry.getCommandRegistry().register("CGSN");
		UnsolicManager.getFactory().setMapData("CREG", new ArrayList<String>(Arrays.asList("-")));
		ResponseProcessor.updateResponse("+CGSN: 1\r\n");
		// An unsolicited line between the reply and its OK. The expected reply below excludes it.
		ResponseProcessor.updateResponse("+CREG: 2\r\n");
		ResponseProcessor.updateResponse("OK\r\n");
		CommandRegistry.getCommandRegistry().unRegister("CGSN");
		assertEquals("+CGSN: 1\r\nOK\r\n", ResponseHolder.getResponseHolder().getResponse());
	}

	@Test
	public void atTestScreenRequestShowsRawReply() {
		// The request is given as the typed text, and the holder receives the terminal's reply
		// unchanged.
		ATServiceProcessor.getProcessor().processRequest("AT+CGSN");
		assertNotNull(ResponseHolder.getResponseHolder().getResponse());
		assertEquals("+CGSN: 123456789012345\r\nOK\r\n", ResponseHolder.getResponseHolder().getResponse());
	}

	@Test
	public void atTestScreenBasicCommandShowsItsReply() {
		// A command without the + separator keeps its letter as the command name.
		ATServiceProcessor.getProcessor().processRequest("ATI");
		// ATI has no + part, and its whole reply is OK.
		assertEquals("OK\r\n", ResponseHolder.getResponseHolder().getResponse());
	}
}
