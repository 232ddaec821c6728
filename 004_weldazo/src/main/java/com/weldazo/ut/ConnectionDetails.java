package com.weldazo.ut;

/**
 * Common view of an Ethernet or serial connection; UTDetails.isSerial tests this name for "Serial"
 * or "USB".
 */
public interface ConnectionDetails {
	
	/**
	 * Returns connection name 
	 * @return {@link String} representing connection name
	 */
	public String getConnectionName();
}
