/*
 * Handles the OK, Apply, Cancel and Help buttons of the VPN connection tab, dispatching on the
 * action command. OK and Apply read the connection details from the tab, hand them to
 * CNMServiceManager and run its add-connection action. They then refresh the connection screen,
 * the launch tab and the connection panel before closing the tab. Apply also chooses the APN from
 * the VPN routing tab's selection. setVPNConnectionTab must be called before any event arrives,
 * since every branch uses the stored tab.
 */
package com.weldazo.cnm.ui;

import com.weldazo.cnm.bo.APNInfo;
import com.weldazo.cnm.resource.APNHelper;
import com.weldazo.cnm.resource.APNResourceManager;
import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.userprofiles.bo.ConnectionInfo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

/**
 * Single shared listener for the VPN connection tab. Its fields persist across every dialog that
 * uses it; the apply flag is reset for each new tab and the help alias is chosen per request.
 */
public class VPNConnectionListener implements ActionListener
{
	private VPNConnectionTab m_vpnConnectionTab;
	private boolean m_bApplyclicked;
	private CNMServiceManager m_CNMServiceManager;
	/**
	 * Created lazily on the first getInstanceVPNConnectionListener call. The constructor is
	 * private, so that method is the only way to obtain the listener.
	 */
	private static VPNConnectionListener m_objVPNConnectionListener;
	private String m_smyAliasName = "VPNConnectionListener";
	private APNInfo defInfo;

	
	
	
	public static VPNConnectionListener getInstanceVPNConnectionListener()
	{
		if(m_objVPNConnectionListener == null)
			m_objVPNConnectionListener = new VPNConnectionListener();
		
		return m_objVPNConnectionListener;
	}
	
	public void setVPNConnectionTab(VPNConnectionTab m_obj)
	{
		this.m_vpnConnectionTab = m_obj;
		this.m_bApplyclicked = false;
		
	}
	
	private VPNConnectionListener()
	{
		
	}
	
	public void actionPerformed(ActionEvent evt)
	{	
		m_CNMServiceManager = CNMServiceManager.getCNMServiceManagerInstance();
		ConnectionInfo connInfo = m_CNMServiceManager.getCurrentConnectionInfo();
		 
		
		if(evt.getActionCommand().equals("ok"))
		{	
			// Once Apply has run, OK skips adding the connection again. The flag is reset when a
			// new tab is set.
			if(!m_bApplyclicked)
			{
				connInfo = m_vpnConnectionTab.getVPNInfo();
				m_CNMServiceManager = CNMServiceManager.getCNMServiceManagerInstance();
				// OK stores the details with setActiveConnectionInfo, whereas Apply uses
				// setCurrentConnectionInfo.
				m_CNMServiceManager.setActiveConnectionInfo(connInfo);				
				m_CNMServiceManager.performAddConnectionAction();
				new ConnectionScreenHandler(m_vpnConnectionTab).updateUI();
				LaunchTab.getLaunchTab().refresh(connInfo);
				// A connection ID of 0 makes the connection panel refresh with these details. The
				// icons are refreshed whenever a panel exists.
				if(connInfo.getConnectionId() == 0 && m_vpnConnectionTab.getConnectionPanel() != null)
					m_vpnConnectionTab.getConnectionPanel().refresh(connInfo);
				
				if(m_vpnConnectionTab.getConnectionPanel() != null)
					m_vpnConnectionTab.getConnectionPanel().refreshIcons();
					
			}	
			m_vpnConnectionTab.dispose();
		}
		else if(evt.getActionCommand().equals("apply"))
		{
			
			connInfo = m_vpnConnectionTab.getVPNInfo();	
			m_CNMServiceManager = CNMServiceManager.getCNMServiceManagerInstance();
			m_CNMServiceManager.setCurrentConnectionInfo(connInfo);		
			
			VPNRoutingTab VPNroutingTab = VPNRoutingTab.getInstanceVPNRoutingTab();
			if(connInfo != null)
			{
				// The APN selected in the routing tab's combo box decides which branch below runs.
				APNInfo apnInfo = (APNInfo)VPNroutingTab.getApnComboBox().getSelectedItem();
				defInfo = null;
				try {
					// If reading the default APN throws, defInfo stays null and only the literal
					// "default" name check below still applies.
					defInfo = APNHelper.getDefaultAPN();
				} catch (FileNotFoundException e1) {
					e1.printStackTrace();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
		        // Example: selecting "Default", or a name equal (ignoring case) to the default
		        // APN's name, goes to the else branch. Selecting "corp" when the default is
		        // "internet" stores "corp" with true and sets the state true.
		        if(!apnInfo.getAPNName().equalsIgnoreCase("default") && (defInfo == null || !apnInfo.getAPNName().equalsIgnoreCase(defInfo.getAPNName())))
		        {
		           {
		           connInfo.updateAPN(apnInfo.getAPNName(), true);
		           connInfo.setState(true);
		           }
		       
		       }
		       else
		       {

		        // fall back to the APN marked as default
		        try
		        {
		          APNResourceManager mgr = new APNResourceManager();

		          List apnList = mgr.getAllAPN();

		          // Every entry marked default is applied in turn, so if several are marked, the
		          // last one wins. Any exception here is swallowed and connInfo keeps its previous
		          // APN.
		          for (int i = 0; i < apnList.size(); i++)
		          {
		           APNInfo info = (APNInfo) apnList.get(i);
		           if (info.isDefaultAPN())
		           {
		            connInfo.updateAPN(info.getAPNName(), false);
		            connInfo.setState(false);
		           }
		          }
		        }catch (Exception e)
		        {
		         }
		       }
		       // Stored again after the APN update, ahead of the add-connection action on the next
		       // step.
		       m_CNMServiceManager.setCurrentConnectionInfo(connInfo);
			}   
			m_CNMServiceManager.performAddConnectionAction();
			
			
			
			
			new ConnectionScreenHandler(m_vpnConnectionTab).updateUI();
			
			LaunchTab.getLaunchTab().refresh(connInfo);
			if(connInfo.getConnectionId() == 0 && m_vpnConnectionTab.getConnectionPanel() != null)
				m_vpnConnectionTab.getConnectionPanel().refresh(connInfo);
			if(m_vpnConnectionTab.getConnectionPanel() != null)
				m_vpnConnectionTab.getConnectionPanel().refreshIcons();
			
			
			
			m_bApplyclicked = true;
			m_vpnConnectionTab.dispose();
		}
		else if(evt.getActionCommand().equals("cancel"))
		{
			m_vpnConnectionTab.dispose();
		}
		else if(evt.getActionCommand().equals("help"))
		{
			// Editable tabs use the edit alias; other tabs use the default alias.
			if(m_vpnConnectionTab.isEditable)
				m_smyAliasName = "VPNConnectionListener_Edit";
			else
				m_smyAliasName = "VPNConnectionListener";
			
			IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(m_smyAliasName);
		}
	}
}
