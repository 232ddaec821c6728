/*
 * Reads the Launchpad registry, a Java properties file, and returns its four entries as a
 * LaunchpadVersionInfo. It first probes the path from CustomUtils.getMacRegFilePath; if that
 * opens, the bNewReg flag makes both the existence check and the read use that path, otherwise the
 * older path in LaunchpadRegistryConstants. A missing registry or an I/O error gives null.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

/**
 * <p> MacLaunchpadVersionFindHandler is an implementation of LaunchpadVersionFinder
 * interface and is used to find the Launchpad Version details 
 * </p> 
 * 
 * 
 */
public class MacLaunchpadVersionFindHandler implements LaunchpadVersionFinder{
	
	/**
	 * Set to true once the newer registry file opens and never reset, so on a reused instance it
	 * stays true after the first success.
	 */
	private boolean bNewReg;

	/**
	 *<p>This method returns the Object of LaunchpadVersionInfo
	 * to the method which has called this method</p> 
	 */
	public Object getLaunchpadVersionInfo() {
		System.out.println("Mac : ----Inside getLaunchpadVersionInfo method-----");
		LaunchpadVersionInfo versionInfo = null;
		
		try
		{
			FileInputStream inptStream = new FileInputStream(CustomUtils.getMacRegFilePath());
			// Opening is only a probe: the stream is closed at once and the file is reopened below
			// for reading.
			bNewReg = true;
			inptStream.close();
			System.out.println("INFO : New Registry found !!!!");
			 
		}
		catch (FileNotFoundException e) 
		{ 
				System.out.println("ERROR : New Registry not found");
		}
		catch (IOException e) 
		{
				e.printStackTrace();
				return null;
		}
		
		// If neither the probed file nor the older one exists, versionInfo stays null and null is
		// returned.
		if(isLaunchpadRegistryExist())
		{
				
			try 
			{
				
				Properties p = new Properties();
				FileInputStream inputStream;
				
				if(bNewReg)
				    inputStream =  new FileInputStream(CustomUtils.getMacRegFilePath());
				else   
					inputStream =  new FileInputStream(LaunchpadRegistryConstants.s_strMacLaunchpadRegFile);
				 
				
				try
				{
					p.load(inputStream);
				}
				finally
				{
					inputStream.close();
				}
				
				// Keys absent from the file come back as null and are passed as null to the
				// LaunchpadVersionInfo constructor.
				String version = 				  p.getProperty("LaunchpadVersion");
				String unInstallerPath =          p.getProperty("UninstallerPath");
				String dateOfInstallation =       p.getProperty("Date_of_installation");
				String installationPath =         p.getProperty("InstallationPath");
				System.out.println("Launchpad version : "+version);
				System.out.println("Uninstaller path : "+unInstallerPath);
				System.out.println("Date of installation : "+dateOfInstallation);
				System.out.println("Installation path: "+installationPath);
				inputStream.close();
				inputStream =  null;
				p = null;
				
				versionInfo = new LaunchpadVersionInfo(version, dateOfInstallation,unInstallerPath,installationPath);
			}
			catch (FileNotFoundException e) 
			{
				e.printStackTrace();
				return null;
			} catch (IOException e) 
			{
				e.printStackTrace();
				return null;
			}
		}
		return versionInfo;
	}
	
	/**
	 * <p>This method returns the true if Launchpad registry exist
	 * else it will return false if registry does not exist</p> 
	 */
	private boolean isLaunchpadRegistryExist()
	{

		System.out.println("Inside isLaunchpadRegistryExist ");
		File file ;
		boolean regDirExist = false;
		if(bNewReg)
			 file = new File(CustomUtils.getMacRegFilePath());
		else
		 	 file = new File(LaunchpadRegistryConstants.s_strMacLaunchpadRegFile);
		
		if(file.exists())
			regDirExist = true;
		else
			regDirExist = false;
		file = null;
		return regDirExist;
	}

}
