package com.weldazo.bootstrap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.weldazo.cif.service.connection.ConnectionFactory;
import com.weldazo.cif.service.connection.ConnectionHandler;
import com.weldazo.commonlib.ActionManager;
import com.weldazo.commonlib.UnsolicManager;
import com.weldazo.startup.model.LaunchPadModel;

import java.net.ServerSocket;
import java.util.Arrays;

import org.junit.Test;

import standin.terminal.TerminalStandIn;

/**
 * K4: the serial link (Serialio stand-in, COM1 on the terminal stand-in's serial port) lists its
 * ports, connects with the handshake and runs sequences; a port with no terminal fails.
 */
public class SerialLinkTest {

	@Test
	public void serialPortConnectsAndRunsSequences() throws Exception {
		TerminalStandIn terminal = StandInProgram.start();
		int base;
		try (ServerSocket free = new ServerSocket(0)) {
			base = free.getLocalPort() - 1;
		}
		terminal.startSerial(base, 1);
		System.setProperty("serialio.basePort", String.valueOf(base));
		try {
			assertTrue(ConnectionFactory.getAllPorts().contains("COM1"));
			assertFalse(ConnectionHandler.connectToUT("Serial", null, "COM2"));
			LaunchPadModel.getLaunchPadModel().setUtManufactureName(null);
			assertTrue(ConnectionHandler.connectToUT("Serial", null, "COM1"));
			assertEquals("Weldazo", LaunchPadModel.getLaunchPadModel().getUtManufactureName());
			assertTrue(ActionManager.getActionManager().performAction("get_signal_strength"));
			assertEquals(Arrays.asList("55"), UnsolicManager.getFactory().getMapResponse("ISIG"));
		} finally {
			ConnectionFactory.closeConnection();
			terminal.stop();
		}
	}
}
