package com.weldazo.cnm.bo;

/**
 * Maintains APN user related info
 */
public class APNCredInfo
{
	/*
	 * Holds APN User related information
	 */
	private APNUser		m_objApnUser			= null;
	
	/*
	 * to set endis flag for prompt
	 */
	private boolean		m_bCredFlag				= false;
	private String		m_strDisplayName		= null;
	private boolean		m_bPromptForCreentials	= false;
	
	/**
	 * The flag argument sets the value read by isCredFlag and setCredFlag, not the one returned by
	 * promptForCredentials.
	 */
	public APNCredInfo(String displayName, APNUser objApnUser, boolean flag)
	{
		this.m_strDisplayName = displayName;
		this.m_objApnUser = objApnUser;
		this.m_bCredFlag = flag;
	}
	
	public String getDisplayName()
	{
		return m_strDisplayName;
	}
	
	public APNUser getApnUser()
	{
		return m_objApnUser;
	}
	
	private boolean updateCredStatus(boolean bNeededToDisable)
	{
		if(bNeededToDisable == true)
		{
			this.m_bCredFlag = false;
		}
		return this.m_bCredFlag;
	}
	
	/**
	 * This method tells whether user needs to be prompted for credential or not
	 */
    public boolean promptForCredentials()
    {
    	return m_bPromptForCreentials;
    }

	

	public boolean isCredFlag()
	{
		return m_bCredFlag;
	}

	public void setCredFlag(boolean credFlag)
	{
		this.m_bCredFlag = credFlag;
	}
}
