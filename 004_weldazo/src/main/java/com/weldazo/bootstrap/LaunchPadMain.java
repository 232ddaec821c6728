package com.weldazo.bootstrap;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.StaxUTProfileReader;
import com.weldazo.commonlib.UserXMLReaderWriter;
import com.weldazo.exception.CopyFailException;
import com.weldazo.exception.DirectoryDeletionFailException;
import com.weldazo.exception.ErrorMessageHolder;
import com.weldazo.exception.ErrorMessageNotifier;
import com.weldazo.exception.ErrorObject;
import com.weldazo.exception.FileNotFoundErrorException;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.startup.event.SearchAgainAction;
import com.weldazo.startup.service.ProfileSave;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.startup.service.UTMappingUpdater;
import com.weldazo.startup.ui.StatusZoneUI;
import com.weldazo.update.service.UpdateUtils;
import com.weldazo.ut.UTDetails;

import java.awt.Font;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.net.ServerSocket;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * The main class of LaunchPad Application.
 * The main method of this class is called first time when LaunchPad Application is started.
 * During this process, this class performs lots of activities such as reading command sequences from XML.
 * Indentifying UT(s) connected to LaunchPad Application. Loading  appropriate UT profile.
 * Creating UI objects and rendering LaunchPad Screen. Creating socket connection to help launching only
 * one instance of LaunchPad. This class also prepare some data to facilitate generating log files.
 *
 */

public class LaunchPadMain{
   
	/**
	 * Held for the whole run so the port stays bound; a second launch then gets a BindException on
	 * the same port and exits.
	 */
	private static ServerSocket s_stServerSocket;
	
	/**
	 * Set once in main from the first line of the JRE path file; stays null if that file cannot be
	 * read, and the log header then shows "null".
	 */
	private static String JRE_PATH =null;
	
	/**
	 * Replaced in main by the "CommonValues" screen elements; stays an empty map if that lookup
	 * throws FileNotFoundException.
	 */
	public static Map<String, String> commonValuesMap = new HashMap<String, String>();
	
	private static LogController logController=null; 
	
	/**
	 * Method to get the install4J Path
	 * 
	 */
	public static String getJREPath()
	{
		return JRE_PATH;
	}
	
	/**
	 * Writes the version, OS and JRE header to one log type. main calls it once each for "event",
	 * "debug" and "network", after logController and JRE_PATH are set.
	 */
	private static void logSystemInformation(final String aLoggerrType)
	{
		
		String OS_NAME = System.getProperty("os.name");
		String OS_VERSION = System.getProperty("os.version");
		String OS_ARCH = System.getProperty("os.arch");
		StartupManager aStartupManager=StartupManager.getStartupManager();
		String Version =aStartupManager.getVersion();
		
		logController.addLogMsg(aLoggerrType,"info","***************   Inmarsat LaunchPad Version No. "+Version+"   ***************");
		logController.addLogMsg(aLoggerrType,"info","Operating system name            : "+OS_NAME);
		logController.addLogMsg(aLoggerrType,"info","Operating system architecture   : "+OS_ARCH);
		logController.addLogMsg(aLoggerrType,"info","Operating system version          : "+OS_VERSION);
		logController.addLogMsg(aLoggerrType,"info","Install4J referred JRE : "+JRE_PATH);
	}
		
	public static void main(String[] args) {
		
		System.out.println("LaunchPadMain.main()::::::::::START START");
		// Rendering properties are set first so they are in place before any AWT or Swing class
		// starts the graphics pipeline.
		System.setProperty("sun.java2d.translaccel", "true");
		System.setProperty("Dsun.java2d.opengl", "true");
		System.setProperty("sun.java2d.noddraw", "true"); // to turn off DirectDraw (for Windows).
		System.setProperty("sun.java2d.nod3d", "true");
		System.setProperty("DSwingVolatileImageBuffer", "false");
		System.out.println("LaunchPadMain.main()::::::::::END END ");
		// Any os.name containing "mac" in lower case takes this branch.
		if (System.getProperty("os.name").toLowerCase().indexOf("mac") != -1) {
        	 /*
        	  Request that the menu bar be added to the Mac OS X screen menu bar.
        	  */
        	System.setProperty("com.apple.macos.useScreenMenuBar", "true");
        	System.setProperty("com.apple.macos.use-file-dialog-packages", "false");
        }
			// The pre-JRE path file is preferred; when it does not exist, the other JRE path file
			// is read instead.
			File install4JPath=new File(ConstantClass.Install4J_PRE_JRE_PATH);
			// A missing or unreadable file in this block is only logged. Startup goes on, possibly
			// with JRE_PATH still null.
			BufferedReader aBREader=null;
			BufferedReader aBufferedReaderForInstallation_Log=null;
			try {
				
				//To delete the log file from previous launch pad session
				new File("Logfiles/SimulatorLogFiles/SimulatorLogFile.csv").delete();
				//1:Initialize launchpad log setup
				logController = LogController.getLogController();
				
				//2:Create the JRE Path Loader to log the JRE
								
				if(install4JPath.exists())
				{
						FileReader aFileReaderOfInstall4J = new FileReader(new File(ConstantClass.Install4J_PRE_JRE_PATH));
						aBREader = new BufferedReader(aFileReaderOfInstall4J);
				}
				else
				{
						FileReader aFileReaderOfInstall4J = new FileReader(new File(ConstantClass.Install4J_JRE_PATH));
						aBREader = new BufferedReader(aFileReaderOfInstall4J);
				}
				// Only the first line is taken as the JRE path.
				JRE_PATH = aBREader.readLine();				
				logSystemInformation("event");
				logSystemInformation("debug");
				logSystemInformation("network");
				// get the java runtime version and boot library path from the Install4J installation log
				aBufferedReaderForInstallation_Log = new BufferedReader(new FileReader(new File(ConstantClass.Install4J_INSTALLATION_LOG)));
				String aLineInInstallationLog = aBufferedReaderForInstallation_Log.readLine();
				// Counts matching lines. The loop ends early only when the count is exactly 2 on a
				// line without "sun.boot.library.path". Example: version on line 3 and path on
				// line 7 stops the loop on line 8. If either key appears twice, the count passes 2
				// and the whole file is read, with every match logged.
				int matchCount=0;
				while(aLineInInstallationLog !=null)
				{
					if(aLineInInstallationLog.contains("java.runtime.version"))
					{
						System.out.println("JRE Version from installation.log file >>> "+aLineInInstallationLog);
						logController.addLogMsg("event", "info",aLineInInstallationLog);
						logController.addLogMsg("debug", "info",aLineInInstallationLog);
						logController.addLogMsg("network", "info",aLineInInstallationLog);
						matchCount++;
					}
					if(aLineInInstallationLog.contains("sun.boot.library.path"))
					{
						logController.addLogMsg("event", "info",aLineInInstallationLog);
						logController.addLogMsg("debug", "info",aLineInInstallationLog);
						logController.addLogMsg("network", "info",aLineInInstallationLog);
						matchCount++;
					}
					else
					{
						//If Java Runtime version & Boot Library are added.. we break from this loop
						if(matchCount==2)
						{
							break;
						}
					}
					
					aLineInInstallationLog = aBufferedReaderForInstallation_Log.readLine();
				}
				
				System.out.println("Install4J referred JRE ----> "+JRE_PATH);
			}
			catch (FileNotFoundException e) {
				logController.addLogMsg("debug","error","FileNotFoundException---->"+e.getMessage());
				System.out.println("Install4J referred JRE ----> "+e.getMessage());
				logController.addLogMsg("event", "error","Install4J referred JRE : "+e.getMessage());
			} catch (IOException e) {
				logController.addLogMsg("debug","error","IOException---->"+e.getMessage());
				System.out.println("Install4J referred JRE ----> "+e.getMessage());
				logController.addLogMsg("event", "error","Install4J referred JRE : "+e.getMessage());
			}
			finally
			{
				if (aBREader != null)
					try { aBREader.close(); } catch (IOException e) { }
				if (aBufferedReaderForInstallation_Log != null)
					try { aBufferedReaderForInstallation_Log.close(); } catch (IOException e) { }
			}
			
		BufferedReader aInstallFileReader=null;
		SessionInfo aSessionInfo = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo();

		System.out.println("Session Language Code = "  + aSessionInfo.getLanguageCode());
		
		// Each group needs a name key such as "T1FONT" and a size key such as "T1Size" holding a
		// decimal integer. The bold variants reuse the plain font's name and size.
		Map m_hmpFonts=null;
		try {
			m_hmpFonts = ScreenResourceManager.getScreenElements("Fonts");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} 
		ConstantClass.T1FONT 		= new Font((String)m_hmpFonts.get("T1FONT"),Font.PLAIN, (new Integer((String)m_hmpFonts.get("T1Size")).intValue()));
		ConstantClass.T2FONT 		= new Font((String)m_hmpFonts.get("T2FONT"),Font.PLAIN, (new Integer((String)m_hmpFonts.get("T2Size")).intValue()));
		ConstantClass.T2FONT_BOLD 	= new Font((String)m_hmpFonts.get("T2FONT"),Font.BOLD, (new Integer((String)m_hmpFonts.get("T2Size")).intValue()));
		ConstantClass.T3FONT 		= new Font((String)m_hmpFonts.get("T3FONT"),Font.PLAIN, (new Integer((String)m_hmpFonts.get("T3Size")).intValue()));
		ConstantClass.T3FONT_BOLD 	= new Font((String)m_hmpFonts.get("T3FONT"),Font.BOLD, (new Integer((String)m_hmpFonts.get("T3Size")).intValue()));
		ConstantClass.T4FONT 		= new Font((String)m_hmpFonts.get("T4FONT"),Font.PLAIN, (new Integer((String)m_hmpFonts.get("T4Size")).intValue()));
		ConstantClass.T5FONT 		= new Font((String)m_hmpFonts.get("T5FONT"),Font.PLAIN, (new Integer((String)m_hmpFonts.get("T5Size")).intValue()));
		ConstantClass.T5FONT_BOLD 	= new Font((String)m_hmpFonts.get("T5FONT"),Font.BOLD, (new Integer((String)m_hmpFonts.get("T5Size")).intValue()));		

        	        	  
        /* Block for creating socket for opening only one instance of LaunchPad */
		int intPortNumber = 21942;
		
	    // 21942 stays in use when Startup.properties cannot be loaded, lacks "StartupPort" or
	    // holds a non-integer there; the broad catch covers all three.
	    try
	    {
	        logController = LogController.getLogController();

	    	Properties objProperties = new Properties();
	    	InputStream objPropertiesStream = StartupManager.class.getResourceAsStream("/com/weldazo/startup/resource/Startup.properties");
	    	try {
	    		objProperties.load(objPropertiesStream);
	    	} finally {
	    		if (objPropertiesStream != null)
	    			objPropertiesStream.close();
	    	}
	        intPortNumber = Integer.parseInt(objProperties.getProperty("StartupPort"));
	    }
	    catch(Exception p_objException)
	    {
	        logController.addLogMsg("event", "info", "Startup port not found, using default port number.");
	    }

		try
		{
	      // No connection is ever accepted on this socket; binding alone reserves the port for
	      // this instance.
	      s_stServerSocket = new ServerSocket(intPortNumber, 0);
	      logController.addLogMsg("event", "info", "Starting the instance of LaunchPad Application."); 
		}
		catch (BindException bindException)
		{
			String strMessage = "Can not open the Multiple instance of LaunchPad Application: "+
								"Closing Second instance of LaunchPad application.";
			System.err.println(strMessage);
			logController.addLogMsg("event", "error", strMessage);
			System.exit(1);
		}
		catch (IOException ioException)
		{
			String strMessage = "IOException occured while opening a ServerSocket at port:  "+
									intPortNumber + " Closing instance of LaunchPad Application. Exception= "+
									ioException.getMessage();
	      System.err.println(strMessage);
	      logController.addLogMsg("event", "error", strMessage);
	      System.exit(1);
	    }
	    /*End block for creating socket */
	      
	    //Check the Folder Software/UTProfiles to see if there are any new .xml files
	    String strProfilePath="Software/UTProfiles/";    
	    
	    // Imports each file dropped in Software/UTProfiles. A name already under
	    // com/weldazo/utprofiles/ only gets ProfileSave and removal of the source (kept for the
	    // next start when the copy failed). A new name is parsed, mapped and added to the brand list.
	    File objFileRead = new File(strProfilePath);
	    if (objFileRead.isDirectory() == true) {
	    	String objFiles[] = objFileRead.list();
	    	for (int intCount = 0; intCount < objFiles.length; intCount++) {
	    		String strProfileFile = objFiles[intCount];
	    		// to check if the same file is present in the UTPROFILE directory
	    		File objWriteFile=new File("com/weldazo/utprofiles/",strProfileFile);
	    		if(objWriteFile.exists())
	    		{
	    			// Constructed for its effect; a failed copy keeps the source for the next start.
	    			if(!new ProfileSave(strProfilePath+strProfileFile,strProfileFile).isSaved())
	    				continue;
	    			File objSourceFile=new File(strProfilePath+strProfileFile);
	    		  	if(!objSourceFile.delete())
	    		  	{//if the file in Software/Utprofile folder has same name as the file in com/weldazo/utprofiles folder, then file will not be deleted.
	    				System.out.println("If same file exists in Software/UtProfiles folder then delete it.");
	    				// When immediate deletion fails, the file is removed at JVM exit instead.
	    				new File(strProfilePath+strProfileFile).deleteOnExit();//keep the file and delete the file during exit
	    			}	    			
	    		}
	    		else
	    		{
	    			ProfileSave objProfileSave = new ProfileSave(strProfilePath+strProfileFile,strProfileFile);
	    			// indexOf matches ".xml" anywhere in the name, so "a.xml.bak" is also taken as
	    			// profile "a".
	    			if(strProfileFile.indexOf(".xml") != -1)
	    			{
	    				strProfileFile = strProfileFile.substring(0,strProfileFile.indexOf(".xml")).trim();
		    			InputStream objProfileFileStream = ResourceManager.getResourceManager().getResourceStream("com/weldazo/utprofiles/"+strProfileFile+".xml");
					    try 
					    {
							// parse the profile
					    	StaxUTProfileReader.parseUTProfileXML(objProfileFileStream);		
						}
					    catch (Exception e)
					    {
				    		// A profile that fails to parse raises STT_0010 and deletes the saved
				    		// copy. continue then skips brand registration and the source-file
				    		// removal below.
				    		ErrorObject objError = new ErrorObject();
							objError.setErrorMessage("Please select a valid profile file");
				    		objError.setErrorCode("STT_0010");
				    		ErrorMessageHolder.getHolder().addErrorObject(objError);
				    		objProfileSave.deleteFile();
				    		continue;
					    }
					    finally
					    {
					    	if (objProfileFileStream != null)
					    		try { objProfileFileStream.close(); } catch (IOException e) { }
					    }
					    UTDetails objUtDetails =UTDetails.getDetails();
					    // Reads UTDetails after parsing: maps the profile's manufacturer, model and
					    // version to its brand (profile file) name.
					    new UTMappingUpdater().updateUTMapping(objUtDetails.getUtIdentification().getManufactureName(), 
															   objUtDetails.getUtIdentification().getModel(), 
															   objUtDetails.getUtIdentification().getVersion(), 
															   objUtDetails.getBrandName());
					    objProfileSave.setFileName(objUtDetails.getBrandName());
					    Properties objProperts = new Properties();
						try{
							InputStream objBrandListStream = ResourceManager.getResourceManager().getResourceStream("com/weldazo/config/UTBrandNameList.properties");
							try {
								objProperts.load(objBrandListStream);
							} finally {
								if (objBrandListStream != null)
									objBrandListStream.close();
							}
						    
						    
							// Every key in the brand list must parse as an integer, or the
							// NumberFormatException escapes the IOException catch. The new brand
							// takes the highest key and the placeholder moves one above it.
							// Example: keys 0 to 4 give brand at "4" and placeholder at "5"; an
							// empty list gives "0" and "1".
							String strkey = "";
							int intMaxKey = 0;
							int intTemp = 0;
							for (Enumeration e = objProperts.keys(); e.hasMoreElements() ;) {
								strkey = (String)e.nextElement();
								intTemp = Integer.valueOf(strkey).intValue();
								if(intTemp > intMaxKey)
								{
									intMaxKey = intTemp;
								}
							}
							objProperts.remove("Select UT brand name");
							objProperts.put(intMaxKey+"", objUtDetails.getBrandName());
							objProperts.put((intMaxKey+1)+"", "Select UT brand name");
						    
						    ResourceManager.getResourceManager().writePropFile("com/weldazo/config/UTBrandNameList.properties", objProperts);
						 
						} catch (IOException e1) {
							e1.printStackTrace();
						}
	    			}
	    			else
	    			{
	    				// A file without ".xml" in its name is rejected with STT_0010 and its
	    				// saved copy deleted.
	    				ErrorObject objError = new ErrorObject();
						objError.setErrorMessage("Please select a valid profile file");
			    		objError.setErrorCode("STT_0010");
			    		ErrorMessageHolder.getHolder().addErrorObject(objError);
			    		objProfileSave.deleteFile();
	    			}
	    			File objSourceFile=new File(strProfilePath+objFiles[intCount]);
	    		  	if(!objSourceFile.delete()){
	    				System.out.println("Not able to delete source file.So deleting now"+objSourceFile.exists());
	    				objSourceFile.deleteOnExit();
	    			}
	    		}
	    	}
	    }
	    /* 
	     * Check whether there is a new PatchInstaller available in Software folder
	     * If available then replace the existing PatchInstaller with the new one.
	     */
	    checkPatchInstaller();
	    
	    /*
	     * These are the Utility Commands, which does not depend on UT.
	     */
	    SequenceManager.getSequenceManager().loadUTDiscoveryCommandSequence();
		// A false result is only reported on stderr; startup continues.
		if(new UserXMLReaderWriter().updateAdminXMl()==false)
		{
			System.err.println("Check Admin.xml");
		}
		
		// On FileNotFoundException the message is shown and commonValuesMap keeps its earlier
		// value.
		try {
			commonValuesMap = ScreenResourceManager.getScreenElements("CommonValues");
		} catch (FileNotFoundException e) {
			MessageHandler.getMessageHandler().displayMessage(e.getMessage(),"CommonValues");
		}
		StartupManager objStartupManager = StartupManager.getStartupManager();
		objStartupManager.startupMMI();
		// The profile files rejected above are shown now that the main window listens.
		ErrorMessageNotifier.getNotifier().notifyActors();
		ErrorMessageHolder.getHolder().getErrorObject().clear();
		// The flag is set before the programmatic click, which runs the search-again action once
		// startup is done.
		SearchAgainAction.setAutoSearch(true);
		StatusZoneUI.getSearchAgainButton().doClick();
	}
	
	/**
	 * A PatchInstaller.inm in the working directory is a pending replacement. The current jar is
	 * backed up to .bkp if present, the .inm is copied over the jar, then the .inm is deleted.
	 * Deleting last leaves the .inm in place when a copy fails. Any failure is only logged and
	 * skips the remaining steps.
	 */
	private static void  checkPatchInstaller() {
		UpdateUtils objUpdtUtils = new UpdateUtils();
		String strCurrentDirectory = System.getProperty("user.dir");
		File objPatchInstallerInm = new File(strCurrentDirectory+File.separator+ "PatchInstaller.inm");
		File objPatchInstallerJar = new File(strCurrentDirectory+File.separator+ "PatchInstaller.jar");
		File objPatchInstallerBkp = new File(strCurrentDirectory+File.separator+ "PatchInstaller.bkp");
		
		if(objPatchInstallerInm.exists())
		{
			logController.addLogMsg("event", "error", "LaunchPadMain.checkPatchInstaller --> PatchInstaller.inm file exists");
			System.out.println("LaunchPadMain.checkPatchInstaller() >>> PatchInstaller.inm file exists");
			try {
				if(objPatchInstallerJar.exists())
					objUpdtUtils.copyFile(objPatchInstallerJar, objPatchInstallerBkp);
				objUpdtUtils.copyFile(objPatchInstallerInm, objPatchInstallerJar);
				objUpdtUtils.deleteDir(objPatchInstallerInm);
				System.out.println("LaunchPadMain.checkPatchInstaller() >>>> PatchInstaller is updated successfully");
			} catch (FileNotFoundErrorException e) {
				logController.addLogMsg("event", "error", "LaunchPadMain.checkPatchInstaller --> FileNotFoundException");
			} catch (CopyFailException e) {
				logController.addLogMsg("event", "error", "LaunchPadMain.checkPatchInstaller --> CopyFailException occured while copying the files from sorce to destination ");
			} catch (DirectoryDeletionFailException e) {
				logController.addLogMsg("event", "error", "LaunchPadMain.checkPatchInstaller --> DirectoryDeletionFailException occured while deleting the file");
			}
		}
	}
}
