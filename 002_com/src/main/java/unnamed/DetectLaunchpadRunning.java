package unnamed;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class DetectLaunchpadRunning extends CustomCodeAction
{



    public static String installlocale = null;
    Map mapping = null;


    String message = null;
    //Called during the install of an installation
    public void install(InstallerProxy ip) throws InstallException {
    	// Kept in a public static field, so it holds the locale of the latest install call.
    	installlocale = (String)ip.substitute("$INSTALLER_LOCALE$");
    	System.out.println("the locale is in detectlaunchpad running :"+installlocale);
    	try
    	{
	    	mapping = LocaliseData.getScreenElements(installlocale);
    	}
    	catch(IOException fnfe)
    	{
    		System.out.println(fnfe.toString());
    		mapping = new HashMap();
    	}
    	if(mapping.isEmpty())
    	{
    		System.out.println("No map entries found");
    	}


    	// Boolean(String) is true only for "true" in any case. Any other value counts as a patch
    	// run, and only a patch run reaches the running check.
    	Boolean b = new Boolean (ip.getVariable("$IS_BASE_INSTALLER$").toString());
		boolean bIsBase = b.booleanValue();
		System.out.println("base value"+bIsBase);
    	if(!bIsBase)
    	{
    		// The message text comes from the localised map under the key
    		// "DetectLaunchpadRunning".
    		message = (String)mapping.get("DetectLaunchpadRunning");
    		System.out.println("In patch , the message is :"+message);
    		CustomUtils.detectLaunchpadRunning(message);
    	}

    }


    //Called during the uninstall of an installation
    public void uninstall(UninstallerProxy ip) throws InstallException {

    	// Uninstall does no locale lookup, so this message is fixed English text.
    	DetectLaunchpadVersionAction.installDirectory = ip.substitute("$USER_INSTALL_DIR$");
    	String message = "A copy of LaunchPad is already running,please close it and click OK to continue.";

        	CustomUtils.detectLaunchpadRunning(message);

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

    	Boolean b = new Boolean ("falsegwg");
		boolean bIsPatch = b.booleanValue();
		System.out.println(bIsPatch);


    }

}
