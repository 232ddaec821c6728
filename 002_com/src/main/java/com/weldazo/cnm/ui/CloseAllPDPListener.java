/*
 * Asks the user to confirm, then has the CNM service manager close every connection in one call.
 * The constructor loads the screen labels once, and each action uses them for the confirmation
 * text. On success the static Close All button is disabled, the launch tab is told all connections
 * are available and the application exits. Any of the four handled exceptions has its message
 * shown through MessageHandler.
 */
package com.weldazo.cnm.ui;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.Map;

import javax.swing.ImageIcon;

/**
 * This class contains actionPerformed method which closes all the PDP
 * Connections
 */
public class CloseAllPDPListener implements ActionListener {
	private Map m_bganLabelMap;

	private BganOpenConnectionsPanel m_bganOpenConnPanel;

	/**
	 * Constructs the listener and loads the screen labels
	 */
	public CloseAllPDPListener(BganOpenConnectionsPanel bganPanel) {
		this.m_bganOpenConnPanel = bganPanel;
		try {
			// Labels come from the BGanConnectionsPanel screen resource; if reading it fails the
			// user sees message MMI_9005.
			m_bganLabelMap = ScreenResourceManager.getScreenElements("BGanConnectionsPanel");
		}
		catch(IOException ie ) {
			MessageHandler.getMessageHandler().displayMessage("MMI_9005");
		}
	}

	/**
	 * This method will be invoked when Close All Button is clicked
	 *
	 * @param ae
	 */
	public void actionPerformed(ActionEvent ae) {
		
		ImageIcon icon2 = new ImageIcon(ResourceManager.getResourceManager().getResourceURL(
		"com/weldazo/startup/resource/images/Alert.gif"));
		int i = JOptionDialog.showConfirmDialog(null, (String)m_bganLabelMap.get("Disconnectconnections"),(String)m_bganLabelMap.get("DisconnectConfirmation"),
				0, 1, icon2);
		// Zero is the yes answer of the dialog; any other answer leaves the connections untouched.
		if (i == 0) {
			try {

				boolean closeSuccess = CNMServiceManager.getCNMServiceManagerInstance().closeAllConnections();
				System.out.println("THE RETURN VALUE OF CLOSEALLCONNECTIONS " + closeSuccess);
				// A false result is not reported to the user; the method just returns.
				if (closeSuccess) {
					BganOpenConnectionsPanel.getCloseAllConnButton().setEnabled(false);
					LaunchTab.getLaunchTab().notifyAllConnectionsAvailable();
				// System.exit ends the whole application, so nothing after this point runs.
				System.exit(0);
				
				}
	
				
			}
			catch (UTStateFatalException e ) {
				// The exception message is passed to MessageHandler as a message code, in the same
				// way as MMI_9005 above.
				String errCode = e.getMessage();
				MessageHandler.getMessageHandler().displayMessage(errCode);
				
			}
			catch (TimeOutException e) {
				String errCode = e.getMessage();
				MessageHandler.getMessageHandler().displayMessage(errCode);
			}
			catch (ConnectionException e ) {
				String errCode = e.getMessage();
				MessageHandler.getMessageHandler().displayMessage(errCode);
				
			}
			catch (BusinessException e ) {
				String errCode = e.getMessage();
				MessageHandler.getMessageHandler().displayMessage(errCode);
			
			}
		}
		
	}

}// CloseAllPDPListener
