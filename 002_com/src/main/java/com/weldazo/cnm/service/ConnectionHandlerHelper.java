package com.weldazo.cnm.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cnm.bo.CGEQNEGInfo;
import com.weldazo.cnm.bo.OpenPDPContextInfo;
import com.weldazo.cnm.bo.PDPContext;
import com.weldazo.cnm.service.utility.IPAddressUtility;
import com.weldazo.cnm.ui.LaunchTab;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.toolbar.ui.ToolbarZoneUI;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.ImageIcon;

/**
 * Helper class for ConnectionHandler. It process the info from the
 * AT+CGDCONT?,AT+CGDSCONT? and AT+CGACT? commands.
 */
public class ConnectionHandlerHelper {
	/**
	 * Logger handle; this class writes its progress to standard output and standard error instead.
	 */
	private LogController m_LogController;

	private String m_strUTName;

	private Map m_screenLabelsMap;

	private com.weldazo.security.service.SecurityManager m_securityManager;

	/**
	 * When true, primary context "1" is never undefined by the inactive-context pass in
	 * getOpenPDPContextIds, even if its status is "0".
	 */
	public static boolean s_bHNSTerminalAutoContextEnable = false;

	ImageIcon icon2 = new ImageIcon(ResourceManager.getResourceManager()
			.getResourceURL("com/weldazo/startup/resource/images/Error.gif"));

	// shared CNMServiceManager instance
	CNMServiceManager m_CNMServiceManager = CNMServiceManager
			.getCNMServiceManagerInstance();

	/**
	 * Constructor used to instantiate the security instance
	 */
	public ConnectionHandlerHelper() {
		m_securityManager = com.weldazo.security.service.SecurityManager.getSecurityManager();
	}

	/**
	 * Map to get Primary and Secondary PDP contexts information.
	 * 
	 * @return Map the map includes primary and other connections(which
	 *         defined/used by other sources) PDP contexts info.
	 * @throws UTStateFatalException
	 *             failure in AT commands returned response, incorrect UT
	 *             states.
	 * @throws TimeOutException
	 *             AT commands are not responding .
	 * @throws ConnectionException
	 *             Can not connect to UT state machine.
	 * @throws BusinessException
	 *             problem in sending/receiving a request/response.
	 */
	public Map getOpenPDPContextsMap() throws UTStateFatalException,
			TimeOutException, ConnectionException, BusinessException {
		// If loading fails, a message is shown and the labels map keeps whatever it held before
		// this call.
		try {
			m_screenLabelsMap = ScreenResourceManager
					.getScreenElements("ConnectionMessages");
		} catch (IOException e) {
			MessageHandler.getMessageHandler().displayMessage("MMI_9005");
		}

		Map openPDPContextObjMap = new HashMap();

		// Undefining stale contexts happens inside this call, so it runs before QoS is queried
		// below.
		openPDPContextObjMap = getOpenPDPContextIds();
		System.out.println("In COnnectionHandlerHelper, NO OF OPEN CONN "
				+ openPDPContextObjMap.size());
		// No open contexts means no data connection, so the service manager's primary id and open
		// flags are cleared.
		if (openPDPContextObjMap.size() == 0) {
			CNMServiceManager.getCNMServiceManagerInstance()
					.setDataConnectionOpened(false);
			CNMServiceManager.getCNMServiceManagerInstance().setPrimaryID(null);
			CNMServiceManager.getCNMServiceManagerInstance()
					.setPrimaryConnectionOpen(false);
		}
		// Both steps fill in and return the same map, so the order only decides which fields are
		// set first.
		openPDPContextObjMap = getPDPContextsQoSInfo(openPDPContextObjMap);
		openPDPContextObjMap = getPDPContextsUtilities(openPDPContextObjMap);
		System.out
				.println("ConnectionHandlerHelper.getOpenPDPContextsMap()"
						+ openPDPContextObjMap.toString());
		return openPDPContextObjMap;
	}

	/**
	 * This method will fetch the open PDP contexts and undefine the contexts
	 * that are defined but not in use
	 * 
	 * @return Map : the open PDP contexts keyed by context id
	 */
	private Map getOpenPDPContextIds() {
		// Reset to true before each context is checked, so one kept context does not affect the
		// next.
		boolean undefineContext = true;
		
		// wait before querying the PDP contexts
		try {
			// Pauses two seconds before querying; an interrupt only ends the pause early and the
			// query still runs.
			Thread.sleep(2000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
		// made a call to view all connections here
		m_CNMServiceManager.performAction("cnm_ViewAllConnections");
		// These lists are read from the service manager after the view action; the filter and the
		// loops below depend on them.
		List cgdcontReadResponseList =m_CNMServiceManager.getCGDCONTResponse();
		List cgdscontReadResponseList =m_CNMServiceManager.getCGDSCONTResponse();
		List cgactReadResponseList =m_CNMServiceManager.getCGACTResponse();			
		System.out.println("ConnectionHandlerHelper.getOpenPDPContextIds()"+cgdcontReadResponseList);
		System.out.println("ConnectionHandlerHelper.getOpenPDPContextIds()"+cgdscontReadResponseList);
		System.out.println("ConnectionHandlerHelper.getOpenPDPContextIds()"+cgactReadResponseList);

		// Builds the open contexts keyed by context id from the three responses; this map is never
		// changed by the undefine loops below.
		Map openPDPContextObjMap = new PDPContextFilter().getOpenPDPContexts(
				cgdcontReadResponseList, cgdscontReadResponseList,
				cgactReadResponseList);
		
		
		// If no context is open, undefine all secondary contexts
		if ((cgdscontReadResponseList != null) && openPDPContextObjMap.isEmpty() && !cgdscontReadResponseList.isEmpty()) {
			// With nothing open, every listed secondary context is undefined. A failed undefine is
			// only printed, and the close notifications and toolbar reset still follow.
			for (Iterator it2 = cgdscontReadResponseList.iterator(); it2
					.hasNext();) {
				undefineContext = true; 
				PDPConfig pdpConfig = (PDPConfig) it2.next();
				String secondaryPDPId = pdpConfig.getSid();
				System.err.println("Verifying undefining secondaryPDPId PDP id:"
						+ secondaryPDPId);
				if (undefineContext){
					try {
						new CloseConnectionHandler()
								.undefineSecondaryPDPContext(secondaryPDPId);
					} catch (UTStateErrorException ute) {
						ute.printStackTrace();
					} catch (UTStateFatalException utf) {
						utf.printStackTrace();
					} catch (TimeOutException toe) {
						toe.printStackTrace();
					} catch (ConnectionException ce) {
						ce.printStackTrace();
					} catch (BusinessException be) {
						be.printStackTrace();
					}
					
					// The connection id is looked up by PDP id, so the connection manager and the
					// launch tab are both told it closed.
					ConnectionManager connHandler = ConnectionManager.newInstance();
					int connId = connHandler.getConnectionId(secondaryPDPId);
	                connHandler.notifyConnectionClosed(connId);
	                LaunchTab.getLaunchTab().notifyConnectionClosed(connId);
	                
					ToolbarZoneUI.getToolbarZoneUI().getDataButton().setIconState("available"); 
				    ToolbarZoneUI.getToolbarZoneUI().getDataButton().setText("Connect");
			}
			}
		}
			
		// The primary list is fetched from the service manager again after the secondary pass.
		cgdcontReadResponseList =m_CNMServiceManager.getCGDCONTResponse();
		if (cgdcontReadResponseList != null) {
			// If Open connection list is empty then undefine all primary
			// connections
			if ((openPDPContextObjMap.isEmpty()) && !cgdcontReadResponseList.isEmpty()) {
				// With nothing open, every defined primary is undefined, and context "1" is not
				// kept in this branch.
				for (Iterator it2 = cgdcontReadResponseList.iterator(); it2
						.hasNext();) {
					undefineContext = true;						
					PDPConfig pdpConfig = (PDPConfig) it2.next();
					String primaryPDPId = pdpConfig.getPDPId();
					System.out.println("undefining primaryPDPId PDP id:"
							+ primaryPDPId);
					if (undefineContext) {
						undefinePrimaryPDP(primaryPDPId);
						
						ConnectionManager connHandler = ConnectionManager.newInstance();
						int connId = connHandler.getConnectionId(primaryPDPId);
		                connHandler.notifyConnectionClosed(connId);
		                LaunchTab.getLaunchTab().notifyConnectionClosed(connId);
	                
						ToolbarZoneUI.getToolbarZoneUI().getDataButton().setIconState("available"); 
					    ToolbarZoneUI.getToolbarZoneUI().getDataButton().setText("Connect");
					}
				}
				// If both list are not empty
			} else if (!cgdcontReadResponseList.isEmpty()
					&& !cgactReadResponseList.isEmpty()) {
				// Otherwise only primaries that are defined but not activated are undefined.
				// Example: primary "2" on this PC with status "0" is undefined, but with status
				// "1" it is kept.
				for (Iterator it2 = cgdcontReadResponseList.iterator(); it2
						.hasNext();) {
					undefineContext = true;						
					PDPConfig pdpConfig = (PDPConfig) it2.next();
					String primaryPDPId = pdpConfig.getPDPId();
					// context 1 is kept while the terminal auto context is enabled
					if(primaryPDPId.equals("1") && s_bHNSTerminalAutoContextEnable){
						System.out.println("In ConnectionHandlerHelper, ACA status is " + s_bHNSTerminalAutoContextEnable);
						undefineContext = false;
					}
					// only contexts whose IP address belongs to this PC are undefined
					String ipAddr = pdpConfig.getPD3();
					System.out.println("ConnectionHandlerHelper.getOpenPDPContextIds() alex !!!!!!!!! " + ipAddr);
					// Contexts whose address is not this PC's are skipped entirely. The else
					// branch only logs and then goes on to the status check.
					if(!new IPAddressUtility().isMyPDPContext(ipAddr)){
						System.out.println("IP NOT BELONGS TO THIS PC, NOT UNDEFINING"+primaryPDPId);
						continue;
						
					}
					else{
						System.out.println("IP NNNNNNNNNNNNNNNNOT BELONGS TO THIS PC, NOT UNDEFINING^^^^^^^^^^^^^PROCESS SKIPPED^^"+primaryPDPId);
					}
					for (Iterator it3 = cgactReadResponseList.iterator(); it3
							.hasNext();) {
						PDPStatus pdpStatus = (PDPStatus) it3.next();
                                                String pid = pdpStatus.getPrimaryPDPContextID();
                                                // Trimmed so a padded status such as " 0" still
                                                // matches "0".
                                                String status = pdpStatus.getStatus().trim();
						// Each matching status entry triggers its own undefine and close
						// notification.
						if (pid.equals(primaryPDPId)&& status.equals("0") 
								&&undefineContext) {
							System.out
									.println("The Primary PDP Id "
											+ primaryPDPId + " is defined but not activated, so undefining it");
							undefinePrimaryPDP(primaryPDPId);
							
							ConnectionManager connHandler = ConnectionManager.newInstance();
							int connId = connHandler.getConnectionId(primaryPDPId);
			                connHandler.notifyConnectionClosed(connId);
			                LaunchTab.getLaunchTab().notifyConnectionClosed(connId);
			                
							ToolbarZoneUI.getToolbarZoneUI().getDataButton().setIconState("available"); 
						    ToolbarZoneUI.getToolbarZoneUI().getDataButton().setText("Connect");
						}
					}
				}
			}
		}

		return openPDPContextObjMap;
	}

	/**
	 * This method will get all QoS class and related info
	 * 
	 * @param openPDPIdsMap
	 *            Map
	 * @return the map with the QoS info of each PDP context filled
	 * @throws UTStateErrorException
	 *             , UTStateFatalException, TimeOutException,
	 *             ConnectionException, BusinessException
	 */
	private Map getPDPContextsQoSInfo(Map openPDPIdsMap)
			throws UTStateErrorException, UTStateFatalException,
			TimeOutException, ConnectionException, BusinessException {
		List pdpIdsList = new ArrayList();
		// An empty map is returned unchanged without sending the QoS query.
		if (openPDPIdsMap.size() == 0) {
			return openPDPIdsMap;
		}
		Set keyset = openPDPIdsMap.keySet();
		Iterator keyIterator = keyset.iterator();
		while (keyIterator.hasNext()) {
			String key = (String) keyIterator.next();
			pdpIdsList.add(key);

		}

		// The cid list is set before the action runs, so the negotiated-QoS query covers exactly
		// the open context ids.
		m_CNMServiceManager.setCidListForCGEQNEG(pdpIdsList);
		m_CNMServiceManager.performAction("cnm_ActivateSecondaryPDP_CGEQNEG");
		List cgeqnegResponse = m_CNMServiceManager.getCGEQNEGResponse();

		for (Iterator iterator = cgeqnegResponse.iterator(); iterator.hasNext();) {
			CGEQNEGInfo cgeqnegInfo = (CGEQNEGInfo) iterator.next();
                        System.out.println("***************QOS******* "+cgeqnegInfo.getQoS());
			OpenPDPContextInfo pdpInfo = (OpenPDPContextInfo) openPDPIdsMap
					.get(cgeqnegInfo.getCID());
			// Responses for a cid that is not in the map are ignored.
			if (pdpInfo != null) {
				// QoS and service get the same label. The bit rates are stored as strings.
				String service = getQoS(cgeqnegInfo.getQoS());
				pdpInfo.setQoS(service);
				pdpInfo.setService(service);
				pdpInfo.setNegotiatedMinUplink(cgeqnegInfo
						.getGuaranteedBitRateUpLink()
						+ "");
				pdpInfo
						.setNegotiatedMaxUpLink(cgeqnegInfo.getMaxBitRateUpLink()
								+ "");
			}
		}

		return openPDPIdsMap;
	}

	/**
	 * This method will get QoS for all cids
	 * 
	 * @return String QoS
	 */
	private String getQoS(int QoSClass) {
		// Classes 0 to 3 map to names, for example 2 gives "interactive"; any other class gives an
		// empty string.
		String QoS = "";
		switch (QoSClass) {
		case 0:
			QoS = "conversational";
			break;
		case 1:
			QoS = "Streaming";
			break;
		case 2:
			QoS = "interactive";
			break;
		case 3:
			QoS = "Standard";
			break;
		}
		System.out
				.println("****************in getQoS() method of ConnectionhandlerHelper "
						+ QoS);
		return QoS;

	}

	/**
	 * This method will undefine a primary PDP connection pass as parameter;
	 * failures are shown through the message handler
	 * 
	 * @param primaryPDPId
	 *            String
	 */
	private void undefinePrimaryPDP(String primaryPDPId) {
		// Failures are shown through the message handler and not rethrown, and a false result is
		// only printed, so callers carry on in both cases.
		try {
			CloseConnectionHandler connHandler = new CloseConnectionHandler();

			boolean undefineSuccess = connHandler
					.undefinePrimaryPDPContext(primaryPDPId);
			if (undefineSuccess) {
				System.out.println("Successfully undefined primary PDP with id"
						+ primaryPDPId);
			} else {
				System.out.println("Failed to undefined primary PDP with id"
						+ primaryPDPId);
			}

		} catch (UTStateFatalException utfEx) {
			// display the exception message through messagehandler
			MessageHandler.getMessageHandler().displayMessage(utfEx.getMessage());
		} catch (TimeOutException toe) {
			MessageHandler.getMessageHandler().displayMessage(toe.getMessage());
		} catch (ConnectionException ce) {
			MessageHandler.getMessageHandler().displayMessage(ce.getMessage());
		} catch (BusinessException be) {
			MessageHandler.getMessageHandler().displayMessage(be.getMessage());
		}
	}

	/**
	 * This method will get IP address ,Owner and Context name for all cids
	 * 
	 * @param openPDPMap
	 *            Map
	 * @return Map the openPDPMap only with utilities attributes filled,
	 *         IP address, owner and context name.
	 */
	private Map getPDPContextsUtilities(Map openPDPMap) {
		try {
			m_screenLabelsMap = ScreenResourceManager
					.getScreenElements("ConnectionMessages");
		} catch (IOException e) {
			MessageHandler.getMessageHandler().displayMessage("MMI_9005");
		}

		Set keyset = openPDPMap.keySet();
		for (Iterator it = keyset.iterator(); it.hasNext();) {
                        String key = (String) it.next();
			OpenPDPContextInfo info = (OpenPDPContextInfo) openPDPMap.get(key);
			// The raw address is kept here because the info's address is replaced with a label
			// below.
			String ipAddress = info.getIPAddress();
			// check whether this IP address belongs to this PC only
			if (new IPAddressUtility().isMyPDPContext(ipAddress)) {
				info
						.setIPAddress((String) m_screenLabelsMap
								.get("This_PC_only"));
			}

			ConnectionManager connManager = ConnectionManager.newInstance();
			System.out.println("ConnectionHandlerHelper.getPDPContextsUtilities()"+key);
						
			// The map key is the context id used to find the connection.
			int connId = connManager.getConnectionId(key);

			PDPContext pdpInfo = connManager.getPDPContext(connId);
			
			System.out.println("IN ConnectionHandlerHelper, the PDPInfo fro ConnManager " + pdpInfo + " CONN ID " + connId);
			// A context unknown to the connection manager is named "unknown" and its owner is its
			// IP address.
			if (pdpInfo == null) {
				info.setContextName((String) m_screenLabelsMap.get("unknown"));
				info.setOwner(ipAddress);
				
			} else {
				System.out.println("ConnectionHandlerHelper.getPDPContextsUtilities()"+pdpInfo.getSecondaryPDPContextID());
				System.out.println("ConnectionHandlerHelper.getPDPContextsUtilities()"+pdpInfo.getPrimaryPDPContextID());
				System.out.println("ConnectionHandlerHelper.getPDPContextsUtilities()"+pdpInfo.getContextType());
				
				String contextName = pdpInfo.getConnObject().getIconLabel();
				info.setContextName(contextName);
				// An empty or null icon label falls back to "unknown".
				if (contextName == null || contextName.equals("")) {
					info.setContextName((String) m_screenLabelsMap
							.get("unknown"));
				}
				info.setOwner((String) m_screenLabelsMap.get("This_PC_only"));
			}
			// The raw address is written back last for every entry, replacing the "This_PC_only"
			// label set above.
			info.setIPAddress(ipAddress);
		}
		return openPDPMap;
	}

}
