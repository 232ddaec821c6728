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

/**
 * The LPadLogListener class implements event handling for Components on Main Screen of
 *  Launch Pad Log Option.
 */
public class LPadLogListener implements ActionListener {

	/**
	 * The m_lPadLogDialog references the LPadLogDialog Object.
	 * 
	 */
	private LPadLogDialog m_lPadLogDialog = null;
	
	/**
	 * This call serves as the constructor for LPadLogListener.
	 * 
	 * @param lPadLogDialog an object of type LPadLogDialog
	 */
	public LPadLogListener(LPadLogDialog lPadLogDialog) {
		
		m_lPadLogDialog = lPadLogDialog;
	}

	/**
	 * The interface ActionListener overrides the method actionPerformed for Handling
	 * Main Screen of Log Option Dialog.
	 * 
	 * @param actionEvent an object of ActionEvent
	 */
	public void actionPerformed(ActionEvent actionEvent) 
	{

		/**
		 * Find the Object.
		 */
		Object source = actionEvent.getSource();
		
		/**
		 * Create Object of LPadLogHandlerObject.
		 */
		LPadLogHandler lPadLogHandlerObject = new LPadLogHandler(m_lPadLogDialog
				.getLogFileType());

		if (source.equals(m_lPadLogDialog.getDisplayButton())) 
		{
			
			/**
			 * Get Selected Item.
			 */
			String strSelectedFile = m_lPadLogDialog.getSelectLogFileName();
			
			// The name is null when the combo box is empty, for example after the last file was
			// deleted.
			if (strSelectedFile == null)
			{
				return;
			}
			
			/**
			 * Create Object of LogUIController
			 */
			LogUIController logUIController = new LogUIController();
			
			/**
			 * Get the File.
			 */
			File selectedFile = lPadLogHandlerObject
			.getLogFile(strSelectedFile);
			
			/**
			 * Display the File.
			 */
			logUIController.displayLog(m_lPadLogDialog, selectedFile);

		} 
		else if (source.equals(m_lPadLogDialog.getDeleteButton())) 
		{
			/**
			 * Get Selected Item.
			 */
			String strSelectedFile = m_lPadLogDialog.getSelectLogFileName();
			
			if (strSelectedFile == null)
			{
				return;
			}
			
			/**
			 * Delete the File.
			 */
			boolean bDelete;
			
			// The name leaves the combo box only when the handler reports success, so a failed
			// delete keeps it listed.
			bDelete = lPadLogHandlerObject.delete(strSelectedFile);
			
			if (bDelete)
			{ 
				/**
				 * Remove from ComboBox.
				 */
				m_lPadLogDialog.removeItemFromComboBox(strSelectedFile);
			}

		} 
		else if (source.equals(m_lPadLogDialog.getSaveButton())) 
		{
			/**
			 * Get Selected Item.
			 */
			String strSelectedFile = m_lPadLogDialog.getSelectLogFileName();
			
			if (strSelectedFile == null)
			{
				return;
			}
			
			/**
			 * Create Object of JFileChooser.
			 */
			JFileChooser jFileChooser = new JFileChooser();
			
			/**
			 * Show the Dialog.
			 */
			int nOption = jFileChooser.showSaveDialog(m_lPadLogDialog);
			
			/** 
			 * If User Presses APPROVE_OPTION.
			 */
			if (nOption == JFileChooser.APPROVE_OPTION) 
			{
				
				/**
				 * Get the File.
				 */
				File newFile = jFileChooser.getSelectedFile();
				
				/** 
				 * 	Save Selected Log File At User specified location.
				 */
				lPadLogHandlerObject.save(strSelectedFile, newFile);
			}

		} 
		else if (source.equals(m_lPadLogDialog.getPrintButton())) 
		{
			/**
			 * Get Selected Item.
			 */
			String strSelectedFile = m_lPadLogDialog.getSelectLogFileName();
			
			if (strSelectedFile == null)
			{
				return;
			}
			
			File selectedFile = lPadLogHandlerObject
			.getLogFile(strSelectedFile);
			
			/**
			 * Create Object of LogUIController
			 */
			LogUIController logUIController = new LogUIController();
			
			/**
			 * Print the File.
			 */
			logUIController.printLog(m_lPadLogDialog, selectedFile);

		} 
		else if (source.equals(m_lPadLogDialog.getEmailButton())) 
		{
			/**
			 * Get Selected Item.
			 */
			String strSelectedFile = m_lPadLogDialog.getSelectLogFileName();
			
			if (strSelectedFile == null)
			{		
				return;
			}
			
			/**
			 * Send the File via Mail.
			 */
			lPadLogHandlerObject.email(strSelectedFile);			

		} 
		else if (source.equals(m_lPadLogDialog.getOKButton())) 
		{
			
			/**
			 * Get the instance of LogController.
			 */
			LogController logController = null;	
			try
			{
				// If the controller cannot be obtained, the message is shown and the dialog stays
				// open with no logging setting changed.
				logController = LogController.getLogController();
			}
			catch(IOException ioEx)
			{
				MessageHandler.getMessageHandler().displayMessage(ioEx.getMessage());
				return;
			}
			
			/** 
			 * Enable Log if jCheckBox is Pushed;
			 */
			boolean bTurnLogging = m_lPadLogDialog.isTurnLogging();
			
			// This mapping must match the dialog's: any type other than "event" or "network"
			// toggles debug logging.
			if (m_lPadLogDialog.getLogFileType().equals("event")) 
			{		
				logController.enableEventLogging(bTurnLogging);
			} 
			else if (m_lPadLogDialog.getLogFileType().equals("network")) 
			{	
				logController.enableNetworkLogging(bTurnLogging);
			}
			else 
			{
				logController.enableDebugLogging(bTurnLogging);
			}

			/** 
			 * 	Dispose m_lPadLogDialog.
			 */
			m_lPadLogDialog.dispose();

		}
		else if(actionEvent.getActionCommand().equalsIgnoreCase("?"))
		{
			/**
			 * For Showing the help.
			 */
			IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow("R1");
		}
		else 
		{
			// Cancel and any other unmatched source close the dialog without applying the
			// checkbox.
			m_lPadLogDialog.dispose();
		}
	}
}
