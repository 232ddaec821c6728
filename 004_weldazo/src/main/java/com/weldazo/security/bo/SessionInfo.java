/*
 * Keeps the state of one user session: identity and terminal names, last connection details,
 * display and audio flags, GPS lists, a LogInfo, a default APNInfo, and polling and timeout
 * numbers. The constructor takes every value at once; most fields then have plain setters.
 * setUTName shortens certain names, and the language code lives in a static field shared by all
 * instances. The lists, LogInfo and APNInfo are stored and returned by reference, so changes made
 * through a getter's result are seen by the session.
 */
package com.weldazo.security.bo;

import com.weldazo.cnm.bo.APNInfo;

import java.util.List;

public class SessionInfo 
{
    /**
     * These are the audio status values. setAudioStatus and the constructor store any int, so
     * values outside 0 and 1 are kept unchecked.
     */
    public static final int AUDIO_STATUS_OFF = 0;
    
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
	
	/**
	 * The 0 initializer, equal to AUDIO_STATUS_OFF, is always overwritten by the constructor.
	 */
	private int m_nAudioStatus = 0;

	private String m_strLastIP;
	
	private String m_strLastIPPort;
	
	private String m_strLastSerialPort;

	private String m_strInterfacetype;

	private boolean m_bAutoConnectStatus;
	
	/**
	 * Typed as List<String>, but the constructor and setGPSCityInfoList take a raw List. A
	 * non-String element is therefore only caught, with a ClassCastException, when it is read as a
	 * String.
	 */
	private List<String> m_gpsCityInfoList;
	
	private String m_strBrandName;
	
	private String m_strOtherPath;
	
	private APNInfo m_defaultAPN;
	
	/**
	 * This field is static, so there is one value for the whole class. Each constructor call, or a
	 * setLanguageCode call on any instance, changes what getLanguageCode returns on every
	 * instance.
	 */
	private static String m_strLanguageCode;
    
    /**
     * A boxed Long, so it may hold null. There is no setter, so it keeps the constructed value.
     */
    private Long m_lPINSleep;
    
    private int m_nDefaultConnID;
	
	private int m_nDataPollingPeriod;
	
	private int m_nDataPollingInterval;
	
    /**
     * The 100000 initializer is always overwritten by the constructor's nRegistrationTimeout
     * argument, so callers never see it.
     */
    private int m_nRegistrationTimeout = 100000;
	
	public SessionInfo(String strUserID,
					   String strUTName,
					   String strUTProfileName, 
					   String strConnectionName, 
					   boolean bDisplayMsgState, 
					   String strLastDate,
					   boolean bTcpPepStatus,
					   int nAudioStatus,
					   String strResetCounter,
					   LogInfo logInfo,
					   List gpsInfoList,
					   String strLadtIP,
					   String strLastIPPort,
					   String strLastSerialPort,
					   String strInterfaceType,
					   boolean auto_conn_status,
					   List gpsCityInfoList,
					   String strBrandName,
					   String strOtherPath,
					   String strLanguageCode,
					   APNInfo defaultConn,
					   Long lPINSleep,
					   int nConnID,
					   int nDataPollingPeriod,
					   int nDataPollingInterval,
					   int nRegistrationTimeout
										
					   )
	{
		this.m_strUserID=strUserID;
		// Stored directly, without the shortening that setUTName applies, so a name given here
		// keeps its full form.
		this.m_strUTName=strUTName;
		this.m_strUTProfileName=strUTProfileName;
		this.m_strConnectionName=strConnectionName;
		this.m_bDisplayMsgState=bDisplayMsgState;
		this.m_strLastDate=strLastDate;
		this.m_bTcpPepStatus=bTcpPepStatus;
		this.m_nAudioStatus=nAudioStatus;
		this.m_strResetCounter=strResetCounter;
		this.m_logInfo=logInfo;
		this.m_gpsInfoList=gpsInfoList;
		this.m_strLastIP =strLadtIP;
		this.m_strLastIPPort=strLastIPPort;
		this.m_strLastSerialPort=strLastSerialPort;
		this.m_strInterfacetype=strInterfaceType;
		this.m_bAutoConnectStatus=auto_conn_status;
		this.m_gpsCityInfoList=gpsCityInfoList;
		this.m_strBrandName=strBrandName;
		this.m_strOtherPath=strOtherPath;
		// Writes the shared static language code, replacing the value seen by sessions built
		// earlier.
		SessionInfo.m_strLanguageCode=strLanguageCode;
		this.m_defaultAPN=defaultConn;
		this.m_lPINSleep=lPINSleep;
		this.m_nDefaultConnID=nConnID;
		this.m_nDataPollingPeriod=nDataPollingPeriod;
		this.m_nDataPollingInterval=nDataPollingInterval;
		this.m_nRegistrationTimeout=nRegistrationTimeout;
		
	}
		
	public String getUserID()
	{
		return m_strUserID;
	}
	
	public String getUTName()
	{
		return m_strUTName;
	}
	
	public String getUTProfileName() 
	{
		return m_strUTProfileName;
	}
	
	public String getConnectionName()
	{
		return m_strConnectionName;
	}
	
	public boolean isDisplayMsgState()

    {
		return m_bDisplayMsgState;
	}
	
	public String getLastDate()

    {
		return m_strLastDate;
	}
	
	public boolean isTcpPepStatus() 
	{
		return m_bTcpPepStatus;
	}
	
	public String getResetCounter()
	{
		return m_strResetCounter;
	}
	
	public int getAudioStatus() 
	{
		return m_nAudioStatus;
	}
	
	public LogInfo getLogInfo()
	{
		return m_logInfo;
	}
	
	public List getGPSInfoList()
	{
	    return m_gpsInfoList;
	}
	
	public String getLastIP()
	{
		return m_strLastIP;
	}
	
	public String getLastIPPort()
	{
		return m_strLastIPPort;
	}
	
	public String getLastSerialPort()
	{
		return m_strLastSerialPort;
	}
	
	public String getInterfaceType()
	{
		return m_strInterfacetype;
	}
	
	public boolean getAutoConnectionStatus()
	{
		return m_bAutoConnectStatus;
	}
		
	public List<String> getGPSCityInfoList()
	{
	    return m_gpsCityInfoList;
	}
	
	public void setUserID(String strUserID)
	{
		this.m_strUserID=strUserID;
	}
	
	public void setUTName(String strUTName)
	{
		//names starting with "nera" or "tt" in any case are shortened
		//to "Nera" or "TT"
		if(strUTName.toLowerCase().indexOf("nera")==0)
		{
			strUTName="Nera";
		}
		else if(strUTName.toLowerCase().indexOf("tt")==0)
		{
			strUTName="TT";
		}
		
		this.m_strUTName=strUTName;
	}
	
	public void setUTProfileName(String strUTProfleName)
	{
		this.m_strUTProfileName=strUTProfleName;
	}
	
	public void setConnectionName(String strConnectionName)
	{
		this.m_strConnectionName=strConnectionName;
	}
	
	public void setDisplayMsgState(boolean bDisplayMsgStatus)
	{
		this.m_bDisplayMsgState=bDisplayMsgStatus;
	}
	
	/**
	 * Sets the value that getLastDate reads.
	 */
	public void setDate(String strDate)
	{
		this.m_strLastDate=strDate;
	}	
	public void setTcpPepStatus(boolean bTcpPepStatus)
	{
		this.m_bTcpPepStatus=bTcpPepStatus;
	}
	
	public void setResetCounter(String strResetCounter)
	{
	    this.m_strResetCounter = strResetCounter;
	}
	public void setAudioStatus(int nAudioStatus)
	{
		this.m_nAudioStatus=nAudioStatus;
	}
	
	public void setGPSInfoList(List gpsInfoList)
	{
	    this.m_gpsInfoList=gpsInfoList;
	}
	
	public void setLastIP(String strLastIP)
	{
		this.m_strLastIP=strLastIP;
	}
	
	public void setLastIPPort(String strIPPort)
	{
		this.m_strLastIPPort=strIPPort;
	}
	
	public void setLastSerialPort(String strLastSerialPort)
	{
		this.m_strLastSerialPort=strLastSerialPort;
	}
	
	public void setInterfaceType(String strInterfaceType)
	{
		this.m_strInterfacetype=strInterfaceType;
	}
	
	public void setAutoConnectionStatus(boolean bAutoStatus)
	{
		this.m_bAutoConnectStatus=bAutoStatus;
	}

	public void setGPSCityInfoList(List gpsCityList)
	{
	    this.m_gpsCityInfoList=gpsCityList;
	}
	
	public String getBrandName() {
		return m_strBrandName;
	}

	public void setBrandName(String brandName) {
		this.m_strBrandName = brandName;
	}

	/**
	 * These accessor names keep the field prefix, unlike the other getters, so callers must use
	 * getM_strOtherPath and getM_defaultAPN.
	 */
	public String getM_strOtherPath() {
		return m_strOtherPath;
	}

	public void setM_strOtherPath(String other_path) {
		this.m_strOtherPath = other_path;
	}

	
	public APNInfo getM_defaultAPN() {
		return m_defaultAPN;
	}

	public void setM_defaultAPN(APNInfo m_defaultAPN) {
		this.m_defaultAPN = m_defaultAPN;
	}
	
	public String getLanguageCode()
	{
	    return m_strLanguageCode;
	}

	public void setLanguageCode(String languageCode)
	{
		// Prints each change to standard output before storing it in the shared static field.
		System.out.println("In SessionInfo ...LanguageCode:"+languageCode);
		SessionInfo.m_strLanguageCode=languageCode;
	}
	
	public Long getPINSleep()
    {
        return m_lPINSleep;
    }

	public int getDefaultConnID()
	{
	    return m_nDefaultConnID;
	}
	
	public void setDefaultConnID(int nConId)
	{
	     this.m_nDefaultConnID = nConId;
	}
	
	public int getDataPollingPeriod()
	{
	    return m_nDataPollingPeriod;
	}
	
	/**
	 * Period and interval are independent ints, with no check that one fits the other.
	 */
	public void setDataPollingPeriod(int nPeriod)
	{
	    this.m_nDataPollingPeriod = nPeriod;
	}
	
	public int getDataPollingInterval()
	{
	    return m_nDataPollingInterval;
	}
	
	public void setDataPollingInterval(int nInterval)
	{
	    this.m_nDataPollingInterval = nInterval;
	}

	/**
	 * Stored as given, with no unit or range enforced, so zero or negative timeouts are kept.
	 */
	public void setRegistrationTimeout(int nTimeout)
	{
	    this.m_nRegistrationTimeout = nTimeout;
	}
	public int getRegistrationTimeout()
	{
	    return m_nRegistrationTimeout;
	}
}
