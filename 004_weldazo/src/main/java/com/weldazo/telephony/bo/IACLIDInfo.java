package com.weldazo.telephony.bo;

/**
 * The caller line identification choice of the interface status tab: US line, European line, or
 * all telephone interfaces disabled.
 */
public class IACLIDInfo {

	private boolean m_bUSLine;

	private boolean m_bEULine;

	private boolean m_bDisableAll;

	public IACLIDInfo(boolean usLine, boolean euLine, boolean disableAll) {
		m_bUSLine = usLine;
		m_bEULine = euLine;
		m_bDisableAll = disableAll;
	}

	public boolean isUSLineEnabled() {
		return m_bUSLine;
	}

	public boolean isEULineEnabled() {
		return m_bEULine;
	}

	public boolean isDisableAllInterfaces() {
		return m_bDisableAll;
	}
}
