/*
 * Holds one user's name, restriction setting, admin flag and close-connection flag. getData
 * returns this same instance, not a copy. setRestrictionLevel is package-private, so UserProfile
 * reaches it from the same package.
 */
package com.weldazo.userprofiles.bo;

/**
 * 
 *         This class contains all User Information.
 */

public class User 
{
	private String m_strUserName;
	private String m_strSetting;
	private boolean m_bAdmin;
	private boolean m_bcloseConn;

	public User(String userName, String setting, boolean closeConn,	boolean isAdmin)
	{
		m_strUserName = userName;
		m_bAdmin = isAdmin;
		m_bcloseConn = closeConn;
		m_strSetting = setting;
	}
	
	public User()
	{
		
	}
	
	public User getData()
	{
		return this;
	}
	
	public String getUserName(){ return m_strUserName; }
	public String getSetting() { return m_strSetting; }
	public boolean isAdmin() { return m_bAdmin; }
	public boolean canCloseConn() { return m_bcloseConn; }
	public void setUserName(String userName){ this.m_strUserName = userName; }
	void setRestrictionLevel(String setting) {this.m_strSetting = setting; }
}
