/*
 * Clears one of the three call history lists after the user confirms. actionPerformed reads the
 * selected index of the phone numbers view, asks for confirmation, and uses checkNotAvail to test
 * that the chosen table holds real entries. It then passes that table's list with a history tag to
 * deleteHistory, which forwards both to TelephonyServiceManager.clearHistory. The table is reset
 * and a confirmation shown only when the service manager's isM_cpbw() returns true. Dialog texts
 * come from the telTab screen labels loaded in the constructor.
 */
package com.weldazo.telephony.event;

import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.contacts.bo.Contact;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.model.LaunchPadModel;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.telephony.service.TelephonyServiceManager;
import com.weldazo.telephony.ui.DialledCallsTableModel;
import com.weldazo.telephony.ui.MissedCallsTableModel;
import com.weldazo.telephony.ui.PhoneNumbersUI;
import com.weldazo.telephony.ui.ReceivedCallsTableModel;
import com.weldazo.telephony.ui.TelephonyTab;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.ImageIcon;

public class ClearListListener implements ActionListener 
{
	TelephonyTab m_TelephonyTab;
	PhoneNumbersUI m_phonenumbersUi;
	List list;
	String errorIconPath = "";
	ImageIcon errorIcon = null;
	String alertIconPath = "";
	ImageIcon alertIcon = null;
	private Map m_screenLabelsHashMap;
	public ClearListListener(TelephonyTab m_TelephonyTab)
	{
		this.m_TelephonyTab = m_TelephonyTab;
		// The phone numbers view is fetched once here and never replaced, so every clear acts on
		// the view the tab held when this listener was built.
		m_phonenumbersUi = this.m_TelephonyTab.getPhoneNumbersUI();

		errorIconPath = "com/weldazo/startup/resource/images/Error.gif";
		// Icons are resolved through ResourceManager from classpath paths; alertIcon is the one
		// passed to the dialogs below.
		errorIcon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL(
				errorIconPath));

		alertIconPath = "com/weldazo/startup/resource/images/Alert.gif";
		alertIcon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL(
				alertIconPath));
		try {
			m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("telTab");
		} catch (FileNotFoundException e) {
			MessageHandler.displayMessage(e.getMessage()); 
		} catch (MissingResourceException e) {
		
			MessageHandler.displayMessage(e.getMessage()); 
		}
		
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e) 
	{
		ArrayList<Contact> mcList = new ArrayList<Contact>();
		
		// Without a connection nothing is asked or deleted; the user gets the CIF_0002 message
		// instead.
		if (!LaunchPadModel.getLaunchPadModel()
				.isConnectedToUT())
		{
			MessageHandler.displayMessage("CIF_0002");
			return;
		}
		
		 // The index is read before the confirmation dialog opens: 0 selects missed calls, 1
		 // dialled calls, 2 received calls, and any other value reaches the empty default branch.
		 int selectedRow = m_phonenumbersUi.getSelectedIndex();
		 // A one-element list holding a contact built from empty strings; after a clear the table
		 // is refreshed with this list in place of an empty one.
		 Contact mContact = new Contact("", "", "", "");
		 List blankContactList = new ArrayList();
		 blankContactList.add(mContact);
		 int selected=-1;
		 selected=JOptionDialog.showConfirmDialog(LaunchPadUI
					.getLaunchPadUI().getMainFrame(),(String)m_screenLabelsHashMap.get("clearListMsg"),(String)m_screenLabelsHashMap.get("clear"),JOptionDialog.YES_NO_OPTION,JOptionDialog.INFORMATION_MESSAGE);
		 

		 // Only Yes clears anything. Any other answer leaves the lists untouched.
		 if (selected==JOptionDialog.YES_OPTION)
		 {
			 switch(selectedRow)
			 {
			 case 0:
				 	MissedCallsTableModel missedTable=(MissedCallsTableModel) m_phonenumbersUi.getMissedCallsTable().getModel();

				 	System.out.println("ClearListListener.actionPerformed()"+missedTable.getMissedCallslist().size());
				 	// When the list holds no real entries, the listMCnotavail message is shown and
				 	// the method returns without contacting the service.
				 	if(!checkNotAvail(missedTable.getMissedCallslist())){
				 		
				 		JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),(String)m_screenLabelsHashMap.get("listMCnotavail"), (String)m_screenLabelsHashMap.get("info"),JOptionDialog.INFORMATION_MESSAGE, alertIcon);
				 		
				 		  return;
				 	}
				 		
				 	// The tag keeps its double quotes, so clearHistory receives "MC" with the
				 	// quote characters rather than plain MC.
				 	deleteHistory(missedTable.getMissedCallslist(),"\"MC\"");
				 	String missedTag = null;
				 	
				 	System.out.println("ClearListListener.actionPerformed()"+TelephonyServiceManager.getTelephonyServiceManager().isM_cpbw());
				 	// If isM_cpbw() returns false, the delete request has still been made, but the
				 	// table keeps its rows and no confirmation is shown.
				 	if(TelephonyServiceManager.getTelephonyServiceManager().isM_cpbw())
				 	{  
				 		m_phonenumbersUi.refreshTable(blankContactList,"missed");
				 		JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),(String)m_screenLabelsHashMap.get("clearlist"), (String)m_screenLabelsHashMap.get("info"),JOptionDialog.INFORMATION_MESSAGE, alertIcon);
				 			
				 	}
				 	
				 	break;
			 	case 1:
			 		// Same steps as case 0 for the dialled list, with the listDCnotavail message
			 		// and the DC tag.
			 		DialledCallsTableModel dialledTable=(DialledCallsTableModel)m_phonenumbersUi.getDialledCallsTable().getModel();
			 		 	if(!checkNotAvail(dialledTable.getdialledcallsList()))
			 		 	{
			 		 		JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),(String)m_screenLabelsHashMap.get("listDCnotavail"), (String)m_screenLabelsHashMap.get("info"),JOptionDialog.INFORMATION_MESSAGE, alertIcon);
					 		return;
			 		 	}
			 		
				 	deleteHistory(dialledTable.getdialledcallsList(),"\"DC\"");
				 	System.out.println("ClearListListener.actionPerformed()"+TelephonyServiceManager.getTelephonyServiceManager().isM_cpbw());
				 	if(TelephonyServiceManager.getTelephonyServiceManager().isM_cpbw())
				 	{
				 		m_phonenumbersUi.refreshTable(blankContactList,"dialled");
				 		JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),(String)m_screenLabelsHashMap.get("clearlist"), (String)m_screenLabelsHashMap.get("info"),JOptionDialog.INFORMATION_MESSAGE, alertIcon);
				 			
				 	}
				 	break;
			 	case 2:
			 		// Same steps again for the received list, with the listRCnotavail message and
			 		// the RC tag.
			 		ReceivedCallsTableModel receivedTable=(ReceivedCallsTableModel)m_phonenumbersUi.getReceivedCallsTable().getModel();
			 		if(!checkNotAvail(receivedTable.getreceivedCallsList())){
				 		JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),(String)m_screenLabelsHashMap.get("listRCnotavail"), (String)m_screenLabelsHashMap.get("info"),JOptionDialog.INFORMATION_MESSAGE, alertIcon);
				 		
				 		return;
			 		}
				 	deleteHistory(receivedTable.getreceivedCallsList(),"\"RC\"");
				 	System.out.println("ClearListListener.actionPerformed()"+TelephonyServiceManager.getTelephonyServiceManager().isM_cpbw());
				 	if(TelephonyServiceManager.getTelephonyServiceManager().isM_cpbw())
				 	{
				 		m_phonenumbersUi.refreshTable(blankContactList,"received");
				 		JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),(String)m_screenLabelsHashMap.get("clearlist"), (String)m_screenLabelsHashMap.get("info"),JOptionDialog.INFORMATION_MESSAGE, alertIcon);
				 			
				 	}
				 	break;
			 	default:
			 	}
		 }
	}
	/**
	 * Returns false when the list holds no real entries: it is empty, or its only element is null,
	 * has an empty phone1, or has a phone1 equal to the NotAvail label ignoring case. For example,
	 * a single contact whose phone1 is blank gives false. Any list of two or more entries gives
	 * true without its elements being checked.
	 */
	private boolean checkNotAvail(List list){
		boolean status=true;
		Contact mContact=null;
		String notAvail=(String)m_screenLabelsHashMap.get("NotAvail");
		 	if(list.size()==0){
			 			status=false;
				  		 }else if(list.size()==1){
					  		mContact=(Contact)list.get(0);
					  		
					  		if(mContact==null|| mContact.getPhone1().equalsIgnoreCase("") || mContact.getPhone1().equalsIgnoreCase(notAvail)){
					  			status=false;
					  		}
				  		}
		System.out.println("checkNotAvail>>>>>>><<<<<<<<"+status+""+list.size());
			return status;
	}
	/**
	 * Takes the table's list and the quoted tag naming which history to clear; all the work is
	 * done by TelephonyServiceManager.clearHistory.
	 */
	private void deleteHistory(List list,String tag)
	{		TelephonyServiceManager.getTelephonyServiceManager().clearHistory(list,tag);

  }

}
