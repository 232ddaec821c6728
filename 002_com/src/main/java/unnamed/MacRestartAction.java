/*
 * Installer action that offers to restart the computer after both install and uninstall.
 * restartMachine shows a confirmation dialog and, only on the affirmative answer, runs an
 * AppleScript through osascript that tells System Events to restart; errors starting the process
 * are printed.
 */
package unnamed;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import javax.swing.JOptionPane;

/* This action class is used to restart the machine which calls the method
 * restartMachine()
 * 
 */

public class MacRestartAction extends CustomCodeAction
{
 public void install(InstallerProxy ip)throws InstallException
 {
	//Call to restart machine
	restartMachine();
 }

 public void uninstall(UninstallerProxy up) throws InstallException
 {
	 //Call to restart machine
	 restartMachine();
 }

 public String getInstallStatusMessage() {
     return "My Action";
 }

 public String getUninstallStatusMessage() {
     return "My Action";
 }
 private void restartMachine()
 {
	 	int result = JOptionPane.showConfirmDialog(null,"Do you want to restart ?");
		// showConfirmDialog returns YES_OPTION for Yes, which has the same value as OK_OPTION; No,
		// Cancel or closing the dialog skips the restart.
		if(result == JOptionPane.OK_OPTION)
		{
			String script = "tell application \"System Events\"\n" +
					 "Restart\n" +
					 "end tell";
		
			try{
			   System.out.println("Starting Process");
			   Runtime.getRuntime().exec(new String[]{"osascript","-e",script});
			   System.out.println("Process Executed");
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
 }
}
