package com.weldazo.pep;

/**
 * Switches of the TCP accelerator code: DEBUG prints extra messages; TESTING skips the screen texts and
 * sends a fixed QoS configuration.
 */
public class Debug {
	public static boolean DEBUG = false;
	public static boolean TESTING = false;
}
