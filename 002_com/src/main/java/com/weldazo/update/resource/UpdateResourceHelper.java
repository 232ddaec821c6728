/*
 * Keeps the updater's saved state: the check schedule and flags in UpdateConfig.properties, and
 * one record per component in an MMIVersions XML file. getUpdateCheckInfo and setUpdateCheckInfo
 * turn the property keys into an UpdateCheckInfo and back, with each flag stored as the text
 * "true" or "false". ReadMMIVersionInfoXML parses each component's current, previous, old previous
 * and next install entries into MMIVersionInfo objects, and WriteMMIVersionInfoXML builds the same
 * element layout again. setMMIVersionInfo runs read, merge and write in that order, and relies on
 * the m_bReadFailed flag the reader leaves behind. CopyFile copies a file into a directory,
 * replacing a differently named file there, and getServerURL reads one key from
 * ServerURL.properties.
 */
package com.weldazo.update.resource;

import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.update.bo.InstallInfo;
import com.weldazo.update.bo.MMIVersionInfo;
import com.weldazo.update.bo.PatchInfo;
import com.weldazo.update.bo.UpdateCheckInfo;
import com.weldazo.update.ui.MessageConstants;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Properties;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.jdom.output.XMLOutputter;

/**
 * Besides the logger and the constant key names, an instance keeps one piece of changing state
 * between calls, m_bReadFailed; the other methods work only on their arguments and on files.
 */
public class UpdateResourceHelper {

	/**
	 * Set once in the constructor through getLogger, and null when that lookup threw. The error
	 * handlers below call it directly, so logging on those paths needs it to be non-null.
	 */
	public LogController m_objLogController;
	private final String FILE_SEPARATOR = "/";
	/**
	 * Key names inside UpdateConfig.properties. getUpdateCheckInfo and setUpdateCheckInfo both use
	 * these same constants, so a value written by one is found under the same key by the other.
	 */
	private final String LASTDATE = "LastDate";
	private final String NEXTDATE = "NextDate";
	/**
	 * Looked up by getServerURL in ServerURL.properties, not in UpdateConfig.properties.
	 */
	private final String UPD_SERVER_URL = "UpdateServerURL";
	private final String POLLING_FREQ = "PollingFrequncy";
	private final String SCHEDULE = "Schedule";
	private final String STATUS = "Status";
	private final String CHK_LAUNCHPAD = "CheckLaunchPadUpdate";
	private final String CHK_BGAN = "CheckBGANUpdate";
	private final String CHK_TCPACCEL = "CheckTCPAcceleratorUpdate";
	private final String CHK_3RDPARTY = "Check3rdPartyUpdate";
	private final String CHK_TERRCON = "TerrestrialConnection";
	private final String CHK_SATCON="SatelliteConnection";

	InputStream objFileIStream = null;
	/**
	 * Set false at the start of every ReadMMIVersionInfoXML call and true when it catches an
	 * error. Both a failed parse and a good file return a list, so setMMIVersionInfo checks this
	 * flag right after reading to tell the two apart.
	 */
	private boolean m_bReadFailed = false;

	// -------------------------------------------------------
	// Constructor
	// -------------------------------------------------------
	public UpdateResourceHelper() {
		super();
		// getLogger drops any lookup error, so constructing the helper never fails because of
		// logging, though the logger field may then be null.
		m_objLogController = getLogger();
	}

	// -------------------------------------------------------
	// Method to get UpdateCheckInfo. The method returns an
	// UpdateCheckInfo object containing the last and next
	// check dates, schedule, status and the check flags
	// -------------------------------------------------------

	public UpdateCheckInfo getUpdateCheckInfo() {
		// initialize a property object with config. properties from UpdateConfig.properties
		Properties objProp = new Properties();
		// The read here uses the localized resource lookup, while setUpdateCheckInfo loads through
		// getResourceStream and writes to a working-directory path; anyone moving the file must
		// keep all three locations in step.
		try {
			InputStream objFile=ResourceManager.getResourceManager().getLocalizedResourceAsStream(
					"com/weldazo/config/UpdateConfig.properties");
			// On any load failure below objProp stays empty and the method still returns an
			// object, with every date, schedule and status string null and every flag false.
			objProp.load(objFile);
			objFile.close();
		} catch (FileNotFoundException objExp) {
			// A missing file produces two log entries: a debug one through a fresh LogController
			// lookup, whose IOException is caught here, and an error event through the stored
			// logger.
			try {
			LogController.getLogController().addLogMsg(
					"debug",
					"info",
					this.getClass().getName() + ":" + ">> Printing Stack Trace for FileNotFoundException");
			}
			catch (IOException e) {
				e.printStackTrace();
			}
			objExp.printStackTrace();
			m_objLogController.addLogMsg("event", 
					"error",
					"Update Functionality :" + "UpdateResourceHelper" + ":"
							+"FileNotFoundException while loading the Properties file :"
							+ "com/weldazo/config/UpdateConfig.properties");
		} 
		catch (IOException objExp) {
			objExp.printStackTrace();
			m_objLogController.addLogMsg("event", 
					"error",
					"Update Functionality :" + "UpdateResourceHelper" + ":"
							+"IOException while loading the Properties file :"
							+ "com/weldazo/config/UpdateConfig.properties");
		}
		
		System.out.println("UpdateResourceHelper.getUpdateCheckInfo() Tester------------->>>>>>>>"+objProp.getProperty("CheckLaunchPadUpdate"));
		// A missing check key, including after a failed load, gives null here and counts as
		// false. Only the exact
		// lowercase text "true" sets a flag, so "TRUE" counts as false.
		UpdateCheckInfo objUpdateCheckInfo = new UpdateCheckInfo(
				 objProp.getProperty(LASTDATE),               
				 objProp.getProperty(NEXTDATE),
				 objProp.getProperty(SCHEDULE),
				 objProp.getProperty(STATUS),
				 "true".equals(objProp.getProperty(CHK_LAUNCHPAD)),
				 "true".equals(objProp.getProperty(CHK_BGAN)),
				 "true".equals(objProp.getProperty(CHK_TCPACCEL)),
				 "true".equals(objProp.getProperty(CHK_3RDPARTY)),
				 "true".equals(objProp.getProperty(CHK_TERRCON)),
				 "true".equals(objProp.getProperty(CHK_SATCON))
			);
		 
		// The caller always gets an object, so it cannot tell a missing file from one whose flags
		// are all off.
		return objUpdateCheckInfo;
	}

	// -------------------------------------------------------
	// Method to set the UpdateCheckInfo. This method sets the
	// UpdateCheckInfo to UpdateConfig.properties file. 
	// -------------------------------------------------------
	public void setUpdateCheckInfo(UpdateCheckInfo oUpdateCheckInfo) {
		// initialize a property object with config. properties from UpdateConfig.properties
		Properties objProp = new Properties();
		// These locals shadow the objFileIStream field, so the field is not touched by this
		// method.
		InputStream objFileIStream = null;
		OutputStream objFileOStream = null;
		try {
			objFileIStream =  ResourceManager.getResourceManager().getResourceStream("com/weldazo/config/UpdateConfig.properties");
			objProp.load(objFileIStream);
			objFileIStream.close();
			
		} catch (FileNotFoundException objExp) {
			objExp.printStackTrace();
			m_objLogController.addLogMsg("event", 
					"error",
					"Update Functionality :" + "UpdateResourceHelper" + ":"
							+"FileNotFoundException while loading the Properties file :"
							+ "com/weldazo/config/UpdateConfig.properties");
			return;
		}
		catch(Exception objExp)
		{
			// Any other exception ends up here, such as a NullPointerException from load when no
			// stream was returned. It is logged with the same FileNotFoundException text as the
			// branch above.
			objExp.printStackTrace();
			m_objLogController.addLogMsg("event", 
					"error",
					"Update Functionality :" + "UpdateResourceHelper" + ":"
							+"FileNotFoundException while loading the Properties file :"
							+ "com/weldazo/config/UpdateConfig.properties");	
			return;
		}		
		// Properties is a Hashtable, so put throws NullPointerException for a null value. Every
		// string getter used here must return non-null, and that exception is not caught in this
		// method.
		objProp.put(this.LASTDATE, oUpdateCheckInfo.getLastDateTime());
		objProp.put(this.NEXTDATE, oUpdateCheckInfo.getNextDateTime());
		objProp.put(this.SCHEDULE, oUpdateCheckInfo.getSchedule());
		objProp.put(this.STATUS, oUpdateCheckInfo.getStatus());
		// Flags are stored as String.valueOf of a boolean, that is "true" or "false", which is
		// exactly the text the "true".equals test in getUpdateCheckInfo accepts.
		objProp.put(this.CHK_LAUNCHPAD, String.valueOf(oUpdateCheckInfo.isLaunchPadChecked()));
		objProp.put(this.CHK_BGAN, String.valueOf(oUpdateCheckInfo.isBGANChecked()));
		objProp.put(this.CHK_TCPACCEL, String.valueOf(oUpdateCheckInfo.isTCPAcceleratorChecked()));
		objProp.put(this.CHK_3RDPARTY, String.valueOf(oUpdateCheckInfo.is3rdPartyChecked()));
		objProp.put(this.CHK_TERRCON, String.valueOf(oUpdateCheckInfo.isTerrestrialConnection()));
		objProp.put(this.CHK_SATCON, String.valueOf(oUpdateCheckInfo.isSatelliteConnection()));
						
		
		try {
			Properties para =new Properties();
			para =objProp;
			// The target path is the working directory joined with the relative config path, so
			// which file gets written depends on where the process was started. It is written only
			// when the existing file was loaded, so no other key is lost.
			ResourceManager.getResourceManager().writePropFile(new File("").getAbsolutePath() 
					+ "/" + "com/weldazo/config/UpdateConfig.properties",para);
			
		} catch (Exception objExp) {
			// A write failure is only logged and the method returns normally, so the caller gets
			// no sign that the settings were not saved.
			objExp.printStackTrace();
			m_objLogController.addLogMsg("event", 
					"error",
					"Update Functionality :" + "UpdateResourceHelper" + ":"
							+"Exception while writing the Properties file :"
							+ "com/weldazo/config/UpdateConfig.properties");
		}
	}

	
	// -------------------------------------------------------
	// Method to read the MMIVersionInfo.xml.
	// -------------------------------------------------------
	public List ReadMMIVersionInfoXML(String strFilePath) {
		System.err.println("UpdateResourceHelper.ReadMMIVersionInfoXML()");
		// Cleared first so that the flag reflects only this call.
		m_bReadFailed = false;
		List arlMMIVersionInfoList = new ArrayList();
		// The XML holds no URL, release id, release date, file name or release type for a patch,
		// so every PatchInfo built below gets these empty strings.
		String strPatchURL = "";
		String strPatchReleaseId = "";
		String strPatchReleaseDate = "";
		String strPatchFileName = "";
		String strPatchReleaseType = "";
		try {
			SAXBuilder objBuilder = new SAXBuilder();
			// do not resolve external entities
			objBuilder.setFeature("http://xml.org/sax/features/external-general-entities", false);
			objBuilder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		
			ClassLoader objClassLoader = this.getClass().getClassLoader();
			// A relative strFilePath resolves against the process working directory. A missing
			// file raises FileNotFoundException, which the generic handler below reports with a
			// dialog.
			InputStream objFileIS = new FileInputStream(new File(strFilePath).getAbsolutePath());
			Document objDoc = objBuilder.build(objFileIS);
			Element objRoot = objDoc.getRootElement();

			// A document with no components element makes getChildren throw NullPointerException,
			// which ends the whole read through the generic handler.
			Element objElComponents = objRoot.getChild("components");
			// Only children named component are visited, so the os element that
			// WriteMMIVersionInfoXML puts in the same parent is skipped.
			List objComponents = objElComponents.getChildren("component");

			Iterator i = objComponents.iterator();
			while (i.hasNext()) {
				Element objComponent = (Element) i.next();
				InstallInfo objCurrentInstallInfo = null;
				InstallInfo objPreviousInstallInfo = null;
				InstallInfo objOldPreviousInstallInfo = null;
				InstallInfo objNextInstallInfo = null;
				// component-name and part-of are required. If either is missing, the
				// NullPointerException escapes the per-slot guards, stops the loop and sets
				// m_bReadFailed, and the list returned holds only the components before this one.
				String strCompName = objComponent.getChild("component-name").getText();
				LogController.getLogController().addLogMsg("debug", "info",
						this.getClass().getName() + ":" + "strCompName : "+ strCompName);
				
				String strParentName = objComponent.getChild("part-of").getText();
				//Get the Current Installation Information
				Element objCurrentInstall = objComponent.getChild("current-install");
				PatchInfo objCurPatchInfo=null;
				// Each install slot is read in two guarded steps, patch first and then install. A
				// missing patch child leaves objCurPatchInfo null while the install record can
				// still be built with a null patch. A missing install child leaves the whole slot
				// null.
				try{
				Element objPatch = objCurrentInstall.getChild("patch");
				String strPatchName = objPatch.getChild("name").getText();
				String strPatchParent = objPatch.getChild("parent").getText();
				String strPatchVersionNumber = objPatch.getChild("version-number").getText();
				String strPatchLanguageId = objPatch.getChild("language-id").getText();
				String strPatchReleaseDesc = objPatch.getChild("release-desc").getText();
				String strPatchReleaseSize = objPatch.getChild("release-size").getText();
				String strPatchPrerequisiteVersion = objPatch.getChild("prerequisite-version").getText();
				String strPatchRequireReboot = objPatch.getChild("require-reboot").getText();
				String strPatchIsInstalled = objPatch.getChild("is-installed").getText();
				String strPatchIsDownloaded = objPatch.getChild("is-downloaded").getText();
				String strPatchSoftwareName =  objPatch.getChild("software-name").getText();
				objCurPatchInfo=new PatchInfo(strPatchName, strPatchParent,
											  strPatchVersionNumber, strPatchLanguageId,
											  strPatchURL, strPatchReleaseId, 
											  strPatchReleaseDate, strPatchReleaseDesc, 
											  strPatchFileName,strPatchReleaseSize,
											  strPatchPrerequisiteVersion,
											  strPatchRequireReboot,strPatchReleaseType,
											  strPatchIsInstalled,strPatchIsDownloaded,strPatchSoftwareName);
				}catch(Exception e){
					System.out.println("Exception in objCurPatchInfo Exception 01 "+e.getMessage());
				}
				//To get Cuurent Install info model
				String strStatus = "";
				boolean bIsInstalled = false;
				String strDownloadStatus = "";
				boolean isDownloaded = false;
				String strReleaseSize = "";
				String strRebootRequired = "";
				boolean bIsRebootRequired = false;
				try {
					
					strStatus = objCurrentInstall.getChild("is-installed").getText();
					// Boolean.valueOf ignores case, so is-installed text "TRUE" reads as true
					// here, unlike the flags in UpdateConfig.properties. Any other text, including
					// empty, gives false.
					bIsInstalled = Boolean.valueOf(strStatus).booleanValue();
					strDownloadStatus = objCurrentInstall.getChild("is-downloaded").getText();
					isDownloaded = Boolean.valueOf(strDownloadStatus).booleanValue();				
					strReleaseSize = objCurrentInstall.getChild("release-size").getText();				
					strRebootRequired = objCurrentInstall.getChild("require-reboot").getText();
					bIsRebootRequired = Boolean.valueOf(strRebootRequired).booleanValue();
					// The three empty strings after the installer path, and the two further empty
					// strings, fill constructor arguments that have no element in the file, so
					// they are always empty after a read. The other three slots pass arguments in
					// the same order.
					objCurrentInstallInfo = new InstallInfo(objCurPatchInfo,objCurrentInstall.getChild("installer-path").getText(),
																 "","","",
																 objCurrentInstall.getChild("version-number").getText(),
																 objCurrentInstall.getChild("language-id").getText(),
																 bIsInstalled,
																 isDownloaded,
																  strReleaseSize,
																 "",
																objCurrentInstall.getChild("prerequisite-version").getText(),
																 bIsRebootRequired,
																 "",
																objCurrentInstall.getChild("software-name").getText(),
																objCurrentInstall.getChild("release-desc").getText()
																);
					
					// The print sits inside the guard, so it runs only once the record has been
					// built.
					System.out.println("objCurrentInstallInfo: VersionNo.="+objCurrentInstallInfo.getVersionNo());
				} catch (Exception e) {

				}
				//Get the Previous Installation Information
				Element objPreviousInstall = objComponent.getChild("previous-install");
				
				//To get PrePatch Info modal
				PatchInfo objPrePatchInfo=null;
				// Same pattern as the current slot. An absent previous-install element makes
				// objPreviousInstall null, so both guarded steps fail with NullPointerException
				// and the slot stays null.
				try{
					Element objPatch = objPreviousInstall.getChild("patch");
					String strPatchName = objPatch.getChild("name").getText();
					String strPatchParent = objPatch.getChild("parent").getText();
					String strPatchVersionNumber = objPatch.getChild("version-number").getText();
					String strPatchLanguageId = objPatch.getChild("language-id").getText();
					String strPatchReleaseDesc = objPatch.getChild("release-desc").getText();
					String strPatchReleaseSize = objPatch.getChild("release-size").getText();
					String strPatchPrerequisiteVersion = objPatch.getChild("prerequisite-version").getText();
					String strPatchRequireReboot = objPatch.getChild("require-reboot").getText();
					String strPatchIsInstalled = objPatch.getChild("is-installed").getText();
					String strPatchIsDownloaded = objPatch.getChild("is-downloaded").getText();
					String strPatchSoftwareName = objPatch.getChild("software-name").getText();
					
					
					objPrePatchInfo=new PatchInfo(strPatchName, strPatchParent,
												  strPatchVersionNumber, strPatchLanguageId,
												  strPatchURL, strPatchReleaseId, 
												  strPatchReleaseDate, strPatchReleaseDesc, 
												  strPatchFileName,strPatchReleaseSize,
												  strPatchPrerequisiteVersion,
												  strPatchRequireReboot,strPatchReleaseType,
												  strPatchIsInstalled,strPatchIsDownloaded,strPatchSoftwareName);
				}catch(Exception e){
					
				}
				// strStatus and the other temporaries are reused from the slot above. Each is
				// reassigned before use, so no value from the current slot leaks into this one.
				try {
					//To get Previous Install info model
					strStatus = objPreviousInstall.getChild("is-installed").getText();
					bIsInstalled = Boolean.valueOf(strStatus).booleanValue();
					strDownloadStatus = objPreviousInstall.getChild("is-downloaded").getText();
					isDownloaded = Boolean.valueOf(strDownloadStatus).booleanValue();				
					strReleaseSize = objPreviousInstall.getChild("release-size").getText();				
					strRebootRequired = objPreviousInstall.getChild("require-reboot").getText();
					bIsRebootRequired = Boolean.valueOf(strRebootRequired).booleanValue();
					objPreviousInstallInfo = new InstallInfo(objPrePatchInfo,
																objPreviousInstall				
																.getChild("installer-path").getText(),
																"", "", "",
																objPreviousInstall
																		.getChild("version-number").getText(),
																objPreviousInstall
																		.getChild("language-id").getText(),
																bIsInstalled,
																isDownloaded,
																  strReleaseSize,
																"",
																objPreviousInstall.getChild("prerequisite-version").getText(),
																bIsRebootRequired,
																"",
																objPreviousInstall.getChild("software-name").getText(),
																objPreviousInstall				
																.getChild("release-desc").getText()
																);
						System.out.println("objPreviousInstallInfo: VersionNo.="+objPreviousInstallInfo.getVersionNo());
				} catch (Exception e) {

				}
				//Get the OLD Previous Installation Information
				Element objOldPreviousInstall = objComponent.getChild("oldprevious-install");
				//To get PrePatch Info modal
				PatchInfo objoldPrePatchInfo=null;
				// The element is named oldprevious-install, with no hyphen between old and
				// previous, and WriteMMIVersionInfoXML writes the same spelling.
				try{
					Element objPatch = objOldPreviousInstall.getChild("patch");
					String strPatchName = objPatch.getChild("name").getText();
					String strPatchParent = objPatch.getChild("parent").getText();
					String strPatchVersionNumber = objPatch.getChild("version-number").getText();
					String strPatchLanguageId = objPatch.getChild("language-id").getText();
					String strPatchReleaseDesc = objPatch.getChild("release-desc").getText();
					String strPatchReleaseSize = objPatch.getChild("release-size").getText();
					String strPatchPrerequisiteVersion = objPatch.getChild("prerequisite-version").getText();
					String strPatchRequireReboot = objPatch.getChild("require-reboot").getText();
					String strPatchIsInstalled = objPatch.getChild("is-installed").getText();
					String strPatchIsDownloaded = objPatch.getChild("is-downloaded").getText();
					String strPatchSoftwareName = objPatch.getChild("software-name").getText();
					
					
					objoldPrePatchInfo=new PatchInfo(strPatchName, strPatchParent,
												  strPatchVersionNumber, strPatchLanguageId,
												  strPatchURL, strPatchReleaseId, 
												  strPatchReleaseDate, strPatchReleaseDesc, 
												  strPatchFileName,strPatchReleaseSize,
												  strPatchPrerequisiteVersion,
												  strPatchRequireReboot,strPatchReleaseType,
												  strPatchIsInstalled,strPatchIsDownloaded,strPatchSoftwareName);
					System.out.println("|||||||||||"+strPatchName);
				}catch(Exception e){
					
				}
				try {
					//To get Previous Install info model
					strStatus = objOldPreviousInstall.getChild("is-installed").getText();
					bIsInstalled = Boolean.valueOf(strStatus).booleanValue();
					strDownloadStatus = objOldPreviousInstall.getChild("is-downloaded").getText();
					isDownloaded = Boolean.valueOf(strDownloadStatus).booleanValue();				
					strReleaseSize = objOldPreviousInstall.getChild("release-size").getText();				
					strRebootRequired = objOldPreviousInstall.getChild("require-reboot").getText();
					bIsRebootRequired = Boolean.valueOf(strRebootRequired).booleanValue();
					objOldPreviousInstallInfo = new InstallInfo(objoldPrePatchInfo,
																objOldPreviousInstall				
																.getChild("installer-path").getText(),
																"", "", "",
																objOldPreviousInstall
																		.getChild("version-number").getText(),
																objOldPreviousInstall
																		.getChild("language-id").getText(),
																bIsInstalled,
																isDownloaded,
																  strReleaseSize,
																"",
																objOldPreviousInstall.getChild("prerequisite-version").getText(),
																bIsRebootRequired,
																"",
																objOldPreviousInstall.getChild("software-name").getText(),
																objOldPreviousInstall				
																.getChild("release-desc").getText()
																);
						System.out.println("objOldPreviousInstallInfo: VersionNo.="+objOldPreviousInstallInfo.getVersionNo());
				} catch (Exception e) {

				}
				
				//Get the Next Installation Information
				Element objNextInstall = objComponent.getChild("next-install");
				//To get nextPatchInfo modal
				PatchInfo objnextPatchInfo=null;
				// setMMIVersionInfo later reads this next slot's version number and patch to
				// decide how to merge a new entry.
				try{
					Element objPatch = objNextInstall.getChild("patch");
					String strPatchName = objPatch.getChild("name").getText();
					String strPatchParent = objPatch.getChild("parent").getText();
					String strPatchVersionNumber = objPatch.getChild("version-number").getText();
					String strPatchLanguageId = objPatch.getChild("language-id").getText();
					String strPatchReleaseDesc = objPatch.getChild("release-desc").getText();
					String strPatchReleaseSize = objPatch.getChild("release-size").getText();
					String strPatchPrerequisiteVersion = objPatch.getChild("prerequisite-version").getText();
					String strPatchRequireReboot = objPatch.getChild("require-reboot").getText();
					String strPatchIsInstalled = objPatch.getChild("is-installed").getText();
					String strPatchIsDownloaded = objPatch.getChild("is-downloaded").getText();
					String strPatchSoftwareName = objPatch.getChild("software-name").getText();
					
					
					objnextPatchInfo=new PatchInfo(strPatchName, strPatchParent,
												  strPatchVersionNumber, strPatchLanguageId,
												  strPatchURL, strPatchReleaseId, 
												  strPatchReleaseDate, strPatchReleaseDesc, 
												  strPatchFileName,strPatchReleaseSize,
												  strPatchPrerequisiteVersion,
												  strPatchRequireReboot,strPatchReleaseType,
												  strPatchIsInstalled,strPatchIsDownloaded,strPatchSoftwareName);
					System.out.println("|||||||||||"+strPatchName);
				}catch(Exception e){
						
				}
				try {
						//To get NextInstall info model
						strStatus = objNextInstall.getChild("is-installed").getText();
						bIsInstalled = Boolean.valueOf(strStatus).booleanValue();
						strDownloadStatus = objNextInstall.getChild("is-downloaded").getText();
						isDownloaded = Boolean.valueOf(strDownloadStatus).booleanValue();				
						strReleaseSize = objNextInstall.getChild("release-size").getText();				
						strRebootRequired = objNextInstall.getChild("require-reboot").getText();
						bIsRebootRequired = Boolean.valueOf(strRebootRequired).booleanValue();
						objNextInstallInfo = new InstallInfo(objnextPatchInfo,
																	objNextInstall				
																	.getChild("installer-path").getText(),
																	"", "", "",
																	objNextInstall
																			.getChild("version-number").getText(),
																	objNextInstall
																			.getChild("language-id").getText(),
																	bIsInstalled,
																	isDownloaded,
																	  strReleaseSize,
																	"",
																	objNextInstall.getChild("prerequisite-version").getText(),
																	bIsRebootRequired,
																	"",
																	objNextInstall.getChild("software-name").getText(),
																	objNextInstall				
																	.getChild("release-desc").getText()
																	);
							System.out.println("objNextInstallInfo: VersionNo.="+objNextInstallInfo.getVersionNo());
				} catch (Exception e) {
				}

				
				// The OS name comes from the running JVM, not from the os element in the file, so
				// a file written on one system is read back with the reader's OS name.
				String OsName = System.getProperty("os.name");
				
				// Any of the four install records may be null here, and code using the result must
				// allow for that.
				MMIVersionInfo objMMIVersionInfo = new MMIVersionInfo(OsName, strCompName,
						strParentName, objCurrentInstallInfo, objPreviousInstallInfo
						,objOldPreviousInstallInfo,objNextInstallInfo);

				// Components stay in document order, which WriteMMIVersionInfoXML keeps when it
				// saves the list.
				arlMMIVersionInfoList.add(objMMIVersionInfo);
			}
			return arlMMIVersionInfoList;
		} 
		catch (JDOMException objExp) {
			System.out.println(">> Printing Stack Trace for JDOMException");
			m_bReadFailed = true;
			objExp.printStackTrace();
			m_objLogController.addLogMsg("event", 
					"error",
					"Update Functionality :" + "UpdateResourceHelper" + ":"
							+"JDOMException while reading the XML file :"
							+ "com/weldazo/config/MMIVersions.xml");
		} 
		catch (Exception objExp) {
			// Every other error, such as a missing file or a required element that is absent, also
			// opens an error dialog on the launch pad's main frame, so this path needs that window
			// to be reachable.
			objExp.printStackTrace();
			System.out.println(">> Printing Stack Trace for Exception in ReadMMIVersionInfoXML");
			m_bReadFailed = true;
			MessageConstants messageConstants = MessageConstants.getInstance();
			// The text and title come from the MessageConstants keys msgXMLError and msgMessage,
			// and the icon from the startup images resource.
			JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), messageConstants.getMapValue("msgXMLError"), messageConstants.getMapValue("msgMessage"), 
					JOptionPane.INFORMATION_MESSAGE, new ImageIcon(ResourceManager.getResourceManager().getResourceURL(
							"com/weldazo/startup/resource/images/Error.gif")));
			objExp.printStackTrace();
			m_objLogController.addLogMsg("event", 
					"error",
					"Update Functionality :" + "UpdateResourceHelper" + ":"
							+"Exception while reading the XML file :"
							+ "com/weldazo/config/MMIVersions.xml");
		}
		// After either handler the caller gets the list as it stood, which is empty or holds the
		// components read before the failure.
		return arlMMIVersionInfoList;
	}

	//To add Node
	private void addNode(String strNodeName, String strNodeText, org.jdom.Element eleParentNode) {
		Element eleNode = new Element(strNodeName);
		// Text is trimmed before it is stored, so leading and trailing spaces in patch fields do
		// not survive a write. A null value throws NullPointerException from trim.
		eleNode.setText(strNodeText.trim());
		eleParentNode.addContent(eleNode);
	}
	
	//To add the PatchInfo Details
	private void addPatchInfo(PatchInfo objpatchInfo, Element objPatch)
	{
		// With no patch the caller still adds an empty patch element. On the next read its name
		// child is missing, so the patch comes back null and a null patch stays null across a
		// save.
		if(objpatchInfo!=null)
		{
			addNode("name", objpatchInfo.getName(), objPatch);
			addNode("parent", objpatchInfo.getParent(), objPatch);
			addNode("version-number", objpatchInfo.getVersionNumber(), objPatch);
			addNode("language-id", objpatchInfo.getLanguageId(), objPatch);
			addNode("release-desc", objpatchInfo.getReleaseDesc(), objPatch);
			addNode("release-size", objpatchInfo.getReleaseSize(), objPatch);
			addNode("prerequisite-version", objpatchInfo.getPrerequisiteVersion(), objPatch);
			// Booleans are written through +"" as "true" or "false", and PatchInfo receives them
			// back as strings on the next read.
			addNode("require-reboot", objpatchInfo.isRequireReboot()+"", objPatch);
			addNode("is-installed",objpatchInfo.isInstalled()+"" , objPatch);
			addNode("is-downloaded",objpatchInfo.isDownloaded()+"" , objPatch);
			addNode("software-name",objpatchInfo.getSoftwareName() , objPatch);
		}
	}
	// -------------------------------------------------------
	// Method to write in the MMIVersionInfo.xml.
	// -------------------------------------------------------
	public boolean WriteMMIVersionInfoXML(List arlMMIVersionInfoList, String strFilePath) {

		System.err.println("UpdateResourceHelper.WriteMMIVersionInfoXML()");
		//Objects for writing
		PatchInfo objpatchInfo=null;
		Element objPatch=null;
		Element objPatchName=null;
		Element objPatchParent=null;
		Element objPatchVersionNum=null;
		Element objPatchLanguageId=null;
		Element objPatchReleaseIDesc=null;
		Element objPatchReleaseSize=null;
		Element objPatchPrerequisiteVersion=null;
		Element objPatchIsRebootRequired=null;
		Element objPatchIsInstalled=null;
		Element objPatchIsDownloaded=null;
		Element objPatchSoftwareName=null;
		InstallInfo objnstallInfo=null;
		Element objInstall=null;
		Element objInstallPath=null;
		Element objVersionNum=null;
		Element objLanguageId=null;
		Element objIsInstalled=null;
		Element objIsDownloaded=null;
		Element objReleaseSize=null;
		Element objPrerequisiteVersion=null;
		Element objIsRebootRequired=null;
		Element objSoftwareName=null;
		Element objReleaseDesc=null;
		
		//Flag to check For OS Writing.
		boolean bfirstTime = true;
		//Create a iterator to Lop through the data.
		Iterator i = arlMMIVersionInfoList.iterator();
		//Make Handle for xml document
		Element objRoot = new Element("version-info");
		Element objComponents = new Element("components");
		// The Element variables declared above are reassigned for each slot, and each gets a new
		// Element, so no node is shared between components.
		while (i.hasNext()) {
			//Get the Object
			MMIVersionInfo objMMIVersionInfo = (MMIVersionInfo) i.next();
			//If First Time Add the OS Name.
			if (bfirstTime) {
				// The os element is written once, inside components and before the first
				// component, using the first entry's OS name. An empty list gives a components
				// element with no children.
				Element objOS = new Element("os");
				objOS.setText(objMMIVersionInfo.getOSName());
				objComponents.addContent(objOS);
				bfirstTime = false;
			}
			//Create Component And Add to the document.
			Element objComponent = new Element("component");
			// component-name and part-of are written unconditionally, since the reader cannot
			// handle a component without them.
			Element objCompName = new Element("component-name");
			objCompName.setText(objMMIVersionInfo.getComponentName());
			objComponent.addContent(objCompName);

			Element objParent = new Element("part-of");
			objParent.setText(objMMIVersionInfo.getParent());
			objComponent.addContent(objParent);
			//Reading the data for CurrentInstall Info.
			objnstallInfo=objMMIVersionInfo.getCurrentInfo();
			//If available then add to the document.
			if(objnstallInfo!=null)
			{
				// Null slots are left out, and the reader rebuilds them as null, so a missing slot
				// survives a save and reload.
				objInstall=new Element("current-install");
				objInstallPath=new Element("installer-path");
				// Children are added in a fixed order. The reader looks them up by name, so the
				// order matters only to a person reading the file.
				objInstallPath.setText(objnstallInfo.getInstallPath());
				objInstall.addContent(objInstallPath);
				
				objVersionNum=new Element("version-number");
				objVersionNum.setText(objnstallInfo.getVersionNo());
				objInstall.addContent(objVersionNum);
				
				objLanguageId=new Element("language-id");
				objLanguageId.setText(objnstallInfo.getLanguageId());
				objInstall.addContent(objLanguageId);
				
				objIsInstalled =new Element("is-installed");
				objIsInstalled.setText(objnstallInfo.isInstalled()+"");
				objInstall.addContent(objIsInstalled);
				objIsDownloaded =new Element("is-downloaded");
				objIsDownloaded.setText(objnstallInfo.isDownloaded()+"");
				objInstall.addContent(objIsDownloaded);
				objReleaseSize=new Element("release-size");
				objReleaseSize.setText(objnstallInfo.getSize());
				objInstall.addContent(objReleaseSize);
				objPrerequisiteVersion=new Element("prerequisite-version");
				objPrerequisiteVersion.setText(objnstallInfo.getPrerequisiteVersion());
				objInstall.addContent(objPrerequisiteVersion);
				
				objIsRebootRequired=new Element("require-reboot");
				objIsRebootRequired.setText(objnstallInfo.isRebootRequired()+"");
				objInstall.addContent(objIsRebootRequired);
				objSoftwareName=new Element("software-name");
				objSoftwareName.setText(objnstallInfo.getsoftwareName());
				objInstall.addContent(objSoftwareName);
				objReleaseDesc=new Element("release-desc");
				objReleaseDesc.setText(objnstallInfo.getReleaseDesc());
				objInstall.addContent(objReleaseDesc);
				//Adding Patch Details
				objPatch =new Element("patch");
				objpatchInfo=objMMIVersionInfo.getCurrentInfo().getobjPatchInfo();
				addPatchInfo(objpatchInfo, objPatch);
				// patch is added last, after release-desc, in all four slots.
				objInstall.addContent(objPatch);
				objComponent.addContent(objInstall);
			}
			//Adding Previous Installation Info
			objnstallInfo=objMMIVersionInfo.getPreviousInfo();
			if(objnstallInfo!=null)
			{
				objInstall=new Element("previous-install");
				objInstallPath=new Element("installer-path");
				objInstallPath.setText(objnstallInfo.getInstallPath());
				objInstall.addContent(objInstallPath);
				
				objVersionNum=new Element("version-number");
				objVersionNum.setText(objnstallInfo.getVersionNo());
				objInstall.addContent(objVersionNum);
				
				objLanguageId=new Element("language-id");
				objLanguageId.setText(objnstallInfo.getLanguageId());
				objInstall.addContent(objLanguageId);
				
				objIsInstalled =new Element("is-installed");
				objIsInstalled.setText(objnstallInfo.isInstalled()+"");
				objInstall.addContent(objIsInstalled);
				objIsDownloaded =new Element("is-downloaded");
				objIsDownloaded.setText(objnstallInfo.isDownloaded()+"");
				objInstall.addContent(objIsDownloaded);
				objReleaseSize=new Element("release-size");
				objReleaseSize.setText(objnstallInfo.getSize());
				objInstall.addContent(objReleaseSize);
				objPrerequisiteVersion=new Element("prerequisite-version");
				objPrerequisiteVersion.setText(objnstallInfo.getPrerequisiteVersion());
				objInstall.addContent(objPrerequisiteVersion);
				
				objIsRebootRequired=new Element("require-reboot");
				objIsRebootRequired.setText(objnstallInfo.isRebootRequired()+"");
				objInstall.addContent(objIsRebootRequired);
				objSoftwareName=new Element("software-name");
				objSoftwareName.setText(objnstallInfo.getsoftwareName());
				objInstall.addContent(objSoftwareName);
				objReleaseDesc=new Element("release-desc");
				objReleaseDesc.setText(objnstallInfo.getReleaseDesc());
				objInstall.addContent(objReleaseDesc);
				//Adding Patch Details
				objPatch =new Element("patch");
				objpatchInfo=objMMIVersionInfo.getPreviousInfo().getobjPatchInfo();
				addPatchInfo(objpatchInfo, objPatch);
				objInstall.addContent(objPatch);
				objComponent.addContent(objInstall);
			}
			
			//Adding Old previous Installation Info
			objnstallInfo=objMMIVersionInfo.getOldPreviousInfo();
			if(objnstallInfo!=null)
			{
				// Spelled oldprevious-install to match the element name the reader looks for.
				objInstall=new Element("oldprevious-install");
				objInstallPath=new Element("installer-path");
				objInstallPath.setText(objnstallInfo.getInstallPath());
				objInstall.addContent(objInstallPath);
				
				objVersionNum=new Element("version-number");
				objVersionNum.setText(objnstallInfo.getVersionNo());
				objInstall.addContent(objVersionNum);
				
				objLanguageId=new Element("language-id");
				objLanguageId.setText(objnstallInfo.getLanguageId());
				objInstall.addContent(objLanguageId);
				
				objIsInstalled =new Element("is-installed");
				objIsInstalled.setText(objnstallInfo.isInstalled()+"");
				objInstall.addContent(objIsInstalled);
				objIsDownloaded =new Element("is-downloaded");
				objIsDownloaded.setText(objnstallInfo.isDownloaded()+"");
				objInstall.addContent(objIsDownloaded);
				objReleaseSize=new Element("release-size");
				objReleaseSize.setText(objnstallInfo.getSize());
				objInstall.addContent(objReleaseSize);
				objPrerequisiteVersion=new Element("prerequisite-version");
				objPrerequisiteVersion.setText(objnstallInfo.getPrerequisiteVersion());
				objInstall.addContent(objPrerequisiteVersion);
				
				objIsRebootRequired=new Element("require-reboot");
				objIsRebootRequired.setText(objnstallInfo.isRebootRequired()+"");
				objInstall.addContent(objIsRebootRequired);
				objSoftwareName=new Element("software-name");
				objSoftwareName.setText(objnstallInfo.getsoftwareName());
				objInstall.addContent(objSoftwareName);
				objReleaseDesc=new Element("release-desc");
				objReleaseDesc.setText(objnstallInfo.getReleaseDesc());
				objInstall.addContent(objReleaseDesc);
				//Adding Patch Details
				objPatch =new Element("patch");
				objpatchInfo=objMMIVersionInfo.getOldPreviousInfo().getobjPatchInfo();
				addPatchInfo(objpatchInfo, objPatch);
				objInstall.addContent(objPatch);
				objComponent.addContent(objInstall);
			}
			
			//Adding Next Installation Info
			objnstallInfo=objMMIVersionInfo.getNextInfo();
			if(objnstallInfo!=null)
			{
				objInstall=new Element("next-install");
				objInstallPath=new Element("installer-path");
				objInstallPath.setText(objnstallInfo.getInstallPath());
				objInstall.addContent(objInstallPath);
				
				objVersionNum=new Element("version-number");
				objVersionNum.setText(objnstallInfo.getVersionNo());
				objInstall.addContent(objVersionNum);
				
				objLanguageId=new Element("language-id");
				objLanguageId.setText(objnstallInfo.getLanguageId());
				objInstall.addContent(objLanguageId);
				
				objIsInstalled =new Element("is-installed");
				objIsInstalled.setText(objnstallInfo.isInstalled()+"");
				objInstall.addContent(objIsInstalled);
				objIsDownloaded =new Element("is-downloaded");
				objIsDownloaded.setText(objnstallInfo.isDownloaded()+"");
				objInstall.addContent(objIsDownloaded);
				objReleaseSize=new Element("release-size");
				objReleaseSize.setText(objnstallInfo.getSize());
				objInstall.addContent(objReleaseSize);
				objPrerequisiteVersion=new Element("prerequisite-version");
				objPrerequisiteVersion.setText(objnstallInfo.getPrerequisiteVersion());
				objInstall.addContent(objPrerequisiteVersion);
				
				objIsRebootRequired=new Element("require-reboot");
				objIsRebootRequired.setText(objnstallInfo.isRebootRequired()+"");
				objInstall.addContent(objIsRebootRequired);
				objSoftwareName=new Element("software-name");
				objSoftwareName.setText(objnstallInfo.getsoftwareName());
				objInstall.addContent(objSoftwareName);
				objReleaseDesc=new Element("release-desc");
				objReleaseDesc.setText(objnstallInfo.getReleaseDesc());
				objInstall.addContent(objReleaseDesc);
				//Adding Patch Details
				objPatch =new Element("patch");
				objpatchInfo=objMMIVersionInfo.getNextInfo().getobjPatchInfo();
				addPatchInfo(objpatchInfo, objPatch);
				objInstall.addContent(objPatch);
				objComponent.addContent(objInstall);
			}
			//Adding Component to root element of the document.
			objComponents.addContent(objComponent);
		}
		// The whole tree is built before the file is opened. An exception during building, such as
		// a null patch string in addNode, reaches the caller instead of returning false, and
		// leaves the existing file as it was.
		objRoot.addContent(objComponents);

		try {
			Document objDoc = new Document(objRoot);
			// FileOutputStream truncates the existing file as soon as it is opened, so a failure
			// during output leaves it partly written. The writer encodes the characters as UTF-8.
			Writer objOutFile = new OutputStreamWriter(new FileOutputStream(new File(strFilePath).getAbsolutePath()), "UTF-8");
			XMLOutputter objSerializer = new XMLOutputter();
			objSerializer.output(objDoc, objOutFile);
			objOutFile.close();
		} catch (Exception objExp) {
			System.out.println(">> Printing Stack Trace for Exception WriteMMIVersionInfoXML");
			objExp.printStackTrace();
			m_objLogController.addLogMsg("event", 
					"error",
					"Update Functionality :" + "UpdateResourceHelper" + ":"
							+"Exception while writing data in the XML file :"
							+ "com/weldazo/config/MMIVersions.xml");
			return false;
		}
		// The result is true when the write succeeds. A failed write is logged and gives false.
		return true;
	}

	// -------------------------------------------------------
	// Method to set the MMIVersionInfo.
	// -------------------------------------------------------
	public boolean setMMIVersionInfo(MMIVersionInfo oNewMMIVersionInfo) {
		System.out.println("UpdateResourceHelper.setMMIVersionInfo()---------------------------");
		// read all the data from the xml
		List arlMMIVersionInfoList = ReadMMIVersionInfoXML("com/weldazo/config/MMIVersions.xml");
		// A failed parse stops here, so a damaged or missing file is never overwritten with a
		// partial or empty list.
		if (m_bReadFailed) {
			return false;
		}
		arlMMIVersionInfoList.size();

		// boolean that tells whether the matching component has been found
		boolean bSet = false;
		// bAddOther records that some entry in the Others group has a different name from the new
		// one. bSetOther records that an Others entry with the same name was replaced.
		boolean bAddOther = false;
		boolean bSetOther = false;
		// get iterator
		ListIterator it = arlMMIVersionInfoList.listIterator();

		// iterate through the list to find the matching component
		while (it.hasNext()) {
			// get the next element
			MMIVersionInfo objOldMMIVersionInfo = (MMIVersionInfo) it.next();

			// get new and old component name and trim to remove spaces
			String strOldCompName = objOldMMIVersionInfo.getComponentName().trim();
			// Names are trimmed and compared without regard to case. The FBB prefix test is
			// case-sensitive on the stored name, though: a stored "FBB Unit" matched by new "fbb
			// unit" takes the first branch, while a stored "fbb unit" falls through to a later
			// one.
			String strNewCompName = oNewMMIVersionInfo.getComponentName().trim();

			// compare names
			if (strNewCompName.equalsIgnoreCase(strOldCompName) && strOldCompName.startsWith("FBB")) {
				// found the matching component, set it and break
				if(oNewMMIVersionInfo.getNextInfo().getVersionNo().equals("")){
					// When the new entry's next-install version is empty, the stored entry is kept
					// and only its next patch and installer path are taken from the new one. Both
					// entries need a next-install record here, or getNextInfo returns null and
					// this line throws.
					objOldMMIVersionInfo.getNextInfo().setobjPatchInfo(oNewMMIVersionInfo.getNextInfo().getobjPatchInfo());
					objOldMMIVersionInfo.getNextInfo().setInstallPath(oNewMMIVersionInfo.getNextInfo().getInstallPath());
					it.set(objOldMMIVersionInfo);
				}
				else{
					// Otherwise the new entry replaces the stored one but takes over the stored
					// next-install patch, so the patch recorded earlier is kept.
					oNewMMIVersionInfo.getNextInfo().setobjPatchInfo(objOldMMIVersionInfo.getNextInfo().getobjPatchInfo());
					it.set(oNewMMIVersionInfo);
				}
				bSet = true;
				break;
			} else if (strNewCompName.equalsIgnoreCase(strOldCompName) && objOldMMIVersionInfo.getParent().equalsIgnoreCase("Others")) {
				// Only the stored entry's parent is checked here, so a same-named stored entry
				// under Others is replaced whatever parent the new one has, and no extra copy is
				// added after the loop.
				it.set(oNewMMIVersionInfo);
				bSet = true;
				bSetOther = true;
				break;
			} else if (!strNewCompName.equalsIgnoreCase(strOldCompName) && objOldMMIVersionInfo.getParent().equalsIgnoreCase("Others")
					&& oNewMMIVersionInfo.getParent().equalsIgnoreCase("Others")) {
				// names differ but both components belong to Others:
				// remember to add the new component
				bAddOther = true;
				// This branch does not break, so scanning goes on and a later same-named entry can
				// still be replaced in place.
				bSet = true;
			} else if (strNewCompName.equalsIgnoreCase(strOldCompName)) {
				// A plain name match for entries outside both the FBB prefix case and the Others
				// group.
				it.set(oNewMMIVersionInfo);
				bSet = true;
				break;
			}

		}

		// if Other category found, but the current component does not exist, add the component
		if (bAddOther && !bSetOther) {
			// ListIterator.add inserts at the cursor, which is the end of the list when the loop
			// ran to completion, or just after the last entry visited when a break stopped it.
			// Example: with [A/Others, B/Others], a new C/Others passes the third branch twice and
			// is appended, giving [A, B, C].
			it.add(oNewMMIVersionInfo);
		}
		// write the xml again
		if (!WriteMMIVersionInfoXML(arlMMIVersionInfoList, "com/weldazo/config/MMIVersions.xml")) {
			// The whole list is written back even when no entry matched. A failed read returns
			// false above before anything is written.
			return false;
		}

		// Returns true when an entry was replaced, updated or added, and false when nothing
		// matched.
		return bSet;
	}

	// -------------------------------------------------------
	// Method to copy files across directories
	// -------------------------------------------------------
	public void CopyFile(String strSrcFilePath, String strSrcFileName, String strDestFilePath, String strDestFileName) throws IOException {
				
		// check if the source and destination file names exist.
		boolean bSrcFileExists = new File(strSrcFilePath + this.FILE_SEPARATOR + strSrcFileName).exists();
		// Both checks look inside strSrcFilePath and strDestFilePath. If either file is absent
		// there, nothing is copied and no exception is raised.
		boolean bDestFileExists = new File(strDestFilePath + this.FILE_SEPARATOR + strDestFileName).exists();

		// if the both the files exist, copy the source file name to the destination location
		if (bSrcFileExists && bDestFileExists) {
			// creating a file pointer
			File objFile = new File(strSrcFilePath);
			// list returns null when the source path is not a readable directory, and that case
			// returns without copying.
			String[] arrstrFileNameList = objFile.list();
			boolean bFound = false;

			if (arrstrFileNameList != null) {
				if ((arrstrFileNameList == null) && !(strSrcFilePath.indexOf("next") != -1)) {
					return;
				}
				// iterate through the array to find the source file name
				for (int i = 0; i < arrstrFileNameList.length; i++) {
					// Names are matched without regard to case, so a listing entry "Setup.EXE"
					// satisfies a strSrcFileName of "setup.exe".
					if (arrstrFileNameList[i] != null && arrstrFileNameList[i].equalsIgnoreCase(strSrcFileName)) {
						bFound = true;
						break;
					}
				}
				
				// A source path that contains the text next anywhere skips this name check. Any
				// other path needs the name to appear in the listing.
				if (!bFound && !(strSrcFilePath.indexOf("next") != -1)) {
					return;
				}
			} else {
				return;
			}

			// check if source and destination files are different
			if ((strSrcFilePath + this.FILE_SEPARATOR + strSrcFileName).compareToIgnoreCase(strDestFilePath + this.FILE_SEPARATOR + strDestFileName) == 0) {
				// Identical source and destination paths, compared without regard to case, copy
				// nothing. Opening the output would otherwise truncate the very file being read.
				return;
			}

			// instance variable for input and output stream
			InputStream objFileIStream = new FileInputStream(strSrcFilePath + this.FILE_SEPARATOR + strSrcFileName);
			// The copy is written under the source file name inside the destination directory,
			// replacing any file of that name. The file named strDestFileName is not the target of
			// the copy.
			OutputStream objFileOStream = new FileOutputStream(strDestFilePath + this.FILE_SEPARATOR + strSrcFileName);
			// read from source to destination
			byte[] buf = new byte[1024];
			int nlen = 0;
			// read returns -1 at end of file, which ends the loop, and moves at most 1024 bytes
			// per pass. An IOException while copying goes to the caller.
			while ((nlen = objFileIStream.read(buf)) > 0) {
				objFileOStream.write(buf, 0, nlen);
			}
			objFileIStream.close();
			objFileOStream.close();

			// delete destination file if source and destination file names are
			// different
			if ((strSrcFileName.compareToIgnoreCase(strDestFileName) != 0)) {
				// Example: copying next/new.jar over dir/old.jar writes dir/new.jar and then
				// deletes dir/old.jar. With equal names the copy has already replaced the file, so
				// nothing is deleted.
				File oDestFile = new File(strDestFilePath + this.FILE_SEPARATOR + strDestFileName);
				oDestFile.delete();
			}

		}
	}

	// -------------------------------------------------------
	// Method to get the update server URL
	// -------------------------------------------------------
	public String getServerURL() {
		String strUrl =  null;
		try
		{	
			Properties props = new Properties();
			// The file comes from the class path through the class loader, not through
			// ResourceManager. A missing resource gives a null stream, and load then throws
			// NullPointerException, which the handler below logs.
			InputStream objFileIStream =this.getClass().getClassLoader().getResourceAsStream("com/weldazo/config/ServerURL.properties");
			try {
				props.load(objFileIStream);
			} finally {
				// The finally block closes the stream whether or not load succeeded.
				if (objFileIStream != null) {
					objFileIStream.close();
				}
			}
			
			// Scans every key and keeps the value of the one equal to UpdateServerURL. The result
			// stays null when no such key exists.
			for (Iterator it=(Iterator) props.keys(); it.hasNext();) {
			    String temp=UPD_SERVER_URL;
			    String key=(String) it.next();
			    if(temp.equals(key)){
			         strUrl=(String)props.get(key);
			    }
			    
			}
			return strUrl;
		} 
		catch(Exception objExp)
		{
			System.out.println(">> Printing Stack Trace for Exception from getServerURL");
			objExp.printStackTrace();
			m_objLogController.addLogMsg("event", 
					"error",
					"Update Functionality :" + "UpdateResourceHelper" + ":"
							+"Exception while reading Server URL data from the Properties file :"
							+ "com/weldazo/config/ServerURL.properties");
		}
		
			// Returns null after any failure.
			return strUrl;
	}
	
	// -------------------------------------------------------
	// Get the instance of LogController
	// -------------------------------------------------------
	private LogController getLogger()
	{
		LogController objLogCnt = null;	
		try {
			// Any exception from the lookup is dropped and null is returned, so the constructor
			// never fails because of logging.
			objLogCnt = LogController.getLogController();
		} catch (Exception e) {
		}
		return objLogCnt;
	}
}
