package com.weldazo.cnm.model;

/**
 * This class defines APN object. It stores atrributes such as user name and
 * password
 * 
 * 
 */
public class APNUserTO {
	/**
	 * Parameterized Constructor
	 * 
	 * @param L_strUserName
	 *            user name attribute
	 * @param L_strPassWord
	 *            password attribute
	 */
	private String m_strUserName;
	private String m_strPassWord;

	/**
	 * Both values are stored as given, with no null or empty check, and the getters return them
	 * unchanged.
	 */
	public APNUserTO(String L_strUserName, String L_strPassWord) {
		m_strUserName = L_strUserName;
		m_strPassWord = L_strPassWord;
	}

	public String getPassword() {
		return m_strPassWord;
	}

	public String getUserName() {
		return m_strUserName;
	}
}
