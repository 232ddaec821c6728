/*
 * Holds the details of one open PDP context as plain strings: the primary and secondary context
 * ids, the IP address, the APN name and user name, QoS and rate values, and some display fields.
 * Each constructor fills a different subset of fields. Every field it skips stays null until its
 * setter is called. No value is parsed or validated, so callers must supply values in whatever
 * form the code reading them expects.
 */
package com.weldazo.cnm.bo;

public class OpenPDPContextInfo
{

	/**
	 * The QoS, uplink and TFT fields are never set by a constructor, so their getters return null
	 * until the matching setter has run.
	 */
	private String m_strPrimaryPDPId,m_strSecondaryPDPId,m_strIPAddress,m_strQoS,m_strMaxUplink,m_strMinUplink;
	private String m_strAPNName,m_strOwner,m_strService,m_strTime_Data,m_strName;
	private String m_strAPNUserName,m_strTFTName;

	/**
	 * The short form leaves the APN name, display name, owner, service and time null.
	 */
	public OpenPDPContextInfo(String strPrimaryPDPId, String strSecondaryPDPId, String strIPAddress,String strAPNUserName)
	{
		this.m_strPrimaryPDPId	  	= strPrimaryPDPId;
		this.m_strSecondaryPDPId  	= strSecondaryPDPId;
		this.m_strIPAddress  		= strIPAddress;
		this.m_strAPNUserName		= strAPNUserName;
	}


	public OpenPDPContextInfo(String strPrimaryPDPId, String strSecondaryPDPId, String strIPAddress, String strAPNName,String strAPNUserName)
	{
		this.m_strPrimaryPDPId	  	= strPrimaryPDPId;
		this.m_strSecondaryPDPId  	= strSecondaryPDPId;
		this.m_strIPAddress  		= strIPAddress;
		this.m_strAPNName 			= strAPNName;
		this.m_strAPNUserName		= strAPNUserName;
	}
	
	/**
	 * The constructor's parameter names differ from the field names: the display name goes to
	 * m_strName, the context status to m_strOwner and the context type to m_strService, so
	 * getContextName, getOwner and getService return those three values.
	 */
	public OpenPDPContextInfo(String strPrimaryPDPId, String strSecondaryPDPId, String strApnDisplayName,String strContextStatus, String strContextType,String strAPNName, String strIPAddess,String strTime,String strAPNUsername) 
	{
		this.m_strPrimaryPDPId	  	= strPrimaryPDPId;
		this.m_strSecondaryPDPId  	= strSecondaryPDPId;
		this.m_strName  			= strApnDisplayName;
		this.m_strOwner  			= strContextStatus;
		this.m_strService  			= strContextType;
		this.m_strAPNName	 		= strAPNName;
		this.m_strIPAddress  		= strIPAddess;
		this.m_strTime_Data			= strTime;
		this.m_strAPNUserName		= strAPNUsername;
	}
	

	/**
	 * Returns the value passed as strApnDisplayName, or a value later set with setContextName.
	 */
	public String getContextName() 
	{
		return m_strName;
	}


	public void setContextName(String strcontextName) 
	{
		m_strName = strcontextName;
	}


	/**
	 * Holds the context status when the full constructor was used, not an owner.
	 */
	public String getOwner() 
	{
		return m_strOwner;
	}


	public void setOwner(String strOwner) 
	{
		m_strOwner = strOwner;
	}


	/**
	 * Holds the context type when the full constructor was used.
	 */
	public String getService()
	{
		return m_strService;
	}


	public void setService(String m_strService) {
		this.m_strService = m_strService;
	}


	/**
	 * Only the full constructor sets this, and there is no setter, so it is null for objects built
	 * any other way.
	 */
	public String getTime_Data() {
		return m_strTime_Data;
	}


	public void setPrimaryPDPId(String primaryPDPId) 
	{
		this.m_strPrimaryPDPId = primaryPDPId;
	}


	public void setSecondaryPDPId(String secondaryPDPId) 
	{
		this.m_strSecondaryPDPId = secondaryPDPId;
	}
	
	public void setIPAddress(String strIPAddress)
	{
		this.m_strIPAddress = strIPAddress;
	}

	public void setQoS(String strQoS)
	{
		this.m_strQoS = strQoS;
	}
	
	public String getQoS()
	{
		return m_strQoS;
	}
	

	public String getPrimaryPDPId()
	{
		return(m_strPrimaryPDPId);
	}
	
	public String getSecondaryPDPId()
	{
		return(m_strSecondaryPDPId);
	}

	public String getIPAddress()
	{
		return(m_strIPAddress);
	}

	/**
	 * Writes m_strMaxUplink, which is separate from m_strNegMaxUplink. A value stored here is read
	 * back only by getNegotiatedMaxUpLink, and setNegMaxUplink does not change it.
	 */
	public void setNegotiatedMaxUpLink(String strMaxUplink)
	{
		this.m_strMaxUplink = strMaxUplink;
	}
	
	public String getNegotiatedMaxUpLink()
	{
		return(m_strMaxUplink);
	}

	public void setNegotiatedMinUplink(String strMinUplink)
	{
		this.m_strMinUplink = strMinUplink;
	}
	
	public String getNegotiatedMinUplink()
	{
		return(m_strMinUplink);
	}

	/**
	 * These four values are stored apart from m_strMaxUplink and m_strMinUplink. Setting one group
	 * leaves the other unchanged.
	 */
	private String m_strNegMaxUplink, m_strNegMaxDownlink, m_strNegGuaUplink, m_strNegGuaDownlink;

	public void setNegMaxUplink(String strNegMaxUplink)
	{
		this.m_strNegMaxUplink = strNegMaxUplink;
	}

	public void setNegMaxDownlink(String strNegMaxDownlink)
	{
		this.m_strNegMaxDownlink = strNegMaxDownlink;
	}

	public void setNegGuaUplink(String strNegGuaUplink)
	{
		this.m_strNegGuaUplink = strNegGuaUplink;
	}

	public String getNegGuaUplink()
	{
		return(m_strNegGuaUplink);
	}

	public void setNegGuaDownlink(String strNegGuaDownlink)
	{
		this.m_strNegGuaDownlink = strNegGuaDownlink;
	}

	public String getNegGuaDownlink()
	{
		return(m_strNegGuaDownlink);
	}

	public String getAPNName() 
	{
		return m_strAPNName;
	}


	public void setAPNName(String m_strAPNName)
	{
		this.m_strAPNName = m_strAPNName;
	}


	public String getAPNUserName() 
	{
		return m_strAPNUserName;
	}


	public void setAPNUserName(String strAPNUserName)
	{
		this.m_strAPNUserName = strAPNUserName;
	}
	
	
	/**
	 * The TFT name has no constructor parameter, so it is null unless this setter is called.
	 */
	public void setTFTName(String strTFTName)
	{
		this.m_strTFTName = strTFTName;
	}
	
	
	public String getTFTName()
	{
		return this.m_strTFTName;
	}
}
