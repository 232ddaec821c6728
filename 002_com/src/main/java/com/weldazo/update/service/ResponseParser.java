/*
 * Turns a server response into a flat list of UpdateVersionInfo entries and reports "no updates"
 * to the user when nothing is left. parseResponse builds one entry for each component's base
 * version and one for each comma-separated patch. It then trims that same list in place: the UPM,
 * TCP-PEP and Nera passes drop older duplicates, and compareUPMVersion drops UPM entries that are
 * not newer than the installed UPM. Both of the no-updates paths show a dialog and write the
 * status text into the static fields of UpdateCheckScreen, so that screen's label must already
 * exist.
 */
package com.weldazo.update.service;

import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.update.bo.ComponentBO;
import com.weldazo.update.bo.PatchInfo;
import com.weldazo.update.bo.ResponseBO;
import com.weldazo.update.bo.UpdateVersionInfo;
import com.weldazo.update.ui.MessageConstants;
import com.weldazo.update.ui.UpdateCheckScreen;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ImageIcon;

/**
 * This class parses the server response and makes the list of update
 * components with their version and patch details.
 *
 */
public class ResponseParser
{
	/**
	 * Logger used for error events.
	 */
	public LogController m_logController;

	/**
	 * Constructor
	 */
	public ResponseParser()
	{
		// A failure to obtain the logger leaves this field null instead of failing construction,
		// because getLogger swallows the exception.
		this.m_logController = getLogger();
	}

	/**
	 * Parse the response and fill the list with UpdateVersionInfo.
	 * @param objResponse object of ResponseBO.
	 * @return arlUpdInfo List.
	 */
	public List parseResponse(ResponseBO objResponse)
	{
		List arlUpdInfo = new ArrayList();
		MessageConstants objConstants = MessageConstants.getInstance();

		// The icon is loaded before the null check because both no-update dialogs below use it.
		ImageIcon infoicon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Info.gif"));
		if (objResponse == null)
		{
			JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), objConstants.getMapValue("msgNoUpdates"), objConstants
																																															.getMapValue("msgMessage"), JOptionDialog.INFORMATION_MESSAGE, infoicon);
			// The status is shared through static fields, so the text is set first and then pushed
			// into the label.
			UpdateCheckScreen.m_strStatusValue = objConstants.getMapValue("msgNoUpdates");
			UpdateCheckScreen.m_lblStatusValue.setText(UpdateCheckScreen.m_strStatusValue);
			try
			{
				LogController.getLogController().addLogMsg("debug", "info", getClass().getName() + ":" + "papappapapap");
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}

			// A null response yields an empty list and skips all the filtering passes below.
			return arlUpdInfo;
		}

		// One try covers the whole component loop. An exception stops parsing but keeps the
		// entries already added, and the filtering passes below still run.
		try
		{
			// Most of these stay empty for every entry. Only the values reassigned per component
			// or per patch change, and strOSName stays null throughout.
			String strPatchURL = "";
			String strPatchReleaseId = "";
			String strPatchReleaseDate = "";
			String strPatchReleaseDesc = "";
			String strPatchFileName = "";
			String strPatchReleaseType = "";

			String strReleaseID = "";
			String strURL = "";
			String strSoftwareName = "";
			String strReleaseDate = "";
			String strReleaseDesc = "";
			String strReleaseType = "";
			String strFileName = "";
			String strReleaseSize = "";
			String strPrerequisiteVersion = "";
			String strRequireReboot = "";
			String strOSName = null;

			List objUsers = objResponse.getComponentList();

			Iterator i = objUsers.iterator();

			while (i.hasNext())
			{
				ComponentBO objComponent = (ComponentBO) i.next();

				// The component name is used both as the component name and as the sub-component
				// name of each entry.
				String strCompName = objComponent.getComponentName();
				String strSubCompName = objComponent.getComponentName();
				String strVersionNum = objComponent.getBaseVersion();

				strSoftwareName = objComponent.getComponentName();
				strReleaseDesc = objComponent.getBaseDescription();
				strReleaseSize = objComponent.getBaseSize();
				// These are reset for each component so that values from an earlier component
				// cannot carry over.
				strPrerequisiteVersion = null;
				strRequireReboot = null;
				strURL = objComponent.getBaseURI();

				// A base entry is made only for a non-empty base version. A null base version
				// throws here and ends parsing through the outer catch.
				if ( !strVersionNum.equalsIgnoreCase( "" ) )
				{
					if ( strVersionNum.equals( objComponent.getBaseVersion() ) )
					{
						// The base entry carries a null PatchInfo, which is what separates it from
						// the patch entries.
						UpdateVersionInfo objUpdateInfo = new UpdateVersionInfo(null, strOSName, strCompName, strReleaseType
																																				, strSubCompName, strReleaseDate, strReleaseID
																																				, strReleaseDesc, strFileName, strVersionNum
																																				, strReleaseSize, strPrerequisiteVersion
																																				, strRequireReboot, strURL, strSoftwareName );
						arlUpdInfo.add( objUpdateInfo );
						// Once a base entry is added, the patch entries of this component are
						// passed an empty string in the version position.
						strVersionNum = "";
					}
				}
				// Four comma-separated lists are read in step, so the nth patch pairs with the nth
				// size, description and URI. For example, patches "3,4", sizes "10,20",
				// descriptions "a,b" and URIs "u1,u2" give two entries: (3,10,a,u1) and
				// (4,20,b,u2).
				StringTokenizer Patch = new StringTokenizer(objComponent.getPatches(), ",");

				StringTokenizer PatchSize = new StringTokenizer(objComponent.getPatchesSize(), ",");
				StringTokenizer PatchDescription = new StringTokenizer(objComponent.getPatchesDescription(), ",");
				StringTokenizer PatchURI = new StringTokenizer(objComponent.getPatchesURI(), ",");
				// These diagnostics go to standard output whatever the log level is.
				System.out.println( "Patches" + objComponent.getComponentName() + "Patch number" + objComponent.getPatches() );
				System.out.println( "Patches" + objComponent.getPatches() );

				System.out.println( "No. of tokens:::" + Patch.countTokens() );

				// The literal text "null" means the component has no patches.
				if ( ! ( objComponent.getPatches().equals( "null" ) ) )
				{
					while (Patch.hasMoreTokens() )
					{
						String objPatch = Patch.nextToken();
						String strPatchName = objPatch;

						// The name check ignores case. For component "UPM" the token "7" becomes
						// "Patch 7", while under "TerminalSoftware" or "Others" it stays "7".
						if ( !objComponent.getComponentName().equalsIgnoreCase( "TerminalSoftware" ) && !objComponent.getComponentName().equalsIgnoreCase( "Others" ) )
						{
							strPatchName = "Patch " + objPatch;
						}
						// Every patch takes the UT name of the current session as its parent, so a
						// session must already exist.
						String strPatchParent = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getUTName();
						String strPatchVersionNumber = objPatch;

						LogController.getLogController().addLogMsg("debug", "info", getClass().getName() + ":" + "vvvvvvvvvvvvvvv" + strPatchVersionNumber);

						// If the description, size or URI list is shorter than the patch list,
						// nextToken throws NoSuchElementException. The outer catch then ends
						// parsing with the entries built so far.
						strPatchReleaseDesc = PatchDescription.nextToken();
						String strPatchReleaseSize = PatchSize.nextToken();
						String strPatchPrerequisiteVersion = "";
						String strPatchRequireReboot = "false";
						String strPatchIsInstalled = "false";
						String strPatchIsDownloaded = "false";
						String strPatchSoftwareName = objComponent.getComponentName();
						strPatchURL = PatchURI.nextToken();
						strURL = strPatchURL;
						String strLanguageId = "";

						PatchInfo objPatchInfo = new PatchInfo(strPatchName, strPatchParent, strPatchVersionNumber, strLanguageId
																								, strPatchURL, strPatchReleaseId
																								, strPatchReleaseDate, strPatchReleaseDesc
																								, strPatchFileName, strPatchReleaseSize
																								, strPatchPrerequisiteVersion, strPatchRequireReboot
																								, strPatchReleaseType, strPatchIsInstalled
																								, strPatchIsDownloaded, strPatchSoftwareName );

						// Each patch entry also repeats the component's base description and size.
						UpdateVersionInfo objUpdateInfo = new UpdateVersionInfo(objPatchInfo, strOSName, strCompName, strReleaseType
																																				, strSubCompName, strReleaseDate, strReleaseID
																																				, strReleaseDesc, strFileName, strVersionNum
																																				, strReleaseSize, strPrerequisiteVersion
																																				, strRequireReboot, strURL, strSoftwareName );

						arlUpdInfo.add( objUpdateInfo );

					}
				}

			}

		}
		catch (Exception objExp)
		{
			// After the failure is printed and logged, the partly built list is still filtered and
			// returned.
			objExp.printStackTrace();
			try
			{
				m_logController.addLogMsg("event", "error", "Update Functinality ::Can not parse Response from the server");
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}

		// All these passes change arlUpdInfo in place, so their return values are ignored. The
		// latest-version passes run before the installed-UPM comparison.
		if (UpdateUtils.getUPMStatus())
			getLatestComponent(arlUpdInfo, "UPM");
		if (UpdateUtils.isTCPPEPSupproted)
			getLatestComponent(arlUpdInfo, "TCP-PEP");
		if (UpdateUtils.strCurrentUTName.equalsIgnoreCase("Nera"))
			getLatestComponentNera(arlUpdInfo);
		compareUPMVersion(arlUpdInfo, UpdateUtils.strInstalledUPMVersion);
		// The dialog also appears when the filters have removed every entry, not only when the
		// server returned none.
		if (arlUpdInfo.size() == 0)
		{

			JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), objConstants.getMapValue("msgNoUpdates"), objConstants
																																															.getMapValue("msgMessage"), JOptionDialog.INFORMATION_MESSAGE, infoicon);
			UpdateCheckScreen.m_strStatusValue = objConstants.getMapValue("msgNoUpdates");
			UpdateCheckScreen.m_lblStatusValue.setText(UpdateCheckScreen.m_strStatusValue);
		}
		return arlUpdInfo;
	}

	/** Get latest component as per the component name.
	 * @param arlUpdInfo Key input to search latest value.
	 * @param strComponentName Component name.
	 * @return Updated ArrayList.
	 */
	private List getLatestComponent(List arlUpdInfo, String strComponentName)
	{
		String strMAXVersion = "";
		int maxIndex = 0;
		boolean bFirstTime = false;

		Vector vecTemp = new Vector();
		int nSize = arlUpdInfo.size();
		try
		{
			LogController.getLogController().addLogMsg("debug", "info", getClass().getName() + ":" + "size:" + nSize);
		}
		catch (IOException e1)
		{
			e1.printStackTrace();
		}
		// The index is advanced by hand. After a removal, i stays put because the next element has
		// slid into position i.
		for (int i = 0; i < arlUpdInfo.size();)
		{
			UpdateVersionInfo objUpdateInfo = ((UpdateVersionInfo) arlUpdInfo.get(i));
			String strCompName = objUpdateInfo.getComponentName();
			try
			{
				LogController.getLogController().addLogMsg("debug", "info", getClass().getName() + ":" + "component name:" + strCompName);
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}

			// This is a case-sensitive prefix match, so a prefix of "UPM" also matches any name
			// that starts with "UPM".
			if (strCompName.startsWith(strComponentName))
			{
				// The first match becomes the reference and is then compared with itself.
				if (!bFirstTime)
				{
					strMAXVersion = objUpdateInfo.getCurrentVersion();
					try
					{
						LogController.getLogController().addLogMsg("debug", "info", getClass().getName() + ":"
																							+ "first time Component version:" + strComponentName
																							+ ":" + strMAXVersion);
					}
					catch (IOException e)
					{
						e.printStackTrace();
					}
					maxIndex = i;
					bFirstTime = true;
				}
				String strVersionCurrent = objUpdateInfo.getCurrentVersion();
				int nResult = UpdateUtils.compareVersions(strMAXVersion, strVersionCurrent);
				if (nResult == 1)
				{
					// A result of 1 drops the current entry and keeps the reference.
					arlUpdInfo.remove(i);
					try
					{
						LogController.getLogController().addLogMsg("debug", "info", getClass().getName() + ":" + strComponentName
																							+ " removed with version:" + strVersionCurrent);
					}
					catch (IOException e)
					{
						e.printStackTrace();
					}
				}
				else if (nResult == -1)
				{
					try
					{
						LogController.getLogController().addLogMsg("debug", "info", getClass().getName() + ":" + strComponentName
																							+ "removed with version:" + strMAXVersion);
					}
					catch (IOException e)
					{
						e.printStackTrace();
					}
					// A result of -1 makes the current entry the new reference and removes the old
					// one. For example, with the reference at 0 and a match at 2, index 0 is
					// removed, the match shifts to 1, maxIndex becomes 1, and i stays 2, which now
					// points at the following entry.
					strMAXVersion = strVersionCurrent;
					arlUpdInfo.remove(maxIndex);
					maxIndex = i - 1;
				}
				else
				{
					// Any other result, including 0, keeps both entries, so entries whose
					// comparison gives 0 all survive.
					i++;
				}
			}
			else
			{
				i++;
			}
		}
		return arlUpdInfo;
	}

	/**
	 * Get Nera component Latest
	 * @param arlUpdInfo Key input to search latest value.
	 * @return updated ArrayList.
	 */
	private List getLatestComponentNera(List arlUpdInfo)
	{
		try
		{
			LogController.getLogController().addLogMsg("debug", "info", getClass().getName() + ":" + "inside getLatestComponentNera");
		}
		catch (IOException e1)
		{
			e1.printStackTrace();
		}
		String strMAXVersion = "";
		int maxIndex = 0;
		boolean bFirstTime = false;
		Vector vecTemp = new Vector();
		int nSize = arlUpdInfo.size();
		try
		{
			LogController.getLogController().addLogMsg("debug", "info", getClass().getName() + ":" + "size:" + nSize);
		}
		catch (IOException e1)
		{
			e1.printStackTrace();
		}
		for (int i = 0; i < arlUpdInfo.size();)
		{
			UpdateVersionInfo objUpdateInfo = ((UpdateVersionInfo) arlUpdInfo.get(i));
			String strCompName = objUpdateInfo.getComponentName();

			// Only names equal to "Nera", ignoring case, are grouped here, unlike the prefix match
			// in getLatestComponent.
			if (strCompName.equalsIgnoreCase("Nera"))
			{
				if (!bFirstTime)
				{
					strMAXVersion = objUpdateInfo.getCurrentVersion();
					// Versions that begin with N or n are reduced by getNeraVersion before any
					// comparison.
					if (strMAXVersion.startsWith("N") || strMAXVersion.startsWith("n"))
					{
						strMAXVersion = getNeraVersion(strMAXVersion);
					}

					try
					{
						LogController.getLogController().addLogMsg("debug", "info", getClass().getName() + ":"
																							+ "first time Component version:Nera:" + strMAXVersion);
					}
					catch (IOException e)
					{
						e.printStackTrace();
					}
					maxIndex = i;
					bFirstTime = true;
				}
				String strVersionCurrent = objUpdateInfo.getCurrentVersion();
				if (strVersionCurrent.startsWith("N") || strVersionCurrent.startsWith("n"))
				{
					strVersionCurrent = getNeraVersion(strVersionCurrent);
				}
				// Both arguments are in converted form, so comparisons stay consistent. The
				// removal steps that follow mirror getLatestComponent.
				int nResult = UpdateUtils.compareVersions(strMAXVersion, strVersionCurrent);
				if (nResult == 1)
				{
					arlUpdInfo.remove(i);
					try
					{
						LogController.getLogController().addLogMsg("debug", "info", getClass().getName() + ":"
																							+ "Nera removed with version:" + strVersionCurrent);
					}
					catch (IOException e)
					{
						e.printStackTrace();
					}
				}
				else if (nResult == -1)
				{
					try
					{
						LogController.getLogController().addLogMsg("debug", "info", getClass().getName() + ":"
																							+ "Nera removed with version:" + strMAXVersion);
					}
					catch (IOException e)
					{
						e.printStackTrace();
					}
					// The reference keeps the converted form, not the stored text of the entry.
					strMAXVersion = strVersionCurrent;
					arlUpdInfo.remove(maxIndex);
					maxIndex = i - 1;
				}
				else
				{
					i++;
				}
			}
			else
			{
				i++;
			}
		}
		return arlUpdInfo;
	}

	/**
	 * Builds a dotted version from the fifth and later underscore separated
	 * parts of a Nera version string.
	 * @param strVersion Nera version string.
	 * @return the dotted version.
	 */
	private String getNeraVersion(String strVersion)
	{
		Vector vTemp = new Vector();
		// StringTokenizer skips empty parts between adjacent underscores, so they do not shift the
		// positions counted below.
		StringTokenizer nextTokenizer = new StringTokenizer(strVersion, "_");
		while (nextTokenizer.hasMoreTokens())
		{
			vTemp.add(nextTokenizer.nextToken().trim());
		}
		String strRequiredVersion = "";
		int size = vTemp.size();
		// The first four parts are skipped. For "Nx_p_q_r_5_0_2" the parts 5, 0 and 2 remain. With
		// four or fewer parts the result is an empty string.
		for (int i = 4; i < size; i++)
		{
			// Each part gets a trailing dot, so the example above yields "5.0.2.".
			strRequiredVersion = strRequiredVersion + vTemp.get(i) + ".";
		}
		return strRequiredVersion;
	}

	/**
	 * This method will compare UPM version which is installed in system with
	 * available updated versions and decided to show in the available updates page
	 *
	 */
	private List compareUPMVersion(List arlUpdInfo, String strInstalledUPMVersion)
	{
		Vector vecTemp = new Vector();
		int nSize = arlUpdInfo.size();

		// strInstalledUPMVersion must not be null because trim is called on it. A blank value
		// removes nothing.
		if (!strInstalledUPMVersion.trim().equalsIgnoreCase(""))
		{

			for (int i = 0; i < arlUpdInfo.size();)
			{
				UpdateVersionInfo objUpdateInfo = ((UpdateVersionInfo) arlUpdInfo.get(i));
				String strCompName = objUpdateInfo.getComponentName();
				try
				{
					LogController.getLogController().addLogMsg("debug", "info", getClass().getName() + ":" + "component name:" + strCompName);
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}

				// Here the name must equal "UPM", ignoring case; a prefix is not enough.
				if (strCompName.equalsIgnoreCase("UPM"))
				{
					String strVersionCurrent = objUpdateInfo.getCurrentVersion();
					int nResult = UpdateUtils.compareVersions(strInstalledUPMVersion, strVersionCurrent);
					// An entry is removed when the comparison with the installed version gives 1
					// or 0. Only other results keep the entry, with i advanced.
					if (nResult == 1 || nResult == 0)
					{
						arlUpdInfo.remove(i);
						try
						{
							LogController.getLogController().addLogMsg("debug", "info", getClass().getName() + ":" + strCompName
																								+ " removed with version:" + strVersionCurrent);
						}
						catch (IOException e)
						{
							e.printStackTrace();
						}
					}
					else
					{
						i++;
					}
				}
				else
				{
					i++;
				}
			}
		}
		return arlUpdInfo;
	}

	/**
	 * Gets the Log controller.
	 *
	 * @return the Log controller, or null if it is not available.
	 */
	private LogController getLogger()
	{
		LogController objLogCnt = null;
		try
		{
			// Any exception from the lookup is swallowed, so the caller receives null instead.
			objLogCnt = LogController.getLogController();
		}
		catch (Exception e)
		{
		}
		return objLogCnt;
	}
}
