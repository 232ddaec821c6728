/*
 * Handles the telephone numbers tab buttons: "help", in any letter case, opens the help topic
 * registered as TelNumbersTab, and "Close", matched exactly, disposes the tab's telephony window.
 */
package com.weldazo.telephony.event;

import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.telephony.ui.TelNumbersTab;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class TelNumbersEventListener implements ActionListener {
	private TelNumbersTab m_telNumTab;
	private String m_smyAliasName = "TelNumbersTab";
	public TelNumbersEventListener(TelNumbersTab m_telNumTab){
		this.m_telNumTab = m_telNumTab;
		
	}

	public void actionPerformed(ActionEvent evt) {
		System.out.println("In TelNumbersEventHandler ");
		if(evt.getActionCommand().equalsIgnoreCase("help"))
		{
			IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(m_smyAliasName);
		}
		if(evt.getActionCommand().equals("Close"))
			m_telNumTab.getTelephonyWindow().dispose();
	}
}
