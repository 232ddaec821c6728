package com.weldazo.cnm.bo;

/**
 * Holds secondary activation information parsed from the reply of command at+cgdscont.
 *
 */
public class CGDSCONTInfo {
	private boolean m_bUndefinePDP;
	private String m_strPDPId;

	/**	 
	 * Constructor
	 * @param undefPdp flag to indicate initial result to be an empty list or not
	 * @param id PDP ID
	 * */
	public CGDSCONTInfo(boolean undefPdp, String id) {
		// Same shape as CGDCONTInfo: both values are fixed once built, and the ID is kept as text.
		this.m_bUndefinePDP = undefPdp;
		this.m_strPDPId = id;
	}

	/**
	 * Flag to indicate initial result to be an empty list or not
	 * @return true if empty else flase
	 * */
	public boolean isUndefinePDP() {
		return m_bUndefinePDP;
	}

	/**
	 * PDP ID
	 * @return PDP ID
	 * */
	public String getPDPId() {
		return m_strPDPId;
	}


}
