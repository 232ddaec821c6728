/*
 * Resets the search and shows the full contact list of the selected tab. It clears the shared
 * GoListener result and the search field, then picks the SIM, UT or all-contacts list by comparing
 * the tab title with the screen's titles.
 */
package com.weldazo.contacts.event;

import com.weldazo.contacts.service.ContactManager;
import com.weldazo.contacts.ui.screen.NewContactsUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

/**
 * Show All Listener Class.
 */
public class ShowAllListener implements ActionListener {
	/**
	 * Parent window.
	 */
	NewContactsUI m_parentUI;

	/**
	 * constructor of class.
	 * 
	 * 
	 * @param parent
	 *            Parent Window.
	 */

	public ShowAllListener(NewContactsUI parent) {

		this.m_parentUI = parent;

	}

	/**
	 * Clears the search and shows all contacts of the selected tab.
	 * 
	 * 
	 * @param e
	 *            Its action Event param.
	 */
	public void actionPerformed(ActionEvent e) {

		// Clearing this leaves the next GoListener search no earlier result to fall back on.
		GoListener.srchList = null;

		NewContactsUI.m_searchField.setText("");

		List srchList = new ArrayList();

		int nSelectedIndex = m_parentUI.getTabbedPane().getSelectedIndex();

		String tabTitle = m_parentUI.getTabbedPane().getTitleAt(
				nSelectedIndex).trim();

		if (tabTitle.equalsIgnoreCase(NewContactsUI.strSim.trim())) {

			srchList = ContactManager.getObj().getSimContactList();

			NewContactsUI.getContactUI().setSearchContacts(srchList,
					nSelectedIndex);

		}

		if (tabTitle.equalsIgnoreCase(NewContactsUI.strUT.trim())) {

			srchList = ContactManager.getObj()
					.getTerminalContactList();

			NewContactsUI.getContactUI().setSearchContacts(srchList,
					nSelectedIndex);

		}

		// Unlike GoListener, the all-contacts list needs an exact title match; a tab matching none
		// of the three titles leaves the table unchanged.
		if (tabTitle.equalsIgnoreCase(NewContactsUI.strAll.trim())) {

			srchList = ContactManager.getObj().getAllContactList();

			NewContactsUI.getContactUI().setSearchContacts(srchList,
					nSelectedIndex);

		}
	}
}
