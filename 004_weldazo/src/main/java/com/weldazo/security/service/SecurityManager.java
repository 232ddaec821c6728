/*
 * Serves as the entry point for security data and actions. It holds system and session info read
 * through SecurityResourceManager and passes password hashing and checks to it. SIM PIN and lock
 * operations are routed through SecurityModel and named ActionManager actions. Callers place input
 * in SecurityModel, run an action by name, then read results such as the SIM PIN status or the
 * response map from SecurityModel.
 */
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

public class SecurityManager {
	private static SecurityManager securityManager = null;
	private MMISysInfo m_mmiSysInfo;
	private SessionInfo m_sessionInfo;
	private boolean m_loaded = false;

	/**
	 * m_loaded becomes true only when both reads succeed. An IOException is printed and leaves it
	 * false, with m_sessionInfo still null in either failure case.
	 */
	private SecurityManager() {
		try {
			initMMISysInfo();
			initSessionInfo();
			m_loaded = true;
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Only a fully loaded instance is cached. After a failed load, each call builds and returns a
	 * new unloaded instance, so loading is retried on the next call.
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

	public boolean authenticate(String password, String storedPassword,
			boolean encrypt) {
		SecurityResourceManager resMgr = SecurityResourceManager
				.getResourceManager();

		// With encrypt true, the password's digest is compared with storedPassword; otherwise the
		// check is left to SecurityResourceManager.authenticate.
		if (encrypt)
			return (resMgr.getMessageDigest(password)).equals(storedPassword);
		else
			return resMgr.authenticate(password, storedPassword);

	}

	public String getMessageDigest(String password) {
		SecurityResourceManager resMgr = SecurityResourceManager
				.getResourceManager();
		return resMgr.getMessageDigest(password);

	}

	/* MMISysInfo */
	public void initMMISysInfo() throws IOException {
		SecurityResourceManager resMgr = SecurityResourceManager
				.getResourceManager();
		m_mmiSysInfo = resMgr.readMMISysInfo();
	}

	/* SessionInfo */
	public void initSessionInfo() throws IOException {
		SecurityResourceManager resMgr = SecurityResourceManager
				.getResourceManager();
		m_sessionInfo = resMgr.readSessionInfo();
	}

	public void updateSysConfigFile(Map changeItems) throws IOException {
		SecurityResourceManager resMgr = SecurityResourceManager
				.getResourceManager();
		resMgr.updateSysConfigFile(changeItems);
	}

	public void saveSessionInfo() throws IOException {
		SecurityResourceManager resMgr = SecurityResourceManager
				.getResourceManager();
		resMgr.writeSessionInfo(m_sessionInfo);
	}

	// Product Info
	public String getSoftwareName() {
		// The product-info getters below dereference m_mmiSysInfo, so they need an instance whose
		// load succeeded.
		return m_mmiSysInfo.getName();
	}

	public String getEdition() {
		return m_mmiSysInfo.getEdition();
	}

	public String getVersion() {
		return m_mmiSysInfo.getVersion();
	}

	public String getUpdateVersion() {
		return m_mmiSysInfo.getUpdateVersion();
	}

	public String getVersionDate() {
		return m_mmiSysInfo.getVersionDate();
	}

	public String getInstallDate() {
		return m_mmiSysInfo.getInstallDate();
	}

	public String getLocale() {
		return m_mmiSysInfo.getLocale();
	}

	public ServiceCenterInfo getServiceCenterInfo() {
		return m_mmiSysInfo.getServiceCenterInfo();
	}

	// Session Info
	public SessionInfo getSessionInfo() {
		return m_sessionInfo;
	}

	// Log Info
	public LogInfo getLogInfo() {
		return m_sessionInfo.getLogInfo();
	}

	public String getStoredPassword(String password) {
		SecurityResourceManager resMgr = SecurityResourceManager
				.getResourceManager();
		return resMgr.encrypt(password);
	}

	public boolean getSystemTrayStatus() {
		return m_mmiSysInfo.getSystemTrayStatus();
	}

	public void updateSPEmail(String email) {
		String configName = "Email";
		try {
			SecurityResourceManager resMgr = SecurityResourceManager
					.getResourceManager();
			// The config file is written before the in-memory address, so a failed write keeps the
			// old address in memory. Any failure is rethrown unchecked as IllegalStateException.
			resMgr.updateSysConfigFile(configName, email);
			m_mmiSysInfo.getServiceCenterInfo().setEmailAddress(email);
		} catch (Exception e) {
			throw new IllegalStateException("Unable to save email address", e);
		}

	}

	public UTDetails getUTDetails() {
		return UTDetails.getDetails();
	}

	/**
	 * Stores the PIN list as action input and runs simpin_auth. The action's boolean result is
	 * dropped, so callers read the outcome afterwards through getSimPinStatus.
	 */
	public void setSimPin(ArrayList<String> pin) {
		String actionName = "simpin_auth";
		SecurityModel.getSecurityModel().setInputData(pin);
		performAction(actionName);
	}

	public String getSimPinStatus() {
		return SecurityModel.getSecurityModel().getSimPinStatus();

	}

	public boolean performAction(String actionname) {
		return ActionManager.getActionManager().performAction(actionname);
	}

	/**
	 * This method returns user profile instance.
	 * 
	 * @return user profile
	 */
	public UserProfile getUserProfile() {
		return UserProfile.getUserProfile();
	}

	/**
	 * This method fetches pin data.
	 * 
	 * @return pinData map.
	 */
	public HashMap<String, String> getPinData() {
		// Returns SecurityModel's own map rather than a copy, so changes to it alter shared state.
		return SecurityModel.getSecurityModel().getResponseMap();
	}

	/**
	 * This method reads pin data.
	 * 
	 * @return boolean
	 */
	public boolean readPinData() {
		// This method and the two below each run one named action and return ActionManager's
		// boolean result.
		return performAction("cpwd_test");
	}

	/**
	 * This method changes password.
	 * 
	 * @return boolean
	 */
	public boolean changePassword() {
		return performAction("cpwd_set");
	}

	/**
	 * This method changes lock.
	 * 
	 * @return boolean
	 */
	public boolean changeLock() {
		return performAction("clck_set");
	}

	/**
	 * This method initializes programmed facility.
	 * 
	 * @param action
	 */
	public void setFacility(String action) {
		SecurityModel.getSecurityModel().setFacility(action);
	}

	/**
	 * This method sets the KBAPI input data.
	 * 
	 * @param inputData
	 */
	public void setInputData(ArrayList<String> inputData) {
		SecurityModel.getSecurityModel().setInputData(inputData);
	}

}
