package com.weldazo.telephony.bo;

/**
 * One call waiting setting: show/mode/class sent with +CCWA, or status/class of a reply.
 */
public class CCWAInfo {

	private String m_strShow;

	private String m_strMode;

	private String m_strStatus;

	private String m_strClassX;

	/** A reply entry. */
	public CCWAInfo(String status, String classX) {
		m_strStatus = status;
		m_strClassX = classX;
	}

	/** The input of AT+CCWA=show,mode,class. */
	public CCWAInfo(String show, String mode, String classX) {
		m_strShow = show;
		m_strMode = mode;
		m_strClassX = classX;
	}

	public String getShow() {
		return m_strShow;
	}

	public String getMode() {
		return m_strMode;
	}

	public String getStatus() {
		return m_strStatus;
	}

	public String getClassX() {
		return m_strClassX;
	}
}
