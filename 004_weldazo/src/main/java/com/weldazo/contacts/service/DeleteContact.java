/*
 * Collects the contacts at the given row positions of the selected contacts tab and removes them
 * from ContactManager's lists. deleteContact matches the tab title to the "AllTab" and "UtTab"
 * labels loaded at construction, or to the literal "SIM", and reads each row from that tab's list.
 * It refreshes the text tab once per row. deleteContactList then removes the contacts according to
 * their SIM or terminal flags and the tab, and redraws the screen.
 */
package com.weldazo.contacts.service;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.contacts.bo.Contact;
import com.weldazo.contacts.ui.screen.NewContactsUI;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.model.LaunchPadModel;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Removes the selected rows of the current contacts tab from the lists held by ContactManager
 * while connected to the UT; while not connected no list changes.
 */
public class DeleteContact {
	/**
	 * Labels loaded from the "ContactsUI" screen resource; it stays null if that file is not
	 * found.
	 */
	private Map m_screenLabelsHashMap;

	public DeleteContact() {
		try {
			m_screenLabelsHashMap = ScreenResourceManager
					.getScreenElements("ContactsUI");
		} catch (FileNotFoundException e) {

			System.out.println("Exception" + e);
		}
	}

	/**
	 * Each entry of selectedIndexs is used directly as a position in the selected tab's list in
	 * ContactManager, so it must be within that list's size.
	 */
	public void deleteContact(int[] selectedIndexs) {

		int selectedIndex = NewContactsUI.getContactUI().getTabbedPane()
				.getSelectedIndex();
		String selectedTabTitle = NewContactsUI.getContactUI().getTabbedPane()
				.getTitleAt(selectedIndex);
		List deletList = new ArrayList();
		List list = new ArrayList();
		// With no rows shown nothing is collected, so deletList stays empty and no list is
		// changed.
		if(NewContactsUI.getContactUI().getRowCount()!=0){
		for (int i = 0; i < selectedIndexs.length; i++) {
			if (selectedTabTitle.equalsIgnoreCase((String) m_screenLabelsHashMap.get("AllTab"))) {
				
				list=ContactManager.getObj().getAllContactList();
				deletList.add(list.get(selectedIndexs[i]));
			
			} else if (selectedTabTitle.equalsIgnoreCase("SIM")) {
				
				list=ContactManager.getObj().getSimContactList();
				deletList.add(list.get(selectedIndexs[i]));
				
				// A SIM contact leaves the All list here only while connected, as the SIM list
				// below, and when the same contact is not also in the terminal list.
				if(LaunchPadModel.getLaunchPadModel().isConnectedToUT() && ContactManager.getObj().getTerminalContactList().indexOf(
						(Contact) list.get(selectedIndexs[i]))==-1){
					ContactManager.getObj().removeAllContact((Contact) list.get(selectedIndexs[i]));
				}
				
			} else if (selectedTabTitle.equalsIgnoreCase((String) m_screenLabelsHashMap.get("UtTab"))) {
				
				list=ContactManager.getObj().getTerminalContactList();
				deletList.add(list.get(selectedIndexs[i]));
				
				// Mirrors the SIM branch: a terminal contact leaves the All list here only when it
				// is not also in the SIM list.
				if (LaunchPadModel.getLaunchPadModel().isConnectedToUT() && ContactManager.getObj().getSimContactList().indexOf((Contact) list.get(selectedIndexs[i])) == -1) {
					Contact contactToDelete = (Contact) list.get(selectedIndexs[i]);
					ContactManager.getObj().removeAllContact(contactToDelete);
				}
				
			}
			

			// For every selected row, connected or not, the text tab is refreshed with a contact
			// whose name and number are both the deleted contact's number.
			Contact contactToDelete = (Contact) list.get(selectedIndexs[i]);
			Contact tempC = new Contact(contactToDelete.getNumber(),
					contactToDelete.getNumber());
			ContactManager.getObj().refreshTextTab(tempC);
		}}

		// The collected contacts are applied in one pass, and only while connected.
		if (deletList.size() != 0) {
			System.out.println("ContactManager.deleteContact()");
			if (LaunchPadModel.getLaunchPadModel().isConnectedToUT()) {
				System.out.println("ContactManager.deleteContact()");
				deleteContactList(deletList,selectedTabTitle);
			}
		}

	}
		
	/**
	 * A contact flagged inSim leaves the SIM list, and one flagged inUT leaves the terminal list.
	 * Either also leaves the All list, but only when the All tab is selected. A contact with
	 * neither flag leaves the list of the selected tab. On the All tab it also leaves the SIM and
	 * terminal lists when ConstantClass supports them.
	 */
	private void deleteContactList(List deletList, String selectedTabText) {
		System.out.println("ContactManager.deleteContactList()");
		for (int i = 0; i < deletList.size(); i++) {
			Contact contact = (Contact) deletList.get(i);
			if (contact.inSim()) {
				ContactManager.getObj().removeSimContact(contact);
				if (selectedTabText.equalsIgnoreCase((String) m_screenLabelsHashMap.get("AllTab"))) {
					ContactManager.getObj().removeAllContact(contact);
				}
			} else if (contact.inUT()) {
				ContactManager.getObj().removeTerminalContact(contact);
				if (selectedTabText.equalsIgnoreCase((String) m_screenLabelsHashMap.get("AllTab"))) {
					ContactManager.getObj().removeAllContact(contact);
				}
			} else {
				if (selectedTabText.equalsIgnoreCase((String) m_screenLabelsHashMap.get("AllTab"))) {
					ContactManager.getObj().removeAllContact(contact);
					if (ConstantClass.supportSIM) {
					ContactManager.getObj().removeSimContact(contact);
					}
					if (ConstantClass.supportUT) {
					ContactManager.getObj().removeTerminalContact(contact);
					}
				} else if (selectedTabText.equalsIgnoreCase("SIM")) {
					ContactManager.getObj().removeSimContact(contact);
				} else if (selectedTabText.equalsIgnoreCase((String) m_screenLabelsHashMap.get("UtTab"))) {
					ContactManager.getObj().removeTerminalContact(contact);
				}
			}

		}
		// The screen is refreshed once, after every contact has been removed.
		NewContactsUI.getContactUI().goClick();
	}
	

}
