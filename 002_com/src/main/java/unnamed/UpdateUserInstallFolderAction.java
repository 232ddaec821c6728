/*
 * Installer custom action whose install and uninstall steps do nothing. It only supplies the fixed
 * status text My Action for both phases.
 */
package unnamed;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

public class UpdateUserInstallFolderAction extends CustomCodeAction
{
	
	
	public void install(InstallerProxy ip)
		throws InstallException
	{
	}
	
	public void uninstall(UninstallerProxy up)
		throws InstallException
	{
	}
	
	public String getInstallStatusMessage()
	{
		return "My Action";
	}
	
	public String getUninstallStatusMessage()
	{
		return "My Action";
	}
}
