/*
 * Holds one installation's version, install date, uninstaller path and installation path as
 * read-only strings. The Linux find handler builds it from registry properties, and the register
 * handler writes it back.
 */
package unnamed;

public class LaunchpadVersionInfo {

	private String m_strVersion;
	private String m_strDateOfInstall;
	private String m_strUninstallerPath;
	private String m_strInstallationPath;
	
	/**
	 * The arguments are version, date, uninstaller path and installation path, in that order; none
	 * is checked, so any may be null.
	 */
	public LaunchpadVersionInfo(String version,String date, String strUninstallerPath,String installationPath)
	{
		m_strVersion = version;
		m_strDateOfInstall = date;
		m_strUninstallerPath = strUninstallerPath;
		m_strInstallationPath = installationPath;
	}
	
	public String getLaunchpadVersion()
	{
		return m_strVersion;
	}
	
	public String getInstalledDate()
	{
		return m_strDateOfInstall;
	}
	
	public String getUninstallerPath()
	{
		return m_strUninstallerPath;
	}
	
	public String getInstallationPath()
	{
		return m_strInstallationPath;
	}
}
