/*
 * Handles every command from the close-satellite-connections dialog. "allconn" and "myconn" keep
 * the two radio buttons in step. "cancel" disposes of the dialog. "ok" closes connections on a new
 * thread: either all connections, after a "cnm_CGACTRead" action, or only those
 * closeMMIConnections handles. When a close succeeds, the thread clears the service manager's
 * connection flags or resets the toolbar data button, then notifies ConnectionManager listeners
 * and refreshes the GUI. Exceptions from the close are shown as message codes through
 * MessageHandler.
 */
package com.weldazo.cnm.ui;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.cnm.service.ConnectionManager;
import com.weldazo.commonlib.ActionManager;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.log.service.LogController;
import com.weldazo.menu.MenuZoneUI;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.toolbar.ui.ToolbarZoneUI;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

public class CloseSatelliteConnListener implements ActionListener{
	private CloseSatelliteConnections m_satConn;
	private LogController m_logController; 
	private Map m_bganLabelMap, m_screenLabelsMap; 
	ImageIcon icon2 = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Alert.gif"));
	public CloseSatelliteConnListener(CloseSatelliteConnections p_satConn) {
		m_satConn = p_satConn;
	}
	public void actionPerformed(ActionEvent p_event) {
		// Labels and the log controller are reloaded on every event; if loading fails, a message
		// is shown and the fields keep their earlier values, which are null on the first event.
		try {
			ScreenResourceManager screenResMgr = new ScreenResourceManager();
			m_bganLabelMap = screenResMgr.getScreenElements("BGanConnectionsPanel");
			m_screenLabelsMap = screenResMgr.getScreenElements("CNMMessages");
			m_logController = LogController.getLogController();
		}catch(FileNotFoundException event) {
			MessageHandler.displayMessage(event.getMessage());
		}catch(IOException exception) {
			MessageHandler.displayMessage(exception.getMessage());
		}
		// Selects one radio and clears the other, the same as the dialog's button group does.
		if(p_event.getActionCommand().equals("allconn")) {
				m_satConn.getAllDataConn().setSelected(true);
				m_satConn.getMyDataConn().setSelected(false);
		}
		if(p_event.getActionCommand().equals("myconn")) {
				m_satConn.getAllDataConn().setSelected(false);
				m_satConn.getMyDataConn().setSelected(true);
		}
		if(p_event.getActionCommand().equals("ok")) {
			// The wait cursor is removed at the end of this method, right after the thread starts,
			// not when the close finishes.
			m_satConn.setCursor(new Cursor(Cursor.WAIT_CURSOR));
			if(m_satConn.getAllDataConn().isSelected()) {
				m_logController.addLogMsg("event","info", "User requested to close all the Data connections in UT");
				// The CGACT read must run before the response size is checked; if the response is
				// empty, no close is started but the dialog is still disposed.
				ActionManager.getActionManager().performAction("cnm_CGACTRead");
				if( CNMServiceManager.getCNMServiceManagerInstance().getCGACTResponse().size() != 0 ){
					// Closing runs on a new thread, so the dialog is disposed without waiting; the
					// toolbar button below is reset on the event dispatch thread.
					new Thread(new Runnable()
					{
						public void run(){
				try {
					boolean closeAllConnResponse = CNMServiceManager.getCNMServiceManagerInstance().closeAllConnections();
						if( closeAllConnResponse  ){
							// These flags and the menu item are updated only after
							// closeAllConnections returns true; the menu item is touched only if
							// it is registered under that label.
							CNMServiceManager.getCNMServiceManagerInstance().setPrimaryConnectionOpen(false);
							CNMServiceManager.getCNMServiceManagerInstance().setDataConnectionOpened(false);
							if (MenuZoneUI.menus.get("Close all satellite connections") != null) {
								MenuZoneUI.menus.get("Close all satellite connections").setEnabled(false);
							}
							
							// The data button returns to "Connect" only when ConnectionManager
							// lists no open PDP contexts.
							if( (ConnectionManager.newInstance().getOpenPDPContexts()).isEmpty() ){
								resetDataButton();
							}
							// Listeners are notified first, and then the GUI is refreshed from the
							// service manager.
							ConnectionManager.newInstance().notifyAllConnectionsClosed();							
							CNMServiceManager.getCNMServiceManagerInstance().UpdateGUI();
						} 
				}  catch(UTStateFatalException utStateException){
					MessageHandler.displayMessage(utStateException.getMessage());
				}catch(TimeOutException timeOutException){
					MessageHandler.displayMessage(timeOutException.getMessage());
				}catch(ConnectionException connException){
					MessageHandler.displayMessage( connException.getMessage());

				}catch(BusinessException busfault){
					MessageHandler.displayMessage(busfault.getMessage());
				}
				}}).start();
				}
				m_satConn.dispose();
			}else if(m_satConn.getMyDataConn().isSelected()) {
				m_logController.addLogMsg("event","info", "User requested to close all the Data connections opened by this TE");
				new Thread(new Runnable()
				{
					public void run(){
				try {
					ConnectionManager l_cnnMgr = ConnectionManager.newInstance();
					boolean blnVal = l_cnnMgr.closeMMIConnections();
					if( blnVal  ){
						resetDataButton();
						ConnectionManager.newInstance().notifyAllConnectionsClosed();
						CNMServiceManager.getCNMServiceManagerInstance().UpdateGUI();
					}
				}  catch(UTStateFatalException utStateException){
					MessageHandler.displayMessage(utStateException.getMessage());
				}catch(TimeOutException timeOutException){
					MessageHandler.displayMessage(timeOutException.getMessage());
				}catch(ConnectionException connException){
					MessageHandler.displayMessage( connException.getMessage());

				}catch(BusinessException busfault){
					MessageHandler.displayMessage(busfault.getMessage());
				}catch(InterruptedException exp) {
					MessageHandler.displayMessage(exp.getMessage());
				}catch(IOException exp) {
					MessageHandler.displayMessage(exp.getMessage());
				}
					}}).start();

	// The main frame's cursor is reset as soon as the thread is started.
	LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

				m_satConn.dispose();
			}
			// A null cursor makes the dialog use its parent's cursor again.
			m_satConn.setCursor(null);
		}else if(p_event.getActionCommand().equals("cancel")){
			m_satConn.dispose();
		}
	}

	// Called from the closing threads; the toolbar data button is reset on the event dispatch
	// thread.
	private static void resetDataButton() {
		// Sets the data button to the "available" icon state and the "Connect" text.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				(ToolbarZoneUI.getToolbarZoneUI().getDataButton()).setIconState("available");
				(ToolbarZoneUI.getToolbarZoneUI().getDataButton()).setText("Connect");
			}
		});
	}
}
