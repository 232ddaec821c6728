/*
 * Keeps the combined contact list as one shared instance, together with a boolean slot table whose
 * entry i is true when a contact holds storage index i. Add, update and single deletes change both
 * the list and the table, then re-sort the list by name through ContactListOrderHelper. Callers
 * can ask for the first or next free slot before adding. When a delete empties the list, a
 * placeholder built from ContactManager.strNotAvailable is put in and the contacts UI is
 * refreshed. Adding a contact with index 1 removes that placeholder again.
 */
package com.weldazo.contacts.service;

import com.weldazo.contacts.bo.Contact;
import com.weldazo.contacts.ui.screen.NewContactsUI;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AllList extends ContactList {

	ArrayList<Contact> contacts = null;
	private static AllList instance = null;
	/**
	 * The slot table is static and so shared by every instance. The constructor resets it to 100
	 * free slots, and setStorageLocations resizes it.
	 */
	private static boolean bStorageLocation[];
	public static boolean isALLNotAvailable = true;
	private static boolean isAsc = true;
	/**
	 * Set once getFreeLocation has to build a table from an empty one; from then on, every
	 * addContact first grows the table by one slot.
	 */
	private static boolean flag = false;

	protected AllList() {
		contacts = new ArrayList<Contact>();
		bStorageLocation = new boolean[100];
		Arrays.fill(bStorageLocation, false);
	}

	public static AllList getInstance() {
		if (instance == null) {
			instance = new AllList();
		}
		return instance;
	}
	
	/**
	 * The string is parsed as the new slot count, so "250" gives slots 0 to 249, all free. A
	 * non-numeric string throws NumberFormatException. Marks made by earlier adds are lost.
	 */
	public void setStorageLocations(String index) {
		bStorageLocation = new boolean[Integer.parseInt(index)];
		Arrays.fill(bStorageLocation, false);
	}

	/**
	 * The scan starts at slot 1, so the loop never hands out slot 0. With slots 1 and 2 taken in a
	 * 100-slot table it returns 3; with slots 1 to 99 all taken it returns 100, the table length.
	 * Only an empty table leaves iLocation at 0. In that case the table becomes one slot, slot 0
	 * is marked, flag is set and 1 is returned.
	 */
	public int getFreeLocation() {

		int iLocation = 0;
		if(bStorageLocation.length!=0){
			for (iLocation = 1; iLocation < bStorageLocation.length; iLocation++) {
				if (!bStorageLocation[iLocation]) {
					break;
				}
			}
		}else{
			bStorageLocation = new boolean[iLocation + 1];
			flag = true;
		}
		if (iLocation == 0) {
			bStorageLocation[iLocation] = true;
			iLocation =iLocation + 1;
		}
	
		return iLocation;
	}

	/**
	 * Like getFreeLocation but starts after from. It returns the table length when no later slot
	 * is free, and 0 for an empty table, without growing it.
	 */
	public int getNextFreeLocation(int from) {
		int iLocation = 0;
		if(bStorageLocation.length!=0){
			for (iLocation = from + 1; iLocation < bStorageLocation.length; iLocation++) {
				if (!bStorageLocation[iLocation]) {
					break;
				}
			}
		}
		return iLocation;
	}

	@Override
	public void addContact(Contact contact) {
		
		// A single contact whose name or number is the not-available text is the placeholder left
		// by deleteContact, so adding index 1 clears it first.
		if(contact.getIndex().equalsIgnoreCase("1")){
			List allList = AllList.getInstance().contacts;
			if(allList.size() == 1){
			Contact c= (Contact)allList.get(0);
			if(c.getName().equalsIgnoreCase(ContactManager.strNotAvailable) || c.getNumber().equalsIgnoreCase(ContactManager.strNotAvailable)){
				clearList();
			}
		}
		}
		// A contact with an empty index is never stored. It is dropped, and if the UT list holds
		// only its placeholder, this list is replaced by that same placeholder.
		if(contact.getIndex().equals("")){
			List utList = UTList.getInstance().contacts;
			if(utList.size() == 1){
			Contact c= (Contact)utList.get(0);
			if(c.getName().equalsIgnoreCase(ContactManager.strNotAvailable) || c.getNumber().equalsIgnoreCase(ContactManager.strNotAvailable)){
				clearList();
				System.out.println("FROM :::::::: ALL LIST ");
				this.contacts.add(c);
			}
		}
			return;
		}	
			
		this.contacts.add(contact);
		// Grows the table by one slot while keeping the existing marks. For example, the one-slot
		// table from getFreeLocation becomes two slots, and index 1 can then be marked below.
		if(flag){
			boolean bCopy[] = new boolean[bStorageLocation.length];
			System.arraycopy(bStorageLocation, 0, bCopy, 0, bStorageLocation.length);
			bStorageLocation = new boolean[bStorageLocation.length+1];
			System.arraycopy(bCopy, 0, bStorageLocation, 0, bCopy.length);
		}
		// The index must parse as an integer. An index at or beyond the table length is still
		// added to the list but gets no mark.
		if(bStorageLocation.length>Integer.parseInt(contact.getIndex())){
			bStorageLocation[Integer.parseInt(contact.getIndex())] = true;
		}
		// This flip and the one inside ordersort cancel out, so the sort uses the negated flag and
		// isAsc ends unchanged. From the initial true, the comparator runs with false, which
		// orders names A to Z.
		isAsc=!isAsc;
		ordersort();
	}

	@Override
	public void updateContact(Contact oldContact, Contact newContact) {
		// oldContact must be in the list; otherwise indexOf gives -1 and remove(-1) throws
		// IndexOutOfBoundsException. The old slot is freed before the new one is marked, so an
		// unchanged index stays marked.
		int index = this.contacts.indexOf(oldContact);
		this.contacts.remove(index);
		if(Integer.parseInt(oldContact.getIndex())<bStorageLocation.length)
			bStorageLocation[Integer.parseInt(oldContact.getIndex())] = false;
		this.contacts.add(index, newContact);
		if(Integer.parseInt(newContact.getIndex())<bStorageLocation.length)
			bStorageLocation[Integer.parseInt(newContact.getIndex())] = true;
		isAsc=!isAsc;
		ordersort();

	}

	@Override
	public void deleteContact(Contact contact) {
		int iForDelete = this.contacts.indexOf(contact);
		if (iForDelete != -1) {
			this.contacts.remove(iForDelete);
			if(Integer.parseInt(contact.getIndex())<bStorageLocation.length)
				bStorageLocation[Integer.parseInt(contact.getIndex())] = false;
			isAsc=!isAsc;
			ordersort();
		}
		// This runs even when the contact was not found, so any call that leaves the list empty
		// adds the placeholder, sets isALLNotAvailable to false and redraws the selected UI tab.
		if(this.contacts.isEmpty()){
			this.contacts.add(new Contact("",ContactManager.strNotAvailable,"",ContactManager.strNotAvailable,""));
			isALLNotAvailable = false;
			NewContactsUI.getContactUI().updateSelectedTabData();
		}

	}
	
	@Override
	public void deleteContact(ArrayList checkmarkedList) {
		for(int i=0; i<checkmarkedList.size(); i++){
			Contact con = (Contact)checkmarkedList.get(i);
			int iForDelete = this.contacts.indexOf(checkmarkedList.get(i));
			if (iForDelete != -1) {
				this.contacts.remove(iForDelete);
			}
			if(Integer.parseInt(con.getIndex())<bStorageLocation.length)
				bStorageLocation[Integer.parseInt(((Contact)checkmarkedList.get(i)).getIndex())] = false;
		}
		isAsc=!isAsc;
		ordersort();
	
	}

	@Override
	public boolean isPresent(String value) {
		boolean result = false;
		for (int i = 0; i < this.contacts.size(); i++) {
			Contact contact = this.contacts.get(i);
			if (contact.getIndex().equals(value)) {
				result = true;
				break;
			}
		}

		return result;
	}

	/**
	 * Returns null when no contact has the index.
	 */
	@Override
	public Contact getContact(String value) {
		Contact contactFind = null;
		for (int i = 0; i < contacts.size(); i++) {
			contactFind = contacts.get(i);
			if (contactFind.getIndex().equals(value)) {
				return contactFind;
			}
		}
		return null;
	}

	@Override
	public int getCount() {

		return this.contacts.size();
	}

	private void sort() {
		Collections.sort(contacts, new ContactListHelper().getComparator());
	}

	@Override
	public List<Contact> getList() {
		return this.contacts;
	}

	@Override
	public String getNumber(String name) {
		// Names are compared ignoring case and the loop never stops early, so with duplicate names
		// the last match's phone1 wins. An empty string comes back when nothing matches.
		String number = "";
		for (int i = 0; i < contacts.size(); i++) {
			Contact contact = contacts.get(i);
			if (contact.getName().equalsIgnoreCase(name)) {
				number = contact.getPhone1();
			}
		}
		return number;
	}

	public void clearList() {
		if (this.contacts != null) {
			this.contacts.clear();

		}
		// Only the marks are reset; the table keeps its size.
		Arrays.fill(bStorageLocation, false);
	}
	public int getMaxStorageIndex()
	{
		return bStorageLocation.length;
	
	}
	/**
	 * Sorts by name with the current flag and then flips it, so two direct calls in a row
	 * alternate the order.
	 */
	public void ordersort(){
		Collections.sort(contacts, new ContactListOrderHelper(isAsc).getComparator());
		isAsc=!isAsc;
	}
	/**
	 * The index comparator ignores the flag, so this always sorts by ascending numeric index. It
	 * still flips isAsc, which changes the order the next name sort uses.
	 */
	public void indexsort(){
		Collections.sort(contacts, new ContactListOrderHelper(isAsc).getIndexComparator());
		isAsc=!isAsc;
	}

	
}
