package com.weldazo.bootstrap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.weldazo.cif.service.connection.ConnectionFactory;
import com.weldazo.cif.service.connection.ConnectionHandler;
import com.weldazo.cif.service.connection.SerialConnection;
import com.weldazo.commonlib.ActionManager;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.UnsolicManager;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.security.service.SecurityManager;
import com.weldazo.startup.event.SearchAgainAction;
import com.weldazo.startup.model.LaunchPadModel;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.startup.ui.SelectUTScreen;
import com.weldazo.util.service.HeartBeat;

import java.awt.Component;
import java.awt.Container;
import java.net.ServerSocket;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import standin.terminal.TerminalStandIn;

/**
 * The serial link (Serialio stand-in, COM1 on the terminal stand-in's serial port) lists its
 * ports, connects with the handshake and runs sequences; a port with no terminal fails. Connected
 * over Ethernet, Select terminal > the serial interface switches to the serial link.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the switch leaves the program's background work running: last
public class SerialLinkTest {

	@Test
	public void serialPortConnectsAndRunsSequences() throws Exception {
		TerminalStandIn terminal = StandInProgram.start();
		serialPort(terminal);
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

	/** The stand-in's serial port COM1 on a free TCP port. */
	private static void serialPort(TerminalStandIn terminal) throws Exception {
		int base;
		try (ServerSocket free = new ServerSocket(0)) {
			base = free.getLocalPort() - 1;
		}
		terminal.startSerial(base, 1);
		System.setProperty("serialio.basePort", String.valueOf(base));
	}

	private static JButton searchButton(Container root) {
		for (Component c : root.getComponents()) {
			if (c instanceof JButton && Arrays.asList(((JButton) c).getActionListeners()).contains(SearchAgainAction.getSearchAgainAction()))
				return (JButton) c;
			if (c instanceof Container && searchButton((Container) c) != null)
				return searchButton((Container) c);
		}
		return null;
	}

	@Test
	public void serialThroughSelectTerminalReplacesEthernet() throws Exception {
		TerminalStandIn terminal = StandInProgram.start();
		serialPort(terminal);
		try {
			// As at the start: the last session's Ethernet terminal is found and its profile loaded.
			SessionInfo session = SecurityManager.getSecurityManager().getSessionInfo();
			session.setInterfaceType("Ethernet");
			session.setLastIP("127.0.0.1");
			session.setLastIPPort(String.valueOf(terminal.getPort()));
			LaunchPadUI.getLaunchPadUI();
			StartupManager.getStartupManager().loadUTInterfaceListProperties();
			StartupManager.getStartupManager().loadUTBrandNameListProperties();
			SearchAgainAction.setAutoSearch(true);
			SearchAgainAction.getSearchAgainAction().actionPerformed(null);
			assertTrue(LaunchPadModel.getLaunchPadModel().isConnectedToUT());
			// The user switches once the start has ended and the heartbeat it started sleeps after its
			// probe (the next comes 10 s later): a probe sent during the serial handshake would be
			// answered in its place.
			assertTrue(StandInProgram.waitFor(() -> ConstantClass.STARTUP_PROCESS_END
					&& HeartBeat.createInstance().getState() == Thread.State.TIMED_WAITING, 60000));
			// Select terminal (modal): the user picks the serial interface and clicks Search.
			SwingUtilities.invokeLater(() -> {
				SwingUtilities.invokeLater(() -> {
					SelectUTScreen.getSelectUTScreen().getInterfaceCombo().setSelectedIndex(1);
					searchButton(SelectUTScreen.getJDialog()).doClick();
				});
				SelectUTScreen.getSelectUTScreen().show();
			});
			assertTrue(StandInProgram.waitFor(() -> ConnectionFactory.getCurrentConnection() instanceof SerialConnection
					&& ConstantClass.STARTUP_PROCESS_END, 60000));
			assertTrue(LaunchPadModel.getLaunchPadModel().isConnectedToUT());
			assertTrue(ActionManager.getActionManager().performAction("get_signal_strength"));
		} finally {
			ConnectionFactory.closeConnection();
			terminal.stop();
		}
	}
}
