/*
 * Keeps the SIM phone book in memory as one shared instance: a contact list plus a static array in
 * which slot i is true when SIM index i is in use. Adding, updating and deleting keep the list and
 * the array in step and then resort the list. The free-location methods scan the array so that
 * exports can pick unused indices. When the list would be empty, it holds a single "Not Available"
 * placeholder, which addContact removes when index 1 arrives.
 */
package com.weldazo.contacts.service;

import com.weldazo.contacts.bo.Contact;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SimList extends ContactList {

	ArrayList contacts = null;

	private static SimList instance = null;

	/**
	 * Sized 100 by default, or to the maximum index given to setStorageLocations; the
	 * free-location scans start at slot 1.
	 */
	private static boolean[] bStorageLocation;

	/**
	 * Flipped before each ordersort call, which flips it back after sorting, so a mutation leaves
	 * it unchanged and sorts in the opposite direction to its stored value: a stored true sorts
	 * with false.
	 */
	private static boolean isAsc = true;
/* set when no storage locations are known, so the storage grows one by one */
	private static boolean flag = false;

	
	protected SimList() {
		// Exists to defeat instantiation.
		contacts = new ArrayList();
		bStorageLocation = new boolean[100];
		Arrays.fill(bStorageLocation, false);
	}

	public static SimList getInstance() {
		if (instance == null) {
			instance = new SimList();
		}
		return instance;
	}

	public void setStorageLocations(String strMaxIndex) {
		int nMaxIndex = Integer.parseInt(strMaxIndex);
		// Replaces the whole array, so every slot is marked free even if contacts are still in the
		// list.
		bStorageLocation = new boolean[nMaxIndex];
		Arrays.fill(bStorageLocation, false);
	}

	/**
	 * Returns the first free index from 1 upward, or the array length when all slots are taken;
	 * for example, with length 100 and slots 1 to 3 in use, it returns 4.
	 */
	public int getFreeLocation() {
		System.out.println("SimList.getFreeLocation()" + bStorageLocation.length);
		int i = 0;

		if (bStorageLocation.length != 0) {
			for (i = 1; i < bStorageLocation.length && bStorageLocation[i]; i++)
				;
		} else {
			bStorageLocation = new boolean[i + 1];
			flag = true;

		}
		if (i == 0) {
			bStorageLocation[i] = true;
			i++;
		}

		return i;
	}

	/**
	 * Scans from the slot after currentFreeLocation; returns the array length when no later slot
	 * is free, and 0 when the array is empty.
	 */
	public int getNextFreeLocation(int currentFreeLocation) {
		int j = 0;

		if (bStorageLocation.length != 0) {
			for (j = (currentFreeLocation + 1); j < bStorageLocation.length && bStorageLocation[j]; j++)
				;
		} else {
			return j;

		}

		return j;
	}
/* add a contact into contact list */
	@Override
	public void addContact(Contact contact) {
		// When index 1 arrives while the only entry is the placeholder, the list is cleared first
		// so the placeholder does not remain beside real contacts.
		if (contact.getIndex().equalsIgnoreCase("1")) {
			List simlist = (List) getInstance().contacts;
			if (simlist.size() == 1) {
				Contact contact1 = (Contact) simlist.get(0);
				if (contact1.getName().equalsIgnoreCase(
						"Not Available")
						|| contact1.getNumber().equalsIgnoreCase(
								"Not Available"))
					clearList();
			}
		}
		contacts.add(contact);
		/* check for not available */
		if (!contact.getNumber().equalsIgnoreCase("Not Available")) {
			/*
			 * checked so that after maximum length reached it can be expanded
			 * one by one
			 */
			if (flag) {
				// Grows the array by one slot and keeps the old marks; for example, length 1
				// becomes 2, so index 1 can then be marked.
				boolean temp[] = new boolean[bStorageLocation.length];
				System.arraycopy(bStorageLocation, 0, temp, 0,
						bStorageLocation.length);
				int newLength = bStorageLocation.length + 1;
				bStorageLocation = new boolean[newLength];
				System.arraycopy(temp, 0, bStorageLocation, 0, temp.length);
				
			}

			// A contact whose index is beyond the array is still added to the list but gets no
			// slot mark.
			if (bStorageLocation.length > Integer.parseInt(contact.getIndex()))
				bStorageLocation[Integer.parseInt(contact.getIndex())] = true;
			isAsc = !isAsc;
			ordersort();
		}
	}
/* update a contact entry */
	@Override
	public void updateContact(Contact oldContact, Contact newContact) {
		System.out
				.println("SimList.updateContact() old contact..................."
						+ oldContact);
		// oldContact must be in the list by equals, since remove(-1) throws; the new contact takes
		// the same position before the list is resorted.
		int index = contacts.indexOf(oldContact);
		System.out.println("SimList.updateContact()aaaaaaaaaaarpit" + index);
		contacts.remove(index);
		if (Integer.parseInt(oldContact.getIndex()) < bStorageLocation.length)
			bStorageLocation[Integer.parseInt(oldContact.getIndex())] = false;
		contacts.add(index, newContact);
		if (Integer.parseInt(newContact.getIndex()) < bStorageLocation.length)
			bStorageLocation[Integer.parseInt(newContact.getIndex())] = true;
		isAsc = !isAsc;
		ordersort();
	}
/* delete a contact entry */
	@Override
	public void deleteContact(Contact data) {
		int index = contacts.indexOf(data);
		if (index != -1) {
			contacts.remove(index);
			// An index at or past the array length has no slot, so it is skipped.
			if(Integer.parseInt(data.getIndex())<bStorageLocation.length)
			bStorageLocation[Integer.parseInt(data.getIndex())] = false;
			isAsc = !isAsc;
			ordersort();
		}

		// The list is never left empty: a placeholder named and numbered "Not Available" is added
		// instead.
		if (contacts.isEmpty())
			contacts.add(new Contact("", "Not Available", "",
					"Not Available", ""));
	}
/* delete multiple entries */
	@Override
	public void deleteContact(ArrayList selected) {
		// Each selected contact must be in the list. The list is resorted once after all removals,
		// and no placeholder is added if it ends up empty.
		for (int i = 0; i < selected.size(); i++) {
			Contact data = (Contact) selected.get(i);
			int index = contacts.indexOf(selected.get(i));
			contacts.remove(index);
			if(Integer.parseInt(data.getIndex())<bStorageLocation.length)
				bStorageLocation[Integer.parseInt(((Contact) selected.get(i))
					.getIndex())] = false;
		}
		isAsc = !isAsc;
		ordersort();
	}
/* check whether index is present or not */
	@Override
	public boolean isPresent(String index) {
		boolean ret = false;
		for (int i = 0; i < contacts.size(); i++) {
			Contact entry = (Contact) contacts.get(i);
			if (entry.getIndex().equals(index)) {
				ret = true;
				break;
			}
		}
		return ret;
	}
/* get contact details based on index */
	@Override
	public Contact getContact(String index) {
		Contact entry = null;
		for (int i = 0; i < contacts.size(); i++) {
			entry = (Contact) contacts.get(i);
			if (entry.getIndex().equals(index)) {
				break;
			}
		}
		return entry;
	}
/* get the total number of entries in sim */
	@Override
	public int getCount() {
		return contacts.size();
	}

	private void sort() {

		Collections.sort(contacts, new ContactListHelper().getComparator());

	}
/* get a list of all sim entries */
	@Override
	public List getList() {
		// The live list is returned, so changes by the caller affect this book.
		return contacts;
	}
/* get a number */
	@Override
	public String getNumber(String strName) {

		String strRet = "";
		for (int i = 0; i < contacts.size(); i++) {
			Contact contactEntry = (Contact) this.contacts.get(i);
			// Later matches overwrite earlier ones, so the last case-insensitive name match wins;
			// the result is an empty string when none match.
			if (contactEntry.getName().equalsIgnoreCase(strName)) {
				strRet = contactEntry.getPhone1();
			}
		}

		return strRet;
	}

	public void clearList() {
		if (contacts != null)
			contacts.clear();
		// The array keeps its length; only the marks are cleared.
		Arrays.fill(bStorageLocation, false);
	}

	public int getMaxStorageIndex() {
		return bStorageLocation.length;
	}
/* order sort is done */
	public void ordersort() {
		System.out.println("AllList.ordersort()");
		for (int z = 0; z < contacts.size(); z++) {
			System.out.println("AllList.ordersort()"
					+ ((Contact) this.contacts.get(z)).getName());
		}
		Collections.sort(contacts, new ContactListOrderHelper(isAsc)
				.getComparator());
		isAsc = !isAsc;
	}
}
