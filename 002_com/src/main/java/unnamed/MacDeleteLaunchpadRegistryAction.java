/*
 * Installer action that acts only on uninstall: it deletes the registry file at
 * CustomUtils.getMacRegFilePath and then, if that worked, the registry directory. Install only
 * prints a line, and every failure is printed, not thrown.
 */
package unnamed;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;

/*
 *This action class ,is used to delete the Launchpad Registry
 */

public class MacDeleteLaunchpadRegistryAction extends CustomCodeAction
{

 public void install(InstallerProxy ip)throws InstallException
 {
	
	 System.out.println("***************************** install in customcode install action");
	 
 }

 public void uninstall(UninstallerProxy up) throws InstallException
 {
	
	 
	 try 
	 {
			System.out.println(" INFO  MAC :In deletectLaunchpadVersion UnInstall method ");
			File file = new File(CustomUtils.getMacRegFilePath());
			boolean deleteSuccess = file.delete();
			System.out.println("INFO  MAC : After deleting file "+deleteSuccess);
			
			// The directory is removed only after the file is gone, because File.delete fails on a
			// directory that still has entries; any other file left in it keeps the directory in
			// place.
			if(deleteSuccess)
			{
				File dir = new File(CustomUtils.getMacRegDirPath());
				boolean dirDelSuccess = dir.delete();
				System.out.println("INFO  MAC :Launchpad registry directory deleted successfully status : "+dirDelSuccess);
				dir=null;
			}
			
			file =  null;
			
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	
	
 }

 public String getInstallStatusMessage() 
 {
     return "My Action";
 }

 public String getUninstallStatusMessage() {
     return "My Action";
 }
}
