/*
 * Drives the SecurityManager singleton against a TerminalStandIn that is started once and
 * connected over Ethernet on localhost. The tests cover the SC PIN lock, a reboot followed by
 * startup_pre_sim_auth that leaves the SIM asking for its PIN, PIN and PUK entry, PIN change
 * (called directly and through the Change PIN dialog) and the CLCK test query. Each call goes
 * through the shared manager, so the facility and input data set before one call are still there
 * for the next. When their earlier asserts pass, tests that lock or change the PIN restore PIN
 * 1234 and the lock off before their final assert, which the following tests rely on. Dialog tests
 * record the message keys shown by listening for MessageHandlerUI windows opening.
 */
package com.weldazo.bootstrap;

import static com.weldazo.bootstrap.StandInProgram.all;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.cif.service.connection.ConnectionHandler;
import com.weldazo.commands.CLCKCommandBO;
import com.weldazo.commonlib.MessageHandlerUI;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.security.model.SecurityModel;
import com.weldazo.security.service.SecurityManager;
import com.weldazo.security.ui.SimPinChangeDialog;
import com.weldazo.startup.bo.ResetBO;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JPasswordField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.terminal.TerminalStandIn;

/**
 * SIM PIN and PUK against the terminal stand-in, through the requests the PIN screens make: PIN lock on, a
 * restart that makes the terminal ask for the SIM PIN, PIN entry (wrong, then right; three wrong,
 * then the PUK), PIN change and PIN lock off.
 */
public class SimPinJobsTest {

	/**
	 * Shared by every test: started in connect() and stopped in disconnect().
	 */
	private static TerminalStandIn terminal;
	/**
	 * One manager for all tests, so state left by one setter or action is what the next call sees.
	 */
	private static final SecurityManager sm = SecurityManager.getSecurityManager();

	@BeforeClass
	public static void connect() throws Exception {
		// start() uses the variant that disposes every showing dialog on its polling pass, roughly
		// every 200 ms. That is what lets the modal Change PIN action in the menu tests return.
		terminal = StandInProgram.start();
		assertTrue(ConnectionHandler.connectToUT("Ethernet", "127.0.0.1", String.valueOf(terminal.getPort())));
	}

	@AfterClass
	public static void disconnect() {
		terminal.stop();
	}

	/**
	 * Sets facility SC and input [mode, pin], then calls changeLock(). The tests pass "1" to turn
	 * the lock on and "0" to turn it off, each time with the current PIN.
	 */
	private static boolean lock(String mode, String pin) {
		sm.setFacility("SC");
		sm.setInputData(new ArrayList<String>(Arrays.asList(mode, pin)));
		return sm.changeLock();
	}

	/**
	 * Concatenates the text of every JTextComponent under c, depth first, and recurses into other
	 * containers. Other leaf components add "", and an empty container gives "".
	 */
	private static String texts(Container c) {
		String s = "";
		for (Component k : c.getComponents())
			s += k instanceof JTextComponent ? ((JTextComponent) k).getText() : k instanceof Container ? texts((Container) k) : "";
		return s;
	}

	@Test
	public void lockedSimAsksForPinAtStart() {
		assertTrue(lock("1", "1234"));
		// Places the reboot parameters on the shared CIF data model before the reboot_ut action
		// runs.
		CIFDataModelBO.getCIFDataModelBO().setRebootUTParams(new ResetBO("1", "1"));
		assertTrue(sm.performAction("reboot_ut"));
		// Re-reads the SIM state after the reboot. Its return value is not checked; the status
		// assert that follows carries the test.
		sm.performAction("startup_pre_sim_auth");
		assertEquals("SIM PIN", sm.getSimPinStatus());
		// A wrong PIN ("0000") leaves the status at SIM PIN, and the right one moves it to READY.
		sm.setSimPin(new ArrayList<String>(Arrays.asList("0000")));
		assertEquals("SIM PIN", sm.getSimPinStatus());
		sm.setSimPin(new ArrayList<String>(Arrays.asList("1234")));
		assertEquals("READY", sm.getSimPinStatus());
		assertTrue(lock("0", "1234"));
	}

	@Test
	public void thirdWrongPinAsksForPuk() {
		assertTrue(lock("1", "1234"));
		CIFDataModelBO.getCIFDataModelBO().setRebootUTParams(new ResetBO("1", "1"));
		assertTrue(sm.performAction("reboot_ut"));
		sm.performAction("startup_pre_sim_auth");
		// Three wrong entries in a row take the status from SIM PIN to SIM PUK.
		for (int i = 0; i < 3; i++)
			sm.setSimPin(new ArrayList<String>(Arrays.asList("0000")));
		assertEquals("SIM PUK", sm.getSimPinStatus());
		// The list carries the PUK and then the new PIN. The new PIN is the old 1234, so the
		// unlock at the end still works.
		sm.setSimPin(new ArrayList<String>(Arrays.asList("12345678", "1234")));
		assertEquals("READY", sm.getSimPinStatus());
		assertTrue(lock("0", "1234"));
	}

	@Test
	public void pinChangeNeedsTheExistingPin() throws Exception {
		final List<String> shown = new ArrayList<String>();
		// For each MessageHandlerUI that opens, records the static errorHelpLabel text and then
		// all text inside that window.
		Toolkit.getDefaultToolkit().addAWTEventListener(e -> {
			if (e.getID() == WindowEvent.WINDOW_OPENED && e.getSource() instanceof MessageHandlerUI) {
				shown.add(MessageHandlerUI.errorHelpLabel.getText());
				shown.add(texts((MessageHandlerUI) e.getSource()));
			}
		}, AWTEvent.WINDOW_EVENT_MASK);
		// Takes the SIM state as READY, which relies on earlier tests having unlocked and restored
		// the SIM.
		sm.performAction("startup_pre_sim_auth");
		assertEquals("READY", sm.getSimPinStatus());
		// readPinData() fills a map keyed by facility, and SC must be among its keys before a
		// change is tried.
		assertTrue(sm.readPinData());
		assertTrue(sm.getPinData().containsKey("SC"));
		sm.setFacility("SC");
		// Input is [current PIN, new PIN]. 9999 is not the current PIN, so changePassword() fails
		// and the message key is shown.
		sm.setInputData(new ArrayList<String>(Arrays.asList("9999", "4321")));
		assertFalse(sm.changePassword());
		// The wrong PIN's message (CME_16, "Incorrect password.") is shown to the user.
		assertTrue(shown.toString(), StandInProgram.waitFor(() -> shown.contains("CME_16"), 5000));
		// Any "null" in the recorded label or window text means a message or its text was not
		// resolved.
		assertFalse(shown.toString(), shown.toString().contains("null"));
		sm.setInputData(new ArrayList<String>(Arrays.asList("1234", "4321")));
		assertTrue(sm.changePassword());
		// Changes the PIN back to 1234 for the tests that follow.
		sm.setInputData(new ArrayList<String>(Arrays.asList("4321", "1234")));
		assertTrue(sm.changePassword());
	}


	@Test
	public void pinChangeFromTheMenuConfirmsTheChange() throws Exception {
		final List<String> shown = new ArrayList<String>();
		Toolkit.getDefaultToolkit().addAWTEventListener(e -> {
			if (e.getID() == WindowEvent.WINDOW_OPENED && e.getSource() instanceof MessageHandlerUI)
				shown.add(MessageHandlerUI.errorHelpLabel.getText());
		}, AWTEvent.WINDOW_EVENT_MASK);
		sm.performAction("startup_pre_sim_auth");
		assertEquals("READY", sm.getSimPinStatus());
		// The menu action builds the Change PIN dialog; it returns once the dialog is closed.
		SimPinChangeDialog.getScreen().actionPerformed(null);
		// Window.getWindows() still lists dialogs already disposed by the closer thread, so the
		// fields can be set after the modal call has returned. The loop keeps the last match. If
		// there is none, d stays null and all() throws.
		Dialog d = null;
		for (Window w : Window.getWindows())
			if (w instanceof Dialog && "Change PIN".equals(((Dialog) w).getTitle())) d = (Dialog) w;
		// The fields are in depth-first order: the first takes the current PIN 1234, and the next
		// two take the new PIN 4321 and its repeat.
		List<JPasswordField> f = all(d, JPasswordField.class, new ArrayList<JPasswordField>());
		f.get(0).setText("1234");
		f.get(1).setText("4321");
		f.get(2).setText("4321");
		// The button is matched by its action command, not its text. doClick is queued on the
		// event thread so the test thread does not block on what the click opens.
		for (AbstractButton b : all(d, AbstractButton.class, new ArrayList<AbstractButton>()))
			if ("Ok".equals(b.getActionCommand())) SwingUtilities.invokeLater(b::doClick);
		// The result is held back and asserted only after the PIN is restored below, so a missing
		// SEC_0107 still leaves PIN 1234 in place.
		boolean confirmed = StandInProgram.waitFor(() -> shown.contains("SEC_0107"), 10000);
		sm.setFacility("SC");
		sm.setInputData(new ArrayList<String>(Arrays.asList("4321", "1234")));
		assertTrue(sm.changePassword());
		assertTrue(shown.toString(), confirmed);
	}

	@Test
	public void pinChangeWithTheLockOnConfirmsTheChange() throws Exception {
		final List<String> shown = new ArrayList<String>();
		Toolkit.getDefaultToolkit().addAWTEventListener(e -> {
			if (e.getID() == WindowEvent.WINDOW_OPENED && e.getSource() instanceof MessageHandlerUI)
				shown.add(MessageHandlerUI.errorHelpLabel.getText());
		}, AWTEvent.WINDOW_EVENT_MASK);
		sm.performAction("startup_pre_sim_auth");
		assertEquals("READY", sm.getSimPinStatus());
		// Lock on before the dialog opens; it is switched off again before the final assert.
		assertTrue(lock("1", "1234"));
		SimPinChangeDialog.getScreen().actionPerformed(null);
		Dialog d = null;
		for (Window w : Window.getWindows())
			if (w instanceof Dialog && "Change PIN".equals(((Dialog) w).getTitle())) d = (Dialog) w;
		List<JPasswordField> f = all(d, JPasswordField.class, new ArrayList<JPasswordField>());
		f.get(0).setText("1234");
		f.get(1).setText("4321");
		f.get(2).setText("4321");
		for (AbstractButton b : all(d, AbstractButton.class, new ArrayList<AbstractButton>()))
			if ("Ok".equals(b.getActionCommand())) SwingUtilities.invokeLater(b::doClick);
		// With the lock on, the PIN is changed without touching the lock, and the change is confirmed.
		boolean confirmed = StandInProgram.waitFor(() -> shown.contains("SEC_0107"), 10000);
		sm.setFacility("SC");
		sm.setInputData(new ArrayList<String>(Arrays.asList("4321", "1234")));
		assertTrue(sm.changePassword());
		assertTrue(lock("0", "1234"));
		assertTrue(shown.toString(), confirmed);
	}

	@Test
	public void facilityTestListsTheFacilities() {
		// Sends the CLCK test query straight to terminal.handle(), outside the connection.
		// processResponse() then parses the reply into SecurityModel's response list.
		CommandBO clck = CLCKCommandBO.getInstance(CommandActionBO.CommandType.TEST);
		assertTrue(clck.processResponse(terminal.handle(clck.getQueryString())));
		List<String> facilities = SecurityModel.getSecurityModel().getResponseList();
		// The facilities are kept with the quotes they have in the reply.
		assertTrue(facilities.toString(), facilities.contains("\"SC\"") && facilities.contains("\"AC\""));
	}
}
