/*
 * Handles every button click in an LPadLogDialog, creating a fresh LPadLogHandler for the dialog's
 * log type on each event. Display and print go through LogUIController, while delete, save and
 * email go to the handler. OK applies the checkbox to LogController and closes the dialog, the "?"
 * command opens help, and any other source closes the dialog.
 */
package com.weldazo.log.ui;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.log.service.LPadLogHandler;
import com.weldazo.log.service.LogController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import javax.swing.JFileChooser;

public class LPadLogListener implements ActionListener {

	/**
	 * Supplies the buttons, the selected file name, the checkbox state and the log type read on
	 * each event.
	 */
	private LPadLogDialog m_lPadLogDialog = null;

	public LPadLogListener(LPadLogDialog logDialog) {
		m_lPadLogDialog = logDialog;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		Object obj = evt.getSource();

		LPadLogHandler logHandler = new LPadLogHandler(m_lPadLogDialog
				.getLogFileType());

		// Sources are compared with the dialog's buttons in this order; the help button matches
		// none of them and is caught afterwards by its action command.
		if (obj.equals(m_lPadLogDialog.getDisplayButton())) {
			String str_LogFileName = m_lPadLogDialog.getSelectLogFileName();
			
			// An empty combo box yields null, so the action is skipped without a message.
			if( str_LogFileName == null)
					return;
			
			LogUIController logUIController = new LogUIController();
			File logFile = logHandler.getLogFile(str_LogFileName);
			logUIController.displayLog(m_lPadLogDialog, logFile);
		}
		else if (obj.equals(m_lPadLogDialog.getDeleteButton())) {
			String str_LogFileName = m_lPadLogDialog.getSelectLogFileName();
			if( str_LogFileName == null)
				return;
			// The combo entry is removed only when the handler reports success, so a file whose
			// delete fails stays listed.
			if (logHandler.delete(str_LogFileName))
				m_lPadLogDialog
						.removeItemFromComboBox(str_LogFileName);
		}
		else if (obj.equals(m_lPadLogDialog.getSaveButton())) {
			String str_LogFileName = m_lPadLogDialog.getSelectLogFileName();
			if( str_LogFileName == null)
				return;

			JFileChooser jFileChooser = new JFileChooser();
			int returnVal = jFileChooser.showSaveDialog(m_lPadLogDialog);
			// Any return other than APPROVE_OPTION, such as cancelling the chooser, saves nothing.
			if (returnVal == JFileChooser.APPROVE_OPTION) {
				logHandler.save(str_LogFileName, jFileChooser.getSelectedFile());
			}
		}
		else if (obj.equals(m_lPadLogDialog.getPrintButton())) {
			String str_LogFileName = m_lPadLogDialog.getSelectLogFileName();
			if( str_LogFileName == null)
				return;
			LogUIController logUIController = new LogUIController();
			File logFile = logHandler.getLogFile(str_LogFileName);
			
			logUIController.printLog(m_lPadLogDialog, logFile);
		}
		else if (obj.equals(m_lPadLogDialog.getEmailButton())) {
			String str_LogFileName = m_lPadLogDialog.getSelectLogFileName();
			if( str_LogFileName == null)
				return;
			
			logHandler.email( str_LogFileName );
			
		}
		else if (obj.equals(m_lPadLogDialog.getOKButton())) {

			LogController logController = null;
			// If the controller cannot be obtained, the message is shown and the dialog stays open
			// with the checkbox unapplied.
			try {
				logController = LogController.getLogController();
			}
			catch (IOException ioe) {
				MessageHandler.getMessageHandler().displayMessage(ioe.getMessage());
				return;
			}
			boolean isLoggingEnabled = m_lPadLogDialog.isTurnLogging();
			// Any type other than "event" or "network" has its flag applied through
			// enableDebugLogging.
			if (m_lPadLogDialog.getLogFileType().equals("event")) {
				logController.enableEventLogging(isLoggingEnabled);
			}
			else if (m_lPadLogDialog.getLogFileType().equals(
							"network")) {
				logController.enableNetworkLogging(isLoggingEnabled);
			}
			else {
				logController.enableDebugLogging(isLoggingEnabled);
			}
			m_lPadLogDialog.dispose();
		}
		else if(evt.getActionCommand().equalsIgnoreCase("?")){
			IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow("EVENT_LOG", true);			
		}
		else {
			// Reached by Cancel; closes without applying the checkbox.
			m_lPadLogDialog.dispose();
		}
	}
}
