package com.weldazo.log.service;

import com.weldazo.commonlib.Mailer;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.exception.NomailerFoundException;
import com.weldazo.log.ui.LPadLogDialog;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.bo.LogInfo;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.AbstractAction;

/**
 * This class contains the java API required to get, save, delete and email log files
 *
 */
public class LPadLogHandler extends AbstractAction {

	/**
	 * Defaults to "event". The no-argument constructor leaves the folder and LogManager unset, so
	 * use it only for actionPerformed and the static getScreenMap.
	 */
	private String m_strLogFileType="event";
	private String m_strParentFolder;
	private LogManager m_logManager;
	private static LPadLogDialog m_lpadLogDialog;
	/**
	 * Constructor for LPadLogHandler
	 *
	 */
	public LPadLogHandler() {

	}
	public LPadLogHandler(String logFileType){
		m_strLogFileType=logFileType;
		
		com.weldazo.security.service.SecurityManager securityManager=com.weldazo.security.service.SecurityManager.getSecurityManager();
		LogInfo logInfo=securityManager.getLogInfo(); 
		// "event" and "network" choose their own folders. Any other type uses the debug path.
		if (logFileType.equals("event")){
			m_strParentFolder = logInfo.getEventFilePath();
		}else if (logFileType.equals("network")){
			m_strParentFolder = logInfo.getNetworkFilePath();
		}else {
			m_strParentFolder = logInfo.getDebugFilePath();
		}
		m_logManager = new LogManager();
	}

	/**
	 * Deletes the log file with the specified name
	 * @param fileName
	 * @return true if deletion is successful
	 */

	public boolean delete(String fileName){
		// The name is resolved inside the parent folder. The type is passed on so LogManager knows
		// which log it is deleting. On failure LOG_0101 is shown.
		File fileToDelete = m_logManager.getLogFile(fileName, m_strParentFolder);
		boolean bDeleted = m_logManager.delete(fileToDelete,m_strLogFileType);
		if(!bDeleted){
			MessageHandler.getMessageHandler().displayMessage("LOG_0101", fileName);
		}
		return bDeleted;
	}

	/**
	 * Method to Save the log file to a new location as specified by
	 * the newFile parameter.
	 * @param fileName Log file to be copied
	 * @param newFile File object for the new file.
	 */
	public void save(String fileName, File newFile){
		File fileToSave = m_logManager.getLogFile(fileName, m_strParentFolder);
		// A missing source reports MMI_9001 and nothing is copied.
		if(!fileToSave.exists()) {
			MessageHandler.getMessageHandler().displayMessage("MMI_9001", fileName);
			return;
		}
		
		try {			
			m_logManager.save(fileToSave, newFile);
		} catch (FileNotFoundException fnfEx) {
			String strNewFileName=newFile.getName();
			MessageHandler.getMessageHandler().displayMessage("MMI_9001",strNewFileName);
		} catch (IOException ie) {
			MessageHandler.getMessageHandler().displayMessage("LOG_0102",fileName);
		}
	}

	/**
	 * Method to email the log file specified by the fileName
	 * @param fileName
	 */
	public void email (String fileName){
		File logFile = getLogFile(fileName);
		Set set = new HashSet();
		// The mailer receives a one-element set holding the absolute path.
		set.add(logFile.getAbsolutePath());
		try {
			Mailer.sendMail("Emailing Log File",null, set);
		} catch (NomailerFoundException nmfe) {
			MessageHandler.getMessageHandler().displayMessage(nmfe.getMessage());
		}
	}

	/**
	 * Method to get the File object for the log file specified
	 * by fileName.
	 * @param fileName
	 * @return File 	- the file object
	 */
	public File getLogFile(String fileName){
		return m_logManager.getLogFile(fileName, m_strParentFolder);
	}

	/**
	 * This method creates a list of File names currently present
	 * in the m_strParentFolder.
	 * @return List - A list of files present in the log directory.
	 */
	public List getLogFileNameList(){
		return m_logManager.getLogFileNameList(m_strParentFolder);
	}
	
	/**
	 * Method to get the screen elements as a Map. The uiName
	 * parameter specifies the screen for which the elements need
	 * to be loaded.
	 * @param uiName - The name of the screen
	 * @return A Map containing the screen elements
	 */
	public static Map getScreenMap(String uiName) {
		// Returns null after showing MMI_9001 when the screen resource cannot be found.
		Map map = null;	
				try {
					map = ScreenResourceManager.getScreenElements(uiName);
				} catch (FileNotFoundException e) {
					MessageHandler.getMessageHandler().displayMessage("MMI_9001",uiName);	
				}
		
		return map;
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e) {
		String strType = "event";
		String strActionCommand = e.getActionCommand();
		// Only this command, compared without case, opens network logs. Every other command opens
		// event logs.
		if (strActionCommand.equalsIgnoreCase("LaunchPad Network Log")){
			strType = "network";
		}		
		// The static field keeps only the most recently opened dialog.
		m_lpadLogDialog = new LPadLogDialog(strType);
		m_lpadLogDialog.setVisible(true);
	}

}
