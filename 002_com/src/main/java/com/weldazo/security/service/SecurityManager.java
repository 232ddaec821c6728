package com.weldazo.security.service;

import com.weldazo.commonlib.ActionManager;
import com.weldazo.security.bo.LogInfo;
import com.weldazo.security.bo.MMISysInfo;
import com.weldazo.security.bo.ServiceCenterInfo;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.security.model.SecurityModel;
import com.weldazo.userprofiles.bo.UserProfile;
import com.weldazo.ut.UTDetails;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The <code>SecurityManager</code> is the bridge between the business layer and
 * the security model. This contains methods which interact with business layer
 * for handling the user requests like authenticate the user with its password,
 * “Save the Password”, “Save Changes”, etc. The manager handles the user
 * requested task by interacting with the model.
 * 
 * 
 */

public class SecurityManager {

	private static SecurityManager securityManager = null;

	private MMISysInfo m_mmiSysInfo;

	private SessionInfo m_sessionInfo;

	private boolean m_loaded = false;

	/**
	 * Private constructor as class implements singleton pattern.
	 * 
	 */
	private SecurityManager() {
		try {
			initMMISysInfo();
			initSessionInfo();
			m_loaded = true;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Coding for singleton design pattern
	 * 
	 */
	public static SecurityManager getSecurityManager() {
		if (securityManager == null) {
			SecurityManager manager = new SecurityManager();
			if (!manager.m_loaded) {
				return manager;
			}
			securityManager = manager;
		}
		return securityManager;
	}

	/**
	 * Authenticates the password choosed by the user and stored password. This
	 * is used by UI's which uses third parameter to indicate whether strToAuthenticate
	 * is simple string or encripted string
	 * @param strToAuthenticate: String object containing string to authenticate 
	 * @param strStoredPassword: String object containing stored password.
	 * @param isUserEnterd: boolean if this is true strToAuthenticate password
	 * is simple string stored passoword is encripted. In case of false both are
	 * encripted
	 * 
	 * @return - <code>boolean</code> indicating whether authentication success
	 * (<code>true</code>) or fail (<code>false</code>)
	 */
	public boolean authenticate(String strToAuthenticate,
			String strStoredPassword, boolean isUserEnterd) {

		SecurityResourceManager secResManager = SecurityResourceManager
				.getResourceManager();
		// For authentication user password first it is encrypted the compared
		// with stored password.
		if (isUserEnterd) {
			String strMsgDigest = secResManager
					.getMessageDigest(strToAuthenticate);
			return strMsgDigest.equals(strStoredPassword);
		} else {
			return secResManager.authenticate(strToAuthenticate,
					strStoredPassword);
		}
	}

	/**
	 * Returns hashed version of the password passed to it.
	 * 
	 * @param strToEncrypt
	 *        - Simple string to encrypt.
	 * @return - <code>String</code> hashed version of passed string.
	 */
	public String getMessageDigest(String strToEncrypt) {
		SecurityResourceManager secResManager = SecurityResourceManager
				.getResourceManager();
		return secResManager.getMessageDigest(strToEncrypt);
	}

	/**
	 * Sets the MMISysInfo object.
	 * 
	 * @throws IOException
	 */
	public void initMMISysInfo() throws IOException {
		SecurityResourceManager secResManager = SecurityResourceManager
				.getResourceManager();
		m_mmiSysInfo = secResManager.readMMISysInfo();
	}

	/**
	 * Sets the SessionInfo object.
	 * 
	 * @throws IOException
	 */
	public void initSessionInfo() throws IOException {
		SecurityResourceManager secResManager = SecurityResourceManager
				.getResourceManager();
		m_sessionInfo = secResManager.readSessionInfo();

	}

	/**
	 * Updates the system configuration file.
	 * 
	 * @param map
	 *            - to store Module/Option attributes
	 * @throws IOException
	 */
	@SuppressWarnings("unchecked")
	public void updateSysConfigFile(Map map) throws IOException {
		SecurityResourceManager secResManager = SecurityResourceManager
				.getResourceManager();
		secResManager.updateSysConfigFile(map);

	}

	/**
	 * To save current session info.
	 * 
	 * @throws IOException
	 */
	public void saveSessionInfo() throws IOException {
		SecurityResourceManager secResManager = SecurityResourceManager
				.getResourceManager();
		secResManager.writeSessionInfo(m_sessionInfo);
	}

	/**
	 * Returns the software name.
	 * 
	 * @return<code>String</code> object containing software name.
	 */
	public String getSoftwareName() {
		return m_mmiSysInfo.getName();
	}

	/**
	 * Returns edition of software.
	 * 
	 * @return<code>String</code> object containing edition name.
	 */
	public String getEdition() {
		return m_mmiSysInfo.getEdition();
	}

	/**
	 * Returns version of software.
	 * 
	 * @return<code>String</code> object containing software version.
	 */
	public String getVersion() {
		return m_mmiSysInfo.getVersion();
	}

	/**
	 * Returns version date of the software.
	 * 
	 * @return<code>String</code> object containing software version date.
	 */
	public String getVersionDate() {
		return m_mmiSysInfo.getVersionDate();
	}

	/**
	 * Returns install date of the software.
	 * 
	 * @return<code>String</code> object containing software install date.
	 */
	public String getInstallDate() {
		return m_mmiSysInfo.getInstallDate();
	}

	/**
	 * Returns software locale.
	 * 
	 * @return <code>String</code> object containing locale.
	 */
	public String getLocale() {
		return m_mmiSysInfo.getLocale();
	}

	/**
	 * Returns service center details.
	 * 
	 * @return <code>ServiceCenterInfo</code> class object which contain details
	 *         of the service center.
	 */
	public ServiceCenterInfo getServiceCenterInfo() {
		return m_mmiSysInfo.getServiceCenterInfo();
	}

	/**
	 * Returns the details regarding current session.
	 * 
	 * @return <code>SessionInfo</code> class object which contain details regarding
	 *         current session.
	 */
	public SessionInfo getSessionInfo() {
		return m_sessionInfo;
	}

	/**
	 * Returns the details of <code>LogInfo</code> class.
	 * 
	 * @return <code>LogInfo</code> class object which contain details of Log.
	 */
	public LogInfo getLogInfo() {
		return m_sessionInfo.getLogInfo();
	}

	/**
	 * Calls the <code>encrypt</code> method of SecurityResourceManager.
	 * 
	 * @param strPassword - String object containing value for password.
	 * @return - Encripted password.
	 */
	public String getStoredPassword(String strPassword) {
		SecurityResourceManager secResManager = SecurityResourceManager
				.getResourceManager();
		return secResManager.encrypt(strPassword);
	}

	/**
	 * This is to get the system tray status from SysConfig file
	 * 
	 * @return <code>boolean</code> status of system tray.
	 */
	public boolean getSystemTrayStatus() {
		return m_mmiSysInfo.getSystemTrayStatus();
	}

	/**
	 * This is to update the email address to SysConfig file. Errors are
	 * ignored.
	 * 
	 * @param strValue
	 *            the new email address.
	 */
	public void updateSPEmail(String strValue) {
		String strKey = "Email";
		try {
			m_mmiSysInfo.getServiceCenterInfo().setEmailAddress(strValue);
			SecurityResourceManager.getResourceManager().updateSysConfigFile(
					strKey, strValue);

		} catch (Exception ex) {

		}
	}

	/**
	 * This is to get the UT details
	 * 
	 * @return <code>UTDetails</code> object containing the UT details.
	 */
	public UTDetails getUTDetails() {
		UTDetails details = UTDetails.getDetails();
		return details;
	}

	/**
	 * This is to set the SIM Pin
	 * 
	 * 
	 * @param simPin
	 */
	public void setSimPin(String simPin) {
		String setPinActionName = "simpin_auth";
		SecurityModel.getSecurityModel().setSimPin(simPin);
		if (performAction(setPinActionName))

			SecurityModel.getSecurityModel().setSimPinStatus("READY");
	}

	/**
	 * Return the SIM Pin Status
	 * 
	 * 
	 */
	public String getSimPinStatus() {
		return SecurityModel.getSecurityModel().getSimPinStatus();
	}

	/**
	 * generic method to perform an action
	 * 
	 * 
	 */
	public boolean performAction(String actionString) {
		return ActionManager.getActionManager().performAction(actionString);
	}

	/**
	 * Returns the current <code>UserProfile</code>.
	 * 
	 * @return <code>UserProfile</code> class object.
	 */
	public UserProfile getUserProfile() {
		return UserProfile.getUserProfile();
	}

	/**
	 * Get the existing PIN Data
	 * 
	 * 
	 */
	public HashMap<String, String> getPinData() {

		return SecurityModel.getSecurityModel().getResponseMap();

	}

	/**
	 * Read the existing PIN Data
	 * 
	 * 
	 */
	public boolean readPinData() {
		return performAction("cpwd_test");

	}

	/**
	 * Method to perform password Change
	 * 
	 * 
	 */
	public boolean changePassword() {
		return performAction("cpwd_set");
	}

	/**
	 * Method to perform facility lock Change
	 * 
	 * 
	 */
	public boolean changeLock() {
		return performAction("clck_set");
	}

	/**
	 * Method to set the facilty to be changed
	 * 
	 * 
	 */

	public void setFacility(String facility) {
		SecurityModel.getSecurityModel().setFacility(facility);
	}

	/**
	 * Method to set the feilds to be changed in Change Password
	 * 
	 * 
	 */

	public void setInputData(ArrayList<String> list) {
		SecurityModel.getSecurityModel().setInputData(list);
	}

}
