package com.weldazo.contacts.bo;

import com.weldazo.commonlib.ButtonBO;

/**
 * Whether the UT profile offers the Contacts toolbar button (TABS/CONTACTS).
 */
public class ContactsButtonBO extends ButtonBO {

	private static final ContactsButtonBO m_objInstance = new ContactsButtonBO();

	private ContactsButtonBO() {
	}

	public static ContactsButtonBO getInstance() {
		return m_objInstance;
	}
}
