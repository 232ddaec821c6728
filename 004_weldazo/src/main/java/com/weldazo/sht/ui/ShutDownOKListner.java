/*
 * Handles both buttons of the connection popup, telling them apart by action command. OK with
 * "close all" selected shows wait cursors, logs the request, raises
 * ShutdownManager.shutdown_requested and closes every data connection, showing any failure's
 * message; OK then clears the cancel flag either way, while Cancel sets it. Each path disposes the
 * popup last, which lets the modal popup return into ShutdownManager.shutDown with the flag
 * already set.
 */
package com.weldazo.sht.ui;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.log.service.LogController;
import com.weldazo.sht.service.ShutdownManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

public class ShutDownOKListner implements ActionListener {

	
	/**
	 * this holds the instance of ShutDownOKListner
	 */
	private static ShutDownOKListner m_objShutDownOKListner = null;
	
	/**
	 *  The <code>LogController</code>'s instance to log the messages.
	 */
	private LogController   m_logController;
	
	/**
	 * The popup whose radio buttons are read and which is disposed after every OK or Cancel; it
	 * passes itself in from its own field initializer.
	 */
	ShutDownPopUp m_objShutDownPopUp = null;
	
	/**
	 * Constructor
	 * 
	 */
	public ShutDownOKListner(ShutDownPopUp objShutDownPopUp) {
		super();
		this.m_objShutDownPopUp = objShutDownPopUp;

	}
	
	/**
	 *
	 * to get action where the user wants to close the connection
	 * 
	 */
	public void actionPerformed(ActionEvent actionencl) {
		try {
			// Fetched again on each event; an IOException is only printed.
			m_logController = LogController.getLogController();
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (actionencl.getActionCommand().equalsIgnoreCase("ok")) {
			System.out.println("ShutDownOKListner.actionPerformed()== OK enter");
			
			// The close-all button is enabled only in single-user mode and leave-and-exit starts
			// selected, so otherwise this is false and OK just leaves the connections open and
			// exits.
			boolean exitleave =m_objShutDownPopUp.getcloseallOpenandleave().isSelected();
			
			
			System.out.println("ShutDownOKListner.actionPerformed() " + exitleave);
			if (exitleave) {
		
		LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(new Cursor(Cursor.WAIT_CURSOR));
		m_objShutDownPopUp.setCursor(new Cursor(Cursor.WAIT_CURSOR));
				try{
					m_logController.addLogMsg("event", "info", "User requested to close all the Data connections in UT");
					ShutdownManager.shutdown_requested = true;
					
					// A true result only prints a message; a false result or a caught exception
					// does not stop the shutdown, because cancelShutDown(false) below runs in
					// every OK case.
					if(CNMServiceManager.getCNMServiceManagerInstance().closeAllConnections())
					{
		
					System.out.println("ShutDownOKListner.actionPerformed() SuccessSuccessSuccessSuccessSuccess");
					}
					
				
				}
				catch(UTStateFatalException utStateFatalException){
					// Each failure type is shown to the user through MessageHandler's static
					// displayMessage, for example a TimeOutException's message.
					String errMsg = utStateFatalException.getMessage();
					//Display error
					MessageHandler.getMessageHandler();
					MessageHandler.displayMessage(errMsg);
				}
				catch(TimeOutException timeOutException){
					String errMsg = timeOutException.getMessage();
					MessageHandler.getMessageHandler();
					MessageHandler.displayMessage(errMsg);
				}
				catch(ConnectionException connectionException){
					String errMsg = connectionException.getMessage();
					MessageHandler.getMessageHandler();
					MessageHandler.displayMessage(errMsg);
				}
				catch(BusinessException busException){
					String errMsg = busException.getMessage();
					MessageHandler.getMessageHandler();
					MessageHandler.displayMessage(errMsg);
				}
				
				
			}
			m_objShutDownPopUp.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			// Set before dispose so the flag is in place when the modal popup's init returns in
			// shutDown.
			ShutdownManager.getShutdownManager().cancelShutDown(false);
			m_objShutDownPopUp.dispose();
		}
		else if(actionencl.getActionCommand().equalsIgnoreCase("cancel"))
		{
			// true makes shutDown return without exiting once the popup closes.
			ShutdownManager.getShutdownManager().cancelShutDown(true);
			m_objShutDownPopUp.dispose();
		}
	}
}
