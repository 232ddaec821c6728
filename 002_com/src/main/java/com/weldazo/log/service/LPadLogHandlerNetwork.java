/*
 * Handles log files of one kind, network or event, in a folder taken from the security manager's
 * LogInfo, and passes delete, save, e-mail and listing requests to a LogManager bound to that
 * folder. Failures are shown through MessageHandler message codes rather than thrown. As a Swing
 * action it also opens a LPadLogDialog of the kind chosen by the action command.
 */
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
 * <b>LPadLogHandlerNetwork</b> handles deleting, saving and e-mailing
 * LaunchPad log files and opens the LaunchPad log dialog.
 */
public class LPadLogHandlerNetwork extends AbstractAction
{
	private String m_strLogFileType  = "network";
	
	private String m_strParentFolder;
    private LogManager m_logManager;
    
    /**
     * Shared by all instances; each actionPerformed call replaces it with a new dialog.
     */
    private static LPadLogDialog m_lpadLogDialog;
	
	/**
	 * Sets no parent folder and no LogManager; actionPerformed is the instance method that uses
	 * neither.
	 */
	public LPadLogHandlerNetwork() 
	{
    }
    
    /**
     * This method is parameterized constructor 
     * @param logFileType 
     */
    public LPadLogHandlerNetwork(String logFileType)
    {
    	m_strLogFileType = logFileType;
        com.weldazo.security.service.SecurityManager securityManager =
                 com.weldazo.security.service.SecurityManager.getSecurityManager();
        //Get logInfo
        LogInfo logInfo = securityManager.getLogInfo();
        
        // get the log file parent folder from LogInfo
        if(logFileType.equals("network"))
        {
	       m_strParentFolder = logInfo.getNetworkFilePath();
        }
        else if(logFileType.equals("event"))
        {
        	m_strParentFolder = logInfo.getEventFilePath();
        }
       m_logManager = new LogManager();    
    }
	
	public boolean delete(String fileName)
	{
	   File fileToDelete = m_logManager.getLogFile(fileName, m_strParentFolder);
	   // The file type goes to LogManager.delete along with the file; a false result shows
	   // LOG_0101 naming the requested file and is returned to the caller.
	   boolean bDeleted = m_logManager.delete(fileToDelete,m_strLogFileType);
	   if(!bDeleted)
	   {
		   MessageHandler.getMessageHandler().
           		displayMessage("LOG_0101",fileName);
	   }
       return bDeleted;
	}
    
    public void save(String fileName, File newFile)
    {
        File fileToSave = m_logManager.getLogFile(fileName, m_strParentFolder);
        // A missing source log is reported with MMI_9001 and nothing is copied.
        if(!fileToSave.exists())
        {
            MessageHandler.getMessageHandler().displayMessage
                      ("MMI_9001",fileName);
            return;
        }
        try
        {
            m_logManager.save(fileToSave, newFile);
        }
        catch (FileNotFoundException fnfEx)
        {
            // FileNotFoundException is reported under the target file's name, any other
            // IOException under the source log's name.
            String strNewFileName = newFile.getName();
            MessageHandler.getMessageHandler().displayMessage
                      ("MMI_9001",strNewFileName);
        }
        catch (IOException ie)
        {
            MessageHandler.getMessageHandler().displayMessage
                      ("LOG_0102",fileName);
        }        
    }
    
    public void email(String fileName)
    {
        File logFile = getLogFile(fileName);
        
     	Set set = new HashSet();


     	// The mail call receives a set holding this one absolute path, the subject text and null
     	// as its second argument.
     	set.add(logFile.getAbsolutePath());

	    try {
			Mailer.sendMail("Emailing Log File",null,set);
		} catch (NomailerFoundException nmfe) {
			MessageHandler.getMessageHandler().
					displayMessage(nmfe.getMessage());
		}               

    }
    
    public File getLogFile(String fileName)
    {
        return m_logManager.getLogFile(fileName, m_strParentFolder);
    }
    
    public List getLogFileNameList()
    {
        return m_logManager.getLogFileNameList(m_strParentFolder);
    }
    
    public static Map getScreenMap(String uiName)
    {
        // Stays null when the screen resource file is not found, after MMI_9001 has been shown, so
        // callers get a null map.
        Map map = null;
        try
        {
            map = ScreenResourceManager.getScreenElements(uiName);
        }
        catch (FileNotFoundException e)
        {
            MessageHandler.getMessageHandler().
                displayMessage("MMI_9001", uiName);
        }
        return map;
    }
    
	public void actionPerformed(ActionEvent e) {
			
		String strType = "network";
		// Only the command LaunchPad Event Log, in any letter case, selects the event log; every
		// other command opens the network log.
		if(e.getActionCommand().equalsIgnoreCase("LaunchPad Event Log"))
		{
			strType = "event";			
		}
		m_lpadLogDialog = new LPadLogDialog(strType);
        m_lpadLogDialog.setVisible(true);		
		
	}
	

}
