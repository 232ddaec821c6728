/*
 * Fills the telephony window's tabbed pane with the supplementary-service tabs in a fixed order,
 * calling each tab's createGUI right after adding it. If the "telWindow" labels cannot be loaded,
 * it shows the error and adds no tabs. The interface-status tab learns its Viasat mode from the
 * startup brand name before its GUI is built.
 */
package com.weldazo.telephony.ui;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.service.StartupManager;

import java.io.FileNotFoundException;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.JTabbedPane;

//The implementation for TEL Supplementary services 

public class NeraTelSupplementaryServices implements TelSupplementaryServices
{
	private Map m_screenLabelsHashMap;

	//This method adds the tabs for different TEL services and creates their GUI
	public void addTelSupplementaryServices(JTabbedPane tabbedPane, TelephonyWindow telWindow)
	{
		try
		{
			//Create hashmap of Screen elements.
			m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("telWindow");
		}	
		catch(FileNotFoundException fnfe)		
		{
			MessageHandler.getMessageHandler().displayMessage(fnfe.getMessage(), "event");
			return;
		}catch(MissingResourceException mre)
		{
			MessageHandler.getMessageHandler().displayMessage(mre.getMessage(), "event");
			return;
		}
		
		// Only the numbers tab is newly created on each call; the other tabs come from their
		// shared accessors.
		TelNumbersTab telNumTab = new TelNumbersTab();
		
		tabbedPane.add((String) m_screenLabelsHashMap.get("telNum"), telNumTab);
		telNumTab.createGUI(telWindow);
		
		tabbedPane.add((String) m_screenLabelsHashMap.get("callForward"), CallForwardingTab.getCallForwardingTab());	
		CallForwardingTab.getCallForwardingTab().createGUI(telWindow);
		tabbedPane.add((String) m_screenLabelsHashMap.get("callBarring"), CallBarringTab.getInstance());
		CallBarringTab.getInstance().createGUI(telWindow);
		tabbedPane.add((String) m_screenLabelsHashMap.get("callerId"), CallerIDTab.getCallerIDTab());
		CallerIDTab.getCallerIDTab().createGUI(telWindow);
		tabbedPane.add((String) m_screenLabelsHashMap.get("callWaiting"), CallWaitingTab.getCallwaitingTab());	
		CallWaitingTab.getCallwaitingTab().createGUI(telWindow);
		
		NeraInterfaceStatusTab interfaceStatusTab = NeraInterfaceStatusTab.getInstance();
	
		
		tabbedPane.add((String) m_screenLabelsHashMap.get("interface"), NeraInterfaceStatusTab.getInstance());
		
		//Set value of isViasat to handle BT check box status according to brand name.
		String strBrandName = StartupManager.getStartupManager().getBrandName(); 
		
		// The brand is compared ignoring case. This must run before createGUI below, which reads
		// isViasat once while laying out the checkboxes.
		if(strBrandName.equalsIgnoreCase("Viasat")){
			interfaceStatusTab.isViasat = true;
		}
		NeraInterfaceStatusTab.getInstance().createGUI(telWindow);
		
	}
}
