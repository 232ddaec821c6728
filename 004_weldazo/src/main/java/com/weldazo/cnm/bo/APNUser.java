/*
 * Holds an APN user's display name, user name and password, all fixed at construction, and reports
 * whether the password is empty.
 */
package com.weldazo.cnm.bo;

/**
 * Maintains APN user related information
 */
public class APNUser
{
	private String	m_strDisplayName		= null;
	private String	m_strUserName			= null;
	private String	m_strUserPass			= null;
	private boolean	m_bIsPassBlank			= true;
	
	public APNUser(String DisplayName,String UserName,String UserPass)
	{
	this.m_strDisplayName = DisplayName;
	this.m_strUserName = UserName;
	this.m_strUserPass = UserPass;
	}	
	
	public String getDisplayName()
	{
		return m_strDisplayName;
	}	
	public String getUserName()
	{
		return m_strUserName;
	}	
	public String getUserPass()
	{
		return m_strUserPass;
	}
	
	/**
	 * The password must be non-null here. The flag starts true and is cleared once a non-empty
	 * password is seen, so "" gives true and "abc" gives false.
	 */
	public boolean isPasswordBlank()
	{
		if(!m_strUserPass.equals(""))
			m_bIsPassBlank=false ;
		return m_bIsPassBlank;
	}
}
