package com.weldazo.cnm.service;

import com.weldazo.cnm.bo.PDPContext;
import com.weldazo.cnm.ui.LaunchTab;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.security.service.SecurityManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.toolbar.ui.ToolbarZoneUI;
import com.weldazo.userprofiles.bo.ConnectionInfo;

import java.io.IOException;

/**
 * Handles unsolicited context notifications from the UT. It logs each one and, where needed,
 * closes connections and undefines PDP contexts. One shared instance is created on the first call
 * to getInstanceCGEVEventHelper.
 */
public class CGEVEventHelper {
	
	/**
	 * Both deactivation handlers clear this flag when they finish, whatever branch they take.
	 */
	private boolean m_bDisplayPOPUP = false;
	private LogController m_logController;
	private static CGEVEventHelper m_objCGEVEventHelper = null;
	
	public static CGEVEventHelper getInstanceCGEVEventHelper(){
		if(m_objCGEVEventHelper == null){
			m_objCGEVEventHelper = new CGEVEventHelper();
		}
		return m_objCGEVEventHelper;
			
	}

	private CGEVEventHelper() {
		try {
			m_logController = LogController.getLogController();
		} catch (IOException e) {
		}

	}

	/**
	 * This method returns the flag which makes the popup message of deactivation request as true or false.
	 * @return boolean
	 */
	public boolean getDisplayPOPUP() {
		return m_bDisplayPOPUP;
	}

	/**
	 * This method sets the flag which makes the popup message 
	 * of deactivation request as true or false.
	 * @param p_m_bDisplayPOPUP
	 */
	public void setDisplayPOPUP(boolean p_m_bDisplayPOPUP) {
		m_bDisplayPOPUP = p_m_bDisplayPOPUP;
	}

	/**
	 * This function is called when an unsolicting event is notified regarding 
	 * rejection of a network initiated PDP context modification request.
	 *  
	 * @param p_strPDPType
	 * @param p_strPDPAddress
	 */
	public void notifyRejection(String p_strPDPType, String p_strPDPAddress) {
		
		m_logController.addLogMsg("network", "info", "UT has sent the unsolic notification for NETWORK REJECT ");
		m_logController.addLogMsg("event", "info", "UT has sent the unsolic notification for NETWORK REJECT ");
	}

	/**
	 * This method is called when the UT notifies a network reactivation.
	 * It only logs the notification.
	 * 
	 * @param p_strPDPType
	 * @param p_strPDPAdress
	 * @param p_strPDPID
	 */
	public void notifyNetworkReactivation(String p_strPDPType,
			String p_strPDPAdress, String p_strPDPID) {
		
		m_logController.addLogMsg("network", "info", "UT has sent the unsolic notification for NW REACT   ");
		m_logController.addLogMsg("event", "info", "UT has sent the unsolic notification for NW REACT   ");
		System.out.println("In CGEVEventHandlerHelper, got notifyNetworkReactivation " +
				"notification. pdpType is " + p_strPDPType + " PDPAddress " + p_strPDPAdress +
				" PDP id is: " + p_strPDPID);
	}

	
	/**
	 *  This function is called when an unsolicting event is notified of a dsactivation requested by network.
	 *	This method would make the call to the closeConnectionHandler undefinePrimaryPDPContext()
	 *      method so that the PDP id is undefined.
	 * @param p_strPDPType
	 * @param p_strPDPAddress
	 * @param p_strPDPId
	 */
	public void notifyNetworkDeactivation(String p_strPDPType, String p_strPDPAddress,
			                                                   String p_strPDPId) {
		
		m_logController.addLogMsg("network", "info","UT has sent an unsolic notification NW DEACT, The network has " +
		"forced a context deactivation. ");
		m_logController.addLogMsg("event", "info", "UT has sent an unsolic notification NW DEACT, The network has " +
		"forced a context deactivation.");
		System.out.println("In CGEVEventHandlerHelper, got notifyNetworkDeactivation notification. pdpType is: "
		+ p_strPDPType + " PDPAddress: " + p_strPDPAddress + " PDP id is: "+ p_strPDPId );
		
		ConnectionManager m_connectionHandler   = ConnectionManager.newInstance();

		// The cleanup below runs only for a cid this client has open. For any other cid the method
		// only logs and clears the popup flag.
		boolean bPDPIDMine = m_connectionHandler.isPDPIdOpen(p_strPDPId);
		System.out.println("CID Passed in CGEV " + p_strPDPId +" PDP ID belongs to me " + bPDPIDMine);
		m_logController.addLogMsg("event", "info","Checking whether this PDP Id is open by me(true/false) " + bPDPIDMine);
		SecurityManager securityManager = SecurityManager.getSecurityManager();
		SessionInfo sessionInfo = securityManager.getSessionInfo();
		String interfacName=sessionInfo.getConnectionName().trim();
		String utName=sessionInfo.getUTName();
		if (bPDPIDMine) {
			int p_iConnectionID = m_connectionHandler.getConnectionId(p_strPDPId);
			PDPContext pdpContext = m_connectionHandler
					.getPDPContext(p_iConnectionID);
			if (pdpContext != null) {
			String prmPDPID = pdpContext.getPrimaryPDPContextID().trim();
			String secPDPID = pdpContext.getSecondaryPDPContextID().trim();
			ConnectionInfo connObject = pdpContext.getConnObject();
		try {
			System.out
					.println("In CGEVEventHandlerHelper, the primaryPDPId "
							+ prmPDPID + " secondaryPDPId " + secPDPID);
			//check whether the PDP id is a primary or secondary context?
			boolean bIsPrimary = prmPDPID.equals(secPDPID);
			m_logController.addLogMsg("event", "info","Checking whether this PDP Id belongs to primary(true/false) " + bIsPrimary);
			// Equal primary and secondary ids mark the primary context. For example, "1"/"1" is a
			// primary and "1"/"2" is a secondary.
			if (bIsPrimary) {
				if ((connObject.getConnectionType()).equals("VPN")) {
					System.out
							.println("After getSessionInfo, in Launchtab.");
					// The VPN active flag is cleared only when the connection type is "VPN" and
					// the session interface is Ethernet, LAN or WiFi, compared ignoring case.
					if (interfacName.equalsIgnoreCase("Ethernet")
							|| interfacName.equalsIgnoreCase("LAN")
							|| interfacName.equalsIgnoreCase("WiFi")) {
						m_connectionHandler.isVPNActive = false;
					}
				}
				m_logController
						.addLogMsg("network", "info", "PDP Id " + prmPDPID
								+ " need to be undefined since it has "
								+ "been deactivated. ");
				m_logController
						.addLogMsg("event", "info", "PDP Id " + prmPDPID
								+ " need to be undefined "
								+ "since it has been deactivated.");
				//	Get the command handler and make a call to the undefine primaryPDPContext() method in it.
				CloseConnectionHandler closeConHandler;

				// Undefining comes before the close notifications in the same try. If it throws,
				// LaunchTab and the connection manager are not told that connections closed; only
				// a message is shown.
				closeConHandler = new CloseConnectionHandler();
				
				//This method will only undefine the PDP context with PDP id passed to it.
				closeConHandler.undefinePrimaryPDPContext(prmPDPID);
				
				System.out.println(" !!!!!!!!!!!!!!!!!!!!!!!!!!!! In CGEVEventHandlerHelper, " +
				"before NERA Modem mode Check");
				System.out.println(" Interface " + interfacName + " utName "
						+ utName);
				m_logController.addLogMsg("event", "info","Connected to " + utName
						+ " UT on interface" + interfacName);
				(LaunchTab.getLaunchTab()).notifyAllConnectionsClosed();
				m_connectionHandler.notifyAllConnectionsClosed();
			} else {
				//remove the connection ID from the connection Vector.
				m_connectionHandler.notifyConnectionClosed(p_iConnectionID);
				LaunchTab.getLaunchTab().notifyConnectionClosed(
						p_iConnectionID);
				//get the command handler and make a call to the undefineSecondaryPDPContext() method.
				CloseConnectionHandler closeConHandler;

				closeConHandler = new CloseConnectionHandler();
				
				//This method will only undefine the PDP context with PDP id passed to it.
				closeConHandler.undefineSecondaryPDPContext(secPDPID);
			}
		} catch (com.weldazo.exception.UTStateFatalException uex) {
			// None of these exceptions is rethrown. Each is shown to the user, and the popup flag
			// is still reset below.
			MessageHandler.getMessageHandler().displayMessage(
					uex.getMessage());
		} catch (com.weldazo.exception.TimeOutException tex) {
			MessageHandler.getMessageHandler().displayMessage(
					tex.getMessage());
		} catch (com.weldazo.cif.exception.ConnectionException cex) {
			MessageHandler.getMessageHandler().displayMessage(
					cex.getMessage());
		} catch (com.weldazo.exception.BusinessException bex) {
			MessageHandler.getMessageHandler().displayMessage(
					bex.getMessage());
		}
		}
	}
		else {
			// The context was not opened here, so nothing is closed or undefined.
			m_logController.addLogMsg("event", "info","Connected to " + utName
							+ " UT on interface" + interfacName);
		}
		//Reset the popup flag.
		m_bDisplayPOPUP = false;
	}

	/**
	 * Same flow as notifyNetworkDeactivation, with two differences: the connection manager is
	 * notified both before and after undefining, and the toolbar data button is reset.
	 */
	public void notifyMEDeactivation(String p_strPDPType, String p_strPDPAddress,
            String p_strPDPId) {

		m_logController
		.addLogMsg(
				"network",
				"info",
				"UT has sent an unsolic notification ME DEACT, The network has forced a context deactivation. ");
		m_logController
		.addLogMsg(
				"event",
				"info",
				"UT has sent an unsolic notification ME DEACT, The network has forced a context deactivation.");
		System.out
		.println("In CGEVEventHandlerHelper,notifyMEDeactivation method,PDP ID "
						+ p_strPDPId
						+ " PDP ADDR "
						+ p_strPDPAddress + " PDP TYPE " + p_strPDPType);

		ConnectionManager m_connectionHandler = ConnectionManager.newInstance();

		boolean bPDPIDMine = m_connectionHandler.isPDPIdOpen(p_strPDPId);
		System.out.println("CID Passed in CGEV " + p_strPDPId + " PDP ID "
				+ "belongs to me " + bPDPIDMine);
		m_logController.addLogMsg("event", "info",
				"Checking whether this PDP Id is open by me(true/false) "
				+ bPDPIDMine);
		SecurityManager securityManager = SecurityManager.getSecurityManager();
		SessionInfo sessionInfo = securityManager.getSessionInfo();
		String interfacName = sessionInfo.getConnectionName().trim();
		System.out
		.println("CGEVEventHelper.notifyMEDeactivation() jjjjjjjjjjjjjjjjjj isPDPIdMine==="+bPDPIDMine);	
		if (bPDPIDMine) {
			System.out
			.println("CGEVEventHelper.notifyMEDeactivation() jjjjjjjjjjjjjjjjjjj inside the If loop");	
			int p_iConnectionID = m_connectionHandler
					.getConnectionId(p_strPDPId);
			PDPContext pdpContext = m_connectionHandler
			.getPDPContext(p_iConnectionID);
			// If there is no context for this connection id, nothing is closed or undefined, but
			// the popup flag is still reset.
			if(pdpContext != null){
				String prmPDPID = pdpContext.getPrimaryPDPContextID().trim();
				String secPDPID = pdpContext.getSecondaryPDPContextID().trim();
				ConnectionInfo connObject = pdpContext.getConnObject();
				try {
					System.out
					.println("In CGEVEventHandlerHelper, the primaryPDPId "
							+ prmPDPID
							+ " secondaryPDPId "
							+ secPDPID);
					//check whether the PDP id is a primary or secondary context?
					boolean bIsPrimary = prmPDPID.equals(secPDPID);
					m_logController
					.addLogMsg("event", "info",
							"Checking whether this PDP Id belongs to primary(true/false) "
							+ bIsPrimary);
					System.out
					.println("CGEVEventHelper.notifyMEDeactivation() jjjjjjjjjjjj isPrimary=="+bIsPrimary);
					if (bIsPrimary) {
						if ((connObject.getConnectionType()).equals("VPN")) {
							System.out
							.println("After getSessionInfo, in Launchtab.");
							if (interfacName.equalsIgnoreCase("Ethernet")
									|| interfacName.equalsIgnoreCase("LAN")
									|| interfacName.equalsIgnoreCase("WiFi")) {
								m_connectionHandler.isVPNActive = false;
							}
						}
						System.out
						.println("CGEVEventHandlerHelper: Before calling m_connectionHandler.notifyAllConnectionsClosed()");
						// This first notification runs before undefining, so the manager's
						// connections are closed even if undefining throws. The later calls to the
						// tab and the manager happen only on success.
						m_connectionHandler.notifyAllConnectionsClosed();
						m_logController.addLogMsg("network", "info",
								"PDP Id " + prmPDPID + " need to be undefined "
								+ "since it has been deactivated. ");
						m_logController.addLogMsg("event", "info", "PDP Id "
								+ prmPDPID + " need to be undefined "
								+ "since it has been deactivated.");
						// Get the command handler and make a call to the undefine primaryPDPContext() method in it.
						CloseConnectionHandler closeConHandler;

						closeConHandler = new CloseConnectionHandler();

						// This method will only undefine the PDP context with PDP id passed to it.
						closeConHandler.undefinePrimaryPDPContext(prmPDPID);
						m_logController.addLogMsg("event", "info",
								"Connected to  UT on interface" + interfacName);
						(LaunchTab.getLaunchTab())
						.notifyAllConnectionsClosed();
						m_connectionHandler.notifyAllConnectionsClosed();
						// The data button returns to "available" / "Connect" only after the
						// primary is undefined without an exception.
						com.weldazo.toolbar.ui.ToolbarZoneUI.getToolbarZoneUI()
						.getDataButton().setIconState("available");
						com.weldazo.toolbar.ui.ToolbarZoneUI.getToolbarZoneUI()
						.getDataButton().setText("Connect");
					} else {
						// Only the secondary connection is closed. The primary and the toolbar
						// state are left untouched.
						System.out
						.println("CGEVEventHelper.notifyMEDeactivation()+ jjjjjjjjjjjjjjjjjj in elsessssssss");
						m_connectionHandler.notifyConnectionClosed(p_iConnectionID);
						LaunchTab.getLaunchTab().notifyConnectionClosed(
								p_iConnectionID);
						CloseConnectionHandler closeConHandler;

						closeConHandler = new CloseConnectionHandler();
						closeConHandler
						.undefineSecondaryPDPContext(secPDPID);
					}
				} catch (com.weldazo.exception.UTStateFatalException uex) {
					MessageHandler.getMessageHandler().displayMessage(
							uex.getMessage());
				} catch (com.weldazo.exception.TimeOutException tex) {
					MessageHandler.getMessageHandler().displayMessage(
							tex.getMessage());
				} catch (com.weldazo.cif.exception.ConnectionException cex) {
					MessageHandler.getMessageHandler().displayMessage(
							cex.getMessage());
				} catch (com.weldazo.exception.BusinessException bex) {
					MessageHandler.getMessageHandler().displayMessage(
							bex.getMessage());
				}
			}
		}
		m_bDisplayPOPUP = false;
	}
	

	/**
	 * This method is called when the UT notifies that a PDP context 
	 * has been activated. It only logs the notification.
	 * 
	 * @param p_strPDPType
	 * @param p_strPDPAddress
	 * @param p_strPDPId
	 */
	public void notifyMEActiv(String p_strPDPType, String p_strPDPAddress,
			String p_strPDPId) {
		m_logController.addLogMsg("network", "info","UT has sent an unsolic notification ME ACTIV, A PDP context has been activated. ");
		m_logController.addLogMsg("event", "info", "UT has sent an unsolic notification ME ACTIV, A PDP context has been activated. ");
		
		// The session values are read only for console output. No state changes here.
		SecurityManager securityManager = SecurityManager.getSecurityManager();
		SessionInfo sessionInfo = securityManager.getSessionInfo();
		String utName = sessionInfo.getUTName();
		String interfacName=sessionInfo.getConnectionName().trim();
		System.out.println("In LaunchTab CCCCCCCCCCCCCCCCCCCCCCCCCCCCC interface name. " + interfacName);		
	}
	
	/**
	 * This function is called when there is a detach from PS domain initiated by network.
	 * If this happens, then all the active PDP contexts are deactivated and they are cleaned up 
	 * on the UT also.
	 *
	 */
	public void notifyNetworkDetach() {
		
		// The notification carries no cid, so the handler's primary id is used instead. That id is
		// read before the connections are closed.
		m_logController.addLogMsg("network", "info", "UT has sent an unsolic notification NW DETACH, The network has forced a PS detach. ");
		m_logController.addLogMsg("event", "info", "UT has sent an unsolic notification NW DETACH, The network has forced a PS detach.");
		System.out.println("In CGEVEventHandlerHelper, got notifyNetworkDetach notification.");
		ConnectionManager m_connectionHandler 
				= ConnectionManager.newInstance();
		// Note: we dont have cid from the unsolic notification . Lets get the primary id from the handler
		//and clean it.
		String p_strPDPId = m_connectionHandler.getPrimaryPDPId();
		// close all the open connections.
		m_connectionHandler.notifyAllConnectionsClosed();
		(LaunchTab.getLaunchTab()).notifyAllConnectionsClosed();
		//undefine the primary pdp Id.
		CloseConnectionHandler closeConHandler = new CloseConnectionHandler();
		// Undefining is attempted only when a primary id exists and is still defined. Connections
		// are already reported closed either way, so a failure here leaves them closed.
		try {
			if ((p_strPDPId != null) && (closeConHandler.isPrimaryPDPDefined(p_strPDPId))) {
				closeConHandler.undefinePrimaryPDPContext(p_strPDPId);
			}
		} catch (com.weldazo.exception.UTStateFatalException uex) {
			MessageHandler.getMessageHandler().displayMessage(uex.getMessage());
		} catch (com.weldazo.exception.TimeOutException tex) {
			MessageHandler.getMessageHandler().displayMessage(tex.getMessage());
		} catch (com.weldazo.cif.exception.ConnectionException cex) {
			MessageHandler.getMessageHandler().displayMessage(cex.getMessage());
		} catch (com.weldazo.exception.BusinessException bex) {
			MessageHandler.getMessageHandler().displayMessage(bex.getMessage());
		}
		
	}
	

	//ME detaches from PS domain.
	public void notifyMEDetach(){		
		// Same cleanup as notifyNetworkDetach, with UT-detached handling added.
		m_logController.addLogMsg("network", "info", "UT has sent an unsolic notification ME DETACH");
		m_logController.addLogMsg("network", "info","The mobile termination has forced a PS detach. This implies that " +
				"all active contexts have been deactivated.");
		m_logController.addLogMsg("event", "info", "UT has sent an unsolic notification ME DETACH");
		m_logController.addLogMsg("event", "info","The mobile termination has forced a PS detach. This implies that " +
		"all active contexts have been deactivated.");
		ConnectionManager m_connectionHandler = ConnectionManager.newInstance();
		String p_strPDPId = m_connectionHandler.getPrimaryPDPId();
		// close all the open connections.
		m_connectionHandler.notifyAllConnectionsClosed();
		(LaunchTab.getLaunchTab()).notifyAllConnectionsClosed();
		//undefine the primary pdp Id.
		CloseConnectionHandler closeConHandler = new CloseConnectionHandler();
		System.out.println("In CGEVEventHandlerHelper, got notifyMEDetach notification.");
		(LaunchTab.getLaunchTab()).notifyUTDetached();
		// The UI refresh and the register button are updated before undefining, so the detached
		// state shows even if undefining fails.
		LaunchPadUI.updateUI();
		//Enable and show the register button.
		ToolbarZoneUI.getToolbarZoneUI().setRegisterEnabled(true);
		ToolbarZoneUI.getToolbarZoneUI().showRegisterButton(true);
		// This is skipped when no primary id was held or it is no longer defined. Errors are
		// shown, not rethrown.
		try {
			if ((p_strPDPId != null) && (closeConHandler.isPrimaryPDPDefined(p_strPDPId))) {
				closeConHandler.undefinePrimaryPDPContext(p_strPDPId);
			}
		} catch (com.weldazo.exception.UTStateFatalException uex) {
			MessageHandler.getMessageHandler().displayMessage(uex.getMessage());
		} catch (com.weldazo.exception.TimeOutException tex) {
			MessageHandler.getMessageHandler().displayMessage(tex.getMessage());
		} catch (com.weldazo.cif.exception.ConnectionException cex) {
			MessageHandler.getMessageHandler().displayMessage(cex.getMessage());
		} catch (com.weldazo.exception.BusinessException bex) {
			MessageHandler.getMessageHandler().displayMessage(bex.getMessage());
		}
	}
}
