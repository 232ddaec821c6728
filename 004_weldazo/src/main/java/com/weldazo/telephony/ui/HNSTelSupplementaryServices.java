/*
 * Loads the telWindow screen labels and, if that works, adds a TelNumbersTab to the given tabbed
 * pane under the telNum label and builds its GUI. If loading fails, it shows the error and adds no
 * tab.
 */
package com.weldazo.telephony.ui;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ScreenResourceManager;

import java.io.FileNotFoundException;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.JTabbedPane;

public class HNSTelSupplementaryServices{

	private Map m_screenLabelsHashMap;

	public void addTelSupplementaryServices(JTabbedPane tabbedPane,TelephonyWindow telWindow)
	{
		try {
			m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("telWindow");
		} catch (FileNotFoundException fnfe) {
			MessageHandler.getMessageHandler().displayMessage(fnfe.getMessage(),"event");
			return;
		} catch (MissingResourceException mre) {
			MessageHandler.getMessageHandler().displayMessage(
					mre.getMessage(), "event");
			return;
		}
		TelNumbersTab telNumbersTab = new TelNumbersTab();
		// The tab is added to the pane before createGUI builds its content.
		tabbedPane.add((String)m_screenLabelsHashMap.get("telNum"),telNumbersTab);
		telNumbersTab.createGUI(telWindow);
	}
}
