/*
 * Each subclass keeps its own storage. Callers add, replace and delete contacts through it, and
 * look a contact up by a single string value.
 */
package com.weldazo.contacts.service;

import com.weldazo.contacts.bo.Contact;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the All, SIM and terminal contact lists.
 */
public abstract class ContactList {

	public abstract void addContact(Contact contact);

	public abstract void updateContact(Contact oldContact, Contact newContact);

	public abstract void deleteContact(Contact contact);

	/**
	 * The raw ArrayList leaves the element type unchecked by the signature, unlike the
	 * single-contact overload.
	 */
	public abstract void deleteContact(ArrayList contacts);

	public abstract boolean isPresent(String value);

	public abstract Contact getContact(String value);

	public abstract int getCount();

	public abstract List<Contact> getList();

	public abstract String getNumber(String name);
}
