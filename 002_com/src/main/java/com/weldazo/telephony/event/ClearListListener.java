/*
 * Clears the missed, dialled or received call history on the unit, choosing the list by the
 * selected index of the PhoneNumbersUI. actionPerformed stops when LaunchPadModel reports no
 * connection. It then checks that the chosen table model holds a real entry and passes that list
 * with a quoted type tag to TelephonyServiceManager.clearHistory. When the manager's isM_cpbw flag
 * is true afterwards, the table is redrawn with one blank contact and a confirmation dialog is
 * shown. All dialog texts come from the "telTab" label map loaded in the constructor.
 */
package com.weldazo.telephony.event;

import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.contacts.bo.Contact;
import com.weldazo.log.service.LogController;
import com.weldazo.messaging.service.MessageController;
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
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.ImageIcon;

public class ClearListListener implements ActionListener {

	TelephonyTab m_TelephonyTab;
	/**
	 * Phone-number panel taken from the tab; its selected index and its three table models supply
	 * the list to clear.
	 */
	PhoneNumbersUI m_phonenumbersUi;
	List list;	 
	 String errorIconPath="";
	 ImageIcon errorIcon=null;
	 String alertIconPath="";
	 ImageIcon alertIcon=null;
	 private Map m_screenLabelsHashMap;
	 
	public ClearListListener(TelephonyTab tab) {
		this.m_TelephonyTab = tab;		
		m_phonenumbersUi = tab.getPhoneNumbersUI();
		// Both icons are resolved through ResourceManager; every dialog in actionPerformed is
		// shown with alertIcon.
		errorIconPath = "com/weldazo/startup/resource/images/Error.gif";
		errorIcon = new ImageIcon(ResourceManager.getResourceManager()
				.getResourceURL(errorIconPath));
		
		alertIconPath = "com/weldazo/startup/resource/images/Alert.gif";
		alertIcon = new ImageIcon(ResourceManager.getResourceManager()
				.getResourceURL(alertIconPath));
		try {
			// Lookup failures are reported to the user, not thrown, so construction still
			// completes.
			m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("telTab");
		} catch (FileNotFoundException e) {
			MessageHandler.getMessageHandler().displayMessage(e.getMessage());
		} catch (MissingResourceException e) {
			MessageHandler.getMessageHandler().displayMessage(e.getMessage());
		}

	}

	public void actionPerformed(ActionEvent arg0) {
		List list = new ArrayList();
		// Nothing is sent while the unit is disconnected; message code CIF_0002 is displayed
		// instead.
		if(!LaunchPadModel.getLaunchPadModel().isConnectedToUT()){
			MessageHandler.getMessageHandler().displayMessage("CIF_0002");
			return;
		}
		int i = m_phonenumbersUi.getSelectedIndex();		
		String CTM_0009 = "CTM_0039";
		// One contact made of four empty strings; refreshTable shows it in place of the cleared
		// entries.
		Contact contact = new Contact("","","","");
		List blankContactList = new ArrayList();
		blankContactList.add(contact);
		
		
	
		// Index 0 is missed calls, 1 dialled and 2 received; any other index matches no case and
		// the method does nothing.
		switch(i){
		case 0:
			MissedCallsTableModel mt =(MissedCallsTableModel) 
										  m_phonenumbersUi.getMissedCallsTable().getModel();
			System.out.println("ClearListListener.actionPerformed()" + mt.getMissedCallslist().size());
			// A true result means the list has something to clear; false shows the
			// "listMCnotavail" text and returns before anything is sent.
			boolean na = checkNotAvail(mt.getMissedCallslist());
			
			if(!na){
				JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),(String) m_screenLabelsHashMap.get("listMCnotavail"),
						(String) m_screenLabelsHashMap.get("info"),
						JOptionDialog.INFORMATION_MESSAGE, alertIcon);
				return;
			}
			list = mt.getMissedCallslist();
			// The tag keeps its double quotes, so clearHistory receives "MC" as four characters,
			// quotes included.
			deleteHistory(list,"\"MC\"");
			list = null;
			System.out.println("ClearListListener.actionPerformed()" + TelephonyServiceManager.getTelephonyServiceManager().isM_cpbw()  );
			// isM_cpbw is read after clearHistory returns; when it is false the table and dialogs
			// are left as they were.
			if(TelephonyServiceManager.getTelephonyServiceManager().isM_cpbw()){
				m_phonenumbersUi.refreshTable(blankContactList,"missed");	
				JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),(String) m_screenLabelsHashMap.get("clearlist")
						,(String) m_screenLabelsHashMap.get("info"),
						JOptionDialog.ERROR_MESSAGE, alertIcon);
			}
			break;
		case 1:
			DialledCallsTableModel dt =(DialledCallsTableModel) 
			                                m_phonenumbersUi.getDialledCallsTable().getModel();
			// Same check and steps as the missed case, with the dialled list, the "listDCnotavail"
			// text and the "DC" tag.
			na = checkNotAvail(dt.getdialledcallsList());
			if(!na){
				JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),(String) m_screenLabelsHashMap.get("listDCnotavail"),
						(String) m_screenLabelsHashMap.get("info"),
						JOptionDialog.INFORMATION_MESSAGE, alertIcon);
				return;
			}
			
			list = dt.getdialledcallsList();
			deleteHistory(list,"\"DC\"");
			System.out.println("ClearListListener.actionPerformed()" + TelephonyServiceManager.getTelephonyServiceManager().isM_cpbw()  );
			if(TelephonyServiceManager.getTelephonyServiceManager().isM_cpbw()){
				m_phonenumbersUi.refreshTable(blankContactList,"dialled");
				JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),(String) m_screenLabelsHashMap.get("clearlist")
						,(String) m_screenLabelsHashMap.get("info"),
						JOptionDialog.ERROR_MESSAGE, alertIcon);
			}
			break;
		case 2:
			ReceivedCallsTableModel rt =(ReceivedCallsTableModel) 
                                             m_phonenumbersUi.getReceivedCallsTable().getModel();
			// Same check and steps again for received calls, with "listRCnotavail" and the "RC"
			// tag.
			na = checkNotAvail(rt.getreceivedCallsList());
			if(!na){
				JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),(String) m_screenLabelsHashMap.get("listRCnotavail"),
						(String) m_screenLabelsHashMap.get("info"),
						JOptionDialog.INFORMATION_MESSAGE, alertIcon);
				return;
			}
			list = rt.getreceivedCallsList();
			deleteHistory(list,"\"RC\"");
			System.out.println("ClearListListener.actionPerformed()" + TelephonyServiceManager.getTelephonyServiceManager().isM_cpbw()  );
			if(TelephonyServiceManager.getTelephonyServiceManager().isM_cpbw()){
				m_phonenumbersUi.refreshTable(blankContactList,"received");
				JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),(String) m_screenLabelsHashMap.get("clearlist")
						,(String) m_screenLabelsHashMap.get("info"),
						JOptionDialog.ERROR_MESSAGE, alertIcon);
			}
			break;	
			
		}
		
	}

	/**
	 * Returns true when the list has a clearable entry. An empty list gives false. A single entry
	 * gives false when it is null, or when its phone1 is "" or equals the "NotAvail" label
	 * ignoring case. One entry with a real number gives true, and so do two or more entries of any
	 * kind.
	 */
	private boolean checkNotAvail(List list2) {
		String notAvail = (String) m_screenLabelsHashMap.get("NotAvail");
		boolean b = false;
		if(list2.size()==0){
			b = false;
			
		}else if(list2.size()==1){
			Contact contact = (Contact)list2.get(0);
			
			if(contact!=null){
				if(contact.getPhone1().equalsIgnoreCase("") || contact.getPhone1().equalsIgnoreCase(notAvail)){
					b = false;
				} else {
					b = true;
				}
						
			}			
		}else{
			b = true;
		}
		System.out.println("checkNotAvail>>>>>>><<<<<<<<" + b + list2.size());
		return b;
	}

	private void deleteHistory(List list2,String string) {
		// The list and the quoted tag go straight to the manager, which does the clearing.
		TelephonyServiceManager.getTelephonyServiceManager().clearHistory(list2,string);
	}
	
	/**
	 * Looks up a message text by code. On any lookup exception it writes the exception message to
	 * the "event" log as "error" and returns a fixed fallback text.
	 */
	private String getMessage(String strMsgCode)
	{
		String strMsg = "";
	
		try {strMsg = MessageController.getMessage(strMsgCode);}
		catch (Exception ec) {
			try {
	 			LogController logController = LogController.getLogController();
				logController.addLogMsg("event", "error", ec.getMessage());
			} catch (IOException ioe) {
					
				// If the logger itself can't be opened, its IOException message is displayed
				// instead of logged.
				MessageHandler.getMessageHandler().displayMessage(ioe.getMessage());
			}
		
			// The same fallback text is returned whichever code was asked for.
			strMsg = "Please select the contacts you wish to export";
		}
	
		return strMsg;
	}
}
