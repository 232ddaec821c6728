package com.weldazo.pep.service;

import com.weldazo.cnm.service.ConnectionManager;
import com.weldazo.gps.service.MapHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.menu.MenuZoneUI;
import com.weldazo.nativeresource.NativeResourceManager;
import com.weldazo.nativeresource.TCPPEP;
import com.weldazo.nativeresource.win.PEPIOWrapper;
import com.weldazo.pep.bo.TCPPEPConfig;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.ut.UTDetails;

import java.io.IOException;

import javax.swing.ImageIcon;

/**
 * Singleton front end to the native TCPPEP driver. Requests go out through m_PEPIO_instance, and
 * the driver's results come back through the update* methods, which pass them to m_objRespUpdate.
 * As a Runnable it also polls the driver for alarms.
 */
public class PEPInterfaceManager implements Runnable{

	/* 
	 * An instance of this class
	 */
	private static PEPInterfaceManager m_instance = null;
	/**
	 * Holds the last result passed to updateSpoofing. initialize() reads -1 as "driver
	 * unavailable" and disables the TCP Accelerator menu.
	 */
	public static int initResult;
	
	// native PEP IO instance
	private TCPPEP m_PEPIO_instance = null;	
	private WINPEPResponseUpdate m_WINPEPResponseUpdate = null;
	private MACPEPResponseUpdate m_MACPEPResponseUpdate = null;

	private Thread m_thr = null;
	private volatile boolean m_getAlarms = false;
	private volatile boolean m_AlarmReceived = true;
	private boolean isUTConnected=false;
	
	public boolean m_TCPPEPAccess = true;
	/**
	 * Static, so the flag survives across instances and is shared by all of them.
	 */
	private static boolean isError = false;
	//instance of PEP response Update class
	PEPRespUpdate m_objRespUpdate = null;
	public static boolean PEPActive=false;
	//getting alarms every 10 seconds.
	private final long ALARM_QUERY_INTERVAL = 10000;

	/**
	 * Error flag, set when the native PEP instance is not available
	 */
	public void setError(boolean isErrorFlag){
		isError = isErrorFlag;
	}
	
	public boolean hasError(){
		return isError;
	}
	

	/**
	 * Get an instance of this class
	 */
	public static synchronized PEPInterfaceManager getInstance(){
		// Lazy creation under the class lock, so concurrent first callers still get a single
		// instance.
		if (m_instance == null){
			m_instance = new PEPInterfaceManager();
		}
		return m_instance;
	}
	
	/**
	 * If initializePEP returns null, only the error flag is set and m_PEPIO_instance stays null.
	 */
	private PEPInterfaceManager() {	
		
    	isUTConnected =StartupManager.getStartupManager().isConnectionAvailable();  
		//getting the PEPIO instance.
    	m_PEPIO_instance = NativeResourceManager.getNativeResourceFactory().initializePEP(); 
		if(m_PEPIO_instance == null) {
			setError(true);
		}
		m_objRespUpdate= new WINPEPResponseUpdate();
    }
	
	/**
	 * Sets up the accelerator state from the UT and session details
	 */
	public void initialize(){
		
        ConnectionManager.newInstance();
        
        ImageIcon image = new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/weldazo/startup/resource/images/Alert.gif"));

        int aParam=0;
        boolean isTCPPepSupported = UTDetails.getDetails().isTCPPEPSupport();
    	boolean isConnectedToUT = StartupManager.getStartupManager().isConnectedToUT();
    	// When the library loaded and the UT supports TCPPEP, spoofing is first turned off. The
    	// session state below then decides whether to turn it back on.
    	if ((!PEPIOWrapper.dllstatusflag) && isTCPPepSupported) 
			spoofing(0);
        // A -1 driver result wins over every other check, and no spoofing state is set.
        if(PEPInterfaceManager.initResult == -1){
			   MenuZoneUI.menus.get("TCP Accelerator").setEnabled(false);
	    	}else {
		    	try {
					LogController.getLogController().addLogMsg("debug","info",getClass().getName()+":"+"Driver status in InterfaceManager "+ initResult); 
				} catch (IOException e) {
					e.printStackTrace();
				}
		    	//check if the dll was not loaded then disable the menu.
		    	if(PEPIOWrapper.dllstatusflag) {
					m_TCPPEPAccess = false;
				    if(isConnectedToUT){
				        MenuZoneUI.menus.get("TCP Accelerator").setEnabled(false);
				    }
					PEPActive=false;
		    	}else {
		    		TCPPEPConfig tcpPep = TCPPEPConfig.getInstance();
		    		if(isTCPPepSupported) {
		    			com.weldazo.security.service.SecurityManager securityManager=com.weldazo.security.service.SecurityManager.getSecurityManager();
						SessionInfo sessionInfo=securityManager.getSessionInfo();
						try {
							LogController.getLogController().addLogMsg("debug","info",getClass().getName()+":"+"Session info retrived is"+" "+sessionInfo.isTcpPepStatus()); 
						} catch (IOException e) {
							e.printStackTrace();
						}
						// Spoofing is switched to match the session only when the exit pointing
						// flag is set. Otherwise the state set above is left alone, yet PEPActive
						// is still set and polling still starts.
						if(MapHandler.getIsExitPointingFlag()){
							if(sessionInfo.isTcpPepStatus()){
							
								try {
									LogController.getLogController().addLogMsg("debug","info",getClass().getName()+":"+"From intialize method of interfacemaneger  enable got called"); 
								} catch (IOException e) {
									e.printStackTrace();
								}
								tcpPep.setEnabled(true);
								aParam=1;
							    spoofing(aParam);
								try {
									LogController.getLogController().addLogMsg("debug","info",getClass().getName()+":"+"Driver status in InterfaceManager AFTER SPOOFING"+ initResult); 
								} catch (IOException e) {
									e.printStackTrace();
								}
							
					        }else{
						        
								tcpPep.setEnabled(false);
								aParam=0;
							    spoofing(aParam);
					        } 
						} 
		    			PEPActive=true;
		    			// Starts the polling thread only if the configuration is currently
		    			// enabled.
		    			getAlarms();
		    		} else {
						// UT without TCPPEP support: access is off and spoofing is forced to 0.
						m_TCPPEPAccess = false;
						PEPActive=false;
	    				tcpPep.setEnabled(false);
	    				aParam=0;
					    spoofing(aParam);
	    			}
		    	}
		    }
	}

	/**
	 * Calls native interface method to enable spoofing of traffic
	 * @param aParam
	 */
	public void spoofing(int aParam) {
	    // Asynchronous: the driver reports the outcome through updateSpoofing.
	    if(m_PEPIO_instance == null) {
	        return;
	    }
	    m_PEPIO_instance.spoofing(aParam);
	}
	
	/**
	 * Update method for PEP driver to update the spoofing state
	 */

	public void updateSpoofing(int result) {
	    initResult = result;
	    m_objRespUpdate.updateSpoofing(result);
	}
	
	/**
	 * Configure the TCPPEP service's memory
	 * @param memSize
	 */
	public void configureMemory(int memSize) {
	    TCPPEPConfig tcpPEPConfig = TCPPEPConfig.getInstance();

	    // Memory, QoS, connection and time queries are dropped silently while the accelerator is
	    // disabled.
	    if(tcpPEPConfig.getEnabled()) {
	        m_PEPIO_instance.configureMemory(memSize);
	    }
	}

	/**
	 * Update method for PEP driver
	 * @param result Configure memory result
	 */
	public void updateConfigureMemory(int result) {
	    m_objRespUpdate.updateConfigureMemory(result);
	}
	
	/**
	 * This method configures the QOS
	 * @param ack
	 * @param win_scale ATTR_TCP_WIN_SCALE
	 * @param window_size ATTR_TCP_WINDOW_SIZE
	 * @param ssthresh ATTR_TCP_SSTHRESH
	 */
	public void configureQoS(byte ack, 
	                         byte win_scale, 
	                         short window_size, 
	                         short ssthresh) {
	    TCPPEPConfig tcpPEPConfig = TCPPEPConfig.getInstance();

	    if(tcpPEPConfig.getEnabled()) {
	        m_PEPIO_instance.configureQoS(ack, win_scale, window_size, ssthresh);
	    }
	}
	
	/**
	 * Update method for QoS configuration
	 * @param result QoS configuration result
	 */
	public void updateConfigureQoS(int result) {
	    m_objRespUpdate.updateConfigureQoS(result);
	}
	
	/**
	 * Public method used to get the alarms from the TCPPEP service
	 */
	public void getAlarms() {
	    TCPPEPConfig tcpPEPConfig = TCPPEPConfig.getInstance();

	    if(tcpPEPConfig.getEnabled()) {
	        m_getAlarms = true;

	        // The thread always runs the singleton, not this object. Each call starts another
	        // thread, and nothing here stops an earlier one except clearing m_getAlarms.
	        m_thr = new Thread(m_instance);
	        m_thr.start();
	    }
	}

	/**
	 * public method to set the flag to stop the alarms
	 */
	public void stopGettingAlarms() {
	    // Running threads notice this only after their current sleep, so they can take up to 10
	    // seconds to exit.
	    m_getAlarms = false;
	}

	/**
	 * public method used to get active connections
	 */
	public void getActiveConnections() {
	    TCPPEPConfig tcpPEPConfig = TCPPEPConfig.getInstance();

	    if(tcpPEPConfig.getEnabled()) {
	        m_PEPIO_instance.getActiveConnections();
	    }
	}
	/**
	 * public method used to get Major Version
	 */
public void getMajorVersion() {
	    try {
			LogController.getLogController().addLogMsg("debug","info",getClass().getName()+":"+"I am inside interface manager for version thing"); 
		} catch (IOException e) {
			e.printStackTrace();
		}
	    System.out.println("PEPInterfaceManager.getMajorVersion()------>>>m_PEPIO_instance===>>>"+m_PEPIO_instance);
	    // Unlike the other driver calls, this one retries initialising the native instance when it
	    // is missing.
	    if(m_PEPIO_instance == null){
	    	m_PEPIO_instance = NativeResourceManager.getNativeResourceFactory().initializePEP(); 
	    }
	    System.out.println("PEPInterfaceManager.getMajorVersion() Afterm_PEPIO_instance==="+m_PEPIO_instance);
	        m_PEPIO_instance.getMajorVersion();
	}
/**
 * public method used to get Minor Version
 */
public void getMinorVersion() {
  try {
		LogController.getLogController().addLogMsg("debug","info",getClass().getName()+":"+"I am inside interface manager for minor version thing"); 
	} catch (IOException e) {
		e.printStackTrace();
	}

 	// No enabled check here, unlike getMajorVersion's neighbours.
 	m_PEPIO_instance.getMinorVersion();
}
	
	/**
	 * public method used to get Time Active value
	 */
	public void getTimeActive() {
	    TCPPEPConfig tcpPEPConfig = TCPPEPConfig.getInstance();

	    if(tcpPEPConfig.getEnabled()) {
	        m_PEPIO_instance.getTimeActive();
	    }
	}
	
	/**
	 * The thread used to getting the alarm.
	 */
	public void run () {
		// Repeats until stopGettingAlarms clears the flag or the thread is interrupted.
		while(m_getAlarms) {
			// The driver is queried only while m_AlarmReceived is true, and it is cleared before
			// each query. updateAlarms sets it back to true when the driver answers.
			if(m_AlarmReceived) {
				m_AlarmReceived = false;
				m_PEPIO_instance.getAlarms();
			}

			try {
				// 10000 ms gives one pass every 10 seconds. An interrupt ends the loop
				// immediately.
				Thread.sleep(ALARM_QUERY_INTERVAL);
			} catch (InterruptedException ex) {
				break;
			}
		}
	}

	/**
	 * Update method for connection counts
	 * @param connectionCount Number of active connections
	 */
	public void updateActiveConnections(int connectionCount) {
	    m_objRespUpdate.updateActiveConnections(connectionCount);
	}

	/**
	 * Update method for Time active
	 * @param activeTime The accelerators active time (seconds)
	 */
	public void updateTimeActive(long activeTime) {
	    m_objRespUpdate.updateTimeActive(activeTime);
	}
	
	/**
	 * Update method for alarms
	 * @param alarmId Triggered alarm's identifier
	 */
	public void updateAlarms(long alarmId) {
	    try {
			LogController.getLogController().addLogMsg("debug","info",getClass().getName()+":"+"AlramID in pepinterfacemaneger"+alarmId); 
		} catch (IOException e) {
			e.printStackTrace();
		}
	    m_AlarmReceived = true;
	    m_objRespUpdate.updateAlarms(alarmId);
	}
	
	public void updateMajorVersion(int majorVersion) {
	    m_objRespUpdate.updateMajorVersion(majorVersion);
	}
	
	public void updateMinorVersion(int minorVersion) {
	    m_objRespUpdate.updateMinorVersion(minorVersion);
	}

	public static void main(String[] args) {
	    // Calls the constructor directly, so m_instance stays null.
	    PEPInterfaceManager aPEPInterfaceManager = new PEPInterfaceManager();
	}    

}
