/*
 * Restores the full contact list of the selected tab. It drops the last search result kept in
 * GoListener, clears the search field and disables the go button. It then compares the trimmed tab
 * title, ignoring case, with the trimmed SIM, terminal and All titles and passes the matching
 * ContactManager list to setSearchContacts. Search mode is cleared at the end.
 */
package com.weldazo.contacts.event;

import com.weldazo.contacts.service.ContactManager;
import com.weldazo.contacts.ui.screen.NewContactsUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

public class ShowAllListener implements ActionListener
{
	    NewContactsUI      m_parentUI   =	null;
	    public ShowAllListener(NewContactsUI parent)
	    {
		   m_parentUI  =	parent;
	    }
	 	public void actionPerformed(ActionEvent ae)
	 	{
	 		 // clear any go click list created if previously go command was given
	 		GoListener.srchList = null;	
	     	NewContactsUI.m_searchField.setText("");
	     	NewContactsUI.m_goButton.setEnabled(false);
	        List srchList=new ArrayList();
	        int nSelectedIndex=m_parentUI.getTabbedPane().getSelectedIndex();
	        String tabTitle = m_parentUI.getTabbedPane().getTitleAt(nSelectedIndex).trim();
	               // These are three separate checks, not an else-if chain. A title that matches
	               // none of them leaves the table as it was.
	               if(tabTitle.equalsIgnoreCase(NewContactsUI.strSim.trim()))
                   {
            		  List conList = ContactManager.getObj().getSimContactList();
            		  NewContactsUI.getContactUI().setSearchContacts(conList, nSelectedIndex);
		           }
                   if(tabTitle.equalsIgnoreCase(NewContactsUI.strUT.trim()))
            	   {
                	  List conList = ContactManager.getObj().getTerminalContactList();
                	  NewContactsUI.getContactUI().setSearchContacts(conList, nSelectedIndex);
	               }
                   if(tabTitle.equalsIgnoreCase(NewContactsUI.strAll.trim()))
               	   {
                	   List conList = ContactManager.getObj().getAllContactList();
                	   NewContactsUI.getContactUI().setSearchContacts(conList, nSelectedIndex);
                   }
               NewContactsUI.isInSerachingMode = false;
	 }
}
