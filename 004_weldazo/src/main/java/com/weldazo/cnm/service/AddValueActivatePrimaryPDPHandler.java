/*
 * Activates a primary PDP context for one connection and registers it as open. It reads the
 * terminal's primary-context and CGDSCONT data, picks a context through PDPContextManager, and
 * defines the context and its QoS. It then brings the link up in IP mode for LAN, Ethernet and
 * WiFi interfaces, or by a dial-up helper chosen by OS name for all others. When QoS definition,
 * IP activation or dial-up fails, the context is undefined through CloseConnectionHandler. On
 * success it logs the connection kind, passes negotiated streaming QoS to the PEP interface,
 * stores an OpenPDPContextInfo and notifies ConnectionManager.
 */
package com.weldazo.cnm.service;

import com.weldazo.cif.bo.UTInterface;
import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.service.EthernetConfigHelper;
import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.cnm.bo.APNInfo;
import com.weldazo.cnm.bo.CGEQNEGInfo;
import com.weldazo.cnm.bo.OpenPDPContextInfo;
import com.weldazo.cnm.bo.PDPContext;
import com.weldazo.cnm.bo.QOS;
import com.weldazo.cnm.exception.NoPDPContextAvailableException;
import com.weldazo.cnm.service.utility.IPAddressUtility;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.log.service.LogController;
import com.weldazo.pep.service.PEPInterfaceManager;
import com.weldazo.userprofiles.bo.ConnectionInfo;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.cnm.ui.ModemMessage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class AddValueActivatePrimaryPDPHandler implements ActivatePrimaryPDPHandler
{

	/**
	 * The QoS and connection passed to activatePrimaryPDP; getPrimaryPDPContextObj reads both, so
	 * they must be set before it runs.
	 */
	private QOS m_qos;
	private ConnectionInfo m_connectionInfo;
	private String m_strUTName;
	private ConnectionManager m_connHandler;
	private PDPRequestProcessor m_pdpRequestProcessor;
	/**
	 * Labels from the CNMMessages screen resource, or an empty map if loading fails, in which case
	 * the This_PC_only lookup gives null.
	 */
	private Map m_screenLabelsMap;
	private LogController m_LogController;
	/**
	 * Id of the primary context picked for the current activation; every undefine call in
	 * activatePrimaryPDP uses this id.
	 */
	private String m_strPrimayPDPId;
	/**
	 * First negotiated QoS entry of a streaming activation; stays null until a negotiated list has
	 * at least one entry.
	 */
	private CGEQNEGInfo m_cgeqnegInfo;
	private CloseConnectionHandler m_closeConnectionHandler = new CloseConnectionHandler();
	private ActivatePDPHelper m_activatePDPHelper;
	
	
	/**
	 * If the screen resources can't be read, the label map falls back to an empty one and a
	 * message is shown instead of failing construction.
	 */
	public AddValueActivatePrimaryPDPHandler()
	{
		m_pdpRequestProcessor = new PDPRequestProcessor();
		m_activatePDPHelper = new ActivatePDPHelper();
		try {
			m_screenLabelsMap = ScreenResourceManager.getScreenElements("CNMMessages");
			m_LogController = LogController.getLogController();
        } catch (IOException e) {
            m_screenLabelsMap = new HashMap();
            MessageHandler.displayMessage ("MMI_9005");
        }
	}
	/**
	 * Returns true once the context is active and registered. Returns false when no connection is
	 * available, a terminal read fails, no context can be chosen, or defining, activating or
	 * dialing fails; timeouts from QoS definition and IP activation are rethrown after the context
	 * is undefined.
	 */
	public boolean activatePrimaryPDP(QOS qos,ConnectionInfo connInfo)
			throws UTStateErrorException,UTStateFatalException,TimeOutException,ConnectionException,BusinessException
	{
		
		m_qos = qos;
		m_connectionInfo = connInfo;
		
		m_connHandler = ConnectionManager.newInstance();
		InterfaceManager interfaceManager= InterfaceManager.getInstance();
        List interfaces=interfaceManager.getUTInterfaces();

        //Terminal Specific Starts
        int interfaceSize=interfaces.size();
        UTInterface utInterface=null;
        String interfaceName="";
        String connectionName="";

        com.weldazo.security.service.SecurityManager secManager=com.weldazo.security.service.SecurityManager.getSecurityManager();

        APNInfo apnInfo = null;
        String apnName  = "";
        String username = "";
        String password = "";
        String ipAddress = "";
        String primaryDNS = "";
        String secondaryDNS = "";
        boolean conn = false;
        String osName = "";

        


        // Stops at the first terminal interface whose name matches the session's connection name,
        // with Ethernet read as LAN on both sides; without a match it runs through to the last
        // interface.
        for (int i=0;i<interfaceSize;i++)
        {
            utInterface=(UTInterface) interfaces.get(i);
            interfaceName=utInterface.getName().trim();
            if (interfaceName.equals("Ethernet"))
            {
                interfaceName="LAN";
            }
            connectionName=secManager.getSessionInfo().getConnectionName().trim();
            if (connectionName.equals("Ethernet"))
            {
                connectionName="LAN";
            }
            if(interfaceName.equals(connectionName))
            {
                break;
            }
        }
        //Terminal Specific Ends

		m_strUTName = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getUTName();
		// No terminal request is sent when the startup manager reports no connection.
		if(!StartupManager.isConnectionAvailable())
			return false;
		
		// Reads supported and defined primary contexts; the CGDSCONT read that follows supplies
		// the defined secondary ones, and an error in either is shown and ends the call with
		// false.
		UTResponse utResponse = m_pdpRequestProcessor.processRequest(m_strUTName,"GetPrimaryPDPContext");
		if(utResponse.hasErrors()){
			MessageHandler.displayMessage (utResponse.getError());
			return false;
		}
		UTResponse cgdscontReadResponse = m_pdpRequestProcessor.processRequest(m_strUTName,"CGDSCONT");
		if(cgdscontReadResponse.hasErrors()){
			LogController.addLogMsg("debug", "info",
			          getClass().getName()+ ":"+"CGDSCONT read response "+cgdscontReadResponse.getError());
			MessageHandler.displayMessage (cgdscontReadResponse.getError());
			return false;
		}
		PDPContext pdpContext = null;
		try{
		pdpContext = getPrimaryPDPContextObj(utResponse,cgdscontReadResponse);
		}catch(NoPDPContextAvailableException  e) {
			MessageHandler.displayMessage (e.getMessage());
			return false;
		}
		m_strPrimayPDPId = pdpContext.getPrimaryPDPContextID();
		if (!m_activatePDPHelper.definePrimaryPDP(pdpContext)){
				return false;
			}
			// From here on the context is defined, so each failure undefines m_strPrimayPDPId
			// before leaving; a timeout is logged and rethrown as a new TimeOutException with the
			// same message.
			try {
				if (!m_activatePDPHelper.defineQoS(pdpContext)) {
					m_closeConnectionHandler.undefinePrimaryPDPContext(
							m_strPrimayPDPId);
					return false;
				}
			} catch (TimeOutException e) {
				m_LogController.addLogMsg("event", "info",
				"TimeOut occured: Failed to get the response from the Terminal within timeout period.");
				m_LogController.addLogMsg("event", "info",
				"Undefining the pdp Id.");
				m_closeConnectionHandler.undefinePrimaryPDPContext(
						m_strPrimayPDPId);
				throw new TimeOutException(e.getMessage());
			}
		
		// The add-value UT mode overrides the session's connection name: 1 gives LAN, 0 gives
		// serial, any other value keeps the session name.
		String interfacName = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getConnectionName().trim();
		
		if(EthernetConfigHelper.s_naddValueUtMode == 1){
			interfacName = "LAN";
		}else if(EthernetConfigHelper.s_naddValueUtMode == 0){
			interfacName = "serial";
		}
        LogController.addLogMsg("debug", "info",
                getClass().getName()+ ":"+ "In AddValue activate primary pdpd handler the value of interface is MMMMMMMMMMMMMMM" + interfacName);  
		// LAN, Ethernet and WiFi, in any letter case, activate in IP mode; every other name,
		// serial included, is dialed up.
		if(interfacName.equalsIgnoreCase("Ethernet")|| interfacName.equalsIgnoreCase("LAN")
       		 || interfacName.equalsIgnoreCase("WiFi")){
		
       	try{
                if (!m_activatePDPHelper.ipModeActivatePDPContext(m_strPrimayPDPId))
        				{
        					  
        					m_closeConnectionHandler.undefinePrimaryPDPContext(
        							m_strPrimayPDPId);
        					return false;
        				}else	{
                        	// This global flag is what later raises the IP-change flags near the
                        	// end of this method.
                        	ConstantClass.PUBLIC_IP_ASSIGNED = true;
                        }
			}
			catch (TimeOutException e) {
				m_LogController.addLogMsg("event", "info",
				"TimeOut occured: Failed to get the response from the Terminal within timeout period.");
				m_LogController.addLogMsg("event", "info",
				"Undefining the pdp Id.");
				m_closeConnectionHandler.undefinePrimaryPDPContext(
						m_strPrimayPDPId);
				
				throw new TimeOutException(e.getMessage());
			}		
         }	
       	else{	
       		//PPP MODE
       		try{
			// Credentials come from the connection, where the APN check put the stored ones or those
			// entered at its prompt; a missing one is empty. A prompting APN's are used untrimmed.
			apnInfo = new APNManager().getAPN(connInfo.getAPNName());
                apnName = apnInfo.getAPNName();
                username = (connInfo.getPD1() == null ? "" : connInfo.getPD1()).trim();
                password = (connInfo.getPD2() == null ? "" : connInfo.getPD2()).trim();
			if(apnInfo.getPromptStatus()){
				username = connInfo.getPD1();
                	password = connInfo.getPD2();                         
			}

                // Static IP and DNS values reach only the Windows dialers; MACDial gets the
                // context id and credentials alone.
                ipAddress = connInfo.getStaticIPAddress();
                primaryDNS = connInfo.getPrimaryDNSIPAddress();
                secondaryDNS = connInfo.getSecondaryDNSIPAddress();
                osName = System.getProperty("os.name");       		

                // Vista is tested before Windows because a Vista os.name also contains Windows; an
                // OS name with neither goes to MACDial.
                if (osName.contains("Vista")) {
                conn = new JDUNTrial().activateDUN(apnName,username,password,ipAddress,primaryDNS,secondaryDNS,m_strPrimayPDPId);
                	} else if (osName.contains("Windows")) {               
                		conn = new JDUNTrialXP().activateDUN(apnName, username, password,ipAddress,primaryDNS,secondaryDNS,m_strPrimayPDPId);
                		} else {
                    conn = new MACDial().activateDUN(m_strPrimayPDPId, username,password);
                }

                if(!conn){
                    m_closeConnectionHandler.undefinePrimaryPDPContext(m_strPrimayPDPId);
                    return false;
			}
       		}
			catch(IOException ioe){
								m_LogController.addLogMsg("event",
														"info",
														"APN configuration file is missing.");
								
								MessageHandler.displayMessage("CNM_0560");
								m_closeConnectionHandler.undefinePrimaryPDPContext(m_strPrimayPDPId);
								return false;
								}        		
       	}
		// Logged to both the network and event logs; any QoS other than Standard is logged as
		// streaming, e.g. a desired rate of 64 gives "A 64 kb streaming primary connection has
		// been opened."
		if(m_connectionInfo.getConnectionQOS().equalsIgnoreCase("Standard")){
			m_LogController.addLogMsg("network", "info",
			"A background primary connection has been opened.");
			m_LogController.addLogMsg("event", "info",
			"A background primary connection has been opened.");
		}else{
			m_LogController.addLogMsg("network", "info",
				"A " + m_connectionInfo.getDesiredRate() + " kb streaming primary connection has been opened.");
			m_LogController.addLogMsg("event", "info",
					"A " + m_connectionInfo.getDesiredRate() + " kb streaming primary connection has been opened.");
		}
		
		// Pass the negotiated QoS of a streaming connection on to the PEP interface
		if(pdpContext.getConnObject().getConnectionQOS().equalsIgnoreCase("Streaming")){
			// Only the first negotiated entry is used. Its CID is parsed to an int and, together
			// with QoS and the bit rates, cast to the byte and short types configureQoS takes; a
			// CID of "1" becomes byte 1.
			List negotiatedBitratesList = m_activatePDPHelper.getNegotiatedQoS(pdpContext);
			if(negotiatedBitratesList.size() > 0){
				m_cgeqnegInfo = (CGEQNEGInfo)negotiatedBitratesList.get(0);
			}
			PEPInterfaceManager pepIntf = PEPInterfaceManager.getInstance();
		
			// Skipped when the PEP interface reports an error or no negotiated entry has been
			// seen.
			if(!pepIntf.hasError() && m_cgeqnegInfo != null){
				int pdpId = Integer.parseInt(m_cgeqnegInfo.getCID());
				PEPInterfaceManager.getInstance().configureQoS((byte)pdpId, 
							(byte)m_cgeqnegInfo.getQoS(), 
							(short)m_cgeqnegInfo.getMaxBitRateUpLink(), 
							(short)m_cgeqnegInfo.getMaxBitRateDownLink());
			}
		}	

		// The current IP address is read after activation; the last two fields are passed as empty
		// strings.
		OpenPDPContextInfo openPDPInfo = new OpenPDPContextInfo(pdpContext.getPrimaryPDPContextID(),pdpContext.getSecondaryPDPContextID(),
                m_connectionInfo.getIconLabel(), (String) m_screenLabelsMap.get("This_PC_only"),m_connectionInfo.getConnectionQOS(),
                m_connectionInfo.getAPNName(), new IPAddressUtility().getIPAddress(), "", "");
		
		// The open info is stored under the connection id before the connection-opened
		// notification goes out.
		CNMServiceManager.getCNMServiceManagerInstance().addMyOpenPDPContextMap(pdpContext.getConnObject().getConnectionId(), openPDPInfo);
		m_connHandler.notifyConnectionOpened(String.valueOf(pdpContext.getConnObject().getConnectionId()),pdpContext);
		m_connHandler.setPrimaryPDPId(pdpContext.getPrimaryPDPContextID());

		        
		// With the flag set, DisplayPDPStatus's stop flag is cleared and both IP-change flags
		// raised; an exception while raising them is only logged, so the method still returns
		// true.
		if (ConstantClass.PUBLIC_IP_ASSIGNED)
				{
					   LogController.addLogMsg("debug", "info",
					                getClass().getName()+ ":"+ "In the CGACT command class");  

					  
					   DisplayPDPStatus.setStopFlag(false);
				       	try{
		                    ModemMessage.setIPChangeFlag(true);
		                    ConstantClass.IPChangeFlag=true;
		                    }
		            	catch(Exception e){
		            		LogController.addLogMsg("debug", "info",
		            				getClass().getName()+ ":"+ "In the TTActivatePrimaryPDPHandler line num 303");
		            	}	
				}
		return true;
	}
	
	/**
	 * Builds the inputs for PDPContextManager.getPDPContext from the two terminal responses. The
	 * primary response holds supported ids at index 0, used only when that element is itself a
	 * List, and defined contexts at index 1, where a plain "OK" means none and becomes an empty
	 * Vector. Defined primary and secondary ids are the first element of ParsingList's results;
	 * secondary ids stay empty when the CGDSCONT response isn't a List, and supported secondary
	 * ids are passed empty.
	 */
	private PDPContext getPrimaryPDPContextObj(UTResponse utResponse,UTResponse response) throws NoPDPContextAvailableException
	{
		List pdpList = (List)utResponse.getResponse();
		List supportedPrimaryPDPIdsList = new ArrayList();
		Object supportedPIDResponse = pdpList.get(0);
		if(supportedPIDResponse instanceof List){
			supportedPrimaryPDPIdsList = (List)pdpList.get(0);
		}
		List definedPrimaryPDPContextsList = null;
		if(pdpList.get(1).equals("OK")){
			definedPrimaryPDPContextsList = new Vector();
		}else{
			definedPrimaryPDPContextsList = (List)pdpList.get(1);
		}
		ParsingList cmdRes = new ParsingList();
		List definedPrimaryPDPIdsList = (List)cmdRes.definedPrimaryContexts(definedPrimaryPDPContextsList).get(0);
		//sec pdp id
		List definedSecondaryPDPIdsList = new ArrayList();
		if(response.getResponse() instanceof List){
			List pdpList1 = (List)response.getResponse();
			definedSecondaryPDPIdsList = (List) cmdRes.definedSecContexts(pdpList1).get(0); 
		}
		//sec pdp id
		List supportedSecondaryPDPIdsList = new ArrayList();
		PDPContext pdpContext = new PDPContextManager().getPDPContext(m_qos,m_connectionInfo,"IP",definedPrimaryPDPIdsList,supportedPrimaryPDPIdsList,
									definedSecondaryPDPIdsList,supportedSecondaryPDPIdsList);
		
		return pdpContext;
	}

}
