/*
 * Holds one APN's name, display name, and prompt and default flags, all given to the constructor.
 * Only the default flag can change afterwards, through setAPNDefault.
 */
package com.weldazo.cnm.bo;

/**
 * Maintains APN information.
 */
public class APNDisplayInfo
{
	private String	m_strApnName		= null;
	private String	m_strDisplayName	= null;
	private boolean	m_bPromptcred		= false;
	private boolean	m_bIsDefault		= false;
	private boolean	m_bSecCheck			= false;
	
	public APNDisplayInfo(String Value, String Name, boolean prompt,boolean isDefault){
	this.m_bIsDefault=isDefault;
	this.m_strApnName = Value;
	this.m_strDisplayName = Name;
	this.m_bPromptcred = prompt;
	}
	
	
	
	public String getDisplayName()
	{
		return m_strDisplayName;
	}
	public String getApnName()
	{
		return m_strApnName;
	}
	public boolean getPromptStatus()
	{
		return m_bPromptcred;
	}
	
	public boolean isDefaultAPN()
	{
		return m_bIsDefault;
	}
	
	public void setAPNDefault(boolean bValue){
		m_bIsDefault = bValue;
	}	
	
	/**
	 * Converting this object to a string yields the display name, not the APN name.
	 */
	@Override
	public String toString()
	{
		return m_strDisplayName;
	}
}
