package com.weldazo.sms.service;

import com.weldazo.contacts.bo.Contact;
import com.weldazo.contacts.service.ContactManager;

import java.util.List;

/**
 * This class is responsible to read the Name from the sim/UT depending upon the 
 * sendern number available in inbox for the received message.
 * 
 * 
 */

public class SenderNumberTranslation {
	public List m_simList = null;

	public List m_utList = null;

	private String m_SenderName = "";

	private String m_SenderNumber = "";

	private String m_SenderAddType = "";

	private String m_MainSenderNumber = "";

	final String SMS_0057 = "SMS_0057";

	/**
	 * Constructor
	 * 
	 * @param SenderNumber
	 */
	public SenderNumberTranslation(String SenderNumber) {
		// The number is kept exactly as given and returned when no contact matches.
		this.m_MainSenderNumber = SenderNumber;
		// Remove the '+' and assign its Address type as 145
		if (SenderNumber.startsWith("+")) {
			// "+4412" becomes "4412" with type 145, and "4412" keeps type 129. A contact matches
			// only when both its number without '+' and its address type are equal, so these two
			// never match each other.
			this.m_SenderNumber = SenderNumber.substring(1).trim();
			this.m_SenderAddType = "145";
		}
		// International address type is 145 for Unknown type 129
		else {
			this.m_SenderNumber = SenderNumber.trim();
			this.m_SenderAddType = "129";
		}
	}

	/**
	 * The method returns the Name saved in Phonebook for the particular Number
	 * and Address type.
	 * 
	 * @param none
	 * 
	 * @return Name
	 */
	public String returnName() {
		Contact contact = null;
		String number;
		this.m_simList = ContactManager.getObj().getSimContactList();
		this.m_utList = ContactManager.getObj().getTerminalContactList();
		// SIM contacts are searched first. The terminal list is searched only when no SIM contact
		// gave a non-empty name. Any exception ends the search and returns the name set so far,
		// which may be empty.
		try {
			// iterating through SIM phonebook
			for (int i = 0; i < this.m_simList.size(); i++) {
				contact = (Contact) m_simList.get(i);
				number = contact.getNumber();
				// Remove '+'
				if (number.startsWith("+")) {
					number = number.substring(1).trim();
				}
				// Check Number and its corresponding type
				if (m_SenderNumber.equalsIgnoreCase(number.trim())
						&& m_SenderAddType
								.equalsIgnoreCase(contact.getAddrType())) {
					m_SenderName = contact.getName();
					break;
				}
			}
			// iterating through UT contact list
			if (m_SenderName.equalsIgnoreCase("")) {
				for (int j = 0; j < this.m_utList.size(); j++) {
					contact = (Contact) m_utList.get(j);
					number = contact.getNumber();
					// Remove '+'
					if (number.startsWith("+")) {
						number = number.substring(1).trim();
					}
					// Check Number and its corresponding type
					if (m_SenderNumber.equalsIgnoreCase(number.trim())
							&& m_SenderAddType.equalsIgnoreCase(contact
									.getAddrType())) {
						m_SenderName = contact.getName();
						break;
					}
				}
			}

			// if sender name not available in phone book, return sender's number
			if (m_SenderName.equalsIgnoreCase(""))
				m_SenderName = m_MainSenderNumber;
		} catch (Exception e) {
		}
		return m_SenderName;
	}

}
