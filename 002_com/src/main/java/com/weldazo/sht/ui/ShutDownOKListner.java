/*
 * Handles the OK and Cancel buttons of ShutDownPopUp. On OK with the close-all radio button
 * selected, it closes every data connection under a wait cursor and reports failures through
 * MessageHandler. On either button it records the choice with ShutdownManager.cancelShutDown and
 * disposes the popup. Disposing ends the modal display started in ShutDownPopUp.init, so
 * ShutdownManager.shutDown resumes and reads the flag set here.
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

	private static ShutDownOKListner m_objShutDownOKListner = null;
	
	private LogController m_logController;

	public static ShutDownOKListner getInstance() {

		if (m_objShutDownOKListner == null) {
			m_objShutDownOKListner = new ShutDownOKListner();
		}
		return m_objShutDownOKListner;
	}

	private ShutDownOKListner() {

	}

	public void actionPerformed(ActionEvent ev) {

		try {
			// Fetched on each event. An IOException here is only printed.
			m_logController = LogController.getLogController();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
			// Commands are the strings set on the buttons in ShutDownPopUp.createGUI, compared
			// ignoring case. Any other command does nothing.
			if (ev.getActionCommand().equalsIgnoreCase("ok")) {
				boolean m_Bolexit = ShutDownPopUp.getInstance().getcloseallOpenandleave().isSelected();
				System.out.println("ShutDownOKListner.actionPerformed() "+m_Bolexit);
				if(m_Bolexit){
				LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(new Cursor(Cursor.WAIT_CURSOR));
				ShutDownPopUp.getInstance().setCursor(new Cursor(Cursor.WAIT_CURSOR));
				try {
					m_logController.addLogMsg("event", "info", "User requested to close all the Data connections in UT");
					// Each failure type shows the exception message as an error code through
					// MessageHandler. The popup still closes and shutdown continues afterwards.
					boolean closeSuccess = CNMServiceManager.getCNMServiceManagerInstance().closeAllConnections();
					if(closeSuccess)
						System.out.println("ShutDownOKListner.actionPerformed() SuccessSuccessSuccessSuccessSuccess");
				} catch (UTStateFatalException e) {
					String errCode =e.getMessage();
					MessageHandler.getMessageHandler().displayMessage(errCode);
				} catch (TimeOutException e) {
					String errCode =e.getMessage();
					MessageHandler.getMessageHandler().displayMessage(errCode);
				} catch (ConnectionException e) {
					String errCode =e.getMessage();
					MessageHandler.getMessageHandler().displayMessage(errCode);
				} catch (BusinessException e) {
					String errCode =e.getMessage();
					MessageHandler.getMessageHandler().displayMessage(errCode);
				}}
				// Runs for both radio choices, so the leave-open choice only restores cursors and
				// lets shutdown go on.
				ShutDownPopUp.getInstance().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				ShutdownManager.getShutdownManager().cancelShutDown(false);
				ShutDownPopUp.getInstance().dispose();
			} else if (ev.getActionCommand().equalsIgnoreCase("cancel")) {
				// The flag is set before dispose so it is in place when the modal popup returns
				// control to ShutdownManager.shutDown.
				ShutdownManager.getShutdownManager().cancelShutDown(true);
				ShutDownPopUp.getInstance().dispose();
			}
		}

	}
