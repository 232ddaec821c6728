/*
 * Holds launch-pad state in one shared instance, created when the class loads, so every panel
 * reads and writes the same values. Some getters return plain fields that other code fills through
 * the matching setters: UT identity strings, selected interface and brand, signal and battery
 * readings, and GPS text. Other getters read live from other singletons on each call: session
 * details from SecurityManager, the brand from UTDetails, the data-connection flag from
 * CNMServiceManager, the active UI handler from ControlHandlers, and latitude/longitude from
 * GPSManager. Setting the UT connection flag through setConnectedToUT also pushes the value to
 * PointingMainUI.
 */
package com.weldazo.startup.model;

import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.gps.service.GPSManager;
import com.weldazo.gps.ui.PointingMainUI;
import com.weldazo.security.service.SecurityManager;
import com.weldazo.startup.ui.ControlHandlers;
import com.weldazo.ut.UTDetails;

/**
 * This class holds all the data required 
 * by any panel of LaunchPad.
 * This ensures that every panel references same object.
 */
public class LaunchPadModel {
	
	/**
	 * The single instance is assigned in the static block before any static method can run, so
	 * getLaunchPadModel never returns null.
	 */
	private static LaunchPadModel launchPadModel;
	
	private String gpsInfoString;
	
	private String utModelName;
	
	private String utManufactureName;
	
	private String utRevisionNumber;
	
	private String utSerialNumber;
	
	private boolean isConnectedToUT;
	
	private int m_nSelectedInterfaceIndex;
	
    private String m_strSelectedInterfaceName;
	
	private int m_nSelectedUTBrandIndex;
	
	private String m_strUTBrandName;	
	
	private double signalStrength;
	
	private int m_nBatteryStrength;
	
	/**
	 * Kept boxed so that "never set" stays null; getBatteryStatus turns that null into 0.
	 */
	private Integer m_nBatteryStatus;
	
	private boolean m_bUTRestarted;
	
        /**
         * Starts at ConstantClass.CBC_NOBATTERYTYPE_AV from the constructor; getBatteryType
         * returns it unboxed as an int.
         */
        private Integer m_nBatteryType;
	
	static {
		launchPadModel = new LaunchPadModel();
	}
	
	private String utSoftwareNumber;
	
	/**
	 * Private, so the static block is the only place an instance is made; apart from the battery
	 * type, every assignment here repeats the Java default for its field.
	 */
	private LaunchPadModel(){
		gpsInfoString=null;
		isConnectedToUT = false;
		m_strSelectedInterfaceName =null;
		m_strUTBrandName =null;
		signalStrength=0.0;
		utManufactureName = null;
		utModelName = null;
		utRevisionNumber = null;
		utSerialNumber = null;
                //by default set the battery type to AV type
                m_nBatteryType = ConstantClass.CBC_NOBATTERYTYPE_AV;
	}

	public static LaunchPadModel getLaunchPadModel() {
		return launchPadModel;
	}

	public int getBatteryStrength() {
		return m_nBatteryStrength;
	}

	public String getBrandName() {
		return UTDetails.getDetails().getBrandName();
	}

	/**
	 * Unlike getBrandName, this never returns null or an empty string: null or "" becomes
	 * "Neutral", while a brand "X" is returned as "X".
	 */
	public String getCurrentProfileName() {
		String strBrandName = UTDetails.getDetails().getBrandName();
		if ((strBrandName == null) || strBrandName.equals(""))
		{
			strBrandName = "Neutral";
		}
		return strBrandName;
	}

	public String getGpsInfoString() {
		return gpsInfoString;
	}

	/**
	 * Read from the current session on every call rather than cached here, so it follows session
	 * changes without a setter.
	 */
	public String getInterfaceType() {
		return SecurityManager.getSecurityManager().getSessionInfo().getInterfaceType();
	}

	public String getLastIP() {
		return SecurityManager.getSecurityManager().getSessionInfo().getLastIP();
	}

	public String getLastPortNumber() {
		return SecurityManager.getSecurityManager().getSessionInfo().getLastIPPort();
	}

	public int getSelectedInterfaceIndex() {
		return m_nSelectedInterfaceIndex;
	}

	public String getSelectedInterfaceName() {
		return m_strSelectedInterfaceName;
	}

	public int getSelectedUTBrandIndex() {
		return m_nSelectedUTBrandIndex;
	}

	public String getSelectedUTBrandName() {
		return m_strUTBrandName;
	}

	/**
	 * Converts the double to text by string concatenation, so the default 0.0 comes back as "0.0"
	 * and 12.5 as "12.5".
	 */
	public String getSignalStrength() {
		return "" + signalStrength;
	}

	public int getUnreadMessageCount() {
		return 0;
	}

	public String getUtManufactureName() {
		
		return utManufactureName;
	}

	public String getUtModelName() {
		return utModelName;
	}

	public String getUtRevisionNumber() {
		return utRevisionNumber;
	}

	public String getUtSerialNumber() {
		return utSerialNumber;
	}

	public boolean isConnectedToUT() {
		return isConnectedToUT;
	}

	/**
	 * The flag is queried once for the log line and again for the return value, so the two can
	 * differ if the connection changes in between.
	 */
	public boolean isConnectionAvailable() {
		System.out.println("LaunchPadModel.isConnectionAvailable() -------->" + CNMServiceManager.getCNMServiceManagerInstance().isDataConnectionOpened());
		return CNMServiceManager.getCNMServiceManagerInstance().isDataConnectionOpened();
	}
	
	public boolean isMiddlePanelRequired(){
		System.out.println("LaunchPadModel.isMiddlePanelRequired() ----->" + ControlHandlers.getControlHandlers().getActiveComponentUIHandler().getClass());
		return ControlHandlers.getControlHandlers().getActiveComponentUIHandler().isMiddlePanelRequired();
	}

	/**
	 * The argument must be non-null because it is unboxed; intValue truncates toward zero, so 73.9
	 * is stored as 73 and -2.7 as -2.
	 */
	public void setBatteryStrength(Double batterySignalStrength) {
		this.m_nBatteryStrength = batterySignalStrength.intValue();
	}

	/**
	 * The stored flag and PointingMainUI are updated together here; assigning the field any other
	 * way would leave PointingMainUI unchanged.
	 */
	public void setConnectedToUT(boolean isConnectedToUT) {
		this.isConnectedToUT = isConnectedToUT;
		PointingMainUI.setUTConnected(isConnectedToUT);
	}

	public void setGpsInfoString(String gpsInfoString) {
		this.gpsInfoString = gpsInfoString;
	}

	public void setSelectedInterfaceIndex(int selectedInterfaceIndex) {
		this.m_nSelectedInterfaceIndex = selectedInterfaceIndex;
	}

	public void setSelectedInterfaceName(String selectedInterfaceName) {
		this.m_strSelectedInterfaceName = selectedInterfaceName;
	}

	
	public void setSelectedUTBrandIndex(int selectedUTBrandIndex) {
		this.m_nSelectedUTBrandIndex = selectedUTBrandIndex;
	}

	public void setSelectedUTBrandName(String utBrandName) {
		this.m_strUTBrandName = utBrandName;
	}

	public void setSignalStrength(double signalStrength) {
		this.signalStrength = signalStrength;
	}
	
	public void setUtManufactureName(String utManufactureName) {
		
		this.utManufactureName = utManufactureName;
	}

	public void setUtModelName(String utModelName) {
		this.utModelName = utModelName;
	}

	public void setUtRevisionNumber(String utRevisionNumber) {
		this.utRevisionNumber = utRevisionNumber;
	}

	public void setUtSerialNumber(String utSerialNumber) {
		this.utSerialNumber = utSerialNumber;
	}
	
	/**
	 * Comes from GPSManager on each call and is independent of the gpsInfoString field set through
	 * setGpsInfoString.
	 */
	public String getLatLongInfoString() {
		return GPSManager.getManager().getLatLongInfo();
	}

	public void setUTRestarted(boolean m_bUTRestarted) {
		this.m_bUTRestarted = m_bUTRestarted;
		
	}

	public boolean getUTRestarted() {
		
		return m_bUTRestarted;	}
	public void setBatteryStatus(Integer m_nBatteryStatus) {
		this.m_nBatteryStatus = m_nBatteryStatus;
		
	}

	public int getBatteryStatus() {
		
		// Maps an unset (null) status to 0 so callers always get an int.
		return m_nBatteryStatus == null ? 0 : m_nBatteryStatus;
	}

	public String getUtSoftwareNumber() {
		return utSoftwareNumber;
	}

	public void setUtSoftwareNumber(String utSoftwareNumber) {
		this.utSoftwareNumber = utSoftwareNumber;
	}

        
        public void setBatteryType(Integer batteryType){
            this.m_nBatteryType = batteryType;
        }
        
        public int getBatteryType(){
            return m_nBatteryType;
        }
}
