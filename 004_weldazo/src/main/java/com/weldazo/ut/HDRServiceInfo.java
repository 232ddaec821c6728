package com.weldazo.ut;

/**
 * Holds HDR information for all the HDR variants.
 */
public class HDRServiceInfo {
	private String name = null;
	private String bitRate = null;
	private boolean support = false; 
	
	private HDRServiceInfo() {
	}
	
	/**
	 * @return the name
	 */
	public String getName() {
		// Used as the key when HDRInfo stores this variant, so two variants with equal names
		// cannot both be kept.
		return name;
	}
	
	/**
	 * @return the bitRate
	 */
	public String getBitRate() {
		return bitRate;
	}

	/**
	 * @return the support
	 */
	public boolean isSupport() {
		return support;
	}
}
