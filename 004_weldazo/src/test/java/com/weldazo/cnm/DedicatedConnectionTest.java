package com.weldazo.cnm;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.weldazo.bootstrap.StandInProgram;
import com.weldazo.cif.service.connection.ConnectionHandler;
import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.commonlib.ActionManager;
import com.weldazo.security.service.SecurityManager;
import com.weldazo.userprofiles.bo.ConnectionInfo;
import com.weldazo.userprofiles.service.ProfileResourceManager;
import com.weldazo.ut.EthernetConnectionDetails;
import com.weldazo.ut.UTDetails;

import java.awt.Window;

import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.terminal.TerminalStandIn;

/** D2: a dedicated (secondary, TFT) connection opens on top of the open standard connection and closes. */
public class DedicatedConnectionTest {

	private static TerminalStandIn terminal;

	@BeforeClass
	public static void connect() throws Exception {
		terminal = StandInProgram.start();
		SecurityManager.getSecurityManager().initSessionInfo();
		ProfileResourceManager.getManager().loadUserProfile("Admin", true);
		UTDetails.getDetails().setConnectionDetail(new EthernetConnectionDetails("Ethernet", "127.0.0.1", String.valueOf(terminal.getPort())));
		assertTrue(ConnectionHandler.connectToUT("Ethernet", "127.0.0.1", String.valueOf(terminal.getPort())));
		assertTrue(ActionManager.getActionManager().performAction("attach_network"));
		assertTrue(ActionManager.getActionManager().performAction("get_gps_info")); // as the start does; the status label reads it
	}

	@AfterClass
	public static void disconnect() {
		for (Window w : Window.getWindows())
			w.dispose();
		terminal.stop();
	}

	@Test
	public void dedicatedWebConnectionOpensAndCloses() throws Exception {
		CNMServiceManager cnm = CNMServiceManager.getCNMServiceManagerInstance();
		ConnectionInfo standard = (ConnectionInfo) ProfileResourceManager.getManager().getConnList().get(0);
		cnm.setCurrentConnectionInfo(standard);
		cnm.setCurrentQos(cnm.getQOS(standard.getConnectionQOS()));
		assertTrue(cnm.openDataConnection());
		String primary = cnm.getPrimaryID();

		// As DedicatedConnectionTab.getDedicatedInfo builds it: web TFT, 64k.
		ConnectionInfo web = new ConnectionInfo("connection", "Dedicated", 7, 3, "Web", "com/weldazo/cnm/resource/dedicatedIconImages/web_avail.gif", "web",
				"64", "64", "64", "64", "64", "64", "64", "64", "64", "64", false);
		cnm.setCurrentConnectionInfo(web);
		cnm.setCurrentQos(cnm.getQOS("Dedicated"));
		assertTrue(cnm.openDataConnection());
		String secondary = cnm.getPDPContext().getSecondaryPDPContextID();
		assertTrue(terminal.handle("AT+CGDSCONT?").contains("+CGDSCONT: " + secondary + "," + primary));
		assertTrue(terminal.handle("AT+CGTFT?").contains("+CGTFT: " + secondary + ","));
		assertTrue(terminal.handle("AT+CGACT?").contains("+CGACT: " + secondary + ",1"));

		assertTrue(cnm.closeConnection("Action.set.CloseDataConnection"));
		assertFalse(terminal.handle("AT+CGACT?").contains("+CGACT: " + secondary + ","));
		assertTrue(terminal.handle("AT+CGACT?").contains("+CGACT: " + primary + ",1"));

		// Opened again and deactivated by the network: only the dedicated connection closes.
		assertTrue(cnm.openDataConnection());
		String again = cnm.getPDPContext().getSecondaryPDPContextID();
		terminal.control("deact " + again);
		assertTrue(StandInProgram.waitFor(() -> !cnm.getAllOpenPDPContexts().containsKey(again), 5000));
		SwingUtilities.invokeAndWait(() -> { }); // the event is handled on the Swing thread
		assertTrue(cnm.isDataConnectionOpened());
	}
}
