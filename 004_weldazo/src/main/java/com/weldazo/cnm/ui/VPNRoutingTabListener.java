/*
 * Handles the VPN routing tab's IP address and DNS server radio buttons by action command,
 * enabling the matching text fields and toggling the connection tab's Apply and OK buttons. One
 * lazily created instance is shared. setVPNRoutingTab must be called before any event arrives,
 * because every branch dereferences the routing tab. Dynamic choices disable the manual-entry
 * fields and enable Apply and OK only when the quality tab's icon label is not blank. Static
 * choices enable the fields and disable both buttons.
 */
package com.weldazo.cnm.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class VPNRoutingTabListener implements ActionListener {

	private VPNRoutingTab m_vpnRoutingTab;
	private static VPNRoutingTabListener m_objVPNRoutingTabListener=null;
	
	public static VPNRoutingTabListener getInstanceVPNRoutingTabListener()
	{
		if(m_objVPNRoutingTabListener==null)
		{
		  m_objVPNRoutingTabListener=new VPNRoutingTabListener();
		}
	return m_objVPNRoutingTabListener;
	}
	
	private VPNRoutingTabListener()
	{
		
	}

	public void setVPNRoutingTab(VPNRoutingTab m_vpnRoutingTab) {
		this.m_vpnRoutingTab = m_vpnRoutingTab;
	}

	public void actionPerformed(ActionEvent e) {
		// The icon label is read through the routing tab's connection tab, so the quality tab must
		// already be attached to it.
		String iconLabelString = m_vpnRoutingTab.getVPNConnectionTab().getVPNQualityTab().getIconLabelTextField().getText();  
		
		System.out.println("VPNRoutingTabListener.actionPerformed() rik Check it "+e.getActionCommand());
		
		// An action command that matches none of the four strings changes nothing.
		if (e.getActionCommand().equals("DynamicIPRadioButton")) {
			if (!iconLabelString.trim().equalsIgnoreCase("")) {
				m_vpnRoutingTab.getStaticIPAddrTextField().setEnabled(false);
				m_vpnRoutingTab.getVPNConnectionTab().getApplyButton().setEnabled(true);
				m_vpnRoutingTab.getVPNConnectionTab().getOkButton().setEnabled(true);
			} else {
				// With a blank icon label the field is still disabled, but Apply and OK are left
				// as they were.
				m_vpnRoutingTab.getStaticIPAddrTextField().setEnabled(false);
			}

		}

		else if (e.getActionCommand().equals("StaticIPRadioButton")) {
			m_vpnRoutingTab.getStaticIPAddrTextField().setEnabled(true);
			m_vpnRoutingTab.getVPNConnectionTab().getApplyButton().setEnabled(false);
			m_vpnRoutingTab.getVPNConnectionTab().getOkButton().setEnabled(false);
		}

		else if (e.getActionCommand().equals("DynamicDNSServerRadioButton")) {

			if (!iconLabelString.trim().equalsIgnoreCase("")) {
				m_vpnRoutingTab.getPrimaryDNSTextField().setEnabled(false);
				m_vpnRoutingTab.getSecondaryDNSTextField().setEnabled(false);
				m_vpnRoutingTab.getVPNConnectionTab().getApplyButton().setEnabled(true);
				m_vpnRoutingTab.getVPNConnectionTab().getOkButton().setEnabled(true);
			} else {
				m_vpnRoutingTab.getPrimaryDNSTextField().setEnabled(false);
				m_vpnRoutingTab.getSecondaryDNSTextField().setEnabled(false);
			}

		}

		else if (e.getActionCommand().equals("StaticDNSServerRadioButton")) {
			m_vpnRoutingTab.getPrimaryDNSTextField().setEnabled(true);
			m_vpnRoutingTab.getSecondaryDNSTextField().setEnabled(true);
			m_vpnRoutingTab.getVPNConnectionTab().getApplyButton().setEnabled(false);
			m_vpnRoutingTab.getVPNConnectionTab().getOkButton().setEnabled(false);

		}

	}
}
