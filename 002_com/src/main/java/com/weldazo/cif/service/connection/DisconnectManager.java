/*
 * Keeps one process-wide list of DisconnectNotification actors and tells each of them when the
 * link drops. LanConnection registers each new instance here, and LanSocket's reader thread calls
 * notifyAllActors after a socket failure.
 */
package com.weldazo.cif.service.connection;

import com.weldazo.cif.service.DisconnectNotification;

import java.util.Vector;

public class DisconnectManager {

	private static DisconnectManager manager = new DisconnectManager();

	private Vector<DisconnectNotification> registeredActor = new Vector<DisconnectNotification>();

	private DisconnectManager() {
	}

	public static DisconnectManager getDisconnectManager() {
		return manager;
	}

	public void resetActors() {
		synchronized (registeredActor) {
			registeredActor.clear();
		}
	}

	public void notifyAllActors() {

		synchronized (registeredActor) {

			for (int i = 0; i < registeredActor.size(); i++) {
				registeredActor.get(i).notifyDisconnect();
			}
			// An actor notified here is removed, so it hears of a later disconnect only if it
			// registers again.
			resetActors();
		}
	}

	public void registerActor(DisconnectNotification actor) {
		registeredActor.add(actor);
	}

	public void unRegisterActor(DisconnectNotification actor) {
		registeredActor.remove(actor);
	}
}
