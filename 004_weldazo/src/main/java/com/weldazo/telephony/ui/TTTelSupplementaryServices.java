/*
 * Adds the telephony settings tabs to a given tabbed pane for the window passed in. Once labels
 * load from "telWindow", five tabs are always added in a fixed order. Each tab is constructed,
 * added under its looked-up title and then given createGUI with the same window. An incoming calls
 * tab and an outgoing calls tab follow, depending on the session's UT name and the startup
 * manager's brand name.
 */
package com.weldazo.telephony.ui;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.service.StartupManager;

import java.io.FileNotFoundException;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.JTabbedPane;

public class TTTelSupplementaryServices {

	private Map m_screenLabelsHashMap;

	/**
	 * Holds the first two tabs; the remaining tabs live only as locals.
	 */
	private TelNumbersTab m_objTelNumbersTab = null;
	private CallForwardingTab objCallForwardingTab = null;
	
	public void addTelSupplementaryServices(JTabbedPane m_telTabbedPane,
			TelephonyWindow telephonyWindow) {
		// Labels come from the "telWindow" resource. On failure the message is shown and no tabs
		// are added, as every tab title below is read from it.
		try {
			//Loads all the screen labels.
            m_screenLabelsHashMap =
                ScreenResourceManager.getScreenElements(
                "telWindow");	           
        } catch (FileNotFoundException e) {
        	 MessageHandler mhandler = MessageHandler.getMessageHandler();
             mhandler.displayMessage(e.getMessage());           
             return;
        } catch (MissingResourceException e) {
        MessageHandler mhandler = MessageHandler.getMessageHandler();
        mhandler.displayMessage(e.getMessage());          
        return;
        } 

		// Each tab is added to the pane before createGUI builds its contents. The tab title is the
		// label stored under the given key, such as "telNum".
		m_objTelNumbersTab = new TelNumbersTab();
		m_telTabbedPane.add(((String)m_screenLabelsHashMap.get("telNum")),m_objTelNumbersTab);
		m_objTelNumbersTab.createGUI(telephonyWindow);

		objCallForwardingTab = new CallForwardingTab();
		m_telTabbedPane.add(((String)m_screenLabelsHashMap.get("callForward")),objCallForwardingTab);
		objCallForwardingTab.createGUI(telephonyWindow);
		
		CallBarringTab objCallBarringTab = new CallBarringTab();
		m_telTabbedPane.add(((String)m_screenLabelsHashMap.get("callBarring")),objCallBarringTab);
		objCallBarringTab.createGUI(telephonyWindow);
		
		CallerIDTab objCallerIDTab = new CallerIDTab();
		m_telTabbedPane.add(((String)m_screenLabelsHashMap.get("callerId")),objCallerIDTab);
		objCallerIDTab.createGUI(telephonyWindow);
		
		CallWaitingTab objCallWaitingTab = new CallWaitingTab();
		m_telTabbedPane.add(((String)m_screenLabelsHashMap.get("callWaiting")),objCallWaitingTab);
		objCallWaitingTab.createGUI(telephonyWindow);
		
		// The UT name comes from the current security session and the brand name from the startup
		// manager; both feed the choice below.
		String UTName = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getUTName();
		
		StartupManager m_startupManager = StartupManager.getStartupManager();
		String m_strBrandName = m_startupManager.getBrandName();
		
		System.out.println("************************ The UTProfile name is "+m_strBrandName);
		
		// Both branches add the same incoming and outgoing tabs. They are skipped only when the UT
		// name differs from this literal and the brand name equals the second literal, with case
		// ignored in both. For example, any other UT name with that brand yields just the five
		// tabs above.
		if(UTName.equalsIgnoreCase("Thrane & Thrane"))
		{
			TT700InterfaceStatusTab objTTInterfaceStatusTab = new TT700InterfaceStatusTab();
			 m_telTabbedPane.add(((String)m_screenLabelsHashMap.get("incomingCalls")),objTTInterfaceStatusTab);
			 objTTInterfaceStatusTab.createGUI(telephonyWindow);
			 
			 TTOutgoingTelephonyConfiguration objTTOutgoingTelephonyConfiguration = new TTOutgoingTelephonyConfiguration();
			 m_telTabbedPane.add(((String)m_screenLabelsHashMap.get("outgoingCalls")),objTTOutgoingTelephonyConfiguration);
			 objTTOutgoingTelephonyConfiguration.createGUI(telephonyWindow);
		}else if(!(m_strBrandName.equalsIgnoreCase("EXPLORER 300"))){
			
			 TT700InterfaceStatusTab objTTInterfaceStatusTab = new TT700InterfaceStatusTab();
			 m_telTabbedPane.add(((String)m_screenLabelsHashMap.get("incomingCalls")),objTTInterfaceStatusTab);
			 objTTInterfaceStatusTab.createGUI(telephonyWindow);
			 
			 TTOutgoingTelephonyConfiguration objTTOutgoingTelephonyConfiguration = new TTOutgoingTelephonyConfiguration();
			 m_telTabbedPane.add(((String)m_screenLabelsHashMap.get("outgoingCalls")),objTTOutgoingTelephonyConfiguration);
			 objTTOutgoingTelephonyConfiguration.createGUI(telephonyWindow);			
		}
	}
}
