package com.weldazo.ut;

public final class EthernetConnectionDetails implements ConnectionDetails {

	private String connectionName = null; 
	private String ipAddress = null;
	private String portNumber = null;
	private EthernetConnectionDetails connectionDetails = null;
	
	/**
	 * Leaves every field null; this class has no setters, so such an instance keeps null values.
	 */
	private EthernetConnectionDetails() {

	}
	
	/**
	 * Values are stored as given, with no null or format checks; the port stays a String, so
	 * parsing and range checks fall to the caller.
	 */
	public EthernetConnectionDetails(String connectionName, String ipAddress, String portNumber) {
		this.connectionName = connectionName;
		this.ipAddress = ipAddress;
		this.portNumber = portNumber;
	}
    
    /**
     * Returns Ethernet connection name
     * @return {@link String} representing ethernet connection name
     */
	public String getConnectionName() {
		return connectionName;
	}

    /**
     * Returns IP Address supported by UT
     * @return {@link String}
     */
	public String getIpAddress() {
		return ipAddress;
	}

	/**
	 * Returns port number of UT for this connection 
	 * @return {@link String} representing port number
	 */	
	public String getPortNumber() {
		return portNumber;
	}
}
