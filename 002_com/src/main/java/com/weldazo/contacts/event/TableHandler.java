package com.weldazo.contacts.event;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.contacts.ui.screen.AddContact;
import com.weldazo.contacts.ui.screen.NewContactsUI;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTabbedPane;

/**
 * This is class for Contact Table Handler which holds uitility, navigation and
 * events controls of contact UI.
 */
public class TableHandler extends MouseAdapter {
	/**
	 * Its Parent window.
	 */
	NewContactsUI m_parentUI;

	/**
	 * Tabbed pane holding the contact tabs.
	 */
	JTabbedPane tabbedPane;

	/**
	 * Constructor will initialize with all required gui components.
	 * 
	 * 
	 * @param parentUI
	 *            Parent Window.
	 */

	public TableHandler(NewContactsUI parentUI) {

		this.m_parentUI = parentUI;
	}

	/**
	 * Performs operation related to contact storage mechanism.
	 * 
	 * 
	 * @param e
	 *            Its Mouse Param.
	 */
	@Override
	public void mouseClicked(MouseEvent e) {
		// Every click on the tabs discards the current search results.
		GoListener.srchList = null;

		// Set to a single space, so a search started straight away passes " " as the search text.
		NewContactsUI.m_searchField.setText(" ");

		int index = m_parentUI.getTabbedPane().getSelectedIndex();

		String tabTitle = m_parentUI.getTabbedPane().getTitleAt(
				index).trim();

		// The tab title becomes the storage that AddContact uses.
		AddContact.m_storage = tabTitle;

		NewContactsUI.getContactUI().setModel(index);
		
		// Buttons are toggled only when UT is unsupported. Tab index 2 disables them and any other
		// tab enables them.
		if(!ConstantClass.supportUT)
		{
			if (index == 2)
			NewContactsUI.getContactUI().disableButtons();
			else
			NewContactsUI.getContactUI().enableButtons();
		}

	}
}
