package com.weldazo.ut;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.startup.model.LaunchPadModel;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * This class contains UT identifications, UT capacities, UT
 * capabilities and available connection interfaces
 */
public final class UTDetails {

	private UTIdentification utIdentification = null;

	private UTCapacity utCapacity = null;

	private boolean telephonySupport = false;

	private boolean incallSupplimentarySupport = false;

	private EthernetConnectionDetails ethernetConnectionDetails = null;

	private SerialConnectionDetails serialConnectionDetails = null;

	private ConnectionDetails connectionDetails = null;

	private SupportedPDPInfo supportedPDPInfo = null;

	private XSTREAMInfo xstreamInfo = null;

	private HDRInfo hdrInfo = null;
	private boolean  telSupCallTelNumber = false;    
	private boolean  telSupCallerID = false;            
	private boolean telSupCallBar = false;
	private boolean telSupCallForward = false;
	private boolean telSupCallWait = false;
	private boolean   telNeraInterfaceTab = false;      
	private boolean   telIncomingCallTab = false;       
	private boolean   telOutGoingCallTab = false;
	private boolean   telCallLogsClearingSupport = false;
	private boolean   terminalLogsClearingSupport = false;
	private boolean flashMemorySupport = false;
	private boolean pppoeSupport = false;
		
	private boolean ipSupport = false;

	private String ipParameter = null;
	
	private boolean isUsageResetBtnSupported = false ;
	
	/**
	 * Built once and refilled in place by setUnsolicCmds, so references from getUnsolicCommandList
	 * stay current.
	 */
	private List<String> unsolicCommandList = new ArrayList<String>();
	
	private SIMInfo simInfo = null;

	private List<String> qosClasses = null;

	private int minSignalStrength = 0;

	private int maxSignalStrength = 0;
	private int minBatteryStrength = 0; 
	private int maxBatteryStrength = 0;
	
	private List<String> supportedMenuItems = null;
	
	private String smsMode = null;
	
	private long timeout = 0;
	
	private int waitInterval = 0;

	private String cnmi = null;
	
	private long baudRate = 0;
	
	private int wakeupAttempts = 0;
    
    private boolean TCPPEPSupport = false;
    
    private boolean PointingModeSupport = false;
    
    private String SMSService = null;
	private String securityCode= null;
	private String  brandName = null;
	private String NATMode = null;
	private boolean batterySupport = false;
    /**
     * Lazily created shared instance; see getDetails.
     */
    private static UTDetails details = null;
        
    private boolean dataConnOption = false;
    private boolean natSetting = false;
    
    /**
     * Interface names, kept apart from lInterFaceConnList, which holds connection objects;
     * clearInterfaceList empties both.
     */
    private List<String> m_objInterfaceList = new ArrayList<String>();
    private List lInterFaceConnList = new ArrayList();

	/**
	 * Reads the unsolicited command list from the file at ConstantClass.UNSOLIC_COMMANDS_LIST. A
	 * missing or unreadable file is only printed, leaving the list empty.
	 */
	private UTDetails() {
		// Created before the file read so menu items can be added even when the read fails.
		supportedMenuItems = new ArrayList<String>();
		try {
			FileInputStream utFile = new FileInputStream(ConstantClass.UNSOLIC_COMMANDS_LIST);
			Properties properties = new Properties();
			properties.load(utFile);
			utFile.close();
			// The file must define UnsolicCommandsList: a missing key passes null, whose split
			// throws NullPointerException out of the constructor and getDetails.
			setUnsolicCmds(properties.getProperty("UnsolicCommandsList"));
			
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Only builds the shared instance, which reads the command file and prints the list size.
	 */
	public static void main(String[] args) {
		getDetails();
	}
    
    /**
     * Returns UT Details object
     * @return {@link UTDetails}
     */
    public static UTDetails getDetails() {
    	// The first call builds the instance and so performs the file read.
    	if(details == null) {
    		details = new UTDetails();
    	}    
    	return details;
    }

    /**
     * Returns baud rate
     * @return {@link long}
     */
	public long getBaudRate() {
		return baudRate;
	}

    /**
     * Returns Brand name
     * @return {@link String}
     */
	public String getBrandName() {
		return brandName;
	}

    /**
     * Returns CNMI 
     * @return {@link String}
     */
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
	 * Returns the NAT mode string; null until set.
	 */
	public String getNATMode() {
		return NATMode;
	}

	public List<String> getQosClasses() {
		return qosClasses;
	}

	public boolean isBatterySupport() {
		return batterySupport;
	}

	public SIMInfo getSimInfo() {
		return simInfo;
	}

	public String getSmsMode() {
		return smsMode;
	}
	
	public String getSMSService() {
		return SMSService;
	}

	/**
	 * Live list, filled by addSupportedMenuItem and emptied by clearSupportedMenuItems.
	 */
	public List<String> getSupportedMenuItems() {
		return supportedMenuItems;
	}

    /**
     * Indicates whether TCP PEP Support
     * @return boolean
     */
	public boolean isTCPPEPSupport() {
	    return TCPPEPSupport;
	}

	 /**
     * Indicates whether pointing mode is supported
     * @return boolean
     */
	public boolean isPointingModeSupport() {
	    return PointingModeSupport;
	}
	
	public boolean isTelephonySupport() {
		return telephonySupport;
	}

    /**
     * Returns timeout value
     * @return {@link long}
     */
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

	/**
	 * Returns wait interval
	 * @return {@link int}
	 */
	public int getWaitInterval() {
		// Zero is treated as unset and replaced by 300, which is then stored, so 0 is never
		// returned; negative values pass through unchanged.
		if(waitInterval == 0){
			waitInterval = 300;
		}
		return waitInterval;
	}

    /**
     * Returns Number of wakeup attempts supported by the UT
     * @return {@link int}
     */
	public int getWakeupAttempts() {
		return wakeupAttempts;
	}
	
	/**
     * Returns {@link EthernetConnectionDetails}
     * @return connection details
     */
	public EthernetConnectionDetails getEthernetConnectionDetails() {
		return ethernetConnectionDetails;
	}
	
	/**
	 * Returns {@link SerialConnectionDetails}
	 * @return connection details
	 */
	public SerialConnectionDetails getSerialConnectionDetails() {
		return serialConnectionDetails;
	}
	
	/**
	 * Returns {@link SupportedPDPInfo} 
	 * @return {@link SupportedPDPInfo}
	 */
	public SupportedPDPInfo getPreDefinedPDPContexts() {
		return supportedPDPInfo;
	}
	
	/**
	 * Returns {@link XSTREAMInfo}
	 * @return {@link XSTREAMInfo}
	 */
	public XSTREAMInfo getXSTREAMInfo() {
		return xstreamInfo;
	}

	public String getSecurityCode() {
		return securityCode;
	}
	
	/**
	 * Set UT indentification capabilities
	 * @param utIdentification {@link UTIdentification}
	 */
	public void setUtIdentification(UTIdentification utIdentification) {
		this.utIdentification = utIdentification;
	}

    /**
     * Set corresponding sim provider capabilities
     * @param simInfo {@link SIMInfo}
     */
	public void setSimInfo(SIMInfo simInfo) {
		this.simInfo = simInfo;
	}

    /**
     * Set UT capacity like data rate, symmetric rate
     * @param utCapacity {@link UTCapacity}
     */
	public void setUtCapacity(UTCapacity utCapacity) {
		this.utCapacity = utCapacity;
	}
	
	/**
	 * This method is used to set UT list of unsolicited commands to ignore in positive sense
	 * 
	 * @param unsolicCmds
	 */
	public void setUnsolicCmds(String unsolicCmds) {
		// Splits on bare commas without trimming, e.g. "A,B" gives two entries and "" gives one
		// empty entry; trailing empty entries are dropped and null throws NullPointerException.
		String[] cmds = unsolicCmds.split(",");
		int len = cmds.length;
		// Cleared in place rather than replaced, so existing references see the new commands.
		unsolicCommandList.clear();

		for (int i = 0; i < len; i++) {
			unsolicCommandList.add(cmds[i]);
		}
		System.out.println("UTDetails.setUnsolicCmds()--------------->"+ unsolicCommandList.size());
	}
	
	/**
	 * Set supported QOS classes
	 * @param qosClasses comma separated string representing QOS classes
	 */
	public void setQoSClasses(String qosClasses) {
		// Same splitting rules as setUnsolicCmds, but the list is replaced: references taken
		// before keep the old classes, and getQosClasses is null until the first call.
		String[] classes = qosClasses.split(",");
		int len = classes.length;
		// update the list
		this.qosClasses = new ArrayList<String>(len);

		for (int i = 0; i < len; i++) {
			this.qosClasses.add(classes[i]);
		}
    
	}

	/**
	 * Add single menu item corresponding to UT
	 * @param menuItem {@link String}
	 */
	public void addSupportedMenuItem(String menuItem) {
		supportedMenuItems.add(menuItem);
	}
	
	public void clearSupportedMenuItems()
	{
		supportedMenuItems.clear();
	}
	
	/**
	 * Set Ethernet connection capabilities to corresponding UT
	 * @param ethernetConnectionDetails {@link EthernetConnectionDetails}
	 */
	public void setEthernetConnectionDetails(EthernetConnectionDetails ethernetConnectionDetails) {
        // The same object is appended on every call, so setting it twice lists it twice until
        // clearInterfaceList runs.
        lInterFaceConnList.add(ethernetConnectionDetails);
		this.ethernetConnectionDetails = ethernetConnectionDetails;
	}
	
	/**
	 * Set Serial connection capabilities to corresponding UT
	 * @param serialConnectionDetails {@link SerialConnectionDetails}
	 */
	public void setSerialConnectionDetails(SerialConnectionDetails serialConnectionDetails) {
		System.out.println("Ref = "+serialConnectionDetails);
		// A null argument throws here, before anything is stored.
		System.out.println("UTDetails.setSerialConnectionDetails()==>"+serialConnectionDetails.getConnectionName()+serialConnectionDetails.getDUNName());
		// The interface list gets a copy while the field keeps the caller's object, so the two are
		// never the same reference.
		SerialConnectionDetails details = new SerialConnectionDetails(serialConnectionDetails);
		lInterFaceConnList.add(details);
		this.serialConnectionDetails = serialConnectionDetails;
	}
	
	/**
	 * Set {@link SupportedPDPInfo}
	 * @param preDefinedPDPContexts
	 */
	public void setPreDefinedPDPContexts(SupportedPDPInfo preDefinedPDPContexts) {
		this.supportedPDPInfo = preDefinedPDPContexts;
	}
	
	/**
	 * Set {@link XSTREAMInfo}
	 * @param xstreamInfo {@link XSTREAMInfo}
	 */
	public void setXSTREAMInfo(XSTREAMInfo xstreamInfo) {
		this.xstreamInfo = xstreamInfo;
	}
	
	/**
	 * Returns {@link ConnectionDetails}
	 * @return {@link ConnectionDetails}
	 */
	public ConnectionDetails getConnectionDetail() {
		return connectionDetails;
	}
	
	/**
	 * Set {@link ConnectionDetails}
	 * @param connectionDetail {@link ConnectionDetails}
	 */
	public void setConnectionDetail(ConnectionDetails connectionDetail) {
		this.connectionDetails = connectionDetail;
	}

	public boolean isTelSupCallerID() {
		return telSupCallerID;
	}

	public boolean isTelSupCallBar() {
		return telSupCallBar;
	}

	public boolean isTelSupCallForward() {
		return telSupCallForward;
	}

	public boolean isTelSupCallTelNumber() {
		return telSupCallTelNumber;
	}

	public boolean isTelSupCallWait() {
		return telSupCallWait;
	}
	
	public boolean isTelNeraInterfaceTab() {
		return telNeraInterfaceTab;
	}

	public boolean isTelIncomingCallTab() {
		return telIncomingCallTab;
	}

	public boolean isTelOutGoingCallTab() {
		return telOutGoingCallTab;
	}

	public boolean isIPSupport() {
		return ipSupport;
	}

	public String getIPParameter() {
		return ipParameter;
	}
	
	public boolean isUsageResetBtnSupported() {
		return isUsageResetBtnSupported;
	}

	public boolean isDataConnOption() {
		System.out.println("UTDetails.isDataConnOption() =="+dataConnOption);
		return dataConnOption;
	}

	public boolean isNatSetting() {
		System.out.println("UTDetails.isNatSetting =="+natSetting);
		return natSetting;}
	
	public void addInterfaceName(String interfaceName) {
		m_objInterfaceList.add(interfaceName);
	}
	
	public List<String> getInterfaceList() {
		return m_objInterfaceList;
	}
	
	/**
	 * Empties both lists but leaves the Ethernet, serial and current connection fields in place.
	 */
	public void clearInterfaceList() {
		System.out.println("UTDetails.clearInterfaceList()");
		lInterFaceConnList.clear();
		m_objInterfaceList.clear();		
	}

	/**
	 * validates for the UT Manafacture as Hughes
	 * @return
	 */
	public boolean isHughes(){
		boolean isHuges =false;
		// Case-insensitive match on the launch pad model's name, so "hughes" and "hns" count; a
		// null name throws NullPointerException.
		if(LaunchPadModel.getLaunchPadModel().getUtManufactureName().equalsIgnoreCase("Hughes")||LaunchPadModel.getLaunchPadModel().getUtManufactureName().equalsIgnoreCase("HNS"))
		{
			isHuges=true;
		}
		return isHuges;
	 }
	
	public boolean isAddValue(){
		boolean isAddValue =false;
		// Reads the launch pad model's name, not UTIdentification's, so the "Satlink" to
		// "AddValue" mapping there does not apply here.
		if(LaunchPadModel.getLaunchPadModel().getUtManufactureName().equalsIgnoreCase("AddValue"))
		{
			isAddValue=true;
		}
		return isAddValue;
	 }


	/**
	 * Returns the live raw list mixing EthernetConnectionDetails and SerialConnectionDetails, in
	 * the order they were set.
	 */
	public List getUTInterfaceList() {
    	System.out.println("UTDetails.isDataConnOption() =="+dataConnOption);
		return lInterFaceConnList;
	}
	
	public boolean isSerial() {
		// Needs setConnectionDetail called first with a non-null name; even this print
		// dereferences it.
		System.out.println("UTDetails.isSerial()="+getConnectionDetail().getConnectionName());
		boolean isSerial=false;

		// "Serial" and "USB" both count as serial, in any letter case.
		if (getConnectionDetail().getConnectionName().equalsIgnoreCase("Serial")|| getConnectionDetail().getConnectionName().equalsIgnoreCase("USB")) {
			isSerial=true;			
		}
		System.out.println("UTDetails.isSerial()-- returning ="+isSerial);
		return isSerial;
	}
	
	/**
	 * Indicates whether UT support call logs clearing functionality
	 * @return boolean
	 */
	public boolean isTelCallLogsClearingSupport() {		
		return telCallLogsClearingSupport;
	}

	public void setTelCallLogsClearingSupport(boolean telCallLogsClearingSupport) {
		this.telCallLogsClearingSupport = telCallLogsClearingSupport;
	}

	/**
	 * Indicates whether UT support terminal logs clearing functionality
	 * @return boolean
	 */
	public boolean isClearTerminalLogsSupported() {
		return terminalLogsClearingSupport;
	}

	public void setTerminalLogsClearingSupport(
			boolean terminalLogsClearingSupport) {
		this.terminalLogsClearingSupport = terminalLogsClearingSupport;
		System.out.println("terminalLogsClearingSupport ="+terminalLogsClearingSupport);
	}

	/**
	 * Indicates whether UT support flash memory functionality
	 * @return boolean
	 */
	public boolean isFlashMemorySupported() {
		return flashMemorySupport;
	}

	public void setFlashMemorySupport(boolean flashMemorySupport) {
		this.flashMemorySupport = flashMemorySupport;
	}

	/**
	 * Indicates whether PPPoE is supported by the UT
	 * @return boolean
	 */
	public boolean isPPPoESupported() {
		return pppoeSupport;
	}

	public void setPPPoESupport(boolean pppoeSupport) {
		this.pppoeSupport = pppoeSupport;
	}
	
	/**
     * Returns the HDR Info Object which holds the names and bit rates supported by the UT 
     * @return  HDRInfo object.
     */
	public HDRInfo getHDRInfo() {
		return this.hdrInfo;
	}
	
	/**
	 * Sets the HDR Info Object
	 * @param info HDRInfo object 
	 */
	public void setHDRInfo(HDRInfo info) {
		this.hdrInfo = info;
	}
}
