package unnamed;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

public class DetectLaunchpadRunningold extends CustomCodeAction
{
    //Called during the install of an installation
    public void install(InstallerProxy ip) throws InstallException {

    	// Boolean(String) is true only for "true", ignoring case. Any other text, such as "yes" or
    	// "1", counts as not the base installer.
    	Boolean b = new Boolean (ip.getVariable("$IS_BASE_INSTALLER$").toString());
		boolean bIsBase = b.booleanValue();
    	if(!bIsBase)
    	{
    		String message = "A copy of LaunchPad is already running,please close it and click OK to continue.";
    	}

    }


    //Called during the uninstall of an installation
    public void uninstall(UninstallerProxy ip) throws InstallException {

    	String message = "A copy of LaunchPad is already running,please close it and click OK to continue.";


    }

    //Called during the install of an installation to get any status message to show in the install progress dialog
    public String getInstallStatusMessage() {
        return "My Action";
    }

    //Called during the uninstall of an installation to get any status message to show in the uninstall progress dialog
    public String getUninstallStatusMessage() {
        return "My Action";
    }
    public static void main(String[] args)
    {

    	// Prints false, because "falsegwg" is not "true" in any case.
    	Boolean b = new Boolean ("falsegwg");
		boolean bIsPatch = b.booleanValue();
		System.out.println(bIsPatch);


    }

}
