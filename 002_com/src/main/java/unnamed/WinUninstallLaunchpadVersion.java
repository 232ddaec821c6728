/*
 * Uninstalls Launchpad in a fixed order. It shows a localized running-instance message through
 * CustomUtils.detectLaunchpadRunning and backs up user data. It then removes the com and LogFiles
 * folders beside UninstallerData, stops UpdateTimer, and deletes the backup folder and both
 * registry locations. Last, it runs the uninstaller. unInstallLaunchpad stores installDir in the
 * field before killUpdateTimer reads it, and the path handed to exec always ends in
 * Uninstall_FBLaunchPad.exe.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class WinUninstallLaunchpadVersion extends UninstallLaunchpadVersion
{

	/**
	 * ilocale copies the static locale when the instance is created, so later changes to that
	 * static do not reach this instance.
	 */
	String installDir,ilocale=DetectLaunchpadVersionAction.installlocale;
	Map mapping =null;
	// always calls the windows uninstaller for the both new and old
	// version of the launchpad

	@Override
	public void unInstallLaunchpad(String installDir, String uninstallerPath)
	{
		System.out.println("Win :Deleting Launchpad Registry");
		this.installDir = installDir;
		String uninstallPath = uninstallerPath;
		String fileName = "Uninstall_FBLaunchPad.exe";
		

		try {
			// If loading fails, mapping stays null and is replaced by an empty map below, so
			// message becomes null.
			mapping=LocaliseData.getScreenElements(ilocale);
		}
		catch (IOException fnfe) {
			System.out.println(fnfe.toString());
		} 
		
		if (mapping == null) {
			mapping = new HashMap();
		}
		if (mapping.isEmpty()) {
			System.out.println("No map entries found");
		}
		
		String message = (String)mapping.get("DetectLaunchpadRunning");
		
		CustomUtils.detectLaunchpadRunning(message);

		BackupUserData bk = new BackupUserData();

		bk.backUpUserdata();
		int i = uninstallerPath.indexOf("UninstallerData");
		String path = uninstallerPath.substring(0, i);
		String pathSep = System.getProperty("file.separator");
		DeletePatchFiles dpfObj = new DeletePatchFiles();
		dpfObj.deleteWinFiles(path + "com");
		File f2 = new File(path + "\\" + "LogFiles");
		CustomUtils.deleteDir(f2);
		
		System.out.println("Killing Update Timer");
		if (!killUpdateTimer()) {
			System.out.println("Error :Update Timer not Killed");
		}
		System.out.println("Update Timer Killed");

		deleteFolder("backup");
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

		// A path already ending in the FB name is cut to its directory and the name re-added, so
		// C:\L\UninstallerData\Uninstall_FBLaunchPad.exe comes out unchanged. Any other path gets
		// the name appended directly.
		if (uninstallerPath.toLowerCase().endsWith(("Uninstall_FBLaunchPad.exe".toLowerCase()))) {
			StringBuffer fStr = new StringBuffer();
			StringTokenizer strt = new StringTokenizer(uninstallerPath, File.separator);
			int count = strt.countTokens();
			for (int j = 0; j < count - 1; j++) {
				fStr.append(strt.nextToken() + File.separator);
			}
			System.out.println("fffffff" + fStr);
			fStr.append(fileName);
			uninstallPath = fStr.toString();
		}
		else {
			uninstallPath = uninstallPath + (fileName);
			System.out.println("jdoe" + " path is inside if " + "______"+uninstallPath);
		}
		System.out.println("jdoe" + " path out side  " + "______"+uninstallPath);
		Process p;
		try {
			p = Runtime.getRuntime().exec(new String[] { uninstallPath });
			CustomUtils.doWaitFor(p);
			System.out.println("Destroying Process");
			p.destroy();
			System.out.println("Process terminited");
		}
		catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The command is passed to exec as separate arguments, so installDir may contain spaces.
	 */
	private boolean killUpdateTimer()
	{
		boolean bRetVal = false;
		String pathSep = System.getProperty("file.separator");
		String strProcessDir = installDir + pathSep + "UninstallerData" + pathSep
						+ "Process.exe";
		System.out.println("Executable path :" + strProcessDir);
		Runtime r = null;
		try {
			r = Runtime.getRuntime();
			r.exec(new String[] { strProcessDir, "-k", "UpdateTimer.exe" });
			// True means only that exec started Process.exe; its exit is not awaited.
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
