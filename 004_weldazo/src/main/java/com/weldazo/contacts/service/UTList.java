package com.weldazo.contacts.service;

import com.weldazo.contacts.bo.Contact;
import com.weldazo.contacts.ui.screen.NewContactsUI;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class UTList extends ContactList {

	ArrayList<Contact> contacts = null;
	private static UTList instance = null;
	private static boolean bStorageLocation[] = null;
	public static boolean isUTNotAvailable = true;
	private static boolean flag = false;
	private static boolean isAsc = true;

	/**
	 * Protected constructor
	 *
	 */

	protected UTList() {
		contacts = new ArrayList<Contact>();
		bStorageLocation = new boolean[100];
		Arrays.fill(bStorageLocation, false);
	}

	/**
	 * Get an single object of UTList
	 * @return singleton object of UTList
	 */

	public static UTList getInstance() {

		if (instance == null) {
			instance = new UTList();
		}
		return instance;
	}

	/**
	 * Set the size of the boolean array
	 * @param size
	 */
	public void setStorageLocations(String size) {
		bStorageLocation = new boolean[Integer.parseInt(size)];
		Arrays.fill(bStorageLocation, false);
	}

	/**
	 * Get the free storage location
	 * @return freelocation
	 */
	public int getFreeLocation() {

		// The scan starts at 1, so slot 0 is never reported free by it; a full array yields its
		// own length.
		int nCount = 0;
		if (bStorageLocation.length != 0) {
			for (nCount = 1; nCount < bStorageLocation.length; nCount++) {
				if (!bStorageLocation[nCount])
					break;
			}
		} else {
			// An empty array is replaced by one slot and flag is set, so each later add grows the
			// array by one.
			flag = true;
			bStorageLocation = new boolean[1];
		}
		// Only reached through the empty branch: slot 0 is taken and 1 is returned.
		if (nCount == 0) {
			bStorageLocation[nCount] = true;
			nCount++;
		}

		return nCount;
	}

	/**
	 * Returns the first free slot after freeloc, the array length if none is free, or 0 for an
	 * empty array.
	 */
	public int getNextFreeLocation(int freeloc) {
		int nCount = 0;
		if (bStorageLocation.length != 0) {
			for (nCount = freeloc + 1; nCount < bStorageLocation.length; nCount++) {
				if (!bStorageLocation[nCount])
					break;
			}
		}

		return nCount;

	}

	/**
	 * Add a contact to the list and update the booleanarray
	 * @param contact
	 */
	@Override
	public void addContact(Contact contact) {

		if (contact.getIndex().equalsIgnoreCase("1")) {
			UTList contactList = UTList.getInstance();
			List<Contact> list = contactList.contacts;
			// A lone entry with the not-available name or number is the placeholder added when the
			// list empties; it is dropped before the first real contact, index "1", goes in.
			if (list.size() == 1) {
				Contact onlyContact = list.get(0);
				if (onlyContact.getName().equalsIgnoreCase(ContactManager.strNotAvailable)
						|| onlyContact.getNumber().equalsIgnoreCase(ContactManager.strNotAvailable)) {
					clearList();
				}
			}
		}
		contacts.add(contact);
		// Placeholder entries neither claim a slot nor trigger a sort.
		if (!contact.getNumber().equalsIgnoreCase(ContactManager.strNotAvailable)) {
			if (flag) {
				boolean[] temp = new boolean[bStorageLocation.length];
				System.arraycopy(bStorageLocation, 0, temp, 0, bStorageLocation.length);
				bStorageLocation = new boolean[bStorageLocation.length + 1];
				System.arraycopy(temp, 0, bStorageLocation, 0, temp.length);
			}
			// An index at or beyond the array length is stored without marking any slot.
			if (bStorageLocation.length > Integer.parseInt(contact.getIndex()))
				bStorageLocation[Integer.parseInt(contact.getIndex())] = true;

			// ordersort flips isAsc after sorting, so flipping it first keeps the sort direction
			// unchanged across edits.
			isAsc = !isAsc;
			ordersort();
		}
	}

	/**
	 * Update the contact
	 * @param oldContactObj
	 * @param newContactObj
	 */
	@Override
	public void updateContact(Contact oldContactObj, Contact newContactObj) {

		int index = contacts.indexOf(oldContactObj);
		if (index != -1) {
			contacts.remove(index);
			if (Integer.parseInt(oldContactObj.getIndex()) < bStorageLocation.length)
				bStorageLocation[Integer.parseInt(oldContactObj.getIndex())] = false;
		}
		contacts.add(newContactObj);
		if (bStorageLocation.length > Integer.parseInt(newContactObj.getIndex()))
			bStorageLocation[Integer.parseInt(newContactObj.getIndex())] = true;
		isAsc = !isAsc;
		ordersort();
	}

	/**
	 * Deletes the contact.
	 * @param contactObj
	 */

	@Override
	public void deleteContact(Contact contactObj) {

		int index = contacts.indexOf(contactObj);
		if (index != -1) {
			contacts.remove(index);
			// An index at or past the array length has no slot, so only the list entry is removed.
			if (Integer.parseInt(contactObj.getIndex()) < bStorageLocation.length) {
				bStorageLocation[Integer.parseInt(contactObj.getIndex())] = false;
			}
			isAsc = !isAsc;
			ordersort();
		}
		// An empty list always gets one placeholder row so the UT tab has something to show.
		if (contacts.isEmpty()) {
			contacts.add(new Contact("", ContactManager.strNotAvailable, "",
					ContactManager.strNotAvailable, ""));
			isUTNotAvailable = false;
			// this is like refreshing the UTTab of the current Contact model
			NewContactsUI.getContactUI().updateSelectedTabData();
		}

	}

	/**
	 * Deletes all the given contacts.
	 * @param list
	 */
	@Override
	public void deleteContact(ArrayList list) {
		for (int i = 0; i < list.size(); i++) {
			Contact contactObj = (Contact) list.get(i);
			int index = contacts.indexOf(contactObj);
			if (index != -1)
				contacts.remove(index);
			if (Integer.parseInt(contactObj.getIndex()) < bStorageLocation.length) {
				bStorageLocation[Integer.parseInt(contactObj.getIndex())] = false;
			}
		}
		isAsc = !isAsc;
		ordersort();
	}

	/**
	 * Check if a contact with the given index is present in the contact list
	 * @param number
	 * @return
	 */
	@Override
	public boolean isPresent(String number) {
		boolean found = false;
		for (int i = 0; i < contacts.size(); i++) {
			Contact contact = contacts.get(i);
			if (contact.getIndex().equals(number)) {
				found = true;
				break;
			}
		}
		return found;
	}

	/**
	 * return the contact object with the given index, or the last contact if none matches
	 * @param number
	 * @return
	 */
	@Override
	public Contact getContact(String number) {
		Contact contact = null;
		for (int i = 0; i < contacts.size(); i++) {
			contact = contacts.get(i);
			if (contact.getIndex().equals(number)) {
				break;
			}
		}
		return contact;
	}

	/**
	 * return count of the contact list
	 * @return
	 */

	@Override
	public int getCount() {
		return contacts.size();
	}

	private void sort() {
		Collections.sort(contacts, new ContactListHelper().getComparator());
	}

	/**
	 * @return the contact list
	 */

	@Override
	public List<Contact> getList() {
		return contacts;
	}

	/**
	 * @return the contact number for the given name
	 * @param contactName
	 */
	@Override
	public String getNumber(String contactName) {
		String contactNumber = "";
		for (int i = 0; i < contacts.size(); i++) {
			Contact contact = contacts.get(i);
			if (contact.getName().equalsIgnoreCase(contactName)) {
				// The last contact with a matching name wins; no match gives "".
				contactNumber = contact.getPhone1();
			}
		}
		return contactNumber;
	}

	/**
	 * Clears the Complete Contacts Object Fills the Boolean Array Storage Location with false
	 */
	public void clearList() {
		if (contacts != null)
			contacts.clear();
		Arrays.fill(bStorageLocation, false);
	}

	public int getMaxStorageIndex() {
		return bStorageLocation.length;
	}

	public void ordersort() {
		Collections.sort(contacts, new ContactListOrderHelper(isAsc).getComparator());
		isAsc = !isAsc;
	}

	public void indexsort() {
		Collections.sort(contacts, new ContactListOrderHelper(isAsc).getIndexComparator());
		isAsc = !isAsc;
	}

}
