package com.weldazo.startup;

import static org.junit.Assert.assertTrue;

import com.weldazo.bootstrap.StandInProgram;
import com.weldazo.cif.service.connection.ConnectionFactory;
import com.weldazo.cif.service.connection.ConnectionHandler;
import com.weldazo.startup.model.LaunchPadModel;
import com.weldazo.ut.EthernetConnectionDetails;
import com.weldazo.ut.UTDetails;

import java.net.ServerSocket;

import org.junit.Test;

import standin.terminal.TerminalStandIn;

/**
 * The search over the UT profile's links. A class of its own: the disconnect that closing its
 * link sets off is handled on another thread, and would overlap a later search in the same JVM.
 */
public class ConnectionSearchTest {

	/** The search over a profile that lists two LAN links keeps the first one that connects. */
	@Test
	public void searchKeepsTheFirstLinkThatConnects() throws Exception {
		TerminalStandIn terminal = StandInProgram.start();
		int closed;
		try (ServerSocket s = new ServerSocket(0)) {
			closed = s.getLocalPort();
		}
		try {
			UTDetails.getDetails().clearInterfaceList();
			UTDetails.getDetails().setEthernetConnectionDetails(new EthernetConnectionDetails("Ethernet", "127.0.0.1", String.valueOf(terminal.getPort())));
			UTDetails.getDetails().setEthernetConnectionDetails(new EthernetConnectionDetails("Ethernet", "127.0.0.1", String.valueOf(closed)));
			assertTrue(ConnectionHandler.searchUT("BGAN", "Ethernet"));
			assertTrue(LaunchPadModel.getLaunchPadModel().isConnectedToUT());
		} finally {
			ConnectionFactory.closeConnection();
			terminal.stop();
		}
	}
}
