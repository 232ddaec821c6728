/*
 * Handles the unsolicited PDP context event notifications the UT sends and brings the connection
 * manager and the launch tab in line with them. Each handler logs the event. The two deactivation
 * handlers look up the CID among the connection manager's open contexts, then either close every
 * connection and undefine the primary context, or close one connection and undefine its secondary
 * context. Ethernet or LAN sessions on a UT named "nera" get extra cleanup: the TE context is
 * removed, the IP change flags are set in modem mode, and there is a pause before the connection
 * table is refreshed. The detach handlers close everything and undefine the primary context if the
 * UT still has it defined; UT errors from the undefine calls are shown to the user.
 */
package com.weldazo.cnm.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.service.EthernetConfigHelper;
import com.weldazo.cif.service.EthernetHelper;
import com.weldazo.cif.service.NATConfigHandler;
import com.weldazo.cnm.bo.PDPContext;
import com.weldazo.cnm.ui.LaunchTab;
import com.weldazo.cnm.ui.ModemMessage;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.log.service.LogController;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.userprofiles.bo.ConnectionInfo;

import java.io.IOException;
import java.util.Map;

/*************************************************
 * 
 * 	This class intention is to receive CGEV unsolicited notifications from 
 * the UT, and to inform all relevant managers in the system that took part in 
 * the connection.
 *	The idea is that the socket recipt will decode an unsolic notification
 * that was recieved from the UT and the notice the exact CID of the 
 * application so that it can close that connection.
 * 
 *************************************************/
public class CGEVEventHandlerHelper
{

	
	/**
	 * Static, so it is shared by every instance; each deactivation handler sets it to false when
	 * it finishes, and nothing in this class sets it to true.
	 */
	public static boolean m_bDisplayPOPUP = false;
	/**
	 * Every handler writes through this logger to the "network", "event" and "debug" categories.
	 */
	private LogController m_logController;

	public CGEVEventHandlerHelper()
	{
		// If the log controller cannot be obtained, the stack trace is printed and m_logController
		// stays null.
		try
		{
			m_logController = LogController.getLogController();
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Undefines the deactivated primary context. If that throws, for Ethernet or LAN with "nera"
	 * the TE context is still removed and the connections still marked closed before the
	 * exception goes on.
	 */
	private void undefinePrimaryPDPContext(String primaryPDPId, String connectionName, String utName,
			ConnectionManager connectionHandler) throws UTStateFatalException,
			TimeOutException, ConnectionException, BusinessException
	{
		// Set only after the undefine call returns, so the finally block can tell whether the call
		// threw.
		boolean primaryUndefined = false;
		try
		{
			new CloseConnectionHandler().undefinePrimaryPDPContext(primaryPDPId);
			primaryUndefined = true;
		}
		finally
		{
			// Runs only on failure; after this block the exception still propagates to the
			// caller's catch blocks.
			if(!primaryUndefined && (connectionName.equalsIgnoreCase("Ethernet")||connectionName.equalsIgnoreCase("LAN")) && utName.equalsIgnoreCase("nera"))
			{
				connectionHandler.removeTEContextFromUTActiveList();
				LaunchTab.getLaunchTab().notifyAllConnectionsClosed();
				connectionHandler.notifyAllConnectionsClosed();
			}
		}
	}

	/*****************
	 * 	Logs the network reject notification.
	 *****************/
	public void notifyRejection(String pdpType, String pdpAddr){
		// Writes the same text to the network and event logs; no connection state is changed.
		m_logController.addLogMsg("network", "info", "UT has sent the unsolic notification for NETWORK REJECT ");
		m_logController.addLogMsg("event", "info", "UT has sent the unsolic notification for NETWORK REJECT ");
	}

	
	/*****************
	 * 	Logs the network reactivation notification.
	 *****************/
	public void notifyNetworkReactivation(String pdpType, String pdpAddr,
			String cid) {
		// Only logs: network and event get a fixed text, and debug also gets the type, address and
		// CID.
		m_logController.addLogMsg("network", "info", "UT has sent the unsolic notification for NW REACT   ");
		m_logController.addLogMsg("event", "info", "UT has sent the unsolic notification for NW REACT   ");
		m_logController.addLogMsg("debug", "info", getClass().getName()+":"+"In CGEVEventHandlerHelper, got notifyNetworkReactivation notification. pdpType is "+pdpType+ " PDPAddress "+pdpAddr+" PDP id is: "+cid);
	}
	
	/*****************
	 * 	Handles a context deactivation forced by the network: closes the
	 * affected connections and undefines the PDP context.
	 *****************/
	public void notifyNetworkDeactivation(String pdpType, String pdpAddr,
			String cid)
	{
		m_logController.addLogMsg("network", "info", "UT has sent an unsolic notification NW DEACT, The network has forced a context deactivation. ");
		m_logController.addLogMsg("event", "info", "UT has sent an unsolic notification NW DEACT, The network has forced a context deactivation.");
		m_logController.addLogMsg("debug", "info", getClass().getName()+":"+"In CGEVEventHandlerHelper, got notifyNetworkDeactivation notification. pdpType is: "+pdpType+ " PDPAddress: "+pdpAddr+" PDP id is: "+cid);
		int connId;
		// Each handler gets its own reference through newInstance rather than keeping one in a
		// field.
		ConnectionManager m_connectionHandler = ConnectionManager.newInstance();
		// Decides the branch: true when the CID is among the contexts the connection manager has
		// open, false when it is not.
		boolean isPDPIdMine = m_connectionHandler.isPDPIdOpen(cid);
		
		m_logController.addLogMsg("debug", "info", getClass().getName()+":"+"CID Passed in CGEV "+cid+" PDP ID belongs to me "+isPDPIdMine);
		m_logController.addLogMsg("event", "info", "Checking whether this PDP Id is open by me(true/false) "+isPDPIdMine);
		com.weldazo.security.service.SecurityManager security = com.weldazo.security.service.SecurityManager.getSecurityManager();
		SessionInfo sessionInfo      = security.getSessionInfo();
		// The trimmed interface name and the UT name together decide whether the Ethernet/LAN
		// "nera" path runs.
		String connectionName        = sessionInfo.getConnectionName().trim();
		String utName                = sessionInfo.getUTName();

			if(isPDPIdMine)
			{	
				// Maps the CID to the connection that owns it, then fetches that connection's
				// context record to learn the primary and secondary IDs.
				connId = m_connectionHandler.getConnectionId(cid);
				PDPContext pdpContext = m_connectionHandler.getPDPContext(connId);
				
				String primaryPDPId = pdpContext.getPrimaryPDPContextID().trim();
		        String secondaryPDPId = pdpContext.getSecondaryPDPContextID().trim();
		        ConnectionInfo connectionInfo =pdpContext.getConnObject();

				try			
				{
					m_logController.addLogMsg("debug", "info", getClass().getName()+":"+"In CGEVEventHandlerHelper, the primaryPDPId "+primaryPDPId+" secondaryPDPId "+secondaryPDPId);
					
					// A context counts as primary when both IDs match, for example primary "1" and
					// secondary "1"; with primary "1" and secondary "2" the secondary branch runs.
					boolean isPrimary = primaryPDPId.equals(secondaryPDPId);
					m_logController.addLogMsg("event", "info", "Checking whether this PDP Id belongs to primary(true/false) "+isPrimary);
					if(isPrimary)
					{
					// Only a primary VPN connection on Ethernet, LAN or WiFi resets the VPN state;
					// other VPN interfaces leave ConnectionManager.isVPNActive unchanged.
					if(connectionInfo.getConnectionType().equals("VPN"))
		 				{
		 					m_logController.addLogMsg("debug", "info", getClass().getName()+":"+"After getSessionInfo, in Launchtab.");
		 					if(connectionName.equalsIgnoreCase("Ethernet")||connectionName.equalsIgnoreCase("LAN")||connectionName.equalsIgnoreCase("WiFi"))
		 					{
		 					
		 						StartupManager.notifyVPNDeactivated();
		 						ConnectionManager.isVPNActive = false;	
		 					}			 						 				
		 				}									
						// This is the negation of the Ethernet/LAN "nera" test, so in that case
						// the connection table is not cleared now but only after the undefine and
						// the two-second pause below.
						if(!(connectionName.equalsIgnoreCase("Ethernet")||connectionName.equalsIgnoreCase("LAN"))||!utName.equalsIgnoreCase("nera"))
						{
							m_logController.addLogMsg("debug", "info", getClass().getName()+":"+"CGEVEventHandlerHelper: Before calling m_connectionHandler.notifyAllConnectionsClosed()");
							m_connectionHandler.notifyAllConnectionsClosed();
							}
						
						m_logController.addLogMsg("network", "info", "PDP Id "+primaryPDPId+" need to be undefined since it has been deactivated. ");
						m_logController.addLogMsg("event", "info", "PDP Id "+primaryPDPId+" need to be undefined since it has been deactivated.");
						// If the undefine throws, the catch blocks below show the message and
						// every later step in this branch is skipped. For Ethernet or LAN with
						// "nera", the TE context is still removed and the table still cleared.
						undefinePrimaryPDPContext(primaryPDPId, connectionName, utName, m_connectionHandler);
						
							m_logController.addLogMsg("debug", "info", getClass().getName()+":"+" !!!!!!!!!!!!!!!!!!!!!!!!!!!! In CGEVEventHandlerHelper, before NERA Modem mode Check");
							m_logController.addLogMsg("debug", "info", getClass().getName()+":"+" Interface "+connectionName+" utName "+utName);
							
							m_logController.addLogMsg("event", "info", "Connected to "+utName+ " UT on interface"+connectionName);
							
							// Reached only when the primary undefine returned normally; on failure
							// the helper has already done the TE removal and table reset for this
							// case.
							if((connectionName.equalsIgnoreCase("Ethernet")||connectionName.equalsIgnoreCase("LAN")) && utName.equalsIgnoreCase("nera")) {
								//re-enable the TE context by removing t from the cache.
								m_connectionHandler.removeTEContextFromUTActiveList();

								//Refresh all connection icons since the primary PDP context has been undefined here
								LaunchTab.getLaunchTab().notifyAllConnectionsClosed();
								
								EthernetHelper helper = EthernetHelper.getEthernetHelperObject();
								boolean eth_mode = helper.getSupport();
								boolean dhcp_support = helper.getDHCPSupport();
								// Modem mode is treated as on when the NAT handler reports it, or
								// when both Ethernet support and DHCP support are on; for example
								// isModemMode false, Ethernet true, DHCP true gives true.
								boolean mode = NATConfigHandler.isModemMode();
								m_logController.addLogMsg("debug", "info", getClass().getName()+":"+"Ethernet support "+eth_mode+" dhcp support "+dhcp_support+" isModemMode "+mode);
								if (eth_mode && dhcp_support) {
									mode = true;		   		
								}
								m_logController.addLogMsg("event", "info", "Checking whether the UT is in modem mode");
								m_logController.addLogMsg("event", "info", "Ethernet support "+eth_mode+" DHCP support "+dhcp_support);
							
								if(mode)
								{
								try
								{
					    			// Sets both the ModemMessage flag and
					    			// ConstantClass.IPChangeFlag; the getter check that follows
					    			// reads the value just set, and any exception is only logged.
					    			ModemMessage.setIPChangeFlag(true);
				    				ConstantClass.IPChangeFlag = true;
									if(ModemMessage.getIPChangeFlag())
									{
									 System.err.println("CGEVEventHandlerHelper.notifyNetworkDeactivation()-----------Modem  Message 3------------");
									 m_logController.addLogMsg("debug", "info", getClass().getName()+":"+"BEFORE JOIN");
					
									m_logController.addLogMsg("debug", "info", getClass().getName()+":"+"AFTER JOIN");
									}
								}
								
								catch(Exception e)
								{
									m_logController.addLogMsg("debug", "info", getClass().getName()+":"+"In the CGEVEventHandlerHelper line num 226");
								}
								}
								
								try
								{
									// Waits two seconds before clearing the connection table; an
									// interrupt is swallowed and the refresh still runs.
									Thread.sleep(2000);
								}
								catch(Exception e)
								{}	
								//Refresh the connection table
								m_connectionHandler.notifyAllConnectionsClosed();	
														
								}							
							else 
							{
								// For every other interface or UT, the launch tab icons are reset
								// only after the primary context has been undefined.
								LaunchTab.getLaunchTab().notifyAllConnectionsClosed();
								m_connectionHandler.notifyAllConnectionsClosed();
							}
					}
					else
					{

					// Only the one connection is marked closed, in the manager and on the launch
					// tab, before its secondary context is undefined; if the undefine throws, both
					// already show it closed.
					m_connectionHandler.notifyConnectionClosed(connId);
					LaunchTab.getLaunchTab().notifyConnectionClosed(connId);
					new CloseConnectionHandler().undefineSecondaryPDPContext(secondaryPDPId);
					}						
				}
				catch(UTStateFatalException e)
				{
					
					// Each UT failure shows its message to the user and the method goes on to
					// reset m_bDisplayPOPUP instead of propagating.
					MessageHandler.displayMessage(e.getMessage());
				}
				catch(TimeOutException e)
				{
					MessageHandler.displayMessage(e.getMessage());
				}
				catch(ConnectionException e)
				{
					MessageHandler.displayMessage(e.getMessage());
				}
				catch(BusinessException e)
				{
					MessageHandler.displayMessage(e.getMessage());
				}
			}
			else
			{
				// The CID is not one of ours; only an Ethernet/LAN session on "nera" reacts, any
				// other session just logs.
				m_logController.addLogMsg("event", "info", "Connected to "+utName+ " UT on interface"+connectionName);
				if((connectionName.equalsIgnoreCase("Ethernet")||connectionName.equalsIgnoreCase("LAN"))&&utName.equalsIgnoreCase("nera"))
				{
					// Drops the CID from the map of all open contexts even though it was not in
					// the connection manager's own open list.
					m_connectionHandler.getAllOpenPDPContexts().remove(cid);
					
					CloseConnectionHandler closeConnHandler = new CloseConnectionHandler();
					m_logController.addLogMsg("event", "info", "Check whether the CID belongs to primary or secondary");
					// Asks the UT whether this CID is a defined primary context; only then are all
					// connection icons reset, a secondary CID leaves them as they are.
					if(closeConnHandler.isPrimaryPDPDefined(cid)){
						//Refresh all connection icons in the connect window only if the CID belongs to primary
						m_logController.addLogMsg("event", "info", " CID "+cid+ " belongs to primary. So, refresh all the connection icons");
						LaunchTab.getLaunchTab().notifyAllConnectionsClosed();
					}
					else{
						m_logController.addLogMsg("event", "info", " CID "+cid+ " belongs to secondary.");
					}
					
					EthernetHelper helper = EthernetHelper.getEthernetHelperObject();
					boolean eth_mode = helper.getSupport();
					boolean dhcp_support = helper.getDHCPSupport();
					boolean mode = NATConfigHandler.isModemMode();
					m_logController.addLogMsg("debug", "info", getClass().getName()+":"+"Ethernet support "+eth_mode+" dhcp support "+dhcp_support+" isModemMode "+mode);
					if (eth_mode && dhcp_support) {
						mode = true;		   		
					}
					m_logController.addLogMsg("event", "info", "Checking whether the UT is in modem mode");
					m_logController.addLogMsg("event", "info", "Ethernet support "+eth_mode+" DHCP support "+dhcp_support);
					
					// Same modem-mode test as above, but on this path there is no pause and no
					// connection table refresh afterwards.
					if(mode)
					{
					
					try
					{
					ModemMessage.setIPChangeFlag(true);
					ConstantClass.IPChangeFlag = true;
					if(ModemMessage.getIPChangeFlag())
					{
						System.err.println("CGEVEventHandlerHelper.notifyNetworkDeactivation()-----------Modem  Message 4------------");
						m_logController.addLogMsg("debug", "info", getClass().getName()+":"+"BEFORE JOIN");
		
						m_logController.addLogMsg("debug", "info", getClass().getName()+":"+"AFTER JOIN");
				 	}
				}
				
				catch(Exception e)
				{
					m_logController.addLogMsg("debug", "info", getClass().getName()+":"+"In the CGEVEventHandlerHelper line num 226");
				}
					}
				}
			}
			// Reset once whichever branch ran, including after a displayed UT error.
			m_bDisplayPOPUP = false;
	}
	
	/*****************
	 * 	This method will be the handler of the ME deactivation socket reciept.
	 *****************/
	public void notifyMEDeactivation(String pdpType, String pdpAddr,
			String cid) {
		// Same flow as notifyNetworkDeactivation; only the log texts and the console markers
		// differ.
		m_logController.addLogMsg("network", "info", "UT has sent an unsolic notification ME DEACT, The network has forced a context deactivation. ");
		m_logController.addLogMsg("event", "info", "UT has sent an unsolic notification ME DEACT, The network has forced a context deactivation.");
		m_logController.addLogMsg("debug", "info", getClass().getName()+":"+"In CGEVEventHandlerHelper,notifyMEDeactivation method,PDP ID "+cid+" PDP ADDR "+pdpAddr+" PDP TYPE "+pdpType);
		int connId;
		ConnectionManager m_connectionHandler = ConnectionManager.newInstance();
		// As above, an open CID takes the close-and-undefine path and an unknown CID takes the
		// "nera" cleanup path.
		boolean isPDPIdMine = m_connectionHandler.isPDPIdOpen(cid);	
		m_logController.addLogMsg("debug", "info", getClass().getName()+":"+"CID Passed in CGEV "+cid+" PDP ID belongs to me "+isPDPIdMine);
		m_logController.addLogMsg("event", "info", "Checking whether this PDP Id is open by me(true/false) "+isPDPIdMine);
		com.weldazo.security.service.SecurityManager security = com.weldazo.security.service.SecurityManager.getSecurityManager();
		SessionInfo sessionInfo      = security.getSessionInfo();
		String connectionName        = sessionInfo.getConnectionName().trim();
		String utName                = sessionInfo.getUTName();

			if(isPDPIdMine)
			{	
				connId = m_connectionHandler.getConnectionId(cid);
				PDPContext pdpContext = m_connectionHandler.getPDPContext(connId);
				
				String primaryPDPId = pdpContext.getPrimaryPDPContextID().trim();
		        String secondaryPDPId = pdpContext.getSecondaryPDPContextID().trim();
		        ConnectionInfo connectionInfo =pdpContext.getConnObject();

				try			
				{
					m_logController.addLogMsg("debug", "info", getClass().getName()+":"+"In CGEVEventHandlerHelper, the primaryPDPId "+primaryPDPId+" secondaryPDPId "+secondaryPDPId);
					
					// Equal primary and secondary IDs mark the primary context, which closes every
					// connection; otherwise only the owning connection is closed.
					boolean isPrimary = primaryPDPId.equals(secondaryPDPId);
					m_logController.addLogMsg("event", "info", "Checking whether this PDP Id belongs to primary(true/false) "+isPrimary);
					if(isPrimary)
					{
					if(connectionInfo.getConnectionType().equals("VPN"))
		 				{
		 					m_logController.addLogMsg("debug", "info", getClass().getName()+":"+"After getSessionInfo, in Launchtab.");
		 					if(connectionName.equalsIgnoreCase("Ethernet")||connectionName.equalsIgnoreCase("LAN")||connectionName.equalsIgnoreCase("WiFi"))
		 					{
		 					
		 						StartupManager.notifyVPNDeactivated();
		 						ConnectionManager.isVPNActive = false;	
		 					}			 						 				
		 				}									
						// Outside the Ethernet/LAN "nera" case the table is cleared before the
						// undefine; in that case clearing waits for the pause below.
						if(!(connectionName.equalsIgnoreCase("Ethernet")||connectionName.equalsIgnoreCase("LAN"))||!utName.equalsIgnoreCase("nera"))
						{
							m_logController.addLogMsg("debug", "info", getClass().getName()+":"+"CGEVEventHandlerHelper: Before calling m_connectionHandler.notifyAllConnectionsClosed()");
							m_connectionHandler.notifyAllConnectionsClosed();
						}
						
						m_logController.addLogMsg("network", "info", "PDP Id "+primaryPDPId+" need to be undefined since it has been deactivated. ");
						m_logController.addLogMsg("event", "info", "PDP Id "+primaryPDPId+" need to be undefined since it has been deactivated.");
						// A failure here skips the rest of this branch, except the "nera" cleanup,
						// as in notifyNetworkDeactivation.
						undefinePrimaryPDPContext(primaryPDPId, connectionName, utName, m_connectionHandler);
						
							m_logController.addLogMsg("debug", "info", getClass().getName()+":"+" !!!!!!!!!!!!!!!!!!!!!!!!!!!! In CGEVEventHandlerHelper, before NERA Modem mode Check");
							m_logController.addLogMsg("debug", "info", getClass().getName()+":"+" Interface "+connectionName+" utName "+utName);
							
							m_logController.addLogMsg("event", "info", "Connected to "+utName+ " UT on interface"+connectionName);
							
							// Reached only after a successful undefine; removes the TE context
							// from the UT active list and resets every icon before the modem-mode
							// check.
							if((connectionName.equalsIgnoreCase("Ethernet")||connectionName.equalsIgnoreCase("LAN")) && utName.equalsIgnoreCase("nera")) {
								//re-enable the TE context by removing t from the cache.
								m_connectionHandler.removeTEContextFromUTActiveList();

								//Refresh all connection icons since the primary PDP context has been undefined here
								LaunchTab.getLaunchTab().notifyAllConnectionsClosed();
								
								EthernetHelper helper = EthernetHelper.getEthernetHelperObject();
								boolean eth_mode = helper.getSupport();
								boolean dhcp_support = helper.getDHCPSupport();
								boolean mode = NATConfigHandler.isModemMode();
								m_logController.addLogMsg("debug", "info", getClass().getName()+":"+"Ethernet support "+eth_mode+" dhcp support "+dhcp_support+" isModemMode "+mode);
								if (eth_mode && dhcp_support) {
									mode = true;		   		
								}
								m_logController.addLogMsg("event", "info", "Checking whether the UT is in modem mode");
								m_logController.addLogMsg("event", "info", "Ethernet support "+eth_mode+" DHCP support "+dhcp_support);
							
								// Modem mode here is isModemMode, or Ethernet support together
								// with DHCP support, as computed just above.
								if(mode)
								{
								try
								{
					    			ModemMessage.setIPChangeFlag(true);
				    				ConstantClass.IPChangeFlag = true;
									if(ModemMessage.getIPChangeFlag())
									{
									 System.err.println("CGEVEventHandlerHelper.notifyMEDeactivation()-----------Modem  Message 1------------");
									 m_logController.addLogMsg("debug", "info", getClass().getName()+":"+"BEFORE JOIN");
					
									 m_logController.addLogMsg("debug", "info", getClass().getName()+":"+"AFTER JOIN");
									}
								}
								
								catch(Exception e)
								{
									m_logController.addLogMsg("debug", "info", getClass().getName()+":"+"In the CGEVEventHandlerHelper line num 226");
								}
								}
								
								try
								{
									// Two-second pause before the connection table is cleared; an
									// interrupt is ignored.
									Thread.sleep(2000);
								}
								catch(Exception e)
								{}	
								//Refresh the connection table
								m_connectionHandler.notifyAllConnectionsClosed();	
														
								}							
							else 
							{
								LaunchTab.getLaunchTab().notifyAllConnectionsClosed();
								m_connectionHandler.notifyAllConnectionsClosed();
							}
					}
					else
					{

					// Secondary case: the owning connection is closed on both the manager and the
					// launch tab before the UT is asked to undefine the secondary context.
					m_connectionHandler.notifyConnectionClosed(connId);
					LaunchTab.getLaunchTab().notifyConnectionClosed(connId);
					new CloseConnectionHandler().undefineSecondaryPDPContext(secondaryPDPId);
					}						
				}
				catch(UTStateFatalException e)
				{
					
					// Failures from the undefine calls are shown as a message; m_bDisplayPOPUP is
					// still reset afterwards.
					MessageHandler.displayMessage(e.getMessage());
				}
				catch(TimeOutException e)
				{
					MessageHandler.displayMessage(e.getMessage());
				}
				catch(ConnectionException e)
				{
					MessageHandler.displayMessage(e.getMessage());
				}
				catch(BusinessException e)
				{
					MessageHandler.displayMessage(e.getMessage());
				}
			}
			else
			{
				m_logController.addLogMsg("event", "info", "Connected to "+utName+ " UT on interface"+connectionName);
				// A CID not opened by this client is handled only for an Ethernet/LAN session on
				// "nera".
				if((connectionName.equalsIgnoreCase("Ethernet")||connectionName.equalsIgnoreCase("LAN"))&&utName.equalsIgnoreCase("nera"))
				{
					// The CID is removed from the full map of open contexts before the UT is asked
					// whether it is a primary.
					m_connectionHandler.getAllOpenPDPContexts().remove(cid);
					
					CloseConnectionHandler closeConnHandler = new CloseConnectionHandler();
					m_logController.addLogMsg("event", "info", "Check whether the CID belongs to primary or secondary");
					if(closeConnHandler.isPrimaryPDPDefined(cid)){
						//Refresh all connection icons in the connect window only if the CID belongs to primary
						m_logController.addLogMsg("event", "info", " CID "+cid+ " belongs to primary. So, refresh all the connection icons");
						LaunchTab.getLaunchTab().notifyAllConnectionsClosed();
					}
					else{
						m_logController.addLogMsg("event", "info", " CID "+cid+ " belongs to secondary.");
					}
					
					EthernetHelper helper = EthernetHelper.getEthernetHelperObject();
					boolean eth_mode = helper.getSupport();
					boolean dhcp_support = helper.getDHCPSupport();
					boolean mode = NATConfigHandler.isModemMode();
					m_logController.addLogMsg("debug", "info", getClass().getName()+":"+"Ethernet support "+eth_mode+" dhcp support "+dhcp_support+" isModemMode "+mode);
					if (eth_mode && dhcp_support) {
						mode = true;		   		
					}
					m_logController.addLogMsg("event", "info", "Checking whether the UT is in modem mode");
					m_logController.addLogMsg("event", "info", "Ethernet support "+eth_mode+" DHCP support "+dhcp_support);
					
					// Only the IP change flags are set on this path; no pause or table refresh
					// follows.
					if(mode)
					{
					
					try
					{
					ModemMessage.setIPChangeFlag(true);
					ConstantClass.IPChangeFlag = true;
					if(ModemMessage.getIPChangeFlag())
					{
						System.err.println("CGEVEventHandlerHelper.notifyMEDeactivation()-----------Modem  Message 2------------");
						m_logController.addLogMsg("debug", "info", getClass().getName()+":"+"BEFORE JOIN");
		
						m_logController.addLogMsg("debug", "info", getClass().getName()+":"+"AFTER JOIN");
				 	}
				}
				
				catch(Exception e)
				{
					m_logController.addLogMsg("debug", "info", getClass().getName()+":"+"In the CGEVEventHandlerHelper line num 226");
				}
					}
				}
			}	
		// Cleared on every path that reaches the end of the method.
		m_bDisplayPOPUP = false;
		
	}
	
	/*****************
	 *	Logs the ME activation notification and, for an AddValue UT on an
	 *	Ethernet or LAN interface in mode 1, highlights the open connection icons.
	 *****************/

	public void notifyMEActiv(String pdpType, String pdpAddr, String cid) {
		// No PDP state is changed; icons are touched only in the single case tested below.
		m_logController.addLogMsg("network", "info", "UT has sent an unsolic notification ME ACTIV, A PDP context has been activated. ");
		m_logController.addLogMsg("event", "info", "UT has sent an unsolic notification ME ACTIV, A PDP context has been activated. ");
		String strUTName = null;
		String interfacName=null;
		com.weldazo.security.service.SecurityManager secManager = com.weldazo.security.service.SecurityManager.getSecurityManager();
		SessionInfo sessionInfo = secManager.getSessionInfo();
		strUTName = sessionInfo.getUTName();
		interfacName = sessionInfo.getConnectionName().trim();				
		m_logController.addLogMsg("debug", "info", getClass().getName()+":"+"In LaunchTab CCCCCCCCCCCCCCCCCCCCCCCCCCCCC interface name. "+ interfacName);
		// All three must hold, for example UT "AddValue", interface "LAN" and s_naddValueUtMode
		// equal to 1; mode 0 or a "WiFi" interface skips the refresh.
		if(strUTName.equalsIgnoreCase("AddValue") && (interfacName.equalsIgnoreCase("Ethernet") 
				|| interfacName.equalsIgnoreCase("LAN")) && EthernetConfigHelper.s_naddValueUtMode==1)
		{				
			ConnectionManager connManager = ConnectionManager.newInstance();
			// With no open contexts there is nothing to highlight, so both the highlight and the
			// icon refresh are skipped.
			Map m_openUTPDPContexts = connManager.getOpenPDPContexts();
			if(m_openUTPDPContexts.size() != 0){	
				connManager.highlightOpenConnectionIcons(m_openUTPDPContexts);
				LaunchTab.getLaunchTab().refreshIcons();
			}
		}
	}
	
	/*****************
	 * 	Handles a PS detach forced by the network: closes all connections
	 * and undefines the primary PDP context.
	 *****************/
	public void notifyNetworkDetach()
	{
		m_logController.addLogMsg("network", "info", "UT has sent an unsolic notification NW DETACH, The network has forced a PS detach. ");
		m_logController.addLogMsg("event", "info", "UT has sent an unsolic notification NW DETACH, The network has forced a PS detach.");
		m_logController.addLogMsg("debug", "info", getClass().getName()+":"+"In CGEVEventHandlerHelper, got notifyNetworkDetach notification.");
		ConnectionManager m_connectionHandler = ConnectionManager.newInstance();
		// The primary ID is read before the close notifications run, and the undefine below uses
		// this captured value.
		String primaryID = m_connectionHandler.getPrimaryPDPId();	
		// Every connection is marked closed on the manager and the launch tab before the UT is
		// asked anything, so the UI shows the detach even if the undefine fails.
		m_connectionHandler.notifyAllConnectionsClosed();
		LaunchTab.getLaunchTab().notifyAllConnectionsClosed();
		CloseConnectionHandler closeConnHandler = new CloseConnectionHandler();
		try			
		{
			// A null ID skips the UT query; otherwise the undefine is sent only when the UT still
			// reports that primary as defined.
			if( primaryID != null && closeConnHandler.isPrimaryPDPDefined(primaryID))
			{
							closeConnHandler.undefinePrimaryPDPContext(primaryID);
			}

		}
	    catch(UTStateFatalException e)
		{
			// UT failures are only shown as a message; the connections stay marked closed.
			MessageHandler.displayMessage(e.getMessage());
		}
		catch(TimeOutException e)
		{
			MessageHandler.displayMessage(e.getMessage());
		}
		catch(ConnectionException e)
		{
			MessageHandler.displayMessage(e.getMessage());
		}
		catch(BusinessException e)
		{
			MessageHandler.displayMessage(e.getMessage());
		}
		

	}
	
	/*****************
	 * 	 @return	:void
	 * 	 This method will be the handler of the ME detach unsolicited message
	 * from the UT.
	 *****************/
	public void notifyMEDetach()
	{

		// Same steps as notifyNetworkDetach: all connections marked closed, then the primary
		// undefined if still defined; only the log texts differ.
		m_logController.addLogMsg("network", "info", "UT has sent an unsolic notification ME DETACH");
		m_logController.addLogMsg("network", "info", "The mobile termination has forced a PS detach. This implies that all active contexts have been deactivated.");
		m_logController.addLogMsg("event", "info", "UT has sent an unsolic notification ME DETACH");
		m_logController.addLogMsg("event", "info", "The mobile termination has forced a PS detach. This implies that all active contexts have been deactivated.");
		ConnectionManager m_connectionHandler = ConnectionManager.newInstance();
		// Captured before the close notifications, as in notifyNetworkDetach.
		String primaryID = m_connectionHandler.getPrimaryPDPId();	
		m_connectionHandler.notifyAllConnectionsClosed();	
		LaunchTab.getLaunchTab().notifyAllConnectionsClosed();
		CloseConnectionHandler closeConnHandler = new CloseConnectionHandler();
		m_logController.addLogMsg("debug", "info", getClass().getName()+":"+"In CGEVEventHandlerHelper, got notifyMEDetach notification.");
		try			
		{
			// The null check comes first, so isPrimaryPDPDefined never gets a null ID.
			if( primaryID != null && closeConnHandler.isPrimaryPDPDefined(primaryID))
			{
							closeConnHandler.undefinePrimaryPDPContext(primaryID);
			}

		}
	    catch(UTStateFatalException e)
		{
			// Each UT failure is shown to the user and the method returns normally.
			MessageHandler.displayMessage(e.getMessage());
		}
		catch(TimeOutException e)
		{
			MessageHandler.displayMessage(e.getMessage());
		}
		catch(ConnectionException e)
		{
			MessageHandler.displayMessage(e.getMessage());
		}
		catch(BusinessException e)
		{
			MessageHandler.displayMessage(e.getMessage());
		}
		

	}
}
