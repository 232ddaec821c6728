/*
 * Removes the chosen contacts from the in-memory SIM, terminal and combined lists reached through
 * ContactManager, then refreshes the contacts screen. deleteContact turns the selected row
 * positions of the current tab into Contact objects, and deleteContactList removes each one, using
 * the contact's own location first and the tab title otherwise. The positions must index the list
 * that belongs to the open tab. Lists change and the screen refreshes only while connected to the
 * UT.
 */
package com.weldazo.contacts.service;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.contacts.bo.Contact;
import com.weldazo.contacts.ui.screen.NewContactsUI;
import com.weldazo.startup.model.LaunchPadModel;

import java.util.ArrayList;
import java.util.List;

/**This class removes the selected contacts from the contact
 * lists.
 *
 */
public class DeleteContact {
	

	/**Removes the selected contact from the list
	 * @param selected
	 *
	 */
	public void deleteContact(int[] selected) {	

		// The tab title decides which list the positions refer to; a title other than All, Sim or
		// Terminal gathers nothing, so nothing is removed.
		int tabindex = NewContactsUI.getContactUI().getTabbedPane().getSelectedIndex();
		String tabtitle = NewContactsUI.getContactUI().getTabbedPane().getTitleAt(tabindex);
		List lstSelectedContacts = new ArrayList();
		List lstContacts = new ArrayList();
		String CTM_0003 = "CTM_0003";

		// With an empty table nothing is gathered, so the removal step below is skipped.
		if(NewContactsUI.getContactUI().getRowCount()!=0){
			for (int i = 0; i < selected.length; i++) {

				if(tabtitle.equalsIgnoreCase("All")){
					
					lstContacts = ContactManager.getObj().getAllContactList();
					// A position beyond the list's size makes get throw IndexOutOfBoundsException.
					lstSelectedContacts.add(lstContacts.get(selected[i]));
				}	
				else if(tabtitle.equalsIgnoreCase("sim")) {
					
					lstContacts = ContactManager.getObj().getSimContactList();
					lstSelectedContacts.add(lstContacts.get(selected[i]));

					// On the Sim tab the contact leaves the All list at once unless the terminal
					// list also holds it. This happens only while connected.
					if(LaunchPadModel.getLaunchPadModel().isConnectedToUT() && ContactManager.getObj().getTerminalContactList().indexOf((Contact)lstContacts.get(selected[i])) == -1){
						ContactManager.getObj().removeAllContact((Contact)lstContacts.get(selected[i]));
					}
				}
				else if(tabtitle.equalsIgnoreCase("terminal")) {
					
					lstContacts = ContactManager.getObj().getTerminalContactList();
					lstSelectedContacts.add(lstContacts.get(selected[i]));

					// Mirrors the Sim case: the contact leaves the All list here only if the SIM
					// list does not also hold it.
					if(LaunchPadModel.getLaunchPadModel().isConnectedToUT() && ContactManager.getObj().getSimContactList().indexOf((Contact)lstContacts.get(selected[i])) == -1){
						ContactManager.getObj().removeAllContact((Contact)lstContacts.get(selected[i]));
					}
				}     
			}       
		}

		if(lstSelectedContacts.size() !=0){
			
			System.out.println("ContactManager.deleteContact()");
			if(LaunchPadModel.getLaunchPadModel().isConnectedToUT()) {
				
				System.out.println("ContactManager.deleteContact()");
				deleteContactList(lstSelectedContacts,tabtitle);
			}
		}
	}

	/**Deletes the contact from the contact list whether
	 * in All,Sim or UT tab
	 * @param lstSelectedContacts
	 * @param tabTitle
	 */
	private void deleteContactList(List lstSelectedContacts,String tabTitle) {
		
		System.out.println("ContactManager.deleteContactList()");

		for (int i = 0; i < lstSelectedContacts.size(); i++) {

			Contact data = (Contact) lstSelectedContacts.get(i);

			
			// The SIM check runs first, so a contact reporting both locations is treated as SIM
			// only; from the All tab it leaves the SIM and All lists.
			if (data.inSim())	{				
		
				ContactManager.getObj().removeSimContact(data);
				if( tabTitle.equalsIgnoreCase("All")){
					ContactManager.getObj().removeAllContact(data);
				}
			} else if (data.inUT()) {				
				
				ContactManager.getObj().removeTerminalContact(data);

				if( tabTitle.equalsIgnoreCase("All")){
					ContactManager.getObj().removeAllContact(data);
				}
			} else {
				// A contact in neither store is removed from the All list and from each list whose
				// memory type the device supports.
				if( tabTitle.equalsIgnoreCase("All")){
					
					ContactManager.getObj().removeAllContact(data);
					
					if(ConstantClass.supportSIM){
						ContactManager.getObj().removeSimContact(data);
					}

					if(ConstantClass.supportUT){
						ContactManager.getObj().removeTerminalContact(data);
					}
				}
				else if (tabTitle.equalsIgnoreCase("Sim")) {
					
					ContactManager.getObj().removeSimContact(data);				
				} else if( tabTitle.equalsIgnoreCase("Terminal")){
					
					ContactManager.getObj().removeTerminalContact(data);
				}
			}
		}

		// Runs after every removal so the table shows the updated lists.
		NewContactsUI.getContactUI().goClick();
	}
}
