/*
 * Install-time action that turns packed archives in the chosen install directory back into jars.
 * It lists the files the inner GZFilter accepts and runs unpack200.exe from the same directory on
 * each one. It waits for each process to finish before it starts the next. Any failure to launch
 * or wait becomes an InstallException, which ends the loop.
 */
package unnamed;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;
import java.io.FilenameFilter;

public class UnpackFiles extends CustomCodeAction {
	public void install(InstallerProxy ip)
			throws InstallException
	{
		System.out.println("UnpackFiles.install()");
		String installerPath =ip.getVariable("USER_INSTALL_DIR").toString();
		
		System.out.println("UnpackFiles.install() ---- file Path is   --"+installerPath);
		FilenameFilter filter =new GZFilter();

		File filterDir = new File(installerPath);
		File[] filenames=filterDir.listFiles(filter);
		System.out.println(" Check filenames "+filenames.length);


        for(int i=0; i<filenames.length; i++)

        {  
        	// The jar keeps the parent directory, and its name is the file name cut at its last
        	// .pack, so D/core.pack.gz gives D/core.jar. The name must contain .pack, since an
        	// index of -1 would make substring throw.
        	String jarname = new String(filenames[i].getParent() + "/" + filenames[i].getName().substring(0,filenames[i].getName().lastIndexOf(".pack")) + ".jar");
        	System.out.println("Jarname is "+ jarname);
             try {
            // The -r option asks unpack200 to remove the packed input after it writes the jar.
            Process p= Runtime.getRuntime().exec(new String[] {new String(filenames[i].getParent() + "/unpack200.exe"), "-r", new String (filenames[i].getAbsolutePath()), new String (jarname) });
            p.waitFor();
            }
    catch(Exception e)
    {
    	System.out.println(e.getLocalizedMessage());
    	throw new InstallException("Could not unpack " + filenames[i].getAbsolutePath() + ": " + e);
    }
        	
        }

     }
	class GZFilter implements FilenameFilter
	{
	   public boolean accept(File dir, String name) {
	  return name.endsWith(".gz");
	   }
	}
		
	public void uninstall(UninstallerProxy up)
			throws InstallException
			{ 
			} 
	public String getInstallStatusMessage() {
		return "My Action"; 
	}

	public String getUninstallStatusMessage() 
	{ 
		return "My Action"; 
	}
}
