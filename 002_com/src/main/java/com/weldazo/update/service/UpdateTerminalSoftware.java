/*
 * Updates a component by finding its entry in the versions XML list and shifting its four release
 * slots down: next becomes current, current becomes previous, previous becomes old previous. It
 * then copies each slot's file into its new slot folder and saves the list back. Whether copies
 * use the patch file names or the releases' own software names depends on whether the next
 * release's patch info matches the display name. Rollback finds the same entry, checks that the
 * previous slot's file exists and passes its path to UnzipFile. Problems are shown in dialogs on
 * the launch pad main frame, and the logger kept at construction may be null.
 */
package com.weldazo.update.service;

import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.update.bo.InstallInfo;
import com.weldazo.update.bo.MMIVersionInfo;
import com.weldazo.update.resource.UpdateResourceManager;
import com.weldazo.update.ui.MessageConstants;
import com.weldazo.update.ui.UnzipFile;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

/**
 * The <Code>UpdateTerminalSoftware</code> class contains implementation of
 * updating and rolling back TerminalSoftware.
 */
public class UpdateTerminalSoftware implements UpdateSoftwareInterface {
    /**
     * TerminalSoftware Name
     */
    public static final String TERMINAL_SOFTWARE = "TerminalSoftware";

    /**
     * File Separator
     */
    private final String FILE_SEPARATOR = "/";

    /**
     * Root of the per-slot folders built in updateSoftware, for example "software/C/current" for a
     * component "C" that is its own parent.
     */
    private final String SOFTWARE_PATH = "software";

    /**
     * Error Message
     */
    private String m_strErrMsg = null;

    /**
     * Logger
     */
    private LogController m_objLogController = null;

    /**
     * Constructor
     */
    public UpdateTerminalSoftware() {
        // The logger field stays null if the lookup throws, which is why the copy-failure path
        // checks it before logging.
        m_objLogController = getLogger();
    }

    /**
     * Executes the process at the given path
     * 
     * @param strExePath -
     *            Path of the executable
     * @return true - Successful false - Unsuccessful
     * @throws FileNotFoundException
     *             IOException
     */
    private boolean ExecuteProcess(String strExePath)
                                              throws FileNotFoundException,
                                              IOException {
        // The result stays true only when the error stream yields no response text; any caught
        // exception turns it false.
        boolean bReturnValue = true;
        try {

            // Runtime.exec with a single string splits it on whitespace into a command and its
            // arguments, so the whole path is not taken as one program name if it contains spaces.
            Process objProcess = Runtime.getRuntime().exec(strExePath);
            ProcessResponseProcessor objResponse = new ProcessResponseProcessor();
            objResponse.processResponse(objProcess.getErrorStream());
            objProcess.waitFor();
            // A null response counts as success; any collected error text is kept in m_strErrMsg
            // and the method returns false.
            m_strErrMsg = objResponse.getResponse();
            if (m_strErrMsg == null)
                return bReturnValue;
            else
                return false;

        }
        catch (FileNotFoundException Exp) {
            bReturnValue = false;
            m_strErrMsg = Exp.getMessage();
            // The caught exception's message is stored only in m_strErrMsg, because the newly
            // thrown exception carries no message of its own.
            throw new FileNotFoundException();
        }
        catch (java.io.IOException e) {
            bReturnValue = false;
            m_strErrMsg = e.getMessage();
            throw new IOException();
        }
        catch (InterruptedException e) {

            // Interruption and any other exception are not rethrown; the method falls through and
            // returns false.
            bReturnValue = false;
        }
        catch (Exception e) {

            bReturnValue = false;
        }
        return bReturnValue;
    }

    /**
     * TerminalSoftware Update or Downgrade process. This method updates or
     * downgrades the TerminalSoftware from current version to upgrade version.
     * 
     */
    public void updateSoftware(String strCompName, String strDisplayComponentName, String strVersioNumber) {
    	MessageConstants messageConstants=MessageConstants.getInstance();
        MMIVersionInfo objMMIVersionInfo = null;
        // The list read here is changed in place below and written back to the same resource path,
        // so the entry the loop finds is the object that gets saved.
        UpdateResourceManager objUpdResManager = new UpdateResourceManager();
        List arlMMIVersionInfoList = objUpdResManager
                .ReadMMIVersionInfoXML("com/weldazo/config/MMIVersions.xml");
        Iterator iterator = arlMMIVersionInfoList.iterator();
        boolean bInfoFound = false;
        ImageIcon infoicon = new ImageIcon(ResourceManager
                .getResourceManager().getResourceURL(
                        "com/weldazo/startup/resource/images/Info.gif"));
        ImageIcon errorIcon = new ImageIcon(ResourceManager
                .getResourceManager().getResourceURL(
                        "com/weldazo/startup/resource/images/Error.gif"));

        // The search stops at the first entry whose component name matches ignoring case, so later
        // duplicates are never touched. If nothing matches, objMMIVersionInfo still holds the last
        // entry, so only bInfoFound tells whether a match was found.
        while (iterator.hasNext()) {
            objMMIVersionInfo = (MMIVersionInfo) iterator.next();

            if (objMMIVersionInfo.getComponentName()
                    .equalsIgnoreCase(strCompName)) {
                bInfoFound = true;
                break;
            }
        }

        // An unknown component is only logged at debug level. The method returns with no dialog
        // and nothing copied or written, unlike rollbackSoftware, which also shows a dialog.
        if (!bInfoFound) {
            try {
                LogController.getLogController().addLogMsg("debug","info",getClass()
                        .getName()
                        + ":" +strCompName+" : Tag not found");
            }
            catch (IOException e) {
                e.printStackTrace();
            }
            return;

        }
        // All four slots are read before any is reassigned, so these references still point at the
        // releases that are about to move down one slot.
        InstallInfo objCurrentInstallInfo = objMMIVersionInfo
                .getCurrentInfo();
        InstallInfo objNextInstallInfo = objMMIVersionInfo.getNextInfo();
        InstallInfo objPreviousInstallInfo = objMMIVersionInfo
                .getPreviousInfo();
        InstallInfo objOldPreviousInstallInfo = objMMIVersionInfo
                .getOldPreviousInfo();

        // The current slot gets its own copy of the next release. Setting the current slot's
        // install path below then leaves objNextInstallInfo's path unchanged, and that path is the
        // source folder for the final copy into current.
        InstallInfo objTempInstallInfo = new InstallInfo(
                objNextInstallInfo.getobjPatchInfo(),objNextInstallInfo.getInstallPath(),objNextInstallInfo.getReleaseDate(),
                objNextInstallInfo.getReleaseId(),objNextInstallInfo.getFName(),objNextInstallInfo.getVersionNo(),objNextInstallInfo.getLanguageId(),
                objNextInstallInfo.isInstalled(),objNextInstallInfo.isDownloaded(),objNextInstallInfo.getSize(),objNextInstallInfo.getReleaseType(),
                objNextInstallInfo.getPrerequisiteVersion(),objNextInstallInfo.isRebootRequired(),objNextInstallInfo.getURL(),
                objNextInstallInfo.getsoftwareName(),objNextInstallInfo.getReleaseDesc());

        String strNextExePath = "";

        // This is the patch branch, chosen when the next release has patch info whose name equals
        // the display name ignoring case. The file name then comes from the patch's software name
        // instead of the release's own.
        if (objNextInstallInfo != null
        		&& objNextInstallInfo.getobjPatchInfo() != null && (objNextInstallInfo.getobjPatchInfo().getName().equalsIgnoreCase(
						strDisplayComponentName))) {
        	
        	  // A null file name ends the update after the dialog, before any slot is shifted or
        	  // any file is copied.
        	  String strSoftwareName = UpdateUtils.getFileName(objNextInstallInfo
                      .getobjPatchInfo().getSoftwareName());

              if (strSoftwareName == null) {
                  JOptionDialog.showMessageDialog(LaunchPadUI
                          .getLaunchPadUI().getMainFrame(),
                          messageConstants.getMapValue("msgPath")+" "+strSoftwareName,
                          messageConstants.getMapValue("msgMessage"),JOptionPane.INFORMATION_MESSAGE,infoicon);

                  
                  return;
              }

              strNextExePath = objNextInstallInfo.getInstallPath() + FILE_SEPARATOR
                      + strSoftwareName;        	
        }
        else {          
            String strSoftwareName = UpdateUtils.getFileName(objNextInstallInfo
                    .getsoftwareName());

            // The same early return applies in the non-patch branch, so the entry is still
            // unchanged when it fires.
            if (strSoftwareName == null) {
                JOptionDialog.showMessageDialog(LaunchPadUI
                        .getLaunchPadUI().getMainFrame(),
                        messageConstants.getMapValue("msgPath")+" "+strSoftwareName,
                        messageConstants.getMapValue("msgMessage"),JOptionPane.INFORMATION_MESSAGE,infoicon);

                return;
            }
            
            strNextExePath = objNextInstallInfo.getInstallPath() + FILE_SEPARATOR
                    + strSoftwareName;        	
        }

        // The order matters: old previous takes previous before previous is overwritten, and
        // current is replaced last, so each release moves exactly one slot. The release that was
        // in old previous drops out of the entry.
        objMMIVersionInfo.setOldPreviousInfo(objPreviousInstallInfo);
        objMMIVersionInfo.setPreviousInfo(objCurrentInstallInfo);
        objMMIVersionInfo.setCurrentInfo(objTempInstallInfo);

        // The next slot still refers to this same object, so the saved entry keeps the next
        // release and records it as installed.
        objNextInstallInfo.setInstalled(true);

        // A component that is its own parent sits directly under the software folder, otherwise it
        // is nested under its parent. For example, parent "P" and component "C" give
        // "software/P/C/", while parent and component "C" give "software/C/".
        String strParent = objMMIVersionInfo.getParent();
        String strSWPath = null;

        if (strParent.equalsIgnoreCase(strCompName)) {
            strSWPath = SOFTWARE_PATH + '/' + strCompName + '/';
        }
        else {
            strSWPath = SOFTWARE_PATH + '/' + strParent + '/' + strCompName
                    + '/';

        }

        // Each slot's folder is fixed by its role, so after the shift every release's recorded
        // path is rewritten to its new slot. For example, the release that was in ".../current" is
        // now recorded under ".../previous".
        objCurrentInstallInfo = objMMIVersionInfo.getCurrentInfo();
        objCurrentInstallInfo.setInstallPath(strSWPath + "current");
        objCurrentInstallInfo.setInstalled(true);
        objCurrentInstallInfo.setDownloaded(true);

        // This object is the former current release. Its path now names the previous folder, while
        // its file is still in the current folder until the copies below move it.
        objPreviousInstallInfo = objMMIVersionInfo.getPreviousInfo();
        objPreviousInstallInfo.setInstallPath(strSWPath + "previous");

        objPreviousInstallInfo.setInstalled(true);
        objPreviousInstallInfo.setDownloaded(true);

        // The former previous release now points at the old previous folder and is marked as
        // installed and downloaded, like the other two slots.
        objOldPreviousInstallInfo = objMMIVersionInfo.getOldPreviousInfo();
        objOldPreviousInstallInfo.setInstallPath(strSWPath + "oldprevious");
        objOldPreviousInstallInfo.setInstalled(true);
        objOldPreviousInstallInfo.setDownloaded(true);

        try {
            if (objNextInstallInfo != null
            		&& objNextInstallInfo.getobjPatchInfo() != null && (objNextInstallInfo.getobjPatchInfo().getName().equalsIgnoreCase(
							strDisplayComponentName))) {
            	
            	 // Copies run oldest first, so each slot's file is moved out before the newer one
            	 // overwrites it. In this branch a slot without patch info is skipped. The slots
            	 // are already shifted, so each copy names the release that now sits in its target
            	 // slot, which is the one in its source folder.
            	 if (objOldPreviousInstallInfo.getobjPatchInfo() != null)
                     objUpdResManager.CopyFile(objPreviousInstallInfo
                             .getInstallPath(), UpdateUtils
                             .getFileName(objOldPreviousInstallInfo
                                     .getobjPatchInfo().getSoftwareName()),
                             objOldPreviousInstallInfo.getInstallPath(), UpdateUtils
                                     .getFileName(objOldPreviousInstallInfo
                                             .getobjPatchInfo().getSoftwareName()));
                 if (objPreviousInstallInfo.getobjPatchInfo() != null)
                     objUpdResManager.CopyFile(objCurrentInstallInfo
                             .getInstallPath(), UpdateUtils
                             .getFileName(objPreviousInstallInfo
                                     .getobjPatchInfo().getSoftwareName()),
                             objPreviousInstallInfo.getInstallPath(), UpdateUtils
                                     .getFileName(objPreviousInstallInfo
                                             .getobjPatchInfo().getSoftwareName()));
                 // The source here is the next release's own install path as loaded from the XML,
                 // because the copy made for the current slot took the new path instead.
                 if (objNextInstallInfo.getobjPatchInfo() != null)
                     objUpdResManager.CopyFile(objNextInstallInfo
                             .getInstallPath(), UpdateUtils
                             .getFileName(objNextInstallInfo
                                     .getobjPatchInfo().getSoftwareName()),
                             objCurrentInstallInfo.getInstallPath(), UpdateUtils
                                     .getFileName(objNextInstallInfo
                                             .getobjPatchInfo().getSoftwareName()));
            }else {
            // Copying previous file to oldprevious
            objUpdResManager.CopyFile(objPreviousInstallInfo.getInstallPath(),
                    UpdateUtils.getFileName(objOldPreviousInstallInfo
                            .getsoftwareName()), objOldPreviousInstallInfo
                            .getInstallPath(), UpdateUtils
                            .getFileName(objOldPreviousInstallInfo
                                    .getsoftwareName()));
            // Copying current file to previous
            objUpdResManager.CopyFile(objCurrentInstallInfo.getInstallPath(),
                    UpdateUtils.getFileName(objPreviousInstallInfo
                            .getsoftwareName()), objPreviousInstallInfo
                            .getInstallPath(), UpdateUtils
                            .getFileName(objPreviousInstallInfo
                                    .getsoftwareName()));

            // Copying next file to current
            objUpdResManager.CopyFile(objNextInstallInfo.getInstallPath(),
                    UpdateUtils.getFileName(objNextInstallInfo
                            .getsoftwareName()), objCurrentInstallInfo
                            .getInstallPath(), UpdateUtils
                            .getFileName(objNextInstallInfo.getsoftwareName()));
            }

            // The XML is saved only after every file is copied, so a copy failure leaves the
            // stored versions as they were.
            objUpdResManager.WriteMMIVersionInfoXML(arlMMIVersionInfoList,
                    "com/weldazo/config/MMIVersions.xml");
        }
        catch (IOException objExp) {


            // A copy failure is logged and shown, and the restart prompt below is not shown.
            if (m_objLogController != null)
                m_objLogController
                    .addLogMsg(
                            "event",
                            "error",
                          "Update Functionality :UpdateTerminalSoftware: Can not copy files");
            // The same dialog appears if WriteMMIVersionInfoXML throws an IOException, since that
            // call is inside the same try block as the copies.
            JOptionDialog.showMessageDialog(LaunchPadUI
                    .getLaunchPadUI().getMainFrame(),
                    messageConstants.getMapValue("msgCopyFailed"),
                    messageConstants.getMapValue("msgMessage"),JOptionPane.INFORMATION_MESSAGE,errorIcon);
            return;
        }

        // The restart prompt follows the next release's reboot flag, once the copies succeeded.
        if (objNextInstallInfo.isRebootRequired()) {
            JOptionDialog.showMessageDialog(LaunchPadUI
                    .getLaunchPadUI().getMainFrame(),
                   messageConstants.getMapValue("msgRestart"),
                   messageConstants.getMapValue("msgMessage"),JOptionPane.INFORMATION_MESSAGE,infoicon);
        }
    }

    /**
     * rollbackSoftware Process. TerminalSoftware is roll back to previous
     * installed Version
     * 
     */
    public void rollbackSoftware(String strCompName) {
        MMIVersionInfo objMMIVersionInfo = null;
        UpdateResourceManager objUpdResManager = new UpdateResourceManager();

        // The lookup works as in updateSoftware: the first case-insensitive match on the component
        // name wins.
        List arlMMIVersionInfoList = objUpdResManager
                .ReadMMIVersionInfoXML("com/weldazo/config/MMIVersions.xml");
        Iterator iterator = arlMMIVersionInfoList.iterator();
        MessageConstants messageConstants=MessageConstants.getInstance();

        boolean bInfoFound = false;
        ImageIcon infoicon = new ImageIcon(ResourceManager
                .getResourceManager().getResourceURL(
                        "com/weldazo/startup/resource/images/Info.gif"));
        ImageIcon errorIcon = new ImageIcon(ResourceManager
                .getResourceManager().getResourceURL(
                        "com/weldazo/startup/resource/images/Error.gif"));
        
        while (iterator.hasNext()) {

            objMMIVersionInfo = (MMIVersionInfo) iterator.next();

            if (objMMIVersionInfo.getComponentName()
                    .equalsIgnoreCase(strCompName)) {
                bInfoFound = true;
                break;
            }
        }

        // This alert icon is used only for the dialog shown when the component has no entry.
        ImageIcon infoicon2 = new ImageIcon(ResourceManager
                .getResourceManager().getResourceURL(
                        "com/weldazo/startup/resource/images/Alert.gif"));
        
        // Unlike updateSoftware, a missing entry is also reported to the user as not available,
        // not only logged.
        if (!bInfoFound) {
            try {
                LogController.getLogController().addLogMsg("debug","info",getClass()
                        .getName()
                        + ":" +strCompName+" : Tag not found");
            }
            catch (IOException e) {
                e.printStackTrace();
            }
            
            JOptionDialog.showMessageDialog(LaunchPadUI
                    .getLaunchPadUI().getMainFrame(),
                    messageConstants.getMapValue("msgSWNotAvailable"),
                    messageConstants.getMapValue("msgMessage"),JOptionPane.INFORMATION_MESSAGE,infoicon2);
            

            return;

        }

        // The rollback source is looked for in the previous slot's install path, under the previous
        // slot's file name.
        String strFilePath = objMMIVersionInfo.getPreviousInfo().getInstallPath();
        // The path is joined with File.separator rather than the "/" used in updateSoftware. It
        // uses the previous slot's own software name, never its patch file name. For example,
        // "software/C/previous" and "ts.zip" give "software/C/previous\ts.zip" on Windows.
        boolean fileExists = (new File(strFilePath + File.separator
                + UpdateUtils.getFileName(objMMIVersionInfo.getPreviousInfo()
                        .getsoftwareName()))).exists();

        // When the file is missing, the dialog shows the full path followed by the not-found text,
        // and the versions list is neither changed nor written.
        if (!fileExists ) {
            JOptionDialog.showMessageDialog(LaunchPadUI
                    .getLaunchPadUI().getMainFrame(),
                    strFilePath + File.separator
                    + UpdateUtils.getFileName(objMMIVersionInfo.getPreviousInfo()
                            .getsoftwareName())
                    + messageConstants.getMapValue("msgNotFound"),
                    messageConstants.getMapValue("msgMessage"),JOptionPane.INFORMATION_MESSAGE,infoicon);

            return;
        }

        // The only step after the existence check is building an UnzipFile on the previous slot's
        // file. No slots are shifted here, and the list read above is not written back.
        UnzipFile unzip = new UnzipFile(strFilePath + File.separator
                + UpdateUtils.getFileName(objMMIVersionInfo.getPreviousInfo()
                        .getsoftwareName()));
    }

    /**
     * Instantiation of the logger
     * 
     * @return LogController object
     */
    private LogController getLogger() {
        LogController objLogCnt = null;

        try {
            // Any exception from the singleton lookup is swallowed and turned into null, so
            // building this class does not fail because of a logger lookup exception.
            objLogCnt = LogController.getLogController();
        }
        catch (Exception e) {
            objLogCnt = null;
        }
        return objLogCnt;
    }

}
