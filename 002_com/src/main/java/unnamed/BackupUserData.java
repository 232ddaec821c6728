/*
 * During uninstall, copies six user data files out of the installed application folder into an
 * FBLaunchpadUserData folder under a path derived from the uninstaller's location. uninstall
 * builds a fresh instance and calls backUpUserdata. That method reads the uninstaller path from
 * the version info returned by the finder that LaunchpadVersionManager supplies, derives the two
 * base paths, creates or empties the backup folder, then calls backupUserDataFile once per file.
 * Each copy stands alone: a failed copy is only printed, and the remaining copies still run.
 * install does nothing.
 */
package unnamed;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;

public class BackupUserData extends CustomCodeAction {
	
	
	

	public void install(InstallerProxy ip) throws InstallException {
	}
	
	
	
	

	/**
	 * Returns false without touching the destination when the source is missing. It also returns
	 * false when creating or copying throws; the exception is swallowed so that one bad file
	 * cannot stop the caller's remaining copies.
	 */
	private boolean backupUserDataFile(String strSrc,String strDest){
		
		boolean bSuccess = true;
		try{
			File src = new File(strSrc);
			File dest = new File(strDest);
			if(!src.exists()){
				return false;
			}
			// Creates the empty destination first; if the backup folder does not exist this
			// throws, and the method returns false.
			dest.createNewFile();
			CustomUtils.copy(src,dest);			
		}
		catch(Exception e){		   
			bSuccess = false;
		}
		
		return bSuccess;
	}


	public void backUpUserdata(){
		LaunchpadVersionFinder lpversion = 
			new LaunchpadVersionManager().getLaunchpadVersionFindHandler();
		LaunchpadVersionInfo info = (LaunchpadVersionInfo) 
									lpversion.getLaunchpadVersionInfo();
		// With no version info, the method returns before any folder or file is touched.
		if(info == null){
			System.out.println("FATAL ERROR : LaunchpadRegistry corrupted");
			return;
		}
		int index = 0;
		String uninstallerPath = info.getUninstallerPath();
		index = uninstallerPath.indexOf("UninstallerData");
		// comPath is the text before the first "UninstallerData" and userDataPath the text before
		// the first "FB", or the parent folder of comPath when there is no "FB".
		// For "/opt/FBLaunchpad/UninstallerData/u", comPath is "/opt/FBLaunchpad/"
		// and userDataPath is "/opt/".
		String comPath = uninstallerPath.substring(0,index);
		index = uninstallerPath.indexOf("FB");
		if(index < 0){
			// Starting two characters before the end skips comPath's trailing separator, and
			// taking the larger of the two searches covers both '/' and '\' paths. For
			// "/opt/Launchpad/" (length 15), from is 13, the last '/' at or before 13 is at 4, so
			// index is 5 and userDataPath is "/opt/".
			int from = comPath.length() - 2;
			index = Math.max(comPath.lastIndexOf('/', from), comPath.lastIndexOf('\\', from)) + 1;
		}
		
		String userDataPath = uninstallerPath.substring(0,index);
		System.out.println("INFO : UserDatapath : "+ userDataPath);
		String pathSep = System.getProperty("file.separator");	
	
	
		
		// create the user data backup folder if not present,
		// otherwise delete its existing data
		
		File  f = new File(userDataPath+ "FBLaunchpadUserData");
		// The folder must exist before the copies, since backupUserDataFile creates each
		// destination file inside it.
		if( ! f.exists() ){		
			System.out.println("LaunchpadUserData created");
			f.mkdir();
		}
		else{
			System.out.println("LaunchpadUserData is Already present");
			CustomUtils.deleteAllFiles(f);
		}
		System.out.println( "BackupUserData.backUpUserdata()>>>Jordan"+comPath + LaunchpadRegistryConstants.SRCAPNLISTINI);
	
	    System.out.println( "BackupUserData.backUpUserdata()>>>Casey"+userDataPath + 
		                       "FBLaunchpadUserData" + pathSep +
		                       "Apn.ini");
		
		// Sources are comPath plus a registry constant; destinations are the backup folder plus a
		// fixed name. status is reused for each copy, so every result is only printed, never
		// combined or returned.
		boolean status = backupUserDataFile(comPath + LaunchpadRegistryConstants.SRCAPNLISTINI,
										  userDataPath + 
										  "FBLaunchpadUserData" + pathSep +
		                       			  "Apn.ini"); 
		
		System.out.println("BACKUP :Apn.ini File Copied status :"+status);
		status = backupUserDataFile(comPath + LaunchpadRegistryConstants.SRCUSESESSIONCONF,
				                    userDataPath + 
				                    "FBLaunchpadUserData" + pathSep +
                                    "UserSession.conf"); 
		System.out.println("BACKUP :UserSession.conf File Copied status : "+status);
		
		
		status = backupUserDataFile(comPath + LaunchpadRegistryConstants.SRCCONFIGPROPERTYEN,
                userDataPath + 
                "FBLaunchpadUserData" + pathSep +
                "ConfigProperty_en.properties"); 
		System.out.println("BACKUP :ConfigProperty_en.properties File Copied status :"+status);
		
		
		
		status = backupUserDataFile(comPath + LaunchpadRegistryConstants.SRCSCALISTEN ,
                userDataPath + 
                "FBLaunchpadUserData" + pathSep +
                "SCAList_en.properties"); 
		System.out.println("BACKUP :SCAList_en.properties File Copied status :"+status);
		
		
		status = backupUserDataFile(comPath + LaunchpadRegistryConstants.SRCADMINXML,
                userDataPath + 
                "FBLaunchpadUserData" + pathSep +
                "Admin.xml"); 
		System.out.println("BACKUP :Admin.xml File Copied status :"+status);
		
		
		status = backupUserDataFile(comPath + LaunchpadRegistryConstants.STOREDPASSWORD,
                userDataPath + 
                "FBLaunchpadUserData" + pathSep +
                "StoredPasswords.properties"); 
		System.out.println("BACKUP :StoredPasswords.properties File Copied status :"+status);
	}

	public void uninstall(UninstallerProxy up) throws InstallException {
		// backUpUserdata reads no fields, so running it on a new instance gives the same result as
		// running it on this one.
		BackupUserData  backupSourcePath = 
			new BackupUserData();
		backupSourcePath.backUpUserdata();
		
	}


	/**
	 * Both status messages return the same fixed text.
	 */
	public String getInstallStatusMessage() {
		return "My Action";
	}
	
	public String getUninstallStatusMessage() {
		return "My Action";
	}
	

	}
