/*
 * Reloads contacts on request. It calls the static retrieveDataFromUT on NewContactsUI, then has
 * the parent screen refresh its contacts, and finally clears the shared search-mode flag.
 */
package com.weldazo.contacts.event;

import com.weldazo.contacts.bo.Contact;
import com.weldazo.contacts.ui.screen.NewContactsUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

public class RefreshListener implements ActionListener 
{
    NewContactsUI      m_parentUI   		  	=	null;
	int                nSelectedIndex      		=	0;
	String             tabTitle          		=	null;
	List<Contact>	   srchList		   			=    null;
    
	public RefreshListener(NewContactsUI parentUI)
	 {
		m_parentUI=parentUI;
	 }
	
	 public void actionPerformed(ActionEvent ae)
	 {
		 nSelectedIndex=m_parentUI.getTabbedPane().getSelectedIndex();
		 tabTitle = m_parentUI.getTabbedPane().getTitleAt(nSelectedIndex).trim();
		 // The reload runs first so that refreshContacts works on the data just read.
		 NewContactsUI.retrieveDataFromUT();
	     m_parentUI.refreshContacts();		     	    		 
		 NewContactsUI.isInSerachingMode = false;
	 }
}
