package com.weldazo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.weldazo.bootstrap.StandInProgram;
import com.weldazo.util.ui.UsageCounterUI;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.terminal.TerminalStandIn;

/**
 * Usage counter: the counter shows the terminal's call meter (AT_IMETER="CS",0) and Reset
 * clears it (AT_IMETER="CS",3), against the terminal stand-in.
 */
public class UsageCounterTest {

	private static TerminalStandIn terminal;

	@BeforeClass
	public static void connect() throws Exception {
		terminal = StandInProgram.connect(false);
	}

	@AfterClass
	public static void disconnect() {
		for (Window w : Window.getWindows())
			w.dispose();
		terminal.stop();
	}

	/** Another client of the terminal sends a text message, which the stand-in meters as call usage. */
	private static void sendMessageFromAnotherClient() throws Exception {
		try (Socket s = new Socket("127.0.0.1", terminal.getPort())) {
			OutputStream out = s.getOutputStream();
			InputStream in = s.getInputStream();
			out.write("AT+CMGS=\"+870772000555\"\r".getBytes());
			while (in.read() != '>');
			out.write("usage\u001a\r".getBytes());
			StringBuilder reply = new StringBuilder();
			// Reads one char at a time until the final OK, so the message is fully sent before the
			// test goes on.
			while (reply.indexOf("OK") < 0)
				reply.append((char) in.read());
		}
	}

	/**
	 * Matches a showing dialog by exact title; null while it is not yet open.
	 */
	private static Dialog dialog(String title) {
		for (Window w : Window.getWindows())
			if (w instanceof Dialog && w.isShowing() && title.equals(((Dialog) w).getTitle()))
				return (Dialog) w;
		return null;
	}

	private static JButton button(Container c, String text) {
		for (Component child : c.getComponents()) {
			if (child instanceof JButton && text.equals(((JButton) child).getText()))
				return (JButton) child;
			// Depth-first through nested containers, so the first match in component order wins.
			JButton b = child instanceof Container ? button((Container) child, text) : null;
			if (b != null)
				return b;
		}
		return null;
	}

	@Test
	public void showsCallMeterAndResetClearsIt() throws Exception {
		sendMessageFromAnotherClient();
		sendMessageFromAnotherClient();
		// Opened on its own thread so the test can go on while the dialog is up; the loop then
		// polls 100 times at 100 ms, about 10 seconds.
		new Thread(new Runnable() {
			public void run() {
				new UsageCounterUI().actionPerformed(null);
			}
		}).start();
		for (int i = 0; i < 100 && dialog("Usage Counter") == null; i++)
			Thread.sleep(100);
		assertNotNull(dialog("Usage Counter"));
		assertEquals("00:00:02", UsageCounterUI.getInstanceUsageUI().getactualCall().getText());

		button(dialog("Usage Counter"), "Reset").doClick();
		assertEquals("00:00:00", UsageCounterUI.getInstanceUsageUI().getactualCall().getText());
		// Reads the meter straight from the terminal, proving Reset cleared it there and not only
		// in the label.
		assertTrue(terminal.handle("AT_IMETER=\"CS\",0").contains("\"CS\",0\r"));
	}

	/** The usage panel shown in the main window is back there once the usage dialog has closed. */
	@Test
	public void panelInTheMainWindowComesBackWhenTheDialogCloses() throws Exception {
		JPanel mainWindowPanel = new JPanel();
		// The singleton's panel is put into a plain JPanel standing for the main window.
		final JPanel usagePanel = UsageCounterUI.getInstanceUsageUI().createUI();
		mainWindowPanel.add(usagePanel);
		// On the event thread, as Tools > Usage runs it; the user's close comes there too.
		SwingUtilities.invokeLater(() -> UsageCounterUI.getInstanceUsageUI().actionPerformed(null));
		// Waits until the dialog has taken the panel, seen as its window ancestor being a showing
		// Dialog.
		for (int i = 0; i < 100 && !(SwingUtilities.getWindowAncestor(usagePanel) instanceof Dialog
				&& SwingUtilities.getWindowAncestor(usagePanel).isShowing()); i++)
			Thread.sleep(100);
		Window dialog = SwingUtilities.getWindowAncestor(usagePanel);
		SwingUtilities.invokeLater(() -> dialog.dispose());
		// Polls until the panel's parent is the main-window panel again, up to about 10 seconds.
		for (int i = 0; i < 100 && usagePanel.getParent() != mainWindowPanel; i++)
			Thread.sleep(100);
		assertSame(mainWindowPanel, usagePanel.getParent());
	}
}
