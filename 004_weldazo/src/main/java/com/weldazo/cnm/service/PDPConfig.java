package com.weldazo.cnm.service;

/**
 * One defined context as the terminal reports it: a primary from +CGDCONT
 * (cid, type, APN, address, compressions, PD1..PD3) or a secondary from +CGDSCONT.
 */
public class PDPConfig {
	private String m_strPDPId = "";
	private String m_strSid = "";
	private String m_strPDPType = "";
	private String m_strApnName = "";
	private String m_strIPAddress = "";
	private String m_strDataComp = "";
	private String m_strHeaderComp = "";
	private String m_strPD = "";
	private String m_strPD2 = "";
	private String m_strPD3 = "";

	public PDPConfig(String pdpId, String pdpType, String apnName, String ipAddress, String dataComp,
			String headerComp, String pd1, String pd2, String pd3) {
		m_strPDPId = pdpId;
		m_strPDPType = pdpType;
		m_strApnName = apnName;
		m_strIPAddress = ipAddress;
		m_strDataComp = dataComp;
		m_strHeaderComp = headerComp;
		m_strPD = pd1;
		m_strPD2 = pd2;
		m_strPD3 = pd3;
	}

	/** The first seven fields of a +CGDCONT entry, without PD1..PD3. */
	public PDPConfig(String pdpId, String pdpType, String apnName, String ipAddress, String dataComp,
			String headerComp, String pd1) {
		this(pdpId, pdpType, apnName, ipAddress, dataComp, headerComp, pd1, "", "");
	}

	/** A secondary context (+CGDSCONT: cid,p_cid,d_comp,h_comp): the primary id is kept as the PDP id. */
	public PDPConfig(String sid, String primaryPDPId, String dataComp, String headerComp) {
		m_strSid = sid;
		m_strPDPId = primaryPDPId;
		m_strDataComp = dataComp;
		m_strHeaderComp = headerComp;
	}

	public String getPDPId() {
		return m_strPDPId;
	}

	public String getSid() {
		return m_strSid;
	}

	public String getApnName() {
		return m_strApnName;
	}

	public String getPD() {
		return m_strPD;
	}

	public String getPD3() {
		return m_strPD3;
	}
}
