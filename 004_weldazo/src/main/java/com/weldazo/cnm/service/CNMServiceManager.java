/*
 * Opens and closes packet data connections, and holds the shared connection state behind one
 * lazily created instance. Most getters and setters pass straight through to the CNMDataModel
 * singleton, so every caller that uses this instance reads and writes the same state. Opening a
 * connection runs a fixed sequence of named actions through the ActionManager and reads each
 * action's result from the data model right after it, so the order of calls matters. Primary
 * connections also dial out by interface and operating system; dedicated ones need a primary or
 * data connection already open and attach TFT filters to a secondary context. Activation is
 * confirmed by polling CGACT under this object's monitor, which notifyCGACTPollingProcess can cut
 * short. The remaining methods keep connection icons and their order in the user profile and
 * refresh the dashboard.
 */
package com.weldazo.cnm.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.service.connection.ConnectionHandler;
import com.weldazo.cnm.bo.APN;
import com.weldazo.cnm.bo.APNCredInfo;
import com.weldazo.cnm.bo.APNInfo;
import com.weldazo.cnm.bo.CGEQNEGInfo;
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
import com.weldazo.cnm.resource.TFTResourceManager;
import com.weldazo.cnm.service.utility.IPAddressUtility;
import com.weldazo.cnm.ui.APNConfiguration;
import com.weldazo.cnm.ui.AddAPNTab;
import com.weldazo.cnm.ui.DisconnectingAnimation;
import com.weldazo.cnm.ui.LaunchTab;
import com.weldazo.commonlib.ActionManager;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.TimeoutResourceManager;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.log.service.LogController;
import com.weldazo.menu.MenuZoneUI;
import com.weldazo.pep.service.PEPInterfaceManager;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.toolbar.ui.ToolbarZoneUI;
import com.weldazo.userprofiles.bo.ConnectionInfo;
import com.weldazo.userprofiles.bo.UserProfile;
import com.weldazo.userprofiles.exception.NoSuchUserProfileException;
import com.weldazo.userprofiles.service.ProfileResourceManager;
import com.weldazo.ut.HDRInfo;
import com.weldazo.ut.HDRServiceInfo;
import com.weldazo.ut.SupportedPDPInfo;
import com.weldazo.ut.UTDetails;
import com.weldazo.ut.XSTREAMInfo;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.Timer;

/**
 * Purpose : CNMServiceManager takes decision for particular action.
 */
public class CNMServiceManager {
	/**
	 * All connection state is held by this shared data model, and the accessors in this class only
	 * forward to it, so every user of the instance sees the same values.
	 */
	private CNMDataModel m_objCNMDataModel;
	/**
	 * The single instance, created on the first call to getCNMServiceManagerInstance.
	 */
	private static CNMServiceManager m_CNMServiceManager;
	/**
	 * Label lookup loaded in the constructor from the "CNMMessages" screen elements. Keys such as
	 * "connect", "disconnect", "This_PC_only", "prPDPErr" and "info" are read from it for toolbar
	 * text, stored connection records and dialogs.
	 */
	private Map m_screenLabelsMap;
	private boolean actionSucessfull = true;
	/**
	 * Both helpers are replaced with new objects each time getSecondaryPDPContextObj runs.
	 */
	private ParsingList parsingListObj;
	private ConnectionHandlerHelper connectionHandlerHelper;
	
	/**
	 * Fetched again at the start of each primary or dedicated open and then reused later within
	 * that same open.
	 */
	private ActivatePrimaryPDP m_activatePrimaryPDPHandler;
	
	/**
	 * Profile user passed to save, update, delete and changeOrder. It starts as "Admin" and is
	 * replaced by the logged-in user's name when the singleton is first created.
	 */
	private static String strUserName = "Admin";
	ProfileResourceManager m_profileResourceManager = ProfileResourceManager.getManager();
	private AddAPNTab m_objAddAPNTab;
    private APNConfiguration m_apnConfiguration;
    /**
     * Kept across calls: openDedicatedConnection overwrites it only when the default APN display
     * name has a bracketed part, so a later dedicated connection can record a name taken during an
     * earlier one.
     */
    private String strAPNUserName = "";
    
	/**
	 * Loop guard for startCGACTPollingProcess. It is read and written only while holding this
	 * object's monitor, and it is cleared by a CGACT match or by notifyCGACTPollingProcess.
	 */
	private boolean m_bCGACTPollingStatus = true;
	private LogController m_objLogController = null;


	/**
	 * The instance is created on the first call only, and the profile user name is read at that
	 * moment; later calls return the same object and do not read the user name again.
	 */
	public static CNMServiceManager getCNMServiceManagerInstance(){
		if(m_CNMServiceManager==null)
		{
			System.out.println("CNMServiceManager.getCNMServiceManagerInstance() !!!!!!!!!!!!!!!!!!!!!!!!!!!!!! ");
			m_CNMServiceManager=new CNMServiceManager();
			strUserName = UserProfile.getUserProfile().getUser().getUserName();
		}
		return m_CNMServiceManager;
	}

	private  CNMServiceManager(){
		try {
			// When the screen elements file is missing, message MMI_9001 is shown instead; the
			// data model is fetched afterwards in either case.
			m_screenLabelsMap=ScreenResourceManager.getScreenElements("CNMMessages");
			m_objLogController = LogController.getLogController();
		} catch (FileNotFoundException e) {
			MessageHandler.displayMessage("MMI_9001");
		} catch (IOException e) {
			e.printStackTrace();
		}

		m_objCNMDataModel=CNMDataModel.getCNMDataModelInstance();
	}

	public boolean isVPNOpen() {
		return m_objCNMDataModel.isVPNOpen();
	}
	public void setisVPNOpen(boolean isVPNOpen ) {
		m_objCNMDataModel.setisVPNOpen(isVPNOpen);
	}
	/**
	 * This method is used to check Data connection status
	 * <p>
	 * Purpose: Getting connection Status(Active/Close) of data Connection 
	 * 
	 * @return Boolean
	 */
	public boolean isDataConnectionOpened() {
		return m_objCNMDataModel.isDataConnectionOpened();
	}

	public void setDataConnectionOpened(boolean isDataConnectionOpen) {
		m_objCNMDataModel.setDataConnectionOpened(isDataConnectionOpen);
	}
	
	/**
	 * This method is used to check My-Data connection status
	 * <p>
	 * Purpose: Getting connection Status(Active/Close) of my-data Connection 
	 * 
	 * @return Boolean
	 */
	
	public boolean isMyDataConnectionOpened(){
		return m_objCNMDataModel.isMyDataConnectionOpened();
	}
	
	public void setMyDataConnectionOpened(boolean isDataConnectionOpen ){
		m_objCNMDataModel.setMyDataConnectionOpened(isDataConnectionOpen);
	}

	
	/**
	 * This method is used to get the IHDEF APN response data
	 */

	public APN getIHDEFAPNResponse(){
		return m_objCNMDataModel.getIHDEFAPNResponse();
	}

	public void setIHDEFAPNResponse(APN objIHDEFAPNResponse){
		m_objCNMDataModel.setIHDEFAPNResponse(objIHDEFAPNResponse);
	}
	/**
	 * This method is used to get the IHDEFCNT response data
	 */
	
	public IHDEFCNTInfo getIHDEFCNTInfo(){
		return m_objCNMDataModel.getIHDEFCNTInfo();
	}

	public void setIHDEFCNTInfo(IHDEFCNTInfo objIHDEFCNTInfo){
		m_objCNMDataModel.setIHDEFCNTInfo(objIHDEFCNTInfo);
	}	
	
	public IHDEFCNTInfo getIHDEFCNTResponse(){
		return m_objCNMDataModel.getIHDEFCNTResponse();
	}

	public void setIHDEFCNTResponse(IHDEFCNTInfo objIHDEFCNTResponse){
		m_objCNMDataModel.setIHDEFCNTResponse(objIHDEFCNTResponse);
	}	
	
	/**
	 * This method is used to get PDPContext which is to be deactivated 
	 * <p>
	 * Purpose: Getting PDPContext which is to be deactivated 
	 */
	
	public PDPContext getDeactivatePDPContext(){
		return m_objCNMDataModel.getDeactivatePDPContext();
	}

	public void setDeactivatePDPContext(PDPContext objPDPContext){
		m_objCNMDataModel.setDeactivatePDPContext(objPDPContext);
	}	


	/**
	 * Gets/sets the list of context ids used for the CGEQNEG request
	 */
	
	public List getCidListForCGEQNEG(){
		return m_objCNMDataModel.getCidListForCGEQNEG();
	}

	public void setCidListForCGEQNEG(List arlCidListForCGEQNEG){
		m_objCNMDataModel.setCidListForCGEQNEG(arlCidListForCGEQNEG);
	}	
	/**
	 * This method is used to get/set the Downlink and Uplink TFT objects
	 */
	
	public void setTFTDownlinkBO(TFTDownlinkBO objTFTDownlinkBO){
		m_objCNMDataModel.setTFTDownlinkBO(objTFTDownlinkBO);
	}
	
	public TFTDownlinkBO getTFTDownlinkBO(){
		return m_objCNMDataModel.getTFTDownlinkBO();
	}
	
	public void setTFTUplinkBO(TFTUplinkBO objTFTUplinkBO){
		m_objCNMDataModel.setTFTUplinkBO(objTFTUplinkBO);
	}
	
	public TFTUplinkBO getTFTUplinkBO(){
		return m_objCNMDataModel.getTFTUplinkBO();
	}

	
	
	/**
	 * This method is used get tft uplink information
	 */
	
	public void setTftUplinkInfoList(List arlTftUplinkInfoList){
		m_objCNMDataModel.setTftUplinkInfoList(arlTftUplinkInfoList);
	}
	public List getTftUplinkInfoList(){
		return m_objCNMDataModel.getTftUplinkInfoList();
	}
	/**
	 * This method is used get tft downlink information
	 */
	public void setTftDownlinkInfoList(List arlTftDownlinkInfoList){
		m_objCNMDataModel.setTftDownlinkInfoList(arlTftDownlinkInfoList);
	}

	public List getTftDownlinkInfoList(){
		return m_objCNMDataModel.getTftDownlinkInfoList();
	}

	
	/**
	 * This method is used to get all open pdp contexts
	 * <p>
	 * Purpose: get all open pdp contexts
	 * 
	 * @return Map
	 */
	
	
	public Map getAllOpenPDPContexts(){
		// Map keyed by PDP context id; openDedicatedConnection looks up the primary context here
		// by the primary id of the context it has just chosen.
		return m_objCNMDataModel.getAllOpenPDPContexts();
	}
	public void addItemOpenPDPContextInfo(String strPDPID, PDPContext objPDPContext){
		m_objCNMDataModel.addOpenPDPContextInfo(strPDPID, objPDPContext);
	}
	public void setAllOpenPDPContexts(Map mapOpenPDPContexts){
		m_objCNMDataModel.setAllOpenPDPContexts(mapOpenPDPContexts);
	}
	public void setAllOpenPDPContextsInfo(Map mapOpenPDPContexts){
		m_objCNMDataModel.setAllOpenPDPContextsInfo(mapOpenPDPContexts);
	}
	public void removeOpenPDPContextInfo(String strPDPID){
		m_objCNMDataModel.removeOpenPDPContextInfo(strPDPID);
	}

	/**
	 * This method is used to get/set the ITFT response
	 */
	public String getITFTResponse(){
		return m_objCNMDataModel.getITFTResponse();
	}

	public void setITFTResponse(String strITFTResponse){
		m_objCNMDataModel.setITFTResponse(strITFTResponse);
	}	
	
	/**
	 * This method is used to get CGTFT response
	 * <p>
	 * Purpose: Getting CGTFT response 
	 * 
	 * @return Map of Str,TFTDownlinkBO
	 */	
	public Map<String,TFTDownlinkBO> getCGTFTResponseMap(){
		return m_objCNMDataModel.getCGTFTResponseMap();
	}
	
	public List getCGTFTResponse(){
		return m_objCNMDataModel.getCGTFTResponse();
	}

	public void setCGTFTResponse(List arlCGTFTResponse){
		m_objCNMDataModel.setCGTFTResponse(arlCGTFTResponse);
	}
	

	
	/**
	 * This method is used to get/set the open PDP Connections
	 * 
	 * @return Vector
	 */
  
	 public void  setVectorPDPOpenConnections(Vector objPDPid){
		 m_objCNMDataModel.setVectorPDPOpenConnections(objPDPid);
	 }
	 public Vector  getVectorPDPOpenConnections() {
	        return m_objCNMDataModel.getVectorPDPOpenConnections();
	    }	   
	 
	 public void setPDPExistingStreamingRequestFlag(boolean boolExstingStreaminFlag) {
		 m_objCNMDataModel.setPDPExistingStreamingRequestFlag(boolExstingStreaminFlag);
	}

	 public boolean getPDPExistingStreamingRequestFlag() {
		 return m_objCNMDataModel.getPDPExistingStreamingRequestFlag();
	}  

	 
	 public ConnectionInfo getActiveConnectionInfo(){
		 return m_objCNMDataModel.getActiveConnectionInfo();
	 }
	 public void setActiveConnectionInfo(ConnectionInfo objConectionInfo){
		 m_objCNMDataModel.setActiveConnectionInfo(objConectionInfo);
	 }	
	 public ConnectionInfo getPrimaryConnectionInfo(){
		 return m_objCNMDataModel.getPrimaryConnectionInfo();
	 }
	 public void setPrimaryConnectionInfo(ConnectionInfo objConectionInfo){
		 m_objCNMDataModel.setPrimaryConnectionInfo(objConectionInfo);
	 }	
	 /**
	  * This method is used to get the PDP active status
	  * 
	  * @return Boolean
	  */
	 public boolean getIsPDPActiveStatus(){
		 return m_objCNMDataModel.getIsPDPActiveStatus();
	 }
	 /**
	  * This method is used to perform the given action through the ActionManager
	  * 
	  * @return Boolean
	  */
	 public boolean performAction(String actionName){
		 // Returns the ActionManager's success flag for the named action. The open sequences below
		 // use it as a gate: each false result ends the sequence with false.
		 return ActionManager.getActionManager().performAction(actionName);
	}

	 private boolean openConnection(List arlConnectionInfo){
		 ConnectionManager objConnectionManager;
		 objConnectionManager= ConnectionManager.newInstance();
		return true;
	 }



     /**
      * This method is used to set Data based on attributers to object model and retrive back data based on the attributes
      * <p/>
      * Purpose: To set Data based on attributers to object model and retrive back data based on the attributes
      */
	public  void setDataList (List lstDataList)
	{
		m_objCNMDataModel.setUiInfoList(lstDataList);
	}
	public  List getDataList ()
	{
		return m_objCNMDataModel.getUiInfoList();
	}


	public boolean getVPNStatus()
	{
		return m_objCNMDataModel.getVPNStatus();
	}
	public void setVPNStatus(boolean VPNstatus)
	{
		m_objCNMDataModel.setVPNStatus(VPNstatus);
	}	
	public Map getUIConnectionMap()
	{
		return m_objCNMDataModel.getUIConnectionMap();
	}
	public void setUIConnectionMap(Map mapMMIConnectionMap)
	{
		m_objCNMDataModel.setUIConnectionMap(mapMMIConnectionMap);
	}	
	public void setDisplayDataIconsConnIDs(List<Integer> listDataIconsConnIDs ) 
	{
		m_objCNMDataModel.setDisplayDataIconsConnIDs(listDataIconsConnIDs);
	}
	public List<Integer> getDisplayDataIconsConnIDs()
	{
		return m_objCNMDataModel.getDisplayDataIconsConnIDs();
	}
	public  Map getMyOpenPDPContextMap ()
	{
		return m_objCNMDataModel.getMyOpenPDPContextMap();
	}
	/**
	 * Map keyed by connection id; both open paths store an OpenPDPContextInfo here once a
	 * connection is up, and closeMMIConnections empties it.
	 */
	public void addMyOpenPDPContextMap (Integer intConnectionId, OpenPDPContextInfo objOpenPDPContexInfo)
	{
		m_objCNMDataModel.addMyOpenPDPContextMap(intConnectionId,objOpenPDPContexInfo);
	}
	public Object removeMyOpenPDPContextMap (Integer intPDPContexId)
	{
		return m_objCNMDataModel.removeMyOpenPDPContextMap(intPDPContexId);
	}	

    public ConnectionInfo getCurrentConnectionInfo() {
        return m_objCNMDataModel.getCurrentConnectionInfo();
    }
    public  void setCurrentConnectionInfo(ConnectionInfo objCurrentConnectionInfo)
    {
    	m_objCNMDataModel.setCurrentConnectionInfo(objCurrentConnectionInfo);
    }	
    public QOS getCurrentQos()
    {
    	return m_objCNMDataModel.getCurrentQos();
    }
    public void setCurrentQos(QOS objCurrentQos)
    {
    	m_objCNMDataModel.setCurrentQos(objCurrentQos);
    }
    public String getPrimaryID()
    {
    	return m_objCNMDataModel.getPrimaryID();
    }

    public void setPrimaryID(String strPrimaryID)
    {
    	m_objCNMDataModel.setPrimaryID(strPrimaryID);
    }






    /**
     * Validates the APN of the current connection through APNManager. A failed check is only
     * printed to standard output, and the method returns normally either way.
     */
    public void setOpenDataParameters() {
    	ConnectionInfo ci=getCurrentConnectionInfo();
    	APNManager objAPNManager=new APNManager();
    	if(!objAPNManager.validateAPN(ci))
    		System.out.println("CNMServiceManager.setOpenDataParameters() -------- Error !!!!!!!! ");    		

    }

    public void setPrimaryConnectionOpen(boolean isPrimaryConnectionOpen)
    {

    	m_objCNMDataModel.setPrimaryConnectionOpen(isPrimaryConnectionOpen);
    }
    public boolean getPrimaryConnectionOpen ()
    {
    	return m_objCNMDataModel.getPrimaryConnectionOpen();
    }

    public void setPrimaryConnectionOpenID(int intPrimaryConOpeID)
    {
    	System.out.println("CNMServiceManager.setPrimaryConnectionOpenID() Look current Active Id is "+intPrimaryConOpeID);
    	m_objCNMDataModel.setPrimaryConnectionOpenID(intPrimaryConOpeID);
    }
    public int getPrimaryConnectionOpenID()
    {
    	return m_objCNMDataModel.getPrimaryConnectionOpenID();
    }

    /**
     * Closes the connection set as current connection info through the ConnectionManager. Each
     * checked exception is printed and leaves the result false, so callers only see the returned
     * flag.
     */
    public boolean closeConnection(String strActionName) {
    	boolean isDisconnected=false;
    	System.out.println("CNMServiceManager.closeConnection()");
    	ConnectionInfo connectionInfo =getCurrentConnectionInfo();
    	ConnectionManager objConnectionManager=ConnectionManager.newInstance();
		try {
			System.out.println("CNMServiceManager.closeConnection()"+connectionInfo.getConnectionId());
			isDisconnected=objConnectionManager.closeConnection(connectionInfo.getConnectionId());
			if(isDisconnected) {
				System.out.println("CNMServiceManager.closeConnection()  QOS ------------- "+connectionInfo.getConnectionQOS());
				  // A dedicated connection runs on top of the primary context, so closing it
				  // leaves the primary, data and my-data flags set to true; any other QoS clears
				  // all three and resets the toolbar button to its "available" state with the
				  // "connect" label.
				  if(connectionInfo.getConnectionQOS().equalsIgnoreCase("Dedicated")){
					  System.out.println("CNMServiceManager.closeConnection() dedicated ");
	    			setPrimaryConnectionOpen(true);
	    			setDataConnectionOpened(true);
	    			setMyDataConnectionOpened(true);
	    		  }
	    		  else {
	    			  System.out.println("CNMServiceManager.closeConnection() Standard");
		    			setPrimaryConnectionOpen(false);    	
		    			setDataConnectionOpened(false);
		   			    setMyDataConnectionOpened(false);	
		   			    // The menu entry is looked up by its label and disabled only when it is
		   			    // present.
		   			    if(MenuZoneUI.menus.get("Close all satellite connections") != null)
		    			MenuZoneUI.menus.get("Close all satellite connections").setEnabled(false);
	    			  
	    			ToolbarZoneUI.getToolbarZoneUI().getDataButton().setIconState("available");
	    			ToolbarZoneUI.getToolbarZoneUI().getDataButton().setText((String)m_screenLabelsMap.get("connect"));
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
		} catch (InterruptedException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}  
		return isDisconnected;
    }
    
    
    /**
     * This method is used to open the primary data connection
     */
    public boolean openDataConnectionPrimary() throws UTStateErrorException,
			UTStateFatalException, TimeOutException, ConnectionException,BackgroundPDPRequestException,StreamingPDPRequestException,
			PrimaryPDPRequiredException, BusinessException {
		// Opens a primary (standard or streaming) connection for the current connection info. The
		// connection manager decides the kind, named actions define and activate the primary
		// context, the link is dialled by interface, and activation is confirmed by CGACT polling
		// or by IP renewal. Finally the context is recorded and the toolbar icons switched. A
		// failed dial or PPPoE step undefines the primary context here; openDataConnection
		// undefines it for the other failures.
		String connectionStatus = null;
		boolean m_response=false;
		PDPContext context = null;
		String primaryPDPId=null,apnName="",dialUserName="",dialPassword="",apnUserName="";
		ConnectionInfo objConnectionInfo;
		ConnectionManager manager = ConnectionManager.newInstance(); 
		List pdpIds = new ArrayList();
		String pdpId=null;
		String qosInfo = null;
		objConnectionInfo=getCurrentConnectionInfo();

		boolean strPDPStreaminRequestFlag=false;

		// The manager answers with a word: "Exit" (any case) stops at once, while "Primary" and
		// "Streaming" lead into the activation block below. The answer also selects the icon set.
		String result = manager.openConnection(objConnectionInfo);
		
		if(result.equalsIgnoreCase("Exit")) {
    		return false;
    	}
		
		String iconType = null;
		// Picks the icon set: "Primary" gives "Standard"; "Streaming" gives "HDR" for an HDR
		// connection type and otherwise the connection's desired rate. This string replaces <QoS>
		// in the icon paths at the end.
		if(result.equalsIgnoreCase("Primary")){
			iconType = "Standard";
		} else if(result.equalsIgnoreCase("Streaming")){
			if(objConnectionInfo.getConnectionType().equalsIgnoreCase("HDR")){
				iconType = "HDR";
			} else {
				iconType = objConnectionInfo.getDesiredRate();
			}
		}
		manager.displayConnectionProgressAnimation(objConnectionInfo);
    	
    	Integer intPrimaryPDPAttempts=0;
    	String strPrimaryPDPContextID=null;
    	String strQoS = null;
    	// The whole define, activate and dial sequence runs only for a "Primary" or "Streaming"
    	// answer.
    	if(result.equalsIgnoreCase("Primary") || result.equalsIgnoreCase("Streaming")){
    	m_activatePrimaryPDPHandler = ActivatePrimaryPDP.getInstance();
    	
    	// The CGDCONT reply is read from the data model after the test action and again after
    	// activation, so pdpIds holds two snapshots: index 0 from the test and index 1 after
    	// activation.
    	if(!performAction("cnm_CGDCONTTest"))
			return false;
    	
		pdpIds.add(getCGDCONTResponse());
    	if(!performAction("cnm_ActivatePrimaryPDP"))
			return false;
    	pdpIds.add(getCGDCONTResponse());
		// The handler receives both snapshots plus the current CGDSCONT and CGACT replies; the
		// context it selects is read back through getPDPContext on the next line.
		m_activatePrimaryPDPHandler.getPrimaryPDPContextObj(pdpIds,this.getCGDSCONTResponse(),this.getCGACTResponse() );

    	context = getPDPContext();
    	boolean m_isStreamingPDPActive=false;
    	// The QoS definition action depends on the manager's answer: the streaming variant for
    	// "Streaming" and the standard variant otherwise. If it fails, the open stops with false.
    	if(result.equalsIgnoreCase("Streaming")) {
			System.err.println("CNMServiceManager.openDataConnectionPrimary()@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
			m_isStreamingPDPActive = performAction("cnm_ActivatePrimaryPDP_DefineQOS_Streaming"); 
    	} else {
			System.err.println("CNMServiceManager.openDataConnectionPrimary()#################################################################");
    		m_isStreamingPDPActive = performAction("cnm_ActivatePrimaryPDP_DefineQOS_Standard");
    	}
    	if (!m_isStreamingPDPActive) {
			return false;
		} 
    	//Open DEFAULT APN
		
		APNInfo objInfo = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getM_defaultAPN();
		
		System.out.println("CNMServiceManager.openDataConnectionPrimary()---------objInfo-------->"+objInfo);
		
		// The default APN comes from the session info. Its stored entry supplies the APN name, and
		// the bracketed part of its display name supplies the APN user name.
		APNInfo objAPNName=null;
		APNManager objAPNManager = new APNManager();
		List listCredInfo = null;
		try {
			objAPNName = objAPNManager.getAPN(objInfo.getApnName());
			
			System.out.println("CNMServiceManager.openDataConnectionPrimary()---------objAPNName-------->"+objAPNName);
			
			apnName = objAPNName.getApnName();
			String strDialUserName = objAPNName.getDisplayName();
			// The bracket test needs a "(" and a ")" after it: for example, "abc(u)" gives "u",
			// while a name with no brackets leaves apnUserName as "".
			if(strDialUserName.indexOf("(") != -1 && strDialUserName.indexOf(")") > strDialUserName.indexOf("("))
				apnUserName = strDialUserName.substring(strDialUserName.indexOf("(")+1,strDialUserName.indexOf(")"));
			// Credentials are looked up by the default APN's display name. When several entries
			// come back, the loop ends holding the user and password of the last one.
			listCredInfo = objAPNManager.getCredInfoDispName(objInfo.getDisplayName());
			
			System.out.println("CNMServiceManager.openDataConnectionPrimary()---------listCredInfo-------->"+listCredInfo.size());
			
			for (Iterator iterator = listCredInfo.iterator(); iterator.hasNext();) {
				APNCredInfo objCredInfo = (APNCredInfo) iterator.next();
				
				System.out.println("CNMServiceManager.openDataConnectionPrimary()---------credInfo-------->"+objCredInfo);
				
				dialUserName = (objCredInfo.getApnUser().getUserName());
				dialPassword = objCredInfo.getApnUser().getUserPass();
			}
			
			// The APN user name is taken from the default APN display name, or left empty.
			System.out.println(" APN USER NAME : "+apnUserName);
			System.out.println(" APN NAME :: "+strDialUserName);
 
		} catch (FileNotFoundException e2) {
			// Read errors are printed, and the method goes on with the values gathered so far; the
			// names and credentials start as empty strings.
			e2.printStackTrace();
		} catch (IOException e2) {
			e2.printStackTrace();
		}
		
		// The primary id chosen above is used from here on for dialling, the status object, CGACT
		// polling, CGEQNEG and as part of the stored connection record.
		primaryPDPId = context.getPrimaryPDPContextID();
		
		// Comparing the Connection based on Interface
		System.out.println("UT Name == "+UTDetails.getDetails().getBrandName());
		System.out.println("CONN Name == "+ConnectionHandler.getConnectionInterface());
		// Dialling out happens only on the serial interface; Ethernet instead defines the PDP
		// through an action further down.
		if(ConnectionHandler.getConnectionInterface().equalsIgnoreCase("Serial"))
		{
			System.out.println("CNMServiceManager.openDataConnectionPrimary()");
			// Empty credentials are replaced with the literal "void" before dialling.
			if(dialUserName.equals(""))
			{
				dialUserName = "void";
			}
			if(dialPassword.equals(""))
			{
				dialPassword = "void";
			}
			APNInfo currentObjAPN = getAPNInfo(objConnectionInfo.getAPNName());
			
			// When the connection's APN has its prompt status set, the values PD1 and PD2 of this
			// connection replace the credentials taken from the default APN.
			if(currentObjAPN.getPromptStatus()){
				dialUserName = objConnectionInfo.getPD1();
				dialPassword = objConnectionInfo.getPD2();
			} 
			String strAssignmentMode = objConnectionInfo.getStaticIPAddress(); 
			String primaryDNS = objConnectionInfo.getPrimaryDNSIPAddress();
			String secondaryDNS = objConnectionInfo.getSecondaryDNSIPAddress();
			String utConnectivity = System.getProperty("os.name");
			utConnectivity = utConnectivity.toLowerCase();
			boolean m_strConnectionStatus = false;
			
			// Chosen by the lowercased os.name property: a name containing "vista" or "windows 7"
			// uses JDUNTrial; any other name containing "windows" uses JDUNTrialXP; all remaining
			// systems use MACDial, which takes only the id and the credentials.
			if(!utConnectivity.contains("vista") && !utConnectivity.contains("windows 7"))
			{
					if(utConnectivity.contains("windows"))
					{
						//XP
						m_strConnectionStatus = new JDUNTrialXP().activateDUN(apnName, dialUserName, dialPassword, strAssignmentMode, primaryDNS, secondaryDNS, primaryPDPId);
					}
					else
					{
						//Mac
						m_strConnectionStatus = new MACDial().activateDUN(primaryPDPId, dialUserName, dialPassword);
					}
			}
			else
			{
				//Vista or windows 7
				m_strConnectionStatus = new JDUNTrial().activateDUN(apnName, dialUserName, dialPassword, strAssignmentMode, primaryDNS, secondaryDNS, primaryPDPId);
			}
			// A failed dial undefines the primary context before returning, so the id chosen above
			// is not left defined.
			if(!m_strConnectionStatus)
			{
				new CloseConnectionHandler().undefinePrimaryPDPContext(primaryPDPId);
				return false;
			}
		}
		
		/**PPPoE **/
		if(UTDetails.getDetails().isPPPoESupported()) {
			String entryName = ("BPS-Connection" + primaryPDPId);
			String PPPOEEntryName = "PPPoE_Conn";
			PPPoE objPPPOE  = new PPPoE();
			boolean isConnectionActivated = objPPPOE.createPPPoEConn(entryName, PPPOEEntryName);
			if(isConnectionActivated) {
				try {
					System.out.println("PPPoE Supported >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> connecting...");
					// waitFor blocks this thread until the dial process exits. An IOException or
					// an interrupt undefines the primary context and the open fails.
					Process objProcess = Runtime.getRuntime().exec("rasdial " + PPPOEEntryName + " test test");
					objProcess.waitFor();
					System.out.println("objProcess.exitValue()" + objProcess.exitValue());
					// Any non-zero exit value of the dial process counts as failure and undefines
					// the primary context.
					if(objProcess.exitValue() != 0) {
						new CloseConnectionHandler().undefinePrimaryPDPContext(primaryPDPId);
						return false;
					}
					System.out.println("PPPoE Supported >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> connected...");
				} catch (IOException e) {
					e.printStackTrace();
					new CloseConnectionHandler().undefinePrimaryPDPContext(primaryPDPId);
					return false;
				} catch (InterruptedException e) {
					e.printStackTrace();
					new CloseConnectionHandler().undefinePrimaryPDPContext(primaryPDPId);
					return false;
				}
			}
		}
		/**PPPoE **/
		
		
		
		setCGACTPollingStatus(true);
		
		
		// The polling flag is set to true just before this line. Without that, a flag left false
		// by an earlier match or notify would skip the polling loop and report success with no
		// CGACT read. The status object records the primary id with status "1".
		setPDPStatusObject(new PDPStatus("1",primaryPDPId));
		
		/**
		 * Do not define PDP context for serial port
		 */
		if(ConnectionHandler.getConnectionInterface().equalsIgnoreCase("Ethernet"))
		{
			// Only the Ethernet interface defines the PDP through this action; if it fails, the
			// open stops with false.
			m_isStreamingPDPActive = performAction("cnm_ActivatePrimaryPDP_DefinePDP");
			if(!m_isStreamingPDPActive)
			{
				System.err.println("CNMServiceManager.openDataConnectionPrimary()----CGACT/IAPPPCONNECT---------ERROR-------------");
				return false;
			}
		}
		
		// With IP renewal active, polling is skipped here and the renewal thread started after
		// this block confirms the connection instead.
		if(!IPRenewal.getInstance().isIPRenewalActivated()) {
			boolean  cgactPollingStatus = startCGACTPollingProcess(m_isStreamingPDPActive, primaryPDPId);
			
			if(!cgactPollingStatus) {
				System.err.println("CGACT Polling process failed");
				return false;
			}
			System.err.println("CGACT Polling process successful");
		}
		
		
		if (result.equalsIgnoreCase("Streaming")) {
			// Negotiation runs only when the connection's own QoS is also "Streaming"; otherwise
			// strQoS stays null for a streaming answer.
			if (context.getConnObject().getConnectionQOS().equalsIgnoreCase("Streaming")) {
				
				System.err.println("CNMServiceManager.openDataConnectionPrimary()&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&");

				CGEQNEGInfo objCGEQNEGInfo = null;
				List arlCGEQNEGInfo = null;
				pdpId = primaryPDPId;
				List arlPDPIdList = new ArrayList();
				arlPDPIdList.add(pdpId);
				// Storing a list with only this id limits the CGEQNEG action to the primary
				// context.
				setCidListForCGEQNEG(arlPDPIdList);
				boolean m_isPrimaryStreamingPDPNegositiated = performAction("cnm_ActivatePrimaryPDP_StremingNegotiated");

				if (!m_isPrimaryStreamingPDPNegositiated) {
					return false;
				} else {

					arlCGEQNEGInfo = getCGEQNEGResponse();
					
					// The loop stops at the entry whose cid matches pdpId; if none matches, the
					// variable holds the last entry examined, and on an empty list it stays null.
					for (Iterator iterator = arlCGEQNEGInfo.iterator(); iterator.hasNext();) {
						objCGEQNEGInfo = (CGEQNEGInfo) iterator.next();
						if (objCGEQNEGInfo.getCID().equalsIgnoreCase(pdpId)) {
							break;
						}
					}
					m_activatePrimaryPDPHandler.isRequiredBitratesAvailable();
					
				
					// Builds the QoS label: a fixed "BGAN X-Stream" text for X-Stream, the name of
					// the matching service for HDR, and otherwise "<guaranteed uplink> <QoS>",
					// e.g. 128 with "Streaming" gives "128 Streaming".
					if(context.getConnObject().getConnectionType().equalsIgnoreCase("X-Stream"))
					{
						 strQoS = "BGAN X-Stream";
					}
					else if(context.getConnObject().getConnectionType().equalsIgnoreCase("HDR"))
					{
						Map hdrService = HDRInfo.getHDRServiceInfoMap();
						Set s = hdrService.entrySet();
						// Find the HDR service matching the negotiated guaranteed bit rates
						for (Iterator iterator = s.iterator(); iterator.hasNext();) {
							Map.Entry me = (Map.Entry) iterator.next();
							HDRServiceInfo objHDRServiceInfo = (HDRServiceInfo)me.getValue();
							// The service bit rate string is comma separated; its fields at index
							// 2 and 3 are compared with the negotiated guaranteed uplink and
							// downlink rates, and the first match in the map's iteration order
							// gives the name.
							String bitRates[] = objHDRServiceInfo.getBitRate().split(",");
							if(bitRates[2].equalsIgnoreCase(Integer.toString(objCGEQNEGInfo.getGuaranteedBitRateUpLink()))
									&& bitRates[3].equalsIgnoreCase(Integer.toString(objCGEQNEGInfo.getGuaranteedBitRateDownLink()))){
								strQoS=	((HDRServiceInfo)me.getValue()).getName();
								break;
							}
						}
					}
					else
					{
						Integer intGuaranteedUplinkBitRates = (Integer) objCGEQNEGInfo.getGuaranteedBitRateUpLink();
						strQoS =  intGuaranteedUplinkBitRates +" "+ context.getConnObject().getConnectionQOS();
					}
					
					PEPInterfaceManager objPEPInterfaceManager = PEPInterfaceManager.getInstance();
					// PEP is configured only when it reports no error and a negotiated entry
					// exists. The values are narrowed to byte and short because configureQoS takes
					// those types.
					if(!objPEPInterfaceManager.hasError() && objCGEQNEGInfo != null) {
						
						byte cid = (byte)Integer.parseInt(objCGEQNEGInfo.getCID());
						byte qosProfile = (byte)objCGEQNEGInfo.getQoS();
						short rxMaxBitrate = (short)objCGEQNEGInfo.getMaxBitRateUpLink();
						short rxGuarBitrate = (short)objCGEQNEGInfo.getMaxBitRateDownLink();
						objPEPInterfaceManager.configureQoS(cid,qosProfile,rxMaxBitrate,rxGuarBitrate);
					}
					
				}

			}
		} else {
			// Primary answer: the label is the connection's QoS as configured.
			strQoS = context.getConnObject().getConnectionQOS();
		}
		//Now set the primary connection Id
		setPrimaryConnectionOpenID(objConnectionInfo.getConnectionId());
		
	}
	 // Runs after the activation block. On a non-serial UT with IP renewal active, the status
	 // display's stop flag is cleared and renewal runs on a new thread with "CONNECT"; this method
	 // does not wait for that thread.
	 if(!UTDetails.getDetails().isSerial() && IPRenewal.getInstance().isIPRenewalActivated()){
		 DisplayPDPStatus.setStopFlag(false);
		 //run the IP Renewal process in the background
		 new Thread(
	                new Runnable() {
	                  public void run() {
	                	  IPRenewal.getInstance().invokeIPRenewalProcess("CONNECT");
	                  }
	                }
	              ).start();
	 }
		System.out.println("CNMServiceManager.openDataConnection() getCurrentConnectionInfo().getIconLabel() ---- "+objConnectionInfo.getIconLabel());
		System.out.println("CNMServiceManager.openDataConnection() getPDPContext().getConnObject().getConnectionId() ---- "+objConnectionInfo.getConnectionId());
		System.out.println("CNMServiceManager.openDataConnection() ---- "+context);

		
		// Connection record: primary and secondary ids, icon label, the "This_PC_only" label, QoS
		// text, APN name, local IP address, an empty field and the APN user name. The manager is
		// notified, and then the record is stored under the connection id.
		OpenPDPContextInfo objOpenPDPContextInfo = new OpenPDPContextInfo(primaryPDPId,context.getSecondaryPDPContextID(), objConnectionInfo.getIconLabel(), (String)m_screenLabelsMap.get("This_PC_only"), strQoS,objConnectionInfo.getAPNName(),new IPAddressUtility().getIPAddress(),"",apnUserName);
		manager.notifyConnectionOpened(primaryPDPId,context);
		addMyOpenPDPContextMap(new Integer(objConnectionInfo.getConnectionId()), objOpenPDPContextInfo);
		System.out.println("CNMServiceManager.openDataConnection()  Primary --->"+primaryPDPId);

		// For X-Stream, when the UT supports the command, session statistics are enabled by
		// sending "1".
		if(objConnectionInfo.getConnectionType().equalsIgnoreCase("X-Stream") && XSTREAMInfo.isIxtreamCommandSupport())
		{
			//Enables the X-Stream session statistics
			EffectiveDataRateManager.getInstance().enableIXTREAMUnsolic("1");
		}

		// The open flags and the active and primary connection info are set only here, after every
		// step has succeeded.
		setPrimaryConnectionOpen(true);
		setDataConnectionOpened(true);
		setMyDataConnectionOpened(true);
		setActiveConnectionInfo(objConnectionInfo);		
		setPrimaryConnectionInfo(objConnectionInfo);
		// Each path gets iconType in place of <QoS>; for example "Standard" gives
		// ".../ConnectTabIcons/Standard_avail.gif". The five paths are handed to the toolbar data
		// button together.
		String strUnavail = "com/weldazo/cnm/resource/dedicatedIconImages/ConnectTabIcons/<QoS>_unavail.gif";
		strUnavail = strUnavail.replaceAll("<QoS>", iconType);
        
		String strAvail = "com/weldazo/cnm/resource/dedicatedIconImages/ConnectTabIcons/<QoS>_avail.gif";
		strAvail = strAvail.replaceAll("<QoS>", iconType);
		
		String strRoll = "com/weldazo/cnm/resource/dedicatedIconImages/ConnectTabIcons/<QoS>_roll.gif";
		strRoll = strRoll.replaceAll("<QoS>", iconType);
		
		String strActive = "com/weldazo/cnm/resource/dedicatedIconImages/ConnectTabIcons/<QoS>_active.gif";
		strActive =  strActive.replaceAll("<QoS>", iconType);
		
		String strActiveRoll = "com/weldazo/cnm/resource/dedicatedIconImages/ConnectTabIcons/<QoS>_active_roll.gif";
		strActiveRoll =  strActiveRoll.replaceAll("<QoS>", iconType);
		
	  	
		ToolbarZoneUI.getToolbarZoneUI().getDataButton().setIconsPath(strAvail, strRoll, strActive, strActiveRoll, strUnavail);
		return true;
    }
    
    public boolean openDedicatedConnection() throws UTStateErrorException, UTStateFatalException, 
    TimeOutException, ConnectionException,BackgroundPDPRequestException,StreamingPDPRequestException, PrimaryPDPRequiredException, BusinessException{
   	 // Opens a dedicated connection as a secondary context on top of an open primary. It defines
   	 // the secondary, attaches the downlink and uplink TFTs from the configured file, sets QoS,
   	 // activates it, confirms it by CGACT polling and negotiates QoS, then records the connection.
   	 // Each failing step returns false; openDataConnection undefines a secondary context left
   	 // defined.
   	 ConnectionInfo objReconnectDataInfo=null;
   	 ConnectionInfo currentActiveConnInfo = null;
     PDPContext strPDPContext =null;
     PDPContext primaryPdpContext=null;
   	 String str2SecondaryPDPId = null;
   	 String primaryPDPId=null;
   	 ConnectionManager objConnectionManager;
   	 objConnectionManager= ConnectionManager.newInstance();
   	
   	 	   	 
   	 List pdpIds = new ArrayList();
   	 //get the current connection info
   	 objReconnectDataInfo=getCurrentConnectionInfo();
   	 
   	// Refuses only when neither a primary id is recorded nor the data connection flag is set, and
   	// shows message CNM_0569.
   	if( ! this.isPrimaryPDPContextOpen() && ! isDataConnectionOpened()  ) 
   	{	
   		MessageHandler.getMessageHandler();
    	MessageHandler.displayMessage("CNM_0569");
    	return false;
   	}
   	 m_activatePrimaryPDPHandler = ActivatePrimaryPDP.getInstance();
   	 boolean m_isDedicatedPDPOpened=false;
   	//open the dedicated connection
   	 
   	 String result = objConnectionManager.openConnection(objReconnectDataInfo);
   	
   	 // "EXIT" is compared ignoring case, so it matches the "Exit" answer handled in the primary
   	 // path.
   	 if(result.equalsIgnoreCase("EXIT")){
    		return false;
    	}
   	 
   	objConnectionManager.displayConnectionProgressAnimation(objReconnectDataInfo);
   	 
   	Integer intDefinedPDPAttempts=0;
   	String strQoS = null;
   	 //if all the checks are success
      if( result.equalsIgnoreCase("Dedicated")) { 
	      // As in the primary path, the CGDSCONT reply is read after the test and again after
	      // activation. Index 0 gives the candidate ids and index 1 the defined secondary contexts
	      // for getSecondaryPDPContextObj.
	      if(!performAction("cnm_CGDSCONTTest"))
				return false;
	      pdpIds.add(getCGDSCONTResponse());
	      if(!performAction("cnm_ActivateSecondaryPDP"))
				return false;
	      pdpIds.add(getCGDSCONTResponse());
	       
	      /* Gets and performs the TFT operations defined in the configuration file */  
	      performTFTOperations();
	      // performTFTOperations must run before this call, because getSecondaryPDPContextObj
	      // passes the current TFT lists on to PDPContextManager.
	      try {
	    	  strPDPContext =getSecondaryPDPContextObj(pdpIds,this.getCGDCONTResponse(),this.getCGACTResponse());				  	   	      	  
	    	  str2SecondaryPDPId = strPDPContext.getSecondaryPDPContextID();
	    	  setPDPContext(strPDPContext);		    	 
	    	  // The primary context is looked up by the primary id of the chosen secondary
	    	  // context; its APN name goes into the stored record at the end.
	    	  primaryPdpContext = (PDPContext) CNMServiceManager.getCNMServiceManagerInstance().getAllOpenPDPContexts().get(strPDPContext.getPrimaryPDPContextID());		    	  
	      }
		  catch (NoPDPContextAvailableException objNoPDPContextAvailableException) {					
			  // Thrown when no PDP id is free: its message is shown and the open stops with false.
			  MessageHandler.displayMessage(objNoPDPContextAvailableException.getMessage());
			  return false;
		  }
	      boolean detailsSet = performAction("cnm_SecondaryDefinePDP");
	      
	      if(!detailsSet) {
	    	  return false;
	      } 
	      
	      boolean isDownlinkTftSet = false;
	     
	      // Each downlink TFT is tagged with the new secondary id and stored as the current TFT
	      // before the define action reads it. Any failed define stops the open. The flag becomes
	      // true once a CGTFT response map exists after a define.
	      for (Iterator iterator = getTftDownlinkInfoList().iterator(); iterator.hasNext();) {
	    	  	TFTDownlinkBO objTFTDownlinkBO = (TFTDownlinkBO) iterator.next();
	    	  	objTFTDownlinkBO.setSecondaryPDPId(str2SecondaryPDPId);
	    	  	setTFTDownlinkBO(objTFTDownlinkBO);
	    	  	if(!performAction("cnm_SecondaryDefineTFT")){
	    	  		return false;			  	  
	    	  	}			  	  
	    	  	if(getCGTFTResponseMap() != null)
	    	  		isDownlinkTftSet = true;
			}
	     
	      boolean isUplinkTftSet = false;
	      //Set the uplink tft info
	      for (Iterator iterator = getTftUplinkInfoList().iterator(); iterator.hasNext();) {
	    	  	TFTUplinkBO objTFTUplinkBO = (TFTUplinkBO) iterator.next();
	    	  	objTFTUplinkBO.setSecondaryPDPId(str2SecondaryPDPId);
	    	  	setTFTUplinkBO(objTFTUplinkBO);
	    	  	// The uplink define action is skipped when the UT reports one particular
	    	  	// manufacturer name; the uplink flag then depends only on an ITFT response already
	    	  	// being stored.
	    	  	if(!UTDetails.getDetails().getUtIdentification().getManufactureName()
						.equalsIgnoreCase("Thrane & Thrane") ){
			    	  	if(!performAction("cnm_SecondaryDefineITFT")){
			    	  		return false;			  	  
			    	  	}	  
	    	  	}
	    	 	if(getITFTResponse() != null)
	    	 		isUplinkTftSet = true;
	    	 	
	      }
	      
	      //proceed only if at least one TFT was set
	      if(!isDownlinkTftSet && !isUplinkTftSet)
	    		return false;  
	      
      ConnectionInfo connInfo = strPDPContext.getConnObject();
      // A "Dedicated" QoS also uses the streaming CGEQREQ action; any other QoS uses the standard
      // one.
      if(connInfo.getConnectionQOS().equalsIgnoreCase("Streaming") || connInfo.getConnectionQOS().equalsIgnoreCase("Dedicated")) {
    	  if(!performAction("cnm_ActivateSecondaryPDP_DefineCGEQREQ_Streaming")){
				return false;
		  }  
      }else {
    	  if(!performAction("cnm_ActivateSecondaryPDP_DefineCGEQREQ_Standard")){
				return false;
		  }
      }
      // The status object records the secondary id with status "1", and the polling flag is set to
      // true before the CGACT set action, for the same reason as in the primary path.
      setPDPStatusObject(new PDPStatus("1",str2SecondaryPDPId));
      setCGACTPollingStatus(true);
      boolean m_isStreamingPDPActive = performAction("cnm_CGACTSET"); //CGACT
	  if(!m_isStreamingPDPActive) {
				return false;
	  } else {
		  	 // The poll succeeds when the secondary id shows status "1" in a CGACT read.
		  	 boolean cgactPollingStatus = startCGACTPollingProcess(m_isStreamingPDPActive, str2SecondaryPDPId);
		  	 if(!cgactPollingStatus) {
		  		 System.err.println("CGACT Polling process failed");
					return false;
		  	 }
		  	 System.err.println("CGACT Polling process successful");
	  }

	  
	  CGEQNEGInfo objCGEQNEGInfo = null;
	  List arlCGEQNEGInfo = null;
	  String pdpId = str2SecondaryPDPId;
	  List arlPDPIdList = new ArrayList();
	  arlPDPIdList.add(pdpId);
	  // Limits the CGEQNEG action to the secondary context.
	  setCidListForCGEQNEG(arlPDPIdList);
	  m_isDedicatedPDPOpened = performAction("cnm_ActivateSecondaryPDP_CGEQNEG"); // CGEQNEG
	  if(!m_isDedicatedPDPOpened){	
		  		return false;
	  } else {
		  arlCGEQNEGInfo = getCGEQNEGResponse();
			// The entry is selected as in the primary path; the QoS label is always "<guaranteed
			// uplink> Streaming", e.g. 256 gives "256 Streaming".
			for (Iterator iterator = arlCGEQNEGInfo.iterator(); iterator.hasNext();) {
				objCGEQNEGInfo = (CGEQNEGInfo) iterator.next();
				if (objCGEQNEGInfo.getCID().equalsIgnoreCase(pdpId)) {
					break;
				}
			}
			
			if(objCGEQNEGInfo != null) {
				Integer intGuaranteedUplinkBitRates = (Integer) objCGEQNEGInfo.getGuaranteedBitRateUpLink();
				strQoS =  intGuaranteedUplinkBitRates + " " +"Streaming";
			}



			// Sending CGEQNEG response to PEP
			PEPInterfaceManager objPEPInterfaceManager = PEPInterfaceManager.getInstance();
			if(!objPEPInterfaceManager.hasError() && objCGEQNEGInfo != null) {
				byte cid = (byte) Integer.parseInt(objCGEQNEGInfo.getCID());
				byte qosProfile = (byte) objCGEQNEGInfo.getQoS();
				short rxMaxBitrate = (short) objCGEQNEGInfo.getMaxBitRateUpLink();
				short rxGuarBitrate = (short) objCGEQNEGInfo.getMaxBitRateDownLink();
				objPEPInterfaceManager.configureQoS(cid, qosProfile, rxMaxBitrate, rxGuarBitrate);
			}

		  }
	  }  
      

      
      /*Extracts the APN user name from the display name of the default APN*/
      APNInfo objInfo = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getM_defaultAPN();

      
      APNInfo objAPNName=null;
      String strDialUserName = "";
  	  APNManager objAPNManager = new APNManager();
  	try {
  		
  		objAPNName = objAPNManager.getAPN(objInfo.getApnName());
		strDialUserName = objAPNName.getDisplayName();

		// The APN user name is the text between the first "(" and the first ")" of the display
		// name. For example, "NAME(user1)" gives "user1". With no "(", or no ")" after it, the
		// field keeps its previous value.
		if(strDialUserName.indexOf("(") != -1 && strDialUserName.indexOf(")") > strDialUserName.indexOf("("))
			strAPNUserName = strDialUserName.substring(strDialUserName.indexOf("(")+1,strDialUserName.indexOf(")"));			
	} catch (FileNotFoundException e) {
		e.printStackTrace();
	} catch (IOException e) {
		e.printStackTrace();
	}
  	
	 
	 //Adding the newly opened connection in the map.
	System.out.println("CNMServiceManager.openDataConnection() getCurrentConnectionInfo().getIconLabel()------ "+objReconnectDataInfo.getIconLabel());
	System.out.println("CNMServiceManager.openDataConnection() getPDPContext().getConnObject().getConnectionId()----- "+objReconnectDataInfo.getConnectionId());
	System.out.println("CNMServiceManager.openDataConnection()"+strPDPContext);
	// Stored under the connection id with both context ids, the primary context's APN name and the
	// APN user name held in the field.
	OpenPDPContextInfo objOpenPDPContextInfo = new OpenPDPContextInfo(strPDPContext.getPrimaryPDPContextID(),str2SecondaryPDPId, objReconnectDataInfo.getIconLabel(), (String)m_screenLabelsMap.get("This_PC_only"), strQoS, primaryPdpContext.getConnObject().getAPNName(),new IPAddressUtility().getIPAddress(),"",strAPNUserName );
	objConnectionManager.notifyConnectionOpened(str2SecondaryPDPId,strPDPContext);		
	addMyOpenPDPContextMap(new Integer(objReconnectDataInfo.getConnectionId()), objOpenPDPContextInfo);
   	// Only the active connection info changes here; the primary flags and the primary connection
   	// info are left as they were.
   	setActiveConnectionInfo(objReconnectDataInfo);
   	
        return true;
    }	
    	    
	/**
	 * This method is used to open data connection.
	 * 	1. Set the current connection info to appropriate one.
	 * 	2. Invoke this method 
	 * <p>
	 * Dedicated connections are processed in this class itself.
	 * 
	 * @return Boolean
	 */
	public boolean openDataConnection() throws UTStateErrorException, UTStateFatalException, 
	TimeOutException, ConnectionException,BackgroundPDPRequestException,StreamingPDPRequestException, PrimaryPDPRequiredException, BusinessException{
		// Entry point for connecting: set the current connection info first, then call this
		// method. The QoS of that connection chooses the dedicated path or the primary path, and
		// each path cleans up a context that was defined but left inactive on failure.
		boolean retVal=true;
		
		// The global flag marks that a connect is in progress; each normal return path below sets
		// it back to false.
		ConstantClass.bDataIconClicked=true;
		// A QoS of "dedicated" (any case) takes the secondary path; every other QoS opens a
		// primary connection.
		if(getCurrentConnectionInfo().getConnectionQOS().equalsIgnoreCase("dedicated"))
		{
			// The context held before the attempt is kept, so that cleanup targets only a context
			// set by this attempt. If getPDPContext still returns the same object, no new context
			// was chosen and nothing is undefined.
			PDPContext previousPDPContext = getPDPContext();
			retVal =openDedicatedConnection();
			if(!retVal)
			{
				ConstantClass.bDataIconClicked=false;
				//So undefine the secondary PDP context that was defined but not activated.
				if(getPDPContext()!=null && getPDPContext()!=previousPDPContext){
					String secondaryPDPId = CNMServiceManager.getCNMServiceManagerInstance().getPDPContext().getSecondaryPDPContextID();
					// Only a secondary id still listed in a fresh CGDSCONT read is undefined; an
					// IOException from undefining is printed.
					if(isSecondaryPDPDefined(secondaryPDPId)){
						try {
							LogController.getLogController().addLogMsg("event", "info", this.getClass().getName() + " : The seconasry ID "+secondaryPDPId+" is in defined state and not in active state, So undefining it");
							new CloseConnectionHandler().undefineSecondaryPDPContext(secondaryPDPId);
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}
			ConstantClass.bDataIconClicked=false;
		}else{
			retVal = openDataConnectionPrimary();
			
			if(retVal)
			{
				ConstantClass.bDataIconClicked=false;
				
				// On success the toolbar data button shows the "active" state and the "disconnect"
				// label.
				ToolbarZoneUI.getToolbarZoneUI().getDataButton().setIconState("active");
				ToolbarZoneUI.getToolbarZoneUI().getDataButton().setText((String)m_screenLabelsMap.get("disconnect"));
			}else
			{
				ConstantClass.bDataIconClicked=false;
				
				// Clearing the primary id makes isPrimaryPDPContextOpen report false, so
				// openDedicatedConnection refuses until a primary is open again or the data
				// connection flag is set.
				setPrimaryID(null);
				if(getPDPContext()!=null){
					String primaryPDPId = CNMServiceManager.getCNMServiceManagerInstance().getPDPContext().getPrimaryPDPContextID();
					// The primary id is undefined only when it is still listed in a fresh CGDCONT
					// read.
					if(isPrimaryPDPDefined(primaryPDPId)){
						try {
							LogController.getLogController().addLogMsg("event", "info", this.getClass().getName() + " : The primary ID "+primaryPDPId+" is in defined state and not in active state, So undefining it");
							new CloseConnectionHandler().undefinePrimaryPDPContext(primaryPDPId);
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}
			
		}
		System.out.println("CNMServiceManager.openDataConnection() opened  retVal "+retVal);
		return retVal;		

	}
	
	/**
	 * Polls the UT to retrieve the +CGACT information. Terminates the process 
	 * once it gets +CGACT information about the given pdp Id successfully or 
	 * completes the polling at the data polling period from the session info.
	 * 
	 * @return <code>true</code> if the given pdp Id was found active in the
	 * +CGACT information, <code>false</code> otherwise.
	 */
	private boolean startCGACTPollingProcess(boolean status, String cid) {
		// Example: a period of 3000 and an interval of 1000 give waits ending at 1000, 2000 and
		// 3000, each followed by one CGACT read. If no read matches, totalWait reaches 3000, the
		// loop ends, and the failure dialog is shown.
		int totalWait = 0;
		final int pollingPeriod=com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getDataPollingPeriod();		
		final int waitInterval=com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getDataPollingInterval();
		boolean retVal = true;
		boolean bMatched = false;
		// The loop holds this monitor, and wait releases it, so notifyCGACTPollingProcess can
		// enter, clear the flag and wake the wait early.
		synchronized(this) {
			while(status && getCGACTPollingStatus() && (totalWait != pollingPeriod)) {
				//Wait at waitInterval milliseconds
				totalWait += waitInterval;
				try {
					System.err.println("CGACT Polling process wait for ---------->"+totalWait +" ms");
					m_objLogController.addLogMsg("event", "event",this.getClass().getName() +" : CGACT Polling process wait for ---------->"+totalWait +" ms");
					// An interrupt is printed, and the CGACT read still follows.
					this.wait(waitInterval);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				//Sends AT+CGACT?
				status = performAction("cnm_CGACTRead");
				// A failed read returns false at once, without the dialog.
				if(!status) {
					return false;
				}
				for (Iterator cgactIterator = getCGACTResponse().iterator(); cgactIterator.hasNext();) {				
					final PDPStatus pdpStatus = (PDPStatus) cgactIterator.next();
					// status "1" means the pdp Id is in active state
					if(pdpStatus.getPrimaryPDPContextID().equalsIgnoreCase(cid) && pdpStatus.getStatus().equalsIgnoreCase("1")) {
						System.err.println("Matched the passed PDP ID "+cid+" with the PDP ID "+pdpStatus.getPrimaryPDPContextID()+"in the CGACT reponse-------------");
						m_objLogController.addLogMsg("event", "event",this.getClass().getName() +" : Matched the passed PDP ID "+cid+" with the PDP ID "+pdpStatus.getPrimaryPDPContextID()+"in the CGACT reponse-------------");
						setCGACTPollingStatus(false);
						bMatched = true;
						break;
					}
				}				
			}			
		}
		// Success or failure is decided by whether the id was matched or the full period ran out.
		// It does not depend on the final status value.
		if(!bMatched && totalWait == pollingPeriod) {
			// A poll stopped by notifyCGACTPollingProcess before the period runs out reaches the
			// else branch and reports success; only a full period with no match shows the
			// "prPDPErr" dialog.
			System.err.println("Failed to establish Connection and Completed the entire CGACT Polling process of---------------->"+totalWait+" ms");
			System.err.println("CNMServiceManager.startCGACTPollingProcess()-------retVal--------->"+status);
			m_objLogController.addLogMsg("event", "event",this.getClass().getName() +" : Failed to establish Connection and Completed the entire CGACT Polling process of---------------->"+totalWait+" ms");
			JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), (String)m_screenLabelsMap.get("prPDPErr"), (String)m_screenLabelsMap.get("info"),JOptionDialog.ALERT_MESSAGE);
			retVal = false;
		} else {
			System.err.println("Established Connection and Exited the CGACT Polling process after---------------->"+totalWait+ " ms");
			m_objLogController.addLogMsg("event", "event",this.getClass().getName() +" : Established Connection and Exited the CGACT Polling process after---------------->"+totalWait+ " ms");
			retVal = true;
		}			
		return retVal;
	}
	
	/**
	 * This method is used to close all visible connections.
	 * 
	 * @return Boolean
	 */
	
	public boolean closeAllConnections() throws UTStateErrorException, UTStateFatalException, TimeOutException, ConnectionException, BusinessException {
		return new CloseConnectionHandler().closeAllConnections();
	}	
	
	
	/**
	 * Writes the flag under the same monitor as the polling loop, so the loop sees the new value
	 * on its next check.
	 */
	private void setCGACTPollingStatus(boolean status) {
		synchronized(this) {
			m_bCGACTPollingStatus = status;
		}
	}
	
	/**
	 * Stops a running poll: it clears the flag and wakes the waiting poller, which then ends the
	 * loop after the read that follows the wake-up.
	 */
	public void notifyCGACTPollingProcess () {	
		synchronized(this) {
			m_bCGACTPollingStatus = false;
			this.notifyAll();
		}
	}
	
	public boolean getCGACTPollingStatus () {
		synchronized(this) {
			return m_bCGACTPollingStatus;
		}
	}
	
	/**
	 * Gets the TFT name from the current connection info, reads the file and
	 * sets the uplink and downlink information
	 */	
    public void performTFTOperations() {
    	// With a null or empty TFT name, the uplink and downlink lists keep their earlier
    	// contents. A read failure shows CNM_0557 and also leaves them unchanged.
    	String tftName = getCurrentConnectionInfo().getTFTName();
	    if(tftName != null && !tftName.equals(""))
		{
	    	//Gets the TFT information where the file name is tftName
	    	TFTResourceManager tftManager = new TFTResourceManager();
	    	try {
				tftManager.readFile(tftName);
				setTftUplinkInfoList(tftManager.getUplinkTFT());
				setTftDownlinkInfoList(tftManager.getDownlinkTFT());
			} catch (IOException e) {
				MessageHandler.displayMessage("CNM_0557");
				
			}
		}		
    }   
	
	private void setPrimaryPDPId(String strPackPrimId)
	{
		setPrimaryID(strPackPrimId);
	}
	public List getCGEQMINResponse(){
		return m_objCNMDataModel.getCGEQMINResponse();
	}

	public List getCGACTResponse(){
		return m_objCNMDataModel.getCGACTResponse();
	}
	
	public List getIAPPPCONNECTResponse(){
		return m_objCNMDataModel.getIAPPPCONNECTResponse();
	}

	
	public List getCGDCONTResponse(){
		return m_objCNMDataModel.getCGDCONTResponse();
	}
		
	public List getCGEQREQResponse(){
		return m_objCNMDataModel.getCGEQREQResponse();
	}

	public List<CGEQNEGInfo> getCGEQNEGResponse(){
		return m_objCNMDataModel.getCGEQNEGResponse();
	}

	public List getCGDSCONTResponse(){
		return m_objCNMDataModel.getCGDSCONTResponse();
	}
	 
	public PDPContext getPDPContext(){
		return m_objCNMDataModel.getPDPContext();
	}
	 
	public void setPDPContext(PDPContext objPDPContext){
		m_objCNMDataModel.setPDPContext(objPDPContext);
	}
	
	public String getPrimaryPDPContextID(){
		return m_objCNMDataModel.getPrimaryPDPContextID();
	}
	 
	public void setPrimaryPDPContextID(String strPrimaryPDPContextID){
		m_objCNMDataModel.setPrimaryPDPContextID(strPrimaryPDPContextID);
	}
	public void setPDPStatusObject(PDPStatus objPDPStatus){
		m_objCNMDataModel.setPDPStatusObject(objPDPStatus);
	}

	public PDPStatus  getPDPStatusObject(){
		return m_objCNMDataModel.getPDPStatusObject();
	}
	
	/**
	 * Rebuilds the current PDP context from the ids stored for this connection, with the flag
	 * false; with no stored record, the current context becomes null.
	 */
	public void setPDPClosed(int intcConnectionId) {
		OpenPDPContextInfo openPDPInfo = (OpenPDPContextInfo)CNMServiceManager.getCNMServiceManagerInstance().getMyOpenPDPContextMap().get(new Integer(intcConnectionId));
		setPDPContext(openPDPInfo == null ? null : new PDPContext(openPDPInfo.getPrimaryPDPId(), openPDPInfo.getSecondaryPDPId(), false));
	}
	 
	 /**
     * <code>isPrimaryPDPDefined</code>
     * Determine whether the given '<code>pdpId</code>' is defined by reading the '+CGDCONT' response
     * 
     * @param pdpId
     * @return
     */
    public boolean isPrimaryPDPDefined(String pdpId) {
		// Sends a fresh CGDCONT read and scans the whole reply for the trimmed id. Any exception,
		// including one from a null id, gives false.
		List listPDPConfig = null;
		boolean isPrimaryPDPExists = false;
		try {
			performAction("cnm_CGDCONTREAD");
			listPDPConfig =  getCGDCONTResponse();
			if(listPDPConfig instanceof List) {
				final int size = listPDPConfig.size();
				final List pdpConfigList = listPDPConfig;
				for(int count=0;count < size; count++ ) {
					if(((PDPConfig)pdpConfigList.get(count)).getPDPId().equals(pdpId.trim())) {
						isPrimaryPDPExists = true;
					}
				}
			}
		} catch(Exception e) {
			return false;
		}
		System.out.println(" in isPrimaryPDPDefined method, the pdp defined status is "+isPrimaryPDPExists);
		return isPrimaryPDPExists;
	}
	
    /**
     * Undefines the given '<code>primaryId</code>'
     * 
     * @param primaryId pdp Id which needs to be undefined.
     * @return <code>true</code>
     * @throws ConnectionException 
     * @throws TimeOutException 
     * @throws UTStateFatalException 
     * @throws UTStateErrorException 
     * @throws BusinessException 
     */
    private boolean undefinePrimaryPDPContext(String primaryId) throws UTStateErrorException, UTStateFatalException, TimeOutException, ConnectionException, BusinessException {
    	// Id "1" is left alone; for any other id, a PDPContext is built with the flag true. The
    	// result is always true.
    	if (!primaryId.equals("1")) {
			new PDPContext(primaryId, null, true);
		}
		return true;
	}
    
    /**
     * <code>isSecondaryPDPDefined</code>
     * Determine whether the given '<code>pdpId</code>' is a defined secondary pdp by reading the '+CGDSCONT' response
     * 
     * @param pdpId
     * @return
     */
    public boolean isSecondaryPDPDefined(String pdpId) {
		List listPDPConfig = null;
		boolean isSecondaryPDPExists = false;
		try {
			// Same check as isPrimaryPDPDefined, but against the secondary id field of a fresh
			// CGDSCONT reply.
			performAction("cnm_CGDSCONTREAD");
			listPDPConfig = getCGDSCONTResponse();
			if(listPDPConfig instanceof List) {
				final int size = listPDPConfig.size();
				final List pdpConfigList = listPDPConfig;
				for(int count=0;count < size; count++ ) {
					if(((PDPConfig)pdpConfigList.get(count)).getSid().equals(pdpId.trim())) {
						isSecondaryPDPExists = true;
					}
				}
			}
		} catch(Exception e) {
			return false;
		}
		System.out.println("In CloseConnectionHandler, in isSecondaryPDPDefined method, the pdp defined status is "+isSecondaryPDPExists);
		return isSecondaryPDPExists;
	}
	
    /**
     * Undefines the given '<code>secondaryId</code>'
     * 
     * @param secondaryId pdp Id which needs to be undefined.
     * @return <code>true</code>
     * @throws ConnectionException 
     * @throws TimeOutException 
     * @throws UTStateFatalException 
     * @throws UTStateErrorException 
     * @throws BusinessException 
     */
    private boolean undefineSecondaryPDPContext(String secondaryId) throws UTStateErrorException, UTStateFatalException, TimeOutException, ConnectionException, BusinessException {
    	ConnectionManager objConnectionManager = ConnectionManager.newInstance();
		System.out.println("CloseConnectionHandler: undefineSecondaryPDPContext");
		// The primary id paired with the secondary comes from the ConnectionManager, not from the
		// current context.
		new PDPContext(objConnectionManager.getPrimaryPDPId(), secondaryId, true);
		return true;
	}
    
    public boolean isPrimaryPDPContextOpen(){
    	System.out.println("CNMServiceManager.isPrimaryPDPContextOpen()  isPrimaryPDPContextOpen----" +
				">"+getPrimaryID());
    	// Whether a primary is open is judged only by a primary id being recorded; clearData and a
    	// failed primary open set it to null.
    	if(getPrimaryID() != null)
    		return true;
    	else
    		return false;
    }

	/**
	 * This method is used to close MMI connections.
	 * 
	 * @return Boolean
	 */

	public boolean closeMMIConnections() throws UTStateErrorException, UTStateFatalException,TimeOutException, ConnectionException, BusinessException, InterruptedException, IOException {
			boolean isClosed = false;
			System.out.println("CNMServiceManager.closeMMIConnections() ......... ");
			isClosed = new CloseConnectionHandler().closeMMIConnections();
		    // The open-context map keyed by connection id is emptied whatever the close result.
		    getMyOpenPDPContextMap().clear();
			return isClosed;
					
			 
	}
		
	
	
	/* clears the required data*/
	public void clearData() {
		// Resets the active connection, the open context map, the QoS, the status object, the
		// primary flag and the primary id. The data connection flags and the map keyed by
		// connection id keep their values.
		setActiveConnectionInfo(null);
		setAllOpenPDPContexts(new HashMap());
		setCurrentQos(null);
		setPDPStatusObject(null);
		setPrimaryConnectionOpen(false);
		setPrimaryID(null);
		
	}
	
	public void UpdateGUI() {
		LaunchTab objLaunchTab =  LaunchTab.getLaunchTab();
		// Both branches repaint and refresh the icons; when no data connection is open, the status
		// table is first refreshed from the manager's open contexts, if that panel exists.
		if(isDataConnectionOpened()) {
			objLaunchTab.getMainPanel().repaint();
			objLaunchTab.getMainPanel().revalidate();
			objLaunchTab.refreshIcons();
		} else {
			Map objSourceMap = ConnectionManager.newInstance().getOpenPDPContexts();
			if(objLaunchTab.getActiveConnectionStatusPanel() != null) {
				objLaunchTab.getActiveConnectionStatusPanel().refreshTable(objSourceMap);
			}
			objLaunchTab.getMainPanel().repaint();
			objLaunchTab.getMainPanel().revalidate();
			objLaunchTab.refreshIcons();
		}
	}
	
	public int getAddConnectionActionId(){
		return m_objCNMDataModel.getAddConnectionActionId();
	}
	public void setAddConnectionActionId(int intAddConnectionActionId){
		m_objCNMDataModel.setAddConnectionActionId(intAddConnectionActionId);
	}
	
	public ConnectionInfo getConnectionActionConnectionInfoAdd(){
		return m_objCNMDataModel.getConnectionActionConnectionInfoAdd();
	}

	public void setConnectionActionConnectionInfoAdd(ConnectionInfo objConnectionActionConnectionInfoAdd){
		m_objCNMDataModel.setConnectionActionConnectionInfoAdd(objConnectionActionConnectionInfoAdd);
	}	

	


	
	/**
	 * This method is used to Add connection to dashboard
	 * <p>
	 * Purpose:
	 * connection is required to add
	 */	
	
	public void performAddConnectionAction(){
		// Saves the current connection to the profile as new or updated, and records its id and
		// info as the latest add action.
		ConnectionConfigurationManager objConnectionConfigurationManager = new ConnectionConfigurationManager(); 
		ImageIcon icon 	= new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Info.gif"));
		ConnectionInfo objConnectionInfo= getCurrentConnectionInfo();
		System.out.println("CNMServiceManager.performAddConnectionAction()" +objConnectionInfo);
		
		System.out.println("CNMServiceManager.performAddConnectionAction()" +objConnectionInfo.getConnectionId());
	    
		int intAddConnectionActionId = objConnectionInfo.getConnectionId();
		setAddConnectionActionId(intAddConnectionActionId);
		setConnectionActionConnectionInfoAdd(objConnectionInfo);
		System.out.println("In connection screen handler very first time the connection id is"+intAddConnectionActionId);
		// Id 0 marks a connection not yet saved: it gets the next free id, an order (the icon
		// count when its order is 0), and is added to the profile.
		if(intAddConnectionActionId == 0){
			System.out.println("In connectionscreenhandler before get connection id--->"+intAddConnectionActionId);
			intAddConnectionActionId =getConnectionId();
			System.out.println("In connectionscreenhandler after get connection id--->"+intAddConnectionActionId);
			objConnectionInfo.setConnectionId(intAddConnectionActionId);
			int intConnectionOrder = objConnectionInfo.getConnectionOrder();
			System.out.println("In connectionscreenhandler THE connection Order---> "+intConnectionOrder);
			if(intConnectionOrder ==0){
				intConnectionOrder = LaunchTab.getNoOfConnectionIcons();
			}
			objConnectionInfo.setConnectionOrder(intConnectionOrder);
			System.out.println("In connectionscreenhandler after GOT THE connection Order---> "+intConnectionOrder);
			save(objConnectionInfo);
		
		}
		//update object 
		else{
			System.out.println("CNMServiceManager.performAddConnectionAction() update  ");
			update(objConnectionInfo);
		}
		// If any connection is active, the added connection's state is set to false and the active
		// connection info is cleared.
		if(getCNMServiceManagerInstance().getActiveConnectionInfo() !=null){
			objConnectionInfo.setState(false);
			setActiveConnectionInfo(null);
			
		}
	
	}
	
	
	 /**
     * This method is used to get the QOS for the given traffic class
     * 
     * @param Traffic class
     * 
     * @return QOS
     */  

	public QOS getQOS(String strTrafficClass) throws QoSConfigurationFileNotFoundException{
		System.out.println("CNMServiceManager.getQOS() trafficClass "+strTrafficClass);
		return new QOSResourceManager().getQOS(strTrafficClass);
		
	}
	/**
     * This method is used to get specific connection info from the data list based on the connection id
     * 
     * @param int id
     * 
     * @return ConnectionInfo
     */  
    
	public ConnectionInfo getUIInfo(Integer intConnectionid){

		// Linear search by connection id; it returns the entry the loop stopped at, and null for
		// an empty list.
		ConnectionInfo objConnectinInfoTemp=null;
		List lstCount = getDataList();
		int lstCountSize =lstCount.size();
		for(int j = 0;j < lstCountSize;j++){
			objConnectinInfoTemp =   (ConnectionInfo)lstCount.get(j);
			if(objConnectinInfoTemp.getConnectionId()== intConnectionid.intValue() ){
				break;
			}
		}
		return objConnectinInfoTemp;

	}

	
	/**
	 * This method is used to save the connection into the user profile
	 * <p>
	 * Purpose:About to hit the new  connection in dashboard
	 * 
	 * @param connectioninfo Object
	 */		
	
	public void save(ConnectionInfo objConnectionInfo){

		try {
			  
			// A missing user profile is ignored without any message.
			m_profileResourceManager.addConnection(strUserName, objConnectionInfo);
		} catch (NoSuchUserProfileException e) {		
		}	
	}

	/**
	 * This method is used to Update the connection
	 * <p>
	 * Purpose:Update the connection
	 */	
	
	public void update(ConnectionInfo objConnectionInfo){
		System.out.println("CNMServiceManager.update()");
		try {
			m_profileResourceManager.updateConnInfo(strUserName, objConnectionInfo);
		} catch (NoSuchUserProfileException e) {
			e.printStackTrace();
		}		

	}


	 /**
     * This method is used to read the connection list from the profile resource manager
     * 
     * @return List
     */	
    

	private List readConnectionList(){

		return m_profileResourceManager.getConnList();

	}

/**
 * This method is used to get a new connection id
 * <p>
 * Purpose: One more than the highest existing connection id
 * 
 * @return int
 */	

	private static  int getConnectionId(){
		// Returns one more than the highest id on the dashboard: ids 1, 4 and 2 give 5, and an
		// empty list gives 1.
		List lstUIInfo  = LaunchTab.getLaunchTab().getAllUIInfo();
		System.out.println("In connection manager gt connection id method list size is--->"+lstUIInfo.size());
		int intMax = 0;
		int m_intConn_Id = 0;	
		for (Iterator iter = lstUIInfo.iterator(); iter.hasNext();) {
			ConnectionInfo objConnectionInfo = (ConnectionInfo)iter.next();
			m_intConn_Id = objConnectionInfo.getConnectionId();
			if(intMax < m_intConn_Id){
				intMax = m_intConn_Id;
			}
		}
		return intMax+1;		 
	}

	public void delete(int intConn_Id){
		//Knows how to delete a connection
		LaunchTab.getLaunchTab().removeUIInfo(new Integer(intConn_Id));
		LaunchTab.getLaunchTab().refreshIcons();
		try {
			m_profileResourceManager.deleteConn(strUserName, intConn_Id);
		} catch (NoSuchUserProfileException e) {
			e.printStackTrace();
		}
	}
	
	public void changeOrder(int intConn_ID,int intNewOrder){
		System.out.println("CNMServiceManager.changeOrder()");
		try {
			m_profileResourceManager.updateOrder(strUserName, intConn_ID, intNewOrder);
		} catch (NoSuchUserProfileException e) {
			e.printStackTrace();
		}
	}
	/**
	 * This method is used to swap connection icon right to left 
	 * <p>
	 * Purpose:Connection icons to be swapped 
	 * 
	 * @param int ,int
	 */		
	
	public void swapConnectionIcons(int intPrevIndex, int intNewIndex){
		// Removes the entry at intPrevIndex, then the entry now at intNewIndex, stores their new
		// orders in the profile, reinserts them, writes the list back and reorders the icons. A
		// negative index only refreshes the icons.
		List lstDataList = m_CNMServiceManager.getDataList();
		
		if(intPrevIndex>=0 && intNewIndex>=0){
			
			ConnectionInfo objPrevConnInfo = (ConnectionInfo)lstDataList.get(intPrevIndex);
			ConnectionInfo objNewConnInfo = (ConnectionInfo)lstDataList.get(intNewIndex);
			
			ConnectionInfo objConnectionInfo=(ConnectionInfo)lstDataList.remove(intPrevIndex);
			ConnectionInfo objNewConnectionInfo= (ConnectionInfo)lstDataList.remove(intNewIndex);
			
			changeOrder(objConnectionInfo.getConnectionId(), intNewIndex);
			changeOrder(objNewConnectionInfo.getConnectionId(), intPrevIndex);
			
			lstDataList.add(intNewIndex,objConnectionInfo);
			lstDataList.add(intPrevIndex,objNewConnectionInfo);
			
			m_CNMServiceManager.setDataList(lstDataList);
			
			LaunchTab.getLaunchTab().makeConnIconsOrder();
		}
		
		LaunchTab.getLaunchTab().refreshIcons();
	}
	/**
	 * This method is used to swap connection icon left to right 
	 * <p>
	 * Purpose:Connection icons to be swapped 
	 * 
	 * @param int ,int
	 */	
	
	public void swapConnectionIconsRight(int intPrevIndex,int intNewIndex){
		List lstDataList = m_CNMServiceManager.getDataList();
		
		if(intPrevIndex>=0 && intNewIndex>=0){
			
			ConnectionInfo objPrevConnInfo = (ConnectionInfo)lstDataList.get(intPrevIndex);
			ConnectionInfo objNewConnInfo = (ConnectionInfo)lstDataList.get(intNewIndex);
			
			// Unlike swapConnectionIcons, this version removes at intNewIndex first, then at
			// intPrevIndex, and reinserts the entries in the opposite order.
			ConnectionInfo objConnectionInfo=(ConnectionInfo)lstDataList.remove(intNewIndex);
			ConnectionInfo objNewConnectionInfo= (ConnectionInfo)lstDataList.remove(intPrevIndex);
			
			changeOrder(objNewConnectionInfo.getConnectionId(), intNewIndex);
			changeOrder(objConnectionInfo.getConnectionId(), intPrevIndex);
			
			lstDataList.add(intPrevIndex,objConnectionInfo);
			lstDataList.add(intNewIndex,objNewConnectionInfo);
			
			
			m_CNMServiceManager.setDataList(lstDataList);
			LaunchTab.getLaunchTab().makeConnIconsOrder();			
		}
		
		LaunchTab.getLaunchTab().refreshIcons();
	}
	
	public void createBooleanAddAPNTabGUI(APNConfiguration objApnConfiguration,int intActionId)
	{
		// A new tab is built on each call and shown for the given action id.
		AddAPNTab objAddAPNTab = new AddAPNTab();
		objAddAPNTab.createAndShowGUI(intActionId);
	}
	public void createAPNInfoAddAPNTabGUI(APNConfiguration objApnConfiguration,int intActionId, List list,String mainLabel)
	{
		AddAPNTab objAddAPNTab = new AddAPNTab();
		
		int action_id = intActionId;
		APNManager objAPNManager = new APNManager();
		List listAPNInfo = null;
		try {
			
			listAPNInfo = objAPNManager.getAPNList();
			
		} catch (FileNotFoundException e1) {
			
			e1.printStackTrace();
		} catch (IOException e1) {
			
			e1.printStackTrace();
		}		
		
		// Action id 2 opens the edit view with the APN list, and 3 the delete view; any other id
		// shows nothing. The APN list stays null if reading it failed.
		if(action_id == 2)
		{
			objAddAPNTab.createAndShowGUIEdit(action_id,list,listAPNInfo,mainLabel);
		}
		else if(action_id == 3)
		{
			objAddAPNTab.createAndShowGUIDelete(action_id,list,mainLabel);
		}
	}
	
	/**
	 * This method is used to get the APN info for the given APN name 
	 * <p>
	 * 
	 * @param apnName name of the APN
	 * @return APNInfo Object
	 */
	public APNInfo getAPNInfo(String apnName) {
		// Returns null when reading the APN store fails; the error is printed.
		APNInfo apnObj = null;
		try {
			apnObj = new APNManager().getAPN(apnName);
		} catch (FileNotFoundException e) {
			
			e.printStackTrace();
		} catch (IOException e) {
			
			e.printStackTrace();
		}
		return apnObj;
		
	}
	
	
	public void AutoConnecthandleConfiguration(String key,String value){
		new AutoConnectConfigHandler().handleConfiguration(key,value);
		
	}


	/**
	 * 
	 * @param parameters
	 * @param lstCGDCONTResponse
	 * @param cgactObject
	 * @return PDPContext Object 
	 * @throws NoPDPContextAvailableException 
	 */
	private PDPContext getSecondaryPDPContextObj(List parameters,List lstCGDCONTResponse,List cgactObject) throws NoPDPContextAvailableException {
		 // Picks a PDP id for the new secondary context. Ids that are defined but not active are
		 // undefined first so they can be reused; then PDPContextManager chooses among the
		 // remaining candidates. Throws when none is available.
		 parsingListObj = new ParsingList();
		 connectionHandlerHelper=new ConnectionHandlerHelper();
		 List currentPDPContextList = (List) parameters.get(0);
		 List definedSecondaryList=(List) parameters.get(1);
		 // Both parse helpers return a list whose element 0 holds the id list used here.
		 List secondaryPDPContextList = (List) parsingListObj.definedSecContexts(definedSecondaryList).get(0); 
		 List definedPrimaryList = (List) parsingListObj.definedPrimaryContexts(lstCGDCONTResponse).get(0); 
		 //To remove xstream and it will be not part of list of splitted pdps
		 currentPDPContextList.removeAll(SupportedPDPInfo.getSupportedPDPContextList());
		 // Candidates keep only ids that are neither supported-list contexts nor already defined
		 // as primary or secondary.
		 currentPDPContextList.removeAll(definedPrimaryList);
		 currentPDPContextList.removeAll(secondaryPDPContextList);
		 List toUndefineDC = new ArrayList();
		 secondaryPDPContextList.removeAll(SupportedPDPInfo.getSupportedPDPContextList());
		 definedPrimaryList.removeAll(SupportedPDPInfo.getSupportedPDPContextList());
		 toUndefineDC.addAll(secondaryPDPContextList);
		 toUndefineDC.addAll(definedPrimaryList);
		 // Ids showing status "1" in the CGACT reply are taken off the undefine list, so only
		 // contexts that are defined but inactive get undefined.
		 for (Iterator iterator = cgactObject.iterator(); iterator.hasNext();) {
			PDPStatus objPDPStatus = (PDPStatus) iterator.next();
			if (objPDPStatus.getStatus().equalsIgnoreCase("1")) {
				toUndefineDC.remove(objPDPStatus.getPrimaryPDPContextID());
			}
		 }
		connectionHandlerHelper.undefinePrimaryConnectionID(toUndefineDC, lstCGDCONTResponse);
		// Ids the helper actually undefined are added back as candidates, after each of the two
		// undefine passes.
		currentPDPContextList.addAll(connectionHandlerHelper.getUndefinedPDPIDs());
		connectionHandlerHelper.undefineSecondaryConnectionID(toUndefineDC, lstCGDCONTResponse, definedSecondaryList);
		currentPDPContextList.addAll(connectionHandlerHelper.getUndefinedPDPIDs());
		 
		 Vector vSearchedSIDs = new Vector();
		 
		// PDPContextManager chooses from the candidates, using the current TFT lists, QoS,
		// connection info and the "IP" type.
		return new  PDPContextManager().getPDPContext(getTftUplinkInfoList(),getTftDownlinkInfoList(), getCurrentQos(),getCurrentConnectionInfo(),"IP",currentPDPContextList);	
	}
	
	
	/**
	 * This method is used to close primary data connection from background thread.
	 * 
	 * @return void
	 */
	public void closePrimaryDataConnection() {
		int lastMenuIndex = 0;
		// The close runs on a new thread, so the caller returns at once; the main frame shows a
		// wait cursor until the close ends.
		new Thread() {
			public void run() {
				System.out.println("CNMServiceManager.closePrimaryDataConnection() getPrimaryConnectionInfo===="+getPrimaryConnectionInfo());
				ConnectionInfo pConnectionInfo = getPrimaryConnectionInfo();
				pConnectionInfo.setState(false);
				// Making the primary connection current is what makes closeConnection act on it.
				setCurrentConnectionInfo(pConnectionInfo);
				
				LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(new Cursor(Cursor.WAIT_CURSOR));
				boolean isClosed = closeConnection("Action.set.CloseDataConnection");
								
				ConnectionManager objConnectionManager=ConnectionManager.newInstance();
				// Listeners hear that all connections are closed only when the close succeeded.
				if(isClosed)
					objConnectionManager.notifyAllConnectionsClosed();
				
				LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));	
			}
		}.start();
	}
	

	

	/**
	 * This method is used to display the disconnection dialog. The dialog is
	 * closed when the CGACT timeout elapses.
	 * 
	 * @return void
	 */
	public void startDisconnectionAnimation() {
		
		// The timer action closes the disconnection dialog.
		AbstractAction updateCursorAction = new AbstractAction(){
			public void actionPerformed(ActionEvent e) {
				DisconnectingAnimation.dispose();
			}
		};
		
		Thread dialogThread = new Thread(new Runnable() {
			public void run() {
				// The Swing timer fires after the CGACT timeout, taken as milliseconds as Timer
				// expects, and closes the dialog; stop runs once showDialog returns.
				Timer timer = new Timer(TimeoutResourceManager.getTimeout("CGACT"), updateCursorAction);
				timer.start();
				DisconnectingAnimation.showDialog();
				timer.stop();
				System.out.println(".run()");
			}
		});
		dialogThread.start();
	}
	/**
 	 * This method is used to set/get the CGEREP info for the plugin.
 	 * 
 	 * @param CGEREPInfo obj
 	 * @return CGEREPInfo obj
 	 */	
	public CGEREPInfo getCGEREPnfo()
	{
		return m_objCNMDataModel.getCGEREPInfo();
	}

	public void setCGEREPInfo(CGEREPInfo CGEREPInfoObj)
	{
		m_objCNMDataModel.setCGEREPInfo(CGEREPInfoObj);
	}
	/**
 	 * This method is used to set/get the CGEREP of all PDP contexts.
 	 * 
 	 * @param CGEREPInfo list
 	 */		
	
	public List getCGEREPResponseList()
	{
		return m_objCNMDataModel.getCgerepResponseList();
	}

	public void setCGEREPResponseList(List cgerepResponseList)
	{
		m_objCNMDataModel.setCgerepResponseList(cgerepResponseList);
	}
	
	/**
 	 * This method is used to set/get the CGREG info for the plugin.
 	 * 
 	 * @param CGREGInfo obj
 	 * @return CGREGInfo obj
 	 */	
	
	public CGREGInfo getCGREGnfo()
	{
		return m_objCNMDataModel.getCGREGInfo();
	}

	public void setCGREGInfo(CGREGInfo CGREGInfoObj)
	{
		m_objCNMDataModel.setCGREGInfo(CGREGInfoObj);
	}
	
	/**
 	 * This method is used to set/get the CGREG of all PDP contexts.
 	 * 
 	 * @param CGREGInfo list
 	 */	
	public List getCGREGResponseList()
	{
		return m_objCNMDataModel.getCgregResponseList();
	}

	public void setCGREGResponseList(List cgregResponseList)
	{
		m_objCNMDataModel.setCgregResponseList(cgregResponseList);
	}

	/**
	 * This method is used to get/set the ITSGLUSER (single user mode) response
	 * 
	 * @param boolean
	 * @return boolean
	 */	
	public boolean isITSGLUSERSinglerUserMode() {
		// Returns the stored ITSGLUSER flag read from the data model.
		return m_objCNMDataModel.getItsgluserResponse();
	}
	
	
	public void setITSGLUSERResponse(boolean response) {
		m_objCNMDataModel.setItsgluserResponse(response);
	}
	
	public static void main(String[] args) {
		
		// Exercises the bracket extraction on a sample display name, then shows the disconnection
		// dialog.
		String strDialUserName = "BGAN.INMARSAT.COM(sampleuser)";
		String strAPNUserName = strDialUserName.substring(strDialUserName.indexOf("(")+1,strDialUserName.indexOf(")"));
		
		System.out.println("CNMServiceManager.main()-------------------"+strAPNUserName);
		CNMServiceManager.getCNMServiceManagerInstance().startDisconnectionAnimation();
	}	
	
}
