package com.weldazo.cnm.bo;

/**
 * The <code>APNInfo</code> class acts as a holder for APN table row
 * fields for a CIF request.  
 *
 */
public class APNInfo {

	/**
	 * APN Name
	 */
	private String apnName;
	
	/**
	 * User Name for login.
	 */
	private String userName;
	
	/**
	 * Password.
	 */
	private String passWord;
	
	/**
	 * Authentication preference.
	 */
	private boolean promptcred;
	
	/**
	 * Security Check.
	 */
	private boolean secCheck;
	
	/**
	 * Is default APN 
	 */
	private boolean isDefault;
	
	/**
	 * Leaves the default flag false; use the five-argument constructor or setAPNDefault to mark a
	 * default APN.
	 */
	public APNInfo(String apnName, String userName, String passWord, boolean promptcred) {
		this.apnName = apnName;
		this.userName = userName;
		this.passWord = passWord;
		this.promptcred = promptcred;
	}
	
	
	public APNInfo(String apnName, String userName, String passWord, boolean promptcred, boolean isDefault) {
		this.isDefault = isDefault;
		this.apnName = apnName;
		this.userName = userName;
		this.passWord = passWord;
		this.promptcred = promptcred;
	}

	public String getAPNName() {
		return apnName;
	}
	
	public String getUserName() {
		return userName;
	}
	
	
	public String getPassWord() {
		return passWord;
	}
	
	public boolean getPromptStatus() {
		return promptcred;
	}
	
	public boolean getSecCheckStatus() {
		return secCheck;
	}

	
	/**
	 * Returns true if this APN is default.
	 * @return true if this APN is default else false.
	 */
	public boolean isDefaultAPN() {
		return isDefault;
	}
	
	/**
	 * Sets the default status of APN based upon parameter value passed in.
	 */
	public void setAPNDefault(boolean apnDefault) {
		isDefault = apnDefault;
	}
	
	/**
	 * Returns the APN Name 
	 */
	@Override
	public String toString() {
		// The APN is shown by name wherever it is rendered as text; this returns null if the name
		// was passed as null.
		return apnName;
	}
	
	
}
