/*
 * Opens the log viewer dialog as a Swing action. For one log type, it also resolves, lists,
 * deletes, saves and emails files in that type's folder. The one-argument constructor picks the
 * folder from the session LogInfo and creates the LogManager that the file methods delegate to.
 * Those methods join that folder with the file name the caller passes in. Failures are reported
 * through MessageHandler codes rather than thrown; delete also returns its outcome as a boolean.
 */
package com.weldazo.log.service;

import com.weldazo.commonlib.Mailer;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.exception.NomailerFoundException;
import com.weldazo.log.ui.LPadLogDialog;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.bo.LogInfo;
import com.weldazo.security.service.SecurityManager;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.AbstractAction;

public class LPadLogHandlerNetwork extends AbstractAction {

    /**
     * Folder that all file names are resolved against. It stays null after the no-argument
     * constructor, and for any type other than "network" or "event".
     */
    private String m_strParentFolder;
    private LogManager m_logManager;
    private String m_strLogFileType = "network";
    private static LPadLogDialog m_lpadLogDialog;

    /* Constructors */
    public LPadLogHandlerNetwork() {

    }

    /**
     * Only this constructor sets the folder and the LogManager, so delete, save, email, getLogFile
     * and getLogFileNameList need an instance built here. The type is matched case-sensitively.
     */
    public LPadLogHandlerNetwork(String p_strLogFileType) {

        m_strLogFileType = p_strLogFileType;

        SecurityManager l_objSecurityManager = SecurityManager.getSecurityManager();
        LogInfo l_objLogInfo = l_objSecurityManager.getLogInfo();

        if (p_strLogFileType.equals("network")) {
            m_strParentFolder = l_objLogInfo.getNetworkFilePath();
        } else if (p_strLogFileType.equals("event")) {
            m_strParentFolder = l_objLogInfo.getEventFilePath();
        }

        m_logManager = new LogManager();

    }

    /*
    * delete()
    * 
    * @param String
    * 
    * @return boolean
    */
    public boolean delete(String p_strLogFileToDelete) {
        File l_logFileToBeDeleted = m_logManager.getLogFile(p_strLogFileToDelete, m_strParentFolder);
        // LogManager.delete removes the file and then recreates it empty at length zero. Only if
        // that fails does it fall back to LogController's delete, so false means neither step
        // worked.
        boolean m_stbIfDeleted = m_logManager.delete(l_logFileToBeDeleted, m_strLogFileType);

        if (!m_stbIfDeleted) {
            com.weldazo.commonlib.MessageHandler.getMessageHandler().displayMessage("LOG_0101", p_strLogFileToDelete);
        }

        return m_stbIfDeleted;
    }

    /*
    * save()
    * 
    * @param String
    * 
    * @param File
    */
    public void save(String p_strLogFileToBeSaved, File p_lastDirSelected) {
        File l_logFileToBeSaved = m_logManager.getLogFile(p_strLogFileToBeSaved, m_strParentFolder);

        // A missing source is reported with MMI_9001 and the source name, and nothing is written.
        if (!l_logFileToBeSaved.exists()) {
            MessageHandler.getMessageHandler().displayMessage("MMI_9001", p_strLogFileToBeSaved);
        } else {
            try {
                // LogManager.save opens p_lastDirSelected as its output stream, so this argument
                // must name the target file itself, not a folder.
                m_logManager.save(l_logFileToBeSaved, p_lastDirSelected);
            } catch (FileNotFoundException l_objFileNotFoundException) {
                // The FileNotFoundException may come from opening either the source or the target,
                // but the message always names the target.
                String l_strFileNotFound = p_lastDirSelected.getName();
                com.weldazo.commonlib.MessageHandler.getMessageHandler().displayMessage("MMI_9001", l_strFileNotFound);
            } catch (IOException l_objIOException) {
                com.weldazo.commonlib.MessageHandler.getMessageHandler().displayMessage("LOG_0102", p_strLogFileToBeSaved);
            }
        }
    }

    /*
    * email()
    * 
    * @param String
    */
    public void email(String p_strLogFileToBeSent) {
        File l_strFileNameToBeSent = getLogFile(p_strLogFileToBeSent);
        Set l_setListOfFiles = new HashSet();
        // Mailer.sendMail receives a set holding just this one absolute path, with a fixed subject
        // and null as its second argument.
        l_setListOfFiles.add(l_strFileNameToBeSent.getAbsolutePath());

        try {
            Mailer.sendMail("Emailing Log File", null, l_setListOfFiles);
        } catch (NomailerFoundException l_objNomailerFoundException) {
            MessageHandler.getMessageHandler();
            // A missing mailer is shown as the exception's own message; nothing is sent and
            // nothing is rethrown.
            MessageHandler.displayMessage(l_objNomailerFoundException.getMessage());
        }

    }

    /*
    * getLogFile()
    * 
    * @param String
    * 
    * @return File
    */
    public File getLogFile(String p_strLogFileToDelete) {

        return m_logManager.getLogFile(p_strLogFileToDelete, m_strParentFolder);

    }

    /*
    * getLogFileNameList()
    * 
    * @return List
    */
    public List getLogFileNameList() {
        return m_logManager.getLogFileNameList(m_strParentFolder);
    }

    /*
    * getScreenMap()
    * 
    * @param String
    * 
    * @return Map
    */
    public static Map getScreenMap(String p_strScreenName) {
        // Returns null after showing MMI_9001 when the screen resources are not found, so callers
        // must handle a null map.
        Map l_map = null;
        try {
            l_map = ScreenResourceManager.getScreenElements(p_strScreenName);
        } catch (FileNotFoundException l_objFileNotFoundException) {
            MessageHandler.getMessageHandler().displayMessage("MMI_9001", p_strScreenName);
        }

        return l_map;
    }

    /*
    * implementation of actionPerformed() method of ActionListener
    * 
    * @param ActionEvent
    */
    public void actionPerformed(ActionEvent p_objActionEvent) {
        String l_strType = "network";

        // Only the "LaunchPad Event Log" command, matched ignoring case, opens the event view;
        // every other command opens the network view.
        if (p_objActionEvent.getActionCommand().equalsIgnoreCase("LaunchPad Event Log")) {
            l_strType = "event";
        }
        // The static field keeps only the latest dialog; each action builds a new one.
        m_lpadLogDialog = new LPadLogDialog(l_strType);
        m_lpadLogDialog.setVisible(true);
    }
}
