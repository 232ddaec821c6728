/*
 * Turns a list of available updates into display entries by matching each one against the
 * installed component versions read from MMIVersions.xml, then opens the update software window
 * with those entries. displaySoftwares does all the work in one pass. For each update it scans the
 * installed list for the first entry with the same component name, or for an entry named "Others"
 * under the same parent, and builds an InstallInfo that describes the update. A matched entry is
 * copied and given that InstallInfo as its next info. An unmatched update gets a new entry with no
 * current or previous info, and that entry is also appended to the installed list. An empty update
 * list instead shows a no-updates message, unless the update timer is running.
 */
package com.weldazo.update.service;

import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.update.bo.InstallInfo;
import com.weldazo.update.bo.MMIVersionInfo;
import com.weldazo.update.bo.UpdateCheckInfo;
import com.weldazo.update.bo.UpdateVersionInfo;
import com.weldazo.update.resource.UpdateResourceManager;
import com.weldazo.update.ui.MessageConstants;
import com.weldazo.update.ui.UpdateSoftwareUI;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.ImageIcon;

/**
 * Keeps no fields, so each call reads the installed versions again.
 */
public class UpdateAvailabilityHandler {
	
	
	/**
	   * This method compares the available update versions with the current
	   * version of the building the list for display software which need to displayed on the UI
	   * (This only happens if update available).
	   */
	public void displaySoftwares(List arlUpdInfoList,UpdateCheckInfo objUpdChkInfo) {

		// Receives exactly one entry per update, either the matched copy or the new entry, so its
		// size equals the size of arlUpdInfoList.
		List arlAvailableUpdatesList = new ArrayList();
		UpdateResourceManager objUpdResMan = new UpdateResourceManager();
		MessageConstants messageConstants = MessageConstants.getInstance();

		// Holds one MMIVersionInfo per installed component, and is extended below with entries for
		// updates that match nothing installed.
		List arlCurrSWList = objUpdResMan.ReadMMIVersionInfoXML("com/weldazo/config/MMIVersions.xml");
		
		InstallInfo objInstallInfo;
		UpdateVersionInfo objUpdVerInfo;

		String strCurrComponentName;
		String strOSName;
		String strParent;

		MMIVersionInfo objCurMMIVersionInfo = null;
		InstallInfo objNextInfo = null;
		MMIVersionInfo objMMIVersionInfo;

		String strNewComponentName;
		boolean bMatchFlag;
		boolean bCompFirstMatches;
		
		// Taken before the loop, so entries appended for unmatched updates are not searched by
		// later updates in the same call: two updates for the same new component both miss, and
		// each gets its own entry.
		int nlistsize = arlCurrSWList.size();
		Iterator it = arlUpdInfoList.iterator();

		while (it.hasNext()) {
			objUpdVerInfo = (UpdateVersionInfo) it.next();
			strCurrComponentName = objUpdVerInfo.getComponentName().trim();
			// Every entry built for an unmatched update carries this fixed OS name, while matched
			// entries keep the installed entry's OS name.
			strOSName = "windows";
			strParent = objUpdVerInfo.getParent();
			
			bMatchFlag = false;
			bCompFirstMatches = false;

			// Stops at the first installed entry that matches, so this loop produces at most one
			// entry per update.
			for (int i = 0; i < nlistsize && !bCompFirstMatches; i++) {// find
				// the first
				// matching
				// installed component
				objCurMMIVersionInfo = (MMIVersionInfo) arlCurrSWList.get(i);
				// The setters below change this new MMIVersionInfo, built from the installed
				// entry's values, rather than the object held in arlCurrSWList.
				objMMIVersionInfo = new MMIVersionInfo(objCurMMIVersionInfo
						.getOSName(), objCurMMIVersionInfo.getComponentName(),
						objCurMMIVersionInfo.getParent(), objCurMMIVersionInfo
								.getCurrentInfo(), objCurMMIVersionInfo
								.getPreviousInfo(), objCurMMIVersionInfo
								.getOldPreviousInfo(), objCurMMIVersionInfo
								.getNextInfo());


				objNextInfo = objMMIVersionInfo.getNextInfo();

				strNewComponentName = objMMIVersionInfo.getComponentName().trim();
				
				
				// Names are compared after trimming and ignoring case; an installed "Others" entry
				// also matches any update with the same parent, e.g. update "Tool" with parent
				// "Kit" matches installed "Others" with parent "Kit".
				if (strNewComponentName.equalsIgnoreCase(strCurrComponentName)
						|| (strNewComponentName.equalsIgnoreCase("Others") && strParent
								.equalsIgnoreCase(objMMIVersionInfo.getParent()))) {
				
					bCompFirstMatches = true;
					// Install and download flags come from the installed next info only when the
					// update's parent is "Others" and the names match directly; every other match
					// sets both flags to false.
					if (strParent.equalsIgnoreCase("Others")) 
					{
						if(strNewComponentName.equalsIgnoreCase(strCurrComponentName))
						{
						objInstallInfo = new InstallInfo(objUpdVerInfo
								.getPatchInfo(), strCurrComponentName,
								objUpdVerInfo.getReleaseDate(), objUpdVerInfo
										.getReleaseID(), objUpdVerInfo
										.getDownloadFileName(),
								objUpdVerInfo.getCurrentVersion(),
								objUpdVerInfo.getLanguageId(), objNextInfo
										.isInstalled(), objNextInfo
										.isDownloaded(), objUpdVerInfo
										.getReleaseSize(), objUpdVerInfo
										.getReleaseType(), objUpdVerInfo
										.getPrerequisiteVersion(),
								objUpdVerInfo.isRebootRequire(), objUpdVerInfo
										.getURL(), objUpdVerInfo
										.getSoftwarename(), objUpdVerInfo
										.getReleaseDesc());
						}
						else
						{
							objInstallInfo = new InstallInfo(objUpdVerInfo
									.getPatchInfo(), strCurrComponentName,
									objUpdVerInfo.getReleaseDate(), objUpdVerInfo
											.getReleaseID(), objUpdVerInfo
											.getDownloadFileName(),
									objUpdVerInfo.getCurrentVersion(),
									objUpdVerInfo.getLanguageId(),false,false, objUpdVerInfo
											.getReleaseSize(), objUpdVerInfo
											.getReleaseType(), objUpdVerInfo
											.getPrerequisiteVersion(),
									objUpdVerInfo.isRebootRequire(), objUpdVerInfo
											.getURL(), objUpdVerInfo
											.getSoftwarename(), objUpdVerInfo
											.getReleaseDesc());
						}

					} 
					else 
					{
						
						objInstallInfo = new InstallInfo(objUpdVerInfo
								.getPatchInfo(), strCurrComponentName,
								objUpdVerInfo.getReleaseDate(), objUpdVerInfo
										.getReleaseID(), objUpdVerInfo
										.getDownloadFileName(),
								objUpdVerInfo.getCurrentVersion(),
								objUpdVerInfo.getLanguageId(),false,false, objUpdVerInfo
										.getReleaseSize(), objUpdVerInfo
										.getReleaseType(), objUpdVerInfo
										.getPrerequisiteVersion(),
								objUpdVerInfo.isRebootRequire(), objUpdVerInfo
										.getURL(), objUpdVerInfo
										.getSoftwarename(), objUpdVerInfo
										.getReleaseDesc());
					}

					// The copy now points at the update and takes the update's name, so a matched
					// "Others" entry is listed under the update's component name.
					objMMIVersionInfo.setNextInfo(objInstallInfo);
					objMMIVersionInfo.setComponentName(strCurrComponentName);
					arlAvailableUpdatesList.add(objMMIVersionInfo);

					bMatchFlag = true;
				}
			}
			// No installed entry matched, so the update is treated as a new component.
			if (!bMatchFlag) {
				try {
					LogController.getLogController().addLogMsg("debug","info",this.getClass().getName() + ":" +"In UpdateAvailabilityHandler: in else of display software method:" + strCurrComponentName);
				} catch (IOException e) {
					e.printStackTrace();
				}
				objInstallInfo = new InstallInfo(objUpdVerInfo
						.getPatchInfo(), strCurrComponentName, objUpdVerInfo
						.getReleaseDate(), objUpdVerInfo.getReleaseID(),
						objUpdVerInfo.getDownloadFileName(), objUpdVerInfo
								.getCurrentVersion(), objUpdVerInfo
								.getLanguageId(),false,false, objUpdVerInfo
								.getReleaseSize(), objUpdVerInfo.getReleaseType(), objUpdVerInfo
								.getPrerequisiteVersion(), objUpdVerInfo
								.isRebootRequire(), objUpdVerInfo.getURL(),
						objUpdVerInfo.getSoftwarename(), objUpdVerInfo.
						getReleaseDesc());

				InstallInfo newInfo = new InstallInfo(objUpdVerInfo.getPatchInfo(),
						strCurrComponentName, objUpdVerInfo.getReleaseDate(),
						objUpdVerInfo.getReleaseID(), objUpdVerInfo
								.getDownloadFileName(), "0.0.0",objUpdVerInfo
								.getLanguageId(),false,false, objUpdVerInfo
								.getReleaseSize(), objUpdVerInfo.getReleaseType(),
						objUpdVerInfo.getPrerequisiteVersion(),objUpdVerInfo
								.isRebootRequire(), objUpdVerInfo.getURL(),
						objUpdVerInfo.getSoftwarename(), objUpdVerInfo
								.getReleaseDesc());

				// Null current, previous and old previous info mark a component with no installed
				// history.
				objMMIVersionInfo = new MMIVersionInfo(
						strOSName, strCurrComponentName, strParent, null, null,
						null, objInstallInfo);

				// The same object goes into both the installed list and the display list.
				arlCurrSWList.add(objMMIVersionInfo);
				arlAvailableUpdatesList.add(objMMIVersionInfo);

			}
		}

		// Tests the incoming list rather than the built one; the two are empty together.
		if (arlUpdInfoList.size() == 0) {
			ImageIcon infoicon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Info.gif"));
             // While the update timer runs, an empty result shows nothing at all.
             if(!UpdateTimer.isTimerON()) JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),messageConstants.getMapValue("msgNoUpdates"),messageConstants.getMapValue("msgMessage"),JOptionDialog.INFORMATION_MESSAGE, infoicon);
		}
		else 
		{ new UpdateSoftwareUI(arlAvailableUpdatesList, objUpdChkInfo);
		}
		
	}

}
