/*
 * Handles user actions on LaunchPad log files of one type, fixed at construction. The constructor
 * picks the parent folder from the security LogInfo, and every file operation resolves names
 * against that folder through a LogManager. actionPerformed opens the log dialog for either the
 * event or the network type.
 */
package com.weldazo.log.service;

import com.weldazo.commonlib.Mailer;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.exception.NomailerFoundException;
import com.weldazo.log.ui.LPadLogDialog;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.bo.LogInfo;
import com.weldazo.security.service.SecurityManager;
import com.weldazo.util.service.StringUtilities;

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
 * The <code>LPadLogHandler</code> is the action that handles the user
 * actions on the LaunchPad log files.
 */

public class LPadLogHandler extends AbstractAction {

    /**
     * Defaults to event; the no-argument constructor leaves the folder and LogManager null, so the
     * file methods need the typed constructor.
     */
    private String m_strLogFileType = "event";
    private String m_strParentFolder;
    private LogManager m_logManager;
    /**
     * Static, so all handlers share one dialog reference, replaced each time actionPerformed runs.
     */
    private static LPadLogDialog m_lpadLogDialog;

    public LPadLogHandler() {
        // Do nothing
    }

    public LPadLogHandler(String strLogType) {
        super();
        m_strLogFileType = strLogType;

        LogInfo secLogInfo = SecurityManager.getSecurityManager()
                .getLogInfo();

        // Exact, case-sensitive matches pick the event, network or debug folder; any other string,
        // such as Simulator or Debug with a capital, falls through to the simulator path.
        if (strLogType.equals("event")) {
            m_strParentFolder = secLogInfo.getEventFilePath();
        } else if (strLogType.equals("network")) {
            m_strParentFolder = secLogInfo.getNetworkFilePath();
        } else if (strLogType.equals("debug")) {
            m_strParentFolder = secLogInfo.getDebugFilePath();
        } else
        {
            m_strParentFolder = secLogInfo.getSimulatorFilePath();
        }      
        m_logManager = new LogManager();
    }

    /**
     * Deletes the Log file.
     * @param strFileName
     * @return
     */
    public boolean delete(String strFileName) {
        File file = m_logManager.getLogFile(strFileName, m_strParentFolder);
        // The handler's log type is passed along with the resolved file; a false result shows
        // LOG_0101 and is also returned to the caller.
        boolean success = m_logManager.delete(file, m_strLogFileType);
        if (!success) {
            MessageHandler.getMessageHandler().displayMessage("LOG_0101",
                strFileName);
        }
        return success;
    }

    /**
     * Saves the named log file as newFile
     * @param strFileName
     * @param newFile
     */
    public void save(String strFileName, File newFile) {
        File oldFile = m_logManager.getLogFile(strFileName, m_strParentFolder);
        // The source is resolved inside the handler's folder and must exist; otherwise MMI_9001
        // names it.
        if (!oldFile.exists()) {
            MessageHandler.getMessageHandler().displayMessage("MMI_9001",
                strFileName);
            return;
        }

        try {
            // The extension is added before copying; FileNotFoundException, an IOException
            // subclass, is caught first and names the target, while other I/O failures give
            // LOG_0102 with the source name.
            newFile = StringUtilities.addFileExtension(newFile);
            m_logManager.save(oldFile, newFile);
        } catch (FileNotFoundException fnfe) {
            String strNewFileName = newFile.getName();
            MessageHandler.getMessageHandler().displayMessage("MMI_9001",
                strNewFileName);
        } catch (IOException ioe) {
            MessageHandler.getMessageHandler().displayMessage("LOG_0102",
                strFileName);
        }
    }

    /**
     * Emails the file
     * @param strFileName
     */
    public void email(String strFileName) {
        // The name is resolved in the handler's folder and attached by absolute path; a
        // NomailerFoundException shows its own message.
        File file = getLogFile(strFileName);
        Set<String> attachedFileNames = new HashSet<String>();

        attachedFileNames.add(file.getAbsolutePath());
        try {
            Mailer.sendMail("Emailing Log File", null, attachedFileNames);
        } catch (NomailerFoundException e) {

            MessageHandler.displayMessage( (e.getMessage()));
        }
    }

    /**
     * Returns the LogFile 
     * @param strFileName
     * @return
     */
    public File getLogFile(String strFileName) {
        return m_logManager.getLogFile(strFileName, m_strParentFolder);
    }

    /**
     * return the list of log files
     * @return <code>List</code>
     */
    public List getLogFileNameList() {
        return m_logManager.getLogFileNameList(m_strParentFolder);
    }

    /**
     * Returns screen Map
     * @param screenName
     * @return
     */
    public static Map getScreenMap(String screenName) {
        // Static and independent of any folder; returns null after showing MMI_9001 when the
        // screen resource is not found.
        Map map = null;
        try {
            map = ScreenResourceManager.getScreenElements(screenName);
        } catch (FileNotFoundException e) {
            MessageHandler.getMessageHandler().displayMessage("MMI_9001",
                screenName);
        }
        return map;
    }

    public void actionPerformed(ActionEvent e) {
      
        String strLogType = "event";

        // Only the command LaunchPad Network Log, in any letter case, selects network; for example
        // launchpad network log gives network, while any other command gives event.
        if (e.getActionCommand().equalsIgnoreCase("LaunchPad Network Log"))
            strLogType = "network";
         m_lpadLogDialog = new LPadLogDialog(strLogType);
        m_lpadLogDialog.setVisible(true);
     }
}
