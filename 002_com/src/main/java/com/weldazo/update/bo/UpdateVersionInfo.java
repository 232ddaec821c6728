package com.weldazo.update.bo;

/**
 *  This class contains the details for patch information.
 *  <p>
 *  The following are the information retrieved:
 *  <ul>
 *  	<li>Component name
 *  	<li>O/S name
 *  	<li>Current version
 *  	<li>Available version
 *  	<li>Language id
 *  	<li>Parent
 *  	<li>Release data and time
 *  	<li>Release id
 *  	<li>Release description
 *  	<li>Download file name
 *  	<li>Release size
 *  	<li>Prerequisite version
 *  	<li>Reboot require
 *  	<li>URL
 *  	<li>Release type
 *  	<li>PatchInfo object
 *  </ul>
 * 
 */

public class UpdateVersionInfo
{
	/**
	 * The fields are package-private, so other classes in com.weldazo.update.bo can read and write
	 * them without the accessors.
	 */
	PatchInfo m_objPatchInfo;
	/**
	 * The full constructor never assigns m_strAvailableVersion or m_strLanguageId.
	 */
	String m_strComponentName, m_strOSName, m_strCurrentVersion, m_strAvailableVersion;
	String m_strLanguageId, m_strReleaseType, m_strParent, m_strReleaseDate, m_strReleaseID;
	String m_strReleaseDesc, m_strDownloadFileName, m_strReleaseSize, m_strPrerequisiteVersion;
	/**
	 * This is false after the default constructor. All the reference fields stay null there.
	 */
	boolean m_bRequireReboot;
	String m_strSoftwareURL, m_strSoftwareName;
	
	/**
	 * Default constructor.
	 *
	 */
	public UpdateVersionInfo() 
	{	//Default Constructor
	}
	
	/**
	 * Constructor.
	 * <p>
	 *  This constructor is used for initializing the PatchInfo object, O/S name, component name, 
	 *  release type, parent, release date, release id, release description, download file name,
	 *  release size, prerequisite version, require reboot, url, version number and software name.
	 * @param objPatchInfo
	 * @param strOSName
	 * @param strComponentName
	 * @param strReleaseType
	 * @param strSubcomponentName
	 * @param strReleaseData
	 * @param strReleaseid
	 * @param strReleaseDesc
	 * @param strFileName
	 * @param strVersionNum
	 * @param strReleaseSize
	 * @param strPrereqVersion
	 * @param strRequireReboot
	 * @param strURL
	 * @param strSoftwareName
	 */
	
	public UpdateVersionInfo(PatchInfo objPatchInfo, String strOSName, String strComponentName, String strReleaseType, 
			String strSubcomponentName, String strReleaseData, String strReleaseid, String strReleaseDesc,
			String strFileName, String strVersionNum, String strReleaseSize, String strPrereqVersion, 
			String strRequireReboot, String strURL, String strSoftwareName)
	{
		// The parameter order differs from the field order: release type comes before the
		// subcomponent name, and the version number is the tenth argument. Callers must follow the
		// parameter order, since every argument is a String and the compiler catches no swaps.
		m_objPatchInfo          = objPatchInfo;
		m_strOSName             = strOSName;
		m_strComponentName      = strComponentName;
		// The version number argument becomes the current version, not the available version.
		m_strCurrentVersion     = strVersionNum;
		// The subcomponent name is kept as the parent and returned by getParent.
		m_strParent             = strSubcomponentName;
		m_strReleaseDate        = strReleaseData;
		m_strReleaseID          = strReleaseid;
		m_strReleaseDesc        = strReleaseDesc;
		m_strDownloadFileName   = strFileName;
		// The release size is kept as the raw string. No number is parsed or checked.
		m_strReleaseSize        = strReleaseSize;
		m_strPrerequisiteVersion= strPrereqVersion;
		// This is true only for "true" in any letter case. A null, empty or other value such as
		// "yes" or "1" gives false.
		m_bRequireReboot        = (Boolean.valueOf(strRequireReboot)).booleanValue();
		m_strSoftwareURL        = strURL;
		m_strReleaseType        = strReleaseType;
		m_strSoftwareName		= strSoftwareName;
	}

	/**
	 * Provides the component name.
	 * 
	 * @return String It returns the component name.
	 */	
	
	public String getComponentName()
	{
		return m_strComponentName;
	}

	/**
	 * Sets the component name
	 * 
	 * @param strComponentName		component name
	 */	
	
	public void setComponentName(String strComponentName)
	{
		m_strComponentName = strComponentName;
	}
	
	/**
	 * Provides the O/S name.
	 * 
	 * @return String It returns the O/S name.
	 */	

	public String getOSName()
	{
		return m_strOSName;
	}
	
	/**
	 * Provides the current version.
	 * 
	 * @return String It returns the current version.
	 */	
	
	public String getCurrentVersion()
	{
		return m_strCurrentVersion;
	}
	
	/**
	 * Provides the available version.
	 * 
	 * @return String It returns the available version of the component.
	 */	
	
	public String getAvailableVersion()
	{
		return m_strAvailableVersion;
	}
	
	/**
	 * Provides the language id.
	 * 
	 * @return String It returns language id.
	 */	

	public String getLanguageId()
	{
		return m_strLanguageId;
	}
	
	/**
	 * Provides the parent.
	 * 
	 * @return String It returns the component's parent.
	 */	
	
	public String getParent()
	{
		return m_strParent;
	}
	
	/**
	 * Provides the release date and time.
	 * 
	 * @return String It returns the release date and time.
	 */	

	public String getReleaseDate()
	{
		return m_strReleaseDate;
	}

	/**
	 * Provides the release id.
	 * 
	 * @return String It returns the release id.
	 */	
	
	public String getReleaseID()
	{
		return m_strReleaseID;
	}
	
	/**
	 * Provides the release description.
	 * 
	 * @return String It returns the release description.
	 */	
	
	public String getReleaseDesc()
	{
		return m_strReleaseDesc;
	}
	
	/**
	 * Provides the download file name.
	 * 
	 * @return String 	It returns the downloaded file name.
	 */	

	public String getDownloadFileName()
	{
		return m_strDownloadFileName;
	}
	
	/**
	 * Provides the release size.
	 * 
	 * @return String 	It returns the release size.
	 */	

	public String getReleaseSize()
	{
		return m_strReleaseSize;
	}
	
	/**
	 * Provides the prerequisite version.
	 * 
	 * @return String It returns the prerequisite version.
	 */	

	public String getPrerequisiteVersion()
	{
		return m_strPrerequisiteVersion;
	}
	
	/**
	 * Provides the require reboot.
	 * <p>
	 * It contains two values true or false.if it is true then reboot is required 
	 * else it is false.
	 * 
	 * @return boolean It contains either true or false.
	 */	

	public boolean isRebootRequire()
	{
		// The value is fixed when the object is built, because no setter exists for it.
		return m_bRequireReboot;
	}
	
	/**
	 * Provide the URL.
	 * 
	 * @return String It returns the URL.
	 */	

	public String getURL()
	{
		return m_strSoftwareURL;
	}
	
	/**
	 * Provides the release type.
	 * 
	 * @return String It returns the release type.
	 */	

	public String getReleaseType()
	{
		return m_strReleaseType;
	}
	
	/**
	 * Provides the PatchInfo object.
	 * 
	 * @return PatchInfo It returns the PatchInfo object.
	 */	

	public PatchInfo getPatchInfo()
	{
		// The PatchInfo object is held by reference. setPatchInfo replaces it without copying.
		return m_objPatchInfo;
	}
	
	/**
	 * Sets the PatchInfo object.
	 * 
	 * @param patchInfo		PatchInfo object.
	 */	
	
	public void setPatchInfo(PatchInfo patchInfo)
	{
		m_objPatchInfo = patchInfo;
	}
	
	/**
	 * Provides the software name.
	 * 
	 * @return String It returns software name.
	 */	
	
	public String getSoftwarename()
	{
		return m_strSoftwareName;
	}
}
