/*
 * Runs the update cycle for a desktop application and its companion software. It reads component
 * records from a versions XML file and several property files, asks an update server which
 * releases exist, downloads and checks images, records them as the next install and later promotes
 * them to the current one. A single instance holds the shared state: the loaded component list,
 * the software-type and server properties, the latest response and the latest error object. Most
 * public methods refresh or read that state. init must run first with a UI manager, because
 * loading components reports progress through it. Failures are not thrown to callers: they are
 * stored as a coded error object, read through getErrorStat, and each operation returns a boolean.
 */
package com.weldazo.update.service;

import com.weldazo.bootstrap.LaunchPadMain;
import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.exception.CopyFailException;
import com.weldazo.exception.DirectoryDeletionFailException;
import com.weldazo.exception.FileNotFoundErrorException;
import com.weldazo.exception.FileReadErrorException;
import com.weldazo.exception.HTTPConnectionFailureException;
import com.weldazo.exception.InitializationException;
import com.weldazo.exception.InvalidAccessException;
import com.weldazo.exception.InvalidAlgorithmException;
import com.weldazo.exception.NoClassFoundException;
import com.weldazo.exception.NullCodeException;
import com.weldazo.exception.ProcessExecutionFailureException;
import com.weldazo.exception.ProcessInterruptedException;
import com.weldazo.exception.PropertyFileValueMissingException;
import com.weldazo.exception.RemoteServiceFailureException;
import com.weldazo.exception.ResponseParseException;
import com.weldazo.exception.ServerURLException;
import com.weldazo.exception.WrongArgumentException;
import com.weldazo.exception.XMLReadException;
import com.weldazo.log.service.LogController;
import com.weldazo.messaging.exception.InvalidKeyException;
import com.weldazo.messaging.exception.ResourceFileNotFoundException;
import com.weldazo.messaging.service.MessageController;
import com.weldazo.pep.service.PEPInterfaceManager;
import com.weldazo.pep.service.PEPResponseUpdate;
import com.weldazo.pep.service.WINPEPResponseUpdate;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.sms.service.SMSManager;
import com.weldazo.startup.model.LaunchPadModel;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.update.bo.CompInfoOptBO;
import com.weldazo.update.bo.CompUpgrade;
import com.weldazo.update.bo.ComponentBO;
import com.weldazo.update.bo.ComponentTO;
import com.weldazo.update.bo.InstallInfo;
import com.weldazo.update.bo.RequestBO;
import com.weldazo.update.bo.ResponseTO;
import com.weldazo.update.bo.StaticInfoBO;
import com.weldazo.update.bo.StaticInfoOptBO;
import com.weldazo.update.bo.SystemInfo;
import com.weldazo.update.bo.UpdateErrorBO;
import com.weldazo.update.bo.UpgradeImage;
import com.weldazo.update.resource.UpdateResourceManager;
import com.weldazo.update.ui.MessageConstants;
import com.weldazo.update.ui.UpdateConstants;
import com.weldazo.update.ui.UpdateUIManager;
import com.weldazo.update.ui.VersionsAndAvailabilityUI;
import com.weldazo.ut.UTDetails;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * This class controls all update operations.
 */
public class UpdateManager
{

	/**
	 * Obtained in the constructor; if the log controller cannot be created the failure is only
	 * printed and this stays null.
	 */
	private LogController m_LogController;
	/**
	 * Day counts used by checkForAutoUpdates. They are read from the auto-update settings file and
	 * written back after the user answers the prompt.
	 */
	private int nExtendedPropmtAfterDays=0,nPropmtAfterDays=0;

	/**
	 * Reads and writes the versions XML file and the opted-info property files on behalf of this
	 * class.
	 */
	private UpdateResourceManager m_objUpdResManager = null;

	private UpdateUtils m_objUpdateUtils = null;

	private UpdateUIManager m_objUpdateUIMgr = null;

	/**
	 * Set as a side effect by createComponentTO and getResponseDetails(List) to the last component
	 * each of them visited.
	 */
	private ComponentBO m_objComponentBO = null;

	private DownloadManager m_objDownloadManager = null;

	/**
	 * Holds only the most recent error. Each generateErrorBO call replaces it, and
	 * setErrorStat(null) clears it once it has been shown.
	 */
	private UpdateErrorBO m_objUpdateErrorBO = null;

	private SystemInfo m_objSystemInfo = null;

	/**
	 * Latest response. checkForUpdatesNow, checkForStaticUpdates, checkForUpdates and
	 * getResponseDetails(List) replace it; a failed server call in the static checks leaves the
	 * previous value in place.
	 */
	private ResponseTO m_objResponseTO = null;

	private RequestBO m_objRequestBO = null;

	private CompInfoOptBO m_objCompInfoOptBO = null;

	private StaticInfoOptBO m_objStaticInfoOptBO = null;

	/**
	 * Maps category keys such as "TerminalSoftware" or "TCP-PEP" to the software type names used
	 * when new entries are built. Loaded in loadComponents; null if that read failed.
	 */
	private Properties m_objPropSoftwareType = null;

	/**
	 * Supplies the "UpdateServerURL" value used by every server request and download.
	 */
	private Properties m_objPropServerURL = null;

	private Properties m_objPropStaticInfo = null;

	/**
	 * Component records read from the versions file. loadComponents rebuilds the list after each
	 * write that changes the file, and getComponent searches it.
	 */
	private List m_componentBOList = null;

	private List m_componentTOList = null;

	/**
	 * True only after prepareSystemInfo finds PEP installed, active and switched on in the
	 * session.
	 */
	private boolean m_bTCPPEPEnabled = false;

	/**
	 * True when PEP is installed, that is when nPEPInstalled is 1.
	 */
	private boolean m_bTCPPEPSupported = false;

	/**
	 * Terminal connection state, read from StartupManager each time updateMMIComponents or
	 * prepareSystemInfo runs.
	 */
	private boolean m_bUTConnectionStat = false;

	/**
	 * Forced to false in prepareSystemInfo when no terminal is connected, even if a data
	 * connection is open.
	 */
	private boolean m_bDataConnectionActive = false;

	/**
	 * Created lazily by getInstance; the private constructor means no other instance can exist.
	 */
	private static UpdateManager m_objUpdateManager = null;

	/**
	 * Request mode sent to the server: 0 for component checks and locally built responses, 1 for
	 * static-information checks.
	 */
	private int m_iRequestMode = 0;

	/**
	 * Full local path of the last downloaded image, built from the fixed software folder and the
	 * file name taken from the image URL.
	 */
	private String m_strFilePath = "";

	/**
	 * UT name given to rebuilt and placeholder components. It is public and static so other
	 * classes can read the value set by updateMMIComponents.
	 */
	public static String m_strUTName="";

	/**
	 * Scratch list of file names passed with an error code. Operations create it when needed and
	 * set it back to null when done, so it is often null when generateErrorBO runs.
	 */
	private List<String> m_lstErrorList = null;

	/**
	 * Terminal manufacturer response. It is set by updateSysInfo(String,String) or from a
	 * connected terminal in prepareSystemInfo, and becomes the UT name when no terminal is
	 * connected.
	 */
	private String strCGMIResponse=null;

	/**
	 * Terminal model response, set the same way as the CGMI response; prepareSystemInfo takes it
	 * from the brand name of a connected terminal.
	 */
	private String strCGMMResponse=null;


	/**
	 * The file names below are only attached to error reports; the paths actually read and written
	 * come from UpdateConstants.
	 */
	private static final String MMI_FILE = "MMIVersions.xml";

	private static final String COMPINFO_FILE = "ComponentOptInfo.properties";

	private static final String STATICINFO_FILE = "StaticOptInfo.properties";

	private static final String SOFTEARE_TYPE = "SoftwareType.properties";

	private static final String SERVER_URL_FILE = "ServerURL.properties";

	private static final String STATIC_INFO_FILE = "StaticInfo.properties";

	private static final String SYS_CONFIG_FILE = "SysConfig.conf";

	private static final String MMI_UPDATE_FILE = "MMIUpdate.properties";

	/**
	 * Defaults sent as subscriber identity and revision until prepareSystemInfo reads real values
	 * from a connected terminal.
	 */
	private String strSubsIdentity = "0";

	private String strRevision = "Neutral";

	/**
	 * Application type of the LaunchPad record, stored by updateSysInfo for other classes to read.
	 */
	public static String strCurrentSoftware = "";


	/**
	 * Copied from WINPEPResponseUpdate in init. updateMMIComponents and prepareSystemInfo treat 1
	 * as installed and zero or less as not installed.
	 */
	private int nPEPInstalled =0;

	/**
	 * Becomes true once the auto-update prompt is shown, so the prompt appears at most once while
	 * the application runs.
	 */
	private boolean isUpdateReq=false;


	/**
	 * Progress dialog built by displayProgressBar and disposed by the update-check task once
	 * results or an error are ready.
	 */
	private JDialog m_objCheckingUpdatesDialog=null;

	/**
	 * Released when the progress dialog opens; a fresh latch with count 1 is created for each
	 * displayProgressBar call.
	 */
	private CountDownLatch m_objDialogOpenedLatch=null;


	/**
	 * Release date compared last in checkForAutoUpdates: the current LaunchPad install date, or
	 * the next install date when that check also ran.
	 */
	private Date objInstallationDate = null;

	/**
	 * nExtendedTime is the day threshold passed to compareDate for install dates; nDays is
	 * CheckAfterDays from the settings file.
	 */
	private int nExtendedTime = 0,nDays=0;

	/**
	 * Answer recorded from the last auto-update prompt: "OK", "Not now" or "Never".
	 */
	private String strNewStatus = "";

	/**
	 * One worker thread for the check started from the auto-update prompt, so such checks run one
	 * after another and never in parallel.
	 */
	private ExecutorService es = Executors.newSingleThreadExecutor();

	MessageConstants messageConstants = MessageConstants.getInstance();


	/**
	 * This method provides reference(a singleton instance) of this class. This method must be called from outside code to access this class.
	 */
	public  static synchronized UpdateManager getInstance(){

		// The method is synchronized, so two threads calling at the same moment still get the same
		// single instance.
		if(m_objUpdateManager == null){
			m_objUpdateManager = new UpdateManager();
		}

		return m_objUpdateManager;
	}


	/**
	 * Cloning is restricted for this class, hence it throws an exception (CloneNotSupportedException)
	 */
	public Object clone() throws CloneNotSupportedException
	{
		// Throwing here keeps clone from producing a second instance alongside the singleton.
		throw new CloneNotSupportedException();
	}

	/**
	 * This Constructor method creates instances for UpdateUtils, UpdateResourceManager and DownloadManager and obtains the log controller.
	 */
	private UpdateManager(){
		m_objUpdateUtils = new UpdateUtils();
		try {
			// A failure here is printed and leaves the log controller null.
			m_LogController=LogController.getLogController();
		} catch (IOException e) {
			e.printStackTrace();
		}
		m_objUpdResManager = new UpdateResourceManager();
		m_objDownloadManager = new DownloadManager();
	}

	/**
	 * This method initialises the manager with the UI manager, loads the components and prepares the system information.
	 * 
	 * @param objUpdateUIMgr
	 */
	public void init(UpdateUIManager objUpdateUIMgr){
		// The UI manager must be set before loading, because getCompOptInfo, getStaticOptInfo and
		// getComponents call its notify method; a null manager fails there.
		m_objUpdateUIMgr = objUpdateUIMgr;
		m_componentBOList=loadComponents();
		// Read before updateMMIComponents and prepareSystemInfo, since both of them branch on it.
		nPEPInstalled = WINPEPResponseUpdate.PEPInstalled;

		// Rewrites the terminal, TCP-PEP, other-software and help records from live data and
		// reloads the list, so prepareSystemInfo then works on the refreshed records.
		updateMMIComponents();

		prepareSystemInfo();


	}

	/**
	 * This method is used to get the Component Information of particular Desktop Software.
	 * 
	 * @param softwareType
	 * @return objComponentTO Component Information of particular Desktop Software
	 */
	public ComponentBO getComponent(String softwareType){
		ComponentBO objComponentBO = null;
		// Linear search. The first match wins, and the result is null when nothing matches or the
		// list is empty.
		Iterator itrCompLst = m_componentBOList.iterator();
		while (itrCompLst.hasNext()) {
			ComponentBO objComponent = (ComponentBO) itrCompLst.next();
			// "FB" in any letter case stands for the help file record, so getComponent("fb")
			// searches for "LaunchPadHelp". The match below is case-sensitive.
			if(softwareType.equalsIgnoreCase("FB"))
			{
				softwareType = "LaunchPadHelp";
			}
			if (softwareType.equals(objComponent.getSoftwareType())) {
				objComponentBO = objComponent;
				break;
			}
		}
		return objComponentBO;
	}

	/**
	 * This method is used to get the All Components information of particular Desktop Software from MMIVersions.xml file.
	 * 
	 * @return List All Components
	 */
	public List getComponents(){
		List lstCompnents = null;
		boolean isEventStatus = false;
		int nProgressType = 1;
		m_lstErrorList = new ArrayList<String>();
		try {
			// On XML failure the method returns null and records UPD_014. The UI is notified with
			// progress type 1 in both cases.
			lstCompnents = m_objUpdResManager.readVersionDetail(UpdateConstants.MMI_VERSIONS_XML);
			isEventStatus = true;
		} catch (XMLReadException cx) {
			isEventStatus = false;
			m_lstErrorList.add(MMI_FILE);
			generateErrorBO("UPD_014", m_lstErrorList);
		}
		m_lstErrorList = null;
		m_objUpdateUIMgr.notify(nProgressType, isEventStatus);

		return lstCompnents;
	}

	/**
	 * This method is used to install the Desktop Software.
	 * 
	 * @param objComponentTO Component Information of particular Desktop Software
	 * @return isSwInstalled
	 */
	public boolean installSoftware(ComponentBO objComponentTO){
		ComponentBO objUpdComponentBO = null;
		boolean isSwInstalled = false;
		// The factory picks an installer by software type, and that installer's upgrade result
		// decides success.
		InstallFactory objInstallFactory = InstallFactory.getInstallFactory();
		try {
			isSwInstalled = objInstallFactory.getInstaller(objComponentTO.getSoftwareType(), objComponentTO).upgrade(objComponentTO);
			if(isSwInstalled){
				// Reloaded after a successful upgrade so the list matches the versions file as it
				// now stands.
				m_componentBOList = loadComponents();
			}else{
				generateErrorBO("UPD_019", m_lstErrorList);
			}
		} catch (NoClassFoundException ncfex) {
			generateErrorBO("UPD_020", m_lstErrorList);
		} catch (InitializationException ix) {
			generateErrorBO("UPD_021", m_lstErrorList);
		} catch (InvalidAccessException iaex) {
			generateErrorBO("UPD_022", m_lstErrorList);
		} catch (FileNotFoundErrorException fnex) {
			generateErrorBO("UPD_001", m_lstErrorList);
		} catch (FileReadErrorException fx) {
			m_lstErrorList = new ArrayList<String>();
			m_lstErrorList.add(MMI_FILE);
			generateErrorBO("UPD_002", m_lstErrorList);
		} catch (ResponseParseException rpx) {
			generateErrorBO("UPD_013", m_lstErrorList);
		} catch (NullCodeException ncx) {
			generateErrorBO("UPD_018", m_lstErrorList);
		}catch (XMLReadException cx) {
			m_lstErrorList = new ArrayList<String>();
			m_lstErrorList.add(MMI_FILE);
			generateErrorBO("UPD_014", m_lstErrorList);
		}catch (ProcessInterruptedException pie) {
			generateErrorBO("UPD_012", m_lstErrorList);
		} catch (ServerURLException sx) {
			m_lstErrorList = new ArrayList<String>();
			m_lstErrorList.add(MMI_FILE);
			generateErrorBO("UPD_003", m_lstErrorList);
		} catch (InstantiationException e) {
			// Reflection failures and directory deletion failures are only printed. No error
			// object is set, and the method returns false.
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (DirectoryDeletionFailException e) {
			e.printStackTrace();
		}
		// Reset so the next operation starts without leftover file names.
		m_lstErrorList = null;
		return isSwInstalled;
	}

	/**
	 * This method is used to update the Component Installation Status.
	 * 
	 * @param objComponentBO Component Information of particular Desktop Software
	 * @return isUpdateStat
	 */
	public boolean updateComponentStatus(ComponentBO objComponentBO){
		boolean isUpdateStat = false;
		int nProgressType = 0;
		try {
			// Writes the whole component record into the versions file. Unlike the readers, this
			// method does not notify the UI.
			m_objUpdResManager.updateVersionAt(objComponentBO, UpdateConstants.MMI_VERSIONS_XML);
			isUpdateStat = true;
		} catch (XMLReadException cx) {
			m_lstErrorList = new ArrayList<String>();
			isUpdateStat = false;
			m_lstErrorList.add(MMI_FILE);
			generateErrorBO("UPD_014", m_lstErrorList);
		}catch (FileReadErrorException fx) {
			m_lstErrorList = new ArrayList<String>();
			isUpdateStat = false;
			m_lstErrorList.add(MMI_FILE);
			generateErrorBO("UPD_002", m_lstErrorList);
		} catch (ServerURLException sx) {
			m_lstErrorList = new ArrayList<String>();
			isUpdateStat = false;
			m_lstErrorList.add(MMI_FILE);
			generateErrorBO("UPD_003", m_lstErrorList);
		}
		m_lstErrorList = null;

		return isUpdateStat;
	}

	/**
	 * This method is used to update the Component Installation Status with Current Details.
	 * 
	 * @param section
	 * @param path
	 * @param key
	 * @param value
	 * @return isUpdateStat - Component Information of particular Desktop Software
	 */
	public boolean updateComponentStatus(String section,String path,String key,String value){
		boolean isUpdateStat = false;
		int nProgressType = 0;
		m_lstErrorList = new ArrayList<String>();
		try {
			// Sets one value inside a component's section. updateMMIVersion, for example, sets
			// "is-installed" to "true" under "current-install" for the LaunchPad section.
			m_objUpdResManager.updateVersionAt(section, path, key, value, UpdateConstants.MMI_VERSIONS_XML);
			isUpdateStat = true;
		} catch (XMLReadException cx) {
			m_lstErrorList.add(MMI_FILE);
			isUpdateStat = false;
			generateErrorBO("UPD_014", m_lstErrorList);
		} catch (FileReadErrorException fx) {
			m_lstErrorList.add(MMI_FILE);
			isUpdateStat = false;
			generateErrorBO("UPD_002", m_lstErrorList);
		}
		m_lstErrorList = null;
		return isUpdateStat;
	}

	/**
	 * This method is used to get the opted Component information.
	 * 
	 * @return m_objCompInfoOptBO
	 */
	public CompInfoOptBO getCompOptInfo(){
		return m_objCompInfoOptBO;
	}

	public StaticInfoOptBO getStaticOptInfo(){
		return m_objStaticInfoOptBO;
	}

	/**
	 * This method is used to get the updated Component details.
	 * 
	 * @param path
	 * @return objCompInfoOptBO
	 */
	public CompInfoOptBO getCompOptInfo(String path){
		CompInfoOptBO objCompInfoOptBO = null;
		int nProgressType = 1;
		m_lstErrorList = new ArrayList<String>();
		boolean isEventStatus = false;
		try {
			// Progress type 1 marks component opted info. On any of the three failures the result
			// is null.
			objCompInfoOptBO = m_objUpdResManager.getCompOptedInfo(path);
			isEventStatus = true;
		} catch (FileReadErrorException fx) {
			isEventStatus = false;
			m_lstErrorList.add(COMPINFO_FILE);
			generateErrorBO("UPD_002", m_lstErrorList);
		} catch (PropertyFileValueMissingException pvx) {
			isEventStatus = false;
			m_lstErrorList.add(COMPINFO_FILE);
			generateErrorBO("UPD_009", m_lstErrorList);
		} catch (NullCodeException ncx) {
			isEventStatus = false;
			m_lstErrorList.add(COMPINFO_FILE);
			generateErrorBO("UPD_018", m_lstErrorList);
		}
		m_lstErrorList = null;
		m_objUpdateUIMgr.notify(nProgressType, isEventStatus);

		return objCompInfoOptBO;
	}

	public StaticInfoOptBO getStaticOptInfo(String path){
		StaticInfoOptBO objStaticInfoOptBO = null;
		int nProgressType = 2;
		m_lstErrorList = new ArrayList<String>();
		boolean isEventStatus = false;
		try {
			// Progress type 2 marks static opted info, so the UI can tell this read apart from the
			// component one.
			objStaticInfoOptBO = m_objUpdResManager.getStaticOptedInfo(path);
			isEventStatus = true;
		} catch (FileReadErrorException fx) {
			isEventStatus = false;
			m_lstErrorList.add(STATICINFO_FILE);
			generateErrorBO("UPD_002",m_lstErrorList);
		} catch (PropertyFileValueMissingException pvx) {
			isEventStatus = false;
			m_lstErrorList.add(STATICINFO_FILE);
			generateErrorBO("UPD_009", m_lstErrorList);
		} catch (NullCodeException ncx) {
			isEventStatus = false;
			m_lstErrorList.add(STATICINFO_FILE);
			generateErrorBO("UPD_018", m_lstErrorList);
		}
		m_lstErrorList = null;
		m_objUpdateUIMgr.notify(nProgressType, isEventStatus);

		return objStaticInfoOptBO;
	}

	/**
	 * This method is used to get the updated Response details.
	 * 
	 * @return ResponseTo
	 */
	public ResponseTO getResponseDetails(){

		return m_objResponseTO;
	}

	/**
	 * This method is used to update the Checked Information of Components.
	 * 
	 * @param objCompInfoOptBO
	 * @return isStatUpdated
	 */
	public boolean updateCheckedInfo(CompInfoOptBO objCompInfoOptBO){
		boolean isStatUpdated = false;
		int nProgressType = 1;
		m_lstErrorList = new ArrayList<String>();
		try {
			// Saves the checkbox choices to the component config file and reports the outcome with
			// progress type 1.
			m_objUpdResManager.updateCompOptedInfo(objCompInfoOptBO, UpdateConstants.COMPONENT_CONFIG);
			isStatUpdated = true;
		} catch (FileReadErrorException fx) {
			isStatUpdated = false;
			m_lstErrorList.add(COMPINFO_FILE);
			generateErrorBO("UPD_002", m_lstErrorList);
		} catch (FileNotFoundErrorException fnx) {
			isStatUpdated = false;
			m_lstErrorList.add(COMPINFO_FILE);
			generateErrorBO("UPD_001", m_lstErrorList);	
		} catch (PropertyFileValueMissingException pvx) {
			isStatUpdated = false;
			m_lstErrorList.add(COMPINFO_FILE);
			generateErrorBO("UPD_009", m_lstErrorList);
		}
		m_lstErrorList = null;
		m_objUpdateUIMgr.notify(nProgressType, isStatUpdated);

		return isStatUpdated;
	}

	public boolean updateCheckedInfo(StaticInfoOptBO objCompInfoOptBO){
		boolean isStatUpdated = false;
		int nProgressType = 2;
		m_lstErrorList = new ArrayList<String>();
		try {
			// Saves the static choices to the static config file and reports the outcome with
			// progress type 2.
			m_objUpdResManager.updateStaticOptedInfo(objCompInfoOptBO, UpdateConstants.STATIC_CONFIG);
			isStatUpdated = true;
		} catch (FileReadErrorException fx) {
			isStatUpdated = false;
			m_lstErrorList.add(STATICINFO_FILE);
			generateErrorBO("UPD_002", m_lstErrorList);
		} catch (FileNotFoundErrorException fnx) {
			isStatUpdated = false;
			m_lstErrorList.add(STATICINFO_FILE);
			generateErrorBO("UPD_001", m_lstErrorList);	
		} catch (PropertyFileValueMissingException pvx) {
			isStatUpdated = false;
			m_lstErrorList.add(STATICINFO_FILE);
			generateErrorBO("UPD_009", m_lstErrorList);
		}
		m_lstErrorList = null;
		m_objUpdateUIMgr.notify(nProgressType, isStatUpdated);

		return isStatUpdated;
	}


	/**
	 * This method is used to make the Component Information to corresponding Transfer Objects.
	 * 
	 * @param lstComps
	 * @return lstCompTOs
	 */	
	private List createComponentTO(List lstComps){

		ComponentBO objComponentBO = null;
		ComponentTO objComponentTO = null;
		List lstCompTOs = new ArrayList();
		String versionNumber="";
		for(int cnt = 0; cnt < lstComps.size(); cnt++){

			// Each element also becomes the current field value, so after the loop that field
			// holds the last component.
			m_objComponentBO = (ComponentBO)lstComps.get(cnt);
			objComponentBO = m_objComponentBO;
			versionNumber="";
			// Components with no current install are sent with an empty version.
			if (objComponentBO.getCurrentInstallInfo() != null)
			{
				versionNumber = objComponentBO.getCurrentInstallInfo().getVersionNumber();
			}

			String sName = objComponentBO.getSoftwareType();
			// The help record travels to the server as "FB", and a blank version is sent as
			// "0.0.0". Example: a help record with version "" becomes a transfer object ("FB", os,
			// language, "0.0.0").
			if(sName.equalsIgnoreCase("LaunchPadHelp"))
			{
				sName = "FB";
				if(versionNumber.trim().equalsIgnoreCase("")){

					versionNumber = "0.0.0";
				}
			}

			objComponentTO = new ComponentTO(sName, objComponentBO.getOSName(), objComponentBO.getLanguage(), versionNumber );
			lstCompTOs.add(objComponentTO);
		}
		return lstCompTOs;
	}

	/**
	 * This method is used to get the All Components information of particular Desktop Software for loading all components.
	 * 
	 * @return lstComponents
	 */
	private List loadComponents(){
		List lstComponents = null;
		Properties objPropSoftwareType = null;

		// Both property reads share this list, so if both fail the second error is reported with
		// both file names.
		m_lstErrorList = new ArrayList<String>();
		try{ 
			// Failure leaves the software-type properties null, and the lookups made later through
			// them will then fail.
			m_objPropSoftwareType = m_objUpdateUtils.readPropertyFile(UpdateConstants.SOFTWARETYPE_LIST);
		}catch(FileReadErrorException fx){
			m_lstErrorList.add(SOFTEARE_TYPE);
			generateErrorBO("UPD_002", m_lstErrorList);
		}
		catch(PropertyFileValueMissingException pvx){
			m_lstErrorList.add(SOFTEARE_TYPE);
			generateErrorBO("UPD_009", m_lstErrorList);
		}

		try{ 
			m_objPropServerURL = m_objUpdateUtils.readPropertyFile(UpdateConstants.SERVERURL_DETAILS);
		}catch(FileReadErrorException fx){
			m_lstErrorList.add(SERVER_URL_FILE);
			generateErrorBO("UPD_002", m_lstErrorList);
		}
		catch(PropertyFileValueMissingException pvx){
			m_lstErrorList.add(SERVER_URL_FILE);
			generateErrorBO("UPD_009", m_lstErrorList);
		}
		// Each of these calls replaces the scratch list and notifies the UI, which is why init
		// sets the UI manager first.
		m_objCompInfoOptBO=getCompOptInfo(UpdateConstants.COMPONENT_CONFIG);

		m_objStaticInfoOptBO=getStaticOptInfo(UpdateConstants.STATIC_CONFIG);

		// Read last, after the property files it may depend on, and returned as the new component
		// list.
		lstComponents = getComponents();
		m_lstErrorList = null;
		return lstComponents;
	}

	/**
	 * This method is used to update the system information with current system details.
	 * 
	 * @param manufacturerName
	 * @param revNumber
	 * @param revision
	 * @param subsIdentity
	 * @param myIP
	 * @param isUTConnected
	 * @param isDataConnected
	 * @param isPEPEnabled
	 * @param isPEPSupported
	 * @param pepVersion
	 * @param currentSoftware
	 * @param osName
	 * @param iLanguage
	 * @param lpVersion
	 * @param ut_Version
	 */
	public void updateSysInfo(String manufacturerName,String revNumber,String revision,String subsIdentity,
			String myIP,boolean isUTConnected,boolean isDataConnected,boolean isPEPEnabled,
			boolean isPEPSupported,String pepVersion,String currentSoftware, String osName, 
			String iLanguage, String lpVersion, String ut_Version){


		// This property gives the JVM's bit width. A 32-bit JVM on 64-bit Windows reports 32,
		// which the WOW64 variable check below corrects.
		String strArchitecture = System.getProperty("sun.arch.data.model");
		String strWow6432 = System.getenv("PROCESSOR_ARCHITEW6432");
		m_LogController.addLogMsg("event", "info", "UpdateManager.updatesystemInfo() >>> OS architecture by model :: "+strArchitecture);
		m_LogController.addLogMsg("event", "info", "UpdateManager.updatesystemInfo() >>> OS architecture by PROCESSOR_ARCHITEW6432 :: "+strWow6432);
		//windows 64 bit check
		if(System.getProperty("os.name").contains("Windows") && strWow6432!=null){

			strArchitecture = "64";
			//Mac OSX 32/64 bit check
		}else if(System.getProperty("os.name").contains("Mac")){
			m_LogController.addLogMsg("event", "info", "UpdateManager.updatesystemInfo() >>> in else");
			try{
				// On macOS the machine name from uname -m decides: output containing "64", such as
				// "x86_64", gives "64" and anything else gives "32". Any failure, including no
				// output, is logged and keeps the JVM value.
				Process objprocess = Runtime.getRuntime().exec("uname -m");
				objprocess.waitFor();
				BufferedReader bufreader = new BufferedReader(new InputStreamReader(objprocess.getInputStream()));
				String result =bufreader.readLine();
				if(result.contains("64")){
					strArchitecture = "64";	
				}else{
					strArchitecture = "32";
				}
			} catch(Exception ex){
				m_LogController.addLogMsg("event", "info", "UpdateManager.updatesystemInfo() >>> exception occured"+ex.getMessage());
			}
		}

		// Example: osName "Windows" with a 64-bit result gives "Windows_64".
		String strOSId=osName+"_"+strArchitecture;

		m_LogController.addLogMsg("event", "info", "UpdateManager.updatesystemInfo() >>> strOSId :: "+strOSId);
		// Arguments are passed by position, so the order in which prepareSystemInfo supplies its
		// values decides which field each one fills.
		m_objSystemInfo = new SystemInfo(manufacturerName,revNumber,revision,subsIdentity,
				myIP,isPEPSupported,isUTConnected,currentSoftware,strOSId,iLanguage,lpVersion,ut_Version);
		m_objSystemInfo.updateDataConnectionStatus(isDataConnected);
		m_objSystemInfo.updatePEPEnabled(isPEPEnabled);
		m_objSystemInfo.updatePEPVersion(pepVersion);

		strCurrentSoftware = currentSoftware;

	}

	/**
	 * This method is used to update the MyIP Address details.
	 * 
	 * @param myIP
	 * @return true
	 */
	public boolean updateSysInfo(String myIP){

		// Requires prepareSystemInfo to have built the system info first, which init does.
		m_objSystemInfo.updateMyIP(myIP);
		return true;
	}

	/**
	 * This method is used to store the CGMI and CGMM responses of the terminal.
	 * 
	 * @param strCGMIResponse
	 * @param strCGMMResponse
	 */
	public void updateSysInfo(String strCGMIResponse, String strCGMMResponse){

		this.strCGMIResponse = strCGMIResponse;
		this.strCGMMResponse = strCGMMResponse;
	}

	/**
	 * This method is used to update the MMI installation status.
	 * 
	 * @return isUpdateStat
	 */
	public boolean updateInstallStatus(){

		boolean isUpdateStat = false;
		int nProgressType = 1;
		String section = "";
		String path = "";
		String key = ""; 
		String value = "";
		Iterator itrPassword = null;
		Properties objProperties = null;
		m_lstErrorList = new ArrayList<String>();
		try{
			// Only the LaunchPad current version is stored, under the key "Version".
			ComponentBO objComponentBO = getComponent("LaunchPad");
			String strVersion = objComponentBO.getCurrentInstallInfo().getVersionNumber();
			Map<String, String> objSysPassword = new HashMap<String, String>();
			objSysPassword.put("Version", strVersion);
			objProperties = m_objUpdateUtils.readPropertyFile(UpdateConstants.SYS_CONF_FILE_PATH);
			Iterator itrSysPassword = objSysPassword.keySet().iterator();
			while (itrSysPassword.hasNext()) {
				key = itrSysPassword.next().toString();
				value = objSysPassword.get(key);  
				// The key is stored as its digest and the value in encrypted form. Example:
				// "Version" = "2.1.0" is written as digest("Version") = encrypted "2.1.0".
				objProperties.put(getMessageDigest(key), Encrypt.encryptPass(value));
			}
			// The whole property set, including entries already in the file, is written back in
			// one call.
			isUpdateStat = m_objUpdateUtils.updatePropertyFile(objProperties, UpdateConstants.SYS_CONF_FILE_PATH);
		}catch (FileReadErrorException fx) {
			isUpdateStat = false;
			m_lstErrorList.add(SYS_CONFIG_FILE);
			generateErrorBO("UPD_002", m_lstErrorList);
		}catch (PropertyFileValueMissingException pvx) {
			isUpdateStat = false;
			m_lstErrorList.add(SYS_CONFIG_FILE);
			generateErrorBO("UPD_009", m_lstErrorList);
		} catch (FileNotFoundErrorException fnx) {
			isUpdateStat = false;
			m_lstErrorList.add(SYS_CONFIG_FILE);
			generateErrorBO("UPD_001", m_lstErrorList);	
		}
		m_lstErrorList = null;
		return isUpdateStat;

	}

	/**
	 * This method is used to get the encrypted version of string message.
	 * 
	 * @param message
	 * @return new String(password)
	 */
	private String getMessageDigest(String message) {

		// Runs the shared encryptor over the characters of the message and turns the resulting
		// characters back into a String.
		PasswordEncryptor objPasswordEncryptor = PasswordEncryptor.getPasswordEncryptor();
		char password[] =  objPasswordEncryptor.encrypt(message.toCharArray());
		return new String(password);
	}

	/**
	 * This method is used to check for updates for the selected components of the MMI application.
	 * 
	 * @param objCompInfoOptBO List of selected software based on their respective checkboxes
	 * @param panel
	 * @return isUpdateStat
	 */
	public boolean checkForUpdatesNow(CompInfoOptBO objCompInfoOptBO, JPanel panel){

		int nProgressType = 3;
		boolean isTypeLpExists = false;
		boolean isTypeTSExists = false;
		boolean isTypeTcpPepExists = false;
		boolean isTypeOthersExists = false;
		boolean isTypehelpfileExists = false;
		boolean isUpdateStat = true;
		ComponentTO objComponentTO = null;
		// Component checks use request mode 0.
		m_iRequestMode = 0;
		List lstReleaseImages = new ArrayList();
		List lstStaticInfo = new ArrayList();
		List lstDnldCompnents = new ArrayList();
		ResponseTO objResponseTO = null;
		ResponseTO objNewResponseTO = null;
		String strServerURL = "";
		int nProgress=0;
		String strOSName = System.getProperty("os.name");
		// Converts the session's language code into the display name used for new placeholder
		// components.
		String strLanguage = getLanguage(com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getLanguageCode());


		// For each opted category an existing record goes to the download list when its next
		// install is already downloaded; otherwise it is added to the list sent to the server.
		// Records of categories that are not opted are ignored.
		Iterator itrCompLst = m_componentBOList.iterator();
		while (itrCompLst.hasNext()) {
			ComponentBO objComponent = (ComponentBO) itrCompLst.next();
			if(objCompInfoOptBO.isBGANChecked()&&objComponent.getSoftwareType().equals("LaunchPad")){
				isTypeLpExists = true;
				if(objComponent.getNextInstallInfo() != null && objComponent.getNextInstallInfo().isDownloaded()){

					if(objComponent.getNextInstallInfo().isDownloaded()){
						lstDnldCompnents.add(objComponent);
					}

				}else{
					lstReleaseImages.add(objComponent);
				}
			}
			if(objCompInfoOptBO.isFirmwareChecked()&&objComponent.getSoftwareType().equals("TerminalSoftware")){
				isTypeTSExists = true;
				if(objComponent.getNextInstallInfo() != null && objComponent.getNextInstallInfo().isDownloaded()){

					if(objComponent.getNextInstallInfo().isDownloaded()){
						lstDnldCompnents.add(objComponent);
					}

				}else{
					lstReleaseImages.add(objComponent);
				}
			}
			if(objCompInfoOptBO.isTCPAcceleratorChecked()&&objComponent.getSoftwareType().equals("TCP-PEP")){
				isTypeTcpPepExists = true;
				if(objComponent.getNextInstallInfo() != null && objComponent.getNextInstallInfo().isDownloaded()){

					if(objComponent.getNextInstallInfo().isDownloaded()){
						lstDnldCompnents.add(objComponent);
					}

				}else{
					lstReleaseImages.add(objComponent);
				}
			}
			if(objCompInfoOptBO.is3rdPartySwChecked()&&objComponent.getSoftwareType().equals("Others")){
				isTypeOthersExists = true;
				if(objComponent.getNextInstallInfo() != null && objComponent.getNextInstallInfo().isDownloaded()){

					if(objComponent.getNextInstallInfo().isDownloaded()){
						lstDnldCompnents.add(objComponent);
					}

				}else{
					lstReleaseImages.add(objComponent);
				}
			}
			if(objCompInfoOptBO.isHelpFileChecked()&&objComponent.getSoftwareType().equals("LaunchPadHelp")){
				isTypehelpfileExists = true;
				if(objComponent.getNextInstallInfo() != null && objComponent.getNextInstallInfo().isDownloaded()){

					if(objComponent.getNextInstallInfo().isDownloaded()){
						lstDnldCompnents.add(objComponent);
					}

				}else{
					lstReleaseImages.add(objComponent);
				}
			}
		}



		// An opted category with no record gets a placeholder with install mode 0 and no install
		// info, so the server still hears of it; updateMMIComponents then rewrites the versions
		// file.
		if(objCompInfoOptBO.isBGANChecked() && isTypeLpExists==false){
			String strType = (String)m_objPropSoftwareType.get("LaunchPad");
			lstReleaseImages.add(new ComponentBO(strType, strOSName, m_strUTName, 
					strLanguage, 0, null, null, null));
			updateMMIComponents();
		}

		if(objCompInfoOptBO.isFirmwareChecked() && isTypeTSExists==false){
			String strType = (String)m_objPropSoftwareType.get("TerminalSoftware");
			lstReleaseImages.add(new ComponentBO(strType, strOSName, m_strUTName, 
					strLanguage, 0, null, null, null));
			updateMMIComponents();
		}
		if(objCompInfoOptBO.isTCPAcceleratorChecked() && isTypeTcpPepExists==false){
			String strType = (String)m_objPropSoftwareType.get("TCP-PEP");
			lstReleaseImages.add(new ComponentBO(strType, strOSName, m_strUTName, 
					strLanguage, 0, null, null, null));
			updateMMIComponents();
		}
		if(objCompInfoOptBO.is3rdPartySwChecked() && isTypeOthersExists==false){
			String strType = (String)m_objPropSoftwareType.get("Others");
			lstReleaseImages.add(new ComponentBO(strType, strOSName, m_strUTName, 
					strLanguage, 0, null, null, null));
			updateMMIComponents();
		}
		if(objCompInfoOptBO.isHelpFileChecked() && isTypehelpfileExists==false){
			String strType = (String)m_objPropSoftwareType.get("LaunchPadHelp");
			// The help placeholder uses "FB" directly. createComponentTO renames only
			// "LaunchPadHelp", so this placeholder is sent with an empty version.
			lstReleaseImages.add(new ComponentBO("FB", strOSName, m_strUTName, 
					strLanguage, 0, null, null, null));
			updateMMIComponents();
		}
		// Already downloaded components are answered locally from their stored install info, with
		// no server call.
		if(lstDnldCompnents.size()!=0)
		{
			objResponseTO = getResponseDetails(lstDnldCompnents);
		}

		if(lstReleaseImages.size()!=0){

			// The component request carries a single blank static-info entry alongside the
			// components.
			StaticInfoBO objStaticInfoBOs = new StaticInfoBO("", "", "", 0L, "", "", "");
			m_componentTOList = createComponentTO(lstReleaseImages);
			lstStaticInfo.add(objStaticInfoBOs);

			m_objRequestBO = new RequestBO(m_objSystemInfo, m_iRequestMode, m_componentTOList, lstStaticInfo);
			strServerURL = (String)m_objPropServerURL.get("UpdateServerURL");
			m_LogController.addLogMsg("event", "info", "UpdateManager.checkForUpdatesNow() >>> serverURL"+strServerURL);
			try {
				// A failure leaves the new response null, and the merge then keeps only the
				// locally built part.
				objNewResponseTO = m_objDownloadManager.downloadStatus(m_objRequestBO, strServerURL, panel);
				isUpdateStat = true;

			} catch (HTTPConnectionFailureException e) {
				isUpdateStat=false;
				generateErrorBO("UPD_006", m_lstErrorList);

			} catch (ServerURLException e) {
				isUpdateStat=false;	
				generateErrorBO("UPD_003", m_lstErrorList);

			} catch (WrongArgumentException e) {
				isUpdateStat=false;
				generateErrorBO("UPD_016", m_lstErrorList);

			} catch (RemoteServiceFailureException e) {
				isUpdateStat=false;
				generateErrorBO("UPD_005", m_lstErrorList);
			}catch (XMLReadException e) {
				isUpdateStat=false;
				generateErrorBO("UPD_014", m_lstErrorList);
			}catch (ProcessExecutionFailureException e) {
				isUpdateStat=false;
				generateErrorBO("UPD_024", m_lstErrorList);
			}
			m_lstErrorList=null;
			// Merges local and server answers. When nothing needed the server, the local response
			// alone (possibly null) becomes the result.
			m_objResponseTO = mergeResponseTO(objResponseTO,objNewResponseTO);
		}else{
			m_objResponseTO = objResponseTO;
		}

		// The result stays true when no server call was made, even when nothing was opted.
		m_objUpdateUIMgr.notify(nProgressType, isUpdateStat);
		return isUpdateStat;
	}


	/**
	 * The server response supplies the static-info flag and images. Components already downloaded
	 * are appended to its component list. Example: server list [A] and downloaded [B] give [A, B].
	 * With no server response the components come from the downloaded response, the flag is 0 and
	 * the static info is null. With both null, every part is empty.
	 */
	private ResponseTO mergeResponseTO(ResponseTO downloadedResponseTo,ResponseTO newResponseTO){

		ResponseTO mergedResponseTo=null;
		List lstComponentUpgrade=null;
		List lstUpgradeImage=null;
		ComponentTO objComponentTO = null;
		ComponentBO objComponentBO = null;
		int nStaticInfoRequested=0;
		if(newResponseTO!=null){
			if(newResponseTO.isStaticInfoRequested())
			{
				nStaticInfoRequested=1;
			}
			else
			{
				nStaticInfoRequested=0;
			}
			lstComponentUpgrade= newResponseTO.getComponents();
			lstUpgradeImage= newResponseTO.getStaticInfo();
		}

		if(downloadedResponseTo!=null){
			List<CompUpgrade> lstComponentUpgrade1 = (List<CompUpgrade>) downloadedResponseTo.getComponents();

			if (lstComponentUpgrade!=null)
			{
				// The entries are appended to the list the server response returned, not to a new
				// list.
				for(CompUpgrade objCompUpgr : lstComponentUpgrade1){

					lstComponentUpgrade.add(objCompUpgr);
				}}
			else
			{
				lstComponentUpgrade = downloadedResponseTo.getComponents();
			}
		}

		mergedResponseTo = new ResponseTO(lstComponentUpgrade,nStaticInfoRequested, lstUpgradeImage);

		return mergedResponseTo;
	}

	/**
	 * This method is used to check for updates of the opted static information (image, profile and device driver).
	 * 
	 * @param objStaticInfoOptBO Opted static information based on their respective checkboxes
	 * @param panel
	 * @return isUpdateStat
	 */
	public boolean checkForStaticUpdates(StaticInfoOptBO objStaticInfoOptBO, JPanel panel){

		int nProgressType = 4;
		boolean isUpdateStat = false;

		ComponentTO objComponentTO = null;
		// Static checks use request mode 1.
		m_iRequestMode = 1;
		List lstReleaseImages = new ArrayList();
		List lstStaticInfo = new ArrayList();
		List lstComponentDetails = new ArrayList();
		String strServerURL = "";
		// Each opted item adds one request code: "SIM" for image, "UTP" for profile and "Driver"
		// for the driver. If none is opted, the request is still sent with an empty list.
		if(objStaticInfoOptBO.isImageOpted()){
			StaticInfoBO objStaticInfoBO = new StaticInfoBO("SIM", "", "", 0L, "", "", "");
			lstStaticInfo.add(objStaticInfoBO);

		}
		if(objStaticInfoOptBO.isProfileOpted()){
			StaticInfoBO objStaticInfoPR=new StaticInfoBO("UTP", "", "", 0L, "", "", "");
			lstStaticInfo.add(objStaticInfoPR);

		}
		if(objStaticInfoOptBO.isDevDrvOpted()){
			StaticInfoBO objStaticInfoDD=new StaticInfoBO("Driver", "", "", 0L, "", "", "");
			lstStaticInfo.add(objStaticInfoDD);

		}

		// A single blank component fills the component part of the request, which
		// createComponentTO sends with an empty version.
		lstComponentDetails.add(new ComponentBO("", "", "", "", 0, null, null, null));
		m_componentTOList = createComponentTO(lstComponentDetails);
		m_objRequestBO = new RequestBO(m_objSystemInfo, m_iRequestMode, m_componentTOList, lstStaticInfo);
		strServerURL = (String)m_objPropServerURL.get("UpdateServerURL");
		try {
			// The response replaces the shared one only on success; after a failure the previous
			// response stays in place.
			m_objResponseTO = m_objDownloadManager.downloadStatus(m_objRequestBO, strServerURL, panel); 
			isUpdateStat = true;

		} catch (HTTPConnectionFailureException e) {
			isUpdateStat=false;
			generateErrorBO("UPD_006", m_lstErrorList);

		} catch (ServerURLException e) {
			isUpdateStat=false;	
			generateErrorBO("UPD_003", m_lstErrorList);

		} catch (WrongArgumentException e) {
			isUpdateStat=false;
			generateErrorBO("UPD_016", m_lstErrorList);

		} catch (RemoteServiceFailureException e) {
			isUpdateStat=false;
			generateErrorBO("UPD_005", m_lstErrorList);
		}catch (XMLReadException e) {
			isUpdateStat=false;
			generateErrorBO("UPD_014", m_lstErrorList);
		}catch (ProcessExecutionFailureException e) {
			isUpdateStat=false;
			generateErrorBO("UPD_024", m_lstErrorList);
		}
		m_lstErrorList = null;

		m_objUpdateUIMgr.notify(nProgressType, isUpdateStat);
		return isUpdateStat;
	}


	/**
	 * This method is used to check for updates of a particular static information item.
	 * 
	 * @param strType
	 * @param strVersion
	 * @param strSize
	 * @param strImgURL
	 * @return isUpdateStat
	 */
	public boolean checkForUpdates(String strType, String strVersion, String strSize
			, String strImgURL)
	{

		boolean isUpdateStat = false;

		ComponentTO objComponentTO = null;
		m_iRequestMode = 1;
		List lstReleaseImages = new ArrayList();
		List lstStaticInfo = new ArrayList();
		List lstComponentDetails = new ArrayList();
		String strServerURL = "";

		// An empty strSize (no local file yet) counts as 0; other text must parse as a long. A
		// NumberFormatException is not caught here and reaches the caller.
		StaticInfoBO objStaticInfoBO = new StaticInfoBO(strType, "", strVersion, Long.parseLong(strSize.isEmpty() ? "0" : strSize), strImgURL, "", "");
		lstStaticInfo.add(objStaticInfoBO);

		lstComponentDetails.add(new ComponentBO("", "", "", "", 0, null, null, null));
		m_componentTOList = createComponentTO(lstComponentDetails);
		m_objRequestBO = new RequestBO(m_objSystemInfo, m_iRequestMode, m_componentTOList, lstStaticInfo);
		strServerURL = (String)m_objPropServerURL.get("UpdateServerURL");
		try {
			// No panel is passed here, unlike the other server calls.
			m_objResponseTO = m_objDownloadManager.downloadStatus(m_objRequestBO, strServerURL, null); 
			isUpdateStat = true;

		} catch (HTTPConnectionFailureException e) {
			isUpdateStat = false;
			generateErrorBO("UPD_006", m_lstErrorList);

		} catch (ServerURLException e) {
			isUpdateStat = false;	
			generateErrorBO("UPD_003", m_lstErrorList);

		} catch (WrongArgumentException e) {
			isUpdateStat = false;
			generateErrorBO("UPD_016", m_lstErrorList);

		} catch (RemoteServiceFailureException e) {
			isUpdateStat = false;
			generateErrorBO("UPD_005", m_lstErrorList);
		}catch (XMLReadException e) {
			isUpdateStat = false;
			generateErrorBO("UPD_014", m_lstErrorList);
		}catch (ProcessExecutionFailureException e) {
			isUpdateStat = false;
			generateErrorBO("UPD_024", m_lstErrorList);
		} 
		m_lstErrorList = null;


		return isUpdateStat;
	}

	/**
	 * This method is used to get the update error status of the MMI Application Update.
	 * 
	 * @return objUpdateErrorBO
	 */
	public UpdateErrorBO getErrorStat() {

		return m_objUpdateErrorBO;
	}

	/**
	 * This method is used to set the update error status of the MMI Application update.
	 * 
	 */
	public void setErrorStat(UpdateErrorBO objUpdateErrorBO) {

		this.m_objUpdateErrorBO = objUpdateErrorBO;
	}

	/**
	 * This method is used to build the response transfer object from the install details of the given components and returns its instance.
	 * 
	 * @param lstComponents
	 * @return the response details of the given components
	 */
	public ResponseTO getResponseDetails(List lstComponents){
		List lstCompUpgradeTos= null;
		List lstUpgradeImages = null;
		ComponentBO objDesktopComponentBO = null;

		InstallInfo objCurrentInstallInfo = null; 
		InstallInfo objNextInstallInfo = null; 
		lstCompUpgradeTos= new ArrayList();
		UpgradeImage objUpgradeImage = null;
		CompUpgrade objCompUpgrade = null;
		m_iRequestMode=0;

		List lstStaticInfo = null;
		for(int cnt = 0; cnt < lstComponents.size(); cnt++){

			lstUpgradeImages = new ArrayList();
			m_objComponentBO = (ComponentBO)lstComponents.get(cnt);
			objDesktopComponentBO = m_objComponentBO;
			objCurrentInstallInfo = objDesktopComponentBO.getCurrentInstallInfo();
			objNextInstallInfo = objDesktopComponentBO.getNextInstallInfo();
			// The downloaded next install is preferred. Otherwise the current install is used, and
			// with neither a blank image is used, so each component yields exactly one image.
			if(objNextInstallInfo != null && objNextInstallInfo.isDownloaded()){

				objUpgradeImage = new UpgradeImage(objDesktopComponentBO.getSoftwareType(), 
						objNextInstallInfo.getVersionNumber(), objNextInstallInfo.getInstallType(), 
						objNextInstallInfo.getPreRequisiteVer(), objNextInstallInfo.getReleaseSize(), 
						objNextInstallInfo.getReleaseDesc(), objNextInstallInfo.getFileName(), "", 
						objNextInstallInfo.isDownloaded(), objNextInstallInfo.isInstalled());

			}else if(objCurrentInstallInfo != null){
				objUpgradeImage = new UpgradeImage(objDesktopComponentBO.getSoftwareType(), 
						objCurrentInstallInfo.getVersionNumber(), objCurrentInstallInfo.getInstallType(), 
						objCurrentInstallInfo.getPreRequisiteVer(), objCurrentInstallInfo.getReleaseSize(), 
						objCurrentInstallInfo.getReleaseDesc(), objCurrentInstallInfo.getFileName(), "", 
						objCurrentInstallInfo.isDownloaded(), objCurrentInstallInfo.isInstalled());

			}else{
				// The blank image still carries the component's own software type in its wrapping
				// CompUpgrade.
				objUpgradeImage = new UpgradeImage("", "", 0, "", 0L, "", "", "", false, false);
			}

			lstUpgradeImages.add(objUpgradeImage);

			objCompUpgrade = new CompUpgrade(objDesktopComponentBO.getSoftwareType(), lstUpgradeImages);
			lstCompUpgradeTos.add(objCompUpgrade);
		}

		// The locally built response has request mode 0 and no static info, and it replaces the
		// shared response.
		m_objResponseTO = new ResponseTO(lstCompUpgradeTos,m_iRequestMode, lstStaticInfo);

		return m_objResponseTO;
	}


	/**
	 * This method is used to download the particular Image of a Component of the MMI Application and record it as the next install.
	 * 
	 * @param objUpgradeImage
	 * @param panel
	 * @return m_isDownloaded
	 */
	public boolean download(UpgradeImage objUpgradeImage, JPanel panel){
		int nProgressType = 5;
		boolean m_isDownloaded = false;
		boolean isCRCVerified = false;

		ComponentBO objNewComonentBO = null;
		File objFileDestination = null;
		File objDstPath = null;
		String strDestinationPath = "";
		try {
			String strServerURL = (String)m_objPropServerURL.get("UpdateServerURL");
			// The file lands in the fixed software folder under the file name taken from the image
			// URL; m_strFilePath is built the same way so the checksum test reads that file.
			boolean isSwDownloaded = m_objDownloadManager.downloadSoftware(strServerURL, objUpgradeImage.getURL(), objUpgradeImage.getImageSize(), panel);
			m_strFilePath =  "C:/InmarsatData/Inmarsat/Software/" +m_objUpdateUtils.getFileName(objUpgradeImage.getURL());
			if(isSwDownloaded){
				// A checksum mismatch sets UPD_027 and skips recording, so the downloaded file is
				// deleted further down.
				isCRCVerified = m_objUpdateUtils.checkCRC(m_strFilePath, objUpgradeImage.getCheckSum());
				if(!isCRCVerified){
					generateErrorBO("UPD_027", m_lstErrorList);
				}
			}
			objDstPath = new File(m_strFilePath);
			if(isCRCVerified){
				String strType = objUpgradeImage.getSwType();
				// The server's "FB" name is turned back into the local help record's type before
				// the lookup.
				if(strType.equalsIgnoreCase("FB"))
				{
					strType = "LaunchPadHelp";
				}
				ComponentBO objPrevComonentBO = getComponent(strType);
				objPrevComonentBO.getNextInstallInfo();

				int nInstallType=1;
				// Full-base images get install type 0 and incremental ones type 1.
				if(objUpgradeImage.isFullBase()){

					nInstallType=0;
				}

				String strDestinationPathNew = "";

				// The new install reuses the current install path when one is recorded, and an
				// empty path otherwise.
				if(objPrevComonentBO.getCurrentInstallInfo() !=null && objPrevComonentBO.getCurrentInstallInfo().getInstallPath() != null)
				{
					strDestinationPathNew = objPrevComonentBO.getCurrentInstallInfo().getInstallPath();
				}

				InstallInfo objNewInstallInfo = new InstallInfo(strType, objUpgradeImage.getVersionNum(),
						new Date(), objUpgradeImage.getReleaseDesc(), objUpgradeImage.getImageSize(), objUpgradeImage.getPreReqVersion(), 
						false, true, true, nInstallType, strDestinationPathNew, m_strFilePath,false);
				// The new record keeps the current and previous installs and puts the downloaded
				// image in the next-install slot.
				objNewComonentBO = new ComponentBO(strType, objPrevComonentBO.getOSName(), objPrevComonentBO.getUTName(), 
						objPrevComonentBO.getLanguage(), objPrevComonentBO.getInstallMode(), objPrevComonentBO.getCurrentInstallInfo(), 
						objPrevComonentBO.getPreviousInstallInfo(), objNewInstallInfo);
			}
		} catch (FileReadErrorException fx) {
			generateErrorBO("UPD_002", m_lstErrorList);	
		} catch (InvalidAlgorithmException ix) {
			generateErrorBO("UPD_015", m_lstErrorList);	
		} catch (FileNotFoundErrorException fnx) {
			generateErrorBO("UPD_001", m_lstErrorList);	
		} catch (RemoteServiceFailureException rsx) {			
			generateErrorBO("UPD_005", m_lstErrorList);	
		} catch (PropertyFileValueMissingException pex) {
			generateErrorBO("UPD_002", m_lstErrorList);	
		}
		// Success means the new record was written to the versions file. The list is then reloaded
		// so getComponent sees the new next install.
		if(objNewComonentBO != null){
			m_isDownloaded = updateComponentStatus(objNewComonentBO);
			m_componentBOList = loadComponents();
		} 
		// Whenever recording did not happen, for whatever reason, the downloaded file is removed.
		if(!m_isDownloaded){
			try {
				m_objUpdateUtils.deleteDir(objDstPath);
			} catch (DirectoryDeletionFailException dfx) {
				generateErrorBO("UPD_011", m_lstErrorList);	
			}
		}
		m_objUpdateUIMgr.notify(nProgressType, m_isDownloaded);
		return m_isDownloaded;

	}

	public boolean download(StaticInfoBO objStaticInfoBO, JPanel panel){
		int nProgressType = 6;
		boolean m_isCopied = false;

		String strTargetPath = "";
		String strSrcPath = "";
		File objFile = null;
		// Language code of the session, used to name the target configuration file.
		String language = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getLanguageCode();
		try {
			String strServerURL = (String)m_objPropServerURL.get("UpdateServerURL");
			strSrcPath =  "C:/InmarsatData/Inmarsat/Software/" +m_objUpdateUtils.getFileName(objStaticInfoBO.getURL());
			objFile = new File(strSrcPath);
			// The copy is attempted only after a successful download. Example: request code "RLK"
			// with language "en" targets com/weldazo/config/SatelliteConfiguration_en.properties.
			if(m_objDownloadManager.downloadSoftware(strServerURL, objStaticInfoBO.getURL(), objStaticInfoBO.getFileSize(), panel)){
				if(objStaticInfoBO.getRequestCode().equals("RLK"))
				{
					strTargetPath = "com/weldazo/config/SatelliteConfiguration_" +  language+ ".properties";
				}

				m_isCopied = m_objUpdateUtils.copyFile(new File(strSrcPath), new File(strTargetPath));
				System.out.println("UpdateManager.download(StaticInfoBO staticInfoBO, JPanel panel)-------Copy Status----"+m_isCopied);
				// A successful "Driver" copy also sets UPD_023 in the error slot, so callers
				// reading getErrorStat see that code.
				if(objStaticInfoBO.getRequestCode().equals("Driver") && m_isCopied==true)
				{
					generateErrorBO("UPD_023", m_lstErrorList);	
				}

			}
		}catch (FileReadErrorException fx) {
			generateErrorBO("UPD_002", m_lstErrorList);	
		} catch (FileNotFoundErrorException fnx) {
			generateErrorBO("UPD_001", m_lstErrorList);	
		} catch (RemoteServiceFailureException rsx) {			
			generateErrorBO("UPD_005", m_lstErrorList);	
		}catch(CopyFailException cx){

			m_lstErrorList = new ArrayList<String>();
			m_lstErrorList.add(strSrcPath);
			generateErrorBO("UPD_007", m_lstErrorList);
		}catch (PropertyFileValueMissingException pex) {
			generateErrorBO("UPD_002", m_lstErrorList);	
		}

		m_lstErrorList = null;
		try{
			// The downloaded source file is removed whether or not the copy succeeded.
			if(objFile.exists())
			{
				m_objUpdateUtils.deleteDir(objFile);
			}
		}catch (DirectoryDeletionFailException dfx) {

			// UPD_008 is recorded only when no error is held yet, so an error recorded earlier is
			// kept.
			if(m_objUpdateErrorBO == null){
				generateErrorBO("UPD_008", m_lstErrorList);
			}
		}
		m_objUpdateUIMgr.notify(nProgressType, m_isCopied);
		return m_isCopied;
	}

	/**
	 * This method is used to generate the error bo details of the error code in the MMI Application Update.
	 * 
	 * @param strErrorCode
	 * @param m_lstErrorList
	 */
	private void generateErrorBO(String strErrorCode, List m_lstErrorList) {

		String strMessage = null;
		try {
			// The message is looked up by code in the "MMIMessages" resource. The resulting object
			// holds only the code and that message; the list argument does not reach it.
			if(m_lstErrorList != null){
				strMessage = MessageController.getMessage("MMIMessages", strErrorCode);
				m_objUpdateErrorBO = new UpdateErrorBO(strErrorCode, strMessage);
			}else{
				strMessage = MessageController.getMessage("MMIMessages", strErrorCode);
				m_objUpdateErrorBO = new UpdateErrorBO(strErrorCode, strMessage);
			}
		} catch (InvalidKeyException e) {
			// A failed lookup is printed and leaves the previous error object in place.
			e.printStackTrace();
		} catch (ResourceFileNotFoundException e) {
			e.printStackTrace();
		} catch (com.weldazo.messaging.exception.NullCodeException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Promotes a downloaded LaunchPad next install to current after a restart. The next install
	 * becomes current, the old current becomes previous, and the next slot is emptied. Then the
	 * NextInstall flag is cleared.
	 */
	public boolean updateMMIVersion(){

		boolean isUpdateStat = false;
		Properties objProperties = null;
		Iterator itrPassword = null;
		String trueStr = "true";
		String falseStr = "false";
		ComponentBO objNextComponentBO = null;
		ComponentBO objUpdateComponentBO = null;
		InstallInfo objOldInstallInfo = null;
		InstallInfo objNewInstallInfo =null;
		InstallInfo objNewInstallInfo1 =null;
		String section = "";
		String path = "";
		String key = "";
		String secKey = "";
		String secValue = "";
		String value = "";
		m_lstErrorList = new ArrayList<String>();
		try{

			objProperties = m_objUpdateUtils.readPropertyFile(UpdateConstants.MMI_UPDATE_FILE_PATH);

			// Nothing happens unless the update file's NextInstall value is exactly "true".
			if(objProperties.get("NextInstall").toString().equals(trueStr)){

				// m_objUpdateManager is the singleton, which is this object because only
				// getInstance constructs it.
				objNextComponentBO = m_objUpdateManager.getComponent("LaunchPad");
				if(objNextComponentBO!=null && objNextComponentBO.getNextInstallInfo()!=null){
					objNewInstallInfo = objNextComponentBO.getNextInstallInfo();
					if(objNewInstallInfo.isDownloaded()){
						objOldInstallInfo = objNextComponentBO.getCurrentInstallInfo();
						objNextComponentBO.getPreviousInstallInfo();
						objUpdateComponentBO = new ComponentBO(objNextComponentBO.getSoftwareType(), objNextComponentBO.getOSName(), objNextComponentBO.getUTName(), 
								objNextComponentBO.getLanguage(), objNextComponentBO.getInstallMode(), objNewInstallInfo,objOldInstallInfo,null);
						m_objUpdResManager.updateVersionAt(objUpdateComponentBO, UpdateConstants.MMI_VERSIONS_XML);
						// Marks the promoted install as installed in the versions file.
						m_objUpdResManager.updateVersionAt(objNextComponentBO.getSoftwareType(), "current-install", "is-installed", trueStr, UpdateConstants.MMI_VERSIONS_XML);
						// Clearing the flag before saving stops the same promotion from running
						// again on the next start.
						objProperties.put("NextInstall", falseStr);

						isUpdateStat = m_objUpdateUtils.updatePropertyFile(objProperties, UpdateConstants.MMI_UPDATE_FILE_PATH);
						if(isUpdateStat){

							// The list is reloaded only when the property file was saved.
							m_componentBOList = loadComponents();
						}
					}
				}
			}
		}catch (FileReadErrorException fx) {

			isUpdateStat = false;
			m_lstErrorList.add(MMI_UPDATE_FILE);
			generateErrorBO("UPD_002", m_lstErrorList);
		}catch (PropertyFileValueMissingException pvx) {
			isUpdateStat = false;	
			m_lstErrorList.add(MMI_UPDATE_FILE);
			generateErrorBO("UPD_009", m_lstErrorList);
		}catch (XMLReadException cx) {
			isUpdateStat = false;
			m_lstErrorList.add(MMI_FILE);
			generateErrorBO("UPD_014", m_lstErrorList);

		}catch (FileNotFoundErrorException fnx) {
			isUpdateStat = false;
			m_lstErrorList.add(MMI_UPDATE_FILE);
			generateErrorBO("UPD_001", m_lstErrorList);		
		}catch (ServerURLException sx) {
			isUpdateStat = false;
			m_lstErrorList.add(MMI_FILE);
			generateErrorBO("UPD_003", m_lstErrorList);
		} 
		m_lstErrorList = null;
		return isUpdateStat;
	}

	/**
	 * Reads the language display file on every call. The result is "" when that file cannot be
	 * read, and null when the code has no entry.
	 */
	public static String getLanguage(String langCode) {
		UpdateUtils utils = new UpdateUtils();
		Properties prop = null;
		String language = "";
		try {
			prop = utils.readPropertyFile(UpdateConstants.LANGUAGE_DISPLAY_FILEPATH);
			language = prop.getProperty(langCode);
			System.out.println("----------- Language is -----------  "+language); 
		} catch (FileReadErrorException e) {
			e.printStackTrace();
		} catch (PropertyFileValueMissingException e) {
			e.printStackTrace();
		}
		return language;

	}

	/**
	 * Rebuilds the current-install records of the terminal, TCP-PEP, other-software and help
	 * categories from live state. It keeps their previous and next records, keeps LaunchPad
	 * unchanged, writes all of them to the versions file and reloads the component list.
	 */
	private void updateMMIComponents()
	{
		String Version="";
		InstallInfo cinstallInfo = null;
		InstallInfo npinstallInfo = null;
		InstallInfo pinstallInfo = null;
		ComponentBO  terminalsfBO = null;
		ComponentBO utamoduleBO = null;

		InstallInfo npinstallInfo1 = null;
		InstallInfo pinstallInfo1 = null;
		ComponentBO tcpPepBO = null;

		ComponentBO otherSoftwareBO = null;
		InstallInfo objOtherSoftwareInfo = null;
		InstallInfo objOtherSoftwareInfoNext = null;
		InstallInfo objOtherSoftwareInfoPrev = null;
		ComponentBO objhelpFileBO=null;
		InstallInfo objHelpFileInfo=null;
		InstallInfo objHelpFileInfoNext=null;
		InstallInfo objHelpFileInfoPrev=null;
		String ut_Manufacturer="";
		String ut_Version = "";
		String ut_Model="";
		String ut_Serial="";
		String ut_RevNumber="";
		String ut_Manufactureid="";
		String category="";
		String terminalversion="";
		String applicationtype="";
		List lstCurrentInstallCompList = new ArrayList();
		m_bUTConnectionStat = StartupManager.getStartupManager().isConnectedToUT();
		String operatingsystemname = System.getProperty("os.name");

		String languageCode = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getLanguageCode();
		String strLanguage = getLanguage(languageCode);

		// With a terminal connected, its name and version come from the launch pad model. Without
		// one, the stored CGMI response becomes the UT name and the version stays "".
		if(m_bUTConnectionStat){
			m_strUTName=LaunchPadModel.getLaunchPadModel().getUtManufactureName();
			Version = UpdateUtils.getVersionNumber(com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getUTName(),LaunchPadModel.getLaunchPadModel().getUtRevisionNumber(),LaunchPadModel.getLaunchPadModel().getUtModelName());

		}
		else
		{
			m_strUTName=strCGMIResponse;
		}



		//------------------------------------------------LAUNCHPAD---------------------------------------------
		lstCurrentInstallCompList.add(getComponent("LaunchPad"));

		//---------------------------------------------TERMINAL SOFTWARE-------------------------------------------
		ComponentBO ut_mds = getComponent("TerminalSoftware");
		String strTerminalSoftware = (String)m_objPropSoftwareType.get("TerminalSoftware");
		if(ut_mds != null){

			if(ut_mds.getPreviousInstallInfo() != null){

				pinstallInfo = ut_mds.getPreviousInstallInfo();
			}
			if(ut_mds.getNextInstallInfo() != null){

				npinstallInfo = ut_mds.getNextInstallInfo();

			}


			// Whether or not a terminal record exists, a fresh current install is built from the
			// version above. An existing record contributes only its previous and next installs.
			cinstallInfo = new InstallInfo(strTerminalSoftware, Version, new Date(), "", 0L, "0.0.0", true, true, true, 0, "", "",false);
			utamoduleBO = new ComponentBO(strTerminalSoftware, operatingsystemname, m_strUTName, strLanguage, 0, cinstallInfo, pinstallInfo, npinstallInfo);
		}
		else if(ut_mds == null){

			cinstallInfo = new InstallInfo(strTerminalSoftware, Version, new Date(), "", 0L, "0.0.0", true, true, true, 0, "", "",false);
			utamoduleBO = new ComponentBO(strTerminalSoftware, operatingsystemname, m_strUTName, strLanguage, 0, cinstallInfo, pinstallInfo, npinstallInfo);
		}

		lstCurrentInstallCompList.add(utamoduleBO);
		//---------------------------------------------------TCP/PEP--------------------------------------------------------------


		ComponentBO objcompTcpPep=getComponent("TCP-PEP");
		String strTcpPep = (String)m_objPropSoftwareType.get("TCP-PEP");
		String strTcpPepVersion=getTCPPEPVersion();
		// Installed PEP (value 1) gets a current install whose flags mark it installed. Zero or
		// less gets one whose first two flags are false. Any other value adds no TCP-PEP record to
		// the list.
		if(nPEPInstalled == 1){
			System.out.println("Inside TCP/PEP Installed"+PEPResponseUpdate.PEPInstalled);
			if(objcompTcpPep !=null && objcompTcpPep.getNextInstallInfo() != null){

				npinstallInfo1 = objcompTcpPep.getNextInstallInfo();
			}
			if(objcompTcpPep != null && objcompTcpPep.getPreviousInstallInfo() != null){
				pinstallInfo1 = objcompTcpPep.getPreviousInstallInfo();

			}

			// The version comes from getTCPPEPVersion, for example "1.4".
			cinstallInfo = new InstallInfo(strTcpPep, strTcpPepVersion, new Date(), "", 0L, "0.0", true, true, true, 0, "", "",false);

			tcpPepBO = new ComponentBO(strTcpPep, operatingsystemname, m_strUTName, strLanguage, 0, cinstallInfo, pinstallInfo1, npinstallInfo1);
			lstCurrentInstallCompList.add(tcpPepBO);

		}
		else if(nPEPInstalled <= 0){
			System.out.println("Inside TCP/PEP Not Installed"+PEPResponseUpdate.PEPInstalled);
			if(objcompTcpPep !=null && objcompTcpPep.getNextInstallInfo() != null){

				npinstallInfo1 = objcompTcpPep.getNextInstallInfo();
			}
			if(objcompTcpPep !=null && objcompTcpPep.getPreviousInstallInfo() != null){
				pinstallInfo1 = objcompTcpPep.getPreviousInstallInfo();

			}

			cinstallInfo = new InstallInfo(strTcpPep, strTcpPepVersion, new Date(), "", 0L, "0.0", false, false, true, 0, "", "",false);

			tcpPepBO = new ComponentBO(strTcpPep, operatingsystemname, m_strUTName, strLanguage, 0, cinstallInfo, pinstallInfo1, npinstallInfo1);
			lstCurrentInstallCompList.add(tcpPepBO);
		}


		//------------------------------------------OTHERSOFTWARE--------------------------------------------



		ComponentBO others_Sw = getComponent("Others");
		String strOtherSoftware=(String)m_objPropSoftwareType.get("Others");
		if(others_Sw != null){

			if(others_Sw.getPreviousInstallInfo() != null){

				objOtherSoftwareInfoPrev = others_Sw.getPreviousInstallInfo();
			}
			if(others_Sw.getNextInstallInfo() != null){

				objOtherSoftwareInfoNext = others_Sw.getNextInstallInfo();

			}


			// The other-software record always gets an empty current version.
			cinstallInfo = new InstallInfo(strOtherSoftware, "", new Date(), "", 0L, "0.0.0", true, true, true, 0, "", "",false);
			otherSoftwareBO = new ComponentBO(strOtherSoftware, operatingsystemname, m_strUTName, strLanguage, 0, cinstallInfo, objOtherSoftwareInfoPrev, objOtherSoftwareInfoNext);
		}
		else if(others_Sw == null){

			cinstallInfo = new InstallInfo(strOtherSoftware, "", new Date(), "", 0L, "0.0.0", true, true, true, 0, "", "",false);
			otherSoftwareBO = new ComponentBO(strOtherSoftware, operatingsystemname, m_strUTName, strLanguage, 0, cinstallInfo, objOtherSoftwareInfoPrev, objOtherSoftwareInfoNext);
		}
		lstCurrentInstallCompList.add(otherSoftwareBO);


		//-------------------------------------------- Help File Component -------------------------------------------------

		ComponentBO helpFile = getComponent("LaunchPadHelp");
		String strHelpFile=(String)m_objPropSoftwareType.get("LaunchPadHelp");
		if(helpFile != null){

			if(helpFile.getPreviousInstallInfo() != null){

				objHelpFileInfoPrev = helpFile.getPreviousInstallInfo();
			}
			if(helpFile.getNextInstallInfo() != null){

				objHelpFileInfoNext = helpFile.getNextInstallInfo();

			}


			// An existing help record is given current version "0.0.1"; a missing one gets "",
			// which createComponentTO later sends as "0.0.0".
			cinstallInfo = new InstallInfo(strHelpFile, "0.0.1", new Date(), "", 0L, "0.0.0", true, true, true, 0, "", "",false);
			objhelpFileBO = new ComponentBO(strHelpFile, operatingsystemname, m_strUTName, strLanguage, 0, cinstallInfo, objHelpFileInfoPrev, objHelpFileInfoNext);
		}
		else if(helpFile == null){

			cinstallInfo = new InstallInfo(strHelpFile, "", new Date(), "", 0L, "0.0.0", true, true, true, 0, "", "",false);
			objhelpFileBO = new ComponentBO(strHelpFile, operatingsystemname, m_strUTName, strLanguage, 0, cinstallInfo, objHelpFileInfoPrev, objHelpFileInfoNext);
		}
		lstCurrentInstallCompList.add(objhelpFileBO);

		try {

			// The whole list is written in one call. On failure the error is recorded and the list
			// is still reloaded below.
			m_objUpdResManager.updateVersionDetail(lstCurrentInstallCompList, UpdateConstants.MMI_VERSIONS_XML);
		} catch (FileNotFoundErrorException fnx) {
			m_lstErrorList = new ArrayList<String>();
			m_lstErrorList.add(MMI_FILE);
			generateErrorBO("UPD_001", m_lstErrorList);		
		} catch (XMLReadException cx) {
			m_lstErrorList = new ArrayList<String>();
			m_lstErrorList.add(MMI_FILE);
			generateErrorBO("UPD_014", m_lstErrorList);
		}
		m_lstErrorList = null;
		m_componentBOList =loadComponents();

	}

	/**
	 * Gathers machine and terminal details, stamps the UT name on every component record, reloads
	 * the records and passes everything to updateSysInfo. Each value falls back to a default when
	 * its source is missing.
	 */
	private void prepareSystemInfo(){
		String ip = "";
		String subsIdentity="0";
		String manufacturerName="",applicationType="",OSId="",Version="",ut_Version="";
		String strLanguage="";
		InstallInfo cinstallInfo = null;
		m_bUTConnectionStat = StartupManager.getStartupManager().isConnectedToUT();

		try {
			// On UnknownHostException the address stays "" and UPD_017 is recorded.
			ip = InetAddress.getLocalHost().getHostAddress();
		} catch (UnknownHostException e) {
			generateErrorBO("UPD_017",m_lstErrorList);
		}
		String strPEPVersion=getTCPPEPVersion();

		// With PEP installed it is always marked supported. Its interface is initialised unless it
		// reports an error, and the enabled flag follows the session setting only while PEP is
		// active; otherwise the enabled flag keeps its previous value.
		if(nPEPInstalled == 1 ){
			m_bTCPPEPSupported=true;
			PEPInterfaceManager objPEPInterfaceManager = PEPInterfaceManager.getInstance();
			if(!objPEPInterfaceManager.hasError()){
				objPEPInterfaceManager.initialize();
			}
			if(PEPInterfaceManager.PEPActive){
				if(com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().isTcpPepStatus()){
					m_bTCPPEPEnabled=true;
				}else{
					m_bTCPPEPEnabled=false;
				}
			}
		}else if(nPEPInstalled <= 0){
			m_bTCPPEPEnabled=false;
			m_bTCPPEPSupported=false;
		}
		System.out.println("strPEPVersion"+strPEPVersion);

		m_bDataConnectionActive = CNMServiceManager.getCNMServiceManagerInstance().isDataConnectionOpened();
		System.err.println("m_bDataConnectionActive ::::::: "+m_bDataConnectionActive);


		// With a terminal connected, manufacturer, model, revision and subscriber identity are
		// read from it. Without one, the data connection is reported as closed and the stored CGMI
		// response names the manufacturer.
		if(m_bUTConnectionStat)
		{
			System.out.println("getRevision()"+LaunchPadModel.getLaunchPadModel().getUtRevisionNumber());
			System.out.println(LaunchPadModel.getLaunchPadModel().getUtModelName());
			System.out.println(LaunchPadModel.getLaunchPadModel().getUtManufactureName());
			System.out.println(LaunchPadModel.getLaunchPadModel().getUtSerialNumber());
			System.out.println("UT Version number"+LaunchPadModel.getLaunchPadModel().getUtRevisionNumber());
			manufacturerName = LaunchPadModel.getLaunchPadModel().getUtManufactureName();
			strCGMIResponse = LaunchPadModel.getLaunchPadModel().getUtManufactureName();
			strCGMMResponse=UTDetails.getDetails().getBrandName();
			strRevision = LaunchPadModel.getLaunchPadModel().getUtRevisionNumber();
			strSubsIdentity = SMSManager.getObj().getIMSINumber();
		}
		else
		{
			m_bDataConnectionActive=false;
			manufacturerName = strCGMIResponse;

		}

		if(m_componentBOList != null){
			ComponentBO objMMIComp = null;	
			Iterator itrCompLst = m_componentBOList.iterator();

			while (itrCompLst.hasNext()) {

				objMMIComp = (ComponentBO)itrCompLst.next();
				if(objMMIComp != null){

					// The LaunchPad record provides application type, OS name, language and
					// version for the system info.
					if(objMMIComp.getSoftwareType().equals("LaunchPad")){
						applicationType = objMMIComp.getSoftwareType();
						OSId = objMMIComp.getOSName();
						strLanguage = objMMIComp.getLanguage();
						cinstallInfo = objMMIComp.getCurrentInstallInfo();
						if(cinstallInfo != null && cinstallInfo.getVersionNumber() != null)
							Version=cinstallInfo.getVersionNumber();

					}
					// A terminal record with a version also overrides the manufacturer name with
					// its UT name.
					if((objMMIComp.getSoftwareType().equals("TerminalSoftware"))){
						cinstallInfo=objMMIComp.getCurrentInstallInfo();

						if(cinstallInfo != null && cinstallInfo.getVersionNumber() != null){
							ut_Version=cinstallInfo.getVersionNumber();
							manufacturerName=objMMIComp.getUTName();

						}



					}

				}
			}
		}

		if(m_componentBOList != null){
			ComponentBO objMMIComp = null;	
			Iterator itrCompLst = m_componentBOList.iterator();

			while (itrCompLst.hasNext()) {

				objMMIComp = (ComponentBO)itrCompLst.next();
				if(objMMIComp != null){

					try {
						// Every record gets the chosen manufacturer in its "ut" attribute. A
						// failure on one record is recorded, and the loop goes on with the rest.
						m_objUpdResManager.updateVersionAt(objMMIComp.getSoftwareType(), "component", "ut", manufacturerName, UpdateConstants.MMI_VERSIONS_XML);
					} catch (XMLReadException cx) {
						m_lstErrorList = new ArrayList<String>();
						m_lstErrorList.add(MMI_FILE);
						generateErrorBO("UPD_014", m_lstErrorList);
					}catch (FileReadErrorException fx) {
						m_lstErrorList = new ArrayList<String>();
						m_lstErrorList.add(MMI_FILE);
						generateErrorBO("UPD_002", m_lstErrorList);
					} 

				}
			}
			m_lstErrorList = null;
		}

		// Reloaded so the list carries the "ut" values just written.
		m_componentBOList = loadComponents();

		updateSysInfo(strCGMIResponse, strCGMMResponse, strRevision, strSubsIdentity, 
				ip,m_bUTConnectionStat,m_bDataConnectionActive,m_bTCPPEPEnabled,m_bTCPPEPSupported,strPEPVersion,applicationType,OSId,strLanguage,Version,ut_Version);


	}

	public static void main(String args[]) throws ParseException{
		// Obtaining the instance runs only the constructor; init is not called here.
		UpdateManager manager=getInstance();
		Calendar calcDate = Calendar.getInstance();
		String strInstallDate = "15/07/2011";
		System.out.println("Installation Date :: "+strInstallDate);
		SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
		Date objInsDate = formatter.parse(strInstallDate);

	}   

	/**
	 * Negative version parts count as 0. Example: major -1 and minor 3 give "0.3"; major 2 and
	 * minor 10 give "2.10".
	 */
	private static String getTCPPEPVersion(){
		String strVersion="";
		int major=WINPEPResponseUpdate.majorversion;
		if(major<0) {
			major=0;
		}
		int minor=WINPEPResponseUpdate.minorversion;
		if(minor<0) {
			minor=0;
		}
		strVersion=Integer.toString(major)+"."+Integer.toString(minor);
		return strVersion;
	}

	/**
	 * Runs only while a data connection is open. It reads the prompt settings, decides whether the
	 * prompt is due, shows it at most once per run, and saves the user's answer with today's date.
	 * Choosing OK runs a full component check on the worker thread and waits for it to finish.
	 */
	public void checkForAutoUpdates(){

		CompInfoOptBO objCompInfoOptBO = null;
		boolean b = true;
		boolean isUpdateStat = true;
		boolean m_bDataConnectionOpen  = CNMServiceManager.getCNMServiceManagerInstance().isDataConnectionOpened();

		System.out.println("------------------ Auto Update ----------------------");
		System.out.println("Is Connection Available ::: "+m_bDataConnectionOpen);
		String strPrevStatus = "";
		SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
		Properties objProperties = null;
		boolean objIsProgressCompleted = true;
		CompInfoOptBO objCompInfo = null;
		if(m_bDataConnectionOpen){

			try { 
				objProperties = m_objUpdateUtils.readPropertyFile("com/weldazo/update/resource/config/checkUpdates.properties");	
				String strLastDate=objProperties.getProperty("LastCheckPromptDate");
				// Every numeric setting must parse as an int; a NumberFormatException is not
				// caught here.
				nDays=Integer.parseInt(objProperties.getProperty("CheckAfterDays").toString());
				strPrevStatus=objProperties.getProperty("Status");
				nExtendedTime=Integer.parseInt(objProperties.getProperty("ExtendedTime"));
				nExtendedPropmtAfterDays=Integer.parseInt(objProperties.getProperty("ExtendedPromptAfterDays"));
				nPropmtAfterDays=Integer.parseInt(objProperties.getProperty("PromptAfterDays"));

				System.out.println("Previous Status ::: "+strPrevStatus);
				System.out.println("Last prompt date ::: "+strLastDate);	
				// After a "Not now" answer, the result of compareDate on the last prompt date,
				// with one day less than ExtendedPromptAfterDays, decides whether to go on. For
				// any other status the check proceeds.
				if(strPrevStatus.equals("Not now")){
					Date objLastDate=formatter.parse(strLastDate);
					isUpdateStat = m_objUpdateUtils.compareDate(objLastDate,nExtendedPropmtAfterDays-1);
				}

				// isUpdateReq is set as the dialog is shown, so the prompt appears at most once per
				// run of the application.
				if(!this.isUpdateReq() && isUpdateStat){


					ImageIcon errorIcon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Alert.gif"));

					if(m_objUpdateUIMgr == null){
						m_objUpdateUIMgr = UpdateUIManager.getInstance();				
					}

					ComponentBO objLpComponent=getComponent("LaunchPad");
					// The LaunchPad current release date is compared against ExtendedTime. If that
					// passes and a next install exists, its release date must pass the same test.
					Date objInsDate=objLpComponent.getCurrentInstallInfo().getReleaseDate();

					isUpdateStat = m_objUpdateUtils.compareDate(objInsDate,nExtendedTime);
					objInstallationDate = objInsDate;

					InstallInfo objNxtInsInfo = objLpComponent.getNextInstallInfo();
					if(isUpdateStat && objNxtInsInfo !=null){
						objInsDate = objNxtInsInfo.getReleaseDate();
						isUpdateStat=m_objUpdateUtils.compareDate(objInsDate,nExtendedTime);
						objInstallationDate = objInsDate;
					}


					// The flag is tested and set in one step, so two callers at once show one prompt.
					if(isUpdateStat && !this.setUpdateReq(true)){

						String str = messageConstants.getMapValue("msgFirstrun");
						String strTitle = messageConstants.getMapValue("confirmation");

						Object[] options = {LaunchPadMain.commonValuesMap.get("ok"),
								messageConstants.getMapValue("btnNotNow"),
								messageConstants.getMapValue("btnNever")};
						int n = JOptionPane.showOptionDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),
								str,
								strTitle,
								JOptionPane.YES_NO_CANCEL_OPTION,
								JOptionPane.QUESTION_MESSAGE,
								errorIcon,
								options,
								options[0]);

						// Buttons map in order to YES (OK), NO (Not now) and CANCEL (Never).
						// Closing the dialog yields a value that reaches the default case.
						switch(n){

						case JOptionPane.YES_OPTION:
							strNewStatus = "OK";
							// The progress dialog starts on its own thread before the task is
							// queued, so the task's wait on the latch can end.
							displayProgressBar();
							FutureTask<Boolean> it = new FutureTask<Boolean>(new Runnable() {

								@Override
								public void run() {
									// The dialog is built on another thread, so the check waits
									// until it has opened.
									try {
										m_objDialogOpenedLatch.await();
									} catch (InterruptedException e) {
										Thread.currentThread().interrupt();
									}
									if (m_objCheckingUpdatesDialog != null) {
										m_objCheckingUpdatesDialog.requestFocus();
									}

									// Every component category is opted for this check.
									CompInfoOptBO objCompInfoOptBO = new CompInfoOptBO(true, true,
											true, true, true);

									System.out.println("Checking for updates...................");
									boolean isUpdatesAvailable = checkForUpdatesNow(objCompInfoOptBO, new JPanel());
									System.out.println("Is Updates Available :::: "+isUpdatesAvailable);

									if(isUpdatesAvailable){

										// Results are shown after the progress dialog closes. With
										// no next LaunchPad install afterwards, the status is
										// saved as "Not now" and the prompt gap becomes
										// CheckAfterDays; otherwise ExtendedTime becomes
										// CheckAfterDays and the gap becomes PromptAfterDays.
										ResponseTO objResponseTo = getResponseDetails();
										m_objCheckingUpdatesDialog.dispose();

										new VersionsAndAvailabilityUI().display(objResponseTo);

										ComponentBO objLpComponent=getComponent("LaunchPad");
										InstallInfo objNxtInsInfo = objLpComponent.getNextInstallInfo();

										if(objNxtInsInfo ==null)
										{
											strNewStatus = "Not now";
											nExtendedPropmtAfterDays=nDays;
										}
										else
										{
											nExtendedTime=nDays;
											nExtendedPropmtAfterDays=nPropmtAfterDays;
										}

									}else{

										ImageIcon errorIcon = new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/weldazo/startup/resource/images/Error.gif"));
										UpdateErrorBO objErrorStat = getErrorStat();

										// The error is shown and then cleared so it is not shown
										// again.
										if(objErrorStat != null){											
											m_objCheckingUpdatesDialog.dispose();
											JOptionPane.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), objErrorStat.getErrorMsg(),objErrorStat.getErrorCode(), JOptionPane.ERROR_MESSAGE, errorIcon);
											setErrorStat(null);
										}
									}
								}
							}, objIsProgressCompleted);
							// get blocks this thread until the task ends. A FutureTask built from
							// a Runnable returns the value given to it, here true, and the task's
							// changes to the day fields are visible once get returns.
							es.submit(it);
							if (it != null) {
								objIsProgressCompleted = it.get();	
							}
							break;

						case JOptionPane.NO_OPTION:
							strNewStatus = "Not now";
							// Defer: the next prompt waits PromptAfterDays.
							nExtendedPropmtAfterDays=nPropmtAfterDays;
							break; 

						case JOptionPane.CANCEL_OPTION:
							strNewStatus = "Never";
							// Never: the threshold grows by CheckAfterDays. Example: ExtendedTime
							// 30 and CheckAfterDays 15 give 45.
							nExtendedTime=nExtendedTime+nDays;
							break;

						default:
							// With no button chosen, nothing is saved.
							objIsProgressCompleted = false;
							break;
						}

						System.out.println("Current Status ::: "+strNewStatus);
						if(objIsProgressCompleted){
							// Only the status, the prompt date and the two extended values are
							// changed; the other settings are written back as read.
							objProperties.put("Status", strNewStatus);
							objProperties.put("LastCheckPromptDate", m_objUpdateUtils.getCurrentDate());
							objProperties.put("ExtendedPromptAfterDays", String.valueOf(nExtendedPropmtAfterDays));
							objProperties.put("ExtendedTime", String.valueOf(nExtendedTime));
							FileOutputStream objFileOutputStream = new FileOutputStream(new File("com/weldazo/update/resource/config/checkUpdates.properties"));
							objProperties.store(objFileOutputStream, null);
							objFileOutputStream.close();
						}

					}
				}

			}catch (FileReadErrorException fx) {
				// Each failure sets an error code and marks the run incomplete; the settings are
				// saved only when saving came before the failure.
				m_lstErrorList = new ArrayList<String>();
				m_lstErrorList.add("checkUpdates.properties");
				objIsProgressCompleted = false;
				generateErrorBO("UPD_002", m_lstErrorList);				
			}catch (PropertyFileValueMissingException pvx) {
				m_lstErrorList = new ArrayList<String>();
				m_lstErrorList.add("checkUpdates.properties");
				objIsProgressCompleted = false;
				generateErrorBO("UPD_009", m_lstErrorList);
			}catch (ParseException e) {
				generateErrorBO("UPD_013", m_lstErrorList);
				objIsProgressCompleted = false;
			} catch (IOException e) {
				generateErrorBO("UPD_002", m_lstErrorList);
				objIsProgressCompleted = false;
			}catch (InterruptedException e) {
				generateErrorBO("UPD_012", m_lstErrorList);
				objIsProgressCompleted = false;
			} catch (ExecutionException e) {
				generateErrorBO("UPD_010", m_lstErrorList);
				objIsProgressCompleted = false;
			}
		}
		System.out.println("---------------------------------------------------");
	}

	/**
	 * A plain read, used as a quick pre-check; setUpdateReq makes the final decision.
	 */
	private boolean isUpdateReq() {
		return isUpdateReq;
	}

	/**
	 * Sets the flag and returns its earlier value in one synchronized step, so only the first
	 * caller sees false.
	 */
	private synchronized boolean setUpdateReq(boolean isUpdateReq) {
		boolean wasUpdateReq = this.isUpdateReq;
		this.isUpdateReq = isUpdateReq;
		return wasUpdateReq;
	}

	/**
	 * The latch is created before the thread starts, so the update task always waits on the latch
	 * for this dialog.
	 */
	private void displayProgressBar(){
		m_objDialogOpenedLatch = new CountDownLatch(1);
		Thread t = new Thread(new Runnable() {

			@Override
			public void run() {

				Dimension objDimension = null;
				JLabel objLabel = null;
				m_objCheckingUpdatesDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
				m_objCheckingUpdatesDialog.setTitle(messageConstants.getMapValue("msgStatusCheck"));
				m_objCheckingUpdatesDialog.setLayout(null);
				// The modal dialog blocks this thread inside setVisible until the dialog is
				// disposed.
				m_objCheckingUpdatesDialog.setModal(true);
				m_objCheckingUpdatesDialog.setResizable(false);
				objDimension = Toolkit.getDefaultToolkit().getScreenSize();
				int nScreenHeight = (int) objDimension.getHeight();
				int nScreenWidth = (int) objDimension.getWidth();
				int nDialogHeight = 90;
				int nDialogWidth = 250;
				m_objCheckingUpdatesDialog.setSize(nDialogWidth, nDialogHeight);
				// Centred on screen. Example: a 1920 by 1080 screen places the 250 by 90 dialog at
				// (835, 495).
				m_objCheckingUpdatesDialog.setLocation((nScreenWidth - nDialogWidth) / 2, (nScreenHeight - nDialogHeight) / 2);

				JPanel objPanelNotAvail = new JPanel();
				objPanelNotAvail.setBackground(Color.WHITE);
				objPanelNotAvail.setBounds(0, 0, nDialogWidth, nDialogHeight);
				objPanelNotAvail.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 10));
				objLabel = new JLabel();
				objLabel.setIcon(new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/weldazo/gps/resource/image/loading.gif")));
				objLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
				objLabel.setHorizontalAlignment(SwingConstants.LEFT);
				JLabel objMessageLabel = new JLabel("<html>" + messageConstants.getMapValue("msgStatusCheck") + "</html>");
				objPanelNotAvail.add(objLabel);
				objPanelNotAvail.add(objMessageLabel);
				// The user cannot close the dialog; only the update task disposes it.
				m_objCheckingUpdatesDialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
				m_objCheckingUpdatesDialog.add(objPanelNotAvail);
				m_objCheckingUpdatesDialog.addWindowListener(new WindowAdapter() {
					@Override
					public void windowOpened(WindowEvent e) {
						// Counting down on open releases the waiting update task.
						m_objDialogOpenedLatch.countDown();
					}
				});
				m_objCheckingUpdatesDialog.setVisible(true);
			}
		});

		t.start();
	}

	/**
	 * Extracts a zip file into a folder named after it inside the fixed software folder. It
	 * returns a relative File for each extracted entry, directories included. Any exception is
	 * printed, and the files gathered so far are returned.
	 */
	public List<File> getZipFiles(String strSrcPath){

		List<File> swList = new ArrayList<File>();
		ZipInputStream zipinputstream = null;
		FileOutputStream fileoutputstream = null;
		try{
			File zipfile = new File(strSrcPath);
			String zipfilename=zipfile.getName();
			String strDestPath="";

			String strDstPath = "C:/InmarsatData/Inmarsat/Software/";
			byte[] buf = new byte[1024];
			ZipEntry zipentry;
			zipinputstream = new ZipInputStream(new FileInputStream(zipfile));
			zipentry = zipinputstream.getNextEntry();

			if(zipentry!=null){
				// The folder name is the part of the file name before ".zip", so "pack.zip"
				// extracts into ".../Software/pack/". A name without ".zip" makes substring throw,
				// and the result is then empty.
				String str=zipfilename.substring(0, zipfilename.indexOf(".zip"));
				File fSelectedDirectory= new File(strDstPath+str);
				// File.delete removes only an empty directory, so an existing folder with content
				// stays, and entries are written into it.
				if (fSelectedDirectory.exists()){
					fSelectedDirectory.delete();

				}
				fSelectedDirectory.mkdir();
				strDstPath=strDstPath+str+File.separator;
			}


			while (zipentry != null) {

				String entryName = zipentry.getName();
				// Mac OS metadata entries and entries resolving outside the destination folder are skipped
				if(!entryName.contains("__MACOSX/") && isInsideDirectory(new File(strDstPath), new File(strDstPath+entryName))){
					int n;
					System.out.println("entryname "+entryName);
					File fDestFile = new File(entryName);
					swList.add(fDestFile);
					File fOutFile = new File(strDstPath+entryName);
					// Directory entries only create their folders and produce no output file.
					if(zipentry.isDirectory()){
						fOutFile.mkdirs();
						zipentry = zipinputstream.getNextEntry();
						continue;
					}
					if(fDestFile.getParent()==null && fDestFile.isDirectory()){
						break;
					}
					// Parent folders are created first, because entries can arrive before the
					// entries of their directories.
					fOutFile.getParentFile().mkdirs();
					fileoutputstream = new FileOutputStream(strDstPath+entryName);             

					// Copies in 1024-byte blocks until read returns -1 at the end of the entry.
					while ((n = zipinputstream.read(buf, 0, 1024)) > -1){
						fileoutputstream.write(buf, 0, n);
					}
					fileoutputstream.close(); 
					zipinputstream.closeEntry();
				}
				zipentry = zipinputstream.getNextEntry();
			}

			zipinputstream.close();
		}catch (Exception e) {
			e.printStackTrace();
		}finally{
			try{
				if(fileoutputstream != null){
					fileoutputstream.close();
				}
			}catch (IOException e) {
				e.printStackTrace();
			}
			try{
				if(zipinputstream != null){
					zipinputstream.close();
				}
			}catch (IOException e) {
				e.printStackTrace();
			}
		}
		return swList;
	}

	/**
	 * Compares canonical paths, so ".." parts and links are resolved first. The separator appended
	 * to the base means a base of "/x/pack" does not accept "/x/pack2/a". An IOException from
	 * canonicalisation reaches the caller.
	 */
	private static boolean isInsideDirectory(File baseDir, File target) throws IOException {
		String strBasePath = baseDir.getCanonicalPath();
		if(!strBasePath.endsWith(File.separator)){
			strBasePath = strBasePath + File.separator;
		}
		return target.getCanonicalPath().startsWith(strBasePath);
	}



}
