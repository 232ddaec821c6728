/*
 * Runs the client's launch sequence for a UT: splash and sound, the main window, choosing a
 * terminal brand and interface from bundled properties files, opening an Ethernet link, loading
 * the matching profile, and then SIM PIN checks and status refresh. State is shared through the
 * LaunchPadModel singleton and the SecurityManager session info, which both persist choices and
 * record whether a UT is connected. The order of calls is searchUT or
 * connectManuallyUsingIPAndPort, then connectToUT, then loadMatchingProfile, then
 * updateMMIForSimPin, then authenticate, then updateMMIPostSimPin. The battery and signal handlers
 * read the latest unsolicited response held by UnsolicManager.
 */
package com.weldazo.startup.service;

import com.weldazo.bootstrap.SequenceManager;
import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.exception.ProfileNotFoundException;
import com.weldazo.cif.service.connection.ConnectionFactory;
import com.weldazo.cif.service.connection.DisconnectManager;
import com.weldazo.cif.service.connection.LanSocket;
import com.weldazo.cif.service.connection.UTConnection;
import com.weldazo.cnm.service.ConnectionManager;
import com.weldazo.cnm.ui.LaunchTab;
import com.weldazo.commonlib.ActionManager;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.TimeoutResourceManager;
import com.weldazo.commonlib.UnsolicManager;
import com.weldazo.commonlib.Util;
import com.weldazo.gps.model.GPSDataModel;
import com.weldazo.gps.service.GPSManager;
import com.weldazo.menu.MenuZoneUI;
import com.weldazo.model.KeyValuePair;
import com.weldazo.model.KeyValuePairImpl;
import com.weldazo.nativeresource.win.PEPIOWrapper;
import com.weldazo.pep.bo.TCPPEPConfig;
import com.weldazo.pep.service.PEPInterfaceManager;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.security.model.SecurityModel;
import com.weldazo.security.service.SecurityManager;
import com.weldazo.security.ui.SimPinAuthenticationUI;
import com.weldazo.startup.event.CancelSearchAction;
import com.weldazo.startup.event.ControlButtonsListener;
import com.weldazo.startup.event.ShowSignalStrengthGraphAction;
import com.weldazo.startup.model.LaunchPadModel;
import com.weldazo.startup.ui.ChartUIModel;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.startup.ui.ProfileFetcherUI;
import com.weldazo.startup.ui.SelectUTScreen;
import com.weldazo.startup.ui.StartupMusic;
import com.weldazo.startup.ui.StartupScreen;
import com.weldazo.startup.ui.StatusZoneUI;
import com.weldazo.systray.ui.SystemTrayManager;
import com.weldazo.toolbar.action.RegisterAction;
import com.weldazo.toolbar.ui.ToolbarZoneUI;
import com.weldazo.ut.ConnectionDetails;
import com.weldazo.ut.EthernetConnectionDetails;
import com.weldazo.ut.UTDetails;
import com.weldazo.ut.UTProfileManager;
import com.weldazo.util.service.CRSMHandler;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.UnsupportedAudioFileException;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

/**
 * Singleton reached through getStartupManager; its constructor is private and empty, so all
 * working state lives in the shared LaunchPadModel and session info rather than in instance
 * fields.
 */
@SuppressWarnings("static-access")
public class StartupManager {
	private static LaunchPadModel launchPadModel = LaunchPadModel
			.getLaunchPadModel();

	private static StartupManager manager = new StartupManager();

	/**
	 * A single worker thread runs profile loading; loadMatchingProfile blocks its caller on the
	 * result, so only one load is in progress per caller at a time.
	 */
	private ExecutorService es = Executors.newSingleThreadExecutor();

	/**
	 * Reused for every load: each call wraps this same Callable in a new FutureTask, because a
	 * FutureTask runs only once.
	 */
	private ProfileLoadingTask task = new ProfileLoadingTask();
	/**
	 * Set true by updateSignalStrength on the first reading; nothing in this class resets it.
	 */
	public static boolean receivedFirstSignal = false;

	public static StartupManager getStartupManager() {
		return manager;
	}

	/**
	 * Applied only when os.name contains "win" in any case; a failure to set the system look and
	 * feel is ignored and the default one stays.
	 */
	private static void setNativeLookAndFeel() {
		if (System.getProperty("os.name").toLowerCase().indexOf("win") != -1) {
			try {
				UIManager.setLookAndFeel(UIManager
						.getSystemLookAndFeelClassName());
			} catch (Exception e) {
			}
		}
	}

	private StartupManager() {

	}

	/**
	 * Branches on the SIM PIN status in SecurityModel: "SIM PIN" shows an alert and the PIN
	 * dialog, "READY" shows the retrieving status and continues with updateMMIPostSimPin, and any
	 * other status leaves the UI unchanged.
	 */
	public void authenticate() {

		SecurityModel securityModel = SecurityModel.getSecurityModel();
		String simpinStatus = securityModel.getSimPinStatus();
		if ("SIM PIN".equals(simpinStatus)) {
			StatusZoneUI.getStatusZoneUI()
					.updateUIForStatusChange(
							"com/weldazo/startup/resource/images/Alert.gif",
							LaunchPadUI
									.getLaunchPadUI()
									.getLabelForLaunchpad("stssimpinrequired"));
			SimPinAuthenticationUI simPinAuthenticationUI = SimPinAuthenticationUI
					.getAuthenticationUI();
			simPinAuthenticationUI.showAuthenticationDialog("SIM PIN");
		} else {
			simpinStatus = securityModel.getSimPinStatus();
			if ("READY".equals(simpinStatus)) {
				StatusZoneUI
						.getStatusZoneUI()
						.updateUIForStatusChange(
								"com/weldazo/startup/resource/images/Retrieving_Status.gif",
								LaunchPadUI
										.getLaunchPadUI()
										.getLabelForLaunchpad(
												"stsretrivingstatus"));
				updateMMIPostSimPin();
			}

		}

	}

	/**
	 * Sends the named action through ActionManager; the boolean result is dropped here.
	 */
	private void enableUnsolics() {
		processRequest("enable_unsolics");
	}

	private void getBatteryStatus() {
		processRequest("get_battery_strength");
	}

	public int getBatteryStrength() {
		return launchPadModel.getBatteryStrength();
	}

	/**
	 * Builds key/value pairs from UTBrandNameList.properties in the hash order of Properties keys,
	 * not sorted by key. Returns null when loading throws IOException, because the list is created
	 * only after a successful load.
	 */
	public List<KeyValuePair> getBrandList() {
		List<KeyValuePair> brandNameList = null;
		InputStream inputStream = Util
				.getResourceAsStream("com/weldazo/config/UTBrandNameList.properties");
		Properties properties = new Properties();
		try {
			properties.load(inputStream);
			// Sized to the loaded entry count, so the list never needs to grow.
			brandNameList = new ArrayList<KeyValuePair>(properties.size());
			String key;
			for (Enumeration<Object> enumeration = properties.keys(); enumeration
					.hasMoreElements();) {
				key = (String) enumeration.nextElement();
				brandNameList.add(new KeyValuePairImpl(key, properties
						.getProperty(key)));
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return brandNameList;
	}

	public String getBrandName() {
		return launchPadModel.getBrandName();
	}

	public String getUTModelName() {
		return launchPadModel.getUtModelName();
	}

	/**
	 * Matches the index as decimal text against the keys, so index 2 matches key "2" and not the
	 * third list entry. If keys repeat, the last match wins, and the method returns null when no
	 * key matches.
	 */
	public String getBrandName(int selectedBrandIndex) {
		String brandName = null;
		List<KeyValuePair> list = getBrandList();
		for (Iterator<KeyValuePair> iterator = list.iterator(); iterator
				.hasNext();) {
			KeyValuePair keyValuePair = iterator.next();
			if (keyValuePair.getKey().equals(
					selectedBrandIndex + "")) {
				brandName = keyValuePair.getValue();
			}
		}
		return brandName;
	}

	/**
	 * Same loading as getBrandList, except the list starts empty, so a failed load returns an
	 * empty list instead of null.
	 */
	public List<KeyValuePair> getInterfaceList() {
		List<KeyValuePair> interfaceList = new ArrayList<KeyValuePair>();
		InputStream inputStream = Util
				.getResourceAsStream("com/weldazo/config/InterfaceList.properties");
		Properties properties = new Properties();
		try {
			properties.load(inputStream);

			String key;
			for (Enumeration<Object> enumeration = properties.keys(); enumeration
					.hasMoreElements();) {
				key = (String) enumeration.nextElement();
				interfaceList
						.add(new KeyValuePairImpl(key, properties
								.getProperty(key)));
			}

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return interfaceList;
	}

	/**
	 * Key lookup by decimal text, as in getBrandName(int); returns null when no key matches.
	 */
	public String getInterfaceName(int selectedInterfaceIndex) {
		String interfaceName = null;
		List<KeyValuePair> list = getInterfaceList();
		for (Iterator<KeyValuePair> iterator = list.iterator(); iterator
				.hasNext();) {
			KeyValuePair keyValuePair = iterator.next();
			if (keyValuePair.getKey().equals(
					selectedInterfaceIndex + "")) {
				interfaceName = keyValuePair.getValue();
			}
		}
		return interfaceName;
	}

	/**
	 * Finds the stored session brand among the list values and returns its key parsed as an int,
	 * or 0 when none matches. Matching keys must be decimal integers or parseInt throws.
	 */
	public int getSelectedBrandIndexFromPreviousSession() {
		int selectedbrandIndex = 0;
		String brandName = SecurityManager.getSecurityManager()
				.getSessionInfo().getBrandName();
		List<KeyValuePair> brandNameList = getBrandList();
		KeyValuePair pair;
		for (Iterator<KeyValuePair> iterator = brandNameList.iterator(); iterator
				.hasNext();) {
			pair = iterator.next();
			System.out
					.println("StartupManager.getSelectedBrandIndexFromPreviousSession() Selected index is "
							+ pair.getKey() + " value is " + pair.getValue());
			if (brandName.equals(pair.getValue())) {
				System.out
						.println("StartupManager.getSelectedBrandIndexFromPreviousSession() Selected index is "
								+ pair.getKey()
								+ " value is "
								+ pair.getValue());
				selectedbrandIndex = Integer.parseInt(pair.getKey());
				break;
			}
		}

		return selectedbrandIndex;
	}

	/**
	 * A stored brand of "Neutral" in any case maps to the placeholder "Select Terminal". Any other
	 * name returns the equal list value, or null when the brand is no longer listed.
	 */
	public String getSelectedBrandFromPreviousSession() {
		String selectedbrand = null;
		String brandName = SecurityManager.getSecurityManager()
				.getSessionInfo().getBrandName();
		if ("Neutral".equalsIgnoreCase(brandName)) {
			selectedbrand = "Select Terminal";

			return selectedbrand;
		} else {

			List<KeyValuePair> brandNameList = getBrandList();
			KeyValuePair pair;
			for (Iterator<KeyValuePair> iterator = brandNameList.iterator(); iterator
					.hasNext();) {
				pair = iterator.next();
				System.out
						.println("StartupManager.getSelectedBrandIndexFromPreviousSession() Selected index is "
								+ pair.getKey() + " value is " + pair.getValue());
				if (brandName.equals(pair.getValue())) {
					System.out
							.println("StartupManager.getSelectedBrandIndexFromPreviousSession() Selected index is "
									+ pair.getKey()
									+ " value is "
									+ pair.getValue());
					selectedbrand = pair.getValue();
					break;
				}
			}

			System.err.println(selectedbrand);
			return selectedbrand;
		}
	}

	public int getSelectedBrandIndexFromUI() {
		return launchPadModel.getSelectedUTBrandIndex();
	}

	/**
	 * Interface counterpart of getSelectedBrandIndexFromPreviousSession: it matches the session
	 * interface type against values and returns the parsed key, or 0 when none matches.
	 */
	public int getSelectedInterfaceIndexFromPreviousSession() {
		int selectedIndex = 0;
		String interfaceName = SecurityManager.getSecurityManager()
				.getSessionInfo().getInterfaceType();
		List<KeyValuePair> interfaceList = getInterfaceList();
		KeyValuePair pair;
		for (Iterator<KeyValuePair> iterator = interfaceList.iterator(); iterator
				.hasNext();) {
			pair = iterator.next();
			System.out
					.println("StartupManager.getSelectedInterfaceIndexFromPreviousSession() "
							+ pair.getKey() + " -- " + pair.getValue());
			if (interfaceName.equals(pair.getValue())) {
				System.out
						.println("StartupManager.getSelectedInterfaceIndexFromPreviousSession() "
								+ pair.getKey() + " -- " + pair.getValue());
				selectedIndex = Integer.parseInt(pair.getKey());
				break;
			}
		}
		return selectedIndex;
	}

	/**
	 * Returns the list value equal to the stored interface type, or null when none matches; unlike
	 * the brand variant, there is no placeholder case.
	 */
	public String getSelectedInterfaceFromPreviousSession() {
		String selected = null;
		String interfaceName = SecurityManager.getSecurityManager()
				.getSessionInfo().getInterfaceType();
		List<KeyValuePair> interfaceList = getInterfaceList();
		KeyValuePair pair;
		for (Iterator<KeyValuePair> iterator = interfaceList.iterator(); iterator
				.hasNext();) {
			pair = iterator.next();
			System.out
					.println("StartupManager.getSelectedInterfaceIndexFromPreviousSession() "
							+ pair.getKey() + " -- " + pair.getValue());
			if (interfaceName.equals(pair.getValue())) {
				System.out
						.println("StartupManager.getSelectedInterfaceIndexFromPreviousSession() "
								+ pair.getKey() + " -- " + pair.getValue());
				selected = pair.getValue();
				break;
			}
		}

		return selected;
	}

	public int getSelectedInterfaceIndexFromUI() {
		return launchPadModel.getSelectedInterfaceIndex();
	}

	public String getSoftwareName() {
		return SecurityManager.getSecurityManager().getSoftwareName();
	}

	/**
	 * Picks a logo by matching the session UT name without regard to case; any other name yields
	 * null, so callers must handle a missing icon.
	 */
	public ImageIcon getUTManufactureIcon() {

		SecurityManager secManager = SecurityManager.getSecurityManager();
		String strConnectedUT = secManager.getSessionInfo().getUTName();
		ImageIcon icon = null;
		ResourceManager manager = ResourceManager.getResourceManager();

		if ("HNS".equalsIgnoreCase(strConnectedUT)) {
			icon = new ImageIcon(
					manager.getResourceURL("com/weldazo/startup/resource/images/Hughes.gif"));
		} else if ("JRC".equalsIgnoreCase(strConnectedUT)) {
			icon = new ImageIcon(manager.getResourceURL("com/weldazo/startup/resource/images/JRC.gif"));
		} else if ("Thrane & Thrane".equalsIgnoreCase(strConnectedUT)) {
			icon = new ImageIcon(
					manager.getResourceURL("com/weldazo/startup/resource/images/Thrane.gif"));
		}
		return icon;

	}

	public String getVersion() {
		return SecurityManager.getSecurityManager().getVersion();
	}

	public boolean isMiddlePanelRequired() {
		return launchPadModel.isMiddlePanelRequired();
	}

	private boolean processRequest(String actionString) {
		return ActionManager.getActionManager().performAction(actionString);
	}

	/**
	 * With a null or empty brand or interface, it reuses the last IP, port and connection name
	 * saved in the session. Otherwise it loads the selected brand's profile and takes the address
	 * from its connection details.
	 */
	public void searchUT(String selectedUTBrand,String selectedInterface) {
		String ipAddress = "";
		String portNo = "";
		String connectionName = "";
		if (selectedUTBrand == null || "".equals(selectedUTBrand)
				|| selectedInterface == null || "".equals(selectedInterface)) {
			SessionInfo info = SecurityManager.getSecurityManager()
					.getSessionInfo();
			ipAddress = info.getLastIP();
			portNo = info.getLastIPPort();
			connectionName = info.getConnectionName();
		} else {

			// load the profile of the selected brand
			try {
				String currentBrandName = launchPadModel.getBrandName();
				// The model's brand name is overwritten at once, so the profile loaded is always
				// the one for selectedUTBrand.
				currentBrandName = selectedUTBrand;
				UTProfileManager.getProfileManager().loadUTProfile(
						currentBrandName);
	
				System.err.println("TCPPEPSupport-------1------"
						+ (UTDetails.getDetails() == null ? null : UTDetails.getDetails().isTCPPEPSupport()));

				UTDetails details = UTDetails.getDetails();
				ConnectionDetails connectionDetails = null;
				if (details != null) {
					connectionDetails = details.getConnectionDetail();
				}
				// If the first load left no details or no connection details, the profile is
				// loaded a second time and the details are read again.
				if (currentBrandName == null || details == null
						|| connectionDetails == null) {
					UTProfileManager.getProfileManager().loadUTProfile(
							selectedUTBrand);
					details = UTDetails.getDetails();
					System.err.println("TCPPEPSupport-----2-------"
							+ details.isTCPPEPSupport());

					connectionDetails = details.getConnectionDetail();
				}

				connectionName = connectionDetails.getConnectionName();
				// Only an exact "Ethernet" connection supplies an IP and port, through the cast to
				// EthernetConnectionDetails. On ProfileNotFoundException the connection name stays
				// "", which leads to the cancel branch below.
				if ("Ethernet".equals(connectionName)) {
					EthernetConnectionDetails ethernetConnectionDetails = (EthernetConnectionDetails) connectionDetails;
					ipAddress = ethernetConnectionDetails.getIpAddress();
					portNo = ethernetConnectionDetails.getPortNumber();
				}
			} catch (ProfileNotFoundException e) {
				e.printStackTrace();
			}

		}

		// This test ignores case, unlike the one above. A cancelled search, or any connection name
		// other than Ethernet (including null from the session), resets the launch pad and clears
		// the cancel flag so the next search starts fresh.
		if (!CancelSearchAction.getCancelSearchAction().isUTSearchCancelled()
				&& "Ethernet".equalsIgnoreCase(connectionName)) {
			System.out.println("StartupManager.searchUT() Connecting to UT: IP address="+ipAddress);
			System.out.println("StartupManager.searchUT() Connecting to UT: Port number="+portNo);
			// The connection is tried only with a non-blank IP and port, but profile matching runs
			// either way; with no connection it falls through to the manual selection screen.
			if (ipAddress != null && portNo != null &&
					!"".equals(ipAddress.trim()) && !"".equals(portNo.trim())) {
				connectToUT(ipAddress, portNo, connectionName);
			}
			loadMatchingProfile();
		} else {
			LaunchPadUI.getLaunchPadUI().updateForCancelUTSearching();
			CancelSearchAction.getCancelSearchAction().setUTSearchCancelled(
					false);
		}
	}

	/**
	 * Runs ProfileLoadingTask on the executor and waits for it. A false result, any exception, or
	 * a null result (which fails on unboxing inside the try) all count as failure.
	 */
	public void loadMatchingProfile() {
		boolean loadingSuccessfull = false;		
		FutureTask<Boolean> fTask = new FutureTask<Boolean>(task);
		es.submit(fTask);
		try {
			Boolean result = fTask.get();
			if (result) {
				loadingSuccessfull = true;
			}
		} catch (Exception e) {
			loadingSuccessfull = false;
		}

		// The connection is checked before the load result: while disconnected, the manual screen
		// is shown whether or not loading worked.
		if (launchPadModel.isConnectedToUT() == false) {
			LaunchPadUI.getLaunchPadUI().updateForUTDisconnection();
			if (!SelectUTScreen.getSelectUTScreen().isVisible()) {

				SelectUTScreen manualConnectionScreen = SelectUTScreen
						.getSelectUTScreen();
				manualConnectionScreen.show();
			}
			return;
		}

		// Connected but no matching profile: it shows the profile fetcher for the manufacturer and
		// model names the model holds, with an empty second argument.
		if (loadingSuccessfull == false) {
			LaunchPadUI.getLaunchPadUI().updateForUTDisconnection();
			LaunchPadModel launchPadModel = LaunchPadModel.getLaunchPadModel();
			String utManufactureName = launchPadModel.getUtManufactureName();
			String utModelId = launchPadModel.getUtModelName();
			ProfileFetcherUI fetcherUI = ProfileFetcherUI
					.getProfileFetcherUI();
			fetcherUI.showProfileFetcherUI(utManufactureName, "", utModelId);
		} else {

			if (SelectUTScreen.getSelectUTScreen().isVisible()) {
				SelectUTScreen.getSelectUTScreen().dispose();
				JFrame frame = LaunchPadUI.getLaunchPadUI().getMainFrame();
				frame.update(frame.getGraphics());
			}
			ShowSignalStrengthGraphAction.getSignalStrengthGraphAction()
					.setEnabled(true);
			LaunchPadUI.getLaunchPadUI().updateForUTConnection();
			// Timeouts are keyed by the model's brand name, which is also stored as the session's
			// profile name below.
			TimeoutResourceManager.loadTimeoutProperties(getBrandName());

			final SecurityManager  securityManager =  SecurityManager
					.getSecurityManager();

			final SessionInfo sessionInfo = securityManager.getSessionInfo();
			// The session takes its brand from the loaded profile, its UT name from the profile's
			// manufacturer name, and its date from the current time before it is saved.
			sessionInfo.setBrandName(UTDetails.getDetails().getBrandName());
			sessionInfo.setUTName(UTDetails.getDetails().getUtIdentification().getManufactureName());
			sessionInfo.setUTProfileName(getBrandName());
			System.err.println("1"+SecurityManager.getSecurityManager().getSessionInfo().getUTName());
			System.err.println("1"+getUTModelName());

			System.err.println("2"+SecurityManager.getSecurityManager().getSessionInfo().getBrandName());

			sessionInfo.setDate(new Date().toString());

			// save the session information
			Thread thread = new Thread() {
				public void run() {
					try {
						securityManager.saveSessionInfo();
						
					} catch (IOException e) {
						e.printStackTrace();
					}

				}
			};
			thread.start();
			System.err.println("StartupManager.startupMMI() TCPPEP===>>>"
					+ SecurityManager.getSecurityManager().getSessionInfo()
							.isTcpPepStatus());

			System.err.println("TCPPEPSUpport--------"
					+ UTDetails.getDetails().isTCPPEPSupport());
			PEPInterfaceManager m_objInter = PEPInterfaceManager.getInstance();
			m_objInter.initialize();
			// When the flag is set, the "TCP accelerator" menu is disabled if that menu exists.
			// Otherwise spoofing is switched on with argument 1 and TCPPEPConfig is enabled, but
			// only if the session has TCP PEP status set.
			if (PEPIOWrapper.dllstatusflag) {
				// disable the TCP accelerator submenu
				if(MenuZoneUI.menus.get("TCP accelerator") != null){
					MenuZoneUI.menus.get("TCP accelerator").setEnabled(false);
				}
				
			} else {					
					if (SecurityManager.getSecurityManager().getSessionInfo()
						.isTcpPepStatus()){
							m_objInter.spoofing(1);
							TCPPEPConfig.getInstance().setEnabled(true);					
				}
			}
			SequenceManager.getSequenceManager().loadSequences();

			// Thrane & Thrane terminals also get the "single_user_mode" action. If that sets the
			// error flag, the user is warned, the UT is marked disconnected, the manual screen
			// opens, and the method returns before any SIM PIN step.
			if (((UTDetails.getDetails().getUtIdentification()
					.getManufactureName()).equalsIgnoreCase("Thrane & Thrane"))) {
				ActionManager.getActionManager().performAction("single_user_mode");
				if (ActionManager.getActionManager().isError_flag()) {
					JOptionDialog
							.showMessageDialog(
									LaunchPadUI.getLaunchPadUI().getMainFrame(),
									"LaunchPad is not allowed to work with the User Terminal. Please refer the Terminal specific Help.",
									"Warning",
									JOptionPane.INFORMATION_MESSAGE,
									new ImageIcon(
											ResourceManager
													.getResourceManager()
													.getResourceURL("com/weldazo/startup/resource/images/Alert.gif")));
					setUTDisconnected(true);
					SelectUTScreen manualConnectionScreen = SelectUTScreen
							.getSelectUTScreen();
					manualConnectionScreen.show();
					return;
				}
			}

			// Reached only after a successful, permitted connection; it continues into the SIM PIN
			// flow.
			getStartupManager().updateMMIForSimPin();

		}
	}

	/**
	 * Clears the disconnect listeners and closes any existing link before a new connection is
	 * opened. A null connection marks the UT disconnected, and a ConnectionException sets the
	 * connected flag false.
	 */
	private void connectToUT(String ipAddress, String portNo,
			String connectionName) {

		DisconnectManager.getDisconnectManager().resetActors();
		if (launchPadModel.isConnectedToUT()) {

			ConnectionFactory.closeConnection();
			System.out.println("StartupManager.connectToUT() Connection closed is false");
		}
		ConnectionFactory connectionFactory = new ConnectionFactory();
		try {
			UTConnection connection = connectionFactory.getConnection(
					ipAddress, portNo);
			if (connection == null) {
				System.err.println("StartupManager.connectToUT()");
				setUTDisconnected(true);
				return;
			}

			// LaunchPadUI is registered for disconnect events only once a connection exists,
			// because the list was cleared above.
			DisconnectManager.getDisconnectManager().registerActor(
					LaunchPadUI.getLaunchPadUI());

			System.out.println("StartupManager.searchUT() " + connection.isClosed());
			// Cancellation is checked both before and after the handshake; either time it closes
			// the LAN socket and shows the disconnected state without saving anything.
			if (CancelSearchAction.getCancelSearchAction()
					.isUTSearchCancelled()) {
				LanSocket.createNewLanSocket().close();
				LaunchPadUI.getLaunchPadUI().updateForUTDisconnection();
				return;
			}
			System.out.println("StartupManager.connectToUT() Before sending startup commands");
			processRequest("handshake");

			System.out.println("StartupManager.connectToUT() After sending startup commands");

			if (CancelSearchAction.getCancelSearchAction()
					.isUTSearchCancelled()) {
				LanSocket.createNewLanSocket().close();
				LaunchPadUI.getLaunchPadUI().updateForUTDisconnection();
				return;
			}
			System.out.println("StartupManager.searchUT() "+launchPadModel.getBrandName());
			System.out.println("StartupManager.searchUT() "+launchPadModel.getUtManufactureName());
			// The link counts as connected only when the model holds both a manufacturer name and
			// a model name after the handshake. Only then are the IP, port and connection name
			// saved for reuse by searchUT.
			if (launchPadModel.getUtManufactureName() != null
					&& launchPadModel.getUtModelName() != null) {
				System.out.println("StartupManager.searchUT() "+ launchPadModel.getBrandName());

				final SecurityManager securityManager = SecurityManager
						.getSecurityManager();
				SessionInfo sessionInfo = securityManager.getSessionInfo();
				sessionInfo.setLastIP(ipAddress);
				sessionInfo.setLastIPPort(portNo);
				sessionInfo.setConnectionName(connectionName);
				// The session is saved on a background thread, and connected is set without
				// waiting for that save.
				Thread thread = new Thread() {
					public void run() {
						try {
							securityManager.saveSessionInfo();
						} catch (IOException e) {
							e.printStackTrace();
						}

					}
				};
				thread.start();
				launchPadModel.setConnectedToUT(true);
			}
		} catch (ConnectionException e) {
			launchPadModel.setConnectedToUT(false);
			e.printStackTrace();
		}

	}

	/**
	 * -1 means nothing is selected and is ignored, as is any index at or past the list size. The
	 * index is a list position, so with entries loaded as [("2",A),("1",B)], index 1 selects B
	 * whatever its key.
	 */
	public void setSelectedInterfaceIndex(int interfaceIndex) {
		if (interfaceIndex == -1) {
			return;
		}
		List<KeyValuePair> interfaceList = getInterfaceList();
		if ((interfaceIndex) >= interfaceList.size()) {
			return;
		}
		KeyValuePair keyValuePair = interfaceList.get(interfaceIndex);
		String selectedInterfaceName = keyValuePair.getValue();
		launchPadModel.setSelectedInterfaceIndex(interfaceIndex);
		launchPadModel.setSelectedInterfaceName(selectedInterfaceName);

	}

	/**
	 * Same rules as setSelectedInterfaceIndex, applied to the brand list: -1 and out-of-range
	 * positions are ignored.
	 */
	public void setSelectedUTBrandIndex(int selectedIndex) {
		if (selectedIndex == -1) {
			return;
		}
		List<KeyValuePair> brandList = getBrandList();
		if ((selectedIndex) >= brandList.size()) {
			return;
		}
		KeyValuePair keyValuePair = brandList.get(selectedIndex);
		String selectedUtBrandName = keyValuePair.getValue();
		launchPadModel.setSelectedUTBrandIndex(selectedIndex);
		launchPadModel.setSelectedUTBrandName(selectedUtBrandName);
	}

	/**
	 * The argument is inverted into the model, so true stores not connected. The graph action is
	 * always disabled and the disconnected UI is always shown, even when b is false.
	 */
	public static void setUTDisconnected(boolean b) {
		System.err.println("StartupManager.setUTDisconnected()\t");
		LaunchPadModel.getLaunchPadModel().setConnectedToUT(!b);
		ShowSignalStrengthGraphAction.getSignalStrengthGraphAction()
				.setEnabled(false);
		LaunchPadUI.getLaunchPadUI().updateForUTDisconnection();
	}

	/**
	 * The splash stays up for the play call plus a one-second pause; sound errors and an
	 * interrupted sleep are ignored. The Corporate edition, matched without regard to case,
	 * requires a login before the main window appears, and the tray then shows icon 0 with no open
	 * connection.
	 */
	public void startupMMI() {

		setNativeLookAndFeel();
		StartupScreen startupScreen = new StartupScreen();
		StartupMusic music = new StartupMusic();

		try {
			music.play();
		} catch (UnsupportedAudioFileException | LineUnavailableException
				| IOException e) {
		}
		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {

		}

		startupScreen.dispose();
		startupScreen = null;

		String edition = com.weldazo.security.service.SecurityManager.getSecurityManager().getEdition();
		if (edition.equalsIgnoreCase("Corporate")) {			
			CorporateLoginHandler corpLoginHandler = new CorporateLoginHandler();
			corpLoginHandler.login(); 
			
		} 
		
		LaunchPadUI launchPadUI = LaunchPadUI.getLaunchPadUI();

		launchPadUI.getMainFrame().repaint();
		launchPadUI.getMainFrame().validate();

		launchPadUI.show();

		SystemTrayManager.updateSystemTrayIcon(0);
		SystemTrayManager.updateSystemTrayLabel("No open Connection");

	}

	/**
	 * Always connects as Ethernet with the given address and port, then runs profile matching;
	 * unlike searchUT, it does not check the search-cancel flag first.
	 */
	public void connectManuallyUsingIPAndPort(String interfacePortAddress,
			String portID) {
		getStartupManager().connectToUT(interfacePortAddress, portID,
				"Ethernet");
		getStartupManager().loadMatchingProfile();
		
	}

	/**
	 * Acts only while connected: it sends "startup_pre_sim_auth" before authenticate, which goes
	 * on to updateMMIPostSimPin only when the status is READY.
	 */
	@SuppressWarnings("unused")
	public void updateMMIForSimPin() {

		if (launchPadModel.isConnectedToUT()) {
			processRequest("startup_pre_sim_auth");
			authenticate();
		}
	}

	/**
	 * For a READY SIM while connected, it sets the support logo, enables unsolicited events and
	 * GPS, and reads signal strength and the APN. The frame is repainted whenever the UT is
	 * connected, even when the SIM is not ready.
	 */
	public void updateMMIPostSimPin() {
		if (launchPadModel.isConnectedToUT()) {

			SecurityModel securityModel = SecurityModel.getSecurityModel();
			String simpinStatus = securityModel.getSimPinStatus();
			if ("READY".equals(simpinStatus)) {
				final String m_objSupportLogo = CRSMHandler.getCRSMHandlerInstance().getSPLogo();
				ToolbarZoneUI.getToolbarZoneUI().setSupportLogo(
						m_objSupportLogo);
				enableUnsolics();
				GPSManager gpsManager = GPSManager.getManager();
				gpsManager.enableUnsolicsForGPS();
				gpsManager.getSignalStrength();
				StatusZoneUI.getStatusZoneUI().updateUIForSignalStrength();
				CRSMHandler.getCRSMHandlerInstance().getAPN();
				// Connection is checked again before the GPS work, so a disconnect recorded during
				// the requests above skips the registration steps.
				if (launchPadModel.isConnectedToUT()) {
					String gpsInfo = gpsManager.getGPSInformation();
					launchPadModel.setGpsInfoString(gpsInfo);

					// While GPS is still acquiring, registration is blocked. Otherwise the CREG
					// status decides the path: a registered UT shows Ready, offers data
					// connections and starts automatic background connection, and an unregistered
					// one enables the Register button and starts exit pointing.
					if (GPSDataModel.GpsType.ACQUIRING.equals(GPSManager
							.getManager().getGpsType())) {
						RegisterAction.getRegisterAction().setEnabled(false);
					} else {
						gpsManager.getCREGStatus();
						if (gpsManager.getRegistrationStatus()) {
							StatusZoneUI
									.getStatusZoneUI()
									.updateUIForStatusChange(
											"com/weldazo/startup/resource/images/Ready.gif",
											LaunchPadUI
													.getLaunchPadUI()
													.getLabelForLaunchpad(
															"stsregistered"));
							LaunchPadUI.getLaunchPadUI()
									.updateSignalStrengthForBrickDisply(true);
							RegisterAction.getRegisterAction().setEnabled(false);
							ToolbarZoneUI.getToolbarZoneUI().showConnectDataButton(true);
							LaunchTab.getLaunchTab().notifyAllConnectionsAvailable();
                            LaunchTab.getLaunchTab().refreshIcons();
                            
                            // starts the automatic background connection
                           ConnectionManager.newInstance().startAutoBackground();
                             
						} else {
							RegisterAction.getRegisterAction().setEnabled(true);
							ToolbarZoneUI.getToolbarZoneUI().showRegisterButton(true);
							LaunchPadUI.getLaunchPadUI()
									.updateSignalStrengthForBrickDisply(false);
							gpsManager.startExitPoiting();
						}
					}
					StatusZoneUI.getStatusZoneUI().updateUIForGPSInfo();
				}
			}

			LaunchPadUI.getLaunchPadUI().getMainFrame().repaint();
			LaunchPadUI.getLaunchPadUI().getMainFrame().validate();
		}
	}

	/**
	 * Reads element 1 of the latest unsolicited response as the battery level, so ["1","80"] gives
	 * 80. Element 0 must also parse as an integer, or this throws, but its value is discarded. The
	 * level is stored both as strength and as status.
	 */
	public void updateForBatteryStatus() {
		ArrayList<String> data = UnsolicManager.getFactory()
				.getResponse();
		int batteryLevel = Integer.parseInt(data.get(1));
		Integer.parseInt(data.get(0));
		launchPadModel.setBatteryStrength(new Double(batteryLevel));
		launchPadModel.setBatteryStatus(new Integer(batteryLevel));
		StatusZoneUI.getStatusZoneUI().updateUIForBatteryStatus();
	}

	/**
	 * Element 0 is parsed as a float and truncated toward zero, so "12.7" stores 12, and the first
	 * such reading sets receivedFirstSignal. The chart receives the untruncated float, but only
	 * while GPS is acquiring.
	 */
	public void updateSignalStrength() {
		ArrayList<String> data = UnsolicManager.getFactory()
				.getResponse();
		int signalStrength = (int) Float.parseFloat(data.get(0));
		StartupManager.receivedFirstSignal = true;
		launchPadModel.setSignalStrength(new Double(signalStrength));
		if (GPSDataModel.GpsType.ACQUIRING.equals(GPSManager.getManager()
				.getGpsType())) {
			ChartUIModel.getChartUIModel().addSignalStrength(
					new Float(data.get(0)));
			StatusZoneUI.getStatusZoneUI().updateUIForGPSBarChart();
		}
		StatusZoneUI.getStatusZoneUI().updateUIForSignalStrength();
	}

	public String getSignalStrength() {
		return launchPadModel.getSignalStrength();
	}

	public void updateForTempStatus() {
		StatusZoneUI.getStatusZoneUI().updateUIForTempStatus();
	}

	public boolean isConnectionAvailable() {
		return launchPadModel.isConnectionAvailable();
	}

	public boolean isConnectedToUT() {
		return launchPadModel.isConnectedToUT();
	}

	/**
	 * Only when the model reports a restart after the "reboot_ut" action does it close the LAN
	 * socket, hide the Register button, disable the toolbar buttons and reset the selected control
	 * button.
	 */
	public void rebootUT() {
		ActionManager.getActionManager().performAction("reboot_ut");
		if (launchPadModel.getUTRestarted()) {

			LanSocket.createNewLanSocket().close();
			ToolbarZoneUI.getToolbarZoneUI().showRegisterButton(false);
			ToolbarZoneUI.getToolbarZoneUI().enableButtons(false);
			ControlButtonsListener.resetSelectedButton();

		}

	}

	public int getBatteryStatusInfo() {
		return launchPadModel.getBatteryStatus();
	}

}
