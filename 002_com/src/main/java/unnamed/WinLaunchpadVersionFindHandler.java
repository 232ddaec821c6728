/*
 * Loads the installed Launchpad's recorded details from a properties file into a
 * LaunchpadVersionInfo. getLaunchpadVersionInfo first opens the file at
 * CustomUtils.getRegFilePath() only as a probe. If it opens, the bNewReg field selects that path;
 * otherwise the path in LaunchpadRegistryConstants is used. isLaunchpadRegistryExist reads the
 * same field, so it gives the right answer only after that probe has run.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

public class WinLaunchpadVersionFindHandler implements LaunchpadVersionFinder
{
	/**
	 * Set true when the probe succeeds. Nothing in this class sets it back to false, so later
	 * calls on the same instance keep using the new path.
	 */
	private boolean bNewReg;

	public Object getLaunchpadVersionInfo()
	{
		
		LaunchpadVersionInfo versionInfo = null;
		System.out.println("Win :Inside Reading MMI_registry");
		try {
			FileInputStream fIptStream = new FileInputStream(CustomUtils.getRegFilePath());
			bNewReg = true;
			fIptStream.close();
			System.out.println("INFO : New Registry found !!!!");
		}
		catch (FileNotFoundException e) {

			System.out.println("ERROR : New Registry not found");
		}
		catch (IOException e) {
			e.printStackTrace();
			// An I/O failure other than a missing file, such as close failing, returns null
			// without trying the older path.
			return null;
		}

		if (isLaunchpadRegistryExist()) {

			try {
				Properties p = new Properties();
				FileInputStream iptStream;

				if (bNewReg) {
					iptStream = new FileInputStream(CustomUtils.getRegFilePath());
				}
				else {
					iptStream = new FileInputStream(LaunchpadRegistryConstants.s_strWinLaunchpadRegFile);
				}

				try {
					p.load(iptStream);
				}
				finally {
					iptStream.close();
				}
				// Absent keys come back as null, so the resulting LaunchpadVersionInfo may hold
				// null fields.
				String version = p.getProperty("LaunchpadVersion");
				String unInstallerPath = p.getProperty("UninstallerPath");
				String dateOfInstallation = p.getProperty("Date_of_installation");
				String installationPath = p.getProperty("InstallationPath");
				p = null;
				iptStream = null;
				versionInfo = new LaunchpadVersionInfo(version, dateOfInstallation, unInstallerPath, installationPath);
			}
			catch (FileNotFoundException e) {
				e.printStackTrace();
				return null;
			}
			catch (IOException e) {
				e.printStackTrace();
				return null;
			}
			catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
		else {
			System.out.println("ERROR Win :MMI_registry dose not exist");
		}
		// Null when the chosen file does not exist.
		return versionInfo;
	}

	private boolean isLaunchpadRegistryExist()
	{
		boolean regDirExist = false;
		File file;
		// Each branch checks the path that the loader will open for the same bNewReg value.
		if (bNewReg) {
			file = new File(CustomUtils.getRegFilePath());
		}
		else {
			file = new File(LaunchpadRegistryConstants.s_strWinLaunchpadRegFile);
		}
		if (file.exists()) {
			regDirExist = true;
		}
		file = null;
		return regDirExist;
	}

}
