package com.weldazo.startup.event;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.startup.ui.ExportProfileDialog;

import java.awt.event.ActionEvent;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.swing.AbstractAction;

/**
 * This class represents an export profile action event listener.
 * 
 */
public class ExportProfileAction extends AbstractAction {

	/**
	 * For serialization
	 */
	private static final long serialVersionUID = 4559956807221354475L;

	/**
	 * Profile path
	 */
	private final String PROFILE_PATH = "com/weldazo/userprofiles";

	/**
	 * The export profile action instance
	 */
	private static ExportProfileAction exportProfileAction = new ExportProfileAction();

	/**
	 * Private Constructor for this class.
	 */
	private ExportProfileAction() {
	}

	/**
	 * This method gives the export profile action instance.
	 * 
	 * @return ExportProfileAction instance
	 */
	public static ExportProfileAction getExportProfileAction() {
		return exportProfileAction;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e) {
		// Only shows the dialog; the copying itself is done by exportProfile.
		ExportProfileDialog expProDlg = ExportProfileDialog
				.getExportProfileDialog();
		expProDlg.setVisible(true);
	}

	/**
	 * This method will export a profile.
	 * 
	 * @param strProfileName
	 *            The profile name.
	 * @param strExportDirectory
	 *            The directory below which the profile will be exported.
	 * @return boolean flag of export success or not.
	 */
	public boolean exportProfile(String strProfileName,
			String strExportDirectory) {
	
		FileInputStream inputStream;
		FileOutputStream outputStream;
		inputStream = null;
		outputStream = null;
		boolean bIsSuccessful = false;
		
		StringBuilder str = new StringBuilder();
		// Only the part after the last slash names the exported file. For example, profile
		// "team/alpha" exported to "out" reads "com/weldazo/userprofiles/team/alpha.xml" and writes
		// "out/alpha.xml" (with the platform's separator).
		int index = strProfileName.lastIndexOf("/");
		String sIndex = strProfileName.substring(index+1);
		str.append(strExportDirectory).append(java.io.File.separator).
		append(sIndex).append(".xml");
		strExportDirectory= new String(str);
		
		str = new StringBuilder();
		str.append(PROFILE_PATH).append("/").append(strProfileName)
		.append(".xml");
		String pathName = new String(str);
		
		try {
			// The source path is relative, so it is resolved against the process working
			// directory.
			inputStream = new FileInputStream(pathName);
			outputStream = new FileOutputStream(strExportDirectory);
			int ch = -1;
			// Copies one byte at a time until read returns -1 at end of file.
			while ((ch = inputStream.read()) != -1) {
				outputStream.write(ch);
			}
			// Reached only after every byte has been written; any exception leaves the result
			// false.
			bIsSuccessful = true;
		} catch (FileNotFoundException e) {
			MessageHandler messageHandler = MessageHandler.getMessageHandler();
			messageHandler.displayMessage("MMI_9001", strExportDirectory);
		} catch (IOException e) {
			MessageHandler messageHandler = MessageHandler.getMessageHandler();
			messageHandler.displayMessage("MMI_9006", strExportDirectory);
		} finally {
			// Runs however the copy ended. A close failure reports MMI_9006 but does not change
			// the returned result.
			try {
				if (inputStream != null) {
					inputStream.close();
				}
				if (outputStream != null) {
					outputStream.close();
				}
			} catch (IOException e) {
				MessageHandler messageHandler = MessageHandler
						.getMessageHandler();
				messageHandler.displayMessage("MMI_9006", strExportDirectory);
			}
		}
		return bIsSuccessful;
	}

}
