package com.weldazo.telephony.bo;

/**
 * One own number from +CNUM: alpha,number,type[,speed,service[,itc]]; the screens show the alpha
 * (name) and the number.
 */
public class CNUMInfo {

	private String m_strName;

	private String m_strTelNum;

	public CNUMInfo(String alpha, String number, String type, String speed, String service, String itc) {
		m_strName = alpha;
		m_strTelNum = number;
	}

	public String getName() {
		return m_strName;
	}

	public String getTelNum() {
		return m_strTelNum;
	}
}
