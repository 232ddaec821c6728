package com.weldazo.cnm.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cnm.bo.OpenPDPContextInfo;
import com.weldazo.cnm.bo.PDPContext;
import com.weldazo.cnm.bo.QOS;
import com.weldazo.cnm.exception.BackgroundPDPRequestException;
import com.weldazo.cnm.exception.DedicatedXSTREAMPDPRequestException;
import com.weldazo.cnm.exception.PrimaryPDPRequiredException;
import com.weldazo.cnm.exception.QoSConfigurationFileNotFoundException;
import com.weldazo.cnm.exception.StreamingPDPRequestException;
import com.weldazo.cnm.service.utility.IPAddressUtility;
import com.weldazo.cnm.ui.DisconnectingAnimation;
import com.weldazo.cnm.ui.LaunchTab;
import com.weldazo.cnm.ui.PopupListener;
import com.weldazo.cnm.ui.StartDedicatedConn;
import com.weldazo.commonlib.BackgroundPanel;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.log.service.LogController;
import com.weldazo.menu.MenuZoneUI;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.toolbar.ui.ToolbarZoneUI;
import com.weldazo.update.service.UpdateManager;
import com.weldazo.userprofiles.bo.ConnectionInfo;
import com.weldazo.ut.UTDetails;
import com.weldazo.ut.XSTREAMInfo;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * This class consists of methods and handlers to open and close the connections.
 */
public class ConnectionManager {

    /**
     * instance variable to send the log details to log controller.
     */
    private LogController       m_LogController;
    /**
     * Replaced by a new helper on every getOpenPDPContexts call.
     */
    private ConnectionHandlerHelper m_connectionHandlerHelper;
    /**
     * Holds whether an instance exits or not
     */
    private static boolean      singletonFlag = false;
    /**
     * This flag will be true if any context is opened already.
     */
    private boolean             m_bContextsAlreadyOpenInUTFlag;
    /**
     * VPN connection open flag.
     */
    public static boolean       isVPNOpen = false;
    /**
     * ConnectionManager class instance.
     */
    private static ConnectionManager     connectionManager;
    /**
     * Screen labels of the CNM messages.
     */
    private Map                 m_screenLabelsMap;
    private Map							m_hmScreenLabels;
    /**
     * CNMServiceManager instance.
     */
    CNMServiceManager           m_CNMServiceManager;
    public static JDialog                    m_jDialog;
    ImageIcon                   m_imageIcon;
    JLabel                      m_label;
    ScreenResourceManager       m_srm;
    JPanel                      m_imagePanel;
    JLabel                      m_registerLabel;
    JLabel                      m_registerLabel1;
    JLabel                      m_registerLabel2;
    JLabel                      m_registerLabel3;
    BackgroundPanel             m_mainPanel;
    /**
     * Both icons are loaded when the instance is built. The alert icon is the one shown in the
     * Streaming confirmation.
     */
    ImageIcon icon2 = new ImageIcon(ResourceManager.getResourceManager()
            .getResourceURL("com/weldazo/startup/resource/images/Info.gif"));
    ImageIcon icon1 = new ImageIcon(ResourceManager.getResourceManager()
            .getResourceURL("com/weldazo/startup/resource/images/Alert.gif"));
    public static boolean       isVPNActive = false;

    /**
     * The first call creates the instance and every later call returns the same one.
     */
    public static ConnectionManager newInstance () {
        if (singletonFlag == false) {
            singletonFlag = true;
            connectionManager = new ConnectionManager();
        }
        return connectionManager;
    }

    /**
     * Creates ConnectionManager.
     */
    private ConnectionManager () {
        super();
        m_CNMServiceManager = CNMServiceManager.getCNMServiceManagerInstance();
        try {
            // If loading the labels throws, the log controller is not fetched either, and both
            // fields stay null.
            m_screenLabelsMap = ScreenResourceManager.getScreenElements("CNMMessages");
            m_LogController = LogController.getLogController();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the connection. This method validates the apn with the launchpadcontrol server. if apn validation fails throws appropriate exception and also shows the corresponding message.
     * 
     * @param a_connObject
     *            connection information to open the connection.
     * @return the kind of connection to open ("Primary", "Streaming" or "Dedicated"), "exit" or "Exit" if it is not to be opened, otherwise an empty string.
     */
    public String openConnection (ConnectionInfo a_connObject) throws UTStateErrorException, UTStateFatalException, TimeOutException,
        ConnectionException,BackgroundPDPRequestException,StreamingPDPRequestException,PrimaryPDPRequiredException,
        DedicatedXSTREAMPDPRequestException,BusinessException {
        QOS l_qos = null;
        APNManager l_apnManager = new APNManager();
        // Default for the no-primary path. Any requested QoS other than "Standard" is handled as
        // Streaming there, after a confirmation.
        String l_connecionQOS = "Streaming";

        String l_PrimaryId = m_CNMServiceManager.getPrimaryID();

        System.out.println("In ConnectionManager the QoS of the connection is ---- " + a_connObject.getConnectionQOS());
        System.out.println("In ConnectionManager the primary PDP ID is ---- " + l_PrimaryId);

        if (l_PrimaryId != null) {
            // A primary conext is active
            // Check if the requested connection is dedicated and the primary pdp
            // context is not XStream
            if (a_connObject.getConnectionQOS().equalsIgnoreCase("Dedicated")
                && !EffectiveDataRateManager.getInstance().isXSTREAMOpen()) {

                // A Dedicated connection request can be processed now
                //Just display a warning message.
                StartDedicatedConn l_WarningMessage = new StartDedicatedConn();
                //Check if user wants to contiue or not.
                if (StartDedicatedConn.m_cancelButtonFlag) {
                    return "Exit";
                }
                try {
                    // A dedicated connection uses the Streaming QoS profile. If the profile file
                    // is missing, the message is shown and null becomes the current QoS.
                    l_qos = m_CNMServiceManager.getQOS("Streaming");
                }
                catch (QoSConfigurationFileNotFoundException e) {
                    MessageHandler.displayMessage(e.getMessage());
                }
                m_CNMServiceManager.setCurrentQos(l_qos);
                return "Dedicated";
            }
            else if (a_connObject.getConnectionQOS().equalsIgnoreCase("Dedicated")) {
                // If there is an already opened X StreamConnection the user can not
                // open a Dedicated connection.
                m_LogController.addLogMsg("event",
                    "info",
                    "A X-Stream PDP context is already active and user requested"
                        + " to open a Dedicated secondary pdp context.");
                throw new DedicatedXSTREAMPDPRequestException("CNM_0570");
            }
            else {
                // validate the apn

                if (l_apnManager.validateAPN(a_connObject)) {
                    // With a primary active and the APN valid, no QoS is loaded here. A QoS other
                    // than Standard or Streaming falls through to the empty-string return.
                    if (a_connObject.getConnectionQOS().equalsIgnoreCase("Standard")) {
                        return "Primary";
                    }
                    else if (a_connObject.getConnectionQOS().equalsIgnoreCase("Streaming")) {
                        return "Streaming";
                    }
                }
                else {
                    return "exit";
                }
            }
        }
        else {
            // Primary pdp context is not active.
            // check if the requested connection type is Dedicated
            if (a_connObject.getConnectionQOS().equalsIgnoreCase("Dedicated")) {
                // Primary pdp context is required to open a dedicated connection
                m_LogController.addLogMsg("event", "info", getClass().getName()
                    + " : User requested to open a secondary pdp context but there is"
                    + " no primary PDP is active");
                m_LogController.addLogMsg("event", "info", getClass().getName()
                    + " : Primary PDP context is required to open a secondary PDP."
                    + "Please open a Primary connection then open the secondary one.");
                throw new PrimaryPDPRequiredException("CNM_0569");

            }
            else {
                if (l_apnManager.validateAPN(a_connObject)) {
                    if (a_connObject.getConnectionQOS().equalsIgnoreCase("Standard")) {
                        l_connecionQOS = "Standard";
                    }
                    else {
                        int m_waringOption = JOptionDialog
                            .showConfirmDialog(
                                LaunchPadUI.getLaunchPadUI().getMainFrame(),
                                (String) m_screenLabelsMap.get("requested_streaming"),
                                (String) m_screenLabelsMap.get("confirmation"), JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE,
                                icon1);
                        // Closing the dialog counts as No and cancels the open.
                        if (m_waringOption == JOptionPane.NO_OPTION || m_waringOption == JOptionPane.CLOSED_OPTION) {
                            return "exit";
                        }
                    }
                    try {
                        System.out.println("in ConnectionManager , before reading QoS for ---- " + l_connecionQOS);
                        // A missing QoS file is reported to the user and the open still goes on,
                        // with a null current QoS.
                        l_qos = m_CNMServiceManager.getQOS(l_connecionQOS);
                    }
                    catch (QoSConfigurationFileNotFoundException e) {
                        MessageHandler.displayMessage(e.getMessage());
                    }
                    m_CNMServiceManager.setCurrentQos(l_qos);
                    if(l_connecionQOS.equalsIgnoreCase("Streaming")){
                        return "Streaming";
                    }else{
                        return "Primary";
                    }
                }
                else {
                    return "exit";
                }
            }
        }
        // Reached only when a primary is active, the APN is valid, and the QoS is none of
        // Standard, Streaming or Dedicated.
        return "";
    }

    /**
     * Closes the connection with the given connection id.
     * 
     * @param a_connId
     *            id of the connection to be closed.
     * @return true if connection is closed successfully otherwise return false.
     */
    public boolean closeConnection (int a_connId) throws UTStateErrorException, UTStateFatalException, TimeOutException, ConnectionException,
        BusinessException, InterruptedException, IOException {

        // Null when no open context carries this connection id, and the id lookup below then
        // throws.
        PDPContext l_PDPContext = getPDPContext(a_connId);
        System.out.println("In closeConnection method of ConnectioManager,pdpcontext to be closed ---- " + l_PDPContext);
        String l_pdpContextId = "";
        // The primary or secondary id is chosen from the QoS of the connection being closed.
        // Only "dedicated" selects the secondary id.
        if (l_PDPContext.getConnObject().getConnectionQOS().equalsIgnoreCase("dedicated")) {
            l_pdpContextId = l_PDPContext.getSecondaryPDPContextID();
        }
        else {
            l_pdpContextId = l_PDPContext.getPrimaryPDPContextID();
        }
        boolean l_flag = closeConnection(l_pdpContextId);
        if (l_flag == true) {
        	System.out.println("ConnectionManager.closeConnection()");
            // The GUI is refreshed only after a successful close.
            m_CNMServiceManager.UpdateGUI();
        }
        return l_flag;
    }

    /**
     * Closes the connection with the given pdp context id.
     * 
     * @param a_pdpContextId
     *            pdp context id of the connection to be closed.
     * @return true if connection is closed successfully otherwise return false.
     */
    public boolean closeConnection (String a_pdpContextId) throws UTStateErrorException, UTStateFatalException, TimeOutException,
        ConnectionException, BusinessException, InterruptedException, IOException {

        // The flag stays true for the whole close. Both return paths reset it and dispose the
        // disconnect animation started below.
        ConstantClass.bDataIconClicked = true;
        boolean l_bCloseConnection = false;
        PDPContext l_pdpContext = (PDPContext) m_CNMServiceManager.getAllOpenPDPContexts().get(a_pdpContextId);
        // The id must be a key of the all-open map. An unknown id gives a null context, and this
        // line then throws NullPointerException.
        ConnectionInfo l_connObject = l_pdpContext.getConnObject();
        String l_primaryPdpResponse;

        // Read before the close handler runs, so the primary id is still known when deciding what
        // follows the close.
        l_primaryPdpResponse = m_CNMServiceManager.getPrimaryID();

        CNMServiceManager.getCNMServiceManagerInstance().startDisconnectionAnimation();
        // The MAC dial session is torn down before the context close, and only when the primary
        // context is the one being closed.
        if(a_pdpContextId.equalsIgnoreCase(l_primaryPdpResponse)) {
            disconnectMACDial();
        }
        CloseConnectionHandler l_ConnectionHandler = new CloseConnectionHandler();
        boolean l_bHandlerDone = false;
        try {
            l_bCloseConnection = l_ConnectionHandler.closeConnection(a_pdpContextId);
            l_bHandlerDone = true;
        }
        finally {
            if (!l_bHandlerDone) {
                ConstantClass.bDataIconClicked = false;
                DisconnectingAnimation.dispose ();
            }
        }
        if (l_bCloseConnection) {
            if (l_connObject != null) {
                // The unsolicited X-Stream reports are switched off only for an X-Stream profile,
                // and only when the terminal supports the command.
                if (l_connObject.getConnectionType().equalsIgnoreCase("X-Stream") && XSTREAMInfo.isIxtreamCommandSupport()) {
                    EffectiveDataRateManager.getInstance().disableIXTREAMUnsolic("0");
                }
            }
	        // Closing the primary ends every connection, so all local state is reset and the
	        // serial dial-up or PPPoE link underneath is also closed. Closing any other context
	        // removes only the current connection's entry.
	        if (a_pdpContextId.equalsIgnoreCase(l_primaryPdpResponse)) {
	            notifyAllConnectionsClosed();
	            	// Close the serial dial-up or the PPPoE connection.
	 							if (UTDetails.getDetails().isSerial())
	              {
	          			String operSysName = System.getProperty("os.name").toLowerCase();
	          			// Matches on the lower-cased os.name. Any other Windows name, later
	          			// releases included, takes the XP branch. Non-Windows systems close
	          			// nothing here.
	          			if (operSysName.contains("vista") || operSysName.contains("windows 7")) {
	          				JDUNTrial.closeJDUN();
	          			}else if(operSysName.contains("windows")){
	          				JDUNTrialXP.closeJDUN();
	          			}
	          		}
	 							else if (UTDetails.getDetails().isPPPoESupported())
	            {
	              	System.out.println("PPPoE Supported >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> disconnecting...");
	              	Process objProcess;					    // used to disconnect the PPPoE connection.
	              	// Runs the Windows rasdial tool on the phone-book entry named PPPoE_Conn. That
	              	// name must match the entry created for the dial-up.
	              	objProcess = Runtime.getRuntime().exec("rasdial " + "PPPoE_Conn" + " /disconnect");
    							// waitFor must come first, because exitValue throws
    							// IllegalThreadStateException while the process is still running.
    							objProcess.waitFor();
    							System.out.println("objProcess.exitValue()" + objProcess.exitValue());
    							if(objProcess.exitValue() != 0)
    							{
                		// On a non-zero exit only the first line of the tool's output is read. The
                		// result is printed and not used further.
                		BufferedReader stdInput = new BufferedReader(new InputStreamReader(objProcess.getInputStream()));
                		String dialStatus = stdInput.readLine();
                		stdInput.close();
                		System.out.println("Disconnection status :: " + dialStatus);
                		System.out.println("PPPoE Supported >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> disconnected...");
    							}
	            }
	        }
	        else {
	            if (CNMServiceManager.getCNMServiceManagerInstance().getCurrentConnectionInfo() != null) {
	
	                notifyConnectionClosed(CNMServiceManager.getCNMServiceManagerInstance().getCurrentConnectionInfo().getConnectionId());
	            }
	        }
	
	        ConstantClass.bDataIconClicked = false;
	        DisconnectingAnimation.dispose ();
	        
		        // IP renewal follows the close of the primary, or of a context whose primary and
		        // secondary ids are equal. It runs on its own thread so this method returns
		        // without waiting for it.
		        if(IPRenewal.getInstance().isIPRenewalActivated() && (a_pdpContextId.equalsIgnoreCase(l_primaryPdpResponse) || l_pdpContext.getPrimaryPDPContextID().equalsIgnoreCase(l_pdpContext.getSecondaryPDPContextID())))
		        {
		        	new Thread(new Runnable() {
		    			public void run() {
		    				IPRenewal.getInstance().invokeIPRenewalProcess("DISCONNECT");
		    			}
		    		}).start();
		        }
	        
	        return true;
        }
        ConstantClass.bDataIconClicked = false;
        DisconnectingAnimation.dispose ();
        return false;
    }

    /**
     * Closes the MMI connections.
     * @return true if connections are closed successfully otherwise return false.
     */
    public boolean closeMMIConnections () throws UTStateErrorException, UTStateFatalException, TimeOutException, ConnectionException,
        BusinessException, InterruptedException, IOException {
        boolean m_status;
        CloseConnectionHandler l_ConnectionHandler = new CloseConnectionHandler();
        // The service name is read only for the trace output, and only after a successful close.
        m_status = l_ConnectionHandler.closeMMIConnections();
        if (m_status) {
            String serviceName = com.weldazo.security.service.SecurityManager.getSecurityManager ().getSessionInfo ().getConnectionName ().trim ();
            System.out.println("COnnectionManager, closeConnection. interface name.------ "+serviceName);
        }
        return m_status;
    }



    /**
     * Invokes when the connection is closed. This will remove the corresponding entry from the openPDPContexts Map and sets the primary pdp id.
     * 
     * @param a_connId
     *            id of the connection to be closed.
     */
    public void notifyConnectionClosed (int a_connId) {
        System.out.println("In ConnectionManager,notifyConnectionClosed method, the size of the map before deleting "+m_CNMServiceManager.getMyOpenPDPContextMap().size());
        // The user map is keyed by Integer connection id. When the removed value is an
        // OpenPDPContextInfo, the matching entry is also removed from the all-open map by its
        // secondary id.
        Object connId = m_CNMServiceManager.removeMyOpenPDPContextMap( new Integer(a_connId));
        if (connId instanceof OpenPDPContextInfo){
            OpenPDPContextInfo openPDPContextInfo = (OpenPDPContextInfo)connId;
            m_CNMServiceManager.removeOpenPDPContextInfo(openPDPContextInfo.getSecondaryPDPId());
        }
        
        System.out.println("In ConnectionManager,notifyConnectionClosed method, the size of the map after deleting "+m_CNMServiceManager.getMyOpenPDPContextMap().size());
        // The primary id is cleared only when no context of any user is left open.
        if (m_CNMServiceManager.getAllOpenPDPContexts().size() == 0) {
            m_CNMServiceManager.setPrimaryID(null);
        }
    }

    /**
     * Invokes when all connections are closed. This will reset the objects that are related to the user's open connections.
     */
    public void notifyAllConnectionsClosed () {
    	System.out.println("ConnectionManager.notifyAllConnectionsClosed() ");
        System.out.println("In ConnectionManager,notifyAllConnectionClosed method");
        // Both maps are emptied before LaunchTab is notified, and the tray label is refreshed
        // last, so both see the reset state.
        m_CNMServiceManager.getMyOpenPDPContextMap().clear();
        System.err.println("ConnectionManager.notifyAllConnectionsClosed() getMyOpenPDPContextMap().size()-->"+m_CNMServiceManager.getMyOpenPDPContextMap().size());
        m_CNMServiceManager.getAllOpenPDPContexts().clear();
        System.err.println("ConnectionManager.notifyAllConnectionsClosed() getAllOpenPDPContexts().size()-->"+m_CNMServiceManager.getAllOpenPDPContexts().size());
        LaunchTab.getLaunchTab().notifyAllConnectionsAvailable();
        m_CNMServiceManager.setPrimaryID(null);
        m_CNMServiceManager.setPrimaryConnectionOpen(false);
        m_CNMServiceManager.setPrimaryConnectionInfo(null);
        m_CNMServiceManager.setDataConnectionOpened(false);
        m_CNMServiceManager.setMyDataConnectionOpened(false);
        m_CNMServiceManager.setActiveConnectionInfo(null);
        LaunchTab.getLaunchTab().updateSystemTrayLabel();
    }
    
    public void removeTEContextFromUTActiveList(){
        // Every value in the user's map must be a PDPContext, or the cast throws
        // ClassCastException.
        Iterator iter = m_CNMServiceManager.getMyOpenPDPContextMap().keySet().iterator();
        while(iter.hasNext()){
            PDPContext pdpContext = (PDPContext)m_CNMServiceManager.getMyOpenPDPContextMap().get(iter.next());
            m_CNMServiceManager.removeOpenPDPContextInfo(pdpContext.getSecondaryPDPContextID());
        }
        // The map is cleared only after the loop. Removing entries while iterating its key set
        // would throw ConcurrentModificationException.
        m_CNMServiceManager.getMyOpenPDPContextMap().clear();
    }

    /**
     * Invokes when user has opened a connection successfully and also calls when the startup data connection is opened successfully.
     * 
     * @param a_PDPContextId
     *            primary or secondary pdp context Id of the connection that has been opened.
     * @param a_PDPContext
     *            pdp context of the new connection.
     */
    public void notifyConnectionOpened (String a_PDPContextId, PDPContext a_PDPContext) {
        m_CNMServiceManager.addItemOpenPDPContextInfo(a_PDPContextId, a_PDPContext);
    }

    /**
     * Returns the PDPContext object for the given connection id.
     * 
     * @param a_connId
     *            id of the connection.
     * @return PDP context object for the given connection id otherwise null.
     */
    public PDPContext getPDPContext (int a_connId) {
      // getPDPId yields a secondary id, so this finds a context only when the all-open map is
      // keyed by that id.
      String l_pdpContextId = getPDPId (a_connId);
        if (l_pdpContextId != null) {
            return (PDPContext) m_CNMServiceManager.getAllOpenPDPContexts().get(l_pdpContextId);
        }
        else {
            return null;
        }
    }

    /**
     * Returns the Map that contains the user's open connection information.
     * 
     * @return Map contains the user's open connections.
     */
    public Map getMyPDPContexts () {
        return m_CNMServiceManager.getMyOpenPDPContextMap();
    }

    /**
     * Returns the Map that contains the open connection information of a particular service.
     * 
     * @return Map contains the particular service's open connections.
     */
    public Map getAllOpenPDPContexts () {
        return m_CNMServiceManager.getAllOpenPDPContexts();
    }

    /**
     * Returns the connection id for the given pdp context id.
     * 
     * @param a_PDPContextId
     *            primary or secondary pdp context id of the connection.
     * @return connection id of the connection.
     */
    public int getConnectionId (String a_PDPContextId) {
    	System.out.println("ConnectionManager.getConnectionId()###################################------------------>"+a_PDPContextId);
        // The id must be a key of the all-open map with a connection object. Otherwise this throws
        // NullPointerException instead of returning -1.
        int connId =  ((com.weldazo.cnm.bo.PDPContext) m_CNMServiceManager.getAllOpenPDPContexts().get(a_PDPContextId)).getConnObject().getConnectionId();
        System.out.println("ConnectionManager.getConnectionId()###################################------------------>"+connId);
        return connId;
    }

    /**
     * Checks whether the given pdp context id is available in opened context map.
     * @param a_PDPContextId is the pdp context id which to be checked.
     * @return return true if the given pdp context id available in my connection opened context map otherwise return false.
     */
    public boolean isPDPIdOpen (String a_PDPContextId) {
            PDPContext l_openContext = (PDPContext) m_CNMServiceManager.getAllOpenPDPContexts().get(a_PDPContextId);
            if (l_openContext == null || l_openContext.getConnObject() == null) {
                return false;
            }
            int l_connId = l_openContext.getConnObject().getConnectionId();
            // True only when the connection id is not -1 and the user's map holds that id as an
            // Integer key.
            if (l_connId != -1 && m_CNMServiceManager.getMyOpenPDPContextMap().get(new Integer(l_connId)) != null) {
                return true;
            }
        return false;
    }

    /**
     * Returns currently looged in user's primary pdpcontext id. if do not find it returns null.
     * 
     * @return primary pdp id.
     */
    public String getPrimaryPDPId () {
        return m_CNMServiceManager.getPrimaryID();
    }

    /**
     * Returns whether lgoged in user's primary pdp context is open or not.
     * 
     * @return true if user's primary pdp context is open otherwise false.
     */
    public boolean isPrimaryPDPContextOpen () {
          if (m_CNMServiceManager.getPrimaryID()!= null) {
                return true;
        }
        return false;
    }

    /**
     * Sets the given pdp context id to primary pdp context id.
     * 
     * @param a_primaryPDPContextId
     *            , primary pdp context id of the service.
     */
    void setPrimaryPDPId (String a_primaryPDPContextId) {
        m_CNMServiceManager.setPrimaryID(a_primaryPDPContextId);
    }

    /**
     * Returns the aggregation(merge) result of the opened contexts. For the user's own connections, there will be corresponding connection objects(connection info and pdp context information) in
     * the map. For other users connections, only pdp context information will be available
     * 
     * @return Aggregastion of the open contexts
     */
    public Map getOpenPDPContexts () {
        m_connectionHandlerHelper = new ConnectionHandlerHelper();
        Map l_activeContextMap = null;
    	// While an IP renewal is running, an empty map is returned and no state is cleared or
    	// queried.
    	if(IPRenewal.getInstance().getIPRenewalProgressStatus())
            return new HashMap(0);
        try {
        	
        	/** 
        	 * This to clear both local and CNMServiceManager Map
        	 */
            newInstance().notifyAllConnectionsClosed();
            
            l_activeContextMap = m_connectionHandlerHelper.getOpenPDPContextsMap();
            
            if(l_activeContextMap.size() != 0){
                MenuZoneUI.menus.get("Close all satellite connections").setEnabled(true);
                // Icons are highlighted from the raw query result, before service names are set
                // and other users' unknown contexts are filtered out.
                highlightOpenConnectionIcons(l_activeContextMap);
                l_activeContextMap = m_connectionHandlerHelper.setServiceName(l_activeContextMap);
                l_activeContextMap = newInstance().getActiveContextMap(l_activeContextMap);
            	}
                else {
                    // The maps were already cleared above. This call again resets the primary id,
                    // the flags and the tray label for the nothing-open case.
                    notifyAllConnectionsClosed();
                    ToolbarZoneUI.getToolbarZoneUI().showConnectDataButton(true);
                    MenuZoneUI.menus.get("Close all satellite connections").setEnabled(false);
                }

        }
        catch (UTStateFatalException e) {
            e.printStackTrace();
        }
        catch (TimeOutException e) {
            e.printStackTrace();
        }
        catch (ConnectionException e) {
            e.printStackTrace();
        }
        catch (BusinessException e) {
           e.printStackTrace();
        }
        // Null if the query threw one of the caught exceptions, an unfiltered map if it returned
        // none, otherwise the named and filtered map. Callers that call size() on the result need
        // the non-null case.
        return l_activeContextMap;
    }

    /**
     * Updates the Icon for which the service is currently used or highlights the background data icon if background data is used for any provider.
     * @param connectionsMap is a map containing the details of currently open PDP context for the provider.
     */
    public void highlightOpenConnectionIcons (Map connectionsMap) {
        OpenConnectionHandler l_OpenConnectionHandler = new OpenConnectionHandler ();
        System.out.println("in ConnectionManager, highlightOpenConnectionIcons ");
        l_OpenConnectionHandler.highlightOpenConnectionIcons (connectionsMap);
    }

    /**
     * Returns true if atleast one one pdp context is opened already.
     * 
     * @return true if atleast one one pdp context is opened otherwise false.
     */
    public boolean isAnyContextOpen () {
        return m_bContextsAlreadyOpenInUTFlag;
    }

    /**
     * Sets whether any connection is opened in UT before opening the application or not.
     * 
     * @param a_bContextsAlreadyOpenInUTFlag
     *            is the boolean value which has to be set.
     */
    public void setContextsAlreadyOpenInUTFlag (boolean a_bContextsAlreadyOpenInUTFlag) {
        m_bContextsAlreadyOpenInUTFlag = a_bContextsAlreadyOpenInUTFlag;
    }

    /**
     * Checks whether the user's connections are open or not.
     * 
     * @return true if user's connections are closed otherwise false.
     */
    public boolean isAllConnectionsClosed () {
        if (m_CNMServiceManager.getMyOpenPDPContextMap().isEmpty()) 
        {
            return true;
        }
        else {
            return false;
        }
    }
    
    /**
     * Checks whether the MMI connections are open or not.
     * 
     * @return true if MMI connections are closed otherwise false.
     */
    public boolean isAllMMIConnectionsClosed () {
        if (m_CNMServiceManager.getMyOpenPDPContextMap().isEmpty()) {
            return true;
        }
        else {
            return false;
        }
    }
    
    /**
     * Displays animation for PDP connect progress in thread.
     * 
     * @param m_connectionInfo
     *            is the connection info for the pdp context which is used to display details in pdp connection progress UI.
     */
    public void displayConnectionProgressAnimation (final ConnectionInfo m_connectionInfo) {
        // Runs on its own thread so the caller does not wait for the progress display.
        new Thread(new Runnable() {
            public void run () {
                DisplayPDPStatus.initialize(m_connectionInfo);
            }
        }).start();
    }

    /**
     * Queries the open pdp contexts in a thread. If no contexts are open and auto connection is enabled, it opens the default data connection.
     * Afterwards it checks for automatic updates.
     */
    public void startAutoBackground() {
        new Thread(new Runnable() {
        public void run () {
            int l_statusConnection = 0;

            ConstantClass.STARTUP_DATA_QUERY = true;
            SessionInfo l_sessionInfo = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo();
            // STARTUP_DATA_QUERY is true only while this query runs.
            Map l_contextMap = getOpenPDPContexts();
            if (l_contextMap == null) {
                l_contextMap = new HashMap(0);
            }
            System.out.println("in conn mabager befre highlightOpenConnectionIcons----- "+ l_contextMap.size());
                ConstantClass.STARTUP_DATA_QUERY = false;
                if (l_contextMap.size() != 0) {
                    System.out.println("ConnectionManager.startAutoBackground() Icon Detect ");
                }
                else {
                	// The default connection is opened only when nothing is open, no IP renewal is
                	// running and the session has auto connection enabled.
                	if(!IPRenewal.getInstance().getIPRenewalProgressStatus()){
	                    if (l_sessionInfo.getAutoConnectionStatus()) {
	                        startStandardConnection();
	                    }
                	}
                }
			// The update check is skipped while an IP renewal is in progress.
			if(!IPRenewal.getInstance().getIPRenewalProgressStatus()){
			    UpdateManager.getInstance().checkForAutoUpdates();
			}
             
        }
	   	}).start();     
    }
    	
    /**
     * This method connects the back ground data connection using the default connection information.
     * @return l_flag is Boolean value.
     */
    
    	public boolean startStandardConnection() {
        boolean l_flag = false;
        try {
            LaunchTab.getLaunchTab().notifyAllConnectionsAvailable();
            ConnectionInfo l_connObject = LaunchTab.getUIInfo(PopupListener.m_defaultConnectionId);
            // Set as current before the open, so the close path, which reads the current
            // connection info, sees this profile.
            CNMServiceManager.getCNMServiceManagerInstance().setCurrentConnectionInfo(l_connObject);

            LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(new Cursor(Cursor.WAIT_CURSOR));
            m_LogController.addLogMsg("event", "info", "Opening LaunchPad auto background data connection");
            l_flag = CNMServiceManager.getCNMServiceManagerInstance().openDataConnection();
            if (l_flag) {
                LaunchTab.getLaunchTab().notifyConnectionOpened(l_connObject.getConnectionId());
            }
        }
        catch (UTStateFatalException e) {
            MessageHandler.displayMessage(e.getMessage());
        }
        catch (TimeOutException e) {
            MessageHandler.displayMessage(e.getMessage());
        }
        catch (ConnectionException e) {
            MessageHandler.displayMessage(e.getMessage());
        }
        catch (BackgroundPDPRequestException e) {
        }
        catch (StreamingPDPRequestException e) {
        }catch (BusinessException e) {
            MessageHandler.displayMessage(e.getMessage());
        }

        finally {
            System.out.println("In MapHandler,finally block888 disposing the ANIMATION DIALOG***");
            LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            DisplayPDPStatus.setStopFlag(false);
        }
        return l_flag;
    }

    /**
     * This method is to connects the data connection and auto update
     */
    private void popUpDataConnections () {
        System.out.println("in conn mabager first statement of popup data conns");
        Map l_contextMap = null;
        LaunchTab.getLaunchTab().notifyAllConnectionsAvailable();
        l_contextMap = getOpenPDPContexts();
        System.out.println("Inside the Connection Manager popUpDataConnections ----- >>>> " + l_contextMap.size());
            System.out.println("in conn mabager befre highlightOpenConnectionIcons" + l_contextMap.size());
            if (l_contextMap.size() != 0) {
            }
            // Decided by the flag set through setContextsAlreadyOpenInUTFlag, not by the map
            // queried above. startAutoBackground queries the contexts again.
            if (isAnyContextOpen() == false) {
                startAutoBackground();
            }
    }

    /**
     * Displays the dialog which has been passed as parameter to the center of the screen.
     * @param a_jDialog is the dialog which is to be set at the center of the screen.
     */
    public void setLocation (JDialog a_jDialog) {
        // Both offsets are zero, so the dialog is centred. Example: a 1920x1080 screen and a
        // 400x200 dialog give x = (1920 - 400) / 2 = 760 and y = (1080 - 200) / 2 = 440.
        final int l_heightDifference = 0;
        final int l_widthDifference = 0;
        Dimension l_dFrameSize = null;
        Dimension l_dScreenSize = Toolkit.getDefaultToolkit().getScreenSize();
        //set the loading dialog to the center of the screen

        int l_iScreenHeight = (int) l_dScreenSize.getHeight ();
        int l_iScreenWidth = (int) l_dScreenSize.getWidth ();
        int l_iFrameHeight = a_jDialog.getHeight();
        // The height offset is added to the width and the width offset to the height. With both at
        // zero this has no effect.
        int l_iXCord = (l_iScreenWidth - (a_jDialog.getWidth () + l_heightDifference)) / 2;
        int l_iYCord = (l_iScreenHeight - (l_iFrameHeight + l_widthDifference)) / 2;
        a_jDialog.setLocation(l_iXCord, l_iYCord);

    }

    /**
     * Initializes the required components for the JDialog which is used to display the user registration status.
     */
    private void initializeComponents () {
        m_hmScreenLabels = null;

        m_mainPanel = new BackgroundPanel();
        m_imagePanel = new JPanel();
        m_imageIcon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/gps/resource/image/Registering-popup.gif"));
        m_label = new JLabel(m_imageIcon);
        m_registerLabel = new JLabel();
        m_registerLabel1 = new JLabel();
        m_registerLabel2 = new JLabel();
        m_registerLabel3 = new JLabel();
        // The dialog is owned by the main frame and stored in the static field shared by all
        // callers.
        m_jDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
    }

   
    /**
     *  Returns the secondary pdp context id of the open context with the given connection id, otherwise null.
     */
    
    private String getPDPId (int a_src_int_connID) {
        PDPContext l_open_ctx;
        String ret_id = null;
        // Returns the secondary id of the first matching entry in the map's iteration order. Null
        // values and contexts without a connection object are skipped.
        for (Map.Entry<String,PDPContext> entry: (Set<Map.Entry<String,PDPContext>>) m_CNMServiceManager.getAllOpenPDPContexts().entrySet()) {
            l_open_ctx = entry.getValue();
            if (l_open_ctx != null && l_open_ctx.getConnObject() != null && l_open_ctx.getConnObject().getConnectionId() == a_src_int_connID) {
                ret_id = l_open_ctx.getSecondaryPDPContextID();
                break;
            }
        }
        return ret_id;
    }

    /**
     * This method will iterate the allconnection map and will check if the connection belongs to the same user or not. Contexts of other users
     * whose name is unknown are left out.
     * @param allConnectionMap is map carrying the aggregated connection details. 
     * 
     */

    public Map<String,OpenPDPContextInfo> getActiveContextMap (Map<String,OpenPDPContextInfo> allConnectionMap) {
        Map<String,OpenPDPContextInfo> l_activeContextMap = new HashMap<String,OpenPDPContextInfo>();
        IPAddressUtility l_ipAddress = new IPAddressUtility();
        boolean isMyContext = false;
        OpenPDPContextInfo l_openPDPContextInfo = null;
        Iterator l_iterActiveContextMap = allConnectionMap.values().iterator();
        while (l_iterActiveContextMap.hasNext()) {
            l_openPDPContextInfo = (OpenPDPContextInfo) l_iterActiveContextMap.next();
            // In single-user mode every context is kept. Otherwise, when the terminal supports IP,
            // the user's own contexts are found by IP address. Without IP support isMyContext
            // stays false for every entry.
            if (!ConstantClass.singleUser) {
                if (UTDetails.getDetails().isIPSupport()) {
                    isMyContext = l_ipAddress.isMyPDPContext(l_openPDPContextInfo);
                }
                // Unnamed contexts that are not the user's own fall into the else branch and are
                // kept. Only named contexts whose name equals the "unknown" label are dropped. If
                // that label is missing from the map, the comparison is never true and nothing is
                // dropped by name.
                if (!isMyContext && l_openPDPContextInfo.getContextName() != null) {
                    if (!l_openPDPContextInfo.getContextName().equalsIgnoreCase((String) m_screenLabelsMap.get("unknown"))) {
                        l_activeContextMap.put(l_openPDPContextInfo.getSecondaryPDPId(), l_openPDPContextInfo);
                    }
                }
                else {
                    // Entries are keyed by secondary PDP id, so a later context with the same
                    // secondary id replaces an earlier one.
                    l_activeContextMap.put(l_openPDPContextInfo.getSecondaryPDPId(), l_openPDPContextInfo);
                }
            }
            else {
                l_activeContextMap.put(l_openPDPContextInfo.getSecondaryPDPId(), l_openPDPContextInfo);
            }
        }
        return l_activeContextMap;
    }
    /**
     * this method disconnect the the MAC dial session (only for serial)
     */
    void disconnectMACDial()
    {
    	String l_osName = System.getProperty("os.name").toLowerCase();
	      String l_osVer = System.getProperty("os.version").toLowerCase();
	      // Acts only when MACDial reports Lion and the terminal is serial. Otherwise the method
	      // does nothing.
	      if (MACDial.isMACLion() && UTDetails.getDetails().isSerial()){
	          try {
	            	m_LogController.addLogMsg("event", "info", 
	      	              "disconnectMACDial=="+ l_osName+","+l_osVer);
	            	System.out.println("Dial HangUp");  
	            	String l_connectionName= MACDial.getMACDialServiceName();
	            	// Hangup.sh is looked up in the working directory, with the dial service name
	            	// as its only argument.
	            	String args[] = {System.getProperty("user.dir")+"/Hangup.sh", l_connectionName };
	            	
	                m_LogController.addLogMsg("event", "info", 
	        	              "disconnectMACDial: ServiceName="+ l_connectionName);
	                
	            	Process proc = Runtime.getRuntime().exec (args); 
	            	// Waits for the script before reading its exit code. A failed start or an
	            	// interrupted wait is printed and the close goes on.
	            	proc.waitFor();
	            	int result = proc.exitValue();
	            	m_LogController.addLogMsg("event", "info", 
	       	              "disconnectMACDial: proc-exec-result="+ result);
	    	
	            	System.out.println("Dial HangUp-Finished === "+result);
	          } catch (IOException l_ex) {
	        	  l_ex.printStackTrace();
	          } catch (InterruptedException l_irx) {
	        	  l_irx.printStackTrace();
			}
	        }
    }
}
