/*
 * Uninstall-time action that removes the com/backup folder under the installation path recorded by
 * the version finder; install does nothing. If no version info is found, it prints an error and
 * deletes nothing. Deletion goes through CustomUtils.deleteDir.
 */
package unnamed;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;

public class DeleteBackupFolder extends CustomCodeAction {

	/**
	 * The starting value is a Windows-style relative path. uninstall overwrites it with an
	 * absolute path built from the recorded installation path before any use.
	 */
	public String BACKUPFOLDER = "\\com\\backup";

	public void install(InstallerProxy ip) throws InstallException {

	}

	public void uninstall(UninstallerProxy uninstaller) throws InstallException {

		LaunchpadVersionFinder lpversion = new LaunchpadVersionManager()
				.getLaunchpadVersionFindHandler();
		LaunchpadVersionInfo info = (LaunchpadVersionInfo) lpversion
				.getLaunchpadVersionInfo();

		if (info == null) {
			System.out.println("ERROR : Launchpad Registry not created");
			return;
		}

		String pathSep = System.getProperty("file.separator");

		BACKUPFOLDER = info.getInstallationPath();
		BACKUPFOLDER = BACKUPFOLDER + pathSep + "com" + pathSep + "backup";

		System.out.println("***********Deleting Backup Folder*************"
				+ BACKUPFOLDER);

		File f = new File(BACKUPFOLDER);

		// True only when the backup folder itself was removed; children are tried regardless of
		// their individual results.
		boolean bStatus = CustomUtils.deleteDir(new File(BACKUPFOLDER));
		if (bStatus) {
			System.out.println("BACKUP FOLDER DELETED");
		} else {
			System.out.println("NOT DELETED!!!!!!!!!!!!!!!!!!");
		}

	}

	public String getInstallStatusMessage() {
		return "My Action";
	}

	public String getUninstallStatusMessage() {
		return "My Action";
	}
}
