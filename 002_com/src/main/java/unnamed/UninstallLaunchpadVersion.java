/*
 * Abstract base for uninstall steps: subclasses supply unInstallLaunchpad, and two shared helpers
 * remove what an install left behind. deleteLaunchpadregistry deletes a registry file and then its
 * folder, and returns true only when both are gone. deleteFolder takes the uninstaller path that
 * the version finder reports, derives the install root from it and deletes a named folder under
 * that root's com directory.
 */
package unnamed;

import java.io.File;

public abstract class UninstallLaunchpadVersion
{
    public abstract void unInstallLaunchpad(String installPath, String strProgramsPath);
    public boolean deleteLaunchpadregistry(String dirpath, String regpath)
    {
    	System.out.println("Registry Dir path :" +dirpath);
    	System.out.println("Registry File path :" +regpath);
    	boolean bRetVal = false;
    	try{  
    		File file = new File(regpath);  
    		boolean deleteSuccess = file.delete();  
    		System.out.println("Registry file delete status :" +deleteSuccess);
    		// The folder is tried only after the file is gone. File.delete removes a directory
    		// only when it is empty, so any other file left inside keeps the folder and the result
    		// stays false.
    		if(deleteSuccess)
    		{
    			File dir = new File(dirpath); 
    			boolean dirDelSuccess = dir.delete();
    			System.out.println("Registry Directory Delete status :" +dirDelSuccess);    			
    			if(dirDelSuccess)
    			{
    				System.out.println("Launchpad registry directory deleted successfully");
    				bRetVal = true;
    			}
    			dir=null;
    		}
    	}
    	catch(Exception e)
    	{
    		e.printStackTrace();  
    	}  
    	return bRetVal;

    }
    public  void deleteFolder(String folderName)
    {
    	
    	LaunchpadVersionFinder lpversion = new LaunchpadVersionManager().getLaunchpadVersionFindHandler();
    	LaunchpadVersionInfo info = (LaunchpadVersionInfo) lpversion.getLaunchpadVersionInfo();
    	if(info == null)
    	{
    		System.out.println("ERROR :LaunchpadVersionInfo object is null");
    		return;
    	}
    	String UnInstallationPath = info.getUninstallerPath();
    	// The uninstaller path must contain UninstallerData, and everything before it is the
    	// install root. For example, C:/App/UninstallerData/Uninstall.exe gives C:/App/, and with
    	// folderName software on Windows the target is C:/App/com\software. Without the marker,
    	// indexOf gives -1 and substring throws.
    	int index = UnInstallationPath.indexOf("UninstallerData");
    	String path = UnInstallationPath.substring(0, index);
    	String pathSep = System.getProperty("file.separator");	
    	String softwarePath = path+"com"+pathSep+folderName;
    	System.out.println("SOFTWARE PATH : "+softwarePath);
		boolean bStatus = CustomUtils.deleteDir(new File(softwarePath));
		if(bStatus)
		{
			System.out.println("FolderName :"+folderName+"FOLDER DELETED PROGRAMATICALLY");			
		}
		else
		{
			System.out.println("ERROR : NOT DELETED"+folderName+"!!!!!!!!!!!!!!!!!! PROGRAMATICALLY");
		}     
    }
        
} // UninstallLaunchpadVersion
