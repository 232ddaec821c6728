/*
 * Fills the supplementary-services tabbed pane with a single TelNumbersTab titled by the "telNum"
 * label from the "telWindow" labels. If those labels cannot be loaded, the error is reported and
 * the method returns without adding any tab.
 */
package com.weldazo.telephony.ui;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ScreenResourceManager;

import java.io.FileNotFoundException;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.JTabbedPane;

/**This class creates the respective
 * Tab classes and adds them to JTabbedPane.
 * 
 */
public class HNSTelSupplementaryServices implements TelSupplementaryServices {

	private Map m_screenLabelsHashMap;

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.weldazo.telephony.ui.TelSupplementaryServices#addTelSupplementaryServices(javax.swing.JTabbedPane,
	 *      com.weldazo.telephony.ui.TelephonyWindow)
	 */
	public void addTelSupplementaryServices(JTabbedPane tab_a,
			TelephonyWindow window_a) {

		try {
			m_screenLabelsHashMap = ScreenResourceManager
					.getScreenElements("telWindow");
		} catch (FileNotFoundException e) {
			MessageHandler.getMessageHandler().displayMessage(e.getMessage(),
					"event");
			return;
		} catch (MissingResourceException e) {
			MessageHandler.getMessageHandler().displayMessage(e.getMessage(),
					"event");
			return;
		}

		

		// The tab is added to the pane first and builds its components afterwards through
		// createGUI.
		TelNumbersTab telNumTab = new TelNumbersTab();
		tab_a.add((String) m_screenLabelsHashMap.get("telNum"),
				telNumTab);
		telNumTab.createGUI(window_a);
	
		
	}

}
