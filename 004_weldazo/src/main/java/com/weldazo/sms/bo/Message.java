/*
 * Holds one short message as plain strings plus a storage index, and answers questions about it by
 * comparing those strings to fixed literals. Status checks match "REC READ", "REC UNREAD", "STO
 * SENT" and "STO UNSENT" exactly, while box checks match inbox, outbox or draft ignoring case. The
 * changeTo methods write those same literals, so after changeToRead, isRead returns true. The
 * object is Serializable and can carry a MessagePDU given through setMessagePDU.
 */
package com.weldazo.sms.bo;

import java.io.Serializable;

public class Message implements Serializable
{

	 /**
 * @serial phone storage index for the short message
 */
int m_nStorageIndex = 0;
	 /**
  * @serial status (SMS-Status) of the message
  */
	 String m_strStatus= "";

	 /**
  * @serial address of sender/receiver
  */
	 String m_strAddress = "";

	 /**
	  * @serial name of sender
	  */
	 String m_strName = "";
	 /**
	  * @serial Message's timestamp
	  */
	 String m_strTimeStamp = "";
	 /**
	  * @serial short message storage type
	  */
	 String m_strStorageType = "";
	 /**
	  * @serial type of the message storage : inbox, outbox, draft
	  */
	 String m_strBoxType = "";
	 /**
	  * @serial message text
	  */
	 String m_strText = "";
	 /**
	  * @serial message reference number
	  */
	 String m_strMr = "";
	 /**
	  * @serial Raw data of this message
	  */
	 MessagePDU m_pdu = null;

	 public Message()
	 {
		m_pdu = null;

	 }

	 /**
	  * Index stays 0 and name, timestamp, box type and reference stay empty, so inInbox, inOutbox
	  * and inDraft all return false until changeToOutbox sets a box.
	  */
	 public Message( String status, String address, String mem , String text)
	 {
		 m_strStatus = status;
		 m_strAddress = address;
		 m_strStorageType = mem;
		 m_strText = text;
	 }

	 /**
	  * Status, address and box type are stored as given; a null here makes the matching predicate
	  * or isInternationalNumber throw NullPointerException.
	  */
	 public Message( int nIndex, String status, String address, String name, String timeStamp, String memory, String boxtype, String text )
	 {
		 m_nStorageIndex = nIndex;
		 m_strStatus = status;

		 m_strAddress = address;

		 m_strName = name;

		 // A null or empty timestamp becomes "", so getTime returns "" rather than null; only a
		 // non-empty timestamp is logged to standard error.
		 if( null==timeStamp || timeStamp.equals("") )
		 {
		 	m_strTimeStamp="";
		 }
		 else
		 {
			 m_strTimeStamp = timeStamp;
			 System.err.println("SMS Time Stamp is "+m_strTimeStamp);
		 }

		 m_strStorageType = memory;
		 m_strBoxType = boxtype;
		 m_strText = text;
	 }

	 public boolean inInbox()
	 {
		 boolean in_inbox = false;
		 // Case-insensitive, so "INBOX" and "Inbox" both count as the inbox.
		 if( m_strBoxType.equalsIgnoreCase("inbox") )
			 in_inbox = true;

		 return in_inbox;
	 }

	 public boolean inOutbox()
	 {
		 boolean in_outbox = false;

		 if( m_strBoxType.equalsIgnoreCase("outbox") )
			 in_outbox = true;

		 return in_outbox;
	 }

	 public boolean inDraft()
	 {
		 boolean in_draft = false;
		 if( m_strBoxType.equalsIgnoreCase("draft") )
			 in_draft = true;

		 return in_draft;
	 }

	 public boolean isUnsent()
	 {
		 boolean is_unsent = false;
		 // Exact, case-sensitive match including the single space, so "sto unsent" gives false.
		 if( m_strStatus.equals("STO UNSENT") )
			 is_unsent = true;

		 return is_unsent;
	 }

	 public boolean isSent()
	 {
		 boolean is_sent = false;
		 if( m_strStatus.equals("STO SENT") )
			 is_sent = true;

		 return is_sent;
	 }

	 public boolean isRead()
	 {
		 boolean is_read = false;
		 if( m_strStatus.equals("REC READ") )
			 is_read = true;

		 return is_read;
	 }

	 public boolean isUnread()
	 {
		 boolean is_unread = false;
		 if( m_strStatus.equals("REC UNREAD") )
			 is_unread = true;

		 return is_unread;
	 }

	 public int getStorageIndex()
	 {
		 return m_nStorageIndex;
	 }

	 public String getStatus()
	 {
		 return m_strStatus;
	 }

	 public String getAddress()
	 {
		 return m_strAddress;
	 }

	 public String getName()
	 {
		 return m_strName;
	 }

	 public String getTime()
	 {
		 return m_strTimeStamp;
	 }

	 public String getBoxType()
	 {
		 return m_strBoxType;
	 }

	 public String getStorageType()
	 {
		 return m_strStorageType;
	 }

	 public String getText()
	 {
		 return m_strText;
	 }

	 public void setReference( String ref )
	 {
		 m_strMr = ref;
	 }

	 public String getReference()
	 {
		 return m_strMr;
	 }

	 /**
	  * Returns the same field as getReference; both read the value stored by setReference.
	  */
	 public String getMessageRef()
	 {
		return m_strMr;
	 }


	 public void setStorageType( String mt )
	 {
		 m_strStorageType = mt;
	 }

	 public void setStatus( String status )
	 {
		 m_strStatus = status;
	 }

	 public void setStorageIndex( int index )
	 {
		 m_nStorageIndex = index;
	 }

	 public void setMessagePDU( MessagePDU pdu )
	 {
		 m_pdu = pdu;
	 }

	 public boolean isInternationalNumber()
	 {
		 boolean international = false;
		 // Only a leading plus counts: "+4477..." gives true, while "004477..." gives false.
		 if( m_strAddress.startsWith("+"))
			 international = true;

		 return international;
	 }

	 public void changeToOutbox()
	 {
		 // Lowercase "outbox" is written, which inOutbox matches.
		 m_strBoxType = "outbox";
	 }

	 public void changeToRead()
	 {
		 m_strStatus = "REC READ";

	 }

	 public void changeToSent()
	 {
		 m_strStatus = "STO SENT";

	 }

	 @Override
	 public String toString()
	 {
		 // Each field is wrapped in double quotes and joined by commas with no escaping, e.g.
		 // index 3 and status REC READ begin the output as "3","REC READ",; a quote inside the
		 // text appears unchanged.
		 StringBuffer ret = new StringBuffer();
		 ret.append("\"").append(m_nStorageIndex).append("\"").append(",");
		 ret.append("\"");
		 ret.append(m_strStatus).append("\"").append(",");
		 ret.append("\"");
		 ret.append(m_strAddress).append("\"").append(",");
		 ret.append("\"");
		 ret.append(m_strName).append("\"").append(",");
		 ret.append("\"");
		 ret.append(m_strTimeStamp).append("\"").append(",");
		 ret.append("\"");
		 ret.append(m_strStorageType).append("\"").append(",");
		 ret.append("\"");
		 ret.append(m_strBoxType).append("\"").append(",");
		 ret.append("\"");
		 ret.append(m_strText).append("\"").append(",");
		 ret.append("\"").append(m_strMr).append("\"");

		 return ret.toString();
	 }
	public void setAddress(String address) {
		m_strAddress = address;

	}

	public void setName(String  text) {
		 m_strName = text;

	}

	public void setText(String text) {
		m_strText = text;

	}

}
