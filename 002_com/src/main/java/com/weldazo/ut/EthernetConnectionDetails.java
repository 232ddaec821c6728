/*
 * Read-only holder of a connection name, IP address and port, all kept as strings. The private
 * constructor sets each to null, and getConnectionDetails exposes one shared static instance.
 */
package com.weldazo.ut;

public final class EthernetConnectionDetails implements ConnectionDetails {

	private String connectionName;
	private String ipAddress;
	private String portNumber;
	private static EthernetConnectionDetails connectionDetails;

	static {
		connectionDetails = null;
	}

	private EthernetConnectionDetails() {
		connectionName = null;
		ipAddress = null;
		portNumber = null;
	}

	public String getConnectionName() {
		return connectionName;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public String getPortNumber() {
		return portNumber;
	}

	public static EthernetConnectionDetails getConnectionDetails() {
		return connectionDetails;
	}
}
