/*
 * Keeps one shared list of actors waiting for a response: registerActor appends an actor, and
 * notifyResponseArrived calls each registered actor once and then empties the list.
 */
package com.weldazo.cif.service;

import java.util.Vector;

public class RegisteredActor {

	private Vector<Actor> actorList = new Vector<Actor>();

	/** singleton object getter */
	public static RegisteredActor getRegisteredActor() {
		return actor;
	}

	public void registerActor(Actor registeredActor) {
		this.actorList.add(registeredActor);
	}

	private static RegisteredActor actor = new RegisteredActor();

	/** Private Constructor */
	private RegisteredActor() {
	}

	public void notifyResponseArrived() {
		synchronized (this.actorList) {
			for (int i = 0; i < this.actorList.size(); i++) {
				Actor previousTransactor = this.actorList.get(i);
				previousTransactor.notifyResponseArrived();
			}
			
			// Because the list is cleared, an actor must register again before each request if it
			// wants the next notification.
			this.actorList.clear();
		}
	}

}
