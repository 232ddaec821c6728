package com.weldazo.cnm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.weldazo.bootstrap.StandInProgram;
import com.weldazo.cif.service.connection.ConnectionHandler;
import com.weldazo.cnm.bo.PDPContext;
import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.cnm.service.ConnectionManager;
import com.weldazo.cnm.ui.DisconnectPDPContextButton;
import com.weldazo.cnm.ui.LaunchTab;
import com.weldazo.commonlib.ActionManager;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.security.service.SecurityManager;
import com.weldazo.userprofiles.bo.ConnectionInfo;
import com.weldazo.userprofiles.service.ProfileResourceManager;
import com.weldazo.ut.EthernetConnectionDetails;
import com.weldazo.ut.UTDetails;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JTable;

import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.terminal.TerminalStandIn;

/** A dedicated (secondary, TFT) connection opens on top of the open standard connection, is still known after View all, and closes. */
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

	private static AbstractButton button(Container c, String text) {
		for (Component k : c.getComponents()) {
			if (k instanceof AbstractButton && text.equals(((AbstractButton) k).getText())) return (AbstractButton) k;
			if (k instanceof Container && button((Container) k, text) != null) return button((Container) k, text);
		}
		return null;
	}

	/** The message of a dialog the program shows. */
	private static String message(Container c) {
		for (Component k : c.getComponents()) {
			if (k instanceof JLabel && String.valueOf(((JLabel) k).getText()).startsWith("<html>")) return ((JLabel) k).getText();
			if (k instanceof Container) {
				String found = message((Container) k);
				if (found != null) return found;
			}
		}
		return null;
	}

	@Test
	public void dedicatedWebConnectionOpensAndCloses() throws Exception {
		CNMServiceManager cnm = CNMServiceManager.getCNMServiceManagerInstance();
		ConnectionInfo standard = (ConnectionInfo) ProfileResourceManager.getManager().getConnList().get(0);
		cnm.setCurrentConnectionInfo(standard);
		cnm.setCurrentQos(cnm.getQOS(standard.getConnectionQOS()));
		assertTrue(cnm.openDataConnection());
		String primary = cnm.getPrimaryID();

		// As DedicatedConnectionTab.getDedicatedInfo builds it: web picture, a TFT template other than FTP, 64k.
		ConnectionInfo web = new ConnectionInfo("connection", "Dedicated", 7, 3, "Web", "com/weldazo/cnm/resource/dedicatedIconImages/web_avail.gif", "winmedia",
				"64", "64", "64", "64", "64", "64", "64", "64", "64", "64", false);
		cnm.setCurrentConnectionInfo(web);
		cnm.setCurrentQos(cnm.getQOS("Dedicated"));
		// Saved, so the Data tab of the registered terminal shows its icon; pointing at it shows the
		// rollover image of web_avail.gif's stem, so the click that opens it reaches the icon.
		cnm.getDataList().add(web);
		LaunchTab.getLaunchTab().refreshIcons();
		LaunchTab.getLaunchTab().notifyAllConnectionsAvailable();
		AbstractButton icon = button(LaunchTab.getLaunchTab().getLaunchTabPanel(), "Web");
		icon.dispatchEvent(new MouseEvent(icon, MouseEvent.MOUSE_ENTERED, 0, 0, 1, 1, 0, false));
		final String[] prompt = new String[1];
		Toolkit.getDefaultToolkit().addAWTEventListener(e -> {
			if (e.getID() == WindowEvent.WINDOW_OPENED && e.getSource() instanceof Dialog && "Dedicated connection".equals(((Dialog) e.getSource()).getTitle()))
				prompt[0] = message((Container) e.getSource());
		}, AWTEvent.WINDOW_EVENT_MASK);
		assertTrue(cnm.openDataConnection());
		// With the standard connection open, the prompt says what a dedicated connection is.
		assertEquals("<html>A dedicated connection is a streaming connection. Do you want to continue?</html>", prompt[0]);
		String secondary = cnm.getPDPContext().getSecondaryPDPContextID();
		assertTrue(terminal.handle("AT+CGDSCONT?").contains("+CGDSCONT: " + secondary + "," + primary));
		assertTrue(terminal.handle("AT+CGTFT?").contains("+CGTFT: " + secondary + ","));
		assertTrue(terminal.handle("AT+CGACT?").contains("+CGACT: " + secondary + ",1"));

		// View all reads the open contexts back (the TFT by its evaluation precedence index): still this connection.
		SwingUtilities.invokeAndWait(() -> ConnectionManager.newInstance().getOpenPDPContexts());
		assertSame(web, ((PDPContext) cnm.getAllOpenPDPContexts().get(secondary)).getConnObject());
		assertEquals("active", web.getButtonState());
		assertEquals("Disconnect", web.getPreText());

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

	/** A second dedicated connection cancelled at its prompt leaves the open dedicated connection up. */
	@Test
	public void cancelledDedicatedLeavesOpenDedicatedUp() throws Exception {
		CNMServiceManager cnm = CNMServiceManager.getCNMServiceManagerInstance();
		ConnectionInfo standard = (ConnectionInfo) ProfileResourceManager.getManager().getConnList().get(0);
		if (cnm.getPrimaryID() == null) {
			cnm.setCurrentConnectionInfo(standard);
			cnm.setCurrentQos(cnm.getQOS(standard.getConnectionQOS()));
			assertTrue(cnm.openDataConnection());
		}
		ConnectionInfo[] two = new ConnectionInfo[2];
		for (int k = 0; k < 2; k++) {
			two[k] = new ConnectionInfo("connection", "Dedicated", 9 + k, 5 + k, "Video" + k, "com/weldazo/cnm/resource/dedicatedIconImages/64_avail.gif", "winmedia",
					"64", "64", "64", "64", "64", "64", "64", "64", "64", "64", false);
			cnm.getDataList().add(two[k]);
		}
		LaunchTab.getLaunchTab().refreshIcons();
		try {
			cnm.setCurrentConnectionInfo(two[0]);
			cnm.setCurrentQos(cnm.getQOS("Dedicated"));
			assertTrue(cnm.openDataConnection());
			String secondary = cnm.getPDPContext().getSecondaryPDPContextID();

			cnm.setCurrentConnectionInfo(two[1]);
			JOptionDialog.returnValue = JOptionDialog.CANCEL_OPTION; // the prompt StandInProgram closes answers Cancel
			assertFalse(cnm.openDataConnection());
			JOptionDialog.returnValue = JOptionDialog.OK_OPTION;
			assertTrue(terminal.handle("AT+CGACT?").contains("+CGACT: " + secondary + ",1"));
			cnm.setCurrentConnectionInfo(two[0]);
			assertTrue(cnm.closeConnection("Action.set.CloseDataConnection"));
		} finally {
			JOptionDialog.returnValue = JOptionDialog.OK_OPTION;
			cnm.getDataList().removeAll(java.util.Arrays.asList(two)); // View all in the other cases finds their connections
			LaunchTab.getLaunchTab().refreshIcons();
		}
	}

	/** View all's Disconnect on the dedicated row closes it; the standard connection stays counted as open. */
	@Test
	public void dedicatedClosedFromViewAllLeavesStandardOpen() throws Exception {
		CNMServiceManager cnm = CNMServiceManager.getCNMServiceManagerInstance();
		ConnectionInfo standard = (ConnectionInfo) ProfileResourceManager.getManager().getConnList().get(0);
		if (cnm.getPrimaryID() == null) {
			cnm.setCurrentConnectionInfo(standard);
			cnm.setCurrentQos(cnm.getQOS(standard.getConnectionQOS()));
			assertTrue(cnm.openDataConnection());
		}
		String primary = cnm.getPrimaryID();
		ConnectionInfo mail = new ConnectionInfo("connection", "Dedicated", 8, 4, "Mail", "com/weldazo/cnm/resource/dedicatedIconImages/Mail_avail.gif", "winmedia",
				"64", "64", "64", "64", "64", "64", "64", "64", "64", "64", false);
		cnm.getDataList().add(mail);
		LaunchTab.getLaunchTab().refreshIcons();
		cnm.setCurrentConnectionInfo(mail);
		cnm.setCurrentQos(cnm.getQOS("Dedicated"));
		assertTrue(cnm.openDataConnection());
		String secondary = cnm.getPDPContext().getSecondaryPDPContextID();

		button(LaunchTab.getLaunchTab().getLaunchTabPanel(), "View all").doClick();
		JTable table = LaunchTab.getLaunchTab().getActiveConnectionStatusPanel().getOpenContextsTable();
		int row = 0;
		while (!((DisconnectPDPContextButton) table.getModel().getValueAt(row, 4)).getPDPContextInfo().getSecondaryPDPId().equals(secondary))
			row++;
		Rectangle cell = table.getCellRect(row, 4, true);
		java.util.Set<Thread> before = Thread.getAllStackTraces().keySet();
		// StandInProgram closes the confirmation that follows; the program takes that as Yes, as for the prompt above.
		table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), InputEvent.BUTTON1_MASK,
				cell.x + cell.width / 2, cell.y + cell.height / 2, 1, false, MouseEvent.BUTTON1));
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (!before.contains(t) && t.getClass().getName().startsWith("com.weldazo.cnm.ui.ButtonListener"))
				t.join(60000);
		assertFalse(terminal.handle("AT+CGACT?").contains("+CGACT: " + secondary + ","));
		assertTrue(terminal.handle("AT+CGACT?").contains("+CGACT: " + primary + ",1"));
		assertTrue(cnm.isDataConnectionOpened());
		button(LaunchTab.getLaunchTab().getLaunchTabPanel(), "Back").doClick();
	}
}
