/*
 * Decides which kind of PDP data connection a request should open, and closes connections through
 * CloseConnectionHandler. It keeps two maps held by the CNMServiceManager singleton in step:
 * getAllOpenPDPContexts, keyed by PDP id string, and getMyOpenPDPContextMap, keyed by Integer
 * connection id. At start-up it matches contexts already open in the UT to the launch tab's
 * connection icons, or opens a standard background connection. The primary id stored in
 * CNMServiceManager is the shared state that decides whether a secondary request is allowed, and
 * it is cleared whenever the open-context bookkeeping empties. Callers reach the single shared
 * instance through newInstance.
 */
package com.weldazo.cnm.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cnm.bo.OpenPDPContextInfo;
import com.weldazo.cnm.bo.PDPContext;
import com.weldazo.cnm.bo.QOS;
import com.weldazo.cnm.exception.BackgroundPDPRequestException;
import com.weldazo.cnm.exception.PrimaryPDPRequiredException;
import com.weldazo.cnm.exception.QoSConfigurationFileNotFoundException;
import com.weldazo.cnm.exception.StreamingPDPRequestException;
import com.weldazo.cnm.model.CNMDataModel;
import com.weldazo.cnm.service.utility.IPAddressUtility;
import com.weldazo.cnm.ui.DisconnectingAnimation;
import com.weldazo.cnm.ui.LaunchTab;
import com.weldazo.cnm.ui.PopupListener;
import com.weldazo.cnm.ui.StartDedicatedConn;
import com.weldazo.commonlib.BackgroundPanel;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.userprofiles.bo.ConnectionInfo;
import com.weldazo.ut.UTDetails;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ConnectionManager {
    private String m_strUTName;
    private LogController m_LogController;
    private ActivatePrimaryPDP m_activatePrimaryPDPHandler;
    private ConnectionHandlerHelper m_connectionHandlerHelper;
    /**
     * Set on the first newInstance call; from then on newInstance stops creating objects and hands
     * back connectionManager.
     */
    private static boolean singletonFlag;
    /**
     * Read by isAnyContextOpen and written only through setContextsAlreadyOpenInUTFlag; nothing in
     * this class computes it from the maps.
     */
    private boolean m_bContextsAlreadyOpenInUTFlag;
    public static boolean isVPNOpen;
    private static ConnectionManager connectionManager;
    /**
     * Screen text loaded from the "CNMMessages" resource in the constructor; dialogs and the
     * progress label look their strings up here by key.
     */
    private Map m_screenLabelsMap;
    private Map m_hmScreenLabels;
    CNMServiceManager m_CNMServiceManager;
    /**
     * Static, so the dialog built by initializeComponents is shared by every holder of the class
     * rather than by one instance.
     */
    public static JDialog m_jDialog;
    ImageIcon m_imageIcon;
    JLabel m_label;
    ScreenResourceManager m_srm;
    JPanel m_imagePanel;
    JLabel m_registerLabel;
    JLabel m_registerLabel1;
    JLabel m_registerLabel2;
    JLabel m_registerLabel3;
    BackgroundPanel m_mainPanel;
    ImageIcon icon2 = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Info.gif"));
    /**
     * icon1 is the icon passed to the streaming confirmation dialog in openConnection.
     */
    ImageIcon icon1 = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Alert.gif"));
    public static boolean isVPNActive = false;

    /**
     * Creates the instance on the first call and returns that same object on every later call. The
     * first call therefore also runs the constructor's resource and log-controller lookups.
     */
    public static ConnectionManager newInstance() {
        if (!singletonFlag) {
            singletonFlag = true;
            connectionManager = new ConnectionManager();
        }
        return connectionManager;

    }

    /**
     * Both lookups sit in one try, so an IOException from the label lookup also leaves
     * m_LogController unset. The stack trace is printed and construction still completes.
     */
    private ConnectionManager() {

        m_CNMServiceManager = CNMServiceManager.getCNMServiceManagerInstance();
        try {
            //Get the screen labels map
            m_screenLabelsMap = ScreenResourceManager.getScreenElements("CNMMessages");
            m_LogController = LogController.getLogController();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Decides which kind of data connection to open for the given connection info.
     * @param connInfo
     * @return "Dedicated", "Primary", "Exit"/"exit" when the user cancels, or "" otherwise
     * @throws TimeOutException
     * @throws UTStateErrorException
     * @throws ConnectionException
     * @throws UTStateFatalException
     * @throws PrimaryPDPRequiredException
     * @throws BackgroundPDPRequestException
     * @throws BusinessException
     * @throws StreamingPDPRequestException
     */
    public String openConnection(ConnectionInfo connInfo) throws UTStateErrorException, UTStateFatalException, TimeOutException,
            ConnectionException, BackgroundPDPRequestException, StreamingPDPRequestException, PrimaryPDPRequiredException, BusinessException {
        //Get the primary pdp id
        String m_strPrimayPDPId = m_CNMServiceManager.getPrimaryID();
        System.out.println("In ConnectionManager the QoS of the connection is "+connInfo.getConnectionQOS());
        System.out.println("In ConnectionManager the primary PDP ID is "+m_strPrimayPDPId);
        // A non-null primary id means a primary context is already open. A Dedicated request is
        // then allowed as a secondary context; with no primary, the request can only become a
        // primary one.
        if (m_strPrimayPDPId != null) {
            if (connInfo.getConnectionQOS().equalsIgnoreCase("Dedicated")) {
            	// The dialog's outcome is read afterwards from the static
            	// StartDedicatedConn.m_cancelButtonFlag, so constructing it must finish before the
            	// flag is checked.
            	new StartDedicatedConn();
            	if (StartDedicatedConn.m_cancelButtonFlag){
            		return "Exit";
            	}
                QOS qos = null;
                try {
                    // A dedicated secondary always uses the "Streaming" QoS profile. If the
                    // configuration file is missing, the message is shown and a null qos is still
                    // stored as current.
                    qos = m_CNMServiceManager.getQOS("Streaming");
                } catch (QoSConfigurationFileNotFoundException e) {
                    MessageHandler.getMessageHandler().displayMessage(e.getMessage());
                }
                m_CNMServiceManager.setCurrentQos(qos);
                return "Dedicated"; //Open the secondary connection
            }
            else {
            	// APN validation runs before the QoS name is inspected, and any exception it
            	// throws leaves this method. Standard and Streaming both return "Primary"; any
            	// other QoS name returns "".
            	new APNManager().validateAPN(connInfo);
            	if (connInfo.getConnectionQOS().equalsIgnoreCase("Standard")) {
					return "Primary";
				} 
            	else if (connInfo.getConnectionQOS().equalsIgnoreCase("Streaming")) {
            		String aa = "";
					return "Primary";
				}
            	return "";
            }
        } else {//Request for any 2nd pdp context with out a primary is not allowed.
            boolean isBackgroundConnect = false;
			// Dedicated needs an open primary, so here it fails with error code "CNM_0569" after
			// two log entries. Nothing has been opened or changed at this point.
			if (connInfo.getConnectionQOS().equalsIgnoreCase("Dedicated")) {
                m_LogController.addLogMsg("event", "info",
                        "User requested to open a secondary pdp context but there is no primary PDP is active");
                m_LogController.addLogMsg("event", "info",
                        "Primary PDP context is required to open a secondary PDP.Please open a Primary connection then open the secondary one.");
                throw new PrimaryPDPRequiredException("CNM_0569");
            }
            APNManager apnManager=new APNManager();
			apnManager.validateAPN(connInfo);
            // Only Standard counts as a background connection. It skips the confirmation below and
            // later selects the "Standard" QoS profile.
            if(connInfo.getConnectionQOS().equalsIgnoreCase("Standard")){
            	System.out.println("ConnectionManager.openConnection() StandardStandardStandardStandard");
            	isBackgroundConnect=true;
            }
            //If no streaming request is pending yet, ask the user to confirm the streaming request.
            if (!connInfo.getConnectionQOS().equalsIgnoreCase("Standard") &&
                    !m_CNMServiceManager.getPDPExistingStreamingRequestFlag()) {
                m_CNMServiceManager.setPDPExistingStreamingRequestFlag(false);
                
				int option = JOptionDialog.showConfirmDialog(
						LaunchPadUI.getLaunchPadUI().getMainFrame(),
						(String) m_screenLabelsMap
								.get("requested_streaming"),
						(String) m_screenLabelsMap.get("confirmation"),
						0,
						1, icon1);
				// "No" or dialog closed
				if (option == 1 || option == -1) {
					return "exit";
				}
               
            }
            QOS qos = null;
            try {
                
                // For example, a confirmed "Streaming" request leaves QoSofConnection as
                // "Streaming", and a "Standard" request switches it to "Standard". A missing
                // configuration file shows the message and stores a null current QoS.
                String QoSofConnection = "Streaming";
                if(isBackgroundConnect){
                    QoSofConnection="Standard";
                }
                System.out.println("in ConnectionManager , before reading QoS for "+QoSofConnection);
                qos = m_CNMServiceManager.getQOS(QoSofConnection);
            } catch (QoSConfigurationFileNotFoundException e) {
                MessageHandler.getMessageHandler().displayMessage(e.getMessage());
            }
            m_CNMServiceManager.setCurrentQos(qos);

        }
        // Reached only from the no-primary path, after the current QoS has been set.
        return "Primary";//Open the primary connection
    }

    /**
     * Close the given connection.
     * @return true if the connection was closed
     * @throws BusinessException 
     */
    public boolean closeConnection(int connId) throws UTStateErrorException, UTStateFatalException, TimeOutException, ConnectionException, BusinessException  {
    	
    	// Maps the connection id to the secondary PDP id of the matching open context, then
    	// fetches that context. The id is expected to belong to a context in
    	// getAllOpenPDPContexts.
    	String pdpId = getPDPId(connId);
    	PDPContext pdpContext;
    	pdpContext = (PDPContext) m_CNMServiceManager.getAllOpenPDPContexts().get(pdpId);
    	
    	System.out.println("In closeConnection method of ConnectioManager,pdpcontext to be closed "+pdpContext);
    	String currentPId = "";
    	// The QoS of the current connection, not of connId, picks what is closed. For any
    	// non-dedicated connection the primary id is closed, which tears down every context; for a
    	// dedicated one only its secondary id is closed.
    	if( !(CNMServiceManager.getCNMServiceManagerInstance().getCurrentConnectionInfo().getConnectionQOS().equalsIgnoreCase("dedicated")) ) {
    		currentPId = pdpContext.getPrimaryPDPContextID();
    	}
    	else {
    		currentPId = pdpContext.getSecondaryPDPContextID(); 
    	}
        // The bookkeeping below runs only when the String overload reports success. On failure
        // both maps, the GUI and the disconnect animation are left untouched.
        boolean connCloseStatus = this.closeConnection(currentPId);
        if (connCloseStatus) {
        	System.out.println("ConnectionManager.closeConnection()");
            
            // Removes the entry from both maps: the Integer-keyed map by connection id, and the
            // all-contexts map by the PDP id that was closed.
            m_CNMServiceManager.removeMyOpenPDPContextMap(new Integer(connId));
            m_CNMServiceManager.removeOpenPDPContextInfo(currentPId);
            System.out.println("ConnectionManager.closeConnection() after the Clear Data ");
            
            m_CNMServiceManager.UpdateGUI();
            DisconnectingAnimation.dispose();

        }

        return connCloseStatus;

    }

    /**
     * Closes the connection with the given PDP id.
     * @throws BusinessException 
     * 
     */
    public boolean closeConnection(String PDPId) throws UTStateErrorException, UTStateFatalException,
            TimeOutException, ConnectionException, BusinessException {

        // Read before closing, because closing the primary leads to notifyAllConnectionsClosed,
        // which resets the stored primary id to null.
        String primaryPDPID = getPrimaryPDPId();

        CloseConnectionHandler closeConnectionHandler = new CloseConnectionHandler();

        if (closeConnectionHandler.closeConnection(PDPId)) {

            if (primaryPDPID != null && PDPId != null) {
                // Closing the primary clears all bookkeeping and marks the data connection closed.
                // Closing a secondary only drops the current connection's entry, and only when a
                // current connection exists.
                if (primaryPDPID.equalsIgnoreCase(PDPId)) {
                    
                    notifyAllConnectionsClosed();
                    CNMServiceManager.getCNMServiceManagerInstance().setPrimaryConnectionInfo(null);
                    CNMServiceManager.getCNMServiceManagerInstance().setDataConnectionOpened(false);
                    
                } else if (CNMServiceManager.getCNMServiceManagerInstance().getCurrentConnectionInfo() != null) {
                    notifyConnectionClosed(CNMServiceManager.getCNMServiceManagerInstance()
                            .getCurrentConnectionInfo().getConnectionId());
                }
                try {
                    // Pauses 500 ms after the notification. An interrupt during the pause is
                    // ignored.
                    Thread.sleep(500);
                } catch (Exception e) {
                }
                
            } else {
                // With a null primary id or PDP id the handler's success is still reported as
                // true, but no bookkeeping is touched.
                return true;
            }
            return true;
        }
        return false;

    }
    
    public boolean closeMMIConnections() throws UTStateErrorException, UTStateFatalException,
    TimeOutException, ConnectionException, BusinessException {

	    CloseConnectionHandler closeConnectionHandler = new CloseConnectionHandler();
	
	    // The extra steps below run only when the handler reports every MMI connection closed, and
	    // the handler's result is returned unchanged.
	    boolean closeMMIConnStatus = closeConnectionHandler.closeMMIConnections(); 
		if (closeMMIConnStatus) {
		
			String connectionName = com.weldazo.security.service.SecurityManager.getSecurityManager()
			.getSessionInfo().getConnectionName().trim();
			System.out.println("COnnectionManager, closeConnection.CCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCC interface name. " + connectionName);
			// The connection name is trimmed and compared case-insensitively. Only interfaces
			// other than Ethernet, LAN and WiFi get the wait cursor and the log entry about
			// removing the dial-up entry; the cursor is then reset to the default with null.
			if (!(connectionName.equalsIgnoreCase("Ethernet") || connectionName
			.equalsIgnoreCase("LAN") || connectionName
					.equalsIgnoreCase("WiFi"))) {
				LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(
						new Cursor(Cursor.WAIT_CURSOR));
				m_LogController.addLogMsg("event", "info",
						"Removing DUN entry \"LaunchPad Connection\" from My Network Places");
				LaunchPadUI.getLaunchPadUI().getMainFrame()
						.setCursor(null);
			}
		}
		return closeMMIConnStatus;
	}
    
    /**
     * Notify when a connection is closed
     */
    public void notifyConnectionClosed(int connId) {
    	
    	Object obj;
    	OpenPDPContextInfo pdpCtx;
    	
    	System.out.println("In ConnectionManager,notifyConnectionClosed method, the size of the map before deleting "+m_CNMServiceManager.getMyOpenPDPContextMap().size());
    	// This loop only prints the keys and changes nothing.
    	Iterator it = m_CNMServiceManager.getMyOpenPDPContextMap().keySet().iterator();
    	while(it.hasNext()) {
    		System.out.println("ConnectionManager.notifyConnectionClosed() marlow iterator "+it.next());
    	}
    	// The key must be an Integer, the same form closeConnection uses. The removed value, when
    	// it is an OpenPDPContextInfo, gives the secondary id to drop from the all-contexts map.
    	obj = m_CNMServiceManager.removeMyOpenPDPContextMap(new Integer(connId));
       
        if (obj instanceof OpenPDPContextInfo) {
        	pdpCtx = (OpenPDPContextInfo) obj;
            m_CNMServiceManager.removeOpenPDPContextInfo(pdpCtx.getSecondaryPDPId());
        }
        System.out.println("############ "+obj);
        System.out.println("In ConnectionManager,notifyConnectionClosed method, the size of the map after deleting "+m_CNMServiceManager.getMyOpenPDPContextMap().size());
        // Once no open context remains, the primary id is cleared so that a later openConnection
        // takes the no-primary path.
        if(m_CNMServiceManager.getAllOpenPDPContexts().size() == 0){
            m_CNMServiceManager.setPrimaryID(null);
        }
    }

    /**
     * When the primary connection gets closed, all MMI connections should be closed. 
     * For that, first get all the secondary connection IDs and remove them from map. 
     *  
     * */
    public void notifyAllConnectionsClosed() {
		try {
			System.out.println("ConnectionManager.notifyAllConnectionsClosed() Marlow notifyAllConnectionsClosed "
					+ "notifyAllConnectionsClosed notifyAllConnectionsClosed ");
			
			// Everything between lock and unlock runs with the data model locked. The unlock sits
			// in finally so the lock is released even when the loop throws.
			CNMDataModel.getCNMDataModelInstance().lock();
			
			Set keys = m_CNMServiceManager.getAllOpenPDPContexts().keySet();
			PDPContext pdpCtx;
			Iterator it = keys.iterator();
			System.out.println("ConnectionManager.notifyAllConnectionsClosed() marlow " + m_CNMServiceManager.getAllOpenPDPContexts().size());
			// Each open context's secondary id is passed to removeOpenPDPContextInfo. Any
			// exception raised in this loop is swallowed by the empty catch.
			while (it.hasNext()) {
				System.out.println("ConnectionManager.notifyAllConnectionsClosed()" + m_CNMServiceManager.getAllOpenPDPContexts().size());

				pdpCtx = (PDPContext) m_CNMServiceManager
						.getAllOpenPDPContexts().get(it.next());
				System.out.println("ConnectionManager.notifyAllConnectionsClosed() ID IS "+pdpCtx.getSecondaryPDPContextID());
				m_CNMServiceManager.removeOpenPDPContextInfo(pdpCtx.getSecondaryPDPContextID());
			}
			System.out.println("In ConnectionManager,notifyAllConnectionClosed method");

		} catch (Exception e) {

		} finally {

			// The finally block always runs, so both maps end up empty, the primary id and open
			// flags are reset, and the launch tab shows every connection as available, whether or
			// not the loop above completed.
			m_CNMServiceManager.getMyOpenPDPContextMap().clear();
			m_CNMServiceManager.getAllOpenPDPContexts().clear();
			LaunchTab.getLaunchTab().notifyAllConnectionsAvailable();
			m_CNMServiceManager.setPrimaryID(null);
			m_CNMServiceManager.setPrimaryConnectionOpen(false);
			m_CNMServiceManager.setDataConnectionOpened(false);
			m_CNMServiceManager.setActiveConnectionInfo(null);
			LaunchTab.getLaunchTab().updateSystemTrayLabel();
			CNMDataModel.getCNMDataModelInstance().unlock();
		}
	}

    public void removeTEContextFromUTActiveList() {        
        // Values of the Integer-keyed map are cast to PDPContext here. Each one's secondary id is
        // removed from the all-contexts map before the Integer-keyed map itself is emptied.
        Set keys = m_CNMServiceManager.getMyOpenPDPContextMap().keySet();
        PDPContext pdpCtx;
        Iterator it = keys.iterator();
        while (it.hasNext()) {
            pdpCtx = (PDPContext) m_CNMServiceManager.getMyOpenPDPContextMap().get(it.next());
        
            m_CNMServiceManager.removeOpenPDPContextInfo(pdpCtx.getSecondaryPDPContextID());
        }
        m_CNMServiceManager.getMyOpenPDPContextMap().clear();
    }
    /**
     * Notify the connection open
     * 
     * @param pdpId
     * @param pdpContext
     */
    public void notifyConnectionOpened(String pdpId, PDPContext pdpContext) {
        // Registers the context in the all-contexts map under pdpId; the Integer-keyed map is not
        // touched here.
        m_CNMServiceManager.addItemOpenPDPContextInfo(pdpId,pdpContext);
    }

    /**
     * Returns the connection instance for the given connection handle
     * 
     * @param connId
     * @return PDPContext
     */
    public PDPContext getPDPContext(int connId) {
        // Returns null when no open context carries connId, because getPDPId then yields null.
        String pdpId = this.getPDPId(connId);
        if (pdpId != null) {
            return (PDPContext) m_CNMServiceManager.getAllOpenPDPContexts().get(pdpId);
        }
        return null;
    }
    public Map getMyPDPContexts(){
    	return  m_CNMServiceManager.getMyOpenPDPContextMap();
    }
    
    public Map getAllOpenPDPContexts(){
    	return  m_CNMServiceManager.getAllOpenPDPContexts();
    }
 
    /**
     * Does a linear scan of the open contexts for one whose secondary id equals PDPId, and returns
     * that context's connection id. It returns 0 when nothing matches, including when PDPId is
     * null, since equals never matches null.
     */
    public int getConnectionId(String PDPId) {
        int connId = 0;
        Set keyset = m_CNMServiceManager.getAllOpenPDPContexts().keySet();
        // Get the iterator first 
        Iterator keys = keyset.iterator();
        while (keys.hasNext()) {
            String aa = (String) keys.next();
            System.out.println("ConnectionManager.getConnectionId()"+aa);
            PDPContext pdpContext_obj = (PDPContext) m_CNMServiceManager.getAllOpenPDPContexts().get(aa);
            if (pdpContext_obj.getSecondaryPDPContextID() != null && pdpContext_obj.getSecondaryPDPContextID().equals(PDPId)) {
                connId = pdpContext_obj.getConnObject().getConnectionId();
                break;
            }
        }
        return connId;
    }

    /**
     * Check the given Secondary pdp is open
     * @param pdpId
     * @return boolean <br> true - pdp is open <br> false - pdp is not open
     */
    public boolean isPDPIdOpen(String pdpId) {
        // The connection id found is looked up in the Integer-keyed map both as an Integer and as
        // its decimal String, e.g. 3 and "3", so an entry stored under either key form is found.
        int connid = this.getConnectionId(pdpId);
        if(connid != -1)
        {
            Map myAvilablePDPContexts = m_CNMServiceManager.getMyOpenPDPContextMap();
            Map avilablePDPContexts =  m_CNMServiceManager.getAllOpenPDPContexts();          
            if(myAvilablePDPContexts.get(new Integer(connid)) != null){
                return true;
            }
            if(myAvilablePDPContexts.get(new Integer(connid).toString()) != null){
                return true;
            }
        }           
        return false;
    }
    
    public String getPrimaryPDPId() {
        return m_CNMServiceManager.getPrimaryID();
    }

    /**
     * Checks whether the Primary PDP connection is open
     * 
     * @return boolean <br>
     *         true - primary pdp is open <br>
     *         false - primary pdp is not open
     */
    public boolean isPrimaryPDPContextOpen() {
        // A primary is considered open exactly when a primary id is stored; no call to the UT is
        // made.
        if (m_CNMServiceManager.getPrimaryID() != null)
            return true;
        return false;
    }

    void setPrimaryPDPId(String pdpId) {
        m_CNMServiceManager.setPrimaryID(pdpId);
    }

    public Map getOpenPDPContexts() {
        // Asks the UT for its open contexts through a fresh helper. Any of the four caught
        // exceptions is printed and null is returned, and callers treat null as failure.
        m_connectionHandlerHelper = new ConnectionHandlerHelper();
        Map m_openUTPDPContexts = null;
        try {
            m_openUTPDPContexts = m_connectionHandlerHelper.getOpenPDPContextsMap();
            m_openUTPDPContexts = setServiceName(m_openUTPDPContexts);
        } catch (UTStateFatalException e) {
            e.printStackTrace();
        } catch (TimeOutException e) {
            e.printStackTrace();
        } catch (ConnectionException e) {
            e.printStackTrace();
        } 
        catch (BusinessException e) {
            e.printStackTrace();
        }
        return m_openUTPDPContexts;
    }
    
    /**
     * Names contexts in two passes over the same keys. The first pass names primary contexts,
     * those whose primary and secondary ids are equal, and remembers the last primary id named.
     * The second pass names secondaries opened on that remembered primary. Example: entries
     * {primary 5, secondary 5} and {primary 5, secondary 6} give primaryPDPId "5", so the second
     * entry gets a dedicated icon label. put on an existing key only replaces the value, so
     * iterating the key set keeps working.
     */
    private Map setServiceName(Map openUTPDPContexts){
        String ipAddress = null; 
        OpenPDPContextInfo pdpInfo; 
        String primaryPDPId = null;
        Set pdpIDs = openUTPDPContexts.keySet();  
        Iterator it = pdpIDs.iterator(); 
        while (it.hasNext()) { 
            Object keyVal = it.next();
            pdpInfo =(OpenPDPContextInfo)openUTPDPContexts.get(keyVal);
        if(pdpInfo.getPrimaryPDPId().equals(pdpInfo.getSecondaryPDPId()))
            {
            ipAddress = pdpInfo.getIPAddress();
            // For the first two manufacturer names, a primary is named only when IPAddressUtility
            // recognises its IP address. For the third name every primary is named, and any other
            // manufacturer names nothing.
            if (UTDetails.getDetails().getUtIdentification().getManufactureName().equalsIgnoreCase("HNS")
                || UTDetails.getDetails().getUtIdentification().getManufactureName().equalsIgnoreCase(
                        "JRC")) {
            if (new IPAddressUtility().isMyPDPContext(ipAddress)) {
                primaryPDPId = pdpInfo.getPrimaryPDPId();
                System.out.println("HNS: Highlighting connection icon for pdp id "+primaryPDPId);
                String name = getPrimaryConnectionName(pdpInfo);
                if(name != null) {
                    pdpInfo.setContextName(name);
                    openUTPDPContexts.put(keyVal,pdpInfo);
                }
            }
        }else if(UTDetails.getDetails().getUtIdentification().getManufactureName().equalsIgnoreCase("Thrane & Thrane")){
                primaryPDPId = pdpInfo.getPrimaryPDPId();
                System.out.println("TT: Highlighting connection icon for pdp id "+primaryPDPId);
                String name = getPrimaryConnectionName(pdpInfo);
                if(name != null) {
                    pdpInfo.setContextName(name);
                    openUTPDPContexts.put(keyVal,pdpInfo);
                }
                
            }
        }}
        System.out.println("Checking for Secondary connection icon highlight");
        it = pdpIDs.iterator();
        while (it.hasNext()) { 
            Object keyVal = it.next();
            pdpInfo =(OpenPDPContextInfo)openUTPDPContexts.get(keyVal);
            System.out.println("Primary PDP ID"+pdpInfo.getPrimaryPDPId()+" Secondary ID is "+pdpInfo.getSecondaryPDPId());
            // Primary entries were handled in the first pass. A secondary matches only when its
            // primary id equals the remembered one, so with no primary named (null) no secondary
            // is renamed.
            if(pdpInfo.getPrimaryPDPId().equals(pdpInfo.getSecondaryPDPId()))
                continue;
            else{
                System.out.println("Primary PDP ID"+pdpInfo.getPrimaryPDPId()+" Secondary ID opened on primary ID "+primaryPDPId);
                if(pdpInfo.getPrimaryPDPId().equals(primaryPDPId)){
                    String strName = getSecondaryConnectionName(pdpInfo);
                    if (strName != null) {
                        pdpInfo.setContextName(strName);
                        openUTPDPContexts.put(keyVal, pdpInfo);
                    }
                }
            }
        }
        return openUTPDPContexts;
    }
    

    /**
     * Returns the icon label of the first Dedicated UI entry whose desired and minimum rates equal
     * the negotiated max and min uplink strings, ignoring case. Returns null when none matches.
     */
    private String getSecondaryConnectionName(OpenPDPContextInfo pdpInfo) {
        System.out.println("The opened context is a seconday PDP");
        List connUIInfoList = LaunchTab.getLaunchTab().getAllUIInfo();
        int size = connUIInfoList.size();
        for (int i = 0; i < size; i++) {
            ConnectionInfo info = (ConnectionInfo) connUIInfoList.get(i);
            if (info.getConnectionQOS().equalsIgnoreCase("Dedicated")) {
                String desRate = info.getDesiredRate();
                String minRate = info.getMinimumRate();
                System.out.println(" desRate "+desRate+" minRate "+minRate);
                System.out.println(" desRate From UT "+pdpInfo.getNegotiatedMaxUpLink()+" minRate From UT "+pdpInfo.getNegotiatedMinUplink());
                //matching streaming values
                if ((desRate.equalsIgnoreCase(pdpInfo.getNegotiatedMaxUpLink())&& minRate.equalsIgnoreCase(pdpInfo.getNegotiatedMinUplink()))) {
                    return info.getIconLabel();
                }
            }
        }
        return null;
    }

    /**
     * Walks the launch tab's UI entries in order, and the first match wins. A Standard context
     * matches on APN alone and yields the literal "Standard" rather than the icon label. A
     * Streaming context must match the APN and both rates, and yields the icon label. Null means
     * no entry matched.
     */
    private String getPrimaryConnectionName(OpenPDPContextInfo pdpInfo) {
        LaunchTab launchTab = LaunchTab.getLaunchTab();
        List connUIInfoList = launchTab.getAllUIInfo();
        int size = connUIInfoList.size();
        for (int i = 0; i < size; i++) {
            ConnectionInfo info = (ConnectionInfo) connUIInfoList.get(i);
            System.out.println(" info.getConnectionQOS() "+info.getConnectionQOS()+" pdpInfo.getQoS() "+pdpInfo.getQoS());
            if (info.getConnectionQOS().equalsIgnoreCase("Standard")&& pdpInfo.getQoS().equalsIgnoreCase("Standard")) {
                System.out.println("The Opened connection id standard");
                System.out.println("Icon APN "+info.getAPNName()+" APN from UT "+pdpInfo.getAPNName());
                //matching apn
                String apnName = info.getAPNName();
                // "default" is replaced by the configured default APN name. If reading it fails,
                // the literal "default" stays and is compared as is.
                if(apnName.equalsIgnoreCase("default")){
                    try {
                        apnName = new APNManager().getDefaultAPN().getAPNName(); 
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                System.out.println("Icon APN "+apnName+" APN from UT "+pdpInfo.getAPNName());
                if (apnName.equalsIgnoreCase(pdpInfo.getAPNName())) {
                    return "Standard";
                } 
            } else if(info.getConnectionQOS().equalsIgnoreCase("Streaming") && pdpInfo.getQoS().equalsIgnoreCase("Streaming")){
                System.out.println("The Opened connection id streaming");
                System.out.println("Icon APN "+info.getAPNName()+" APN from UT "+pdpInfo.getAPNName());
                String apnName = info.getAPNName();
                if(apnName.equalsIgnoreCase("default")){
                    try {
                        apnName = new APNManager().getDefaultAPN().getAPNName(); 
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                //1. matching apn and 2. matching streaming values
                if ((apnName.equalsIgnoreCase(pdpInfo.getAPNName()))) {
                    System.out.println("The opened connection APN Name is "+pdpInfo.getAPNName());
                    String desRate = info.getDesiredRate();
                    String minRate = info.getMinimumRate();
                    System.out.println(" desRate "+desRate+" minRate "+minRate);
                    System.out.println(" desRate From UT "+pdpInfo.getNegotiatedMaxUpLink()+" minRate From UT "+pdpInfo.getNegotiatedMinUplink());
                    if ((desRate.equalsIgnoreCase(pdpInfo.getNegotiatedMaxUpLink())&& minRate.equalsIgnoreCase(pdpInfo.getNegotiatedMinUplink()))) {
                        return info.getIconLabel();
                    }
                }
            }
        }
        return null;
    }

    public void highlightOpenConnectionIcons(Map openUTPDPCtxs) {
        System.out.println("in ConnectionManager, highlightOpenConnectionIcons ");
        OpenConnectionHandler openConnectionHandler = new OpenConnectionHandler();
        // A new handler is created for each call, and the map is passed on unchanged.
        openConnectionHandler.highlightOpenConnectionIcons(openUTPDPCtxs);
    }

    public boolean isAnyContextOpen() {
        return m_bContextsAlreadyOpenInUTFlag;
    }

    public void setContextsAlreadyOpenInUTFlag(boolean flag) {
        m_bContextsAlreadyOpenInUTFlag = flag;
    }

    /**
     * Both this and isAllMMIConnectionsClosed look only at the Integer-keyed map; the all-contexts
     * map is not checked.
     */
    public boolean isAllConnectionsClosed() {
        if (m_CNMServiceManager.getMyOpenPDPContextMap().isEmpty())
            return true;
        return false;
    }
    
    public boolean isAllMMIConnectionsClosed() {
        if (m_CNMServiceManager.getMyOpenPDPContextMap().isEmpty())
            return true;
        return false;
    }

    public void displayConnectionProgressAnimation(ConnectionInfo m_connectionInfo) {
        DisplayPDPStatus displayStatus = new DisplayPDPStatus();


        // run() is called directly, so it executes on the calling thread and must return before
        // the label below is set.
        displayStatus.run();
        String QOS = (String) m_screenLabelsMap.get("streaming");
        // Any QoS other than Standard, Dedicated included, uses the "streaming" label. For
        // example, desired rate "64" produces the texts for Requestinga, 64, kb, streaming and
        // ipdata joined by single spaces.
        if (m_connectionInfo.getConnectionQOS().equalsIgnoreCase("Standard")) {
            QOS = (String) m_screenLabelsMap.get("standard");
        }
        if (!m_connectionInfo.getConnectionQOS().equalsIgnoreCase("Standard")) {
            String bitrate = m_connectionInfo.getDesiredRate();
            System.out.println("in launchtab listener desired bit rate is in animaation screen" + "jjjjjjjjjjj" +bitrate);
            String regLabel = (String) m_screenLabelsMap.get("Requestinga");
            regLabel += " ";
            regLabel += bitrate;
            regLabel += " ";
            regLabel += (String) m_screenLabelsMap.get("kb");
            regLabel += " ";
            regLabel += QOS;
            regLabel += " ";
            regLabel += (String) m_screenLabelsMap.get("ipdata");
            DisplayPDPStatus.regAnm.setTextRegisterButton(regLabel);

        } else {
            System.out.println("in launchtab listener desired bit rate is in animaation  for standrad");
            String regLabel = (String) m_screenLabelsMap.get("Requestinga");
            regLabel += " ";
            regLabel += QOS;
            regLabel += " ";
            regLabel += (String) m_screenLabelsMap.get("ipdata");
            DisplayPDPStatus.regAnm.setTextRegisterButton(regLabel);

        }

    }

    // Returns true if contexts are already open in the UT, otherwise, with auto connection enabled,
    // whether the standard connection could be opened.
    public boolean startAutoBackground() {
        Map m_openUTPDPContexts;
        SessionInfo sessionInfo = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo();

        // Both branches read the UT's contexts and return false when the read fails. A non-empty
        // map has its icons highlighted and returns true. Only an empty map with auto connection
        // on goes on to open a standard connection; with auto connection off it returns false.
        if (sessionInfo.getAutoConnectionStatus()) {
            //Read the current opened pdp contexts from UT
            m_openUTPDPContexts = getOpenPDPContexts();
            if (m_openUTPDPContexts == null) {
                return false;
            }
            System.out.println("in conn mabager befre highlightOpenConnectionIcons"+m_openUTPDPContexts.size());
            if (m_openUTPDPContexts.size() != 0) {
                System.out.println("ConnectionManager.startAutoBackground() Marlow Icon Detect ");
                highlightOpenConnectionIcons(m_openUTPDPContexts);
            }
            else {
                return startStandardConnection();
            }
        }       
        else    
        {
            m_openUTPDPContexts = getOpenPDPContexts();
            if (m_openUTPDPContexts == null) {
                return false;
            }
            System.out.println("in conn mabager befre highlightOpenConnectionIcons" + m_openUTPDPContexts.size());
            if (m_openUTPDPContexts.size() != 0) {
                System.out.println("ConnectionManager.startAutoBackground() Marlow Icon Detect ");
                highlightOpenConnectionIcons(m_openUTPDPContexts);
            } else    
                return false; 
        }
        return true;    
    }
    
    
    // Opens the default connection as the auto background data connection.
    public boolean startStandardConnection() {
        ConnectionInfo uiInfo;
        boolean connSuccess = false;
        try {
            // Resets the icons, then takes the entry for PopupListener.m_defaultConnectionId and
            // stores it as the current connection info before openDataConnection is called.
            LaunchTab launchTab = LaunchTab.getLaunchTab();
            LaunchTab.getLaunchTab().notifyAllConnectionsAvailable();
            uiInfo = LaunchTab.getUIInfo(PopupListener.m_defaultConnectionId);

            CNMServiceManager.getCNMServiceManagerInstance().setCurrentConnectionInfo(uiInfo);
            LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(new Cursor(Cursor.WAIT_CURSOR));
            m_LogController.addLogMsg("event", "info", "Opening LaunchPad auto background data connection");
            connSuccess = CNMServiceManager.getCNMServiceManagerInstance().openDataConnection();
            // The launch tab is told about the connection only on success. Every caught exception
            // leaves connSuccess false: most show their message, while background and streaming
            // request exceptions are dropped silently.
            if (connSuccess) {
                launchTab.notifyConnectionOpened(uiInfo.getConnectionId());
            }
        } catch (UTStateFatalException e) {
            String errCode = e.getMessage();
            MessageHandler.getMessageHandler().displayMessage(errCode);
        } catch (TimeOutException e) {
            String errCode = e.getMessage();
            MessageHandler.getMessageHandler().displayMessage(errCode);
        } catch (ConnectionException e) {
            String errCode = e.getMessage();
            MessageHandler.getMessageHandler().displayMessage(errCode);
        } catch (BackgroundPDPRequestException connection) {
        } catch (StreamingPDPRequestException StreamConnect) {
        } 
        catch (BusinessException e) {
            String errCode = e.getMessage();
            MessageHandler.getMessageHandler().displayMessage(errCode);
        } finally {
            System.out.println("In MapHandler,finally block888 disposing the ANIMATION DIALOG***");
            LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

            DisplayPDPStatus.setStopFlag(false);
        }
        return  connSuccess;  
    }
    // Highlights the icons of contexts already open in the UT and starts the auto background
    // connection if none is open.
    public void popUpDataConnections(){
        System.out.println("in conn mabager first statement of popup data conns");
        // Marks every icon available before highlighting, so that only contexts currently open in
        // the UT end up highlighted.
        LaunchTab.getLaunchTab().notifyAllConnectionsAvailable();
        Map m_openUTPDPContexts = getOpenPDPContexts();
        if (m_openUTPDPContexts == null) {
            return;
        }
        System.out.println("Inside the Connection Manager popUpDataConnections ----- >>>> "+m_openUTPDPContexts.size());
        System.out.println("in conn mabager befre highlightOpenConnectionIcons" + m_openUTPDPContexts.size());
        if (m_openUTPDPContexts.size() != 0) {
            highlightOpenConnectionIcons(m_openUTPDPContexts);
        } 
        
        // When the flag is unset, startAutoBackground runs, and it reads the UT's contexts a
        // second time rather than reusing this map.
        if (! isAnyContextOpen()) {
            startAutoBackground();
        }
        
    }
    
    /**
     *  Centralized way to change Location of the JDialog.
     * 
     * @param dialog
     */
    public void setLocation(JDialog dialog) {

        Toolkit toolkit = null;
        Dimension dimension = null;

        toolkit = Toolkit.getDefaultToolkit();
        dimension = toolkit.getScreenSize();

        int nScreenHeight = (int) dimension.getHeight();
        int nScreenWidth = (int) dimension.getWidth();
        int nFrameHeight = dialog.getHeight();
        int nFrameWidth = dialog.getWidth();

        // Centers the dialog on the screen using its current size, so it should be sized first.
        // Example: a 1280x1024 screen and a 400x200 dialog give the location (440, 412).
        dialog.setLocation((nScreenWidth - nFrameWidth) / 2, (nScreenHeight - nFrameHeight) / 2);

    }  
    
    /**
     *  This method will initialize the components
     */
    private void initializeComponents() {
        m_hmScreenLabels = null;
        m_mainPanel = new BackgroundPanel();        
        m_imagePanel = new JPanel();  
        m_imageIcon = new ImageIcon(ResourceManager.getResourceManager()
                .getResourceURL("com/weldazo/gps/resource/image/Registering-popup.gif"));
        m_label = new JLabel(m_imageIcon);
        m_registerLabel = new JLabel();     
        m_registerLabel1 = new JLabel();     
        m_registerLabel2 = new JLabel();    
        m_registerLabel3 = new JLabel();   
        // The dialog is owned by the main frame and stored in the static m_jDialog, replacing any
        // dialog created earlier.
        m_jDialog = new javax.swing.JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
    }    
    
    
    
    /**
     * Returns the PDP id of the open context with the given connection id.
     */
    public String getPDPId(int connId) {
        // Mirrors getConnectionId in the opposite direction. Contexts without a connection object
        // are skipped, the first match's secondary id is returned, and null is returned when none
        // has connId.
        String pdpId = null;
        Set keyset = m_CNMServiceManager.getAllOpenPDPContexts().keySet();
        // Get the iterator first 
        Iterator keys = keyset.iterator();
        while (keys.hasNext()) {
            String aa = (String) keys.next();
            System.out.println("ConnectionManager.getConnectionId()"+aa);
            PDPContext pdpContext_obj = (PDPContext) m_CNMServiceManager.getAllOpenPDPContexts().get(aa);
            if (pdpContext_obj.getConnObject() != null && pdpContext_obj.getConnObject().getConnectionId() == connId) {
                pdpId = pdpContext_obj.getSecondaryPDPContextID();
                break;
            }
        }
        return pdpId;           
    }
    
}
