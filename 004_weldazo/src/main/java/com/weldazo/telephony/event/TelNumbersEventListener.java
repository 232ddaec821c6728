/*
 * Routes button commands from a TelNumbersTab: "help", matched in any letter case, opens the
 * telephone-number help topic in the main window. "Close", matched case-sensitively, disposes the
 * tab's telephony window.
 */
package com.weldazo.telephony.event;

import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.telephony.ui.TelNumbersTab;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Event Handler for the TelNumbersTab 
 */
public class TelNumbersEventListener implements ActionListener {

	private TelNumbersTab m_telNumTab;
	private String m_smyAliasName = "TelNumbersTab";

	public TelNumbersEventListener(TelNumbersTab for_telNumTab) {
		m_telNumTab = for_telNumTab;
	}

	@Override
	public void actionPerformed(ActionEvent event) {


		System.out.println("In TelNumbersEventHandler ");

		if (event.getActionCommand().equalsIgnoreCase("help")) {
			IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(
					"TELSETT_TELPHONE_NO", true);

		}
		if (event.getActionCommand().equals("Close")) {
			m_telNumTab.getTelephonyWindow().dispose();
		}				

	}	
}
