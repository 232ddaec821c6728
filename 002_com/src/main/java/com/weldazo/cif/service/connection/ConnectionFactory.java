/*
 * Opens the single static UT connection for a given IP address and port, replacing any open one,
 * logging the attempt, and running the LAN initialize and handshake steps in order. The static
 * field is shared by getConnection and the static closeConnection, so only one connection is held
 * at a time.
 */
package com.weldazo.cif.service.connection;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.log.service.LogController;

import java.io.IOException;

public class ConnectionFactory {

	public LogController m_LogController;

	private static UTConnection connection = null;

	public UTConnection getConnection(String ipAddress, String portNumber)
			throws ConnectionException {

		// An already closed connection is left as is here; only an open one is closed before being
		// replaced.
		if (connection != null) {
			if (connection.isClosed() == false) {
				connection.closeConnection();
				connection = null;
			}
		}

		// get the logger
		m_LogController = getLogger();

		// log temp connection entry
		if (m_LogController != null)
			m_LogController.addLogMsg("event", "info",
				"Attempting to connect at IP: " + ipAddress + " and port: "
						+ portNumber);

		boolean handshake = false;
		connection = LanConnection.createLanConnection();
		// initialize opens the socket that doHandShake needs, so the handshake runs only when
		// initialize returned true.
		handshake = connection.initialize(ipAddress, portNumber);

		System.out
				.println("ConnectionFactory.getConnection() handshake = "
						+ handshake);

		if (handshake) {
			handshake = connection.doHandShake();
		} else {
			connection.closeConnection();
			connection = null;
		}

		// A failed initialize returns null; a failed handshake still returns the object, but
		// doHandShake has closed it, so isClosed reports true.
		return connection;
	}

	private LogController getLogger() {
		LogController logController = null;
		try {
			logController = LogController.getLogController();
		} catch (IOException ioe) {
		}
		return logController;
	}

	/**
	 * The field is set to null in finally, so it is cleared even when closing throws.
	 */
	public static void closeConnection() {
		try {
			if (connection != null) {
				connection.closeConnection();
			}
		} catch (ConnectionException me) {
			me.printStackTrace();
		} finally {
			connection = null;
		}
	}
}
