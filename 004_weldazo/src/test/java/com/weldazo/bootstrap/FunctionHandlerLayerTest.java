/*
 * One test starts a local terminal, connects over Ethernet, and sets the session's brand and
 * terminal name before any handler is made. It checks a CGATT handler's read, set and read again,
 * and a CGACT error reply. It then defines and activates a context through PDPRequestProcessor and
 * reads both lists back through ParsingList. The finally block closes the connection and stops the
 * terminal even when an assertion fails.
 */
package com.weldazo.bootstrap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.weldazo.cif.service.connection.ConnectionFactory;
import com.weldazo.cif.service.connection.ConnectionHandler;
import com.weldazo.cnm.service.FunctionHandlerFactory;
import com.weldazo.cnm.service.PDPRequestProcessor;
import com.weldazo.cnm.service.PDPStatus;
import com.weldazo.cnm.service.ParsingList;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.security.bo.SessionInfo;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import standin.terminal.TerminalStandIn;

/**
 * A FunctionHandler of the older request layer, made by FunctionHandlerFactory, sends its
 * command and returns the terminal's reply, or its error; a typed request is sent as its CommandBO
 * builds it and a context read comes back as the objects the layer's callers cast to.
 */
public class FunctionHandlerLayerTest {

	@Test
	public void attachHandlerSetsAndReadsTerminalState() throws Exception {
		TerminalStandIn terminal = StandInProgram.start();
		try {
			assertTrue(ConnectionHandler.connectToUT("Ethernet", "127.0.0.1", String.valueOf(terminal.getPort())));
			SessionInfo session = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo();
			session.setBrandName("BGAN");
			session.setUTName("Weldazo");
			FunctionHandler attach = new FunctionHandlerFactory().getFunction("HNS", "CGATT");
			// A null argument reads the state and a string argument sets it. The reads give ["0"],
			// then "OK" for setting "1,3", then ["1"].
			assertEquals(Arrays.asList("0"), attach.processRequest(null).getResponse());
			assertEquals("OK", attach.processRequest("1,3").getResponse());
			assertEquals(Arrays.asList("1"), attach.processRequest(null).getResponse());
			// An error reply is kept as raw text, with hasErrors true.
			UTResponse error = new FunctionHandlerFactory().getFunction("HNS", "CGACT").processRequest("1,7");
			assertTrue(error.hasErrors());
			assertEquals("+CME ERROR: 50", error.getError());
			PDPRequestProcessor layer = new PDPRequestProcessor();
			// The argument may be a string, as in defining context 3 with APN "web", or a typed
			// PDPStatus, as in activating it.
			assertFalse(layer.processRequest("HNS", "CGDCONT", "3,\"IP\",\"web\"").hasErrors());
			assertFalse(layer.processRequest("HNS", "CGACT", new PDPStatus("1", "3")).hasErrors());
			ParsingList parsing = new ParsingList();
			// A read with no argument returns a raw List. ParsingList reduces it to context ids,
			// so context 3 shows as ["3"] in both the defined and the active lists.
			List defined = (List) layer.processRequest("HNS", "CGDCONT").getResponse();
			assertEquals(Arrays.asList("3"), parsing.definedPrimaryContexts(defined).get(0));
			List states = (List) layer.processRequest("HNS", "CGACT").getResponse();
			assertEquals(Arrays.asList("3"), parsing.activeContexts(states));
		} finally {
			// Closing here keeps the shared connection from leaking into later test classes.
			ConnectionFactory.closeConnection();
			terminal.stop();
		}
	}
}
