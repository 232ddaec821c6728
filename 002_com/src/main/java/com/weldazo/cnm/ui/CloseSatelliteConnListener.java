/*
 * Handles the actions of the close-satellite-connections dialog. On each action it reloads the
 * screen labels and the log controller. On OK it checks which radio button is selected, asks for
 * confirmation, logs the request and closes connections. Closing all data connections goes through
 * the CNM service manager, which on success also resets the connection flags, the menu item, the
 * toolbar and the GUI. Closing only this client's connections goes through ConnectionManager.
 * Either path ends by disposing the dialog, and Cancel only disposes it.
 */
package com.weldazo.cnm.ui;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.cnm.service.ConnectionManager;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.log.service.LogController;
import com.weldazo.menu.MenuZoneUI;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.toolbar.ui.ToolbarZoneUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Map;

import javax.swing.ImageIcon;

/**
 * This class contains actionPerformed which handles the buttons of the
 * CloseSatelliteConnections dialog
 */
public class CloseSatelliteConnListener implements ActionListener {

	/** Represents a reference to LogController **/
	private LogController m_logController;

	
	/** Represents the CloseSatelliteConnections dialog **/
	private CloseSatelliteConnections m_satConn;
	
	/** Represents a Map instance **/
	private Map m_bganLabelMap;

	/**
	 * Resolved once, when the listener is built, and shared by both confirmation dialogs.
	 */
	ImageIcon icon2 = new ImageIcon(ResourceManager.getResourceManager().getResourceURL(
			"com/weldazo/startup/resource/images/Alert.gif"));
	

	/**
	 * CloseSatelliteConnListener constructor
	 * 
	 * @param satconn
	 */
	public CloseSatelliteConnListener(CloseSatelliteConnections satconn) {
		
		this.m_satConn= satconn;
		
	}// CloseSatelliteConnListener Constructor ends

	/**
	 * This method performs actions
	 * 
	 * @param ActionEvent
	 *            ae
	 */
	public void actionPerformed(ActionEvent ae) {
		
		try {
			// Labels and the log controller are fetched again on every action; after a read
			// failure the message is shown and the action still goes on.
			new ScreenResourceManager();
			m_bganLabelMap = ScreenResourceManager.getScreenElements("BGanConnectionsPanel");
			
			m_logController = LogController.getLogController();
		}
		catch (FileNotFoundException e) {
			MessageHandler.getMessageHandler().displayMessage(e.getMessage());
		}
		catch (IOException e) {
			MessageHandler.getMessageHandler().displayMessage(e.getMessage());
		}
		
		
		// The radio buttons also send events, with the commands allconn and myconn. These match
		// neither branch, so choosing a radio button only reloads the labels.
		if (ae.getActionCommand().equals("ok"))
		{
			// Both radio buttons sit in one ButtonGroup, with all-data selected by default, so one
			// of the two branches below runs on OK.
			if(m_satConn.getAllDataConn().isSelected())
			{
			// confirm whether to close all connection or not
			int i = JOptionDialog.showConfirmDialog(m_satConn, (String)m_bganLabelMap.get("closeAllConnections"),(String)m_bganLabelMap.get("Closeconfirmation"),
					0, 1, icon2);

			// User select yes button by choosing
			if (i == 0) {
				try{
					// The log text records that every data connection in the UT was requested, not
					// just this client's.
					m_logController.addLogMsg("event", "info",
							("User requested to close all the Data connections in UT"));
						
						boolean closeSuccess = CNMServiceManager.getCNMServiceManagerInstance().closeAllConnections();
				
						if (closeSuccess) {
							
							
							// These flags and the menu item are reset only when
							// closeAllConnections returns true; a false result leaves all of them
							// unchanged.
							CNMServiceManager.getCNMServiceManagerInstance().setPrimaryConnectionOpen(false);
							CNMServiceManager.getCNMServiceManagerInstance().setDataConnectionOpened(false);
							if(MenuZoneUI.menus.get("Close all Data Connections") != null)
								MenuZoneUI.menus.get("Close all Data Connections").setEnabled(false);
							// The Data button goes back to Connect only if ConnectionManager
							// reports no open PDP contexts after the close.
							if (ConnectionManager.newInstance().getOpenPDPContexts().isEmpty())
							{
								ToolbarZoneUI.getToolbarZoneUI().getDataButton().setIconState("available");
								ToolbarZoneUI.getToolbarZoneUI().getDataButton().setText("Connect");
							}
							// UpdateGUI is called after the flags and buttons have been reset.
							CNMServiceManager.getCNMServiceManagerInstance().UpdateGUI();
			}
		
				}
				catch (UTStateFatalException e ) {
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
				
				// Reached after yes whether closing succeeded, failed or threw; answering no keeps
				// the dialog open.
				m_satConn.dispose();
			}
			
			}	
		else if (m_satConn.getMyDataConn().isSelected())
		{
			// Uses the same confirmation text as the all-connections branch.
			int i = JOptionDialog.showConfirmDialog(m_satConn, (String)m_bganLabelMap.get("closeAllConnections"),(String)m_bganLabelMap.get("Closeconfirmation"),
					0, 1, icon2);
			
			// User select yes button by choosing
			if (i == 0) {
				m_logController.addLogMsg("event", "info",
						("User requested to close all the Data connections opened by this TE"));
			try {
			
				// Unlike the all-connections path, no flags, menu item or toolbar state are reset
				// after this call.
				ConnectionManager.newInstance().closeMMIConnections();
					
				}
				catch (UTStateFatalException e ) {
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
			
			// As above, the dialog is disposed only after a yes answer, whatever the outcome of
			// the close.
			m_satConn.dispose();
			}	
			}
		}
		else if (ae.getActionCommand().equals("cancel"))
		{
			// Cancel closes the dialog without touching any connection.
			m_satConn.dispose();
		}

	}// actionPerformed ends

}// CloseSatelliteConnListener class ends
