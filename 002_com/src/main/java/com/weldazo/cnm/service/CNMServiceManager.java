/*
 * Holds one shared CNMDataModel and gives the user interface a single entry point to it. Most
 * methods pass a value straight through to the model. The larger methods open and close data
 * connections. They run named actions through ActionManager in a fixed order and read each
 * command's response back from the model before the next step. When a connection opens, they
 * record it in the open-PDP map and update the toolbar and menu. Other methods persist connection
 * profiles through ProfileResourceManager, keep icon order and look up APN and QoS data. The
 * current ConnectionInfo must be set before any open or close call.
 */
package com.weldazo.cnm.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cnm.bo.APN;
import com.weldazo.cnm.bo.APNInfo;
import com.weldazo.cnm.bo.CGEREPInfo;
import com.weldazo.cnm.bo.CGREGInfo;
import com.weldazo.cnm.bo.IHDEFCNTInfo;
import com.weldazo.cnm.bo.OpenPDPContextInfo;
import com.weldazo.cnm.bo.PDPContext;
import com.weldazo.cnm.bo.QOS;
import com.weldazo.cnm.bo.TFTDownlinkBO;
import com.weldazo.cnm.bo.TFTUplinkBO;
import com.weldazo.cnm.exception.BackgroundPDPRequestException;
import com.weldazo.cnm.exception.NoPDPContextAvailableException;
import com.weldazo.cnm.exception.PrimaryPDPRequiredException;
import com.weldazo.cnm.exception.QoSConfigurationFileNotFoundException;
import com.weldazo.cnm.exception.StreamingPDPRequestException;
import com.weldazo.cnm.model.CNMDataModel;
import com.weldazo.cnm.resource.QOSResourceManager;
import com.weldazo.cnm.service.utility.IPAddressUtility;
import com.weldazo.cnm.ui.APNConfiguration;
import com.weldazo.cnm.ui.AddAPNTab;
import com.weldazo.cnm.ui.DisconnectingAnimation;
import com.weldazo.cnm.ui.LaunchTab;
import com.weldazo.commands.CGEQNEGCommandBO;
import com.weldazo.commonlib.ActionManager;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.menu.MenuZoneUI;
import com.weldazo.pep.service.PEPInterfaceManager;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.toolbar.ui.ToolbarZoneUI;
import com.weldazo.userprofiles.bo.ConnectionInfo;
import com.weldazo.userprofiles.exception.NoSuchUserProfileException;
import com.weldazo.userprofiles.service.ProfileResourceManager;
import com.weldazo.ut.UTDetails;

import java.awt.Cursor;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.ImageIcon;

/**
 * CNMServiceManager.java This class is the proxy class through which all the
 * data passes to the backend model.The model is CNM data model , in which all
 * the related data for the CNM is stored.
 * @see CNMDataModel
 */
public class CNMServiceManager {

	/**
	 * Filled in the constructor. Almost every getter and setter below reads or writes this model,
	 * so this class keeps very little state of its own.
	 */
	private CNMDataModel m_objCNMDataModel;

	/**
	 * Created lazily by getCNMServiceManagerInstance. setPDPClosed and swapConnectionIcons read
	 * this static field directly, so the instance must already exist when they run. main builds a
	 * separate instance that is not stored here.
	 */
	private static CNMServiceManager m_CNMServiceManager;

	private boolean actionSucessfull = true;

	/**
	 * Filled from ActivatePrimaryPDP.getInstance() inside the open methods before they use it.
	 */
	private ActivatePrimaryPDP m_activatePrimaryPDPHandler;

	/**
	 * Fixed profile name passed to every ProfileResourceManager call in save, update, delete and
	 * changeOrder.
	 */
	private String strUserName = "Admin";

	/**
	 * Obtained once for each instance and shared by the profile persistence methods near the end
	 * of the class.
	 */
	ProfileResourceManager m_profileResourceManager = ProfileResourceManager
			.getManager();

	/**
	 * Set again by each of the two AddAPNTab methods before the tab is initialised and built.
	 */
	private AddAPNTab m_objAddAPNTab;

	private APNConfiguration m_apnConfiguration;

	/**
	 * Gets a singleton object of the CNM service manager.
	 * 
	 * @return Singleton Object of the CNM Service Manager.
	 */
	public static CNMServiceManager getCNMServiceManagerInstance() {
		// The first call creates the instance; every later call returns the same object.
		if (m_CNMServiceManager == null) {
			System.out
					.println("CNMServiceManager.getCNMServiceManagerInstance() !!!!!!!!!!!!!!!!!!!!!!!!!!!!!! ");
			m_CNMServiceManager = new CNMServiceManager();
		}
		return m_CNMServiceManager;
	}

	/**
	 * This is the constructor of the CNMServiceManager private in order to
	 * implement the singleton feature of the service manager.
	 */
	private CNMServiceManager() {
		m_objCNMDataModel = CNMDataModel.getCNMDataModelInstance();
	}
	
	public boolean isVPNOpen()
	{
		return m_objCNMDataModel.isVPNOpen();
	}
	
	public void setisVPNOpen(boolean m_objBol)
	{
		m_objCNMDataModel.setisVPNOpen(m_objBol);
	}

	public boolean isDataConnectionOpened()
	{
		return m_objCNMDataModel.isDataConnectionOpened();
	}
	
	public void setDataConnectionOpened(boolean m_obj)
	{
		m_objCNMDataModel.setDataConnectionOpened(m_obj);
	}
	
	public APN getIHDEFAPNResponse()
	{
		return m_objCNMDataModel.getIHDEFAPNResponse();
	}
	
	public void setIHDEFAPNResponse(APN m_obj)
	{
		m_objCNMDataModel.setIHDEFAPNResponse(m_obj);
	}
	
	public IHDEFCNTInfo getIHDEFCNTInfo()
	{
		return m_objCNMDataModel.getIHDEFCNTInfo();
	}
	
	public void setIHDEFCNTInfo(IHDEFCNTInfo m_obj)
	{ 
		m_objCNMDataModel.setIHDEFCNTInfo(m_obj);
	}
	
	public IHDEFCNTInfo getIHDEFCNTResponse()
	{
		return m_objCNMDataModel.getIHDEFCNTResponse();
	}
	
	public void setIHDEFCNTResponse(IHDEFCNTInfo m_obj)
	{
		m_objCNMDataModel.setIHDEFCNTResponse(m_obj);
	}
	
	public PDPContext getDeactivatePDPContext() {
		return m_objCNMDataModel.getDeactivatePDPContext();
	}

	public void setDeactivatePDPContext(PDPContext m_objPDPContext) {
		m_objCNMDataModel.setDeactivatePDPContext(m_objPDPContext);
	}

	/**
	 * openDedicatedConnection stores a one-element list holding the secondary context id here
	 * before it runs the CGEQNEG action.
	 */
	public List getCidListForCGEQNEG() {
		return m_objCNMDataModel.getCidListForCGEQNEG();
	}

	public void setCidListForCGEQNEG(List m_List) {
		m_objCNMDataModel.setCidListForCGEQNEG(m_List);
	}

	/**
	 * The dedicated-connection loop stores each downlink TFT here, stamped with the secondary id,
	 * just before it runs the define-TFT action.
	 */
	public void setTFTDownlinkBO(TFTDownlinkBO m_ObjTFT) {
		m_objCNMDataModel.setTFTDownlinkBO(m_ObjTFT);
	}

	public TFTDownlinkBO getTFTDownlinkBO() {
		return m_objCNMDataModel.getTFTDownlinkBO();
	}
	
	/**
	 * The uplink counterpart of the downlink TFT slot, filled once for each uplink entry in
	 * openDedicatedConnection.
	 */
	public void setTFTUplinkBO(TFTUplinkBO m_ObjTFT) {
		m_objCNMDataModel.setTFTUplinkBO(m_ObjTFT);
	}

	public TFTUplinkBO getTFTUplinkBO() {
		return m_objCNMDataModel.getTFTUplinkBO();
	}
	
	public void setTftUplinkInfoList(List m_List) {
		m_objCNMDataModel.setTftUplinkInfoList(m_List);
	}

	public List getTftUplinkInfoList() {
		return m_objCNMDataModel.getTftUplinkInfoList();
	}
	
	public void setTftDownlinkInfoList(List m_List) {
		m_objCNMDataModel.setTftDownlinkInfoList(m_List);
	}

	public List getTftDownlinkInfoList() {
		return m_objCNMDataModel.getTftDownlinkInfoList();
	}
	
	/**
	 * This String-keyed map is separate from the Integer-keyed map handled by the
	 * *MyOpenPDPContextMap methods. clearData replaces this one with an empty HashMap and leaves
	 * the other untouched.
	 */
	public Map getAllOpenPDPContexts() {
		return m_objCNMDataModel.getAllOpenPDPContexts();
	}
	
	public void addItemOpenPDPContextInfo(String key, PDPContext value) {
		m_objCNMDataModel.addOpenPDPContextInfo(key, value);
	}
	
	public void setAllOpenPDPContexts(Map m_Map) {
		m_objCNMDataModel.setAllOpenPDPContexts(m_Map);
	}
	
	public void setAllOpenPDPContextsInfo(Map m_Map) {
		m_objCNMDataModel.setAllOpenPDPContextsInfo(m_Map);
	}
	
	public void removeOpenPDPContextInfo(String key) {
		m_objCNMDataModel.removeOpenPDPContextInfo(key);
	}

	
	/**
	 * After each uplink TFT step, openDedicatedConnection treats a non-null value here as a
	 * success. Nothing in this class resets the value between steps.
	 */
	public String getITFTResponse()
	{
		return m_objCNMDataModel.getITFTResponse();
	}
	
	public void setITFTResponse(String objResponse)
	{ 
		m_objCNMDataModel.setITFTResponse(objResponse);
	}
	
	/**
	 * After each downlink define-TFT action, openDedicatedConnection treats a non-null value here
	 * as a success.
	 */
	public List getCGTFTResponse()
	{
		return m_objCNMDataModel.getCGTFTResponse();
	}
	
	public void setCGTFTResponse(List objResponse)
	{ 
		m_objCNMDataModel.setCGTFTResponse(objResponse);
	}
	
	public void setVectorPDPOpenConnections(Vector m_Obj) {
		m_objCNMDataModel.setVectorPDPOpenConnections(m_Obj);
	}

	public Vector getVectorPDPOpenConnections() {
		return m_objCNMDataModel.getVectorPDPOpenConnections();
	}
	
	public void setPDPExistingStreamingRequestFlag(boolean bolVal) {
		m_objCNMDataModel.setPDPExistingStreamingRequestFlag(bolVal);
	}

	public boolean getPDPExistingStreamingRequestFlag() {
		return m_objCNMDataModel.getPDPExistingStreamingRequestFlag();
	}
	
	public ConnectionInfo getActiveConnectionInfo() {
		return m_objCNMDataModel.getActiveConnectionInfo();
	}

	public void setActiveConnectionInfo(ConnectionInfo m_currVal) {
		// A non-null connection is marked active before it is stored. Passing null clears the
		// active connection, as clearData and performAddConnectionAction do.
		if (m_currVal != null) {
			m_currVal.setState(true);
		}
		System.out.println("CNMServiceManager.setActiveConnectionInfo()");
		m_objCNMDataModel.setActiveConnectionInfo(m_currVal);
	}
	
	public ConnectionInfo getPrimaryConnectionInfo() {
		System.out.println("CNMServiceManager.getPrimaryConnectionInfo()");
		return m_objCNMDataModel.getPrimaryConnectionInfo();
	}

	public void setPrimaryConnectionInfo(ConnectionInfo m_currVal) {
		System.out.println("CNMServiceManager.setPrimaryConnectionInfo()");
		m_objCNMDataModel.setPrimaryConnectionInfo(m_currVal);
	}
	
	public boolean getIsPDPActiveStatus() {
		return m_objCNMDataModel.getIsPDPActiveStatus();
	}
	
	/**
	 * Performs the named action through the action manager.
	 * 
	 * @return boolean indicating success or a failure of the performed action.
	 */
	public boolean performAction(String actionString) {
		// Each step of the open sequences checks this boolean to decide whether to stop early.
		return ActionManager.getActionManager().performAction(actionString);
	}

	/**
	 * Obtains the connection manager; the given list is not used.
	 * 
	 * @param m_objList
	 *            list of connection information objects.
	 * @return always true.
	 */
	private boolean openConnection(List m_objList) {
		ConnectionManager.newInstance();
		return true;
	}

	/**
	 * Sets the Data List object that is required to be used for displaying UI.
	 * 
	 * @param m_list
	 *            List that is required to be displayed and used on UI.
	 */
	public void setDataList(List m_list) {
		m_objCNMDataModel.setUiInfoList(m_list);
	}

	/**
	 * Gets a list that has been already configured or set.
	 * 
	 * @return List of the connections available.
	 */
	public List getDataList() {
		return m_objCNMDataModel.getUiInfoList();
	}

	/**
	 * This method gets the status whether the VPN is open.
	 * 
	 * @return boolean value 'True' if the VPN is open otherwise 'False'
	 */
	public boolean getVPNStatus() {
		return m_objCNMDataModel.getVPNStatus();
	}

	/**
	 * This method sets the status whether the VPN is open.
	 * 
	 * @param m_bolVal
	 */
	public void setVPNStatus(boolean m_bolVal) {
		m_objCNMDataModel.setVPNStatus(m_bolVal);
	}

	/**
	 * This method is used to get the map of UI connections.
	 * 
	 * @return Map that has objects as key and values
	 */
	public Map getUIConnectionMap() {
		return m_objCNMDataModel.getUIConnectionMap();
	}

	/**
	 * This method sets the map of UI connections.
	 * 
	 * @param m_objMap
	 *            Map that has objects as key and values.
	 */
	public void setUIConnectionMap(Map m_objMap) {
		m_objCNMDataModel.setUIConnectionMap(m_objMap);
	}

	/**
	 * This method returns the map of open pdp contexts in the configuration
	 * session.
	 * 
	 * @return Map that has objects as Key and values
	 */
	public Map getMyOpenPDPContextMap() {
		return m_objCNMDataModel.getMyOpenPDPContextMap();
	}

	/**
	 * This method is used to add a new entry to the open PDP contexts map in
	 * the configuration session.
	 * 
	 * @param key
	 *            connection id that is used as the key for adding an
	 *            open PDP context
	 * @param m_objMap
	 *            open PDP context information that is added to the map
	 */
	public void addMyOpenPDPContextMap(Integer key, OpenPDPContextInfo m_objMap) {
		m_objCNMDataModel.addMyOpenPDPContextMap(key, m_objMap);
	}

	/**
	 * This method removes a particular key and its value from the open PDP
	 * context map that has been stored in the configuration session.
	 * 
	 * @param key
	 *            Object of key that is required to be removed
	 * @return Object of object that is removed
	 */
	public Object removeMyOpenPDPContextMap(Integer key) {
		Object m_obj = m_objCNMDataModel.removeMyOpenPDPContextMap(key);
		return m_obj;
	}

	/**
	 * Gets the Current connection information that has been selected or created
	 * at any point in time for processing.
	 * 
	 * @return ConnectionInfo that is to be processed on the user interface.
	 */
	public ConnectionInfo getCurrentConnectionInfo() {
		return m_objCNMDataModel.getCurrentConnectionInfo();
	}

	/**
	 * Sets the Current connection information that has been selected or created
	 * at any point in time for processing.
	 * 
	 * @param m_currVal
	 *            Connection information to be used for processing.
	 */
	public void setCurrentConnectionInfo(ConnectionInfo m_currVal) {
		m_objCNMDataModel.setCurrentConnectionInfo(m_currVal);
	}

	/**
	 * @return Returns the currentQos.
	 */
	public QOS getCurrentQos() {
		return m_objCNMDataModel.getCurrentQos();
	}

	/**
	 * @param m_currVal
	 *            The currentQos to set.
	 */
	public void setCurrentQos(QOS m_currVal) {
		m_objCNMDataModel.setCurrentQos(m_currVal);
	}

	/**
	 * @return Returns the primary id.
	 */
	public String getPrimaryID() {
		return m_objCNMDataModel.getPrimaryID();
	}

	/**
	 * @param m_strPID
	 *            The primary id to set.
	 */
	public void setPrimaryID(String m_strPID) {
		m_objCNMDataModel.setPrimaryID(m_strPID);
	}

	/**
	 * Validates the APN of the current connection. A failed validation is only printed: no
	 * exception is thrown and no state changes.
	 */
	public void setOpenDataParameters() {
		APNManager apnManager = new APNManager();
		boolean val = apnManager
				.validateAPN(getCurrentConnectionInfo());
		if (!val) {
			System.out
					.println("CNMServiceManager.setOpenDataParameters() -------- Error !!!!!!!! ");
		}
	}
	
	/**
	 * @param m_bolVal
	 *            whether the primary connection is open.
	 */
	public void setPrimaryConnectionOpen(boolean m_bolVal) {
		m_objCNMDataModel.setPrimaryConnectionOpen(m_bolVal);
	}

	/**
	 * @return whether the primary connection is open.
	 */
	public boolean getPrimaryConnectionOpen() {
		return m_objCNMDataModel.getPrimaryConnectionOpen();
	}
	
	/**
	 * Called with the connection id after a Primary or Streaming activation. closeMMIConnections
	 * reads the id back to remove that connection's entry from the open-PDP map.
	 */
	public void setPrimaryConnectionOpenID(int m_bolVal) {
	System.out.println("CNMServiceManager.setPrimaryConnectionOpenID() marek Look current Active Id is "+m_bolVal);
		m_objCNMDataModel.setPrimaryConnectionOpenID(m_bolVal);
	}

	
	public int getPrimaryConnectionOpenID()
	{
		return m_objCNMDataModel.getPrimaryConnectionOpenID();
	}

	public boolean closeConnection(String action) {
		System.out.println("CNMServiceManager.closeConnection()");
		// A fresh manager comes from newInstance; the close is addressed by the connection id of
		// the current ConnectionInfo.
		ConnectionManager m_connectionHandler = ConnectionManager.newInstance();
		try {
			System.out
					.println("CNMServiceManager.closeConnection()"
							+ getCurrentConnectionInfo().getConnectionId());
			getCurrentConnectionInfo().getConnectionId();
			boolean retVal = m_connectionHandler
					.closeConnection(getCurrentConnectionInfo()
							.getConnectionId());
			// The open-PDP map and the UI are touched only when the manager reports success. A
			// false result leaves every flag as it was.
			if (retVal) {
				// The key is the Integer connection id, the same key the open methods use when
				// they add the entry.
				removeMyOpenPDPContextMap(new Integer(
						getCurrentConnectionInfo().getConnectionId()));
				System.out
						.println("CNMServiceManager.closeConnection() marek dedicated 111111"
								+ getCurrentConnectionInfo().getConnectionQOS());
				// Closing a Dedicated connection sets both the primary-open and data-connection
				// flags to true. Any other QoS clears both flags and resets the toolbar button to
				// its Connect state.
				if (getCurrentConnectionInfo().getConnectionQOS()
						.equalsIgnoreCase("Dedicated")) {
					System.out
							.println("CNMServiceManager.closeConnection() dedicated ");
					setPrimaryConnectionOpen(true);
					setDataConnectionOpened(true);
				} else {
					System.out
							.println("CNMServiceManager.closeConnection() Standard");
					setPrimaryConnectionOpen(false);
					setDataConnectionOpened(false);
					// The menu item is disabled only if the menu map holds an entry under that
					// label.
					if (MenuZoneUI.menus.get("Close all Data Connections") != null) {
						MenuZoneUI.menus.get("Close all Data Connections")
								.setEnabled(false);
					}
					ToolbarZoneUI.getToolbarZoneUI().getDataButton()
							.setIconState("available");
					ToolbarZoneUI.getToolbarZoneUI().getDataButton().setText(
							"Connect");
				}
			}
		} catch (UTStateErrorException e) {
			e.printStackTrace();
		} catch (UTStateFatalException e) {
			e.printStackTrace();
		} catch (TimeOutException e) {
			e.printStackTrace();
		} catch (ConnectionException e) {
			e.printStackTrace();
		} catch (BusinessException e) {
			e.printStackTrace();
		}
		// Returns true in every case, including a false close result and each of the caught
		// exceptions.
		return true;
	}

	/**
	 * This method is used to open a data connection with the current
	 * connectionInfo object being set
	 * 
	 * @return boolean indicating the success or failure of the
	 *         openDataConnection performed.
	 * @throws BusinessException
	 * @throws ConnectionException
	 * @throws TimeOutException
	 * @throws UTStateFatalException
	 * @throws UTStateErrorException
	 * @throws PrimaryPDPRequiredException
	 * @throws StreamingPDPRequestException
	 * @throws BackgroundPDPRequestException
	 */
	public boolean openDataConnectionPrimary()
			throws UTStateErrorException, UTStateFatalException,
			TimeOutException, ConnectionException,
			BackgroundPDPRequestException, StreamingPDPRequestException,
			PrimaryPDPRequiredException, BusinessException {
		// Only the log output of this call has an effect here; its boolean result is not used.
		isPrimaryPDPContextOpen();

		System.out
				.println("CNMServiceManager.openDataConnection()   !!!!!!!!!!!!!!!!!!!!");
		String action = "";
		ConnectionManager m_connectionManager = ConnectionManager
				.newInstance();

		String returnVal = m_connectionManager
				.openConnection(getCurrentConnectionInfo());
		// openConnection returns the name of the path to take, compared without regard to case.
		// "Exit" returns false before the animation starts or any command is sent. "Primary" and
		// "Streaming" run the activation block below. Any other value goes straight to the
		// bookkeeping after that block.
		if (returnVal.equalsIgnoreCase("Exit")) {
			return false;
		}
		// show the connection progress animation
		Thread t1 = new Thread(new Runnable() {
			public void run() {
				m_connectionManager
						.displayConnectionProgressAnimation(getCurrentConnectionInfo());
			}
		});
		// The progress animation runs on its own thread so the commands below can proceed at the
		// same time. This method neither joins nor stops that thread.
		t1.start();

		/** CGACTRead **/
		boolean m_objRetVal = performAction("cnm_CGACTRead");
		// The CGACT read comes first. A failure here returns false before any context is defined.
		// isPrimaryPDPDefined later scans the CGACT response stored by this step.
		if (!m_objRetVal) {
			System.out.println("Returning "
					+ "Returning Returning Returning Returning Returning Returning "
					+ "cnm_CGACTRead");
			return false;
		}
		
		System.out
				.println("CNMServiceManager.openDataConnection() coooooooooooooooooooo");
		if (returnVal.equalsIgnoreCase("Primary")
				|| returnVal.equalsIgnoreCase("Streaming")) {

			System.out.println("ConnectionManager.openConnection() ------- marek111111111 ");
			m_activatePrimaryPDPHandler = ActivatePrimaryPDP.getInstance();
			System.out.println("ConnectionManager.openConnection() ------- marek");
			System.out.println("CNMServiceManager.openDataConnection() getIsPDPActiveStatus marek "+getIsPDPActiveStatus());
			 
			// Before
			m_objRetVal = performAction("cnm_CGDCONTTest");
			// The CGDCONT test response is captured before activation as the first element of a
			// two-element list.
			if (!m_objRetVal) {
				System.out.println("Returning "
						+ "Returning Returning Returning Returning Returning Returning "
						+ "cnm_CGDCONTTest");
				return false;
			}

			List cgdcontTestResponse = new ArrayList();

			cgdcontTestResponse.add(getCGDCONTResponse());

			/* cnm_ActivatePrimaryPDP */
			m_objRetVal = performAction("cnm_ActivatePrimaryPDP");
			// A failed primary activation action returns false before any QoS is defined.
			if (!m_objRetVal) {
				System.out.println("Returning Returning Returning "
						+ "Returning Returning Returning Returning "
						+ "cnm_ActivatePrimaryPDP");
				return false;
			}

			// After
			List cgdContReadResponse = getCGDCONTResponse();
			// The list now holds the CGDCONT response from before activation at index 0 and from
			// after it at index 1. getPrimaryPDPContextObj receives this pair together with the
			// stored CGDSCONT response.
			cgdcontTestResponse.add(cgdContReadResponse);
			m_activatePrimaryPDPHandler.getPrimaryPDPContextObj(
					cgdcontTestResponse, getCGDSCONTResponse());
			// The path name picks the QoS definition action: the Streaming variant for
			// "Streaming", the Standard variant otherwise.
			if (returnVal.equalsIgnoreCase("Streaming")) {
				m_objRetVal = performAction("cnm_ActivatePrimaryPDP_DefineQOS_Streaming");
			} else {
				m_objRetVal = performAction("cnm_ActivatePrimaryPDP_DefineQOS_Standard");
			}

			// Reads the primary context id from the PDPContext held in the model and asks the
			// handler to activate it for the chosen path.
			String m_strPrimayPDPId = getPDPContext().getPrimaryPDPContextID();
			boolean returnValue = m_activatePrimaryPDPHandler
					.activatePDPContext(m_strPrimayPDPId, returnVal);
			if (!returnValue) {
				System.out.println("Returning Returning Returning "
						+ "Returning Returning Returning Returning returnValue ");
				return false;
			}

			// Always true here, because a false value has already returned above.
			if (returnValue) {
				m_objRetVal = performAction("cnm_ActivatePrimaryPDP_DefinePDP");
				if (!m_objRetVal) {
					System.out
							.println("Returning Returning Returning Returning Returning"
									+ " Returning Returning "
									+ "cnm_ActivatePrimaryPDP_DefinePDP");
					return false;
				}
			}

			if (returnVal.equalsIgnoreCase("Streaming")) {
				// Bitrate negotiation runs only when both the returned path and the connection's
				// own QoS are Streaming.
				if (getPDPContext().getConnObject().getConnectionQOS().equalsIgnoreCase("Streaming")) {

					CGEQNEGCommandBO m_cgeqnegInfo = null;

					String pID = getPDPContext().getSecondaryPDPContextID();
					List list = new ArrayList();
					List cgeqnegList = new ArrayList();
					list.add(pID);

					{
						m_objRetVal = performAction("cnm_ActivatePrimaryPDP_StremingNegotiated");
					}
					// Only the first negotiated entry is used. An empty list leaves the entry null
					// and skips the PEP configuration.
					List negotiatedBitratesList = getCGEQNEGResponse();

					if (negotiatedBitratesList.size() > 0) {
						m_cgeqnegInfo = (CGEQNEGCommandBO) negotiatedBitratesList
								.get(0);
					}

					boolean retValue = m_activatePrimaryPDPHandler
							.isRequiredBitratesAvailable();
					
					PEPInterfaceManager pepIntf = PEPInterfaceManager
							.getInstance();
					// The CID is parsed as an int and narrowed to a byte, and the bitrates are
					// narrowed to shorts. Narrowing keeps the low bits: a CID of 3 stays 3, but a
					// bitrate of 40000 becomes -25536 as a short.
					if (!pepIntf.hasError()) {
						if (m_cgeqnegInfo != null) {
							int pdpId = Integer.parseInt(m_cgeqnegInfo.getCID());
							PEPInterfaceManager
									.getInstance()
									.configureQoS(
											(byte) pdpId,
											(byte) m_cgeqnegInfo.getQoS(),
											(short) m_cgeqnegInfo
													.getMaxBitRateUpLink(),
											(short) m_cgeqnegInfo
													.getMaxBitRateDownLink());
						}

					}
				}
			}
			
			// Records the connection id as the primary-open id. This happens only on the Primary
			// or Streaming path.
			setPrimaryConnectionOpenID(getCurrentConnectionInfo().getConnectionId());
			
		}
		String primaryPDPAPN = "";
		String primaryPid = getPrimaryID();
		int id = m_connectionManager.getConnectionId(primaryPid);
		System.out
				.println("CNMServiceManager.openDataConnection()" + id);
		// A connection id of 0 from the manager skips the APN lookup for the primary id.
		if (id != 0) {
			getPDPContext();
			ConnectionInfo conInfo = getCurrentConnectionInfo();
			primaryPDPAPN = conInfo.getAPNName();
		}
		
		System.out.println("CNMServiceManager.openDataConnection() getCurrentConnectionInfo().getIconLabel()"+ getCurrentConnectionInfo().getIconLabel());
		System.out.println("CNMServiceManager.openDataConnection() getPDPContext().getConnObject().getConnectionId()"+ getCurrentConnectionInfo().getConnectionId());
		System.out.println("CNMServiceManager.openDataConnection()" + getPDPContext());
		
		// The record holds the primary and secondary ids, the icon label, a fixed scope string,
		// the QoS, the APN, the local IP address and an empty final field.
		OpenPDPContextInfo openPDPInfo = new OpenPDPContextInfo(
				getPDPContext().getPrimaryPDPContextID(),
				getPDPContext().getSecondaryPDPContextID(),
				getCurrentConnectionInfo().getIconLabel(),
				"This_PC_only",
				getCurrentConnectionInfo().getConnectionQOS(),
				getCurrentConnectionInfo().getAPNName(),
				new IPAddressUtility().getIPAddress(),
				"");

		String pid = getPDPContext().getPrimaryPDPContextID();
		
		
		// Listeners are told about the connection under the primary context id.
		m_connectionManager.notifyConnectionOpened(pid, getPDPContext());

		getPDPContext().getPrimaryPDPContextID();

		// add the pdp object to the open pdp contexts map
		addMyOpenPDPContextMap(new Integer(getCurrentConnectionInfo().getConnectionId()),
						openPDPInfo);

			// The map entry above is keyed by connection id, which lets closeConnection remove it
			// later. The lines that follow run for every path other than Exit.
			System.out
					.println("CNMServiceManager.openDataConnection() marek Primary "+getPDPContext().getPrimaryPDPContextID());
			setPrimaryConnectionOpen(true);
			
			// The active and primary connection are both taken from LaunchTab's entry for this id.
			// setActiveConnectionInfo marks that entry as active.
			ConnectionInfo connectionInfo = LaunchTab.getUIInfo(new Integer(getCurrentConnectionInfo().getConnectionId()));
			setActiveConnectionInfo(connectionInfo);
			setPrimaryConnectionInfo(connectionInfo);
			setDataConnectionOpened(true);
		return true;
	}
	
	
	/**
	 * This method is used to open a data connection with the current
	 * connectionInfo object being set
	 * 
	 * @return boolean indicating the success or failure of the dedicated
	 *         connection performed.
	 * @throws BusinessException
	 * @throws ConnectionException
	 * @throws TimeOutException
	 * @throws UTStateFatalException
	 * @throws UTStateErrorException
	 * @throws PrimaryPDPRequiredException
	 * @throws StreamingPDPRequestException
	 * @throws BackgroundPDPRequestException
	 */
	public boolean openDedicatedConnection()
			throws UTStateErrorException, UTStateFatalException,
			TimeOutException, ConnectionException,
			BackgroundPDPRequestException, StreamingPDPRequestException,
			PrimaryPDPRequiredException, BusinessException {

		// A dedicated connection needs either a primary id in the model or an open data
		// connection. If neither holds, message CNM_569 is shown and the method returns false
		// before anything is sent.
		if (!isPrimaryPDPContextOpen()
				&& !isDataConnectionOpened()) {
			System.out
					.println(" Marek Check the DisplayMessage .run()123123123");
			MessageHandler.getMessageHandler().displayMessage("CNM_569");
			return false;
		}
		m_activatePrimaryPDPHandler = ActivatePrimaryPDP.getInstance();
		System.out
				.println("CNMServiceManager.openDataConnection()   !!!!!!!!!!!!!!!!!!!!");
		String action = "";
		ConnectionManager m_connectionManager = ConnectionManager
				.newInstance();

		String returnVal = m_connectionManager
				.openConnection(getCurrentConnectionInfo());
		// Uses the same case-insensitive check as the primary path, so "EXIT" and "Exit" both
		// abort.
		if (returnVal.equalsIgnoreCase("EXIT")) {
			return false;
		}
		// show the connection progress animation
		Thread t1 = new Thread(new Runnable() {
			public void run() {
				m_connectionManager
						.displayConnectionProgressAnimation(getCurrentConnectionInfo());
			}
		});
		t1.start();

		/** CGACTRead **/
		boolean m_objRetVal = performAction("cnm_CGACTRead");
		// Unlike the primary path, a false CGACT read does not stop this sequence.
		System.out
				.println("CNMServiceManager.openDataConnection() coooooooooooooooooooo");
		// The secondary-context block runs only when the returned path is Dedicated.
		if (returnVal.equalsIgnoreCase("Dedicated")) {
			System.out
					.println("CNMServiceManager.openDataConnection() dedicated  !!!!!!!!!!!!! ");

			/* CGDSCONT Test */
			m_objRetVal = performAction("cnm_CGDSCONTTest");

			// The pair holds the CGDSCONT response from before and after the secondary activation
			// action. getSecondaryPDPContextObj expects exactly this two-element shape.
			List cgdscontTestResponse = new ArrayList();

			cgdscontTestResponse.add(getCGDSCONTResponse());
			m_objRetVal = performAction("cnm_ActivateSecondaryPDP");

			// After
			List cgdsContReadResponse = getCGDSCONTResponse();
			cgdscontTestResponse.add(cgdsContReadResponse);
			PDPContext pdpContext = null;
			// The TFT lists must be loaded before the context is computed, because
			// getSecondaryPDPContextObj passes them to PDPContextManager.
			performTFTOperations();
			
			PDPContext m_objPDPContext;
			try {
				pdpContext = getSecondaryPDPContextObj(cgdscontTestResponse,getCGDCONTResponse());
				setPDPContext(pdpContext);
				m_objPDPContext = pdpContext;
			} catch (NoPDPContextAvailableException e) {
				MessageHandler.getMessageHandler().displayMessage(e.getMessage());
				return false;
			}

			// A failed secondary PDP definition stops the sequence with false.
			m_objRetVal = performAction("cnm_SecondaryDefinePDP");

			if(!m_objRetVal){
				return false;
			}
			
			List downLinkInfoList = getTftDownlinkInfoList();
			int tftSize = downLinkInfoList.size();
			boolean atLeastOneTFTSuccess = false;
			
			// Each downlink TFT is stamped with the new secondary id and stored in the model
			// before the define-TFT action runs. A non-null CGTFT response counts as a success;
			// the action's own return value is not checked.
			for (int i = 0; i < tftSize; i++) {
				TFTDownlinkBO downLinkBO = (TFTDownlinkBO) downLinkInfoList.get(i);
				downLinkBO.setSecondaryPDPId(pdpContext.getSecondaryPDPContextID());
				setTFTDownlinkBO(downLinkBO);
				m_objRetVal = performAction("cnm_SecondaryDefineTFT");
				if (getCGTFTResponse() != null) 
					atLeastOneTFTSuccess = true;
			}

			List uplinkInfoList = getTftUplinkInfoList();
			tftSize = uplinkInfoList.size();
			for (int i = 0; i < tftSize; i++) {
				TFTUplinkBO upLinkBO = (TFTUplinkBO)uplinkInfoList.get(i);
				upLinkBO.setSecondaryPDPId(pdpContext.getSecondaryPDPContextID());
				setTFTUplinkBO(upLinkBO);
				// the uplink TFT command is not sent to terminals of this manufacturer
				if (!UTDetails.getDetails().getUtIdentification().getManufactureName().equalsIgnoreCase("Thrane & Thrane"))
				    m_objRetVal = performAction("cnm_SecondaryDefineITFT");
				// This check runs even when the command above was skipped, so it sees whatever
				// ITFT response the model already holds.
				if (getITFTResponse()!=null) 
					atLeastOneTFTSuccess = true;
			}
			
			String secondaryPDPId = getPDPContext().getSecondaryPDPContextID();
			ConnectionInfo connInfo = pdpContext.getConnObject();
			// Both Streaming and Dedicated QoS use the streaming CGEQREQ action; every other QoS
			// uses the standard one. A false result from either stops the sequence.
			if (connInfo.getConnectionQOS().equalsIgnoreCase("Streaming") || connInfo.getConnectionQOS().equalsIgnoreCase("Dedicated")) {
				m_objRetVal = performAction("cnm_ActivateSecondaryPDP_DefineCGEQREQ_Streaming");
				if(!m_objRetVal)
					return false;
			}else {
				m_objRetVal = performAction("cnm_ActivateSecondaryPDP_DefineCGEQREQ_Standard");
				if(!m_objRetVal)
					return false;
			}
			
			// Activates the secondary context id read from the model.
			boolean returnValue = m_activatePrimaryPDPHandler
					.activatePDPContext(secondaryPDPId, returnVal);
			System.out.println("CNMServiceManager.openDedicatedConnection()");
			if (!returnValue){
				return false;
			}
			// A failed CGACT set returns false before the context is stored back into the model.
			boolean m_cgactset = performAction("cnm_CGACTSET");
			if(!m_cgactset){
				return false;
			}
				
			// Puts the context computed earlier back into the model before its secondary id is
			// read for negotiation.
			setPDPContext(m_objPDPContext);
			System.out.println("In Actuvate secondary pdp handler@@@@@@@@@@@@@@@@@@@@@@@@@@@@");

			CGEQNEGCommandBO m_cgeqnegInfo = null;

			String pID = getPDPContext().getSecondaryPDPContextID();
			List list = new ArrayList();
			List cgeqnegList = new ArrayList();
			list.add(pID);
			cgeqnegList.add(pID);
			// The one-element cid list holding the secondary id is stored in the model before the
			// CGEQNEG action runs.
			setCidListForCGEQNEG(cgeqnegList);

			{/* CGEQNEG */
				m_objRetVal = performAction("cnm_ActivateSecondaryPDP_CGEQNEG");

				if(!m_objRetVal){
					return false;
				}
			}
			List negotiatedBitratesList = new ArrayList();
			if (negotiatedBitratesList.size() > 0) {
				m_cgeqnegInfo = (CGEQNEGCommandBO) negotiatedBitratesList.get(0);
			}

			PEPInterfaceManager pepIntf = PEPInterfaceManager
					.getInstance();
			if (!pepIntf.hasError()) {
				if (m_cgeqnegInfo != null) {
					int pdpId = Integer.parseInt(m_cgeqnegInfo.getCID());
					PEPInterfaceManager
							.getInstance()
							.configureQoS(
									(byte) pdpId,
									(byte) m_cgeqnegInfo.getQoS(),
									(short) m_cgeqnegInfo.getMaxBitRateUpLink(),
									(short) m_cgeqnegInfo
											.getMaxBitRateDownLink());
				}
			}
		}
		String primaryPDPAPN = "";
		// This path takes the primary id from the connection manager, not from the model as the
		// primary path does.
		String primaryPid = m_connectionManager.getPrimaryPDPId();
		int id = m_connectionManager.getConnectionId(primaryPid);
		System.out
				.println("CNMServiceManager.openDataConnection()" + id);
		if (id != 0) {
			getPDPContext();
			ConnectionInfo conInfo = getCurrentConnectionInfo();
			primaryPDPAPN = conInfo.getAPNName();
		}
		System.out.println("CNMServiceManager.openDataConnection() getCurrentConnectionInfo().getIconLabel()"+ getCurrentConnectionInfo().getIconLabel());
		System.out.println("CNMServiceManager.openDataConnection() getPDPContext().getConnObject().getConnectionId()"+ getCurrentConnectionInfo().getConnectionId());
		System.out.println("CNMServiceManager.openDataConnection()"+ getPDPContext());
		
		OpenPDPContextInfo openPDPInfo = new OpenPDPContextInfo(
				getPDPContext().getPrimaryPDPContextID(),
				getPDPContext().getSecondaryPDPContextID(),
				getCurrentConnectionInfo().getIconLabel(),
				"This_PC_only",
				getCurrentConnectionInfo().getConnectionQOS(),
				getCurrentConnectionInfo().getAPNName(),
				new IPAddressUtility().getIPAddress(),
				"");

		getPDPContext().getPrimaryPDPContextID();
		// Listeners are told about the connection under the secondary context id, whereas the
		// primary path uses the primary id.
		m_connectionManager.notifyConnectionOpened(
				getPDPContext().getSecondaryPDPContextID(),
				getPDPContext());

		getPDPContext().getPrimaryPDPContextID();

		// add the pdp object to the open pdp contexts map
		if(returnVal.equalsIgnoreCase("Dedicated")){
			// Only a Dedicated path adds the map entry. Other paths reach this point without
			// recording the connection.
			addMyOpenPDPContextMap(new Integer(getCurrentConnectionInfo().getConnectionId()),
					openPDPInfo);
		}
		
		// Only the active connection is updated here. The primary connection and the
		// data-connection flag keep their values.
		ConnectionInfo connectionInfo = LaunchTab.getUIInfo(new Integer(getCurrentConnectionInfo().getConnectionId()));
		setActiveConnectionInfo(connectionInfo);

		return true;
	}

	public boolean openDataConnection() 
			throws UTStateErrorException,
			UTStateFatalException, TimeOutException, 
			ConnectionException, BackgroundPDPRequestException,
			StreamingPDPRequestException, PrimaryPDPRequiredException,
			BusinessException {
	
		boolean retVal = false;
		
		// The current connection's QoS, compared without regard to case, decides the path.
		// Dedicated needs an existing primary or data connection; everything else goes through the
		// primary sequence.
		if (getCurrentConnectionInfo().getConnectionQOS().equalsIgnoreCase("dedicated")) {
			retVal = openDedicatedConnection();
			if (!retVal) {
				// When the dedicated open fails, the handler tries to undefine the secondary
				// context held in the model's current PDPContext.
				CloseConnectionHandler m_obj = new CloseConnectionHandler();
				m_obj.undefineSecondaryPDPContext(getCNMServiceManagerInstance().getPDPContext().getSecondaryPDPContextID());
			}
		} else {
				retVal = openDataConnectionPrimary();
				// The toolbar button switches to its active Disconnect state only after a
				// successful primary open. The dedicated path leaves the toolbar unchanged.
				if (retVal) {
					ToolbarZoneUI.getToolbarZoneUI().getDataButton()
						.setIconState("activeRole");
					ToolbarZoneUI.getToolbarZoneUI().getDataButton().setText(
							"Disconnect");
				} else {
					// On a failed primary open, a helper fetches the open-contexts map; the map it
					// returns is not kept here.
					ConnectionHandlerHelper m_obj = new ConnectionHandlerHelper();
					m_obj.getOpenPDPContextsMap();
				}	
		}
		System.out.println("CNMServiceManager.openDataConnection() opened marek retVal "+retVal);
		
		

		return retVal;
	}
	
	public void performTFTOperations(){
		ConnectionInfo connInfo = getCurrentConnectionInfo();
		String tftName = connInfo.getTFTName();
		// A null or empty TFT name leaves both stored TFT lists exactly as they were.
		if (tftName != null && !tftName.equals("")) {
			//setting the uplink and downlink TFT info
			TFTManager tftManager = new TFTManager();
			try {
				System.out
				.println("ActivateSecondaryPDPHandler.activateSecondaryPDP() Marek TFT");
				setTftUplinkInfoList(tftManager.getTFTUp(tftName));
				setTftDownlinkInfoList(tftManager.getTFTDn(tftName));
			} catch (IOException e) {
				// If the downlink read fails after the uplink read succeeded, the uplink list is
				// already replaced when message CNM_0557 appears.
				MessageHandler.getMessageHandler().displayMessage("CNM_0557");
			}
		}
	}


	/**
	 * A package-private alias for setPrimaryID.
	 */
	void setPrimaryPDPId(String pdpId) {
		setPrimaryID(pdpId);
	}

	public List getCGEQMINResponse() {
		return m_objCNMDataModel.getCGEQMINResponse();
	}

	

	public List getCGACTResponse() {
		return m_objCNMDataModel.getCGACTResponse();
	}
	
	public List getCGDCONTResponse() {
		return m_objCNMDataModel.getCGDCONTResponse();
	}
	
	public List getCGEQREQResponse() {
		return m_objCNMDataModel.getCGEQREQResponse();
	}
	
	public List getCGEQNEGResponse() {
		return m_objCNMDataModel.getCGEQNEGResponse();
	}
	
	public List getCGDSCONTResponse() {
		return m_objCNMDataModel.getCGDSCONTResponse();
	}
	
	

	public PDPContext getPDPContext() {
		return m_objCNMDataModel.getPDPContext();
	}	
	
	public void setPDPContext(PDPContext objPdpContext) {
		m_objCNMDataModel.setPDPContext(objPdpContext);
	}

	public String getPrimaryPDPContextID() {
		return m_objCNMDataModel.getPrimaryPDPContextID();
	}

	public void setPrimaryPDPContextID(String strID) {
		m_objCNMDataModel.setPrimaryPDPContextID(strID);
	}

	public void setPDPStatusObject(PDPStatus m_objStat){
		m_objCNMDataModel.setPDPStatusObject(m_objStat);
	}
	
	public PDPStatus getPDPStatusObject(){
		return m_objCNMDataModel.getPDPStatusObject();
	}
	
	public void setPDPClosed(int m_intVal){
		// Looks up the open-PDP record for the given connection id through the static instance.
		// The model's PDPContext is replaced by a new context built from that record's ids with a
		// false flag, or set to null when no record exists.
		OpenPDPContextInfo openPDPInfo = (OpenPDPContextInfo) m_CNMServiceManager.getMyOpenPDPContextMap()
		.get(new Integer(m_intVal));
		setPDPContext(openPDPInfo == null ? null : new PDPContext(openPDPInfo.getPrimaryPDPId(),
				openPDPInfo.getSecondaryPDPId(), false));
	}
	
	public static void main(String[] args) {
		// Uses the private constructor directly, so this instance is separate from the shared one,
		// and then runs a single named action.
		CNMServiceManager aa = new CNMServiceManager();
		aa.performAction("marek");
	}

	/**
	 * 
	 * @fn  public boolean isPrimaryPDPDefined(String pdpId)
	 * @param pdpId PDP Id
	 * @return True if primary PDP is defined, otherwise False.
	 */
	public boolean isPrimaryPDPDefined(String pdpId) {
		boolean defined = false;
		try {
			// The IDs are read from the stored CGACT response. A null response fails instanceof and
			// gives false.
			List cgactResponse = getCGACTResponse();
			// Every entry is compared with no early exit, against the trimmed argument. With
			// stored ids "1" and "3", the argument " 3 " trims to "3" and gives true. A
			// non-PDPConfig entry or a null argument throws inside the try and gives false.
			if (cgactResponse instanceof List) {
				List cgactList = (List) cgactResponse;
				int size = cgactList.size();

				for (int i = 0; i < size; i++) {
					PDPConfig pdpconfig = (PDPConfig) cgactList.get(i);
					if (pdpconfig.getPDPId().equals(pdpId.trim())) {
						defined = true;
					}
				}
			}
		} catch (Exception e) {
			return false;
		}
		System.out
				.println(" in isPrimaryPDPDefined method, the pdp defined status is "
						+ defined);
		return defined;
	}
	
	 
    
	public boolean undefinePrimaryPDPContext(String pdpId)
			throws UTStateErrorException, UTStateFatalException,
			TimeOutException, ConnectionException, BusinessException {
		// The id "1" skips building a context. Any other id builds a PDPContext with the true
		// flag. The method returns true for every id; a null id throws.
		if (!(pdpId.equals("1"))) {
			PDPContext undefinePrimaryPDP = new PDPContext(pdpId, null, true);
		}
		return true;
	}
	
	public boolean isSecondaryPDPDefined(String pdpId) {
		boolean defined = false;
		try {
			List cgdcontReadResponse = getCGDSCONTResponse();
			// Reads the stored CGDSCONT response, not the CGACT one. Matching uses each entry's
			// getSid, while the log line prints getPDPId. Any exception while scanning gives
			// false.
			if (cgdcontReadResponse instanceof List) {
				List cgdcontRead = (List) cgdcontReadResponse;
				int size = cgdcontRead.size();

				for (int i = 0; i < size; i++) {
					PDPConfig pdpconfig = (PDPConfig) cgdcontRead.get(i);
					System.out.println("In CloseConnectionHandler, in isSecondaryPDPDefined method, the Secondary defined ids are "+pdpconfig.getPDPId());
					if (pdpconfig.getSid().equals(pdpId.trim())) {
						defined = true;
					}
				}
			}
		} catch (Exception e) {
			return false;
		}
		System.out
				.println("In CloseConnectionHandler, in isSecondaryPDPDefined method, the pdp defined status is "
						+ defined);
		return defined;

	}
	
	
	public boolean undefineSecondaryPDPContext(String pdpId)
			throws UTStateErrorException, UTStateFatalException,
			TimeOutException, ConnectionException, BusinessException {
		ConnectionManager m_connectionHandler = ConnectionManager
		.newInstance();
		System.out
		.println("CloseConnectionHandler: undefineSecondaryPDPContext");
		// Pairs the connection manager's primary id with the given secondary id and a true flag.
		// The method returns true in every case.
		PDPContext undefineSecondaryPDP = new PDPContext( m_connectionHandler.getPrimaryPDPId(), pdpId, true);
		return true;
	}
	
	public boolean isPrimaryPDPContextOpen(){
		System.out.println("CNMServiceManager.isPrimaryPDPContextOpen() marek isPrimaryPDPContextOpen"+getPrimaryID());
			{
				// The only test is whether a primary id is stored, so an empty string also counts
				// as open. clearData sets the id to null, which makes this return false.
				if(getPrimaryID() !=null )
				{
					return true;
				}
			}
			return false;
	}

	public boolean closeMMIConnections() throws UTStateErrorException, UTStateFatalException, TimeOutException, ConnectionException, BusinessException
	{

		boolean closeSuccess = false;
		System.out
				.println("CNMServiceManager.closeMMIConnections() ......... ");
		CloseConnectionHandler m_closeConnectionHandler = new CloseConnectionHandler();
		closeSuccess = m_closeConnectionHandler.closeMMIConnections();
		if(closeSuccess)
		{
			// On success, only the entry keyed by the primary-open id is removed. If the handler
			// throws, the exception propagates before the map is cleared.
			removeMyOpenPDPContextMap(new Integer(getPrimaryConnectionOpenID()));
		}

		// The map is emptied whether or not the close succeeded.
		getMyOpenPDPContextMap().clear();
		return closeSuccess;
	}
	public void clearData() {
		// Resets the active connection, the String-keyed context map, the QoS, the PDP status, the
		// primary-open flag and the primary id. The current connection, the data-connection flag
		// and the Integer-keyed map keep their values.
		setActiveConnectionInfo(null);
		setAllOpenPDPContexts(new HashMap());
		setCurrentQos(null);
		setPDPStatusObject(null);
		setPrimaryConnectionOpen(false);
		setPrimaryID(null);

	}
	
	public void UpdateGUI()
	{
		LaunchTab aa = LaunchTab.getLaunchTab();
		// Both branches repaint, revalidate and refresh the icons. Only when no data connection is
		// open does the status table reload from the connection manager's open contexts, and only
		// if the panel exists.
		if(isDataConnectionOpened())
		{
			aa.getMainPanel().repaint();
			aa.getMainPanel().revalidate();
			aa.refreshIcons();
		}
		else
		{
			Map map = ConnectionManager.newInstance().getOpenPDPContexts();

			if (aa.getActiveConnectionStatusPanel() != null)
			{
				aa.getActiveConnectionStatusPanel().refreshTable(map);
			}
			aa.getMainPanel().repaint();
			aa.getMainPanel().revalidate();
			aa.refreshIcons();
		}
	}
	
	public int getAddConnectionActionId()
	{
		return m_objCNMDataModel.getAddConnectionActionId();
	}
	
	public void setAddConnectionActionId(int n_intVal)
	{
		 m_objCNMDataModel.setAddConnectionActionId(n_intVal);
	}
	public ConnectionInfo getConnectionActionConnectionInfoAdd()
	{
		return m_objCNMDataModel.getConnectionActionConnectionInfoAdd();
	}
	
	public void setConnectionActionConnectionInfoAdd(ConnectionInfo m_obj)
	{
		m_objCNMDataModel.setConnectionActionConnectionInfoAdd(m_obj);
	}
	public void performAddConnectionAction(){

		ConnectionConfigurationManager m_objConfigureConnection = new ConnectionConfigurationManager();
		ImageIcon m_InfoImage = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Info.gif"));
		
		ConnectionInfo connInfo = getCurrentConnectionInfo();

		System.out.println("CNMServiceManager.performAddConnectionAction()" + connInfo);
		System.out.println("CNMServiceManager.performAddConnectionAction()" + connInfo.getConnectionId());
		int connectionId = connInfo.getConnectionId();
		// Stores the id before any new one is assigned, so a new connection is recorded here with
		// 0.
		setAddConnectionActionId(connectionId);
		setConnectionActionConnectionInfoAdd(connInfo);
		System.out.println("In connection screen handler very first time the connection id is"+ connectionId);
		// An id of 0 marks a new connection, which gets the highest existing id plus one and is
		// saved. A non-zero id is updated in the profile.
		if (connectionId == 0) {
			System.out.println("In connectionscreenhandler before get connection id@@@@@@@@@"+ connectionId);
			connectionId = getConnectionId();
			System.out.println("In connectionscreenhandler after get connection id@@@@@@@@@"+ connectionId);

			connInfo.setConnectionId(connectionId);

			int m_nConnOrder = connInfo.getConnectionOrder();
			System.out.println("In connectionscreenhandler THE connection Order "+m_nConnOrder);
			// A new connection with order 0 is placed after the existing icons: with 4 icons it
			// gets order 5.
			if (m_nConnOrder == 0) {
				m_nConnOrder = (LaunchTab.getNoOfConnectionIcons() + 1);
			}
			connInfo.setConnectionOrder(m_nConnOrder);
			System.out.println("In connectionscreenhandler after GOT THE connection Order "+m_nConnOrder);
			save(connInfo);
		} else {
	        System.out.println("CNMServiceManager.performAddConnectionAction() update update update update update update update ");
			update(connInfo);
		}
		// If another connection is active, this connection is marked inactive and the active
		// connection is cleared.
		if(CNMServiceManager.getCNMServiceManagerInstance().getActiveConnectionInfo() != null){
			connInfo.setState(false);
			setActiveConnectionInfo(null);
		}

	}
	public QOS getQOS(String trafficClass)
			throws QoSConfigurationFileNotFoundException {
		System.out.println("CNMServiceManager.getQOS() trafficClass "+trafficClass);
		// A new QOSResourceManager is built for each call. A missing QoS file surfaces as the
		// declared exception.
		QOSResourceManager qrm = new QOSResourceManager();
		return qrm.getQOS(trafficClass);
	}

	public ConnectionInfo getUIInfo(Integer cid){
		ConnectionInfo info = null;
		List m_objList = getDataList();
		 int size = m_objList.size();
		// Scans the data list in order and stops at the first matching id. When nothing matches,
		// the method returns the last element examined; an empty list gives null.
		for (int i = 0; i < size; i++) {
			info = (ConnectionInfo) m_objList.get(i);
			if (info.getConnectionId() == cid.intValue()) {
				break;
			}
		}
		return info;
	}

	public void save(ConnectionInfo connInfo) {
		try {
			// A missing user profile is swallowed without any message, so the connection is not
			// stored and the caller is not told.
			m_profileResourceManager.addConnection(strUserName, connInfo);
		} catch (NoSuchUserProfileException e) {
		}

	}

	public void update(ConnectionInfo connInfo) {
		System.out.println("CNMServiceManager.update()");
		try {
			
			// A missing user profile only prints a stack trace; the caller is not told.
			m_profileResourceManager.updateConnInfo(strUserName, connInfo);

		} catch (NoSuchUserProfileException e) {
			e.printStackTrace();
		}
	}

	private List readConnectionList() {
		return m_profileResourceManager.getConnList();
	}

	private static int getConnectionId() {
		// The new id is one more than the largest id in LaunchTab. Ids 2, 5 and 3 give 6, and an
		// empty list gives 1.
		List list = LaunchTab.getLaunchTab().getAllUIInfo();
		System.out
				.println("In connection manager gt connection id method list size is"
						+ list.size());
		int id = 0;
		Iterator it = list.iterator();
		while (it.hasNext()) {
			int connId = ((ConnectionInfo) it.next()).getConnectionId();
			System.out.println("The conn id of the existing conn is " + connId);
			if (id < connId) {
				id = connId;
			}
		}

		return id + 1;
	}

	public void delete(int connID) {
		// The icon is removed and the icons refreshed before the profile deletion. A missing
		// profile therefore still leaves the icon gone from the UI.
		LaunchTab.getLaunchTab().removeUIInfo(new Integer(connID));
		LaunchTab.getLaunchTab().refreshIcons();
		try {
			m_profileResourceManager.deleteConn(strUserName,
					connID);
		} catch (NoSuchUserProfileException e) {
			e.printStackTrace();
		}

	}

	public void changeOrder(int connId, int order) {
		System.out.println("CNMServiceManager.changeOrder()");
		 try {
			m_profileResourceManager.updateOrder(strUserName,
					connId, order);
		} catch (NoSuchUserProfileException e) {
			e.printStackTrace();
		}

	}

	public void swapConnectionIcons(int source, int target) {
		List m_objList = m_CNMServiceManager.getDataList();
		// A negative index skips the reordering but still refreshes the icons. An index past the
		// end of the list throws.
		if (source >= 0 && target >= 0) {
			ConnectionInfo uiInfo1 = (ConnectionInfo) m_objList.get(source);
			ConnectionInfo uiInfo2 = (ConnectionInfo) m_objList.get(target);
			ConnectionInfo obj = (ConnectionInfo) m_objList.remove(source);

			// make the changes reflect in the user profile now
			changeOrder(uiInfo1.getConnectionId(), target);
			// In the profile, the two connections exchange their order values. In the list, the
			// source entry is removed and inserted at the target. With [A,B,C,D], source 0 and
			// target 2, the list becomes [B,C,A,D], and the profile gives A order 2 and C order 0.
			changeOrder(uiInfo2.getConnectionId(), source);

			// now update in the program
			m_objList.add(target, obj);

			// Stores the reordered list back in the model, then LaunchTab rebuilds its icon order
			// from it.
			m_CNMServiceManager.setDataList(m_objList);
			LaunchTab.getLaunchTab().makeConnIconsOrder();
		}

		LaunchTab.getLaunchTab().refreshIcons();
	}
	
	public void createBooleanAddAPNTabGUI(APNConfiguration m_apnConfiguration,boolean editflag){
		m_objAddAPNTab =AddAPNTab.getInstanceAddAPNTab();
		// The shared tab is initialised again before each build, for both the new-APN and edit
		// cases.
		m_objAddAPNTab.init();
		m_objAddAPNTab.createBooleanAddAPNTabGUI(m_apnConfiguration,editflag);
		
	}
	//with APNInfo object values
	public void createAPNInfoAddAPNTabGUI(APNConfiguration m_apnConfiguration,boolean editflag,APNInfo apnInfo){
		// Does the same as the method above but passes the APNInfo, so the tab can be filled from
		// an existing APN.
		m_objAddAPNTab =AddAPNTab.getInstanceAddAPNTab();
		m_objAddAPNTab.init();
		m_objAddAPNTab.createAPNInfoAddAPNTabGUI(m_apnConfiguration,editflag,apnInfo);
		
	}
	
	public String getCurrentUTName(){
		// Returns a fixed name whatever terminal is connected.
		return "HNS";		
	}
	
	
	public APNInfo getAPNInfo(String APN){
		APNInfo m_obj=null;
		try {
			APNManager m_manager=new APNManager();
			// A missing file or a read failure is printed, and the method returns null.
			m_obj=m_manager.getAPN(APN);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return m_obj;
	}
	
	public void AutoConnecthandleConfiguration(String m_objString,String modes){
		// A new handler is built for each call and handed both strings unchanged.
		AutoConnectConfigHandler autoConnectConfigHandler=new AutoConnectConfigHandler();
		autoConnectConfigHandler.handleConfiguration(m_objString, modes);
	}
	
	
	/**
	 * This method will find the PDPContext obj.
	 * 
	 * @param utResponse
	 *            supported and defined secondary PDP contexts
	 * @param response
	 *            defined primary PDP contexts
	 * @return PDPContext
	 */
	private PDPContext getSecondaryPDPContextObj(List utResponse, List response)
			throws NoPDPContextAvailableException {
		List definedSecondaryPDPContextsList = new ArrayList();
		List supportedSecondaryPDPIdsList = new ArrayList();
		List pdpList = new ArrayList();

		if (utResponse instanceof List) {
			pdpList = (List) utResponse;
			// utResponse is read only when it is a two-element list. Index 0 holds the supported
			// secondary ids if it is itself a List. Index 1 is cast to a List without a check, and
			// an empty one is replaced by a new Vector. Any other size leaves all three lists
			// empty.
			if (pdpList.size() == 2) {
				Object obj = pdpList.get(0);
				if (obj instanceof List) {
					supportedSecondaryPDPIdsList = (List) pdpList.get(0);
				}
				List m_tempList = (List) pdpList.get(1);
				System.out
						.println("getSecondaryPDPContextObj()" + pdpList.get(1));
				if (m_tempList.isEmpty()) {
					definedSecondaryPDPContextsList = new Vector();
				} else {
					definedSecondaryPDPContextsList = (List) pdpList.get(1);
				}
			}
		}

			ParsingList cmdRes = new ParsingList();
		// The defined secondary ids are the first element that ParsingList returns from the
		// defined secondary contexts.
		List definedSecondaryPDPIdsList = (List) cmdRes
				.definedSecContexts(definedSecondaryPDPContextsList).get(0);

		List supportedPrimaryPDPIdsList = new Vector();
		List definedPrimaryPDPContextList = null;
		System.out
				.println("CNMServiceManager.getSecondaryPDPContextObj() marek definedPrimaryPDPContextList "+response);
		// A response that is null or not a List is treated as an empty list of defined primary
		// contexts.
		if (response instanceof List) {
			definedPrimaryPDPContextList = (List) response;
		} else {
			definedPrimaryPDPContextList = new ArrayList();
		}

		List definedPrimaryPDPIdsList = (List) cmdRes
				.definedPrimaryContexts(definedPrimaryPDPContextList).get(0);
		PDPContextManager pdpCtx = new PDPContextManager();
		// The supported primary id list is always an empty Vector here. The model's TFT lists, QoS
		// and current connection go in with the "IP" type. Nothing in this method throws the
		// declared exception directly.
		PDPContext pdpContext = pdpCtx.getPDPContext(getTftUplinkInfoList(),getTftDownlinkInfoList(), getCurrentQos(), getCurrentConnectionInfo(),"IP", definedPrimaryPDPIdsList,supportedPrimaryPDPIdsList,definedSecondaryPDPIdsList,supportedSecondaryPDPIdsList);

		return pdpContext;
	}

	public boolean closeAllConnections() 
			throws UTStateErrorException,
			UTStateFatalException, TimeOutException, 
			ConnectionException, BusinessException {
		CloseConnectionHandler m_obj = new CloseConnectionHandler();
		// Delegates the whole close to a new CloseConnectionHandler and returns its result.
		return m_obj.closeAllConnections();	
	}

	public boolean closePrimaryDataConnection() {
		// The animation starts before the null check, so it also starts when there is no primary
		// connection to close.
		startDisconnectionAnimation();
		System.out.println("CNMServiceManager.closePrimaryDataConnection() getPrimaryConnectionInfo===="+getPrimaryConnectionInfo() );
		if (getPrimaryConnectionInfo() == null)
			return false;
		ConnectionInfo conInfo = getPrimaryConnectionInfo();
		conInfo.setState(false);
		// The primary connection is marked inactive and made current, because closeConnection
		// always acts on the current connection.
		setCurrentConnectionInfo(conInfo);
		LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(new Cursor(java.awt.Cursor.WAIT_CURSOR));
		// closeConnection returns true in every case, so this method returns true whenever a
		// primary connection exists. All-closed listeners are notified whatever the close did.
		boolean closeSuccess = closeConnection("Close Connection");
		ConnectionManager.newInstance().notifyAllConnectionsClosed();		
		LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(new Cursor(java.awt.Cursor.DEFAULT_CURSOR));
		return closeSuccess;
	}
	
	public void startDisconnectionAnimation() {
		// The dialog runs on its own thread so the close can continue at the same time; this
		// method does not stop the thread.
		Thread disconnection_thread = new Thread(new Runnable() {
			public void run() {
				DisconnectingAnimation.showDialog();
			}
		});
		disconnection_thread.start();
	}

	
	

	
   public CGEREPInfo getCGEREPnfo()
   {
	   // The registration, event-reporting and user-list accessors from here down only pass values
	   // through to the model, like those near the top.
	   return m_objCNMDataModel.getCGEREPInfo();
   }
   
   public void setCGEREPInfo(CGEREPInfo m_obj)
   {
	   m_objCNMDataModel.setCGEREPInfo(m_obj);
   }
   
   public List getCGEREPResponseList()
   {
	   return m_objCNMDataModel.getCgerepResponseList();
   }
   
   public void setCGEREPResponseList(List cgerepResponseList){
	   m_objCNMDataModel.setCgerepResponseList(cgerepResponseList);
   }
   
   public CGREGInfo getCGREGnfo()
   {
	   return m_objCNMDataModel.getCGREGInfo();
   }
   
   public void setCGREGInfo(CGREGInfo m_obj)
   {
	   m_objCNMDataModel.setCGREGInfo(m_obj);
   }
   
   public List getCGREGResponseList()
   {
	   return m_objCNMDataModel.getCgregResponseList();
   }
   
   public void setCGREGResponseList(List cgregResponseList)
   {
	   m_objCNMDataModel.setCgregResponseList(cgregResponseList);
   }
   public List getITSGLUSERResponseList()
   {
	   return m_objCNMDataModel.getItsgluserResponseList();
   }
   
   public void setITSGLUSERResponseList(List itsgluserResponseList)
   {
	   m_objCNMDataModel.setItsgluserResponseList(itsgluserResponseList);
   }
}
