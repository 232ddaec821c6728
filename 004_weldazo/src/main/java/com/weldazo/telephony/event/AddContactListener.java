package com.weldazo.telephony.event;

import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.contacts.bo.Contact;
import com.weldazo.contacts.event.AddListener;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.telephony.ui.DialledCallsTableModel;
import com.weldazo.telephony.ui.MissedCallsTableModel;
import com.weldazo.telephony.ui.PhoneNumbersUI;
import com.weldazo.telephony.ui.ReceivedCallsTableModel;
import com.weldazo.telephony.ui.TelephonyTab;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.ImageIcon;

/** This class handles event related to add contact details.<br><br>
 * <b>File:</b> AddContactListener.java <p>
 */

public class AddContactListener implements ActionListener {
	
private Map m_screenLabelsHashMap;

	TelephonyTab m_telephonyTab;
	PhoneNumbersUI phoneNumbersUi ;
/** constructor to take the reference of the instance of the telephonyTab class.
 * @param		telephonyTab
 */
	public   AddContactListener(TelephonyTab telephonyTab)
	{
		m_telephonyTab=telephonyTab;
		
		// Cached once here. getNumber uses this copy, while actionPerformed reads the table fresh
		// from the tab.
		phoneNumbersUi = m_telephonyTab.getPhoneNumbersUI();
		
	}
/** If phone number is selected then admin can add the details of the contacts. 
 * @see com.weldazo.contacts.event.AddListener
 */
	
	//implements the abstract method of the ActionListener interface
	//Invoked when an action occurs.
	public void actionPerformed(ActionEvent evt) {
		
		// Labels are reloaded on every action. On failure, the map keeps its previous value, which
		// is null on the first click.
		try
		{
			//Fetching labels from resource manager
			m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("telTab");
		}
		catch (FileNotFoundException e1) 
	 	{
			MessageHandler.getMessageHandler().displayMessage(e1.getMessage());
		} 
		catch (MissingResourceException e1) 
		{
			MessageHandler.getMessageHandler().displayMessage(e1.getMessage());
		}
		//getting the index of the row selected. reteurn the negative value if no row is selected.
		int index = m_telephonyTab.getPhoneNumbersUI().getTable().getSelectedRow(); 
		System.out.println("TelephonyTab.TelephonyTab():::in the ActionListener");
		String telepNumber = getNumber(index);
		// A null number covers no selected row, an unknown tab index, and a contact without a
		// first phone.
		if (telepNumber == null) {
			ImageIcon icon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Info.gif"));
			if (m_screenLabelsHashMap != null)
			JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), (String)m_screenLabelsHashMap.get("selectNum"), (String)m_screenLabelsHashMap.get("information"), JOptionDialog.INFORMATION_MESSAGE,icon);
		} else {
			// The same event is handed on to the contacts add handler, with the selected number.
			new AddListener(telepNumber).actionPerformed(evt);		
		}
	}
/** method to get the number on the basis of the index parameter passed
 * @param		index	index of the row selected on the phone number display panel	
 * @returns  telephone number 
 */
	    private String getNumber(int index) {
	    	
	    	Contact telephonycontact = null;
	    	
	    	// The table row index is used directly as a list index, so row order must match the
	    	// model list order.
	    	if (index != -1) {
	    	// tab index: 0 missed, 1 dialled, 2 received calls
	    	switch(phoneNumbersUi.getSelectedIndex())
				{
	    			case 0:
	    				MissedCallsTableModel missedCallsModel = (MissedCallsTableModel)phoneNumbersUi.getMissedCallsTable().getModel();
	    				telephonycontact = (Contact)missedCallsModel.getMissedCallslist().get(index);
	    				break;
	    			case 1:
	    				DialledCallsTableModel dialledCallsModel = (DialledCallsTableModel)phoneNumbersUi.getDialledCallsTable().getModel();
	    				telephonycontact = (Contact)dialledCallsModel.getdialledcallsList().get(index);
	    				break;
	    			
	    			// No default case: any other tab index leaves the contact null.
	    			case 2:
	    				ReceivedCallsTableModel receivedCallsModel = (ReceivedCallsTableModel)phoneNumbersUi.getReceivedCallsTable().getModel();
	    				telephonycontact = (Contact)receivedCallsModel.getreceivedCallsList().get(index);
	    		}
	    	}
	    	
	    	if (telephonycontact != null)
	    	{
	    		return telephonycontact.getPhone1();	
	    	}
	    	else
	    	return null;
	    	
	    	
	    }
}
