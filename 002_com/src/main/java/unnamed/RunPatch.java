/*
 * For a patch install, points the installer's target directory at the existing installation. When
 * $IS_BASE_INSTALLER$ is anything but "true" (case-insensitive), install takes the recorded
 * uninstaller path and sets $USER_INSTALL_DIR$ to the part before "UninstallerData".
 */
package unnamed;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

public class RunPatch extends CustomCodeAction {

	public void install(InstallerProxy ip) throws InstallException {
		System.out.println("In RunPatch Class --dev--");
		Boolean b = new Boolean(ip.getVariable("$IS_BASE_INSTALLER$").toString());
		boolean bIsBase = b.booleanValue();
		System.out.println("base value ---dev--" + bIsBase);
		if(!bIsBase)
		{
			LaunchpadVersionFinder lpversion = new LaunchpadVersionManager().getLaunchpadVersionFindHandler();
			LaunchpadVersionInfo info = (LaunchpadVersionInfo) lpversion.getLaunchpadVersionInfo();
			String unInstallerPath = info.getUninstallerPath();
			System.out.println("uninstaller path is --dev---:"+unInstallerPath);
			// Example: "/Apps/X/UninstallerData/Uninstall" gives "/Apps/X/", keeping the trailing
			// separator. If the marker is absent, indexOf returns -1 and substring throws.
			int i = unInstallerPath.indexOf("UninstallerData");
			String path = unInstallerPath.substring(0, i);
			System.out.println("path for Patch to install is---dev---:"+path);
			// This line already sets the variable; the next line sets the same value again.
			System.out.println("Patch is installing at ---dev---:"+ip.setVariable("$USER_INSTALL_DIR$", path));
			 ip.setVariable("$USER_INSTALL_DIR$", path);
			System.out.println("Patch installed at --dev--" + ip.getVariable("$USER_INSTALL_DIR$").toString());
		}
	}

	public String getInstallStatusMessage() {
		return "My Action";
	}

	public String getUninstallStatusMessage() {
		return "My Action";
	}

	public void uninstall(UninstallerProxy uninstallerProxy)
			throws InstallException {
	}

}
