/*
 * Checks, before installing, whether an application registered with install4j already occupies the
 * chosen installation directory, and records the result in installer variables that
 * I4jScript_Internal_11 reads later: FIRST_TIME, CURR_INST_VER, PREV_INST_DIR, PREV_INST_VER and
 * the variable named "0". If no application is registered there, it marks a first install and lets
 * the installer continue. Otherwise it asks whether to uninstall the existing version, and a No
 * answer stops the action with false. A Yes answer copies the version file, creates the registry
 * folder, optionally backs up user data, and limits the backup folder to its owner.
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

public class I4jScript_Internal_1 
extends Script {
    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
   	      	
        String currVersion = (String)context.getVariable( "sys.version" );
        context.setVariable( "CURR_INST_VER" , currVersion   );
       
        //get details of  previous installation
        ApplicationInfo appInfo = ApplicationRegistry.getApplicationInfoByDir(context.getInstallationDirectory());
        // Preset to false so the variable always has a value; only the branch for an unregistered
        // directory below replaces it with true.
        context.setVariable( "FIRST_TIME" , "false" );
       
        if (appInfo==null) {
        	context.setVariable( "FIRST_TIME" , "true" );
        	return true;
        }
        
        //ask if the user wants to uninstall the prev version
        String buttonString[] = { "Yes", "No" };
        String INST_DIR = appInfo.getInstallationDirectory().toString() + File.separator ; 
        context.setVariable( "INST_DIR" , INST_DIR  );
        
        String prevVersion = appInfo.getVersion();
        context.setVariable( "PREV_INST_DIR" , INST_DIR   );
        context.setVariable( "PREV_INST_VER" , prevVersion   );
        
        // The numeric comparison only chooses the dialog wording; all three branches ask the same
        // question and feed the same reply.
        double prevVersionNo = CustomUtil.getVersion(prevVersion);
        double currVersionNo = CustomUtil.getVersion(currVersion);
        
        int reply;
        if ( prevVersionNo < currVersionNo) {
       	 reply = Util.showOptionDialog("A lower version of this software is already installed.\nDo You want to uninstall it?",buttonString ,1);
        } 
        
        else if (prevVersionNo > currVersionNo) {
       	 reply = Util.showOptionDialog("A higher version of this software is already installed.\nDo You want to uninstall it?",buttonString ,1);
        } 

        else { 
       	 reply = Util.showOptionDialog("A version of this software is already installed.\nDo You want to uninstall it?",buttonString ,1);
        }
        
        // Index 0 is "Yes" in buttonString; any other reply ends the action with false, while Yes
        // runs the preparation steps below.
        if ( reply == 0 )  {
            
       	//if yes,copy mmiversions.xml to the backup folder
       	CustomUtil.copyMMIVersions(INST_DIR);
       
       	//make the LPRegistry folder
       	String folderPath= "/InmarsatData/LaunchpadRegistry";
       	CustomUtil.createVersionDir(folderPath);
   
       	//ask user if data is to be retained		
       	int reply2 = Util.showOptionDialog("Do You want to retain the current user data?",buttonString ,1);
       	// A reply other than 0 or 1 leaves variable "0" unset, and I4jScript_Internal_11 then
       	// treats that as not retaining data.
       	switch(reply2){
       		case 0: context.setVariable( "0" , "1" );
       				CustomUtil.initiateBackup(INST_DIR);
       				break;
       		case 1: context.setVariable( "0" , "0" );
       	}
       
       	File backupFile= new File("/InmarsatData/Backup");
       	UnixFileSystem.setMode("700",backupFile);
       }
       
       else 
       	return false;
       
       return true;
       		
    }
    
    protected Object evaluate(Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval(((InstallerContext)args[0]) ,((InstallAction)args[1]) ));
    }
}
