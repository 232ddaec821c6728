/*
 * Collects what the request reports about the system: the IMSI, CGMI, CGMM and CGMR responses,
 * client IP, TCP PEP support and state, UT and data connection state, and the current software's
 * name, OS, language, version and firmware version. Most values come from the constructor.
 * Connection state, the PEP enabled flag, the PEP version and the IP can be updated later.
 * toXMLString renders all of it as the system_info element that RequestBO.toXML places first.
 */
package com.weldazo.update.bo;

public class SystemInfo 
{
	private String m_strIMSIResponse = null;
	private String m_strCGMIResponse = null;
	private String m_strCGMMResponse = null;
	private String m_strCGMRResponse = null;
	private String m_strMyIP = null;
	private boolean m_bTCPPEPSupport = false;
	private boolean m_bUTConnectStatus = false;
	/**
	 * The data connection flag, the PEP enabled flag and the PEP version are not constructor
	 * parameters. The two flags start false and the version null until updateDataConnectionStatus,
	 * updatePEPEnabled and updatePEPVersion are called.
	 */
	private boolean m_bDataConnectStatus = false;
	private boolean m_bTCPPEPEnabled = false;
	private String  m_strTCPPEPVersion;
	/**
	 * These string fields start as empty strings, but the constructor always overwrites them with
	 * its arguments, so they become null if null is passed.
	 */
	private String m_strName = "";
	private String m_strOSId = "";
	private String m_strLanguageId = "";
	private String m_strVersion = "";
	private String m_strFirmwareVersion = "";
	
	/**
	 * The parameter order differs from the field order: CGMI, CGMM and CGMR come before IMSI.
	 */
	public SystemInfo(String p_strCGMIRes, 
						String p_strCGMMRes,
						String p_strCGMRRes,
						String p_strIMSIRes, 
						String p_strMyIP, 
						boolean p_bTCPPepSupport,
						boolean p_bUTConnectStatus,
						String p_strName,
						String p_strOSId,
						String p_strLanguageId,
						String p_strVersion,
						String p_strFirmwareVersion)
	{
		m_strCGMIResponse = p_strCGMIRes;
		m_strCGMMResponse = p_strCGMMRes;
		m_strCGMRResponse = p_strCGMRRes;
		m_strIMSIResponse = p_strIMSIRes;
		m_strMyIP = p_strMyIP;
		m_bTCPPEPSupport = p_bTCPPepSupport;
		m_bUTConnectStatus = p_bUTConnectStatus;
		m_strName = p_strName;
		m_strOSId = p_strOSId;
		m_strLanguageId = p_strLanguageId;
		m_strVersion = p_strVersion;
		m_strFirmwareVersion = p_strFirmwareVersion;
		
	}
	
	public String getCGMMResponse() 
	{
		return m_strCGMMResponse;
	}

	public String getCGMRResponse()
	{
		return m_strCGMRResponse;
	}

	public String getCGMIResponse() 
	{
		return m_strCGMIResponse;
	}

	public String getIMSIResponse() 
	{
		return m_strIMSIResponse;
	}

	public String getMyIP() 
	{
		return m_strMyIP;
	}

	public boolean isUTConnected() 
	{
		return m_bUTConnectStatus;
	}

	public boolean isDataConnectionOn() 
	{
		return m_bDataConnectStatus;
	}

	public boolean isTCPPEPSupported() 
	{
		return m_bTCPPEPSupport;
	}
	
	public boolean isTCPPEPEnabled() 
	{
		return m_bTCPPEPEnabled;
	}
	
	public String getTCPPEPVersion()
	{
	    return m_strTCPPEPVersion;
	}
	
	
	/**
	 * The UT connection state is set by the constructor and can be changed here; the TCP PEP
	 * support flag has no such method.
	 */
	public void updateUTConnetionStatus(boolean p_bUTConnectionEstablished)
	{
		m_bUTConnectStatus = p_bUTConnectionEstablished;
	}
	
		
    public void updateDataConnectionStatus(boolean p_bDataConnectionOn)
    {
        m_bDataConnectStatus = p_bDataConnectionOn;
    }
    
    public void updatePEPEnabled(boolean p_bPEPEnabled)
    {
        m_bTCPPEPEnabled = p_bPEPEnabled;
    }
    public void updatePEPVersion(String p_strVersion)
    {
        m_strTCPPEPVersion = p_strVersion;
    }
    
    public void updateMyIP(String p_strMyIP)
    {
        m_strMyIP = p_strMyIP;
    }
    
    public String getName()
    {
        return m_strName;
    }
    
    public String getOSId()
    {
        return m_strOSId;
    }
    
    public String getLanguageId()
    {
        return m_strLanguageId;
    }
    
    public String getVersion()
    {
        return m_strVersion;
    }
    
    public String getFirmwareVersion()
    {
        return m_strFirmwareVersion;
    }
    
	
    /**
     * Writes the IMSI, modem responses, IP, connection and PEP details first, then the
     * currentSoftware block with name, os, lang_id, version and firmwareVersion. A PEP version
     * that was never set appears as the text "null", and values are not escaped here.
     */
    public String toXMLString()
	{
	    StringBuffer buffer = new StringBuffer();
	    
	    buffer.append("<system_info>");
	    buffer.append("<IMSI>"+m_strIMSIResponse+"</IMSI>");
	    buffer.append("<CGMI>"+m_strCGMIResponse+"</CGMI>");
	    buffer.append("<CGMM>"+m_strCGMMResponse+"</CGMM>");
	    buffer.append("<CGMR>"+m_strCGMRResponse+"</CGMR>");
	    buffer.append("<ClientIP>"+m_strMyIP+"</ClientIP>");
	    buffer.append("<UTConnected>"+m_bUTConnectStatus+"</UTConnected>");
	    buffer.append("<DataConnetion>"+m_bDataConnectStatus+"</DataConnetion>");
	    buffer.append("<TCPPEPSupport>"+m_bTCPPEPSupport+"</TCPPEPSupport>");
	    buffer.append("<TCPPEPEnabled>"+m_bTCPPEPEnabled+"</TCPPEPEnabled>");
	    buffer.append("<TCPPEPVersion>"+m_strTCPPEPVersion+"</TCPPEPVersion>");
	    
	    buffer.append("<currentSoftware>");
	    buffer.append("<softwarename>"+m_strName+"</softwarename>");
	    buffer.append("<os>"+m_strOSId+"</os>");
	    buffer.append("<lang_id>"+m_strLanguageId+"</lang_id>");
	    buffer.append("<version>"+m_strVersion+"</version>");
	    buffer.append("<firmwareVersion>"+m_strFirmwareVersion+"</firmwareVersion>");
	    buffer.append("</currentSoftware>");
	    
	    buffer.append("</system_info>");
	    
	    return buffer.toString();
	}
	
}
