/*
 * Runs after installation to record the install and finish setup. It stamps today's date into the
 * checkUpdates properties file under the installation directory. It then fills an InstallerInfo
 * from installer variables, many written earlier by I4jScript_Internal_1 and I4jScript_Internal_7,
 * and hands it to UpdateConfigInfo, CustomUtil's registry writer and UpdateMMIVersion. When the
 * user chose to keep data, it restores the backup before opening up directory permissions and
 * deleting the backup directory. FIRST_TIME must already be set, since it is dereferenced without
 * a null check.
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
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Properties;

public class I4jScript_Internal_13 extends Script {
 private static final long serialVersionUID = 1L;

 private boolean eval(InstallerContext context, InstallAction action) throws
Exception {
	 // The registry must already list the installation directory, because appInfo is used below
	 // without a null check.
	 ApplicationInfo appInfo = ApplicationRegistry.getApplicationInfoByDir(context.getInstallationDirectory());
	  
	String CurrInstDirString = appInfo.getInstallationDirectory().toString() + File.separator ;
	String strCheckUpdates = CurrInstDirString + "com/weldazo/update/resource/config/checkUpdates.properties";
	 	 
	// This is "1" only when the user chose to keep data in I4jScript_Internal_1. It may be null,
	// which the later "1".equalsIgnoreCase check handles as not retained.
	String CurrentDirRetained = (String) context.getVariable("0");
	// The value is read as an Integer under this literal name; I4jScript_Internal_7 maps 0 to
	// Personal and any other value to Corporate.
	Integer inst_type = (Integer)(context.getVariable("${installer:sys.version}"));
	
	Date curr_date = new Date();
		    
    // The format gives a two-digit day, an English three-letter month and a four-digit year joined
    // by hyphens. Locale.ENGLISH keeps the month name the same whatever the system locale.
    SimpleDateFormat date_formatDateOfRelease = new SimpleDateFormat( "dd-MMM-yyyy", Locale.ENGLISH );
	String  dateOfRelease = date_formatDateOfRelease.format( curr_date );
	
	
	Properties configFile = new Properties();
	SimpleDateFormat sdf = new SimpleDateFormat( "dd/MM/yyyy" );
	
	String  LastCheckDateStr = sdf.format( curr_date );   
	// The file must already exist or this throws. Existing keys are loaded first so that store
	// rewrites them with only LastCheckPromptDate changed.
	FileInputStream configIn = new FileInputStream(strCheckUpdates);
	try {
		configFile.load(configIn);
	} finally {
		configIn.close();
	}
	configFile.put("LastCheckPromptDate",LastCheckDateStr);
	FileOutputStream configOut = new FileOutputStream(new File(strCheckUpdates));
	try {
		configFile.store(configOut,null);
	} finally {
		configOut.close();
	}
	
	
	String CurrentVersSetupInfo = (String) context.getVariable("CURR_INST_VER");
	
	String FirstTimeInstall = (String) context.getVariable("FIRST_TIME");
	String productName = context.getCompilerVariable("sys.fullName");
	
	InstallerInfo installerInfo = new InstallerInfo();
	installerInfo.setLPVersion(CurrentVersSetupInfo);
	installerInfo.setInstallationPath(CurrInstDirString);
	installerInfo.setInstallationType(inst_type);
	installerInfo.setInstallerLocale(context.getLanguageId());
	 installerInfo.setProductName(productName);
	 installerInfo.setIsBaseInstaller(0);
	 String prevInstDirStr = null;
	 String prev_inst_ver = null;
	// On a first install, the previous version and path get the fixed values "0.0.0" and
	// "firsttime" instead of registry data.
	if(FirstTimeInstall.equalsIgnoreCase("true")) {
		
		 installerInfo.setPrevVersion("0.0.0");
		 installerInfo.setPrevInstallationPath("firsttime");	
		 installerInfo.setInstallationFirstTime(true);
		
	 } else {
		 installerInfo.setInstallationFirstTime(false);
		 prevInstDirStr = (String) context.getVariable("PREV_INST_DIR");
		 
		 prev_inst_ver = (String) context.getVariable("PREV_INST_VER");
		 installerInfo.setPrevVersion(prev_inst_ver);
		 installerInfo.setPrevInstallationPath(prevInstDirStr);
		
	}
		 installerInfo.setDateOfRelease(dateOfRelease);
	
	//Call UpdateConfigInfo
	 UpdateConfigInfo update_la = new UpdateConfigInfo();
	
	//Update the configuration information
	if(update_la != null) {
		update_la.update(installerInfo);
	}	
	
	
		
	// The shared registry directory is created before the registry entry is written into it.
	CustomUtil.createVersionDir("/InmarsatData/LaunchpadRegistry");

	CustomUtil.createLaunchpadRegistry("/InmarsatData/LaunchpadRegistry",installerInfo);
	
		
	// Restore runs only for an upgrade where the user kept data. The data-retained flag is set
	// after installerInfo was already passed to the config and registry updates above.
	if(!FirstTimeInstall.equalsIgnoreCase("true")) { // if not fresh install
		
		
		if("1".equalsIgnoreCase(CurrentDirRetained)) { //if data retained 
			
			installerInfo.setDataRetained(true);
			CustomUtil.restoreBackup(CurrInstDirString);
			//restore MMI Version
			CustomUtil.restoreMMIVersions(CurrInstDirString);
		} else {
			installerInfo.setDataRetained(false);
		}
	}

	//Update the MMI version
	
	Util.logInfo(null, "********B4 Update MMI *********");
	// The installer media file's size in bytes is passed on; File.length gives 0 when the file
	// does not exist.
	File setupFile = new File((String)context.getVariable("sys.mediaFile"));

	long size = setupFile.length();
	
	UpdateMMIVersion updatemmi = new UpdateMMIVersion();
	updatemmi.update(installerInfo,size);
	Util.logInfo(null, "********After update MMI - size= "+size+"*********");
	
	
	//change permissions of the installation directories
	File VerDir =   new File(CurrInstDirString + File.separator + "com");	
	File InstallDirFile =   new File(CurrInstDirString);
	File vDirRegistry = new File("/InmarsatData/LaunchpadRegistry");
	File vDirSoftware =new File("/InmarsatData/Software");
	
	UnixFileSystem.setMode("777",VerDir);
	UnixFileSystem.setMode("777",vDirRegistry);
	UnixFileSystem.setMode("777", InstallDirFile);
	UnixFileSystem.setMode("777", vDirSoftware);
	// Runtime.exec starts chmod without waiting, so the recursive change may still be running
	// during the steps below.
	Runtime.getRuntime().exec(new String[] {"chmod", "-R", "777", CurrInstDirString});
	// Sets the set-user-ID bit on pppd, again without waiting for the command to finish.
	Runtime.getRuntime().exec("chmod u+s /usr/sbin/pppd");
 	
	//Delete the data backup directory
	CustomUtil.deleteFile(new File("/InmarsatData/Backup") );
	
	// The backup was deleted above only after the restore had used it; two more top-level
	// directories also get mode 777.
	File VerInmarsatLogs =   new File("/Inmarsat/Help");
	UnixFileSystem.setMode("777",VerInmarsatLogs);
	File VerInmarsatHelp =   new File("/Inmarsat/Software");
	UnixFileSystem.setMode("777",VerInmarsatHelp);
 	
	return true;
}
protected Object evaluate(Object[] args) throws Exception {
return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallAction) args[1]));
}
}
