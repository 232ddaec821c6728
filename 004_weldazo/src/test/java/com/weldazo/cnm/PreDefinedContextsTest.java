package com.weldazo.cnm;

import static org.junit.Assert.assertTrue;

import com.weldazo.bootstrap.StandInProgram;
import com.weldazo.cnm.ui.ConnectionButton;
import com.weldazo.cnm.ui.PreDefinedContextsScreen;
import com.weldazo.cnm.ui.PreDefinedContextsScreenController;
import com.weldazo.security.service.SecurityManager;
import com.weldazo.userprofiles.service.ProfileResourceManager;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.Test;

import standin.terminal.TerminalStandIn;

/** OK on a predefined context requests its QoS: a streaming one with its own rates, a standard one with the standard profile's. */
public class PreDefinedContextsTest {

	private static TerminalStandIn terminal;

	@AfterClass
	public static void stop() {
		for (Window w : Window.getWindows())
			w.dispose();
		terminal.stop();
	}

	private static AbstractButton button(Container c, String command) {
		for (Component k : c.getComponents()) {
			if (k instanceof AbstractButton && command.equals(((AbstractButton) k).getActionCommand())) return (AbstractButton) k;
			if (k instanceof Container && button((Container) k, command) != null) return button((Container) k, command);
		}
		return null;
	}

	/** Opens the screen as the menu does, selects context 11's icon, presses OK and waits for the screen to close. */
	private static boolean okOnContext11() throws Exception {
		PreDefinedContextsScreen.m_buttonMap = null;
		new Thread(() -> new PreDefinedContextsScreenController().actionPerformed(null)).start();
		assertTrue(StandInProgram.waitFor(() -> PreDefinedContextsScreen.m_buttonMap != null && PreDefinedContextsScreen.m_buttonMap.get(11) != null
				&& ((ConnectionButton) PreDefinedContextsScreen.m_buttonMap.get(11)).isShowing(), 20000));
		ConnectionButton icon = (ConnectionButton) PreDefinedContextsScreen.m_buttonMap.get(11);
		SwingUtilities.invokeLater(() -> {
			icon.doClick();
			button(SwingUtilities.getWindowAncestor(icon), "ok").doClick();
		});
		return StandInProgram.waitFor(() -> !icon.isShowing(), 10000);
	}

	@Test
	public void okRequestsTheContextsQoS() throws Exception {
		terminal = StandInProgram.connect(false);
		ProfileResourceManager.getManager().loadUserProfile("Admin", true);

		// Streaming (class 1), rates unequal so each must stay in its place: the request keeps them and takes the streaming profile's other values.
		// On the APN the program knows (the session's default), so OK asks nothing about the APN.
		terminal.handle("AT+CGDCONT=11,\"IP\",\"" + SecurityManager.getSecurityManager().getSessionInfo().getM_defaultAPN().getApnName() + "\"");
		terminal.handle("AT+CGEQREQ=11,1,64,128,32,64");
		assertTrue(okOnContext11());
		assertTrue(terminal.handle("AT+CGEQREQ?"), terminal.handle("AT+CGEQREQ?").contains("+CGEQREQ: 11,1,64,128,32,64,0,1500,\"1E3\""));

		// Standard (class 3): the standard profile's rates.
		terminal.handle("AT+CGEQREQ=11,3,1,1,1,1");
		assertTrue(okOnContext11());
		assertTrue(terminal.handle("AT+CGEQREQ?"), terminal.handle("AT+CGEQREQ?").contains("+CGEQREQ: 11,3,0,0,0,0,"));
	}
}
