/*
 * Install-time action that collects the edition, MMI version, locale and tray status from
 * installer variables. It adds an update version derived from the MMI version and passes all five,
 * with the install directory, to SecurityResourceManager.updateSysConfigFile. The edition is
 * reduced to one of two values before it is stored.
 */
package unnamed;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.util.HashMap;
import java.util.Map;

public class UpdateConfigInfo extends CustomCodeAction
{
	
	
	public void install(InstallerProxy ip)
		throws InstallException
	{
		System.out.println("----Inside UpdateConfiginfo-------");
		String strUserInstallDir =ip.substitute("$USER_INSTALL_DIR$");
		String strEdition = (String)ip.getVariable("$SOFTWARE_VERSION$");	
		// Any edition text containing Corporate, such as Corporate Edition, becomes Corporate.
		// Every other text stays Personal.
		String strEditionValue = "Personal";
		String strSTSValue = (String)ip.getVariable("$SYSTEM_TRAY_STATUS$");
		String strMMIVersion = (String)ip.getVariable("$MMI_VERSION$");
		if(strEdition.indexOf("Corporate") != -1 ) 
		{
			strEditionValue ="Corporate";
		}
		
		System.out.println("strEditionValue = "+strEditionValue);
		System.out.println("strMMIVersion = "+strMMIVersion);
		String strLocaleValue =ip.substitute("$INSTALLER_LOCALE$");	
		System.out.println("MMIVersion value is, in update configinfo PPPPPPPPPPPPPPPPPP: " + strMMIVersion);
		System.out.println("strLocaleValue = "+strLocaleValue);
		
		// Keys come from SecurityResourceManager.m_arrStrKeys in a fixed order: index 0 edition, 1
		// MMI version, 2 locale, 3 tray status, 4 the update version that the program reads too:
		// the MMI version before any "T".
		Map map = new HashMap();
		map.put(SecurityResourceManager.m_arrStrKeys[0],strEditionValue);
		map.put(SecurityResourceManager.m_arrStrKeys[1],strMMIVersion);
		map.put(SecurityResourceManager.m_arrStrKeys[2],strLocaleValue);
		map.put(SecurityResourceManager.m_arrStrKeys[3],strSTSValue);
		// For example, 2.1.0T3 is stored as 2.1.0, and a version with no T is stored unchanged.
		map.put(SecurityResourceManager.m_arrStrKeys[4],strMMIVersion.split("T")[0]);

		SecurityResourceManager srManager = new SecurityResourceManager();
		// All five keys are passed here, whereas UpdatePatchVersion passes only key 1.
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
