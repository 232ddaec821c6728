/*
 * Gathers the current user's profile: connections, user, support contacts, passwords and APN data.
 * getUserProfile lazily builds a shared instance. With a security session, loadUserProfile has
 * ProfileResourceManager fill a fresh profile for the session's user ID; without one, the profile
 * is left empty. Later calls return the cached instance without reloading. addConnectionInfo keeps
 * maxConnectionId at the highest connection ID added through it.
 */
package com.weldazo.userprofiles.bo;

import com.weldazo.cnm.bo.APNDetails;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.userprofiles.exception.NoSuchUserProfileException;
import com.weldazo.userprofiles.service.ProfileResourceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * Singleton class for the user profile
 *  
 */
public class UserProfile 
{
	private List<ConnectionInfo> connectionInfoList = null;
	/**
	 * Default User gives getRestrictionLevel, setRestrictionLevel and setUserName a target on the
	 * private-constructor path. The public constructors replace it with the given user.
	 */
	private User user = new User();
	private Map<String, String> apnInfoMap = new HashMap<String, String>();
	private Map<String, String> apnCredInfoMap = new HashMap<String, String>();
	private List<APNDetails> apnDetailsList = new ArrayList<APNDetails>();
	private Corporate supportInfo;
	private String m_strPassword;
	private String m_strAdminPassword;
	private boolean groupAccess = false;
	/**
	 * Cached profile returned by getUserProfile; loadUserProfile overwrites it on each call.
	 */
	private static UserProfile userProfile = null;
	private int maxConnectionId = 0;
	/**
	 * Set by getUserProfile before it calls loadUserProfile, which reads sessionInfo.getUserID().
	 * A direct call to loadUserProfile needs it set beforehand.
	 */
	static SessionInfo sessionInfo = null;
	
	/**
	 * Constructor
	 */
	private UserProfile() 
	{
		connectionInfoList = new ArrayList<ConnectionInfo>();
		apnInfoMap = new HashMap<String, String>();
		apnCredInfoMap = new HashMap<String, String>();
		apnDetailsList = new ArrayList<APNDetails>();
	}

	/**
	 * The APN maps and list start empty here, as with the private constructor.
	 */
	public UserProfile(ConnectionInfo connectionInfo, User user,
			Corporate supportInfo) {
		super();
		// The constructors do not update maxConnectionId, so it stays 0 here even when this
		// connection has a higher ID.
		connectionInfoList = new ArrayList<ConnectionInfo>(1);
		connectionInfoList.add(connectionInfo);
		this.user = user;
		this.supportInfo = supportInfo;
	}

	public UserProfile(List<ConnectionInfo> connectionInfoList, User user,
			Corporate supportInfo) {
		super();
		// Keeps the caller's list itself, so addConnectionInfo also grows the list the caller
		// holds.
		this.connectionInfoList = connectionInfoList;
		this.user = user;
		this.supportInfo = supportInfo;
	}
	
	public String getUserPassword() {
		return m_strPassword;
	}

	public void setUserPassword(String userPassword) {
		this.m_strPassword = userPassword;
	}
	
	public String getAdminPassword() {
		return m_strAdminPassword;
	}

	public void setAdminPassword(String adminPassword) {
		this.m_strAdminPassword = adminPassword;
	}


	

	public boolean isGroupAccess() {
		return groupAccess;
	}

	public String getRestrictionLevel() {
		return user.getSetting();
	}

	public void setRestrictionLevel(String restrictionLevel) {
		user.setRestrictionLevel(restrictionLevel);
	}

	public Corporate getSupportInfo() {
		return supportInfo;
	}

	public static UserProfile getUserProfile() {
		if (userProfile == null) {
			sessionInfo = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo();
			// A null session yields a blank profile that is cached, so a session that appears
			// later is not picked up.
			if(sessionInfo != null){
				loadUserProfile();
		}else{
			userProfile = new UserProfile();
		}
		}
		return userProfile;
	}

	public static void loadUserProfile() 
	{
		try {
			userProfile = new UserProfile();
			// If the manager throws NoSuchUserProfileException, the empty instance assigned just
			// before stays in userProfile. getUserProfile then returns a blank profile instead of
			// null.
			userProfile = ProfileResourceManager.getManager().loadUserProfile(userProfile,sessionInfo.getUserID());
		} catch (NoSuchUserProfileException e) {
		}
	}

	public int getMaxConnectionId() {
		return this.maxConnectionId;
	}

	public void setMaxConnectionId(int maxConnectionId) {
		this.maxConnectionId = maxConnectionId;
	}

	public List<ConnectionInfo> getConnectionInfoList() {
		return connectionInfoList;
	}

	public void addConnectionInfo(ConnectionInfo connectionInfo) {
		// Example: with max 3, adding ID 5 raises it to 5, and adding ID 2 leaves it at 5. Entries
		// with a repeated ID are still appended.
		if (this.maxConnectionId < connectionInfo.getConnectionId()) {
			this.maxConnectionId = connectionInfo.getConnectionId();
		}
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

	public void setUserName(String name) {
		user.setUserName(name);
	}

	/**
	 * Puts apnName and credentialString into a hashMap(apnInfoMap), keyed by displayName
	 * 
	 * @param apnDetails
	 */

	public void setAPNInfoMap(APNDetails apnDetails) {
		StringBuffer apnAttr = new StringBuffer();
		apnAttr.append(apnDetails.getApnName() + ","
				+ apnDetails.getCredentialString());

		// The value is "apnName,credentialString"; a second APN with the same display name
		// replaces the earlier entry.
		apnInfoMap.put(apnDetails.getDisplayName(), apnAttr.toString());
	}

	public Map<String, String> getAPNInfoMap() 
	{
		return apnInfoMap;
	}

	/**
	 * Puts userName, userPassword and credentialString into a hashMap(apnCredInfoMap), keyed by displayName
	 * 
	 * @param apnDetails
	 */

	public void setAPNCredInfoMap(APNDetails apnDetails)
	{
		StringBuffer apnAttr = new StringBuffer();
		apnAttr.append(apnDetails.getUserName() + "," + apnDetails.getUserPass()
				+ "," + apnDetails.getCredentialString());
		// The value is "userName,userPass,credentialString"; entries are keyed and replaced by
		// display name, as in apnInfoMap.
		apnCredInfoMap.put(apnDetails.getDisplayName(), apnAttr.toString());
	}

	/**
	 * Returns the Credential Information
	 * 
	 * @return
	 */
	public Map<String, String> getAPNCredInfoMap() 
	{
		return apnCredInfoMap;
	}

	/**
	 * Adds APN Information to the APN details list.
	 * 
	 * @param apn
	 */
	public void setAPNDetailsList(APNDetails apn) 
	{
		apnDetailsList.add(apn);
	}

	/**
	 * getting APN Information.
	 * 
	 * @return
	 */
	public List<APNDetails> getAPNDetailsList() 
	{
		return apnDetailsList;
	}

	public void setAllAPNDetailsList(List<APNDetails> listApnDetails) 
	{
		// Appends to the existing list instead of replacing it, so calling it twice keeps
		// duplicates.
		apnDetailsList.addAll(listApnDetails);
	}

	/**
	 * Deletes APN.
	 * 
	 * @param apnDetails
	 */
	public void deleteAPNInfo(APNDetails apnDetails) 
	{
		// List.remove(Object) drops only the first element equal to the argument, and does nothing
		// if none matches.
		apnDetailsList.remove(apnDetails);
	}

}
