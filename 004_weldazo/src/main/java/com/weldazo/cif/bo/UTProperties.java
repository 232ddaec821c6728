/*
 * Read-only record of a terminal's identity: manufacturer, software version list, hardware
 * version, IMEI, MSISDN list, IMSI and MMI software version. Everything is set once in the
 * constructor; the getters return the stored values, lists included, without copying.
 */
package com.weldazo.cif.bo;

import java.util.List;

public class UTProperties 
{
	private String m_strManufacturerName;
	private List  m_SoftwareVersionList;
	private String m_strHardwareVersion;
	private String m_strIMEI;
	private List m_MSISDNList;
	private String m_strIMSI;
	private String m_strMMISoftwareVersion;
	
	/**
	 * Seven positional arguments; the two lists sit second and fifth and are raw List types, and
	 * the strings can be swapped, so a wrong order compiles without warning.
	 */
	public UTProperties(String p_manName, List p_SoftwareVersionList, String p_hardwareVersion, String p_imei, List p_msisdnList, String p_imsi, String p_mmiVersion)
	{
		this.m_strManufacturerName = p_manName;
		this.m_SoftwareVersionList = p_SoftwareVersionList;
		this.m_strHardwareVersion = p_hardwareVersion;
		this.m_strIMEI = p_imei;
		this.m_MSISDNList = p_msisdnList;
		this.m_strIMSI = p_imsi;
		this.m_strMMISoftwareVersion = p_mmiVersion;
	}
	
	public String getManufacturerName()
	{
		return this.m_strManufacturerName;
	}
		
	public List getSoftwareVersion()
	{
		return this.m_SoftwareVersionList;
	}
	
	
	public String getHardwareVersion()
	{
		return this.m_strHardwareVersion;
	}
	
	
	public String getIMEI()
	{
		return this.m_strIMEI;
	}
	
	
	public List getMSISDNList()
	{
		return this.m_MSISDNList;
	}
	
	
	public String getIMSI()
	{
		return this.m_strIMSI;
	}
	
	
	public String getMMISoftwareVersion()
	{
		return this.m_strMMISoftwareVersion;
	}
	
}
