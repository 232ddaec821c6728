package com.weldazo.update.service;

import com.ice.jni.registry.NoSuchKeyException;
import com.ice.jni.registry.Registry;
import com.ice.jni.registry.RegistryKey;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.log.service.LogController;
import com.weldazo.nativeresource.win.PEPIOWrapper;
import com.weldazo.pep.service.PEPInterfaceManager;
import com.weldazo.pep.service.PEPResponseUpdate;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.startup.model.LaunchPadModel;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.update.bo.MMIVersionInfo;
import com.weldazo.update.bo.PatchInfo;
import com.weldazo.update.resource.UpdateResourceHelper;
import com.weldazo.update.ui.CheckForUpdatesListener;
import com.weldazo.update.ui.MessageConstants;
import com.weldazo.update.ui.UpdateNeutralScreen;
import com.weldazo.update.ui.VersionsAvailabilityListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.List;
import java.util.ListIterator;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.ImageIcon;

/**
 * @class UpdateUtils
 * This Class is used for various Utilities required by the Update Functionality
 *
 */
public class UpdateUtils
{
	public static Vector downloadObjectVector = new Vector();
	/**
	 * Holds no state of its own; every field and method is static, so callers use the class
	 * directly and an instance adds nothing.
	 */
	public UpdateUtils()
	{
	}
	/**
	 * Classpath-relative resource paths of the separator and progress images.
	 */
	public static final String SEP = "com/weldazo/update/event/SEP.gif";	
	public static final String IMG = "com/weldazo/update/event/progress.gif";

	/**
	 * Folder paths relative to the working directory; DEST and MMIFOLDER hold the same path, and
	 * BINCOM followed by BACKUP gives the backup folder with a trailing slash.
	 */
	public static final String SRC = "com/weldazo";
	public static final String DEST = "com/backup/mmi";
	public static final String BACKUPFOLDER = "com/backup";
	public static final String MMIFOLDER = "com/backup/mmi";
	public static final String BINCOM = "com/";
	public static final String BACKUP = "backup/";
	
	//Source files
	public static final String SRCAPNLISTINI = "com/weldazo/config/apn.ini";
	public static final String SRCUSESESSIONCONF = "com/backup/mmi/cnm/resource/text/apn.ini";
	public static final String SRCADMINXML = "com/weldazo/userprofiles/Admin.xml";


	//Destination files
	public static final String DESTAPNLISTINI = "com/backup/mmi/cnm/resource/text/apn.ini";
	public static final String DESTUSESESSIONCONF = "com/backup/mmi/config/UserSession.conf";
	public static final String DESTADMINXML = "com/backup/mmi/userprofiles/Admin.xml";

	
	
	/**
	 * Filled by getUPMStatus with the registry DisplayVersion cut to at most five characters; it
	 * stays as it was whenever that lookup fails, so it starts empty.
	 */
	public static String strInstalledUPMVersion = "";
	/**
	 * Set from SecurityManager.getVersion while setMMIVersionsFile handles an entry whose name
	 * starts with FBB.
	 */
	public static String strLPVersionNumber = "";
	/**
	 * These three are overwritten at the start of each setMMIVersionsFile run that finds the XML,
	 * from the session info, the launch pad model and the startup manager.
	 */
	public static String strCurrentUTName = "";
	public static String strbrandName = "";
	public static String strUTModel = "";
	/**
	 * Set to true only on the path where MMIVersions.xml cannot be opened; nothing in this file
	 * sets it false.
	 */
	public static boolean bisMMIAvailable;


	/**
	 * Starts true and is set false when PEPIOWrapper.dllstatusflag is set while the TCP-PEP entry
	 * is processed; nothing here sets it back to true.
	 */
	public static boolean isTCPPEPSupproted = true;
	/**
	 * Set by the FBB entry: false when the terminal name after the last '-' in that entry's name
	 * equals the current one, true otherwise. Terminal entries copy the current version into their
	 * next slot when it is true. It is static and only the FBB entry updates it, so a terminal
	 * entry listed before the FBB entry sees the value left by the previous run.
	 */
	public static boolean isUTChanged = false;

	/**
	 * Taken once when the class loads; getLogger returns null if obtaining the controller throws,
	 * and this field then stays null.
	 */
	public static LogController m_objLogController = UpdateUtils.getLogger();
	

	/**
	 * @method UpdateUtils.getFileName(String) 
	 * this method is used to get the file name from Path given in the configuration file.
	 * If Path is e.g. com/software/bis/info.exe then info.exe will be returned.
	 * @param String strSoftwarePath which is to be processed 
	 * @return String which is the File Name
	 */
	public static String getFileName(String softwarePath) {
		// Returns the last '/'-separated token, e.g. "com/software/bis/info.exe" gives "info.exe".
		// StringTokenizer skips empty tokens, so "a/b/" gives "b", while a string made only of
		// slashes yields no token and comes back unchanged. Null or empty input returns null.
		String strSoftwarePath = softwarePath;
		if(strSoftwarePath != null && !strSoftwarePath.equalsIgnoreCase(""))
		{	
			for (StringTokenizer st = new StringTokenizer(strSoftwarePath,"/"); st.hasMoreElements();) {
				strSoftwarePath = st.nextToken();
			}
			return strSoftwarePath;
		}
		return null;
	}


	/**
	 * @method UpdateUtils.setMMIVersionsFile() 
	 * This method is used to update the component versions in MMIVersions.xml.
	 */
	public static void setMMIVersionsFile() {
		MessageConstants messageConstants = MessageConstants.getInstance();
		ImageIcon info = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Info.gif"));
		ImageIcon error = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Error.gif"));
		// The stream serves only as an existence check; the XML is read again by path through
		// UpdateResourceHelper below.
		InputStream inputstream = ResourceManager.getResourceManager().getLocalizedResourceAsStream("com/weldazo/config/MMIVersions.xml");
		if(inputstream == null)
		{	
			// When the file cannot be found, a message box is shown over the launch pad window and
			// the event is logged; no file is written.
			JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), messageConstants.getMapValue("msgXMLError"), messageConstants.getMapValue("msgMessage"), JOptionDialog.INFORMATION_MESSAGE, error);
			m_objLogController.addLogMsg("event","error","Update Functionality :UpdateResourceHelper:Exception while reading the XML file :com/weldazo/config/MMIVersions.xml");
			bisMMIAvailable=true;
		}
		else
		{
			UpdateResourceHelper objUpdateResouceHelper = new UpdateResourceHelper();  
			// Each MMIVersionInfo in this list is edited in place, and the same list is written
			// back at the end, so entries no block matches keep their values from the file.
			List arlMMIVersionInfoList = objUpdateResouceHelper.ReadMMIVersionInfoXML("com/weldazo/config/MMIVersions.xml");
			int kk = arlMMIVersionInfoList.size();
			ListIterator it = arlMMIVersionInfoList.listIterator();
			boolean bSet = false;

			com.weldazo.security.service.SecurityManager objSecurityManager = com.weldazo.security.service.SecurityManager.getSecurityManager();
			
			try 
			{
				// Both init calls must run before getSessionInfo and getVersion below. An
				// IOException only prints its stack trace, and processing goes on with whatever
				// session info is present.
				objSecurityManager.initMMISysInfo();
				objSecurityManager.initSessionInfo();
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			// The current terminal name decides the Neutral prompt, the isUTChanged result, the
			// new names of terminal entries and their install folders.
			strCurrentUTName = objSecurityManager.getSessionInfo().getUTName();

			String strTCPPEPVersion = "";
			String strUTVersion = null;
			// This revision text can span several lines; the Nera and HNS parsers split it on CR
			// and LF to find the line they need.
			strUTVersion = LaunchPadModel.getLaunchPadModel().getUtRevisionNumber();
			strUTModel = LaunchPadModel.getLaunchPadModel().getUtManufactureName();
			strbrandName = StartupManager.getStartupManager().getBrandName();

			// For the Neutral terminal, when the listener flag is false, UpdateNeutralScreen is
			// opened. If the user cancelled there, the method returns before any entry is changed
			// or the file rewritten.
			if(strCurrentUTName.equalsIgnoreCase("Neutral") && !VersionsAvailabilityListener.s_bVersionAndAvailabilityListener)
			{
				VersionsAvailabilityListener.s_bVersionAndAvailabilityListener = false;
				new UpdateNeutralScreen();
				if(CheckForUpdatesListener.bisCanceled)
					return;
			}

				// Clears the cancel flag so that a cancel seen in an earlier run does not stop a
				// later one.
				CheckForUpdatesListener.bisCanceled = false;

			try {
				LogController.getLogController().addLogMsg("debug","info",UpdateUtils.class.getName() + ":" + "........UTModel:" + strUTModel + "........BrandName :" + strbrandName + " ....UT Name : " + strCurrentUTName);
			} catch (IOException e1) {
				e1.printStackTrace();
			}

			int i=0;

			// Each entry is tested against every block below as separate ifs, not an else-if
			// chain, so one entry can match more than one block; a name starting with FBB is
			// handled twice. All tests use the name read before any block runs, so a rename by one
			// block does not change which later blocks match.
			while (it.hasNext()) 
			{	
				i++;
				System.out.println( " Count of While:  " + i);
				MMIVersionInfo objMMIVersionInfo = (MMIVersionInfo)it.next();
				String strCompName = objMMIVersionInfo.getComponentName().trim();

				try {
					LogController.getLogController().addLogMsg("debug","info",UpdateUtils.class.getName() + ":" + "MMIVersioninfo :" + strCompName);
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				
				// Takes the text after the last '-' as the terminal name the file was written for,
				// e.g. "FBB-Nera" gives "Nera". A plain "FBB" has no '-', so the whole name is
				// compared and isUTChanged becomes true unless the current terminal is itself
				// named FBB.
				if(strCompName.trim().toLowerCase().startsWith("FBB".toLowerCase()))
				{
					String strOldUTName="";

					for (StringTokenizer st = new StringTokenizer(strCompName,"-"); st.hasMoreElements();) 
					{
						strOldUTName = ((String)st.nextToken());
					}

					if(strOldUTName !=null || !strOldUTName.equalsIgnoreCase(""))
					{
						if(strCurrentUTName.equalsIgnoreCase(strOldUTName))
							isUTChanged = false;
						else
							isUTChanged = true;
					}
				}

				// The TCP-PEP version comes from the native interface only when
				// PEPIOWrapper.dllstatusflag is false and PEPInterfaceManager.initResult is 1.
				// Major 3 and minor 12 give "3.12". A failed init gives "0.0", and a set DLL flag
				// gives "0.0" and also clears isTCPPEPSupproted.
				if(strCompName.trim().toLowerCase().equalsIgnoreCase("TCP-PEP".toLowerCase()))
				{					
					if(!PEPIOWrapper.dllstatusflag)
					{
						System.out.println("---------"+PEPInterfaceManager.initResult);
						if(PEPInterfaceManager.initResult == 1)
						{
							// The version is read from PEPResponseUpdate's static fields after
							// these calls, not from their return values, so the calls must come
							// first.
							PEPInterfaceManager.getInstance().getMajorVersion();
							PEPInterfaceManager.getInstance().getMinorVersion();
							String strMajorVersion = PEPResponseUpdate.majorversion+"";
							String strMinorVersion = PEPResponseUpdate.minorversion+"";	
							strTCPPEPVersion = strMajorVersion + "." + strMinorVersion;									
		
							try {
								LogController.getLogController().addLogMsg("debug","info",UpdateUtils.class.getName() + ":" + "TCP PEP version:" + strTCPPEPVersion);
							} catch (IOException e) 
							{
								e.printStackTrace();
							}
						}
						else
						{
							strTCPPEPVersion = "0.0";
						}
					}
					else					
					{
						strTCPPEPVersion = "0.0";
						isTCPPEPSupproted = false;
					}
						objMMIVersionInfo.getCurrentInfo().setVersionNo(strTCPPEPVersion);					
				}				

				// The launch pad version is checked for a patch by parsing its last character as a
				// digit. A last character that is not a digit makes parseInt throw
				// NumberFormatException, which nothing in this method catches.
				if(strCompName.trim().toLowerCase().startsWith("FBB".toLowerCase()))
				{
					strLPVersionNumber = objSecurityManager.getVersion();
					try 
					{
						LogController.getLogController().addLogMsg("debug","info",UpdateUtils.class.getName() + ":" + "Version No : " + strLPVersionNumber);
					}catch(IOException objExp){}
					if(strLPVersionNumber != null && !strLPVersionNumber.equals(""))
					{
						// the last digit of the version tells whether a patch is installed
						int iIsPatch = Integer.parseInt((strLPVersionNumber.trim().charAt(strLPVersionNumber.length()-1)+"").trim());

						// A nonzero last digit, except for exactly "2.3.1", marks a patch. The
						// patch info gets the full version and parent "FBB", and the base version
						// becomes the first four characters plus "1" when they are "2.3." or "0"
						// otherwise, e.g. "2.4.3" gives base "2.4.0" and "2.3.5" gives "2.3.1".
						// The entry is renamed "FBB" with parent "FBB".
						if(iIsPatch !=0 && !strLPVersionNumber.equalsIgnoreCase("2.3.1"))
						{
							try 
							{
								LogController.getLogController().addLogMsg("debug","info",UpdateUtils.class.getName() + ":" + "This is a patch");
							}catch(IOException objExp){}
							PatchInfo patch = ((MMIVersionInfo)objMMIVersionInfo).getCurrentInfo().getobjPatchInfo();
							if(patch!=null)
							{
								patch.setVersionNumber(strLPVersionNumber.trim());
								patch.setParent("FBB");
							}
							else
							{	
								System.out.println("patch is NUll#########################");
							}
							// Assumes a version of at least four characters such as "2.4.3"; a
							// shorter one makes substring throw StringIndexOutOfBoundsException.
							String strtempversion = strLPVersionNumber.substring(0,4);
							if(strtempversion.equalsIgnoreCase("2.3.")){
							((MMIVersionInfo)objMMIVersionInfo).getCurrentInfo().setVersionNo(strtempversion + "1");
							}
							else
							{
							((MMIVersionInfo)objMMIVersionInfo).getCurrentInfo().setVersionNo(strtempversion + "0");								
							}							
							((MMIVersionInfo)objMMIVersionInfo).setComponentName("FBB");
							((MMIVersionInfo)objMMIVersionInfo).setParent("FBB");
						}
						else
						{

						
						((MMIVersionInfo)objMMIVersionInfo).getCurrentInfo().setVersionNo(strLPVersionNumber.trim());
						((MMIVersionInfo)objMMIVersionInfo).setComponentName("FBB");
						((MMIVersionInfo)objMMIVersionInfo).setParent("FBB" + "-" + strCurrentUTName.trim());
						// In the non-patch case the entry keeps the full version with parent
						// "FBB-" plus the terminal name, and any patch info is reset to "0.0.0"
						// under parent "FBB".
						if(((MMIVersionInfo)objMMIVersionInfo).getCurrentInfo().getobjPatchInfo()!=null)
						{
							((MMIVersionInfo)objMMIVersionInfo).getCurrentInfo().getobjPatchInfo().setVersionNumber("0.0.0");
							((MMIVersionInfo)objMMIVersionInfo).getCurrentInfo().getobjPatchInfo().setParent("FBB");
						}
						}
					}
				}

				// The UPM entry is always re-parented to FBB. Its version is replaced only when
				// the registry lookup succeeds and yields a non-empty value; otherwise the version
				// from the XML stays.
				if(strCompName.trim().toLowerCase().equalsIgnoreCase("UPM".toLowerCase()))
				{		
					((MMIVersionInfo)objMMIVersionInfo).setParent("FBB");
					if(getUPMStatus())
					{
						if(strInstalledUPMVersion != null && !strInstalledUPMVersion.trim().equalsIgnoreCase(""))
							((MMIVersionInfo)objMMIVersionInfo).getCurrentInfo().setVersionNo(strInstalledUPMVersion);
					}
				}


				// On an empty or null revision text the version becomes "0.0". The entry is then
				// renamed to the current terminal name, parented under TerminalSoftware, and its
				// current, previous, oldprevious and next install paths are set to matching
				// folders under com\software\TerminalSoftware\<terminal name>.
				if(strCompName.trim().toLowerCase().equalsIgnoreCase("Nera".toLowerCase()))
				{
					try {
						LogController.getLogController().addLogMsg("debug","info",UpdateUtils.class.getName() + ":" + "*******In Nera********");
					} catch (IOException e) 
					{
						e.printStackTrace();	
					}
					if(strUTVersion == null || strUTVersion.equalsIgnoreCase(""))
					{
							((MMIVersionInfo)objMMIVersionInfo).getCurrentInfo().setVersionNo("0.0");
					}
					else
					{
						// The parser is picked by the current terminal name, not by this entry's
						// name, so a Nera entry on an HNS terminal is parsed with the HNS rules.
						String strNeraVN = UpdateUtils.getVersionNumber(strCurrentUTName, strUTVersion, strUTModel);
						if(strNeraVN != null)
						((MMIVersionInfo)objMMIVersionInfo).getCurrentInfo().setVersionNo(strNeraVN.trim());				
					}

					

					((MMIVersionInfo)objMMIVersionInfo).setComponentName(strCurrentUTName.trim());
					((MMIVersionInfo)objMMIVersionInfo).setParent("TerminalSoftware");

					((MMIVersionInfo)objMMIVersionInfo).getCurrentInfo().setInstallPath("com\\software\\TerminalSoftware\\"+ strCurrentUTName.trim() + "\\current");
					((MMIVersionInfo)objMMIVersionInfo).getPreviousInfo().setInstallPath("com\\software\\TerminalSoftware\\"+ strCurrentUTName.trim() + "\\previous");
					((MMIVersionInfo)objMMIVersionInfo).getOldPreviousInfo().setInstallPath("com\\software\\TerminalSoftware\\"+ strCurrentUTName.trim() + "\\oldprevious");
					((MMIVersionInfo)objMMIVersionInfo).getNextInfo().setInstallPath("com\\software\\TerminalSoftware\\"+ strCurrentUTName.trim() + "\\next");

					// When the terminal changed, the next slot is given the version just found, so
					// the freshly detected version is also recorded as the next one.
					if(isUTChanged)				
						((MMIVersionInfo)objMMIVersionInfo).getNextInfo().setVersionNo(((MMIVersionInfo)objMMIVersionInfo).getCurrentInfo().getVersionNo());
				}

				
				// The same steps as the Nera block, for an entry named "Thrane and Thrane" or
				// "TT"; getVersionNumber has no branch for these names and returns "0.0" for them.
				if(strCompName.trim().toLowerCase().equalsIgnoreCase("Thrane and Thrane".toLowerCase()) || strCompName.trim().toLowerCase().equalsIgnoreCase("TT".toLowerCase()))
				{
					if(strUTVersion == null || strUTVersion.equalsIgnoreCase(""))
					{
							((MMIVersionInfo)objMMIVersionInfo).getCurrentInfo().setVersionNo("0.0");
					}
					else
					{
						String strTTVN = UpdateUtils.getVersionNumber(strCurrentUTName, strUTVersion, strUTModel);
						if(strTTVN != null)
							((MMIVersionInfo)objMMIVersionInfo).getCurrentInfo().setVersionNo(strTTVN.trim());
					}
					
					((MMIVersionInfo)objMMIVersionInfo).setComponentName(strCurrentUTName.trim());
					((MMIVersionInfo)objMMIVersionInfo).setParent("TerminalSoftware");

					((MMIVersionInfo)objMMIVersionInfo).getCurrentInfo().setInstallPath("com\\software\\TerminalSoftware\\"+ strCurrentUTName.trim() + "\\current");
					((MMIVersionInfo)objMMIVersionInfo).getPreviousInfo().setInstallPath("com\\software\\TerminalSoftware\\"+ strCurrentUTName.trim() + "\\previous");
					((MMIVersionInfo)objMMIVersionInfo).getOldPreviousInfo().setInstallPath("com\\software\\TerminalSoftware\\"+ strCurrentUTName.trim() + "\\oldprevious");
					((MMIVersionInfo)objMMIVersionInfo).getNextInfo().setInstallPath("com\\software\\TerminalSoftware\\"+ strCurrentUTName.trim() + "\\next");

					if(isUTChanged)				
						((MMIVersionInfo)objMMIVersionInfo).getNextInfo().setVersionNo(((MMIVersionInfo)objMMIVersionInfo).getCurrentInfo().getVersionNo());
				}
				
				
						// The same steps as the Nera block, for an entry named HNS.
						if(strCompName.trim().toLowerCase().equalsIgnoreCase("HNS".toLowerCase()))
						{
							try {
								LogController.getLogController().addLogMsg("debug","info",UpdateUtils.class.getName() + ":" + "In HNS");
							} catch (IOException e) 
							{
								e.printStackTrace();
							}
							
							if(strUTVersion == null || strUTVersion.equalsIgnoreCase(""))
								{
									((MMIVersionInfo)objMMIVersionInfo).getCurrentInfo().setVersionNo("0.0");
								}
							else
								{
									String strHNSVN = UpdateUtils.getVersionNumber(strCurrentUTName, strUTVersion, strUTModel);
									if(strHNSVN != null)
										((MMIVersionInfo)objMMIVersionInfo).getCurrentInfo().setVersionNo(strHNSVN.trim());
								}
							
							
							((MMIVersionInfo)objMMIVersionInfo).setComponentName(strCurrentUTName.trim());
							((MMIVersionInfo)objMMIVersionInfo).setParent("TerminalSoftware");
							((MMIVersionInfo)objMMIVersionInfo).getCurrentInfo().setInstallPath("com\\software\\TerminalSoftware\\"+ strCurrentUTName.trim() + "\\current");
							((MMIVersionInfo)objMMIVersionInfo).getPreviousInfo().setInstallPath("com\\software\\TerminalSoftware\\"+ strCurrentUTName.trim() + "\\previous");
							((MMIVersionInfo)objMMIVersionInfo).getOldPreviousInfo().setInstallPath("com\\software\\TerminalSoftware\\"+ strCurrentUTName.trim() + "\\oldprevious");
							((MMIVersionInfo)objMMIVersionInfo).getNextInfo().setInstallPath("com\\software\\TerminalSoftware\\"+ strCurrentUTName.trim() + "\\next");
							
							if(isUTChanged)
								{	
										((MMIVersionInfo)objMMIVersionInfo).getNextInfo().setVersionNo(((MMIVersionInfo)objMMIVersionInfo).getCurrentInfo().getVersionNo());
								}
						}				

						// The same steps as the Nera block, for an entry named AddValue.
						if(strCompName.toLowerCase().equalsIgnoreCase("AddValue".toLowerCase()))
						{
							try {
								LogController.getLogController().addLogMsg("debug","info",UpdateUtils.class.getName() + ":" + "In AV");
							} catch (IOException e) 
							{
								e.printStackTrace();
							}
							
							if(strUTVersion == null || strUTVersion.equalsIgnoreCase(""))
								{
									((MMIVersionInfo)objMMIVersionInfo).getCurrentInfo().setVersionNo("0.0");
								}
							else
								{
									String strAVVN = UpdateUtils.getVersionNumber(strCurrentUTName, strUTVersion, strUTModel);
									if(strAVVN != null)
										((MMIVersionInfo)objMMIVersionInfo).getCurrentInfo().setVersionNo(strAVVN.trim());
								}
							
							
							((MMIVersionInfo)objMMIVersionInfo).setComponentName(strCurrentUTName.trim());
							((MMIVersionInfo)objMMIVersionInfo).setParent("TerminalSoftware");
							((MMIVersionInfo)objMMIVersionInfo).getCurrentInfo().setInstallPath("com\\software\\TerminalSoftware\\"+ strCurrentUTName.trim() + "\\current");
							((MMIVersionInfo)objMMIVersionInfo).getPreviousInfo().setInstallPath("com\\software\\TerminalSoftware\\"+ strCurrentUTName.trim() + "\\previous");
							((MMIVersionInfo)objMMIVersionInfo).getOldPreviousInfo().setInstallPath("com\\software\\TerminalSoftware\\"+ strCurrentUTName.trim() + "\\oldprevious");
							((MMIVersionInfo)objMMIVersionInfo).getNextInfo().setInstallPath("com\\software\\TerminalSoftware\\"+ strCurrentUTName.trim() + "\\next");
							
							if(isUTChanged)
								{	
										((MMIVersionInfo)objMMIVersionInfo).getNextInfo().setVersionNo(((MMIVersionInfo)objMMIVersionInfo).getCurrentInfo().getVersionNo());
								}
						}

				// The same steps as the Nera block, for an entry named JRC or JUE-250; for a JRC
				// terminal the version is the launch pad software number, or "NA" when that is
				// null.
				if(strCompName.toLowerCase().equalsIgnoreCase("JRC") || strCompName.toLowerCase().equalsIgnoreCase("JUE-250"))
				{
					
					try {
						LogController.getLogController().addLogMsg("debug","info",UpdateUtils.class.getName() + ":" + "In JRC");
					} catch (IOException e) 
					{
						e.printStackTrace();
					}
					
					if(strUTVersion == null || strUTVersion.equalsIgnoreCase(""))
					{
							((MMIVersionInfo)objMMIVersionInfo).getCurrentInfo().setVersionNo("0.0");
					}
					else
					{	
						String strJRCVN = UpdateUtils.getVersionNumber(strCurrentUTName, strUTVersion, strUTModel);
						if(strJRCVN != null)
							((MMIVersionInfo)objMMIVersionInfo).getCurrentInfo().setVersionNo(strJRCVN.trim());
					}
						
						
					((MMIVersionInfo)objMMIVersionInfo).setComponentName(strCurrentUTName.trim());
					((MMIVersionInfo)objMMIVersionInfo).setParent("TerminalSoftware");
					((MMIVersionInfo)objMMIVersionInfo).getCurrentInfo().setInstallPath("com\\software\\TerminalSoftware\\"+ strCurrentUTName.trim() + "\\current");
					((MMIVersionInfo)objMMIVersionInfo).getPreviousInfo().setInstallPath("com\\software\\TerminalSoftware\\"+ strCurrentUTName.trim() + "\\previous");
					((MMIVersionInfo)objMMIVersionInfo).getOldPreviousInfo().setInstallPath("com\\software\\TerminalSoftware\\"+ strCurrentUTName.trim() + "\\oldprevious");
					((MMIVersionInfo)objMMIVersionInfo).getNextInfo().setInstallPath("com\\software\\TerminalSoftware\\"+ strCurrentUTName.trim() + "\\next");

					if(isUTChanged)				
						((MMIVersionInfo)objMMIVersionInfo).getNextInfo().setVersionNo(((MMIVersionInfo)objMMIVersionInfo).getCurrentInfo().getVersionNo());
					
					if(strCompName.toLowerCase().equalsIgnoreCase("TerminalSoftware"))
					{
						try{							
							if(strCurrentUTName.equalsIgnoreCase("JUE-250") || strCurrentUTName.equalsIgnoreCase("JRC"))
								((MMIVersionInfo)objMMIVersionInfo).getCurrentInfo().setVersionNo(LaunchPadModel.getLaunchPadModel().getUtSoftwareNumber());
							else
							{
								String str = LaunchPadModel.getLaunchPadModel().getUtRevisionNumber();
								((MMIVersionInfo)objMMIVersionInfo).getCurrentInfo().setVersionNo(str);
							}
						}
						catch(NullPointerException ne)
						{
							((MMIVersionInfo)objMMIVersionInfo).getCurrentInfo().setVersionNo("0.0");
						}
					}

					if(strCompName.toLowerCase().equalsIgnoreCase("Neutral"))
					{
							((MMIVersionInfo)objMMIVersionInfo).getCurrentInfo().setVersionNo("0.0");
							((MMIVersionInfo)objMMIVersionInfo).setComponentName(strCurrentUTName.trim());
							((MMIVersionInfo)objMMIVersionInfo).setParent("TerminalSoftware");
							((MMIVersionInfo)objMMIVersionInfo).getCurrentInfo().setInstallPath("com\\software\\TerminalSoftware\\"+ strCurrentUTName.trim() + "\\current");
							((MMIVersionInfo)objMMIVersionInfo).getPreviousInfo().setInstallPath("com\\software\\TerminalSoftware\\"+ strCurrentUTName.trim() + "\\previous");
							((MMIVersionInfo)objMMIVersionInfo).getOldPreviousInfo().setInstallPath("com\\software\\TerminalSoftware\\"+ strCurrentUTName.trim() + "\\oldprevious");
							((MMIVersionInfo)objMMIVersionInfo).getNextInfo().setInstallPath("com\\software\\TerminalSoftware\\"+ strCurrentUTName.trim() + "\\next");
					}
				}
			}

			// Every entry, changed or not, is written back to the path it was read from, replacing
			// the file's earlier contents.
			objUpdateResouceHelper.WriteMMIVersionInfoXML(arlMMIVersionInfoList,"com/weldazo/config/MMIVersions.xml");										
		}
	}
	
	
	/**
	 * Chooses a parser by terminal name, ignoring case. Nera and JRC turn an empty result into
	 * "0.0", HNS turns it into "0.0.0", and any other name, TT and AddValue included, gets "0.0".
	 * Only the emptiness test trims; a non-empty result is returned as the helper gave it.
	 */
	public static String getVersionNumber(String UTName, String VersionNumber, String UTModel)
	{		
		if(UTName.equalsIgnoreCase("Nera"))
		{
			String strNeraVN = getVersionNumberNera(VersionNumber, UTModel);
			if(!strNeraVN.trim().equalsIgnoreCase(""))
				return strNeraVN;
			else	
			return "0.0"; 
		}
		else if(UTName.equalsIgnoreCase("HNS"))
		{
			String strHNSVN = getVersionNumberHNS(VersionNumber);
			if(!strHNSVN.trim().equalsIgnoreCase(""))
				return strHNSVN;
			else
			return "0.0.0";
		}
		else if(UTName.equalsIgnoreCase("JRC"))
		{
			String strJRCVN = getVersionNumberJRC(VersionNumber);
			if(!strJRCVN.trim().equalsIgnoreCase(""))
				return strJRCVN;
			else
			return "0.0"; 
		}
		else
			return "0.0"; 		
	}

	/**
	 * The revision text passed in is not used; the value is the launch pad model's software
	 * number, or "NA" when that is null.
	 */
	public static String getVersionNumberJRC(String strVersionNumber)
	{
		if(LaunchPadModel.getLaunchPadModel().getUtSoftwareNumber()==null)
			return "NA";
		else
			return LaunchPadModel.getLaunchPadModel().getUtSoftwareNumber();
	}
	
	/**
	 * Takes the last line whose trimmed, lower-cased text starts with "software", keeps what
	 * follows its last ':', trims it and keeps the text before the first ','. For example
	 * "Software Ver: 6.2.1, rel" gives "6.2.1". With no such line the result is empty; null input
	 * gives "0.0", and any exception, a logging IOException included, also gives "0.0".
	 */
	public static String getVersionNumberHNS(String strVersionNumber)
	{
		try
		{
		String strMainVersionN="";
		StringTokenizer stringTokenizer = null;
		String strToken = null;
		String strHNSVersionNumber ="";

		if(strVersionNumber != null)
			{					
					stringTokenizer = new StringTokenizer(strVersionNumber, "\r\n");
					while (stringTokenizer.hasMoreTokens()) 
					{
						strToken = stringTokenizer.nextToken();
						LogController.getLogController().addLogMsg("debug","info",UpdateUtils.class.getName() + ":" + "****"+ strToken);
						if(strToken.toLowerCase().trim().startsWith("Software".toLowerCase()))
						{
							StringTokenizer tokenizer = new StringTokenizer(strToken, ":");
							while (tokenizer.hasMoreTokens()) 
							{
								strMainVersionN =  tokenizer.nextToken();
							}
							
							// The text after the last ':' is used, so "Software: 1:2" yields "2".
							StringTokenizer st= new StringTokenizer(strMainVersionN.trim(),",");
							if(st.hasMoreTokens())
							strHNSVersionNumber = st.nextToken();
						}
					}
				
				return strHNSVersionNumber;
			}
		else
		return "0.0";
		}
		catch(Exception e)
		{
		return "0.0";
		}
	
	}
	
	/**
	 * Sizes the array from the file length and reads until it is full or the stream ends. An empty
	 * file gives an empty array; fewer bytes than the reported length raise IOException.
	 */
	public static byte[] getBytesFromFile(File file) throws IOException 
	{
		    InputStream is = new FileInputStream(file);
		    long length = file.length();
		    byte[] bytes = new byte[(int)length];
		    int offset = 0;
		    int numRead = 0;
		    while (offset < bytes.length
		           && (numRead=is.read(bytes, offset, bytes.length-offset)) >= 0) 
			{
		        offset += numRead;
		    }
		    if (offset < bytes.length) 
		    {
		        throw new IOException("Could not completely read file "+file.getName());
		    }
		    is.close();
		    return bytes;
	}
	
	/**
	 * True when the model name holds at least one underscore, e.g. "ABC_2"; a null model throws
	 * NullPointerException.
	 */
	private static boolean isUnderscorePresent(String strUTModel)
	{
		int nLength = strUTModel.length();
		for(int i=0; i<nLength; i++)
		{
			if(strUTModel.charAt(i) == '_')
				return true;
		}
		return false;
	}
	
/**
 * Finds the last line whose trimmed, lower-cased text starts with "idu csw" and keeps the
 * untrimmed text after its last ':', so a space after the colon stays at its front. That text is
 * then shaped by one of three rules chosen by its first character and the model name. Null input
 * or any exception gives "0.0"; with no matching line the text is empty and the result is empty
 * too, which getVersionNumber turns into "0.0".
 */
public static String getVersionNumberNera(String strVersionNumber, String strUTModel)
{
	String strMainVersionN="";
	StringTokenizer stringTokenizer = null;
	String strToken = null;
	try
		{
					stringTokenizer = new StringTokenizer(strVersionNumber, "\r\n");
					while (stringTokenizer.hasMoreTokens()) 
					{
						strToken = stringTokenizer.nextToken();
						LogController.getLogController().addLogMsg("debug","info",UpdateUtils.class.getName() + ":" + "****"+ strToken);
						if(strToken.toLowerCase().trim().startsWith("IDU CSW".toLowerCase()))
						{
							StringTokenizer tokenizer = new StringTokenizer(strToken, ":");
							while (tokenizer.hasMoreTokens()) 
							{
								strMainVersionN =  tokenizer.nextToken();
							}
						}
					}
					
					LogController.getLogController().addLogMsg("debug","info",UpdateUtils.class.getName() + ":" + "Extracted Nera version CGMR........::"+strMainVersionN);

					// Text starting with N and longer than 20 characters keeps its first six '_'
					// tokens, each followed by '_', plus the leading digits of the seventh:
					// "NX_AA_BB_CC_DD_EE_123b_7" gives "NX_AA_BB_CC_DD_EE_123". Text of 20
					// characters or fewer is returned unchanged.
					if(strMainVersionN.startsWith("N"))
					{
						if(strMainVersionN.startsWith("N"))
						{
							if(strMainVersionN.length()>20)
							{
								int i=0;
								String strNeraPreVN="";
								String strNeraPostVN="";
								String strOutput="";
								// With fewer than seven tokens the loop simply runs out, so the
								// result is every token followed by '_' and no digit part.
								StringTokenizer tokenizer = new StringTokenizer(strMainVersionN, "_");
								while (tokenizer.hasMoreTokens()) 
								{
									if(++i==7)
									{
										strNeraPostVN = tokenizer.nextToken();
										for(int j=0; j<strNeraPostVN.length();j++)
										{
											if(Character.isDigit(strNeraPostVN.charAt(j)))
												strOutput += strNeraPostVN.charAt(j) ;
											else
												break;
										}
										break;
									}
									else
									strNeraPreVN += tokenizer.nextToken() + "_" ;
								}
								LogController.getLogController().addLogMsg("debug","info",UpdateUtils.class.getName() + ":" + strNeraPreVN + strOutput);
								return strNeraPreVN + strOutput;
							}
							else
							{
								return strMainVersionN;
							}
						}
						else
							return "0.0";
					}
					else
					{
						// When the model holds an underscore, the first two '_' tokens are kept
						// plus the leading digits of the third, all prefixed by the model and '_':
						// model "M_1" with "5.1_B_07rc" gives "M_1_5.1_B_07".
						if(isUnderscorePresent(strUTModel))
						{
							int i=0;
							String strNeraPreVN="";
							String strNeraPostVN="";
							String strOutput="";
							StringTokenizer tokenizer = new StringTokenizer(strMainVersionN, "_");
							while (tokenizer.hasMoreTokens()) 
							{			
								if(++i==3)
								{
									strNeraPostVN = tokenizer.nextToken();
									for(int j=0; j<strNeraPostVN.length();j++)
									{
										if(Character.isDigit(strNeraPostVN.charAt(j)))
											strOutput += strNeraPostVN.charAt(j) ;
										else
											break;
									}
									break;
								}
								else
								strNeraPreVN += tokenizer.nextToken() + "_" ;
							}
							
							LogController.getLogController().addLogMsg("debug","info",UpdateUtils.class.getName() + ":" + strUTModel + "_" + strNeraPreVN + strOutput);
							return strUTModel + "_" + strNeraPreVN + strOutput;
						}
						else
						{
							if(strMainVersionN.startsWith("N"))
							{
								if(strMainVersionN.length()>20)
								{
									int i=0;
									String strNeraPreVN="";
									String strNeraPostVN="";
									String strOutput="";
									StringTokenizer tokenizer = new StringTokenizer(strMainVersionN, "_");
									while (tokenizer.hasMoreTokens()) 
									{
										if(++i==7)
										{
											strNeraPostVN = tokenizer.nextToken();
											for(int j=0; j<strNeraPostVN.length();j++)
											{
												if(Character.isDigit(strNeraPostVN.charAt(j)))
													strOutput += strNeraPostVN.charAt(j) ;
												else
													break;
											}
											break;
										}
										else
										strNeraPreVN += tokenizer.nextToken() + "_" ;
									}
									LogController.getLogController().addLogMsg("debug","info",UpdateUtils.class.getName() + ":" + "if length is > 20 ::" + strNeraPreVN + strOutput);
									return strNeraPreVN + strOutput;
								}
								else
								{
									LogController.getLogController().addLogMsg("debug","info",UpdateUtils.class.getName() + ":" + "if length is < 20 ::" + strMainVersionN);
									return strMainVersionN;
								}
							}
							else
							{
								// Keeps the leading run of digits and dots: "2.10.3 build" gives
								// "2.10.3", and text starting with anything else, including a
								// space, gives "".
								String strOutput = "";
								for(int i=0; i<strMainVersionN.length(); i++)
								{
									LogController.getLogController().addLogMsg("debug","info",UpdateUtils.class.getName() + ":" + "---i---"+ i + "--strMainVersionN.length()--" + strMainVersionN.length());
									if((Character.isDigit(strMainVersionN.charAt(i))) || ( strMainVersionN.charAt(i)=='.' ))
										strOutput += strMainVersionN.charAt(i);
									else
										break;
								}
								LogController.getLogController().addLogMsg("debug","info",UpdateUtils.class.getName() + ":" + "old version scheme returns........::"+strOutput);
								return strOutput;
							}	
						}
					}
				}
		catch(Exception e)
		{
		return "0.0";
		}
			
}
	
	/**
	 * Returns -1 as soon as either string starts with N, so two such versions compare as -1 in
	 * both orders. Otherwise the dot-separated parts are compared as integers over the shorter
	 * list; the first difference gives 1 or -1, e.g. "2.10" against "2.9" gives 1.
	 */
	public static int compareVersions(String strVer1, String strVer2)
	{
		if(strVer1.startsWith("N")|| strVer2.startsWith("N"))
			return -1;
		
		Vector v1 = new Vector(); 
		Vector v2 = new Vector(); 

		StringTokenizer stVer1 = new StringTokenizer(strVer1, ".");
		StringTokenizer stVer2 = new StringTokenizer(strVer2, ".");

		while ( stVer1.hasMoreTokens() ) 
			v1.add( (String)stVer1.nextToken().trim() );
		
		while ( stVer2.hasMoreTokens() ) 
			v2.add( (String)stVer2.nextToken().trim() );
		
		int temp1=0, temp2 = 0, count =0;

		// All three branches pick the smaller size, so extra trailing parts are ignored: "2.4"
		// against "2.4.1" gives 0.
		if(v1.size() > v2.size())
			count = v2.size();
		else if(v2.size() > v1.size())
			count = v1.size();
		else
			count = v1.size();
			
		for (int i=0; i<count; i++ )
		{
			try{

				// A part that is not an integer ends the comparison with 0, the same result as
				// equal versions.
				temp1  = Integer.parseInt((String)v1.get(i)); 
				temp2  = Integer.parseInt((String)v2.get(i));
			}
			catch(Exception e)
			{
				return 0;
			}
			if(temp1 > temp2)
				return 1;
			else if(temp1 < temp2)
				return -1;
		}
		
		return 0;
	}
	
	/**
	 * Splits both strings on '_'. The first four tokens, joined with no separator, form the model;
	 * the rest, also joined with no separator, form the version. Different models give 2; equal
	 * models give compareVersions on the two versions, so callers can see -1, 0, 1 or 2.
	 */
	public static int compareVersionsNera(String strNextVer, String strCurrVer)
	{
		Vector vNext = new Vector(); 
		Vector vCurr = new Vector(); 

		StringTokenizer nextTokenizer = new StringTokenizer(strNextVer, "_");
		StringTokenizer currTokenizer = new StringTokenizer(strCurrVer, "_");		
		while ( nextTokenizer.hasMoreTokens() ) 
		vNext.add( (String)nextTokenizer.nextToken().trim() );
		while ( currTokenizer.hasMoreTokens() ) 
		vCurr.add( (String)currTokenizer.nextToken().trim() );

		String nextModel = "";
		String currModel = "";
		String nextVersion = "";
		String currVersion = "";
		
		int nNextSize = vNext.size();
		int nCurrSize = vCurr.size();
		
		// Joining drops the underscores, so "A_B_C_D_1.2_3" gives model "ABCD" and version "1.23".
		// Against "A_B_C_D_1.2_10" (version "1.210"), 23 is less than 210 and the result is -1.
		// With four or fewer tokens the version is empty and compareVersions returns 0.
		for(int i=0; i<nNextSize; i++)
		{
			if(i<4)
				nextModel += vNext.get(i);
			else
				nextVersion += vNext.get(i);
		}
			
		for(int i=0; i<nCurrSize; i++)
		{
			if(i<4)
				currModel += vCurr.get(i);
			else
				currVersion += vCurr.get(i);
		}
		
		if(nextModel.equals(currModel))
		{
			return UpdateUtils.compareVersions(nextVersion, currVersion);
		}
		else
		{
			return 2;
		}
	}

	/**
	 * Copies recursively, creating each missing target folder. mkdir makes one level only, so the
	 * parent of dstDir must already exist. A file that fails to copy prints its stack trace and
	 * the walk goes on with the next one; a missing source is handled as a file and fails in copy.
	 */
	public static void copyDirectory(File srcDir, File dstDir) throws IOException 
	{
		if (srcDir.isDirectory()) 
		{
			if (!dstDir.exists()) 
			{
				dstDir.mkdir();
			}    			
			String[] children = srcDir.list();
			
			for (int i=0; i < children.length; i++) 
			{
				copyDirectory(new File(srcDir, children[i]),new File(dstDir, children[i]));
			}

		} 
		else 
		{
			try 
			{
				copy(srcDir, dstDir);
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * Streams in 1 KB chunks and replaces any existing target file. The output is opened inside
	 * the try, so the input is still closed if opening the target fails.
	 */
	public static void copy(File src, File dst) throws IOException 
	{
		InputStream in = new FileInputStream(src);
		OutputStream out = null;
		byte[] buf = new byte[1024];
		int len;

		try {
		out = new FileOutputStream(dst);
		while ((len = in.read(buf)) > 0) 
		{
			out.write(buf, 0, len);
		}
		} finally {
		in.close();
		if (out != null) out.close();
		}
	}

	/**
	 * @method UpdateUtils.modifyPropertyFile(String, String) 
	 * this method is used to merge the properties of the second file into the first file and save the first file.
	 * @param String strSrc which is the first file name having absolute path.
	 * @param String strDest which is the second file  name having absolute path.
	 * @return void
	 */
	public static void modifyPropertyFile(String strSrc, String strDest)
	{
		// Blank or null paths do nothing. Shared keys take the second file's value, keys only in
		// the second file are added, and keys only in the first are kept: first {a=1,b=2} with
		// second {b=9,c=3} writes {a=1,b=9,c=3} to the first path. Both files are loaded before
		// anything is written, so a missing file leaves the first untouched.
		if( strSrc!=null && !strSrc.equalsIgnoreCase("") && strDest!=null && !strDest.equalsIgnoreCase(""))
		{
			Properties objSrcProp = new Properties();
			Properties objDestProp = new Properties();

			try {
				FileInputStream objSrcFile1 = new FileInputStream(new File(strSrc));
				objSrcProp.load(objSrcFile1);
				objSrcFile1.close();
				Enumeration	enumerationSrc = objSrcProp.keys();

				FileInputStream objDestFile1 = new FileInputStream(new File(strDest));
				objDestProp.load(objDestFile1);
				objDestFile1.close();

				while (enumerationSrc.hasMoreElements())
				{
					String strSrcKey = (String)enumerationSrc.nextElement();
					Enumeration	enumerationDest = objDestProp.keys();
					while (enumerationDest.hasMoreElements())
					{
						String strDestKey = (String)enumerationDest.nextElement();

						// put only replaces the value of a key already present, so the key set
						// being enumerated does not change inside this loop.
						if(strSrcKey.equals(strDestKey))
						{
							objSrcProp.put(strSrcKey, objDestProp.get(strDestKey));
							LogController.getLogController().addLogMsg("debug","info",UpdateUtils.class.getName() + ":" + "both keys r equal");
						}
					}
				}

				Enumeration	enumerationDest1 = objDestProp.keys();
				while (enumerationDest1.hasMoreElements())
				{
					boolean bFound = false;
					String strDestKey = (String)enumerationDest1.nextElement();

					Enumeration	enumerationSrc1 = objSrcProp.keys();
					while (enumerationSrc1.hasMoreElements())
					{
						String strSrcKey = (String)enumerationSrc1.nextElement();

						if(strDestKey.equals(strSrcKey))
							bFound = true;
					}

					// Keys found only in the second file are added here, after the shared keys
					// were overwritten.
					if(!bFound)
					{
						objSrcProp.setProperty(strDestKey, objDestProp.getProperty(strDestKey));
					}
				}

				// Properties.store writes a timestamp comment and entries in hash order, so the
				// first file's own comments, blank lines and key order are not kept.
				FileOutputStream objFileOStream = new FileOutputStream(strSrc);
				objSrcProp.store(objFileOStream, null);
				objFileOStream.close();
			} 
			catch (FileNotFoundException objExp) 
			{
				System.out.println(">> Printing Stack Trace for FileNotFoundException");
				objExp.printStackTrace();
			}
			catch (IOException objExp) 
			{
				objExp.printStackTrace();
			}
		}
	}


	/**
	 * The same merge as modifyPropertyFile, for files of comma-separated key:value pairs read by
	 * getHT: first "a:1,b:2," with second "b:9,c:3" writes the three pairs a:1, b:9 and c:3. A
	 * first file that cannot be read gives an empty table, so the second file's pairs are written
	 * into it.
	 */
	public static void modifySCAListFile(String strSrc, String strDest)
	{
		Hashtable srcHT = new Hashtable();
		Hashtable destHT = new Hashtable();
		
		if( strSrc!=null && !strSrc.equalsIgnoreCase("") && strDest!=null && !strDest.equalsIgnoreCase(""))
		{
				srcHT = getHT(strSrc);
				Enumeration enumerationSrc = srcHT.keys();

				destHT = getHT(strDest);
				while (enumerationSrc.hasMoreElements())
				{
					 String strSrcKey = (String)enumerationSrc.nextElement();
					 Enumeration	enumerationDest = destHT.keys();
				     while (enumerationDest.hasMoreElements())
					  {
						   String strDestKey = (String)enumerationDest.nextElement();

						   if(strSrcKey.equals(strDestKey))
						   {
								   srcHT.put(strSrcKey, destHT.get(strDestKey));
								try{	
								LogController.getLogController().addLogMsg("debug","info",UpdateUtils.class.getName() + ":" + "both keys r equal");
								}catch(IOException objExp){}
						    }
					  }
				  }

				  Enumeration	enumerationDest1 = destHT.keys();
				  while (enumerationDest1.hasMoreElements())
					  {
						  boolean bFound = false;
						  String strDestKey = (String)enumerationDest1.nextElement();

						  Enumeration	enumerationSrc1 = srcHT.keys();
						  while (enumerationSrc1.hasMoreElements())
						  {
							  String strSrcKey = (String)enumerationSrc1.nextElement();

							  if(strDestKey.equals(strSrcKey))
									   bFound = true;
						   }

					 if(!bFound)
					 {
							 srcHT.put(strDestKey, destHT.get(strDestKey));   
					  }
				  }


				  // Rebuilds the text as key:value pairs, each followed by a comma, in hash table
				  // order, not in the order of either file.
				  Enumeration	enumerationSrcPrint = srcHT.keys();
				  String mainFile="";
					while (enumerationSrcPrint.hasMoreElements())
					{
						String s = (String)enumerationSrcPrint.nextElement();
						mainFile = mainFile + s + ":" + srcHT.get(s) + ",";
					}
				  try {
					// The text is encoded with the platform default charset; a write failure only
					// prints its stack trace.
					FileOutputStream objFileOStream = new FileOutputStream(new File(strSrc));
					byte[] b = mainFile.getBytes();
					objFileOStream.write(b);
					objFileOStream.close();
				  } catch (Exception e) {
					  
					e.printStackTrace();
				 }
		}
	}


	/**
	 * Reads the whole file with the platform default charset, splits it on ',' and trims each
	 * token. The ':'-separated pieces of all tokens go into one flat list, which is then paired in
	 * order, first with second and third with fourth. An empty token, as after a final comma, adds
	 * nothing.
	 */
	public static Hashtable getHT(String strSrc)
	{
		Hashtable srcHT = new Hashtable();
		Vector vector = new Vector();
		File srcFile = new File(strSrc);
		 try 
		 { 
			byte[] byteArr =  getBytesFromFile(srcFile);
			String strSCAFile = new String(byteArr);
			LogController.getLogController().addLogMsg("debug","info",UpdateUtils.class.getName() + ":" + "---Main File------"+ strSCAFile);
			StringTokenizer srcTokenizer = new StringTokenizer(strSCAFile, ",");

			while ( srcTokenizer.hasMoreElements() )
			{
				String strSrcToken = (String)srcTokenizer.nextToken().trim();

				LogController.getLogController().addLogMsg("debug","info",UpdateUtils.class.getName() + ":" + "---Token------"+ strSrcToken);
				if(!strSrcToken.equalsIgnoreCase("") || strSrcToken != null)
				{

					StringTokenizer srcStrTokenizer = new StringTokenizer(strSrcToken, ":");
					while ( srcStrTokenizer.hasMoreElements() )
						vector.add( (String)srcStrTokenizer.nextElement() ); 
				}

			}
			
			// A token with no ':' or with two shifts the pairing: "a:1,b,c:2" gives pieces
			// [a,1,b,c,2], so b maps to c and the odd last piece makes get throw. The catch then
			// prints the trace and the table built so far is returned.
			for (int i=0;i<vector.size();i=i+2)
			{
				srcHT.put(vector.get(i), vector.get(i+1));
				LogController.getLogController().addLogMsg("debug","info",UpdateUtils.class.getName() + ":" + "--key--"+ vector.get(i) + "--value--" + vector.get(i+1));
			}
			
			return srcHT;

		}

		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return srcHT;
	}

	/**
	 * @method UpdateUtils.getLogger() 
	 * This is used to obtain an instance of the Log Controller.
	 * @return LogController which is the log controller object.
	 */
	public static LogController getLogger()
	{
		// Returns null instead of throwing when the controller cannot be obtained, so callers that
		// keep the result must allow for null.
		LogController objLogCnt = null;
		try
		{
			objLogCnt = LogController.getLogController();
		}
		catch(Exception objExp)
		{
			objExp.printStackTrace();
		}
		return objLogCnt;
	}
	
	/**
	 * Deletes depth-first and stops at the first child that cannot be deleted, returning false and
	 * leaving the rest in place. A missing path returns false from delete.
	 */
	public static boolean deleteDir(File dir) {
        if (dir.isDirectory()) {
            String[] children = dir.list();
            for (int i=0; i<children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }
	
	/**
	 * @method UpdateUtils.getUPMStatus() 
	 * this method is responsible to return the status of the UPM
	 * @param -
	 * @return boolean.
	 */
	public static boolean getUPMStatus()
	{
		// Looks up the Install_UPM uninstall key under HKEY_LOCAL_MACHINE and scans its value
		// names for DisplayVersion, ignoring case. When found, the version is stored in
		// strInstalledUPMVersion and true is returned. A missing key, any other exception, or a
		// key without that value returns false and leaves the field as it was.
		RegistryKey installUPMKey = null;
		Enumeration values = null;
		String valueName="";
		LogController m_logController = UpdateUtils.getLogger();
		
		try
		{
			installUPMKey = Registry.HKEY_LOCAL_MACHINE.openSubKey("SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Uninstall\\Install_UPM");
			values = installUPMKey.valueElements();
			while(values.hasMoreElements())
			{
				valueName = (String)values.nextElement();
				if(valueName.equalsIgnoreCase("DisplayVersion"))
				{
					strInstalledUPMVersion = (String)installUPMKey.getStringValue(valueName);
					if(strInstalledUPMVersion.length()>5)
						strInstalledUPMVersion = strInstalledUPMVersion.substring(0,5);

					LogController.getLogController().addLogMsg("debug","info",UpdateUtils.class.getName() + ":" + "Installed UPM Version is:"+ strInstalledUPMVersion);
					return true;
				}
			}
		}
		catch(NoSuchKeyException e)
		{
			try {
				LogController.getLogController().addLogMsg("debug","info",UpdateUtils.class.getName() + ":" + "NoSuchKeyException");
			} catch (IOException e1) {
				
				
			}
			
			m_logController.addLogMsg("event", "info", "Update Functinality ::  UPM not installed (NoSuchKeyException).");	
			return false;
		}
		catch(Exception e)
		{
			try {
				LogController.getLogController().addLogMsg("debug","info",UpdateUtils.class.getName() + ":" + "Exception"+ e.getMessage() );
			} catch (IOException e1) {
				
				e1.printStackTrace();
			}
			
			m_logController.addLogMsg("event", "info", "Update Functinality ::  UPM not installed.");	
			return false;
		}
		return false; 
	}
	
	/**
	 * @method UpdateUtils.isLANOn() 
	 * Used for the state of Local Area Network.
	 * @param -
	 * @return boolean which is true if LAN is On else false.
	 */
	public static boolean isLANOn()
	{
		// Reports the server as reachable only when a GET to UpdateServerURL, read from
		// com/weldazo/config/ServerURL.properties relative to the working directory, answers 200. Any
		// failure reading the file, building the URL, connecting or reading the status gives
		// false, and so does any other status.
		HttpURLConnection objLANConn = null;
		boolean bLANConnOpen = false;
		int nResponseCode = -1;
		java.net.URL objUrl = null;

		try
		{
			Properties objPropFile = new Properties();
			FileInputStream objFileIStream = new FileInputStream("com/weldazo/config/ServerURL.properties");	
			objPropFile.load(objFileIStream);
			String strUrl = objPropFile.getProperty("UpdateServerURL");
			objFileIStream.close();
			objUrl = new java.net.URL(strUrl);
			LogController.getLogController().addLogMsg("debug","info",UpdateUtils.class.getName() + ":" + "server URL" + strUrl);
		}
		catch ( MalformedURLException objExp )
		{			
			try {
				LogController.getLogController().addLogMsg("debug","info",UpdateUtils.class.getName() + ":" + "MalformedURLException");
			} catch (IOException e) {
				
				e.printStackTrace();
			}
			return false;
		}
		catch ( Exception objExp )
		{			
			try {
				LogController.getLogController().addLogMsg("debug","info",UpdateUtils.class.getName() + ":" + "Exception");
			} catch (IOException e) {
				
				e.printStackTrace();
			}
			return false;
		}
		
       try
		{
		objLANConn = (HttpURLConnection )objUrl.openConnection();
		// The connect and read timeouts are 30 seconds each, so an unreachable server can hold the
		// caller for about 30 seconds while connecting and 30 more while waiting for the status.
		objLANConn.setConnectTimeout(30000);
		objLANConn.setReadTimeout(30000);
		objLANConn.setRequestMethod("GET");
		objLANConn.connect();
		}
		catch (ProtocolException objExp)
		{
			try {
				LogController.getLogController().addLogMsg("debug","info",UpdateUtils.class.getName() + ":" + "ProtocolException during setRequestMethod");
			} catch (IOException e) {
				e.printStackTrace();
			}
			return false;
		}
		catch (IOException objExp)
		{
			try {
				LogController.getLogController().addLogMsg("debug","info",UpdateUtils.class.getName() + ":" + "Exception during openConnection");
			} catch (IOException e) {
				e.printStackTrace();
			}
			return false;
		}
		
		try
		{
			nResponseCode = objLANConn.getResponseCode();
			LogController.getLogController().addLogMsg("debug","info",UpdateUtils.class.getName() + ":" + "nResponseCode = " + nResponseCode);

			// Only 200 counts; redirects and every other status leave the result false.
			if(nResponseCode == 200){
				bLANConnOpen = true;
			}
		}
		catch (IOException objExp)
		{
			try {
				LogController.getLogController().addLogMsg("debug","info",UpdateUtils.class.getName() + ":" + "Exception during getResponseCode");
			} catch (IOException e) {
				e.printStackTrace();
			}
			bLANConnOpen = false;
			
		}
		return bLANConnOpen;
	}
	
	/**
	 * @method UpdateUtils.getFirstrunStatus() 
	 * This is used to get status of firstrun
	 * @param -
	 * @return String.
	 */
	public static String getFirstrunStatus()
		{
			// Returns the trimmed FIRSTRUNSTATUS text, or null when the file is missing or
			// unreadable. A missing key makes trim throw, and that exception is caught the same
			// way, so it also gives null. Callers receive text, not a boolean.
			Properties prop = new Properties();
			FileInputStream fileInputStream;
			String strFirstrunstatus = null;
			
			try 
			{
				fileInputStream = new FileInputStream("com/weldazo/update/resource/config/FirstrunStatus.properties");	
				prop.load(fileInputStream);
				strFirstrunstatus = ((String)prop.getProperty("FIRSTRUNSTATUS")).trim();
				fileInputStream.close();
				LogController.getLogController().addLogMsg("debug","info",UpdateUtils.class.getName() + ":" + "strFirstrunstatus... is... " + strFirstrunstatus);
				
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				
			} catch (Exception e) {
				e.printStackTrace();			
			}
			
			return strFirstrunstatus;
		}
	
	/**
	 * @method UpdateUtils.setFirstrunStatus() 
	 * This is used to set the status of firstrun.
	 * @param -
	 * @return void.
	 */
	public static void setFirstrunStatus()
	{
		// Loads the file first so that its other keys survive the rewrite. If loading fails, the
		// file is still written, holding only FIRSTRUNSTATUS.
		Properties objProp = new Properties();
		FileInputStream objFileIStream = null;
		FileOutputStream objFileOStream = null;
		
		try
		{
			objFileIStream = new FileInputStream("com/weldazo/update/resource/config/FirstrunStatus.properties");
			objProp.load(objFileIStream);
			objFileIStream.close();
		}
		catch (FileNotFoundException objExp)
		{
			objExp.printStackTrace();
		} 
		catch (IOException objExp)
		{
			objExp.printStackTrace();
		}
		
		// Stored as the text "false", which getFirstrunStatus returns as is.
		objProp.put("FIRSTRUNSTATUS",String.valueOf("false"));
		
		try
		{
			objFileOStream = new FileOutputStream("com/weldazo/update/resource/config/FirstrunStatus.properties");
			objProp.store(objFileOStream, null);
			objFileOStream.close();
		}
		catch (FileNotFoundException objExp)
		{
			objExp.printStackTrace();
		} 
		catch (IOException objExp)
		{
			objExp.printStackTrace();
		}
	}

		/**
		 * Parses the stored text with the pattern yy/MM/dd HH:mm:ss in the default time zone and
		 * returns true only when that moment is strictly before now.
		 */
		public static boolean isDateCompare(String strNextDate)
		{
			TimeZone objTimeZone = TimeZone.getDefault();
			GregorianCalendar objGregorianCalendar = new GregorianCalendar(objTimeZone);
			// With a two-digit year, SimpleDateFormat places the year within 80 years before and
			// 20 years after the moment the formatter was created.
			SimpleDateFormat objSimpleDate = new SimpleDateFormat("yy/MM/dd HH:mm:ss");
			
			long lNowTime = objGregorianCalendar.getTimeInMillis();			
			Date objNextDateTime = null;
			
			try
			{
				objNextDateTime = objSimpleDate.parse(strNextDate);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
						
			// Text that does not match the pattern leaves the date null, so this call throws
			// NullPointerException to the caller instead of returning.
			long lNextDateTime = objNextDateTime.getTime();
			
			try {
				LogController.getLogController().addLogMsg("debug","info",UpdateUtils.class.getName() + ":" + "Next Date time is @@@@@@@@@" + lNextDateTime);
				LogController.getLogController().addLogMsg("debug","info",UpdateUtils.class.getName() + ":" + "Current Date time is @@@@@@@@@" + lNowTime);
			} catch (IOException e) {
				
				e.printStackTrace();
			}

			
			// An equal time counts as not yet passed and returns false.
			if(lNextDateTime<lNowTime)
				return true;
			else
				return false;
		}
		
		/**
		 * For text starting with N, drops the first four '_' tokens and joins the rest with dots:
		 * "NX_AA_BB_CC_1_2_3" gives "1.2.3", and four or fewer tokens give "". Text not starting
		 * with N is returned unchanged; null throws NullPointerException.
		 */
		public static String getFilteredNeraVN(String strNeraVN)
		{
			String strVN ="";
			int count =0;
			if(strNeraVN.startsWith("N"))
			{
				StringTokenizer stringTokenizer = new StringTokenizer(strNeraVN, "_");
				while (stringTokenizer.hasMoreTokens()) 
				{
					if(++count>4)
						strVN += stringTokenizer.nextToken() + ".";
					else
						stringTokenizer.nextToken();
				}
				
				String strTemp = "";
				
				// The join leaves a dot after the last kept token, which is cut off here; strVN is
				// empty only when no token was kept.
				if(strVN.endsWith("."))
				{
					for (int i=0; i<strVN.length()-1;i++)
					{
						strTemp += strVN.charAt(i);
					}
					strVN = strTemp;
					return strVN;
				}
				else
					return strVN;
			}
			else
				strVN= strNeraVN;
			
			return strVN;
		}
		
	/**
	 * @method UpdateUtils.ReadPropertyFile(String, String) 
	 * This is used read a property from the desired property file.
	 * @param String strFileName which is the name of the file which is to be read.
	 * @param String strKey which is key of the property to be searched.
	 * @return String which is the value of the key in the read property file.
	 */
		public static String ReadPropertyFile(String strFileName, String strKey)
		{
			// Loads through ResourceManager's resource lookup rather than opening the name as a
			// plain file path. Load failures are printed and leave the set empty.
			Properties objProp = new Properties();
			InputStream objFileIStream;
			try {
				objFileIStream = ResourceManager.getResourceManager().getResourceStream(strFileName);
			objProp.load(objFileIStream);
			objFileIStream.close();
			} catch (FileNotFoundException objExp) {
				try {
					LogController.getLogController().addLogMsg("debug","info",UpdateUtils.class.getName() + ":" + ">> Printing Stack Trace for FileNotFoundException");
				} catch (IOException e) {
					
					e.printStackTrace();
				}
				objExp.printStackTrace();
			}
			catch (IOException objExp)
			{
				objExp.printStackTrace();
			}
			// Null when the key is absent or the file could not be loaded.
			return (String)objProp.getProperty(strKey);
		}

		/**
		 * @method UpdateUtils.WritePropertyFile(String, String, String) 
		 * This is used to load the desired property file and set a property on the loaded properties.
		 * @param String strFileName which is the name of the file to be used
		 * @param String strValue which is value of the property to be set
		 * @param String strKey which is the key of the property to be set
		 * @return void
		 */
		public static void WritePropertyFile(String strFileName, String strValue, String strKey)
		{
			// Note the parameter order: value before key. The file is opened as a plain path; a
			// missing or unreadable file leaves an empty set.
			Properties objProp = new Properties();
				try {
					System.out.println("UpdateUtils.WritePropertyFile() >>>>>>>>>>>>>>>>>");
					FileInputStream objFile = new FileInputStream(new File(strFileName));
					System.out.println("UpdateUtils.WritePropertyFile() ---------------- ");
					objProp.load(objFile);
					objFile.close();
				} catch (FileNotFoundException objExp) {
					System.out.println(">> Printing Stack Trace for FileNotFoundException");
					objExp.printStackTrace();
				}
				catch (IOException objExp)
				{
					System.out.println(">> Printing Stack Trace for IOException");
					objExp.printStackTrace();	
				}

			System.out.println("UpdateUtils.WritePropertyFile() jdoe --------->>>>>>>>");
			// The key is set on the in-memory copy loaded above, and the new value is echoed to
			// standard output.
			objProp.setProperty(strKey, strValue);
			System.out.println("UpdateUtils.WritePropertyFile() ----->>>>" + objProp.getProperty(strKey));
		}
}
