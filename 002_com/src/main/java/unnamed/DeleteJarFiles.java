/*
 * Uninstall-time action that deletes every file ending in .jar directly inside the install
 * directory. It selects them with the inner JARFilter and removes each through
 * CustomUtils.deleteFile; install does nothing.
 */
package unnamed;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;
import java.io.FilenameFilter;

public class DeleteJarFiles extends CustomCodeAction {

    public void install(InstallerProxy ip) throws InstallException {

    }

    public void uninstall(UninstallerProxy uninstaller) throws InstallException {

	 	    String installerPath = uninstaller.getVariable("USER_INSTALL_DIR").toString();
		    System.out.println("DeleteJarFiles.uninstall()-Installer path=" + installerPath);
		    FilenameFilter filter = new JARFilter();
		    File filterDir = new File(installerPath);
		    // Only top-level entries are listed, so jars in subdirectories are not touched.
		    File[] filenames = filterDir.listFiles(filter);
		    for( int i=0; i<filenames.length; i++)
		    {
			CustomUtils.deleteFile(filenames[i]);
		    }
    }
    
    class JARFilter implements FilenameFilter
    {
	public boolean accept(File dir, String name)
	{
	    // The suffix match is case-sensitive, so a name ending in .JAR is kept.
	    return (name.endsWith(".jar"));
	}
    }

    public String getInstallStatusMessage() {
	return "My Action";
    }

    public String getUninstallStatusMessage() {
	return "My Action";
    }
}
