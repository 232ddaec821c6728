package unnamed;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

/**
 * RegisterLaunchpadVersionAction is used to register the new version of Launchpad
 * into the registry. 
 * 
 */
public class RegisterLaunchpadVersionAction extends CustomCodeAction
{
	
	private static final String FILE_SEPARATOR = System.getProperty("file.separator");
	
	/**
	 * The method is used to store the following information into the Launchpad Registry file
	 * 	LaunchpadVersion 
	 * 	UninstallerPath 
	 * 	Date_of_installation 
	 * 	InstallationPath 
	 */
	 public void install(InstallerProxy ip) throws InstallException 
	 {
	
		 System.out.println("----In RegisterLaunchpadVersionAction install method----");
		 
		 //Get the values from ip.getVariable 
		 String strMMIVersion  = (String )ip.getVariable("$MMI_VERSION$");
		 // LaunchpadVersionInfo takes version, date, uninstaller path and install path in that
		 // order, which is the same order the find handler uses.
		 String strMMIInstallDate = (String )ip.getVariable("$DATE_OF_INSTALLATION$");
		 String strInstallerPath = ip.substitute("$USER_INSTALL_DIR$");
		 String strProductName = (String )ip.getVariable("$PRODUCT_NAME$");
		 // Ends with a separator because the Mac register handler appends the bundle path
		 // directly. For example, /Apps/LP gives /Apps/LP/UninstallerData/. The registry directory
		 // is created before the file is written into it.
		 String strUnInstallerPath = strInstallerPath + FILE_SEPARATOR + "UninstallerData" +  FILE_SEPARATOR;
		 //Create the launchpad versionInfo Object and set the values fetched from ip.getVariable method
		 LaunchpadVersionInfo info = new LaunchpadVersionInfo(strMMIVersion,strMMIInstallDate,strUnInstallerPath,strInstallerPath);
		 //Get the Launchpad version regsiter Handler for handling recording the Launchpad registry details
		 LaunchpadVersionRegister lpversion = new LaunchpadVersionManager().getLaunchpadVersionRegisterHandler();
		 //Check if launchpad Registry directory exist , if not exist create it
		 lpversion.createVersionDir();
		 //Record the Launchpad Version details into the Launchpad Registry 
		 lpversion.createLaunchpadRegistry(info);
		 
		 
	 }
	/**
	 * No implementation for uninstall
	 * @param up
	 * @throws InstallException
	 */
		 public void uninstall(UninstallerProxy up) throws InstallException
		 {
			
		 }

		 public String getInstallStatusMessage() {
		     return "My Action";
		 }

		 public String getUninstallStatusMessage() {
		     return "My Action";
		 }
}
