package com.weldazo.cif.service.connection;

/**
 * While s_pauseState is true, WINSerialReader reads nothing from the port.
 */
public class SerialReaderMode {

	public static boolean s_pauseState = false;
}
