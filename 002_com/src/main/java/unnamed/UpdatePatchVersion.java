/*
 * Install-time action that puts only the MMI version, under key 1 of
 * SecurityResourceManager.m_arrStrKeys, into the map passed to updateSysConfigFile for the install
 * directory. Edition, locale and tray status are not included. Uninstall does nothing.
 */
package unnamed;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.util.HashMap;
import java.util.Map;

public class UpdatePatchVersion extends CustomCodeAction
{
	
	
	public void install(InstallerProxy ip)
		throws InstallException
	{
		String strUserInstallDir =ip.substitute("$USER_INSTALL_DIR$");
		
		System.out.println("strUserInstallDir"+strUserInstallDir);
		
		String strMMIVersion = (String)ip.getVariable("$MMI_VERSION$");
		System.out.println("The MMIversion in update patch Version is PPPPPPPPPPPPPPPPPPPPPP"+strMMIVersion);
		
		Map map = new HashMap();
		
		// Key 1 receives the full version, the same value that UpdateConfigInfo stores under that
		// key.
		map.put(SecurityResourceManager.m_arrStrKeys[1],strMMIVersion);

		SecurityResourceManager srManager = new SecurityResourceManager();
		srManager.updateSysConfigFile(strUserInstallDir,map);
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
