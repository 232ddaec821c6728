/*
 * Records one release of a component: version, release date and description, size, prerequisite
 * version, install and download state, reboot need, install type, install path, file name and
 * whether it is copied to the UT. Most values are fixed by the constructor. The install path and
 * the install and download flags can be changed later, and attaching a patch rewrites the version,
 * reboot flag and install type.
 */
package com.weldazo.update.bo;

import java.util.Date;

public class InstallInfo 
{
    private String m_strSoftwareType;
    
	private String m_strVersionNumber;
	
	private Date m_dtReleaseDate;
	
	private String m_strReleaseDesc;
	
	private String m_strPrerequisiteVersion;
	
	private boolean m_bInstallStatus;
	
	private boolean m_bDownloadStatus;
	
	private boolean m_bRebootCriteria;
	
	/**
	 * setobjPatchInfo sets this to 1 whenever a patch is attached.
	 */
	private int  m_nInstallType;
	
	private String m_strInstallPath;
	
	private String m_strFileName;
	
	private boolean m_bFTPStatus;
	
	private long m_lReleaseSize;
	
	
	/**
	 * The first parameter becomes the software type that getSwType returns; the release size sits
	 * fifth, between the description and the prerequisite version, unlike its field position.
	 */
	public InstallInfo(String p_strComponentType,
				String p_strVersionNumber,
				Date p_dtReleaseDate,
				String p_strReleaseDesc,
				long p_lReleaseSize,
				String p_strPrerequisiteVersion,
				boolean p_bInstallStatus,
				boolean p_bDownloadStatus,
				boolean p_bRebootCriteria,
				int p_nInstallType,
				String p_strInstallPath,
				String p_strFileName,
				boolean p_bFTPStatus
				)
	{
		this.m_strSoftwareType = p_strComponentType;
		this.m_strVersionNumber = p_strVersionNumber;
		this.m_dtReleaseDate = p_dtReleaseDate;
		this.m_strReleaseDesc = p_strReleaseDesc;
		this.m_lReleaseSize = p_lReleaseSize;
		this.m_strPrerequisiteVersion = p_strPrerequisiteVersion;
		this.m_bInstallStatus = p_bInstallStatus;
		this.m_bDownloadStatus = p_bDownloadStatus;
		this.m_bRebootCriteria = p_bRebootCriteria;
		this.m_nInstallType = p_nInstallType;
		this.m_strInstallPath = p_strInstallPath;
		this.m_strFileName = p_strFileName;
		this.m_bFTPStatus = p_bFTPStatus;
		
	}

	
	public String getSwType() {
		return m_strSoftwareType;
	}

	public String getVersionNumber() {
		return m_strVersionNumber;
	}

	public Date getReleaseDate() {
		return m_dtReleaseDate;
	}

	public String getReleaseDesc() {
		return m_strReleaseDesc;
	}

	public String getPreRequisiteVer() {
		return m_strPrerequisiteVersion;
	}

	public boolean isInstalled() {
		return m_bInstallStatus;
	}

	public boolean isDownloaded() {
		return m_bDownloadStatus;
	}

	public boolean requiresReboot() {
		return m_bRebootCriteria;
	}

	public int getInstallType() {
		return m_nInstallType;
	}

	public String getInstallPath() {
		return m_strInstallPath;
	}

	public String getFileName() {
		return m_strFileName;
	}

	/**
	 * Returns the flag given as the last constructor argument; no method changes it afterwards.
	 */
	public boolean shouldCopyToUT() {
		return m_bFTPStatus;
	}
	
	public long getReleaseSize()
	{
	    return m_lReleaseSize;
	}
	
	private PatchInfo m_objPatchInfo;

	/**
	 * The patch installed over this release, or null. MMIVersions.xml keeps no patch element:
	 * UpdateResourceManager.ReadMMIVersionInfoXML gives a block of install type 1 its patch again.
	 */
	public PatchInfo getobjPatchInfo() {
		return m_objPatchInfo;
	}

	/**
	 * The patch's version and reboot flag become this release's, with install type 1, so that the
	 * program reads the patched release from MMIVersions.xml.
	 */
	public void setobjPatchInfo(PatchInfo info) {
		// info must not be null: the next line dereferences it, so a null argument throws
		// NullPointerException after the patch field has already been set to null.
		m_objPatchInfo = info;
		m_strVersionNumber = info.getVersionNumber();
		m_bRebootCriteria = info.isRequireReboot();
		m_nInstallType = 1;
	}

	public void setInstallPath(String strInstallPath) {
		m_strInstallPath = strInstallPath;
	}

	public void setInstalled(boolean bIsInstalled) {
		m_bInstallStatus = bIsInstalled;
	}

	public void setDownloaded(boolean bIsDownloaded) {
		m_bDownloadStatus = bIsDownloaded;
	}
}
