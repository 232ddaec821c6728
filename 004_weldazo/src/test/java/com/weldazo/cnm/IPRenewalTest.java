package com.weldazo.cnm;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.weldazo.bootstrap.StandInProgram;
import com.weldazo.cif.service.connection.ConnectionHandler;
import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.cnm.service.IPRenewal;
import com.weldazo.cnm.ui.ModemMessage;
import com.weldazo.commonlib.ActionManager;
import com.weldazo.commonlib.TimeoutResourceManager;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.security.service.SecurityManager;
import com.weldazo.startup.model.LaunchPadModel;
import com.weldazo.userprofiles.bo.ConnectionInfo;
import com.weldazo.userprofiles.service.ProfileResourceManager;
import com.weldazo.ut.EthernetConnectionDetails;
import com.weldazo.ut.UTDetails;

import java.awt.Window;

import org.junit.AfterClass;
import org.junit.Test;

import standin.terminal.TerminalStandIn;

/** With the terminal's NAT off, opening a connection on LAN runs the IP renewal (wait, ping) and reconnects. */
public class IPRenewalTest {

	private static TerminalStandIn terminal;

	@AfterClass
	public static void stop() {
		for (Window w : Window.getWindows())
			w.dispose();
		terminal.stop();
	}

	@Test
	public void connectionOnLanRenewsIpAndReconnects() throws Exception {
		terminal = StandInProgram.start(false); // the renewal's own message window is looked at below
		TimeoutResourceManager.loadIPRenewalTimeoutKeys(); // as the start loads them
		SecurityManager.getSecurityManager().initSessionInfo();
		SessionInfo session = SecurityManager.getSecurityManager().getSessionInfo();
		ProfileResourceManager.getManager().loadUserProfile("Admin", true);
		session.setLastIP("127.0.0.1");
		session.setLastIPPort(String.valueOf(terminal.getPort()));
		UTDetails.getDetails().setConnectionDetail(new EthernetConnectionDetails("Ethernet", "127.0.0.1", String.valueOf(terminal.getPort())));
		assertTrue(ConnectionHandler.connectToUT("Ethernet", "127.0.0.1", String.valueOf(terminal.getPort())));
		assertTrue(ActionManager.getActionManager().performAction("attach_network"));
		assertTrue(ActionManager.getActionManager().performAction("get_gps_info"));

		// The status is read from the terminal only when updated, so it is called again after the
		// NAT command; without the second call the assertion after it would still see the earlier
		// value.
		IPRenewal.getInstance().updateIPRenewalStatus();
		assertFalse(IPRenewal.getInstance().isIPRenewalActivated()); // NAT on: the PC keeps its address
		terminal.handle("AT_IANAT=0");
		IPRenewal.getInstance().updateIPRenewalStatus();
		assertTrue(IPRenewal.getInstance().isIPRenewalActivated());

		CNMServiceManager cnm = CNMServiceManager.getCNMServiceManagerInstance();
		ConnectionInfo standard = (ConnectionInfo) ProfileResourceManager.getManager().getConnList().get(0);
		cnm.setCurrentConnectionInfo(standard);
		cnm.setCurrentQos(cnm.getQOS(standard.getConnectionQOS()));
		assertTrue(cnm.openDataConnection());
		// The two waits run in order: the progress flag must first come up within 5 s, proving the
		// renewal began, then drop within 40 s; waiting only for it to be false could pass before
		// the renewal starts.
		assertTrue(StandInProgram.waitFor(() -> IPRenewal.getInstance().getIPRenewalProgressStatus(), 5000));
		assertTrue(StandInProgram.waitFor(() -> !IPRenewal.getInstance().getIPRenewalProgressStatus(), 40000));
		// The renewal closes its message after reconnecting; a failed check would leave it open.
		assertTrue(StandInProgram.waitFor(() -> !ModemMessage.getInstance().getDialog().isDisplayable(), 10000));
		assertTrue(LaunchPadModel.getLaunchPadModel().isConnectedToUT());
		assertTrue(ActionManager.getActionManager().performAction("cnm_CGACTRead")); // the link works again
	}
}
