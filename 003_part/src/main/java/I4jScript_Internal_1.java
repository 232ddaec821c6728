/*
 * Checks, before installing, whether a registered copy already occupies the chosen installation
 * directory. If one does, it asks whether to uninstall that copy and whether to keep user data.
 * Its installer variables pass state to I4jScript_Internal_13. CURR_INST_VER and FIRST_TIME are
 * always written. INST_DIR, PREV_INST_DIR, PREV_INST_VER and the retain-data flag named "0" are
 * written only when a copy exists, so this script has to run before that one.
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

public class I4jScript_Internal_1 extends Script {
 private static final long serialVersionUID = 1L;

 private boolean eval(InstallerContext context, InstallAction action) throws Exception {

	 String curr_inst_ver = (String)(context.getVariable("sys.version"));
	 context.setVariable("CURR_INST_VER", curr_inst_ver);
	 
	 ApplicationInfo appInfo = ApplicationRegistry.getApplicationInfoByDir(context.getInstallationDirectory());
	 
	 // FIRST_TIME is written on every run, "false" unless no registered copy is found, so the
	 // later script's equalsIgnoreCase call on it always has a value.
	 context.setVariable("FIRST_TIME", "false");
	 if(appInfo == null) {
		 	context.setVariable("FIRST_TIME", "true");
			 return true; // no previous installation found
	 }

	 final String[] options = {"Yes", "No"};   
	 File currInstallDir = appInfo.getInstallationDirectory();
	 // INST_DIR and PREV_INST_DIR both come from the same registered directory and end with the
	 // platform separator, so later code can append relative paths to them directly.
	 String CurrInstDirString = currInstallDir.toString() + File.separator ;
	 context.setVariable("INST_DIR", CurrInstDirString);	
	 
	 
	 String prev_inst_ver = appInfo.getVersion();
	 String prevInstDirString = appInfo.getInstallationDirectory().toString();
	 prevInstDirString = prevInstDirString + File.separator;
	 
	 context.setVariable("PREV_INST_DIR",prevInstDirString);	
	 context.setVariable("PREV_INST_VER",prev_inst_ver);
	 boolean proceedinstall = false;
	 
	 // The three branches differ only in their message. Versions are compared by the numbers
	 // CustomUtil.getVersion returns, and equal numbers take the last branch.
	 if(CustomUtil.getVersion(prev_inst_ver) < CustomUtil.getVersion(curr_inst_ver)) {
		 
			  switch(Util.showOptionDialog("A lower version of this software is already installed.\nDo You want to uninstall it?", options, 1)) {
		    case 0:// Yes
		    	proceedinstall = true; break;
		    case 1: // NO
		    	proceedinstall = false; break;
		  }  
		  
		  
	 } else if(CustomUtil.getVersion(prev_inst_ver) > CustomUtil.getVersion(curr_inst_ver)){
		 
				  switch(Util.showOptionDialog("A higher version of this software is already installed.\nDo You want to uninstall it?", options, 1)) {
		    case 0:// Yes
		    	proceedinstall = true; break;
		    case 1: // NO
		    	proceedinstall = false; break;
		  }  
		 
	 } else {
		 
			  switch(Util.showOptionDialog("A version of this software is already installed.\nDo You want to uninstall it?", options, 1)) {
		    case 0:// Yes
		    	proceedinstall = true; break;
		    case 1: // NO
		    	proceedinstall = false; break;
		  }  
		 
	 }

	  
	 // Any dialog result other than index 0, including one that matches no case, leaves
	 // proceedinstall false, so the script stops here before any backup is made.
	 if(!proceedinstall)
		 return false;
	
	 //Back up the MMI versions
	 CustomUtil.copyMMIVersions(CurrInstDirString);
	 
	 //Create the LaunchpadRegistry if not exists
	 CustomUtil.createVersionDir("/InmarsatData/LaunchpadRegistry");
	 //Initiate the backup
	   switch(Util.showOptionDialog("Do You want to retain the current user data?", options, 1)) {
	    case 0:// Yes
	    	// The variable named "0" carries the choice to I4jScript_Internal_13, which restores
	    	// the backup only when it equals "1". If neither case matches, it stays unset and no
	    	// restore happens.
	    	context.setVariable("0","1");
	    	CustomUtil.initiateBackup(currInstallDir.toString() + File.separator );
	    	break;
	    case 1: // NO
	    	context.setVariable("0","0"); break; // no action
	  }	 
	   // The backup directory is restricted to its owner whatever the answer was.
	   // I4jScript_Internal_13 deletes it after any restore.
	   UnixFileSystem.setMode("700",new File("/InmarsatData/Backup"));
	   
	return true;
	
}
protected Object evaluate(Object[] args) throws Exception {
return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallAction) args[1]));
}
}
