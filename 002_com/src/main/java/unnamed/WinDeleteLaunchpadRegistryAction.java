/*
 * Uninstall-time action that deletes the registry file at CustomUtils.getRegFilePath and then its
 * folder at getRegDirPath; install only logs a line. Failures in uninstall are printed, not
 * thrown.
 */
package unnamed;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;

public class WinDeleteLaunchpadRegistryAction extends CustomCodeAction
{	
	public void install(InstallerProxy ip)
        throws InstallException
{
		System.out.println("***************************** install in customcode install action");
}
public void uninstall(UninstallerProxy up)
        throws InstallException
{
	try
	{
		System.out.println("New  code : In deletectLaunchpadVersion UnInstall method ********");
		File file = new File(CustomUtils.getRegFilePath());	
		boolean deleteSuccess = file.delete();	
		System.out.println("Deleting LaunchpadRegistry"+"file status : "+ deleteSuccess);		
		// The folder is tried only after the file is gone, and File.delete succeeds on a directory
		// only when it is empty. The outcome is logged but not returned.
		if(deleteSuccess)
		{
			File dir = new File(CustomUtils.getRegDirPath());	
			boolean dirDelSuccess = dir.delete();
			System.out.println("Deleting LaunchpadRegistry"+" directory status :"+ dirDelSuccess);			
			dir=null;
		}			
		file = null;
	}
	catch(Exception e)
	{
		e.printStackTrace();
	}
} //public void uninstall
public String getInstallStatusMessage()
{
        return "My Action";
}

public String getUninstallStatusMessage()
{
        return "My Action";
}

}
