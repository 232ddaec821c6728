/*
 * Install-time action that recursively deletes a fixed-named subfolder of the macOS user
 * applications directory given by $MACX_USER_APPLICATIONS$; uninstall does nothing.
 */
package unnamed;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;

public class DeleteInmarsatFolder extends CustomCodeAction {

	public void install(InstallerProxy ip) throws InstallException {

		String appDir = ip.getVariable("$MACX_USER_APPLICATIONS$").toString();
		String pathSep = System.getProperty("file.separator");
		String inmarsatFolder = appDir + pathSep + "Inmarsat";
		File f = new File(inmarsatFolder);
		// The boolean result is ignored. A missing folder only prints a message inside deleteDir.
		CustomUtils.deleteDir(f);
	}

	public void uninstall(UninstallerProxy uninstaller) throws InstallException {

	}

	public String getInstallStatusMessage() {
		return "My Action";
	}

	public String getUninstallStatusMessage() {
		return "My Action";
	}
}
