package com.weldazo.cnm.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This class is a listener for the events in ConnectionRoutingTab TCP/IP Tab
 * screen.
 */
public class ConnectionRoutingTabListener implements ActionListener {

	/** This object holds the ConnectionRoutingTab instance. */
	private ConnectionRoutingTab m_connectionRoutingTab;

	/**
	 * This is a a constructor to construct the object of
	 * ConnectionRoutingTabListener
	 * 
	 * @param connectionRoutingTab
	 */
	public ConnectionRoutingTabListener(
			ConnectionRoutingTab connectionRoutingTab) {
		m_connectionRoutingTab = connectionRoutingTab;
	}

	/**
	 * This method performs the actions for the respective IP Address,DNS sever
	 * address radios buttons clicked.
	 * 
	 * @param ae
	 *            the action event
	 */
	public void actionPerformed(ActionEvent ae) {
		// The icon label text is read once for each event. It decides whether choosing a dynamic
		// option may also enable Apply and OK.
		String m_strLabelVal = m_connectionRoutingTab.getPrimaryConnectionTab()
				.getConnectionQualityTab().getIconLabelTextField().getText();
		// Only these four action commands are handled. Any other command leaves the screen
		// unchanged.
		if (ae.getActionCommand().equals("DynamicIPRadioButton")) {
			// When the icon label is empty or blank, only the static IP field is disabled, and
			// Apply and OK keep their current state.
			if (!m_strLabelVal.trim().equalsIgnoreCase("")) {

				m_connectionRoutingTab.getStaticIPAddrTextField().setEnabled(
						false);
				m_connectionRoutingTab.getPrimaryConnectionTab()
						.getApplyButton().setEnabled(true);
				m_connectionRoutingTab.getPrimaryConnectionTab().getOKButton()
						.setEnabled(true);
			} else
				m_connectionRoutingTab.getStaticIPAddrTextField().setEnabled(
						false);
		} else if (ae.getActionCommand().equals("StaticIPRadioButton")) {
			// Choosing static always enables Apply and OK, whatever the icon label holds.
			m_connectionRoutingTab.getStaticIPAddrTextField().setEnabled(true);
			m_connectionRoutingTab.getPrimaryConnectionTab().getApplyButton()
					.setEnabled(true);
			m_connectionRoutingTab.getPrimaryConnectionTab().getOKButton()
					.setEnabled(true);
		} else if (ae.getActionCommand().equals("DynamicDNSServerRadioButton")) {
			// This uses the same rule as the dynamic IP branch. A blank icon label leaves Apply
			// and OK untouched.
			if (!m_strLabelVal.trim().equalsIgnoreCase("")) {

				m_connectionRoutingTab.getPrimaryDNSTextField().setEnabled(
						false);

				m_connectionRoutingTab.getSecondaryDNSTextField().setEnabled(
						false);

				m_connectionRoutingTab.getPrimaryConnectionTab()
						.getApplyButton().setEnabled(true);
				m_connectionRoutingTab.getPrimaryConnectionTab().getOKButton()
						.setEnabled(true);
			} else {
				m_connectionRoutingTab.getPrimaryDNSTextField().setEnabled(
						false);
				m_connectionRoutingTab.getSecondaryDNSTextField().setEnabled(
						false);
			}
		} else if (ae.getActionCommand().equals("StaticDNSServerRadioButton")) {

			m_connectionRoutingTab.getPrimaryDNSTextField().setEnabled(true);
			m_connectionRoutingTab.getSecondaryDNSTextField().setEnabled(true);
			m_connectionRoutingTab.getPrimaryConnectionTab().getApplyButton()
					.setEnabled(true);
			m_connectionRoutingTab.getPrimaryConnectionTab().getOKButton()
					.setEnabled(true);
		}

	}
}
