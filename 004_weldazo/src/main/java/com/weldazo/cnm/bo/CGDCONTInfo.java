package com.weldazo.cnm.bo;

/**
 * Holds Primary activation information parsed from the reply of command at+cgdcont.
 *
 */
public class CGDCONTInfo {
	private boolean m_bUndefinePDP;
	private String m_strPDPId;

	/**
	 * Constructor
	 * @param undefPdp flag to indicate initial result to be an empty list or not
	 * @param id PDP ID
	 * */
	public CGDCONTInfo(boolean undefPdp, String id) {
		// Both values are kept as parsed. The PDP ID stays a string and is neither converted nor
		// range-checked here.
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
	 * Primary PDP ID
	 * @return PDP ID
	 * */
	public String getPDPId() {
		return m_strPDPId;
	}


}
