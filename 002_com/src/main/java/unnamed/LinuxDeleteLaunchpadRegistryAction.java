/*
 * Custom uninstall step that removes the Linux launchpad registry. It deletes the file at
 * CustomUtils.getLinuxRegFilePath() and, only if that succeeds, tries to remove the registry
 * directory; the install step does nothing.
 */
package unnamed;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;

public class LinuxDeleteLaunchpadRegistryAction extends CustomCodeAction
{

	/*
	 * (non-Javadoc)
	 * @see com.zerog.ia.api.pub.CustomCodeAction#install(com.zerog.ia.api.pub.InstallerProxy)
	 */
	public void install(InstallerProxy is) throws InstallException
	{
	}

	/*
	 * (non-Javadoc)
	 * @see com.zerog.ia.api.pub.CustomCodeAction#uninstall(com.zerog.ia.api.pub.UninstallerProxy)
	 */
		public void uninstall(UninstallerProxy up) throws InstallException
	{
			
			
		try {					
				
				System.out.println(" INFO  MAC :In deletectLaunchpadVersion UnInstall method ");
				
				// Just Delete and not construct the file
				File m_fileToDelete =  new File(CustomUtils.getLinuxRegFilePath());
				boolean bTest = m_fileToDelete.delete();
				System.out.println("INFO  Linux : After deleting file "+bTest);
				
				// The directory is tried only after its file is gone, since File.delete removes a
				// directory only when it is empty.
				if(bTest)
				{
					File m_fileToDeleteDir = new File(CustomUtils.getLinuxRegDirPath());
					
					boolean bRes = m_fileToDeleteDir.delete();
					
						// bRes stays false if other files remain in the directory, and that is
						// only logged.
						System.out.println("INFO  Linux :Launchpad registry directory deleted successfully status : "+bRes);				

					m_fileToDeleteDir = null;
				}
				
				
				m_fileToDelete = null;
				
				
			} catch (Exception e) {
				
				// Failures are printed and not rethrown, so the uninstaller carries on.
				e.printStackTrace();
			}

		
	
	}


	/*
	 * (non-Javadoc)
	 * @see com.zerog.ia.api.pub.CustomCodeAction#getInstallStatusMessage()
	 */
	public String getInstallStatusMessage()
	{
		// The same fixed status text is returned for install and uninstall.
		return "My Action";
	}
	
	
	
	/*
	 * (non-Javadoc)
	 * @see com.zerog.ia.api.pub.CustomCodeAction#getUninstallStatusMessage()
	 */
	public String getUninstallStatusMessage()
	{
		return "My Action";
	}

}
