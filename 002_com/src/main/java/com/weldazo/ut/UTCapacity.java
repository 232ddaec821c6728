/*
 * Read-only record of a terminal's capacity limits: minimum and maximum uplink, downlink and
 * symmetric data rates, a maximum count of PDP contexts, and three feature flags. The private
 * constructor zeroes every number and clears every flag, so only code inside this class can create
 * or fill an instance.
 */
package com.weldazo.ut;

public final class UTCapacity {

	private int minDataRateUplink;
	private int minDataRateDownlink;
	private int maxDataRateUplink;
	private int maxDataRateDownlink;
	private int maxNumberOfPDPContexts;
	private int maxSymmetricRate;
	private int minSymmetricRate;
	private boolean realClock;
	private boolean clockUpdate;
	private boolean autoPointing;
	private static UTCapacity capacity;

	static {
		capacity = null;
	}

	private UTCapacity() {
		minDataRateUplink = 0;
		minDataRateDownlink = 0;
		maxDataRateUplink = 0;
		maxDataRateDownlink = 0;
		maxNumberOfPDPContexts = 0;
		maxSymmetricRate = 0;
		minSymmetricRate = 0;
		realClock = false;
		clockUpdate = false;
		autoPointing = false;
	}

	public boolean isAutoPointing() {
		return autoPointing;
	}

	public boolean isClockUpdate() {
		return clockUpdate;
	}

	public int getMaxDataRateDownlink() {
		return maxDataRateDownlink;
	}

	public int getMaxDataRateUplink() {
		return maxDataRateUplink;
	}

	public int getMaxNumberOfPDPContexts() {
		return maxNumberOfPDPContexts;
	}

	public int getMaxSymmetricRate() {
		return maxSymmetricRate;
	}

	public int getMinDataRateDownlink() {
		return minDataRateDownlink;
	}

	public int getMinDataRateUplink() {
		return minDataRateUplink;
	}

	public int getMinSymmetricRate() {
		return minSymmetricRate;
	}

	public boolean isRealClock() {
		return realClock;
	}

	/**
	 * Returns the static field as stored; unlike UTDetails.getDetails, it creates no instance on
	 * first call.
	 */
	public static UTCapacity getCapacity() {
		return capacity;
	}

}
