/*
 * Turns an InstallerInfo into the five SysConfig.conf values (edition, version, locale, system
 * tray status and update version), keyed by SecurityResourceManager.m_arrStrKeys. It hands them to
 * SecurityResourceManager.updateSysConfigFile for the config file under the installation path.
 */
import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UpdateConfigInfo
{
    private static final String LP2_SYS_CONFIG_FILE_PATH = "com"+File.separator+"weldazo"+File.separator+"config"+File.separator+"SysConfig.conf"; 

    /**
     * Description: Function to update the SysConfig.conf file
     */
    public void update(InstallerInfo Info)
    {
    	System.out.println("----Inside Update.ConfigInfo() -------");

    	String strEditionValue = null;
        
        // Only type 1 gives Corporate; 0 and every other value give Personal, whereas
        // I4jScript_Internal_6 maps every nonzero type to Corporate.
        switch (Info.getInstallationType()){
        
        	case 1: 
        	    strEditionValue = "Corporate";
        		break;
            		
      		default:
        	    strEditionValue = "Personal";
        }
        
    	
        String strUserInstallDir = Info.getInstallationPath();
        // I4jScript_Internal_11 passes a path that already ends in the separator, so the result
        // has a doubled separator such as /opt/LP//com/, which file APIs accept.
        strUserInstallDir = strUserInstallDir + File.separator + LP2_SYS_CONFIG_FILE_PATH; 
        
        String strMMIVersion = Info.getLPVersion();
      
        String strLocaleValue = Info.getInstallerLocale();
        // The system tray status is always written as "true".
        String strSTSValue = "true";
        String strUpdateVersion = "";
       
        
        System.out.println("strUserInstallDir = "+strUserInstallDir);
        System.out.println("strEditionValue = "+strEditionValue);
        System.out.println("strMMIVersion = "+strMMIVersion);
        System.out.println("MMIVersion value is, in update configinfo PPPPPPPPPPPPPPPPPP: "+strMMIVersion);
        System.out.println("strLocaleValue = "+strLocaleValue);
         

        //the update version is the part of the version before "T", if any
        if(strMMIVersion.contains("T")==true){
        	int i = strMMIVersion.indexOf("T");       	
        	strUpdateVersion = strMMIVersion.substring(0,i);
        	System.out.println("UpdateVersion variable value is----:"+strUpdateVersion);
        }
        else{
        	strUpdateVersion = strMMIVersion;

        }
                
        //map the values to keys in place of index         
        Map map = new HashMap();
        map.put(SecurityResourceManager.m_arrStrKeys[0], strEditionValue);
        map.put(SecurityResourceManager.m_arrStrKeys[1], strMMIVersion);
        map.put(SecurityResourceManager.m_arrStrKeys[2], strLocaleValue);
        map.put(SecurityResourceManager.m_arrStrKeys[3], strSTSValue);
        map.put(SecurityResourceManager.m_arrStrKeys[4], strUpdateVersion);
                        
        SecurityResourceManager srManager = new SecurityResourceManager();
        srManager.updateSysConfigFile(strUserInstallDir,map);
    }
    
        
	public static void main(String[] args) {
		// Runs update with sample Windows paths; the SysConfig.conf file must already exist there,
		// or the read fails and nothing is written.
		InstallerInfo Info = new InstallerInfo();

		Info.setLPVersion("3.9.2");
		Info.setPrevVersion("3.9.1");
		Info.setDateOfRelease("19-May-2009");
		Info.setPrevInstallationPath("C:\\Inmarsat\\LaunchPad");
		Info.setInstallationPath("C:\\Inmarsat\\LaunchPad");
		Info.setInstallationType(1);
		Info.setInstallerLocale("en");
		Info.setProductName("BGAN LaunchPad");
		Info.setDataRetained(true);
		Info.setInstallationFirstTime(false);
		Info.setIsBaseInstaller(0);

		UpdateConfigInfo updt = new UpdateConfigInfo();
		updt.update(Info);
	}

}
