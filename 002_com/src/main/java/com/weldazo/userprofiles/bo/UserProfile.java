package com.weldazo.userprofiles.bo;

import com.weldazo.security.bo.SessionInfo;
import com.weldazo.userprofiles.exception.NoSuchUserProfileException;
import com.weldazo.userprofiles.service.ProfileResourceManager;

import java.util.ArrayList;
import java.util.List;

public class UserProfile 
{
	
	/** The connection information of the available connections */
    private List<ConnectionInfo> connectionInfoList =null;
    
	
	/** The support for a specific user profile */
    private Corporate supportInfo = null;
    
    //Indicates the group access
    private boolean groupAccess = false;
    
    private String m_strPassword;
    
    private String m_strAdminPassword;
    
    private static UserProfile userProfile = null;
    
    /**
     * Starts at 0, so connections with ID 0 or below never raise it.
     */
    private int maxConnectionId = 0;
    
    private User user = new User();
    
    /**
     * Starts with an empty list and a default User whose name and setting are null.
     */
    private UserProfile(){
    	connectionInfoList = new ArrayList<ConnectionInfo>();
    }
    
    /**
     * Constructs and builds a new profile from the current user and connection information.
     * 
     * @param connectionInfo the single available connection
     * @param userInfo The user information used to determine the restriction settings.
     * @param corporateInfo The new corporation support and contact info.
     */
    public UserProfile(ConnectionInfo connectionInfo, User userInfo, Corporate corporateInfo)
    {
    	connectionInfoList = new ArrayList<ConnectionInfo>(1);
    	connectionInfoList.add(connectionInfo);
    	user = userInfo;
        supportInfo = corporateInfo;
    }
    
    /**
     * Constructs and builds a new profile from the current user and connection information.
     * 
     * @param connectionInfoList the new list of available connection
     * @param userInfo The user information used to determine the restriction settings.
     * @param corporateInfo The new corporation support and contact info.
     */
    public UserProfile(List<ConnectionInfo> connectionInfoList,User userInfo, Corporate corporateInfo)
    {
    	// Stores the caller's list itself, so later changes made by the caller show up in this
    	// profile.
    	this.connectionInfoList = connectionInfoList;
    	user = userInfo;
        supportInfo = corporateInfo;
    }
    
    public String getUserPassword()
    {
    	return m_strPassword;
    }
    
    public void setUserPassword(String strPassword)
    {
    	m_strPassword = strPassword;
    }
    
    public String getAdminPassword()
    {
    	return m_strAdminPassword;
    }
    
    public void setAdminPassword(String strPassword)
    {
    	m_strAdminPassword = strPassword;
    }
    
    public boolean isGroupAccess()
    {
    	return groupAccess;
    }
    
    /**
     * Delegates to the current user, so the user must not have been set to null.
     */
    public String getRestrictionLevel()
    {
    	return user.getSetting();
    }
    
    public void setRestrictionLevel(String setting)
    {
    	 user.setRestrictionLevel(setting);
    }
    
 
	public Corporate getSupportInfo() {
		return supportInfo;
	}

	/**
	 * Builds the profile on the first successful load and caches it in a static field for every later
	 * call. Without a session, or if loading throws NoSuchUserProfileException, an empty profile is
	 * returned and nothing is cached, so a later call tries the load again.
	 */
	public static UserProfile getUserProfile() {
		
		if(userProfile == null){
			SessionInfo sessionInfo = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo();
			if(sessionInfo != null){
				try {
					userProfile = ProfileResourceManager.getManager().loadUserProfile(new UserProfile(), sessionInfo.getUserID());
				} catch (NoSuchUserProfileException e) {
					e.printStackTrace();
					return new UserProfile();
				}
			}
			else{
				return new UserProfile();
			}
		}

		return userProfile;
	}


	public int getMaxConnectionId() {
		return maxConnectionId;
	}
	
	public void setMaxConnectionId(int maxConnectionId) {
		this.maxConnectionId = maxConnectionId;
	}

	/**
	 * Returns the live list; adding to it directly bypasses the maxConnectionId update in
	 * addConnectionInfo.
	 */
	public List<ConnectionInfo> getConnectionInfoList() {
		return connectionInfoList;
	}
	
	/**
	 * maxConnectionId only ever grows, and only through this method. Adding IDs 3 then 1 leaves it
	 * at 3. Lists passed to a constructor or to setConnectionInfoList do not update it.
	 */
	public void addConnectionInfo(ConnectionInfo connectionInfo){
		if (this.maxConnectionId < connectionInfo.getConnectionId())
			this.maxConnectionId = connectionInfo.getConnectionId();
		connectionInfoList.add(connectionInfo);
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public void setConnectionInfoList(List<ConnectionInfo> connectionInfoList) {
		this.connectionInfoList = connectionInfoList;
	}

	public void setSupportInfo(Corporate supportInfo) {
		this.supportInfo = supportInfo;
	}

	public void setUserName(String userName) {
		user.setUserName(userName);
		
	}
	
}
