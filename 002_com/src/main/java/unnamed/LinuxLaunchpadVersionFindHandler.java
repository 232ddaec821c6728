/*
 * Reads the installed launchpad's details from a Linux registry file of key=value properties.
 * getLaunchpadVersionInfo first probes the newer registry path from CustomUtils and sets bNewReg
 * when it opens. isLaunchpadRegistryExist and the read then use that path, or else the older fixed
 * path in LaunchpadRegistryConstants. The result is a LaunchpadVersionInfo, or null when neither
 * file exists or reading fails.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

public class LinuxLaunchpadVersionFindHandler implements LaunchpadVersionFinder
{

	/**
	 * Set to true once the newer registry has been opened and never reset, so later calls on the
	 * same instance keep using the newer path.
	 */
	private boolean bNewReg;
	/**
	 * Method to know whether the Launchpad registry file exists or not
	 * @return
	 */
	private boolean isLaunchpadRegistryExist()
	{
		System .out.println("Inside isLaunchpadRegistryExist "); 
		boolean regDirExist = false;
		File file;
		if(bNewReg)
		{
			
			file = new File(CustomUtils.getLinuxRegFilePath());
		}
		else
		{
			
			file = new File(LaunchpadRegistryConstants.s_strLinuxLaunchpadRegFile);
			
			
		}
		
		
		
		if(file.exists())
		{
			regDirExist = true;
		}
		file = null;		
		
		return regDirExist;	
	}

	/**
	 * Method to get the Launchpad version
	 * @return
	 */
	public Object getLaunchpadVersionInfo()
	{
		System.out.println("Linux : ----Inside getLaunchpadVersionInfo method-----");
		LaunchpadVersionInfo  versionInfo = null;
		try
		{
			// The stream is opened only to test that the file exists and can be read.
			FileInputStream inptStream = new FileInputStream(CustomUtils.getLinuxRegFilePath());			
			
				
				bNewReg=true;
			
				inptStream.close();
				System.out.println("INFO : New Registry found !!!!");
					
			}
			catch(FileNotFoundException e)
		
			{
				// Not an error for the caller: bNewReg keeps its value, and the older path is
				// tried.
				System.out.println("ERROR : New Registry not found");
			}
			catch(IOException e)
			{
				e.printStackTrace();
				return versionInfo;
			}

			
		if(isLaunchpadRegistryExist())
		{
			try 
			{
				Properties p = new Properties();
				FileInputStream inputStream; 
								
				// Select old or new registry
				if(bNewReg)
				{
					 inputStream  = new FileInputStream(CustomUtils.getLinuxRegFilePath());
				}
				else
				{
					 inputStream  = new FileInputStream(LaunchpadRegistryConstants.s_strLinuxLaunchpadRegFile);
				}
				try
				{
					p.load(inputStream);
				}
				finally
				{
					inputStream.close();
				}
				
				
				// A missing key yields null, which is passed on unchanged.
				String version = p.getProperty("LaunchpadVersion"); 
				String unInstallerPath = p.getProperty("UninstallerPath"); 
				String dateOfInstallation = p.getProperty("Date_of_installation"); 
				String installationPath =  p.getProperty("InstallationPath");
				System.out.println("Launchpad version : "  +version);
				System.out.println("Uninstaller path : " +unInstallerPath);
				System.out.println("Date of installation : " + dateOfInstallation);
				System.out.println("Installation path: "+installationPath);
				inputStream.close();
				inputStream = null;
				p = null;
				
				versionInfo = new LaunchpadVersionInfo(version,dateOfInstallation,unInstallerPath,installationPath);
			} 
			catch (FileNotFoundException e) 
			{
				e.printStackTrace();
				return versionInfo;
			}
			catch (IOException e)
			{
				e.printStackTrace();
				return versionInfo;
			}
						
		}
		
				
		// Null here means no registry was found or it could not be read.
		return versionInfo;
	}
}
