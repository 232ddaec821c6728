package com.weldazo.sms.bo;

public class NewMessageData {

	 /**
	  * @serial Memory type of the New Incoming Message
	  */
	 private String m_strMemory = "";
	 /**
	  * @serial Memory Index of the New Incoming Message
	  */
	 private int m_nIndex = 0;


	 /**
	  * Memory stays an empty string and index 0 until the two-argument constructor is used.
	  */
	 public NewMessageData()
	 {

	 }

	 public NewMessageData( String type, int index )
	 {
		 m_strMemory = type;
		 m_nIndex = index;
	 }

	 public String getMemory()
	 {
		 return m_strMemory;
	 }

	 public int getIndex()
	 {
		 return m_nIndex;
	 }

}
