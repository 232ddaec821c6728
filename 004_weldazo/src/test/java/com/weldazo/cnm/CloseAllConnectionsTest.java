package com.weldazo.cnm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.weldazo.bootstrap.StandInProgram;
import com.weldazo.cif.service.connection.ConnectionHandler;
import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.cnm.service.ConnectionManager;
import com.weldazo.cnm.ui.CloseSatelliteConnListener;
import com.weldazo.cnm.ui.CloseSatelliteConnections;
import com.weldazo.commonlib.ActionManager;
import com.weldazo.security.service.SecurityManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.userprofiles.bo.ConnectionInfo;
import com.weldazo.userprofiles.service.ProfileResourceManager;
import com.weldazo.ut.EthernetConnectionDetails;
import com.weldazo.ut.UTDetails;

import java.awt.Window;
import java.awt.event.ActionEvent;

import org.junit.AfterClass;
import org.junit.Test;

import standin.terminal.TerminalStandIn;

/** All connections of the terminal are listed, then "close all users' connections" closes them. */
public class CloseAllConnectionsTest {

	private static TerminalStandIn terminal;

	@AfterClass
	public static void stop() {
		for (Window w : Window.getWindows())
			w.dispose();
		terminal.stop();
	}

	@Test
	public void allConnectionsAreListedAndClosed() throws Exception {
		terminal = StandInProgram.start();
		SecurityManager.getSecurityManager().initSessionInfo();
		ProfileResourceManager.getManager().loadUserProfile("Admin", true);
		LaunchPadUI.getLaunchPadUI().getMainFrame();
		UTDetails.getDetails().setConnectionDetail(new EthernetConnectionDetails("Ethernet", "127.0.0.1", String.valueOf(terminal.getPort())));
		assertTrue(ConnectionHandler.connectToUT("Ethernet", "127.0.0.1", String.valueOf(terminal.getPort())));
		assertTrue(ActionManager.getActionManager().performAction("attach_network")); // as after the start
		assertTrue(ActionManager.getActionManager().performAction("get_gps_info"));
		// One context of this PC and one of another user (defined and activated on the terminal directly).
		CNMServiceManager cnm = CNMServiceManager.getCNMServiceManagerInstance();
		ConnectionInfo standard = (ConnectionInfo) ProfileResourceManager.getManager().getConnList().get(0);
		cnm.setCurrentConnectionInfo(standard);
		cnm.setCurrentQos(cnm.getQOS(standard.getConnectionQOS()));
		assertTrue(cnm.openDataConnection());
		terminal.handle("AT+CGDCONT=5,\"IP\",\"other.apn\"");
		terminal.handle("AT+CGACT=1,5");

		// Two are expected: the context openDataConnection made plus context 5.
		assertEquals(2, ConnectionManager.newInstance().getOpenPDPContexts().size());

		CloseSatelliteConnections dialog = CloseSatelliteConnections.getInstanceCloseSatelliteConnections();
		// The dialog is initialised before the listener is built on it.
		dialog.init();
		CloseSatelliteConnListener listener = new CloseSatelliteConnListener(dialog);
		// "allconn" picks every user's connections; only "ok" then closes them.
		listener.actionPerformed(new ActionEvent(dialog, 0, "allconn"));
		listener.actionPerformed(new ActionEvent(dialog, 0, "ok"));
		// The close is polled for up to 20 s; it passes once no AT+CGACT? entry ends in state 1.
		assertTrue(StandInProgram.waitFor(() -> !terminal.handle("AT+CGACT?").contains(",1"), 20000));
		assertTrue(StandInProgram.waitFor(() -> !cnm.isDataConnectionOpened(), 5000));
	}
}
