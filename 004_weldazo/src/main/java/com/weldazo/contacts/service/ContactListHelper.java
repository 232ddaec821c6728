/*
 * Supplies a new comparator on each call that orders contacts by name, ignoring case. AllList's
 * sort method uses it, and both arguments are cast to Contact.
 */
package com.weldazo.contacts.service;

import com.weldazo.contacts.bo.Contact;

import java.util.Comparator;

public class ContactListHelper {
	
	public Comparator getComparator(){
		
		return new ContactsListComparator();
	}
	
	class ContactsListComparator implements Comparator{

		public int compare(Object o1, Object o2) {
		   Contact c1 = (Contact)o1;
		   Contact c2 = (Contact)o2;
		   return c1.getName().compareToIgnoreCase(c2.getName());
		}	
	}
}
