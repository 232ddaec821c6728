/*
 * Install-time action that works on a fixed folder under /Library/Startupitems. If the folder
 * exists, it runs a chmod command on it via Runtime.exec, which splits the string on spaces rather
 * than using a shell. It waits for the command to end, then deletes the folder tree with its own
 * deleteDir. Uninstall does nothing, and both status messages are null.
 */
package unnamed;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;
import java.io.IOException;

public class DeleteMacInmarsat extends CustomCodeAction {
	
	   public void install(InstallerProxy ip) throws InstallException {
	
		String Chmod_COMMAND = "sudo chmod 777 /Library/Startupitems/inmarsat";
		   File dir=new File("/Library/Startupitems/inmarsat");
		   if(dir.isDirectory()){
		   try {
				// The command is awaited, but its exit status is
				// never read, so the message prints even if chmod fails.
				Process p = Runtime.getRuntime().exec(Chmod_COMMAND);
				// The command is sent no input, so its stdin is closed at once.
				p.getOutputStream().close();
				try {
					p.waitFor();
				} catch (InterruptedException ie) {
					// An interrupted wait restores the thread's interrupt flag and then goes on to
					// the deletion.
					Thread.currentThread().interrupt();
				} finally {
					p.getInputStream().close();
					p.getErrorStream().close();
				}
				System.out.println("Chmod command executed successfully on the inmarsat folder");
		       }
		   catch (IOException e) {
				e.printStackTrace();
				}
			
				// The deletion runs even when exec threw IOException, because it follows the
				// catch.
				deleteDir(dir);
			 }			
		       else{
			   System.out.println("no Such Directory Exists");
		       }	
			 
	   }
		       
	   /**
	    * Depth-first delete that returns false at the first child it cannot remove. The null check
	    * covers list returning null for a directory it cannot read. A non-directory gets the
	    * message below and is then deleted as a plain file.
	    */
	   public static boolean deleteDir(File dir) {
	       
	       if (dir.isDirectory()) {
	           String[] children = dir.list();
	           for (int i=0; children != null && i<children.length; i++) {
	               boolean success = deleteDir(new File(dir, children[i]));
	               if (!success) {
	                  System.out.println("couldnt delete the File");
	                   return false;
	               }
	           }
	       }
	           else{
	        	   System.out.println("no Such directory exists");
	           }
	       
	       return dir.delete();
	   }
	
	    public void uninstall(UninstallerProxy uninstaller) throws InstallException {

	    }

	    public String getInstallStatusMessage() {
	        return null;
	    }

	    public String getUninstallStatusMessage() {
	        return null;
	    }
}
