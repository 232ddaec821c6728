package com.weldazo.startup;

import com.weldazo.bootstrap.LaunchPadMain;
import com.weldazo.security.service.SecurityManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * Runs the program's start (LaunchPadMain.main) in this JVM, as a separate process of the test,
 * against the terminal stand-in at the port given as first argument, then prints what a user sees:
 * the window title, the menus, the labels and buttons of the main window and the titles and texts of
 * the dialogs shown. The further arguments are steps a user takes: "click:CMD" clicks the button with
 * that action command (or text) and prints the panels of the main window; "choose:FILE" picks FILE
 * in the open file chooser; "await:TEXT" waits until a label shows TEXT. What it sees is printed
 * after each step.
 */
public class StartupProbe {

	static final String END_OF_STEP = "~~~ end of probe step ~~~";

	public static void main(String[] args) throws Exception {
		// The session points at the stand-in's port for this run.
		SecurityManager.getSecurityManager().getSessionInfo().setLastIPPort(args[0]);
		Thread program = new Thread(() -> LaunchPadMain.main(new String[0]));
		program.setDaemon(true);
		program.start();
		// Stops at the first end state of the start: registered, pointing mode, or a dialog waiting for the user.
		await(null);
		for (int i = 1; i < args.length; i++) {
			if (args[i].startsWith("click:")) {
				click(args[i].substring(6));
				Thread.sleep(3000);
				System.out.println(panels());
			} else if (args[i].startsWith("choose:")) {
				choose(new File(args[i].substring(7)));
			} else {
				await(args[i].substring(6));
			}
		}
		System.out.flush();
		Runtime.getRuntime().halt(0);
	}

	/** Waits up to a minute for a label showing text (or, for null, the end of the start). */
	private static void await(String text) throws Exception {
		long end = System.currentTimeMillis() + 60000;
		String seen = "";
		while (System.currentTimeMillis() < end) {
			Thread.sleep(500);
			seen = snapshot();
			if (text == null ? seen.contains("LABEL=Registered\n") || seen.contains("LABEL=Pointing mode") || seen.contains("DIALOG=")
					: seen.contains("LABEL=" + text + "\n")) {
				break;
			}
		}
		Thread.sleep(1000);
		System.out.println(snapshot() + StartupProbe.END_OF_STEP);
	}

	private static String snapshot() throws Exception {
		final StringBuilder b = new StringBuilder();
		SwingUtilities.invokeAndWait(() -> {
			for (Window w : Window.getWindows()) {
				if (!w.isShowing()) continue;
				if (w instanceof JFrame) {
					b.append("TITLE=").append(((JFrame) w).getTitle()).append('\n');
					JMenuBar bar = ((JFrame) w).getJMenuBar();
					for (int i = 0; bar != null && i < bar.getMenuCount(); i++)
						b.append("MENU=").append(bar.getMenu(i).getText()).append('\n');
					for (Component c : all(w)) {
						if (c instanceof JLabel && ((JLabel) c).getText() != null && c.isShowing())
							b.append("LABEL=").append(((JLabel) c).getText().replaceAll("<[^>]*>", "").trim()).append('\n');
						if (c instanceof AbstractButton && ((AbstractButton) c).getActionCommand() != null && c.isShowing())
							b.append("BUTTON=").append(((AbstractButton) c).getActionCommand()).append(',')
									.append(c.isEnabled()).append('\n');
					}
				} else if (w instanceof Dialog) {
					b.append("DIALOG=").append(((Dialog) w).getTitle()).append('\n');
					for (Component c : all(w))
						if (c instanceof JTextArea) b.append("TEXT=").append(((JTextArea) c).getText()).append('\n');
				}
			}
		});
		return b.toString();
	}

	/** Clicked later on the event thread, since the click may open a modal dialog. */
	private static void click(final String command) {
		SwingUtilities.invokeLater(() -> {
			for (Window w : Window.getWindows())
				for (Component c : all(w))
					if (c instanceof AbstractButton && c.isShowing() && (command.equals(((AbstractButton) c).getActionCommand())
							|| command.equals(((AbstractButton) c).getText()))) {
						((AbstractButton) c).doClick();
						return;
					}
		});
	}

	private static void choose(final File file) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			for (Window w : Window.getWindows())
				for (Component c : all(w))
					if (c instanceof JFileChooser && c.isShowing()) {
						((JFileChooser) c).setSelectedFile(file);
						((JFileChooser) c).approveSelection();
					}
		});
	}

	/** The class names of the panels in the main window's middle (control) panel. */
	private static String panels() throws Exception {
		final StringBuilder b = new StringBuilder();
		SwingUtilities.invokeAndWait(() -> {
			for (Component c : LaunchPadUI.getControlPanel().getComponents())
				b.append("PANEL=").append(c.getClass().getName()).append(',').append(c.isShowing()).append('\n');
		});
		return b.toString();
	}

	private static List<Component> all(Container root) {
		List<Component> list = new ArrayList<Component>();
		for (Component c : root.getComponents()) {
			list.add(c);
			if (c instanceof Container) list.addAll(all((Container) c));
		}
		return list;
	}
}
