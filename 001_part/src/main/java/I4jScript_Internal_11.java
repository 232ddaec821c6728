/*
 * Finishes an install by gathering installer and compiler variables, many written earlier by
 * I4jScript_Internal_1, into one InstallerInfo. It passes that object in turn to UpdateConfigInfo,
 * to CustomUtil for the registry file, and to UpdateMMIVersion together with the installer media
 * size. Between these calls it separates first installs from repeat installs and, when the user
 * chose to keep data, restores the backup and sets dataRetained. It then widens file permissions,
 * sets the setuid bit on a system binary and deletes the backup folder. The only return value is
 * true; failures surface as exceptions.
 */
import com.install4j.api.ApplicationRegistry;
import com.install4j.api.ApplicationRegistry.ApplicationInfo;
import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.unix.UnixFileSystem;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_11 extends Script {
    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
     	String freshInstall = "false";
     	String saveCurrentUserData;
     	String dataRetained;
     	String dateOfRelease;
    	
    	// The installation directory must already be registered at this point, because appInfo is
    	// dereferenced on the next line without a check.
    	ApplicationInfo appInfo = ApplicationRegistry.getApplicationInfoByDir(context.getInstallationDirectory());
       	
       	//get the necessary variables
      	String INST_DIR=appInfo.getInstallationDirectory().toString() + File.separator ; 
     	// Holds "1" or "0" from the retain-data question in I4jScript_Internal_1, or null if that
     	// question was not answered.
     	saveCurrentUserData= (String) context.getVariable("0");

        // The variable must hold an Integer; UpdateConfigInfo later maps 1 to Corporate and every
        // other value to Personal.
        int installType = ((Integer)context.getVariable("${installer:sys.version}")).intValue(); 
     	String lpVersion = (String)context.getVariable( "CURR_INST_VER" );   
        freshInstall =  (String) context.getVariable("FIRST_TIME");
        String productName   = context.getCompilerVariable( "sys.fullName" );
        dateOfRelease   = context.getCompilerVariable( "DATE_OF_RELEASE" );
        
        //create the InstallerInfo object
        InstallerInfo installerInfo=new InstallerInfo();
    	installerInfo.setLPVersion(lpVersion);
    	installerInfo.setInstallationPath(INST_DIR);
    	installerInfo.setInstallationType(installType);
    	installerInfo.setInstallerLocale(context.getLanguageId());
    	installerInfo.setProductName(productName);
    	installerInfo.setIsBaseInstaller(0);
    	
    	InstallerInfo obj1 = null;
    	InstallerInfo obj2 = null;
    	    	
        // A first install records "0.0.0" and "firsttime" as the previous version and path, since
        // no earlier installation exists.
        if (freshInstall.equalsIgnoreCase("true") ){	
        	installerInfo.setPrevVersion("0.0.0");
        	installerInfo.setPrevInstallationPath("firsttime");
        	installerInfo.setInstallationFirstTime(true);
        }
        
        else{
        	installerInfo.setInstallationFirstTime(false);
    		String prevInstallationDir = (String) context.getVariable("PREV_INST_DIR");
    		String prevVersion = (String) context.getVariable("PREV_INST_VER");
    	    installerInfo.setPrevVersion(prevVersion);
    	    installerInfo.setPrevInstallationPath(prevInstallationDir);
        }
        
        //set the dateof release 
        installerInfo.setDateOfRelease(dateOfRelease);
        
        //update the config and registry
        UpdateConfigInfo updateConfig = new UpdateConfigInfo();
               
        if (updateConfig != null) {
      		updateConfig.update(installerInfo);
        }
        
		//make the LPRegistry folder
		CustomUtil.createVersionDir("/InmarsatData/LaunchpadRegistry");
		CustomUtil.createLaunchpadRegistry("/InmarsatData/LaunchpadRegistry",installerInfo);

		//if this is not a fresh installation ,check the user's choice whether data is to be retained or not
		if (!freshInstall.equalsIgnoreCase("true")){
			// dataRetained is set after the config and registry writes, so only UpdateMMIVersion
			// below sees it; null and "0" both count as not retained.
			if ("1".equalsIgnoreCase(saveCurrentUserData)){
				installerInfo.setDataRetained(true);
				CustomUtil.restoreBackup(INST_DIR);	
				CustomUtil.restoreMMIVersions(INST_DIR);
			}
			else  installerInfo.setDataRetained(false);	
		}
		
        //update the versioninfi file, if required
		Util.logInfo(null, "********B4 Update MMI *********");
        String mediaFile = (String)context.getVariable( "sys.mediaFile" ); 
        // File.length returns 0 when the media file does not exist, so size can be 0.
        long size = new File(mediaFile).length();
        UpdateMMIVersion updMMIVersion_1 = new UpdateMMIVersion();
        updMMIVersion_1.update(installerInfo,size);
        Util.logInfo(null, "********After update MMI - size= " +size+ "*********");
    	
    	File comDir=new File(INST_DIR + File.separator + "com");
    	File rootDir=new File(INST_DIR);
    	File regDir=new File("/InmarsatData/LaunchpadRegistry");
    	File softDir=new File("/InmarsatData/Software");
    	UnixFileSystem.setMode("777",comDir);
    	UnixFileSystem.setMode("777",regDir);
    	UnixFileSystem.setMode("777",rootDir);
    	UnixFileSystem.setMode("777",softDir);
    	
    	
	    //set the permissions for change folders and files recursively
	    Process p = Runtime.getRuntime().exec(new String[] { "chmod", "-R", "777", INST_DIR });
    	Process q = Runtime.getRuntime().exec("chmod u+s /usr/sbin/pppd");
    	
    	File backUpFolder= new File("/InmarsatData/Backup");
    	CustomUtil.deleteFile(backUpFolder);
    	return true;
    }
    
    protected Object evaluate(Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval(((InstallerContext)args[0]) ,((InstallAction)args[1]) ));
    }
}
