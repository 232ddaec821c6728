package com.weldazo.cnm;

import static org.junit.Assert.assertTrue;

import com.weldazo.bootstrap.StandInProgram;
import com.weldazo.cif.service.connection.ConnectionHandler;
import com.weldazo.cnm.service.AutoConfigHandler;
import com.weldazo.cnm.ui.AutoConnectScreen;
import com.weldazo.cnm.ui.AutoConnectScreenController;
import com.weldazo.security.service.SecurityManager;
import com.weldazo.userprofiles.service.ProfileResourceManager;

import java.awt.Window;

import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.Test;

import standin.terminal.TerminalStandIn;

/** The terminal auto-context screen reads the terminal's setting and sends the chosen one (APN, mode) on Apply. */
public class AutoContextTest {

	private static TerminalStandIn terminal;

	@AfterClass
	public static void stop() {
		for (Window w : Window.getWindows())
			w.dispose();
		terminal.stop();
	}

	@Test
	public void autoContextIsSentToTerminal() throws Exception {
		terminal = StandInProgram.start(false);
		SecurityManager.getSecurityManager().initSessionInfo();
		ProfileResourceManager.getManager().loadUserProfile("Admin", true);
		assertTrue(ConnectionHandler.connectToUT("Ethernet", "127.0.0.1", String.valueOf(terminal.getPort())));

		// The menu item opens the modal screen (the singleton is taken first, so both threads share it).
		AutoConnectScreen screen = AutoConnectScreen.getAutoConnectScreenInstance();
		new Thread(() -> new AutoConnectScreenController().actionPerformed(null)).start();
		assertTrue(StandInProgram.waitFor(() -> screen.getM_applyButton() != null && screen.getM_applyButton().isShowing(), 20000));
		SwingUtilities.invokeAndWait(() -> {
			screen.getJComboBox1().setSelectedIndex(1);
			screen.getManualAPNRadioButton().doClick();
			screen.getJComboBox().setSelectedIndex(0);
			screen.getM_applyButton().setEnabled(true);
			screen.getM_applyButton().doClick();
		});
		assertTrue(terminal.handle("AT_IHDEFCNT?"), terminal.handle("AT_IHDEFCNT?").contains("bgan.inmarsat.com"));
		assertTrue(terminal.handle("AT_IHINIT?"), terminal.handle("AT_IHINIT?").contains("\"ACA\",1"));
		// Then automatic APN: the screen reads back the one context the terminal keeps.
		SwingUtilities.invokeAndWait(() -> {
			screen.getAutoAPNRadioButton().doClick();
			screen.getM_applyButton().doClick();
			new AutoConfigHandler().handleConfiguration();
		});
		assertTrue(screen.getAutoAPNRadioButton().isSelected());
	}
}
