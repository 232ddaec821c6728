package com.weldazo.bootstrap;

import com.weldazo.commonlib.EventHandlerPathMapping;
import com.weldazo.commonlib.TimeoutResourceManager;
import com.weldazo.ut.UTProfileManager;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.util.List;

import standin.terminal.TerminalStandIn;

/**
 * Starts the terminal stand-in on a free port and loads what the program's start loads before it
 * connects (handler map, Neutral timeouts and profile, discovery and Neutral sequences). Dialogs the
 * program opens are closed as a user would; a modal dialog closed (by anyone) so early that its show()
 * would not return is hidden once more.
 */
public final class StandInProgram {

	private StandInProgram() {
	}

	public static TerminalStandIn start() throws Exception {
		return start(true);
	}

	/** As start(), but a test that works a dialog itself passes false to keep the program's dialogs open. */
	public static TerminalStandIn start(boolean closeDialogs) throws Exception {
		TerminalStandIn terminal = new TerminalStandIn(0);
		terminal.start();
		new EventHandlerPathMapping().loadHandlerMap();
		TimeoutResourceManager.loadTimeoutProperties("Neutral");
		UTProfileManager.getProfileManager().loadNeutralUTProfile();
		SequenceManager.getSequenceManager().loadUTDiscoveryCommandSequence();
		SequenceManager.getSequenceManager().loadSequence("Neutral");
		Thread closer = new Thread() {
			public void run() {
				java.util.Set<Window> seen = java.util.Collections.newSetFromMap(new java.util.WeakHashMap<>());
				while (true) {
					for (Window w : Window.getWindows())
						if (w instanceof Dialog && w.isShowing()) {
							seen.add(w);
							if (closeDialogs)
								w.dispose();
						} else if (seen.contains(w)) // closed before its show() entered the modal loop, show() would wait for good
							w.setVisible(false);
					try { Thread.sleep(200); } catch (InterruptedException e) { return; }
				}
			}
		};
		closer.setDaemon(true);
		closer.start();
		return terminal;
	}

	/**
	 * Puts back the shipped copy of a file the program rewrites in its working directory (the
	 * module's target/classes), as an earlier test class may have left it changed or cut short.
	 */
	public static void restoreShipped(String path) throws java.io.IOException {
		java.nio.file.Files.copy(java.nio.file.Paths.get("../../src/main/resources", path), java.nio.file.Paths.get(path),
				java.nio.file.StandardCopyOption.REPLACE_EXISTING);
	}

	/** As start(closeDialogs), then reads the session and connects the program to the stand-in over Ethernet. */
	public static TerminalStandIn connect(boolean closeDialogs) throws Exception {
		TerminalStandIn terminal = start(closeDialogs);
		com.weldazo.security.service.SecurityManager.getSecurityManager().initSessionInfo();
		org.junit.Assert.assertTrue(com.weldazo.cif.service.connection.ConnectionHandler.connectToUT("Ethernet", "127.0.0.1",
				String.valueOf(terminal.getPort())));
		return terminal;
	}

	/** Waits up to ms for the condition. */
	public static boolean waitFor(java.util.concurrent.Callable<Boolean> condition, long ms) throws Exception {
		long end = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < end) {
			if (condition.call()) return true;
			Thread.sleep(100);
		}
		return condition.call();
	}

	/** Adds every component of the given type inside c, at any depth, to found. */
	public static <T extends Component> List<T> all(Container c, Class<T> type, List<T> found) {
		for (Component k : c.getComponents()) {
			if (type.isInstance(k)) found.add(type.cast(k));
			if (k instanceof Container) all((Container) k, type, found);
		}
		return found;
	}
}
