package com.weldazo.sms.bo;

import java.io.Serializable;

/**
 * Decoded fields of one PDU, held as strings except the two lengths. The SMS-DELIVER and
 * SMS-SUBMIT checks compare exact, case-sensitive strings.
 */
public class MessagePDU implements Serializable {

	/**
	 * @serial SMS-SUBMIT or SMS-DELIVER
	 */
	String m_strPDUType = "";
	/**
	 * @serial length of the SMSC Address
	 */
	int m_nSMSCAddrLength = 0;
	/**
	 * @serial type of the SMSC Address
	 */
	String m_strSMSCAddrType = "";
	/**
	 * @serial SMSC Address
	 */
	String m_strSMSCAddr = "";
	/**
	 * @serial PDU First Octet
	 */
	String m_strFO = "";
	/**
	 * @serial Address type
	 */
	String m_strAddrType = "";
	/**
	 * @serial Sender/Receiver Address
	 */
	String m_strAddr = "";
	/**
	 * @serial PDU Protocol Identifier
	 */
	String m_strPID = "";
	/**
	 * @serial PDU Data Coding Scheme
	 */
	String m_strDCS = "";
	/**
	 * @serial SCTS
	 */
	String m_strSCTS = "";
	/**
	 * @serial UDL
	 */
	int m_nUserDataLength = 0;
	/**
	 * @serial User Data
	 */
	String m_strUserData = "";
	/**
	 * @serial Sender's Name (optional)
	 */
	String m_strSenderName = "";

	/**
	 * Values are stored as given. The sender name comes before the protocol id in the argument
	 * list.
	 */
	public MessagePDU(String pducType, int smscAddrLength,
			String smscAddrType, String smscAddr, String firstOctet,
			String senderAddrType, String senderAddr, String senderName, String protocolId, String dataCoding, String SCTimeStamp, int userDataLength, String userData) {
		 m_strPDUType = pducType;
		 m_nSMSCAddrLength = smscAddrLength;
		 m_strSMSCAddrType = smscAddrType;
		 m_strSMSCAddr = smscAddr;
		 m_strFO = firstOctet;
		 m_strAddrType = senderAddrType;
		 // senderAddrType must not be null. When it is "91", the type is put in front of the
		 // stored address: type "91" with address "12345" gives getSenderAddress() "9112345",
		 // while getSenderAddressType() still returns "91". Any other type leaves the address
		 // unchanged.
		 if( senderAddrType.equals("91") )
		 	senderAddr = senderAddrType+senderAddr;
		 m_strAddr = senderAddr;
		 m_strPID = protocolId;
		 m_strDCS = dataCoding;
		 m_strSCTS = SCTimeStamp;
		 m_nUserDataLength = userDataLength;
		 m_strUserData = userData;
		 m_strSenderName = senderName;

	}




	public boolean isSMSDeliver()
	{
		boolean isDeliver = false;
		if( m_strPDUType.equals("SMS-DELIVER"))
			isDeliver = true;
		return isDeliver;
	}


	public boolean isSMSSubmit()
	{
		boolean isSubmit = false;
		if( m_strPDUType.equals("SMS-SUBMIT"))
			isSubmit = true;
		return isSubmit;
	}

	public String getUserData()
	{
		return m_strUserData;
	}

	public String getSenderAddress()
	{
		return m_strAddr;
	}
	public String getSenderName() {
		return m_strSenderName;
	}
	public String getSCTS()
	{
		return m_strSCTS;
	}

	public String getSenderAddressType()
	{
		return m_strAddrType;
	}


	public String getFO()
	{
		return m_strFO;
	}

	public String getDCS()
	{
		return m_strDCS;
	}
}
