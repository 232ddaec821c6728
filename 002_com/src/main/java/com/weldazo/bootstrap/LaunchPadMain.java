package com.weldazo.bootstrap;

import com.weldazo.commonlib.StaxUTProfileReader;
import com.weldazo.exception.ErrorMessageHolder;
import com.weldazo.exception.ErrorMessageNotifier;
import com.weldazo.exception.ErrorObject;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.startup.event.SearchAgainAction;
import com.weldazo.startup.service.ProfileSave;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.startup.service.UTMappingUpdater;
import com.weldazo.startup.ui.StatusZoneUI;
import com.weldazo.ut.UTDetails;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.net.ServerSocket;
import java.util.Enumeration;
import java.util.Properties;

/**
 * LaunchPadMain is class where entry point for the Startup UI use case is
 * defined.
 */
public class LaunchPadMain {

	/*
	 * static serverSocket object
	 */
	private static ServerSocket s_stServerSocket;

	/*
	 * main method from where the startup UI operation starts.
	 */
	public static void main(String args[]) {
		// Checking for the multiple instance using the serverSocket object.
		// defining new server Socket
		LogController logController = null;
		// Java2D reads these properties when the graphics pipeline first initializes, so they must
		// be set before any AWT or Swing class is touched.
		System.out.println("LaunchPadMain.main()::::::::::START START"); 
		// Java2D rendering settings
		System.setProperty( "sun.java2d.translaccel", "True" );
		System.setProperty( "Dsun.java2d.opengl", "True" );
		System.setProperty( "sun.java2d.noddraw", "true" );
		System.setProperty( "sun.java2d.nod3d", "true" );
		System.setProperty("DSwingVolatileImageBuffer","false");   
		System.out.println("LaunchPadMain.main()::::::::::END END "); 

		// Default port, kept when the properties resource, the StartupPort key or an integer value
		// is missing, because the lookup and the parse share one try.
		int nPort = 21942;
		try {
			logController = LogController.getLogController();
			Properties oprop = new Properties();
			InputStream propStream = StartupManager.class
					.getResourceAsStream("/com/weldazo/startup/resource/Startup.properties");
			try {
				oprop.load(propStream);
			} finally {
				if (propStream != null) {
					propStream.close();
				}
			}
			String strPort = oprop.getProperty("StartupPort");
			nPort = Integer.parseInt(strPort);
		} catch (Exception ex) {
			logController.addLogMsg("event", "info",
					"Startup port not found, using default port number.");
		}
		// Binding this port is the single-instance check. A second launch gets BindException and
		// exits with status 1 before any profile file is touched. The socket stays in a static
		// field so the port is held for the life of the process; a backlog of 0 means the platform
		// default.
		try {
			// server Socket object
			s_stServerSocket = new ServerSocket(nPort, 0);
			// get logger instance and write log message
			logController.addLogMsg("event", "info",
					"Starting the instance of LaunchPad Application.");
		} catch (BindException be) {
			String strMsg = "Can not open the Multiple instance of LaunchPad Application: Closing Second instance of LaunchPad application.";
			// print the error message on console.
			System.err.println(strMsg);
			// add this message into event log file.
			logController.addLogMsg("event", "error", strMsg);
			// exit from the application.
			System.exit(1);
		} catch (IOException ioe) { // exception handling
			// Any other bind failure also ends the process, so startup never runs without the port
			// held.
			String strMessage = "IOException occured while opening a ServerSocket at port:  "
					+ nPort
					+ " Closing instance of LaunchPad Application"
					+ ". Exception= " + ioe.getMessage();
			// print the message on console.
			System.err.println(strMessage);
			// add the message in the event log file.
			logController.addLogMsg("event", "error", strMessage);
			// exit from the application.
			System.exit(1);
		}
		// Loading the Profile xml files from Software/UTProfiles if provided.
		
			String profilePath = "Software/UTProfiles/";
			File file = new File(profilePath);
			// Each file dropped in Software/UTProfiles is imported once and then removed from that
			// folder, or marked for removal at exit if delete fails.
			if (file.isDirectory()){
				String []fileNames = file.list();
				for (int i = 0; i < fileNames.length; i++) {
					String profileName = fileNames[i];
					// A profile whose name already exists under com/weldazo/utprofiles is not parsed
					// again; only the incoming copy is removed.
					File utProfileFile = new File("com/weldazo/utprofiles/",profileName);
					if(utProfileFile.exists()){
						ProfileSave profileSave = new ProfileSave(profilePath+profileName,profileName);
						// A failed copy keeps the incoming copy for the next start.
						if(!profileSave.isSaved())
							continue;
						if(!new File(profilePath+profileName).delete()){
							System.out.println("If same file exists in Software/UtProfiles folder then delete it.");
							new File(profilePath+profileName).deleteOnExit();
						}
						continue;
					}
					ProfileSave profileSave = new ProfileSave(profilePath+profileName,profileName);
		
							// The first ".xml" anywhere in the name counts. The name is cut there
							// and trimmed, e.g. "Foo .xml" gives "Foo". The profile is then read
							// through ResourceManager under com/weldazo/utprofiles, not from the drop
							// folder.
							if(profileName.indexOf(".xml") != -1){
									int index = profileName.indexOf(".xml");
									profileName = profileName.substring(0, index).trim();
									
									ResourceManager resourceManager = ResourceManager
									.getResourceManager();
									InputStream inputStream = resourceManager.getResourceStream(
											"com/weldazo/utprofiles/" + profileName + ".xml");
									// On a parse failure error STT_0010 is raised, notified and
									// withdrawn again, and the saved copy is deleted. The continue
									// skips the source delete below, so the dropped file stays in
									// the folder.
									try {
										StaxUTProfileReader.parseUTProfileXML(inputStream);
									} catch (Exception e) {
										ErrorObject err = new ErrorObject();
										err.setErrorMessage("Please select a valid profile file");
										err.setErrorCode("STT_0010");
										ErrorMessageHolder.getHolder().addErrorObject(err);
										ErrorMessageNotifier.getNotifier().notifyActors();
										ErrorMessageHolder.getHolder().removeErrorObject(err);
										profileSave.deleteFile();
										continue;
									} finally {
										if (inputStream != null) {
											try {
												inputStream.close();
											} catch (IOException ioe) {
												ioe.printStackTrace();
											}
										}
									}
									// UTDetails is read only after a successful parse of this
									// profile.
									UTDetails utDetails = UTDetails.getDetails();
									UTMappingUpdater utMapUpdater = new UTMappingUpdater();
									utMapUpdater.updateUTMapping(utDetails
					 											.getUtIdentification()
					 											.getManufactureName(), utDetails.getBrandName(),
					 											utDetails.getUtIdentification()
					 											.getSerialNumber(),utDetails.getBrandName());
									profileSave.setFileName(utDetails.getBrandName());
									Properties props = new Properties();
									try {
										InputStream brandStream = resourceManager.getResourceStream("com/weldazo/config/UTBrandNameList.properties");
										try {
											props.load(brandStream);
										} finally {
											if (brandStream != null) {
												brandStream.close();
											}
										}
										// Every key must parse as an integer. A
										// NumberFormatException is not caught here and leaves
										// main. The brand goes under the highest key and the
										// placeholder moves one up: keys 0..3 give 3=brand,
										// 4=placeholder. An empty list gives 0=brand,
										// 1=placeholder.
										Enumeration keys = props.keys();
										String key;
										int maxId = 0;
										while(keys.hasMoreElements()){
											key = (String)keys.nextElement();
											if(Integer.valueOf(key).intValue()>maxId){
												maxId = Integer.valueOf(key);
											}
										}
										props.remove("Select UT brand name");
										props.put(maxId+"",utDetails.getBrandName());
										props.put((maxId+1)+"","Select UT brand name");
										resourceManager.writePropFile("com/weldazo/config/UTBrandNameList.properties",
												props);
									} catch (IOException e) {
									
									e.printStackTrace();
								}
									
					}
					else //Selected file is not a valid .xml file
					{
						// Names without ".xml" get the same error and are never parsed.
						ErrorObject err = new ErrorObject();
						err.setErrorMessage("Please select a valid profile file");
						err.setErrorCode("STT_0010");
						ErrorMessageHolder.getHolder().addErrorObject(err);
						ErrorMessageNotifier.getNotifier().notifyActors();
						ErrorMessageHolder.getHolder().removeErrorObject(err);
						profileSave.deleteFile();
					}
									// Uses the original entry name, since profileName was cut and
									// trimmed above.
									File sourceFile = new File(profilePath+fileNames[i]);
									if(!sourceFile.delete()){
										System.out.println("Not able to delete source file."+"So deleting now" +sourceFile.exists());
										new File(profilePath+fileNames[i]).deleteOnExit();
									}
			}
			
		}
		// SequenceManager singleton object
		SequenceManager l_objSequenceManager = SequenceManager
				.getSequenceManager();
		// Discovery sequences are loaded before startupMMI and before the search click below.
		l_objSequenceManager.loadUTDiscoveryCommandSequence();
		// Getting StartupManager singleton object
		StartupManager l_stStartupManager = StartupManager.getStartupManager();
		// calling the start up MMI method
		l_stStartupManager.startupMMI();
		
		// The flag is set before the programmatic click so the action sees it when it runs.
		SearchAgainAction.setAutoSearch(true);
		StatusZoneUI.getSearchAgainButton().doClick();
	}
}
