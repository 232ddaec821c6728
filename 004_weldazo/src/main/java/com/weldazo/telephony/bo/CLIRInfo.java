package com.weldazo.telephony.bo;

/**
 * One +CLIR setting: the presentation mode sent or read, and the network status of a reply.
 */
public class CLIRInfo {

	private String m_strMode;

	private String m_strStatus;

	public CLIRInfo(String mode) {
		m_strMode = mode;
	}

	public CLIRInfo(String mode, String status) {
		m_strMode = mode;
		m_strStatus = status;
	}

	public String getMode() {
		return m_strMode;
	}

	public String getStatus() {
		return m_strStatus;
	}
}
