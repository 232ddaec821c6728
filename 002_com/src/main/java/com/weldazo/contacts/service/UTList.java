/*
 * Keeps the contacts held in memory in one list, with an array of flags that marks which numbered
 * storage slots are taken, and re-sorts the list after most changes. Each contact's index string
 * is parsed as its slot number, and add, update and delete mark or clear that slot. When a delete
 * empties the list, a placeholder contact reading "Not Available" is put in, and adding the
 * contact with index "1" removes it again. The slot array starts at 100 entries, can be resized
 * with setStorageLocations, and grows by one per add once getFreeLocation has met an empty array.
 */
package com.weldazo.contacts.service;

import com.weldazo.contacts.bo.Contact;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class UTList extends ContactList {

	ArrayList<Contact> contacts = null;
	private static UTList instance = null;
	/**
	 * Static, so shared by every instance; slot i true means a contact with index i is stored.
	 */
	private static boolean[] bStorageLocation = null;

    /**
     * Set once getFreeLocation finds a zero-length array; from then on addContact lengthens the
     * array by one for each contact it stores, and nothing here clears it.
     */
    private static boolean flag = false;
	
	protected UTList() {
		contacts = new ArrayList<Contact>();
		// Because the array is static, creating any instance replaces the slots that all instances
		// see.
		bStorageLocation = new boolean[100];
		Arrays.fill(bStorageLocation, false);
	}
	
	public static UTList getInstance() {
		if(instance == null){
			instance = new UTList();
		}
		return instance;
	}
	
	/**
	 * Throws NumberFormatException for a non-numeric string; every slot in the new array is free,
	 * and contacts already listed are not marked again.
	 */
	public void setStorageLocations(String strMaxIndex) {
		int nMaxIndex = Integer.parseInt(strMaxIndex);
		bStorageLocation = new boolean[nMaxIndex];
		Arrays.fill(bStorageLocation, false);
	}
	
	/**
	 * Scans from slot 1 and returns the first free slot, or the array length when all are taken;
	 * for example, flags [false, true, false] give 2. With an empty array it makes a one-slot
	 * array, marks slot 0 and returns 1, which stays past the end until addContact grows the
	 * array.
	 */
	public int getFreeLocation() {
		int i = 0;
		if (bStorageLocation.length != 0) {
			for (i = 1; i < bStorageLocation.length; i++) {
				if (bStorageLocation[i] == false) {
					break;
				}
			}
		} else {
			// no storage reported yet: start with one slot and grow on each add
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
	 * Same scan, starting just after currentFreeLocation; returns the array length when no slot
	 * above it is free, and 0 when the array is empty.
	 */
	public int getNextFreeLocation(int currentFreeLocation) {
		int j = 0;
		
		if (bStorageLocation.length != 0) {
			for (j = (currentFreeLocation + 1); j < bStorageLocation.length; j++) {
				if (bStorageLocation[j] == false) {
					break;
				}
			}
		}
		
		return j;
	}
	
	public void addContact(final com.weldazo.contacts.bo.Contact contact) {

		// A list holding only the placeholder is cleared before the contact with index "1" goes
		// in, so the placeholder does not stay beside it.
		if (contact.getIndex().equalsIgnoreCase("1")) {
			List utlist = UTList.getInstance().getList();

			if (utlist.size() == 1) {

				Contact contact1 = (Contact) utlist.get(0);

				if (contact1.getName().equalsIgnoreCase("Not Available")
						|| contact1.getNumber()
								.equalsIgnoreCase("Not Available")) {
					clearList();
				}

			}

		}

		contacts.add(contact);
		// A contact without a number is listed but takes no slot and triggers no re-sort.
		if (!contact.getNumber().equalsIgnoreCase("Not Available")) {

			if (flag) {
				// Copy out, enlarge by one, copy back: a length of 1 becomes 2, so the index 1
				// that getFreeLocation returns for an empty array now fits.
				boolean[] temp = new boolean[bStorageLocation.length];
				System.arraycopy(bStorageLocation, 0, temp, 0,
						bStorageLocation.length);
				int newLength = bStorageLocation.length + 1;
				bStorageLocation = new boolean[newLength];
				System.arraycopy(temp, 0, bStorageLocation, 0, temp.length);
			}
			if (bStorageLocation.length > Integer.parseInt(contact.getIndex())) {

				bStorageLocation[Integer.parseInt(contact.getIndex())] = true;

			}

			// This flip cancels the one at the end of ordersort, so isAsc ends unchanged and the
			// sort runs with its negated value.
			isAsc = !isAsc;
			ordersort();
		}

	}

	
	/**
	 * Precondition: oldContact is in the list and its index is below the array length; otherwise
	 * remove(-1) or the slot write throws. The new contact is appended, and the re-sort moves it
	 * into place.
	 */
	public void updateContact(Contact oldContact, Contact newContact) {
		int index = contacts.indexOf(oldContact);
		contacts.remove(index);
		bStorageLocation[Integer.parseInt(oldContact.getIndex())] = false;
		contacts.add(newContact);
		if (bStorageLocation.length > Integer.parseInt(newContact.getIndex())) {
			bStorageLocation[Integer.parseInt(newContact.getIndex())] = true;
		}
		isAsc = !isAsc;
		ordersort();
	}
	
	public void deleteContact(Contact data) {
		int index = contacts.indexOf(data);
		if (index != -1) {
			contacts.remove(index);

			if (Integer.parseInt(data.getIndex()) < bStorageLocation.length) {
				bStorageLocation[Integer.parseInt(data.getIndex())] = false;
			}
			isAsc = !isAsc;
			ordersort();
		}
		
		// Runs even when nothing was removed, so a delete on an empty list also inserts the
		// placeholder.
		if (contacts.isEmpty()) {

			contacts.add(new Contact("", "Not Available", "",
					"Not Available", ""));

		}
	}
	
	
	/**
	 * Every selected contact must be listed, since remove(-1) throws; the list is sorted once
	 * after all removals, and no placeholder is added if it empties.
	 */
	public void deleteContact(ArrayList selected) {
		for (int i = 0; i < selected.size(); i++) {
			Contact data = (Contact) selected.get(i);
			int index = contacts.indexOf(selected.get(i));
			contacts.remove(index);

			if (Integer.parseInt(data.getIndex()) < bStorageLocation.length) {
				bStorageLocation[Integer
						.parseInt(((Contact) selected.get(i)).getIndex())] = false;
			}

		}
		isAsc = !isAsc;
		ordersort();
	}
	
	public boolean isPresent(String index)
	{
		boolean ret=false;
		for(int i=0;i<contacts.size();i++)
		{
			Contact entry = (Contact)contacts.get(i);
			if(entry.getIndex().equals(index))
			{	
				ret=true;
			break;
			}
		}
		return ret;
	}
	
	/**
	 * Matches the index string exactly; if none matches, entry still holds the last contact
	 * examined and that contact is returned, with null only for an empty list.
	 */
	public Contact getContact(String index) {
		Contact entry = null;
		for (int i = 0; i < contacts.size(); i++) {
			{
				entry = contacts.get(i);
				if (entry.getIndex().equals(index))
					break;
			}
		}
		return entry;
	}
	
	public int getCount() {
		return contacts.size();
	}
	private void sort(){		
		Collections.sort(contacts,new ContactListHelper().getComparator());
	}
	/**
	 * Returns the live list, so changes made through it leave the slot flags untouched.
	 */
	public List getList(){
		return contacts;
	}
		
	/**
	 * Name match ignores case; the last matching entry wins and its phone1 is returned, or an
	 * empty string when none matches.
	 */
	public String getNumber(String strName){
		String strRet="";
		for(int i=0;i<contacts.size();i++){
			Contact contactEntry = (Contact)contacts.get(i);
			if(contactEntry.getName().equalsIgnoreCase(strName)){
				strRet=contactEntry.getPhone1();
			}
		}
		return strRet;
	}

	public void clearList() {
		if (contacts != null) {
			contacts.clear();
		}
		// The array keeps its length; only the flags are reset.
		Arrays.fill(bStorageLocation, false);

	}

	public int getMaxStorageIndex() {
		return bStorageLocation.length;
	}
	
	
	/**
	 * Static, so the toggle state is shared by all instances; each ordersort call flips it after
	 * sorting.
	 */
	private static boolean isAsc = true;
	public void ordersort() {
		System.out.println("AllList.ordersort()");

		for (int z = 0; z < contacts.size(); z++) {
			System.out.println("AllList.ordersort()"+contacts.get(z).getName());

		}
		Collections.sort(contacts, new ContactListOrderHelper(isAsc)
				.getComparator());
		isAsc = !isAsc;
	}
	

}
