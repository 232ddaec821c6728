/*
 * Responds to a tab change on the contacts screen. It clears the previous search result and the
 * search field, records the new tab's title as the storage for AddContact, and picks the SIM,
 * terminal or All contact list by that title. If the list's first entry is the not-available
 * placeholder, that store's flag is set to false. It then rebuilds the table model for the tab and
 * disables buttons on tab index 2 when terminal storage is unsupported.
 */
package com.weldazo.contacts.event;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.contacts.bo.Contact;
import com.weldazo.contacts.service.AllList;
import com.weldazo.contacts.service.ContactManager;
import com.weldazo.contacts.service.ScreenLabelHandler;
import com.weldazo.contacts.service.SimList;
import com.weldazo.contacts.service.UTList;
import com.weldazo.contacts.ui.screen.AddContact;
import com.weldazo.contacts.ui.screen.NewContactsUI;

import java.util.HashMap;
import java.util.List;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class TableHandler implements ChangeListener
{
	  NewContactsUI m_parentUI  =   null;
	  JTabbedPane   tabbedPane;
	  public TableHandler(NewContactsUI parent)
	  {
	     m_parentUI =  parent;
	  }
	 public void stateChanged(ChangeEvent ce)
	  {
		 HashMap labels=null;
		 // Labels are read on every change and supply the terminal tab title (UtTab).
		 labels=ScreenLabelHandler.getScreenLabels("ContactsUI");
		 // clear any go click list created if previously go command was given
		 
		 GoListener.srchList = null;	
		 NewContactsUI.m_searchField.setText("");
		 int nSelectedIndex=m_parentUI.getTabbedPane().getSelectedIndex();
         String tabTitle = m_parentUI.getTabbedPane().getTitleAt(nSelectedIndex).trim();
         // New contacts are stored according to the tab that is currently visible.
         AddContact.m_storage = tabTitle;
         int flag=0;
         List<Contact>  contactList   =   null;
         // The All title is compared untrimmed, SIM by the literal "SIM", and the terminal tab by
         // its label, all ignoring case.
         if(tabTitle.equalsIgnoreCase(NewContactsUI.strAll))
         {
        	 contactList = AllList.getInstance().getList();
         }
		 else if(tabTitle.equalsIgnoreCase("SIM"))
		 {
			 contactList = SimList.getInstance().getList();
		 }
		 else if(tabTitle.equalsIgnoreCase((String)labels.get("UtTab")))
		 {
			 contactList = UTList.getInstance().getList();
		 }
		 Contact contact = null;
		 String[] conNum = new String[2];
		 // The code expects the title to match one of the three stores and the list to hold at
		 // least one entry. Only the first entry is checked for the placeholder name.
		 contact = contactList.get(0);
		 if((contact.getName()).equalsIgnoreCase(ContactManager.strNotAvailable))
		 {
			 flag=1;
		 }
			 
		 // Only the store of the visible tab has its flag cleared; the other flags keep their
		 // values.
		 if(flag!=0  && tabTitle.equalsIgnoreCase(NewContactsUI.strAll))
		 {
			 AllList.isALLNotAvailable=false;
		 }
		 else if(flag!=0  && tabTitle.equalsIgnoreCase("SIM"))
		 {
			 SimList.isSIMNotAvailable=false;
	     }
		 else if(flag!=0 && tabTitle.equalsIgnoreCase((String)labels.get("UtTab")))
		 {
			 UTList.isUTNotAvailable=false;
		 }
         NewContactsUI.getContactUI().setModel(nSelectedIndex);
         // Runs after setModel, so it applies to the freshly built model of tab index 2.
         if((!ConstantClass.supportUT) && (nSelectedIndex == 2))
         NewContactsUI.getContactUI().disableButtons();
	  }
	  
	
}
