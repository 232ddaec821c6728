/*
 * Reads and edits the local Outlook contacts folder through COM automation with Jawin, exposed as
 * a lazily created singleton. Every public operation first calls init, which opens the Outlook
 * application, its MAPI namespace, the contacts folder and its Items collection into static
 * fields, once per process. getContactsList fills a static cache of Contact objects, sorted by
 * name, on first use; addContact, deleteContacts and updateContact change Outlook and then patch
 * that cache, if it exists, so later list calls skip Outlook. Items are matched by their Outlook
 * EntryID, stored as each Contact's index.
 */
package com.weldazo.nativeresource.win;

import com.weldazo.contacts.bo.Contact;
import com.weldazo.nativeresource.Contacts;
import com.weldazo.nativeresource.ContactsException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.jawin.DispatchPtr;

/**
 * Implementation of Contacts for the Windows platform.
 */

public class WinContacts implements Contacts {
	/**
	 * COM pointers shared by all calls once init has run; contactItems is fetched again after
	 * deletions.
	 */
	private static DispatchPtr  app;
	private static DispatchPtr  namespace;
	private static DispatchPtr  contactFolder;
	private static DispatchPtr  contactItems;
	private static int   nItemCount;
	private static ArrayList outlookList = null; 

	private static final String stType = "win";

	private static WinContacts stInstance = null;


	private final String OUTLOOK_APPLICATION = "Outlook.Application"; 
	private final String GET_NAMESPACE = "GetNameSpace"; 
	private final String MAPI = "MAPI"; 
	private final String GET_DEFAULT_FOLDER = "GetDefaultFolder"; 
	private final int CONTACTS = 10;
	private final String ITEMS = "Items"; 
	private final String COUNT = "Count"; 
	private final String GET_FIRST = "GetFirst";
	private final String FULL_NAME = "FullName"; 
	private final String EMAIL1_ADDRESS = "Email1Address"; 
	private final String BUSINESS_TEL_NUM = "BusinessTelephoneNumber"; 
	private final String HOME_TEL_NUM = "HomeTelephoneNumber"; 
	private final String MOBILE_TEL_NUM = "MobileTelephoneNumber"; 	
	private final String BODY = "Body"; 	
	private final String ENTRY_ID = "EntryID"; 	
	private final String GET_NEXT = "GetNext";
	private final String ADD = "Add";
	private final String SAVE = "Save"; 
	private final String DELETE = "Delete"; 	


	/**
	 * Set after init's first attempt whether or not the COM setup succeeded, so init never repeats
	 * it.
	 */
	private static boolean s_bLoadJWinFlag;

	private WinContacts() {


	}
	/**
	 * Creates the instance on the first call and returns the same one afterwards.
	 */
	public static WinContacts getInstance() {
		if (stInstance == null)
			stInstance = new WinContacts();
		return stInstance;
	}

	private void init() throws ContactsException
	{
		if (!WinContacts.s_bLoadJWinFlag) {

			try 
			{
				this.app = new DispatchPtr(OUTLOOK_APPLICATION);            
				this.namespace = (DispatchPtr)this.app.invoke(GET_NAMESPACE, MAPI);											
				this.contactFolder = (DispatchPtr)this.namespace.invoke(GET_DEFAULT_FOLDER, Integer.valueOf(CONTACTS));
				this.contactItems = (DispatchPtr)this.contactFolder.get(ITEMS);
				// The Count property is read through its string form and narrowed to int.
				this.nItemCount = (int)Long.parseLong(this.contactItems.get(COUNT).toString());
			}
			catch(Exception e)
			{ 
				e.printStackTrace();
			}


			WinContacts.s_bLoadJWinFlag = true;
		}
	}

	private void updateItemCount() throws ContactsException
	{
		try {
			this.init();
		} catch (Exception e) {
			throw new ContactsException(e.getMessage()); 
		}
	      
		try 
		{
			// Items is fetched again so Count reflects the deletions just made.
			contactItems = (DispatchPtr)this.contactFolder.get(ITEMS);
			nItemCount = (int)Long.parseLong(contactItems.get(COUNT).toString());
		}
		catch(Exception e) {
	           throw new ContactsException(e.getMessage()); 
		}
	}
	
	public ArrayList getContactsList() throws ContactsException
	{
		try 
		{
			this.init();
		} catch (Exception e) {
			throw new ContactsException(e.getMessage()); 
		}
		
		String sFullName = "";
		String sBusinessEmail = "";
		String sPhoneNumber = "";
		String sHomeTelephoneNumber = "";
		String sMobileTelephoneNumber = "";
		String sComments = "";
		
		
		
		// The cache is built only once; later calls return the same list object, which the edit
		// methods keep current.
		if(WinContacts.outlookList == null)
		{
			WinContacts.outlookList = new ArrayList();
			
			try
			{
				DispatchPtr contactItem =  (DispatchPtr)this.contactItems.invoke(GET_FIRST);				
				// GetFirst gives an empty pointer when the folder has no contacts, leaving the
				// list empty; the loop stops when GetNext yields an empty pointer.
				if (contactItem.getUnknown() != 0)

				do 
				{
					
					sFullName			= (String)contactItem.get(FULL_NAME);
					sBusinessEmail		= (String)contactItem.get(EMAIL1_ADDRESS);
					sPhoneNumber		= (String)contactItem.get(BUSINESS_TEL_NUM);
					sHomeTelephoneNumber	= (String)contactItem.get(HOME_TEL_NUM);
					sMobileTelephoneNumber  = (String)contactItem.get(MOBILE_TEL_NUM);
					sComments			= (String)contactItem.get(BODY);
					// A non-empty mobile number replaces the business number as the contact's
					// phone; with an empty mobile number the business number is kept.
					if(!sMobileTelephoneNumber.equals("")) 
						sPhoneNumber = sMobileTelephoneNumber;
					String strEntryID =(String)contactItem.get(ENTRY_ID);
					Contact tmpCont = new Contact (sFullName,sBusinessEmail,sPhoneNumber,sHomeTelephoneNumber,stType,sMobileTelephoneNumber,sComments, strEntryID,"");
					WinContacts.outlookList.add(tmpCont);
					contactItem =  (DispatchPtr)this.contactItems.invoke(GET_NEXT);
					
				}
				while (contactItem.getUnknown() != 0);
				
				Collections.sort(WinContacts.outlookList,new AscendingComparator());
			}
			catch(Exception e) { 
				// Clearing the cache on failure lets the next call rebuild it from the start
				// instead of returning a partial list.
				WinContacts.outlookList = null;
				throw new ContactsException(e.getMessage()); 
			}
		}
		
		return WinContacts.outlookList;
	}

	public void addContact(Contact contact) throws ContactsException
	{
		try 
		{
			this.init();
		} catch (Exception e) {
			throw new ContactsException(e.getMessage());
		}
		
		try
		{
			DispatchPtr newContact = (DispatchPtr)this.contactItems.invoke(ADD,"2");
			newContact.put(FULL_NAME,contact.getName());
			newContact.put(MOBILE_TEL_NUM,contact.getPhone1());
			newContact.invoke(SAVE);
			// The EntryID that Outlook assigns on save becomes the contact's index, which the
			// delete and update methods match against.
			contact.setIndex((String)newContact.get(ENTRY_ID));
			if (WinContacts.outlookList != null) {
			outlookList.add(contact);
			Collections.sort(WinContacts.outlookList,new AscendingComparator());
			}
			nItemCount++;
		}
		catch(Exception e) { 
			throw new ContactsException(e.getMessage()); 
		}
	}

	public void deleteContacts(ArrayList contacts) throws ContactsException
	{
		try 
		{
			this.init();
		} catch (Exception e) {
			throw new ContactsException(e.getMessage()); 
		}
		
		int size = contacts.size();
		
		for(int i=0; i<size;i++)
		{
			Contact tmpContact = (Contact)contacts.get(i);
			try
			{
				DispatchPtr contactItem =  (DispatchPtr)this.contactItems.invoke(GET_FIRST);

				do 
				{

					// Only the first item with a matching EntryID is deleted; if none matches, the
					// scan ends after the last item and nothing is deleted.
					if(contactItem.get(ENTRY_ID).equals(tmpContact.getIndex()))
					{
						contactItem.invoke(DELETE);
						break;
					}
					contactItem =  (DispatchPtr)this.contactItems.invoke(GET_NEXT);
				}
				while (contactItem.getUnknown() != 0);

				
				if (WinContacts.outlookList != null)
					WinContacts.outlookList.remove(tmpContact);
			}
			catch(Exception e) { 
				throw new ContactsException(e.getMessage()); 
			}
		}
		// Runs once after all deletions to refresh the item collection and count.
		updateItemCount();
	}

	public void updateContact(Contact oldContact, Contact newContact) throws ContactsException
	{
		try 
		{
			this.init();
		} catch (Exception e) {
			throw new ContactsException(e.getMessage());
		}
		
		try
		{
			DispatchPtr contactItem =  (DispatchPtr)this.contactItems.invoke(GET_FIRST);
			do 
			{
				
				if(contactItem.get(ENTRY_ID).equals(oldContact.getIndex()))
				{
					// Only the name and first phone are written back, and each only when it
					// differs.
					if(!oldContact.getName().equals(newContact.getName())) contactItem.put(FULL_NAME,newContact.getName());
					if(!oldContact.getPhone1().equals(newContact.getPhone1())) contactItem.put(MOBILE_TEL_NUM,newContact.getPhone1());
					contactItem.invoke(SAVE);
					if (WinContacts.outlookList != null) {
					// The old entry is swapped for the new one and the list sorted again, since
					// the name may have changed.
					WinContacts.outlookList.remove(oldContact);
					WinContacts.outlookList.add(newContact);
					Collections.sort(WinContacts.outlookList,new AscendingComparator());
					}
					break;
				}
				contactItem =  (DispatchPtr)this.contactItems.invoke(GET_NEXT);
			}
			while (contactItem.getUnknown() != 0);

			
		}
		catch(Exception e) { 
			throw new ContactsException(e.getMessage()); 
		}
	}


	/**
	 * Orders contacts by name with String.compareTo, so the order is case-sensitive: "Zoe" sorts
	 * before "adam" because upper-case letters have lower char values; equal names compare as 0.
	 */
	class AscendingComparator implements Comparator
	    {        
	        public int compare(Object object1, Object object2)        
	        {            
	            int result = 0;            
	            Contact c1 = (Contact)object1;            
	            Contact c2 = (Contact)object2;            
	            if(c1.getName().compareTo(c2.getName()) < 0)                
	            {
	                result = -1;
	                }            
	            else if((c1.getName().compareTo(c2.getName()) > 0)) 
	            {
	                result = 1;
	                }            
	            return result;  
	           
	        }    
	    }



}
