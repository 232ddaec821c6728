package com.weldazo.cnm.model;

import com.weldazo.cnm.bo.APN;
import com.weldazo.cnm.bo.CGEQNEGInfo;
import com.weldazo.cnm.bo.CGEREPInfo;
import com.weldazo.cnm.bo.CGREGInfo;
import com.weldazo.cnm.bo.IHDEFCNTInfo;
import com.weldazo.cnm.bo.OpenPDPContextInfo;
import com.weldazo.cnm.bo.PDPContext;
import com.weldazo.cnm.bo.QOS;
import com.weldazo.cnm.bo.TFTDownlinkBO;
import com.weldazo.cnm.bo.TFTUplinkBO;
import com.weldazo.cnm.service.PDPStatus;
import com.weldazo.userprofiles.bo.ConnectionInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;
import java.util.concurrent.Semaphore;

/**
 * This CNMDataModel class provides CNMDataModel. It holds the relevant data
 * which can be accessed by the CNM and UI components
 * 
 * 
 */
public class CNMDataModel {

	/**
	 * Private, so the only instance comes from getCNMDataModelInstance(). It starts with an empty
	 * UI info list, empty icon and context maps, no primary PDP id and the standard connection
	 * marked inactive.
	 */
	private CNMDataModel() {
		s_uiInfoList = new LinkedList();
		m_connectionIconMap = new HashMap();
		m_openUTPDPContexts = new HashMap();
		isStandardConnectionActive = false;
		m_strPrimayPDPId = null;
	}

	// Private instance for CNMDataModel;
	private static CNMDataModel m_CNMDataModel;

	/**
	 * This flag is separate from the static m_bVPNStatus used by getVPNStatus() and
	 * setVPNStatus(); setting one never changes the other.
	 */
	private boolean m_bolisVPNOpen;

	/**
	 * To check if VPN connection is open
	 * 
	 * @return true if is open.otherwise false
	 */
	public boolean isVPNOpen() {
		return m_bolisVPNOpen;
	}

	/**
	 * To set the true or false if VPN is open
	 * 
	 * @param L_bolisVPNOpen
	 *            true if is open. otherwise false
	 */
	public void setisVPNOpen(boolean L_bolisVPNOpen) {
		m_bolisVPNOpen = L_bolisVPNOpen;
	}

	/**
	 * This flag and m_objMyDataConnectionOpened are independent; both start false and each changes
	 * only through its own setter.
	 */
	private boolean m_objDataConnectionOpened = false;

	/**
	 * CNM component uses this method to check whether the primary data
	 * connection is open or not If opened this method will return true
	 * otherwise false.
	 * 
	 * @return true if data connection is open else false
	 */
	public boolean isDataConnectionOpened() {
		return m_objDataConnectionOpened;
	}

	/**
	 * CNM component uses this method to set primary data connection status If
	 * opened we set it to true otherwise false
	 * 
	 * @param dataConnectionOpened
	 * 
	 */
	public void setDataConnectionOpened(boolean dataConnectionOpened) {
		m_objDataConnectionOpened = dataConnectionOpened;
	}

	private boolean m_objMyDataConnectionOpened = false;

	/**
	 * CNM component uses this method to check whether the primary data
	 * connection is open or not If opened this method will return true
	 * otherwise false.
	 * 
	 * @return true if data connection is open else false
	 */
	public boolean isMyDataConnectionOpened() {
		return m_objMyDataConnectionOpened;
	}

	/**
	 * CNM component uses this method to set primary data connection status If
	 * opened we set it to true otherwise false
	 * 
	 * @param dataConnectionOpened
	 * 
	 */

	public void setMyDataConnectionOpened(boolean dataConnectionOpened) {
		m_objMyDataConnectionOpened = dataConnectionOpened;
	}

	private String m_objStringITFTResponse;

	/**
	 * This method sets CGEQMIN +xxx response string which is required for CNM
	 * to use later
	 * 
	 * @param strITFTResponse
	 *            CGEQMIN +xxx response string
	 */
	public void setITFTResponse(String strITFTResponse) {
		this.m_objStringITFTResponse = strITFTResponse;
	}

	/**
	 * This method returns CGEQMIN +xxx response string which is set
	 * before,which is required for CNM to use later
	 * 
	 * @return String CGEQMIN +xxx response string
	 */
	public String getITFTResponse() {
		return m_objStringITFTResponse;
	}

	/**
	 * The APN object and the IHDEF APN response are kept apart; setting one leaves the other as it
	 * was.
	 */
	private APN m_objAPN;
	private APN m_objAPNResponse;

	/**
	 * This method returns APN object
	 * 
	 * @return APN return the APN
	 */
	public APN getAPNObject() {
		return m_objAPN;
	}

	/**
	 * This method sets APN object
	 * 
	 * @param m_objAPN
	 *            Sets the APN
	 */
	public void setAPNObject(APN m_objAPN) {
		this.m_objAPN = m_objAPN;
	}

	public APN getIHDEFAPNResponse() {
		return m_objAPNResponse;
	}

	public void setIHDEFAPNResponse(APN m_objAPNResponse) {
		this.m_objAPNResponse = m_objAPNResponse;
	}

	/**
	 * The IHDEFCNT response and the IHDEFCNT info are two separate slots; each is null until its
	 * own setter runs.
	 */
	private IHDEFCNTInfo m_objIHDEFCNTResponse;
	private IHDEFCNTInfo m_objIHDEFCNTInfo;

	public IHDEFCNTInfo getIHDEFCNTResponse() {
		return m_objIHDEFCNTResponse;
	}

	public void setIHDEFCNTResponse(IHDEFCNTInfo m_objIHDEFCNTResponse) {
		this.m_objIHDEFCNTResponse = m_objIHDEFCNTResponse;
	}

	public IHDEFCNTInfo getIHDEFCNTInfo() {
		return m_objIHDEFCNTInfo;
	}

	public void setIHDEFCNTInfo(IHDEFCNTInfo m_objIHDEFCNTInfo) {
		this.m_objIHDEFCNTInfo = m_objIHDEFCNTInfo;
	}

	/**
	 * This will be set when CNM gets disconnect call from UI
	 * 
	 */
	private PDPContext m_objDisConnectPDPContext;

	/**
	 * @return the m_objDisConnectPDPContext
	 */
	public PDPContext getDeactivatePDPContext() {
		return m_objDisConnectPDPContext;
	}

	/**
	 * @param m_objDisConnectPDPContext
	 *            the m_objDisConnectPDPContext to set
	 */
	public void setDeactivatePDPContext(PDPContext m_objDisConnectPDPContext) {
		this.m_objDisConnectPDPContext = m_objDisConnectPDPContext;
	}

	private ConnectionInfo ConnectionActionConnectionInfoAdd;

	public ConnectionInfo getConnectionActionConnectionInfoAdd() {
		return ConnectionActionConnectionInfoAdd;
	}

	public void setConnectionActionConnectionInfoAdd(
			ConnectionInfo connectionInfo) {
		ConnectionActionConnectionInfoAdd = connectionInfo;
	}

	private int ConnectionActionIdAdd;
	public int getAddConnectionActionId() {
		return ConnectionActionIdAdd;
	}

	public void setAddConnectionActionId(int identifier) {
		ConnectionActionIdAdd = identifier;
	}

	/**
	 * The open flag and the connection id are set separately, so a caller that changes one must
	 * also update the other.
	 */
	private boolean isStandardConnectionActive;
	private int intStandardConnectionActive;

	public void setPrimaryConnectionOpen(boolean primaryStandardConnectionOpen) {
		isStandardConnectionActive = primaryStandardConnectionOpen;
	}

	public boolean getPrimaryConnectionOpen() {
		return isStandardConnectionActive;
	}

	public void setPrimaryConnectionOpenID(int primaryStandardConnectionOpenID) {
		intStandardConnectionActive = primaryStandardConnectionOpenID;
	}

	public int getPrimaryConnectionOpenID() {
		return intStandardConnectionActive;
	}

	/**
	 * This method sets the CGTFT downlink object, which is required for CNM
	 * to use later
	 * 
	 * @param m_objTFTDownlinkBO
	 *            CGTFT downlink object
	 */
	public void setTFTDownlinkBO(TFTDownlinkBO m_objTFTDownlinkBO) {
		this.m_objTFTDownlinkBO = m_objTFTDownlinkBO;
	}

	/**
	 * This method returns the CGTFT downlink object, which is required for CNM
	 * to use later
	 * 
	 * @return TFTDownlinkBO CGTFT downlink object
	 */
	public TFTDownlinkBO getTFTDownlinkBO() {
		return m_objTFTDownlinkBO;
	}

	/**
	 * This method sets the CGTFT uplink object, which is required for CNM
	 * to use later
	 * 
	 * @param m_objTFTUplinkBO
	 *            CGTFT uplink object
	 */
	public void setTFTUplinkBO(TFTUplinkBO m_objTFTUplinkBO) {
		this.m_objTFTUplinkBO = m_objTFTUplinkBO;
	}

	/**
	 * This method returns the CGTFT uplink object, which is required for CNM
	 * to use later
	 * 
	 * @return TFTUplinkBO CGTFT uplink object
	 */
	public TFTUplinkBO getTFTUplinkBO() {
		return m_objTFTUplinkBO;
	}

	/**
	 * This method sets list of tftUplinkInfo objects
	 * 
	 * @param m_tftUplinkInfoList
	 */

	public void setTftUplinkInfoList(List m_tftUplinkInfoList) {
		this.m_tftUplinkInfoList = m_tftUplinkInfoList;
	}

	/**
	 * This method returns list of tftUplinkInfoList objects
	 * 
	 * @return List of TFTInfo
	 */
	public List getTftUplinkInfoList() {
		return m_tftUplinkInfoList;
	}

	/**
	 * This method sets list of TFTDownlinkInfo objects
	 * 
	 * @param m_tftDownlinkInfoList
	 */
	public void setTftDownlinkInfoList(List m_tftDownlinkInfoList) {
		this.m_tftDownlinkInfoList = m_tftDownlinkInfoList;
	}

	/**
	 * This method return List of tftDownlinkInfoList Objects
	 * 
	 * @return List of TFTDownlinkInfo
	 */
	public List getTftDownlinkInfoList() {
		return m_tftDownlinkInfoList;
	}

	/**
	 * Both TFT info lists start empty rather than null, but the setters store whatever reference
	 * they get, null included.
	 */
	private List m_tftUplinkInfoList = new ArrayList();
	private List m_tftDownlinkInfoList = new ArrayList();
	private TFTDownlinkBO m_objTFTDownlinkBO;
	private TFTUplinkBO m_objTFTUplinkBO;

	/**
	 * Null until setVectorPDPOpenConnections() runs; the vector passed in is stored itself, so
	 * later edits by the caller show here.
	 */
	private Vector m_objOpenPDPConctions;

	/**
	 * This method sets the vector which contains open PDP connections. This is
	 * response of AT+CGACT? Command
	 * 
	 * @param vectorPDPOpenConnections
	 *            vector which contains open PDP connections
	 */
	public void setVectorPDPOpenConnections(Vector vectorPDPOpenConnections) {
		m_objOpenPDPConctions = vectorPDPOpenConnections;
	}

	/**
	 * This method returns the vector which contains open PDP connections.
	 * 
	 * @return Vector vector which contains open PDP connections
	 */
	public Vector getVectorPDPOpenConnections() {
		return m_objOpenPDPConctions;
	}

	/**
	 * Public, so code can write it directly without going through the setter.
	 */
	public boolean s_bPDPExitStreamingRequestFlag;

	/**
	 * This method sets the PDP existing streaming connection flag
	 * 
	 * @param blnCGACTRequestFlag
	 *            boolean value PDP existing streaming connection flag
	 */
	public void setPDPExistingStreamingRequestFlag(
			boolean blnCGACTRequestFlag) {
		s_bPDPExitStreamingRequestFlag = blnCGACTRequestFlag;
	}

	/**
	 * This method gets the PDP existing streaming connection flag
	 * 
	 * @return boolean value PDP existing streaming connection flag
	 */
	public boolean getPDPExistingStreamingRequestFlag() {
		return s_bPDPExitStreamingRequestFlag;
	}

	private QOS m_objQos;
	private PDPStatus m_objPDPStatus;

	/**
	 * This method sets the PDPStatus object, which holds open qos cid, CR of
	 * the PDP Connection.
	 * 
	 * @param objPDPStatus
	 *            objects that holds open qos cid, CR of the PDP Connection
	 */
	public void setPDPStatusObject(PDPStatus objPDPStatus) {
		this.m_objPDPStatus = objPDPStatus;
	}

	/**
	 * This method returns the PDPStatus objects which holds open qos cid, CR
	 * of the PDP Connection .
	 * 
	 * @return PDPStatus
	 */

	public PDPStatus getPDPStatusObject() {
		return m_objPDPStatus;
	}

	/**
	 * This method returns QoS Object. This is used to find out whether a given
	 * operation can be performed or not
	 * 
	 * @return QOS
	 */
	public QOS getCurrentQos() {
		return m_objQos;
	}

	/**
	 * This method sets QoS Object. This is used to find out whether new
	 * operation can be performed by CNMCONFIGURATOR.
	 * 
	 * @param objQOS
	 */
	public void setCurrentQos(QOS objQOS) {
		this.m_objQos = objQOS;
	}

	/**
	 * Distinct from m_strPrimaryPDPContextID below; the two primary ids are set and read
	 * independently.
	 */
	private String m_strPrimayPDPId;

	/**
	 * This method returns Primary connet Id which has been given by UTIL to the
	 * primary connection
	 * 
	 * @return strPrimaryID
	 */
	public String getPrimaryID() {
		return m_strPrimayPDPId;
	}

	/**
	 * This method sets Primary Id which has been given by UTIL to the primary
	 * connection
	 * 
	 * @param strPrimaryID
	 */

	public void setPrimaryID(String strPrimaryID) {
		this.m_strPrimayPDPId = strPrimaryID;
	}

	/*
	 * All open PDP context information. This map contains activated PDP
	 * Cotext(Open PDP Contexts)
	 */
	private static Map m_myopenPDPContextsMap = new HashMap();

	/*
	 * This method returns Map which contains information about all open PDP
	 * context details
	 * 
	 * @return HashMap Map which contains information about all open PDP context
	 * details
	 */
	public Map getMyOpenPDPContextMap() {
		// Returns the live static map, not a copy, so every caller shares it and changes made
		// through it act on the model. Keys are Integer connection ids.
		return m_myopenPDPContextsMap;
	}

	/*
	 * This method adds the PDP context info to the HashMap
	 * 
	 * @param key Connection id
	 * 
	 * @param openPDPContext PDP context information
	 */
	public void addMyOpenPDPContextMap(Integer key, OpenPDPContextInfo openPDPContext) {
		// An existing entry with the same connection id is replaced.
		m_myopenPDPContextsMap.put(key, openPDPContext);

	}

	/*
	 * This method removes the PDP context info from the HashMap
	 * 
	 * @param connID Connection id
	 */
	public Object removeMyOpenPDPContextMap(Integer connID) {
		// Returns the removed entry, or null when the id was not present.
		return m_myopenPDPContextsMap.remove(connID);
	}

	/*
	 * All open PDP context information. This map contains activated PDP
	 * Cotext(Open PDP Contexts)
	 */
	private Map m_openUTPDPContexts = new HashMap();


	/**
	 * This method returns a Map which conatains information about all open PDP
	 * context details
	 * 
	 * @return HashMap Map which contains information about all open PDP contexts
	 */
	public Map getAllOpenPDPContexts() {
		// Returns the live instance map, keyed by String context id. Changes through it bypass
		// lock() just as the add and remove methods do.
		return m_openUTPDPContexts;
	}

	/*
	 * Lock to ensure thread safety vs add/remove operations on the hashMap
	 */
	private java.util.concurrent.Semaphore currentSemaphore = new Semaphore(1,
			true);

	/**
	 * To lock the API
	 */
	public void lock() {
		// A fair semaphore with one permit: callers block here in arrival order until the holder
		// calls unlock(). The add, remove and set methods do not take this lock themselves, so
		// callers bracket them.
		try {
			currentSemaphore.acquire();
		} catch (InterruptedException e) {
			System.out.println(
					"CNMDataModel.lock() Error occured in lock");
			currentSemaphore.acquireUninterruptibly();
			Thread.currentThread().interrupt();
		}
	}

	/**
	 * To unlock the API
	 */
	public void unlock() {
		// Releases only while the single permit is held, so a repeated unlock() never raises the
		// count above one.
		if (currentSemaphore.availablePermits() == 0)
			currentSemaphore.release();
	}

	/**
	 * This method adds the PDP context info to the HashMap
	 * 
	 * @param strContextID Context id
	 * @param PDPContext PDP context information
	 */
	public void addOpenPDPContextInfo(String strContextID, PDPContext PDPContext) {
		try {
			// An existing entry with the same context id is replaced.
			m_openUTPDPContexts.put(strContextID, PDPContext);
		} catch (Exception e) {
		}

	}

	/**
	 * Replaces the static Integer-keyed map and then empties the caller's map. Passing
	 * getMyOpenPDPContextMap() itself leaves it empty, because the clear runs before the copy. A
	 * null argument throws only after the map is already cleared.
	 */
	public void setAllOpenPDPContextsInfo(Map PDPContext) {
		m_myopenPDPContextsMap.clear();
		m_myopenPDPContextsMap.putAll(PDPContext);
		PDPContext.clear();
		PDPContext = null;
	}
	
	/**
	 * This method puts all Open PDP Context details to Map
	 * 
	 * @param PDPContext Map which contains information about all open PDP
	 *            context details
	 */
	public void setAllOpenPDPContexts(Map PDPContext) {
		// Same replace-then-empty order as setAllOpenPDPContextsInfo(), on the String-keyed map.
		// Passing getAllOpenPDPContexts() leaves it empty. A null argument is caught after the
		// clear, so the map ends empty.
		try {
			m_openUTPDPContexts.clear();
			m_openUTPDPContexts.putAll(PDPContext);
			PDPContext.clear();
			PDPContext = null;
		} catch (Exception e) {
		}
	}

	/**
	 * This method removes the PDP context info from the HashMap
	 * 
	 * @param PDPContextId Context id
	 */
	public void removeOpenPDPContextInfo(String PDPContextId) {
		try {
			// Removing an id that is not present leaves the map unchanged.
			m_openUTPDPContexts.remove(PDPContextId);
		} catch (Exception e) {
		}
	}

	/**
	 * This is the Connection information which should be shown on UI status bar.
	 * UI uses this information for showing the status info
	 */
	private ConnectionInfo m_activeConnectionInfo;

	/**
	 * This method returns the current active connection details
	 * 
	 * @return ConnectionInfo
	 */
	public ConnectionInfo getActiveConnectionInfo() {
		return m_activeConnectionInfo;
	}

	/**
	 * This method sets the active connection details
	 * 
	 * @param connectionInfoParam
	 *            ConnectionInfo
	 */
	public void setActiveConnectionInfo(ConnectionInfo connectionInfoParam) {
		this.m_activeConnectionInfo = connectionInfoParam;
	}

	/**
	 * Primary connection information.
	 */
	private ConnectionInfo m_primayConnectionInfo;

	/**
	 * Returns the primary connection information
	 * 
	 * @return primary ConnectionInfo
	 */
	public ConnectionInfo getPrimaryConnectionInfo() {
		return m_primayConnectionInfo;
	}

	/**
	 * This method sets primary connection information
	 * 
	 * @param connectionInfoParam
	 *            primary connection information ConnectionInfo
	 */
	public void setPrimaryConnectionInfo(ConnectionInfo connectionInfoParam) {
		this.m_primayConnectionInfo = connectionInfoParam;
	}

	/**
	 * Current connection information used to send to UI to display
	 */
	private ConnectionInfo m_currConnectionInfo;

	/**
	 * This method gets the current connection information
	 * 
	 * @return Current ConnectionInfo
	 */
	public ConnectionInfo getCurrentConnectionInfo() {
		return m_currConnectionInfo;
	}

	/**
	 * This method sets the current connection information
	 * 
	 * @param currentConnectionInfo
	 *            ConnectionInfo
	 */

	public void setCurrentConnectionInfo(ConnectionInfo currentConnectionInfo) {
		this.m_currConnectionInfo = currentConnectionInfo;
	}

	/**
	 * VPN status flag
	 */
	public static boolean m_bVPNStatus;

	/**
	 * This method gets the VPN status
	 * 
	 * @return boolean VPN status
	 */
	public boolean getVPNStatus() {
		// Reads the static field, so every caller sees the same value, including writes made
		// directly to the public field.
		return m_bVPNStatus;
	}

	/**
	 * This method sets the VPN status
	 * 
	 * @param vpnStatus
	 *            boolean VPN status
	 */

	public void setVPNStatus(boolean vpnStatus) {
		m_bVPNStatus = vpnStatus;
	}

	/**
	 * Ui Connetion Map Used for UI connection management
	 */
	private Map m_connectionIconMap;

	/**
	 * Returns the stored map itself; setUIConnectionMap() swaps the reference instead of copying
	 * entries.
	 */
	public Map getUIConnectionMap() {
		return m_connectionIconMap;
	}

	public void setUIConnectionMap(Map uiConnectionMap) {
		this.m_connectionIconMap = uiConnectionMap;
	}

	/**
	 * Starts empty; the setter stores the caller's list itself, null included.
	 */
	private List<Integer> m_displayDataIconsConnIDs = new ArrayList<Integer>();

	public void setDisplayDataIconsConnIDs(List<Integer> displayDataIcons) {
		this.m_displayDataIconsConnIDs = displayDataIcons;
	}

	public List<Integer> getDisplayDataIconsConnIDs() {
		return m_displayDataIconsConnIDs;
	}

	/**
	 * uiConnectionInfo is used to display Data connections in data connections
	 * window
	 */
	private List s_uiInfoList;

	/**
	 * To get the UI info list
	 * 
	 * @return List
	 */
	public List getUiInfoList() {
		// Starts as an empty LinkedList; setUiInfoList() replaces the reference with the caller's
		// list.
		return s_uiInfoList;
	}

	/**
	 * To set the UI info list
	 * 
	 * @param uiInfoList
	 */
	public void setUiInfoList(List uiInfoList) {
		this.s_uiInfoList = uiInfoList;
	}

	/**
	 * PDP Context : PDP Context hodls info about IP,CID
	 */
	private PDPContext m_objPDPContext;

	/**
	 * This method returns the PDPContext
	 * 
	 * @return PDPContext
	 */
	public PDPContext getPDPContext() {
		return m_objPDPContext;
	}

	/**
	 * This method sets the PDPContext
	 * 
	 * @param PDPContext
	 */
	public void setPDPContext(PDPContext PDPContext) {
		this.m_objPDPContext = PDPContext;
	}

	private String m_strPrimaryPDPContextID;

	/**
	 * This method returns Split connection PDPContextID
	 * 
	 * @return PDPContext
	 */
	public String getPrimaryPDPContextID() {
		// Each call writes a trace line to standard output before returning the id.
		System.out.println(
				"CNMDataModel.getPrimaryPDPContextID()");
		return m_strPrimaryPDPContextID;
	}

	/**
	 * This method sets Split connection PDPContextID
	 * 
	 */
	public void setPrimaryPDPContextID(String PDPContextID) {
		System.out.println(
				"CNMDataModel.setPrimaryPDPContextID()");
		this.m_strPrimaryPDPContextID = PDPContextID;
	}

	/**
	 * This method getCGDSCONTResponse is response for AT+CGDSCONT
	 * 
	 */
	private List m_objCGDSCONTResponse;

	/**
	 * This method returns CGDSCONT response, which is required for CNM to use
	 * later
	 * 
	 * @return List CGDSCONT response
	 */
	public List getCGDSCONTResponse() {
		// This and the other AT response lists below are null until their setters run. Each setter
		// stores the caller's list itself, so later edits by the caller show here.
		return m_objCGDSCONTResponse;
	}

	/**
	 * This method sets CGDSCONT +xxx response string which is required for CNM
	 * to use later
	 * 
	 * @param CGDSCONTResponse
	 *            CGDSCONT response string
	 */
	public void setCGDSCONTResponse(List CGDSCONTResponse) {
		this.m_objCGDSCONTResponse = CGDSCONTResponse;
	}

	private List m_objCGTFTResponse;

	/**
	 * This method sets CGTFT response string which is required for CNM to use
	 * later
	 * 
	 * @param m_objCGTFTResponse
	 *            CGTFT response string
	 */
	public void setCGTFTResponse(List m_objCGTFTResponse) {
		this.m_objCGTFTResponse = m_objCGTFTResponse;
	}

	/**
	 * This method returns CGTFT response string which is set before,which is
	 * required for CNM to use later
	 * 
	 * @return List CGTFT response string
	 */
	public List getCGTFTResponse() {
		return m_objCGTFTResponse;
	}

	/**
	 * This method sets CGTFT response and read from the configuration file,
	 * which is required for CNM to use later
	 * 
	 * @param m_hmpCGTFTResponse
	 *            TFTDownLinkList(which holds all CGTFT objects)
	 */
	private Map<String, TFTDownlinkBO> m_hmpCGTFTResponse;

	/**
	 * Prints the old map and then the new map, so each call leaves a before-and-after trace on
	 * standard output.
	 */
	public void setCGTFTResponseMap(Map<String, TFTDownlinkBO> m_hmpCGTFTResponse) {
		System.out.println(
				"CNMDataModel.setCGTFTResponseMap()-------------"
						+ this.m_hmpCGTFTResponse);
		this.m_hmpCGTFTResponse = m_hmpCGTFTResponse;
		System.out.println(
				"CNMDataModel.setCGTFTResponseMap()-------------"
						+ this.m_hmpCGTFTResponse);

	}

	/**
	 * This method returns CGTFT response,which is required for CNM to use later
	 * 
	 * @return Map TFTDownLinkList(which holds all CGTFT objects)
	 */
	public Map<String, TFTDownlinkBO> getCGTFTResponseMap() {
		// Prints the whole map on every read; with large maps this output grows with each call.
		System.out.println(
				"CNMDataModel.getCGTFTResponseMap()-------------"
						+ this.m_hmpCGTFTResponse);
		return this.m_hmpCGTFTResponse;
	}

	/**
	 * This method sets CGEQMIN +xxx response string which is required for CNM
	 * to use later
	 * 
	 * @param m_objCGEQMINResponse
	 *            CGEQMIN +xxx response string
	 */
	private List m_objCGEQMINResponse;

	/**
	 * This method gets CGEQMIN +xxx response string which is required for CNM to
	 * use later
	 * 
	 * @return List CGEQMIN +xxx response string
	 */
	public List getCGEQMINResponse() {
		return m_objCGEQMINResponse;
	}

	/**
	 * This method sets CGEQMIN +xxx response string which is required for CNM
	 * to use later
	 * 
	 * @param CGEQMINResponse
	 *            CGEQMIN +xxx response string
	 */
	public void setCGEQMINResponse(List CGEQMINResponse) {
		this.m_objCGEQMINResponse = CGEQMINResponse;
	}

	/**
	 * This method sets CGDCONT +xxx, +yyy response string which is required for
	 * CNM to use later
	 * 
	 * @param CGACTResponse
	 */
	private List m_objCGDCONTResponse;

	/**
	 * This method gets CGDCONT +xxx, +yyy response string which is required for
	 * CNM to use later
	 * 
	 * @return List CGACTResponse CGDCONT +xxx, +yyy response string
	 */
	public List getCGDCONTResponse() {
		return m_objCGDCONTResponse;
	}

	/**
	 * This method sets CGDCONT +xxx, +yyy response string which is required for
	 * CNM to use later
	 * 
	 * @param m_objCGDCONTResponse
	 *            CGDCONT response string
	 */
	public void setCGDCONTResponse(List m_objCGDCONTResponse) {
		this.m_objCGDCONTResponse = m_objCGDCONTResponse;
	}

	/**
	 * This method gets CGEQREQ +xxx response string which is required for CNM
	 * to use later
	 * 
	 * @return List CGEQREQ +xxx response string
	 */
	private List m_objCGEQREQResponse;

	public List getCGEQREQResponse() {
		return m_objCGEQREQResponse;
	}

	/**
	 * This method sets CGEQREQ +xxx response string which is required for CNM
	 * to use later
	 * 
	 * @param m_objCGEQREQResponse
	 *            CGEQREQ +xxx response string
	 */
	public void setCGEQREQResponse(List m_objCGEQREQResponse) {
		this.m_objCGEQREQResponse = m_objCGEQREQResponse;
	}

	/**
	 * This method gets CGEQNEG +xxx response string which is required for CNM
	 * to use later
	 * 
	 * @return List CGEQNEG +xxx response string
	 */
	private List<CGEQNEGInfo> m_objCGEQNEGResponse;

	/**
	 * This method returns CGEQNEG +xxx response string which is set
	 * before,which is required for CNM to use later
	 * 
	 * @return List CGEQNEG +xxx response string
	 */
	public List<CGEQNEGInfo> getCGEQNEGResponse() {
		return m_objCGEQNEGResponse;
	}

	/**
	 * This method sets CGEQNEG +xxx response string which is required for CNM
	 * to use later
	 * 
	 * @param objCGEQNEGResponse
	 *            CGEQNEG +xxx response string
	 */
	public void setCGEQNEGResponse(List<CGEQNEGInfo> objCGEQNEGResponse) {
		this.m_objCGEQNEGResponse = objCGEQNEGResponse;
	}

	/**
	 * This method returns AT+CGACT response string which is set before,which is
	 * required for CNM to use later
	 * 
	 * @return List CGACTResponse
	 */
	private List m_objCGACTResponse;

	public List getCGACTResponse() {
		return m_objCGACTResponse;
	}

	/**
	 * This method sets AT+CGACT response string which is required for CNM to
	 * use later
	 * 
	 * @param CGACTResponse
	 * 
	 */
	public void setCGACTResponse(List CGACTResponse) {
		this.m_objCGACTResponse = CGACTResponse;
	}

	/**
	 * This method sets AT+IAPPPCONNECT response string which is required for
	 * CNM to use later
	 * 
	 * @param IAPPPCONNECT
	 */
	private List m_objIAPPPCONNECTResponse;

	/**
	 * This method returns AT+IAPPPCONNECT response string which is set
	 * before,which is required for CNM to use later
	 * 
	 * @return List IAPPPCONNECTResponse
	 */
	public List getIAPPPCONNECTResponse() {
		return m_objIAPPPCONNECTResponse;
	}

	/**
	 * This method sets IAPPPCONNECT +xxx response string which is required for
	 * CNM to use later
	 * 
	 * @param IAPPPCONNECT
	 */
	public void setIAPPPCONNECTResponse(List IAPPPCONNECT) {
		this.m_objIAPPPCONNECTResponse = IAPPPCONNECT;
	}

	/**
	 * This method sets cid list(Integer cid s) for CGEQNEG command,which is
	 * required for CNM to use later
	 * 
	 * @param lsCidList
	 *            cid list(Integer cid s) for CGEQNEG command
	 */
	private List m_lsCidList;

	/**
	 * This method returns cid list(Integer cid s) for CGEQNEG command, which is
	 * set before,which is required for CNM to use later
	 * 
	 * @return List Integer cid s
	 */
	public List getCidListForCGEQNEG() {
		// Null until setCidListForCGEQNEG() runs.
		return m_lsCidList;
	}

	/**
	 * This method sets cid list(Integer cid s) for CGEQNEG command,which is
	 * required for CNM to use later
	 * 
	 * @param lsCidList
	 *            cid list(Integer cid s) for CGEQNEG command
	 */
	public void setCidListForCGEQNEG(List lsCidList) {
		this.m_lsCidList = lsCidList;
	}

	/**
	 * Sets the Is PDP Active status flag with given boolean value
	 * 
	 * @param blnIsPDPActiveStatus
	 *            Parameter containing the boolean flag expected to be set
	 */
	private boolean m_bolPDPActive;

	public void setIsPDPActiveStatus(boolean blnIsPDPActiveStatus) {
		this.m_bolPDPActive = blnIsPDPActiveStatus;
	}

	/**
	 * Returns the Is PDP Active flag currently in model
	 * 
	 * @return boolean value containing where the Is PDP Active status is set
	 *         true/false
	 */
	public boolean getIsPDPActiveStatus() {
		return m_bolPDPActive;
	}

	/**
	 * This method sets +CGEREP information which is required for CNM to use
	 * later
	 * 
	 * @param cgerepInfoResponse
	 */
	private CGEREPInfo m_objcgerepInfoResponse;

	/**
	 * This method returns +CGEREP information string which is set before,which
	 * is required for CNM to use later
	 * 
	 * @return CGEREPInfo
	 */

	public CGEREPInfo getCGEREPInfo() {
		return m_objcgerepInfoResponse;
	}

	/**
	 * This method sets +CGEREP information which is required for CNM to use
	 * later
	 * 
	 * @param cgerepInfoResponse
	 */
	public void setCGEREPInfo(CGEREPInfo cgerepInfoResponse) {
		m_objcgerepInfoResponse = cgerepInfoResponse;
	}

	/** The CGEREP When modems sends + CGEREP , save it in this list */
	private List cgerepResponseList = new ArrayList();

	/**
	 * @return the cgregResponseList
	 */
	public List getCgregResponseList() {
		return cgerepResponseList;
	}

	/**
	 * @param cgerepResponseList
	 *            the cgerepResponseList to set
	 */
	public void setCgregResponseList(List cgerepResponseList) {
		this.cgerepResponseList = cgerepResponseList;
	}

	/**
	 * This method sets +CGREG information which is required for CNM to use
	 * later
	 * 
	 * @param cgregInfoResponse
	 */
	private CGREGInfo m_objcgregInfoResponse;

	/**
	 * This method returns +CGREG information string which is set
	 * before,which is required for CNM to use later
	 * 
	 * @return CGREGInfo
	 */
	public CGREGInfo getCGREGInfo() {
		return m_objcgregInfoResponse;
	}

	/**
	 * This method sets +CGREG information which is required for CNM to use
	 * later
	 * 
	 * @param cgregInfoResponse
	 */
	public void setCGREGInfo(CGREGInfo cgregInfoResponse) {
		m_objcgregInfoResponse = cgregInfoResponse;
	}

	/** The CGREG When modems sends + CGREG , save it in this list */
	private List cgregResponseList = new ArrayList();

	/**
	 * @return the cgerepResponseList
	 */
	public List getCgerepResponseList() {
		return cgregResponseList;
	}

	/**
	 * @param list
	 *            the cgregResponseList to set
	 */
	public void setCgerepResponseList(List list) {
		cgregResponseList = list;
	}

	/**
	 * This method sets The +IGLUSER Response information which is required by
	 * CNM
	 * 
	 * @param itsgluserResponse
	 */
	private boolean itsgluserResponse = false;

	/**
	 * This method returns the +IGLUSER Response information which is required
	 * by CNM
	 * 
	 * @return itsgluserResponse
	 */
	public boolean getItsgluserResponse() {
		// False until a +IGLUSER response is recorded through the setter.
		return itsgluserResponse;
	}

	/**
	 * This method sets The +IGLUSER Response information which is required by
	 * CNM
	 * 
	 * @param itsgluserResponse
	 */

	public void setItsgluserResponse(boolean itsgluserResponse) {
		this.itsgluserResponse = itsgluserResponse;
	}

	/**
	 * Clears the connection information saved
	 */
	public void clearAllOpenPDPContextsInfo() {
		// Empties only the static Integer-keyed map; the String-keyed map from
		// getAllOpenPDPContexts() is left as it is.
		m_myopenPDPContextsMap.clear();
	}
	
	/**
	 * This variable stores the Terminal Usage Mode
	 */
	private String m_strTerminalUsageMode = null;

	/**
	 * This method sets the Terminal usage mode value read from configuration
	 * properties file as string
	 * 
	 * @param strTerminalUsageModeValue
	 *            Terminal Usage Mode value
	 */
	public void setTerminalUsageMode(String strTerminalUsageModeValue) {
		this.m_strTerminalUsageMode = strTerminalUsageModeValue;
	}

	/**
	 * This method returns the set Terminal Usage Mode Value
	 * 
	 * @return String Current Terminal usage mode string
	 */
	public String getTerminalUsageMode() {
		// Null until the configuration value is set.
		return m_strTerminalUsageMode;
	}

	/**
	 * This variable stores the IP renewal timeout values from configuration
	 * properties file
	 */
	private Properties m_objIPRenewalTimeOutValues = null;

	/**
	 * This method sets the IP renewal timeout values read from the
	 * configuration properties file.
	 * 
	 * @param objIPRenewalTimeOutValues
	 *            IP Renewal timeout properties object
	 */
	public void setIPRenewalTimeoutValues(Properties objIPRenewalTimeOutValues) {
		this.m_objIPRenewalTimeOutValues = objIPRenewalTimeOutValues;
	}

	/**
	 * This method returns the IP renewal timeout values
	 * 
	 * @return Properties IP Renewal timeout values
	 */
	public Properties getIPRenewalTimeoutValues() {
		// Null until setIPRenewalTimeoutValues() runs; the Properties object is stored itself, not
		// copied.
		return m_objIPRenewalTimeOutValues;
	}

	/**
	 * This method returns the only instance of CNMDataModel(Singletion)
	 * 
	 * @return CNMDataModel CNMDataModel object
	 */
	public static synchronized CNMDataModel getCNMDataModelInstance() {
		// The first call creates the instance; every later call returns that same object.
		if (m_CNMDataModel == null)
			m_CNMDataModel = new CNMDataModel();
		return m_CNMDataModel;
	}

}
