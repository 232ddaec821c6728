/*
 * Reacts to the four radio buttons on a ConnectionRoutingTab by enabling or disabling the static
 * IP field or the two DNS fields, and by enabling the Apply and OK buttons of the owning
 * PrimaryConnectionTab. Each event is dispatched on its action command string; a command matching
 * none of the four changes nothing, though the connection name is still read first.
 */
package com.weldazo.cnm.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This class establishes the ActionListener for the components on ConnectionRoutingTab
 *  
 *
 */
public class ConnectionRoutingTabListener implements ActionListener
{
	/**
	 * Tab whose fields are toggled; set once by the constructor and dereferenced on every event.
	 */
	private ConnectionRoutingTab m_connectionRoutingTab;
	/**
	 * @param connectionRoutingTab the connectionRoutingTab 
	 */
	public ConnectionRoutingTabListener(ConnectionRoutingTab connectionRoutingTab)
	{
		m_connectionRoutingTab = connectionRoutingTab;
	}

	@Override
	public void actionPerformed(ActionEvent actionEvent)
	{
		// The connection name comes from the icon label field of the quality tab; when it is blank
		// or only whitespace, choosing a dynamic option leaves Apply and OK as they were.
		String connectionName = m_connectionRoutingTab.getPrimaryConnectionTab().getConnectionQualityTab().
		getIconLabelTextField().getText();
		
		// For dynamic addressing both branches disable the static IP field; they differ only in
		// whether Apply and OK are enabled.
		if(actionEvent.getActionCommand().equals("DynamicIPRadioButton"))
		{
			if(!(connectionName.trim().equalsIgnoreCase("")))
			{
				m_connectionRoutingTab.getStaticIPAddrTextField().setEnabled(false);
				m_connectionRoutingTab.getPrimaryConnectionTab().getApplyButton().setEnabled(true);
				m_connectionRoutingTab.getPrimaryConnectionTab().getOKButton().setEnabled(true);
			}
			else
			{
				m_connectionRoutingTab.getStaticIPAddrTextField().setEnabled(false);
			}
		}
		else if(actionEvent.getActionCommand().equals("StaticIPRadioButton"))
		{
			// Choosing static enables Apply and OK whether or not the connection name is blank,
			// unlike the dynamic cases.
			m_connectionRoutingTab.getStaticIPAddrTextField().setEnabled(true);
			m_connectionRoutingTab.getPrimaryConnectionTab().getApplyButton().setEnabled(true);
			m_connectionRoutingTab.getPrimaryConnectionTab().getOKButton().setEnabled(true);
			
		}
		else if(actionEvent.getActionCommand().equals("DynamicDNSServerRadioButton"))
		{
			if(!(connectionName.trim().equalsIgnoreCase("")))
			{
				m_connectionRoutingTab.getPrimaryDNSTextField().setEnabled(false);
				m_connectionRoutingTab.getSecondaryDNSTextField().setEnabled(false);
				m_connectionRoutingTab.getPrimaryConnectionTab().getApplyButton().setEnabled(true);
				m_connectionRoutingTab.getPrimaryConnectionTab().getOKButton().setEnabled(true);
			}
			else
			{
				m_connectionRoutingTab.getPrimaryDNSTextField().setEnabled(false);
				m_connectionRoutingTab.getSecondaryDNSTextField().setEnabled(false);
			}
		}
		else if(actionEvent.getActionCommand().equals("StaticDNSServerRadioButton"))
		{
			// Both DNS fields are enabled together, matching the dynamic case, which disables them
			// together.
			m_connectionRoutingTab.getPrimaryDNSTextField().setEnabled(true);
			m_connectionRoutingTab.getSecondaryDNSTextField().setEnabled(true);
			m_connectionRoutingTab.getPrimaryConnectionTab().getApplyButton().setEnabled(true);
			m_connectionRoutingTab.getPrimaryConnectionTab().getOKButton().setEnabled(true);
		}
	}

}
