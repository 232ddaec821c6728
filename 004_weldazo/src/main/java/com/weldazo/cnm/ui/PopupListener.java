/*
 * Handles the action commands for one connection entry, bound to the ConnectionInfo given at
 * construction. Each command first loads the LaunchPadAutoConnectScreen strings and makes this
 * entry the current connection in CNMServiceManager, then branches on the command text. "edit"
 * opens the dialog that matches the connection type and QOS, "arrangeicons" re-runs init on the
 * connection tab, and "delete" asks for confirmation before removing the entry from the UI and
 * from the stored configuration. "default" records the id in a static field shared by every
 * instance and saves it to the session.
 */
package com.weldazo.cnm.ui;

import com.weldazo.bootstrap.LaunchPadMain;
import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.cnm.service.ConnectionConfigurationManager;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.toolbar.ui.ToolbarZoneUI;
import com.weldazo.userprofiles.bo.ConnectionInfo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

public class PopupListener implements ActionListener
{

	private LaunchTab m_launchTab;
	private ConnectionInfo m_uiInfo;
	private Map m_launchPadMap;
	private DedicatedConnectionTab m_objDedicatedConnectionTab;
	private PrimaryConnectionTab m_objPrimaryConnectionTab;
	private VPNConnectionTab m_objVPNConnectionTab;
	private CNMServiceManager m_CNMServiceManager;
	/**
	 * Static, so one value is shared by every listener; it stays 1 until a "default" command
	 * overwrites it.
	 */
	public static int m_defaultConnectionId = 1;
	/**
	 * Shown with the informational message when the bound connection has id 0; icon2 is shown on
	 * the delete confirmation.
	 */
	ImageIcon icon = new ImageIcon(
		ResourceManager.getResourceManager().getResourceURL(
			"com/weldazo/startup/resource/images/Info.gif"));
	ImageIcon icon2 = new ImageIcon(
		ResourceManager.getResourceManager().getResourceURL(
			"com/weldazo/startup/resource/images/Alert.gif"));
	
	/**
	 * The launch tab singleton is captured once here and is later used by the delete branch.
	 */
	public PopupListener(ConnectionInfo uiInfo)
	{
		this.m_launchTab = LaunchTab.getLaunchTab();
		this.m_uiInfo = uiInfo;
	}
	
	public void actionPerformed(ActionEvent e)
	{
		System.out.println("PopupListener.actionPerformed()");

		try
		{
			new ScreenResourceManager();
			// A failure here is only printed, so m_launchPadMap keeps the value from an earlier
			// call, or null on the first call.
			m_launchPadMap = ScreenResourceManager.getScreenElements("LaunchPadAutoConnectScreen");
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		m_CNMServiceManager = CNMServiceManager.getCNMServiceManagerInstance();
		// Runs before the command is checked, so every command, including "arrangeicons", makes
		// this entry the current connection.
		m_CNMServiceManager.setCurrentConnectionInfo(this.m_uiInfo);
		
		System.out.println("PopupListener.actionPerformed()"+e.getActionCommand());
		

		
		if(e.getActionCommand().equals("edit"))
		{
			System.out.println("PopupListener.actionPerformed()");
			int connectionId = 0;
			connectionId = m_uiInfo.getConnectionId();
			System.out.println("PopupListener.actionPerformed()"+connectionId);
						
			// An id of 0 shows the Select_edit message instead of opening any dialog.
			if(connectionId == 0)
			{
				JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), (String) m_launchPadMap.get("Select_edit"), (String)m_launchPadMap.get("info"), JOptionPane.INFORMATION_MESSAGE, icon);
			}
			else if (m_uiInfo.getConnectionType().equalsIgnoreCase("Connection"))
			{
				// For type "Connection" only the QOS "dedicated" opens the dedicated dialog; any
				// other QOS falls through to the primary dialog.
				if (m_uiInfo.getConnectionQOS().equalsIgnoreCase("dedicated"))
				{
					m_objDedicatedConnectionTab = DedicatedConnectionTab.getInstanceDedicatedConnectionTab();
					// Only the dedicated dialog is re-initialised before it is filled, and its
					// apply button starts disabled.
					m_objDedicatedConnectionTab.init();
					m_objDedicatedConnectionTab.setConnectionInfo(m_uiInfo);
					m_objDedicatedConnectionTab.updateGUI();
					m_objDedicatedConnectionTab.getApplyButton().setEnabled(false);
					m_objDedicatedConnectionTab.setVisible(true);
					m_objDedicatedConnectionTab.setModal(true);
				}
				else
				{
					m_objPrimaryConnectionTab = PrimaryConnectionTab.getInstancePrimaryConnectionTab();
					m_objPrimaryConnectionTab.setConnectionInfo(m_uiInfo);
					m_objPrimaryConnectionTab.updateGUI();
					m_objPrimaryConnectionTab.setVisible(true);
					m_objPrimaryConnectionTab.setModal(true);
				}
			}
			else if (m_uiInfo.getConnectionType().equalsIgnoreCase("vpn"))
			{
				m_objVPNConnectionTab = VPNConnectionTab.getInstanceVPNConnectionTab();
				m_objVPNConnectionTab.setConnectionInfo(m_uiInfo);
				m_objVPNConnectionTab.updateGUI();
				m_objVPNConnectionTab.setVisible(true);
				m_objVPNConnectionTab.setModal(true);
			}
			else if (m_uiInfo.getConnectionType().equalsIgnoreCase("X-Stream"))
			{
				m_objPrimaryConnectionTab = PrimaryConnectionTab.getInstancePrimaryConnectionTab();
				m_objPrimaryConnectionTab.setConnectionInfo(m_uiInfo);
				m_objPrimaryConnectionTab.updateGUI();
				m_objPrimaryConnectionTab.setVisible(true);
				m_objPrimaryConnectionTab.setModal(true);
			}
			else if (m_uiInfo.getConnectionType().equalsIgnoreCase("HDR"))
			{
				m_objPrimaryConnectionTab = PrimaryConnectionTab.getInstancePrimaryConnectionTab();
				m_objPrimaryConnectionTab.setConnectionInfo(m_uiInfo);
				m_objPrimaryConnectionTab.updateGUI();
				m_objPrimaryConnectionTab.setVisible(true);
				m_objPrimaryConnectionTab.setModal(true);
			}
			
		}
		else
		if(e.getActionCommand().equals("arrangeicons"))
		{
			ConnectionTab.getInstanceConnectionTab().init();
		}
		else
		if(e.getActionCommand().equals("delete"))
		{
			int connectionId = 0;
			connectionId = m_uiInfo.getConnectionId();
			if(connectionId == 0)
			{
				JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), (String) m_launchPadMap.get("Select_delete"), (String)m_launchPadMap.get("info"), JOptionPane.INFORMATION_MESSAGE, icon);
			}
			else
			{
			    // Starting at CLOSED_OPTION means that if the dialog throws, result is not
			    // YES_OPTION and nothing is deleted.
			    int result=JOptionPane.CLOSED_OPTION;
				try
				{
					// The Yes and No labels come from the shared common values map, and options[0]
					// (Yes) is the default choice.
					Object[] options = {LaunchPadMain.commonValuesMap.get("Yes"), LaunchPadMain.commonValuesMap.get("No")};

			
					  result = JOptionPane.showOptionDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), (String) m_launchPadMap.get("Do_Delete"),
					  (String) m_launchPadMap.get("confirmation"),JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE,icon2, options,options[0]);


				}
				catch (Exception exc)
				{
					exc.printStackTrace();
				}
				if(result == JOptionPane.YES_OPTION )
			    {
					// The UI is updated first: the entry is dropped from the launch tab and both
					// icon views are refreshed, and only then is the stored configuration deleted.
					m_launchTab.removeUIInfo(Integer.valueOf(connectionId));
					m_launchTab.refreshIcons();
					ConnectionPanel.getInstanceConnectionPanel().refreshIcons();
	
				    new ConnectionConfigurationManager().delete(connectionId);
				}
			}
			
		
		}
		else
		if(e.getActionCommand().equals("default"))
		{
			System.out.println("PopupListener.actionPerformed():::::::DEFAULT KEYWORD");
			// Writing the static field changes the value that every instance returns.
			m_defaultConnectionId = m_uiInfo.getConnectionId();

			try
			{
				// The default id is written to the session, the session is saved, and only then
				// is the connect data button shown. An IOException is only printed.
				com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().
					setDefaultConnID(m_defaultConnectionId);
					com.weldazo.security.service.SecurityManager.getSecurityManager().saveSessionInfo();
					ToolbarZoneUI.getToolbarZoneUI().showConnectDataButton(true);
			}
			catch (IOException io)
			{
				System.out.println("PopupListener.actionPerformed()::::In catch ::::Dana");
				io.printStackTrace();
			}
		
		}
		
		
	}
	
	/**
	 * Returns the static value, so the result is the same whichever instance is asked.
	 */
	public int getm_defaultConnectionId()
	{
		return m_defaultConnectionId;
	}
	
}
