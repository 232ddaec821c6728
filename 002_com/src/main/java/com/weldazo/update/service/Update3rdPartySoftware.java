/*
 * Updates and rolls back components listed in the MMIVersions.xml version list, which
 * UpdateResourceManager reads and writes. updateSoftware looks for the entry under the "Others"
 * parent that matches the component name, then shows a dialog telling the user where the
 * downloaded file is in the session's other path. rollbackSoftware finds an entry by component
 * name and runs the file recorded in its previous slot through ExecuteProcess. On success it moves
 * previous into current and a copy of old-previous into previous, sets each slot's folder under
 * software, copies files between those folders and writes the list back. ExecuteProcess reports
 * failure text through the shared m_strErrMsg field, which the caller reads straight after the
 * call.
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

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.swing.ImageIcon;

/**
 * <p>
 * Title: Update3rdPartySoftware
 * </p>
 * 
 * <p>
 * Description: This is a concrete class, used to update 3rd party softwares.
 * </p>
 *  
 */
public class Update3rdPartySoftware implements UpdateSoftwareInterface {
    
    //Constant to hold 3rd party software name
    public static final String THIRD_PARTY="others";

    /**
     * Zip entry names use "/" as the separator; a name is split on "\" too, so that a name whose
     * segments use "\" cannot climb out of the extraction folder on Windows.
     */
    private final String FILE_SEPARATOR = "/"; // To split the ZipFile

    // entries

    private final String SOFTWARE_PATH = "software"; // Path of softwares from
                                                     // where Zip file will be
                                                     // extracted
    //This can get error message to be displayed  
    private String m_strErrMsg = null;   
    /**
     * Set once by the constructor and used for "event" level error entries, while debug entries
     * fetch LogController.getLogController() at each call.
     */
    private LogController m_objLogController = null;

   
    /**
     * This is a constructor
      */
    public Update3rdPartySoftware() {
        // Holds null when getLogController throws, because getLogger swallows the exception.
        m_objLogController = getLogger();
    }

    /**
     * This method is used for executing exe files
     * 
     * @return boolean status
     */
    private boolean ExecuteProcess(String strExePath) {
        try {
            // Writes the full command to the debug log before it runs, so a failed start can be
            // traced to the exact path.
            LogController.getLogController().addLogMsg("debug", "info", this.getClass().getName() + ":" + "Executing Process : " + strExePath);                      
            // Runtime.exec(String) splits the command on whitespace: the first token is the
            // program and any further tokens are passed to it as arguments.
            Process objProcess = Runtime.getRuntime().exec(strExePath);
            ProcessResponseProcessor objResponse = new ProcessResponseProcessor();
            // The error stream is handed to ProcessResponseProcessor before waitFor, so its
            // response covers what the process wrote to stderr.
            objResponse.processResponse(objProcess.getErrorStream());
            objProcess.waitFor();
            // Stored in the field rather than returned, so a caller that gets false can still show
            // the text in its error dialog.
            m_strErrMsg = objResponse.getResponse();
            // Success means only that the processor's response is null, not that the exit code was
            // checked; the exit code is never read.
            if (m_strErrMsg == null)
                return true;
            else
                return false;
        } 
        catch (Exception objExp) {
            objExp.printStackTrace();
            // A failure to start, an interrupted wait or any other exception also ends in false,
            // with the exception text as the message.
            m_strErrMsg = objExp.getMessage();
            m_objLogController.addLogMsg("event", "error", "Update Functionality :Update3rdPartySoftware:" + "Can not execute process " + strExePath);
            return false;
        }
    }

    /**
     * Reads the version list, picks the first entry whose parent is "Others" and whose component
     * name is strCompName, and shows the user a dialog built from that entry's next release.
     */
    public void updateSoftware(String strCompName, String strDisplayComponentName, String strVersioNumber) {
    	
		String strSoftwareName = "";
        MMIVersionInfo objMMIVersionInfo = null;
        
        MessageConstants messageConstants = MessageConstants.getInstance();
        
        UpdateResourceManager objUpdResManager = new UpdateResourceManager();
        // The list is read fresh from the config path on every call, so edits made by an earlier
        // update or rollback are seen here.
        List arlMMIVersionInfoList = objUpdResManager.ReadMMIVersionInfoXML("com/weldazo/config/MMIVersions.xml");
        Iterator i = arlMMIVersionInfoList.iterator();
        boolean bInfoFound = false;
		ImageIcon infoicon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Info.gif"));
        while (i.hasNext()) {
            objMMIVersionInfo = (MMIVersionInfo) i.next();
            // Both names are compared without regard to case, so "others" and "OTHERS" match too;
            // the loop breaks on the first hit, which leaves that entry in objMMIVersionInfo.
            if (objMMIVersionInfo.getParent().equalsIgnoreCase("Others") && objMMIVersionInfo.getComponentName().equalsIgnoreCase(strCompName)) {              
                bInfoFound = true;                                                            
                break;
            }
        }

        // With no matching entry the call returns silently: no dialog is shown and the version
        // file is left unchanged.
        if (!bInfoFound) {
            return;
        }

		if (bInfoFound) {		
			// The dialog shows the session's other path joined with a backslash to the name
			// UpdateUtils.getFileName returns for the next patch, or for the next release when it
			// has no patch (a downloaded main version). For example, "D:\Other" and "Setup.exe"
			// give "D:\Other\Setup.exe". getNextInfo() must be non-null here.
			String otherPath = (com.weldazo.security.service.SecurityManager.
					getSecurityManager().getSessionInfo()).getM_strOtherPath();

			// The message is msgFilesExtracted, the folder, a backslash, the file name, a period
			// and then msgFilesInstructions. The info icon is loaded through the system class
			// loader, not through ResourceManager.
			JOptionDialog.showLargeMessageDialog(
					LaunchPadUI.getLaunchPadUI().getMainFrame(),
					messageConstants.getMapValue("msgFilesExtracted")
							+ (otherPath) + "\\"
							+ UpdateUtils
									.getFileName(objMMIVersionInfo.getNextInfo().getobjPatchInfo() != null
											? objMMIVersionInfo.getNextInfo().getobjPatchInfo().getSoftwareName()
											: objMMIVersionInfo.getNextInfo().getsoftwareName())
							+ "."
							+ messageConstants.getMapValue("msgFilesInstructions"),
					messageConstants.getMapValue("msgMessage"),
					1, 
					new ImageIcon(ClassLoader.getSystemClassLoader().getResource(
							"com/weldazo/startup/resource/images/Info.gif")));

			// The call ends after the dialog: nothing is executed, extracted or written back to
			// the version file on this path.
			return;
		}

        //So software is installed or being updated. So, maintain the version information.        
        InstallInfo objCurrentInstallInfo = objMMIVersionInfo.getCurrentInfo();
        InstallInfo objNextInstallInfo = objMMIVersionInfo.getNextInfo();
        InstallInfo objPreviousInstallInfo = objMMIVersionInfo.getPreviousInfo();
        InstallInfo objOldPreviousInstallInfo = objMMIVersionInfo.getOldPreviousInfo();

        
        InstallInfo objTempInstallInfo = new InstallInfo(objNextInstallInfo.getobjPatchInfo(), objNextInstallInfo
                .getInstallPath(), objNextInstallInfo.getReleaseDate(), objNextInstallInfo.getReleaseId(),
                objNextInstallInfo.getFName(), objNextInstallInfo.getVersionNo(), objNextInstallInfo.getLanguageId(),
                objNextInstallInfo.isInstalled(), objNextInstallInfo.isDownloaded(), objNextInstallInfo.getSize(),
                objNextInstallInfo.getReleaseType(), objNextInstallInfo.getPrerequisiteVersion(), objNextInstallInfo
                        .isRebootRequired(), objNextInstallInfo.getURL(), objNextInstallInfo.getsoftwareName(),
                objNextInstallInfo.getReleaseDesc());

        String strNextExePath = "";

        if (objNextInstallInfo != null && objNextInstallInfo.getobjPatchInfo() != null
                && objNextInstallInfo.getobjPatchInfo().getName().equalsIgnoreCase(strDisplayComponentName)) {
            strSoftwareName = UpdateUtils.getFileName(objNextInstallInfo.getobjPatchInfo().getSoftwareName());

            if (strSoftwareName == null) {
                    JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),
                            messageConstants.getMapValue("msgPath")+" "+strSoftwareName, messageConstants.getMapValue("msgMessage"),
                            JOptionDialog.INFORMATION_MESSAGE, infoicon);
                return;
            }
            
            strNextExePath = objNextInstallInfo.getInstallPath() + "/" + strSoftwareName;
            try {
	            LogController.getLogController().addLogMsg("debug", "info", this.getClass().getName() + ":" + " strNextExePath is:" + strNextExePath);
            } catch (IOException e) {
		        e.printStackTrace();
            }
        }
        else {
            strSoftwareName = UpdateUtils.getFileName(objNextInstallInfo.getsoftwareName());

            if (strSoftwareName == null) {
                    JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),
                            messageConstants.getMapValue("msgPath")+" "+strSoftwareName, messageConstants.getMapValue("msgMessage"),
                            JOptionDialog.INFORMATION_MESSAGE, infoicon);
                return;
            }            
            strNextExePath = objNextInstallInfo.getInstallPath() + "/" + strSoftwareName;
            try {
	            LogController.getLogController().addLogMsg("debug", "info", this.getClass().getName() + ":" + "  strNextExePath is:" + strNextExePath);
            } catch (IOException e) {
		        e.printStackTrace();
            }
        }

		ImageIcon erricon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Error.gif"));

            boolean bResult = false;

            /**
             * If the downloaded file is exe file then execute the process
             */
            if (strNextExePath.toLowerCase().endsWith(".exe")) {

                boolean fileExists = true;
                fileExists = new File(strNextExePath).exists();
                if (fileExists == false) {
                    JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),
                            strNextExePath + messageConstants.getMapValue("msgNotFound"), 
                            messageConstants.getMapValue("msgMessage"), JOptionDialog.INFORMATION_MESSAGE, erricon);
                    return;
                }

                bResult = ExecuteProcess(strNextExePath);

                if (!bResult) {
                    JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), 
                            messageConstants.getMapValue("msgError")+m_strErrMsg, 
                            messageConstants.getMapValue("msgMessage"), JOptionDialog.INFORMATION_MESSAGE, erricon);
                    return;
                }
            }// if(strNextExePath.toLowerCase().endsWith(".exe"))
		
            /**
             * If downloaded file is zip file then extract all the files to proper directory
             * Here new directory is created and all the files are put into this new directory.
             * The splitter function is used to remove the .zip extension of the filename 
             * and name this directory same as the filename . 
             * We need to put all the contents of zip file to this directory. 
             * So first we created this directory here We are then extracting all the contents of zip file 
             * into this directory
             */
            else if (strNextExePath.toLowerCase().endsWith(".zip")) {

                boolean fileExists = true;
                fileExists = new File(strNextExePath).exists();
                if (fileExists == false) {
			        JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),
					        strNextExePath + messageConstants.getMapValue("msgNotFound"), messageConstants.getMapValue("msgMessage"),
					        JOptionDialog.INFORMATION_MESSAGE, infoicon);
				        return;

                }
                
                boolean m_bDirExist=true;

                try {
                    ZipFile zf = new ZipFile(strNextExePath);
                    LogController.getLogController().addLogMsg("debug", "info", this.getClass().getName() + ":" + "Archeive: "  + strNextExePath);
					boolean success = (new File(SOFTWARE_PATH+"/"+ splitter(strSoftwareName))).mkdir();
					if (!success) {
						m_bDirExist=false;
					}
					else {
						m_bDirExist=true;
					}
					       
                    Enumeration entries = zf.entries();
                    while (entries.hasMoreElements()) {
                        ZipEntry zipEntry = (ZipEntry) entries.nextElement();
                        
                        // Keep only the last path segment of the entry name
                        String zipEntryName = zipEntry.getName();
                        StringTokenizer st = new StringTokenizer(zipEntryName,FILE_SEPARATOR + "\\");
                        while (st.hasMoreElements()) {
                            zipEntryName = st.nextToken();
                        }
                        LogController.getLogController().addLogMsg("debug", "info", this.getClass().getName() + ":" + "inflating: " + zipEntryName);
                       
                        OutputStream out = new FileOutputStream(new File(SOFTWARE_PATH+"/"+splitter(strSoftwareName)+"/"+ zipEntryName));
                        InputStream in = zf.getInputStream(zipEntry);
                        byte[] buf = new byte[1024];
                        int len;
                        while ((len = in.read(buf)) > 0) {
                            out.write(buf, 0, len);
                        }
                        out.close();
                        in.close();
                    }
                }
                  catch (IOException e) {
                    // Any IOException stops extraction at the current entry; the error is shown
                    // instead of the dialog below, and no version entry moves.
                    e.printStackTrace();
                    JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), 
                            messageConstants.getMapValue("msgError")+e.getMessage(), 
                            messageConstants.getMapValue("msgMessage"), JOptionDialog.INFORMATION_MESSAGE, erricon);
                    return;
                }

                try {
                    LogController.getLogController().addLogMsg("debug", "info", this.getClass().getName() + ":" + "!!!!!!!!!!!!!!!" + messageConstants.getMapValue("msgFilesExtracted"));
                    LogController.getLogController().addLogMsg("debug", "info", this.getClass().getName() + ":" + "@@@@@@@@@@@@@@@@@@@@@@@" + messageConstants.getMapValue("msgFilesInstructions"));
                } catch (IOException e) {
                    e.printStackTrace();
                }

                JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),
                        messageConstants.getMapValue("msgFilesExtracted")
                        +SOFTWARE_PATH+"/"
                        +splitter(strSoftwareName)
                        +messageConstants.getMapValue("msgFilesInstructions"),
                        messageConstants.getMapValue("msgMessage"),
                        JOptionDialog.INFORMATION_MESSAGE, infoicon);
            }// if(strNextExePath.toLowerCase().endsWith(".zip"))
                                              
            else {
               	System.err.println("OTHERS: The dialog for displaying path to be installed");
		            JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),
				            messageConstants.getMapValue("msgFilesExtracted")
				            +SOFTWARE_PATH+"/"
				            +splitter(strSoftwareName)
				            +messageConstants.getMapValue("msgFilesInstructions"),
				            messageConstants.getMapValue("msgMessage"),
				            JOptionDialog.INFORMATION_MESSAGE, infoicon);
		            
                  try {
                      LogController.getLogController().addLogMsg("debug", "info", this.getClass().getName() + ":" + "!!!!!!!!!!!!!!!" +messageConstants.getMapValue("msgFilesExtracted") );
                  } catch (IOException e) {
                      e.printStackTrace();
                      }
           
        }
                
        objMMIVersionInfo.setOldPreviousInfo(objPreviousInstallInfo);
        objMMIVersionInfo.setPreviousInfo(objCurrentInstallInfo);
        objMMIVersionInfo.setCurrentInfo(objTempInstallInfo);
        
        objNextInstallInfo.setInstalled(true);

        String strParent = objMMIVersionInfo.getParent();
        String strSWPath = null;

        if (strParent.equalsIgnoreCase(strCompName))
            strSWPath = SOFTWARE_PATH + "/" + strCompName + "/";
        else
            strSWPath = SOFTWARE_PATH + "/" + strParent + "/" + strCompName + "/";

        objCurrentInstallInfo = objMMIVersionInfo.getCurrentInfo();
        objCurrentInstallInfo.setInstallPath(strSWPath + "current");
        objCurrentInstallInfo.setInstalled(true);
        objCurrentInstallInfo.setDownloaded(true);

        objPreviousInstallInfo = objMMIVersionInfo.getPreviousInfo();
        objPreviousInstallInfo.setInstallPath(strSWPath + "previous");
        objPreviousInstallInfo.setInstalled(true);
        objPreviousInstallInfo.setDownloaded(true);

        objOldPreviousInstallInfo = objMMIVersionInfo.getOldPreviousInfo();
        objOldPreviousInstallInfo.setInstallPath(strSWPath + "oldprevious");
        objOldPreviousInstallInfo.setInstalled(true);
        objOldPreviousInstallInfo.setDownloaded(true);
        
		// Copies run from the oldest slot up: previous into oldprevious, then current into
		// previous, then next into current. This way each folder is copied out before it is
		// overwritten. The slots are already shifted, so each copy names the release that now sits
		// in its target slot, which is the one in its source folder. A copy failure is only logged, and the version file is still rewritten
		// below.
		try {
            if (objNextInstallInfo != null && objNextInstallInfo.getobjPatchInfo() != null
                    && objNextInstallInfo.getobjPatchInfo().getName().equalsIgnoreCase(strDisplayComponentName)) {
                if (objOldPreviousInstallInfo.getobjPatchInfo() != null)
                    objUpdResManager.CopyFile(objPreviousInstallInfo.getInstallPath(), UpdateUtils
                            .getFileName(objOldPreviousInstallInfo.getobjPatchInfo().getSoftwareName()),
                            objOldPreviousInstallInfo.getInstallPath(), UpdateUtils
                                    .getFileName(objOldPreviousInstallInfo.getobjPatchInfo().getSoftwareName()));

				if (objPreviousInstallInfo.getobjPatchInfo() != null)
                    objUpdResManager.CopyFile(objCurrentInstallInfo.getInstallPath(), UpdateUtils
                            .getFileName(objPreviousInstallInfo.getobjPatchInfo().getSoftwareName()),
                            objPreviousInstallInfo.getInstallPath(), UpdateUtils
                                    .getFileName(objPreviousInstallInfo.getobjPatchInfo().getSoftwareName()));

                if (objNextInstallInfo.getobjPatchInfo() != null)
                    objUpdResManager.CopyFile(objNextInstallInfo.getInstallPath(), UpdateUtils
                            .getFileName(objNextInstallInfo.getobjPatchInfo().getSoftwareName()),
							objCurrentInstallInfo.getInstallPath(), UpdateUtils
                                    .getFileName(objNextInstallInfo.getobjPatchInfo().getSoftwareName()));

    }
            else {

                objUpdResManager.CopyFile(objPreviousInstallInfo.getInstallPath(), UpdateUtils
                        .getFileName(objOldPreviousInstallInfo.getsoftwareName()), objOldPreviousInstallInfo
                        .getInstallPath(), UpdateUtils.getFileName(objOldPreviousInstallInfo.getsoftwareName()));

                objUpdResManager.CopyFile(objCurrentInstallInfo.getInstallPath(), UpdateUtils
                        .getFileName(objPreviousInstallInfo.getsoftwareName()),
						objPreviousInstallInfo.getInstallPath(), UpdateUtils
                                .getFileName(objPreviousInstallInfo.getsoftwareName()));

                objUpdResManager.CopyFile(objNextInstallInfo.getInstallPath(), UpdateUtils
                        .getFileName(objNextInstallInfo.getsoftwareName()),
                        objCurrentInstallInfo.getInstallPath(), UpdateUtils.getFileName(objNextInstallInfo
                                        .getsoftwareName()));

	}

		}
		catch (IOException objExp) {
            objExp.printStackTrace();

			m_objLogController.addLogMsg("event", "error", "Update Functionality :Update3rdPartySoftware:" +"Can not copy files");          
        }

        objUpdResManager.WriteMMIVersionInfoXML(arlMMIVersionInfoList, "com/weldazo/config/MMIVersions.xml");
    }

	/**
	 * This method is used to split the softwarename between zip extension. This
	 * strips the name of the extracted filename to have extract in directory
	 * without zip name.
	 * 
	 * @param curstr
	 * @return new string
	 */
	public String splitter(String curstr) {
		// A null name throws NullPointerException at the lastIndexOf call.
		String str = curstr;
		int count = 0;
		// The search is case sensitive and finds the last "zip" anywhere in the name, not only a
		// trailing extension.
		count = str.lastIndexOf("zip");
		// Drops the found "zip" and the one character before it. For "Tool.zip", lastIndexOf gives
		// 5 and substring(0, 4) gives "Tool". A name with no lowercase "zip" gives -1 and
		// substring(0, -2), which throws StringIndexOutOfBoundsException, as does a name that
		// starts with "zip".
		return str.substring(0, count - 1);
	}     
    
    /**
     * Runs the release held in the previous slot, and only if that succeeds shifts the slots back
     * by one, copies the files to match and saves the version list.
     */
    public void rollbackSoftware(String strCompName) {
        
        MMIVersionInfo objMMIVersionInfo = null;

        MessageConstants messageConstants = MessageConstants.getInstance();

        UpdateResourceManager objUpdResManager = new UpdateResourceManager();
        // Read fresh from the same config path updateSoftware uses; the whole list is written back
        // at the end, so any other entries are saved unchanged.
        List arlMMIVersionInfoList = objUpdResManager.ReadMMIVersionInfoXML("com/weldazo/config/MMIVersions.xml");
        Iterator i = arlMMIVersionInfoList.iterator();
        boolean bInfoFound = false;

        while (i.hasNext()) {
            objMMIVersionInfo = (MMIVersionInfo) i.next();
            // Unlike updateSoftware, the parent is not checked here, so the first entry with this
            // component name under any parent is chosen.
            if (objMMIVersionInfo.getComponentName().equalsIgnoreCase(strCompName)) {
                bInfoFound = true;
                break;
            }
        }

        // An unknown component returns silently, with no dialog and no file change.
        if (!bInfoFound) {
            return;
        }

        InstallInfo objCurrentInstallInfo = objMMIVersionInfo.getCurrentInfo();
        objMMIVersionInfo.getNextInfo();
        InstallInfo objPreviousInstallInfo = objMMIVersionInfo.getPreviousInfo();
        InstallInfo objOldPreviousInstallInfo = objMMIVersionInfo.getOldPreviousInfo();        
        
        // A separate copy of old-previous is needed because it becomes the previous slot, and its
        // install path is then set to "previous". Reusing the old-previous object would move its
        // path too, and the copy into the previous folder further down would then read from and
        // write to the same folder.
        InstallInfo objTempInstallInfo = new InstallInfo(objOldPreviousInstallInfo.getobjPatchInfo(), objOldPreviousInstallInfo
                .getInstallPath(), objOldPreviousInstallInfo.getReleaseDate(), objOldPreviousInstallInfo.getReleaseId(),
                objOldPreviousInstallInfo.getFName(), objOldPreviousInstallInfo.getVersionNo(), objOldPreviousInstallInfo.getLanguageId(),
                objOldPreviousInstallInfo.isInstalled(), objOldPreviousInstallInfo.isDownloaded(), objOldPreviousInstallInfo.getSize(),
                objOldPreviousInstallInfo.getReleaseType(), objOldPreviousInstallInfo.getPrerequisiteVersion(), objOldPreviousInstallInfo
                        .isRebootRequired(), objOldPreviousInstallInfo.getURL(), objOldPreviousInstallInfo.getsoftwareName(),
                objOldPreviousInstallInfo.getReleaseDesc());        
        
                
        // Built from the previous entry's stored install path and file name before the slots are
        // reassigned. For example, "software/Others/Tool/previous" and "Setup.exe" give
        // "software/Others/Tool/previous/Setup.exe". The file is run whatever its extension.
        String strPreviousExePath = objPreviousInstallInfo.getInstallPath() + "/" + objPreviousInstallInfo.getFName();

        boolean bResult = false;

        bResult = ExecuteProcess(strPreviousExePath);

        ImageIcon infoicon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Info.gif"));

        // On failure the dialog shows the text ExecuteProcess left in m_strErrMsg. No slot is
        // moved and the version file is not rewritten, so a failed rollback leaves the list as it
        // was.
        if (!bResult) {
                JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),
                        messageConstants.getMapValue("msgError") + m_strErrMsg, 
                        messageConstants.getMapValue("msgMessage"), JOptionDialog.INFORMATION_MESSAGE, infoicon);
            return;
        }
        
        // After these two calls the entry that was current is no longer held by current, previous
        // or old-previous. Old-previous keeps its own object, so previous and old-previous now
        // describe the same release.
        objMMIVersionInfo.setCurrentInfo(objPreviousInstallInfo);
        objMMIVersionInfo.setPreviousInfo(objTempInstallInfo);
        
        String strParent = objMMIVersionInfo.getParent();
        String strSWPath = null;
        
        // A component that is its own parent gets "software/Tool/", and any other gets
        // "software/Others/Tool/" for parent "Others" and component "Tool".
        if (strParent.equalsIgnoreCase(strCompName))
            strSWPath = SOFTWARE_PATH + "/" + strCompName + "/";
        else
            strSWPath = SOFTWARE_PATH + "/" + strParent + "/" + strCompName + "/";
        
        // Every slot gets a fixed folder name under strSWPath, and its installed and downloaded
        // flags are set to true whatever they were before.
        objCurrentInstallInfo = objMMIVersionInfo.getCurrentInfo();
        objCurrentInstallInfo.setInstallPath(strSWPath + "current");
        objCurrentInstallInfo.setInstalled(true);
        objCurrentInstallInfo.setDownloaded(true);
        
        objPreviousInstallInfo = objMMIVersionInfo.getPreviousInfo();
        objPreviousInstallInfo.setInstallPath(strSWPath + "previous");
        objPreviousInstallInfo.setInstalled(true);
        objPreviousInstallInfo.setDownloaded(true);
        
        objOldPreviousInstallInfo = objMMIVersionInfo.getOldPreviousInfo();
        objOldPreviousInstallInfo.setInstallPath(strSWPath + "oldprevious");
        objOldPreviousInstallInfo.setInstalled(true);
        objOldPreviousInstallInfo.setDownloaded(true);
        
        // The previous folder is copied into current before old-previous is copied into previous,
        // so the previous folder is read before it is overwritten. The slots are already reassigned,
        // so the file in the previous folder is named by the current entry.
        try {
            objUpdResManager.CopyFile(objPreviousInstallInfo.getInstallPath(), objCurrentInstallInfo.getFName(),
                    objCurrentInstallInfo.getInstallPath(), objCurrentInstallInfo.getFName());          

            // Copies the file from the old-previous folder into the previous folder. Both names
            // come from the same FName, because the previous slot is a copy of old-previous, so
            // the file keeps its name.
            objUpdResManager.CopyFile(objOldPreviousInstallInfo.getInstallPath(), objOldPreviousInstallInfo.getFName(),
                    objPreviousInstallInfo.getInstallPath(), objPreviousInstallInfo.getFName());                          
        } 
        
    	catch (IOException objExp) {
             // A failed copy is only printed and logged. If the first copy throws, the second is
             // skipped, and the version list is still written with the slots already moved.
             objExp.printStackTrace();
             m_objLogController.addLogMsg("event", "error", "Can not copy files");
         }
        
        // Saves the moved slots and new folder paths; from here on the list says the former
        // previous release is current.
        objUpdResManager.WriteMMIVersionInfoXML(arlMMIVersionInfoList, "com/weldazo/config/MMIVersions.xml");

        // Reads the reboot flag of the old-previous entry, which the new previous slot copied. The
        // restart notice comes after the version file has been saved and does not change it.
        if (objOldPreviousInstallInfo.isRebootRequired())
                JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), 
                        messageConstants.getMapValue("msgRestart"), 
                        messageConstants.getMapValue("msgMessage"), JOptionDialog.INFORMATION_MESSAGE, infoicon);        
    }
        
    /**
    * <p>Method will check whether singleton instance of LogController is
    * created and return the instance of it.</p>
    * @return LogController instance
    */
    private LogController getLogger() {
        // Stays null if getLogController throws, since the catch below ignores the exception.
        LogController objLogCnt = null;

        try {
            objLogCnt = LogController.getLogController();
        } catch (Exception e) {
        }

        // May return null; the constructor stores whatever comes back in m_objLogController
        // without checking it.
        return objLogCnt;
    }
}
