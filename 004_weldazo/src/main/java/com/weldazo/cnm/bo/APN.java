package com.weldazo.cnm.bo;

/*
 * Business Object having getters for APN details
 */

public class APN
{
	/*
	 *  APN Name Value
	 */
	private String	m_strApnName		= null;
	
	/*
	 * Username
	 */
	private String	m_strUserName		= null;
	
	/*
	 * Password
	 */
	private String	m_strPassword		= null;
	
	/*
	 * Default APN
	 */
	private boolean	m_bDefault			= false;
	
	/*
	 * Constructor
	 */
	public APN(String APNName, String m_strUserName, String m_strPassword, boolean blnDefault)
	{
		// Arguments are stored as given, null included, and the class has no setters, so these
		// values are fixed once built.
		this.m_strApnName = APNName;
		this.m_strUserName = m_strUserName;
		this.m_strPassword = m_strPassword;
		this.m_bDefault = blnDefault;
	}
	
	/**
	 * @return String Return APN Name
	 * 	
	 */
	public String getApnName()
	{
		return m_strApnName;
	}
	
	/**
	 *  @return String	Return User name 
	 */
	public String getUserName()
	{
		return m_strUserName;
	}
	
	/**
	 * @return User password
	 */
	public String getUserPassword()
	{
		return m_strPassword;
	}
	
	/**
	 * @return Default APN value
	 */
	public boolean isDefault()
	{
		return m_bDefault;
	}
}
