/*
 * Fills the telephony window's tabbed pane with supplementary service tabs. Each tab is a shared
 * singleton panel whose title comes from the telWindow label map and whose GUI is built right
 * after it is added. Five tabs are added first, in a fixed order. The incoming and outgoing call
 * tabs follow, depending on the session's UT name and the startup brand name.
 */
package com.weldazo.telephony.ui;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.service.StartupManager;

import java.io.FileNotFoundException;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.JTabbedPane;

public class TTTelSupplementaryServices implements TelSupplementaryServices
{

	private Map m_screenLabelsHashMap;

	@Override
	public void addTelSupplementaryServices(JTabbedPane tabbedPane,
			TelephonyWindow telWindow)
	{
		// Errors are displayed and no tabs are added. Every tab title below is read from this map,
		// so the map must have loaded.
		try
		{
			m_screenLabelsHashMap = ScreenResourceManager
					.getScreenElements("telWindow");

		}
		catch (FileNotFoundException e)
		{
			MessageHandler.getMessageHandler().displayMessage(e.getMessage());
			return;
		}
		catch (MissingResourceException e)
		{
			MessageHandler.getMessageHandler().displayMessage(e.getMessage());
			return;
		}

		// Each singleton is added to the pane before its createGUI receives the same window, so
		// tab positions follow the order of these calls.
		tabbedPane.add((String) m_screenLabelsHashMap.get("telNum"),
				TelNumbersTab.getInstance());
		TelNumbersTab.getInstance().createGUI(telWindow);

		tabbedPane.add((String) m_screenLabelsHashMap.get("callForward"),
				CallForwardingTab.getCallForwardingTab());
		CallForwardingTab.getCallForwardingTab().createGUI(telWindow);

		tabbedPane.add((String) m_screenLabelsHashMap.get("callBarring"),
				CallBarringTab.getInstance());
		CallBarringTab.getInstance().createGUI(telWindow);

		tabbedPane.add((String) m_screenLabelsHashMap.get("callerId"),
				CallerIDTab.getCallerIDTab());
		CallerIDTab.getCallerIDTab().createGUI(telWindow);

		tabbedPane.add((String) m_screenLabelsHashMap.get("callWaiting"),
				CallWaitingTab.getCallwaitingTab());
		CallWaitingTab.getCallwaitingTab().createGUI(telWindow);

		// get UT name
		com.weldazo.security.service.SecurityManager securityManager = com.weldazo.security.service.SecurityManager
				.getSecurityManager();
		String strUTName = securityManager.getSessionInfo().getUTName();

		String brandName = StartupManager.getStartupManager().getBrandName();
		System.out
				.println("************************ The UTProfile name is "
						+ brandName);
		// The two extra tabs appear when the UT name matches this fixed value, ignoring case.
		// Otherwise they appear when the brand name does not match the fixed brand below. They are
		// left out only when both tests fail.
		if (strUTName.equalsIgnoreCase("Thrane & Thrane"))
		{
			
			tabbedPane.add((String) m_screenLabelsHashMap.get("incomingCalls"),
					TT700InterfaceStatusTab.getInstance());
			TT700InterfaceStatusTab.getInstance().createGUI(telWindow);

			tabbedPane.add((String) m_screenLabelsHashMap.get("outgoingCalls"),
					TTOutgoingTelephonyConfiguration.getInstance());

			TTOutgoingTelephonyConfiguration.getInstance().createGUI(telWindow);
		}
		else if (!brandName.equalsIgnoreCase("EXPLORER 300"))
		{
			   
			tabbedPane.add((String) m_screenLabelsHashMap.get("incomingCalls"),
					TT700InterfaceStatusTab.getInstance());
			TT700InterfaceStatusTab.getInstance().createGUI(telWindow);

			tabbedPane.add((String) m_screenLabelsHashMap.get("outgoingCalls"),
					TTOutgoingTelephonyConfiguration.getInstance());

			TTOutgoingTelephonyConfiguration.getInstance().createGUI(telWindow);

		}

	}

}
