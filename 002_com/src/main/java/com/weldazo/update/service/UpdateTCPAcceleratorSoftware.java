/*
 * Installs and rolls back releases of one component listed in the MMIVersions.xml config, where
 * each component's entry holds four release slots: next, current, previous and oldprevious.
 * updateSoftware runs the next release's executable, shifts the slots forward one step, points
 * each slot at a fixed folder under software/, copies release files between those folders and
 * writes the whole list back. rollbackSoftware runs the previous release, shifts the slots back
 * one step and copies files the other way. Both go through ExecuteProcess, which leaves its error
 * text in m_strErrMsg; the caller reads that field right after the call to build its error dialog,
 * so the two calls on one instance must not overlap.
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
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import javax.swing.ImageIcon;

public class UpdateTCPAcceleratorSoftware implements UpdateSoftwareInterface {
	public final static String TCP_ACCELERATOR = "TCP-PEP";
	/**
	 * Joins both executable paths and the relative install paths that are stored back into the
	 * XML.
	 */
	private final String FILE_SEPARATOR = "/";
	private final String SOFTWARE_PATH = "software";

	/**
	 * Error text of the latest ExecuteProcess call, or null after a success; shown in the failure
	 * dialogs.
	 */
	private String m_strErrMsg = null;
	/**
	 * Set once by the constructor through getLogger, and used for the event log entries on exec
	 * and copy failures.
	 */
	private LogController m_objLogController = null;

	public UpdateTCPAcceleratorSoftware() {
		m_objLogController = getLogger();
	}

	// Runs the given executable; any output on its error stream counts as failure
	private boolean ExecuteProcess(String strExePath) {
		// Success is decided by the collected error-stream text alone: a null response means
		// success, and any text becomes m_strErrMsg.
		try {
			Process objProcess = Runtime.getRuntime().exec(strExePath);
			ProcessResponseProcessor objResponse = new ProcessResponseProcessor();
			objResponse.processResponse(objProcess.getErrorStream());
			// The response is read only after the process exits, so the text it returns covers the
			// whole run.
			objProcess.waitFor();
			m_strErrMsg = objResponse.getResponse();
			if (m_strErrMsg == null) {
				return true;
			}
			return false;
		} catch (Exception objExp) {
			objExp.printStackTrace();
			m_strErrMsg = objExp.getMessage();
			m_objLogController.addLogMsg("event",
					"error",
					"Update Functinality ::Can not execute process " + strExePath);
			return false;
		}
	}

	/**
	 * strCompName picks the component entry, case-insensitively; strDisplayComponentName decides
	 * whether the executable and copied files are named from the next release's patch info or from
	 * its own software name.
	 */
	public void updateSoftware(String strCompName, String strDisplayComponentName, String strVersioNumber) {
		MMIVersionInfo objMMIVersionInfo = null;
		UpdateResourceManager objUpdResManager = new UpdateResourceManager();
		// The same list object is mutated in place below and written back at the end, so changes
		// to the found entry persist through it.
		List arlMMIVersionInfoList = objUpdResManager
				.ReadMMIVersionInfoXML("com/weldazo/config/MMIVersions.xml");
		MessageConstants messageConstants = MessageConstants.getInstance();

		// Linear search: the first entry whose component name matches ignoring case wins, and
		// later duplicates are never reached.
		Iterator i = arlMMIVersionInfoList.iterator();
		boolean bInfoFound = false;
		ImageIcon infoicon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Info.gif"));
		ImageIcon erricon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Error.gif"));

		while (i.hasNext()) {
			objMMIVersionInfo = (MMIVersionInfo) i.next();
			if (objMMIVersionInfo.getComponentName()
					.equalsIgnoreCase(strCompName)) {
				bInfoFound = true;
				break;
			}
		}

		// Error case if strCompName not found
		if (!bInfoFound) {
			// A missing component is only logged at debug level; the user sees no dialog and
			// nothing is changed.
			try {
				LogController.getLogController().addLogMsg("debug",
						"info", getClass().getName() + ":" + strCompName
							+ " : Tag not found");
			} catch (IOException e) {
				e.printStackTrace();
			}
			return;
		} // if ends here

		// get frequently used installinfo's
		InstallInfo objCurrentInstallInfo = objMMIVersionInfo.getCurrentInfo();
		InstallInfo objNextInstallInfo = objMMIVersionInfo.getNextInfo();
		InstallInfo objPreviousInstallInfo = objMMIVersionInfo
				.getPreviousInfo();
		InstallInfo objOldPreviousInstallInfo = objMMIVersionInfo
				.getOldPreviousInfo();
		// The new current slot gets its own object copied from next. Without the copy, setting the
		// current install path below would also rewrite the next entry's path, and the final copy
		// would read from its own destination folder.
		InstallInfo objTempInstallInfo = new InstallInfo(objNextInstallInfo
				.getobjPatchInfo(), objNextInstallInfo.getInstallPath(),
				objNextInstallInfo.getReleaseDate(), objNextInstallInfo
						.getReleaseId(), objNextInstallInfo.getFName(),
				objNextInstallInfo.getVersionNo(), objNextInstallInfo
						.getLanguageId(), objNextInstallInfo.isInstalled(),
				objNextInstallInfo.isDownloaded(), objNextInstallInfo.getSize(),
				objNextInstallInfo.getReleaseType(), objNextInstallInfo
						.getPrerequisiteVersion(), objNextInstallInfo
						.isRebootRequired(), objNextInstallInfo.getURL(),
				objNextInstallInfo.getsoftwareName(), objNextInstallInfo
						.getReleaseDesc());

		String strNextExePath = "";

		// collect patch name from next info and form next software path
		if ((objNextInstallInfo != null)
				&& (objNextInstallInfo.getobjPatchInfo() != null)
				&& (objNextInstallInfo.getobjPatchInfo().getName().equalsIgnoreCase(strDisplayComponentName))) {
			String strSoftwareName = UpdateUtils.getFileName(objNextInstallInfo
					.getobjPatchInfo().getSoftwareName());

			// A null file name aborts with a dialog before anything has changed.
			if (strSoftwareName == null) {
				JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),messageConstants.getMapValue("msgPath")+" "+strSoftwareName,messageConstants.getMapValue("msgMessage"),
                JOptionDialog.INFORMATION_MESSAGE, infoicon);
	            return;
			}
			strNextExePath = objNextInstallInfo.getInstallPath() + FILE_SEPARATOR
					+ strSoftwareName;

		} else {
			// collect software name from next info and form next software path

			String strSoftwareName = UpdateUtils.getFileName(objNextInstallInfo
					.getsoftwareName());

			if (strSoftwareName == null) {
				JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),messageConstants.getMapValue("msgPath")+" "+strSoftwareName,messageConstants.getMapValue("msgMessage"),
                JOptionDialog.INFORMATION_MESSAGE, infoicon);
	            return;
			}
			strNextExePath = objNextInstallInfo.getInstallPath() + FILE_SEPARATOR
					+ strSoftwareName;
		}

		boolean bResult = false;
		// The existence check gives a plain not-found message instead of an exec error.
		boolean fileExists = new File(strNextExePath).exists();
		if (!fileExists) {
			JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),strNextExePath+ " "+ messageConstants.getMapValue("msgNotFound"),messageConstants.getMapValue("msgMessage"),
            JOptionDialog.INFORMATION_MESSAGE, infoicon);
            return;
		}
		// Nothing in memory or on disk is changed until the executable succeeds, so a failure
		// returns with the XML untouched.
		bResult = ExecuteProcess(strNextExePath);
		if (!bResult) {
			JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI()
					.getMainFrame(), messageConstants.getMapValue("msgError")
                    + m_strErrMsg, messageConstants.getMapValue("msgMessage"),
                    JOptionDialog.INFORMATION_MESSAGE, erricon);
            return;
		}

		// shift 1 step forward
		objMMIVersionInfo.setOldPreviousInfo(objPreviousInstallInfo);
		objMMIVersionInfo.setPreviousInfo(objCurrentInstallInfo);
		objMMIVersionInfo.setCurrentInfo(objTempInstallInfo);
		// Trace: with next=N, current=C, previous=P, oldprevious=O before, the slots become
		// oldprevious=P, previous=C, current=copy of N, and N stays in next marked installed; O is
		// dropped.
		objNextInstallInfo.setInstalled(true);

		String strParent = objMMIVersionInfo.getParent();
		String strSWPath = null;

		// Example: parent "A" and component "B" give "software/A/B/"; a parent equal to the
		// component, ignoring case, gives "software/B/".
		if (strParent
				.equalsIgnoreCase(strCompName)) {
			strSWPath = SOFTWARE_PATH + FILE_SEPARATOR + strCompName
					+ FILE_SEPARATOR;
		} else {
			strSWPath = SOFTWARE_PATH + FILE_SEPARATOR + strParent
					+ FILE_SEPARATOR + strCompName + FILE_SEPARATOR;
		}

		// set new Current installinfo
		objCurrentInstallInfo = objMMIVersionInfo.getCurrentInfo();
		// The locals are fetched again, so they now refer to the shifted entries, and each entry's
		// path is reset to its slot folder. For example, C's path changes from ".../current" to
		// ".../previous".
		objCurrentInstallInfo.setInstallPath(strSWPath
				+ "current");
		// All three slots are marked installed and downloaded whatever their earlier flags were.
		objCurrentInstallInfo.setInstalled(true);
		objCurrentInstallInfo.setDownloaded(true);

		// set new Previous installinfo
		objPreviousInstallInfo = objMMIVersionInfo.getPreviousInfo();
		objPreviousInstallInfo.setInstallPath(strSWPath
				+ "previous");
		objPreviousInstallInfo.setInstalled(true);
		objPreviousInstallInfo.setDownloaded(true);

		// set new OldPrevious installinfo
		objOldPreviousInstallInfo = objMMIVersionInfo.getOldPreviousInfo();
		objOldPreviousInstallInfo.setInstallPath(strSWPath
				+ "oldprevious");
		objOldPreviousInstallInfo.setInstalled(true);
		objOldPreviousInstallInfo.setDownloaded(true);

		// The copies go oldprevious first, then previous, then current, so each folder is read
		// before it is overwritten. An IOException stops the remaining copies and is logged, and
		// the method still goes on to write the XML.
		try {
			// Auto update components are copied by their patch software name
			if ((objNextInstallInfo != null)
					&& (objNextInstallInfo.getobjPatchInfo() != null)
					&& (objNextInstallInfo.getobjPatchInfo().getName()
							.equalsIgnoreCase(strDisplayComponentName))) {
				// Copy previous to old previous (the slots are already shifted: the old
				// previous entry holds the release that sits in the previous folder)
				if (objOldPreviousInstallInfo.getobjPatchInfo() != null) {
					// Source folder is previous, destination oldprevious, and the file name comes
					// from the entry now in oldprevious, P.
					objUpdResManager.CopyFile(objPreviousInstallInfo
							.getInstallPath(), UpdateUtils
							.getFileName(objOldPreviousInstallInfo
									.getobjPatchInfo().getSoftwareName()),
						objOldPreviousInstallInfo.getInstallPath(),
						UpdateUtils.getFileName(objOldPreviousInstallInfo
								.getobjPatchInfo().getSoftwareName()));
				}
				// Copy old current to Previous (held by the previous entry)
				if (objPreviousInstallInfo.getobjPatchInfo() != null) {
					// Reads the current folder before the next release overwrites it; the file
					// name is C's, taken from the previous entry.
					objUpdResManager.CopyFile(objCurrentInstallInfo
							.getInstallPath(), UpdateUtils
							.getFileName(objPreviousInstallInfo
									.getobjPatchInfo().getSoftwareName()),
						objPreviousInstallInfo.getInstallPath(), UpdateUtils
								.getFileName(objPreviousInstallInfo
										.getobjPatchInfo().getSoftwareName()));
				}
				// Copy Next to current
				if (objNextInstallInfo.getobjPatchInfo() != null) {
					// The source is the next entry's own path, kept apart from current by the copy
					// made above.
					objUpdResManager.CopyFile(objNextInstallInfo
							.getInstallPath(), UpdateUtils
							.getFileName(objNextInstallInfo.getobjPatchInfo()
									.getSoftwareName()),
						objCurrentInstallInfo.getInstallPath(), UpdateUtils
								.getFileName(objNextInstallInfo
										.getobjPatchInfo().getSoftwareName()));
				}
			} // if ends here
			// Softwares not having auto update components
			else {
				// The same three copies in the same order, named by each entry's software name;
				// none is skipped here.
				objUpdResManager.CopyFile(objPreviousInstallInfo
						.getInstallPath(), UpdateUtils
						.getFileName(objOldPreviousInstallInfo.getsoftwareName()),
					objOldPreviousInstallInfo.getInstallPath(), UpdateUtils
							.getFileName(objOldPreviousInstallInfo
									.getsoftwareName()));

				objUpdResManager.CopyFile(objCurrentInstallInfo
						.getInstallPath(), UpdateUtils
						.getFileName(objPreviousInstallInfo.getsoftwareName()),
					objPreviousInstallInfo.getInstallPath(), UpdateUtils
							.getFileName(objPreviousInstallInfo
									.getsoftwareName()));
				objUpdResManager.CopyFile(objNextInstallInfo.getInstallPath(),
					UpdateUtils.getFileName(objNextInstallInfo.getsoftwareName()),
					objCurrentInstallInfo.getInstallPath(), UpdateUtils
							.getFileName(objNextInstallInfo.getsoftwareName()));

			}
		} catch (IOException objExp) {
			objExp.printStackTrace();
			m_objLogController.addLogMsg("event",
					"error",
					"Update Functinality ::Can not copy files");
		} // try catch ends here
		// The whole list, including the shifted entry, is written back to the same config path it
		// was read from.
		objUpdResManager.WriteMMIVersionInfoXML(arlMMIVersionInfoList,
				"com/weldazo/config/MMIVersions.xml");
		// The restart prompt follows the reboot flag of the release just installed.
		if (objNextInstallInfo.isRebootRequired()) {
			JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),messageConstants.getMapValue("msgRestart"),messageConstants.getMapValue("msgMessage"),
			JOptionDialog.INFORMATION_MESSAGE, infoicon);
		}
	}

	/**
	 * Reverses one step: the previous entry moves to current, a copy of oldprevious moves to
	 * previous, and oldprevious keeps its object. The old current entry is dropped and next is
	 * left as it was.
	 */
	public void rollbackSoftware(String strCompName) {
		MMIVersionInfo objMMIVersionInfo = null;
		UpdateResourceManager objUpdResManager = new UpdateResourceManager();
		List arlMMIVersionInfoList = objUpdResManager
				.ReadMMIVersionInfoXML("com/weldazo/config/MMIVersions.xml");
		MessageConstants messageConstants = MessageConstants.getInstance();
		Iterator i = arlMMIVersionInfoList.iterator();

		ImageIcon infoicon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Info.gif"));
		ImageIcon erricon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Error.gif"));
		boolean bInfoFound = false;

		while (i.hasNext()) {
			objMMIVersionInfo = (MMIVersionInfo) i.next();
			if (objMMIVersionInfo.getComponentName()
					.equalsIgnoreCase(strCompName)) {
				bInfoFound = true;
				break;
			}
		}

		// Error case if strCompName not found
		if (!bInfoFound) {
			try {
				LogController.getLogController().addLogMsg("debug",
						"info", getClass().getName() + ":" + strCompName
							+ " : Tag not found");
			} catch (IOException e) {
				e.printStackTrace();
			}
			return;
		}

		// Get the informations required for rollback
		InstallInfo objCurrentInstallInfo = objMMIVersionInfo.getCurrentInfo();
		objMMIVersionInfo.getNextInfo();
		InstallInfo objPreviousInstallInfo = objMMIVersionInfo
				.getPreviousInfo();
		InstallInfo objOldPreviousInstallInfo = objMMIVersionInfo
				.getOldPreviousInfo();

		// shift back 1 step
		InstallInfo objTempInstallInfo = new InstallInfo(
				objOldPreviousInstallInfo.getobjPatchInfo(),
				objOldPreviousInstallInfo.getInstallPath(),
				objOldPreviousInstallInfo.getReleaseDate(),
				objOldPreviousInstallInfo.getReleaseId(),
				objOldPreviousInstallInfo.getFName(),
				objOldPreviousInstallInfo.getVersionNo(),
				objOldPreviousInstallInfo.getLanguageId(),
				objOldPreviousInstallInfo.isInstalled(),
				objOldPreviousInstallInfo.isDownloaded(),
				objOldPreviousInstallInfo.getSize(),
				objOldPreviousInstallInfo.getReleaseType(),
				objOldPreviousInstallInfo.getPrerequisiteVersion(),
				objOldPreviousInstallInfo.isRebootRequired(),
				objOldPreviousInstallInfo.getURL(), objOldPreviousInstallInfo
						.getsoftwareName(), objOldPreviousInstallInfo
						.getReleaseDesc());

		// Execute the software
		StringBuffer sbPreviousExePath = new StringBuffer(objPreviousInstallInfo
				.getInstallPath());
		sbPreviousExePath.append(FILE_SEPARATOR);
		sbPreviousExePath.append(objPreviousInstallInfo.getFName());
		String strPreviousExePath = sbPreviousExePath.toString();
		boolean bResult = false;
		// On failure the slots, folders and XML are left unchanged.
		bResult = ExecuteProcess(strPreviousExePath);
		if (!bResult) {
			JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI()
					.getMainFrame(), messageConstants.getMapValue("msgError")
                    + m_strErrMsg, messageConstants.getMapValue("msgMessage"),
                    JOptionDialog.INFORMATION_MESSAGE, erricon);
            return;
		}

		// Store the Old Version data into VerInfo object
		objMMIVersionInfo.setCurrentInfo(objPreviousInstallInfo);
		// Trace: with current=C, previous=P and oldprevious=O before, the slots become current=P,
		// previous=copy of O and oldprevious=O.
		objMMIVersionInfo.setPreviousInfo(objTempInstallInfo);

		String strParent = objMMIVersionInfo.getParent();
		String strSWPath = null;

		if (strParent
				.equalsIgnoreCase(strCompName)) {
			strSWPath = SOFTWARE_PATH + FILE_SEPARATOR + strCompName
					+ FILE_SEPARATOR;
		} else {
			strSWPath = SOFTWARE_PATH + FILE_SEPARATOR + strParent
					+ FILE_SEPARATOR + strCompName + FILE_SEPARATOR;
		}

		// set new Current installinfo
		objCurrentInstallInfo = objMMIVersionInfo.getCurrentInfo();
		// P's path changes from ".../previous" to ".../current", while the previous folder still
		// holds P's files until the copy below.
		objCurrentInstallInfo.setInstallPath(strSWPath
				+ "current");
		objCurrentInstallInfo.setInstalled(true);
		objCurrentInstallInfo.setDownloaded(true);

		// set new Previous installinfo
		objPreviousInstallInfo = objMMIVersionInfo.getPreviousInfo();
		objPreviousInstallInfo.setInstallPath(strSWPath
				+ "previous");
		objPreviousInstallInfo.setInstalled(true);
		objPreviousInstallInfo.setDownloaded(true);

		// set new OldPrevious installinfo
		objOldPreviousInstallInfo = objMMIVersionInfo.getOldPreviousInfo();
		objOldPreviousInstallInfo.setInstallPath(strSWPath
				+ "oldprevious");
		objOldPreviousInstallInfo.setInstalled(true);
		objOldPreviousInstallInfo.setDownloaded(true);

		// Copy previous to current and old previous to previous (the slots are already
		// reassigned: the current entry holds the release that sits in the previous folder)
		try {
			// The previous folder is read into current before the second copy overwrites it with
			// the oldprevious files.
			objUpdResManager.CopyFile(objPreviousInstallInfo.getInstallPath(),
				objCurrentInstallInfo.getFName(),
				objCurrentInstallInfo.getInstallPath(), objCurrentInstallInfo
						.getFName());
			objUpdResManager.CopyFile(objOldPreviousInstallInfo
					.getInstallPath(), objOldPreviousInstallInfo.getFName(),
				objPreviousInstallInfo.getInstallPath(),
				objPreviousInstallInfo.getFName());
		} catch (IOException objExp) {
			objExp.printStackTrace();
			// A failed copy skips the rest and is logged; the XML is still written.
			m_objLogController.addLogMsg("event",
					"error",
					"Update Functinality ::Can not copy files");
		}

		//   Write to xml file
		objUpdResManager.WriteMMIVersionInfoXML(arlMMIVersionInfoList,
				"com/weldazo/config/MMIVersions.xml");
		// The restart prompt reads the oldprevious entry's flag, whose data now also sits in the
		// previous slot.
		if (objOldPreviousInstallInfo.isRebootRequired()) {
			JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),messageConstants.getMapValue("msgRestart"),messageConstants.getMapValue("msgMessage"),
			JOptionDialog.INFORMATION_MESSAGE, infoicon);
		}
	}

	/**
	 * Any exception from getLogController is swallowed and null returned, so construction never
	 * fails because of logging.
	 */
	private LogController getLogger() {
		LogController objLogCnt = null;
		try {
			objLogCnt = LogController.getLogController();
		} catch (Exception e) {
		}
		return objLogCnt;
	}

	public static void main(String[] args) throws InterruptedException {
	}
}
