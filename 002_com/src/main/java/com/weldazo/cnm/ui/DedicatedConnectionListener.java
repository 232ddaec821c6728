/*
 * Runs the ok, apply, cancel and help buttons of a dedicated connection dialog. Ok and apply both
 * read the tab's connection info, hand it to the service manager, run the add-connection action,
 * refresh the launch tab and connection panels, and close the dialog. Ok skips all of that once
 * apply has been pressed on the same listener. Help chooses its topic by whether the tab is in
 * edit mode.
 */
package com.weldazo.cnm.ui;

import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.userprofiles.bo.ConnectionInfo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Handles the buttons of the dedicated connection tab.
 */
public class DedicatedConnectionListener implements ActionListener
{
	private DedicatedConnectionTab m_dedicatedConnectionTab;
	/**
	 * Set by apply and never cleared, so a later ok on this listener only disposes the dialog.
	 */
	private boolean m_bApplyclicked;
	private CNMServiceManager m_CNMServiceManager;

	public static boolean m_flag = false;
	/**
	 * Help alias; switched to the edit alias once the tab is found editable, and kept for later
	 * help clicks.
	 */
	private String m_smyAliasName = "DedicatedConnectionListener";

	/**
	 * This constructor is having argument as DedicatedConnectionTab
	 */
	public DedicatedConnectionListener(DedicatedConnectionTab dedicatedConnectionTab)
	{
		m_dedicatedConnectionTab = dedicatedConnectionTab;
	}

	/**
	 * Handles the ok, apply, cancel and help buttons of the dedicated connection tab component
	 **/

	public void actionPerformed(java.awt.event.ActionEvent evt)
	{
		// The manager is fetched again on every event; connInfo starts as the active info and is
		// replaced in ok and apply.
		m_CNMServiceManager = CNMServiceManager.getCNMServiceManagerInstance();
		ConnectionInfo connInfo = m_CNMServiceManager. getActiveConnectionInfo();
		// Runs before the command is checked, so even cancel and help enable apply.
		m_dedicatedConnectionTab.getApplyButton().setEnabled(true);
		if(evt.getActionCommand().equals("ok"))
		{
			if(!m_bApplyclicked)
			{
				connInfo = m_dedicatedConnectionTab.getDedicatedInfo();
				// Ok stores the dialog's info as the active connection, while apply stores it as
				// the current connection.
				m_CNMServiceManager.setActiveConnectionInfo(connInfo);
				m_CNMServiceManager.performAddConnectionAction();

				new ConnectionScreenHandler(m_dedicatedConnectionTab).updateUI();

				LaunchTab.getLaunchTab().refresh(connInfo);
				ConnectionPanel.getInstanceConnectionPanel().refreshIcons();
				LaunchTab.getLaunchTab().getAllUIInfo();
				// Only connection id 0 triggers a refresh of the tab's own connection panel, and
				// only when that panel exists.
				if(connInfo.getConnectionId() == 0 && m_dedicatedConnectionTab.getConnectionPanel() != null)
				{
					m_dedicatedConnectionTab.getConnectionPanel().refresh(connInfo);
				}
				if(m_dedicatedConnectionTab.getConnectionPanel() != null)
				{
					m_dedicatedConnectionTab.getConnectionPanel().refreshIcons();
				}
			}
			m_dedicatedConnectionTab.dispose();
		}
		else if(evt.getActionCommand().equals("apply"))
		{
			connInfo = m_dedicatedConnectionTab.getDedicatedInfo();
			m_CNMServiceManager.setCurrentConnectionInfo(connInfo);
			m_CNMServiceManager.performAddConnectionAction();

			new ConnectionScreenHandler(m_dedicatedConnectionTab).updateUI();

			LaunchTab.getLaunchTab().refresh(connInfo);
			ConnectionPanel.getInstanceConnectionPanel().refreshIcons();
			LaunchTab.getLaunchTab().getAllUIInfo();
			if(connInfo.getConnectionId() == 0 && m_dedicatedConnectionTab.getConnectionPanel() != null)
			{
				m_dedicatedConnectionTab.getConnectionPanel().refresh(connInfo);
			}
			if(m_dedicatedConnectionTab.getConnectionPanel() != null)
			{
				m_dedicatedConnectionTab.getConnectionPanel().refreshIcons();
			}
			m_bApplyclicked = true;
			m_dedicatedConnectionTab.dispose();
		}
		else if(evt.getActionCommand().equals("cancel"))
		{
			m_dedicatedConnectionTab.dispose();
		}
		else if(evt.getActionCommand().equals("help"))
		{
			if(m_dedicatedConnectionTab.getisEditable() == true)
				m_smyAliasName="DedicatedConnectionListener_Edit";
			IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(m_smyAliasName);

		}
	}

}
