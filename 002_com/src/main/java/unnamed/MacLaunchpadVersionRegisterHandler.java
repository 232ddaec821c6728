/*
 * Writes the Launchpad registry, a Java properties file holding the version, installation date,
 * uninstaller path and installation path. Callers run createVersionDir first so that the directory
 * from CustomUtils.getMacRegDirPath exists, then createLaunchpadRegistry, which replaces any
 * existing file and stores the entries. Existence is judged by that directory alone, and I/O
 * errors are printed, not thrown.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * MacLaunchpadVersionRegisterHandler is used to register the new version of Launchpad
 * into the registry.
 * MacLaunchpadVersionRegisterHandler is an implementation of LaunchpadVersionRegister interface.
 * 
 */

public class MacLaunchpadVersionRegisterHandler implements LaunchpadVersionRegister {

	private static final String FILE_SEPARATOR = System.getProperty("file.separator");
	/**
	 * The method is used to create the registry directory
	 * LaunchpadRegistry
	 */
	public void createVersionDir()
	{
		// Nothing is done when the directory already exists; otherwise mkdirs creates it together
		// with any missing parents.
		if(!isLaunchpadRegistryExist( ))
		{
			System.out.println("Mac : Inside createVersionDir method ");
			System.out.println("------Creating LaunchPadRegistry Directory-------");
			System.out.println("LaunchPadRegistry Dir Path = "+ LaunchpadRegistryConstants.s_strMacLaunchpadRegDir);
			File versionFile = new File(CustomUtils.getMacRegDirPath());
			boolean bResult = versionFile.mkdirs();
			// mkdirs returns false on failure, and a fixed directory under /Applications is then
			// tried instead.
			if(!bResult)
			{
				String path =  FILE_SEPARATOR + "Applications" + FILE_SEPARATOR + "Inmarsat" + FILE_SEPARATOR + "LaunchpadRegistry";
				File file1 = new File(path); 
				boolean m_result = file1.mkdirs();
				if(!m_result)
				{
					System.out.println("Error : LaunchPadRegistry Directory was not created");
				}
				else
				{
					System.out.println("Error : LaunchPadRegistry Directory  created else part");
				}
			}
			else
			{
				System.out.println("LaunchPadRegistry Directory  created");
			}
		} 
	}

	/**
	 * The method is used to create the registry file
	 * @param launchpadVerInfo LaunchpadVersionInfo to record
	 */
	public void createLaunchpadRegistry(Object launchpadVerInfo) 
	{
		
		System.out.println("Mac : Inside createLaunchpadRegistry method ");
		FileOutputStream outputstream = null;
		try 
		{   

			// The old file is replaced only when the directory exists; if it does not, the
			// FileOutputStream below fails with FileNotFoundException, which is printed.
			if(isLaunchpadRegistryExist( ))
			   {
				File versionFile = new File(CustomUtils.getMacRegFilePath());
				// Deleting first matters because the stream below opens in append mode; without it
				// a second run would add a second set of entries to the same file.
				if (versionFile.delete())
					System.out.println("mac :registry File was already existing and deleted");
				versionFile = new File(CustomUtils.getMacRegFilePath());
				boolean result = versionFile.createNewFile();
				System.out.println("Launchpadregistry file created :"+ result);
			   }
			
			 String fileName = "Uninstall_BGAN_LaunchPad";
			 String dirName = "Uninstall_BGAN_Launchpad.app";
	
			    Properties p = new Properties();
				// The argument must be a LaunchpadVersionInfo, or the cast throws
				// ClassCastException, which neither catch handles; setProperty also throws
				// NullPointerException for a null version or date, since Properties is a
				// Hashtable.
				p.setProperty("LaunchpadVersion", 	     ((LaunchpadVersionInfo)launchpadVerInfo).getLaunchpadVersion());
				p.setProperty("Date_of_installation", ((LaunchpadVersionInfo)launchpadVerInfo).getInstalledDate());
				String path = ((LaunchpadVersionInfo)launchpadVerInfo).getUninstallerPath();
				// The last path token is replaced by the bundle path. For example,
				// /a/b/Uninstall_BGAN_LaunchPad becomes
				// /a/b/Uninstall_BGAN_Launchpad.app/Contents/MacOS/Uninstall_BGAN_LaunchPad, and
				// a leading separator is kept.
				if(path.endsWith("Uninstall_BGAN_LaunchPad"))
				{
					StringBuffer fStr=new StringBuffer(path.startsWith(File.separator) ? File.separator : "");
					StringTokenizer strt=new StringTokenizer(path,File.separator);
					int count=strt.countTokens();
					// Every token but the last is copied with a separator after it, so the final
					// token, the file name, is dropped.
					for(int i=0;i<count-1;i++)
					{
						fStr.append(strt.nextToken()+java.io.File.separator);
					}
					System.out.println("fffffff"+fStr);
					String appendString=	dirName + FILE_SEPARATOR + "Contents" + FILE_SEPARATOR + "MacOS" + FILE_SEPARATOR+fileName;
					fStr.append(appendString);
					path=fStr.toString();
				}
				else
				{
					// Here the path is expected to end with a separator, as
					// RegisterLaunchpadVersionAction builds it; for example /x/UninstallerData/
					// becomes /x/UninstallerData/ followed by dirName, Contents, MacOS and
					// fileName.
					path = path + dirName + FILE_SEPARATOR + "Contents" + FILE_SEPARATOR + "MacOS" + FILE_SEPARATOR + fileName;
				}
				System.out.println("Uninstaller path  Mac: "+path);
				p.setProperty("UninstallerPath",path);
				// InstallationPath is optional: it is written only when not null, and a later
				// reader then gets null for it.
				if(((LaunchpadVersionInfo)launchpadVerInfo).getInstallationPath() != null)
				    p.setProperty("InstallationPath",   ((LaunchpadVersionInfo)launchpadVerInfo).getInstallationPath());
				outputstream = new FileOutputStream(CustomUtils.getMacRegFilePath(),true);
				// store writes a date comment line before the entries; a null comment only omits
				// the extra comment line.
				p.store(outputstream, null);
				outputstream.close();
				outputstream =  null;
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
	 * The method returns the true if Launchpad version register present else false
	 * @return boolean
	 */
	private boolean isLaunchpadRegistryExist( )
	{
		System.out.println("Mac : inside isLaunchpadRegistryExist");
		boolean regDirExist = false;
		// Checks the directory, not the file, so the result is true even when the registry file
		// itself is absent.
		File file = new File(CustomUtils.getMacRegDirPath());
		if(file.exists())
			regDirExist = true;
		else
			regDirExist = false;
		return regDirExist;
	}

}
