/*
 * Writes the launchpad registry on Linux. createVersionDir makes the directory from
 * CustomUtils.getLinuxRegDirPath() when it is missing. createLaunchpadRegistry then stores a
 * LaunchpadVersionInfo as properties in the registry file inside it. The directory must exist
 * first; otherwise the file is not reset, and opening the output stream fails with
 * FileNotFoundException, which is only printed.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

public class LinuxLaunchpadVersionRegisterHandler implements LaunchpadVersionRegister
{

	/**
	 * Method to create the Launchpad registry directory
	 */
	public void createVersionDir()
	{
		
		// Creates the directory, and its missing parents, only when it is absent.
		if(!isLaunchpadRegistryExist())
		{
			
			System.out.println("Linux : Inside createVersionDir method ");
			System.out.println("------Creating LaunchPadRegistry Directory-------");
			System.out.println("LaunchPadRegistry Dir Path = "+LaunchpadRegistryConstants.s_strMacLaunchpadRegDir);
			File versionFile = new File(CustomUtils.getLinuxRegDirPath());
			
			// mkdirs also creates missing parents and returns false if creation fails, which is
			// only logged.
			boolean bResult = versionFile.mkdirs();
			 if (!bResult)
			{
				 System.out.println("Error : LaunchPadRegistry Directory was not created");
			}
			 else
			 {
				 System.out.println("LaunchPadRegistry Directory  created");
			 }
			 
		}
	}

	/**
	 * Method to create the Launchpad registry file
	 * @param launchpadVerInfo
	 */
	public void createLaunchpadRegistry(Object launchpadVerInfo)
	{
		System.out.println("Linux : Inside createLaunchpadRegistry method ");

		try 
		{
			// When the directory exists, the old file is deleted and recreated; if the delete
			// succeeds, the appending stream below starts from an empty file instead of adding to
			// old entries.
			if(isLaunchpadRegistryExist())
			{
				File versionFile = new File(CustomUtils.getLinuxRegFilePath());
				
				boolean bTest = versionFile.delete();
				if(bTest)
				{
					System.out.println("Linux :registry File was already existing and deleted");
				}				
				
				versionFile = new File(CustomUtils.getLinuxRegFilePath());
				boolean result = versionFile.createNewFile();
				System.out.println("Launchpadregistry file created :"+result);		
			
				
			}

			
			String fileName = "Uninstall_BGAN_LaunchPad";
			
			Properties p = new Properties();
			
		
			// The argument must be a LaunchpadVersionInfo, and version, date and uninstaller path
			// must not be null, because Properties.setProperty and endsWith throw on null and
			// those exceptions are not caught here.
			p.setProperty("LaunchpadVersion", ((LaunchpadVersionInfo)launchpadVerInfo).getLaunchpadVersion());
			p.setProperty("Date_of_installation",((LaunchpadVersionInfo)launchpadVerInfo).getInstalledDate());
			
			String path = ((LaunchpadVersionInfo)launchpadVerInfo).getUninstallerPath();
			
			// The uninstaller name is appended when absent, e.g. /opt/Inmarsat/FB/ becomes
			// /opt/Inmarsat/FB/Uninstall_BGAN_LaunchPad, while a path already ending in it is
			// kept.
			if (!path.endsWith(fileName))
			{
				path = path + fileName;
			}
			
			p.setProperty("UninstallerPath", path );
		
			if (((LaunchpadVersionInfo)launchpadVerInfo).getInstallationPath()!= null)
				p.setProperty("InstallationPath",((LaunchpadVersionInfo)launchpadVerInfo).getInstallationPath());		

			FileOutputStream outputstream = new FileOutputStream(CustomUtils.getLinuxRegFilePath(),true);
			p.store(outputstream,null);									
			outputstream.close();
			outputstream = null;
		} 
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		} 
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Method to know whether the Launchpad registry directory exists or not
	 * @return
	 */
	private boolean isLaunchpadRegistryExist()
	{
		System.out.println("Linux : inside isLaunchpadRegistryExist"); 
		boolean regDirExist = false;
		File file = new File(CustomUtils.getLinuxRegDirPath());
		if(file.exists())
		{
			regDirExist = true;
		}
		return regDirExist;	
	}

}
