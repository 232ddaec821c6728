/*
 * Linux uninstall sequence. It checks whether launchpad is running using localized texts, backs up
 * user data, deletes patch files under the install's com folder, removes the older and then the
 * newer registry, and finally runs the uninstaller executable and waits for it. The locale is
 * copied from DetectLaunchpadVersionAction.installlocale when the object is constructed, so it
 * must be set before then.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class LinuxUninstallLaunchpadVersion extends UninstallLaunchpadVersion
{
	String ilocale  = DetectLaunchpadVersionAction.installlocale;
	Map mapping = null;
	public void unInstallLaunchpad(String installDir, String uninstallerPath)

	
	{

		String fileName = "Uninstall_BGAN_LaunchPad";
		
		
		try{
			mapping = LocaliseData.getScreenElements(ilocale);
		}
		catch(IOException fnfe){
			System.out.println(fnfe.toString());
			// An empty map keeps the later lookup working; the running-check message is then null.
			mapping = new HashMap();
		}

		if(mapping.isEmpty()){
			System.out.println("No map entries found");
		}
		
		String message = (String)mapping.get("DetectLaunchpadRunning");
		CustomUtils.detectLaunchpadRunning(message);
		BackupUserData backupObj = new BackupUserData();
		backupObj.backUpUserdata();

		// uninstallerPath must contain UninstallerData or substring throws; e.g.
		// /opt/Inmarsat/FB/UninstallerData/Uninstall_BGAN_LaunchPad gives base /opt/Inmarsat/FB/
		// and patch folder /opt/Inmarsat/FB/com.
		int i=uninstallerPath.indexOf("UninstallerData");
		
		String basePath = uninstallerPath.substring(0, i);
		
		
		
	String path = basePath  + "com";
	
		DeletePatchFiles patchObj = new DeletePatchFiles();
		
		patchObj.deleteMacFiles(path);

		System.out.println("Linux :Deleting Launchpad Registry old");
		boolean bRetVal = deleteLaunchpadregistry(LaunchpadRegistryConstants.s_strLinuxLaunchpadRegDir, LaunchpadRegistryConstants.s_strLinuxLaunchpadRegFile);
		if(!bRetVal)
		{
			System.out.println("Error :Delete operation failed old");
		}
		else
		{
			System.out.println("mac : Launchpad Registry Deleted old");
		}

		System.out.println("Linux :Deleting Launchpad Registry New");
		bRetVal = deleteLaunchpadregistry(CustomUtils.getLinuxRegDirPath(), CustomUtils.getLinuxRegFilePath());
		if(!bRetVal)
		{
			System.out.println("Error :Delete operation failed New");
		}
		else
		{
			System.out.println("mac : Launchpad Registry Deleted New");
		}
		
		 
		
		int u = 0 ;
		// Both spellings of the executable name are searched, and the match is replaced by the
		// LaunchPad spelling, so .../Uninstall_BGAN_Launchpad runs as
		// .../Uninstall_BGAN_LaunchPad. If neither occurs, substring(0, -1) throws outside the
		// try.
		u=uninstallerPath.indexOf("Uninstall_BGAN_LaunchPad");
		if(u == -1)
		{
			u = uninstallerPath.indexOf("Uninstall_BGAN_Launchpad");
		}
		
		
		System.out.println("unistaller path of linux................."+uninstallerPath);
		String newuninstallerpath = "";
		newuninstallerpath= uninstallerPath.substring(0, u) + fileName;
		
		
		
		try {
			System.out.println("before Destroying Process&&&&&&&&&&&&&&&&&&&&& "+uninstallerPath);
			Process p = Runtime.getRuntime().exec(new String[]{newuninstallerpath}); // linux
			
			
			CustomUtils.doWaitFor(p);
			System.out.println("Destroying Process");
			p.destroy();
			System.out.println("Process terminited");
		} catch (Exception ax) {
			ax.printStackTrace();
		}
	}

}
