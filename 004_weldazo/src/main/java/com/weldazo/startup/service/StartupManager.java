/*
 * Runs the application's startup and terminal-connection lifecycle through one shared instance.
 * startupMMI builds the main window and loads the brand, interface, timeout and neutral-profile
 * data. loadMatchingProfile loads the connected terminal's profile on a worker thread and records
 * it in the session; authenticate checks the SIM PIN, and updateMMIPostSimPin then sends the
 * startup terminal requests and sets the status, toolbar, GPS and messaging state. Many terminal
 * commands go through processRequest, which passes a named action to ActionManager. State lives in
 * static singletons such as LaunchPadModel, SessionInfo, UTDetails and ConstantClass flags, so
 * call order matters: the brand and interface lists must be loaded before the lookups that read
 * them, and the post-PIN steps run only while the model reports a connection and a READY PIN.
 */
package com.weldazo.startup.service;

import com.ice.jni.registry.NoSuchValueException;
import com.ice.jni.registry.Registry;
import com.ice.jni.registry.RegistryException;
import com.ice.jni.registry.RegistryKey;
import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.cif.exception.ProfileNotFoundException;
import com.weldazo.cif.service.CIFManager;
import com.weldazo.cif.service.PortNumber;
import com.weldazo.cif.service.connection.ConnectionHandler;
import com.weldazo.cif.service.connection.DisconnectManager;
import com.weldazo.cif.service.connection.LanSocket;
import com.weldazo.cnm.model.CNMDataModel;
import com.weldazo.cnm.service.APNManager;
import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.cnm.service.ConnectionHandlerHelper;
import com.weldazo.cnm.service.ConnectionManager;
import com.weldazo.cnm.service.IPRenewal;
import com.weldazo.cnm.service.utility.IPAddressUtility;
import com.weldazo.cnm.service.utility.SwingWorker;
import com.weldazo.cnm.ui.LaunchTab;
import com.weldazo.commonlib.ActionManager;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.EventHandlerPathMapping;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.TimeoutResourceManager;
import com.weldazo.commonlib.UnsolicManager;
import com.weldazo.contacts.ui.screen.NewContactsUI;
import com.weldazo.exception.FileNotFoundErrorException;
import com.weldazo.exception.FileReadErrorException;
import com.weldazo.exception.PropertyFileValueMissingException;
import com.weldazo.exception.ServerURLException;
import com.weldazo.exception.XMLReadException;
import com.weldazo.gps.model.GPSDataModel;
import com.weldazo.gps.service.GPSManager;
import com.weldazo.gps.service.GPSPositionIndicator;
import com.weldazo.menu.MenuZoneUI;
import com.weldazo.model.KeyValuePair;
import com.weldazo.model.KeyValuePairImpl;
import com.weldazo.nativeresource.win.PEPIOWrapper;
import com.weldazo.pep.bo.TCPPEPConfig;
import com.weldazo.pep.service.PEPInterfaceManager;
import com.weldazo.pep.service.WINPEPResponseUpdate;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.security.model.SecurityModel;
import com.weldazo.security.service.SecurityManager;
import com.weldazo.security.ui.SimPinAuthenticationUI;
import com.weldazo.sms.bo.TextButtonBO;
import com.weldazo.sms.model.SMSDataModel;
import com.weldazo.sms.service.SMSManager;
import com.weldazo.sms.service.SimStatusHandler;
import com.weldazo.sms.ui.InmarsatSMS;
import com.weldazo.startup.event.LPSettingsNATUIListener;
import com.weldazo.startup.event.ShowSignalStrengthGraphAction;
import com.weldazo.startup.model.LaunchPadModel;
import com.weldazo.startup.ui.ChartUIModel;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.startup.ui.ProfileFetcherUI;
import com.weldazo.startup.ui.SelectUTScreen;
import com.weldazo.startup.ui.StartupScreen;
import com.weldazo.startup.ui.StatusZoneUI;
import com.weldazo.systray.ui.SystemTrayManager;
import com.weldazo.toolbar.action.RegisterAction;
import com.weldazo.toolbar.ui.ToolbarZoneUI;
import com.weldazo.update.bo.ComponentBO;
import com.weldazo.update.bo.InstallInfo;
import com.weldazo.update.resource.UpdateResourceManager;
import com.weldazo.update.service.UpdateUtils;
import com.weldazo.update.ui.UpdateConstants;
import com.weldazo.userprofiles.bo.UserProfile;
import com.weldazo.ut.UTDetails;
import com.weldazo.ut.UTProfileManager;
import com.weldazo.util.bo.UsageBO;
import com.weldazo.util.model.UtilDataModel;
import com.weldazo.util.service.CRSMHandler;
import com.weldazo.util.service.HeartBeat;
import com.weldazo.util.service.StringUtilities;
import com.weldazo.util.service.Whois;

import java.awt.Cursor;
import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

/**
 * Eagerly created singleton reached through getStartupManager. Its private constructor stops other
 * instances, so the executor, the profile task and the two property lists below exist once per
 * process.
 */
public class StartupManager {

	/**
	 * Static handle on the shared LaunchPadModel singleton. Connection state, selections, battery
	 * and signal values are all read from it and written to it.
	 */
	private static LaunchPadModel launchPadModel = LaunchPadModel.getLaunchPadModel();
	
	/**
	 * One worker thread, so profile loads submitted by loadMatchingProfile run one at a time and
	 * in order.
	 */
	private ExecutorService es = Executors.newSingleThreadExecutor();
	private static StartupManager manager = new StartupManager();
	/**
	 * The same ProfileLoadingTask is wrapped in a new FutureTask on every call to
	 * loadMatchingProfile. It is never re-created, so any state it keeps carries over from one
	 * load to the next.
	 */
	private ProfileLoadingTask task = new ProfileLoadingTask();
	
	/**
	 * Set to true by updateSignalStrength when the first ISIG signal value has been processed.
	 * Nothing here resets it to false.
	 */
	public static boolean receivedFirstSignal = false;
	/**
	 * Filled by loadUTBrandNameListProperties and sorted by numeric key. The brand lookups below
	 * search this list, so they find nothing until it has been loaded.
	 */
	private List<KeyValuePair> m_lstBrandNameList = new ArrayList<KeyValuePair>();
	private List<KeyValuePair> m_lstInterfaceNameList = new ArrayList<KeyValuePair>();
	private HeartBeat heartBeat = null;
	/**
	 * Read in updateMMIPostSimPin to decide whether the Network Mode menu item is enabled when the
	 * ihip_test request succeeds.
	 */
	public static boolean isNetModeEnable = false; 
	
	/**
	 * Returns the instance created when the class loads. No lazy creation or locking is needed.
	 */
	public static StartupManager getStartupManager(){
		return manager;
	}
	
	/**
	 * To change look and feel
	 */
	
	private static void setNativeLookAndFeel() {
	    // Applies the system look and feel only when the os.name property contains "win" in any
	    // case. Any failure is swallowed, so the default Swing look stays in place.
	    if(System.getProperty("os.name").toLowerCase().indexOf("win")!=-1){
	      try {
	        UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
	        
	      }
	      catch(Exception e) {
	        
	      }
	    }
	  }
	/**
	 * Class loader of this class. getUTManufactureIcon uses it to find two of its icons instead of
	 * going through ResourceManager.
	 */
	private ClassLoader classLoader = getClass().getClassLoader();
	/**
	 * Creates object
	 */

	private StartupManager() {
		// To avoid creating object directly
	}

	/**
	 * Authenticates MMI to UT by checking SimPin Status
	 */
	public void authenticate() {
		// Three outcomes from the cached PIN status. A null or empty status means no usable SIM:
		// the error is shown and the toolbar is disabled. Any other non-READY value, such as a PIN
		// request, opens the PIN screens. READY continues into updateMMIPostSimPin.
		SecurityModel securityModel = SecurityModel.getSecurityModel();
		String simPinStatus = securityModel.getSimPinStatus();
		// The null check must come first; the later string calls on a null status would throw.
		if (null == simPinStatus || simPinStatus.equalsIgnoreCase("")
				|| simPinStatus.length() == 0) {
			StatusZoneUI.getStatusZoneUI().updateUIForStatusChange(
					"com/weldazo/startup/resource/images/Alert.gif",
					"SIM Error or No SIM Present");
			ToolbarZoneUI.getToolbarZoneUI().enableButtons(false);
			LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(Cursor.getDefaultCursor());
			System.out.println("(simpinStatus==null) OR (simpinStatus.length() == 0))");

		} else if (!simPinStatus.equalsIgnoreCase("READY")) {
			// The cursor is reset before the PIN dialog opens, so the wait cursor from the startup
			// flow does not stay up while the user types.
			LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(Cursor.getDefaultCursor());
			AuthenticationHandler.showPinAuthScreen(simPinStatus);
			SimPinAuthenticationUI.getAuthenticationUI().showAuthenticationDialog(simPinStatus);
		}else if ("READY".equalsIgnoreCase(SecurityModel.getSecurityModel().getSimPinStatus())) {
			// The "retrieving status" label is shown first, because updateMMIPostSimPin then runs
			// a long series of terminal requests on this same thread.
			StatusZoneUI.getStatusZoneUI().updateUIForStatusChange(
					"com/weldazo/startup/resource/images/Retrieving_Status.gif",
					LaunchPadUI.getLaunchPadUI().getLabelForLaunchpad("stsretrivingstatus"));
			updateMMIPostSimPin();
		} 

	}

	
	
	
	/**
	 * Enables unsolicited responses
	 */
	private void enableUnsolics() {
		// Returns the ActionManager result, but callers here ignore it.
		processRequest("enable_unsolics");
	}

	/**
	 * Sends the packet-data (PS) meter request. The usage setting it acts on is stored in
	 * UtilDataModel just before the call in updateMMIPostSimPin.
	 */
	private void disableIMETERDataUnsolics() {
		processRequest("imeter_PS_unsolic");
		
	}

	/**
	 * Circuit-switched (CS) counterpart of the PS request above. It is called after the CS UsageBO
	 * has been stored.
	 */
	private void disableIMETERCallUnsolics() {
		processRequest("imeter_CS_unsolic");
		
	}

	/**
	 * Sends the same PS request as disableIMETERDataUnsolics; what the terminal does depends on
	 * the UsageBO stored beforehand.
	 */
	private void enableIMETERDataUnsolics() {
		processRequest("imeter_PS_unsolic");
	}
	
	/**
	 * Sends the same CS request as disableIMETERCallUnsolics. Nothing in this class calls it.
	 */
	private void enableIMETERCallUnsolics() {
		processRequest("imeter_CS_unsolic");
	}


	/**
	 * Requests the battery status from the UT
	 */
	private void getBatteryStatus() {
		// Only asks the terminal for battery data. The value reaches the model later, when
		// updateForBatteryStatus handles the CBC response.
		processRequest("get_battery_strength");
	}

	/**
	 * Gets battery strength from LaunchPad model
	 * 
	 * @return
	 */
	public int getBatteryStrength() {
		return launchPadModel.getBatteryStrength();
	}

	/**
	 * loadUTInterfaceListProperties
	 */
	public void loadUTInterfaceListProperties() {
		// Builds a new list and swaps it into m_lstInterfaceNameList at the end. Readers holding
		// the old list keep a complete copy and never see a half-filled one.
		List<KeyValuePair> interfaceList = new ArrayList<KeyValuePair>();
		// Read properties file.
		InputStream isr = null;

		isr = com.weldazo.commonlib.Util.getResourceAsStream(
				"com/weldazo/config/InterfaceList.properties");

		KeyValuePair kvpair = null;
		Properties props = new Properties();
		try {
			// Properties extends Hashtable, so the key enumeration below does not follow the file
			// order. This list is not sorted afterwards, so the "preferred order" used by
			// getInterfaceList is whatever order the enumeration yields.
			props.load(isr);

			// Put keys and values in arraylist
			Enumeration enumUnsolics = props.keys();
			while (enumUnsolics.hasMoreElements()) {
				String key = (String) enumUnsolics.nextElement();
				kvpair = new KeyValuePairImpl(key, props.getProperty(key));
				interfaceList.add(kvpair);
			}
		} catch (IOException e) {
		
			e.printStackTrace();
		} finally {
			if (isr != null) {
				try {
					isr.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// If loading threw an IOException, this assigns the empty list, so getStaticInterfaceList
		// then returns no interfaces.
		m_lstInterfaceNameList = interfaceList;

	}

	/**
	 * getStaticInterfaceList
	 */
	public List<KeyValuePair> getStaticInterfaceList() {
		return m_lstInterfaceNameList;
	}

	
	
	/**
	 * loadUTBrandNameListProperties
	 */
	public void loadUTBrandNameListProperties() {

		KeyValuePair kvpair = null;
		Properties props = new Properties();
		InputStream isr = com.weldazo.commonlib.Util
								.getResourceAsStream("com/weldazo/config/UTBrandNameList.properties");

		// Left null until the load succeeds. After an IOException the field below is therefore set
		// to null, not to an empty list.
		List<KeyValuePair> brandList = null;

		try {
			props.load(isr);
			// Put keys and values in arraylist
			brandList = new ArrayList<KeyValuePair>(props.size());
			Enumeration enumUnsolics = props.keys();
			while (enumUnsolics.hasMoreElements()) {
				String key = (String) enumUnsolics.nextElement();
				kvpair = new KeyValuePairImpl(key, props.getProperty(key));
				brandList.add(kvpair);
			}
			// Sorts by the numeric value of each key, so "10" comes after "9" and not after "1" as
			// a text sort would place it. Every key in the file must parse as an int; otherwise
			// Integer.parseInt throws NumberFormatException, which is not caught here.
			Collections.sort(brandList, new Comparator<KeyValuePair>() {
				public int compare(KeyValuePair o1, KeyValuePair o2) {
					int key1 = Integer.parseInt(o1.getKey());
					int key2 = Integer.parseInt(o2.getKey());
					if (key1 == key2) {
						return 0;
					} else if (key1 < key2) {
						return -1;
					} else {
						return 1;
					}
				}
			});
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (isr != null) {
				try {
					isr.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// Replaces the brand list that getBrandName(int), the previous-session lookups and
		// setSelectedUTBrandIndex all read.
		m_lstBrandNameList = brandList;
	}

	/**
	 * getBrandList
	 * 
	 * @return
	 */
	public List<KeyValuePair> getBrandList() {
		return m_lstBrandNameList;
	}

	
	
	/**
	 * getBrandName
	 * 
	 * @return
	 */
	public String getBrandName() {
		return launchPadModel.getBrandName();
	}

	/**
	 * getUTModelName
	 * 
	 * @return
	 */
	public String getUTModelName() {
		return launchPadModel.getUtModelName();
	}

	/**
	 * getBrandName
	 * 
	 * @param indx
	 * @return
	 */
	public String getBrandName(int indx) {
		String str = null;
		List<KeyValuePair> lst = getBrandList();
		for (KeyValuePair key : lst) {
			// Compares the key as text, so indx 3 matches only the key "3" and not "03". The loop
			// has no break, so if keys repeat the last match wins. The result is null when nothing
			// matches.
			if (key.getKey().equals("" + indx)) {
				str = key.getValue();
			}
		}
		return str;
	}


	/**
	 * Gets the Interface List
	 * @return
	 */
	public List<String> getInterfaceList()
	{
		// Keeps only the interfaces this terminal reports, in the order of the static list. For
		// example, with a static list of Serial, USB, Ethernet and a terminal reporting Ethernet
		// and USB, the result is USB then Ethernet.
		List<String> interfacelst = UTDetails.getDetails().getInterfaceList();
	
		List<KeyValuePair> staticinterfacelst = getStaticInterfaceList();
		 List<String> interfacePreferredOrder = new ArrayList<String>();
		for(KeyValuePair key : staticinterfacelst)
		{
			// The match uses List.contains, so it is exact and case-sensitive on the value text.
			if(interfacelst.contains(key.getValue()))
			{
				interfacePreferredOrder.add(key.getValue());
			}
		}
	
		return interfacePreferredOrder;
	}
	
	/**
	 * Gets the selected brand index from previous session
	 * @return
	 */
	public int getSelectedBrandIndexFromPreviousSession()
	{
		// Defaults to 0 when the session brand is not in the list, so callers cannot tell "not
		// found" apart from a brand whose key is 0.
		int indx = 0; 
		String brandName = SecurityManager.getSecurityManager()
				.getSessionInfo().getBrandName();
		List<KeyValuePair> lst = getBrandList();
		for (KeyValuePair key : lst) {
			// The session brand name must be non-null; the match is case-sensitive. The returned
			// index is the property key itself, not the position in the sorted list.
			if (brandName.equals(key.getValue())) {
				
				indx =Integer.parseInt(key.getKey());
				break;
			}
		}
		return indx;
	}
	
	/**
	 * Gets the selected brand from previous session
	 * @return
	 */
	public String getSelectedBrandFromPreviousSession()
	{
		String brandName = null; 
		String sessionBrandName = SecurityManager.getSecurityManager()
				.getSessionInfo().getBrandName();
		// A session still on the neutral profile gets the placeholder text in place of a brand
		// name.
		if("Neutral".equalsIgnoreCase(sessionBrandName))
		{
			return "Select Terminal";
		}
		List<KeyValuePair> lst = getBrandList();
		for (KeyValuePair key : lst) {
			// On a match this returns the session name itself; otherwise brandName stays null and
			// null is returned.
			if (sessionBrandName.equals(key.getValue())) {
				brandName = key.getValue();
				break;
			}
		}
		System.err.println(brandName);
		return brandName;
	}
	/**
	 * Gets the selected brand index  from UI
	 * @return
	 */
	public int getSelectedBrandIndexFromUI()
	{
		return launchPadModel.getSelectedUTBrandIndex();
	}
	
	/**
	 * Gets the selected interface from previous session
	 * @return
	 */
	public String getSelectedInterfaceFromPreviousSession()
	{
		String selectedInterfaceName = null; 
		String sessionConnType = SecurityManager.getSecurityManager().getSessionInfo().getInterfaceType();
		List<KeyValuePair> interfaceList = getStaticInterfaceList();
		for (KeyValuePair kvpair : interfaceList) {
			// Matches the session interface type case-insensitively. A session type of "Serial" is
			// also mapped to the USB entry, so a serial session selects USB when that entry
			// exists. The result is null when nothing matches.
			if (sessionConnType.equalsIgnoreCase(kvpair.getValue())
					|| sessionConnType.equalsIgnoreCase("USB") && kvpair.getValue().equalsIgnoreCase("USB")
					|| sessionConnType.equalsIgnoreCase("Serial") && kvpair.getValue().equalsIgnoreCase("USB")) {
				selectedInterfaceName = kvpair.getValue();
				break;
			}
		}
		return selectedInterfaceName;
	}
	
	
	/**
	 * Gets the selected interface index from UI
	 * @return
	 */
	public int getSelectedInterfaceIndexFromUI()
	{
		return launchPadModel.getSelectedInterfaceIndex();
	}
	
	/**
	 * Gets the software name from SecurityManager
	 * @return
	 */
	public String getSoftwareName()
	{
		return 	SecurityManager.getSecurityManager().getSoftwareName();
	}
	

	/**
	 * Gets UT manufacturer icon from the SecurityManager
	 * @return
	 */
	public ImageIcon getUTManufactureIcon()
	{
		String utName = SecurityManager.getSecurityManager()
				.getSessionInfo().getUTName();
		ImageIcon utIcon = null;
		
		ResourceManager resourceManager = ResourceManager.getResourceManager();
		
		// The manufacturer string comes from the saved session. The first three names load icons
		// through ResourceManager; the last two go through the class loader, and one of those
		// reuses the image of the third. Any other name returns null, and a null utName throws at
		// the fourth comparison.
		if ("HNS".equalsIgnoreCase(utName)) {
			utIcon = new ImageIcon(resourceManager
					.getResourceURL("com/weldazo/startup/resource/images/Hughes.gif"));
		} else if ("JRC".equalsIgnoreCase(utName)) {
			utIcon = new ImageIcon(resourceManager
					.getResourceURL("com/weldazo/startup/resource/images/JRC.gif"));
		} else if ("Thrane & Thrane".equalsIgnoreCase(utName)) {
			utIcon = new ImageIcon(resourceManager
					.getResourceURL("com/weldazo/startup/resource/images/Thrane.gif"));
		} else if (utName.equalsIgnoreCase("Nera")) {
			utIcon = new ImageIcon(classLoader.getResource("com/weldazo/startup/resource/images/Thrane.gif"));
		} else if (utName.equalsIgnoreCase("AddValue")) {
			utIcon = new ImageIcon(classLoader.getResource("com/weldazo/startup/resource/images/Addvalue.gif"));
		}
		return  utIcon;
	}
	
	/**
	 * Gets MMI version from the SecurityManager
	 * @return
	 */
	public String getVersion()
	{
		return SecurityManager.getSecurityManager().getVersion();
	}
	
	
	/**
	 * Gets flag whether middle panel is required or not
	 * @return
	 */
	public boolean isMiddlePanelRequired()
	{
		return launchPadModel.isMiddlePanelRequired();
	}
	
	/**
	 * performs the given request
	 * 
	 * @param event
	 * @return
	 */
	private boolean processRequest(String event) {
		return ActionManager.getActionManager().performAction(event);
	}

	/**
	 * Searches for the terminal over the interfaces of the profile now in UTDetails (e.g. one just
	 * imported in the profile fetcher) and loads the matching profile once connected. The caller
	 * passes the brand name first and the connection name second.
	 */
	public void searchUT(String connectionInterface, String modelName) {

		// Success goes straight into loadMatchingProfile. Failure returns the UI to the
		// disconnected state and reopens terminal selection.
		if (ConnectionHandler.searchUT(connectionInterface, modelName)) {
			loadMatchingProfile();
		} else {
			LaunchPadUI.getLaunchPadUI().updateForUTDisconnection();
			SelectUTScreen.getSelectUTScreen().show();
		}
	}

	/**
	 * Loads the profile for the terminal just found, copies its identity into the session and
	 * saves it, runs manufacturer-specific setup, then starts the SIM PIN flow. It blocks the
	 * calling thread until the profile task finishes.
	 */
	public void loadMatchingProfile()
	{
		// Cleared here and set back to true at the end of updateMMIPostSimPin, so code reading
		// this flag sees startup as in progress for the whole chain.
		ConstantClass.STARTUP_PROCESS_END = false;
		boolean connected = false;
		final SecurityManager securityManager = SecurityManager.getSecurityManager();
		SessionInfo sessionInfo = securityManager.getSessionInfo();
		UTDetails utDetails = null;
		// Captured before sessionInfo is overwritten below. It is compared near the end to decide
		// whether cached contacts and messages belong to a different brand.
		String previousBrandName = sessionInfo.getBrandName();
		CNMServiceManager.getCNMServiceManagerInstance().setMyDataConnectionOpened(false);
		
		String utName = LaunchPadModel.getLaunchPadModel()
				.getUtModelName();
		
		String manufactureName = LaunchPadModel.getLaunchPadModel()
				.getUtManufactureName();
		
		// Nothing is loaded without a live connection. The selection screen is shown only if it is
		// not already visible, so a second copy is never opened.
		if(!StartupManager.launchPadModel.isConnectedToUT())
		{
			LaunchPadUI.getLaunchPadUI().updateForUTDisconnection();
			if(!SelectUTScreen.isVisible())
				SelectUTScreen.getSelectUTScreen().show();
			return;
		}
		
		// For this one model name, the manufacturer's command sequence is loaded early so
		// Read_Terminal_Usage_Mode can run. A usage mode of "1" renames the model to its "-A"
		// variant before the profile task runs, so the task sees the variant name.
		if(utName.equalsIgnoreCase("Explorer 727")){
			
			com.weldazo.bootstrap.SequenceManager.getSequenceManager().loadSequence(
					manufactureName);
			
			boolean actionPerformed = processRequest("Read_Terminal_Usage_Mode");
			
			String usageMode = CNMDataModel.getCNMDataModelInstance().getTerminalUsageMode();
			// actionPerformed is tested first, so a failed request never dereferences a possibly
			// stale usage mode.
			if(actionPerformed && usageMode.equalsIgnoreCase("1")){
				LaunchPadModel.getLaunchPadModel().setUtModelName("Explorer 727-A");
			}
			
			
		}
		
		// The task runs on the single executor thread while this thread waits in future.get(). Any
		// exception, including one thrown inside the task and wrapped by the future, counts as not
		// connected.
		FutureTask<Boolean> future = new FutureTask<Boolean>(task);
		es.submit(future);
		
		try
		{
			if(future.get())
			{
				connected = true;
			}
			else
			{
				connected = false;
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			connected = false;
		}
		
		// On failure the profile fetcher opens with the manufacturer, the current connection
		// interface and the model, so a profile can be imported. The method then returns before
		// the session is touched.
		if(!connected)
		{
			LaunchPadUI.getLaunchPadUI().updateForUTDisconnection();
			LaunchPadModel launchPadModel = LaunchPadModel.getLaunchPadModel();
			String manufacturerName = launchPadModel.getUtManufactureName();
			String model = launchPadModel.getUtModelName();
			String interfaceType = ConnectionHandler.getConnectionInterface();
			ProfileFetcherUI.getProfileFetcherUI().showProfileFetcherUI(manufacturerName, interfaceType, model);
			
			
			
			
			LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(
					Cursor.getDefaultCursor());
			
			return;
		}
		else
		{
			// After a successful load, a still-open selection dialog is disposed. The main frame
			// is then painted at once so its area does not stay blank.
			if(SelectUTScreen.isVisible())
			{
				SelectUTScreen.getJDialog().dispose();
				SelectUTScreen.setVisible(false);
				JFrame mainFrame = LaunchPadUI.getLaunchPadUI().getMainFrame();
				mainFrame.update(mainFrame.getGraphics());
			}
		}
		
		// Refresh timeout properties for the connected brand
		ShowSignalStrengthGraphAction.getSignalStrengthGraphAction().setEnabled(true);
		LaunchPadUI.getLaunchPadUI().updateForUTConnection();
		// getBrandName reads LaunchPadModel's brand name, which the profile load is expected to
		// have set, so these timeouts belong to the connected brand and not to the neutral set
		// loaded at startup.
		TimeoutResourceManager.loadTimeoutProperties(getBrandName());
		
		utDetails = UTDetails.getDetails();
		// The session takes its brand and manufacturer from UTDetails, while the profile name and
		// the model name take the LaunchPadModel brand name.
		sessionInfo.setBrandName(utDetails.getBrandName());
		sessionInfo.setUTName(utDetails.getUtIdentification()
				.getManufactureName());
		sessionInfo.setUTProfileName(getBrandName());
		launchPadModel.setUtModelName(getBrandName());

		System.err.println("SecurityManager UTName--->"
				+ sessionInfo.getUTName());
		System.err.println("LaunchPad UTModelName--->" + getUTModelName());
		System.err.println("SecurityManager BrandName--->"
				+ sessionInfo.getBrandName());

		// Stores the save time as Date.toString() text, which follows the default time zone and
		// locale format.
		sessionInfo.setDate(new Date().toString());

		// Save SessionInfo object in a thread
		Thread sessionThread = new Thread(){
			@Override
			public void run() {
				try {
					securityManager.saveSessionInfo();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		};
		
		// The session is saved on a separate thread, so this method carries on without waiting for
		// file I/O. An IOException there is only printed.
		sessionThread.start();

		String brandName = sessionInfo.getBrandName();
		// Loads all command sequences now that the session brand is set, before the
		// manufacturer-specific requests below use them.
		com.weldazo.bootstrap.SequenceManager.getSequenceManager().loadSequences();

		// Setup for one manufacturer. It first queries the IP renewal status, then handles the
		// case where NAT mode is YES, the first IASETMODE response is not "1", and the session
		// connection is named Ethernet.
		if (utDetails.getUtIdentification().getManufactureName()
				.equalsIgnoreCase("AddValue")) {
			System.out.println("CONN  ="+sessionInfo.getConnectionName());
			processRequest("query_IPRenewal_Status");
			
			if(UTDetails.getDetails().getNATMode().equalsIgnoreCase(
		            "YES") &&!CIFManager.getCIFManager().getIASETMODEresponse().get(0).toString().equalsIgnoreCase("1") && sessionInfo.getConnectionName().equalsIgnoreCase("Ethernet"))
			{
				
				// Looks up the COM port of a named modem device. An empty result means the port
				// was not found, which leads to the information dialog and the serial mode request
				// below.
				String portNo = PortNumber.getPortNumberObject().getComPortNumber("Wideye SABRE Ethernet Modem port 1");
		        if(portNo.equalsIgnoreCase("")){
		        	
		        	 try {		        		 
		 				// The dialog text comes from the "Startup" screen elements. If that file
		 				// cannot be found, message MMI_9001 is shown instead, and the mode change
		 				// below still runs.
		 				ImageIcon img = new ImageIcon(classLoader.getResource("com/weldazo/startup/resource/images/Info.gif"));
		 				String header = "";
		 				String message = "";
		 				
		 				Map<String, String> exitPoint = ScreenResourceManager
		 						.getScreenElements("Startup");
		 				header = exitPoint.get("info");
		 				message = exitPoint.get("conn_serial");
		 				JOptionPane.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), message, header, JOptionPane.INFORMATION_MESSAGE, img);
		        		 } catch (FileNotFoundException e) {
		 				MessageHandler.displayMessage("MMI_9001");
		 			}
		        	//Connection Type set to Serial 
		        	String[] inputData = { "1", "1" };
					// Input {"1","1"} is sent with setIASETMODEDetailes; the comment above marks
					// it as switching the connection type to serial.
					CIFManager.getCIFManager().setInputData(inputData);
					CIFManager.getCIFManager().setIASETMODEDetailes();
		        	
		        }else{
				// A port was found, so a transparent connection is made on it.
				ConnectionHandler.connectTransparently(portNo);
		        }

			}
		}
		// For this manufacturer, the current user mode is read first. When the read succeeds and
		// the terminal is not in single-user mode, open PDP contexts decide whether the user must
		// confirm the switch.
		if (utDetails.getUtIdentification().getManufactureName()
				.equalsIgnoreCase("Thrane & Thrane")) {
			try {
				boolean gotResponse = processRequest("read_single_user_mode");

				if (gotResponse && !CNMServiceManager
						.getCNMServiceManagerInstance()
						.isITSGLUSERSinglerUserMode()) {
					ConnectionHandlerHelper helper = new ConnectionHandlerHelper();

					Map<String, String> map = helper.getOpenPDPContextsMap();

					// With no open contexts the switch to single-user mode needs no confirmation.
					// With open contexts the user is asked, because switching affects those
					// connections.
					if (!map.isEmpty()) {

						// The warning is built from four labels joined by single spaces. The
						// dialog title comes from the closeconn element.
						Map<String,String> screenElements = ScreenResourceManager.getScreenElements("PDPConnectionScreen");
						String message = screenElements.get("label17")+ " " + screenElements.get("label18")+ " " + screenElements.get("label19")+ " " + screenElements.get("label20");

						int option = JOptionDialog.showConfirmDialog(
										LaunchPadUI.getLaunchPadUI().getMainFrame(),
										message,
										screenElements.get("closeconn"),
										JOptionDialog.OK_CANCEL_OPTION,
										JOptionDialog.ALERT_MESSAGE
							);
						
						// OK switches to single-user mode. Cancel disconnects everything, reopens
						// terminal selection and returns before the brand check and SIM flow. Any
						// other answer continues without changing the mode.
						switch (option) {

						case JOptionDialog.OK_OPTION:
							processRequest("set_single_user_mode");
							break;
						case JOptionDialog.CANCEL_OPTION:
							MessageHandler.displayMessage("MMI_9027");						
							DisconnectManager.getDisconnectManager().notifyAllActors();
							SelectUTScreen.getSelectUTScreen().show();
							return;
						default:
							break;

						}

					} else {

						// Set single user mode
						processRequest("set_single_user_mode");
					}

				}
			} catch (Exception e) {
				// Any exception in this block is printed and the method goes on to the brand check
				// and the SIM flow.
				e.printStackTrace();
			}
		}

		// Clear cached contacts and messages when the brand changed
		if (!previousBrandName.equalsIgnoreCase("Neutral")
				&& !previousBrandName.equalsIgnoreCase(brandName)) {
			// Runs only when the previous brand was a real brand and differs from the new one. For
			// example, going from brand A to brand B clears the caches, while going from Neutral
			// to B or from B to b does not.
			NewContactsUI.getContactUI().clearObject();
			InmarsatSMS.clearObject();
		}

		// Goes through the singleton, which is this same instance. It starts the SIM PIN check and
		// the post-PIN setup.
		StartupManager.getStartupManager().updateMMIForSimPin();
	}
	
	public void connectTransparently() {
		// Reconnects using the interface type, last IP and last port stored in the session. It
		// then clears the IP-renewal-in-progress flag, reads the open PDP contexts again and
		// restarts the heartbeat, in that order.
		SessionInfo sessionInfo = SecurityManager.getSecurityManager().getSessionInfo();
		ConnectionHandler.connectToUT(sessionInfo.getInterfaceType(),
				sessionInfo.getLastIP(), sessionInfo.getLastIPPort());
		IPRenewal.getInstance().setIPRenewalInProgress(false);
		ConnectionManager.newInstance().getOpenPDPContexts();
		HeartBeat.createInstance().initialize();
	}		

		

	/**
	 * Sets selected interface index
	 * 
	 * @param indx
	 */
	public void setSelectedInterfaceIndex(int indx) {
		String interfaceName = "";
		// -1 means no selection, and the model is left unchanged.
		if (indx == -1) {
			return;
		}

		List<String> lst = UTDetails.getDetails().getInterfaceList();
		// Indexes past the end of the terminal's interface list are ignored, which stops the
		// iterator below from running out.
		if (indx >= lst.size()) {
			return;
		}
		Iterator<String> iterator = lst.iterator();
		// Advances the iterator indx+1 times, so interfaceName ends on the element at position
		// indx. For example, indx 1 on [USB, Ethernet] gives Ethernet.
		for (int i = 0; i <= indx; i++) {
			interfaceName = iterator.next();
		}
		System.err.println("Selected interface name : " + interfaceName);
		launchPadModel.setSelectedInterfaceIndex(indx);
		launchPadModel.setSelectedInterfaceName(interfaceName);
	}

	/**
	 * Sets selected ut brand index
	 * 
	 * @param indx
	 */
	public void setSelectedUTBrandIndex(int indx) {
		String utbrandname = "";
		// Same guards as setSelectedInterfaceIndex, but applied to the sorted brand list.
		if (indx == -1) {
			return;
		}
		List<KeyValuePair> lst = getBrandList();
		if (indx >= lst.size()) {
			return;
		}
		Iterator<KeyValuePair> iterator = lst.iterator();
		// Walks to position indx in the sorted list. With keys 1, 2 and 5, indx 2 selects the
		// value of key 5, so the stored index is a position and not a property key.
		for (int i = 0; i <= indx; i++) {
			KeyValuePair key = iterator.next();
			utbrandname = key.getValue();
		}

		System.err.println("Selected utbrandname name : " + utbrandname);
		launchPadModel.setSelectedUTBrandIndex(indx);
		launchPadModel.setSelectedUTBrandName(utbrandname);

	}

	/**
	 * Sets UT connection
	 * 
	 * @param isDisconnected
	 */
	public static void setUTDisconnected(boolean isDisconnected) {
		// Terminate Tcp/Ip connection
		com.weldazo.cif.service.connection.ConnectionFactory.closeConnection();
		System.err.println("StartupManager.setUTDisconnected()\t");

		// The argument is inverted: passing true marks the model as disconnected and unregisters
		// GPS. The signal graph is disabled and the UI is switched to the disconnected state
		// whichever value is passed.
		boolean connectionStatus = !isDisconnected;
		LaunchPadModel.getLaunchPadModel().setConnectedToUT(connectionStatus);

		GPSManager.getManager().setRegistered(connectionStatus);
		ShowSignalStrengthGraphAction.getSignalStrengthGraphAction().setEnabled(false);
		LaunchPadUI.getLaunchPadUI().updateForUTDisconnection();

	}

	/**
	 * Tells the panels that the VPN connection has been closed (network deactivation).
	 */
	public static void notifyVPNDeactivated() {
		// Sends the same VPN-closed notice to the data, telephony and services panel handlers, in
		// that order.
		com.weldazo.startup.ui.ControlHandlers handlers = com.weldazo.startup.ui.ControlHandlers.getControlHandlers();
		handlers.getDataComponentUIHandler().notifyVPNDeactivated();
		handlers.getTelephonyComponentUIHandler().notifyVPNDeactivated();
		handlers.getServicesComponentUIHandler().notifyVPNDeactivated();
	}

	/**
	 * Creates the MMI
	 */
	public void startupMMI() {

		// The look and feel is set before the first window is created, so every later frame uses
		// it.
		setNativeLookAndFeel();
		// Show Startup Screen
		StartupScreen startupScreen = new StartupScreen();

		try {
			// Keeps the splash screen up for about one second. An interruption only shortens the
			// wait.
			Thread.sleep(1000);
		} catch (InterruptedException e) {

		}
		startupScreen.dispose();

		// Create the APN details list
		updateUserProfile();

		// The corporate login runs before the main window is shown; the comparison ignores case.
		if (SecurityManager.getSecurityManager().getEdition()
				.equalsIgnoreCase("Corporate")) {
			CorporateLoginHandler handler = new CorporateLoginHandler();
			handler.login();
		}

		LaunchPadUI launchPadUI = LaunchPadUI.getLaunchPadUI();
		launchPadUI.getMainFrame().repaint();
		launchPadUI.getMainFrame().validate();
		// The window is repainted and validated before show so it first appears laid out.
		launchPadUI.show();

		//Set ui info data to cnmdatamodel
		CNMDataModel.getCNMDataModelInstance().setUiInfoList(UserProfile.getUserProfile().getConnectionInfoList());
    	
		//Start TCPPEP at startup	
		activateTCPPEP();
		
		// The registry lookup, then the interface and brand property lists, are loaded here. They
		// must be ready before any terminal selection or profile load reads them.
		fetchDefaultAdobeReaderPath();
		//Load interface list properties at startup
		loadUTInterfaceListProperties();
		//Load UT Brand name list properties at startup
		loadUTBrandNameListProperties();

		try {
			// A missing or unreadable handler map is reported on standard output, and startup
			// continues without it.
			new EventHandlerPathMapping().loadHandlerMap();
		} catch (FileNotFoundException e1) {
			System.out.println("StartupManager.startupMMI() - FileNotFoundException occured");
			System.out.println(e1.getLocalizedMessage());
		} catch (IOException e1) {
			System.out.println("StartupManager.startupMMI() - IOException occured");
			System.out.println(e1.getLocalizedMessage());
		}

		// Neutral timeouts and the neutral profile are used until loadMatchingProfile loads the
		// ones for the connected brand.
		TimeoutResourceManager.loadTimeoutProperties("Neutral");
		TimeoutResourceManager.loadIPRenewalTimeoutKeys();
		// Load the neutral UT profile
		UTProfileManager utProfileManager = UTProfileManager
				.getProfileManager();
		try {
			utProfileManager.loadNeutralUTProfile();
		} catch (ProfileNotFoundException exception) {
			exception.printStackTrace();
		}
		// Startup always begins in the disconnected state: the tray icon is set to state 0 and the
		// label reads "No open Connection".
		launchPadUI.updateForUTDisconnection();
		// Update System tray icon at startup.
		SystemTrayManager.updateSystemTrayIcon(0);
		SystemTrayManager.updateSystemTrayLabel("No open Connection");
		// Read the installation path and copy the help files from it
		Properties custom = new Properties();  
		InputStream is = null;	
		String path ="";
		String manpath = ConstantClass.WIN_HELP_FILE_PATH;
		UpdateUtils update = new UpdateUtils();
		try {		
			
			is = new FileInputStream(manpath);
			custom = new Properties();						  
			custom.load(is);
			// The file must define InstallationPath. Without it, get returns null and toString
			// throws, and only FileNotFoundException and IOException are caught here.
			path = custom.get("InstallationPath").toString();
			UpdateUtils.copyHelpFiles(path, ".pdf");					
			
		
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		
		
		

	}

	private void updateUserProfile() {

		// Builds the APN details list through a new APNManager; the result is kept by that class.
		APNManager apnManager = new APNManager();
		apnManager.createAPNDetailsList();
	}

	/**
	 * Performs updates to MMI
	 */
	public void updateMMIForSimPin() {
		// Does nothing while disconnected. Otherwise it sends the pre-authentication request, asks
		// SimStatusHandler for the SIM status, and then gives authenticate to a SwingWorker.
		if (launchPadModel.isConnectedToUT()) {
			processRequest("startup_pre_sim_auth");
			SimStatusHandler status = new SimStatusHandler();
			status.getSimStatus();
			SwingWorker swingWorker;
			// authenticate runs inside construct and returns null, as no result is used.
			swingWorker  = new SwingWorker() {
				public Object construct() throws Exception {
					authenticate();
					return null;
				}

			};
			swingWorker.start();

		}

	}

	/**
	 * Performs updates to MMI after authentication
	 */
	public void updateMMIPostSimPin() {
		StringUtilities strReader = new StringUtilities();
		try {
			// Boolean.parseBoolean gives true only for "true" in any case, so a missing value, or
			// any other value, turns caching off. If the file cannot be read, the earlier value of
			// isCachingON is kept.
			ConstantClass.isCachingON = Boolean.parseBoolean((String) strReader
					.readPropertyFile(ConstantClass.SMSCACHING_FILEPATH).get(
							"isCaching"));

		} catch (FileReadErrorException e1) {
			e1.printStackTrace();
		} catch (PropertyFileValueMissingException e1) {
			e1.printStackTrace();
		}

		// The wait cursor stays on for the whole post-PIN sequence and is cleared at the end of
		// the method.
		LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(
				Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// singleUser is decided before the terminal requests below run.
		updateForDataConnControlOption();
		// The terminal setup runs only if the connection is still up and the PIN is READY.
		// Otherwise the method skips to the end flags and the cursor reset.
		if (launchPadModel.isConnectedToUT()
				&& "READY".equalsIgnoreCase(SecurityModel
						.getSecurityModel().getSimPinStatus())) {
			// Fetch SP logo
			String logoPath = CRSMHandler.getCRSMHandlerInstance()
					.getSPLogo();
			// Update toolbar
			ToolbarZoneUI.getToolbarZoneUI().setSupportLogo(logoPath);
			// enabling unsolics at startup.
			enableUnsolics();
			UsageBO object ;
			// Each UsageBO is stored right before the meter request of the same type is sent: PS
			// first, then CS.
			object = new UsageBO("PS", "1");
			UtilDataModel.getUTIlDataModelInstance().setUsageInfo(object);
			disableIMETERDataUnsolics();
			object = new UsageBO("CS", "1");
			UtilDataModel.getUTIlDataModelInstance().setUsageInfo(object);
			disableIMETERCallUnsolics();

			GPSManager gpsManager = GPSManager.getManager();
			if (UTDetails.getDetails().isHughes()) {
				
					String value = "1";
					// The input data is set before each sendIHINITDetails, so the CSA setting goes
					// out first and the PSA setting second, both with value "1".
					CIFManager.getCIFManager().setInputData(new String[] { "CSA", value });
					CIFManager.getCIFManager().sendIHINITDetails();
					CIFManager.getCIFManager().setInputData(new String[] { "PSA", value });
					CIFManager.getCIFManager().sendIHINITDetails();
				
				// Both results are kept because they gate the Network Mode menu and the
				// auto-connection reset below.
				boolean isIHIPStatusSupported=processRequest("ihip_test");
				boolean isIHINITRead=processRequest("ihinit_read");
				
				if(isIHIPStatusSupported){
					JMenuItem item = MenuZoneUI.menus.get("Network Mode");
					if(item != null) {
						// For users at the PMAX restriction level, the menu item's state is left
						// unchanged. For everyone else it follows isNetModeEnable.
						if(!SecurityManager.getSecurityManager().getUserProfile().getRestrictionLevel().equalsIgnoreCase("PMAX")) {
							item.setEnabled(isNetModeEnable ? true : false);
						}
					}
				}
				// An ACA value of "1" in the IHINIT status turns off the session's auto-connection
				// flag.
				if(isIHINITRead && CIFManager.getCIFManager().getIHINITStatus().get("ACA").equals("1")){
					SessionInfo sessionInfo=SecurityManager.getSecurityManager().getSessionInfo();
					sessionInfo.setAutoConnectionStatus(false);
				}
				
			}  
			
			IPRenewal.getInstance().updateIPRenewalStatus();
			gpsManager.enableUnsolicsForNetworkRegistration();
			
			StatusZoneUI.getStatusZoneUI().updateUIForSignalStrength();
			// Update APN in configuration files
			CRSMHandler.getCRSMHandlerInstance().updateAPNInConfigFiles();
			GPSPositionIndicator positionIndicator = new GPSPositionIndicator();
			positionIndicator.getGPSFree();
			
			// The NAT setup runs here, after the registration unsolics have been enabled and the
			// APN settings written.
			StartupNatSetting();
				
			// The connection flag is checked again before the second batch of terminal requests.
			if(launchPadModel.isConnectedToUT())
			{
				if(UTDetails.getDetails().isBatterySupport())
				{
					getBatteryStatus();
				}
				LaunchTab.getLaunchTab().refreshIcons();
 
				
				processRequest("get_gps_info");
				String gpsInformation = gpsManager.getGPSInformation();
				launchPadModel.setGpsInfoString(gpsInformation);
				disableImportExportMenuOption();
						
				// Check for caching and start the receive thread accordingly
				HeartBeat.createInstance().initialize();
				// When caching is on and text messaging is supported, the SMS receive thread is
				// started. Otherwise the current CNMI value is read, passed through
				// modifyCNMIValue, and written back.
				if(ConstantClass.isCachingON && TextButtonBO.getInstance().isSupported()){
					SMSManager.getObj().start();
				}else{
					//Set CNMI to neutral state
					System.out.println("***CACHING OFF*** To set CNMI at startup ased on Text Settings *****");
					SMSDataModel.getObject().clearCNMIRespList() ;	
					
					String params = null;
					/**
					 * Read present CNMI_value and modify it
					 */
					processRequest("cnmi_read");
					// A null response list means the read gave nothing, and then no set is sent.
					if(null != SMSDataModel.getObject().getM_CNMIResponse()){
						params = (String) SMSDataModel.getObject().getM_CNMIResponse().get(0);
						
						// An empty modified value also skips cnmi_set. The response list and
						// parameters are cleared just before the new value is stored and sent.
						params = SMSManager.modifyCNMIValue(params);
						if(!params.equals("")){
							SMSDataModel.getObject().clearCNMIRespList() ;	
							SMSDataModel.getObject().clearCNMI_Params();
							SMSDataModel.getObject().setCNMI_Params(params);	
							processRequest("cnmi_set");
						}
					}
					
				}				
				
				// On terminals with pointing support, the pointing status and registration are
				// checked, and a registered terminal gets the data button and auto-background
				// connection.
				if (UTDetails.getDetails().isPointingModeSupport()) {
					System.out
							.println("GPSManager.startExitPoiting()----"+" Poniting supported");
					gpsManager.updateStatusForIPOINT();
					gpsManager.getCREGStatus();
					StatusZoneUI.getStatusZoneUI().updateUIForGPSInfo();
					if (gpsManager.getRegistrationStatus()) {
						ToolbarZoneUI.getToolbarZoneUI().showConnectDataButton(
								true);
							ConnectionManager connectionManager = ConnectionManager.newInstance();
							connectionManager.startAutoBackground();
					}
				}
				else if (!UTDetails.getDetails().getUtIdentification()
						.getManufactureName().equalsIgnoreCase("Thrane & Thrane")
						&& GPSDataModel.GpsType.ACQUIRING.equals(GPSManager
										.getManager().getGpsType())) {
					// This branch only refreshes the GPS display while a position is still being
					// acquired, on terminals other than the one manufacturer excluded above.
					StatusZoneUI.getStatusZoneUI().updateUIForGPSInfo();
				} else {
					LaunchTab.getLaunchTab();
					gpsManager.getCREGStatus();
					System.err
							.println("StartupManager.updateMMIPostSimPin() gpsManager.getRegistrationStatus()-->"
									+ gpsManager.getRegistrationStatus());
					// When registered, the status zone shows the registered state and the data
					// button, connections are marked available and auto-background connection
					// starts. When not registered, the register controls are enabled and a network
					// attach is started.
					if (gpsManager.getRegistrationStatus()) {
						StatusZoneUI.getStatusZoneUI().updateUIForStatusChange(
								"com/weldazo/startup/resource/images/Ready.gif",
								LaunchPadUI.getLaunchPadUI().getLabelForLaunchpad("stsregistered"));
						LaunchPadUI.getLaunchPadUI().updateSignalStrengthForBrickDisply(true);
						RegisterAction.getRegisterAction().setEnabled(false);
						ToolbarZoneUI.getToolbarZoneUI().showConnectDataButton(
								true);
						LaunchTab.getLaunchTab().notifyAllConnectionsAvailable();
						StatusZoneUI.getStatusZoneUI().updateUIForGPSInfo();
						ConnectionManager connectionManager = ConnectionManager.newInstance();
						connectionManager.startAutoBackground();
					} else {
						RegisterAction.getRegisterAction().setEnabled(true);
						ToolbarZoneUI.getToolbarZoneUI().showRegisterButton(true);
						LaunchPadUI.getLaunchPadUI().updateSignalStrengthForBrickDisply(false);
						gpsManager.initiateNetworkAttach();

						StatusZoneUI.getStatusZoneUI().updateUIForGPSInfo();
						
					}
					
				}

				// This wait cursor is replaced a few lines below by the default cursor at the end
				// of the method.
				LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(
						Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				
			}

			LaunchPadUI.getLaunchPadUI().getMainFrame().repaint();
			LaunchPadUI.getLaunchPadUI().getMainFrame().validate();
		}
		// Reached on every path through the method unless an exception escapes, so later code sees
		// startup as finished.
		ConstantClass.STARTUP_PROCESS_END = true;
		LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(
				Cursor.getDefaultCursor());
	}

	/**
	 * Updates the status zone with Battery status image and updates its status
	 * in the MMI
	 */
	public void updateForBatteryStatus() {
		// CBC fields are read by position: 0 is status and 1 is strength, each stripped with
		// removeSpaces before parsing. For example, ["1", "80"] stores status 1 and strength 80.0.
		// A field that is not numeric throws NumberFormatException to the caller.
		ArrayList<String> CBCResponse = (UnsolicManager.getFactory())
				.getMapResponse("CBC");
		int batteryStrength = Integer.parseInt(com.weldazo.commonlib.StringUtilities.removeSpaces(CBCResponse
				.get(1)));
		int batteryStatus = Integer.parseInt(com.weldazo.commonlib.StringUtilities.removeSpaces(CBCResponse.get(0)));
		// A third field is read as the battery type only when there are exactly three fields and
		// the session manufacturer matches the one named here.
		if(CBCResponse.size() == 3 && SecurityManager.getSecurityManager()
				.getSessionInfo().getUTName().equalsIgnoreCase("AddValue")){
			int  batType =  Integer.parseInt(com.weldazo.commonlib.StringUtilities.removeSpaces(CBCResponse.get(2)));
			LaunchPadModel.getLaunchPadModel().setBatteryType(new Integer(batType));
		}
		launchPadModel.setBatteryStrength(new Double(batteryStrength));
		launchPadModel.setBatteryStatus(new Integer(batteryStatus));
		StatusZoneUI.getStatusZoneUI().updateUIForBatteryStatus();
	}

	/**
	 * Updates the status zone with Signal status image and updates its status
	 * in the MMI
	 */
	public void updateSignalStrength() {
		ArrayList<String> iSIGResponse = (UnsolicManager.getFactory())
				.getMapResponse("ISIG");
		// The signal value is cut to an int for the model: "12.7" is stored as 12.0, while the
		// chart receives the unrounded 12.7 as a Float.
		int signalStrength = (int) Double.parseDouble(iSIGResponse.get(0));
		receivedFirstSignal = true;
		launchPadModel.setSignalStrength(new Double(signalStrength));
		ChartUIModel.getChartUIModel().addSignalStrength(new Float(iSIGResponse.get(0)));
		GPSManager gpsManager = GPSManager.getManager();
		
		// The GPS bar chart is refreshed only while acquiring, on terminals without pointing
		// support, and when the exit pointing status is 0.
		if(GPSDataModel.GpsType.ACQUIRING.equals(gpsManager.getGpsType()) && !UTDetails.getDetails().isPointingModeSupport()
				&& 0 == gpsManager.getExitPointingStatus())
		{
			StatusZoneUI.getStatusZoneUI().updateUIForGPSBarChart();
		}
		
		StatusZoneUI.getStatusZoneUI().updateUIForSignalStrength();
		
		
	}
	/**
	 * Gets signal strength from LaunchPad Model
	 * 
	 * @return
	 */
	public String getSignalStrength() {
		return launchPadModel.getSignalStrength();
	}

	/**
	 * Updates the status zone with Temperature status image and updates its
	 * status in the MMI
	 */
	public void updateForTempStatus() {
		StatusZoneUI.getStatusZoneUI().updateUIForTempStatus();
	}

	/**
	 * Checks whether connection is available
	 * 
	 * @return
	 */
	public static boolean isConnectionAvailable() {
		// Static because it reads only the static model, so it can be called without the instance.
		return launchPadModel.isConnectionAvailable();
	}

	/**
	 * Checks whether Launch Pad connected to UT
	 * 
	 * @return
	 */
	public boolean isConnectedToUT() {
		return launchPadModel.isConnectedToUT();
	}

	/**
	 * To reboot UT
	 */
	public void rebootUT() {
		// First Send reboot command
		processRequest("reboot_ut");
		// If response received then disconnect
		if (launchPadModel.getUTRestarted()) {
			// Runs only if the model reports that the terminal restarted after the reboot request.
			// A LAN socket is then closed and every registered disconnect actor is told.
			LanSocket lanSocket = LanSocket.createNewLanSocket();
			// Disconnect
			lanSocket.close();

			// Disconnect All Actors
			DisconnectManager.getDisconnectManager().notifyAllActors();
		}
	}

	/**
	 * Gets Battery status information from LaunchPadModel
	 * 
	 * @return
	 */

	public int getBatteryStatusInfo() {
		return launchPadModel.getBatteryStatus();
	}

	/**
	 * Sets ConstantClass.singleUser. Terminals without the data connection option are always
	 * single user; for the others the value is read from UTConnection.properties.
	 */
	private void updateForDataConnControlOption() {

		System.out.println("StartupManager.UpdateForDataConnControlOption()");

		if (UTDetails.getDetails().isDataConnOption()) {
			System.out.println("StartupManager.connectToUT()----> MULTI-USER SUPPORTED");
			Properties props = null;
			String fileLocation = "com/weldazo/cnm/resource/UTConnection.properties";
			try {
				props = new Properties();
				InputStream is = null;
				is = ResourceManager.getResourceManager().getResourceStream(
						fileLocation);

				// If the resource is missing, singleUser keeps its earlier value. A missing
				// singleUser key throws from toString and is caught as a general Exception.
				if (is != null) {
					// Load properties
					props.load(is);
					is.close();
					ConstantClass.singleUser = Boolean.parseBoolean(props.get(
							"singleUser").toString());
					System.out.println("StartupManager.connectToUT() ----> Single User ="
						+ ConstantClass.singleUser);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			System.out.println("StartupManager.connectToUT() ----> Single User");
			ConstantClass.singleUser = true;
		}

	}

	/**
	 * Sets up NAT when the terminal supports it. It first makes sure a local
	 * NatSettings.properties exists with an empty IPAddress, then, if IHIPADDR is not supported,
	 * reads the NAT flag and hop count, fetches the unit's LAN IP and pings it.
	 */
	private void StartupNatSetting() {
		ConstantClass.isNatSupported = UTDetails.getDetails().isNatSetting();
		if(ConstantClass.isNatSupported) {
			
			// This File is relative to the working directory, while the stream below is loaded
			// through ResourceManager from the same path text, so the two may refer to different
			// places.
			File objFile = new File("com/weldazo/config/NatSettings.properties");
			System.out.println("NAT SETTINGS objFile.exists()"+objFile.exists());
			//Creating properties file
			if(!objFile.exists()) {
				try {
					// The new file is created empty, then filled with the resource's properties,
					// with IPAddress set to "" and written back. An IOException leaves it as it
					// stands without any report.
					objFile.createNewFile();
					Properties natSettingsProps = new Properties();
					String fileLocation = "com/weldazo/config/NatSettings.properties";
					InputStream is = null;
					ResourceManager cmdResourceManager = ResourceManager.getResourceManager();
					is = cmdResourceManager.getResourceStream(fileLocation);
					natSettingsProps.load(is);
					is.close();
					//Updating IPAddress to an empty String
					natSettingsProps.setProperty("IPAddress", "");
					
					
					cmdResourceManager.writePropFile(fileLocation, natSettingsProps);
				}catch (IOException e) {
		
				}
			}
			
			boolean NatEnabledValue = false;
			CIFManager.getCIFManager().readIHIPADDR();
			// The readIHIPADDR call just above is expected to set this flag; the fallback below
			// runs only when it reports no support.
			if(!ConstantClass.bIsIHIPADDRSupported) {
				Properties props = new Properties();
				String fileLocation = "com/weldazo/cnm/resource/UTConnection.properties";
				InputStream is = null;
				is = ResourceManager.getResourceManager().getResourceStream(
						fileLocation);
				if (is != null) {
					// Load properties
					try {
						props.load(is);
						is.close();
						// natEnabled is parsed as true only for "true" in any case. numberOfHops
						// is stored as a raw string, and null if the key is missing.
						NatEnabledValue = Boolean.parseBoolean(props.get(
								"natEnabled").toString());
						ConstantClass.numberOfHops =  props.getProperty("numberOfHops");
					} catch (IOException e) {
					
						e.printStackTrace();
					}
				}
				
				CIFManager.getCIFManager().readLanDetails();
				
				// Reads UNITIP from the CIF response map, which readLanDetails has just refreshed,
				// and uses it as both the ping target and the address pinged.
				String LanIP = CIFDataModelBO.getCIFDataModelBO().getResponseMap().get("UNITIP");
				
				//Set NAT values based on XML information
				LPSettingsNATUIListener natUIListener = new LPSettingsNATUIListener();
				natUIListener.UpdateNatSettingsFile(NatEnabledValue);
				Whois whoisSession = new Whois();
				IPAddressUtility.setPingTargetIP(LanIP);
				whoisSession.pingIPAddress(LanIP);
			}
		}
	}

	// Checks whether the given command is listed in the commands file
	public static boolean isNewlySupportedCommand(String cmdRegister) {
		// Reads CmdSettings.properties line by line from the working directory and returns true if
		// any whole line equals the command, ignoring case. A missing file prints the exception
		// and returns false.
		boolean isSupported = false;
		String fileLocation = "com/weldazo/config/CmdSettings.properties";
		FileInputStream fStream = null;
		BufferedInputStream buffer = null;
		DataInputStream dStream = null;
		String supportedCmds = null;
		File objFile = new File(fileLocation);
		try {
			fStream = new FileInputStream(objFile);
			buffer = new BufferedInputStream(fStream);
			dStream = new DataInputStream(buffer);
			// available() is used as the end-of-file test. The loop does not stop at a match, so
			// every line is read and printed.
			while (dStream.available() != 0) {
				supportedCmds = dStream.readLine();
				System.out.println("Cmd in File :" + supportedCmds);
				System.out.println("CMD in REG = " + cmdRegister);
				
					if (supportedCmds.equalsIgnoreCase(cmdRegister)) {
						isSupported = true;
					}
				
			}
			fStream.close();
			buffer.close();
			dStream.close();
		}catch (FileNotFoundException finotUsed) {
			finotUsed.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return isSupported;
	}

	/**
	 * Enables the import/export text messages menu options
	 */
	public static void enableImportExportMenuOption() {
		// enable import/export option
		if(TextButtonBO.getInstance().isSupported() && LaunchPadModel.getLaunchPadModel().isConnectedToUT()) {
			(MenuZoneUI.menus
					.get("Import Text messages from file")).setEnabled(true);
			(MenuZoneUI.menus
					.get("Export Text messages to file")).setEnabled(true);
		}
	}
	
	/**
	 * Disables the import and export text message menu items, under the same conditions as
	 * enableImportExportMenuOption. It is called during the post-PIN setup.
	 */
	public static void disableImportExportMenuOption() {
			if(TextButtonBO.getInstance().isSupported() && LaunchPadModel.getLaunchPadModel().isConnectedToUT()) {
			// disable import/export option
			(MenuZoneUI.menus
					.get("Import Text messages from file")).setEnabled(false);
			(MenuZoneUI.menus
					.get("Export Text messages to file")).setEnabled(false);
		}
	}  
	
	/**
	 * Starts the TCP accelerator side. It initializes the PEP interface, compares versions when
	 * the PEP is installed, and then either leaves the menu disabled when the native DLL flag is
	 * set, or, if the session had the accelerator on, turns spoofing on and updates the menu and
	 * config.
	 */
	public void activateTCPPEP(){
		SessionInfo sessionInfo = SecurityManager.getSecurityManager().getSessionInfo();
		UTDetails details = UTDetails.getDetails();
		System.err.println("StartupManager.startupMMI() TCPPEP===>>>" + sessionInfo.isTcpPepStatus());
		System.err.println("TCPPEPSUpport--------" + details.isTCPPEPSupport());
		PEPInterfaceManager mgr = PEPInterfaceManager.getInstance();
		mgr.initialize();
		int value = -1;
		// PEPInstalled must equal 1 for the version bookkeeping in comparePEPVersion to run.
		if(WINPEPResponseUpdate.PEPInstalled == 1) {
			comparePEPVersion();
		}
		if(PEPIOWrapper.dllstatusflag){
			if(MenuZoneUI.menus.get("") != null)
				(MenuZoneUI.menus.get("TCP Accelerator")).setEnabled(false);
		}
		else if(sessionInfo.isTcpPepStatus()){
			// spoofing(1) turns it on. The menu item is then disabled for the PMax user setting
			// and enabled for all others, and the config is marked enabled.
			mgr.spoofing(1);
			if(UserProfile.getUserProfile().getUser().getSetting().equalsIgnoreCase("PMax"))	
			(MenuZoneUI.menus.get("TCP Accelerator")).setEnabled(false);
			else
			(MenuZoneUI.menus.get("TCP Accelerator")).setEnabled(true);	
			TCPPEPConfig.getInstance().setEnabled(true);
			
		}
	}
	
	
	 /**
	  * Records the installed TCP-PEP version in the versions XML. It asks the PEP interface for
	  * major and minor versions, which WINPEPResponseUpdate then holds, adds the missing component
	  * entries if needed, and moves the install-info slots forward when the installed version
	  * matches the pending one.
	  */
	 public static void comparePEPVersion() {
		String xmlFileLocation = "";
		UpdateResourceManager updateResourceManager = null;
		
		List<ComponentBO> componentList = null;
		InstallInfo objCurrentInstallInfo = null;
		InstallInfo objNewInstallInfo = null;
		InstallInfo objPreviousInstallInfo = null;
		String strVersion = "";
		String strPEPVersion = "true";
		int bIsInstalled = 0;
		int bIsRequired = 0;
		int installMode = 0;
		System.out.println("StartupManager.comparePEPVersion()");
		try {
			objPreviousInstallInfo = null;	
			PEPInterfaceManager.getInstance().getMajorVersion();
			PEPInterfaceManager.getInstance().getMinorVersion();
			int majorVersion = WINPEPResponseUpdate.majorversion;
			int minorVersion = WINPEPResponseUpdate.minorversion;
			
			System.out.println("Major = " + WINPEPResponseUpdate.majorversion);
			System.out.println("Minor = " + WINPEPResponseUpdate.minorversion);
			
			// A major version of -1 means no version was obtained, so the XML is left untouched.
			if(majorVersion == -1) {
				return;
			}
			
			updateResourceManager = new UpdateResourceManager();
			xmlFileLocation = UpdateConstants.MMI_VERSIONS_XML;
			
			componentList = updateResourceManager.readVersionDetail(xmlFileLocation);
			
			// Add the TCP-PEP and terminal software entries when only one component is listed
			if(componentList.size() == 1) {
				// The TCP-PEP entry's current install is created with its first two flags set to
				// true and its other infos blank. The TerminalSoftware entry gets blank infos
				// throughout. Both are written back to the XML file.
				objCurrentInstallInfo = new InstallInfo("LaunchPad", "",
						new Date(), "", 0L, "",
						true, true, false, 0, "", "",false);
				objNewInstallInfo = new InstallInfo("LaunchPad", "",
						new Date(), "", 0L, "",
						false, false, false, 0, "", "",false);
				objPreviousInstallInfo = new InstallInfo("LaunchPad", "",
						new Date(), "", 0L, "",
						false, false, false, 0, "", "",false);
				ComponentBO objComponentBO = new ComponentBO("TCP-PEP", System.getProperty("os.name"), 
							SecurityManager.getSecurityManager().getSessionInfo().getUTName(), 
							SecurityManager.getSecurityManager().getSessionInfo().getLanguageCode(),
							0, objCurrentInstallInfo, objNewInstallInfo, objPreviousInstallInfo);
				componentList.add(objComponentBO);
				
				objCurrentInstallInfo = new InstallInfo("LaunchPad", "",
						new Date(), "", 0L, "",
						false, false, false, 0, "", "",false);
				objNewInstallInfo = new InstallInfo("LaunchPad", "",
						new Date(), "", 0L, "",
						false, false, false, 0, "", "",false);
				objPreviousInstallInfo = new InstallInfo("LaunchPad", "",
						new Date(), "", 0L, "",
						false, false, false, 0, "", "",false);
				
				objComponentBO = new ComponentBO("TerminalSoftware", System.getProperty("os.name"), 
						SecurityManager.getSecurityManager().getSessionInfo().getUTName(), 
						SecurityManager.getSecurityManager().getSessionInfo().getLanguageCode(),
						0, objCurrentInstallInfo, objNewInstallInfo, objPreviousInstallInfo);
				
				componentList.add(objComponentBO);
				updateResourceManager.updateVersionDetail(componentList, xmlFileLocation);
			}
			
			for(int i=0; i<componentList.size(); i++) {
				ComponentBO objComponentBO = componentList.get(i);
				if(objComponentBO.getSoftwareType().equalsIgnoreCase("TCP-PEP")) {				
					// Built as "major.minor", so major 2 and minor 5 give "2.5".
					strVersion = Integer.toString(majorVersion) + "." + Integer.toString(minorVersion);
					System.out.println("--------------- strPEPVersion ----------- " + strVersion);
					objPreviousInstallInfo = objComponentBO.getPreviousInstallInfo();
					objCurrentInstallInfo = objComponentBO.getCurrentInstallInfo();
					objNewInstallInfo = objComponentBO.getNextInstallInfo();
					if(objNewInstallInfo != null) {
						// When the pending install carries this exact version, the slots move
						// along: current becomes previous, pending becomes current, and a blank
						// info takes the pending slot.
						if(strVersion.equals(objNewInstallInfo.getVersionNumber())) {
							System.out.println("---------------------- In IF ---------------------");
							System.out.println("========== objCurrentInstallInfo.getVersionNumber() =========== " 
									+ objCurrentInstallInfo.getVersionNumber());
							objPreviousInstallInfo = objCurrentInstallInfo;
							objCurrentInstallInfo = objNewInstallInfo;
							objNewInstallInfo = new InstallInfo("LaunchPad", "",
									new Date(), "", 0L, "",
									false, false, false, 0, "", "",false);
						}
					}
					
					// The rebuilt component is written first, then the current-install
					// version-number is set to strVersion and is-installed to "true" by element
					// name.
					objComponentBO = new ComponentBO(objComponentBO.getSoftwareType(), objComponentBO.getOSName(), 
							objComponentBO.getUTName(), objComponentBO.getLanguage(), objComponentBO.getInstallMode(), objCurrentInstallInfo,
							objPreviousInstallInfo,objNewInstallInfo);
		
					updateResourceManager.updateVersionAt(objComponentBO, xmlFileLocation);		
					updateResourceManager.updateVersionAt(objComponentBO.getSoftwareType(), "current-install", 
							"version-number", strVersion, xmlFileLocation);
					updateResourceManager.updateVersionAt(objComponentBO.getSoftwareType(), "current-install", 
							"is-installed", strPEPVersion, xmlFileLocation);					
					System.out.println("MMI Verision is build successfully ........ ");				
					
				}
			}
			
		} catch (XMLReadException e) {
			e.printStackTrace();
		} catch (ServerURLException e) {
			e.printStackTrace();
		} catch (FileReadErrorException e) {
			e.printStackTrace();
		} catch (FileNotFoundErrorException e) {
			e.printStackTrace();
		}
	}
	  
	 /*
		 * Fetches the default Adobe Reader path from the registry
		 */
		public static void fetchDefaultAdobeReaderPath() {
			
			
				RegistryKey regKey = null;
				Registry reg1 = new Registry();
				String subkey1 = "SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\App Paths\\AcroRd32.exe";
				
				// Open the registry key
				regKey = reg1.openSubkey(Registry.HKEY_LOCAL_MACHINE, subkey1, 0);
				// The default value under the App Paths entry of the reader executable, in
				// HKEY_LOCAL_MACHINE, is stored in DEF_ADOBE_PATH. If the key or the value is
				// missing, the path keeps its earlier value.
				String val = "";
				try {
					if (regKey != null) {
					val = regKey.getDefaultValue();
					System.out.println("Val =" + val);
					ConstantClass.DEF_ADOBE_PATH = val;
					}
				} catch (NoSuchValueException e) {
			
					e.printStackTrace();
				} catch (RegistryException e) {
				
					e.printStackTrace();
				}

			
		}
	 
	
}
