/*
 * Deactivates packet data (PDP) contexts on the terminal through the shared CNMServiceManager
 * singleton. Input is staged with setPDPStatusObject and setPDPContext, then a named action is run
 * with performAction, and replies to read actions are fetched afterwards with the get...Response
 * methods. closeMMIConnections and closeConnection both lead to deactivatePDPContext, which checks
 * activation status, undefines a context that is defined but not active, and otherwise sends the
 * deactivation action. closeAllConnections deactivates everything and then undefines every defined
 * primary id. ConnectionManager is told which connection closed, or that all did, and a static
 * flag records that a modem close was requested.
 */
package com.weldazo.cnm.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cnm.bo.PDPContext;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.log.service.LogController;
import com.weldazo.menu.MenuZoneUI;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Cursor;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 	This class performs all deactivation of Connections in the terminal
 *
 */

public class CloseConnectionHandler{

	private com.weldazo.security.service.SecurityManager m_securityManager;
	
	/**
	 * Labels from the CNMMessages screen resource, looked up by key such as Error_Closing_PDP;
	 * when loading fails the map is empty, so lookups return null.
	 */
	private Map m_screenLabelsMap;
		
	private LogController m_LogController;

	private String m_strUTName;
	
	/**
	 * Static, so it is shared by every handler instance; closeMMIConnections sets it true and the
	 * static accessors read or reset it.
	 */
	private static boolean closeThraneModemFlag = false;
	
	/**
	 * Captured once at construction; several methods fetch the singleton again into a local of the
	 * same name, which shadows this field inside them.
	 */
	private CNMServiceManager m_CNMServiceManager = CNMServiceManager.getCNMServiceManagerInstance();
	/**
	 * C'tor
	 *
	 */
	public CloseConnectionHandler(){
		
		m_securityManager = com.weldazo.security.service.SecurityManager.getSecurityManager();
		
		// If loading the labels throws, the log controller is still assigned and the label map
		// is left empty.
		try {
			 m_LogController = LogController.getLogController();
			 m_screenLabelsMap = ScreenResourceManager.getScreenElements("CNMMessages");
		} catch (IOException e) {
			m_screenLabelsMap = new HashMap();
			// Shows message code MMI_9005 to the user; construction still completes.
			MessageHandler.getMessageHandler().displayMessage( "MMI_9005" );
		}
	}

	/**
	 * Closes the open connections.
	 * Method doesnt tell if all connections are to be closed or if any particular connection
	 * 
	 * @return boolean
	 * @throws UTStateErrorException
	 * @throws UTStateFatalException
	 * @throws TimeOutException
	 * @throws ConnectionException
	 * @throws BusinessException
	 */
	public boolean closeMMIConnections() throws UTStateErrorException, UTStateFatalException, TimeOutException,
	ConnectionException, BusinessException{
		
		ConnectionManager m_connectionHandler = ConnectionManager.newInstance();
			
		// Set before any check, so the flag stays true even when nothing is closed.
		setCloseModemFlag(true);	
		System.out.println("CloseConnectionHandler: closeMMIConnections");
		
		m_connectionHandler = ConnectionManager.newInstance();
		
		// Only a primary context opened in this session is deactivated; otherwise the terminal is
		// just asked what is active and nothing is closed.
		if(CNMServiceManager.getCNMServiceManagerInstance().isPrimaryPDPContextOpen()){
		//If a User has opened a Primary PDP Context only then this will allow him/her to deactivate it
			
			LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(new Cursor(Cursor.WAIT_CURSOR));
			
			// The primary id comes from ConnectionManager; an empty id makes deactivatePDPContext
			// return false at once, taking the error branch.
			String primaryPid = m_connectionHandler.getPrimaryPDPId();
			if(!(deactivatePDPContext(primaryPid))){
				//LogLevel, Log category, Log Msg
				m_LogController.addLogMsg("network", "info", (String)m_screenLabelsMap.get("Error_Closing_PDP"));
				// The wait cursor set above is cleared before each return in this branch.
				LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(null);
				return false;
			}
			LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(null);
			return true;
			
		}else{
			//if Primary PDP context is not opened in any open session then check if any PDP connections are
			//open from an external entity.
			
			m_LogController.addLogMsg("event", "info", "Reading active connections information from the terminal");
			
			//Call the method to Read active connections
			m_CNMServiceManager.performAction("cnm_CGACTRead");
			//Get the Read response
			List cgactReadResponse = m_CNMServiceManager.getCGACTResponse();
			//If the object returned is a List and is not empty then process its content
			Object obj = cgactReadResponse;
			// getCGACTResponse is declared to return a List, so this test fails only on null,
			// which is treated as no active connections.
			if((obj instanceof List)){
				List activeConnectionsList = (List)obj;
				
				if(activeConnectionsList.isEmpty()){
					m_LogController.addLogMsg("event", "info", "No PDP connection is active in the Terminal");
					return false;
				}
			
				// For example, a reply with 2 entries logs "2 Connections are active in the
				// terminal" and returns true, although none is closed here.
				m_LogController.addLogMsg("event", "info", activeConnectionsList.size() + " Connections are active in the terminal" );
				
				return true;
				
			}else{
				//In case there are no any open connections then enter this block
				m_LogController.addLogMsg("event", "info", "No PDP connection is active in the Terminal");
				
				return false;
			}
			
		}
		
	}
	/**
	 * A Specific use case which closes all the connections of the terminal
	 * 
	 * @return boolean
	 * @throws UTStateErrorException
	 * @throws UTStateFatalException
	 * @throws TimeOutException
	 * @throws ConnectionException
	 * @throws BusinessException
	 */
	boolean closeAllConnections() throws UTStateErrorException, UTStateFatalException, TimeOutException,
	ConnectionException, BusinessException{
		
		// Status "0" with an empty id and no context is staged before cnm_CGACTSET, so the action
		// names no single context, unlike deactivatePDPContext.
		PDPStatus pdpStatus = new PDPStatus("0","");
		CNMServiceManager m_CNMServiceManager = CNMServiceManager.getCNMServiceManagerInstance();
		m_CNMServiceManager.setPDPContext(null);
		m_CNMServiceManager.setPDPStatusObject(pdpStatus);
		boolean m_objRetVal = m_CNMServiceManager.performAction("cnm_CGACTSET");
		// Listeners are told only when the action reports success; the pause, menu change and
		// undefine step run either way.
		if (m_objRetVal)
			ConnectionManager.newInstance().notifyAllConnectionsClosed();
		
		System.out.println("CloseConnectionHandler: closeAllConnections2");
		
		try {
			// Fixed 3 second pause on the calling thread before undefining; an interrupt just ends
			// the pause early.
			Thread.sleep(3000);
		} catch (InterruptedException e) {
		
		}
		
		//Disable the Menu item Close all Data Connections.
		if(MenuZoneUI.menus.get("Close all Data Connections") != null)
			MenuZoneUI.menus.get("Close all Data Connections").setEnabled(false);
		//Undefine all primary pids in the terminal.
		
		deactivateAllPIDS();

		
		// Returns true whatever the action or the undefine step produced, since deactivateAllPIDS
		// reports its own errors to the user.
		return true;
		
	}
	/**
	 * 
	 * Undefines all Primary PDP ids of the terminal
	 */
	public void deactivateAllPIDS() {

		// Each failure type maps to a user message: fatal state to MMI_9011, timeout to MMI_9012,
		// connection to MMI_9004. Each also clears the DisplayPDPStatus stop flag.
		// UTStateErrorException is not caught here.
		try {
			undefineAllPrimaryPDPIds();
		} catch (UTStateFatalException e) {
			String errCode = e.getMessage();
			
			MessageHandler.getMessageHandler().displayMessage( "MMI_9011" );
			DisplayPDPStatus.setStopFlag(false);

		} catch (TimeOutException e) {
			String errCode = e.getMessage();
			
			MessageHandler.getMessageHandler().displayMessage( "MMI_9012" );
			DisplayPDPStatus.setStopFlag(false);

		} catch (ConnectionException e) {
			String errCode = e.getMessage();
			
			MessageHandler.getMessageHandler().displayMessage( "MMI_9004" );
			DisplayPDPStatus.setStopFlag(false);
										
		} 
		catch (BusinessException e) {
			// The business exception's own message text is passed as the message code.
			String errCode = e.getMessage();
			
			MessageHandler.getMessageHandler().displayMessage( errCode );
			DisplayPDPStatus.setStopFlag(false);
										
		} 
		
		
		
	}
	/**
	 * Use case to close a particular PDP id
	 * 
	 * @param pdpID
	 * @return
	 * @throws UTStateErrorException
	 * @throws UTStateFatalException
	 * @throws TimeOutException
	 * @throws ConnectionException
	 * @throws BusinessException
	 */
	boolean closeConnection(String pdpID) throws UTStateErrorException, UTStateFatalException, TimeOutException,
	ConnectionException, BusinessException{
		// A null id returns false; otherwise the result of deactivatePDPContext is passed through
		// and its exceptions propagate.
		if(pdpID==null){
			return false;
		}else{
			if(!(deactivatePDPContext(pdpID))){
				return false;
			}else{
				return true;
			}
		}
	}


	/**
	 * Deactivate a convenient PDP Id
	 * Can be either Primary or Secondary
	 * @param pdpId
	 * @return boolean
	 * @throws UTStateErrorException
	 * @throws UTStateFatalException
	 * @throws TimeOutException
	 * @throws ConnectionException
	 * @throws BusinessException
	 */
	boolean deactivatePDPContext(String pdpId) throws UTStateErrorException, UTStateFatalException, TimeOutException,
	ConnectionException, BusinessException{
		
		// An empty id returns false before any terminal command is sent.
		if(pdpId.equalsIgnoreCase("")){
			return false;
		}
		
		System.out.println("CloseConnectionHandler: deactivatePDPContext" + pdpId);
		
		CNMServiceManager m_CNMServiceManager = CNMServiceManager.getCNMServiceManagerInstance();
		//Check the current status of AT^GACT
		m_CNMServiceManager.performAction("cnm_CGACTRead");
		
		List cgactReadResponse = new ArrayList();
		// Becomes true only when an activation entry for this id has status "1".
		boolean noPDPActive=false;
		
		cgactReadResponse = m_CNMServiceManager.getCGACTResponse();
			
		// An empty activation reply skips the status scan and goes to the undefine branch below.
		if(!(cgactReadResponse.isEmpty())){
			
			System.out.println("In CLoseConnectionHandler: deactivatePDpContext() method, cgact read response");
			Iterator it = cgactReadResponse.iterator();
			while(it.hasNext()){
				System.out.println("In CLoseConnectionHandler: deactivatePDpContext() method,response is not empty");
				PDPStatus pdpStat = (PDPStatus)it.next();
				System.out.println("In CLoseConnectionHandler: deactivatePDpContext() method,PDPID " + pdpStat.getPrimaryPDPContextID() + " status " + pdpStat.getStatus() + " PDP ID Passed " + pdpId);
				// Both fields are trimmed, the id is compared ignoring case and the status must
				// equal "1"; e.g. entry (" 3", "1") with pdpId "3" sets the flag, while ("3", "0")
				// leaves it false.
				String pID = pdpStat.getPrimaryPDPContextID().trim();
				String pIDStatus = pdpStat.getStatus().trim();
				if(pID.equalsIgnoreCase(pdpId) && pIDStatus.equals("1")){
					noPDPActive = true;
				}
			}	
			System.out.println("CloseConnectionHandler.deactivatePDPContext() jjjjjjjjjjjjjjjjjjjjj " + noPDPActive);
			
			// When the id is not active, it is undefined as primary or else as secondary, and the
			// method returns true without sending the deactivation action.
			if(!noPDPActive){
				m_LogController.addLogMsg("event", "info", "No PDP connection is active ");
				m_LogController.addLogMsg("event", "info", "Check to see whether the CID "+ pdpId + " is in defined Primary CIDs list of UT");
				if(isPrimaryPDPDefined(pdpId)){
					
					m_LogController.addLogMsg("event", "info", "The primary ID "+ pdpId + " is in defined state and not in  active state, So undefining it");
					undefinePrimaryPDPContext(pdpId);
					
					// For a dedicated QoS current connection only that connection's id is reported
					// closed; any other QoS reports all connections closed.
					if(CNMServiceManager.getCNMServiceManagerInstance().getCurrentConnectionInfo().getConnectionQOS().equalsIgnoreCase("dedicated")){
						ConnectionManager.newInstance().notifyConnectionClosed(CNMServiceManager.getCNMServiceManagerInstance().getCurrentConnectionInfo().getConnectionId());
					}else{
						ConnectionManager.newInstance().notifyAllConnectionsClosed();						
					}
				}else{
					m_LogController.addLogMsg("event", "info", "Check to see whether the CID "+ pdpId + " is in defined Secondary CIDs list of UT");
					if(isSecondaryPDPDefined(pdpId)){
						m_LogController.addLogMsg("event", "info", "The secondary ID "+ pdpId + " is in defined state and not in active state, So undefining it");
						undefineSecondaryPDPContext(pdpId);
						ConnectionManager m_connectionHandler = ConnectionManager.newInstance();
		        	    int connIdOfPDP = m_connectionHandler.getConnectionId(pdpId);
		        	    System.out.println("In Deactivate pdp context methoddddddddddddddddddddd" + connIdOfPDP);
		        	    // Notification is skipped when the connection id lookup returns 0.
		        	    if(connIdOfPDP !=0){
		        	    	m_connectionHandler.notifyConnectionClosed(connIdOfPDP);
		        	    }
					}
					
				}
				return true;
			}
		}else{
			// With no activation entries at all, a defined primary is undefined; any other id is
			// undefined as a secondary without checking it is defined. Execution then falls
			// through to the deactivation action instead of returning.
			if(isPrimaryPDPDefined(pdpId)){
				m_LogController.addLogMsg("event", "info", "The primary ID "+ pdpId + " is in defined state and not in active state, So undefining it");
				undefinePrimaryPDPContext(pdpId);
				ConnectionManager.newInstance().notifyAllConnectionsClosed();
				
			}else{
				System.out.println("Sam Testting !!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!! Secondary ");
				undefineSecondaryPDPContext(pdpId);
				ConnectionManager m_connectionHandler = ConnectionManager.newInstance();
	      	    int connIdOfPDP = m_connectionHandler.getConnectionId(pdpId);
	      	    System.out.println("In Deactivate pdp context methoddddddddddddddddddddd" + connIdOfPDP);
	      	    if(connIdOfPDP !=0){
	      	    	m_connectionHandler.notifyConnectionClosed(connIdOfPDP);
	      	    }
			}
		}
				
		// Reached with the flag true only when the id was found active; after an empty activation
		// reply it stays false and nothing is logged here.
		if(noPDPActive){
			m_LogController.addLogMsg("event", "info", "CID "+ pdpId + " is in active state, So deactivating.");
			m_LogController.addLogMsg("network", "info", "CID "+ pdpId + " is in active state, So deactivating.");
		}
		
		//When the primary PDP id is being closed, clear the map of open PDP contexts
		if(ConnectionManager.newInstance().getPrimaryPDPId().equalsIgnoreCase(pdpId)){
			System.err.println("ALEX coming here for getPrimaryPDPId with "+pdpId);
			CNMServiceManager.getCNMServiceManagerInstance().getMyOpenPDPContextMap().clear();
		}		

		// Status "0" for this id and a null context are staged, and the boolean from the action
		// becomes this method's result.
		PDPStatus pdpStatus = new PDPStatus("0",pdpId);
		CNMServiceManager.getCNMServiceManagerInstance().setPDPStatusObject(pdpStatus);
		CNMServiceManager.getCNMServiceManagerInstance().setPDPContext(null);
		boolean retval = CNMServiceManager.getCNMServiceManagerInstance().performAction("cnm_ActivatePrimaryPDP_DefinePDP");

		 return retval;
	}
	
		
	/**
	 * Reads activation entries and returns true on the first whose primary id equals pdpId
	 * ignoring case, whatever its status, without trimming; an empty reply gives false.
	 */
	public boolean getDefinedStatus(String pdpId) {
		m_CNMServiceManager.performAction("cnm_CGACTRead");
		
		List cgactReadResponse = m_CNMServiceManager.getCGACTResponse();
		
		PDPStatus m_objPDPStatus = null ;
		boolean pdpDefined = false;
		for(int i=0;i<cgactReadResponse.size();i++){
			 m_objPDPStatus = (PDPStatus)cgactReadResponse.get(i);
			if(m_objPDPStatus.getPrimaryPDPContextID().equalsIgnoreCase(pdpId)){
				pdpDefined = true;
				break;
			}
		}
		return pdpDefined;
	}
	/**
	 * 		
	 * @param pdpId
	 * @return
	 * @throws UTStateErrorException
	 * @throws UTStateFatalException
	 * @throws TimeOutException
	 * @throws ConnectionException
	 * @throws BusinessException
	 */
	public boolean undefinePrimaryPDPContext(String pdpId) throws UTStateErrorException, UTStateFatalException, TimeOutException,
	ConnectionException, BusinessException{
		
		// Stages status "0" for the id, as deactivatePDPContext does, though the action run at the
		// end is cnm_CGDCONTSET with a context.
		PDPStatus pdpStatus = new PDPStatus("0",pdpId);
		CNMServiceManager.getCNMServiceManagerInstance().setPDPStatusObject(pdpStatus);
		CNMServiceManager.getCNMServiceManagerInstance().setPDPContext(null);
		
		System.out.println("CloseConnectionHandler.undefinePrimaryPDPContext() pdpid is " + pdpId);
		
		m_CNMServiceManager = CNMServiceManager.getCNMServiceManagerInstance();
		// Runs once: if the id still appears in the activation list it waits 5 seconds, otherwise
		// it skips the wait; the undefine action below is sent in both cases.
		for(int i=0;i<1;i++){
			boolean pdpDefinedBol = getDefinedStatus(pdpId);
		    
			if(!pdpDefinedBol)
				break;
			try {
				Thread.sleep(5000);
			} catch (InterruptedException e) {
					e.printStackTrace();
			}
		}
		
		System.out.println("CloseConnectionHandler.undefinePrimaryPDPContext() after For Loop  LOOOOOOOOOOOOOP");
		
		// The context carries the primary id, no secondary id and true; the method returns true
		// whatever performAction reports.
		PDPContext pdpContext = new PDPContext(pdpId,null,true);
		m_CNMServiceManager.setPDPContext(pdpContext);
		m_CNMServiceManager.performAction("cnm_CGDCONTSET");
		return true;
	}
	/**
	 * 
	 * @param pdpId
	 * @return
	 * @throws UTStateErrorException
	 * @throws UTStateFatalException
	 * @throws TimeOutException
	 * @throws ConnectionException
	 * @throws BusinessException
	 */
	public boolean undefineSecondaryPDPContext(String pdpId) throws UTStateErrorException, UTStateFatalException, TimeOutException,
	ConnectionException, BusinessException{
		// An empty id returns false with no command sent.
		if(pdpId.equalsIgnoreCase("")){
			return false;
		}
		
		System.out.println("CloseConnectionHandler.undefineSecondaryPDPContext()"+pdpId + "dfgfg");
		
		ConnectionManager m_connectionHandler = ConnectionManager.newInstance();

		System.out.println("CloseConnectionHandler: undefineSecondaryPDPContext");
		
		// The secondary is addressed together with the primary id that ConnectionManager currently
		// holds.
		PDPContext pdpContext = new PDPContext(m_connectionHandler.getPrimaryPDPId(),pdpId,true);
		m_CNMServiceManager.setPDPContext(pdpContext);
		m_CNMServiceManager.performAction("cnm_CGDSCONTSET");
		return true;
	}
	/**
	 * Reads the defined primary contexts and undefines each trimmed id in turn; each step may wait
	 * 5 seconds, so run time grows with the list, and an exception from any element stops the loop
	 * and propagates.
	 */
	public void undefineAllPrimaryPDPIds() throws UTStateErrorException, UTStateFatalException, TimeOutException,
ConnectionException, BusinessException{

		m_CNMServiceManager.performAction("cnm_CGDCONTREAD");
		List cgdcontReadResponse = m_CNMServiceManager.getCGDCONTResponse();
		
		if(cgdcontReadResponse instanceof List){
		

			List definedPrimaryPDPContextList  = (List)cgdcontReadResponse;
			System.out.println("in close connection handler in undefine pdp contexts list size" + definedPrimaryPDPContextList.size());
			if(definedPrimaryPDPContextList != null){
				Iterator it = definedPrimaryPDPContextList.iterator();
				PDPConfig pdpConfig = null;
				while(it.hasNext()){
					pdpConfig = (PDPConfig)it.next();
					String primaryPDPId = ((PDPConfig)pdpConfig).getPDPId().trim();
					System.out.println("IN close connectionhandler in undefineall primary pdp ids...................." + primaryPDPId);
					undefinePrimaryPDPContext(primaryPDPId);
				}
			}
		}
	}

	public static boolean getCloseModemFlag() {
		return closeThraneModemFlag;
	}

	public static void setCloseModemFlag(boolean b) {
		closeThraneModemFlag = b;
	}
	
	/**
	 * Compares each defined primary id with the trimmed argument, case sensitive, over the whole
	 * list; any exception, including a null reply or an element that is not a PDPConfig, gives
	 * false.
	 */
	public boolean isPrimaryPDPDefined(String pdpId){
		boolean defined = false;
		try{
			m_CNMServiceManager.performAction("cnm_CGDCONTREAD");
			List cgdcontReadResponse = m_CNMServiceManager.getCGDCONTResponse();
			
			List cgdcontRead = cgdcontReadResponse;
			int size = cgdcontRead.size();
			for(int i=0;i<size;i++){
				PDPConfig pdpconfig = (PDPConfig)cgdcontRead.get(i);
				System.out.println("CloseConnectionHandler.isPrimaryPDPDefined()");
				if(pdpconfig.getPDPId().equals(pdpId.trim())){
					defined = true;
				}
			}
		}catch(Exception e){
			
			return false;
		}
		System.out.println("In CloseConnectionHandler, in isPrimaryPDPDefined method, the pdp defined status is "+defined);
		return defined;
	}

	/**
	 * Matches on the secondary id from getSid of each defined secondary context, while the printed
	 * value is its primary id; any exception gives false.
	 */
	public boolean isSecondaryPDPDefined(String pdpId){
		boolean defined = false;
		try{
			m_CNMServiceManager.performAction("cnm_CGDSCONTREAD");
			List cgdcontReadResponse = m_CNMServiceManager.getCGDSCONTResponse();
			if(cgdcontReadResponse instanceof List){
				List cgdcontRead = cgdcontReadResponse;
				int size = cgdcontRead.size();
				for(int i=0;i<size;i++){
					PDPConfig pdpconfig = (PDPConfig)cgdcontRead.get(i);
					System.out.println("In CloseConnectionHandler, in isSecondaryPDPDefined method, the Secondary defined ids are "+pdpconfig.getPDPId());
					if(pdpconfig.getSid().equals(pdpId.trim())){
						defined = true;
					}
				}
			}
		}catch(Exception e){
			
			return false;
		}
		System.out.println("In CloseConnectionHandler, in isSecondaryPDPDefined method, the pdp defined status is "+defined);
		return defined;
	}
}
