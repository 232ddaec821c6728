package com.weldazo.cnm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.weldazo.bootstrap.LaunchPadMain;
import com.weldazo.bootstrap.StandInProgram;
import com.weldazo.cnm.bo.APNDisplayInfo;
import com.weldazo.cnm.model.APNUserTO;
import com.weldazo.cnm.service.APNManager;
import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.cnm.ui.ConnIconButton;
import com.weldazo.cnm.ui.ConnectionPanel;
import com.weldazo.cnm.ui.DedicatedConnectionListener;
import com.weldazo.cnm.ui.DedicatedConnectionTab;
import com.weldazo.cnm.ui.PopupListener;
import com.weldazo.cnm.ui.PrimaryConnectionTab;
import com.weldazo.cnm.ui.VPNConnectionListener;
import com.weldazo.cnm.ui.VPNConnectionTab;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.service.SecurityManager;
import com.weldazo.userprofiles.bo.ConnectionInfo;
import com.weldazo.userprofiles.service.ProfileResourceManager;
import com.weldazo.ut.UTProfileManager;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.CompoundBorder;
import javax.swing.border.TitledBorder;

import org.junit.AfterClass;
import org.junit.Test;

import standin.terminal.TerminalStandIn;

/** A dedicated connection profile is added on its tab, made the default from the icon popup, and deleted. */
public class ConnectionProfilesTest {

	private static TerminalStandIn terminal;

	@AfterClass
	public static void stop() {
		for (Window w : Window.getWindows())
			w.dispose();
		terminal.stop();
	}

	private static ConnIconButton firstIcon(Container c) {
		for (Component k : c.getComponents()) {
			if (k instanceof ConnIconButton) return (ConnIconButton) k;
			if (k instanceof Container) {
				ConnIconButton found = firstIcon((Container) k);
				if (found != null) return found;
			}
		}
		return null;
	}

	/** The connection of that label in the stored profile, which the Data tab reads. */
	private static ConnectionInfo find(String label) throws Exception {
		for (Object o : ProfileResourceManager.getManager().getUserProfile("Admin.xml").getConnectionInfoList())
			if (((ConnectionInfo) o).getIconLabel().equals(label)) return (ConnectionInfo) o;
		return null;
	}

	@Test
	public void dedicatedProfileIsAddedMadeDefaultAndDeleted() throws Exception {
		terminal = StandInProgram.start(false);
		// Messages are closed and the delete confirmation is answered Yes, as a user would.
		Thread user = new Thread() {
			public void run() {
				while (true) {
					for (Window w : Window.getWindows()) {
						if (!(w instanceof JDialog) || !w.isShowing() || w instanceof DedicatedConnectionTab) continue;
						Component c = ((JDialog) w).getContentPane().getComponent(0);
						if (c instanceof JOptionPane && ((JOptionPane) c).getOptions() != null) {
							// On the event thread, after show() has queued the pane's reset of its value (under the tree lock).
							synchronized (w.getTreeLock()) {}
							JOptionPane p = (JOptionPane) c;
							SwingUtilities.invokeLater(() -> p.setValue(p.getOptions()[0]));
						} else
							w.dispose();
					}
					try { Thread.sleep(100); } catch (InterruptedException e) { return; }
				}
			}
		};
		user.setDaemon(true);
		user.start();
		SecurityManager.getSecurityManager().initSessionInfo();
		ProfileResourceManager.getManager().loadUserProfile("Admin", true);
		LaunchPadMain.commonValuesMap = ScreenResourceManager.getScreenElements("CommonValues"); // as the start loads it

		DedicatedConnectionTab tab = DedicatedConnectionTab.getInstanceDedicatedConnectionTab();
		tab.init();
		firstIcon(tab.getContentPane()).doClick();
		tab.getIconLabelTextField().setText("My web");
		new DedicatedConnectionListener(tab).actionPerformed(new ActionEvent(tab, 0, "ok"));
		ConnectionInfo added = find("My web");
		assertNotNull(added);
		assertEquals("Dedicated", added.getConnectionQOS());

		int before = SecurityManager.getSecurityManager().getSessionInfo().getDefaultConnID();
		new PopupListener(added).actionPerformed(new ActionEvent(this, 0, "default"));
		assertEquals(added.getConnectionId(), SecurityManager.getSecurityManager().getSessionInfo().getDefaultConnID());
		SecurityManager.getSecurityManager().getSessionInfo().setDefaultConnID(before);
		SecurityManager.getSecurityManager().saveSessionInfo();

		new PopupListener(added).actionPerformed(new ActionEvent(this, 0, "delete"));
		assertNull(find("My web"));
	}

	/** A button under c whose text or action command is the given one. */
	private static AbstractButton button(Container c, String name) {
		for (Component k : c.getComponents()) {
			if (k instanceof AbstractButton && (name.equals(((AbstractButton) k).getText()) || name.equals(((AbstractButton) k).getActionCommand())))
				return (AbstractButton) k;
			if (k instanceof Container && button((Container) k, name) != null) return button((Container) k, name);
		}
		return null;
	}

	/** The title of the first titled frame under c. */
	private static String title(Container c) {
		for (Component k : c.getComponents()) {
			if (k instanceof JComponent && ((JComponent) k).getBorder() instanceof CompoundBorder
					&& ((CompoundBorder) ((JComponent) k).getBorder()).getInsideBorder() instanceof TitledBorder)
				return ((TitledBorder) ((CompoundBorder) ((JComponent) k).getBorder()).getInsideBorder()).getTitle();
			if (k instanceof Container) {
				String found = title((Container) k);
				if (found != null) return found;
			}
		}
		return null;
	}

	/** On the connections screen the shipped second profile moves left, then right again. */
	@Test
	public void shippedProfileMovesLeftAndRight() throws Exception {
		StandInProgram.restoreShipped("com/weldazo/userprofiles/Admin.xml");
		UTProfileManager.getProfileManager().loadNeutralUTProfile(); // as the start loads it
		SecurityManager.getSecurityManager().initSessionInfo();
		ProfileResourceManager.getManager().loadUserProfile("Admin", true);
		ConnectionPanel panel = ConnectionPanel.getInstanceConnectionPanel();
		assertEquals("Existing connections", title(panel)); // the frame of the listed connections
		button(panel, "Streaming 64").doClick();
		button(panel, "leftbutton").doClick();
		assertEquals(0, find("Streaming 64").getConnectionOrder());
		button(panel, "Streaming 64").doClick();
		button(panel, "rightbutton").doClick();
		assertEquals(1, find("Streaming 64").getConnectionOrder());
	}

	/** Edit on the connections screen opens the selected profile, not the connection made active since. */
	@Test
	public void editOpensTheSelectedProfile() throws Exception {
		StandInProgram.restoreShipped("com/weldazo/userprofiles/Admin.xml");
		UTProfileManager.getProfileManager().loadNeutralUTProfile(); // as the start loads it
		SecurityManager.getSecurityManager().initSessionInfo();
		ProfileResourceManager.getManager().loadUserProfile("Admin", true);
		ConnectionPanel panel = ConnectionPanel.getInstanceConnectionPanel();
		button(panel, "Streaming 64").doClick();
		CNMServiceManager.getCNMServiceManagerInstance().setActiveConnectionInfo(find("Standard")); // as opening it from the Data tab does
		SwingUtilities.invokeLater(() -> button(panel, "edit").doClick()); // the edit screen is modal
		PrimaryConnectionTab[] tab = new PrimaryConnectionTab[1];
		assertTrue(StandInProgram.waitFor(() -> {
			for (Window w : Window.getWindows())
				if (w instanceof PrimaryConnectionTab && w.isShowing()) tab[0] = (PrimaryConnectionTab) w;
			return tab[0] != null;
		}, 10000));
		tab[0].dispose();
		assertEquals("Streaming 64", tab[0].getConnectionInfo().getIconLabel());
	}

	/** A VPN profile with a static address opens for editing with that address editable; an address above 255 is refused there. */
	@Test
	public void vpnProfileWithStaticAddressIsEditedThere() throws Exception {
		UTProfileManager.getProfileManager().loadNeutralUTProfile(); // as the start loads it
		SecurityManager.getSecurityManager().initSessionInfo();
		ProfileResourceManager.getManager().loadUserProfile("Admin", true);
		ConnectionInfo vpn = new ConnectionInfo("VPN", "Standard", 9, 5, "com/weldazo/cnm/resource/dedicatedIconImages/VPN_avail.gif", "Office",
				"", "", false, "dynamic", "static", "10.0.0.5", "", "", false, true, null);
		// As the icon popup's Edit does (the profile made current first), without the modal show.
		CNMServiceManager.getCNMServiceManagerInstance().setCurrentConnectionInfo(vpn);
		VPNConnectionTab tab = VPNConnectionTab.getInstanceVPNConnectionTab();
		tab.setConnectionInfo(vpn);
		tab.updateGUI();
		JTextField address = null;
		for (Component k : textFields(tab.getContentPane()))
			if ("10.0.0.5".equals(((JTextField) k).getText())) address = (JTextField) k;
		assertTrue(address.isEnabled());

		final String[] message = new String[1];
		Toolkit.getDefaultToolkit().addAWTEventListener(e -> {
			if (e.getID() == WindowEvent.WINDOW_OPENED && e.getSource() instanceof JDialog)
				message[0] = labels(((JDialog) e.getSource()).getContentPane());
		}, AWTEvent.WINDOW_EVENT_MASK);
		address.setText("300.1.1.5");
		final JTextField field = address;
		SwingUtilities.invokeLater(() -> {
			for (FocusListener l : field.getFocusListeners())
				l.focusLost(new FocusEvent(field, FocusEvent.FOCUS_LOST));
		});
		assertTrue(StandInProgram.waitFor(() -> message[0] != null && message[0].contains("Enter a valid IP address."), 5000));
	}

	/** A new VPN profile saved with OK keeps the APN chosen on its routing tab. */
	@Test
	public void vpnProfileSavedWithOkKeepsTheChosenApn() throws Exception {
		StandInProgram.restoreShipped("com/weldazo/userprofiles/Admin.xml");
		UTProfileManager.getProfileManager().loadNeutralUTProfile(); // as the start loads it
		SecurityManager.getSecurityManager().initSessionInfo();
		ProfileResourceManager.getManager().loadUserProfile("Admin", true);
		new APNManager().addAPNInfo("corp.example", Arrays.asList(new APNUserTO("bob", "s3cret")), false);
		CNMServiceManager.getCNMServiceManagerInstance().setCurrentConnectionInfo(new ConnectionInfo("VPN", "Standard", 0, 0,
				"com/weldazo/cnm/resource/dedicatedIconImages/VPN_avail.gif", "Office", "", "", false, "dynamic", "dynamic", "", "", "", false, true, null));
		VPNConnectionTab tab = VPNConnectionTab.getInstanceVPNConnectionTab();
		tab.updateGUI();
		for (JComboBox apns : combos(tab.getContentPane()))
			for (int i = 0; i < apns.getItemCount(); i++)
				if (apns.getItemAt(i) instanceof APNDisplayInfo && "corp.example".equals(((APNDisplayInfo) apns.getItemAt(i)).getApnName()))
					apns.setSelectedIndex(i); // on the routing tab
		SwingUtilities.invokeLater(() -> tab.getOkButton().doClick()); // its saved message is modal
		assertTrue(StandInProgram.waitFor(() -> find("Office") != null, 10000));
		assertEquals("corp.example", find("Office").getAPNName());
	}

	/** After one VPN profile is applied, the next VPN profile saved with OK is saved too. */
	@Test
	public void vpnProfileSavedWithOkAfterAnApply() throws Exception {
		StandInProgram.restoreShipped("com/weldazo/userprofiles/Admin.xml");
		UTProfileManager.getProfileManager().loadNeutralUTProfile(); // as the start loads it
		SecurityManager.getSecurityManager().initSessionInfo();
		ProfileResourceManager.getManager().loadUserProfile("Admin", true);
		for (String command : new String[] { "apply", "ok" }) {
			CNMServiceManager.getCNMServiceManagerInstance().setCurrentConnectionInfo(new ConnectionInfo("VPN", "Standard", 0, 0,
					"com/weldazo/cnm/resource/dedicatedIconImages/VPN_avail.gif", "Saved by " + command, "", "", false, "dynamic", "dynamic", "", "", "", false, true, null));
			VPNConnectionTab tab = VPNConnectionTab.getInstanceVPNConnectionTab();
			tab.updateGUI();
			// The buttons are enabled by an edit; their listener runs as they would, until the user closes the saved message.
			Thread click = new Thread(() -> VPNConnectionListener.getInstanceVPNConnectionListener().actionPerformed(new ActionEvent(tab, 0, command)));
			click.start();
			StandInProgram.waitFor(() -> {
				for (Window w : Window.getWindows())
					if (w instanceof JDialog && !(w instanceof VPNConnectionTab) && w.isShowing()) { w.dispose(); return true; }
				return false;
			}, 5000);
			click.join(10000);
			assertNotNull(command, find("Saved by " + command));
		}
	}

	/** A saved HDR profile opens for editing with the HDR icon. */
	@Test
	public void hdrProfileOpensWithHdrIcon() throws Exception {
		UTProfileManager.getProfileManager().loadNeutralUTProfile(); // as the start loads it
		SecurityManager.getSecurityManager().initSessionInfo();
		ProfileResourceManager.getManager().loadUserProfile("Admin", true);
		ConnectionInfo hdr = new ConnectionInfo("HDR", "Streaming", 9, 5, "com/weldazo/cnm/resource/dedicatedIconImages/HDR_avail.gif", "My HDR",
				"256", "256", false, "dynamic", "dynamic", "", "", "", false, true, "256 kbps");
		// As the connection screen's Edit does (the profile made current by its icon first), without the modal show.
		CNMServiceManager.getCNMServiceManagerInstance().setCurrentConnectionInfo(hdr);
		PrimaryConnectionTab tab = PrimaryConnectionTab.getInstancePrimaryConnectionTab();
		tab.setConnectionInfo(hdr);
		tab.updateGUI();
		assertTrue(tab.getConnectionQualityTab().getImageLabel().getIcon().toString().endsWith("/HDR_avail.gif"));
	}

	private static List<Component> textFields(Container c) {
		List<Component> found = new ArrayList<>();
		for (Component k : c.getComponents()) {
			if (k instanceof JTextField) found.add(k);
			if (k instanceof Container) found.addAll(textFields((Container) k));
		}
		return found;
	}

	private static List<JComboBox> combos(Container c) {
		List<JComboBox> found = new ArrayList<>();
		for (Component k : c.getComponents()) {
			if (k instanceof JComboBox) found.add((JComboBox) k);
			if (k instanceof Container) found.addAll(combos((Container) k));
		}
		return found;
	}

	private static String labels(Container c) {
		StringBuilder b = new StringBuilder();
		for (Component k : c.getComponents()) {
			if (k instanceof JLabel) b.append(((JLabel) k).getText()).append('\n');
			if (k instanceof Container) b.append(labels((Container) k));
		}
		return b.toString();
	}
}
