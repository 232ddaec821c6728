package com.weldazo.userprofiles.bo;

/**
 * Holds the user name, restriction setting, admin flag and close-connection flag. The name and
 * setting setters are package-private, so only classes in this package can change them.
 */
public class User 
{
	
	/**
	 * Represents an existing USER 
	 */
	
	/*User name for the user being logged.*/
	private String m_strUserName;
	
	/*This is the User restriction setting*/
	private String m_strSetting;

	/*This indicates the admin privilege of the user*/
	private boolean m_bAdmin;
	
	private boolean m_bcloseConn;
	

	public User(String strUserName, String strSetting, boolean closeConn, boolean bAdmin)
	{
		m_strUserName = strUserName;
		m_bAdmin = bAdmin;
		m_bcloseConn = closeConn;
		m_strSetting = strSetting;
	}
	
	/**
	 * Leaves the name and setting null and both flags false.
	 */
	public User(){
	}
	
	/**
	 * Returns this same instance, so changes made through it affect the original.
	 */
	public User getData(){
		return this;
	}
	
	public String getUserName(){
		return m_strUserName;
	}
	
	public String getSetting(){
		return m_strSetting;
	}
	
	public boolean isAdmin(){
		return m_bAdmin;
	}
	
	public boolean canCloseConn(){
		return m_bcloseConn;
	}
	
	void setUserName(String strUserName){
		m_strUserName = strUserName;
	}
	
	void setRestrictionLevel(String strResLevel){
		m_strSetting = strResLevel;
	}

}
