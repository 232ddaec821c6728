/*
 * Writes a LaunchpadVersionInfo into a properties file at CustomUtils.getRegFilePath(), after
 * createVersionDir has made the directory at CustomUtils.getRegDirPath(). isLaunchpadRegistryExist
 * checks the directory, not the file. When the directory exists, the file is deleted and recreated
 * empty, and the append-mode write then fills a fresh file. The stored uninstaller path is
 * rewritten to name Uninstall_FBLaunchPad.exe.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;
import java.util.StringTokenizer;

public class WinLaunchpadVersionRegisterHandler implements LaunchpadVersionRegister
{

	public void createVersionDir()
	{

		System.out.println("Windows : Inside createVersionDir method ");
		System.out.println("------Creating LaunchPadRegistry Directory-------");

		if (!isLaunchpadRegistryExist()) {
			File versionFile = new File(CustomUtils.getRegDirPath());
			// mkdir creates only the last path element, so the parent directory must already
			// exist.
			versionFile.mkdir();
		}

	}

	public void createLaunchpadRegistry(Object launchpadVerInfo)
	{
		String fileName = "Uninstall_FBLaunchPad.exe";
		System.out.println("Windows : Inside createLaunchpadRegistry method ");
		try {

			if (isLaunchpadRegistryExist()) {
				File versionFile = new File(CustomUtils.getRegFilePath());
				boolean result;
				if (versionFile.delete()) {
					System.out.println("Registry File was exixting and deleted");
				}
				versionFile = new File(CustomUtils.getRegFilePath());
				result = versionFile.createNewFile();
				System.out.println("Launchpadregistry file created :" + result);
			}

			Properties p = new Properties();
			// The argument must be a LaunchpadVersionInfo, and Properties rejects null values with
			// NullPointerException; neither exception is caught here.
			p.setProperty("LaunchpadVersion", ((LaunchpadVersionInfo) launchpadVerInfo)
							.getLaunchpadVersion());
			p.setProperty("Date_of_installation",
							((LaunchpadVersionInfo) launchpadVerInfo).getInstalledDate());

			String path = ((LaunchpadVersionInfo) launchpadVerInfo).getUninstallerPath();
			System.out.println("jdoe" + " path is " + "______"+path);
			// Swap the BGAN uninstaller name for the FB one, otherwise append it
			if (path.toLowerCase().endsWith(("Uninstall_BGAN_LaunchPad.exe".toLowerCase()))) {
				// Keeps every token except the last and appends the new name. With separator \ and
				// path C:\A\Uninstall_BGAN_LaunchPad.exe, the tokens are C:, A and the file name,
				// giving C:\A\Uninstall_FBLaunchPad.exe. Empty tokens are skipped, so a leading
				// separator is dropped.
				StringBuffer fStr = new StringBuffer();
				StringTokenizer strt = new StringTokenizer(path, File.separator);
				int count = strt.countTokens();
				for (int i = 0; i < count - 1; i++) {
					fStr.append(strt.nextToken() + File.separator);
				}
				System.out.println("fffffff" + fStr);
				fStr.append(fileName);
				path = fStr.toString();
			}

			else {
				// No separator is inserted here, so path must already end with one; for example,
				// C:\A\ becomes C:\A\Uninstall_FBLaunchPad.exe.
				path = path + (fileName);
				System.out.println("jdoe" + " path is inside if " + "______"+path);
			}
			System.out.println("jdoe" + " path out side  " + "______"+path);

			p.setProperty("UninstallerPath", path);
			if (((LaunchpadVersionInfo) launchpadVerInfo).getInstallationPath() != null) {
				p.setProperty("InstallationPath",
								((LaunchpadVersionInfo) launchpadVerInfo).getInstallationPath());
			}

			FileOutputStream out = new FileOutputStream(CustomUtils.getRegFilePath(), true);
			p.store(out, null);
			out.close();
			out = null;

		}
		catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		catch (IOException e) {
			e.printStackTrace();
		}
	}

	private boolean isLaunchpadRegistryExist()
	{
		System.out.println("Windows : Inside isLaunchpadRegistryExist");
		boolean regDirExist = false;

		File file = new File(CustomUtils.getRegDirPath());
		if (file.exists()) {
			regDirExist = true;

		}
		return regDirExist;

	}

	public static void main(String args[])
	{
		// Cuts the registry directory just before LaunchpadRegistry and appends Inmarsat. If that
		// text is absent, indexOf gives -1 and substring throws.
		int i = LaunchpadRegistryConstants.s_strWinLaunchpadRegDir.indexOf("LaunchpadRegistry");
		String inmarsatPath = LaunchpadRegistryConstants.s_strWinLaunchpadRegDir.substring(0, i) + "Inmarsat";
		System.out.println(inmarsatPath);
	}

}
