/*
 * Opens the add-contact screen pre-filled with the selected contact for editing. The contact is
 * taken at the selected row index from the list matching the tab title. When GoListener holds
 * search results, that same index is read from the search list instead. Before start, the shared
 * flags are set for edit mode, the static name and number fields are filled, and the add button's
 * command becomes "Edit". A missing selection, and any exception thrown on the way, show CTM_0010.
 */
package com.weldazo.contacts.event;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.contacts.bo.Contact;
import com.weldazo.contacts.service.ContactManager;
import com.weldazo.contacts.ui.screen.AddContact;
import com.weldazo.contacts.ui.screen.NewContactsUI;
import com.weldazo.resourcemgt.ResourceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;

import javax.swing.ImageIcon;

/** This listener is called on click of the Contacts' Edit Button */
public class EditListener implements ActionListener 
{
	private final String CTM_0010 = "CTM_0010";
	NewContactsUI parentUI;
	String iconPath="";
	HashMap labels=null;
	ImageIcon icon=null;
	
	public EditListener(NewContactsUI pContactsUI)
	{
		parentUI = pContactsUI;
		iconPath = "com/weldazo/startup/resource/images/Alert.gif";
		icon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL(iconPath));
		labels = parentUI.getScreenLabels();
	}

	public void actionPerformed(ActionEvent ae) 
	{
		int selIndex = parentUI.getSelectedIndexofTable();
		// Stored before the -1 check, so editCount becomes -1 when nothing is selected.
		NewContactsUI.editCount= selIndex;
		int selectedTab = parentUI.getTabbedPane().getSelectedIndex();
		String tabTitle = parentUI.getTabbedPane().getTitleAt(selectedTab);
		String contactName = "";
		String contactNumber = "";
		Contact pContact = null;
		System.out.println("EditListener.actionPerformed()"+selIndex);
		try
		{
			if(selIndex !=-1)
			{	
				
				// AllTab and UtTab titles come from the screen labels, while SIM is matched
				// literally. If no title matches, pContact stays null, getName throws, and the
				// catch shows CTM_0010.
				if((tabTitle).equalsIgnoreCase((String)labels.get("AllTab")))
				{
					pContact = ContactManager.getObj().getAllContactList().get(selIndex);
					// While a search result list exists, the selected row indexes into it, because
					// that is what the table shows.
					if(GoListener.srchList!=null)
					{
							pContact = (Contact)GoListener.srchList.get(selIndex);
						
					}	
					
					
					
				}
				else if((tabTitle).equalsIgnoreCase("SIM"))
				{
					pContact = ContactManager.getObj().getSimContactList().get(selIndex);
					if(GoListener.srchList!=null)
					{
							pContact = (Contact)GoListener.srchList.get(selIndex);
						
					}	
					
				}
				else if((tabTitle).equalsIgnoreCase((String)labels.get("UtTab")))
				{
					pContact = ContactManager.getObj().getTerminalContactList().get(selIndex);
					if(GoListener.srchList!=null)
					{
							pContact = (Contact)GoListener.srchList.get(selIndex);
						
					}	
					
				}
				//from the selected Index,get the Contact from the Contacts.
				contactName  = pContact.getName();
				contactNumber = pContact.getNumber();
				//Process the CONTACT TO EDIT.
				parentUI.m_editButton.requestFocus();
				ConstantClass.m_editClicked = true;
				ConstantClass.m_newClicked = false;
				
				// AddContact is built from the number, then the static name and number fields are
				// overwritten with the selected contact's values.
				AddContact editContact = new AddContact(contactNumber);
				
				editContact.M_Storage.setEnabled(false);
				System.out.println("In the IF BLOCK");
				
				
				AddContact.m_name.setText(contactName);
				AddContact.m_number.setText(contactNumber);
				
				// The "Edit" command lets the add button tell an edit apart from a new entry.
				AddContact.m_addJButton.setActionCommand("Edit");
				

				editContact.start();
			}
			else	
				MessageHandler.displayMessage(CTM_0010);					
		} 
		catch(Exception exc)
		{
			// Any exception, such as an index past the list end or a failed cast, is printed and
			// reported with the same message as a missing selection.
			System.out.println("EditListener.actionPerformed()"+exc);
			MessageHandler.displayMessage(CTM_0010);
		}
	}
	
}
