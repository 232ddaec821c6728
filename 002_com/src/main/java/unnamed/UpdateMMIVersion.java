/*
 * Install-time action that records the installed build in MMIVersions.xml under the install
 * directory. After a fixed pause it removes a user-data folder, then updates every LaunchPad or
 * FBB component entry. For a patch build it creates or refreshes the patch record on the current
 * slot. For any build it gives the current, previous and oldprevious slots fixed install paths.
 * When such an entry exists, the file is written back and the rollback flag in
 * RollbackStatus.properties is set to false. If the file then holds more than one LaunchPad entry,
 * one entry matching this patch version is removed.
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

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

public class UpdateMMIVersion extends CustomCodeAction
{
	private final String FILE_SEPARATOR ="/"; 
	private final String SOFTWARE_PATH = "com/software"; 
	public void install(InstallerProxy ip)
	throws InstallException
	{
		
		try
		{
			System.out.println("Delay for 10 Secs????????????");
			// The action always waits ten seconds first; an interruption is only logged, and the
			// steps continue.
			Thread.sleep(10000);
		} 
		catch (InterruptedException e1) 
		{
			e1.printStackTrace();
		}
		String pathSep = "/";	
		String programFolder = ip.getVariable("$PROGRAMS_DIR$").toString();		
		programFolder = programFolder+pathSep+"Inmarsat"+pathSep+"FBLaunchpadUserData" ;
		
		File file = new File(programFolder);
		
		// The user-data folder under PROGRAMS_DIR is deleted only when it exists; its absence is
		// not an error.
		if(file.exists())
		{			
			CustomUtils.deleteDir(file);
		}
		
		String isBaseVersion = (String)ip.getVariable("$IS_BASE_INSTALLER$");
		System.out.println("IS_BASE_VERSION : "+ip.getVariable("$IS_BASE_INSTALLER$"));		
		boolean isPatch = true;		
		// Only the exact text true marks a base build. Any other value, such as TRUE or false, is
		// treated as a patch.
		if(isBaseVersion.equals("true"))
		{
			System.out.println("This is an Base Installer");
			isPatch =false;
		}
		System.out.println("Is it a Patch version ? ::"+isPatch);
		String strPath =ip.substitute("$USER_INSTALL_DIR$");
		// Backslashes become slashes so that the paths joined with / below stay uniform, e.g.
		// C:\App becomes C:/App.
		strPath = strPath.replace('\\','/');
		System.out.println("UpdateMMIVersion.install() strPath="+strPath);
		String strFilePath = strPath+FILE_SEPARATOR+"com"+FILE_SEPARATOR+"weldazo"+FILE_SEPARATOR+"config"+
		FILE_SEPARATOR+"MMIVersions.xml";
		System.out.println("$USER_INSTALL_DIR$:::"+strFilePath);
		com.weldazo.update.bo.MMIVersionInfo objMMIVersionInfo = null;
		UpdateResourceManager objUpdResManager = new UpdateResourceManager();			
		List arlMMIVersionInfoList = objUpdResManager.ReadMMIVersionInfoXML(strFilePath);
		com.weldazo.update.bo.InstallInfo objCurrentInstallInfo= null;
		InstallInfo objPreviousInstallInfo= null;
		InstallInfo objOldPreviousInstallInfo= null;
		System.out.println("UpdateMMIVersion.install()List::::"+arlMMIVersionInfoList);	
		Iterator i = arlMMIVersionInfoList.iterator();
		System.out.println("UpdateMMIVersion.install()");
		boolean bInfoFound = false;
		while (i.hasNext())
		{	
			objMMIVersionInfo = (com.weldazo.update.bo.MMIVersionInfo) i.next();
			// Every entry whose component name starts with LaunchPad or FBB is processed, not just
			// the first; all others are skipped.
			if( objMMIVersionInfo.getComponentName().startsWith("LaunchPad") ||
				objMMIVersionInfo.getComponentName().startsWith("FBB")				
				)
			{
				bInfoFound = true;
				objCurrentInstallInfo = objMMIVersionInfo.getCurrentInfo();
				InstallInfo objNextInstallInfo= objMMIVersionInfo.getNextInfo();
				objPreviousInstallInfo= objMMIVersionInfo.getPreviousInfo();
				objOldPreviousInstallInfo= objMMIVersionInfo.getOldPreviousInfo();
				if(isPatch)
				{
					String strVersionNumber = ip.getVariable("$MMI_VERSION$").toString();
					String strParentName  = objMMIVersionInfo.getParent();					
					String strsoftname =  ip.getVariable("$PRODUCT_NAME$").toString();
					// With no patch record on the current slot, a new one named Patch- plus the
					// version is attached, e.g. Patch-2.1.0 for MMI_VERSION 2.1.0. An existing
					// record is instead overwritten field by field with the same version, parent
					// and product name.
					if(objCurrentInstallInfo.getobjPatchInfo()== null)//Create Patch tag
					{
						System.out.println("INFO : Creating patch tag");
						PatchInfo objPatchInfo = new PatchInfo("Patch-"+strVersionNumber,
							strParentName,
							strVersionNumber,"",
							"",
							"",
							"",
							"release-desc",
							"",
							"","0.0.0","false","","true","true",strsoftname);
							objCurrentInstallInfo.setobjPatchInfo(objPatchInfo);
					}
					else //Update the patch tag
					{
						System.out.println("INFO : Patch tag present with improper Information");
						PatchInfo objPatchInfo = objCurrentInstallInfo.getobjPatchInfo();
						
						objPatchInfo.setName("Patch-"+strVersionNumber);					
						objPatchInfo.setParent(strParentName);
						objPatchInfo.setVersionNumber(strVersionNumber);
						objPatchInfo.setLanguageId("");
						objPatchInfo.setReleaseDesc("Release-Desc");
						objPatchInfo.setPrerequisiteVersion("0.0.0");
						objPatchInfo.setRequireReboot(false);
						objPatchInfo.setInstalled(true);
						objPatchInfo.setDownloaded(true);
						objPatchInfo.setSoftwareName(strsoftname);
						objCurrentInstallInfo.setobjPatchInfo(objPatchInfo);
					}
				}//.. if(Patch)
				/* Update <current> , <previous> and <oldPrevious> tags*/
				objCurrentInstallInfo = objMMIVersionInfo.getCurrentInfo();
				// The current, previous and oldprevious slots that the file holds get fixed paths
				// under com/software/LaunchPad and are marked installed and downloaded, for base
				// and patch builds alike.
				objCurrentInstallInfo.setInstallPath("com"+FILE_SEPARATOR+"software"+FILE_SEPARATOR+"LaunchPad"+FILE_SEPARATOR+"current");				
				objCurrentInstallInfo.setInstalled(true);
				objCurrentInstallInfo.setDownloaded(true);
				objPreviousInstallInfo= objMMIVersionInfo.getPreviousInfo();
				// The previous and oldprevious slots may be missing from the file and are then
				// skipped.
				if(objPreviousInstallInfo != null)
				{
				objPreviousInstallInfo.setInstallPath("com"+FILE_SEPARATOR+"software"+FILE_SEPARATOR+"LaunchPad"+FILE_SEPARATOR+"previous");
				objPreviousInstallInfo.setInstalled(true);
				objPreviousInstallInfo.setDownloaded(true);
				}
				objOldPreviousInstallInfo= objMMIVersionInfo.getOldPreviousInfo();
				if(objOldPreviousInstallInfo != null)
				{
				objOldPreviousInstallInfo.setInstallPath("com"+FILE_SEPARATOR+"software"+FILE_SEPARATOR+"LaunchPad"+FILE_SEPARATOR+"oldprevious");
				objOldPreviousInstallInfo.setInstalled(true);
				objOldPreviousInstallInfo.setDownloaded(true);
				}
			}
			else
			{
				continue;
			}//End of if()
		}//.. While(loop)			
		
		
		// If no matching entry was found, nothing is written, and the rollback and duplicate steps
		// are skipped.
		if(!bInfoFound)
		{
			System.out.println("LaunchPad : Tag not found");
		}
		else
		{
			objUpdResManager.WriteMMIVersionInfoXML(arlMMIVersionInfoList,strFilePath);
			
			// Setting rollback..
			System.out.println("enabling rollback..........");
			Properties objSrcProp = new Properties();
			try
			{
				InputStream objSrcFile =
					new FileInputStream(new File(strPath+FILE_SEPARATOR+"com/RollbackStatus.properties"));

				objSrcProp.load(objSrcFile);
				objSrcFile.close();
				// Other keys in the properties file are kept as loaded; only LPROLLBACKSTATUS
				// changes. If the file cannot be read or written, the exception is swallowed after
				// a log line and the steps go on.
				objSrcProp.setProperty("LPROLLBACKSTATUS", "false");
				FileOutputStream objFileOStream = new FileOutputStream(new File(strPath+FILE_SEPARATOR+"com/RollbackStatus.properties"));
				// Called with a null comment, store writes only the timestamp header before the
				// entries.
				objSrcProp.store(objFileOStream, null);	
				objFileOStream.close();			
			}
			catch(Exception e)
			{
				System.out.println(">> Printing Stack Trace for IOException");
				
			}
			//To remove multiple Patch version of Launchpad.
			int coutLP = 0;
			// The file is read back after the write. Only names starting with LaunchPad are
			// counted here, so FBB entries never trigger a removal.
			List MMIVersionInfoListTest = objUpdResManager.ReadMMIVersionInfoXML(strFilePath);
			Iterator itrTest = MMIVersionInfoListTest.iterator();
			while(itrTest.hasNext())
			{
				objMMIVersionInfo = (com.weldazo.update.bo.MMIVersionInfo)itrTest.next();
				if(objMMIVersionInfo.getComponentName().startsWith("LaunchPad") )
				{
					coutLP++;
				}				
			}//.. while
			if(coutLP >1)
			{
				String strVersionNumber = ip.getVariable("$MMI_VERSION$").toString();
				int index = 0;
				int removeIndex = 0;
				boolean bFound = false;
				List MMIVersionInfoList = objUpdResManager.ReadMMIVersionInfoXML(strFilePath);
				Iterator itr = MMIVersionInfoList.iterator();
				while(itr.hasNext())
				{
					objMMIVersionInfo = (com.weldazo.update.bo.MMIVersionInfo)itr.next();
					if(objMMIVersionInfo.getComponentName().startsWith("LaunchPad") && objMMIVersionInfo.getNextInfo().getobjPatchInfo()!=null)
					{
						String strVN = objMMIVersionInfo.getNextInfo().getobjPatchInfo().getVersionNumber();
						// A later match overwrites removeIndex, so the last matching entry wins.
						// For example, with LaunchPad entries at 0 and 2 whose next patch version
						// both equal 2.1.0, entry 2 is removed.
						if(strVN.equals(strVersionNumber))
						{
							bFound = true;
							removeIndex = index;
						}						
					}
					index++;				
				}//.. while
				if(bFound)
				{
					// Because removeIndex is an int, the positional remove(int) is used. At most
					// one entry goes per run before the list is written back.
					MMIVersionInfoList.remove(removeIndex);
					objUpdResManager.WriteMMIVersionInfoXML(MMIVersionInfoList,strFilePath);					
				}	
			}//..if(coutLP >1)
		}
		
	}	
	/**
	 * Nothing is undone on uninstall.
	 */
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
		return "My action";
	}
}
