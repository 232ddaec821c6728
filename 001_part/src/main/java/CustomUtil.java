import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Properties;

import unnamed.CustomUtils;
import unnamed.LaunchpadRegistryConstants;

/**
 * File work of the install4j scripts. The user data and MMIVersions.xml of the installation being
 * replaced are kept in BACKUP_DIR (the scripts open and remove that folder themselves) and put back
 * into the new installation; the files are those the InstallAnywhere actions keep.
 */
public class CustomUtil
{
	private static final String BACKUP_DIR = "/InmarsatData/Backup";

	private static final String[] USER_DATA = { LaunchpadRegistryConstants.SRCAPNLISTINI,
			LaunchpadRegistryConstants.SRCUSESESSIONCONF, LaunchpadRegistryConstants.SRCCONFIGPROPERTYEN,
			LaunchpadRegistryConstants.SRCSCALISTEN, LaunchpadRegistryConstants.SRCADMINXML,
			LaunchpadRegistryConstants.STOREDPASSWORD };

	private static final String MMI_VERSIONS = "com/weldazo/config/MMIVersions.xml";

	public static double getVersion(String version)
	{
		return CustomUtils.getVersion(version);
	}

	public static void createVersionDir(String dir)
	{
		new File(dir).mkdirs();
	}

	/** Writes MMI_registry.ini into dir, as the InstallAnywhere register handlers do. */
	public static void createLaunchpadRegistry(String dir, InstallerInfo info) throws IOException
	{
		Properties p = new Properties();
		p.setProperty("LaunchpadVersion", info.getLPVersion());
		p.setProperty("Date_of_installation", info.getDateOfRelease());
		p.setProperty("UninstallerPath", info.getInstallationPath() + "uninstall");
		p.setProperty("InstallationPath", info.getInstallationPath());
		try (OutputStream out = new FileOutputStream(new File(dir, "MMI_registry.ini")))
		{
			p.store(out, null);
		}
	}

	/** instDir ends with a separator, as all paths the scripts pass here. */
	public static void initiateBackup(String instDir) throws IOException
	{
		for (String file : USER_DATA)
			copyIfPresent(new File(instDir + file), new File(BACKUP_DIR, new File(file).getName()));
	}

	public static void restoreBackup(String instDir) throws IOException
	{
		for (String file : USER_DATA)
			copyIfPresent(new File(BACKUP_DIR, new File(file).getName()), new File(instDir + file));
	}

	public static void copyMMIVersions(String instDir) throws IOException
	{
		copyIfPresent(new File(instDir + MMI_VERSIONS), new File(BACKUP_DIR, "MMIVersions.xml"));
	}

	public static void restoreMMIVersions(String instDir) throws IOException
	{
		copyIfPresent(new File(BACKUP_DIR, "MMIVersions.xml"), new File(instDir + MMI_VERSIONS));
	}

	private static void copyIfPresent(File src, File dst) throws IOException
	{
		if (src.isFile())
		{
			dst.getParentFile().mkdirs();
			CustomUtils.copy(src, dst);
		}
	}

	/** Deletes a file or a whole folder. */
	public static void deleteFile(File file)
	{
		CustomUtils.deleteDir(file);
	}

	/** True for a screen of at least 800 x 600. */
	public static boolean verifyScreenResolution()
	{
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		return dim.width >= 800 && dim.height >= 600;
	}
}
