/*
 * Reads the installed version descriptor XML and finds the first component whose name starts with
 * "LaunchPad". It copies that component's current patch reboot requirement into the $REQ_REBOOT$
 * installer variable after showing it in an alert. If no entry matches, or the current install
 * info has no patch info, the variable is left untouched. The base or patch flag is computed and
 * logged, but it does not change the path taken.
 */
package unnamed;

import com.weldazo.update.bo.InstallInfo;
import com.weldazo.update.bo.MMIVersionInfo;
import com.weldazo.update.bo.PatchInfo;
import com.weldazo.update.resource.UpdateResourceManager;
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.util.Iterator;
import java.util.List;

public class RequireReboot
    extends
        CustomCodeAction
{
	
	private final String FILE_SEPARATOR = System.getProperty( "file.separator" );

    public void install( InstallerProxy ip ) throws InstallException
    {
    	// The variable is cast to String and compared with equals, so it has to be set. Only the
    	// exact text "true" marks a base install.
    	String isBaseVersion = (String) ip.getVariable("$IS_BASE_INSTALLER$");
		
		System.out.println("IS_BASE_VERSION : "+ip.getVariable("$IS_BASE_INSTALLER$"));
		    	  
		
		boolean isPatch = true;
		
		if(isBaseVersion.equals("true"))
		{
			System.out.println("This is an Base Installer");
			isPatch = false;
		}
		
       System.out.println("Is it a Patch version ? ::"+isPatch);
       
       
       String strPath = (String) ip.substitute("$USER_INSTALL_DIR$" );
       // Backslashes become forward slashes, but FILE_SEPARATOR is still appended. On Windows the
       // path therefore mixes both separators, which java.io.File accepts.
       strPath = strPath.replace( '\\','/');
       System.out.println("UpdateMMIVersion.install() strPath="+ strPath);
       String strFilePath = strPath+FILE_SEPARATOR
       						+"com"+FILE_SEPARATOR+"weldazo"+FILE_SEPARATOR
       						+"config"+FILE_SEPARATOR+"MMIVersions.xml";
       
       System.out.println("$USER_INSTALL_DIR$:::"+ strFilePath );
       
       MMIVersionInfo objMMIVersionInfo=null;
		
		UpdateResourceManager objUpdResManager = new UpdateResourceManager();
		
		List arlMMIVersionInfoList =  objUpdResManager.ReadMMIVersionInfoXML(strFilePath);
		
		Iterator i = arlMMIVersionInfoList.iterator();
		boolean bInfoFound = false;

		while(i.hasNext())
		{
			// The search stops at the first match, so later entries with the same prefix are
			// ignored.
			objMMIVersionInfo = (MMIVersionInfo) i.next();
			
			if(objMMIVersionInfo.getComponentName().startsWith("LaunchPad"))
			{
				bInfoFound=true;
				break;
			}
		}
		
		if(!bInfoFound)
		{
			System.out.println("LaunchPad : Tag not found");
			return;
		}
		System.out.println("After Install Dialo: 2");
    	
    	
		InstallInfo objCurrentInstallInfo = objMMIVersionInfo.getCurrentInfo();
		
		PatchInfo objPatchInfo = objCurrentInstallInfo.getobjPatchInfo();
		
		if(objPatchInfo != null)
		{
			System.out.println("patch ");
			setRebootFlag(ip,objPatchInfo.isRequireReboot());
		}
	
    }
    
    
    private void setRebootFlag(InstallerProxy ip,boolean bReqReboot)
    {

		// The alert is modal and blocks until OK is pressed, so the variable is set only after the
		// user dismisses it.
		Sys.alert(null, "Reboot Necessary : "+bReqReboot);
		
		ip.setVariable("$REQ_REBOOT$",String.valueOf(bReqReboot));
    }
	
    public void uninstall( UninstallerProxy uninstallerProxy )
            throws
                InstallException
    {
    }

    public String getInstallStatusMessage()
    {
        return null;
    }

    public String getUninstallStatusMessage()
    {
        return null;
    }

}
