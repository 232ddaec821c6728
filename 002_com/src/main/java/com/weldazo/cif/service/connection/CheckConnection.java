/*
 * Reports whether the shared LAN connection answers the handshake, returning doHandShake's result
 * on the instance createLanConnection supplies.
 */
package com.weldazo.cif.service.connection;

public class CheckConnection {

	public static boolean connectionStatus() {

		boolean status = false;
		LanConnection lan = LanConnection.createLanConnection();
		
		status = lan.doHandShake();

		System.out
				.println("CheckConnection.connectionStatus() Checking the status of UT Alex ^%^%^%^%^%^%");
		return status;
	}
}
