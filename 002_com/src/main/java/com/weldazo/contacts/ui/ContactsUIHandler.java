/*
 * Shows the contacts screen in the launch pad's control panel and starts loading its data.
 * createCompUI replaces the panel's contents with the shared NewContactsUI, clears the search
 * state and refreshes the launch pad. It then calls retrieveDataFromUT and updateSelectedTabData
 * on a separate thread. showUI, read by isMiddlePanelRequired, is set by createCompUI and
 * setShowUI, and getContactsUIHandler hands out a single lazily created instance.
 */
package com.weldazo.contacts.ui;

import com.weldazo.commonlib.ComponentUIHandler;
import com.weldazo.contacts.event.GoListener;
import com.weldazo.contacts.ui.screen.NewContactsUI;
import com.weldazo.startup.event.ControlButtonsListener;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Color;

import javax.swing.JPanel;

public class ContactsUIHandler implements ComponentUIHandler {		
	private boolean showUI = true;
	
	private static ContactsUIHandler contactsUIHandler = null;
	
	private NewContactsUI m_contacttab;
	
	private ContactsUIHandler() {		
	}
	
	public void createCompUI(JPanel controlPanel,boolean bUTConnected) {
		
		// Clears the previous search list together with the search text below, so no earlier
		// search carries over.
		GoListener.srchList = null;
	
		showUI = true;
		System.out.println("ContactsTabUIHandler.createCompUI()");
		controlPanel.removeAll();		
		m_contacttab = NewContactsUI.getContactUI();
		NewContactsUI.m_searchField.setText("");
		
		controlPanel.add(m_contacttab);
		controlPanel.setBackground(Color.white);
		LaunchPadUI.setControlPanel(controlPanel);
		LaunchPadUI.updateUI();
		
		// Loading runs on a new thread, so createCompUI returns as soon as the screen is shown.
		new Thread(new Runnable() {
			
			public void run() {
				try
				{
				NewContactsUI.getContactUI().retrieveDataFromUT();
				NewContactsUI.getContactUI().updateSelectedTabData();
				}
				finally
				{
					// Placed in finally, so the reset happens even when loading throws.
					ControlButtonsListener.getControlButtonsListener().resetActionStarted();
				}
			}
		}).start();
		}
	
	public boolean isMiddlePanelRequired() {
		return showUI;
	}

	public void setShowUI(boolean showUI) {
		this.showUI = showUI;
		// Hiding the panel also clears the selected control button; the launch pad is refreshed
		// either way.
		if(!showUI)
		{
			ControlButtonsListener.resetSelectedButton();
		}
		LaunchPadUI.updateUI();
	}
	
	public static ContactsUIHandler getContactsUIHandler() {
		// Lazy creation with no locking; the private constructor makes this the only way to get an
		// instance.
		if(contactsUIHandler == null) {
			contactsUIHandler = new ContactsUIHandler();
		}
		return contactsUIHandler;
	}
	
	public String getActionCommand() {
		return "contacts";
	}
}
