package com.weldazo.contacts.service;

import com.weldazo.commonlib.ActionManager;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.contacts.bo.Contact;
import com.weldazo.contacts.event.GoListener;
import com.weldazo.contacts.model.ContactDataModel;
import com.weldazo.contacts.ui.screen.AddContact;
import com.weldazo.contacts.ui.screen.NewContactsUI;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.model.LaunchPadModel;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**This class manages the UT contact details and performs the actions
 * 
 *
 */
public class ContactManager {

	private static ContactManager obj = null;	
	private Map m_screenLabelsHashMap = null;
	public static boolean bret = false;

	/**
	 * Created on the first call; later calls return the same instance.
	 */
	public static ContactManager getObj() {
		if (obj == null) {
			obj = new ContactManager();
		}
		return obj;
	}

	/**Loads the screen labels of the contacts UI
	 * 
	 */
	private ContactManager() {
		try {
			m_screenLabelsHashMap = 
				ScreenResourceManager.getScreenElements("ContactsUI");
		}
		catch (FileNotFoundException e) {
			// If the ContactsUI screen resources are missing, the label map stays null and the
			// exception is only printed.
			System.out.println("Exception"+e);
		}		
	}

	/**This method communicates to the backend layer through the used controller
	 * interface and performs the action.
	 * 
	 * @param sActionName : command to be executed
	 */
	private boolean performAction(String sActionName) {
		return ActionManager.getActionManager().performAction(sActionName);
	}

	/**Reads Contact list present in the UT.
	 */
	public void readContactListFromUT() {
		// Stored contacts and the previous CPBS response are cleared before the query so stale
		// data is not read back.
		clearContactDetails();
		List SimContactList = new ArrayList();
		List UTContactList = new ArrayList();
		clearCPBSRespList();
		performAction("cpbs_test");
		// A null or empty cpbs_test response leaves the contact data cleared and loads nothing.
		if (getCPBSRespList() != null && !getCPBSRespList().isEmpty()) {
			// Placeholder shown in place of a storage the device does not report, so AddContact
			// always gets a non-empty list for both SIM and terminal.
			Contact contact = new Contact("999","Not Available","","Not Available","");
			List memorySupportedList = getCPBSRespList();
			// The memory types are copied first because sendRequest clears and refills the CPBS
			// response in the model while this loop runs.
			List list = new ArrayList();
			for(int i = 0; i<memorySupportedList.size();i++ ){
				list.add(memorySupportedList.get(i));
			}
			System.out.println(" Size of the list is CPBS Test"
					+ memorySupportedList.size());
			System.out.println("Values in the List is :::" + memorySupportedList);
			String memtype = null;
			Iterator it = list.iterator();
			while(it.hasNext()){
				memtype = (String)it.next();              
				System.out.println("type in manager is.." + memtype);                 
				if(memtype.equalsIgnoreCase("SM")){
					ConstantClass.supportSIM = true;                	
					clearM_Storage();
					setM_Storage("\"SM\"");
					SimContactList = sendRequest();	
					continue;
				}
				else if(memtype.equalsIgnoreCase("ME")) {
					ConstantClass.supportUT = true;
					clearM_Storage();
					setM_Storage("\"ME\"");
					UTContactList = sendRequest();		
				}				
			}
			// The support flags are only ever set to true in this method, so a storage found by an
			// earlier read still counts as supported.
			if(!ConstantClass.supportUT){
				UTContactList.add(contact);
			}
			if(!ConstantClass.supportSIM){
				SimContactList.add(contact);
			}
			// With neither storage supported, the lists are not handed to AddContact and the
			// contact data stays cleared.
			if((!ConstantClass.supportSIM) && (!ConstantClass.supportUT)){
				return;
			}
			AddContact addcont = new AddContact();
			addcont.addContactsInList(SimContactList,UTContactList);
		}
	}

	/**The method is the driver for the plugin to retrieve the Sim Contact list and 
	 * 	Terminal Contacts list  
	 * 
	 * @return List 
	 */
	private List sendRequest() {
		// Order matters: cpbs_set selects the storage named in M_Storage, cpbr_test reports its
		// location range, and cpbr_set reads the entries. Returns an empty list if either of the
		// first two gives no response; a null or empty read gives one placeholder contact with an
		// empty index.
		List cpbrinfolist = new ArrayList();
		clearCPBSRespList();

		Contact contact = new Contact("","Not Available","","Not Available","");
		performAction("cpbs_set");
		if(getCPBSRespList() == null) {
			System.out.println("ContactManager.sendRequest()::::CPBS=null");
		}
		else {
			clearCPBRRespList();
			performAction("cpbr_test");
			if(getCPBRRespList() == null){
				System.out.println("ContactManager.sendRequest():::::CPBR Test CPBR=null");
			} 
			else {
				if("\"SM\"".equals(getM_Storage())) {
					// Element 1 of the cpbr_test response is taken as the location range, so that
					// response needs at least two elements. AllList receives the range of
					// whichever storage was read last.
					SimList.getInstance().setStorageLocations((String)getCPBRRespList().get(1));//sets SIM List
					AllList.getInstance().setStorageLocations((String)getCPBRRespList().get(1));
					System.out.println("ContactManager.sendRequest()"+SimList.getInstance().getMaxStorageIndex());
				}
				if("\"ME\"".equals(getM_Storage())){
					UTList.getInstance().setStorageLocations((String)getCPBRRespList().get(1));//sets UT List
					AllList.getInstance().setStorageLocations((String)getCPBRRespList().get(1));
				}
				performAction("cpbr_set");
				if(getCPBRRespList() == null) {
					System.out.println("ContactManager.sendRequest()::::::CPBR SET Cpbr=null");
					cpbrinfolist.add(contact);
				}
				else{
					Object obj = getCPBRRespList();
					if(!(obj instanceof String)){
						List list = (List)obj;
						if(!list.isEmpty()) {
							for (int i = 0; i < list.size(); i++) {
								cpbrinfolist.add((Contact)list.get(i));
							}
						}
						else {
							System.out.println("ContactManager.sendRequest()::List is empty");
							cpbrinfolist.add(contact);
						}
					} else {
						System.out.println("ContactManager.sendRequest():::::CBPRresponse is instance of string");
						cpbrinfolist.add(contact);
					}
				}
			}
		}
		return cpbrinfolist;
	}


	/**Returns the SIM Contact list
	 */
	public List getSimContactList() {
		return ContactDataModel.getObject().getSimContactList();
	}

	/**Adds the Sim Contact to the Sim List
	 * 
	 */
	public void addSimContact(Contact simContact) {
		ContactDataModel.getObject().addSimContact(simContact);
	}

	/**Deletes the Sim Contact from the Sim List
	 * 
	 */
	public void removeSimContact(Contact simContact) {
		ContactDataModel.getObject().removeSimContact(simContact);
	}

	/**Returns the Terminal Contact list
	 */
	public List getTerminalContactList() {
		return ContactDataModel.getObject().getTerminalContactList();
	}

	/**Adds the Terminal Contact to the Terminal List
	 * 
	 */
	public void addTerminalContact(Contact utContact) {
		ContactDataModel.getObject().addTerminalContact(utContact);
	}

	/**Deletes the Terminal Contact from the Terminal List
	 * 
	 */
	public void removeTerminalContact(Contact utContact) {
		ContactDataModel.getObject().removeTerminalContact(utContact);
	}

	/**Returns the Contact list(sim+UT)
	 */
	public List getAllContactList() {
		return ContactDataModel.getObject().getAllContactList();
	}

	/**Adds the Contact to the Contact List(sim+UT)
	 * 
	 */
	public void addAllContact(Contact contact) {
		System.out.println("ContactManager.addAllContact()");
		ContactDataModel.getObject().addAllContactList(contact);
	}

	/**Deletes the Contact from the Contact List(sim+UT)
	 * 
	 */
	public void removeAllContact(Contact contact) {
		ContactDataModel.getObject().removeAllContact(contact);
	}

	/**Clears all the contact details
	 */
	public void clearContactDetails() {
		ContactDataModel.getObject().clearContactDetails();
	}
	/**Returns the CPBS List response
	 * 
	 * @return List
	 */
	public List getCPBSRespList() {
		return ContactDataModel.getObject().getM_CPBSRespList();
	}

	/**Returns the CPBR response 
	 * 
	 * @return List
	 */
	public List getCPBRRespList() {
		return ContactDataModel.getObject().getM_CPBRRespList();
	}

	/**Returns the CPBW List response 
	 * 
	 * @return List
	 */
	public List getCPBWRespList() {
		return ContactDataModel.getObject().getM_CPBWRespList();
	}

	/**Returns the string containing memory storage
	 * e.g. "SM" or "ME"
	 */
	public String getM_Storage() {
		return ContactDataModel.getObject().getM_Storage();
	}


	/**Sets the memory storage e.g. "SM" or "ME"
	 */
	public void setM_Storage(String str) {
		ContactDataModel.getObject().setM_Storage(str);
	}

	/**Sets the details of the contact which is to be written
	 * e.g. 5,987654321,128,DACNA
	 */
	public void setCPBWParams(String str) {
		ContactDataModel.getObject().setCPBWParams(str);
	}

	/**Returns the string containing details of the contact which is to be written
	 * e.g. 5,987654321,128,DACNA
	 */
	public String getCPBWParams() {
		return ContactDataModel.getObject().getCPBWParams();
	}


	/**Clears the string containing memory storage
	 */
	public void clearM_Storage() {
		ContactDataModel.getObject().clearM_Storage();
	}

	/**Clears the string containing contact details
	 */
	public void clearCPBWParams() {
		ContactDataModel.getObject().clearCPBWParams();
	}

	/**Clears the CPBR response List
	 */
	public void clearCPBRRespList() {
		ContactDataModel.getObject().clearCPBRRespList();
	}

	/**Clears the CPBS response List
	 */
	public void clearCPBSRespList() {
		ContactDataModel.getObject().clearCPBSRespList();
	}

	/**Clears the CPBW response List
	 */
	public void clearCPBWRespList() {
		ContactDataModel.getObject().clearCPBWRespList();		
	}

	/**Sets the memory location type i.e. SM or ME
	 */
	public void setAddContactStorage(String str_storage) {
		AddContact.setM_storage(str_storage);
	}

	/**Sets the CPBR respose List
	 */
	public void setM_CPBRRespList(List CPBRRespList) {
		ContactDataModel.getObject().setM_CPBRRespList(CPBRRespList);
	}

	/**Sets the CPBS respose List
	 */
	public void setM_CPBSRespList(List CPBSRespList) {
		ContactDataModel.getObject().setM_CPBSRespList(CPBSRespList);
	}

	/**Sets the CPBW respose List
	 */
	public void setM_CPBWRespList(List CPBWRespList) {
		ContactDataModel.getObject().setM_CPBWRespList(CPBWRespList);
	}

	/**Deletes the selected contact from UT
	 */
	public void deleteContact(int selected[]) {	

		List lstAllContacts = new ArrayList(); 
		List lstSimContacts = new ArrayList();
		List lstTerminalContacts = new ArrayList();
		StringBuffer sb;
		DeleteContact delcontact;
		Contact deletecontact =null;
		int[] selected_search;

		selected_search = new int[selected.length];

		int tabindex = NewContactsUI.getContactUI().getTabbedPane().getSelectedIndex();
		String tabtitle = NewContactsUI.getContactUI().getTabbedPane().getTitleAt(tabindex);
		sb = new StringBuffer("");
		delcontact = new DeleteContact();

		lstAllContacts = getObj().getAllContactList();

		// A non-null search list stands in for all three lists, so selected indexes the search
		// results on every tab.
		if ( GoListener.srchList != null) {
			lstAllContacts = GoListener.srchList;
			lstSimContacts = GoListener.srchList;
			lstTerminalContacts = GoListener.srchList;
		} else {
			lstSimContacts = getObj().getSimContactList();
			lstTerminalContacts = getObj().getTerminalContactList();
		}
		if(tabtitle.equalsIgnoreCase("All")) {

			// Runs at most two passes. The first pass uses SM, or ME when the SIM is not
			// supported; storage is then switched to ME for a second pass when the terminal is
			// supported and the first pass used SM.
			clearM_Storage();
			setM_Storage(ConstantClass.supportSIM ? "\"SM\"" : "\"ME\"");
			for(int z=0;z<2;z++){	

				if(ConstantClass.supportSIM || ConstantClass.supportUT){
					clearCPBSRespList();     
					performAction("cpbs_set");
					if (getCPBSRespList() != null){	
						for(int i = 0; i< (selected.length); i++){
							clearCPBWRespList();
							if ( GoListener.srchList != null ) {
								// While a search is active, selected holds positions in the search
								// results. Each one is mapped to its position in the full list,
								// and these mapped positions are what DeleteContact receives
								// later.
								int index = getObj().getAllContactList().indexOf((Contact)(lstAllContacts.get(selected[i])));
								if (index != -1 ) {
									selected_search[i] = index;
									deletecontact = (Contact)getObj().getAllContactList().get(index);
								}
							} else {
								deletecontact = (Contact)getObj().getAllContactList().get(selected[i]);
							}
							if(getM_Storage().equals("\"SM\"")){
								if(getObj().getSimContactList().indexOf(deletecontact) != -1 ){
									Contact deletecontact1 = (Contact) lstSimContacts.get(lstSimContacts.indexOf(deletecontact));

									// Only the storage index is written, which under +CPBW erases
									// that location on the device. sb is emptied after each write
									// so the next index is not appended to this one.
									sb.append(deletecontact1.getIndex());
									clearCPBWParams();
									setCPBWParams(sb.toString());
									performAction("cpbw_set");
									sb.delete(0,sb.length());
									if (getCPBWRespList() != null) {
									} else {
										// This ends only the sending loop; the selected entries
										// are still removed from the local lists below.
										break;
									}

								}    
							}   
							else if(getM_Storage().equals("\"ME\"")){
								if(getObj().getTerminalContactList().indexOf(deletecontact) != -1){
									System.out.println("ContactManager.deleteContact()::::");
									Contact deletecontact1 = (Contact) lstTerminalContacts.get(lstTerminalContacts.indexOf(deletecontact));
									System.out.println("ContactManager.deleteContact()::::");
									sb.append(deletecontact1.getIndex());
									clearCPBWParams();
									setCPBWParams(sb.toString());
									performAction("cpbw_set");
									sb.delete(0,sb.length());
									if (getCPBWRespList() != null) {
									} else {
										break;
									}

								} 
							}
						}
					}  
					if(!ConstantClass.supportUT || getM_Storage().equals("\"ME\"")){
						break;
					}
					clearM_Storage();
					setM_Storage("\"ME\"");
				}	
			}
			if ( GoListener.srchList != null ) {
				int count = 0;
				for(int i = 0; i< (selected.length); i++){
					int index = getObj().getAllContactList().indexOf((Contact)(lstAllContacts.get(selected[i])));
					if (index != -1 ) {
						selected_search[count++] = index;
					}
				}
				selected = new int[count];
				System.arraycopy(selected_search, 0, selected, 0, count);
			}
			delcontact.deleteContact(selected);
		} else {
			clearCPBSRespList();     
			performAction("cpbs_set");
			if (getCPBSRespList() != null){	
				if( tabtitle.equalsIgnoreCase("sim")){
					for(int i = 0; i< (selected.length); i++) {
						sb.append(((Contact)lstSimContacts.get(selected[i])).getIndex());
						clearCPBWParams();
						setCPBWParams(sb.toString());
						performAction("cpbw_set");
						sb.delete(0,sb.length());
						if (getCPBWRespList() != null) {
						} else {
							break;
						}
					}
					if ( GoListener.srchList!= null) {
						for(int i = 0; i< (selected.length); i++) {
							int index = getObj().getSimContactList().indexOf((Contact)(lstSimContacts.get(selected[i])));
							if (index != -1 ) {
								// Rewrites the caller's array in place with positions in the
								// full list, including entries after a break.
								selected[i] = index;
							}
						}
					}
					delcontact.deleteContact(selected);
				}
				else if(tabtitle.equalsIgnoreCase("terminal")){
					for(int i = 0; i< (selected.length); i++) {
						sb.append(((Contact)lstTerminalContacts.get(selected[i])).getIndex());
						clearCPBWParams();
						setCPBWParams(sb.toString());
						performAction("cpbw_set");
						sb.delete(0,sb.length());
						if (getCPBWRespList() != null) {
						}else {
							break;
						}
					}
					if ( GoListener.srchList != null ) {
						for(int i = 0; i< (selected.length); i++) {
							int index = getObj().getTerminalContactList().indexOf((Contact)(lstTerminalContacts.get(selected[i])));
							if (index != -1 ) {
								selected[i] = index;
							}
						}
					}
					delcontact.deleteContact(selected);
				}	
			} 
		}        
	}

	public void updateContact(Contact oldContact, Contact newContact) {

		int tabindex = NewContactsUI.getContactUI().getTabbedPane().getSelectedIndex();
		String tabTitle = NewContactsUI.getContactUI().getTabbedPane().getTitleAt(tabindex);

		System.out.println("ContactManager.updateContact()"+LaunchPadModel.getLaunchPadModel().isConnectedToUT());

		// Nothing is sent and no list changes while the terminal is disconnected.
		if (LaunchPadModel.getLaunchPadModel().isConnectedToUT() ){

			clearCPBSRespList();     
			performAction( "cpbs_set" );
			if( getCPBSRespList() != null ){

				clearCPBWParams();
				StringBuffer sb = null;

				sb = new StringBuffer("");
				// Built as index,"number",addrType,"name"; index 5, number 12345, type 129 and
				// name Home give 5,"12345",129,"Home".
				sb.append( newContact.getIndex() ).append(",");
				sb.append("\"").append( newContact.getNumber() ).append("\"").append(",");
				sb.append( newContact.getAddrType() ).append(",");
				sb.append("\"").append( newContact.getName() ).append("\"");
				setCPBWParams( sb.toString() );
				performAction("cpbw_set");

				if( getCPBWRespList() != null ) {

					System.out.println("ContactManager.addContact()::::::Contacts Edited Succesfully");
					if ( tabTitle.equalsIgnoreCase( "All" ) ) {

						if ( getM_Storage().equals("\"ME\"") ) {

							if ( getTerminalContactList().indexOf( oldContact ) != -1 ) {

								UTList.getInstance().updateContact( oldContact, newContact );
							} 
						} else if ( getM_Storage().equals("\"SM\"") ) {

							if( getSimContactList().indexOf( oldContact) != -1 ) {

								SimList.getInstance().updateContact( oldContact, newContact);  
							}                                   
						}
						// On the All tab every successful edit updates AllList; the first one also
						// sets this shared flag.
						if( !bret ) {

							bret = true;
							AllList.getInstance().updateContact( oldContact, newContact);  
						} else {

							AllList.getInstance().updateContact( oldContact, newContact);  
						}
					} else if ( tabTitle.equalsIgnoreCase("Sim")) {   

						SimList.getInstance().updateContact( oldContact, newContact);  
						List obj = getTerminalContactList();

						// When the old entry is also in the terminal list, the edited contact is
						// appended to the All list instead of replacing the old one there.
						if ( obj.indexOf( oldContact ) != -1 ) {

							getAllContactList().add( newContact );
						} else {

							AllList.getInstance().updateContact( oldContact, newContact);  
						}                                
					}
					else if ( tabTitle.equalsIgnoreCase( "Terminal" ) ) {

						System.out.println("ContactManager.updateContact()::::UT");
						UTList.getInstance().updateContact( oldContact, newContact);    

						// Same rule as the Sim tab, with the SIM list in place of the terminal
						// list.
						if ( getSimContactList().indexOf( oldContact ) != -1 ) {

							getAllContactList().add( newContact );
						} else {

							AllList.getInstance().updateContact( oldContact, newContact);  
						}
					}                               
				}
			} 
		} 
	}

	/**
	 * Function to invoke the exportContact
	 */
	public void exportContact() {
		ExportContact exportContactUI = new ExportContact();
		exportContactUI.exportContact();
	}
	/**
	 * Function to invoke the ExportContact.exportContacts(lstSelected,
	 * strTargetBookType)
	 */
	public boolean exportContacts(List lstSelected, String strTargetBookType) {

		ExportContact exportContactUI = new ExportContact();

		return exportContactUI.exportContacts( lstSelected, strTargetBookType );
	}

	/**Adds the contact to the list
	 */
	public void addContact(Contact newcontact){
		if(LaunchPadModel.getLaunchPadModel().isConnectedToUT()){
			clearCPBSRespList();
			clearCPBSRespList();     
			performAction("cpbs_set");
			if(getCPBSRespList() != null){
				clearCPBWParams();
				StringBuffer sb = null;
				sb = new StringBuffer("");
				sb.append(newcontact.getIndex()).append(",");
				sb.append("\"").append(newcontact.getNumber()).append("\"").append(",");
				sb.append(newcontact.getAddrType()).append(",");
				sb.append("\"").append(newcontact.getName()).append("\"");
				clearCPBWRespList();
				setCPBWParams(sb.toString());
				performAction("cpbw_set");
				// Local lists change only after the device answers the write.
				if(getCPBWRespList() != null) {
					System.out.println("ContactManager.addContact()::::::Contacts Added Succesfully");
					// A contact of book type All goes to the list of the storage currently
					// selected and is not added to the All list. SM and ME contacts are added to
					// both the All list and their own list.
					if(newcontact.getBookType().equals("All")){
						if(getM_Storage().equals("\"SM\"")){
							addSimContact(newcontact);
						}
						else if(getM_Storage().equals("\"ME\"")){
							addTerminalContact(newcontact);
						}
					} else if(newcontact.getBookType().equals("SM")){
						addAllContact(newcontact);
						addSimContact(newcontact);
					}else if(newcontact.getBookType().equals("ME")) {
						addAllContact(newcontact);
						addTerminalContact(newcontact);
					}
				}
			}
		}
	}

	/**
	 * Update contact list using the selected contact list and target booktype.
	 * If data booktype and target booktype equals, then the data will
	 * replace the existing entry with the same index. If not, then the data
	 * will be switched to the target booktype. The data is then added to
	 * that respective list.
	 * 
	 * @param lstSelectedContacts
	 *            -
	 *            List of Contact data which needs to be added to the contact
	 *            list
	 * @param strTargetBookType -
	 *            Target book type where the data needs to exported to
	 */
	public void updateContactList(List lstSelectedContacts,
			String strTargetBookType) {

		ContactList listRef = null;
		// The target must be SM or ME; any other value leaves listRef null, and it is used without
		// a check.
		if ( strTargetBookType.equalsIgnoreCase( "SM" ) ) {
			listRef = SimList.getInstance();

		} else if ( strTargetBookType.equalsIgnoreCase( "ME" ) ) {
			listRef = UTList.getInstance();
		}

		for ( int i=0 ; i<lstSelectedContacts.size(); i++ ) {
			Contact data = (Contact)lstSelectedContacts.get( i );

			if ( data.getBookType().equals( strTargetBookType ) ) {

				// Same book type: the entry already at that index is removed first so the imported
				// one takes its place.
				if ( listRef.isPresent( data.getIndex() ) ) {
					Contact oldData = listRef.getContact( data.getIndex() );
					listRef.deleteContact( oldData );
				}
			}
			else {
				if ( strTargetBookType.equalsIgnoreCase( 
						"SM" ) ) {
					data.setToSim();
				}
				else if ( strTargetBookType.equalsIgnoreCase( 
						"ME" ) ) {
					data.setToUT();
				}
			}
			
			listRef.addContact( data );
		}
	}

	/**
	 * Update contact list using the selected contact list and target booktype.
	 * 
	 * @param lstSelectedContacts -
	 *            List of Contact data which needs to be added to the contact
	 *            list
	 * @param strTargetBookType -
	 *            Target book type where the data needs to exported to
	 * @param maxCount - number of contacts already stored
	 * @param maxStorage - number of contacts the target storage can hold
	 * 
	 * @return 0 on failure, 2 if no contact was added, 1 otherwise
	 */
	public int updateContactListForImport(List lstSelectedContacts,
			String strTargetBookType,int maxCount, int maxStorage) {

		System.out.println("ContactManager.updateContactListForImport()"+strTargetBookType);

		int m_maxStorage = maxStorage;
		int m_maxCount = maxCount;
		int importbRet = 1;
		AddContact addcon = new AddContact();

		
		try{
		if(lstSelectedContacts != null)
		{
			for(int i=0;i<lstSelectedContacts.size();i++) 
			{
				Contact data = (Contact)lstSelectedContacts.get(i);


				if( strTargetBookType.equalsIgnoreCase( "SM" ) ) {

					data.setToSim();
					// The free location is assigned before the capacity check, so an item that is
					// not added still has its book type and index changed.
					data.setIndex( String.valueOf( SimList.getInstance().getFreeLocation() ) );
				}
				else if( strTargetBookType.equalsIgnoreCase( "ME" ) ) {

					data.setToUT();
					data.setIndex( String.valueOf( UTList.getInstance().getFreeLocation() ) );
				}

				// Stops once the count of stored contacts reaches capacity. Duplicates by name and
				// number are skipped and not counted; maxCount 8 with maxStorage 10 and three new
				// contacts adds two and stops.
				if ( m_maxStorage <= m_maxCount) {

					break;
				} else {

					if ( !addcon.duplicateEntries( data.getName(), data.getNumber() ) ) {
						clearCPBWRespList();
						addContact( data );
						// Counted only when the device accepted the write.
						if ( getCPBWRespList() != null ) {
							m_maxCount++;
						}
					}                      	
				}
			}
			// Equal counts mean nothing was added, so 2 is returned; maxCount 10 with maxStorage
			// 10 returns 2 at once.
			if ( maxCount == m_maxCount ) {
				importbRet = 2;
			}

			NewContactsUI.getContactUI().fireDataStructureChanged();
			return importbRet;        
		} else {
			return importbRet = 0;
		}                 
		}catch( Exception e){
			// Any exception, including one thrown partway through, returns 0; contacts already
			// added stay in the lists.
			return importbRet = 0;
		}
	}
	/**
	 * Generic API to inform the plugin with the respective action.
	 * 
	 * @param str_action - represents the AT command which is to be made.
	 */
	public void performContactActions( String str_action ) {
		performAction( str_action );
	}

}
