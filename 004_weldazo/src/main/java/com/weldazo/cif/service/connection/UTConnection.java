/*
 * Defines what the connection classes rely on: open a link to an address and port, handshake, send
 * data, close, and report whether it is closed.
 */
package com.weldazo.cif.service.connection;

import com.weldazo.cif.exception.ConnectionException;

public interface UTConnection {

	boolean initialize(String ipAddress, String port)
			throws ConnectionException;

	boolean sendData(String data) throws ConnectionException;

	void closeConnection() throws ConnectionException;

	boolean doHandShake() throws InterruptedException;

	boolean isClosed();

}
