package com.weldazo.commonlib;

/**
 * Handles one unsolicited event; it gets the trimmed reply line.
 */
public interface EventHandler {

	void processEvent(Object event);
}
