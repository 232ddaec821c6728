/*
 * Reacts to a click on a connection icon in the launch pad. It looks up the clicked connection's
 * details and enables or disables the panel's Hide, Remove and Edit buttons from the connection id
 * and button state. It then moves the selection border to the clicked icon and records the
 * selection in the panel. Finally it shows the connection's quality and APN name in the status
 * labels and hands the details to the service manager as both the current and the active
 * connection.
 */
package com.weldazo.cnm.ui;

import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.userprofiles.bo.ConnectionInfo;

import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.border.EmptyBorder;

/**
 * Icon Listener class implements ActionListener. This class handles clicks on the
 * connection icons in the Launch Pad.
 */
public class IconListener implements ActionListener {

	private ConnectionPanel m_connPanel;
	private Map m_connectionMap;
	private CNMServiceManager m_CNMServiceManager;
	/**
	 * IconListener constructor with ConnectionPanel as parameter
	 *
	 * @param connPanel
	 */
	public IconListener(ConnectionPanel connPanel) {
		// If the labels cannot be read, m_connectionMap is left empty.
		try {
			new ScreenResourceManager();
			// On IOException a message is shown and an empty map is used, so updateStatusPanel
			// later sets a null quality text.
			m_connectionMap = ScreenResourceManager.getScreenElements("DedicatedConnectionTab");
		} catch (IOException e) {
			MessageHandler.getMessageHandler().displayMessage("MMI_9005");
			m_connectionMap = new HashMap();
		}

		m_CNMServiceManager = CNMServiceManager.getCNMServiceManagerInstance();
		m_connPanel = connPanel;
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent ae) {
		System.out.println("IconListener.actionPerformed()");
		// The event source must be a ConnIconButton, which carries the connection id and display
		// order.
		ConnIconButton connButton = (ConnIconButton)ae.getSource();
		int connID = connButton.getConnId();
		int order = connButton.getOrder();

		//Get the UIInfo Object
		ConnectionInfo connInfo = LaunchTab.getUIInfo(new Integer(connID));
		String btnState = connInfo.getButtonState();
		// Connection id 1 never gets Hide or Remove enabled; only Edit follows its state, and it
		// is disabled while the connection is active.
		if(connInfo.getConnectionId() == 1){
			m_connPanel.getRemoveButton().setEnabled(false);
			m_connPanel.getHideButton().setEnabled(false);
			if(btnState.equals("active")){
				m_connPanel.getHideButton().setEnabled(false);
				m_connPanel.getRemoveButton().setEnabled(false);
				m_connPanel.getEditButton().setEnabled(false);
				} 
			else{
				m_connPanel.getEditButton().setEnabled(true);
				}
			} 
		else{        
			// Other connections have all three buttons disabled while active and enabled
			// otherwise.
			if(btnState.equals("active")){
				m_connPanel.getHideButton().setEnabled(false);
				m_connPanel.getRemoveButton().setEnabled(false);
				m_connPanel.getEditButton().setEnabled(false);
				}
			else{
				m_connPanel.getHideButton().setEnabled(true);
				m_connPanel.getRemoveButton().setEnabled(true);
				m_connPanel.getEditButton().setEnabled(true);
				}
			}

		System.out.println("In IconListener, The selected connection Id " + connID + " Order " + order);

		// Clears the border of the previously selected icon, if any, before marking the clicked
		// one.
		JButton btn = m_connPanel.getSelectedButton();
		if (btn != null) {
			btn.setBorder(new EmptyBorder(new Insets(0,0,0,0)));
		}
		connButton.setBorder(new RoundedBorder());

		m_connPanel.setSelectedConnectionID(connID);
		m_connPanel.setSelectedConnOrder(order);
		m_connPanel.setSelectedButton(connButton);

		// The hide toggle is pressed when the connection's icon is hidden.
		if (connInfo.isIconVisible())
			m_connPanel.getHideButton().setSelected(false);
		else
			m_connPanel.getHideButton().setSelected(true);
		
		
		//Set the quality and apn name in the status panel
		updateStatusPanel(connInfo);
		m_CNMServiceManager.setCurrentConnectionInfo(connInfo);
		m_CNMServiceManager.setActiveConnectionInfo(connInfo);
	}


	public void updateStatusPanel(ConnectionInfo connInfo){
		String qos =null;
		// Quality is matched, ignoring case, against three names; any other value leaves qos null,
		// and the label is then set to null text.
		if(connInfo.getConnectionQOS().equalsIgnoreCase("Streaming"))
		qos = (String) m_connectionMap.get("streaming");
		else if(connInfo.getConnectionQOS().equalsIgnoreCase("Standard"))
		qos = (String) m_connectionMap.get("standard");
		else if(connInfo.getConnectionQOS().equalsIgnoreCase("Dedicated"))
		qos = (String) m_connectionMap.get("dedicated");
		String apn = connInfo.getAPNName();
		m_connPanel.getConnQualityBlankLabel().setText(qos);
		m_connPanel.getApnBlankLabel().setText(apn);
		}

}
