/*
 * Installs, launches and rolls back component software for the launch pad, using the version
 * records read from com/weldazo/config/MMIVersions.xml. updateSoftware sends the "upm" component
 * to installUPM. For any other component it prepares com/backup, finds the record whose next
 * version or next patch version matches the request, and runs that exe through ExecuteProcess.
 * installUPM runs the next exe, shifts the record's slots (next into current, current into
 * previous, previous into old previous), rewrites the XML and copies files between the slot
 * folders, oldest slot first. rollbackSoftware shows a modal RollbackDialog whose worker thread
 * copies com/backup/mmi back over com/weldazo and reports back through the shared m_bRBStatusDone
 * flag.
 */
package com.weldazo.update.service;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.update.bo.InstallInfo;
import com.weldazo.update.bo.MMIVersionInfo;
import com.weldazo.update.resource.UpdateResourceManager;
import com.weldazo.update.ui.MessageConstants;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;

/**
 * This class is used to launch software exe of software to be updated
 */
public class UpdateLaunchpadSoftware implements UpdateSoftwareInterface
{
	/**Launch pad component name constant**/
	public  static final String LAUNCHPAD = "FBB";
	/**UPM updation constant for UPM name compare**/
	public  static final String UPM = "upm";
	/**
	 * Joins an install folder to a file name and builds the slot folder paths; java.io.File also
	 * accepts a forward slash on Windows.
	 */
	private		final 	String	FILE_SEPARATOR		= "/";
	/**
	 * Relative root of the slot folders, so installUPM produces paths such as
	 * software/LaunchPad/upm/current, resolved against the process working directory.
	 */
	private 	final 	String 	SOFTWARE_PATH 		= "software";
	/**Instance variable for error message**/
	private     		String	m_strErrMsg			= null;
	/**Instance variable for Log object**/
	private	  		LogController	m_objLogController	= null;
	/**
	 * Rollback outcome, written by RollbackDialog's worker thread and read by rollbackSoftware
	 * once the modal dialog has returned; nothing in this class sets it back to false.
	 */
	boolean m_bRBStatusDone = false;

	/**
	 * Constructor for the software update.
	 */
	public UpdateLaunchpadSoftware ()
	{
		// getLogger returns null when the log controller cannot be obtained, so this field may
		// hold null.
		m_objLogController = getLogger ();
	}

	/**
	 * This method executes exe process of the new software
	 * @param		strExePath
	 * @return		boolean
	 */
	private boolean ExecuteProcess ( String strExePath )
	{
		try
		{
			Process objProcess = Runtime.getRuntime ().exec ( strExePath );

			ProcessResponseProcessor	objResponse = new ProcessResponseProcessor();
			// Only the process's error stream goes to ProcessResponseProcessor; a non-null
			// response is treated as failure and kept in m_strErrMsg for the caller's error
			// dialog.
			objResponse.processResponse( objProcess.getErrorStream() );
			m_strErrMsg = objResponse.getResponse();
			/// if process executed successfully
			if(m_strErrMsg == null )
				return true;
			else
			{
				return false;
			}
		}
		catch ( Exception objExp )
		{
			objExp.printStackTrace();
			// An exception from starting the process, for example an unknown executable, also ends
			// as failure, and its message becomes m_strErrMsg.
			m_strErrMsg = objExp.getMessage();
			return false;
		}
	}

	/**
	 * This method is where the exe process is executed,
	 * checks the whether software is patch or software,
	 * changes the version details in the xml file
	 * @param 	strCompName
	 * @param 	strDisplayComponentName
	 */
	public void installUPM(String strCompName,String strDisplayComponentName)
	{
		boolean		 isPatch 			   = true;
		ImageIcon infoicon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Info.gif"));	// NOT I18N
		ImageIcon erricon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Error.gif"));	// NOT I18N

		LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
		MessageConstants messageConstants = MessageConstants.getInstance();

		// Every dialog from here on uses the system look and feel, and installUPM does not switch
		// back on any return path.
		this.setNativeLookAndFeel();


		MMIVersionInfo 	 objMMIVersionInfo 	   = null;
		UpdateResourceManager objUpdResManager =new UpdateResourceManager();


		// The order of the list decides which record wins when several records share a component
		// name.
		List arlMMIVersionInfoList  = objUpdResManager.ReadMMIVersionInfoXML("com/weldazo/config/MMIVersions.xml");	// NOT I18N

		Iterator i = arlMMIVersionInfoList.iterator();
		boolean 	bInfoFound = false;

		// Linear search that stops at the first record whose component name equals strCompName,
		// ignoring case; with no match the method returns silently, with nothing run or written.
		while ( i.hasNext () )
		{
			objMMIVersionInfo = ( MMIVersionInfo ) i.next ();
			/// get the version info matching the component name
			if( objMMIVersionInfo.getComponentName().equalsIgnoreCase(strCompName))
			{
				bInfoFound = true;
				break;
			}
		} /// end of while

		if ( bInfoFound == false )
		{
			return;
		}

		// next holds the build to launch; current, previous and old previous are the builds kept
		// behind it.
		InstallInfo objCurrentInstallInfo = objMMIVersionInfo.getCurrentInfo();
		InstallInfo objNextInstallInfo    = objMMIVersionInfo.getNextInfo();
		InstallInfo objPreviousInstallInfo = objMMIVersionInfo.getPreviousInfo();
		// The copy of next built below becomes the new current slot. Because it is a separate
		// object, setting its path later leaves next's own install path intact as the source for
		// the final copy.
		InstallInfo objOldPreviousInstallInfo = objMMIVersionInfo.getOldPreviousInfo ();
		/// Creating temp Install Info Object
		InstallInfo objTempInstallInfo = new InstallInfo(objNextInstallInfo.getobjPatchInfo(),
														 objNextInstallInfo.getInstallPath(),
														 objNextInstallInfo.getReleaseDate(),
														 objNextInstallInfo.getReleaseId(),
														 objNextInstallInfo.getFName(),
														 objNextInstallInfo.getVersionNo(),
														 objNextInstallInfo.getLanguageId(),
														 objNextInstallInfo.isInstalled(),
														 objNextInstallInfo.isDownloaded(),
														 objNextInstallInfo.getSize(),
														 objNextInstallInfo.getReleaseType(),
														 objNextInstallInfo.getPrerequisiteVersion(),
														 objNextInstallInfo.isRebootRequired(),
														 objNextInstallInfo.getURL(),
														 objNextInstallInfo.getsoftwareName(),
														 objNextInstallInfo.getReleaseDesc()
														);

		String strNextExePath = "";	// NOT I18N

		// The patch route is taken only when next has patch info whose name equals
		// strDisplayComponentName, ignoring case. Example: patch name "Editor" with display name
		// "editor" runs the patch's file; otherwise the file named by next's software name runs.
		if (objNextInstallInfo != null
			&& objNextInstallInfo.getobjPatchInfo () != null
			&& objNextInstallInfo.getobjPatchInfo().getName().equalsIgnoreCase (strDisplayComponentName))
		{
			isPatch = true;
			String strSoftwareName = UpdateUtils.getFileName(objNextInstallInfo.getobjPatchInfo().getSoftwareName());
			// A null file name aborts before anything runs; the message is the msgpath text
			// followed by "null".
			if(strSoftwareName == null)
			{
				JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),messageConstants.getMapValue("msgpath")+ " "+strSoftwareName,messageConstants.getMapValue("msgMessage"),
										JOptionPane.INFORMATION_MESSAGE,infoicon);
				return;
			}
			// Example: install path "dl/upm" with file "setup.exe" gives "dl/upm/setup.exe".
			strNextExePath = objNextInstallInfo.getInstallPath()+ FILE_SEPARATOR +strSoftwareName; //NOT I18N
		}
		else
		{
			isPatch = false;
			String strSoftwareName = UpdateUtils.getFileName(objNextInstallInfo.getsoftwareName());
			if(strSoftwareName == null)
			{

				JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),messageConstants.getMapValue("msgpath")+ " "+strSoftwareName,messageConstants.getMapValue("msgMessage"),
										JOptionPane.INFORMATION_MESSAGE,infoicon);

				return;
			}
			strNextExePath = objNextInstallInfo.getInstallPath()+ FILE_SEPARATOR +strSoftwareName; //NOT I18N
		}

		boolean bResult = false;
		// If the exe is missing, a msgNotFound message appears and the method returns before any
		// record or folder changes.
		boolean fileExists = (new File(strNextExePath)).exists();
		if(!fileExists)
		{
			JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),strNextExePath + messageConstants.getMapValue("msgNotFound"),messageConstants.getMapValue("msgMessage"),
											JOptionPane.INFORMATION_MESSAGE,
											new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Info.gif")));
			return;
		}
		/// Installation is perform from user media
		bResult = this.ExecuteProcess ( strNextExePath );
		// A failed launch returns here, before the slot shift, so the XML and the slot folders
		// stay as they were.
		if(!bResult)
		{
			JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),messageConstants.getMapValue("msgError")+m_strErrMsg,messageConstants.getMapValue("msgMessage"),
											JOptionPane.INFORMATION_MESSAGE,erricon);
			return;
		}
		// Each slot is set from a reference captured before any setter ran. Old previous gets the
		// former previous, previous gets the former current, and current gets the copy of next;
		// the former old previous drops out of the record.
		objMMIVersionInfo.setOldPreviousInfo(objPreviousInstallInfo);
		objMMIVersionInfo.setPreviousInfo(objCurrentInstallInfo);
		objMMIVersionInfo.setCurrentInfo(objTempInstallInfo);
		// Marks the original next record installed; the copy taken earlier still holds next's
		// earlier flag until current is updated below.
		objNextInstallInfo.setInstalled(true);

		/** Setting the file location */
		String strParent = objMMIVersionInfo.getParent();
		String strSWPath = null;
		// Folder layout: a record whose parent equals the component itself uses
		// software/LaunchPad/. Others get a sub-folder, so parent FBB with component upm gives
		// software/LaunchPad/upm/.
		if (strParent.equalsIgnoreCase(strCompName))
		{
			strSWPath = SOFTWARE_PATH + FILE_SEPARATOR + "LaunchPad" + FILE_SEPARATOR;
		}
		else
		{
			strSWPath = SOFTWARE_PATH + FILE_SEPARATOR + "LaunchPad" + FILE_SEPARATOR + strCompName + FILE_SEPARATOR;
		}

		// Re-reads the shifted slots so these variables now refer to the new current, previous and
		// old previous, then gives each a fixed folder suffix and sets installed and downloaded to
		// true before saving.
		objCurrentInstallInfo = objMMIVersionInfo.getCurrentInfo();
		objCurrentInstallInfo.setInstallPath(strSWPath + "current");
		objCurrentInstallInfo.setInstalled(true);
		objCurrentInstallInfo.setDownloaded(true);

		objPreviousInstallInfo= objMMIVersionInfo.getPreviousInfo();
		objPreviousInstallInfo.setInstallPath(strSWPath + "previous");
		objPreviousInstallInfo.setInstalled(true);
		objPreviousInstallInfo.setDownloaded(true);

		objOldPreviousInstallInfo = objMMIVersionInfo.getOldPreviousInfo();
		objOldPreviousInstallInfo.setInstallPath(strSWPath + "oldprevious");
		objOldPreviousInstallInfo.setInstalled(true);
		objOldPreviousInstallInfo.setDownloaded(true);
		/**End of setting the file location*/


		objUpdResManager.WriteMMIVersionInfoXML(arlMMIVersionInfoList,"com/weldazo/config/MMIVersions.xml");	// NOT I18N
		// The XML was written before any file is copied, so a copy failure below leaves the record
		// already describing the new layout.
		try
		{
			// Uses the same patch test as the exe choice. Copies run oldest slot first, so each
			// folder's file is carried on before that folder receives the next build's file.
			if (objNextInstallInfo != null
				&& objNextInstallInfo.getobjPatchInfo () != null
				&& objNextInstallInfo.getobjPatchInfo().getName().equalsIgnoreCase (strDisplayComponentName))
			{
				/// previous is there then need to copy (slots already shifted: old previous holds it)
				if ( objOldPreviousInstallInfo.getobjPatchInfo () != null )
				{
					// Arguments are source folder, source file, target folder and target file.
					// Both names come from the receiving slot, because after the shift that slot
					// describes the build sitting in the source folder.
					objUpdResManager.CopyFile(objPreviousInstallInfo.getInstallPath(),
											 UpdateUtils.getFileName(objOldPreviousInstallInfo.getobjPatchInfo().getSoftwareName()),
											 objOldPreviousInstallInfo.getInstallPath(),
											 UpdateUtils.getFileName(objOldPreviousInstallInfo.getobjPatchInfo().getSoftwareName())
											 );
				}
				/// current is there then need to copy to previous (held by previous)
				if ( objPreviousInstallInfo.getobjPatchInfo () != null )
				{
					objUpdResManager.CopyFile(objCurrentInstallInfo.getInstallPath(),
											 UpdateUtils.getFileName(objPreviousInstallInfo.getobjPatchInfo().getSoftwareName()),
											 objPreviousInstallInfo.getInstallPath(),
											 UpdateUtils.getFileName(objPreviousInstallInfo.getobjPatchInfo().getSoftwareName())
										    );
				}
				/// next is there then need to copy to current
				if ( objNextInstallInfo.getobjPatchInfo () != null )
				{
					// The new build comes from next's own install path, the folder the exe was
					// launched from, into the current folder.
					objUpdResManager.CopyFile(objNextInstallInfo.getInstallPath(),
											 UpdateUtils.getFileName(objNextInstallInfo.getobjPatchInfo().getSoftwareName()),
											 objCurrentInstallInfo.getInstallPath(),
											 UpdateUtils.getFileName(objNextInstallInfo.getobjPatchInfo().getSoftwareName())
											);
				}
			}
			else
			{
				// The full-software route makes all three copies without patch-info checks, naming
				// each file by the receiving slot's software name.
				objUpdResManager.CopyFile(objPreviousInstallInfo.getInstallPath(),
						 UpdateUtils.getFileName(objOldPreviousInstallInfo.getsoftwareName()),
						 objOldPreviousInstallInfo.getInstallPath(),
						 UpdateUtils.getFileName(objOldPreviousInstallInfo.getsoftwareName())
						);

				/// current is there then need to copy to previous
				objUpdResManager.CopyFile(objCurrentInstallInfo.getInstallPath(),
										 UpdateUtils.getFileName(objPreviousInstallInfo.getsoftwareName()),
										 objPreviousInstallInfo.getInstallPath(),
										 UpdateUtils.getFileName(objPreviousInstallInfo.getsoftwareName())
										);
				/// next is there then need to copy to current
				objUpdResManager.CopyFile(
										 objNextInstallInfo.getInstallPath(),
										 UpdateUtils.getFileName(objNextInstallInfo.getsoftwareName()),
										 objCurrentInstallInfo.getInstallPath(),
										 UpdateUtils.getFileName(objNextInstallInfo.getsoftwareName())
										);
			}
		}
		catch ( IOException objExp )
		{
			// An IOException from any copy shows msgCopyFailed; copies finished before it stay in
			// place and the later ones do not run.
			JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),messageConstants.getMapValue("msgCopyFailed"),messageConstants.getMapValue("msgMessage"),
											JOptionPane.INFORMATION_MESSAGE,
											new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Error.gif")));
			objExp.printStackTrace();
		return;
		}

	}

	/**
	 * This method is the update Software functionality; reads the version xml
	 * for the next version details and launches its exe.
	 */
	public void updateSoftware ( String strCompName ,String strDisplayComponentName,String strVersioNumber)
	{
		MessageConstants messageConstants = MessageConstants.getInstance();
		// "upm" is compared ignoring case and handed wholly to installUPM, so the backup folder
		// preparation below does not happen for it.
		if(strCompName.equalsIgnoreCase("upm"))
		{
			this.installUPM(strCompName,strDisplayComponentName);
			return;
		}

		//Infoicon for Message
		ImageIcon infoicon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Info.gif"));	// NOT I18N

		boolean		 isPatch 			   = true;

		boolean bBackupexists = (new File("com/backup")).exists();

		// If com/backup is missing it is created; if it exists it is passed to
		// UpdateUtils.deleteDir.
		if(!bBackupexists)
		{
			new File("com/backup").mkdir();
		}
		else
		{
			File f = new File("com/backup");
			UpdateUtils.deleteDir(f);
		}
		boolean bMMIexists = (new File("com/backup/mmi")).exists();

		if(!bMMIexists)
		{
			// mkdirs also creates any missing parent, so com/backup/mmi exists after this whatever
			// deleteDir left behind.
			new File("com/backup/mmi").mkdirs();
		}
		LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
		// The system look and feel stays in place after this method returns.
		this.setNativeLookAndFeel();


		MMIVersionInfo 	 objMMIVersionInfo 	   = null;
		UpdateResourceManager objUpdResManager =new UpdateResourceManager();


		List arlMMIVersionInfoList  = objUpdResManager.ReadMMIVersionInfoXML("com/weldazo/config/MMIVersions.xml");	// NOT I18N

		Iterator i = arlMMIVersionInfoList.iterator();
		boolean 	bInfoFound = false;

		// Unlike the component name, version strings are compared case-sensitively with equals.
		// Example: next version "2.1" with patch version "2.1.3" matches a request for "2.1.3"
		// through the second test.
		while ( i.hasNext () )
		{
			objMMIVersionInfo = ( MMIVersionInfo ) i.next ();
			// getNextInfo and its version number are read for every record visited, whether or not
			// the name matches.
			String strVN = objMMIVersionInfo.getNextInfo().getVersionNo();
			/// get the next install info matching component name and version
			if( objMMIVersionInfo.getComponentName().equalsIgnoreCase(strCompName) && strVN.equals(strVersioNumber))
			{
				bInfoFound = true;
				break;
			}
			/// no patch for this component, nothing more to compare
			if (objMMIVersionInfo.getNextInfo().getobjPatchInfo() == null)
				continue;
			// The patch version is compared only for records whose next slot has patch info.
			strVN =objMMIVersionInfo.getNextInfo().getobjPatchInfo().getVersionNumber();
			/// get the next install info matching component name and patch version
			if( objMMIVersionInfo.getComponentName().equalsIgnoreCase(strCompName) && strVN.equals(strVersioNumber))
			{
				bInfoFound = true;
				break;
			}
		} /// end of while

		// With no match the method returns silently, with com/backup already prepared.
		if ( bInfoFound == false )
		{
			return;
		}

		InstallInfo objCurrentInstallInfo = objMMIVersionInfo.getCurrentInfo();
		InstallInfo objNextInstallInfo    = objMMIVersionInfo.getNextInfo();
		InstallInfo objPreviousInstallInfo = objMMIVersionInfo.getPreviousInfo();
		InstallInfo objOldPreviousInstallInfo = objMMIVersionInfo.getOldPreviousInfo ();
		/// Creating temp Install Info Object
		InstallInfo objTempInstallInfo = new InstallInfo(objNextInstallInfo.getobjPatchInfo(),
														 objNextInstallInfo.getInstallPath(),
														 objNextInstallInfo.getReleaseDate(),
														 objNextInstallInfo.getReleaseId(),
														 objNextInstallInfo.getFName(),
														 objNextInstallInfo.getVersionNo(),
														 objNextInstallInfo.getLanguageId(),
														 objNextInstallInfo.isInstalled(),
														 objNextInstallInfo.isDownloaded(),
														 objNextInstallInfo.getSize(),
														 objNextInstallInfo.getReleaseType(),
														 objNextInstallInfo.getPrerequisiteVersion(),
														 objNextInstallInfo.isRebootRequired(),
														 objNextInstallInfo.getURL(),
														 objNextInstallInfo.getsoftwareName(),
														 objNextInstallInfo.getReleaseDesc()
														);

		String strNextExePath = "";	// NOT I18N

		// Same patch-or-full choice as installUPM: the patch's file when the patch name matches
		// the display name, otherwise next's software file.
		if (objNextInstallInfo != null
			&& objNextInstallInfo.getobjPatchInfo () != null
			&& objNextInstallInfo.getobjPatchInfo().getName().equalsIgnoreCase (strDisplayComponentName))
		{
			isPatch = true;
			String strSoftwareName = UpdateUtils.getFileName(objNextInstallInfo.getobjPatchInfo().getSoftwareName());
			if(strSoftwareName == null)
			{
				JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),messageConstants.getMapValue("msgpath")+ " "+strSoftwareName,messageConstants.getMapValue("msgMessage"),
												JOptionPane.INFORMATION_MESSAGE,infoicon);
				return;
			}
			strNextExePath = objNextInstallInfo.getInstallPath()+ FILE_SEPARATOR +strSoftwareName; //NOT I18N
		}
		else
		{
			isPatch = false;
			String strSoftwareName = UpdateUtils.getFileName(objNextInstallInfo.getsoftwareName());
			if(strSoftwareName == null)
			{
				JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),messageConstants.getMapValue("msgpath")+ " "+strSoftwareName,messageConstants.getMapValue("msgMessage"),
						 						JOptionPane.INFORMATION_MESSAGE,infoicon);

				return;
			}
			strNextExePath = objNextInstallInfo.getInstallPath()+ FILE_SEPARATOR +strSoftwareName; //NOT I18N
		}

		boolean bResult = false;
		boolean fileExists = (new File(strNextExePath).exists());
	    File f      = new File(strNextExePath).getAbsoluteFile();
	    // File.length returns 0 for a missing file, so the stderr line prints 0 just before the
	    // not-found message.
	    Long size = f.length();
	    System.err.println("File size--------"+size);
	    
		if(!fileExists)
		{
			JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),strNextExePath + messageConstants.getMapValue("msgNotFound"),messageConstants.getMapValue("msgMessage"),	// NOT I18N
											JOptionPane.INFORMATION_MESSAGE,
											infoicon);
		return;
		}
		
		// This method only launches the exe; the version records and the XML are left as they were
		// read, and any error text stays in m_strErrMsg.
		bResult = this.ExecuteProcess ( strNextExePath );
	}


	/**
	 * This method starts the rollback functionality. Starts the dialog which facilitates the
	 * process. Initially checks for the backup folder and rolls back to it if it exists, else
	 * reports that rollback is not possible. After a successful rollback the application exits.
	 */
	public void rollbackSoftware (String strCompName)
	{
		MessageConstants messageConstants = MessageConstants.getInstance();
		LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
		this.setNativeLookAndFeel();
		ImageIcon erricon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Error.gif"));	// NOT I18N
		ImageIcon infoicon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Info.gif"));	// NOT I18N
    	boolean existsBackup = (new File("com/backup")).exists();
    	boolean existsMMI = (new File("com/backup/mmi")).exists();
       	// Rollback needs both com/backup and com/backup/mmi; otherwise only msgRollbackNotPossible
       	// is shown.
       	if(existsBackup && existsMMI)
		{
	       	// RollbackDialog is modal, so its constructor returns only after the worker thread
	       	// disposes it; that is why the flag can be checked right after.
	       	new RollbackDialog();
			if (m_bRBStatusDone)
	    	{
				// Now update the prop file stating the rollback status
				Properties objSrcProp = new Properties();
				try
	        	{
					LogController.getLogController().addLogMsg("debug", "info", getClass().getName() + ":" + "inside prop file updating...");	// NOT I18N
		        	// The file is loaded first so that store keeps its other keys and changes only
		        	// LPROLLBACKSTATUS. If the file is missing, the exception is printed and
		        	// success is still reported.
		        	FileInputStream objSrcFile = new FileInputStream(new File("com/RollbackStatus.properties"));
					objSrcProp.load(objSrcFile);
					objSrcFile.close();
					objSrcProp.setProperty("LPROLLBACKSTATUS", "true");	// NOT I18N
					FileOutputStream objFileOStream = new FileOutputStream(new File("com/RollbackStatus.properties"));
					objSrcProp.store(objFileOStream, null);
				    objFileOStream.close();
	        	}
	        	catch(Exception e)
	        	{
					e.printStackTrace();
	        	}
				JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),messageConstants.getMapValue("msgRollbackSucess"),messageConstants.getMapValue("msgMessage"),
												JOptionPane.INFORMATION_MESSAGE,
												infoicon);
				// Restores the look and feel captured on entry; System.exit(0) then ends the JVM,
				// so the caller never regains control on this path.
				this.setLookAndFeel(oldLookAndFeel);
				System.exit(0);
	       	}
	    	else
	    	{
	        	// The flag is still false, so the rollback did not complete; the system look and
	        	// feel is left in place here.
	        	JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),messageConstants.getMapValue("msgErrorRollback"),messageConstants.getMapValue("msgMessage"),
												JOptionPane.INFORMATION_MESSAGE,
												erricon);

	    	}
		}
    	else
	    {
     		JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),messageConstants.getMapValue("msgRollbackNotPossible"),messageConstants.getMapValue("msgMessage"),
											JOptionPane.INFORMATION_MESSAGE,
											infoicon);
	    }
	}

	/**
	 * Method getLogger
	 *
	 * @return LogController
	 */
	private LogController getLogger ()
	{
		// Any exception from LogController.getLogController is swallowed, and the caller receives
		// null.
		LogController objLogCnt = null;
		try
		{
			objLogCnt = LogController.getLogController ();
		}
		catch ( Exception objExp )
		{
			;
		}
		return objLogCnt;
	}


	/**
	 * Restores the given look and feel
	 */
	private void setLookAndFeel(LookAndFeel lookAndFeel) {
		try {
			// If the look and feel cannot be applied, the exception is ignored and the current
			// look and feel stays.
			UIManager.setLookAndFeel(lookAndFeel);
		} catch (Exception exp) {
			// Handle for Specific exception is beyond the scope of handling
		}
	}

	/**
	 * OS Native look and feel
	 */
	private void setNativeLookAndFeel() {
		try {
			// Uses the platform's own look and feel class name; on failure the current look and
			// feel stays.
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception exp) {
			// Handle for Specific exception is beyond the scope of handling
		}
	}


	/**
	 * InstallDialog class which backs up the installation folder
	 */
	class InstallDialog extends JDialog implements Runnable
	{
		int m_Increment = 0;
		boolean mbFlag = false;
		public InstallDialog()
		{
			// Modal dialog owned by the launch pad main frame; the setVisible(true) at the end
			// blocks the caller until dispose.
			super (LaunchPadUI.getLaunchPadUI().getMainFrame(), true);
			MessageConstants messageConstants = MessageConstants.getInstance();

			this.setTitle(messageConstants.getMapValue("titleInstall"));	// NOT I18N
			// With a null layout, the panel is placed by its own setBounds.
			getContentPane().setLayout(null);

			Toolkit toolkit = null;
			Dimension dimension = null;
					//Creating Toolkit
			toolkit = Toolkit.getDefaultToolkit ();
					//Creating Dimension with screen size of your current Screen
			dimension = toolkit.getScreenSize ();
					//Getting the width & height of the screen
			int nScreenHeight = (int)dimension.getHeight ();
			int nScreenWidth = (int)dimension.getWidth ();
					//Getting the width & height of the dialog
			int nFrameHeight = this.getHeight();
			// Both sizes are read before setSize, so they are 0. On a 1920x1080 screen the dialog
			// is placed at 850,540, its 230-pixel width roughly centred horizontally.
			int nFrameWidth = this.getWidth();
					//Finally setting the location to draw the window.
			this.setLocation((nScreenWidth - nFrameWidth) / 2 -110, (nScreenHeight - nFrameHeight) / 2);

			// Must come before the dialog is shown; Swing throws IllegalComponentStateException
			// once the window is displayable.
			this.setUndecorated(true);

			JPanel panel = new JPanel(new BorderLayout());
			panel.setBackground(Color.lightGray);
			panel.setBounds(0,0,230,70);
			JPanel progressbarPanel = new JPanel(new FlowLayout());
			progressbarPanel.setBackground(Color.lightGray);

			JLabel lblProgressIcon = new JLabel();
			// If the gif cannot be loaded, the exception is ignored and the label simply has no
			// icon.
			try {
				ClassLoader classLoader = this.getClass().getClassLoader();
				lblProgressIcon.setIcon(new ImageIcon(classLoader.getResource("com/weldazo/update/event/progress.gif")));	// NOT I18N,NOT I18N
			} catch(Exception ex) {
			}
			progressbarPanel.add(lblProgressIcon);
			panel.add(progressbarPanel, BorderLayout.SOUTH);
			JLabel label = new JLabel(messageConstants.getMapValue("lblInstall"), JLabel.CENTER);	// NOT I18N
			label.setFont (ConstantClass.T2FONT_BOLD);
			label.setForeground(Color.darkGray);
			panel.add(label, BorderLayout.CENTER);

			panel.setBorder(BorderFactory.createRaisedBevelBorder());
			panel.setVisible(true);
			this.getContentPane().add(panel);
			setSize(230,70);
			setResizable (false);
			setDefaultCloseOperation (DISPOSE_ON_CLOSE);
			// The worker is started before setVisible(true) because the modal call blocks this
			// thread until the worker disposes the dialog.
			Thread t = new Thread(this);
			t.setPriority(Thread.MIN_PRIORITY);
			t.start();
			setVisible(true);
		}

		/**
		 * run method which copies the installation folder to the backup folder
		 */
		public void run()
		{
			MessageConstants messageConstants = MessageConstants.getInstance();
			ImageIcon erricon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Error.gif"));	// NOT I18N
			//			Creating backup folder
			try
			{
				// Copies the whole com/weldazo tree into com/backup/mmi, the folder RollbackDialog
				// later restores from.
				File srcDir = new File("com/weldazo");
				File dstDir = new File("com/backup/mmi");
				UpdateUtils.copyDirectory(srcDir,dstDir);

				LogController.getLogController().addLogMsg("debug", "info", getClass().getName() + ":" + "-----copying complete.......");	// NOT I18N
			}
			catch(Exception exp)
			{
				// On failure the error message is shown from the worker thread, and dispose then
				// releases the caller blocked on the modal dialog.
				JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),messageConstants.getMapValue("msgInstallFailed"),messageConstants.getMapValue("msgMessage"),
												JOptionPane.INFORMATION_MESSAGE,
												erricon);
				dispose();
				return;
			}
			dispose();

		}
	} // End of InstallDialog class

	/**
	 * Rollback Dialog class
	 */
	class RollbackDialog extends JDialog implements Runnable
	{
		int m_Increment = 0;
		boolean mbFlag = false;
		public RollbackDialog()
		{
			// Modal like InstallDialog; rollbackSoftware stays blocked in this constructor until
			// run disposes the dialog.
			super (LaunchPadUI.getLaunchPadUI().getMainFrame(), true);
			MessageConstants messageConstants = MessageConstants.getInstance();

			this.setTitle(messageConstants.getMapValue("titleRollback"));	// NOT I18N
			getContentPane().setLayout(null);

			Toolkit toolkit = null;
			Dimension dimension = null;
					//Creating Toolkit
			toolkit = Toolkit.getDefaultToolkit ();
					//Creating Dimension with screen size of your current Screen
			dimension = toolkit.getScreenSize ();
					//Getting the width & height of the screen
			int nScreenHeight = (int)dimension.getHeight ();
			int nScreenWidth = (int)dimension.getWidth ();
					//Getting the width & height of the dialog
			int nFrameHeight = this.getHeight();
			int nFrameWidth = this.getWidth();
					//Finally setting the location to draw the window.
			this.setLocation((nScreenWidth - nFrameWidth) / 2 -110, (nScreenHeight - nFrameHeight) / 2);


			// Like InstallDialog, this must happen before the dialog becomes displayable.
			this.setUndecorated(true);

			JPanel panel = new JPanel(new BorderLayout());
			panel.setBackground(Color.lightGray);
			panel.setBounds(0,0,230,70);
			JPanel progressbarPanel = new JPanel(new FlowLayout());
			progressbarPanel.setBackground(Color.lightGray);
			JLabel lblProgressIcon = new JLabel();

			try {
				ClassLoader classLoader = this.getClass().getClassLoader();
				lblProgressIcon.setIcon(new ImageIcon(classLoader.getResource("com/weldazo/update/event/progress.gif")));	// NOT I18N,NOT I18N
			} catch(Exception ex) {
			}
			progressbarPanel.add(lblProgressIcon);
			JLabel label = new JLabel(messageConstants.getMapValue("lblRollback"), JLabel.CENTER);	// NOT I18N
			label.setFont (ConstantClass.T2FONT_BOLD);
			label.setForeground(Color.darkGray);
			panel.add(label, BorderLayout.CENTER);
			panel.add(progressbarPanel, BorderLayout.SOUTH);
			panel.setBorder(BorderFactory.createRaisedBevelBorder());
			panel.setVisible(true);
			this.getContentPane().add(panel);
			setSize(230,70);
			setResizable (false);
			setDefaultCloseOperation (DISPOSE_ON_CLOSE);
			// Started before the blocking modal setVisible so the copy runs while the dialog is on
			// screen.
			Thread t = new Thread(this);
			t.setPriority(Thread.MIN_PRIORITY);
			t.start();
			setVisible(true);
		}

	public void run(){

		MessageConstants messageConstants = MessageConstants.getInstance();
		ImageIcon erricon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Error.gif"));	// NOT I18N
		try
		{
			//			Copying the backup folder over the original folder
			boolean existsBackup = (new File("com/backup")).exists();
			boolean existsMMI = (new File("com/backup/mmi")).exists();
			File srcDir = new File("com/weldazo");
			File dstDir = new File("com/backup/mmi");
			// Copies from com/backup/mmi, held in dstDir, into com/weldazo: the reverse of
			// InstallDialog's copy.
			UpdateUtils.copyDirectory(dstDir,srcDir);	// Rollback the backup directory to the org

			LogController.getLogController().addLogMsg("debug", "info", getClass().getName() + ":" + "-----Rollback complete.......");	// NOT I18N
			// Set only when both the copy and the log call finish without an exception, so a
			// failure anywhere above leaves rollbackSoftware reporting msgErrorRollback.
			m_bRBStatusDone = true;
		}
		catch(Exception exp)
		{
			// The flag keeps its earlier value on this path, and dispose below releases
			// rollbackSoftware.
			JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),messageConstants.getMapValue("msgRollbackFailed"),messageConstants.getMapValue("msgMessage"),
											JOptionPane.INFORMATION_MESSAGE,
											erricon);
			dispose();
			return;
		}
		// Releases the modal setVisible in the constructor, letting rollbackSoftware read
		// m_bRBStatusDone.
		dispose();
	}
} // End of RollbackDialog class
} // End of class
