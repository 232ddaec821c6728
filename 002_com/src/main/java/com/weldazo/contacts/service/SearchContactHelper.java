/*
 * Finds contacts whose names start with a typed key, ignoring case and any spaces around the key.
 * When nothing matches, it shows a warning dialog over the contacts screen.
 */
package com.weldazo.contacts.service;

import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.contacts.bo.Contact;
import com.weldazo.contacts.ui.screen.NewContactsUI;
import com.weldazo.messaging.service.MessageController;
import com.weldazo.resourcemgt.ResourceManager;

import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;

public class SearchContactHelper {

	NewContactsUI m_parent;
	
	
	
	String iconPath3 = "";
	ImageIcon iconAlert = null;
	/**
	 * Reused for every search and cleared at the start of each one, so a list returned earlier
	 * changes on the next call.
	 */
	List<Contact> searchList = new ArrayList<Contact>(1);

	public SearchContactHelper(NewContactsUI contactUI) {
		m_parent = contactUI;
		
		iconPath3 = "com/weldazo/startup/resource/images/Alert.gif";
		iconAlert = new ImageIcon(ResourceManager.getResourceManager().getResourceURL(iconPath3));
	}

	public List search(List lstDataList, String strKey) {

		boolean found = false;
		searchList.clear();
		
		strKey = strKey.trim();
		
		for (int i = 0; i < lstDataList.size(); i++) {
			Contact ctc = (Contact) lstDataList.get(i);

			// An empty key matches every name.
			if (ctc.getName().toLowerCase().startsWith(strKey.toLowerCase())) {
				found = true;
				searchList.add(ctc);	
			}
			

		}
		
		// No match, including an empty input list, shows the dialog and returns null rather than
		// an empty list; the CTM_0024 and CTM_0025 texts fall back to fixed English text if the
		// lookup throws.
		if (found == false) {
			  /************* Display the search failed dialog ************************/
			
			String strListEmptyMessage = "";
			String strListEmptyTitle = "";
			
			try {
				strListEmptyTitle = MessageController.getMessage("CTM_0024");
				strListEmptyMessage = MessageController.getMessage("CTM_0025");
				
			} catch (Exception e) {
				strListEmptyTitle = "Search Warning";
				strListEmptyMessage = "Contact not found.";
			}	
			
			 JOptionDialog.showMessageDialog(this.m_parent, strListEmptyMessage, strListEmptyTitle, JOptionDialog.INFORMATION_CLOSE_MESSAGE, iconAlert);
			return null;
		}
		else
		return searchList;
	}
}
