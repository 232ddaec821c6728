/*
 * Filters a contact list by a case-insensitive name prefix and sets the contacts screen's
 * searching-mode flag to show whether anything matched. When nothing matches, it shows message
 * CTM_0025.
 */
package com.weldazo.contacts.service;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.contacts.bo.Contact;
import com.weldazo.contacts.ui.screen.NewContactsUI;
import com.weldazo.resourcemgt.ResourceManager;

import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;

public class SearchContactHelper {
	NewContactsUI m_parent;
	String iconPath3 = "";
	ImageIcon iconAlert = null;
	/**
	 * Reused by every call, so a returned result changes when the next search runs.
	 */
	List<Contact> searchList=new ArrayList<Contact>(1);
		String CTM_0025="CTM_0025";
	
	public SearchContactHelper(NewContactsUI m_parent) {
		this.m_parent = m_parent;
		iconPath3 = "com/weldazo/startup/resource/images/Alert.gif";
		iconAlert = new ImageIcon(ResourceManager.getResourceManager()
				.getResourceURL(iconPath3));
	}
	
	/**
	 * The search text is trimmed first, so " jo" matches "John" and "JOAN" but not "Majo". Empty
	 * text matches every contact.
	 */
	public List search(List mylist, String searchText) {
		boolean found = false;
		searchList.clear();
		
		String str=searchText.trim();
		
		for (int i = 0; i < mylist.size(); i++) {
			Contact contacts = (Contact) mylist.get(i);
			if (contacts.getName().toLowerCase().startsWith(str.toLowerCase())) {
				found = true;
				searchList.add(contacts);
			} 
		}
		// Also reached when mylist is empty, and in that case null is returned.
		if (!found) {
			NewContactsUI.isInSerachingMode = false;
			MessageHandler.displayMessage(CTM_0025);
			return null;
		}else {
			NewContactsUI.isInSerachingMode = true;
			return searchList;
		}
	}
}
