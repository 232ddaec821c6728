/*
 * Drives the telephony services and tabs, then checks each outcome by sending raw AT queries
 * straight to the terminal that StandInProgram.connect returns. One terminal is connected before
 * the first test and stopped after the last, so phonebook entries, barrings and other settings
 * written by one test stay on it for the tests after. Input goes in through setInputData on
 * TelephonyServiceManager or SecurityManager. The matching TelephonyCommandManager call then acts
 * on it, and parsed replies come back through getCommandResponse. Each apply step must therefore
 * come before its read-back.
 */
package com.weldazo.telephony;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.weldazo.bootstrap.StandInProgram;
import com.weldazo.cif.service.CIFManager;
import com.weldazo.security.service.SecurityManager;
import com.weldazo.telephony.bo.CCFCInfo;
import com.weldazo.telephony.bo.CLIRInfo;
import com.weldazo.telephony.bo.InterfaceConfig;
import com.weldazo.telephony.bo.TELClassX;
import com.weldazo.telephony.service.TelephonyCommandManager;
import com.weldazo.telephony.service.TelephonyServiceManager;
import com.weldazo.telephony.ui.CallBarringTab;
import com.weldazo.telephony.ui.CallWaitingTab;
import com.weldazo.telephony.ui.TelephonyTab;
import com.weldazo.telephony.ui.TelephonyWindow;

import java.awt.AWTEvent;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.terminal.TerminalStandIn;

/**
 * Clearing a call log and the supplementary services forwarding, barring and caller ID,
 * and the interface status of the Nera tab, sent as the tabs' listeners send them, against the terminal stand-in.
 */
public class TelephonyJobsTest {

	/**
	 * Shared by every test and stopped once in disconnect.
	 */
	private static TerminalStandIn terminal;
	/**
	 * Singleton taken once when the class loads. Its input and response state carries over from
	 * test to test.
	 */
	private static final TelephonyServiceManager TELEPHONY = TelephonyServiceManager.getTelephonyServiceManager();

	@BeforeClass
	public static void connect() throws Exception {
		terminal = StandInProgram.connect(true);
	}

	@AfterClass
	public static void disconnect() {
		terminal.stop();
	}

	@Test
	public void clearedMissedCallsLeaveTerminal() {
		// Loads the call logs first, so getcallhistory holds the missed-call list that
		// clearHistory is given.
		TELEPHONY.getCallLogs();
		// The storage name is passed with its own double quotes, as it is written in an AT+CPBS
		// command.
		TELEPHONY.clearHistory(TELEPHONY.getcallhistory().getMissedCallsList(), "\"MC\"");
		assertTrue(TELEPHONY.isM_cpbw());
		// Selects the missed-call storage on the terminal, so the AT+CPBR that follows reads
		// entries 1 to 250 from it.
		terminal.handle("AT+CPBS=\"MC\"");
		assertFalse(terminal.handle("AT+CPBR=1,250").contains("+870772000111"));
	}

	@Test
	public void unconditionalForwardingIsSet() {
		TELEPHONY.setInputData(new CCFCInfo("0", "3", "+870772000888", "145", "1", ""));
		// ccfcApply acts on the CCFCInfo set just before. The query then reads the setting back,
		// expecting it active for class 1 with the given number.
		TelephonyCommandManager.getInstance().ccfcApply();
		assertTrue(terminal.handle("AT+CCFC=0,2").startsWith("+CCFC: 1,1,\"+870772000888\""));
	}

	@Test
	public void outgoingCallsAreBarred() {
		// The facility and the three input values are both set on SecurityManager before applyCLCK
		// runs, and applyCLCK must return true.
		SecurityManager.getSecurityManager().setFacility("AO");
		SecurityManager.getSecurityManager().setInputData(new ArrayList<String>(Arrays.asList("1", "0000", "1")));
		assertTrue(TelephonyCommandManager.getInstance().applyCLCK());
		// "+CLCK: 1,1" is barring active for class 1.
		assertTrue(terminal.handle("AT+CLCK=\"AO\",2").startsWith("+CLCK: 1,1"));
	}

	@Test
	public void chosenServiceClassIsKept() {
		// getClassX gives back the code of the chosen TELClassX, "2", not its name.
		TELEPHONY.setClassX(new TELClassX("2", "Data"));
		assertEquals("2", TELEPHONY.getClassX());
	}

	/** A label key written with an escaped space ("Fax\ ") still lists its service. */
	@Test
	public void serviceWithSpacedLabelKeyIsListed() throws Exception {
		File f = new File("com/weldazo/resourcemgt/screen/UTSupportedServices_en_en.properties");
		// ISO-8859-1 is the encoding Properties files are read in. The backslash keeps the
		// trailing space in the key.
		Files.write(f.toPath(), "Fax\\ =Facsimile\n".getBytes("ISO-8859-1"));
		try {
			// Drops cached bundles so getClassXList reads the file just written. The finally block
			// clears them again after the delete.
			ResourceBundle.clearCache();
			boolean listed = false;
			// The OR-assignment keeps the flag once any entry has code "4" and name "Facsimile";
			// later entries cannot reset it.
			for (TELClassX x : TELEPHONY.getClassXList())
				listed |= "4".equals(x.getClassX()) && "Facsimile".equals(x.getClassXName());
			assertTrue(listed);
		} finally {
			f.delete();
			ResourceBundle.clearCache();
		}
	}

	@Test
	public void callerIdIsHidden() {
		TELEPHONY.setInputData(new CLIRInfo("1"));
		// applyClir sends the mode from the CLIRInfo, and currClir reads it back. The first
		// element of the response must carry mode "1".
		TelephonyCommandManager.getInstance().applyClir();
		TelephonyCommandManager.getInstance().currClir();
		assertEquals("1", ((CLIRInfo) ((List) TELEPHONY.getCommandResponse()).get(0)).getMode());
	}

	@Test
	public void isdnInterfaceIsDisabled() {
		// The interface and status are set on both CIFManager and the telephony manager before
		// applyINIS runs.
		CIFManager.getCIFManager().setInputData(new String[] { "isdn", "0" });
		TELEPHONY.setInputData(new InterfaceConfig("isdn", "0"));
		TelephonyCommandManager.getInstance().applyINIS();
		TelephonyCommandManager.getInstance().currINIS();
		boolean off = false;
		// The isdn entry may be anywhere in the list, so every entry is checked.
		for (Object o : (List) TELEPHONY.getCommandResponse())
			off |= ((InterfaceConfig) o).getInterface().equals("isdn") && ((InterfaceConfig) o).getStatus().equals("0");
		assertTrue(off);
	}

	/** Call waiting switched on and applied, then off again before OK: OK sends the off. */
	@Test
	public void callWaitingChangedAfterApplyIsSentByOk() throws Exception {
		CallWaitingTab tab = new CallWaitingTab();
		// Built on the event thread with invokeAndWait, so the tab's components exist before they
		// are looked up.
		SwingUtilities.invokeAndWait(() -> tab.createGUI(new TelephonyWindow()));
		// The first JCheckBox in the order of StandInProgram.all's walk is taken as the enable
		// box.
		JCheckBox enable = StandInProgram.all(tab, JCheckBox.class, new ArrayList<JCheckBox>()).get(0);
		SwingUtilities.invokeAndWait(enable::doClick);
		// The first click turns waiting on and Apply sends it. The second click turns it off, and
		// Save must then send the off.
		click(tab, "Apply");
		SwingUtilities.invokeAndWait(enable::doClick);
		click(tab, "Save");
		// "+CCWA: 0,1" is not active for class 1, which proves the last change reached the
		// terminal.
		assertTrue(terminal.handle("AT+CCWA=1,2,1").startsWith("+CCWA: 0,1"));
	}

	/**
	 * Clicks every button whose action command matches, waiting for each click on the event
	 * thread. No match does nothing.
	 */
	private static void click(java.awt.Container c, String command) throws Exception {
		for (JButton b : StandInProgram.all(c, JButton.class, new ArrayList<JButton>()))
			if (command.equals(b.getActionCommand()))
				SwingUtilities.invokeAndWait(b::doClick);
	}

	@Test
	public void clearListStaysOnWhenNewestMissedCallHasNoNumber() throws Exception {
		terminal.handle("AT+CPBS=\"MC\"");
		// Slot 1 holds a missed call with a number. Slot 2, the newest entry, has an empty number.
		terminal.handle("AT+CPBW=1,\"+870772000111\",145,\"Missed\"");
		terminal.handle("AT+CPBW=2,\"\",129,\"\"");
		// Runs on the event thread, where the tab reads the entries back and sets the Clear List
		// button.
		SwingUtilities.invokeAndWait(() -> TelephonyTab.getInstance().getPhoneNumbers());
		assertTrue(TelephonyTab.getInstance().getClearListBtn().isEnabled());
	}

	/** Barring of all outgoing calls lifted with its box cleared and Apply: the tab says it was applied. */
	@Test
	public void liftedBarringIsReportedApplied() throws Exception {
		// Barring of all outgoing calls is turned on first with "0000", so the tab starts with it
		// set.
		terminal.handle("AT+CLCK=\"AO\",1,\"0000\"");
		CallBarringTab tab = new CallBarringTab();
		SwingUtilities.invokeAndWait(() -> tab.createGUI(new TelephonyWindow()));
		List<String> shown = new ArrayList<String>();
		AWTEventListener user = e -> {
			// Records the label texts of each JDialog as it opens. Only window events reach this
			// listener.
			if (e.getID() == WindowEvent.WINDOW_OPENED && e.getSource() instanceof JDialog)
				for (JLabel l : StandInProgram.all((JDialog) e.getSource(), JLabel.class, new ArrayList<JLabel>()))
					shown.add(l.getText());
		};
		Toolkit.getDefaultToolkit().addAWTEventListener(user, AWTEvent.WINDOW_EVENT_MASK);
		try {
			click(tab, "BarrAllOut");
		} finally {
			// Removed in finally so dialogs of later tests are not recorded.
			Toolkit.getDefaultToolkit().removeAWTEventListener(user);
		}
		// "+CLCK: 0,1" is barring not active for class 1.
		assertTrue(terminal.handle("AT+CLCK=\"AO\",2").startsWith("+CLCK: 0,1"));
		// The collected texts serve as the failure message, showing what the dialog said instead.
		assertTrue(shown.toString(), shown.toString().contains("was applied"));
	}
}
