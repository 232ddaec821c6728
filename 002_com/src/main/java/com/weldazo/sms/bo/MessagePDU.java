/*
 * Holds the decoded fields of one SMS PDU: PDU type, SMSC address length, type and value, FO,
 * sender address type, address and name, PID, DCS, SCTS, user-data length and user data. Only the
 * constructor sets them, and the getters return a subset. A sender type of "91" is stored with a
 * "+" in front of the address, which is the form Message.isInternationalNumber recognises.
 */
package com.weldazo.sms.bo;

import java.io.Serializable;

public class MessagePDU implements Serializable{
	
	String m_strPDUType = "";
	int m_nSMSCAddrLength = 0;
	String m_strSMSCAddrType = "";
	String m_strSMSCAddr = "";
	String m_strFO = "";
	String m_strAddrType = "";
	String m_strAddr = "";
	String m_strPID = "";
	String m_strDCS = "";
	String m_strSCTS = "";
	int m_nUserDataLength = 0;
	String m_strUserData = "";
	String m_strSenderName = "";
	
	/**
	 * strSenderAddrType must not be null, because equals is called on it below.
	 */
	public MessagePDU( String strPDUType, int nSMSCAddrLength, String strSMSCAddrType, String strSMSCAddr,
			String strFO, String strSenderAddrType, String strSenderAddr, String strSenderName, 
            						String strPID, String strDCS, String strSCTS, int nUserDataLength, String strUserData ) {
		m_strPDUType = strPDUType;
		m_nSMSCAddrLength = nSMSCAddrLength;
		m_strSMSCAddrType = strSMSCAddrType;
		m_strSMSCAddr = strSMSCAddr;
		m_strFO = strFO;
		m_strAddrType = strSenderAddrType;
		// When the type is exactly "91" (international), a "+" is put in front of the address, e.g.
		// "123456" gives "+123456". Any other type keeps the address as given.
		if( strSenderAddrType.equals( "91" ) ) {
		
			strSenderAddr = "+" + strSenderAddr;
		}
		m_strAddr = strSenderAddr;
		m_strPID = strPID;
		m_strDCS = strDCS;
		m_strSCTS = strSCTS;
		m_nUserDataLength = nUserDataLength;
		m_strUserData = strUserData;
		m_strSenderName = strSenderName;
	}
	
	public boolean isSMSDeliver() {
		boolean bRet = false;
		// Exact, case-sensitive match; a PDU type other than "SMS-DELIVER" or "SMS-SUBMIT" makes
		// both isSMSDeliver and isSMSSubmit false.
		if( m_strPDUType.equals( "SMS-DELIVER" ) ) {
			bRet = true;
		}
		return bRet;
	}
	
	public boolean isSMSSubmit() {
		boolean bRet = false;
		if( m_strPDUType.equals( "SMS-SUBMIT" ) ) {
			bRet = true;
		}
		return bRet;
	}
	
	public String getUserData() {
		return m_strUserData;
	}
	
	public String getSenderAddress() {
		return m_strAddr;
	}

	public String getSenderName() {
		return m_strSenderName;
	}

	public String getSCTS() {
		return m_strSCTS;
	}
	
	public String getSenderAddressType() {
		return m_strAddrType;
	}
	
	public String getFO() {
		return m_strFO;
	}
	
	public String getDCS() {
		return m_strDCS;
	}
}
