/*
 * Dispatches each action of a BGANLogDialog by comparing the event source with the dialog's
 * controls, creating a new BGANLogHandler for every event. Display fetches the selected file on a
 * background thread while a LogMessageDisplay thread shows the animation, then hands the file to
 * LogUIController; print does the same fetch on the calling thread. The shared helper turns the
 * check box and line count field into the arguments for the handler's getLogFile.
 */
package com.weldazo.log.ui;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.log.service.BGANLogHandler;
import com.weldazo.log.service.LogMessageDisplay;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JTextField;

/**
 * <b>BGANLogListener</b> handles the button and check box actions
 * of the BGAN log dialog.
 */
public class BGANLogListener implements ActionListener {
	
	private BGANLogDialog m_bganLogDialog = null;
	/**
	 * Help alias passed to the help broker for the ? action command.
	 */
	private String m_smyAliasName = "BGANLogListener";

	public BGANLogListener(BGANLogDialog bganLogDialog) {
		m_bganLogDialog = bganLogDialog;
	}

	public void actionPerformed(ActionEvent actionEvent) {
		
		Object source = actionEvent.getSource();
		final BGANLogHandler bganLogHandler = new BGANLogHandler();
		if(source.equals(m_bganLogDialog.getDisplayButton())) {
			
			System.out.println("BGANLogListener.actionPerformed() --------------- >>>>>>>>>>>>>> ");
			// The animation runs on its own thread and the file fetch on another, so the event
			// thread returns at once.
			LogMessageDisplay m_obj = new LogMessageDisplay();
			m_obj.start();
			
			m_bganLogDialog.setCursor(new Cursor(Cursor.WAIT_CURSOR));
			new Thread() {
				@Override
				public void run() {
					LogUIController logUIController = new LogUIController();
					File selectedFile = getSelectedFile(bganLogHandler);
					if(selectedFile == null)
					{
						LogMessageDisplay.setStopFlag(true);
						m_bganLogDialog.setCursor(null);
						return;
					}
					// The animation is closed on both paths, here before displayLog is called.
					LogMessageDisplay.setStopFlag(true);
					logUIController.displayLog(m_bganLogDialog, selectedFile);
				
					m_bganLogDialog.setCursor(null);
				}
			}.start();
		}
		else if(source.equals(m_bganLogDialog.getClearButton()))
		{
			String strSelectedFile = m_bganLogDialog.getSelectLogFileName();
			if(strSelectedFile == null)  {
				return;
			}
			bganLogHandler.clear(strSelectedFile);
		}
		else if(source.equals(m_bganLogDialog.getSaveButton()))
		{
			String strSelectedFile = m_bganLogDialog.getSelectLogFileName();
			// Save and e-mail take the file by name only, without the line count, and stop when
			// the handler returns null.
			File selectedFile = bganLogHandler.getLogFile(strSelectedFile);
			if(selectedFile == null)  {
				return;
			}
			JFileChooser fileChooser = new JFileChooser();
			int nOption = fileChooser.showSaveDialog(m_bganLogDialog);
			if(nOption == JFileChooser.APPROVE_OPTION) {
				File newFile = fileChooser.getSelectedFile();
				bganLogHandler.save(selectedFile,newFile);
			}
			
		}
		else if(source.equals(m_bganLogDialog.getPrintButton()))
		{
			String strSelectedFile = m_bganLogDialog.getSelectLogFileName();
			File selectedFile = getSelectedFile(bganLogHandler) ; 
			if(selectedFile == null)  {
				return;
			}
			LogUIController logUIController = new LogUIController();
			logUIController.printLog(m_bganLogDialog, selectedFile);
		}
		else if(source.equals(m_bganLogDialog.getEmailButton()))
		{
			String strSelectedFile = m_bganLogDialog.getSelectLogFileName();
			File selectedFile = bganLogHandler.getLogFile(strSelectedFile);
			if(selectedFile == null)  {
				return;
			}
			bganLogHandler.email(selectedFile);
		}
		else if(source.equals(m_bganLogDialog.getAllLineCheckBox()))
		{
			JCheckBox allLineCheckBox = m_bganLogDialog.getAllLineCheckBox();
			boolean bSelected = allLineCheckBox.isSelected();
			JTextField allLineTextField = m_bganLogDialog.getAllLineTextField();
			// The count field is editable only while All lines is unchecked.
			allLineTextField.setEnabled(!bSelected);
		}
		else if(source.equals(m_bganLogDialog.getOKButton()))
		{
			m_bganLogDialog.dispose();
		}
		else if(actionEvent.getActionCommand().equalsIgnoreCase("?")) 
		{
			IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(m_smyAliasName);
		}
		else
		{
			// Any other source, such as the Cancel button, closes the dialog.
			m_bganLogDialog.dispose();
		}		
	}

	private File getSelectedFile(BGANLogHandler bganLogHandler) {

		String strSelectedFile = m_bganLogDialog.getSelectLogFileName();
		if(strSelectedFile == null)  {
			return null;
		}
		// -1 is passed when all lines are wanted; the field is read only when the box is
		// unchecked.
		int nLinesToRetrieve = -1;
		boolean bRetrieveAllLines = m_bganLogDialog.getAllLineCheckBox().isSelected();
		JTextField allLineTextField = m_bganLogDialog.getAllLineTextField();
		if(!bRetrieveAllLines) {
			try
			{
			  // For example " 25 " gives 25 and 0 is accepted, while -3, an empty field or abc
			  // show LOG_0107 and return null so the caller stops.
			  nLinesToRetrieve = Integer.parseInt(allLineTextField.getText().trim());
			  if(nLinesToRetrieve < 0)
			  {
				  MessageHandler.getMessageHandler().
				  displayMessage("LOG_0107");
				  return null;
			  }		
			}
			catch(NumberFormatException nfEx)
			{
				MessageHandler.getMessageHandler().
				displayMessage("LOG_0107");
				return null;
			}
		}
		return bganLogHandler.getLogFile(strSelectedFile, bRetrieveAllLines, nLinesToRetrieve);
	}

}
