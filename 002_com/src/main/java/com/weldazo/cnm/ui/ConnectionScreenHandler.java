package com.weldazo.cnm.ui;

import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.cnm.service.ConnectionConfigurationManager;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.userprofiles.bo.ConnectionInfo;

import java.io.IOException;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

/**
 * This class interacts with the CNM module for the connection operations and
 * also interacts with the configuration manager for the added/edited connection
 * informations.
 * 
 */
public class ConnectionScreenHandler {
	/** This object holds the PrimaryConnectionTab instance. */
	private PrimaryConnectionTab m_primaryConnectionTab;

	/** This object holds the DedicatedConnectionTab instance. */
	private DedicatedConnectionTab m_dedicatedConnectionTab;

	/** This object holds the VPNConnectionTab instance. */
	private VPNConnectionTab m_vpnConnectionTab;

	/** This object holds the labels to be used on the UI. */
	private Map m_screenLabelMap;

	/** This object holds the CNM service manager instance. */
	private CNMServiceManager m_CNMServiceManager;

	/**
	 * This is a parameterized constructor that takes PrimaryConnectionTab
	 * instance as a parameter.
	 * 
	 * @param primaryConnectionTab
	 *            the primary connection tab instance
	 */
	public ConnectionScreenHandler(PrimaryConnectionTab primaryConnectionTab) {
		// Each constructor sets only one tab. The other two tab fields stay null, so a handler is
		// tied to the tab it was built with.
		m_primaryConnectionTab = primaryConnectionTab;
	}

	/**
	 * This is a parameterized constructor that takes DedicatedConnectionTab
	 * instance as a parameter.
	 * 
	 * @param dedicatedConnectionTab
	 *            the dedicated connection tab instance
	 */
	public ConnectionScreenHandler(DedicatedConnectionTab dedicatedConnectionTab) {
		m_dedicatedConnectionTab = dedicatedConnectionTab;
	}

	/**
	 * This is a parameterized constructor that takes VPNConnectionTab instance
	 * as a parameter.
	 * 
	 * @param vpnConnectionTab
	 *            the vpn connection tab instance
	 */
	public ConnectionScreenHandler(VPNConnectionTab vpnConnectionTab) {
		m_vpnConnectionTab = vpnConnectionTab;
	}

	/**
	 * This method loads the String values to be displayed on connection tab,
	 * gets the added or edited connection info from the CNM Service Manager
	 * and shows the matching message.
	 */
	public void updateUI() {
		// Labels are reloaded on every call. On IOException the error is shown and
		// no connection dialog follows.
		try {
			/** parses the xml file. */
			new ScreenResourceManager();
			m_screenLabelMap = ScreenResourceManager
					.getScreenElements("connectionsTab");
		} catch (IOException e) {
			/** when exception occurred shows the error message on UI. */
			MessageHandler.getMessageHandler().displayMessage("MMI_9005");
			return;
		}

		/** retrieving the CNM Service Manager instance. */
		m_CNMServiceManager = CNMServiceManager.getCNMServiceManagerInstance();
		/**
		 * retrieving the connection action was add or edit connection id.
		 */
		int connectionId = m_CNMServiceManager.getAddConnectionActionId();
		/** retrieving the connection meta information. */
		ConnectionInfo connInfo = m_CNMServiceManager
				.getConnectionActionConnectionInfoAdd();
		/** creates the info icon. */
		ImageIcon icon = new ImageIcon(ResourceManager.getResourceManager()
				.getResourceURL("com/weldazo/startup/resource/images/Info.gif"));
		/** if connection id is equals to zero. */
		if (connectionId == 0) {
			// An add-connection id of 0 selects the "_created" texts; any other id selects
			// "_edited". The type "connection" is compared ignoring case, but "VPN" and
			// "Dedicated" must match exactly. A type that is neither shows no dialog.
			if (connInfo.getConnectionType().equalsIgnoreCase("connection")) {
				/** if QOS for the connection is dedicated. */
				if (connInfo.getConnectionQOS().equals("Dedicated")) {
					JOptionDialog.showMessageDialog(m_dedicatedConnectionTab,
							(String) m_screenLabelMap.get("Dedicated_created"),
							(String) m_screenLabelMap.get("info"),
							JOptionPane.INFORMATION_MESSAGE, icon);
				} else {
					JOptionDialog.showMessageDialog(m_primaryConnectionTab,
							(String) m_screenLabelMap.get("Primary_created"),
							(String) m_screenLabelMap.get("info"),
							JOptionPane.INFORMATION_MESSAGE, icon);
				}
			} else if (connInfo.getConnectionType().equals("VPN")) {
				JOptionDialog.showMessageDialog(m_vpnConnectionTab,
						(String) m_screenLabelMap.get("VPN_created"),
						(String) m_screenLabelMap.get("info"),
						JOptionPane.INFORMATION_MESSAGE, icon);
			}

		}
		// if add id connection is nonzero, user selected edit so shows the
		// update message.
		else {

			// This is the same dispatch as the add branch, using the "_edited" label keys.
			if (connInfo.getConnectionType().equalsIgnoreCase("connection")) {
				/** if connection QOS is dedicated. */
				if (connInfo.getConnectionQOS().equals("Dedicated")) {
					JOptionDialog.showMessageDialog(m_dedicatedConnectionTab,
							(String) m_screenLabelMap.get("Dedicated_edited"),
							(String) m_screenLabelMap.get("info"),
							JOptionPane.INFORMATION_MESSAGE, icon);
				} else {
					JOptionDialog.showMessageDialog(m_primaryConnectionTab,
							(String) m_screenLabelMap.get("Primary_edited"),
							(String) m_screenLabelMap.get("info"),
							JOptionPane.INFORMATION_MESSAGE, icon);
				}
			} else if (connInfo.getConnectionType().equals("VPN")) {
				JOptionDialog.showMessageDialog(m_vpnConnectionTab,
						(String) m_screenLabelMap.get("VPN_edited"),
						(String) m_screenLabelMap.get("info"),
						JOptionPane.INFORMATION_MESSAGE, icon);
			}

		}

	}

	/**
	 * This method saves a new connection or updates an existing one through
	 * the ConnectionConfigurationManager.
	 * 
	 * @param connInfo
	 *            the connection meta information
	 */
	public void save(ConnectionInfo connInfo) {

		// This reloads the labels the same way updateUI does. On IOException the error is
		// shown and the connection is still stored, but no confirmation follows.
		try {
			/** parses the xml file. */
			new ScreenResourceManager();
			m_screenLabelMap = ScreenResourceManager
					.getScreenElements("connectionsTab");
		} catch (IOException e) {
			/** when exception occurred shows the error message on UI. */
			MessageHandler.getMessageHandler().displayMessage("MMI_9005");
		}

		/** creates an instance of ConnectionConfigurationManager. */
		ConnectionConfigurationManager connManager = new ConnectionConfigurationManager();
		/** creates the info icon. */
		ImageIcon icon = new ImageIcon(ResourceManager.getResourceManager()
				.getResourceURL("com/weldazo/startup/resource/images/Info.gif"));
		// Id 0 marks a new connection. Any other id is treated as an existing connection and
		// updated in place.
		int connectionId = connInfo.getConnectionId();
		System.out
				.println("In connection screen handler very first time the connection id is"
						+ connectionId);
		/**
		 * if connection id is zero the meta information saved using save()
		 * method.
		 */
		if (connectionId == 0) {
			System.out.println("In connectionscreenhandler before get connection id@@@@@@@@@" + connectionId);
			// The new id is fetched before saving and written back into connInfo, so the caller's
			// object carries the id after save returns.
			connectionId = ConnectionConfigurationManager.getConnectionId();
			System.out.println("In connectionscreenhandler after get connection id@@@@@@@@@" + connectionId);
			connInfo.setConnectionId(connectionId);
			/**
			 * gets the connection order.
			 */
			int m_nConnOrder = connInfo.getConnectionOrder();
			System.out.println("In connectionscreenhandler THE connection Order "+m_nConnOrder);
			// An order of 0 means no position was chosen, so the connection goes after the
			// existing launch icons. For example, 4 icons give order 5.
			if (m_nConnOrder == 0)
				m_nConnOrder = LaunchTab.getNoOfConnectionIcons() + 1;
			connInfo.setConnectionOrder(m_nConnOrder);
			System.out.println("In connectionscreenhandler after GOT THE connection Order "+m_nConnOrder);
			// Save runs before the confirmation. If save throws, no "created" message is shown.
			connManager.save(connInfo);
			if (m_screenLabelMap == null) return;
			if (connInfo.getConnectionType().equalsIgnoreCase("connection")) {
				if (connInfo.getConnectionQOS().equals("Dedicated")) {
					JOptionDialog.showMessageDialog(m_dedicatedConnectionTab,
							(String) m_screenLabelMap.get("Dedicated_created"),
							(String) m_screenLabelMap.get("info"),
							JOptionPane.INFORMATION_MESSAGE, icon);
				} else {
					JOptionDialog.showMessageDialog(m_primaryConnectionTab,
							(String) m_screenLabelMap.get("Primary_created"),
							(String) m_screenLabelMap.get("info"),
							JOptionPane.INFORMATION_MESSAGE, icon);
				}
			} else if (connInfo.getConnectionType().equals("VPN")) {
				JOptionDialog.showMessageDialog(m_vpnConnectionTab,
						(String) m_screenLabelMap.get("VPN_created"),
						(String) m_screenLabelMap.get("info"),
						JOptionPane.INFORMATION_MESSAGE, icon);
			}

		}
		// Update the connection information
		else {
			// Update keeps the id and order already held in connInfo.
			connManager.update(connInfo);
			if (m_screenLabelMap == null) return;

			if (connInfo.getConnectionType().equalsIgnoreCase("connection")) {
				if (connInfo.getConnectionQOS().equals("Dedicated")) {
					JOptionDialog.showMessageDialog(m_dedicatedConnectionTab,
							(String) m_screenLabelMap.get("Dedicated_edited"),
							(String) m_screenLabelMap.get("info"),
							JOptionPane.INFORMATION_MESSAGE, icon);
				} else {
					JOptionDialog.showMessageDialog(m_primaryConnectionTab,
							(String) m_screenLabelMap.get("Primary_edited"),
							(String) m_screenLabelMap.get("info"),
							JOptionPane.INFORMATION_MESSAGE, icon);
				}
			} else if (connInfo.getConnectionType().equals("VPN")) {
				JOptionDialog.showMessageDialog(m_vpnConnectionTab,
						(String) m_screenLabelMap.get("VPN_edited"),
						(String) m_screenLabelMap.get("info"),
						JOptionPane.INFORMATION_MESSAGE, icon);
			}

		}

	}

}
