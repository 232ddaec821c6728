/*
 * Install-time check that a patch may go onto the installed build. It reads the expected previous
 * version and the patch version from installer variables and asks the version finder for the
 * installed version. Unless the installed version equals one of the two, it shows an alert and
 * aborts the installation.
 */
package unnamed;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import javax.swing.JOptionPane;

public class ValidatePreviousversion extends CustomCodeAction {

	/**
	 * Shows a modal alert with a single OK button. It blocks until the alert is dismissed and does
	 * not itself stop the install.
	 */
	private void displayMessageExit() {
		String[] options = {"OK"};
		JOptionPane.showOptionDialog(null,"Base Version installed is Incorrect", "Alert", JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE,null, options, options[0]);
		System.out.println("Cancel Patch Installation process");
				
	}
	
	public void install(InstallerProxy ip)
            throws InstallException
{
	System.out.println("\n\n\n------kim------ValidatePreviousversion.install()");
	String prevVersion = ip.getVariable("$PREVIOUS_MMI_VERSION$").toString();
	String patchVersion = ip.getVariable("$MMI_VERSION$").toString();
	double patchVer = CustomUtils.getVersion(patchVersion);
	double preVer = CustomUtils.getVersion(prevVersion);
	System.out.println("$PROGRAMS_DIR$" + ip.getVariable("$PROGRAMS_DIR$"));
	// The registry location is set from PROGRAMS_DIR before the finder is created and queried.
	LaunchpadRegistryConstants
			.setLaunchPadRegistrypath(ip.getVariable("$PROGRAMS_DIR$")
					.toString());
	LaunchpadVersionFinder lpversion = new LaunchpadVersionManager()
			.getLaunchpadVersionFindHandler();

	LaunchpadVersionInfo info = (LaunchpadVersionInfo) lpversion
			.getLaunchpadVersionInfo();
	
	if(info != null) {
		String currVersion = info.getLaunchpadVersion();
		double curVer = CustomUtils.getVersion(currVersion);
		System.out.println("Previous Version : " + preVer);
		System.out.println("Current Installed Version : " + curVer);
		System.out.println("Patch Version : "+patchVer);
		// Versions are compared by exact equality as the doubles from CustomUtils.getVersion. For
		// example, with previous 1.5 and patch 1.6, an installed 1.5 or 1.6 passes and 1.4 aborts.
		if(curVer == patchVer || preVer == curVer)
		{
			System.out.println("Allow user to install Patch");
		}
		else
		{
			displayMessageExit();
			ip.abortInstallation(0);
		}
	}
	else
	{
		// Having no version info at all is handled like a mismatch.
		displayMessageExit();
		ip.abortInstallation(0);
	}
			
}

public void uninstall(UninstallerProxy up)
        throws InstallException
{
}

public String getInstallStatusMessage()
{
        return "My Action";
}

public String getUninstallStatusMessage()
{
        return "My Action";
}
}
