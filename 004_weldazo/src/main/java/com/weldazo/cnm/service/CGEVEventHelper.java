/*
 * Turns unsolicited CGEV packet-service events from the terminal into log entries and client-side
 * connection state, through one lazily created shared instance that holds a logger, the
 * "CNMMessages" screen labels and a popup flag. Each notify method first writes the event to the
 * "network" and "event" log categories and to the console. It then tells ConnectionManager,
 * LaunchTab and sometimes ToolbarZoneUI what changed. The deactivation handlers look up the CID
 * among the open PDP contexts and close either one connection or, when the context is its own
 * primary, all of them. Detach events close everything, while attach events refresh icons and mark
 * connections available.
 */
package com.weldazo.cnm.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.service.ServiceRequestProcessor;
import com.weldazo.cnm.bo.PDPContext;
import com.weldazo.cnm.ui.LaunchTab;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.gps.service.GPSManager;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.toolbar.ui.ToolbarZoneUI;
import com.weldazo.userprofiles.bo.ConnectionInfo;

import java.io.IOException;
import java.util.Map;

/**
 * Class to handle AT+CGEV=<event> unsolicited notifications of the following
 * form <event> := <type> of PDP <type> of CID. If the <type> prefix is followed
 * by a further subparameter then this indicates that it is related to a PDP
 * address or PDP type or PDP CID.
 */
public class CGEVEventHelper {
    /**
     * Held for the life of the process once getInstanceCGEVEventHelper has run for the first time.
     */
    private static CGEVEventHelper m_objCGEVEventHelper;
    /**
     * Set only through setDisplayPOPUP, and cleared at the end of the two private deactivation
     * handlers whichever branch they take; no public handler reads or changes it.
     */
    private boolean m_bDisplayPOPUP = false;
    /**
     * Instance of logger.
     */
    private LogController m_logController;
    
    
    /**
     * Labels from the "CNMMessages" screen resource, loaded once in the constructor; only the
     * "connect" entry is read, to relabel the toolbar data button after every connection has
     * closed.
     */
    private Map m_screenLabelsMap;  
    
    
    /**
     * The only allowed implementation of the singleton design pattern.
     * @return CGEVEventHelper single instance of this class.
     */
    public static CGEVEventHelper getInstanceCGEVEventHelper() {
        // The instance is built on the first call and the same object is returned to every later
        // caller, so the logger and label map are loaded only once.
        if (m_objCGEVEventHelper == null) {
            m_objCGEVEventHelper = new CGEVEventHelper();
        }
        return m_objCGEVEventHelper;
    }
    
    
    /**
     * The default constructor for the CGEVEventHelper object.
     */
    private CGEVEventHelper() {
    	// Both fields sit in one try block, so an IOException from getScreenElements also skips
    	// the logger lookup and leaves both fields null for the life of the singleton.
    	try {   
  	        m_screenLabelsMap = ScreenResourceManager.getScreenElements("CNMMessages");
  	        m_logController = LogController.getLogController();
    	} catch ( IOException ie ) {
    		// nothing to do
    	}
    }
    
    /**
     * Reports the flag that the private deactivation handlers reset to false once they finish.
     */
    public boolean getDisplayPOPUP() {
    	return m_bDisplayPOPUP;
    }
    
	/**
	 * Lets callers arm the popup flag; nothing in this class sets it to true on its own.
	 */
	public void setDisplayPOPUP(boolean bdisplayPOPUP) {
		m_bDisplayPOPUP = bdisplayPOPUP;
	}
    
    
    /**
     * The method will be called to handle a NETWORK REJECT 
     * unsolicited notification.  The following parameters are
     * passed in the notification which are ignored at this time.
     * 
     * @param pdpType
     * @param pdpAddress
     */
    public void notifyRejection(String pdpType, String pdpAddress) {
        // A network reject only produces console and log output; pdpType and pdpAddress are never
        // read and no connection state changes.
        System.out.println("UT has sent the unsolic notification for NETWORK REJECT ");
        m_logController.addLogMsg("network", "info", "UT has sent the unsolic notification for NETWORK REJECT " );
        
        m_logController.addLogMsg("event", "info", "UT has sent the unsolic notification for NETWORK REJECT ");
    }
    
    
    /**
     * The method will be called to handle a NW REACT 
     * unsolicited notification.  The following parameters are
     * passed in the notification which are ignored at this time.
     * 
     * @param pdpType
     * @param pdpAddress
     * @param pdpId
     */
    public void notifyNetworkReactivation(String pdpType, String pdpAddress, String pdpId  ) {
        // Reactivation changes no connection state either; the three parameters appear only in the
        // console line below.
        System.out.println("UT has sent the unsolic notification for NW REACT   ");
        m_logController.addLogMsg("network", "info", "UT has sent the unsolic notification for NW REACT   " );
        
        m_logController.addLogMsg("event", "info", "UT has sent the unsolic notification for NW REACT   ");
        
        System.out.println("In CGEVEventHandlerHelper, got notifyNetworkReactivation notification. "
            + "pdpType is " + pdpType
            + " PDPAddress " + pdpAddress
            + " PDP id is: " + pdpId);
    }
    
    
    
    /**
     * The method will be called to handle a NW DEACT unsolicited
     * notifications. The following indicates its context...
     * "The network has forced a context deactivation."
     * 
     * @param pdpType
     * @param pdpAddress
     * @param pdpId
     */
    private void notifyNetworkDeactivationOld(String pdpType, String pdpAddress, String pdpId) {
        // Older NW DEACT path, kept private: it resolves the CID through ConnectionManager,
        // undefines the primary or secondary PDP context through CloseConnectionHandler, and
        // updates the manager, tab and toolbar.
        System.out.println("UT has sent an unsolic notification NW DEACT, The network has forced a context deactivation. ");
        m_logController.addLogMsg("network", "info", "UT has sent an unsolic notification NW DEACT, The network has forced a context deactivation. ");
        
        m_logController.addLogMsg("event", "info", "UT has sent an unsolic notification NW DEACT, The network has forced a context deactivation.");
        
        System.out.println("In CGEVEventHandlerHelper, got notifyNetworkDeactivation notification. "
            + "pdpType is: " + pdpType + " PDPAddress: " + pdpAddress + " PDP id is: " + pdpId);
        ConnectionManager cmtemp = ConnectionManager.newInstance();
        
        // Decides the whole method: unless this ConnectionManager has the CID open, only a
        // connection log line is written and nothing is closed.
        boolean isPDPIdMine = cmtemp.isPDPIdOpen( pdpId );
        
        System.out.println("CID Passed in CGEV " + pdpId + " PDP ID belongs to me " + isPDPIdMine);
        
        m_logController.addLogMsg("event", "info", "Checking whether this PDP Id is open by me(true/false) " + isPDPIdMine);
        
        // The session supplies the interface name, trimmed for the case-insensitive VPN checks
        // below, and the UT name, which is used only in log text.
        SessionInfo si = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo();
        
        
        String IntrfcName = si.getConnectionName().trim();
        String UTName = si.getUTName(); 
        
        if(isPDPIdMine == true) {
            
            // The CID is turned into a connection id and then into the PDPContext that holds both
            // context ids and the connection object.
            int connId = cmtemp.getConnectionId( pdpId);
            PDPContext cnmPDPContext = cmtemp.getPDPContext( connId );
            String primaryPDPId = cnmPDPContext.getPrimaryPDPContextID().trim();
            String secondaryPDPId = cnmPDPContext.getSecondaryPDPContextID().trim();
            
            ConnectionInfo secondaryConn = cnmPDPContext.getConnObject();
            
            try { 
                System.out.println("In CGEVEventHandlerHelper, the primaryPDPId " +
                					primaryPDPId + " secondaryPDPId " + secondaryPDPId);
                 
                
                // Equal ids mean the deactivated context is the primary one itself; for example,
                // primary "1" with secondary "1" takes the close-all branch, while primary "1"
                // with secondary "3" closes only that connection and undefines context "3".
                boolean isPrimaryLocal = primaryPDPId.equals(secondaryPDPId);
                
                m_logController.addLogMsg("event", "info", "Checking whether this PDP Id belongs to primary(true/false) " + isPDPIdMine);
                //Check if this is the only connection
                if(isPrimaryLocal) {
                    //Reset the VPN
                            
                    if (secondaryConn.getConnectionType().equals("VPN")) {
                        System.out.println("After getSessionInfo, in Launchtab.");
                        
                        if (IntrfcName.equalsIgnoreCase("Ethernet") 
                                || IntrfcName.equalsIgnoreCase("LAN") 
                                || IntrfcName.equalsIgnoreCase("WiFi")) {
                            // The VPN flag is cleared only when the connection type is exactly
                            // "VPN" and the session interface is Ethernet, LAN or WiFi, compared
                            // without regard to case; any other interface leaves it as it was.
                            ConnectionManager.isVPNActive = false;
                        }
                    }
                    
                    m_logController.addLogMsg("network", "info", "PDP Id " + primaryPDPId + " need to be undefined since it has been deactivated. " );
                    m_logController.addLogMsg("event", "info", "PDP Id " + primaryPDPId + " need to be undefined since it has been deactivated.");
                    
                    CloseConnectionHandler closeHandler = new CloseConnectionHandler();
                    // The primary context is undefined before any listener hears of the closure,
                    // so an exception thrown here skips every UI update in this branch and goes
                    // straight to the message display below.
                    closeHandler.undefinePrimaryPDPContext ( primaryPDPId );
                    System.out.println(" !!!!!!!!!!!!!!!!!!!!!!!!!!!! In CGEVEventHandlerHelper, before NERA Modem mode Check");   
                    System.out.println(" Interface " +  IntrfcName + " utName " + UTName);
                    m_logController.addLogMsg("event", "info", "Connected to " +  UTName + " UT on interface" + IntrfcName);
                    // The tab and then the manager are both told that all connections closed, and
                    // only then is the toolbar data button reset to the "available" icon and the
                    // "connect" label.
                    LaunchTab.getLaunchTab().notifyAllConnectionsClosed();
                    cmtemp.notifyAllConnectionsClosed();

                    ToolbarZoneUI.getToolbarZoneUI().getDataButton().setIconState( "available" );
                    
                    ToolbarZoneUI.getToolbarZoneUI().getDataButton().setText((String)m_screenLabelsMap.get("connect"));
                    
                }
                
                //This is the secondary connection
                else {
                    // For a secondary context only this connection id is closed, in the manager
                    // first and then in the tab, before its secondary context id is undefined.
                    cmtemp.notifyConnectionClosed(connId);
                    LaunchTab.getLaunchTab().notifyConnectionClosed(connId);
                    
                    CloseConnectionHandler closeHandler = new CloseConnectionHandler();
                    closeHandler.undefineSecondaryPDPContext (secondaryPDPId);
                            
                        
                }
                

            }
            catch (UTStateFatalException s) {
                // Each of the four exceptions from the undefine calls is shown to the user through
                // MessageHandler with its own message; none is rethrown, so the popup flag is
                // still cleared afterwards.
                MessageHandler.displayMessage(s.getMessage());
            }
            catch (TimeOutException s) {
                MessageHandler.displayMessage(s.getMessage());
            }
            catch (ConnectionException s) {
                MessageHandler.displayMessage(s.getMessage());
            }
            catch (BusinessException s) {
                MessageHandler.displayMessage(s.getMessage());
            }
        }
        else {
        
            // A CID not opened here is only logged; no state or UI changes.
            m_logController.addLogMsg("event", "info", "Connected to " +  UTName + " UT on interface" + IntrfcName);
        }
        
        // Runs on every path that reaches the end, including the not-mine case and the caught
        // exceptions.
        m_bDisplayPOPUP = false;
        
    }
    
    /**
     * The method will be called to handle a ME DEACT unsolicited
     * notifications. The following indicates its context...
     * "The mobile termination has forced a context deactivation."
     * 
     * @param pdpType
     * @param pdpAddress
     * @param pdpId
     */
    private void notifyMEDeactivationOld(String pdpType, String pdpAddress, String pdpId) {
        // Older ME DEACT path, kept private: it follows the same primary or secondary split as
        // notifyNetworkDeactivationOld, but skips a null context and never calls
        // CloseConnectionHandler.
        System.out.println("UT has sent an unsolic notification ME DEACT, The network has forced a context deactivation. ");
        m_logController.addLogMsg("network", "info", "UT has sent an unsolic notification ME DEACT, The network has forced a context deactivation. ");
        
        m_logController.addLogMsg("event", "info", "UT has sent an unsolic notification ME DEACT, The network has forced a context deactivation.");
        
        System.out.println("In CGEVEventHandlerHelper,notifyMEDeactivation method,"  
            + "PDP ID " + pdpId + " PDP ADDR " + pdpAddress + " PDP TYPE " + pdpType);
        
        
        ConnectionManager cmtemp = ConnectionManager.newInstance();
        
        // The same ownership test as the network variant; a CID opened elsewhere falls straight
        // through to the flag reset.
        boolean isPDPIdMine = cmtemp.isPDPIdOpen( pdpId );
        
        System.out.println("CID Passed in CGEV " + pdpId + " PDP ID belongs to me " + isPDPIdMine);
       
        
        m_logController.addLogMsg("event", "info", "Checking whether this PDP Id is open by me(true/false) " + isPDPIdMine);
        
        SessionInfo si = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo();
        
        
        String IntrfcName = si.getConnectionName().trim();
        
        System.out.println("CGEVEventHelper.notifyMEDeactivation() jjjjjjjjjjjjjjjjjj isPDPIdMine===" + isPDPIdMine);
        
        if(isPDPIdMine == true) {
        	System.out.println("CGEVEventHelper.notifyMEDeactivation() jjjjjjjjjjjjjjjjjjj inside the If loop");
            
            int connId = cmtemp.getConnectionId( pdpId);
            PDPContext cnmPDPContext = cmtemp.getPDPContext( connId );
            
            
            // A CID that maps to no PDPContext is skipped without error, and the method then only
            // clears the popup flag.
            if(cnmPDPContext != null){
                
                String primaryPDPId = cnmPDPContext.getPrimaryPDPContextID().trim();
                String secondaryPDPId = cnmPDPContext.getSecondaryPDPContextID().trim();
                
                ConnectionInfo secondaryConn = cnmPDPContext.getConnObject();
            
                System.out.println("In CGEVEventHandlerHelper, the primaryPDPId " +
                                    primaryPDPId + " secondaryPDPId " +
                                    secondaryPDPId);
                 
                
                // Same equality test as the network variant: equal primary and secondary ids
                // select the close-all branch.
                boolean isPrimaryLocal = primaryPDPId.equals(secondaryPDPId);
                
                m_logController.addLogMsg("event", "info", "Checking whether this PDP Id belongs to primary(true/false) " + isPDPIdMine);
            
                System.out.println("CGEVEventHelper.notifyMEDeactivation() jjjjjjjjjjjj isPrimary==" + isPrimaryLocal );
            
                //Check if this is the only connection
                if(isPrimaryLocal == true) {
                    
                    //Reset the VPN
                    if (secondaryConn.getConnectionType().equals("VPN")) {
                        System.out.println("After getSessionInfo, in Launchtab.");
                        if (IntrfcName.equalsIgnoreCase("Ethernet") 
                                || IntrfcName.equalsIgnoreCase("LAN") 
                                || IntrfcName.equalsIgnoreCase("WiFi")) {
                            // Cleared under the same VPN-type and interface-name conditions as the
                            // network variant.
                            ConnectionManager.isVPNActive = false;
                        }
                    }
                    
                    
                    System.out.println("CGEVEventHandlerHelper: Before calling m_connectionHandler.notifyAllConnectionsClosed()");
                    // The manager hears of the closure here, before the log lines, and is told
                    // again after LaunchTab below.
                    cmtemp.notifyAllConnectionsClosed();
                    
                    m_logController.addLogMsg("network", "info", "PDP Id " + primaryPDPId + " need to be undefined since it has been deactivated. " );
                    m_logController.addLogMsg("event", "info", "PDP Id " + primaryPDPId + " need to be undefined since it has been deactivated.");
                    m_logController.addLogMsg("event", "info", "Connected to " +  " UT on interface" + IntrfcName);
                
                    LaunchTab.getLaunchTab().notifyAllConnectionsClosed();
                    cmtemp.notifyAllConnectionsClosed();
                
                    // The toolbar is reset to "available" and the "connect" label only after both
                    // the manager and the tab have been told that all connections closed.
                    ToolbarZoneUI.getToolbarZoneUI().getDataButton().setIconState( "available" );
                    
                    ToolbarZoneUI.getToolbarZoneUI().getDataButton().setText((String)m_screenLabelsMap.get("connect"));
                
                } else {
                    System.out.println("CGEVEventHelper.notifyMEDeactivation()+ jjjjjjjjjjjjjjjjjj in elsessssssss" );
                    // For a secondary context only this connection id is closed; unlike the
                    // network variant, no PDP context is undefined.
                    cmtemp.notifyConnectionClosed(connId);
                    LaunchTab.getLaunchTab().notifyConnectionClosed(connId);
                    
                }
            
            }
            
         }
        
        // Cleared whether or not the CID was owned or had a context.
        m_bDisplayPOPUP = false;
        
    }
    
    
    /**
     * The method will be called to handle a NW DEACT unsolicited
     * notifications. The following indicates its context...
     *  "The network has forced a context deactivation."
     * 
     * @param pdpType
     * @param pdpAddress
     * @param pdpId
     */
    public void notifyNetworkDeactivation(String pdpType, String pdpAddress, String pdpId) {
        System.out.println("UT has sent an unsolic notification NW DEACT, The network has forced a context deactivation. ");
        m_logController.addLogMsg("network", "info", "UT has sent an unsolic notification NW DEACT, The network has forced a context deactivation. ");
        
        m_logController.addLogMsg("event", "info", "UT has sent an unsolic notification NW DEACT, The network has forced a context deactivation.");
        
        System.out.println("In CGEVEventHandlerHelper, got notifyNetworkDeactivation notification. "
            + "pdpType is: " + pdpType + " PDPAddress: " + pdpAddress + " PDP id is: " + pdpId);
        
        // Unlike the older variants, the CID is looked up among all open contexts held by
        // CNMServiceManager rather than tested through ConnectionManager ownership.
        CNMServiceManager cnmMgr = CNMServiceManager.getCNMServiceManagerInstance();
        Map allPDPContextMap = cnmMgr.getAllOpenPDPContexts();
        PDPContext pdpContext = (PDPContext)allPDPContextMap.get(pdpId.toString());
    
        // The context is not open; nothing to close.
        if (pdpContext == null){
            return;
        }
        // A context that is open but has no connection object has nothing to close, so only the
        // active-status table is refreshed from ConnectionManager's open contexts, and only if
        // that panel exists.
        if (pdpContext.getConnObject() == null){
            Map openSessionsMap = ConnectionManager.newInstance().getOpenPDPContexts();
            if (LaunchTab.getLaunchTab().getActiveConnectionStatusPanel() != null){
                LaunchTab.getLaunchTab().getActiveConnectionStatusPanel().refreshTable(openSessionsMap);
            }
            return;
        }
        // The connection id comes from the context's own connection object; the manager is told
        // first and then the tab.
        ConnectionManager.newInstance().notifyConnectionClosed(pdpContext.getConnObject().getConnectionId());
        LaunchTab.getLaunchTab().notifyConnectionClosed(pdpContext.getConnObject().getConnectionId());
        
        // Ids equal without regard to case mean the context is its own primary, so the tab is also
        // told that all connections closed; ConnectionManager gets only the single-connection
        // notice and the toolbar is not touched.
        if (pdpContext.getPrimaryPDPContextID().equalsIgnoreCase(pdpContext.getSecondaryPDPContextID())){
            LaunchTab.getLaunchTab().notifyAllConnectionsClosed();
        }
    }
    
    
    
    /**
     * The method will be called to handle a ME DEACT unsolicited
     * notifications. The following indicates its context...
     * "The mobile termination has forced a context deactivation."
     * 
     * @param pdpType
     * @param pdpAddress
     * @param pdpId
     */
    public void notifyMEDeactivation(String pdpType, String pdpAddress, String pdpId) {
        System.out.println("UT has sent an unsolic notification ME DEACT, The network has forced a context deactivation. ");
        m_logController.addLogMsg("network", "info", "UT has sent an unsolic notification ME DEACT, The network has forced a context deactivation. ");
        
        m_logController.addLogMsg("event", "info", "UT has sent an unsolic notification ME DEACT, The network has forced a context deactivation.");
        
        System.out.println("In CGEVEventHandlerHelper,notifyMEDeactivation method,"  
            + "PDP ID " + pdpId + " PDP ADDR " + pdpAddress + " PDP TYPE " + pdpType);
        
        // Same lookup as notifyNetworkDeactivation; an if/else takes the place of the early
        // return, with the same effect for each case.
        CNMServiceManager cnmMgr = CNMServiceManager.getCNMServiceManagerInstance();
        Map allPDPContextMap = cnmMgr.getAllOpenPDPContexts();
        PDPContext pdpContext = (PDPContext)allPDPContextMap.get(pdpId.toString());
    
        // The context is not open; nothing to close.
        if (pdpContext == null){
            return;
        }
        // No connection object: the status table is refreshed when the panel exists, and nothing
        // is closed.
        if (pdpContext.getConnObject() == null){
        	Map openSessionsMap = ConnectionManager.newInstance().getOpenPDPContexts();
        	if (LaunchTab.getLaunchTab().getActiveConnectionStatusPanel() != null){
        		LaunchTab.getLaunchTab().getActiveConnectionStatusPanel().refreshTable(openSessionsMap);
        	}
        } else {
            // With a connection object, that connection is closed in the manager and then in the
            // tab.
            ConnectionManager.newInstance().notifyConnectionClosed(pdpContext.getConnObject().getConnectionId());
            LaunchTab.getLaunchTab().notifyConnectionClosed(pdpContext.getConnObject().getConnectionId());
            
            // A context that is its own primary also closes all connections in the tab, using the
            // same case-insensitive comparison as the network variant.
            if (pdpContext.getPrimaryPDPContextID().equalsIgnoreCase(pdpContext.getSecondaryPDPContextID())){
                LaunchTab.getLaunchTab().notifyAllConnectionsClosed();
            }
        }	
    }
    
    
    /**
     * The method will be called to handle a ME ACTIVATION unsolicited notification.
     * 
     * @param pdpType
     * @param pdpAddress
     * @param pdpId
     */
    public void notifyMEActiv( String pdpType, String pdpAddress, String pdpId ) {
        System.out.println("UT has sent an unsolic notification ME ACTIV, A PDP context has been activated. ");
        m_logController.addLogMsg("network", "info", "UT has sent an unsolic notification ME ACTIV, A PDP context has been activated. ");
        m_logController.addLogMsg("event", "info", "UT has sent an unsolic notification ME ACTIV, A PDP context has been activated. "); 
    
        // Wait until the request processor is no longer busy before refreshing.
        ServiceRequestProcessor processor = ServiceRequestProcessor.createRequestProcessor();
        // Refreshing is held back while the request processor is busy, so the table is read only
        // after the current request finishes.
        boolean isBusyProcessingRequest = processor.isBusyProcessingRequest();
        
        // The loop polls every 200 ms with no upper bound, so the calling thread blocks for as
        // long as the processor stays busy.
        while(isBusyProcessingRequest){
            
            try {
                Thread.sleep(200);
                System.err.println("Sleep in CGEV ME ACT unsolic");
                // Each poll asks createRequestProcessor again and reads its busy state afresh
                // instead of reusing the first processor.
                isBusyProcessingRequest = ServiceRequestProcessor.createRequestProcessor().isBusyProcessingRequest();
            } catch (InterruptedException e) {
                // An interrupt only prints a stack trace; the busy value is not re-read on that
                // pass and the loop keeps waiting.
                e.printStackTrace();
            }
        }
        
        // The newly activated context shows up in the status table only when the panel exists;
        // otherwise nothing is refreshed.
        Map openSessionsMap = ConnectionManager.newInstance().getOpenPDPContexts();
        if (LaunchTab.getLaunchTab().getActiveConnectionStatusPanel() != null){
            LaunchTab.getLaunchTab().getActiveConnectionStatusPanel().refreshTable(openSessionsMap);
        }
    
    }
        
    
    
    /**
     * The method will be called to handle a NW DETACH unsolicited notification.
     * 
     */
    public void notifyNetworkDetach() {
        System.out.println("In CGEVEventHandlerHelper, got notifyNetworkDetach notification.");
        // The detach is logged three times to "network" and once to "event".
        m_logController.addLogMsg("network", "info", "UT has sent an unsolic notification NW DETACH");
        m_logController.addLogMsg("network", "info", "UT has sent an unsolic notification NW DETACH, The network has forced a PS detach. ");
        m_logController.addLogMsg("network", "info", "UT has sent an unsolic notification NW DETACH");
        
        
        m_logController.addLogMsg("event", "info", "UT has sent an unsolic notification NW DETACH, The network has forced a PS detach.");
        
        // A network-side detach closes every connection in the manager and the tab and marks the
        // UT detached; unlike notifyMEDetach, it does not touch the launch pad or the register
        // button.
        ConnectionManager.newInstance().notifyAllConnectionsClosed();
        LaunchTab.getLaunchTab().notifyAllConnectionsClosed();
        LaunchTab.getLaunchTab().notifyUTDetached();
        
    }
    
    /**
     * The method will be called to handle AT+CGEV=ME DETACH unsolicited notification.
     * This means "The mobile termination has forced a PS detach. This implies that 
     * all active contexts have been deactivated."
     *  
     */
    public void notifyMEDetach() {
        System.out.println("In CGEVEventHandlerHelper, got notifyMEDetach notification.");
        
        m_logController.addLogMsg("network", "info", "UT has sent an unsolic notification ME DETACH");
        m_logController.addLogMsg("network", "info", "The mobile termination has forced a PS detach. This implies that all active contexts have been deactivated.");
        m_logController.addLogMsg("event", "info", "UT has sent an unsolic notification ME DETACH");
        m_logController.addLogMsg("event", "info", "The mobile termination has forced a PS detach. This implies that all active contexts have been deactivated.");
        // Closing order matches notifyNetworkDetach: manager, then tab, then the UT-detached
        // notice.
        ConnectionManager.newInstance().notifyAllConnectionsClosed();
        LaunchTab.getLaunchTab().notifyAllConnectionsClosed();
        LaunchTab.getLaunchTab().notifyUTDetached();
        
        
        // After the detach the launch pad UI is redrawn and the toolbar's register button is
        // enabled and shown, so the user can register again.
        LaunchPadUI.updateUI();
        
        ToolbarZoneUI.getToolbarZoneUI().setRegisterEnabled(true);
        ToolbarZoneUI.getToolbarZoneUI().showRegisterButton(true);
        
        // Asks the manager for the open PDP contexts once more after every connection has been
        // marked closed.
        ConnectionManager.newInstance().getOpenPDPContexts();
        
    }
    
    
    
    /**
     * The method will be called to handle a ME ATTACH unsolicited notification.
     * 
     */
    public void notifyMEAttach() {
        System.out.println("UT has sent an unsolic notification ME ATTACH");
        m_logController.addLogMsg("network", "info", "UT has sent an unsolic notification ME ATTACH");
        m_logController.addLogMsg("network", "info", "The mobile termination has (PS) Attached to the network. This unsolicited result code is sent by the UT to the TE to indicate a successful PS ATTACH.");
        m_logController.addLogMsg("event", "info", "UT has sent an unsolic notification ME ATTACH");
        m_logController.addLogMsg("event", "info", "The mobile termination has (PS) Attached to the network. This unsolicited result code is sent by the UT to the TE to indicate a successful PS ATTACH.");
        // The icon refresh and the connections-available notice run only when GPSManager reports
        // registration; otherwise the attach is only logged.
        boolean checkForLocationStatus = GPSManager.getManager().isRegistered();
        if (checkForLocationStatus) {
            LaunchTab.getLaunchTab().refreshIcons();
            LaunchTab.getLaunchTab().notifyAllConnectionsAvailable();
        }
    }
    
    
    /**
     * The method will be called, when the network send the event to attach to the PS service.
     * 
     */
    public void notifyNetworkAttach() {
        // Unlike notifyMEAttach, a network attach always refreshes the tab's icons and marks all
        // connections available, with no GPS registration check.
        System.out.println("Network has sent an unsolic notification NW ATTACH");
        m_logController.addLogMsg("network", "info", "Network has sent an unsolic notification NW ATTACH");
        m_logController.addLogMsg("network", "info", "The mobile termination has (PS) Attached to the network. This unsolicited result code is sent by the Network to the UT to indicate a successful PS ATTACH.");
        m_logController.addLogMsg("event", "info", "Network has sent an unsolic notification NW ATTACH");
        m_logController.addLogMsg("event", "info", "The mobile termination has (PS) Attached to the network. This unsolicited result code is sent by the Network to the UT to indicate a successful PS ATTACH.");
        System.out.println("CGEVEventHelper.notifyNetworkAttach() notify connections available");
        LaunchTab.getLaunchTab().refreshIcons();
        LaunchTab.getLaunchTab().notifyAllConnectionsAvailable();
    }
}
