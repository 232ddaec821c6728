package com.weldazo.ut;

public final class SerialConnectionDetails implements ConnectionDetails {

	private String connectionName = null; 
	private String dunName = null;
	private SerialConnectionDetails connectionDetails = null;
	
	private SerialConnectionDetails() {

	}
	
	/**
	 * Copy constructor: both values are copied into new String objects. A null source, or a null
	 * name or DUN name in it, throws NullPointerException. UTDetails stores such a copy in its
	 * interface list.
	 */
	public SerialConnectionDetails(SerialConnectionDetails details) {
		connectionName = new String(details.getConnectionName());
		dunName = new String(details.getDUNName());
	}
	/**
	 * Stores both values as given, without null checks.
	 */
	public SerialConnectionDetails(String connectionName, String dunName) {
		this.connectionName = connectionName;
		this.dunName = dunName; 
	}

    /**
     * Returns serial connection name
     * @return {@link String} representing serial connection name
     */
	public String getConnectionName() {
		return connectionName;
	}

	/**
	 * Returns DUN name 
	 * @return {@link String} representing DUN name
	 */

	public String getDUNName() {
		return dunName;
	}
}
