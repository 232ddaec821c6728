package com.weldazo.bootstrap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.weldazo.cif.service.ServiceRequestProcessor;
import com.weldazo.cif.service.connection.ConnectionFactory;
import com.weldazo.cif.service.connection.ConnectionHandler;
import com.weldazo.util.service.HeartBeat;

import java.util.concurrent.Callable;

import org.junit.Test;

import standin.terminal.TerminalStandIn;

/**
 * K2: with the heartbeat running, a stopped terminal is noticed: the heartbeat ends, the
 * connection is marked closed and requests report a lost link.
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
}
