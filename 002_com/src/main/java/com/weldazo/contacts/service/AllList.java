/*
 * Keeps one shared, sorted list of contacts with a static boolean table marking which numeric
 * storage slots their indices occupy. Adds, updates and deletes change the list, set or clear the
 * matching in-range slot, and re-sort through ordersort. getFreeLocation and getNextFreeLocation
 * search that table for unflagged slots. A single delete that empties the list leaves a "Not
 * Available" placeholder, which addContact drops when index "1" arrives.
 */
package com.weldazo.contacts.service;

import com.weldazo.contacts.bo.Contact;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AllList extends ContactList {

	  ArrayList contacts = null;

	 
	 protected AllList() {
	 
		 this.contacts = new ArrayList();
		 bStorageLocation = new boolean[100];
		 Arrays.fill(bStorageLocation, false);
	 }
	

	/**
	 * Slot i is true while a contact with index i is listed; being static, the table is replaced
	 * by both the constructor and setStorageLocations.
	 */
	private static boolean bStorageLocation[];

	private static boolean isAsc= true;
	/**
	 * Set when getFreeLocation meets an empty table; from then on each addContact grows the table
	 * by one slot.
	 */
	private static boolean flag=false;
	
	
   private static AllList instance = null;
	


	 public static AllList getInstance() {
		 if(instance == null){
			 instance = new AllList();
		 }
		 return instance;
	 } 
	 
	 public void setStorageLocations(String strMaxIndex){
		 
		 int nMaxIndex = Integer.parseInt(strMaxIndex);
		 bStorageLocation = new boolean[nMaxIndex];
		 Arrays.fill(bStorageLocation, false);
		 
	 }
	 
	 /**
	  * Scans from slot 1, returning the first unflagged slot, or the table length when all are
	  * flagged. With an empty table it makes a one-slot table, flags slot 0 and returns 1.
	  */
	 public int getFreeLocation(){
		 int i=0;
		 if(bStorageLocation.length!= 0){
			 for(i=1;i<bStorageLocation.length;i++){
				 if(!bStorageLocation[i]) break;
			 }
		 }else{
			bStorageLocation= new boolean[i+1];
			flag=true;
		}
		 if(i==0)
			 bStorageLocation[i++] = true;
		 
		 return i;
	 }
	 
	/**
	 * With slots 3 and 4 flagged, passing 2 returns 5; the length is returned when nothing later
	 * is free, and 0 for an empty table.
	 */
	public int getNextFreeLocation(int currentFreeLocation) {
		int j = 0;
		if (bStorageLocation.length != 0) {
			j = currentFreeLocation + 1;
			while (j < bStorageLocation.length) {
				if (!bStorageLocation[j])
					break;
				else
					j++;
			}
			return j;
		} else
			return j;
	}
	 
	
	 
	 public void addContact(Contact contact) {
		
		 // If the only entry is the placeholder, the list is cleared before the index "1" contact
		 // is added.
		 if(contact.getIndex().equalsIgnoreCase("1")){
			 List alllist = AllList.getInstance().contacts;
				if (alllist.size() == 1) {
					Contact contact1 = (Contact) alllist.get(0);
					if (contact1.getName().equalsIgnoreCase("Not Available")
							|| contact1.getNumber()
									.equalsIgnoreCase("Not Available")) {
						clearList();
					}
				}
		 }
		 // Contacts with an empty index are never stored, which also keeps the parseInt calls
		 // below off them.
		 if( contact.getIndex().equals("") ) return;
		 
		  contacts.add(contact);
		  if(flag){
				boolean [] temp = new boolean[bStorageLocation.length];
				System.arraycopy(bStorageLocation, 0, temp, 0, bStorageLocation.length);
				int newLength = bStorageLocation.length+1;
				bStorageLocation= new boolean[newLength];
				System.arraycopy(temp, 0, bStorageLocation, 0, temp.length);
				
		     }
		  if(bStorageLocation.length > Integer.parseInt(contact.getIndex()))
		      bStorageLocation[Integer.parseInt(contact.getIndex())] = true;
		  
		  // ordersort flips isAsc back after sorting, so each add sorts with the opposite of the
		  // stored isAsc and leaves it unchanged.
		  isAsc=!isAsc;
		  ordersort();
	 }
	 
	 
	 /**
	  * oldContact must be listed, or remove(-1) throws; the slots flagged are the contacts' indices.
	  */
	 public void updateContact(Contact oldContact, Contact newContact) {
			
			
			int index = contacts.indexOf(oldContact);
			contacts.remove(index);
			// The old slot is cleared before the new one is set, so a shared index stays flagged.
			if (Integer.parseInt(oldContact.getIndex()) < bStorageLocation.length)
				bStorageLocation[Integer.parseInt(oldContact.getIndex())] = false;
			contacts.add(index, newContact);
			if (Integer.parseInt(newContact.getIndex()) < bStorageLocation.length)
				bStorageLocation[Integer.parseInt(newContact.getIndex())] = true;
			isAsc=!isAsc;
			 ordersort();
		}
	 


	 public void deleteContact(Contact data) {
		
		 int index = contacts.indexOf(data);
		 if (index != -1) {
				contacts.remove(index);
				if(Integer.parseInt(data.getIndex())<bStorageLocation.length)
				bStorageLocation[Integer.parseInt(data.getIndex())] = false;
				isAsc=!isAsc;
				 ordersort();
		 }
			// An emptied list gets the placeholder even when data was not found.
			if (contacts.isEmpty()) {
				contacts.add(new Contact("",
						"Not Available", "", "Not Available", ""));
			}
		     
	 }
	 
	/**
	 * Each selected contact must be listed, since an unmatched one gives remove an index of -1. No
	 * placeholder is added here, and the list is sorted once at the end.
	 */
	public void deleteContact(ArrayList selected) {
		for (int i = 0; i < selected.size(); i++) {
			Contact data = (Contact) selected.get(i);
			
			int index = contacts.indexOf(selected.get(i));
			contacts.remove(index);
			if (Integer.parseInt(data.getIndex()) < bStorageLocation.length)
				bStorageLocation[Integer.parseInt(((Contact) selected.get(i))
						.getIndex())] = false;

		}
		isAsc = !isAsc;
		ordersort();
	}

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
	 
    /**
     * With no match, null is returned.
     */
    public Contact getContact(String index) {
    	
    	Contact entry=null;
    	for (int i=0;i< contacts.size();i++) {
    		
    		 entry  = (Contact) contacts.get(i);
    		if (entry.getIndex().equals(index)) {
    			return entry;
    		}
    	}
	    return null;
	}
    
    public int getCount(){

    	return contacts.size();
    }
    
	 private void sort() {
		 Collections.sort(contacts, new ContactListHelper().getComparator());
	 }

	public List getList() {
		return contacts;
	}
	
	 /**
	  * Names match case-insensitively and the scan does not stop, so among duplicates the last
	  * phone1 wins.
	  */
	 public String getNumber( String strName)
	 {
		 String strRet = "";
		 for( int i=0; i<contacts.size(); i++ )
		 {
			 Contact contactEntry = (Contact)contacts.get(i);
               if(contactEntry.getName().equalsIgnoreCase( strName ) )
               {
                     strRet = contactEntry.getPhone1();
               }
		 }
		
		 return strRet;
	 }

	 public void clearList()
	 {
		 if(contacts!= null){
		 contacts.clear();
		 }
		 Arrays.fill(bStorageLocation, false);
	 }

	public int getMaxStorageIndex() {
		return bStorageLocation.length;
	}
	
	
	/**
	 * Called directly, each call sorts by the current isAsc and then flips it, so successive calls
	 * alternate direction.
	 */
	public void ordersort()
	{
		 System.out.println("AllList.ordersort()");
		 for(int z=0;z<contacts.size();z++)
		             System.out.println("AllList.ordersort()" + ((Contact)contacts.get(z)).getName());
		
	   Collections.sort(contacts, new ContactListOrderHelper(isAsc).getComparator());
	     isAsc=!isAsc;
	}
}
