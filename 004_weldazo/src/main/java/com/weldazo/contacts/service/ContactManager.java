/*
 * Keeps the phone book on a connected terminal in step with the in-memory contact lists. It sends
 * phone book actions named after the AT commands CPBS, CPBR and CPBW through ActionManager, then
 * reads their results back from the response lists in the shared ContactDataModel. Each action is
 * prepared in a fixed order: clear the relevant response list, set the storage or parameters in
 * the model, then call performAction. A null response list afterwards is treated as failure.
 * Reading walks the SIM (SM) and terminal (ME) storages the device reports and fills SimList,
 * UTList and AllList; adding, editing and deleting write to the device first and change the lists
 * only after the write succeeds, with the affected list chosen from the title of the selected tab
 * in NewContactsUI.
 */
package com.weldazo.contacts.service;

import com.weldazo.commonlib.ActionManager;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.contacts.bo.Contact;
import com.weldazo.contacts.event.GoListener;
import com.weldazo.contacts.model.ContactDataModel;
import com.weldazo.contacts.ui.screen.AddContact;
import com.weldazo.contacts.ui.screen.NewContactsUI;
import com.weldazo.messaging.exception.InvalidKeyException;
import com.weldazo.messaging.exception.NullCodeException;
import com.weldazo.messaging.exception.ResourceFileNotFoundException;
import com.weldazo.messaging.service.MessageController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.sms.bo.Message;
import com.weldazo.sms.service.DraftList;
import com.weldazo.sms.service.InboxList;
import com.weldazo.sms.service.OutboxList;
import com.weldazo.startup.model.LaunchPadModel;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.ut.UTDetails;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class ContactManager 
{
	
	/**
	 * Filled from the NotAvailable label when the single instance is first built, so it keeps its
	 * initial value until getObj is first called, or for good if the label file is missing. It
	 * fills two fields of the placeholder contact that sendRequest returns.
	 */
	public static String strNotAvailable = "";
	private static ContactManager obj = null;
	/**
	 * Loads the ContactsUI screen labels that are used for tab titles and dialog text. If the
	 * resource file is missing, the exception is only printed and the label map stays null.
	 */
	private ContactManager()
	{
		try {
			m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("ContactsUI");
			strNotAvailable = (String) m_screenLabelsHashMap.get("NotAvailable");
		} catch (FileNotFoundException e) {
			System.out.println("Exception"+e);
		}
	}
	private Map m_screenLabelsHashMap;
	public static boolean bret = false;
	
	/**
	 * Creates the instance on the first call and returns that same instance on every later call.
	 */
	public static ContactManager getObj()
	{			
		if( obj == null  )
		{
			obj = new ContactManager();	
		}
		return obj;
	}
	
	/**
	 * Success is judged by whether the matching response list in ContactDataModel is null after
	 * the action; only sendRequest also reads the returned value, for the CPBR read.
	 */
	private boolean performAction(String actionKey)
	{
		return ActionManager.getActionManager().performAction(actionKey);
	}
	
	
	/*This method Fetches teh Contacts from ME and SIM storage of UT and set it the respective list */
	public void readContactListFromUT()
	{
		/*CPBS=? returns the supported storages.
		CPBR=? The Command is depends on the storage set by CPBS*/
		
		
		//removing all the contacts that were already added
		this.clearContactDetails();
		Contact currentContact ;
		List simTempList = new ArrayList();
		List utTempList = new ArrayList();
		// cpbs_test asks the device which phone book storages it supports. The response list is
		// cleared first so that an earlier result is not mistaken for this one.
		this.clearCPBSRespList();
		performAction("cpbs_test");
		/*In response of ?Form of command we get All supported Storage Options*/
		if(this.getCPBSRespList()!=null && !this.getCPBSRespList().isEmpty())
		{
		 // The storage names are copied out because each sendRequest call below clears and refills
		 // the CPBS response list while this loop is still walking them.
		 List requestList = new ArrayList();
		 currentContact = new Contact("999",strNotAvailable,"",strNotAvailable,"");
		 List respList = this.getCPBSRespList();
		 
		 for( int responseCount= 0;responseCount<respList.size(); responseCount++ )
		 {
			 requestList.add(respList.get(responseCount));
		 }
		 
		
		 System.out.println(" Size of the list is CPBS Test"+respList.size());
		 System.out.println("Values in the List is :::"+respList);
		 // Only SM and ME are read; any other storage name is skipped. Finding one also sets the
		 // matching support flag in ConstantClass, which deleteContact uses to decide how many
		 // passes to make.
		 for(Iterator<String> j = requestList.iterator(); j.hasNext();)
		 {
			 String storageValue = j.next();
			 if(storageValue.equalsIgnoreCase("SM"))
			 {
				 ConstantClass.supportSIM=true;
				 this.clearM_Storage();
				 // The storage is kept with its quotes, and sendRequest, deleteContact and
				 // updateContact all compare against this quoted form.
				 this.setM_Storage("\"SM\"");
				 simTempList = (List)sendRequest();
			     
			 }
			 else if(storageValue.equalsIgnoreCase("ME"))
			 {
				 ConstantClass.supportUT=true;
				 this.clearM_Storage();
				 this.setM_Storage("\"ME\"");
				 utTempList = (List)sendRequest();
			
			 }
			   
		  }
		  
		  // UT contacts go into AllList before SIM contacts, whatever order the storages were
		  // reported in. A storage that was not reported leaves its temporary list empty. A failed
		  // read may leave the placeholder contact in a list, and it is added like any other
		  // contact.
		  for(int innerCounter=0; innerCounter<utTempList.size(); innerCounter++)
		  {
			  
			  Contact tempContact = (Contact)utTempList.get(innerCounter);
			  UTList.getInstance().addContact(tempContact);
			  AllList.getInstance().addContact(tempContact);
			   
		  }
		  for(int innerCounter=0; innerCounter<simTempList.size(); innerCounter++)
		  {
			  
			  Contact tempContact = (Contact)simTempList.get(innerCounter);
			  SimList.getInstance().addContact(tempContact);
			  AllList.getInstance().addContact(tempContact);
			  
		  }
	  
		}
		
	}
	
	/*This Method Calls CPBS,CPBR  sends the request and returns Contact details*/
	private List<Contact> sendRequest()
	{
		// Runs three steps in order: cpbs_set selects the storage held in M_Storage, cpbr_test
		// returns the storage locations, and cpbr_set reads the entries. A failure in either of
		// the first two steps returns an empty list. A failed or empty read returns exactly one
		// placeholder contact.
		List<Contact> requestList = new ArrayList<Contact>();
		this.clearCPBSRespList();
		Contact currentContact = new Contact("",strNotAvailable,"",strNotAvailable,"");
		performAction("cpbs_set");
		/*It store in locations, used and max length of phone book*/
		if(this.getCPBSRespList()==null)
		{
			System.out.println("ContactManager.sendRequest()::::CPBS=null");
		}
		else{
		/*In response of command tells us about the format of the contact number, name and text*/
			this.clearCPBRRespList();
		performAction("cpbr_test");
		if(this.getCPBRRespList()==null)
		{
			System.out.println("ContactManager.sendRequest():::::CPBR Test CPBR=null");
		}
		else{
		/*Response stored to set the Contacts to SimList*/
		if("\"SM\"".equals(this.getM_Storage()))
		{
			// Element 1 of the test response is passed as the storage locations, so that response
			// needs at least two elements. AllList keeps the locations of whichever storage was
			// read last.
			SimList.getInstance().setStorageLocations((String)this.getCPBRRespList().get(1));
			
			AllList.getInstance().setStorageLocations((String)this.getCPBRRespList().get(1));
			System.out.println("ContactManager.sendRequest()"+SimList.getInstance().getMaxStorageIndex());
		}
		/*Response stored to set the Contacts to UTList*/
		if("\"ME\"".equals(this.getM_Storage()))
		{
			UTList.getInstance().setStorageLocations((String)this.getCPBRRespList().get(1));
			AllList.getInstance().setStorageLocations((String)this.getCPBRRespList().get(1));
		}
		// A read that was never sent leaves the test response in place, so it is dropped here.
		if(!performAction("cpbr_set"))
			this.clearCPBRRespList();
		if(this.getCPBRRespList()==null)
		{
			
			System.out.println("ContactManager.sendRequest()::::::CPBR SET Cpbr=null");
			requestList.add(currentContact);
		}
		else{
			
			Object tempObj  = this.getCPBRRespList() ;
			
			if(tempObj instanceof String)
			{
				System.out.println("ContactManager.sendRequest():::::CBPRresponse is instance of string");
				requestList.add(currentContact);
			}
			else{
			
			List contactList = (List)tempObj;
			if(contactList.isEmpty())
			{
				System.out.println("ContactManager.sendRequest()::List is empty");
				requestList.add(currentContact);
			}
			else{
			for(int i=0;i<contactList.size();i++)
			{
				
				requestList.add((Contact)contactList.get(i));
				
			}
			}
			}// Contact List Check
		  } // CPBR SET Check on List
		} // Second Test Check
		} // CPBR check
		
		return requestList;
	
	}/* Req Method*/
	
	/**
	 * The methods from here to setM_CPBWRespList only pass through to the ContactDataModel
	 * singleton. It holds the contact lists, the response list of each command, the selected
	 * storage and the CPBW parameters that every action shares. setAddContactStorage is the
	 * exception: it sets a static storage value on AddContact.
	 */
	public List<Contact> getSimContactList()
	{
		return ContactDataModel.getObject().getSimContactList();
	
	}
	
	public void addSimContact (Contact contact)
	{
		ContactDataModel.getObject().addSimContact(contact);
	}
	
	public void removeSimContact (Contact contact)
	{
		ContactDataModel.getObject().removeSimContact(contact);
	}
	
	public List<Contact> getTerminalContactList()
	{
	
		return ContactDataModel.getObject().getTerminalContactList();
	}

	public void addTerminalContact (Contact contact)
	{
		ContactDataModel.getObject().addTerminalContact(contact);
	}
	
	public void removeTerminalContact (Contact contact)
	{
		ContactDataModel.getObject().removeTerminalContact(contact);
	}
	
	public List<Contact> getAllContactList()
	{
		return ContactDataModel.getObject().getAllContactList();
	}
	
	public void addAllContact (Contact contact)
	{
		System.out.println("ContactManager.addAllContact()");
		ContactDataModel.getObject().addAllContactList(contact);
	}
	
	public void removeAllContact (Contact contact)
	{
		ContactDataModel.getObject().removeAllContact(contact);
	}
	
	public void clearContactDetails()
	{
		ContactDataModel.getObject().clearContactDetails();
	}
	
	public List getCPBSRespList()
	{
		return ContactDataModel.getObject().getM_CPBSRespList();
	}
	
	public List getCPBRRespList()
	{
		return ContactDataModel.getObject().getM_CPBRRespList();
	}
	

	public List getCPBWRespList()
	{
		return ContactDataModel.getObject().getM_CPBWRespList();
	}
	
	
	public String getM_Storage()
	{
		return ContactDataModel.getObject().getM_Storage();
	}
	
	public void setM_Storage(String storageString)
	{
		ContactDataModel.getObject().setM_Storage(storageString);
	}
	
	public void setCPBWParams(String cpbwAttributes)
	{
		ContactDataModel.getObject().setCPBWParams(cpbwAttributes);
	}
	
	public String getCPBWParams()
	{
		return ContactDataModel.getObject().getCPBWParams();
	}

	
	public void clearM_Storage()
	{
		ContactDataModel.getObject().clearM_Storage();
	}
	
	public void clearCPBWParams()
	{
		ContactDataModel.getObject().clearCPBWParams();
	}
	
	public void clearCPBRRespList()
	{
		ContactDataModel.getObject().clearCPBRRespList();
	}
	
	public void clearCPBSRespList()
	{
		ContactDataModel.getObject().clearCPBSRespList();
		 
	}
	
	public void clearCPBWRespList()
	{
		ContactDataModel.getObject().clearCPBWRespList();
	}
	public void setAddContactStorage(String storageString)
	{
		AddContact.setM_storage(storageString);
	}
	
	/**
	 * This Method sets the CPBR  REsponse List
	 */
	public void setM_CPBRRespList(List cpbrAttributes)
	{
		
		ContactDataModel.getObject().setM_CPBRRespList(cpbrAttributes);
	}
	
	public void setM_CPBSRespList(List cpbsAttributes)
	{
		ContactDataModel.getObject().setM_CPBSRespList(cpbsAttributes);
	}
	
	public void setM_CPBWRespList(List cpbwAttributes)
	{
		ContactDataModel.getObject().setM_CPBWRespList(cpbwAttributes);
	}

	public Set getIndices(int[] rows, List<Contact> srchList)
	{
		// Maps selected table rows to positions in the list behind the selected tab. Each row r
		// picks srchList.get(r), and indexOf finds that contact's position in the tab's list. The
		// tab is recognised by its title, compared with the AllTab and UtTab labels or with the
		// literal SIM.
		int tabnum = NewContactsUI.getContactUI().getTabbedPane().getSelectedIndex();
		String tab_name = NewContactsUI.getContactUI().getTabbedPane().getTitleAt(tabnum);
		List<Contact> tabContacts = null;
		
		if (tab_name.equalsIgnoreCase((String) m_screenLabelsHashMap.get("AllTab")))
		  tabContacts = ContactManager.getObj().getAllContactList();
		else if (tab_name.equalsIgnoreCase((String) m_screenLabelsHashMap.get("UtTab")))
			tabContacts = ContactManager.getObj().getTerminalContactList();
		else if (tab_name.equalsIgnoreCase("SIM"))
			tabContacts = ContactManager.getObj().getSimContactList();
		
		//Sort the list in ascending order
		AllList.getInstance().indexsort();
		int tmp=0;
		Set tr = null;
		List<Integer> tl = new ArrayList<Integer>();
        // A descending view of a TreeSet, so callers walk positions from highest to lowest and
        // removing one entry does not shift the positions still to come. Duplicate positions
        // collapse into one, and a contact missing from the tab list yields -1. Example: rows {0,
        // 2} that map to positions 1 and 5 come back as 5, then 1.
        tr = (new TreeSet<Integer>()).descendingSet();
		for (int r: rows)
		{
			tmp=tabContacts.indexOf(srchList.get(r));
			tr.add(tmp);
			tl.add(tmp);
		}
		return tr;
	}
	
	/**
	 * Returns the given values in a TreeSet ordered from highest to lowest; a value that appears
	 * more than once is kept only once.
	 */
	private TreeSet<Integer> sortDesc(List<Integer> contacts) 
	{
		TreeSet<Integer> sortedCars = new TreeSet<Integer>(new Comparator<Integer>() 
		{
			@Override
			public int compare(Integer c1, Integer c2) 
			{
				// descending order
				return c2.compareTo(c1);
			}
		});
		sortedCars.addAll(contacts);
		return sortedCars;
	}
	
	
	/**
	 * 
	 * @param rownum Row numbers of the selected rows in the contact table
	 * 
	 */
	public void deleteContact(int rownum[]) 
	{
		// Collects the tab list positions whose cpbw_set write succeeded. It is sized for one
		// entry per selected row.
		int index[] = new int[rownum.length];
		int tabnum = NewContactsUI.getContactUI().getTabbedPane().getSelectedIndex();
		String tab_name = NewContactsUI.getContactUI().getTabbedPane().getTitleAt(tabnum);
		
		StringBuffer buf = new StringBuffer("");
		int bookIndex = 0;
		DeleteContact deleteContact = new DeleteContact();
		List<Contact> ialList = new ArrayList<Contact>();
		List<Contact> iutList = new ArrayList<Contact>();
		List<Contact> isimList = new ArrayList<Contact>();
		
		List<Contact> allContacts = ContactManager.getObj().getAllContactList();
		List<Contact> simContacts = ContactManager.getObj().getSimContactList();
		List<Contact> terminalContacts = ContactManager.getObj().getTerminalContactList();
		// The copies are the source of the selected rows unless a search result is active in
		// GoListener.srchList. In that case the rows refer to that result, and all three lists use
		// it instead.
		ialList.addAll(allContacts);
		iutList.addAll(terminalContacts);
		isimList.addAll(simContacts);

		Contact rContact;
		int tmp =0;
		List<Contact> srchList = null;
		srchList = GoListener.srchList;
		if (srchList != null)
		{
			ialList = srchList;
			isimList = srchList;
			iutList = srchList;
		}
		
		//Sort the list in ascending order
		AllList.getInstance().indexsort();
		SimList.getInstance().indexsort();
		UTList.getInstance().indexsort();
		
		if(tab_name.equalsIgnoreCase((String) m_screenLabelsHashMap.get("AllTab"))){

			tmp = 0;
			// There are at most two passes. The first uses SM, or ME when the SIM is not
			// supported, and the second runs after switching from SM to ME. If the UT is not
			// supported, the loop stops after the first pass.
			ContactManager.getObj().clearM_Storage();
			ContactManager.getObj().setM_Storage(ConstantClass.supportSIM==true ? "\"SM\"" : "\"ME\"");
			for (int m=0;m<2;m++){
			if(ConstantClass.supportSIM==true || ConstantClass.supportUT==true)
			{
				
				ContactManager.getObj().clearCPBSRespList();
				// Selects the storage now in M_Storage. If this fails, the pass deletes nothing,
				// but the switch from SM to ME below still happens.
				ContactManager.getObj().performAction("cpbs_set");
				if (ContactManager.getObj().getCPBSRespList() == null) {
					
				}
				else{
					//Sort the list in descending order
					for (int v : (Set<Integer>) getIndices(rownum, ialList))
					{
						  ContactManager.getObj().clearCPBWRespList();
						  // v is a position in the All list, since getIndices resolves the All
						  // tab. The contact is written in this pass only if the list of the
						  // storage being processed holds it.
						  Contact tcontact=allContacts.get(v);
						  
							if (ContactManager.getObj().getM_Storage().equals("\"SM\"")){
								 if(ContactManager.getObj().getSimContactList().indexOf(tcontact)!= -1)
								 {
									// tmp is shared by both passes, so index collects the
									// positions from the SIM pass and the ME pass together. Only
									// the first tmp slots are passed on.
									index[tmp] = v;
									rContact=simContacts.get(simContacts.indexOf(tcontact));
									
									// The write carries only the contact's location index, with no
									// number or name, which AT+CPBW treats as erasing that
									// location.
									buf.append(rContact.getIndex());
									ContactManager.getObj().clearCPBWParams();
									ContactManager.getObj().setCPBWParams(buf.toString());
									ContactManager.getObj().performAction("cpbw_set");
									buf.delete(0, buf.length());
									// A failed write ends the current pass. The positions already
									// collected are still passed to DeleteContact below.
									if (ContactManager.getObj().getCPBWRespList()==null)
											break;
									tmp++;
									
									
								 }
							}else if (ContactManager.getObj().getM_Storage().equals("\"ME\"")){
									if(ContactManager.getObj().getTerminalContactList().indexOf(tcontact)!= -1)
									 {
										index[tmp] = v;

									  rContact=terminalContacts.get(terminalContacts.indexOf(tcontact));
									  buf.append(rContact.getIndex());
									  ContactManager.getObj().clearCPBWParams();
									  ContactManager.getObj().setCPBWParams(buf.toString());
									  ContactManager.getObj().performAction("cpbw_set");
									  buf.delete(0, buf.length());
									  if (ContactManager.getObj().getCPBWRespList()==null)
											break;
									  tmp++;
									  
									 }
								}
					}//For Rows
				}//bret check
						
				// With UT support, a finished SM pass switches to ME for the second pass. After
				// the ME pass, or when only one storage is supported, the loop ends.
				if(ConstantClass.supportUT==true && ContactManager.getObj().getM_Storage().equals("\"SM\""))
				{
					ContactManager.getObj().clearM_Storage();
					ContactManager.getObj().setM_Storage("\"ME\""); 
				}else
					// only one storage is present, or ME is done, so break here
					break;
				
			}//For supports SIM
				
			}//For loop 
			
			// DeleteContact receives only the first tmp positions, and only when the device
			// reports no flash memory support.
			UTDetails details = UTDetails.getDetails();
			if(!details.isFlashMemorySupported())
				deleteContact.deleteContact(Arrays.copyOf(index, tmp));	

			} // for tab selection if block
		else {
				tmp=0;
				// Outside the All tab the storage is not set here, so cpbs_set uses whatever
				// M_Storage already holds. A failed selection ends the method without any write.
				ContactManager.getObj().clearCPBSRespList();
				ContactManager.getObj().performAction("cpbs_set");
				if (ContactManager.getObj().getCPBSRespList() == null) {
					return;
				}
				else{
					if(tab_name.equalsIgnoreCase("SIM")){
						//Sort the list in descending order
						for (int v : (Set<Integer>) getIndices(rownum, isimList)) 
						{
							
							index[tmp] = v;
							// In the SIM tab, getIndices returns positions within the SIM list, so
							// v indexes simContacts directly.
							rContact=simContacts.get(v);
							ContactManager.getObj().clearCPBWRespList();

							buf.append(rContact.getIndex());
							ContactManager.getObj().clearCPBWParams();
							ContactManager.getObj().setCPBWParams(buf.toString());
							ContactManager.getObj().performAction("cpbw_set");
							buf.delete(0, buf.length());
							if (ContactManager.getObj().getCPBWRespList()==null)
								break;
							tmp++; 
						}

						UTDetails details = UTDetails.getDetails();
						if(!details.isFlashMemorySupported())
							deleteContact.deleteContact(Arrays.copyOf(index, tmp));
					}//For SIM
					else if (tab_name.equalsIgnoreCase((String) m_screenLabelsHashMap.get("UtTab"))){
						//Sort the list in descending order
						int indexAt = 0;
						for (int v : (Set<Integer>) getIndices(rownum, iutList)) 
						{
							index[indexAt] = v;
							// v indexes terminalContacts directly because getIndices resolved the
							// UT tab. indexAt plays the role that tmp plays in the SIM tab.
							rContact=terminalContacts.get(v);
							ContactManager.getObj().clearCPBWRespList();
							buf.append(rContact.getIndex());
							ContactManager.getObj().clearCPBWParams();
							ContactManager.getObj().setCPBWParams(buf.toString());
							ContactManager.getObj().performAction("cpbw_set");
							buf.delete(0, buf.length());
							if (ContactManager.getObj().getCPBWRespList()==null)
								break;
							indexAt++;
						}
						UTDetails details = UTDetails.getDetails();
						if(!details.isFlashMemorySupported())
							deleteContact.deleteContact(Arrays.copyOf(index, indexAt));
					}
				}
			} 
	}//deleteContact()
	
	
	
	/**This Methos gets called when a request is made to Edit number from the UI
	 */
	
	public void updateContact(Contact existingContact, Contact newContact) 
	{
		
		int tabnum = NewContactsUI.getContactUI().getTabbedPane().getSelectedIndex();
		String tab_name = NewContactsUI.getContactUI().getTabbedPane().getTitleAt(tabnum);
		System.out.println("ContactManager.updateContact()"+LaunchPadModel.getLaunchPadModel().isConnectedToUT());
		// Nothing is written or updated while not connected.
		if(LaunchPadModel.getLaunchPadModel().isConnectedToUT() == true)
		{
		ContactManager.getObj().clearCPBSRespList();
		// Selects the storage already held in M_Storage. The edit is written to the location named
		// by the new contact's index.
		ContactManager.getObj().performAction("cpbs_set");
		if (ContactManager.getObj().getCPBSRespList()==null)
		{
			
		}
		else{
			ContactManager.getObj().clearCPBWParams();
			StringBuffer buf = new StringBuffer("");
			// Builds index,"number",type,"name". For example, index 3, number 5550100, type 129
			// and name Ann give 3,"5550100",129,"Ann".
			buf.append(newContact.getIndex()).append(",");
			buf.append("\"").append(newContact.getNumber()).append("\"").append(",");
			buf.append(newContact.getAddrType()).append(",");
			buf.append("\"").append(newContact.getName()).append("\"");
			ContactManager.getObj().setCPBWParams(buf.toString());
			ContactManager.getObj().clearCPBWRespList();
			
			ContactManager.getObj().performAction("cpbw_set");
			if (ContactManager.getObj().getCPBWRespList()==null)
			{
				
			}
			else{
				System.out.println("ContactManager.addContact()::::::Contacts Edited Succesfully");
				// From the All tab, M_Storage picks which storage list to update, and that list is
				// changed only if it holds the old contact.
				if (tab_name.equalsIgnoreCase((String) m_screenLabelsHashMap.get("AllTab")))
				 {
					if (ContactManager.getObj().getM_Storage().equals("\"ME\"")){
						if(ContactManager.getObj().getTerminalContactList().indexOf(existingContact)!= -1){
							UTList.getInstance().updateContact(existingContact,newContact);
								}
					}else if(ContactManager.getObj().getM_Storage().equals("\"SM\"")){
						if(ContactManager.getObj().getSimContactList().indexOf(existingContact)!= -1){
							SimList.getInstance().updateContact(existingContact,newContact);
						}
						}
					// Every edit from the All tab updates AllList.
					AllList.getInstance().updateContact(existingContact,newContact);
								 }
				else if (tab_name.equalsIgnoreCase("SIM")){
					SimList.getInstance().updateContact(existingContact,newContact);
					// If the terminal list also holds the old contact, the All list keeps the old
					// entry and gains the new contact. Otherwise AllList.updateContact replaces
					// the old entry.
					if(ContactManager.getObj().getTerminalContactList().indexOf(existingContact) != -1 )
						 ContactManager.getObj().getAllContactList().add(newContact);
					else
					AllList.getInstance().updateContact(existingContact,newContact);
				}
				else if (tab_name.equalsIgnoreCase((String) m_screenLabelsHashMap.get("UtTab"))){
					System.out.println("ContactManager.updateContact()::::UT");
					 UTList.getInstance().updateContact(existingContact,newContact);
						// Mirrors the SIM tab: if the SIM list also holds the old contact, the All
						// list keeps it and gains the new one.
						if(ContactManager.getObj().getSimContactList().indexOf(existingContact) != -1 )
							 ContactManager.getObj().getAllContactList().add(newContact);
						else
					AllList.getInstance().updateContact(existingContact,newContact);
					}
				
			}
		}
		}
	}
	
	/** This methods handles the Export request from UI
	 *  
	 */
	public void exportContact() 
	{
		                        
	    // Each export creates a new ExportContact; exportContacts returns that exporter's result
	    // for the given list and file name.
	    ExportContact exporter = new ExportContact();
		exporter.exportContact();
	
	}
	/**
	 * 
	 * @param List of Contacts
	 * @return boolean
	 */
	public boolean exportContacts(List vcardListCnts, String fileName) 
	{
		ExportContact exporter = new ExportContact();
		return exporter.exportContacts(vcardListCnts, fileName );
	}
	/***
	 * 
	 * @param Contact
	 */
	public void addContact(Contact contact) 
	{
        // While not connected the call does nothing, and the CPBW response list is left as it was.
        if(LaunchPadModel.getLaunchPadModel().isConnectedToUT() == true)
        {
        	{
        		this.clearCPBSRespList();
				this.clearCPBSRespList();
        		// Selects the storage held in M_Storage. The contact's own book type only decides
        		// which local list it joins after a successful write.
        		performAction("cpbs_set");
        		if (getCPBSRespList()==null)
        		{
        			
        		}
        		else{ 
        			this.clearCPBWParams();
        			StringBuffer buf = new StringBuffer("");
        			buf.append(contact.getIndex()).append(",");
        			buf.append("\"").append(contact.getNumber()).append("\"").append(",");
        			buf.append(contact.getAddrType()).append(",");
        			buf.append("\"").append(contact.getName()).append("\"");
        			this.clearCPBWRespList();
        			this.setCPBWParams(buf.toString());        			
        			performAction("cpbw_set");
        			String toText = "";
        			if (getCPBWRespList()==null)
        			{
        				
        			}
        			else
        			{
        				System.out.println("ContactManager.addContact()::::::Contacts Added Succesfully");
        				// A book type other than SM or ME joins no list and leaves toText
        				// unchanged in the message.
        				if (contact.getBookType().equals("SM")){
        					this.addAllContact(contact);
        					this.addSimContact(contact);
        					toText = (String) m_screenLabelsHashMap.get("SimTab");
        				}
        				else if (contact.getBookType().equals("ME")){
        					this.addAllContact(contact);
        					this.addTerminalContact(contact);
        					toText = (String) m_screenLabelsHashMap.get("UtTab");
        				}
        				String message = null;
						try {
							// If the message lookup throws, both the dialog and refreshTextTab are
							// skipped, although the contact has already been added.
							message = MessageController.getMessage("CTM_0021") + " " + toText;
							JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), message, (String) m_screenLabelsHashMap.get("MessageLbl"), JOptionDialog.INFORMATION_MESSAGE);
							refreshTextTab(contact);
						} catch (NullCodeException e) {
							e.printStackTrace();
						} catch (InvalidKeyException e) {
							e.printStackTrace();
						} catch (ResourceFileNotFoundException e) {
							e.printStackTrace();
						}
        			}
        		}
        	}	
        }

	}
		
	/**
	 * Sets the contact's name on every message in the inbox, outbox and draft lists whose address
	 * equals the contact's number.
	 */
	public void refreshTextTab(Contact contact){
		List inboxList = InboxList.getInstance().getList();
		List outboxList = OutboxList.getInstance().getList();
		List draftList = DraftList.getInstance().getList();
		iterateMessage(inboxList,contact);
		iterateMessage(outboxList,contact);
		iterateMessage(draftList,contact);
	}
   
    /**
     * Walks a copy so that removing and reinserting in the real list does not disturb the
     * iteration. Each changed message goes back at the position it held, found by indexOf in the
     * copy. A null contact leaves the lists unchanged.
     */
    private void iterateMessage(List list,Contact contact){
    	  if (contact != null) {
          	String number = contact.getNumber();
          	String name = contact.getName();
          	Message messageToUpdate;
          	int messageIndex =0;
          	List tempList = new ArrayList();
          	tempList.addAll(list);
          	for(Iterator i=tempList.iterator();i.hasNext();){
          		messageToUpdate=(Message) i.next();
          		if (number.equals(messageToUpdate.getAddress())) {
          			messageIndex = tempList.indexOf(messageToUpdate);
          			list.remove(messageToUpdate);
          			messageToUpdate.setName(name);
          			list.add(messageIndex, messageToUpdate);
          		}
          	}
        }
   }
    
	/**
	 * This Method merges the given contacts into the SIM or UT contact list
	 */
	public void updateContactList(List Initcontactlist, String listType) {
		// Only SM and ME select a target list, so listType must be one of them.
		ContactList defaultcntList =  null;
		if(listType.equalsIgnoreCase("SM")) {
			defaultcntList =  SimList.getInstance();	
		}
		else if(listType.equalsIgnoreCase("ME")) {
			defaultcntList = UTList.getInstance();
		}
		for(int i=0;i<Initcontactlist.size();i++) {
			Contact smscontact = (Contact)Initcontactlist.get(i);
			// The book type is compared case-sensitively here, while listType is matched ignoring
			// case. A contact already of this type first removes any entry at the same index from
			// both the target list and the All list.
			if(smscontact.getBookType().equals(listType)) {
				if(defaultcntList.isPresent(smscontact.getIndex())){
					Contact defaultupcontact = defaultcntList.getContact(smscontact.getIndex());
					defaultcntList.deleteContact(defaultupcontact);
					this.removeAllContact(defaultupcontact);
				}
			}
			else {
				// A contact of another type is retagged to the target storage, and the static flag
				// on SimList or UTList is set to true.
				if(listType.equalsIgnoreCase("SM")) 
				{
					smscontact.setToSim();
					SimList.isSIMNotAvailable = true;
				}
				else if(listType.equalsIgnoreCase("ME"))
				{
					smscontact.setToUT();
					UTList.isUTNotAvailable = true;
				}
			}
			// Every contact in the input ends up in both the target list and AllList, whichever
			// branch it took.
			defaultcntList.addContact(smscontact);
			AllList.getInstance().addContact(smscontact);
		}
			
	}
	
	/*
	 * This Method is Used to Update the data Model for Import operation
	 * @param list List of Contacts
	 * @param String BookType
	 * @return Integer Status 0 for Failure , 2 when no contact was added, otherwise 1
	 */
	public int updateContactListForImport(List list,String booktype,int noofUpdatedContacts, int maxcontacts){
		int status = 1;
		int numberofContacts = 0;
		int iter = 0;
		int maxContacts = maxcontacts;
		numberofContacts = noofUpdatedContacts;
		// duplicateEntries is called with the name, number and book type of each contact before it
		// is written.
		AddContact addNewContact = new AddContact();
		boolean bRet = false;
		try{
		if(list != null){
			for(iter = 0; iter < list.size(); iter++){
				Contact tempContact = (Contact)list.get(iter);
				if(booktype.equalsIgnoreCase("SM")){
					tempContact.setToSim();
					// Each contact takes the next free location of its storage before the capacity
					// check. The contact that meets the limit therefore still gets an index before
					// the loop breaks. A book type other than SM or ME leaves the index as it was.
					tempContact.setIndex(String.valueOf(SimList.getInstance().getFreeLocation()));
				}
				else if(booktype.equalsIgnoreCase("ME")){
					tempContact.setToUT();
					tempContact.setIndex(String.valueOf(UTList.getInstance().getFreeLocation()));
				}
				// noofUpdatedContacts is the count already stored and maxcontacts the capacity.
				// Example: 3 stored, capacity 5, and four non-duplicate contacts all accepted. The
				// first two are written and the count reaches 5, so the third stops the loop, and
				// the status is 1.
				if(maxContacts > numberofContacts){
					bRet = addNewContact.duplicateEntries(tempContact.getName(), tempContact.getNumber(), booktype);
					if(bRet == false){
						clearCPBWRespList();
						addContact(tempContact);
						// Counted only when the device accepted the write.
						if(getCPBWRespList() != null)
							numberofContacts++;
					}	
				}else
					break;
			}
			// The status is 2 when the count did not move, meaning no contact was added, for
			// example because every contact was a duplicate or the list was already full.
			if(noofUpdatedContacts == numberofContacts)
				status = 2;
			
			// The UI model is rebuilt once for the selected tab, after the loop. An exception
			// anywhere in the try block, including here, gives status 0.
			NewContactsUI.getContactUI().fireDataStructureChanged();
			int tabnum = NewContactsUI.getContactUI().getTabbedPane().getSelectedIndex();
           	NewContactsUI.getContactUI().setModel(tabnum);
		}
		else
			status = 0;
		}
		catch(Exception e) {
			status = 0;
		}
		
		return status;
	}

      
    /** This methods performs the given contact action
     *  
     */
    public void performContactActions(String action) 
    {
                           
        // Lets other classes run any action key. The result is dropped, so success has to be read
        // from the response lists in ContactDataModel.
        performAction(action);
    
    }    
}
