/*
 * Wraps the shared LanSocket as a UTConnection and tracks whether the UT link is usable through
 * the connectionLost flag. createLanConnection hands out one static instance while it is live and
 * a new registered one otherwise; callers then run initialize to open the socket and doHandShake
 * to confirm the UT answers. sendData passes data on only after a successful handshake, and a
 * disconnect notice or closeConnection marks the link lost again.
 */
package com.weldazo.cif.service.connection;

import com.weldazo.cif.service.CommandRegistry;
import com.weldazo.cif.service.DisconnectNotification;
import com.weldazo.cif.service.ResponseHolder;
import com.weldazo.log.service.LogController;

import java.io.IOException;

public class LanConnection implements UTConnection, DisconnectNotification {

	private LanSocket lanSocket = null;
	/**
	 * Starts true, so sendData refuses data and isClosed reports closed until a handshake
	 * succeeds.
	 */
	private volatile boolean connectionLost = true;
	private static LanConnection connection = null;
	private LogController m_LogController = null;

	public static LanConnection createLanConnection() {

		// A live instance is reused; a lost or closed one is replaced by a fresh instance
		// registered with DisconnectManager, since notifyAllActors drops registrations after
		// notifying.
		if (connection != null) {
			if (connection.connectionLost == false) {
				return connection;
			} else {
				connection = new LanConnection();
				DisconnectManager.getDisconnectManager()
						.registerActor(connection);
				return connection;
			}
		} else {
			connection = new LanConnection();
			DisconnectManager.getDisconnectManager().registerActor(connection);
			return connection;
		}
	}

	private LanConnection() {
	}

	public boolean initialize(String ipAddress, String port) {

		// The socket is created once per instance; closeConnection sets it back to null.
		if (lanSocket == null) {
			lanSocket = LanSocket.createNewLanSocket();
		}

		boolean handshake = lanSocket.initialize(ipAddress, port);
		if (!handshake) {
			return false;
		}

		// get the logger
		m_LogController = getLogger();
		return true;
	}

	/**
	 * Needs a successful initialize first, since it uses lanSocket and the logger set there.
	 */
	public boolean doHandShake() {
		try {
			Thread.sleep(200);
		} catch (InterruptedException ie) {
			ie.printStackTrace();
		}

		CommandRegistry commandRegistry = CommandRegistry.getCommandRegistry();
		commandRegistry.register("AT");
		lanSocket.sendData("AT");
		try {
			// Waits 500 ms, then reads whatever reply ResponseHolder holds once; a reply arriving
			// later is not seen by this check.
			Thread.sleep(500);

		} catch (InterruptedException ie) {
		}

		String data = ResponseHolder.getResponseHolder().getResponse();
		System.err.println("Response ----------->" + data);

		// Any response containing OK counts as success; anything else closes the connection and
		// returns false.
		if (data.indexOf("OK") != -1) {
			m_LogController.addLogMsg("event", "info",
					"The handshake is complete");
			// Success
			connectionLost = false;
			return true;
		} else {
			closeConnection();
			return false;

		}
	}

	public boolean sendData(String data) {
		if (connectionLost == true) {
			return false;
		}
		lanSocket.sendData(data);
		return true;
	}

	public void closeConnection() {
		try {
			if (lanSocket != null) {
				lanSocket.close();
			}
		} finally {
			lanSocket = null;
			// Clearing the static field makes the next createLanConnection build a new instance.
			connection = null;
			connectionLost = true;
		}
	}

	public boolean isConnected() {
		return !connectionLost;
	}

	public void notifyDisconnect() {
		connectionLost = true;
	}

	private LogController getLogger() {
		LogController logController = null;
		try {
			logController = LogController.getLogController();
		} catch (IOException ioe) {
			System.out.println(ioe.getMessage());
		}
		return logController;
	}

	public boolean isClosed() {
		return this.connectionLost;
	}

}
