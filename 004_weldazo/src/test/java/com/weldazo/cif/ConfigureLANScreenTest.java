/*
 * Opens ConfigureLANScreen on its own thread as the menu does and types into its primary and
 * secondary DNS panels. A new IPConfigListener then fires the OK or Apply command on the test
 * thread, and the terminal's AT_IHIP? reply shows what was sent. Each panel holds its four address
 * fields at odd child indexes, so address() and type() touch only indexes 1, 3, 5 and 7. With
 * dialogs left open by connect(false), OK closes the screen itself; after the other commands the
 * test calls disposeDialog.
 */
package com.weldazo.cif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.weldazo.cif.event.IPConfigListener;
import com.weldazo.bootstrap.StandInProgram;
import com.weldazo.cif.ui.ConfigureLANScreen;

import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.JPanel;
import javax.swing.JTextField;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.terminal.TerminalStandIn;

/**
 * LAN configuration: the screen shows the terminal's DNS servers (AT_IHIP?) and OK sends the
 * typed ones (AT_IHIP="DNS",...), against the terminal stand-in.
 */
public class ConfigureLANScreenTest {

	/**
	 * Shared by every test: connected once in connect() and stopped in disconnect().
	 */
	private static TerminalStandIn terminal;

	@BeforeClass
	public static void connect() throws Exception {
		// Passing false keeps the screens open so the tests can type into them.
		terminal = StandInProgram.connect(false);
	}

	@AfterClass
	public static void disconnect() {
		// Disposes every window, including leftover dialogs, before the terminal stops.
		for (Window w : Window.getWindows())
			w.dispose();
		terminal.stop();
	}

	/** Opens the screen as the menu does and waits until the modal dialog shows. */
	private static JPanel open() throws Exception {
		// Runs on its own thread because actionPerformed blocks while the modal dialog is up.
		new Thread(new Runnable() {
			public void run() {
				new ConfigureLANScreen().actionPerformed(null);
			}
		}).start();
		// Polls up to 100 times at 100 ms, about 10 s.
		for (int i = 0; i < 100 && !showing("LAN Configuration"); i++)
			Thread.sleep(100);
		assertTrue(showing("LAN Configuration"));
		return ConfigureLANScreen.getScreen().getPrimaryPanel();
	}

	private static boolean showing(String title) {
		for (Window w : Window.getWindows())
			if (w instanceof Dialog && w.isShowing() && title.equals(((Dialog) w).getTitle()))
				return true;
		return false;
	}

	/**
	 * Disposes the first showing dialog with the given title and reports whether one was found.
	 */
	private static boolean close(String title) {
		for (Window w : Window.getWindows())
			if (w instanceof Dialog && w.isShowing() && title.equals(((Dialog) w).getTitle())) {
				w.dispose();
				return true;
			}
		return false;
	}

	private static String address(JPanel panel) {
		StringBuilder b = new StringBuilder();
		for (int i = 1; i < panel.getComponentCount(); i += 2)
			b.append(i > 1 ? "." : "").append(((JTextField) panel.getComponent(i)).getText());
		return b.toString();
	}

	private static void type(JPanel panel, String address) {
		// The dot is escaped because split() takes a regular expression. An address with fewer
		// than four parts throws in the loop below.
		String[] octets = address.split("\\.");
		for (int i = 0; i < 4; i++)
			((JTextField) panel.getComponent(2 * i + 1)).setText(octets[i]);
	}

	@Test
	public void showsTerminalDnsAndSendsTypedOnes() throws Exception {
		terminal.handle("AT_IHIP=\"DNS\",\"10.1.2.3\"");
		JPanel primary = open();
		assertEquals("10.1.2.3", address(primary));
		type(primary, "8.8.4.4");
		type(ConfigureLANScreen.getScreen().getSecondaryPanel(), "9.9.9.9");
		// The OK command both sends the typed servers and closes the screen; the assert at the end
		// checks the closing.
		new IPConfigListener().actionPerformed(new ActionEvent(this, 0, "OK"));
		String read = terminal.handle("AT_IHIP?");
		assertTrue(read, read.contains("\"DNS\",\"8.8.4.4\""));
		assertTrue(read, read.contains("\"DNS2\",\"9.9.9.9\""));
		assertFalse(showing("LAN Configuration"));
	}

	@Test
	public void octetAbove255IsNotSent() throws Exception {
		terminal.handle("AT_IHIP=\"DNS\",\"10.1.2.3\"");
		type(open(), "10.1.2.300");
		// The error message is closed as a user would; the screen stays open.
		new Thread(new Runnable() {
			// Started before OK so it can dispose the Error dialog raised by the octet 300 while
			// actionPerformed is running. It gives up after about 10 s.
			public void run() {
				for (int i = 0; i < 100 && !close("Error"); i++)
					try { Thread.sleep(100); } catch (InterruptedException e) { return; }
			}
		}).start();
		new IPConfigListener().actionPerformed(new ActionEvent(this, 0, "OK"));
		assertTrue(terminal.handle("AT_IHIP?").contains("\"DNS\",\"10.1.2.3\""));
		assertTrue(showing("LAN Configuration"));
		ConfigureLANScreen.getScreen().disposeDialog();
	}

	@Test
	public void applySendsAndKeepsTheScreenOpen() throws Exception {
		JPanel primary = open();
		type(primary, "8.8.8.8");
		type(ConfigureLANScreen.getScreen().getSecondaryPanel(), "9.9.9.9");
		// Apply sends just as OK does but leaves the screen showing, so the test disposes it.
		new IPConfigListener().actionPerformed(new ActionEvent(this, 0, "Apply"));
		assertTrue(terminal.handle("AT_IHIP?").contains("\"DNS\",\"8.8.8.8\""));
		assertTrue(showing("LAN Configuration"));
		ConfigureLANScreen.getScreen().disposeDialog();
	}
}
