package com.weldazo.contacts.service;

import com.weldazo.contacts.bo.Contact;
import com.weldazo.contacts.ui.screen.NewContactsUI;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * SimList.java is a simple subclass of the ContactList class. It adds a method
 * for adding Imported Contacts as well as several modifiers for rearranging the
 * Entries in the list.
 */
public class SimList extends ContactList {
	/**
	 * Slot n of bStorageLocation is true when SIM location n is in use. Slot 0 is never handed
	 * out.
	 */
	ArrayList<Contact> contacts = null;
	/** Instance of the SimList object class. */
	private static SimList instance = null;
	/** Holds the information about empty storage locations. */
	private static boolean[] bStorageLocation;
	public static boolean isSIMNotAvailable = true;
	private static boolean isAsc = true;
	/**
	 * Set when the slot array was empty; from then on each added contact grows the array by one.
	 */
	private static boolean flag = false;
	/**
	 * Creates the contact list and an empty storage map of 100 locations.
	 * 
	 */
	protected SimList() {
		contacts = new ArrayList<Contact>();
		// Holds 100 slots until setStorageLocations gives the real size.
		bStorageLocation = new boolean[100];
		Arrays.fill(bStorageLocation, false);
	}

	/**
	 * Returns the instance of the SimList instance.
	 * 
	 * @return an instance of SimList object.
	 */
	public static SimList getInstance() {
		if (instance == null) {
			instance = new SimList();
		}
		return instance;
	}

	public void setStorageLocations(String size) {
		// The size must parse as an int, or NumberFormatException is thrown. All slots start free.
		bStorageLocation = new boolean[Integer.parseInt(size)];
		Arrays.fill(bStorageLocation, false);
	}

	public int getFreeLocation() {
		System.out.println("SimList.getFreeLocation()" + bStorageLocation.length);
		int index = 0;
		// Searches from slot 1 and returns the array length when every slot is used. For example,
		// with 100 slots and 1 to 99 used it returns 100. An empty array becomes one reserved slot
		// and 1 is returned.
		if (bStorageLocation.length != 0) {
			for (index = 1; index < bStorageLocation.length
					&& bStorageLocation[index]; index++) {
			}
		}else
		{
			bStorageLocation = new boolean[index + 1];
			flag = true;
		}
		if (index == 0) {
			bStorageLocation[index] = true;
			index++;
		}
		return index;
	}

	/** Find Next Free Location From the Range of Array* */
	public int getNextFreeLocation(int startIndex) {
		// Returns the first free slot after startIndex, the array length if none is free, or 0 for
		// an empty array.
		int index = 0;

		if (bStorageLocation.length != 0) {
			for (index = (startIndex + 1); index < bStorageLocation.length
					&& bStorageLocation[index]; index++) {
			}
		}
		return index;
	}

	@Override
	public void addContact(Contact newContact) {
		
		// When contact "1" arrives and the list holds only the not-available placeholder, the
		// placeholder is removed first.
		if (newContact.getIndex().equalsIgnoreCase("1")) {
			List list = SimList.getInstance().contacts;
			if (list.size() == 1) {
				Contact lastContact = (Contact) list.get(0);
				if (lastContact.getName().equalsIgnoreCase(
						ContactManager.strNotAvailable)
						|| lastContact
								.getNumber().equalsIgnoreCase(ContactManager.strNotAvailable)) {
					clearList();
				}

			}

		}
		contacts.add(newContact);

		if (!newContact.getNumber().equalsIgnoreCase(ContactManager.strNotAvailable)) {
			if (flag) {
	    		boolean tempbStorageLocation[] = new boolean[bStorageLocation.length];
	    		
	    		System.arraycopy(bStorageLocation, 0, tempbStorageLocation, 0, bStorageLocation.length);
	    		
	    		bStorageLocation = new boolean[bStorageLocation.length+1];
	    		
	    		System.arraycopy(tempbStorageLocation, 0, bStorageLocation, 0, tempbStorageLocation.length);
	    	}
			// The index must parse as an int. Slots beyond the array are not marked.
			if (bStorageLocation.length > Integer.parseInt(newContact
					.getIndex()))
				bStorageLocation[Integer.parseInt(newContact.getIndex())] = true;
			// Flipped here and flipped back in ordersort, so the list is re-sorted in its last
			// direction and isAsc ends unchanged.
			this.isAsc = !this.isAsc;
			ordersort();
		}
	}

	/**
	 * Updates a contact's name and number. In sim, only index is fixed but not
	 * the name and number.
	 * 
	 * @param oldContact
	 *            the old contact with old name and number to be updated.
	 * @param newContact
	 *            the new contact with new name and number.
	 */
	@Override
	public void updateContact(Contact oldContact, Contact newContact) {
		System.out.println("SimList.updateContact() old contact..................." + oldContact);
		// The slots cleared and set are the contacts' SIM indexes. An old contact missing from the
		// list is ignored.
		int index = contacts.indexOf(oldContact);
		System.out.println("SimList.updateContact()aaaaaaaaaaarpit" + index);
		if (index == -1)
			return;
		contacts.remove(index);
		if (Integer.parseInt(oldContact.getIndex()) < bStorageLocation.length)
			bStorageLocation[Integer.parseInt(oldContact.getIndex())] = false;
		contacts.add(index, newContact);
		if (Integer.parseInt(newContact.getIndex()) < bStorageLocation.length)
			bStorageLocation[Integer.parseInt(newContact.getIndex())] = true;
		this.isAsc = !this.isAsc;
		ordersort();
	}

	@Override
	public void deleteContact(Contact oldContact) {
		int index = contacts.indexOf(oldContact);
		if (index != -1) {
			contacts.remove(index);
			// Skips the mark when the index is at or past the array length.
			if (Integer.parseInt(oldContact.getIndex()) < bStorageLocation.length)
				bStorageLocation[Integer.parseInt(oldContact.getIndex())] = false;
			this.isAsc = !this.isAsc;
			ordersort();
		}
		// The list is never left empty: a not-available placeholder takes the place of the last
		// contact.
		if (contacts.isEmpty()) {
			contacts.add(new Contact("", ContactManager.strNotAvailable, "",
					ContactManager.strNotAvailable, ""));
			isSIMNotAvailable = false;
			/*
			 * Clears the contact details in the fields after deleting the
			 * last contact from SIM.
			 */
			NewContactsUI.getContactUI().updateSelectedTabData();
		} 
	}

	/**
	 * Remove the given contacts from the list.
	 * 
	 * @param contactList
	 *            the contacts to remove
	 */
	@Override
	public void deleteContact(ArrayList contactList) {
		for (int i = 0; i < contactList.size(); i++) {
			Contact c = (Contact) contactList.get(i);
			// The contact's slot is freed even when it is not found in the list.
			int iIndex = contacts.indexOf(contactList.get(i));
			if (iIndex != -1)
				contacts.remove(iIndex);
			if (Integer.parseInt(c.getIndex()) < bStorageLocation.length)
				bStorageLocation[Integer.parseInt(((Contact) contactList.get(i))
						.getIndex())] = false;
		}
		this.isAsc = !this.isAsc;
		ordersort();
	}
/** Checks whether a contact with the given index is present* */
	@Override
	public boolean isPresent(String index) {
		boolean isPresent = false;

		for (int i = 0; i < contacts.size(); i++) {
			Contact c = contacts.get(i);
			if (c.getIndex().equals(index)) {
				isPresent = true;
				break;
			}
		}
		return isPresent;
	}

	/** Get Contact of Record* */
	@Override
	public Contact getContact(String index) {

		// Returns the last contact when no index matches, and null only for an empty list.
		Contact c = null;
		for (int i = 0; i < contacts.size(); i++) {
			c = contacts.get(i);
			if (c.getIndex().equals(index))
				break;
		}
		return c;
	}

	/**
	 * Returns the number of contacts currently contained in the list.
	 * 
	 * @return the count of records currently in the list as type
	 *         <code>int</code>.
	 */
	@Override
	public int getCount() {
		return contacts.size();
	}

	private void sort() {
		Collections.sort((List<Contact>) contacts, new ContactListHelper()
				.getComparator());
	}

	@Override
	public List<Contact> getList() {
		// Returns the live list, so changes by the caller affect this store.
		return contacts;
	}

	/**
	 * call this method to get the number of the pair of name given.
	 * 
	 */
	@Override
	public String getNumber(String name) {

		// Names compare case-insensitively and the last match wins. Returns "" when no name
		// matches.
		String number = "";
		Contact contact;
		for (int i = 0; i < contacts.size(); i++) {
			contact = contacts.get(i);

			String contactName = contact.getName();

			if (contactName.equalsIgnoreCase(name)) {
				number = contact.getPhone1();
			}

		}
		return number;
	}

	/**
	 * Clears the content of the list and fills the storage array with falses.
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
		// Each direct call reverses the sort direction of the next one.
		Collections.sort(contacts, new ContactListOrderHelper(isAsc).getComparator());
		this.isAsc = !this.isAsc;
	}

	public void indexsort() {
		Collections.sort(contacts, new ContactListOrderHelper(isAsc).getIndexComparator());
		this.isAsc = !this.isAsc;
	}
}
