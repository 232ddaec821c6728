/*
 * Holds a contact's name, number and address type; the two-argument constructor leaves the address
 * type null, so getAddrType then returns null.
 */
package com.weldazo.sms.bo;

public class SMSContact {
	 private String m_strName;
	 private String m_strNumber;
	 private String m_strAddType;

	 public SMSContact(String name, String number, String addType)
	 {
		 m_strName = name;
		 m_strNumber = number;
		 m_strAddType = addType;
	 }
	 public SMSContact(String name, String number)
	 {
		 m_strName = name;
		 m_strNumber = number;
	 }

	 public String getName()
	 {
		 return m_strName;
	 }

	 public String getNumber()
	 {
		 return m_strNumber;
	 }

	 public String getAddrType()
	 {
		 return m_strAddType;
	 }

}
