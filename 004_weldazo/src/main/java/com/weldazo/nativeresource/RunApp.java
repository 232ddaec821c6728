package com.weldazo.nativeresource;

/**
 * Starts a desktop application.
 */
public interface RunApp {

	void runApplication(String command);
}
