package unnamed;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.IOException;
import java.util.Map;

/**
 * On install it loads the localised texts. On uninstall it passes the running-Launchpad message to
 * CustomUtils.detectLaunchpadRunning.
 */
public class LinuxDetectLaunchpadRunning extends CustomCodeAction {

	/**
	 * Static, so the locale read during install stays visible to other classes in the same JVM.
	 */
	public static String installlocale = null;
	Map mapping = null;
	/*
	 * (non-Javadoc)
	 * @see com.zerog.ia.api.pub.CustomCodeAction#install(com.zerog.ia.api.pub.InstallerProxy)
	 */
	public void install(InstallerProxy ip)throws InstallException {
		
		installlocale = ip.substitute("$INSTALLER_LOCALE$");
		try{

			mapping = LocaliseData.getScreenElements(installlocale);
		}
		catch(IOException fnfe){
			System.out.println(fnfe.toString());
		}

		if(mapping == null || mapping.isEmpty()){
			System.out.println("No map entries found");
		}
	}
	
	/**
	 *  Checks whether Launchpad is running during uninstallation
	 */
	public void uninstall(UninstallerProxy up) throws InstallException {
		// The uninstaller runs on an instance of its own, so it loads the texts and the
		// installation's port setting (see LaunchpadRunningRule) itself.
		DetectLaunchpadVersionAction.installDirectory = up.substitute("$USER_INSTALL_DIR$");
		try{
			mapping = LocaliseData.getScreenElements(up.substitute("$INSTALLER_LOCALE$"));
		}
		catch(IOException fnfe){
			System.out.println(fnfe.toString());
		}
		// The message is null if the bundle has no "DetectLaunchpadRunning" key.
		String message = mapping == null ? null : (String) mapping.get("DetectLaunchpadRunning");
		CustomUtils.detectLaunchpadRunning(message);
		
	}
	/*
	 * (non-Javadoc)
	 * @see com.zerog.ia.api.pub.CustomCodeAction#getInstallStatusMessage()
	 */
	public String getInstallStatusMessage() {

		return null;
	}
	
	

	/*
	 * (non-Javadoc)
	 * @see com.zerog.ia.api.pub.CustomCodeAction#getUninstallStatusMessage()
	 */
	public String getUninstallStatusMessage() {
		
		return null;
	}

}
