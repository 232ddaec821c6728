/*
 * Holds the terminal's registration and exit-pointing state, mostly in static fields, so every
 * MapHandler instance and every static caller reads and writes the same flags. The private
 * updateMMI turns a numeric registration code string into state changes: code 1 marks the terminal
 * registered, fixes the pointer on the map and can bring connections up. Codes 0, 2 and 3 clear
 * the flags and tell the connection manager and launch tab that the link is gone. Setting the
 * exit-pointing flag also pushes the new value to SMSManager whenever its state is 1.
 */
package com.weldazo.gps.service;

import com.weldazo.cnm.service.ConnectionManager;
import com.weldazo.cnm.ui.LaunchTab;
import com.weldazo.gps.bo.GPSInfo;
import com.weldazo.gps.event.MapListener;
import com.weldazo.gps.ui.PointingMainUI;
import com.weldazo.log.service.LogController;
import com.weldazo.messaging.service.MessageController;
import com.weldazo.pep.bo.TCPPEPConfig;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.sms.service.SMSManager;

import java.util.HashMap;

import javax.swing.ImageIcon;

/**
 * Keeps the terminal registration and pointing state shown on the map
 * 
 */
public class MapHandler {
	/**
	 * Class loader of this class, used to load the map and status images from the classpath.
	 */
	private ClassLoader classLoader = this.getClass().getClassLoader();

	private String m_strUTName = "";

	/**
	 * Shared exit-pointing flag; it is true while the terminal is registered and is mirrored to
	 * SMSManager by its setter.
	 */
	private static boolean m_bIsExitStatusFlag = false;

	private static boolean m_exitPointingEnableFlag = false;
	
	private static boolean m_bIsGPSIconRequiredFlag = false;

	private HashMap m_hmScreenLabels;

	private static boolean m_bUTExitPointingMode = false;

	/**
	 * Starts true and becomes false only once registration succeeds in updateMMI (code 1).
	 */
	private static boolean m_bContinueSearching = true;

	/**
	 * Starts empty, then each constructor call resets it to the REG_4 message, which replaces
	 * whatever status an earlier event stored.
	 */
	private static String m_strRegStatus = "";

	/**
	 * Session taken once when the instance is built; getPointingStatus reads the session again
	 * instead of using this field.
	 */
	SessionInfo session = com.weldazo.security.service.SecurityManager.getSecurityManager()
	.getSessionInfo();

	com.weldazo.security.service.SecurityManager secManager = com.weldazo.security.service.SecurityManager.getSecurityManager();

	/**
	 * Loaded once for each instance, not shared between instances.
	 */
	ImageIcon m_MapImage = new ImageIcon(classLoader
			.getResource("com/weldazo/gps/resource/image/BaseMap.png"));
	
	private static TCPPEPConfig PEPConfig = TCPPEPConfig.getInstance();

	private static LogController m_logController;
	
	static {
		try {
			m_logController = LogController.getLogController();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public MapHandler() {
		// Writes the static status, so building a new handler changes the status every caller
		// sees.
		m_strRegStatus = getMessage("REG_4");
		setExitpointingStatus();
	}

	private void setExitpointingStatus() {
		session.getUTName();
		session.getUTProfileName();
	}

	public void getPointingMode() {

	}

	public String getRegistrationStatus() {
		return "";
	}

	public int getPointingStatus() {
		m_strUTName = secManager.getSessionInfo().getUTName();

		return -1;
	}

	/**
	 * The SMS manager is told about the change only when its static state equals 1; in any other
	 * state it keeps its old value.
	 */
	public static void setIsExitPointingFlag(boolean flag) {
		m_bIsExitStatusFlag = flag;
		if(SMSManager.st_SMSState==1){
			SMSManager.updateStatus(m_bIsExitStatusFlag);
		}
	}

	public static boolean getIsExitPointingFlag() {
		return m_bIsExitStatusFlag;
	}

	public static void setUTExitPointingMode(boolean flag){
		m_bUTExitPointingMode = flag;
	}

	public static boolean getUTExitPointingMode(){
		return m_bUTExitPointingMode;
	}

	/**
	 * Returns an empty string when the lookup throws, after logging the exception message as an
	 * event error.
	 */
	public String getMessage(String strMessageKey) {
		String strMessage = "";
		try {
			strMessage = MessageController.getMessage(strMessageKey);
		} catch (Exception e) {
			m_logController.addLogMsg("event", "error", e.getMessage());
		}
		return strMessage;
	}

	public static void setContinueSearching(boolean flag) {
		m_bContinueSearching = flag; 
	}

	public static boolean getContinueSearching() {
		return m_bContinueSearching;
	}


	public static void setRegStatus(String regStatus) {
		m_strRegStatus = regStatus;
	}

	public static String getRegStatus() {
		return m_strRegStatus;
	}

	public static void setExitPointingEnableStatus(boolean flag) {
		m_exitPointingEnableFlag = flag;
	}

	public static boolean getExitPointingEnableStatus() {
		return m_exitPointingEnableFlag;
	}

	public void sendGPS(GPSInfo takeGpsInfo) {

	}

	public void getScreenMap() {

	}

	public static boolean isGPSIconRequired(){
		return m_bIsGPSIconRequiredFlag;
	}
	
	public static void setIsGPSIconRequired(boolean flag){
		m_bIsGPSIconRequiredFlag = flag;
	}
	
	public boolean getExitPointingStatus()
	{
		return false;
	}
	/**
	 * The switch takes the code parsed from strMessageFlag; text that is not an integer leaves it
	 * at -1, which reaches the empty default branch and changes nothing.
	 */
	private void updateMMI(String strMessageFlag){
		int iMessageFlag = -1;
		String strRegMsg = "";
		
		getScreenMap();

		ImageIcon m_objWaiting = new ImageIcon(classLoader
				.getResource("com/weldazo/startup/resource/images/Registering.gif"));

		ImageIcon m_objReady = new ImageIcon(classLoader
				.getResource("com/weldazo/startup/resource/images/Ready.gif"));

		ImageIcon m_objPointing = new ImageIcon(classLoader
				.getResource("com/weldazo/gps/resource/image/BaseMap.png"));
		
		com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo();
		
		LaunchTab launchTab = LaunchTab.getLaunchTab();
		
		
		ConnectionManager cmInstance = ConnectionManager.newInstance();
		try{
		iMessageFlag = Integer.parseInt(strMessageFlag);
		}catch(Exception e){
			m_logController.addLogMsg("event", "error", e.getMessage());
		}

		switch (iMessageFlag) {

		// Lost registration: GPS icon off, exit pointing false and searching back on, then
		// connections closed and the terminal shown as detached. Cases 2 and 3 run the same steps
		// and differ only in the message key.
		case 0:
			
			strRegMsg = getMessage("REG_0");
			m_logController.addLogMsg("event", "warning", "Terminal lost registration with the network");
			m_logController.addLogMsg("event", "info", "Disabling the network dependent functionality in LaunchPad");
			m_logController.addLogMsg("network", "warning", "Terminal lost registration with the network");
			
			isGPSIconRequired();
			setIsGPSIconRequired(false);
			setIsExitPointingFlag(false);
			setContinueSearching(true);
			cmInstance.notifyAllConnectionsClosed();
			LaunchTab.getLaunchTab().notifyUTDetached();
			setRegStatus(strRegMsg);
			
			
		break;
		
		
		case 1:
			
			strRegMsg = getMessage("REG_1");
			m_logController.addLogMsg("event", "info", "Terminal got registration with the network");
			m_logController.addLogMsg("network", "info", "Terminal got registration with the network");
			setIsGPSIconRequired(true);
			// The old flag is read before being set to true, so later steps can tell a new
			// registration apart from a repeated one.
			boolean flag = MapHandler.getIsExitPointingFlag();
			MapHandler.setIsExitPointingFlag(true);
			MapHandler.setContinueSearching(false);
			setRegStatus(strRegMsg);
			// Places the pointer at the coordinates MapListener holds and removes the mouse
			// listeners, so the user can no longer move it once registered.
			PointingMainUI.setPointerImage(MapListener.getXCoord(),MapListener.getYCoord());
			PointingMainUI.removeMouseListeners();
			// Icons are refreshed, connections announced and background connecting started only
			// when the flag was false, so a repeated code 1 does not restart them.
			if(flag==false){
				System.out.println("In creg event handler already exit pointing tttttttttttttttttt"+flag);
				launchTab.refreshIcons();
				
				LaunchTab.getLaunchTab().notifyAllConnectionsAvailable();
				
				cmInstance.startAutoBackground();
			}	
				
		break;
		
		
		case 2:
			
			strRegMsg = getMessage("REG_2");
			m_logController.addLogMsg("event", "warning", "Terminal lost registration with the network");
			m_logController.addLogMsg("event", "info", "Disabling the network dependent functionality in LaunchPad");
			m_logController.addLogMsg("network", "warning", "Terminal lost registration with the network");
			isGPSIconRequired();
			setIsGPSIconRequired(false);
			setIsExitPointingFlag(false);
			setContinueSearching(true);
			cmInstance.notifyAllConnectionsClosed();
			LaunchTab.getLaunchTab().notifyUTDetached();
			setRegStatus(strRegMsg);

			break;

		case 3:
			strRegMsg = getMessage("REG_3");
			m_logController.addLogMsg("event", "warning", "Terminal lost registration with the network");
			m_logController.addLogMsg("event", "info", "Disabling the network dependent functionality in LaunchPad");
			m_logController.addLogMsg("network", "warning", "Terminal lost registration with the network");
			isGPSIconRequired();
			setIsGPSIconRequired(false);
			setIsExitPointingFlag(false);
			setContinueSearching(true);
			cmInstance.notifyAllConnectionsClosed();
			LaunchTab.getLaunchTab().notifyUTDetached();
			setRegStatus(strRegMsg);
			
			break;
			

		// Only logs and turns off the GPS icon; exit pointing, searching and the stored
		// registration status keep their values.
		case 4:
			strRegMsg = getMessage("REG_4");
			m_logController.addLogMsg("event", "warning", "Terminal lost registration with the network");
			m_logController.addLogMsg("event", "info", "Disabling the network dependent functionality in LaunchPad");
			m_logController.addLogMsg("network", "warning", "Terminal lost registration with the network");
			isGPSIconRequired();
			setIsGPSIconRequired(false);
			break;

		default: {

		}

		}
		
	}
}
