package com.weldazo.update.bo;

/**
 * One component of MMIVersions.xml as the installer actions (RequireReboot, UpdateMMIVersion) see
 * it, read and written by UpdateResourceManager.ReadMMIVersionInfoXML / WriteMMIVersionInfoXML.
 */
public class MMIVersionInfo extends ComponentBO
{
	public MMIVersionInfo(String p_strComponentType, String p_strOSName, String p_strUTName, String p_strLanguage,
			int p_nInstallMode, InstallInfo p_currentInstall, InstallInfo p_previousInstall, InstallInfo p_nextInstall)
	{
		super(p_strComponentType, p_strOSName, p_strUTName, p_strLanguage, p_nInstallMode, p_currentInstall,
				p_previousInstall, p_nextInstall);
	}

	public String getComponentName() {
		return getSoftwareType();
	}

	/**
	 * The component a patch of this component belongs to: the component itself, since the file
	 * keeps no parent element.
	 */
	public String getParent() {
		return getSoftwareType();
	}

	public InstallInfo getCurrentInfo() {
		return getCurrentInstallInfo();
	}

	public InstallInfo getPreviousInfo() {
		return getPreviousInstallInfo();
	}

	public InstallInfo getNextInfo() {
		return getNextInstallInfo();
	}

	/**
	 * Always null: the program keeps no release before the previous one in MMIVersions.xml.
	 */
	public InstallInfo getOldPreviousInfo() {
		return null;
	}
}
