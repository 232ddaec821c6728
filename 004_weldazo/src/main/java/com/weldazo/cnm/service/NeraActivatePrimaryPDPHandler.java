package com.weldazo.cnm.service;

import com.weldazo.cif.bo.UTInterface;
import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.service.EthernetHelper;
import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.cif.service.NATConfigHandler;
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

/**
 * <b>Title:</b> NeraActivatePrimaryPDPHandler<br> 
 * This class -
 * 1.Checks whether any connection is available 
 * 2.Gets a Primary PDP context and Secondary PDP context Information 
 * 3.Opens the Primary PDP Context(Defines a Context to start) 
 * 4.Defines QoS for negotiating the values 
 * 5.Activates the PDP Context 
 * 6.A dial up connection is opened between the UT and PC 
 */
public class NeraActivatePrimaryPDPHandler implements ActivatePrimaryPDPHandler 
{
	/** a variable defined to store QoS information */
	private QOS m_qos;
	
	/** a variable defined to store connection information */
	private ConnectionInfo m_connectionInfo;
	
	/** a hashmap defined to store label obtained from the properties file*/
	private Map m_screenLabelsMap;
	
	/** a variable defined to store Name of UT */
	private String m_strUTName;
	
	/** a variable defined to store the connection manager */
	private ConnectionManager m_connHandler;
	
	private PDPRequestProcessor m_pdpRequestProcessor;
	private LogController m_LogController ;
	private String m_strPrimayPDPId;
	private CGEQNEGInfo m_cgeqnegInfo;
	private CloseConnectionHandler m_closeConnectionHandler;
	private ActivatePDPHelper m_activatePDPHelper = new ActivatePDPHelper();

	/**
	 * If the labels file cannot be read, a message is shown, m_screenLabelsMap is left empty and
	 * m_LogController keeps its null value, because the log controller is fetched after the
	 * labels.
	 */
	public NeraActivatePrimaryPDPHandler() {
		m_closeConnectionHandler = new CloseConnectionHandler();
		m_pdpRequestProcessor = new PDPRequestProcessor();
		try
			{
			m_screenLabelsMap = ScreenResourceManager.getScreenElements("CNMMessages");
			m_LogController = LogController.getLogController();
			}
		catch (IOException e)
			{
			MessageHandler.displayMessage("MMI_9005");
			m_screenLabelsMap = new HashMap();
			}
	}

	
	/**
	 * This method is used:
	 * 1.To open a Primary PDP Context(Define a Context) 
	 * 2.To negotiate Minimum and Desired values for QoS 
	 * 3.To Activate the PDP Context 
	 * 4.To Open a Dialup connection 
	 * 5.To add the PDP Context information to a current connection information managed by the
	 * ConnectionManager, which is a singleton class and maneges the activities related to a connection.
	 * <br> 
	 * 
	 * @param qos This is used to identify the QOS details.
	 * @param connInfo This is used to store connection related information	
	 * @return defines whether a connection is opened or not
	 * @throws UTStateErrorException
	 * @throws UTStateFatalException
	 * @throws TimeOutException
	 * @throws ConnectionException
	 * @throws BusinessException
	 */

	public boolean activatePrimaryPDP(QOS qos, ConnectionInfo connInfo) throws UTStateErrorException, UTStateFatalException, TimeOutException,
			ConnectionException, BusinessException
		{
		m_connHandler = ConnectionManager.newInstance();
		m_qos=qos;
		LogController.addLogMsg("debug","info",getClass().getName()+":"+"In NeraActivatePrimaryPDPHandler , the QoS is "+qos.getTrafficClass());
		m_connectionInfo=connInfo;
		
		String connectionName = "";
		com.weldazo.security.service.SecurityManager secManager = com.weldazo.security.service.SecurityManager.getSecurityManager();
		APNInfo apnInfo = null; 
		String apnName = "";
		String username = "";
		String password = "";
		String ipAddress = "";
		String primaryDNS = "";
		String secondaryDNS = "";
		boolean conn = false;
		String osName = "";
		
		UTInterface utInterface = null;
		String interfaceName = "";
		
		InterfaceManager interfaceManager = InterfaceManager.getInstance();
		List interfaces = interfaceManager.getUTInterfaces();
		// Picks the UT interface whose name matches the session's connection name. "Ethernet" is
		// treated as "LAN" on both sides before comparing. If nothing matches, the last interface
		// in the list stays selected; it is used only in the log line below.
		for(int i = 0; i<interfaces.size(); i++){
			utInterface = (UTInterface)interfaces.get(i);
			
			interfaceName = utInterface.getName().trim();
			
			if(interfaceName.equals("Ethernet"))
				interfaceName = "LAN";
			
			connectionName = secManager.getSessionInfo().getConnectionName().trim();
			
			if(connectionName.equals("Ethernet"))
				connectionName = "LAN";
			
			if(interfaceName.equals(connectionName))
				break;
		}
		
		m_strUTName = (com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo()).getUTName();
		
		// Returns before any AT command is sent, so nothing is defined on the UT yet and nothing
		// needs undoing.
		if(! StartupManager.isConnectionAvailable())
			return false;
		
		/*
		 * Get information about a primary PDP Context
		 * ID of a Secondary PDP Context to be used
		 */
		UTResponse utResponse = m_pdpRequestProcessor.processRequest(m_strUTName, "GetPrimaryPDPContext");
		// Both queries must succeed before a free context ID can be chosen. Failing here also
		// leaves nothing on the UT to undo.
		if (utResponse.hasErrors())
			{
			MessageHandler.displayMessage(utResponse.getError());
			return false;
			}
		UTResponse cgdscontReadResponse = m_pdpRequestProcessor.processRequest(m_strUTName, "CGDSCONT");
		if(cgdscontReadResponse.hasErrors()){
			MessageHandler.displayMessage(cgdscontReadResponse.getError());
			return false;
		}
			
		PDPContext pdpContext = null;
		try{
			pdpContext = getPrimaryPDPContextObj(utResponse,cgdscontReadResponse);
		}catch(NoPDPContextAvailableException e){
			MessageHandler.displayMessage(e.getMessage());
			return false;
		}
			
		
		m_strPrimayPDPId = pdpContext.getPrimaryPDPContextID();
		
		// Returns without undefining anything. Every failure after this point undefines
		// m_strPrimayPDPId so the UT is not left holding a defined but unused context.
		if(!m_activatePDPHelper.definePrimaryPDP(pdpContext)){
			return false;
		}
		
		// On timeout the context is undefined first, and then a new TimeOutException with the same
		// message is thrown to the caller.
		try{
			if(!m_activatePDPHelper.defineQoS(pdpContext)){				
				m_closeConnectionHandler.undefinePrimaryPDPContext(m_strPrimayPDPId);
				return false;
			}
		}catch (TimeOutException e) {
			m_LogController.addLogMsg("event","info","TimeOut occured: Failed to get the response from the Terminal within timeout period.");
			m_LogController.addLogMsg("event","info","Undefining the pdp Id.");
			m_closeConnectionHandler.undefinePrimaryPDPContext(m_strPrimayPDPId);
			throw new TimeOutException(e.getMessage());
		}

		
		LogController.addLogMsg("debug","info",getClass().getName()+":"+"The name of the interface is: "+utInterface.getName());

		String interfacName=com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getConnectionName().trim();
		LogController.addLogMsg("debug","info",getClass().getName()+":"+"In NeraActivatePrimaryPDPHandler CCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCC interface name. "+interfacName);

		//logging- NERA opened the connection on the interface card.
        m_LogController.addLogMsg("event", "info", "Connected to Nera UT on interface" + interfacName);
		
		// Ethernet, LAN and WiFi sessions activate the context directly with +CGACT. Any other
		// connection name opens a dial-up connection for the context instead.
		if((interfacName.equalsIgnoreCase("Ethernet")) || (interfacName.equalsIgnoreCase("LAN")) || (interfacName.equalsIgnoreCase("WiFi"))) {
			try{
				if(!m_activatePDPHelper.activatePDPContext(m_strPrimayPDPId)){
					m_closeConnectionHandler.undefinePrimaryPDPContext(m_strPrimayPDPId);
					return false;
				}
			}catch (TimeOutException e) {
				m_LogController.addLogMsg("event", "info", "TimeOut occured: Failed to get the response from the Terminal within timeout period.");
				m_LogController.addLogMsg("event", "info", "Undefining the pdp Id.");
				m_closeConnectionHandler.undefinePrimaryPDPContext(m_strPrimayPDPId);
				throw new TimeOutException(e.getMessage());
			}

			boolean mode = false;
			EthernetHelper helper = EthernetHelper.getEthernetHelperObject();
			boolean eth_mode = helper.getSupport();
			boolean dhcp_support= helper.getDHCPSupport();
			mode= NATConfigHandler.isModemMode();

			//Both are true then IP address will be changed.
			if(eth_mode&&dhcp_support){
				mode=true;

			}
			

			//logging- checking modem mode in ethernet
			m_LogController.addLogMsg("event","info","Checking whether the UT is in modem mode");
			m_LogController.addLogMsg("event","info","Ethernet support "+eth_mode+" DHCP support "+dhcp_support);
			if(mode){	
				LogController.addLogMsg("debug","info",getClass().getName()+":"+"In the CGACT command class");
				DisplayPDPStatus.setStopFlag(false);
				try{
					ModemMessage.setIPChangeFlag(true);
					ConstantClass.IPChangeFlag = true;
				}catch (Exception e) {
					LogController.addLogMsg("debug","info",getClass().getName()+":"+"In the TTActivatePrimaryPDPHandler line num 303");
				}
			}
		}
		else {
			try{
			apnInfo = (new APNManager()).getAPN(connInfo.getAPNName());
			apnName =apnInfo.getAPNName();
			//an empty user name or password is sent as "void"
			username = (connInfo.getPD1() == null ? "" : connInfo.getPD1()).trim();
			if(username.equals(""))
				username = "void"; 
			password = (connInfo.getPD2() == null ? "" : connInfo.getPD2()).trim();
			if(password.equals(""))
				password = "void"; 
			if(apnInfo.getPromptStatus()){
				//if it is selected prompt dialog box then set the user name and password
				//which are provided by the user
				ConnectionInfo cInfo = pdpContext.getConnObject();
				username = cInfo.getPD1();
				password = cInfo.getPD2();
			}
			ipAddress = connInfo.getStaticIPAddress();
			primaryDNS = connInfo.getPrimaryDNSIPAddress();
			secondaryDNS = connInfo.getSecondaryDNSIPAddress();
			
			//open dialup according to the OS platform
			osName = System.getProperty("os.name");

		// Vista must be tested before "Windows" because the Vista os.name also contains "Windows".
		// Any OS without "Windows" in its name uses MACDial, which gets only the context ID and
		// the credentials, not the APN, static IP or DNS addresses.
		if(osName.contains("Vista")){
			conn = new JDUNTrial().activateDUN(apnName, username, password, ipAddress, primaryDNS, secondaryDNS,m_strPrimayPDPId);
		}else if(osName.contains("Windows")){
			conn = new JDUNTrialXP().activateDUN(apnName, username, password, ipAddress, primaryDNS, secondaryDNS,m_strPrimayPDPId);
		}else{
			conn = new MACDial().activateDUN(m_strPrimayPDPId,username,password);
		}
		
		if(!conn){
			//undefine the primary contx
			m_closeConnectionHandler.undefinePrimaryPDPContext(m_strPrimayPDPId);
			return false;
		}
		}catch(IOException ioe){
			m_LogController.addLogMsg("event","info","APN configuration file is missing.");
			MessageHandler.displayMessage("CNM_0560");
			m_closeConnectionHandler.undefinePrimaryPDPContext(m_strPrimayPDPId);
			return false;

		}
		}		

		/**
		 * Log the kind of primary connection that has been opened
		 */
		if (!(m_connectionInfo.getConnectionQOS()).equalsIgnoreCase("Standard")) {
			m_LogController.addLogMsg("network", "info", "A "+(m_connectionInfo.getDesiredRate())+ " kb streaming primary connection has been opened.");
			m_LogController.addLogMsg("event", "info", "A "+(m_connectionInfo.getDesiredRate())+ " kb streaming primary connection has been opened.");
		}
		else {
			m_LogController.addLogMsg("network", "info", "A background primary connection has been opened.");
			m_LogController.addLogMsg("event", "info", "A background primary connection has been opened.");
		}
		
		
			/**
			 * Open Connection
			 */
			OpenPDPContextInfo openPDPInfo = new OpenPDPContextInfo(pdpContext.getPrimaryPDPContextID(), pdpContext.getSecondaryPDPContextID(), m_connectionInfo.getIconLabel(), (String)m_screenLabelsMap.get("This_PC_only"), m_connectionInfo.getConnectionQOS(), m_connectionInfo.getAPNName(), (new IPAddressUtility()).getIPAddress(), "", "");
			// Registered under the connection id; ConnectionManager removes it by that id when the
			// connection closes.
			CNMServiceManager.getCNMServiceManagerInstance().addMyOpenPDPContextMap(pdpContext.getConnObject().getConnectionId(), openPDPInfo);
			
			
			m_connHandler.notifyConnectionOpened(String.valueOf(pdpContext.getConnObject().getConnectionId()), pdpContext);
			m_connHandler.setPrimaryPDPId(pdpContext.getPrimaryPDPContextID());
		
		/**
		 * Send Command to PEP to de-multiplex the packets
		 */
			if((pdpContext.getConnObject()).getConnectionQOS().equalsIgnoreCase("Streaming")) {				

				// Only the first negotiated entry is used for PEP configuration.
				List negotiatedBitratesList = m_activatePDPHelper.getNegotiatedQoS(pdpContext);
				m_cgeqnegInfo = null;

				if (negotiatedBitratesList.size() > 0)
					m_cgeqnegInfo = (CGEQNEGInfo)negotiatedBitratesList.get(0);

				m_activatePDPHelper.isRequiredBitratesAvailable(pdpContext, negotiatedBitratesList);
				
				PEPInterfaceManager pepIntf = PEPInterfaceManager.getInstance();
				
				// PEP configuration is skipped when PEP reports an error or no negotiated entry
				// exists; the connection is still opened.
				if (pepIntf.hasError() || m_cgeqnegInfo == null) {
					//continue
				}
				else {
					// Integer.parseInt throws NumberFormatException for a non-numeric CID. The
					// casts keep only the low bits: a rate of 70000 sent as a short becomes 4464
					// (70000 - 65536).
					int pdpId = Integer.parseInt(m_cgeqnegInfo.getCID());		
				
					PEPInterfaceManager.getInstance().configureQoS((byte)pdpId, (byte)m_cgeqnegInfo.getQoS(), (short)m_cgeqnegInfo.getMaxBitRateUpLink(), (short)m_cgeqnegInfo.getMaxBitRateDownLink());
				}
			}

			return true; 
		}
	
	
	
	/**
	 * Relies on m_qos and m_connectionInfo having been set by activatePrimaryPDP. Element 0 of the
	 * first response holds the supported primary IDs when it is a List; otherwise that list is
	 * empty. The supported secondary ID list is always passed empty.
	 */
	public PDPContext getPrimaryPDPContextObj(UTResponse utResponse, UTResponse response)throws NoPDPContextAvailableException {
		List pdpList =  (List) utResponse.getResponse();	

		List supportedPrimaryPDPIdsList = new ArrayList();
		Object supportedPIDResponse=pdpList.get(0);
		if (supportedPIDResponse instanceof List) {
			supportedPrimaryPDPIdsList = (List) pdpList.get(0);
		}		

		List definedPrimaryPDPContextsList=null;		
		// A bare "OK" means the UT has no defined primary contexts, so an empty list is used.
		if (pdpList.get(1).equals("OK"))
			definedPrimaryPDPContextsList=new Vector();
		else {	
			definedPrimaryPDPContextsList = (List) pdpList.get(1);
		}

		
		ParsingList cmdRes = new ParsingList();
		List definedPrimaryPDPIdsList = (List)cmdRes.definedPrimaryContexts(definedPrimaryPDPContextsList).get(0);

		List definedSecondaryPDPIdsList = new ArrayList();
		if (response.getResponse() instanceof List){
			List pdpList1 =  (List) response.getResponse();
			definedSecondaryPDPIdsList = (List)cmdRes.definedSecContexts(pdpList1).get(0);
			}

		List supportedSecondaryPDPIdsList = new ArrayList();


		return (new PDPContextManager()).getPDPContext(m_qos, m_connectionInfo, "IP", definedPrimaryPDPIdsList, supportedPrimaryPDPIdsList, definedSecondaryPDPIdsList, supportedSecondaryPDPIdsList);
	}
}
