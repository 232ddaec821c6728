/*
 * Install-time action that deletes com.zip from the directory the user chose for installation.
 * Uninstall does nothing, and both status messages are empty strings.
 */
package unnamed;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;

public class DeleteComZip extends CustomCodeAction{
	
	private static final String FILE_SEPARATOR = System.getProperty("file.separator");
	
	public void install(InstallerProxy ip) throws InstallException {

		System.out.println("----Inside DeleteComZip-------");
		// substitute expands the installer variable into the actual install directory path.
		String strUserInstallDir=ip.substitute("$USER_INSTALL_DIR$");
		System.out.println("strUserInstallDir:rrrrrrrrrrrrrrrrrrrrrrrrrrrrrrrr"+strUserInstallDir);
		String filecom="com.zip";
		
          String strPath = strUserInstallDir + FILE_SEPARATOR + filecom;
		System.out.println("Com pathhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhh :" + strPath);
      File file = new File(strPath);
      			System.out.println("the value of file issssssssssssssssssss"+file);
       	// Only a regular file is deleted; a missing path, or a directory with that name, takes the
       	// else branch. The message after delete prints whether or not deletion worked, since its
       	// result is not read.
       	if (file.isFile()) {
       		System.out.println("In file delete first statementttttttttttttttttttt");
      			file.delete();
      			System.out.println("In file delete after dellete statementttttttttttttttttttt"+ file);
      		} else {
      			System.out.println("com not deletedddddddddddddddddddddddddd");
     		}
		
     		}
     		
	
    public void uninstall(UninstallerProxy uninstaller) throws InstallException{

	}
      	
    public String getInstallStatusMessage(){
	return "";

    }

      	public String getUninstallStatusMessage(){
	return "";

    }
     
   	} //end of class
