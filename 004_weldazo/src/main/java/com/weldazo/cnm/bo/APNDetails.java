package com.weldazo.cnm.bo;

/**
 * <BR>
 * Used to store incoiming APN Details, User Name, Password, Credential flag
 */
public class APNDetails
{
	/*
	 * holds APN Name Value
	 */
	private String	m_strApnName		= null;
	
	/*
	 * APN display name
	 */
	private String	m_strDisplayName	= null;
	
	/*
	 * credential flag that tells if user required to be prompted.
	 */
	private String	m_strCredential		= null;
	
	/*
	 * user name for the current apn whose details are in this object.
	 */
	private String	m_strUserName		= null;
	
	/*
	 * user pass for current apn whose details are in this object.
	 */
	private String	m_strUserPass		= null;
	
	/*
	 * Constructor made private for object creation control
	 */
	private APNDetails()
	{
		
	}
	
	/**
	 * This is the only constructor callable from outside, since the no-argument one is private.
	 * All five values are fixed after this.
	 */
	public APNDetails(String APNName, String displayName, String cred, String userName, String userPass)
	{
		this.m_strApnName = APNName;
		this.m_strDisplayName = displayName;
		this.m_strCredential = cred;
		this.m_strUserName = userName;
		this.m_strUserPass = userPass;
	}
	
	public String getApnName()
	{
		return this.m_strApnName;
	}
	
	public String getDisplayName()
	{
		return this.m_strDisplayName;
	}
	
	public String getCredentialString()
	{
		return this.m_strCredential;
	}
	
	public String getUserName()
	{
		return this.m_strUserName;
	}
	
	public String getUserPass()
	{
		return this.m_strUserPass;
	}
	/*
	 * Overrides method toString()
	 */
	@Override
	public String toString()
	{
		// Prints the five fields in constructor order; a null field appears as the text null.
		return new String("APNDetails - [ " + this.m_strApnName + ", " + this.m_strDisplayName + ", " + this.m_strCredential + ", " + this.m_strUserName + ", " + this.m_strUserPass + " ]");
	}
}
