package com.weldazo.pep;

/**
 * Switches of the TCP accelerator code: DEBUG prints extra messages and also gates the handling of
 * the driver's spoofing results (without it the TCP Accelerator item is never enabled); TESTING
 * skips the screen texts and sends a fixed QoS configuration.
 */
public class Debug {
	public static boolean DEBUG = true;
	public static boolean TESTING = false;
}
