/*
 * Handles every button and combo action on the dedicated connection dialog, choosing the branch by
 * action command string. OK and Apply both read a ConnectionInfo from the dialog, add it through
 * CNMServiceManager and refresh the launch tab and connection panels, then close the dialog. OK
 * also makes the info the active connection. Apply marks itself clicked so a later OK on this
 * listener skips the add. The desired-rate combo copies its choice into the minimum-rate combo.
 */
package com.weldazo.cnm.ui;

import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.userprofiles.bo.ConnectionInfo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class DedicatedConnectionListener implements ActionListener {

	private DedicatedConnectionTab m_dedicatedConnectionTab;
	/**
	 * Starts false and is set only by the Apply branch; once true, OK just disposes the dialog.
	 */
	private boolean m_bApplyclicked ;
	private CNMServiceManager m_CNMServiceManager;
	public static boolean m_flag = false;
	private String m_smyAliasName = "DedicatedConnectionListener";

	public DedicatedConnectionListener(

	DedicatedConnectionTab dedicatedConnectionTab) {

		m_dedicatedConnectionTab = dedicatedConnectionTab;
	}

	/**
	 * This method is used for when we perform any action on the dedicated connection screen.
	 * This may be on OK button, Apply button or cancel button or HELP button 
	 * 
	 * @param ae
	 */
	
	public void actionPerformed(ActionEvent ae) {
		m_CNMServiceManager = CNMServiceManager.getCNMServiceManagerInstance();
		m_CNMServiceManager.getActiveConnectionInfo();
		if (ae.getActionCommand().equals("desired_rate")) {
			// The two rate combo boxes are static on DedicatedConnectionTab, so the copy goes
			// through the class rather than the dialog instance.
			String s = (String) DedicatedConnectionTab.m_desRateComboBox.getSelectedItem();
			DedicatedConnectionTab.m_minRateComboBox.setSelectedItem(s);

			// Apply is enabled only when the icon label text is not blank after trimming.
			if (!(m_dedicatedConnectionTab.getIconLabelTextField().getText().trim().equalsIgnoreCase(""))) {
				m_dedicatedConnectionTab.getApplyButton().setEnabled(true);
			}
		} else if (ae.getActionCommand().equals("ok")) {
			if (!m_bApplyclicked) {
				ConnectionInfo connectionInfo = m_dedicatedConnectionTab.getDedicatedInfo();
				m_CNMServiceManager.setCurrentConnectionInfo(connectionInfo);
				// OK sets the info as both current and active, while Apply sets only current.
				m_CNMServiceManager.setActiveConnectionInfo(connectionInfo);
				m_CNMServiceManager.performAddConnectionAction();
				new ConnectionScreenHandler(m_dedicatedConnectionTab).updateUI();
				LaunchTab.getLaunchTab().refresh(connectionInfo);
				ConnectionPanel.getInstanceConnectionPanel().refreshIcons();
				LaunchTab.getLaunchTab().getAllUIInfo();
				if (connectionInfo.getConnectionId() == 0) {
					m_dedicatedConnectionTab.getConnectionPanel().refresh(connectionInfo);
				}

				if (m_dedicatedConnectionTab.getConnectionPanel() != null) {
					m_dedicatedConnectionTab.getConnectionPanel().refreshIcons();
				}
			}
			m_dedicatedConnectionTab.dispose();
			


		} else if (ae.getActionCommand().equals("apply")) {
			ConnectionInfo connectionInfo = m_dedicatedConnectionTab.getDedicatedInfo();
			m_CNMServiceManager.setCurrentConnectionInfo(connectionInfo);
			m_CNMServiceManager.performAddConnectionAction();
			new ConnectionScreenHandler(m_dedicatedConnectionTab).updateUI();
			LaunchTab.getLaunchTab().refresh(connectionInfo);

			// The Apply branch also refreshes the icons on the shared ConnectionTab panel, which
			// OK does not do.
			if (ConnectionTab.getInstanceConnectionTab().getConnectionPanel() != null) {
				ConnectionTab.getInstanceConnectionTab().getConnectionPanel().refreshIcons();
			}

			LaunchTab.getLaunchTab().getAllUIInfo();
			
			// A connection id of 0 also triggers refresh(connectionInfo) on the dialog's
			// connection panel.
			if (connectionInfo.getConnectionId() == 0) {
				m_dedicatedConnectionTab.getConnectionPanel().refresh(connectionInfo);
			}

			if (m_dedicatedConnectionTab.getConnectionPanel() != null) {
				m_dedicatedConnectionTab.getConnectionPanel().refreshIcons();
			}

			// The flag is set before dispose, so an OK on this listener afterwards does not add
			// the same connection again.
			m_bApplyclicked = true;
			m_dedicatedConnectionTab.dispose();

		} else if (ae.getActionCommand().equals("cancel")) {
			m_dedicatedConnectionTab.dispose();
			
		} else if (ae.getActionCommand().equals("help")) {
			if (m_dedicatedConnectionTab.getisEditable()) {
				m_smyAliasName = "DedicatedConnectionListener_Edit";
			}
			// Shows the DEDICATED_CONN help topic in the main help window.
			IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow("DEDICATED_CONN", true);
		}

	}
}
