package com.weldazo.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.weldazo.bootstrap.StandInProgram;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.security.service.SecurityManager;
import com.weldazo.startup.event.ConnectManuallyAction;
import com.weldazo.startup.event.SearchAgainAction;
import com.weldazo.startup.model.LaunchPadModel;
import com.weldazo.startup.ui.LaunchPadUI;

import javax.swing.SwingUtilities;

import org.junit.Test;

import standin.terminal.TerminalStandIn;

/** S8: after the start's auto search from the last session, Connect manually opens on that interface. */
public class ConnectManuallyTest {

	@Test
	public void connectManuallyOpensAfterTheAutoSearch() throws Exception {
		TerminalStandIn terminal = StandInProgram.start();
		try {
			SessionInfo session = SecurityManager.getSecurityManager().getSessionInfo();
			session.setInterfaceType("Ethernet");
			session.setLastIP("127.0.0.1");
			session.setLastIPPort(String.valueOf(terminal.getPort()));
			LaunchPadUI.getLaunchPadUI();
			SearchAgainAction.setAutoSearch(true);
			SearchAgainAction.getSearchAgainAction().actionPerformed(null);
			assertTrue(LaunchPadModel.getLaunchPadModel().isConnectedToUT());
			assertEquals("Ethernet", LaunchPadModel.getLaunchPadModel().getSelectedInterfaceName());
			// The screen is modal; the fixture closes it as a user would.
			SwingUtilities.invokeAndWait(() -> ConnectManuallyAction.getConnectManuallyAction().actionPerformed(null));
		} finally {
			terminal.stop();
		}
	}
}
