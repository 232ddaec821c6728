package com.weldazo.bootstrap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.weldazo.cif.service.CommandRegistry;
import com.weldazo.cif.service.ServiceRequestProcessor;
import com.weldazo.cif.service.connection.ConnectionFactory;
import com.weldazo.cif.service.connection.ConnectionHandler;
import com.weldazo.cif.service.connection.LanSocket;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.util.service.HeartBeat;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;

import javax.swing.SwingUtilities;

import org.junit.Test;

import standin.terminal.TerminalStandIn;

/**
 * With the heartbeat running, a stopped terminal is noticed: the heartbeat ends, the
 * connection is marked closed and requests report a lost link. The link that a profile fetch
 * replaces leaves the new link's requests alone.
 */
public class LinkLostTest {

	@Test
	public void stoppedTerminalIsNoticed() throws Exception {
		TerminalStandIn terminal = StandInProgram.start();
		assertTrue(ConnectionHandler.connectToUT("Ethernet", "127.0.0.1", String.valueOf(terminal.getPort())));
		final HeartBeat heartBeat = HeartBeat.createInstance();
		heartBeat.start();
		assertEquals(0, ServiceRequestProcessor.createRequestProcessor().processRequest("AT", "AT", 3000));
		terminal.stop();
		assertTrue(StandInProgram.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !heartBeat.isAlive() && (ConnectionFactory.getCurrentConnection() == null || ConnectionFactory.getCurrentConnection().isClosed());
			}
		}, 20000));
		assertEquals(2, ServiceRequestProcessor.createRequestProcessor().processRequest("AT", "AT", 3000));
	}

	@Test
	public void replacedLinkLeavesTheNewLinksRequestAlone() throws Exception {
		TerminalStandIn terminal = StandInProgram.start();
		String port = String.valueOf(terminal.getPort());
		assertTrue(ConnectionHandler.connectToUT("Ethernet", "127.0.0.1", port));
		LanSocket replaced = LanSocket.createNewLanSocket();
		MessageHandler.displayMessage("STT_0010"); // a message shown before, which the replaced reader disposes
		// As Select profile does: the event thread connects again, then goes on with the start.
		FutureTask<Boolean> reconnect = new FutureTask<Boolean>(() -> ConnectionHandler.connectToUT("Ethernet", "127.0.0.1", port));
		CountDownLatch busy = new CountDownLatch(1);
		SwingUtilities.invokeLater(() -> {
			reconnect.run();
			try { busy.await(); } catch (InterruptedException e) { }
		});
		assertTrue(reconnect.get());
		FutureTask<Integer> request = new FutureTask<Integer>(
				() -> ServiceRequestProcessor.createRequestProcessor().processRequest("CGMR", "AT+CGMR", 5000));
		synchronized (terminal) { // the terminal answers once the replaced reader has ended
			new Thread(request).start();
			assertTrue(StandInProgram.waitFor(() -> CommandRegistry.getCommandRegistry().getRegisteredCommand().length() > 0, 5000));
			busy.countDown();
			replaced.join(5000);
		}
		assertEquals(0, (int) request.get());
		ConnectionFactory.closeConnection();
		terminal.stop();
	}
}
