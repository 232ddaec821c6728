/*
 * Builds the comparators for AllList's two sorts: one by name, with its direction taken from the
 * flag given to the constructor, and one by numeric index. Both compare methods list their
 * parameters in swapped order, so c1 is always the second argument.
 */
package com.weldazo.contacts.service;

import com.weldazo.contacts.bo.Contact;

import java.util.Comparator;

public class ContactListOrderHelper {
	
	boolean isAsc;
	public ContactListOrderHelper(boolean orderFlag){
		this.isAsc=orderFlag;
	}
	public Comparator getComparator(){
		return new ContactsListOrderComparator();
	}
	public Comparator getIndexComparator(){
		return new ContactsListIndexOrderComparator();
	}
	
	class ContactsListIndexOrderComparator implements Comparator{
		
		/**
		 * Parameters are swapped: returns 1 when the first index is larger, -1 when smaller, else 0;
		 * isAsc is not used.
		 */
		public int compare(Object o2, Object o1) {
			int result = 0;
			Contact c1 = (Contact)o1;
			Contact c2 = (Contact)o2;
			
			// Both indexes must parse as integers, or NumberFormatException stops the sort. For a
			// first index of 5 and a second of 2 this returns 1, so 2 sorts before 5.
			if((Integer.parseInt(c1.getIndex()))<(Integer.parseInt(c2.getIndex()))){
				result = 1;
			} else if((Integer.parseInt(c1.getIndex()))>(Integer.parseInt(c2.getIndex()))){
				result = -1;
			}
			return result;
		}
		
	}

	class ContactsListOrderComparator implements Comparator{

		public int compare(Object o2, Object o1) {
		   Contact c1 = (Contact)o1;
		   Contact c2 = (Contact)o2;
		   // With isAsc true this compares the second name to the first, putting names Z to A, so
		   // "bob" comes before "al". With false the sign is flipped and names run A to Z.
		   int result = (c1.getName().compareToIgnoreCase(c2.getName()));
		   if(!isAsc)
			   result = -result;
		   return result;
		}	
	}
}
