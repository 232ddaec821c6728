/*
 * Handles user actions on terminal log files: save, email, clear, fetch and list them, plus
 * loading screen layouts and running the log test command. Fetching stores the selection in the
 * shared LogModel singleton, asks TerminalLogManager for the content and writes it to a local
 * file. The test map is read from the same model after the log_test action runs. Failures are
 * shown through MessageHandler codes, not thrown.
 */
package com.weldazo.log.service;

import com.weldazo.commands.ILOGCommandBO;
import com.weldazo.commonlib.ActionManager;
import com.weldazo.commonlib.Mailer;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.exception.NomailerFoundException;
import com.weldazo.log.model.LogModel;
import com.weldazo.log.ui.BGANLogDialog;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.util.service.StringUtilities;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.AbstractAction;

/**
 * The <code>BGANLogHandler</code> is the action that handles the user
 * actions on the terminal log.
 */

public class BGANLogHandler extends AbstractAction {

    private static final long serialVersionUID = 1L;

    /**
     * Saves oldFile as newFile
     * @param oldFile
     * @param newFile
     */
    public void save(File oldFile, File newFile) {
        String strOldFileName = oldFile.getName();

        // The source must exist; otherwise MMI_9001 names it and nothing is copied.
        if (!oldFile.exists()) {
            MessageHandler.getMessageHandler().displayMessage("MMI_9001",
                strOldFileName);
            return;
        }

        // The extension is added before the copy, so the reassigned newFile is the one named in
        // the FileNotFoundException message.
        try {
            newFile = StringUtilities.addFileExtension(newFile);
            new LogManager().save(oldFile, newFile);
        } catch (FileNotFoundException fnfe) {
            String strNewFileName = newFile.getName();
            MessageHandler.getMessageHandler().displayMessage("MMI_9001",
                strNewFileName);
        } catch (IOException ioe) {
            // FileNotFoundException is an IOException subclass and is caught first; any other I/O
            // failure reports LOG_0103 with the source file's name.
            MessageHandler.getMessageHandler().displayMessage("LOG_0103",
                strOldFileName);
        }
    }

    /**
     * Emails the file
     * @param file
     */
    public void email(File file) {
        Set<String> attachedFileNames = new HashSet<String>();

        attachedFileNames.add(file.getAbsolutePath());
        try {
            Mailer.sendMail("Emailing Log File", null, attachedFileNames);

        } catch (NomailerFoundException e) {
            MessageHandler.getMessageHandler().displayMessage((e.getMessage()));
        }
    }

    /**
     * Clears the Log file.
     * @param strFileName
     * @return
     */
    public boolean clear(String strFileName) {
        int i =0;
        
        // The static flag on ILOGCommandBO is raised before the clear request, and the boolean
        // from clearLogFile is returned unchanged.
        ILOGCommandBO.bClearCmd=true;
        TerminalLogManager terminalLogManager = TerminalLogManager
                .getTerminalLogManager();
        return terminalLogManager.clearLogFile(strFileName);
    }

    /**
     * Returns the file
     * @param strFileName
     * @return
     */
    public File getLogFile(String strFileName) {
        // A count of -1 with the read-all flag true asks for the whole file; a null name returns
        // null without touching the model.
        int nLinesToRead = -1;

        if (strFileName == null) {
            return null;
        } else {            
            return getLogFile(strFileName, true, nLinesToRead);
        }
    }

    /**
     * Returns the file
     * @param strFileName
     * @param bReadAllLines
     * @param nLinesToRead
     * @return
     */
    public File getLogFile(String strFileName, boolean bReadAllLines,
            int nLinesToRead) {
        // getLogFileContent takes no arguments, so these model settings are the only description
        // of the request and must be set first.
        LogModel logModel = LogModel.getLogModel();
        logModel.setSelectedLogFile(strFileName);
        logModel.setRetrieveAllLines(bReadAllLines);
        logModel.setLinesToRead(nLinesToRead);

        TerminalLogManager terminalLogManager = TerminalLogManager
                .getTerminalLogManager();
        String strFileContent = terminalLogManager.getLogFileContent();

        File file = null;

        String strFileN1 = strFileName;
        int k = 0, l = 0;

        // Strip the surrounding quotes from the file name
        if (strFileN1.startsWith("\"") && strFileN1.endsWith("\"")) {
            if (strFileN1.startsWith("\""))
                k = strFileN1.indexOf("\"");
            if (strFileN1.endsWith("\""))
                l = strFileN1.indexOf("\"");
            // Example: "a.log" in quotes gives k 0, substring(1) leaves a.log plus a trailing
            // quote, the next quote is at index 5, and substring(0, 5) yields a.log.
            strFileN1 = strFileN1.trim();
            strFileN1 = strFileN1.substring(k + 1);
            k = strFileN1.indexOf("\"");
            strFileName = strFileN1.substring(0, k);
        }

        System.out
                .println("BGANLogHandler.getLogFile() File Name=" + strFileName);

        // A relative name resolves against the working directory; FileWriter truncates any
        // existing file, and null content leaves it empty.
        file = new File(strFileName);

        try {
            FileWriter fw = new FileWriter(file);
            if (strFileContent != null) {
                fw.write(strFileContent, 0, strFileContent.length());
            }
            fw.flush();
            fw.close();
            
        } catch (IOException e) {
            // On a write failure MMI_9006 is shown, but the File object is still returned.
            MessageHandler.getMessageHandler().displayMessage("MMI_9006",
                strFileName);
        }

        return file;
    }

    /**
     * Returns list of log file names
     * @return <code>List</code>
     */
    public List<String> getLogFileNameList() {
        System.out.println("BGANLogHandler.getLogFileNameList()");
        TerminalLogManager terminalLogManager = TerminalLogManager
                .getTerminalLogManager();
        return terminalLogManager.getLogFileNames();
    }

    /**
     * Returns screen Map
     * @param screenName
     * @return
     */
    public Map getScreenMap(String screenName) {
        // Stays null when the screen resource is not found, after MMI_9001 names the screen.
        Map map = null;
        try {
            map = ScreenResourceManager.getScreenElements(screenName);
        } catch (FileNotFoundException e) {
            MessageHandler.getMessageHandler().displayMessage(
                "MMI_9001", screenName);
        }
        return map;
    }

    public void actionPerformed(ActionEvent e) {
        // Each action builds a new BGANLogDialog; no reference is kept here.
        BGANLogDialog bganLogDialog = new BGANLogDialog();
    }
    
    //Returns the log test command's log info map
    public Map getLogInfoMap() {
        Map map=null;
        System.out.println("testing for ILOG test command");
        // The map is read right after performAction returns, so the caller gets whatever the model
        // holds then, or null if nothing was ever set.
        ActionManager.getActionManager().performAction("log_test");
        LogModel logModel = LogModel.getLogModel();
            map = logModel.getTestResponse();
        
        return map;
    }
        
}
