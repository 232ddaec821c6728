/*
 * Enables or disables the routing tab's IP and DNS text fields and the connection tab's Apply and
 * OK buttons, depending on which radio button fired the action. The factory method hands out one
 * shared instance. setVPNRoutingTab must be called before any event arrives, because
 * actionPerformed reaches through that tab on every call. Each event first reads the icon label
 * text from the quality tab. A blank label leaves Apply and OK as they were when a dynamic option
 * is chosen.
 */
package com.weldazo.cnm.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/*
 * VPNRoutingTabListener is the listener class for VPNRoutingTab
 * 
 */

public class VPNRoutingTabListener implements  ActionListener {

	private VPNRoutingTab m_vpnRoutingTab;
	/**
	 * Created on the first call to getInstanceVPNRoutingTabListener and returned on every later
	 * call, so every registration shares one listener and one routing tab reference.
	 */
	private static VPNRoutingTabListener m_objVPNRoutingTabListener;

	/**
	 * This method returns the instance of the VPNRoutingTabListener
	 * 
	 * @return VPNRoutingTabListener
	 */
	public static VPNRoutingTabListener getInstanceVPNRoutingTabListener(){
		if(m_objVPNRoutingTabListener==null){
			m_objVPNRoutingTabListener=new VPNRoutingTabListener();
		}
		return m_objVPNRoutingTabListener;
	}

	/**
	 * Default Private Constructor
	 *
	 */
	private VPNRoutingTabListener() {

	}	


	/**
	 * Replaces the tab that later events act on, so a later call redirects every component that
	 * uses this shared listener.
	 */
	public void  setVPNRoutingTab(VPNRoutingTab m_obj)
	{
		this.m_vpnRoutingTab =m_obj;
	}


	/**
	 * Dispatches the selected event
	 * 
	 * @param ActionEvent ae
	 */
	public void actionPerformed(ActionEvent ae) {

		// Read before the command is checked. With a blank or whitespace-only label, a dynamic
		// choice still disables the related text fields but leaves Apply and OK in their current
		// state.
		String  m_strVal=m_vpnRoutingTab.getVPNConnectionTab().getVPNQualityTab().getIconLabelTextField().getText();
		System.out.println("VPNRoutingTabListener.actionPerformed() alex Check it "+ae.getActionCommand());
		
		if(ae.getActionCommand().equals("DynamicIPRadioButton")){
			
			
			
			if(!m_strVal.trim().equalsIgnoreCase(""))
			{
				m_vpnRoutingTab.getStaticIPAddrTextField().setEnabled(false);
				m_vpnRoutingTab.getVPNConnectionTab().getApplyButton().setEnabled(true);
				m_vpnRoutingTab.getVPNConnectionTab().getOkButton().setEnabled(true);
			}
			else
				m_vpnRoutingTab.getStaticIPAddrTextField().setEnabled(false);

		}else if(ae.getActionCommand().equals("StaticIPRadioButton")){

			// Choosing static addressing disables Apply and OK whatever the label text, until a
			// later dynamic choice with a non-blank label enables them again.
			m_vpnRoutingTab.getStaticIPAddrTextField().setEnabled(true);
			m_vpnRoutingTab.getVPNConnectionTab().getApplyButton().setEnabled(false);
			m_vpnRoutingTab.getVPNConnectionTab().getOkButton().setEnabled(false);
			
		}else if(ae.getActionCommand().equals("DynamicDNSServerRadioButton")){
			if(!m_strVal.trim().equalsIgnoreCase(""))
			{
			
			m_vpnRoutingTab.getPrimaryDNSTextField().setEnabled(false);
			m_vpnRoutingTab.getSecondaryDNSTextField().setEnabled(false);
			m_vpnRoutingTab.getVPNConnectionTab().getApplyButton().setEnabled(true);
			m_vpnRoutingTab.getVPNConnectionTab().getOkButton().setEnabled(true);
			}
			else{
				
				m_vpnRoutingTab.getPrimaryDNSTextField().setEnabled(false);
				m_vpnRoutingTab.getSecondaryDNSTextField().setEnabled(false);
				}

		}else if(ae.getActionCommand().equals("StaticDNSServerRadioButton")){
			
			m_vpnRoutingTab.getPrimaryDNSTextField().setEnabled(true);
			m_vpnRoutingTab.getSecondaryDNSTextField().setEnabled(true);
			m_vpnRoutingTab.getVPNConnectionTab().getApplyButton().setEnabled(false);
			m_vpnRoutingTab.getVPNConnectionTab().getOkButton().setEnabled(false);
		}
	}
}
