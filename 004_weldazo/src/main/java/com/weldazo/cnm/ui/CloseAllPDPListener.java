/*
 * Asks the user to confirm, then asks the service manager to close every connection, and exits the
 * application when that call reports success. The constructor loads the "BGanConnectionsPanel"
 * labels once; actionPerformed reads the dialog title and message from them. On a failure, the
 * exception's message is shown as a message code through MessageHandler, and the application stays
 * open.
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

public class CloseAllPDPListener implements ActionListener{
	private BganOpenConnectionsPanel m_bganOpenConnPanel;
	/**
	 * Labels looked up by key, such as "Disconnectconnections", for the confirm dialog; set only
	 * in the constructor and stays null if loading fails.
	 */
	private Map m_bganLabelMap; 
	public CloseAllPDPListener(BganOpenConnectionsPanel p_bganOpenConnPanel) {
			m_bganOpenConnPanel = p_bganOpenConnPanel;
			try{
				m_bganLabelMap = ScreenResourceManager.getScreenElements("BGanConnectionsPanel");
			}catch(IOException exception){
				MessageHandler.getMessageHandler();
				MessageHandler.displayMessage("MMI_9005");
			}
	}
	public void actionPerformed(ActionEvent e_btnClicked) {
		boolean l_blnVal;
		ImageIcon l_icon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Alert.gif"));
		// Only a Yes answer goes on to close; any other answer does nothing.
		int l_intAnswer = JOptionDialog.showConfirmDialog(null, (String) m_bganLabelMap.get("Disconnectconnections"), (String) m_bganLabelMap.get("DisconnectConfirmation"), JOptionDialog.YES_NO_OPTION, JOptionDialog.INFORMATION_MESSAGE, l_icon);
		if (l_intAnswer == JOptionDialog.YES_OPTION) {
			try {
				// True means every connection closed; false leaves the window open and shows
				// nothing beyond the console line.
				l_blnVal = CNMServiceManager.getCNMServiceManagerInstance().closeAllConnections();
				System.out.println("THE RETURN VALUE OF CLOSEALLCONNECTIONS "+l_blnVal);
				// if connection is successfully closed
				// then close the application
				if(l_blnVal){
					// The close-all button is reached through a static getter on the panel, not
					// through the stored panel instance, and it is disabled just before the
					// process ends.
					BganOpenConnectionsPanel.getCloseAllConnButton().setEnabled(false);
					System.exit(0);
				}
			}catch(UTStateFatalException utStateException){
				String l_strMsgCode = utStateException.getMessage();
				MessageHandler.getMessageHandler();
				MessageHandler.displayMessage(l_strMsgCode);
			}catch(TimeOutException timeOutException){
				String l_strMsgCode = timeOutException.getMessage();
				MessageHandler.getMessageHandler();
				MessageHandler.displayMessage(l_strMsgCode);
			}catch(ConnectionException connException){
				String l_strMsgCode = connException.getMessage();
				MessageHandler.getMessageHandler();
				MessageHandler.displayMessage(l_strMsgCode);
			}catch(BusinessException busfault){
				String l_strMsgCode = busfault.getMessage();
				MessageHandler.getMessageHandler();
				MessageHandler.displayMessage(l_strMsgCode);
			}
		}
	}
}
