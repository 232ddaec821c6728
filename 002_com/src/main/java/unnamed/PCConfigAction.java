package unnamed;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.awt.Dimension;
import java.awt.Toolkit;

/**
 * This action class is used to get the screen dimension and store it in installer variables
 * 
 */
public class PCConfigAction extends CustomCodeAction
{
	 private static final String FILE_SEPARATOR = System.getProperty("file.separator");
	 private static final String UTConnHandler_PATH = "com" + FILE_SEPARATOR + "inmarsat" + FILE_SEPARATOR + "mmi" + FILE_SEPARATOR + "launchpad" + FILE_SEPARATOR + "startup" + FILE_SEPARATOR +"service" + FILE_SEPARATOR + "InstallerUTConnectionHandler";
	 
	 
		/**
		 * This method stores the screen width and height in the SCREEN_WIDTH and
		 * SCREEN_HEIGHT installer variables.
		 * 
		 */
		 public void install(InstallerProxy ip) throws InstallException
		 {
			 	  
			 	 // getScreenSize gives the screen size in pixels and throws HeadlessException when
			 	 // no display is available.
			 	 Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
				 int width = (int)dim.getWidth();
				 int height = (int)dim.getHeight();
			 	 
				 // Stored as Integer objects; for example, a 1440x900 screen sets SCREEN_WIDTH to
				 // 1440 and SCREEN_HEIGHT to 900.
				 ip.setVariable("SCREEN_WIDTH", new Integer(width));
				 ip.setVariable("SCREEN_HEIGHT", new Integer(height));
				 
				 // The install directory is only logged here, not stored.
				 String strUserInstallDir = ip.substitute("$USER_INSTALL_DIR$");
				 System.out.println("strUserInstallDir"+strUserInstallDir);
				
			
				
		 }
		 
		/**
		 * No implementation for uninstall
		 * @param up
		 * @throws InstallException
		 */
		 public void uninstall(UninstallerProxy up) throws InstallException
		 {
			
		 }

		 public String getInstallStatusMessage() {
		     return "My Action";
		 }

		 public String getUninstallStatusMessage() {
		     return "My Action";
		 }
}
