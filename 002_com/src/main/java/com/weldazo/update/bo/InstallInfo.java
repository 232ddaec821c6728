package com.weldazo.update.bo;

/**
 * This stores information related to installing a particular release.
 *
 */
public class InstallInfo {

	/**
	 * The patch object and the copied fields below are independent. A setter here does not change
	 * the PatchInfo, nor the reverse.
	 */
	private PatchInfo m_objPatchInfo;
	private String m_strInstallPath;
	private String m_strReleaseDate;
	private String m_strReleaseId;	
	private String m_strFName;
	private String m_strVersionNo;
	private String m_strLanguageId;
	private boolean m_bIsInstalled;
	private boolean m_bIsDownloaded;
	private String m_strReleaseType;
	private String m_strSize;
	private String m_strPreVersion;
	private boolean m_bRebootRequired;
	private String m_strURL;
	private String m_strSoftwareName;
	private String m_strReleaseDesc;
	
	
	/**
	 *  Constructs the Object
	 * @param objPatchInfo
	 * @param strInstallPath
	 * @param strReleaseDate
	 * @param strReleaseId
	 * @param strFName
	 * @param strVersionNo
	 */	
	public InstallInfo(PatchInfo objPatchInfo,String strInstallPath,String strReleaseDate,String strReleaseId, 
			String strFName,String strVersionNo,String strLanguageId,boolean bIsInstalled,boolean bIsDownloaded,
			String strSize,String strReleaseType,String strPreVersion,boolean bReboot,String strURL, String strSoftwareName,
			String strReleaseDesc)
	{
		// strSize comes before strReleaseType in the parameter list, the reverse of the order they
		// are stored in. A call that swaps the two strings still compiles and stores each in the
		// other field. Nothing is checked or copied, and nulls are kept.
		m_objPatchInfo=objPatchInfo;
		m_strInstallPath=strInstallPath;
		m_strReleaseDate=strReleaseDate;
		m_strReleaseId=strReleaseId;
		m_strFName=strFName;
		m_strVersionNo=strVersionNo;
		m_strLanguageId=strLanguageId;
		m_bIsInstalled=bIsInstalled;
		m_bIsDownloaded=bIsDownloaded;
		m_strReleaseType = strReleaseType;
		m_strSize = strSize;
		m_strPreVersion = strPreVersion;
		m_bRebootRequired = bReboot;
		m_strURL = strURL;
		m_strSoftwareName = strSoftwareName;
		m_strReleaseDesc = strReleaseDesc;		
	}
	
	
	public String getReleaseType() {
		return m_strReleaseType;
	}

	
	public String getSize() {
		return m_strSize;
	}

	/**
	 * Returns the strPreVersion constructor argument. It has no setter, so it is fixed after
	 * construction, like release type, size and the reboot flag.
	 */
	public String getPrerequisiteVersion() {
		return m_strPreVersion;
	}
	
	
	/**
	 * The reboot flag arrives here as a boolean, while PatchInfo parses it from text.
	 */
	public boolean isRebootRequired() {
		return m_bRebootRequired;
	}


	public String getURL() {
		return m_strURL;
	}

	/**
	 * @return Returns the m_strInstallPath.
	 */
	public String getInstallPath() {
		return m_strInstallPath;
	}

	/**
	 * @return Returns the m_strReleaseDate.
	 */
	public String getReleaseDate() {
		return m_strReleaseDate;
	}
	/**
	 * @return Returns the m_strReleaseId.
	 */
	public String getReleaseId() {
		return m_strReleaseId;
	}
	/**
	 * @return Returns the m_strFName.
	 */
	public String getFName() {
		return m_strFName;
	}
	/**
	 * @return Returns the m_strVersionNo.
	 */
	public String getVersionNo() {
		return m_strVersionNo;
	}
	
	/**
	 * @return Returns the m_strLanguageId.
	 */
	public String getLanguageId() {
		return m_strLanguageId;
	}
	/**
	 * @return Returns the m_bIsInstalled.
	 */
	public boolean isInstalled() {
		return m_bIsInstalled;
	}
	/**
	 * @return Returns the m_bIsDownloaded.
	 */
	public boolean isDownloaded() {
		return m_bIsDownloaded;
	}
	/**
	 * @param strInstallPath The m_strInstallPath to set.
	 */
	public void setInstallPath(String strInstallPath) {
		m_strInstallPath = strInstallPath;
	}
	/**
	 * @param strReleaseDate The m_strReleaseDate to set.
	 */
	public void setReleaseDate(String strReleaseDate) {
		m_strReleaseDate = strReleaseDate;
	}
	/**
	 * @param strReleaseId The m_strReleaseId to set.
	 */
	public void setReleaseId(String strReleaseId) {
		m_strReleaseId = strReleaseId;
	}
	/**
	 * @param strFName The m_strFName to set.
	 */
	public void setFName(String strFName) {
		m_strFName = strFName;
	}
	/**
	 * @param strVersionNo The m_strVersionNo to set.
	 */
	public void setVersionNo(String strVersionNo) {
		m_strVersionNo = strVersionNo;
	}
	/**
	 * @param strLanguageId The m_strLanguageId to set.
	 */
	public void setLanguageId(String strLanguageId) {
		m_strLanguageId = strLanguageId;
	}
	/**
	 * @param bIsInstalled The m_bIsInstalled to set.
	 */
	public void setInstalled(boolean bIsInstalled) {
		m_bIsInstalled = bIsInstalled;
	}
	/**
	 * @param bIsDownloaded The m_bIsDownloaded to set.
	 */
	public void setDownloaded(boolean bIsDownloaded) {
		m_bIsDownloaded = bIsDownloaded;
	}
	/**
	 * @return Returns the m_objPatchInfo.
	 */
	public PatchInfo getobjPatchInfo() {
		return m_objPatchInfo;
	}
	/**
	 * @param info The m_objPatchInfo to set.
	 */
	public void setobjPatchInfo(PatchInfo info) {
		m_objPatchInfo = info;
	}


	/**
	 * @return Returns the m_strSoftwareName.
	 */
	public String getsoftwareName() {
		return m_strSoftwareName;
	}
	/**
	 * @param name The m_strSoftwareName to set.
	 */
	public void setsoftwareName(String name) {
		m_strSoftwareName = name;
	}

	/**
	 * @return Returns the m_strReleaseDesc.
	 */
	public String getReleaseDesc() {
		return m_strReleaseDesc;
	}
	/**
	 * @param strDesc The m_strReleaseDesc to set.
	 */
	public void setReleaseDesc(String strDesc) {
		m_strReleaseDesc = strDesc;
	}
	/**
	 * @param strurl The m_strURL to set.
	 */
	public void setURL(String strurl) {
		m_strURL = strurl;
	}

}
