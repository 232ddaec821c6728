package com.weldazo.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.weldazo.bootstrap.StandInProgram;
import com.weldazo.cif.ui.ConnectionConfigScreen;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.security.service.SecurityManager;
import com.weldazo.startup.event.ConnectManuallyAction;
import com.weldazo.startup.event.SearchAgainAction;
import com.weldazo.startup.model.LaunchPadModel;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.WindowEvent;
import java.net.ServerSocket;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

import standin.terminal.TerminalStandIn;

/**
 * When the start's auto search finds no terminal at the last session's address, Connect manually
 * connects to the address and port typed on its screen; a port where no terminal is does not connect.
 */
public class ConnectManuallyTest {

	@Test
	public void typedAddressAndPortConnect() throws Exception {
		TerminalStandIn terminal = StandInProgram.start();
		// Binding port 0 lets the system choose a free port; the socket closes at the end of the
		// try, so nothing is expected to listen on that port later.
		int closed;
		try (ServerSocket s = new ServerSocket(0)) {
			closed = s.getLocalPort();
		}
		try {
			SessionInfo session = SecurityManager.getSecurityManager().getSessionInfo();
			session.setInterfaceType("Ethernet");
			session.setLastIP("127.0.0.2"); // the terminal answers on 127.0.0.1 only
			session.setLastIPPort(String.valueOf(terminal.getPort()));
			LaunchPadUI.getLaunchPadUI();
			SearchAgainAction.setAutoSearch(true);
			SearchAgainAction.getSearchAgainAction().actionPerformed(null);
			assertFalse(LaunchPadModel.getLaunchPadModel().isConnectedToUT());
			// A one-slot array, because the lambda below can only capture effectively final
			// locals; it stays null until a message box opens.
			String[] shown = new String[1];
			Toolkit.getDefaultToolkit().addAWTEventListener(e -> {
				if (e.getID() == WindowEvent.WINDOW_OPENED && e.getSource() instanceof JDialog)
					for (Component c : ((JDialog) e.getSource()).getContentPane().getComponents())
						if (c instanceof JOptionPane) shown[0] = String.valueOf(((JOptionPane) c).getMessage());
			}, AWTEvent.WINDOW_EVENT_MASK);

			connectManually("127.0.0.1", terminal.getPort());
			// Polls for up to 20000 ms, since the connection may complete after the action
			// returns.
			assertTrue(StandInProgram.waitFor(() -> LaunchPadModel.getLaunchPadModel().isConnectedToUT(), 20000));
			connectManually("127.0.0.1", closed);
			assertTrue(StandInProgram.waitFor(() -> shown[0] != null, 20000));
			// The closed port must produce this exact message, not merely some message box.
			assertEquals("No terminal was found on the selected interface.", shown[0]);
			assertFalse(LaunchPadModel.getLaunchPadModel().isConnectedToUT());
		} finally {
			terminal.stop();
		}
	}

	/** Search on the select screen with no brand chosen leaves the main window ready to search again. */
	@Test
	public void searchWithNoBrandChosenLeavesTheWindowReady() throws Exception {
		TerminalStandIn terminal = StandInProgram.start();
		try {
			LaunchPadUI.getLaunchPadUI();
			LaunchPadModel.getLaunchPadModel().setSelectedUTBrandIndex(-1);
			SearchAgainAction.setAutoSearch(false);
			SearchAgainAction.getSearchAgainAction().setEnabled(true);
			// The action runs on the event thread, and invokeAndWait makes the assertions wait
			// until it has returned.
			SwingUtilities.invokeAndWait(() -> SearchAgainAction.getSearchAgainAction().actionPerformed(null));
			assertTrue(SearchAgainAction.getSearchAgainAction().isEnabled());
			assertEquals(Cursor.DEFAULT_CURSOR, LaunchPadUI.getLaunchPadUI().getMainFrame().getCursor().getType());
		} finally {
			terminal.stop();
		}
	}

	/** Opens Connect manually; once its screen shows, the user types the address and port and presses OK. */
	private static void connectManually(String address, int port) throws Exception {
		AWTEventListener user = e -> {
			// Reacts only to the opening of the window that holds the screen's OK button, so other
			// dialogs are ignored.
			if (e.getID() == WindowEvent.WINDOW_OPENED && SwingUtilities.isDescendingFrom(ConnectionConfigScreen.s_OKButton, (Component) e.getSource())) {
				String[] octets = address.split("\\.");
				ConnectionConfigScreen.s_PortTextField1.setText(octets[0]);
				ConnectionConfigScreen.s_PortTextField2.setText(octets[1]);
				ConnectionConfigScreen.s_PortTextField3.setText(octets[2]);
				ConnectionConfigScreen.s_PortTextField4.setText(octets[3]);
				ConnectionConfigScreen.s_PortAddTextField.setText(String.valueOf(port));
				ConnectionConfigScreen.s_OKButton.doClick();
			}
		};
		Toolkit.getDefaultToolkit().addAWTEventListener(user, AWTEvent.WINDOW_EVENT_MASK);
		SwingUtilities.invokeAndWait(() -> ConnectManuallyAction.getConnectManuallyAction().actionPerformed(null));
		// Removed once the action has returned, so a later call does not fill in the screen twice.
		Toolkit.getDefaultToolkit().removeAWTEventListener(user);
	}
}
