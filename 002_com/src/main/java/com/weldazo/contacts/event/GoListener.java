/*
 * Searches the contacts of the selected tab for the text in the shared search field and hands the
 * result to the contacts screen. The static srchList holds the latest result across clicks and is
 * cleared by other listeners when the search is reset. Before each search it is copied into a
 * local list, so a search that returns null shows the previous result again.
 */
package com.weldazo.contacts.event;

import com.weldazo.contacts.bo.Contact;
import com.weldazo.contacts.service.ContactManager;
import com.weldazo.contacts.service.SearchContactHelper;
import com.weldazo.contacts.ui.screen.NewContactsUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

/**
 * class to perform search Operation.
 */
public class GoListener implements ActionListener {
	/**
	 * Parent window.
	 */
	NewContactsUI parentUI;

	/**
	 * Contact list.
	 */
	public static List srchList = null;

	/**
	 * Created only by the one-argument constructor; with the no-argument constructor both this and
	 * parentUI stay null, so actionPerformed needs the one-argument constructor.
	 */
	SearchContactHelper sch;

	/**
	 * Creates the listener and its search helper.
	 * 
	 * 
	 * @param parent
	 *            Parent window.
	 */
	public GoListener(NewContactsUI parent) {

		this.parentUI = parent;

		sch = new SearchContactHelper(parentUI);
	}

	/**
	 * Constructor of class.
	 */
	public GoListener() {

	}

	/**
	 * action performed method.
	 * 
	 * 
	 * @param e
	 *            event param.
	 */
	public void actionPerformed(ActionEvent e) {

		List tempList = new ArrayList(1);

		System.err.println("GoListener2.actionPerformed()");
		String strTypedString = "";

		strTypedString = NewContactsUI.m_searchField.getText();

		int nSelectedIndex = parentUI.getTabbedPane().getSelectedIndex();

		String tabTitle = parentUI.getTabbedPane().getTitleAt(nSelectedIndex)
				.trim();

		// Snapshot of the previous result, taken before srchList is overwritten below.
		if (srchList != null && !srchList.isEmpty()) {
			for (int i = 0; i < srchList.size(); i++) {
				System.out.println("GoListener.actionPerformed()"
						+ ((Contact) srchList.get(i)).getName());
				tempList.add(srchList.get(i));
			}
		}

		// Titles are trimmed on both sides and compared ignoring case; any tab matching neither
		// the SIM nor the UT title searches all contacts.
		if (tabTitle.equalsIgnoreCase(NewContactsUI.strSim.trim())) {

			srchList = sch
					.search(
							ContactManager.getObj().getSimContactList(),
							strTypedString);
		} else if (tabTitle.equalsIgnoreCase(NewContactsUI.strUT.trim())) {

			srchList = sch.search(ContactManager.getObj()
					.getTerminalContactList(), strTypedString);

		} else {

			srchList = sch.search(ContactManager.getObj()
					.getAllContactList(), strTypedString);

		}

		// If the new search yields null, the earlier result is shown instead, for example the
		// three contacts found last time; if both are empty, nothing is updated.
		if (srchList != null) {

			NewContactsUI.getContactUI().setSearchContacts(srchList,
					nSelectedIndex);
		} else if (!tempList.isEmpty()) {

			NewContactsUI.getContactUI()
					.setSearchContacts(tempList, nSelectedIndex);
		}

	}
}
