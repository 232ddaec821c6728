/*
 * Handles the ok, apply, cancel and help buttons of the VPN connection dialog through one lazily
 * created shared listener. A tab must be attached with setVPNConnectionTab before any event
 * arrives, and attaching it also clears the apply flag. Ok and apply copy the tab's ConnectionInfo
 * into CNMServiceManager, run the add-connection action and refresh the launch tab and connection
 * panels. Apply also resolves the APN chosen in the routing tab and records that it ran, so a
 * later ok on the same tab only closes it. Cancel closes the tab, and help opens the view or edit
 * help topic.
 */
package com.weldazo.cnm.ui;

import com.weldazo.cnm.bo.APNDisplayInfo;
import com.weldazo.cnm.bo.APNInfo;
import com.weldazo.cnm.service.APNManager;
import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.userprofiles.bo.ConnectionInfo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Listener class to save or cancel changes in the Connection configuration
 * screen. Saves or cancels all the changes done in any of the tabs of the
 * Connection Details Tab.
 */
public class VPNConnectionListener implements ActionListener
{

	/**
	 * VPN Connection Tab
	 */
	private VPNConnectionTab m_vpnConnectionTab;

	/**
	 * Whether apply button has been clicked
	 */
	private boolean m_bApplyclicked;

	/**
	 * CNMServiceManager class instance.
	 */
	private CNMServiceManager m_CNMServiceManager;

	/**
	 * Static instance VPNConnectionListener class
	 */
	private static VPNConnectionListener m_objVPNConnectionListener;

	/**
	 * Help topic alias. Because the instance is shared, once an editable tab switches this to the
	 * edit alias, no code here sets it back.
	 */
	private String m_smyAliasName = "VPNConnectionListener";
	
	/**
	 * Default APN from the session, re-read on every apply and compared with the routing tab's
	 * selection.
	 */
	private APNInfo defInfo;
	
	/**
	 * Holds the input and output values for different controls
	 */
	private Map m_connectionMap;

	/**
	 * Getter method for the VPNConnectionListener instance.
	 * @return m_objVPNConnectionListener
	 */
	public static VPNConnectionListener getInstanceVPNConnectionListener()
	{
		// Created on the first call; every later call returns the same instance, so the tab, flag
		// and alias are shared by all callers.
		if (m_objVPNConnectionListener == null)
		{
			m_objVPNConnectionListener = new VPNConnectionListener();
		}
		return m_objVPNConnectionListener;
	}

	/**
	 * Setter method for VPNConnectionTab.
	 * @param vpnConnectionTab
	 */
	public void setVPNConnectionTab(VPNConnectionTab vpnConnectionTab)
	{
		this.m_vpnConnectionTab = vpnConnectionTab;
		this.m_bApplyclicked = false;
	}

	/**
	 * Private constructor.
	 */
	private VPNConnectionListener()
	{
		try
		{
			ScreenResourceManager screenResourceManager = new ScreenResourceManager();
			// Supplies the localized display name for the "default" APN used by apply; if loading
			// fails, message MMI_9005 is shown and the map stays unset.
			m_connectionMap = screenResourceManager.getScreenElements("PrimaryConnectionTab");
		}
		catch (IOException ex)
		{
			MessageHandler.getMessageHandler().displayMessage("MMI_9005");
		}
	}

	/**
	 * overriden method for action to be performed on clicking buttons
	 */
	public void actionPerformed(ActionEvent actionEvent)
	{
		m_CNMServiceManager = CNMServiceManager.getCNMServiceManagerInstance();
		m_CNMServiceManager.getCurrentConnectionInfo();

		if (actionEvent.getActionCommand().equals("ok"))
		{
			// m_bApplyclicked is set by apply and cleared when a tab is set, so after apply on
			// this tab, ok just closes it without saving.
			if (!m_bApplyclicked)
			{
				// Saving VPN Info
				ConnectionInfo conInfo = m_vpnConnectionTab.getVPNInfo();
				m_CNMServiceManager = CNMServiceManager.getCNMServiceManagerInstance();
				m_CNMServiceManager.setCurrentConnectionInfo(conInfo);
				// Ok stores the info as both current and active connection, whereas apply only
				// sets it as current.
				m_CNMServiceManager.setActiveConnectionInfo(conInfo);
				m_CNMServiceManager.performAddConnectionAction();
				ConnectionScreenHandler connectionScreenHandler = new ConnectionScreenHandler(m_vpnConnectionTab);
				connectionScreenHandler.updateUI();
				LaunchTab.getLaunchTab().refresh(conInfo);
				// Connection id 0 makes the tab's connection panel refresh from the new info
				// before its icons are refreshed.
				if (conInfo.getConnectionId() == 0)
				{
					m_vpnConnectionTab.getConnectionPanel().refresh(conInfo);
				}

				if (m_vpnConnectionTab.getConnectionPanel() != null)
				{
					m_vpnConnectionTab.getConnectionPanel().refreshIcons();
				}
			}
			// Ok closes the tab whether or not it saved.
			m_vpnConnectionTab.dispose();
		}
		else if (actionEvent.getActionCommand().equals("apply"))
		{
			//Save VPN Info
			ConnectionInfo conInfo = m_vpnConnectionTab.getVPNInfo();
			m_CNMServiceManager = CNMServiceManager.getCNMServiceManagerInstance();
			m_CNMServiceManager.setCurrentConnectionInfo(conInfo);
			
			
			VPNRoutingTab routingTab = VPNRoutingTab.getInstanceVPNRoutingTab();
			
			if(conInfo != null){
				APNDisplayInfo seleItem = (APNDisplayInfo) routingTab.getApnComboBox().getSelectedItem();
				defInfo = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getM_defaultAPN();
				// Reads as (name is not "default" and differs from the session default) or
				// (display name differs from name). For example, name "default" with display "My
				// APN" takes the first branch through the display-name clause. Name "x.net" with
				// display "x.net", when the session default is also "x.net", takes the else
				// branch.
				if((!seleItem.getApnName().equalsIgnoreCase("default") && !seleItem.getApnName()
						  .equalsIgnoreCase(defInfo.getApnName()) || (!seleItem.getDisplayName()
						  .equals(seleItem.getApnName())))) {
					if(seleItem.getApnName().equalsIgnoreCase("default")) 
					{
						// A "default" selection is replaced by the localized label from
						// m_connectionMap and stored with false as the flag.
						String displayName=(String)m_connectionMap.get("default");
						APNDisplayInfo swapingnames = new APNDisplayInfo("default",displayName,false,false);
						  conInfo.updateAPN(swapingnames.getApnName(), swapingnames.getDisplayName(), false);
					} else { 
						// A custom APN is stored with true and also updates the displayed APN
						// name.
						conInfo.updateAPN(seleItem.getApnName(), seleItem.getDisplayName(), true);
						conInfo.updateDisplayAPN(seleItem.getDisplayName());
					 }
				} 
				else 
				{
					try{
						APNManager apnManager = new APNManager();
						List apnList = apnManager.getAPNInfoDispNameObjectList();
						APNInfo apnInfo = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getM_defaultAPN();
							
						// Every list entry whose display name matches the session default's,
						// ignoring case, calls updateAPN, so the last match wins. Any exception
						// leaves conInfo as it was.
						for (int i = 0; i < apnList.size(); i++) {
							APNDisplayInfo apnDispInfo = (APNDisplayInfo) apnList.get(i);
							System.out.println("APNConfiguration.displayAPNs() Seating APN Name "
									+ apnDispInfo.getApnName());
							if (apnInfo != null
									&& apnInfo.getDisplayName().equalsIgnoreCase(
											apnDispInfo.getDisplayName())) {
								conInfo.updateAPN(apnDispInfo.getApnName(), apnDispInfo
										.getDisplayName(), false);
								}
							
						}
					}catch(Exception e){}
				}
				// Stores the info again so the APN update is part of the current connection before
				// it is added.
				m_CNMServiceManager.setCurrentConnectionInfo(conInfo);
			}
			
			m_CNMServiceManager.performAddConnectionAction();
			ConnectionScreenHandler connectionScreenHandler = new ConnectionScreenHandler(m_vpnConnectionTab);
			connectionScreenHandler.updateUI();
			LaunchTab.getLaunchTab().refresh(conInfo);
			// Apply also refreshes the shared ConnectionPanel's icons, in addition to the tab's
			// own panel below.
			ConnectionPanel.getInstanceConnectionPanel().refreshIcons();
			if (conInfo.getConnectionId() == 0)
			{
				m_vpnConnectionTab.getConnectionPanel().refresh(conInfo);
			}

			if (m_vpnConnectionTab.getConnectionPanel() != null)
			{
				m_vpnConnectionTab.getConnectionPanel().refreshIcons();
			}

			// Set after saving so that ok, if it fires before another tab is attached, does not
			// save a second time.
			m_bApplyclicked = true;
			m_vpnConnectionTab.dispose();
		}
		else if (actionEvent.getActionCommand().equals("cancel"))
		{
			m_vpnConnectionTab.dispose();
		}
		else if (actionEvent.getActionCommand().equals("help"))
		{
			// Editable tabs switch to the edit help topic; otherwise the view alias set at
			// construction is used.
			if(m_vpnConnectionTab.isEditable)
			{
				m_smyAliasName = "VPNConnectionListener_Edit";
			}
			IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(m_smyAliasName);
		}
	}
}
