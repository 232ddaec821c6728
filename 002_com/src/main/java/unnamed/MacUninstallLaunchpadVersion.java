/*
 * Removes an earlier Launchpad installation on Mac. unInstallLaunchpad checks whether Launchpad is
 * running, backs up user data, deletes fixed files next to the uninstaller and both the older and
 * newer registry, then deletes each entry of the install root whose name matches a value in the
 * MACFileList resource bundle. deleteDir removes a tree recursively but keeps any folder named
 * software and every entry named LaunchpadUserData.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

/**
* MacUninstallLaunchpadVersion is the Mac implementation of UninstallLaunchpadVersion and is 
* used to remove the files of the previous version of launchpad. 
* 
*
*/
public class MacUninstallLaunchpadVersion extends UninstallLaunchpadVersion{
	/**
	 * Copied from the static field when the instance is created, so
	 * DetectLaunchpadVersionAction.installlocale must be set before construction for the localised
	 * texts to load.
	 */
	String ilocale=DetectLaunchpadVersionAction.installlocale;
	private static final String FILE_SEPARATOR = System.getProperty("file.separator");
	Map mapping=null;
	
	/**
	 * This method backs up the user data, deletes the previous Launchpad files and registry,
	 * and removes the files listed in the MACFileList bundle from the install directory.
	 *
	 */
	public void unInstallLaunchpad(String installDir, String uninstallerPath) 
	{
		String fileName = "/Uninstall_BGAN_Launchpad.app/Contents/MacOS/Uninstall_BGAN_LaunchPad";
		try
		{
		    mapping=LocaliseData.getScreenElements(ilocale);
		}
	 catch (IOException fnfe)
		{
			System.out.println(fnfe.toString());
			// An empty map lets the lookup below yield null instead of failing on a null map.
			mapping=new HashMap();
		}
	 if (mapping.isEmpty())		
		 {
			System.out.println ("No map entries found");
		}
	    String message=(String)mapping.get("DetectLaunchpadRunning");
	
	  //Detect Launchpad is running or not   
	  CustomUtils.detectLaunchpadRunning(message); 

	BackupUserData backup=new BackupUserData();
	backup.backUpUserdata();
	 
	 // uninstallerPath must contain UninstallerData, or indexOf gives -1 and substring throws; for
	 // /Apps/LP/UninstallerData/x, path becomes /Apps/LP/ with its trailing separator.
	 int i = uninstallerPath.indexOf("UninstallerData");
	 
	 String path = uninstallerPath.substring(0,i);
	 String pathSep=System.getProperty("file.separator");  
	 DeletePatchFiles deletePath=new DeletePatchFiles();
	 deletePath.deleteMacFiles(path+"com");
	 
	 // Because path already ends in a separator this yields a double slash, which File collapses
	 // on Unix.
	 File f1=new File(path+"/chat");
	 CustomUtils.deleteFile(f1);
	 f1=new File(path+"/modem.sh");
	 CustomUtils.deleteFile(f1);
	 f1=new File(path+"/test_modem.exp");
	 CustomUtils.deleteFile(f1);
	 deleteFolder("backup");
	 	 
	 System.out.println("Mac :Deleting Launchpad Registry old");
		if (!deleteLaunchpadregistry(LaunchpadRegistryConstants.s_strMacLaunchpadRegDir, LaunchpadRegistryConstants.s_strMacLaunchpadRegFile))
		{
		System.out.println("Error :Delete operation failed old");
		}
		 else
		     System.out.println("mac : Launchpad Registry Deleted old");
	 
	 System.out.println("Mac :Deleting Launchpad Registry New");
		if (!deleteLaunchpadregistry(CustomUtils.getMacRegDirPath(), CustomUtils.getMacRegFilePath()))
		{
		System.out.println("Error :Delete operation failed New");
		}
		 else
		     System.out.println("mac : Launchpad Registry Deleted New");
	
		 System.out.println("Process about to start");
		 int u = uninstallerPath.indexOf("Uninstall_BGAN_Launchpad.app");
		 
		 StringBuffer sb = new StringBuffer();
		 
		 sb.append( uninstallerPath.substring(0,u));
		 String appendString=sb.append(fileName).toString();
		String temPath=installDir;
		 String strFinalPath= "";
		 //separating the installation path from the string
		 StringTokenizer stringTokenizer = new StringTokenizer(temPath,"/");
		 int count=stringTokenizer.countTokens();
		  
		 for(int j=0;j<count-1;j++)
		 {
		 	strFinalPath = strFinalPath + "/";
		 	strFinalPath = strFinalPath+stringTokenizer.nextToken();
		 	
		 }
		  
		  String m_pvalue=null;List list = new ArrayList(1);
		  String strOSConfig = "MACFileList";
		  ResourceBundle resourceBundle = ResourceBundle.getBundle(strOSConfig);
		  
		  // The update part of the for statement adds each value after the body reads it, so list
		  // receives one value per bundle key.
		  for (Enumeration enumeration1 = resourceBundle.getKeys(); enumeration1.hasMoreElements(); list.add(m_pvalue))
		   		{
		   			String m_key = (String)enumeration1.nextElement();
		   			m_pvalue = resourceBundle.getString(m_key);
		   			
		     	}
		  
		  System.out.println("MacUninstallLaunchpadVersion.unInstallLaunchpad() installDir="+installDir);
		  System.out.println("MacUninstallLaunchpadVersion.unInstallLaunchpad() finalPath="+strFinalPath);
		  System.out.println("MacUninstallLaunchpadVersion.unInstallLaunchpad() path="+path);
		  
		  File f3 = new File(path);
		  System.out.println("MacUninstallLaunchpadVersion.unInstallLaunchpad(.....................) changed to sam");
		  String children[] = f3.list();
		  for (int childIdx = 0; childIdx < children.length; childIdx++){
		                	 String   m_value = children[childIdx];
		                	
		                   for (int k = 0; k < list.size() ; k++){
		                	         m_pvalue = (String)list.get(k);
		                	        
		                	         // Names are compared without regard to case, and each match
		                	         // is removed as a whole tree through deleteDir.
		                	         if (m_pvalue.equalsIgnoreCase(m_value)){
		                	        	 System.out.println("MacUninstallLaunchpadVersion.unInstallLaunchpad()");
		                	         	children[childIdx] = f3.getPath() + "/" + m_pvalue;
		                	         	 deleteDir(new File(children[childIdx]));
		                	         }
		                   }
		   }
	}
	
	/**
	 * Returns true without deleting anything for a directory named software in any case. Otherwise
	 * it empties the directory depth first, skipping LaunchpadUserData entries, and returns the
	 * result of deleting dir itself, which is false whenever a skipped entry or an undeletable
	 * file remains.
	 */
	public static boolean deleteDir(File dir) { 
		
		if(dir.getName().equalsIgnoreCase("software"))
			return true;
		System.out.println(dir);
	      // A missing path returns false before any deletion is tried.
	      if (! dir.exists())
	         {
	    	  System.out.println("In custom utils, in deleteDir method, the folder is DDDDDDDDDDDDDDD" + dir);
	            return false;
	         }
	      if (dir.isDirectory()) { 
	         String[] children = dir.list(); 
	         for (int i = 0; i < children.length; i++) { 
	         
	            File new_file = new File(dir,children[i]);
	            if(new_file.getName().equalsIgnoreCase("LaunchpadUserData"))
	            	continue;
	            // Results of nested deletes are ignored; only the final delete of dir decides the
	            // return value.
	            if (new_file.isDirectory())
	            	deleteDir(new_file);	             
	            else
	            	new_file.delete();
	         }
	      }
	      return dir.delete(); 
	   }

}
