/*
 * Central store of a terminal's profile data: identification, capacity, SIM info, connection
 * details, signal and battery ranges, timing values and assorted string settings. One shared
 * instance is created lazily by getDetails, and UTProfileManager reads it after a profile has been
 * loaded. Setters attach the nested objects, and setUnsolicCmds and setQoSClasses turn
 * comma-separated text into lists.
 */
package com.weldazo.ut;

import java.util.ArrayList;
import java.util.List;

public final class UTDetails {

	private UTIdentification utIdentification;
	private UTCapacity utCapacity;
	private boolean telephonySupport;
	private boolean incallSupplimentarySupport;
	private ConnectionDetails connectionDetail;
	private List<String> unsolicCommandList;
	private SIMInfo simInfo;
	private List<String> qosClasses;
	private int minSignalStrength;
	private int maxSignalStrength;
	private int minBatteryStrength;
	private int maxBatteryStrength;
	private List<String> supportedMenuItems;
	private String smsMode;
	private long timeout;
	private long waitInterval;
	private String cnmi;
	private long baudRate;
	private int wakeupAttempts;
	private boolean TCPPEPSupport;
	private String SMSService;
	private String securityCode;
	private String brandName;
	private String NATMode;
	/**
	 * Shared instance handed out by getDetails; it stays null until the first call.
	 */
	private static UTDetails details;

	static {
		details = null;
	}

	/**
	 * Every reference field starts as null except supportedMenuItems, which gets an empty list so
	 * that addSupportedMenuItem and clearSupportedMenuItems work before anything else is set.
	 */
	private UTDetails() {
		utIdentification = null;
		utCapacity = null;
		telephonySupport = false;
		incallSupplimentarySupport = false;
		connectionDetail = null;
		unsolicCommandList = null;
		simInfo = null;
		qosClasses = null;
		minSignalStrength = 0;
		maxSignalStrength = 0;
		minBatteryStrength = 0;
		maxBatteryStrength = 0;
		supportedMenuItems = new ArrayList<String>();
		smsMode = null;
		timeout = 0L;
		waitInterval = 0L;
		cnmi = null;
		baudRate = 0L;
		wakeupAttempts = 0;
		TCPPEPSupport = false;
		SMSService = null;
		securityCode = null;
		brandName = null;
		NATMode = null;
	}

    /**
     * Getter for UTDetails instance.
     * 
     * @return  UTDetails instance.
     */
    public static UTDetails getDetails() {
        // Creates the instance on the first call; every later call returns that same object, so
        // all callers share its state.
        if (details == null) {
            details = new UTDetails();
        }
        return details;
    }

    public long getBaudRate() {
        return baudRate;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getCnmi() {
        return cnmi;
    }
    
    public boolean isIncallSupplimentarySupport() {
        return incallSupplimentarySupport;
    }

    public int getMaxBatteryStrength() {
        return maxBatteryStrength;
    }

    public int getMaxSignalStrength() {
        return maxSignalStrength;
    }

    public int getMinBatteryStrength() {
        return minBatteryStrength;
    }

    public int getMinSignalStrength() {
        return minSignalStrength;
    }

    /**
     * Returns the NAT mode string, which may be null.
     */
    public String getNATMode() {
        return NATMode;
    }

    public List<String> getQosClasses() {
        return qosClasses;
    }

    public SIMInfo getSimInfo() {
        return simInfo;
    }

    public  String getSmsMode() {
        return smsMode;
    }

    public String getSMSService() {
        return SMSService;
    }

    public List<String> getSupportedMenuItems() {
        // Returns the live list itself, so changes a caller makes to it also change the stored
        // menu items.
        return supportedMenuItems;
    }

    public boolean isTCPPEPSupport() {
        return TCPPEPSupport;
    }

    public boolean isTelephonySupport() {
        return telephonySupport;
    }

    public long getTimeout() {
        return timeout;
    }

    public List<String> getUnsolicCommandList() {
        return unsolicCommandList;
    }

    public UTCapacity getUtCapacity() {
        return utCapacity;
    }

    public UTIdentification getUtIdentification() {
        return utIdentification;
    }

    public long getWaitInterval() {
        return waitInterval;
    }

    public int getWakeupAttempts() {
        return wakeupAttempts;
    }

    public ConnectionDetails getConnectionDetail() {
        return connectionDetail;
    }

	public String getSecurityCode() {
		return securityCode;
	}
	
	public void setUtIdentification(UTIdentification utIdentification) {
		this.utIdentification = utIdentification;
	}
	
	public void setSimInfo(SIMInfo simInfo) {
		this.simInfo = simInfo;
	}

	public void setUtCapacity(UTCapacity utCapacity) {
		this.utCapacity = utCapacity;
	}

	public void setUnsolicCmds(String unsolicCmds) {
		
		// Splits at each comma with no trimming. Per String.split, "A,B" gives [A, B], "A,,B"
		// keeps an empty middle item, trailing empty items as in "A,B," are dropped, and "" gives
		// one empty item; a null argument throws NullPointerException.
		String 		splittedStr[] = unsolicCmds.split(",");
		
		int size = splittedStr.length;
		// Replaces any earlier list rather than appending to it.
		unsolicCommandList = new ArrayList<String>(size);
		
		for(int i=0; i< size; i++) {
			unsolicCommandList.add(splittedStr[i]);
		}
	}

	public void setQoSClasses(String qosClasses) {
		
		// Same splitting as setUnsolicCmds, so spaces stay: "A, B" gives "A" and " B".
		String 		splittedStr[] = qosClasses.split(",");
		
		int size = splittedStr.length;
		this.qosClasses = new ArrayList<String>(size);
		
		for(int i=0; i< size; i++) {
			this.qosClasses.add(splittedStr[i]);
		}
	}

	public void addSupportedMenuItem(String menuItemId) {
		this.supportedMenuItems.add(menuItemId);
	}
	
	public void clearSupportedMenuItems() {
		this.supportedMenuItems.clear();
	}

	/**
	 * Accepts only the Ethernet type, although the field and its getter use the ConnectionDetails
	 * interface.
	 */
	public void setConnectionDetail(EthernetConnectionDetails connectionDetail) {
		this.connectionDetail = connectionDetail;
	}
}
