/*
 * Installer action whose install step runs chmod 777 on the system login window preferences file;
 * uninstall does nothing and both status messages are null.
 */
package unnamed;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

public class MacChmod extends CustomCodeAction{
public void install(InstallerProxy ip)throws InstallException
{
	final String Chmod_COMMAND = "chmod 777 /Library/Preferences/loginwindow.plist";
	try {
		// exec starts chmod without waiting for it, so its exit status is never checked.
		Runtime.getRuntime().exec(Chmod_COMMAND);
	} catch (Exception e) 
	{
		e.printStackTrace();
	}	   	
}

 public void uninstall(UninstallerProxy up) throws InstallException
 {}

 public String getInstallStatusMessage() {
     return null;
 }

 public String getUninstallStatusMessage() {
     return null;
 }
}
