package unnamed;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

/**
 *  RegisterPatchLaunchpadVersionAction is used to upodate the Version of the new 
 *  Launchpad version in Launchpad registry
 *  
 */
public class RegisterPatchLaunchpadVersionAction extends CustomCodeAction
{

	/**
	 * The method overwrites the install method of CustomCodeAction class
	 * and calls the LaunchpadVersionFinder class's getLaunchpadVersionInfo()
	 * method and stores all the information present in LaunchpadVersionInfo object
	 * into new object and sets the new version of the launchpad and calls 
	 * LaunchpadVersionRegister class method createVersionDir() and
	 * createLaunchpadRegistry(Object launchpadVerInfo) to update the new version
	 * of launchpad
	 * @param ip
	 * @throws InstallException
	 */

	 public void install(InstallerProxy ip) throws InstallException {
		 System.out.println("INFO : Inside RegisterPatchLaunchpadVersionAction");
		 LaunchpadVersionInfo info,sinfo=null;
		 LaunchpadVersionFinder lpversion = new LaunchpadVersionManager().getLaunchpadVersionFindHandler();
		 //Launchpad registry is retrieved
		 info = (LaunchpadVersionInfo)lpversion.getLaunchpadVersionInfo();
		 // With no readable registry, nothing is written, so a patch never creates a registry from
		 // scratch.
		 if(info != null)
		 {				 
			 // Only the version comes from this install. The date and both paths are copied from
			 // the existing entry.
			 String strMMIVersion  = (String )ip.getVariable("$MMI_VERSION$");
			 System.out.println("INFO version "+strMMIVersion);
			 System.out.println("INFO Installation path "+info.getInstallationPath());
			 System.out.println("INFO Uninstallation path "+info.getUninstallerPath());
			 System.out.println("INFO date of installation "+info.getInstalledDate());
			 //New object of LaunchpadVersionInfo is created with the new version of the launchpad
			 sinfo = new LaunchpadVersionInfo(strMMIVersion,info.getInstalledDate(),info.getUninstallerPath(),info.getInstallationPath());
			 // On Mac the stored uninstaller path already ends in Uninstall_BGAN_LaunchPad, so the
			 // handler's token-replacing branch rewrites it rather than appending the bundle path
			 // a second time.
			 LaunchpadVersionRegister lpverReg = new LaunchpadVersionManager().getLaunchpadVersionRegisterHandler();
			 // createLaunchpadRegistry only clears the old file when the registry directory
			 // exists, so the directory is ensured first.
			 lpverReg.createVersionDir();
			 lpverReg.createLaunchpadRegistry(sinfo);
		 }
	 }

	 public void uninstall(UninstallerProxy up) throws InstallException
	 {}


	 public String getInstallStatusMessage() {
	     return "My Action";
	 }


	 public String getUninstallStatusMessage() {
	     return "My Action";
	 }
}
