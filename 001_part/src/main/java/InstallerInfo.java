/**
 * What the install4j scripts know of the installation at hand; UpdateConfigInfo, CustomUtil and
 * UpdateMMIVersion write it into the installed program's files.
 */
public class InstallerInfo
{
	/**
	 * CustomUtil.createLaunchpadRegistry stores this as LaunchpadVersion, and UpdateMMIVersion
	 * uses it as the new current-install version number.
	 */
	private String m_strLPVersion;
	private String m_strInstallationPath;
	private int m_nInstallationType;
	private String m_strInstallerLocale;
	private String m_strProductName;
	private int m_nIsBaseInstaller;
	private String m_strPrevVersion;
	private String m_strPrevInstallationPath;
	private boolean m_bInstallationFirstTime;
	private String m_strDateOfRelease;
	private boolean m_bDataRetained;

	public String getLPVersion() { return m_strLPVersion; }
	public void setLPVersion(String version) { m_strLPVersion = version; }

	/** The installation directory, ending with a separator. */
	public String getInstallationPath() { return m_strInstallationPath; }
	/**
	 * Callers must pass the trailing separator, because CustomUtil appends "uninstall" and
	 * UpdateMMIVersion appends the relative MMIVersions path directly. A path without it would
	 * fuse the two names into one.
	 */
	public void setInstallationPath(String path) { m_strInstallationPath = path; }

	/** 1 for the Corporate edition, otherwise Personal. */
	public int getInstallationType() { return m_nInstallationType; }
	public void setInstallationType(int type) { m_nInstallationType = type; }

	public String getInstallerLocale() { return m_strInstallerLocale; }
	public void setInstallerLocale(String locale) { m_strInstallerLocale = locale; }

	public String getProductName() { return m_strProductName; }
	public void setProductName(String name) { m_strProductName = name; }

	public void setIsBaseInstaller(int base) { m_nIsBaseInstaller = base; }

	public String getPrevVersion() { return m_strPrevVersion; }
	public void setPrevVersion(String version) { m_strPrevVersion = version; }

	public void setPrevInstallationPath(String path) { m_strPrevInstallationPath = path; }

	public void setInstallationFirstTime(boolean first) { m_bInstallationFirstTime = first; }

	/** dd-MMM-yyyy */
	public String getDateOfRelease() { return m_strDateOfRelease; }
	/**
	 * UpdateMMIVersion parses this with an English locale, so the month must be an English
	 * abbreviation, as in "01-Dec-2026". Other text makes update throw ParseException.
	 */
	public void setDateOfRelease(String date) { m_strDateOfRelease = date; }

	public void setDataRetained(boolean retained) { m_bDataRetained = retained; }
}
