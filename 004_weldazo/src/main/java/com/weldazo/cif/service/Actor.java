package com.weldazo.cif.service;

/**
 * A party waiting for a command response (see RegisteredActor).
 */
public interface Actor {

	void notifyResponseArrived();
}
