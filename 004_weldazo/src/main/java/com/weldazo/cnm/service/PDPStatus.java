package com.weldazo.cnm.service;

/**
 * One context state as the terminal reports it (+CGACT / _IAPPPCONNECT): "1" active, "0" inactive.
 */
public class PDPStatus {
	private String m_strStatus;
	private String m_strPrimaryPDPContextID;

	public PDPStatus(String status, String cid) {
		m_strStatus = status;
		m_strPrimaryPDPContextID = cid;
	}

	public String getStatus() {
		return m_strStatus;
	}

	public String getPrimaryPDPContextID() {
		return m_strPrimaryPDPContextID;
	}
}
