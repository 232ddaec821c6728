package com.weldazo.telephony.event;

import com.weldazo.telephony.bo.CCWAInfo;
import com.weldazo.telephony.service.TelephonyCommandManager;
import com.weldazo.telephony.service.TelephonyServiceManager;
import com.weldazo.telephony.service.utility.TelClassHelper;
import com.weldazo.telephony.ui.CallWaitingTab;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * User actions could be Cancel, Apply, Save or Current Values sent from the
 * CallWaitingTab panel which is called from the Call waiting menu.
 * 
 */
public class CallWaitingListener implements ActionListener {

	/**
	 * Call Waiting Tab this listener serves.
	 */
	private CallWaitingTab m_callWaitingTab;

	/**
	 * Set by Apply so that a following Save with the setting unchanged closes the window without
	 * sending the same request again, and clears it. A setting changed since Apply is sent.
	 */
	private boolean m_bApplySaveFlag;

	/**
	 * The call waiting mode ("1" on, "0" off) that the last Apply sent.
	 */
	private String m_strAppliedMode;

	/**
	 * Constructor initializes the ui CallWaitingTab frame.
	 * 
	 * @param a_callWaitingTab CallWaitingTab
	 */
	public CallWaitingListener(CallWaitingTab a_callWaitingTab) {

		this.m_callWaitingTab = a_callWaitingTab;
	}

	/**
	 * Action performed in the call waiting menu are initialized in this method.
	 * 
	 * @param a_actionEvent ActionEvent
	 */
	public void actionPerformed(ActionEvent a_actionEvent) {

		String tempClass = "";

		// The wait cursor is restored before UpdateUIDataFromUT(), so that refresh runs with the
		// normal cursor.
		if (a_actionEvent.getActionCommand().equals("Apply")) {
			m_callWaitingTab.setCursor(new Cursor(Cursor.WAIT_CURSOR));
			m_bApplySaveFlag = true;
			System.out.println("In CallWaitingListener ");
			m_callWaitingTab.setUpdateModel();
			m_strAppliedMode = ((CCWAInfo) TelephonyServiceManager.getTelephonyServiceManager().getInputData()).getMode();
			TelephonyCommandManager.getInstance().applyCCWA();
			// Apply and Save set the message flag false; CurrentValues sets it true before
			// querying.
			TelephonyServiceManager.getTelephonyServiceManager()
			.setMessageFlag(false);
			m_callWaitingTab.setCursor(null);

			/**
			 * Updates the UI elements
			 */
			m_callWaitingTab.UpdateUIDataFromUT();

		} else if (a_actionEvent.getActionCommand().equals("Save")) {
			// Save sends the request itself unless Apply already sent the same setting. Either way
			// the window closes afterwards.
			m_callWaitingTab.setUpdateModel();
			if (!m_bApplySaveFlag || !((CCWAInfo) TelephonyServiceManager.getTelephonyServiceManager().getInputData()).getMode().equals(m_strAppliedMode)) {
				m_callWaitingTab.setCursor(new Cursor(Cursor.WAIT_CURSOR));
				TelephonyCommandManager.getInstance().applyCCWA();
				TelephonyServiceManager.getTelephonyServiceManager()
				.setMessageFlag(false);
				m_callWaitingTab.setCursor(null);

				/**
				 * Updates the UI elements
				 */
				m_callWaitingTab.UpdateUIDataFromUT();
			} else {
				m_bApplySaveFlag = false;
			}
			m_callWaitingTab.getTelephonyWindow().close();
		} else if (a_actionEvent.getActionCommand().equals("Cancel")) {
			m_callWaitingTab.getTelephonyWindow().close();
		} else if (a_actionEvent.getActionCommand().equals("CurrentValues")) {
			m_callWaitingTab.setCursor(new Cursor(Cursor.WAIT_CURSOR));
			TelephonyServiceManager.getTelephonyServiceManager()
			.setMessageFlag(true);
			// Current values are queried only for the "Voice" class, with "1" and "2" as the other
			// CCWAInfo fields.
			tempClass = TelClassHelper.getClassX("Voice");
			TelephonyServiceManager.getTelephonyServiceManager()
					.setInputData(new CCWAInfo("1", "2", tempClass));
			TelephonyCommandManager.getInstance().CurrCCWA();
			m_callWaitingTab.UpdateUIDataFromUT();
			m_callWaitingTab.setCursor(null);
		}

	}

}
