/*
 * Opens each configuration screen as the menu does: its no-argument constructor is called by
 * reflection and actionPerformed runs on its own thread, because the modal dialog blocks that
 * thread. The test then reads and sets the dialog's Swing controls and clicks buttons through the
 * event queue. Afterwards it checks what the TerminalStandIn holds by sending AT queries straight
 * to handle(). The terminal is connected once with dialogs left open and keeps its settings
 * between tests, so several tests first set the value they expect with a direct AT command.
 * Helpers find dialogs by title among showing windows, buttons by text and position, and the
 * security list by its last item.
 */
package com.weldazo.cif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.weldazo.bootstrap.StandInProgram;
import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.cif.service.CIFManager;
import com.weldazo.cif.service.connection.ConnectionHandler;
import com.weldazo.cif.ui.ConfigureAutoStartScreen;
import com.weldazo.cif.ui.ConfigureNewWiFiScreen;
import com.weldazo.cif.ui.ConfigureWiFiScreen;
import com.weldazo.cif.ui.PUTIndicator;
import com.weldazo.cif.ui.ResetUTScreen;
import com.weldazo.cif.ui.addvalue.EthernetConfigurationScreen;
import com.weldazo.cif.ui.addvalue.EthernetDHCPConfigScreen;
import com.weldazo.cif.ui.hns.ConfigureHNSTelephonyScreen;
import com.weldazo.cif.ui.hns.WhiteListScreen;
import com.weldazo.commands.ITWLANCCCommandBO;
import com.weldazo.commonlib.MessageHandlerUI;
import com.weldazo.model.CommandActionBO;
import com.weldazo.security.service.SecurityManager;
import com.weldazo.ut.UTProfileManager;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.terminal.TerminalStandIn;

/**
 * Configuration screens opened as the menu opens them: each shows the terminal's values and OK
 * sends what the user set, against the terminal stand-in.
 */
public class ConfigurationScreensTest {

	/**
	 * Shared by every test: connected once in connect() and stopped in disconnect().
	 */
	private static TerminalStandIn terminal;

	@BeforeClass
	public static void connect() throws Exception {
		// Passing false keeps the program's dialogs open so the tests can work them. The closer
		// thread then only re-hides dialogs it saw showing that have since closed.
		terminal = StandInProgram.connect(false);
		// As the start does: the terminal's identity picks its profile (brand BGAN).
		UTProfileManager.getProfileManager().loadUTProfile();
	}

	@AfterClass
	public static void disconnect() {
		// Disposes every window, including leftover message dialogs, before the terminal stops.
		for (Window w : Window.getWindows())
			w.dispose();
		terminal.stop();
	}

	/** Creates the menu action as the menu reader does, runs it and returns its dialog once shown. */
	private static Dialog open(Class<?> screen, String title) throws Exception {
		// setAccessible lets a screen whose no-argument constructor is not public be created.
		Constructor<?> c = screen.getDeclaredConstructor();
		c.setAccessible(true);
		final ActionListener action = (ActionListener) c.newInstance();
		// Runs on its own thread because actionPerformed does not return while the modal dialog is
		// up.
		new Thread(() -> action.actionPerformed(null)).start();
		// Polls for up to 10 s and fails with the title if the dialog never shows.
		assertTrue(title, StandInProgram.waitFor(() -> dialog(title) != null, 10000));
		return dialog(title);
	}

	/**
	 * Only showing dialogs count, so an earlier disposed or hidden dialog with the same title is
	 * skipped. Returns null when none matches.
	 */
	private static Dialog dialog(String title) {
		for (Window w : Window.getWindows())
			if (w instanceof Dialog && w.isShowing() && title.equals(((Dialog) w).getTitle()))
				return (Dialog) w;
		return null;
	}

	/**
	 * Returns the first showing MessageHandlerUI, or null.
	 */
	private static Dialog message() {
		for (Window w : Window.getWindows())
			if (w instanceof MessageHandlerUI && w.isShowing()) return (Dialog) w;
		return null;
	}

	/**
	 * Unlike StandInProgram.all, adds only components that are showing, though it still descends
	 * into every container. Controls on hidden panels are therefore left out.
	 */
	private static <T extends Component> List<T> all(Container c, Class<T> type, List<T> found) {
		for (Component k : c.getComponents()) {
			if (type.isInstance(k) && k.isShowing()) found.add(type.cast(k));
			if (k instanceof Container) all((Container) k, type, found);
		}
		return found;
	}

	/** The n-th shown button whose text contains text. */
	private static AbstractButton button(Dialog d, String text, int n) {
		// n is decremented only on a text match, so n = 0 returns the first match and n = 1 the
		// second, in depth-first order. The match is a substring test, so "OK" matches any button
		// text that contains it.
		for (AbstractButton b : all(d, AbstractButton.class, new ArrayList<AbstractButton>()))
			if (b.getText() != null && b.getText().contains(text) && n-- == 0) return b;
		throw new AssertionError("no button " + text);
	}

	/** Clicks as a user does, without waiting for what the click opens. */
	private static void click(AbstractButton b) {
		// The click runs on the event thread later, so a modal dialog it opens does not block the
		// test.
		SwingUtilities.invokeLater(b::doClick);
	}

	/**
	 * Passes once no showing dialog has that title, waiting up to 10 s.
	 */
	private static void closes(String title) throws Exception {
		assertTrue(title + " stays open", StandInProgram.waitFor(() -> dialog(title) == null, 10000));
	}

	@Test
	public void autoStartShowsTerminalSettingsAndSendsThem() throws Exception {
		// Sets BAP to 1 so the pointing box starts ticked. Unticking it and pressing OK should
		// make the read-back reply show "BAP",0.
		terminal.handle("AT_IHINIT=\"BAP\",1");
		Dialog d = open(ConfigureAutoStartScreen.class, "Auto Start");
		AbstractButton pointing = button(d, "antenna pointing", 0);
		assertTrue(pointing.isSelected());
		pointing.setSelected(false);
		click(button(d, "OK", 0));
		closes("Auto Start");
		assertTrue(terminal.handle("AT_IHINIT?").contains("\"BAP\",0"));
	}

	@Test
	public void indicatorShowsTerminalSettingsAndSendsThem() throws Exception {
		// Starts from 1,1,1. Selecting the first Disable button changes only the third value, so
		// the reply reads 1,1,0.
		terminal.handle("AT+CIND=1,1,1");
		Dialog d = open(PUTIndicator.class, "Indicator");
		// Indoor first, then outdoor.
		assertTrue(button(d, "Enable", 0).isSelected());
		assertTrue(button(d, "Enable", 1).isSelected());
		button(d, "Disable", 0).setSelected(true);
		click(button(d, "OK", 0));
		closes("Indicator");
		assertEquals("+CIND: 1,1,0\r\nOK\r\n", terminal.handle("AT+CIND?"));
	}

	/** The security list (the one that offers "Disabled"); picks its entry at index unless index is -1. */
	private static JComboBox<?> security(Dialog d, int index) throws Exception {
		// Finds the list by its last item being "Disabled". The selection is made with
		// invokeAndWait so its listeners have run on the event thread before the test goes on.
		for (JComboBox<?> c : all(d, JComboBox.class, new ArrayList<JComboBox>()))
			if ("Disabled".equals(c.getItemAt(c.getItemCount() - 1))) {
				if (index >= 0) SwingUtilities.invokeAndWait(() -> c.setSelectedIndex(index));
				return c;
			}
		throw new AssertionError("no security list");
	}

	@Test
	public void wepKeyReachesTheTerminalAndReadsBack() throws Exception {
		Dialog d = open(ConfigureWiFiScreen.class, "Wi-Fi Configuration");
		// The first key length, 64 bit: its hex fields for key 1 take two digits each.
		security(d, 0);
		// Component 0 of the panel is not filled. Components 1 to 5 get "a1" to "e5", which the
		// terminal should hold as "a1b2c3d4e5".
		Component[] key1 = ConfigureWiFiScreen.getScreen().getPanel1().getComponents();
		for (int i = 1; i < key1.length; i++)
			((JTextField) key1[i]).setText(new String[] { "a1", "b2", "c3", "d4", "e5" }[i - 1]);
		click(button(d, "Apply", 0));
		// Apply sends the setting asynchronously, so the query is repeated until the SEC value is
		// 1.
		assertTrue(StandInProgram.waitFor(() -> terminal.handle("AT_IHWLAN?").contains("\"SEC\",1"), 10000));
		assertTrue(terminal.handle("AT_IHWLAN?").contains("\"WEP1\",\"a1b2c3d4e5\""));
		click(button(d, "OK", 0));
		closes("Wi-Fi Configuration");
		// Reopening the screen checks it reads the key back from the terminal; component 5 holds
		// the last part, "e5".
		d = open(ConfigureWiFiScreen.class, "Wi-Fi Configuration");
		assertEquals("64", security(d, -1).getSelectedItem());
		assertEquals("e5", ((JTextField) ConfigureWiFiScreen.getScreen().getPanel1().getComponent(5)).getText());
		click(button(d, "Cancel", 0));
		closes("Wi-Fi Configuration");
	}

	@Test
	public void wpaPassphraseReachesTheTerminalAndReadsBack() throws Exception {
		Dialog d = open(ConfigureNewWiFiScreen.class, "Wi-Fi Configuration");
		// WEP-64, WEP-128, then WPA-TKIP: its passphrase and interval fields take the key's place.
		security(d, 2);
		ConfigureNewWiFiScreen screen = ConfigureNewWiFiScreen.getScreen();
		// The passphrase field shows only once WPA-TKIP is selected.
		assertTrue(screen.getWPATextField().isShowing());
		screen.getWPATextField().setText("calmharbour42");
		screen.getTKIPTextField().setText("600");
		click(button(d, "Apply", 0));
		// Apply sends asynchronously, so the query is repeated until the SEC value is 3.
		assertTrue(StandInProgram.waitFor(() -> terminal.handle("AT_IHWLAN?").contains("\"SEC\",3"), 10000));
		assertTrue(terminal.handle("AT_IHWLAN?").contains("\"WPA\",\"calmharbour42\""));
		click(button(d, "OK", 0));
		closes("Wi-Fi Configuration");
		d = open(ConfigureNewWiFiScreen.class, "Wi-Fi Configuration");
		assertEquals("WPA-TKIP", security(d, -1).getSelectedItem());
		assertEquals("calmharbour42", ConfigureNewWiFiScreen.getScreen().getWPATextField().getText());
		click(button(d, "Cancel", 0));
		closes("Wi-Fi Configuration");
	}

	@Test
	public void telephonySettingsSendTypedNumbers() throws Exception {
		Dialog d = open(ConfigureHNSTelephonyScreen.class, "Telephony Settings");
		assertTrue(button(d, "Voice mode 1", 0).isSelected());
		// The first showing text field is taken as the speech number, and 5555 should come back
		// under MSN_SPEECH.
		JTextField speech = all(d, JTextField.class, new ArrayList<JTextField>()).get(0);
		speech.setText("5555");
		click(button(d, "OK", 0));
		closes("Telephony Settings");
		assertTrue(terminal.handle("AT_IHSET?").contains("\"MSN_SPEECH\",5555"));
	}

	@Test
	public void telephonySettingsShowVoiceModeZeroAndCloseOnOK() throws Exception {
		// Sets voice mode 0, and the last line sets it back to 1.
		// telephonySettingsSendTypedNumbers expects mode 1, so it passes in either order.
		terminal.handle("AT_IHSET=\"VOICE_MODE\",\"0\"");
		Dialog d = open(ConfigureHNSTelephonyScreen.class, "Telephony Settings");
		AbstractButton mode0 = button(d, "Voice mode 0", 0);
		assertTrue(mode0.isSelected());
		// The three modes share one row of the voice mode panel.
		assertEquals(mode0.getY(), button(d, "Voice mode 2", 0).getY());
		click(button(d, "OK", 0));
		closes("Telephony Settings");
		terminal.handle("AT_IHSET=\"VOICE_MODE\",\"1\"");
	}

	@Test
	public void whiteListSendsTheFilterAndClosesWithoutChange() throws Exception {
		// The filter starts off. Pressing OK unchanged must close the screen, and ticking Enabled
		// then makes MCF read 1.
		Dialog d = open(WhiteListScreen.class, "White List");
		AbstractButton enabled = button(d, "Enabled", 0);
		assertFalse(enabled.isSelected());
		click(button(d, "OK", 0));
		closes("White List");
		d = open(WhiteListScreen.class, "White List");
		button(d, "Enabled", 0).setSelected(true);
		click(button(d, "OK", 0));
		closes("White List");
		assertTrue(terminal.handle("AT_IHWLAN?").contains("\"MCF\",1"));
		// An address typed in is added to a free slot.
		d = open(WhiteListScreen.class, "White List");
		// Expects at least six showing text fields, one for each part of the address.
		List<JTextField> octets = all(d, JTextField.class, new ArrayList<JTextField>());
		// setText fires no key events, so a KEY_RELEASED is dispatched on the sixth field to
		// trigger the check that enables Add. Both steps run in one event-thread task.
		SwingUtilities.invokeAndWait(() -> {
			for (JTextField f : octets) f.setText("0A");
			octets.get(5).dispatchEvent(new KeyEvent(octets.get(5), KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_A, 'A'));
		});
		assertTrue(button(d, "Add", 0).isEnabled());
		// Both clicks are queued and run in order on the event thread, so Add runs before OK.
		click(button(d, "Add", 0));
		click(button(d, "OK", 0));
		closes("White List");
		assertTrue(terminal.handle("AT_IHWLAN?").contains("\"MAC1\",\"0A:0A:0A:0A:0A:0A\""));
	}

	@Test
	public void wifiSettingsOpenWithoutChangingTheCountry() throws Exception {
		terminal.handle("AT_ITWLANCC=DE"); // a country the terminal's list (GB,US,FR) does not offer
		Dialog d = open(com.weldazo.cif.ui.tt.WiFiSettingScreen.class, "Wi-Fi Settings");
		click(button(d, "Cancel", 0));
		closes("Wi-Fi Settings");
		// After Cancel, the terminal still reports DE, so opening and cancelling wrote no country.
		assertEquals("_ITWLANCC: DE\r\nOK\r\n", terminal.handle("AT_ITWLANCC?"));
	}

	@Test
	public void dhcpSettingsWithoutSecondDnsServerOpenInPlace() throws Exception {
		// The fourth pool value is left empty. The test expects m_IpAddrFirst4 to read 1 and
		// m_IpAddrSecond4 to stay empty.
		terminal.handle("AT_IADHCPPOOL=\"192.168.0.100\",\"192.168.0.200\",\"192.168.0.1\",,24");
		Dialog d = open(EthernetConfigurationScreen.class, "Ethernet Configuration");
		click(button(d, "Advanced", 0));
		assertTrue(StandInProgram.waitFor(() -> dialog("DHCP Configuration") != null, 10000));
		// The dialog found by title is the EthernetDHCPConfigScreen itself, so its fields can be
		// read directly.
		EthernetDHCPConfigScreen dhcp = (EthernetDHCPConfigScreen) dialog("DHCP Configuration");
		assertEquals("1", dhcp.m_IpAddrFirst4.getText());
		assertEquals("", dhcp.m_IpAddrSecond4.getText());
		click(button(dhcp, "Cancel", 0));
		closes("DHCP Configuration");
		click(button(d, "Cancel", 0));
		closes("Ethernet Configuration");
	}

	@Test
	public void factoryResetTakesTheLockCode() throws Exception {
		// MCF is set to 1 so a reset can be seen: it stays 1 after the wrong code and is gone
		// after the right one.
		terminal.handle("AT_IHWLAN=\"MCF\",1");
		SecurityManager.getSecurityManager().performAction("startup_pre_sim_auth"); // the SIM state, as the start reads it
		for (String code : new String[] { "1111", "0000" }) {
			Dialog d = open(ResetUTScreen.class, "Reset to Factory Defaults");
			all(d, JTextField.class, new ArrayList<JTextField>()).get(0).setText(code);
			click(button(d, "OK", 0));
			if (code.equals("1111")) { // the wrong code's message (CME_16), closed as the user does
				assertTrue(StandInProgram.waitFor(() -> message() != null, 10000));
				assertEquals("CME_16", MessageHandlerUI.errorHelpLabel.getText());
				// Closing the message lets the reset screen close, which the next line waits for.
				click(button(message(), "Close", 0));
			}
			closes("Reset to Factory Defaults");
			// For "1111" the expected value is true (MCF still 1). For "0000" it is false (the
			// reset cleared it).
			assertEquals(code.equals("1111"), terminal.handle("AT_IHWLAN?").contains("\"MCF\",1"));
		}
		// The reset drops the link; connect again for the other screens.
		assertTrue(ConnectionHandler.connectToUT("Ethernet", "127.0.0.1", String.valueOf(terminal.getPort())));
	}

	/** An error reply to the Wi-Fi country read is no success and keeps the country read before. */
	@Test
	public void wifiCountryErrorReplyKeepsTheReadCountry() {
		// A successful read fills the data model's list first.
		assertTrue(CIFManager.getCIFManager().readITWLANCCDetails());
		List before = CIFDataModelBO.getCIFDataModelBO().getITWLANCCResponseList();
		assertFalse(ITWLANCCCommandBO.getInstance(CommandActionBO.CommandType.READ).processResponse("\r\n+CME ERROR: 4\r\n"));
		// The error reply is checked by identity: the list object must be the one read before, not
		// replaced, and still hold one entry.
		assertTrue(before == CIFDataModelBO.getCIFDataModelBO().getITWLANCCResponseList());
		assertEquals(1, before.size());
	}
}
