package com.weldazo.startup.model;

import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.gps.service.GPSManager;
import com.weldazo.gps.ui.PointingMainUI;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.startup.ui.ControlHandlers;
import com.weldazo.ut.UTDetails;

/**
 * This is model class for launchpad frame.
 */
public class LaunchPadModel {
    /**
     * Created once when the class loads. The constructor is private, so every caller shares this
     * one instance and its fields.
     */
    private static LaunchPadModel launchPadModel = new LaunchPadModel();

    /**
     * Returns the singleton LaunchPadModel instance.
     * 
     * @return singleton LaunchPadModel instance.
     */
    public static LaunchPadModel getLaunchPadModel() {
        return launchPadModel;
    }

    /**
     * Stays null until setGpsInfoString is called.
     */
    private String gpsInfoString = null;

    private boolean isConnectedToUT = false;

    private int m_nBatteryStrength;

    private int m_nSelectedInterfaceIndex;

    private int m_nSelectedUTBrandIndex;

    private String m_strSelectedInterfaceName = null;

    private String m_strUTBrandName = null;

    private double signalStrength = 0;

    private String utManufactureName = null;

    private String utModelName = null;

    private String utRevisionNumber = null;

    private String utSerialNumber = null;

    /**
     * Defaults to false until setUTRestarted is called.
     */
    private boolean m_bUTRestarted;
    
    /**
     * A boxed Integer that stays null until setBatteryStatus is called.
     */
    private Integer m_nBatteryStatus;
    
    private String utSoftwareNumber;
    /**
     * Private constructor.
     */
    private LaunchPadModel() {
    }

    /**
     * To get battery strength
     * 
     * @return battery strength
     */
    public int getBatteryStrength() {
        return m_nBatteryStrength;
    }

    /**
     * Returns the Brand Name
     * @return String brand name
     */
    public String getBrandName() {
        // Read from UTDetails on every call, not from m_strUTBrandName. The name stored by
        // setSelectedUTBrandName can therefore differ from what this returns.
        UTDetails details = UTDetails.getDetails();
        return details.getBrandName();
    }

    /**
     * To get the profile name of current Brand
     * 
     * @return profile name specific to brand
     */
    public String getCurrentProfileName() {
        String profileName = null;
        UTDetails details = UTDetails.getDetails();
        profileName = details.getBrandName();
        // A null or empty brand name falls back to "Neutral", so this method never returns null.
        if (profileName == null || profileName.equals("")) {
            profileName = "Neutral";
        }
        return profileName;

    }

    /**
     * Retrieves the GPS information.
     * 
     * @return gps information.
     */
    public String getGpsInfoString() {
        return this.gpsInfoString;
    }

    /**
     * To get interface type
     * 
     * @return interface type
     */
    public String getInterfaceType() {
        // Always "Ethernet", whatever the selected interface index or name is.
        return "Ethernet";
    }

    /**
     * To get last used IPNumber
     * 
     * @return ipNumber
     */
    public String getLastIP() {
        // Session info is fetched on every call, so this returns whatever the security manager's
        // session holds at that moment.
        SessionInfo sessionInfo = com.weldazo.security.service.SecurityManager.getSecurityManager()
                .getSessionInfo();
        return sessionInfo.getLastIP();
    }

    /**
     * To get last used port number.
     * 
     * @return port number
     */
    public String getLastPortNumber() {
        SessionInfo sessionInfo = com.weldazo.security.service.SecurityManager.getSecurityManager()
                .getSessionInfo();
        return sessionInfo.getLastIPPort();
    }

    /**
     * Retrieves the selected interface index.
     * 
     * @return selected interface index.
     */
    public int getSelectedInterfaceIndex() {
        return this.m_nSelectedInterfaceIndex;
    }

    /**
     * To retrieve the interface name
     * 
     * @return interface name
     */
    public String getSelectedInterfaceName() {
        return this.m_strSelectedInterfaceName;
    }

    /**
     * Retrieves the selected UT brand index.
     * 
     * @return Selected UT brand index.
     */
    public int getSelectedUTBrandIndex() {
        return this.m_nSelectedUTBrandIndex;
    }

    /**
     * To retrieve the UT brand name
     * 
     * @return UT brand name.
     */
    public String getSelectedUTBrandName() {
        return this.m_strUTBrandName;
    }

    /**
     * To retrieve signal strength
     * 
     * @return signal strength in percentage
     */
    public String getSignalStrength() {
        // String.valueOf on a double always keeps a fraction, so 75 is returned as "75.0".
        return String.valueOf(this.signalStrength);
    }

    /**
     * To retrieve number of Unread Message count
     * 
     * @return unread message count, always 0
     */
    public int getUnreadMessageCount() {
        // Always returns 0.
        int unreadMessageCount = 0;
        return unreadMessageCount;
    }

    /**
     * Retrieves the UT manufacture name.
     * 
     * @return UT manufacture name
     */
    public String getUtManufactureName() {
        return this.utManufactureName;
    }

    /**
     * Retrieves the UT model name.
     * 
     * @return UT model name
     */
    public String getUtModelName() {
        return this.utModelName;
    }

    /**
     * Retrieves the UT revision number
     * 
     * @return UT revision number
     */
    public String getUtRevisionNumber() {
        return this.utRevisionNumber;
    }

    /**
     * Retrieves the serial number of UT
     * 
     * @return UT serial number
     */
    public String getUtSerialNumber() {
        return this.utSerialNumber;
    }

    /**
     * Retrieves is connected to UT.
     * 
     * @return is connected to UT
     */
    public boolean isConnectedToUT() {
        return this.isConnectedToUT;
    }

    /**
     * To know whether data connection is established or not.
     * 
     * @return true if data connection is opened else returns false.
     */
    public boolean isConnectionAvailable() {
        System.out.println("LaunchPadModel.isConnectionAvailable() jeeeeeeeeeeeeeeeeeeeeeeeeee"+
				CNMServiceManager.getCNMServiceManagerInstance()
						.isDataConnectionOpened());
		// Reflects the CNM data connection state at the time of the call; nothing is cached here.
		return CNMServiceManager.getCNMServiceManagerInstance()
				.isDataConnectionOpened();
    }

    /**
     * Returns true if opened UI requires additional details in middle panel.
     * 
     * @return true if opened UI requires additional details in middle panel.
     */
    public boolean isMiddlePanelRequired() {
        System.out.println("LaunchPadModel.isMiddlePanelRequired() "+ControlHandlers.getControlHandlers()
				.getActiveComponentUIHandler().getClass());
		// Delegates to whichever component UI handler is active now, so the answer changes as the
		// active component changes.
		return ControlHandlers.getControlHandlers()
				.getActiveComponentUIHandler().isMiddlePanelRequired();
    }

    /**
     * To set battery strength
     * 
     * @param batteryStrength
     *            value in double
     */
    public void setBatteryStrength(Double batteryStrength) {
        // intValue truncates toward zero, so 87.9 is stored as 87 and -0.5 as 0. A null argument
        // throws NullPointerException.
        this.m_nBatteryStrength = batteryStrength.intValue();
    }

    /**
     * Sets is connected to UT
     * 
     * @param isConnectedToUT
     *            status
     */
    public void setConnectedToUT(boolean isConnectedToUT) {
        this.isConnectedToUT = isConnectedToUT;
        // Pushes the same flag to PointingMainUI so the pointing UI and this model agree on the
        // connection state.
        PointingMainUI.setUTConnected(isConnectedToUT);
    }

    /**
     * Sets the GPS information.
     * 
     * @param gpsInfoString
     *            this gpsInfoString to set.
     */
    public void setGpsInfoString(String gpsInfoString) {
        this.gpsInfoString = gpsInfoString;
    }

    /**
     * Sets the selected interface index.
     * 
     * @param interfaceIndex
     *            Selected interface index
     */
    public void setSelectedInterfaceIndex(int interfaceIndex) {
        this.m_nSelectedInterfaceIndex = interfaceIndex;
    }

    /**
     * To set the interface name
     * 
     * @param interfaceName
     *            interface name
     */
    public void setSelectedInterfaceName(String interfaceName) {
        this.m_strSelectedInterfaceName = interfaceName;
    }

    /**
     * To Select the UT Brand Index
     * 
     * @param brandIndex
     *            UT Brand index.
     */
    public void setSelectedUTBrandIndex(int brandIndex) {
        this.m_nSelectedUTBrandIndex = brandIndex;
    }

    /**
     * To Select the UT Brand Name
     * 
     * @param brandName
     *            UT Brand name.
     */
    public void setSelectedUTBrandName(String brandName) {
        this.m_strUTBrandName = brandName;
    }

    /**
     * To set the signal strength percentage.
     * 
     * @param signalStrengthValue
     *            strength in percentage
     */
    public void setSignalStrength(double signalStrengthValue) {
        this.signalStrength = signalStrengthValue;
    }

    /**
     * Sets the UT manufacture name.
     * 
     * @param utManufactureName
     *            manufacture name.
     */
    public void setUtManufactureName(String utManufactureName) {
        this.utManufactureName = utManufactureName;
    }

    /**
     * Sets the UT Model Name.
     * 
     * @param utModelName
     *            UT Model name.
     */
    public void setUtModelName(String utModelName) {
        this.utModelName = utModelName;
    }

    /**
     * To set UT revision number
     * 
     * @param utRevisionNumber
     *            UT revision number
     */
    public void setUtRevisionNumber(String utRevisionNumber) {
        this.utRevisionNumber = utRevisionNumber;
    }

    /**
     * Sets the UT serial number.
     * 
     * @param utSerialNumber
     *            serial number.
     */
    public void setUtSerialNumber(String utSerialNumber) {
        this.utSerialNumber = utSerialNumber;
    }
    
    public String getLatLongInfoString() {
        // Read live from GPSManager. This is separate from gpsInfoString, which only holds what
        // setGpsInfoString stored.
        return GPSManager.getManager().getLatLongInfo();
    }
    
    /**
     * To set that UT is restarted or not
     * @param success true if UT is restarted
     */
	public void setUTRestarted(boolean success) {
		m_bUTRestarted = success;
	}
	
	/**
	 * to check whether UT is restarted or not
	 * @return true if UT is restarted
	 */
	public boolean getUTRestarted(){
		return m_bUTRestarted;
	}

	/**
	 * To set battery status
	 * @param status Battery status value
	 */
	public void setBatteryStatus(Integer status) {
		m_nBatteryStatus = status;
	}
	
	/**
	 * To get battery status
	 * @return battery status value
	 */
	public int getBatteryStatus() {
		return m_nBatteryStatus == null ? 0 : m_nBatteryStatus;
	}
	/**
	 * To get software number of UT
	 * @return software number
	 */
	public String getUtSoftwareNumber()
	{
		return utSoftwareNumber;
	}
	
	/**
	 * To set software number of UT
	 * @param swNum software number
	 */
	public void setUtSoftwareNumber(String swNum)
	{
		this.utSoftwareNumber=swNum;
	}	

}
