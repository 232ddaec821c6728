package com.weldazo.bootstrap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.weldazo.cif.service.connection.ConnectionFactory;
import com.weldazo.cif.service.connection.ConnectionHandler;
import com.weldazo.cnm.service.FunctionHandlerFactory;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.security.bo.SessionInfo;

import java.util.Arrays;

import org.junit.Test;

import standin.terminal.TerminalStandIn;

/**
 * K6: a FunctionHandler of the older request layer, made by FunctionHandlerFactory, sends its
 * command and returns the terminal's reply, or its error.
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
			assertEquals(Arrays.asList("0"), attach.processRequest(null).getResponse());
			assertEquals("OK", attach.processRequest("1,3").getResponse());
			assertEquals(Arrays.asList("1"), attach.processRequest(null).getResponse());
			UTResponse error = new FunctionHandlerFactory().getFunction("HNS", "CGACT").processRequest("1,7");
			assertTrue(error.hasErrors());
			assertEquals("+CME ERROR: 50", error.getError());
		} finally {
			ConnectionFactory.closeConnection();
			terminal.stop();
		}
	}
}
