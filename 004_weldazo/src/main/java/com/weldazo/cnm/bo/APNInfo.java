/*
 * Holds an APN's name, display name, and prompt and default flags. Objects built by the
 * five-argument constructor also carry a user name and password. The four-argument constructor
 * leaves both credentials null. The five-argument constructor calls it first, then fills in the
 * credentials. Only the default flag changes after construction.
 */
package com.weldazo.cnm.bo;

/**
 * Maintains APN related information
 * 
 */
public class APNInfo
{
	private String	m_strApnName		= null;
	private String	m_strDisplayName	= null;
	private boolean	m_bPromptcred		= false;
	private boolean	m_bIsDefault		= false;
	
	public APNInfo(String apnName, String displayName, boolean prompt, boolean isDefault)
    {
            this.m_bIsDefault=isDefault;
            this.m_strApnName = apnName;
            this.m_strDisplayName = displayName;
            this.m_bPromptcred = prompt;
    }

	/**
	 * An apn.ini entry (APNHelper): name, credentials, prompt and default flags; the display name
	 * is the APN name.
	 */
	private String	m_strUserName		= null;
	private String	m_strPassWord		= null;

	public APNInfo(String apnName, String userName, String passWord, boolean promptcred, boolean isDefault)
    {
            this(apnName, apnName, promptcred, isDefault);
            this.m_strUserName = userName;
            this.m_strPassWord = passWord;
    }

	/**
	 * getAPNName and getApnName read the same field, so either spelling returns the same value.
	 */
	public String getAPNName()
    {
        return m_strApnName;
    }

	public String getUserName()
    {
        return m_strUserName;
    }

	public String getPassWord()
    {
        return m_strPassWord;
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

    public void setAPNDefault(boolean defaultApn)
    {
        m_bIsDefault = defaultApn;
    }	
	
	/**
	 * Converting this object to a string yields the APN name, not the display name.
	 */
	@Override
	public String toString()
	{
		return m_strApnName;
	}
}
