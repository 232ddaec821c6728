package com.weldazo.update.bo;

/**
 * This class stores all the information about the patch.
 *
 */
public class PatchInfo {
	
	/**
	 * Every field except the three booleans is kept as the text given; sizes, versions and dates
	 * are not parsed or checked.
	 */
	private String m_strName;
	private String m_strParent;
	private String m_strVersionNumber;
	private String m_strLanguageId;
	private String m_strURL;
	private String m_strReleaseId;
	private String m_strReleaseDate;
	private String m_strReleaseDesc;
	private String m_strFileName;
	private String m_strReleaseSize;
	private String m_strPrerequisiteVersion;
	private boolean m_bRequireReboot;
	private String m_strReleaseType;
	private boolean m_bInstalled;
	private boolean m_bDownloaded;
	private String m_strSoftwareName;
		
	/**
	 * Constructs the object
	 * @param strName
	 * @param strParent
	 * @param strVersionNumber
	 * @param strLanguageId
	 * @param strURL
	 * @param strReleaseId
	 * @param strReleaseDate
	 * @param strReleaseDesc
	 * @param strFileName
	 * @param strReleaseSize
	 * @param strPrerequisiteVersion
	 * @param strRequireReboot
	 * @param strReleaseType
	 * @param strInstalled
	 * @param strDownloaded
	 * @param strSoftwareName
	 *
	 */
	public PatchInfo(String strName,String strParent,String strVersionNumber,String strLanguageId,String strURL,String strReleaseId, String strReleaseDate,
			String strReleaseDesc,String strFileName,String strReleaseSize,String strPrerequisiteVersion,String strRequireReboot,String strReleaseType,String strInstalled,String strDownloaded,String strSoftwareName)
	{
		// All sixteen arguments are Strings taken by position, so two swapped arguments still
		// compile and land in each other's fields. The three flag arguments are text, unlike the
		// booleans InstallInfo takes.
		m_strName=strName;
		m_strParent=strParent;
		m_strVersionNumber=strVersionNumber;
		m_strLanguageId=strLanguageId;
		m_strURL=strURL;
		m_strReleaseId=strReleaseId;
		m_strReleaseDate=strReleaseDate;	
		m_strReleaseDesc=strReleaseDesc;
		m_strFileName=strFileName;
		m_strReleaseSize=strReleaseSize;
		m_strPrerequisiteVersion=strPrerequisiteVersion;
		// Only the text "true", in any letter case, sets the flag; "yes", "1", "" or " true" all
		// give false. A null argument throws NullPointerException, so strRequireReboot,
		// strInstalled and strDownloaded must never be null.
		if(strRequireReboot.equalsIgnoreCase("true"))
			m_bRequireReboot=true;
		else
			m_bRequireReboot=false;
		// Same rule as the reboot flag: "TRUE" gives true, anything else false, null throws.
		if(strInstalled.equalsIgnoreCase("true"))
			m_bInstalled=true;
		else
			m_bInstalled=false;
		if(strDownloaded.equalsIgnoreCase("true"))
			m_bDownloaded=true;
		else
			m_bDownloaded=false;
		m_strReleaseType=strReleaseType;
		m_strSoftwareName = strSoftwareName;
		
	}
	/**
	 * @return Returns the m_bRequireReboot.
	 */
	public boolean isRequireReboot() {
		return m_bRequireReboot;
	}
	/**
	 * @param requireReboot The m_bRequireReboot to set.
	 */
	public void setRequireReboot(boolean requireReboot) {
		// Takes a boolean directly, so the text parsing done in the constructor does not apply.
		m_bRequireReboot = requireReboot;
	}
	public String getFileName(){
		return m_strFileName;
	}
	public void setFileName(String fileName){
		m_strFileName=fileName; 
	}
	public String getName() {
		return m_strName;
	}
	/**
	 * @param name The name to set.
	 */
	public void setName(String name) {
		m_strName = name;
	}
	/**
	 * @return Returns the Parent.
	 */
	public String getParent() {
		return m_strParent;
	}
	/**
	 * @param parent The m_strParent to set.
	 */
	public void setParent(String parent) {
		m_strParent = parent;
	}
	
	/**
	 * @return Returns the m_strPrerequisiteVersion.
	 */
	public String getPrerequisiteVersion() {
		return m_strPrerequisiteVersion;
	}
	/**
	 * @param prerequisiteVersion The m_strPrerequisiteVersion to set.
	 */
	public void setPrerequisiteVersion(String prerequisiteVersion) {
		m_strPrerequisiteVersion = prerequisiteVersion;
	}
	/**
	 * @return Returns the m_strReleaseDate.
	 */
	public String getReleaseDate() {
		return m_strReleaseDate;
	}
	/**
	 * @param releaseDate The m_strReleaseDate to set.
	 */
	public void setReleaseDate(String releaseDate) {
		m_strReleaseDate = releaseDate;
	}
	/**
	 * @return Returns the m_strReleaseDesc.
	 */
	public String getReleaseDesc() {
		return m_strReleaseDesc;
	}
	/**
	 * @param releaseDesc The m_strReleaseDesc to set.
	 */
	public void setReleaseDesc(String releaseDesc) {
		m_strReleaseDesc = releaseDesc;
	}
	/**
	 * @return Returns the m_strReleaseId.
	 */
	public String getReleaseId() {
		return m_strReleaseId;
	}
	/**
	 * @param releaseId The m_strReleaseId to set.
	 */
	public void setReleaseId(String releaseId) {
		m_strReleaseId = releaseId;
	}
	/**
	 * @return Returns the m_strReleaseSize.
	 */
	public String getReleaseSize() {
		return m_strReleaseSize;
	}
	/**
	 * @param releaseSize The m_strReleaseSize to set.
	 */
	public void setReleaseSize(String releaseSize) {
		m_strReleaseSize = releaseSize;
	}
	/**
	 * @return Returns the m_strReleaseType.
	 */
	public String getReleaseType() {
		return m_strReleaseType;
	}
	/**
	 * @param releaseType The m_strReleaseType to set.
	 */
	public void setReleaseType(String releaseType) {
		m_strReleaseType = releaseType;
	}
	/**
	 * @return Returns the m_strURL.
	 */
	public String getURL() {
		return m_strURL;
	}
	/**
	 * @param m_strurl The m_strURL to set.
	 */
	public void setURL(String m_strurl) {
		m_strURL = m_strurl;
	}
	
	public String getVersionNumber() {
		return m_strVersionNumber;
	}
	/**
	 * @param versionNumber The m_strVersionNumber to set.
	 */
	public void setVersionNumber(String versionNumber) {
		m_strVersionNumber = versionNumber;
	}
	/**
	 * @return Returns the m_strLanguageId.
	 */
	public String getLanguageId() {
		return m_strLanguageId;
	}
	/**
	 * @param languageId The m_strLanguageId to set.
	 */
	public void setLanguageId(String languageId) {
		m_strLanguageId = languageId;
	}
	/**
	 * @return Returns the m_bDownloaded.
	 */
	public boolean isDownloaded() {
		return m_bDownloaded;
	}
	/**
	 * @param downloaded The m_bDownloaded to set.
	 */
	public void setDownloaded(boolean downloaded) {
		m_bDownloaded = downloaded;
	}
	/**
	 * @return Returns the m_bInstalled.
	 */
	public boolean isInstalled() {
		return m_bInstalled;
	}
	/**
	 * @param installed The m_bInstalled to set.
	 */
	public void setInstalled(boolean installed) {
		m_bInstalled = installed;
	}
	/**
	 * @return Returns the m_strSoftwareName.
	 */
	public String getSoftwareName() {
		return m_strSoftwareName;
	}
	/**
	 * @param softwareName The m_strSoftwareName to set.
	 */
	public void setSoftwareName(String softwareName) {
		m_strSoftwareName = softwareName;
	}

}
