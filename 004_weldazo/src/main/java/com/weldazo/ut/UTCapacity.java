package com.weldazo.ut;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds all UT Capacity related information 
 */
public final class UTCapacity {

    /**
     * Rates and counts default to 0; no unit is given in this class.
     */
    private int minDataRateUplink = 0;
    private int minDataRateDownlink = 0;
    private int maxDataRateUplink = 0;
    private int maxDataRateDownlink = 0;
    private int maxNumberOfPDPContexts = 0;
    private int maxSymmetricRate = 0;
    private int minSymmetricRate = 0;
    private boolean realClock = false;
    private boolean clockUpdate = false;
    private boolean autoPointing = false;
	/**
	 * Insertion-ordered map used as an ordered set: each key maps to itself.
	 */
	private Map<String, String> m_hmpSupportedDataIcons = new LinkedHashMap<String, String>();
    private static UTCapacity capacity = null;

	private UTCapacity() {
	}

    /**
     * Indicates whether autopointing is supported by the UT 
     * @return boolean
     */
	public boolean isAutoPointing() {
		return autoPointing;
	}

    /**
     * Indicates the clock update support 
     * @return boolean
     */
	public boolean isClockUpdate() {
		return clockUpdate;
	}

    /**
     * Returns maximum downlink data rate supported by UT
     * @return {@link int}
     */
	public int getMaxDataRateDownlink() {
		return maxDataRateDownlink;
	}

    /**
     * Returns maximum uplink data supported by UT
     * @return {@link int}
     */
	public int getMaxDataRateUplink() {
		return maxDataRateUplink;
	}

    /**
     * Returns maximum number of PDP context supported / provisioned
     * @return {@link int}
     */
	public int getMaxNumberOfPDPContexts() {
		return maxNumberOfPDPContexts;
	}

    /**
     * Returns maximum symmetric rate
     * @return {@link int}
     */
	public int getMaxSymmetricRate() {
		return maxSymmetricRate;
	}

    /**
     * Returns minimum downlink data rate
     * @return {@link int}
     */
	public int getMinDataRateDownlink() {
		return minDataRateDownlink;
	}

    /**
     * Returns minimum uplink data rate
     * @return {@link int}
     */
	public int getMinDataRateUplink() {
		return minDataRateUplink;
	}

    /**
     * Returns minimum symmetric rate
     * @return {@link int}
     */
	public int getMinSymmetricRate() {
		return minSymmetricRate;
	}

    /**
     * Indicates whether UT is having real clock
     * @return boolean
     */
	public boolean isRealClock() {
		return realClock;
	}
	
	public void clearSupportedDataIconsMap(){
		m_hmpSupportedDataIcons.clear();
	}
	
	public void addSupportedDataIcon(String strUiType) {
		// Re-adding an existing type changes nothing and keeps its first position in iteration
		// order. A null type is stored as a null key.
		m_hmpSupportedDataIcons.put(strUiType, strUiType);
		
	}
	
	public Map<String, String> getSupportedDataIconsMap() {
		// Returns the live map, not a copy; caller changes and clearSupportedDataIconsMap are seen
		// by every holder.
		return m_hmpSupportedDataIcons;
	}
	
	
	public static UTCapacity getCapacity() {
        // Null unless assigned; this class never sets it. UTDetails holds its own capacity through
        // setUtCapacity.
        return capacity;
    }

}
