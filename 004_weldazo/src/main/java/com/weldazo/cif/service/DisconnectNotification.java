package com.weldazo.cif.service;

/**
 * A party told when the link to the terminal is lost (see DisconnectManager).
 */
public interface DisconnectNotification {

	void notifyDisconnect();
}
