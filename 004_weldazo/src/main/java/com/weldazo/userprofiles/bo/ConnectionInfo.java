/*
 * Holds one connection profile: its type, QoS, ID and order, icon, bit-rate limits, IP/DNS
 * settings, TFT name, button state and APN names. Each of the four constructors fills a different
 * subset of fields and leaves the rest at Java defaults or the field initialisers. The APN part
 * tracks two names, a default one and a manually edited one, and the m_bAPNManuallyEdited flag
 * chooses which one getAPNName returns. The updateAPN overloads and setAPNEditStatus switch
 * between those names. They do so only while setState has not marked the connection active.
 */
package com.weldazo.userprofiles.bo;

/**
 *  This class contains all Connection Profile Information.
 */
public class ConnectionInfo 
{
	private String m_strConnectionType;
	private String m_strPreText;
	private String m_strQOS;
	private String m_strIconPath;
	private String m_strIconLabel;
	private String m_strReqMaxBitRateUpload;
	private String m_strReqMaxBitRateDownload;
	private String m_strMinMaxBitRateUpload;
	private String m_strMinMaxBitRateDownload;
	private String m_strReqGuaranteedBitRateUpload;
	private String m_strReqGuaranteedBitRateDownload;
	private String m_strMinGuaranteedBitRateUpload;
	private String m_strMinGuaranteedBitRateDownload;
	private String m_strDesiredRate;
	private String m_strMinimumRate;
	private boolean m_bErrorCorrection;
	private String m_strAPN;
	
	private String m_strDisplayAPNName;
	private String m_strAPNName;
	private String m_strIPMode;
	private String m_strDNSState;
	private String m_strIPAddress;
	private String m_strPrimaryDNS;
	private String m_strSecondaryDNS;
	private boolean m_bHeaderCompression;
	/**
	 * Starts true, so constructors that take no visibility argument leave the icon visible.
	 */
	private boolean m_bIconVisible = true;
	private String m_strTFTName;
	/**
	 * Starts as "available"; only setButtonState changes it, since no constructor touches it.
	 */
	private String m_strConnButtonState = "available";
	private String m_strPD2;
	private String m_strPD1;
	private boolean def;
	private int m_nConnectionID;
	private int m_nConnectionOrder;
	
	public ConnectionInfo()
	{
		
	}
	
	/**
	 * Fills every bit-rate field and the IP/DNS/TFT settings. The desired and minimum rates come
	 * from the download "MinMax" and "MinGuaranteed" arguments, not from separate parameters.
	 */
	public ConnectionInfo(String _strConnectionType,String _strQOS,int _nConnectionID,int _nConnectionOrder,String _strIconPath,String _strIconLabel,
			String _strReqMaxBitRateUpload, String _strReqMaxBitRateDownload,String _strReqGuaranteedBitRateUpload,
			String _strReqGuaranteedBitRateDownload,String _strMinMaxBitRateUpload, String _strMinMaxBitRateDownload,
			String _strMinGuaranteedBitRateUpload, String _strMinGuaranteedBitRateDownload, boolean _bErrorCorrection,
			String _strDNSState,String _strIPMode,String _strIPAddress ,String _strPrimaryDNS, String _strSecondaryDNS, 
			boolean _bHeaderCompression,boolean _bIconVisible,String _strTFTName)
	{
		m_strConnectionType =_strConnectionType;
		m_strQOS = _strQOS;
		m_nConnectionID=_nConnectionID;
		m_nConnectionOrder=_nConnectionOrder;
		m_strIconPath=_strIconPath;
		m_strIconLabel=_strIconLabel;
		// Example: with _strMinMaxBitRateDownload "512" and _strMinGuaranteedBitRateDownload
		// "128", both getDesiredRate and getMinMaxBitRateDownload return "512", and both
		// getMinimumRate and getMinGuaranteedBitRateDownload return "128".
		m_strDesiredRate=_strMinMaxBitRateDownload;
		m_strMinimumRate=_strMinGuaranteedBitRateDownload;
		m_strReqMaxBitRateUpload = _strReqMaxBitRateUpload;
		m_strReqMaxBitRateDownload = _strReqMaxBitRateDownload;
		m_strReqGuaranteedBitRateUpload = _strReqGuaranteedBitRateUpload;
		m_strReqGuaranteedBitRateDownload = _strReqGuaranteedBitRateDownload;
		m_strMinMaxBitRateUpload = _strMinMaxBitRateUpload;
		m_strMinMaxBitRateDownload = m_strDesiredRate;
		m_strMinGuaranteedBitRateUpload = _strMinGuaranteedBitRateUpload;
		m_strMinGuaranteedBitRateDownload = m_strMinimumRate;
		m_bErrorCorrection=_bErrorCorrection;
		m_strDNSState=_strDNSState;
		m_strIPMode=_strIPMode;
		m_strIPAddress=_strIPAddress;
		m_strPrimaryDNS=_strPrimaryDNS;
		m_strSecondaryDNS=_strSecondaryDNS;
		m_bHeaderCompression=_bHeaderCompression;
		m_bIconVisible = _bIconVisible;
		m_strTFTName=_strTFTName;
	}
	
	/**
	 * Takes the desired and minimum rates directly, so the eight upload/download bit-rate fields
	 * stay null.
	 */
	public ConnectionInfo(String _strConnectionType,String _strQOS,int _nConnectionID,int _nConnectionOrder,String _strIconPath,String _strIconLabel,
			String desiredRate, String minimumRate,  boolean _bErrorCorrection,
			String _strDNSState,String _strIPMode,String _strIPAddress ,String _strPrimaryDNS, String _strSecondaryDNS, 
			boolean _bHeaderCompression,boolean _bIconVisible,String _strTFTName)
	{
		m_strConnectionType =_strConnectionType;
		m_strQOS = _strQOS;
		m_nConnectionID=_nConnectionID;
		m_nConnectionOrder=_nConnectionOrder;
		m_strIconPath=_strIconPath;
		m_strIconLabel=_strIconLabel;
		m_strDesiredRate=desiredRate;
		m_strMinimumRate=minimumRate;
		m_bErrorCorrection=_bErrorCorrection;
		m_strDNSState=_strDNSState;
		m_strIPMode=_strIPMode;
		m_strIPAddress=_strIPAddress;
		m_strPrimaryDNS=_strPrimaryDNS;
		m_strSecondaryDNS=_strSecondaryDNS;
		m_bHeaderCompression=_bHeaderCompression;
		m_bIconVisible = _bIconVisible;
		m_strTFTName=_strTFTName;
	}
	
	
	/**
	 * Takes the icon label before the icon path, the reverse of the other constructors. It leaves
	 * DNS state, IP mode, addresses and header compression at their defaults (null/false), and
	 * icon visibility at its initial true.
	 */
	public ConnectionInfo(String _strConnectionType, String _strQOS,
			int _nConnectionID, 
			int _nConnectionOrder, 
			String _strIconLabel, String _strIconPath, String _strTFTName,
			String _strDesiredRate, String _strMinimumRate,
			String _strReqMaxBitRateUpload, String 	_strReqMaxBitRateDownload,
			String _strReqGuaranteedBitRateUpload,	String _strReqGuaranteedBitRateDownload,
			String _strMinMaxBitRateUpload,	String _strMinMaxBitRateDownload,
			String _strMinGuaranteedBitRateUpload,	String _strMinGuaranteedBitRateDownload, boolean _bErrorCorrection) 
	{
		m_strConnectionType=_strConnectionType;
		m_strQOS=_strQOS;
		m_nConnectionID=_nConnectionID;
		m_nConnectionOrder=_nConnectionOrder;
		m_strIconLabel=_strIconLabel;
		m_strIconPath=_strIconPath;
		m_strTFTName=_strTFTName;
		m_strDesiredRate=_strDesiredRate;
		m_strMinimumRate=_strMinimumRate;
		
		m_strReqMaxBitRateUpload=_strReqMaxBitRateUpload;
		m_strReqMaxBitRateDownload=_strReqMaxBitRateDownload;
		m_strReqGuaranteedBitRateUpload=_strReqGuaranteedBitRateUpload;
		m_strReqGuaranteedBitRateDownload=_strReqGuaranteedBitRateDownload;
		m_strMinMaxBitRateUpload=_strMinMaxBitRateUpload;
		m_strMinMaxBitRateDownload=_strMinMaxBitRateDownload;
		m_strMinGuaranteedBitRateUpload=_strMinGuaranteedBitRateUpload;
		m_strMinGuaranteedBitRateDownload=_strMinGuaranteedBitRateDownload;
		m_bErrorCorrection=_bErrorCorrection;
		
		
	}
	/**
	 * Takes no icon-visibility or TFT argument, so the icon stays visible, the TFT name stays null
	 * and the eight bit-rate fields stay null.
	 */
	public ConnectionInfo(String _strConnectionType,String _strQOS,
			int _nConnectionID,int _nConnectionOrder,
			String _strIconPath,String _strIconLabel,
                        String desiredRate, String minimumRate,
			boolean _bErrorCorrection,
			String _strDNSState,String _strIPMode,
			String _strIPAddress
			,String _strPrimaryDNS, String _strSecondaryDNS, 
			boolean _bHeaderCompression
			
			)
	{
		m_strConnectionType=_strConnectionType;
		m_strQOS=_strQOS;
		m_nConnectionID=_nConnectionID;
		m_nConnectionOrder=_nConnectionOrder;
		m_strIconPath=_strIconPath;
		m_strIconLabel=_strIconLabel;
		m_strDesiredRate=desiredRate;
		m_strMinimumRate=minimumRate;
		m_bErrorCorrection=_bErrorCorrection;
		m_strDNSState=_strDNSState;
		m_strIPMode=_strIPMode;
		m_strIPAddress=_strIPAddress;
		m_strPrimaryDNS=_strPrimaryDNS;
		m_strSecondaryDNS=_strSecondaryDNS;
		m_bHeaderCompression=_bHeaderCompression;
	}
	
	public int getConnectionId(){ return m_nConnectionID; }
	public String getConnectionQOS(){ return m_strQOS; }
	public int getConnectionOrder(){ return m_nConnectionOrder; }
	public void setConnectionId(int connId){ this.m_nConnectionID = connId; }
	public void setConnectionOrder(int connOrder){ this.m_nConnectionOrder = connOrder; }
	public String getConnectionType(){ return m_strConnectionType; }
	public String getPreText(){ return this.m_strPreText; }
	public void setPreText(String strPreText){ this.m_strPreText = strPreText; }
	public String getIconPath() {return m_strIconPath;}
	public String getIconLabel() { return m_strIconLabel; }
	public String getButtonState() {return m_strConnButtonState;}
	public void setButtonState(String strConnButtonState) {this.m_strConnButtonState = strConnButtonState;}
	
	public String getDesiredRate(){	return this.m_strDesiredRate; }
	
	public String getMinimumRate(){	return this.m_strMinimumRate; }

	public String getReqMaxBitRateUpload() {
		return m_strReqMaxBitRateUpload;
	}
	
	public String getReqMaxBitRateDownload() {
		return m_strReqMaxBitRateDownload;
	}
	
	public String getReqGuaranteedBitRateUpload() {
		return m_strReqGuaranteedBitRateUpload;
	}
	
	public String getReqGuaranteedBitRateDownload() {
		return m_strReqGuaranteedBitRateDownload;
	}
	
	public String getMinMaxBitRateUpload() {
		return m_strMinMaxBitRateUpload;
	}
	
	public String getMinMaxBitRateDownload() {
		return m_strMinMaxBitRateDownload;
	}
	
	public String getMinGuaranteedBitRateUpload() {
		return m_strMinGuaranteedBitRateUpload;
	}
	
	public String getMinGuaranteedBitRateDownload() {
		return m_strMinGuaranteedBitRateDownload;
	}
	
	public boolean getErrorCorrection(){ return this.m_bErrorCorrection; }
	
	
	/**
	 * Returns the manual name when the flag is set and the default name otherwise, printing the
	 * chosen value to standard output. If setAPNEditedManually(true) is called without a manual
	 * name having been stored, this returns null.
	 */
	public String getAPNName(){		
		if(isAPNEditedManually()) {
			System.out.println("APn name in Connection info: m_strManualAPNName  :--  " +  m_strManualAPNName);
			return m_strManualAPNName;
		} else {
			System.out.println("APn name in Connection info: m_strDefaultAPNName  :--  " +  m_strDefaultAPNName);
		return m_strDefaultAPNName;
		}
	}
	
	public String getIPMode() { 	return this.m_strIPMode;  }
	
	public String getDNSState(){ return this.m_strDNSState; }
	
	public String getStaticIPAddress() { return this.m_strIPAddress; }
	
	public String getPrimaryDNSIPAddress(){ return this.m_strPrimaryDNS; }
	
	public String getSecondaryDNSIPAddress(){ return this.m_strSecondaryDNS; }
	
	public boolean getHeaderCompression() { return this.m_bHeaderCompression; }
	
	public String getTFTName() {return m_strTFTName;}
	
	public boolean isIconVisible() { return m_bIconVisible; }
	public void setVisible(boolean is_Iconvisible) {this.m_bIconVisible = is_Iconvisible;}
	public void setPD1(String m_strPD1) { this.m_strPD1 = m_strPD1;  }
	public void setPD2(String m_strPD2) { this.m_strPD2 = m_strPD2; 	}
	
	public String getPD1() {
		return this.m_strPD1;
	}
	
	public String getPD2() {
		return this.m_strPD2;
	}
	
	/**
	 * Reads the isActive field declared further down; it starts false, so APN updates apply until
	 * setState(true) is called.
	 */
	public boolean isActive(){
			return isActive;
	}
	
	/**
	 * Updates the APN unless the connection is active.
	 * 
	 * @param APNName
	 *        The name of the APN
	 * @param _strDisplayAPNName
	 * 		  The display name of the APN 		  
	 * @param isManual
	 *        Whether the APN was edited manually.
	 */
	public void updateAPN(String APNName, String _strDisplayAPNName, boolean isManual)	{		
		// The whole update is skipped while the connection is active, so callers must call
		// setState(false) before an APN change can take effect.
		if(!isActive())	{
			// Both flags false: a non-manual update on an unedited connection replaces the default
			// name and clears any manual name.
			if(!isManual && !m_bAPNManuallyEdited)	{
				System.out.println("ConnectionInfo.updateAPN() update called");
				m_strDefaultAPNName = APNName;
				m_strManualAPNName = null;
				m_bAPNManuallyEdited = false;
				m_strDisplayAPNName = _strDisplayAPNName;
			} else if(isManual && m_bAPNManuallyEdited) {
				m_strManualAPNName = APNName;
				m_strDisplayAPNName = _strDisplayAPNName;
			} else {
				// Once the connection is manually edited, a non-manual update on this path changes
				// nothing.
				setAPNEditStatus(APNName,_strDisplayAPNName);
			}
		}
	}
	
	
	/**
	 * Updates the APN unless the connection is active.
	 * 
	 * @param APNName
	 *        The name of the APN	 
	 * @param _strDisplayAPNName
	 * 		  The display name of the APN
	 */
	public void updateAPN(String APNName, String _strDisplayAPNName){		
		// Ignores the caller's manual/non-manual intent and follows the current flag instead. The
		// new name goes to whichever slot is in use, and the other slot is cleared.
		if(!isActive())	{
			if(!m_bAPNManuallyEdited)	{
				System.out.println("ConnectionInfo.updateAPN() update called");
				m_strDefaultAPNName = APNName;
				m_strManualAPNName = null;
				m_bAPNManuallyEdited = false;
				m_strDisplayAPNName = _strDisplayAPNName;
			} else {
				// Clears the default name, so after this getDefaultAPNName returns null even if a
				// default had been stored earlier.
				m_strDefaultAPNName = null;
				m_strManualAPNName = APNName;
				m_bAPNManuallyEdited = true;
				m_strDisplayAPNName = _strDisplayAPNName;
				
			}
		}
	}
	
	
	/**
	 * To update just Default APN display name
	 * 
	 */
	public void updateDisplayAPN(String _displayAPNName) {
		// Unlike updateAPN, this changes the display name even while the connection is active.
		setM_strDisplayAPNName(_displayAPNName);
	}
	
	private boolean isActive = false;
	
	
	/**
	 * Controls whether the updateAPN calls have any effect; true blocks them.
	 */
	public void setState(boolean isConnectionAcive)
	{
			this.isActive = isConnectionAcive;
		
	}
	private String m_strDefaultAPNName;
	private String m_strManualAPNName;
	private boolean m_bAPNManuallyEdited = false;
	
	
	public boolean isAPNEditedManually() {
		return m_bAPNManuallyEdited;
	}
	public void setAPNEditedManually(boolean edituserAPN) {
		m_bAPNManuallyEdited = edituserAPN;
	}
	/**
	 * Reached from the three-argument updateAPN when the flags disagree. APNName must be non-null
	 * because equalsIgnoreCase is called on it.
	 */
	private void setAPNEditStatus(String APNName, String _strDisplayAPNName) {		
		// Example: with default "internet", a manual update to "Internet" matches
		// case-insensitively, so nothing changes. A manual update to "work" switches the
		// connection to manual, clears the default name and stores "work". With the flag already
		// set, nothing changes.
		if(!m_bAPNManuallyEdited && !APNName.equalsIgnoreCase(m_strDefaultAPNName))	{
			m_bAPNManuallyEdited = true;	
			m_strDefaultAPNName = null;
			m_strManualAPNName = APNName;
			m_strDisplayAPNName = _strDisplayAPNName;
		}
	}
	
	public String getDefaultAPNName() {
		return m_strDefaultAPNName;
	}
	public String getManualAPNName() {
		return m_strManualAPNName;
	}
	
	private void setM_strDisplayAPNName(String name) {
		m_strDisplayAPNName = name;
		
	}
	
	/**
	 * Returns the display name set by updateAPN, setAPNEditStatus or updateDisplayAPN; no
	 * constructor sets it.
	 */
	public String getM_strDisplayAPNName() {
		return m_strDisplayAPNName;
	}
	
	
	
}
