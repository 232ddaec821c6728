/*
 * Bundles identity and install data for the system (name, edition, version, dates, locale, tray
 * status, update version) with a ServiceCenterInfo. Every field is set once in the constructor and
 * only read afterwards.
 */
package com.weldazo.security.bo;

public class MMISysInfo 
{
	private String m_strName;
	private String m_strEdition;
	private String m_strVersion;
	private String m_strVersionDate;
	private String m_strInstallDate;
	private String m_strLocale;
	private ServiceCenterInfo m_serviceCenterInfo;
	/**
	 * The false initializer is always replaced, because the constructor assigns this field.
	 */
	private boolean m_bSystemTrayStatus = false;
	private String m_strUpdateVersion;
	
	
	public MMISysInfo(String strName, 
			          String strEdition, 
					  String strVersion, 
					  String strVersionDate,
					  String strInstallDate,
					  String strLocale,
					  boolean bSystemTrayStatus,
					  ServiceCenterInfo centerInfo,
					  String strUpdateVersion)
	{
	   this.m_strName=strName; 
	   this.m_strEdition=strEdition;
	   this.m_strVersion= strVersion;
	   this.m_strVersionDate=strVersionDate;
	   this.m_strInstallDate=strInstallDate;
	   this.m_strLocale=strLocale;
	   this.m_bSystemTrayStatus=bSystemTrayStatus;
	   this.m_serviceCenterInfo=centerInfo;
	   this.m_strUpdateVersion=strUpdateVersion;
	}
	
	
	public String getName()
	{
		return m_strName;
	}
	
	public String getEdition()
	{
		return m_strEdition;
	}
	
	public String getVersion()
	{
		return m_strVersion;
	}
	
	public String getVersionDate()

	{
		return m_strVersionDate;
	}
	
	public String getInstallDate()
	{
		return m_strInstallDate;
	}
	
	public String getLocale()
	{
		return m_strLocale;
	}
	
	
	/**
	 * Returns the stored object itself, so a call to its setEmailAddress also changes the info
	 * seen through this MMISysInfo.
	 */
	public ServiceCenterInfo getServiceCenterInfo() 
	{
		return m_serviceCenterInfo;
	}
	
	public boolean getSystemTrayStatus()
	{
	    return m_bSystemTrayStatus;
	}
	
	public String getUpdateVersion()
	{
	    return m_strUpdateVersion;
	}
	
	
}
