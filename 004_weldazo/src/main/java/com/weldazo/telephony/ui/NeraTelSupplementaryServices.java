/*
 * Fills the telephony window's tabbed pane with the supplementary-service tabs in a fixed order:
 * telephone numbers, call forwarding, call barring, an optional caller ID tab, call waiting and
 * interface status. Tab titles come from the "telWindow" screen resources. Each tab is added to
 * the pane first and then handed the window through createGUI.
 */
package com.weldazo.telephony.ui;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.ut.UTDetails;

import java.io.FileNotFoundException;
import java.util.MissingResourceException;

import javax.swing.JTabbedPane;

public class NeraTelSupplementaryServices {
	
	private java.util.Map m_screenLabelsHashMap;
	
	public NeraTelSupplementaryServices() {
		super();
	}
	
	/**
	 * If the labels cannot be loaded, the message is shown as an event and no tabs are added.
	 */
	public void addTelSupplementaryServices(JTabbedPane tabbedPane, TelephonyWindow telephonyWindow) {
		try { 	
			m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("telWindow");
		} catch (FileNotFoundException fnce) {
			MessageHandler.getMessageHandler().displayMessage(fnce.getMessage(),"event");
			return;
		} catch (MissingResourceException mre) {
			MessageHandler.getMessageHandler().displayMessage(mre.getMessage(),"event");
			return;
		}
		
		// Each tab is added before createGUI, so its widgets are built while it already sits in
		// the pane.
		TelNumbersTab telNumbers = new TelNumbersTab();
		tabbedPane.add((String)m_screenLabelsHashMap.get("telNum"),telNumbers);
		telNumbers.createGUI(telephonyWindow);
		
		CallForwardingTab callForwarding = new CallForwardingTab();
		tabbedPane.add((String)m_screenLabelsHashMap.get("callForward"),callForwarding);
		callForwarding.createGUI(telephonyWindow);

		CallBarringTab callBarring = new CallBarringTab();
		tabbedPane.add((String)m_screenLabelsHashMap.get("callBarring"),callBarring);
		callBarring.createGUI(telephonyWindow);
		
		//Check UTD Flag for Callerid and add tab if flag is set to true
		if(UTDetails.getDetails().isTelSupCallerID()){
			CallerIDTab callerId = new CallerIDTab();
			tabbedPane.add((String)m_screenLabelsHashMap.get("callerId"),callerId);
			callerId.createGUI(telephonyWindow);
		}

		CallWaitingTab callWaiting = new CallWaitingTab();
		tabbedPane.add((String)m_screenLabelsHashMap.get("callWaiting"),callWaiting);
		callWaiting.createGUI(telephonyWindow);
		
		NeraInterfaceStatusTab neraInterFaceStatus = new NeraInterfaceStatusTab();
		tabbedPane.add((String)m_screenLabelsHashMap.get("interface"),neraInterFaceStatus);
		// The brand match ignores case, and the Viasat flag is set on the new tab before createGUI
		// runs.
		String brandName = StartupManager.getStartupManager().getBrandName();
		if(brandName.equalsIgnoreCase("Viasat"))
			neraInterFaceStatus.isViasat = true;
		neraInterFaceStatus.createGUI(telephonyWindow);
	}

}
