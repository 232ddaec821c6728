package com.weldazo.userprofiles.bo;

/**
 * This class represents information pertaining to a connection
 */
public class ConnectionInfo
{
	/** The connection ID */
	private int m_nConnectionID;
	
	/** The order in which the connection is displayed */
	private int m_nConnectionOrder;
	
	/** The connection text */
	private String m_strConnectionType;
	 
	/**This holds the description peculiar to a particular connection*/
	private String m_strPreText;
	
	/**Quality of service classification*/
	private String m_strQOS;
	
	/** Path and name of image file associated with this connection  */
	private String m_strIconPath;
	
	/**Icon label pertaining to a connection*/
	private String m_strIconLabel;
	
	/**Desired data rate associated with the connection*/
	private String m_strDesiredRate;
	
	/**Minimum data rate associated with the connection*/
	private String m_strMinimumRate;
	
	/**Error correction associated with the connection*/
	private boolean m_bErrorCorrection;
				
	/**Attribute used to track the associated APN name*/
	private String m_strAPN;
	
	/**APN name to be specified to use a private Gateway*/
	private String m_strAPNName;
	
	/**IP mode of the connection*/
	private String m_strIPMode;
	
	/**DNS state of the connection*/
	private String m_strDNSState;
	
	/**Static IPAddress of the connection*/
	private String m_strIPAddress;
	
	/**Primary DNS IPAddress associated with the connection*/
	private String m_strPrimaryDNS;
	
	/**Secondary DNS IPAddress associated with the connection*/
	private String m_strSecondaryDNS;
	
	/**Associated header compression*/
	private boolean m_bHeaderCompression;
	
	/** Whether the connection icon is visible */
	private boolean m_bIconVisible = true;
	
	/**Indicates the Traffic flow template reference used by this connection for its data
	session*/
	private String m_strTFTName;
	
	/**
	 * Indicates button state
	 */
	private String m_strConnButtonState = "available";
	
	private String m_strPD2;
	
	private String m_strPD1;
	
	/**Indicates its default connection*/
	private boolean def;
	/**Default APN name*/
	private String m_strDefaultAPNName;
	
	/**Manual configured APN name*/
	private String m_strManualAPNName;
	
	/**Indicates whether the connection is active or not*/
	private boolean isActive = false;
	
	/** Distinguishes whether the  APN has been manually edited or not*/
	private boolean m_bAPNManuallyEdited = false;
	
	/**
	 * All fields keep their defaults: strings null, numbers 0, the icon visible, the button state
	 * "available", the connection inactive and the APN unedited.
	 */
	public ConnectionInfo() 
	{
		
	}
	 
	/**
	 * Create a ConnectionInfo object
	 * @param connectionType                ConnectionType
	 * @param qualityOfService              qualityOfServiceLevel
	 * @param connectionId                  the ConnectionID
	 * @param desiredRate                   DesiredRate
	 * @param minRate                       MinimumRate
	 * @param errorCorrection               ErrorCorrection
	 * @param dnsState                      DNS_State
	 * @param ipMode                        IP_Mode
	 * @param staticIPAddress               StaticIPAddress
	 * @param primaryDNSIPAddress      PrimaryDNS IP Address
	 * @param secondaryDNSIPAddress    SecondaryDNS IP Address
	 * @param headerCompression             headerCompressionParams
	 */
	public ConnectionInfo(
		String connectionType, 
		String qualityOfService, 
		int connectionId, 
		String desiredRate, 
		String minRate,
		boolean errorCorrection,
		String dnsState,
		String ipMode,
		String staticIPAddress,
		String primaryDNSIPAddress,
		String secondaryDNSIPAddress,
		boolean headerCompression,
		String tftName)  
	{
		// This constructor leaves the display order at 0, the icon path and label null, and icon
		// visibility at its default of true.
		this.m_strConnectionType = connectionType;
		this.m_strQOS = qualityOfService;
		this.m_nConnectionID = connectionId;
		this.m_strDesiredRate = desiredRate;
		this.m_strMinimumRate = minRate;
		this.m_bErrorCorrection = errorCorrection;
		this.m_strDNSState = dnsState;
		this.m_strIPMode = ipMode;
		this.m_strIPAddress = staticIPAddress;
		this.m_strPrimaryDNS = primaryDNSIPAddress;
		this.m_strSecondaryDNS = secondaryDNSIPAddress;
		this.m_bHeaderCompression = headerCompression;
		this.m_strTFTName = tftName;
	}
	
	/**
	 * Create a ConnectionInfo object
	 * @param connectionType                ConnectionType
	 * @param qualityOfService              qualityOfServiceLevel
	 * @param connectionId                  the ConnectionID
	 * @param connectionOrder               the display order of the connection
	 * @param desiredRate                   DesiredRate
	 * @param minRate                       MinimumRate
	 * @param errorCorrection               ErrorCorrection
	 * @param dnsState                      DNS_State
	 * @param ipMode                        IP_Mode
	 * @param staticIPAddress               StaticIPAddress
	 * @param primaryDNSIPAddress      PrimaryDNS IP Address
	 * @param secondaryDNSIPAddress    SecondaryDNS IP Address
	 * @param headerCompression             headerCompressionParams
	 */
	public ConnectionInfo(
		String connectionType, 
		String qualityOfService, 
		int connectionId, 
		int connectionOrder,
		String iconPath,
		String iconLabel,
		String desiredRate, 
		String minRate,
		boolean errorCorrection,
		String dnsState,
		String ipMode,
		String staticIPAddress,
		String primaryDNSIPAddress,
		String secondaryDNSIPAddress,
		boolean headerCompression,
		boolean iconVisibility,
		String tftName)  
	{
		// Icon path comes before icon label in this constructor, unlike the ten-argument one. Both
		// are Strings, so swapping them still compiles.
		this.m_strConnectionType = connectionType;
		this.m_strQOS = qualityOfService;
		this.m_nConnectionID = connectionId;
		this.m_nConnectionOrder = connectionOrder;
		this.m_strIconPath = iconPath;
		this.m_strIconLabel = iconLabel;
		this.m_strDesiredRate = desiredRate;
		this.m_strMinimumRate = minRate;
		this.m_bErrorCorrection = errorCorrection;
		this.m_strDNSState = dnsState;
		this.m_strIPMode = ipMode;
		this.m_strIPAddress = staticIPAddress;
		this.m_strPrimaryDNS = primaryDNSIPAddress;
		this.m_strSecondaryDNS = secondaryDNSIPAddress;
		this.m_bHeaderCompression = headerCompression;
		this.m_bIconVisible = iconVisibility;
		this.m_strTFTName = tftName;
	}
	
	/**
	 * 
	 * @param connectionType                ConnectionType
	 * @param qualityOfService              qualityOfServiceLevel
	 * @param connectionId                  the ConnectionID
	 * @param connectionOrder               the display order of the connection
	 * @param iconLabel                     IconLabelText
	 * @param iconPath                      IconImage path
	 * @param tFTtext                    TFTFileReference
	 * @param desiredRate                   DesiredRate
	 * @param minimumRate                   MinimumRate
	 * @param errorCorrection               ErrorCorrection
	 */
	
	public ConnectionInfo(
		String connectionType, 
		String qualityOfService, 
		int connectionId, 
		int connectionOrder,
		String iconLabel,
		String iconPath,
		String tFTtext,
		String desiredRate,
		String minimumRate,
		boolean errorCorrection)
	{
		// This constructor takes the icon label before the icon path, the reverse of the other
		// constructors. It leaves the DNS, IP-mode and address fields null, header compression
		// false and icon visibility true.
		this.m_strConnectionType = connectionType;
		this.m_strQOS = qualityOfService;
		this.m_nConnectionID = connectionId;
		this.m_nConnectionOrder = connectionOrder;
		this.m_strIconLabel = iconLabel;
		this.m_strIconPath = iconPath;
		this.m_strTFTName = tFTtext;
		this.m_strDesiredRate = desiredRate;
		this.m_strMinimumRate = minimumRate;
		this.m_bErrorCorrection = errorCorrection;
		
	}
	
	/**
	 * Create a ConnectionInfo object
	 * @param connectionType                ConnectionType
	 * @param qualityOfService              qualityOfServiceLevel
	 * @param connectionId                  the ConnectionID
	 * @param connectionOrder               the display order of the connection
	 * @param desiredRate                   DesiredRate
	 * @param minRate                       MinimumRate
	 * @param errorCorrection               ErrorCorrection
	 * @param dnsState                      DNS_State
	 * @param ipMode                        IP_Mode
	 * @param staticIPAddress               StaticIPAddress
	 * @param primaryDNSIPAddress      PrimaryDNS IP Address
	 * @param secondaryDNSIPAddress    SecondaryDNS IP Address
	 * @param headerCompression             headerCompressionParams
	 */

	public ConnectionInfo(
		String connectionType, 
		String qualityOfService, 
		int connectionId, 
		int connectionOrder,
		String iconPath,
		String iconLabel,
		String desiredRate, 
		String minRate,
		boolean errorCorrection,
		String dnsState,
		String ipMode,
		String staticIPAddress,
		String primaryDNSIPAddress,
		String secondaryDNSIPAddress,
		boolean headerCompression)  
	{
		// This constructor leaves the TFT name null and the icon visible.
		this.m_strConnectionType = connectionType;
		this.m_strQOS = qualityOfService;
		this.m_nConnectionID = connectionId;
		this.m_nConnectionOrder = connectionOrder;
		this.m_strIconPath = iconPath;
		this.m_strIconLabel = iconLabel;
		this.m_strDesiredRate = desiredRate;
		this.m_strMinimumRate = minRate;
		this.m_bErrorCorrection = errorCorrection;
		this.m_strDNSState = dnsState;
		this.m_strIPMode = ipMode;
		this.m_strIPAddress = staticIPAddress;
		this.m_strPrimaryDNS = primaryDNSIPAddress;
		this.m_strSecondaryDNS = secondaryDNSIPAddress;
		this.m_bHeaderCompression = headerCompression;
	}
	/**
	 * Retrieve the ConnectionID
	 * @return the ConnectionID
	 */
	public int getConnectionId() 
	{
		return(this.m_nConnectionID);
	}

	/**
	 * Retrieve the ConnectionQOS
	 * @return the ConnectionQOS
	 */
	public String getConnectionQOS()
	{

		return(this.m_strQOS);
	}
	
	public int getConnectionOrder() 
	{
		return(this.m_nConnectionOrder);
	}
	
	public void setConnectionId(int connId){
		this.m_nConnectionID = connId;
	}
	
	public void setConnectionOrder(int connOrder){
		this.m_nConnectionOrder = connOrder;
	}
	

	/**
	 * Retrieve the ConnectionType
	 * @return the ConnectionType
	 */
	public String getConnectionType() 
	{
		return(this.m_strConnectionType);
	}
	
	/**
	 * Retrieve the Pre-Text
	 * @return the Pre-Text
	 */
	public String getPreText() 
	{
		return(this.m_strPreText);
	}
	public void setPreText(String preText)
	{
		m_strPreText=preText;
	}
		/**
	 * Retrieve the Icon Path
	 * @return the Icon Path
	 */
	public String getIconPath() 
	{
		return(this.m_strIconPath);
	}
	
	/**
	 * Retrieve the Icon Label
	 * @return the Icon label
	 */
	public String getIconLabel() 
	{
		return(this.m_strIconLabel);
	}
	
	public String getButtonState()
	{
		return this.m_strConnButtonState;
	}
	
	/**
	 * Replaces the initial "available" state. No value is checked here.
	 */
	public void setButtonState( String connBtnState){
		this.m_strConnButtonState = connBtnState;
	}
	
	/**
	 * Retrieve the DesiredRate
	 * @return the Desiredrate
	 */
	public String getDesiredRate()
	{
		return this.m_strDesiredRate;
	}
	
	/**
	 * Retrieve the MinimumRate
	 * @return the MinimumRate
	 */
	public String getMinimumRate()
	{
		return this.m_strMinimumRate;
	}
	
	/**
	 * Retrieve the ErrorCorrection- Associated with a profile.
	 * @return the ErrorCorrection
	 */
	public boolean getErrorCorrection()
	{
		return this.m_bErrorCorrection;
	}
		
	
	/**
	 * Retrieve the APNName: the manually edited one if set, otherwise the default one
	 * @return the APNName
	 */
	public String getAPNName()
	{
		// Exactly one of the two names is meaningful, chosen by the manual-edit flag. Either may
		// be null: no constructor sets them, and a manual edit nulls the default.
		if(isAPNEditedManually())
		{
			System.out.println("APn name in Connection info: m_strManualAPNName:"+m_strManualAPNName);
			return this.m_strManualAPNName;
		}
		else
		{
			System.out.println("APn name in Connection info: m_strDefaultAPNName:"+m_strDefaultAPNName);
			return this.m_strDefaultAPNName;
		}
	}
	
	/**
	 * Retrieve the IPMode
	 * @return the IPMode
	 */
	public String getIPMode()
	{
		return this.m_strIPMode;
	}
	
	/**
	 * Retrieve the DNSState
	 * @return the DNSState
	 */
	public String getDNSState()
	{
		return this.m_strDNSState;
	}
	
	/**
	 * Retrieve the IPAddress 
	 * @return the StaticIPAddress
	 */
	public String getStaticIPAddress()
	{
		return this.m_strIPAddress;
	}
	
	
	/**
	 * Retrieve the Primary DNS IPAddress
	 * @return the PrimaryDNS IPAddres
	 */
	public String getPrimaryDNSIPAddress()
	{
		return this.m_strPrimaryDNS;
	}
	
	/**
	 * Retrieve the Secondary DNS IPAddress
	 * @return the SecondaryDNS IPAddres
	 */
	public String getSecondaryDNSIPAddress()
	{
		return this.m_strSecondaryDNS;
	}
	
	/**
	 * Retrieve the HeaderCompression- Associated with a profile
	 * @return the HeaderCompression
	 */
	public boolean getHeaderCompression()
	{
		return this.m_bHeaderCompression;
	}
	
	/**
	 * Retrieve the TFTName associated with a connection.
	 * @return the TFTName
	 */
	public String getTFTName()
	{
		return this.m_strTFTName;
	}
	
	/**
	 * Get the value of the Icon Visibility
	 * @return the value of the Icon Visibility
	 */
	public boolean isIconVisible() 
	{
		return(this.m_bIconVisible);
	}
	
	/**
	 * Set the value of the Icon Visibility
	 * @param visibleIcon sets the Icon Visibility
	 */
	public void setVisible(boolean visibleIcon) 
	{
		this.m_bIconVisible = visibleIcon;
	}
	
	/**
	 * Retrieve the pD1
	 * @return the pD1
	 */
	public String getPD1()
	{
		return this.m_strPD1;
	}
	
	public void setPD1(String pd1)
	{
		m_strPD1=pd1;
	}
	
	public void setPD2(String pd2)
	{
		m_strPD2=pd2;
	}
	
	/**
	 * Retrieve the pD2
	 * @return the pD2
	 */
	public String getPD2()
	{
		return this.m_strPD2;
	}
	
	/**
	 * Applies an APN change only while the connection is inactive; calls on an active connection
	 * are ignored. With apnEditState false the value becomes the new default and any manual
	 * override is dropped. With true it goes through setAPNEditStatus.
	 */
	public void updateAPN(String apnName, boolean apnEditState) {
		
		if(!isActive())
		{
			if(!apnEditState)// Should update default value
			{
				System.out.println("ConnectionInfo.updateAPN() update called");
				m_strDefaultAPNName = apnName;
				m_strManualAPNName = null;
				m_bAPNManuallyEdited = false;
			}
			else
			{
				setAPNEditStatus(apnName);
			}
		}
	}
	
	/**
	 * Marks the connection active or inactive. While active, updateAPN leaves the APN fields
	 * untouched.
	 */
	public void setState( boolean isActive){
		this.isActive = isActive;
	}
	public boolean isActive()
	{
		return isActive;
	}
	
	public boolean isAPNEditedManually( )
	{
		return m_bAPNManuallyEdited;
	}
	 
	/**
	 * On the first manual edit, a name equal to the current default (ignoring case) is ignored and
	 * the APN stays unedited. Any other name clears the default and becomes the manual value.
	 * apnName must be non-null here on a first edit, because equalsIgnoreCase is called on it.
	 */
	private void setAPNEditStatus(String apnName)
	{
		
		if(!m_bAPNManuallyEdited)// First edit,It has not been edited earlier
		{
			if(!apnName.equalsIgnoreCase(m_strDefaultAPNName))
			{
				m_bAPNManuallyEdited = true;
				m_strDefaultAPNName = null;
				m_strManualAPNName = apnName;
			}
		}
		else
		{
			m_strDefaultAPNName = null;
			m_strManualAPNName = apnName;
		}
	}
	
	public String getDefaultAPNName()
	{
		return m_strDefaultAPNName;
	}

	public String getManualAPNName()
	{
		return m_strManualAPNName;
	}
}
