package unnamed;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.IOException;
import java.util.Map;

public class MacDetectLaunchpadRunning extends CustomCodeAction {
	
	public static String installlocale = null;
	Map mapping=null;
	 public void install(InstallerProxy ip)throws InstallException
	 {
			// The field is public and static, so the locale outlives this instance and is shared
			// by every instance.
			installlocale = ip.substitute("$INSTALLER_LOCALE$");		
		   	try{
			    mapping = LocaliseData.getScreenElements(installlocale);
			 	} catch (IOException fnfe)
				{
					System.out.println(fnfe.toString());
				}
				if (mapping == null || mapping.isEmpty()){
					System.out.println ("No map entries found");
				}
		   	
	 }

	 /**
	  * The text under the key DetectLaunchpadRunning is passed to
	  * CustomUtils.detectLaunchpadRunning.
	  */
	 public void uninstall(UninstallerProxy up) throws InstallException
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

	 public String getInstallStatusMessage() {
	     return "My Action";
	 }

	 public String getUninstallStatusMessage() {
	     return "My Action";
	 }
}
