/*
 * Each call declares ContactsException, so a failure of the desktop address book reaches the
 * caller. A replacement passes the old entry alongside the new one.
 */
package com.weldazo.nativeresource;

import com.weldazo.contacts.bo.Contact;

import java.util.ArrayList;

/**
 * The desktop address book.
 */
public interface Contacts {

	ArrayList getContactsList() throws ContactsException;

	void addContact(Contact contact) throws ContactsException;

	void deleteContacts(ArrayList contacts) throws ContactsException;

	void updateContact(Contact oldContact, Contact newContact) throws ContactsException;
}
