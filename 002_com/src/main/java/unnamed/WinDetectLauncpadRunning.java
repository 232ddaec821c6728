package unnamed;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.IOException;
import java.util.Map;

public class WinDetectLauncpadRunning extends CustomCodeAction
{
	
	/**
	 * Static, so the locale is shared by all instances of this action.
	 */
	public static String installlocale = null;
	Map mapping=null;
	
	public void install(InstallerProxy ip)
		throws InstallException
	
	{
		
		// Loads localised strings for the installer locale.
		installlocale=ip.substitute("$INSTALLER_LOCALE$");
		try{
			mapping=LocaliseData.getScreenElements(installlocale);
		}
		catch(IOException fnfe)
		{
			System.out.println(fnfe.toString());
		}
		
		if(mapping == null || mapping.isEmpty())
			
		{
			System.out.println("No map entries found");
		}
	}
	
	public void uninstall(UninstallerProxy up)
		throws InstallException
	{
		// The uninstaller runs on an instance of its own, so it loads the texts and the
		// installation's port setting (see LaunchpadRunningRule) itself.
		DetectLaunchpadVersionAction.installDirectory = up.substitute("$USER_INSTALL_DIR$");
		try{
			mapping = LocaliseData.getScreenElements(up.substitute("$INSTALLER_LOCALE$"));
		}
		catch(IOException fnfe){
			System.out.println(fnfe.toString());
		}
		
		String message = mapping == null ? null : (String)mapping.get("DetectLaunchpadRunning");
		CustomUtils.detectLaunchpadRunning(message);
	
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
