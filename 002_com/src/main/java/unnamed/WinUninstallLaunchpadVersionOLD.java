/*
 * Older uninstall sequence for Launchpad. Unlike WinUninstallLaunchpadVersion, it removes only
 * com\mmi beside UninstallerData, and it stops UpdateTimer and deletes the backup folder before
 * backing up user data. It runs uninstallerPath exactly as given. installDir is stored in the
 * field first because killUpdateTimer builds the Process.exe path from it.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

public class WinUninstallLaunchpadVersionOLD extends UninstallLaunchpadVersion
{

	String installDir;

	// always calls the windows uninstaller for the both new and old
	// version of the launchpad

	@Override
	public void unInstallLaunchpad(String installDir, String uninstallerPath)
	{
		System.out.println("Win :Deleting Launchpad Registry");
		this.installDir = installDir;

		String message = "A copy of LaunchPad is already running,please close it and click OK to continue.";

		int i = uninstallerPath.indexOf("UninstallerData");
		String path = uninstallerPath.substring(0, i);
		String pathSep = System.getProperty("file.separator");
		DeletePatchFiles dpfObj = new DeletePatchFiles();
		dpfObj.deleteWinFiles(path + "com" + pathSep + "mmi");
		// LogFiles is joined with a literal backslash, while the com\mmi path above uses the
		// platform separator.
		File f2 = new File(path + "\\" + "LogFiles");
		CustomUtils.deleteDir(f2);
		System.out.println("Killing Update Timer");
		if (!killUpdateTimer()) {
			System.out.println("Error :Update Timer not Killed");
		}
		System.out.println("Update Timer Killed");
		deleteFolder("backup");
		BackupUserData bk = new BackupUserData();

		bk.backUpUserdata();
		// The old and new registry locations are deleted independently; a failure of one does not
		// stop the other.
		if (!deleteLaunchpadregistry(LaunchpadRegistryConstants.s_strWinLaunchpadRegDir,
						LaunchpadRegistryConstants.s_strWinLaunchpadRegFile)) {
			System.out.println("Error :Delete operation failed Old Registry");
		}
		else {
			System.out.println("Win : Launchpad Registry Deleted");
		}
		if (!deleteLaunchpadregistry(CustomUtils.getRegDirPath(), CustomUtils.getRegFilePath())) {
			System.out.println("Error :Delete operation failed New Registry");
		}
		else {
			System.out.println("Win : Launchpad Registry Deleted");
		}
		System.out.println("Win :Process about to start");
		Process p;
		try {
			// The path is passed as a single array element, so spaces in it are kept.
			p = Runtime.getRuntime().exec(new String[] { uninstallerPath });
			CustomUtils.doWaitFor(p);
			System.out.println("Destroying Process");
			p.destroy();
			System.out.println("Process terminited");
		}
		catch (IOException e) {
			e.printStackTrace();
		}
	}

	private boolean killUpdateTimer()
	{
		boolean bRetVal = false;
		String pathSep = System.getProperty("file.separator");
		// Runs installDir\UninstallerData\Process.exe -k UpdateTimer.exe; true means only that
		// exec started, not that it finished.
		String strProcessDir = installDir + pathSep + "UninstallerData" + pathSep
						+ "Process.exe";
		System.out.println("Executable path :" + strProcessDir);
		Runtime r = null;
		try {
			r = Runtime.getRuntime();
			r.exec(new String[] { strProcessDir, "-k", "UpdateTimer.exe" });
			bRetVal = true;

			System.out.println("INFO : UpdateTimer Killed");
		}
		catch (Exception e) {
			System.out.println("ERROR : Unable to Kill UpdateTimer");
			e.printStackTrace();
		}
		return bRetVal;

	}

}
