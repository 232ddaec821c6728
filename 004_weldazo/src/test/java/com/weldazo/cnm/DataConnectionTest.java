package com.weldazo.cnm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.weldazo.bootstrap.StandInProgram;
import com.weldazo.cif.service.connection.ConnectionHandler;
import com.weldazo.cnm.bo.APNDisplayInfo;
import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.cnm.ui.ConnectionOptionPopUp;
import com.weldazo.cnm.ui.ConnectionPanel;
import com.weldazo.cnm.ui.ConnectionQualityTab;
import com.weldazo.cnm.ui.ConnectionTab;
import com.weldazo.cnm.ui.LaunchTab;
import com.weldazo.cnm.ui.PrimaryConnectionTab;
import com.weldazo.commonlib.ActionManager;
import com.weldazo.gps.bo.GPSInfo;
import com.weldazo.gps.service.LatLongCalculation;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.security.service.SecurityManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.userprofiles.bo.ConnectionInfo;
import com.weldazo.userprofiles.service.ProfileResourceManager;
import com.weldazo.util.bo.ToolButton;
import com.weldazo.ut.EthernetConnectionDetails;
import com.weldazo.ut.UTDetails;
import com.weldazo.ut.UTProfileManager;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.terminal.TerminalStandIn;

/**
 * Data connections and pointing against the terminal stand-in: the standard connection
 * of the Data tab opens a primary context (defined with the profile's APN, then activated) and closes
 * it, as do the X-Stream and HDR ones; a refused activation leaves nothing defined; a network
 * deactivation closes it.
 */
public class DataConnectionTest {

	private static TerminalStandIn terminal;

	@BeforeClass
	public static void connect() throws Exception {
		// An error dialog of the program is closed as a user would, so a failure cannot block the test.
		terminal = StandInProgram.start();
		SecurityManager.getSecurityManager().initSessionInfo();
		ProfileResourceManager.getManager().loadUserProfile("Admin", true);
		// The Ethernet link as the start (SearchAgainAction) sets it before connecting.
		UTDetails.getDetails().setConnectionDetail(new EthernetConnectionDetails("Ethernet", "127.0.0.1", String.valueOf(terminal.getPort())));
		assertTrue(ConnectionHandler.connectToUT("Ethernet", "127.0.0.1", String.valueOf(terminal.getPort())));
		UTProfileManager.getProfileManager().loadUTProfile(); // the profile the terminal maps to, as the start loads it
		// Registered with the network, as after the program's start.
		assertTrue(ActionManager.getActionManager().performAction("attach_network"));
		assertTrue(ActionManager.getActionManager().performAction("get_registration_status"));
		assertTrue(ActionManager.getActionManager().performAction("get_gps_info"));
	}

	@AfterClass
	public static void disconnect() {
		for (Window w : Window.getWindows())
			w.dispose();
		terminal.stop();
	}

	/** The Data tab's standard icon: its connection and QoS become current, as LaunchTabListener sets them. */
	private static CNMServiceManager selectStandard() throws Exception {
		CNMServiceManager cnm = CNMServiceManager.getCNMServiceManagerInstance();
		ConnectionInfo standard = (ConnectionInfo) ProfileResourceManager.getManager().getConnList().get(0);
		assertEquals("Standard", standard.getConnectionQOS());
		cnm.setCurrentConnectionInfo(standard);
		cnm.setCurrentQos(cnm.getQOS(standard.getConnectionQOS()));
		return cnm;
	}

	@Test
	public void standardConnectionOpensAndCloses() throws Exception {
		CNMServiceManager cnm = selectStandard();
		ConnectionInfo standard = cnm.getCurrentConnectionInfo();

		assertTrue(cnm.openDataConnection());
		String cid = cnm.getPrimaryID();
		assertTrue(terminal.handle("AT+CGDCONT?").contains("+CGDCONT: " + cid + ",\"IP\",\"" + standard.getAPNName() + "\""));
		assertTrue(terminal.handle("AT+CGACT?").contains("+CGACT: " + cid + ",1"));
		assertTrue(cnm.isPrimaryPDPContextOpen());
		cnm.setPDPClosed(standard.getConnectionId()); // the open connection's context becomes the current one
		assertEquals(cid, cnm.getPDPContext().getPrimaryPDPContextID());

		assertTrue(cnm.closeConnection("Action.set.CloseDataConnection"));
		assertFalse(terminal.handle("AT+CGACT?").contains("+CGACT: " + cid + ",1"));
		assertFalse(cnm.isDataConnectionOpened());
	}

	/** With a polling period of one interval, the context found active at that only poll opens. */
	@Test
	public void contextActiveAtTheLastPollOpens() throws Exception {
		SessionInfo session = SecurityManager.getSecurityManager().getSessionInfo();
		int period = session.getDataPollingPeriod();
		session.setDataPollingPeriod(session.getDataPollingInterval());
		try {
			CNMServiceManager cnm = selectStandard();
			assertTrue(cnm.openDataConnection());
			assertTrue(cnm.closeConnection("Action.set.CloseDataConnection"));
		} finally {
			session.setDataPollingPeriod(period);
		}
	}

	@Test
	public void refusedActivationLeavesNoContextDefined() throws Exception {
		terminal.handle("AT+CGATT=0");
		try {
			CNMServiceManager cnm = selectStandard();
			assertFalse(cnm.openDataConnection());
			assertFalse(cnm.isPrimaryPDPContextOpen());
			assertFalse(terminal.handle("AT+CGDCONT?").contains("+CGDCONT:"));
		} finally {
			terminal.handle("AT+CGATT=1");
		}
	}

	/** A Services tool's connection that the terminal refuses is not shown as open on the Data tab. */
	@Test
	public void refusedToolConnectionIsNotShownOpen() throws Exception {
		terminal.handle("AT+CGATT=0");
		try {
			ConnectionInfo info = LaunchTab.getUIInfo(new Integer(1));
			assertNotNull(info);
			info.setButtonState("available");
			assertFalse(new ToolButton().openConnection());
			assertEquals("available", info.getButtonState());
		} finally {
			terminal.handle("AT+CGATT=1");
		}
	}

	/** The text of the main window's X-Stream status label, or null. */
	private static String status(Container c) {
		for (Component k : c.getComponents()) {
			if (k instanceof JLabel && String.valueOf(((JLabel) k).getText()).contains("X-Stream")) return ((JLabel) k).getText();
			if (k instanceof Container) {
				String found = status((Container) k);
				if (found != null) return found;
			}
		}
		return null;
	}

	/** X-Stream and HDR connections, as the primary connection screen builds them with the rates of the terminal's profile, open and close. */
	@Test
	public void xstreamAndHdrConnectionsOpenAndClose() throws Exception {
		CNMServiceManager cnm = CNMServiceManager.getCNMServiceManagerInstance();
		for (String type : new String[] { "X-Stream", "HDR" }) {
			PrimaryConnectionTab tab = PrimaryConnectionTab.getInstancePrimaryConnectionTab();
			ConnectionQualityTab quality = tab.getConnectionQualityTab();
			(type.equals("HDR") ? quality.getHDRButton() : quality.getXSTREAMButton()).doClick();
			ConnectionInfo info = tab.getPrimaryInfo();
			APNDisplayInfo apn = (APNDisplayInfo) tab.getConnectionRoutingTab().getApnComboBox().getSelectedItem();
			info.updateAPN(apn.getApnName(), apn.getDisplayName(), true); // the APN the screen shows, as Apply stores it
			tab.dispose();
			assertEquals(type, info.getConnectionType());
			cnm.setCurrentQos(cnm.getQOS(info.getConnectionQOS()));
			assertTrue(cnm.openDataConnection());
			String cid = cnm.getPrimaryID();
			assertTrue(terminal.handle("AT+CGEQREQ?").contains("+CGEQREQ: " + cid + ",1,256,256,256,256"));
			if (type.equals("X-Stream")) { // the status shows the rates the terminal reports (_IXTREAM), each after its label
				LaunchTab.getLaunchTab().notifyConnectionOpened(info.getConnectionId()); // as LaunchTabListener does after the open
				assertTrue(StandInProgram.waitFor(() -> String.valueOf(status(LaunchPadUI.getLaunchPadUI().getMainFrame())).contains("Downlink: 256Kb"), 5000));
			}
			assertTrue(cnm.closeConnection("Action.set.CloseDataConnection"));
			assertFalse(terminal.handle("AT+CGACT?").contains("+CGACT: " + cid + ",1"));
		}
	}

	/** OK on the new connection popup (standard choice) opens the primary connection screen with the Data connections panel. */
	@Test
	public void primaryConnectionScreenGetsTheConnectionPanel() throws Exception {
		ConnectionTab connTab = ConnectionTab.getInstanceConnectionTab();
		connTab.init(); // Data > Data connections (its dialogs are closed as a user would)
		SwingUtilities.invokeAndWait(connTab.getAddNewButton()::doClick); // Add connection: the choice popup
		SwingUtilities.invokeLater(ConnectionOptionPopUp.getInstanceConnectionOptionPopUp().getDialog().getRootPane().getDefaultButton()::doClick); // OK
		ConnectionPanel[] shown = new ConnectionPanel[1];
		SwingUtilities.invokeAndWait(() -> { // runs while the modal screen that OK opened is open
			for (Window w : Window.getWindows())
				if (w instanceof PrimaryConnectionTab) shown[0] = ((PrimaryConnectionTab) w).getConnectionPanel(); // the newest one
		});
		assertSame(connTab.getConnectionPanel(), shown[0]);
	}

	/** The network deactivates the open context (+CGEV: NW DEACT); the program marks it closed and undefines it. */
	@Test
	public void networkDeactivationClosesConnection() throws Exception {
		CNMServiceManager cnm = selectStandard();
		assertTrue(cnm.openDataConnection());
		terminal.control("deact " + cnm.getPrimaryID());
		long end = System.currentTimeMillis() + 10000;
		while ((cnm.isDataConnectionOpened() || terminal.handle("AT+CGDCONT?").contains("+CGDCONT:"))
				&& System.currentTimeMillis() < end)
			Thread.sleep(100);
		assertFalse(cnm.isDataConnectionOpened());
		assertFalse(terminal.handle("AT+CGDCONT?").contains("+CGDCONT:"));
	}

	/** The terminal's GPS fix (London) gives the nearest city and the pointing to the best satellite. */
	@Test
	public void gpsFixGivesCityAndPointing() {
		assertTrue(ActionManager.getActionManager().performAction("get_gps_info"));
		GPSInfo info = LatLongCalculation.getGPSInfo();
		assertEquals("London", info.getCityName());
		assertEquals("EMEA", info.getSat1());
		assertTrue(Integer.parseInt(info.getElevation1()) > 20);
	}
}
