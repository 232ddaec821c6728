/*
 * Runs the program's whole start, LaunchPadMain.main on a daemon thread, pointed at a
 * TerminalStandIn through the session's last IP port. It waits for
 * ConstantClass.STARTUP_PROCESS_END before any test runs. The report test opens the diagnostic
 * screen, clicks Save, approves a temporary file in the chooser, then polls the file for values
 * read from the terminal. The other test checks latitude formatting on its own.
 */
package com.weldazo.cif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.weldazo.bootstrap.LaunchPadMain;
import com.weldazo.bootstrap.StandInProgram;
import com.weldazo.cif.service.DiagnosticReportHelper;
import com.weldazo.cif.ui.DiagnosticReportScreen;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.security.service.SecurityManager;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.terminal.TerminalStandIn;

/** The diagnostic report shows what the program read from the terminal and saves it as CSV. */
public class DiagnosticReportTest {

	/**
	 * Shared by every test: started in startProgram() and stopped in stop().
	 */
	private static TerminalStandIn terminal;

	@BeforeClass
	public static void startProgram() throws Exception {
		terminal = new TerminalStandIn(0);
		terminal.start();
		SecurityManager.getSecurityManager().getSessionInfo().setLastIPPort(String.valueOf(terminal.getPort()));
		// Daemon, so the running program does not keep the JVM alive after the tests.
		Thread program = new Thread(() -> LaunchPadMain.main(new String[0]));
		program.setDaemon(true);
		program.start();
		// The start of a terminal with pointing ends in pointing mode.
		assertTrue(StandInProgram.waitFor(() -> ConstantClass.STARTUP_PROCESS_END, 60000));
	}

	@AfterClass
	public static void stop() {
		terminal.stop();
	}

	/**
	 * Depth-first search returning the first component of the type, or null. A non-null text is
	 * compared through AbstractButton.getText().
	 */
	private static <T extends Component> T first(Container c, Class<T> type, String text) {
		for (Component k : c.getComponents()) {
			if (type.isInstance(k) && (text == null || text.equals(((AbstractButton) k).getText()))) return type.cast(k);
			if (k instanceof Container && first((Container) k, type, text) != null) return first((Container) k, type, text);
		}
		return null;
	}

	/**
	 * Waits up to 10 s, ignores the wait's result, then fails with the title if the dialog is
	 * still not showing.
	 */
	private static Dialog dialog(String title) throws Exception {
		StandInProgram.waitFor(() -> {
			for (Window w : Window.getWindows())
				if (w instanceof Dialog && w.isShowing() && title.equals(((Dialog) w).getTitle())) return true;
			return false;
		}, 10000);
		for (Window w : Window.getWindows())
			if (w instanceof Dialog && w.isShowing() && title.equals(((Dialog) w).getTitle())) return (Dialog) w;
		throw new AssertionError(title);
	}

	@Test
	public void reportIsShownAndSavedAsCsv() throws Exception {
		// Runs on its own thread because the report dialog blocks its caller.
		new Thread(() -> new DiagnosticReportScreen().actionPerformed(null)).start();
		Dialog report = dialog("Diagnostic Report");
		AbstractButton save = first(report, AbstractButton.class, "Save");
		// Queued, because Save opens the modal file chooser.
		SwingUtilities.invokeLater(save::doClick);
		JFileChooser chooser = first(dialog("Save"), JFileChooser.class, null);
		File csv = File.createTempFile("diagnostic", ".csv");
		// The file is chosen and approved on the event thread. Writing may follow later, so the
		// content is polled below.
		SwingUtilities.invokeAndWait(() -> {
			chooser.setSelectedFile(csv);
			chooser.approveSelection();
		});
		// The file is polled for up to 10 s until the IMEI row appears; the labels begin with a
		// space inside the quotes.
		assertTrue(StandInProgram.waitFor(() -> new String(Files.readAllBytes(csv.toPath())).contains("\" IMEI Number\",123456789012345"), 10000));
		assertTrue(new String(Files.readAllBytes(csv.toPath())).contains("\" Battery Level\",80"));
		csv.delete();
	}

	@Test
	public void minutesRoundedToSixtyCarryIntoTheDegree() {
		// 12.9999 degrees is 12 degrees 59.994 minutes, shown as 13 degrees.
		assertEquals("13\u00baN", new DiagnosticReportHelper().FormatLatitude("12.9999"));
	}
}
