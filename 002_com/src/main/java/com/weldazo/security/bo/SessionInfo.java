package com.weldazo.security.bo;

import java.util.List;

/**
 * The SessionInfo class contains all information related to current user
 * session. SessionInfo contains current user session factors such as user
 * name, UT name, UT profile name, etc....
 * 
 * 
 */
public class SessionInfo {
	/**
	 * Constant value 0 indicating OFF status for Audio.
	 */
	public static final int AUDIO_STATUS_OFF = 0;
	/**
	 * Constant value 1 indicating ON status for Audio.
	 */
	public static final int AUDIO_STATUS_ON = 1;

	private String m_strUserID;
	private String m_strUTName;
	private String m_strUTProfileName;
	private String m_strConnectionName;
	private String m_strLastDate;
	private boolean m_bDisplayMsgState;
	private boolean m_bTcpPepStatus;
	private String m_strResetCounter;
	private LogInfo m_logInfo;
	private List m_gpsInfoList;
	private int m_nAudioStatus;
	private String m_strLastIP;
	private String m_strLastIPPort;
	private String m_strLastSerialPort;
	private String m_strInterfacetype;
	private boolean m_bAutoConnectStatus;
	private List<String> m_gpsCityInfoList;
	private String m_strBrandName;

	private String m_strOtherPath;

	/**
	 * Constructor of the SessionInfo object which takes values for various
	 * fields.
	 * 
	 * @param userID
	 *            Login ID of the user.
	 * @param utName
	 *            Name of the UT.
	 * @param utProfileName
	 *            Selected UT profile name
	 * @param connectionName
	 *            Name of the connection type.
	 * @param displayMSGState
	 *            State of the display of last message in Common MSG area.
	 * @param date
	 *            Last Date entered in Date field of Common Heder Area.
	 * @param tcpPepStatus
	 *            Current status (on/off) of the TCP/PEP.
	 * @param audioStatus
	 *            Status of Audio.
	 * @param resetCounter
	 *            Informaion regarding Reset Counter.
	 * @param logInfo
	 *            Informaion regarding Log.
	 * @param gpsInfoList
	 *            Contains list of GPS info used while last logged in.
	 * @param lastIP
	 *            Last IP address used by user.
	 * @param lastIPPort
	 *            Last IP port used by user.
	 * @param lastSerialPort
	 *            Last Serial port used by user.
	 * @param interfaceType
	 *            Last used interface type.
	 * @param bAutoConnectionStatus
	 *            Status <code>true</code> indicating if autoconnect is checked
	 *            or <code>false</code> otherwise.
	 * @param cityNames
	 *            Last used city name.
	 * @param brandName
	 *            Brand name of the UT.
	 * @param OtherPath
	 *            Value of the other path.
	 */
	public SessionInfo(String userID, String utName, String utProfileName,
			String connectionName, boolean displayMSGState, String date,
			boolean tcpPepStatus, int audioStatus, String resetCounter,
			LogInfo logInfo, List gpsInfoList, String lastIP,
			String lastIPPort, String lastSerialPort, String interfaceType,
			boolean bAutoConnectionStatus, List cityNames, String brandName, String OtherPath) {
		m_strUserID = userID;
		m_strUTName = utName;
		m_strUTProfileName = utProfileName;
		m_strConnectionName = connectionName;
		m_bDisplayMsgState = displayMSGState;
		m_strLastDate = date;
		m_bTcpPepStatus = tcpPepStatus;
		m_nAudioStatus = audioStatus;
		m_strResetCounter = resetCounter;
		m_logInfo = logInfo;
		m_gpsInfoList = gpsInfoList;
		m_strLastIP = lastIP;
		m_strLastIPPort = lastIPPort;
		m_strLastSerialPort = lastSerialPort;
		m_strInterfacetype = interfaceType;
		m_bAutoConnectStatus = bAutoConnectionStatus;
		m_gpsCityInfoList = cityNames;
		m_strBrandName = brandName;
		m_strOtherPath = OtherPath;

	}

	/**
	 * Return the User ID.
	 * 
	 * @return <code>String</code> object contain User ID.
	 */
	public String getUserID() {
		return m_strUserID;
	}

	/**
	 * Return the UT Name.
	 * 
	 * @return <code>String</code> object contain UT Name.
	 */
	public String getUTName() {
		return m_strUTName;
	}

	/**
	 * Return the UT Profile Name
	 * 
	 * @return <code>String</code> object contain UT Profile Name.
	 */
	public String getUTProfileName() {
		return m_strUTProfileName;
	}

	/**
	 * Return connection type name.
	 * 
	 * @return <code>String</code> object contain connection type name.
	 */
	public String getConnectionName() {
		return m_strConnectionName;
	}

	/**
	 * Return the status of display message.
	 * 
	 * @return <code>true</code> status of display message on and
	 *         <code>false</code> otherwise.
	 */
	public boolean isDisplayMsgState() {
		return m_bDisplayMsgState;
	}

	/**
	 * Return the last date entered in the date field.
	 * 
	 * @return <code>String</code> object containning date.
	 */
	public String getLastDate() {
		return m_strLastDate;
	}

	/**
	 * Return the current TCP PEP status.
	 * 
	 * @return true for TCP ON,false otherwise.
	 */
	public boolean isTcpPepStatus() {
		return m_bTcpPepStatus;
	}

	/**
	 * Return the current reset counters details.
	 * 
	 * @return <code>String</code> object containning reset counter details.
	 */
	public String getResetCounter() {
		return m_strResetCounter;
	}

	/**
	 * Return the information regarding current setting of Audio.
	 * 
	 * @return <code>int</code> value containning audio information. Value will 1
	 *         for on and 0 for off.
	 */
	public int getAudioStatus() {
		return m_nAudioStatus;
	}

	/**
	 * Return the information regarding current Log related settings.
	 * 
	 * @return <code>LogInfo</code> object containing Log info.
	 */
	public LogInfo getLogInfo() {
		return m_logInfo;
	}

	/**
	 * Return the list of GPS information.
	 * 
	 * @return <code>List</code> object containning list of GPS information.
	 */
	public List getGPSInfoList() {
		return m_gpsInfoList;
	}

	/**
	 * Return the last IP address used in the current session.
	 * 
	 * @return <code>String</code> object containning last used IP address.
	 */
	public String getLastIP() {
		return m_strLastIP;
	}

	/**
	 * Return the last IP port used in the current session.
	 * 
	 * @return <code>String</code> object containning last used IP port.
	 */
	public String getLastIPPort() {
		return m_strLastIPPort;
	}

	/**
	 * Return the last serial port used in the current session.
	 * 
	 * @return <code>String</code> object containning last used serial port.
	 */
	public String getLastSerialPort() {
		return m_strLastSerialPort;
	}

	/**
	 * Return the last interface type used in the current session.
	 * 
	 * @return <code>String</code> object containning last interface type used.
	 */
	public String getInterfaceType() {
		return m_strInterfacetype;
	}

	/**
	 * Return if the auto connect was used last time.
	 * 
	 * @return <code>boolean</code> indicating if the auto connect was used last
	 *         time.
	 */
	public boolean getAutoConnectionStatus() {
		return m_bAutoConnectStatus;
	}

	/**
	 * Return the list of last used cities.
	 * 
	 * @return <code>List<String></code> object containning list of last used
	 *         cities.
	 */
	public List<String> getGPSCityInfoList() {
		return m_gpsCityInfoList;
	}

	/**
	 * Sets the user Id to <code>SessionInfo</code> object.
	 * 
	 * @param userID
	 *            - String object containing user id.
	 */
	public void setUserID(String userID) {
		m_strUserID = userID;
	}

	/**
	 * Sets the UT name to <code>SessionInfo</code> object. Names starting with
	 * "nera" or "tt" (any case) are normalized to "Nera" or "TT".
	 * 
	 * @param strUTName
	 *            - String object containing UT name.
	 */
	public void setUTName(String strUTName) {
		if (strUTName.toLowerCase().indexOf("nera") == 0) {
			strUTName = "Nera";
		}else
		if (strUTName.toLowerCase().indexOf("tt") == 0) {
			strUTName = "TT";
		}

		m_strUTName = strUTName;
	}

	/**
	 * Set the UT profile name to <code>SessionInfo</code> object.
	 * 
	 * @param utName
	 *            - String object containing UT Profile name.
	 */
	public void setUTProfileName(String utName) {
		m_strUTProfileName = utName;
	}

	/**
	 * Set the connection type to <code>SessionInfo</code> object.
	 * 
	 * @param connectionName
	 *            - String object containing connection type.
	 */
	public void setConnectionName(String connectionName) {
		m_strConnectionName = connectionName;
	}

	/**
	 * Set the state of Display Massage areas.
	 * 
	 * @param displayMSGState
	 *            <code>true</code> if state of display message is ON,
	 *            <code>false</code> otherwise.
	 */
	public void setDisplayMsgState(boolean displayMSGState) {
		m_bDisplayMsgState = displayMSGState;
	}

	/**
	 * Set the last date entered in the date field.
	 * 
	 * @param date
	 *            String object containing date.
	 */
	public void setDate(String date) {
		m_strLastDate = date;
	}

	/**
	 * Set the TCP PEP status.
	 * 
	 * @param tcpPepStatus
	 *            <code>true</code> if TCP PEP is On,<code>fale</code> otherwise.
	 */
	public void setTcpPepStatus(boolean tcpPepStatus) {
		m_bTcpPepStatus = tcpPepStatus;
	}

	/**
	 * Set the reset counter.
	 * 
	 * @param resetCounter
	 *            String object containing the current value of the reset
	 *            counters.
	 */
	public void setResetCounter(String resetCounter) {
		m_strResetCounter = resetCounter;
	}

	/**
	 * Set the audio status.
	 * 
	 * @param audioStatus
	 *            int object containing the value for audio status.
	 */
	public void setAudioStatus(int audioStatus) {
		m_nAudioStatus = audioStatus;
	}

	/**
	 * Set the GPS info list.
	 * 
	 * @param gpsInfoList
	 *            <code>List</code> object containing GPS info list.
	 */
	public void setGPSInfoList(List gpsInfoList) {
		m_gpsInfoList = gpsInfoList;
	}

	/**
	 * Sets the last used IP address in the current session.
	 * 
	 * @param strValue
	 *            String object containing IP address.
	 */
	public void setLastIP(String strValue) {
		m_strLastIP = strValue;
	}

	/**
	 * Sets the last used IP port in the current session.
	 * 
	 * @param strValue
	 *            String object containing IP port.
	 */
	public void setLastIPPort(String strValue) {
		m_strLastIPPort = strValue;
	}

	/**
	 * Sets the last used Serial port in the current session.
	 * 
	 * @param strValue
	 *            String object containing Serial port.
	 */
	public void setLastSerialPort(String strValue) {
		m_strLastSerialPort = strValue;
	}

	/**
	 * Sets the last used Interface type in the current session.
	 * 
	 * @param strValue
	 *            String object containing Interface type.
	 */
	public void setInterfaceType(String strValue) {
		m_strInterfacetype = strValue;
	}

	/**
	 * Sets the status of auto connection.
	 * 
	 * @param bAutoConnectionStatus
	 *            Containing <code>true</code> for check of auto connect in last
	 *            session and <code>false</code> otherwise.
	 */
	public void setAutoConnectionStatus(boolean bAutoConnectionStatus) {
		m_bAutoConnectStatus = bAutoConnectionStatus;
	}

	/**
	 * Sets the list of GPS cities in the current session.
	 * 
	 * @param cityInfoList
	 *            List object containg the list of last used cities.
	 */
	public void setGPSCityInfoList(List cityInfoList) {
		m_gpsCityInfoList = cityInfoList;
	}

	/**
	 * Return the Brand Name.
	 * 
	 * @return <code>String</code> object containing brand name
	 */
	public String getBrandName() {
		return m_strBrandName;
	}
	
	/**
	 * Set the brand  of UT.
	 * 
	 * @param sBrand
	 *            String object containing brand name
	 */
	public void setBrandName(String sBrand) {
		m_strBrandName = sBrand;
	}

	/**
	 * this is to get the value of the other path
	 * 
	 * @return <code>String</code> object containing the other path
	 */
	public String getM_strOtherPath() {
		return m_strOtherPath;
	}
	
	/**
	 * this is to set the value of the other path
	 * 
	 * @param sOtherPath
	 *            String object containing the other path
	 */
	public void setM_strOtherPath(String sOtherPath) {
		m_strOtherPath = sOtherPath;
	}
}
