/*
 * Provides an uninstall-only action that launches "UpdateTimerStop.exe -k UpdateTimer.exe" to stop
 * a running timer process; install does nothing. `main` runs the same tool against a different
 * process name for manual testing.
 */
package unnamed;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.IOException;

public class KillUpdateTimer extends CustomCodeAction
{


	@Override
	public void install(InstallerProxy ip) throws InstallException {}

	@Override
	public void uninstall(UninstallerProxy up) throws InstallException 
	{      	
		String strUserDir = System.getProperty("user.dir");
	      	System.out.println("*************In KillUpdateTimer  User dir = "+strUserDir);
	    	  try
		    		{
		    			System.out.println("**********Before Killing Process");
		    			strUserDir = "\"" +strUserDir+ "/UpdateTimerStop.exe -k UpdateTimer.exe" + "\"";
		    			// The command is resolved through the system's executable lookup, not
		    			// `user.dir`. `exec` does not wait for it, so the "After" message prints
		    			// as soon as the process starts.
		    			Runtime.getRuntime().exec("UpdateTimerStop.exe -k UpdateTimer.exe");
		    			System.out.println("***********After Killing Process");
		    			System.out.println("***********Trying again to kill UpdateTimer");
		    		}
		    		catch(Exception ex)
		    		{
		    			ex.printStackTrace();
		    		}
	}

	@Override
	public String getInstallStatusMessage() {
		return "My Action";
	}

	@Override
	public String getUninstallStatusMessage() {
		return "My Action";
	}

	public static void main(String[] args) 
	{
		
		try
		{
			// Same launch as in uninstall, but targeting ipmsg.exe; failures to start are only
			// printed.
			Runtime.getRuntime().exec("UpdateTimerStop.exe -k ipmsg.exe");
		} catch (IOException e)
		{
			e.printStackTrace();
		}

}
}
