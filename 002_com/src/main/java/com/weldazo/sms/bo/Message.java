/*
 * Holds one SMS as listed from message storage: storage index, status, address, name, timestamp,
 * storage type, box type, text, a message reference and an optional MessagePDU. Status and box
 * checks compare the fields with fixed strings such as "REC READ", "STO SENT" and "inbox". The
 * changeTo methods write those same strings, so after changeToRead, isRead returns true. toString
 * gives every field except the PDU as one quoted, comma-separated line.
 */
package com.weldazo.sms.bo;

import java.io.Serializable;

public class Message implements Serializable { 
	
	/**
	 * Fields start as empty strings, so an instance made by the no-argument constructor passes
	 * every predicate without error; the constructors copy strings as given, and a null status,
	 * box type or address makes the matching predicate throw.
	 */
	int m_nStorageIndex = 0;
	String m_strStatus = "";
	String m_strAddress = "";
	String m_strName = "";
	String m_strTimeStamp = "";
	String m_strStorageType = "";
	String m_strBoxType = "";
	String m_strText = "";
	String m_strMr = "";
	MessagePDU m_pdu = null;
	
	public Message() {
		super();
		m_pdu = null;
	}

	/**
	 * Index stays 0 and name, timestamp and box type stay empty, so inInbox, inOutbox and inDraft
	 * all return false until the box type changes.
	 */
	public Message( String strStatus, String strAddress, String strStorageType, String strText ) {
		m_strStatus = strStatus;
		m_strAddress = strAddress;
		m_strStorageType = strStorageType;
		m_strText = strText;
	}

	public Message( int storageIndex, String status, String address, String name, 
		String timeStamp, String storageType, String boxType, String text ) {
		
		m_nStorageIndex = storageIndex;
		m_strStatus = status;
		m_strAddress = address;
		m_strName = name;
		// A null or empty timestamp is stored as "", so getTime returns "" for it; only a
		// non-empty timestamp is echoed to standard error.
		if( timeStamp != null && !( timeStamp.equals( "" ) ) ) {
			m_strTimeStamp = timeStamp;
			System.err.println("SMS Time Stamp is "+m_strTimeStamp);
		}else{
			m_strTimeStamp = "";
		}
		
		m_strStorageType = storageType;
		m_strBoxType = boxType;
		m_strText = text;
	    
	}
	
	public boolean inInbox() {
		boolean ret = false;
		// Box types match ignoring case ("INBOX" counts as inbox), while the status checks below
		// need an exact, case-sensitive match.
		if( m_strBoxType.equalsIgnoreCase( "inbox" ) ) {
			ret = true;
		}
		return ret;
	}
	
	public boolean inOutbox() {
		boolean ret = false;
		if( m_strBoxType.equalsIgnoreCase( "outbox" ) ) {
			ret = true;
		}
		return ret;
	}

	public boolean inDraft() {
		boolean ret = false;
		if( m_strBoxType.equalsIgnoreCase( "draft" ) ) {
			ret = true;
		}
		return ret;
	}

	public boolean isUnsent() {
		boolean ret = false;
		if( m_strStatus.equals( "STO UNSENT" ) ) {
			ret = true;
		}
		return ret;
	}

	public boolean isSent() {
		boolean bRet = false;
		if( m_strStatus.equals( "STO SENT" ) ) {
			bRet = true;
		}
		return bRet;
	}
	
	public boolean isRead() {
		boolean bRet = false;
		if( m_strStatus.equals( "REC READ" ) ) {
			bRet = true;
		}
		return bRet;
	}
	
	public boolean isUnread() {
		boolean bRet = false;
		if( m_strStatus.equals( "REC UNREAD" ) ) {
			bRet = true;
		}
		return bRet;
	}

	public int getStorageIndex() {
		return m_nStorageIndex;
	}

	public String getStatus() {
	    return m_strStatus;
	}

	public String getAddress() {
	    return m_strAddress;
	}

	public String getName() {
	    return m_strName;
	}

	public String getTime() {
	    return m_strTimeStamp;
	}

	public String getBoxType() {
	    return m_strBoxType;
	}
	
	public String getStorageType() {
		return m_strStorageType;
	}

	public String getText() {
	    return m_strText;
	}
	
	public void setReference( String mr ) {
		m_strMr = mr;
	}

	public String getReference() {
		return m_strMr;
	}

	/**
	 * Reads the same field as getReference; both return what setReference last stored, "" by
	 * default.
	 */
	public String getMessageRef() {
		return m_strMr;
	}

	public void setStorageType( String storage ) {
		m_strStorageType = storage;
	}
	
	public void setStatus( String strStatus ) {
		m_strStatus = strStatus;
	}
	
	public void setStorageIndex( int nIndex ) {
		m_nStorageIndex = nIndex;
	}
	
	public void setMessagePDU( MessagePDU msgPDU ) {
		m_pdu = msgPDU;
	}
	
	public boolean isInternationalNumber() {
		boolean bRetValue = false;
		// Only a leading "+" counts: "+123456" gives true, "00123456" gives false.
		if( m_strAddress.startsWith( "+" ) ) {
			bRetValue = true;
		}
		return bRetValue;
	}
	
	/**
	 * Writes the exact string that inOutbox tests, so inOutbox is true afterwards.
	 */
	public void changeToOutbox() {
		m_strBoxType = "outbox";
	}
	
	public void changeToRead() {
		m_strStatus = "REC READ";
	}
	
	public void changeToSent() {
		m_strStatus = "STO SENT";
	}
	
	public String toString() {
		// Field order is index, status, address, name, time, storage type, box type, text,
		// reference; e.g. index 3 with status "REC READ" and all else empty gives "3","REC
		// READ","","","","","","","" with each value in double quotes.
		StringBuffer sb = new StringBuffer();
		sb.append( "\"" ).append( m_nStorageIndex ).append( "\"" ).append( "," );
		sb.append( "\"" );
		sb.append( m_strStatus ).append( "\"" ).append( "," );
		sb.append( "\"" );
		sb.append( m_strAddress ).append( "\"" ).append( "," );
		sb.append( "\"" );
		sb.append( m_strName ).append( "\"" ).append( "," );
		sb.append( "\"" );
		sb.append( m_strTimeStamp ).append( "\"" ).append( "," );
		sb.append( "\"" );
		sb.append( m_strStorageType ).append( "\"" ).append( "," );
		sb.append( "\"" );
		sb.append( m_strBoxType ).append( "\"" ).append( "," );
		sb.append( "\"" );
		sb.append( m_strText ).append( "\"" ).append( "," );
		sb.append( "\"" ).append( m_strMr ).append( "\"" );
		
		return sb.toString();
	}

	public void setAddress(String strAddress) {
		m_strAddress = strAddress;
	}
	
	public void setName(String strName) {
		m_strName = strName;
	}
	
	public void setText( String strText ) {
		m_strText = strText;
	}
}
