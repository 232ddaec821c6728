/*
 * Read-only identity record for a terminal: manufacturer, model, version, description, IMSI,
 * serial number and software version, all strings. The private constructor sets each to null, and
 * getIdentification returns the shared static instance as stored, without creating one.
 */
package com.weldazo.ut;

public class UTIdentification {

	private String manufactureName;
	private String model;
	private String version;
	private String description;
	private String imsiNumber;
	private String serialNumber;
	private String softwareVersion;
	private static UTIdentification identification;

	static {
		identification = null;
	}

	private UTIdentification() {
		manufactureName = null;
		version = null;
		description = null;
		model = null;
		serialNumber = null;
		imsiNumber = null;
		softwareVersion = null;
	}

	public String getDescription() {
		return description;
	}

	public String getImsiNumber() {
		return imsiNumber;
	}

	public String getManufactureName() {
		return manufactureName;
	}

	public String getModel() {
		return model;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public String getSoftwareVersion() {
		return softwareVersion;
	}

	public String getVersion() {
		return version;
	}

	public static UTIdentification getIdentification() {
		return identification;
	}
}
