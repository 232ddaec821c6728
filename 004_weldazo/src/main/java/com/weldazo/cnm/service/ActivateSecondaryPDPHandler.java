/*
 * Activates a secondary PDP context for one connection by running a fixed sequence of requests
 * through PDPRequestProcessor and ActivatePDPHelper. It loads the TFT lists, reads the secondary
 * and defined primary contexts, and picks a context. It then defines that context with its TFT and
 * QoS, activates it, passes the negotiated QoS to PEPInterfaceManager and registers the open
 * connection. activateSecondaryPDP stores the QoS, connection info and TFT lists in fields that
 * getSecondaryPDPContextObj reads, so that private method depends on those fields being set first.
 * Once a context has been chosen, a failed define or activate step undefines it through
 * CloseConnectionHandler before returning false.
 */
package com.weldazo.cnm.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cnm.bo.CGEQNEGInfo;
import com.weldazo.cnm.bo.OpenPDPContextInfo;
import com.weldazo.cnm.bo.PDPContext;
import com.weldazo.cnm.bo.QOS;
import com.weldazo.cnm.exception.NoPDPContextAvailableException;
import com.weldazo.cnm.service.utility.IPAddressUtility;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.log.service.LogController;
import com.weldazo.pep.service.PEPInterfaceManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.userprofiles.bo.ConnectionInfo;
import com.weldazo.resourcemgt.ScreenResourceManager;

import java.awt.Cursor;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

/**
 * This class handles the activation of the secondary PDP by requesting the
 * PDPRequestProcessor for the commands. Class depends on PDPRequestProcessor,
 * PDPContextManager, ConnectionManager, UTResponse, QOS, ConnectionInfo.
 * 
 */
public class ActivateSecondaryPDPHandler
{

	/**
	 * TFT uplink entries, replaced from TFTManager only when the connection names a TFT; otherwise
	 * the list from construction or from an earlier call on this instance is kept.
	 */
	private List m_tftUplinkInfoList = new ArrayList();

	private List m_tftDownlinkInfoList = new ArrayList();

	private PDPRequestProcessor m_pdpRequestProcessor;

	private ConnectionManager m_connHandler;

	private String m_strUTName;

	private ConnectionInfo m_connectionInfo;

	private QOS m_qos;

	private Map m_screenLabelsMap;

	private CGEQNEGInfo m_cgeqnegInfo;

	private CloseConnectionHandler m_closeConnectionHandler;

	private ActivatePDPHelper m_activatePDPHelper;

	private LogController m_LogController;

	/**
	 * Constructs the ActivateSecondaryPDPHandler object by instantiating the
	 * PDPRequestProcessor.
	 * 
	 */
	public ActivateSecondaryPDPHandler()
	{
		m_connHandler = ConnectionManager.newInstance();
		m_closeConnectionHandler = new CloseConnectionHandler();
		m_pdpRequestProcessor = new PDPRequestProcessor();
		// Only getScreenElements here can raise IOException; when it does, the helper already
		// exists but the label map and log controller stay unset.
		try
		{
			m_activatePDPHelper = new ActivatePDPHelper();
			m_screenLabelsMap = ScreenResourceManager.getScreenElements("CNMMessages");
			m_LogController = LogController.getLogController();
		} catch (IOException e)
		{
			MessageHandler.displayMessage("MMI_9005");
		}

	}

	/**
	 * Activates the secondary PDP Context. Reads the TFT configuration,
	 * retrieves the secondary and defined primary contexts, defines the
	 * secondary PDP, its TFT and QoS, activates it, configures the negotiated
	 * QoS and notifies the opened connection. If defining or activating fails,
	 * the secondary context is undefined again.
	 * 
	 * @param qos
	 *            The Quality of service required.
	 * @param connectionInfo
	 *            The Connectioninformation.
	 * @return true if success otherwise false.
	 * @throws UTStateErrorException
	 * @throws UTStateFatalException
	 * @throws ConnectionException
	 * @throws BusinessException
	 * @throws TimeOutException
	 */
	public boolean activateSecondaryPDP(QOS qos, ConnectionInfo connectionInfo)
			throws UTStateErrorException, UTStateFatalException,
			ConnectionException, TimeOutException, BusinessException
	{
		LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(
				new Cursor(Cursor.WAIT_CURSOR));
		m_connectionInfo = connectionInfo;
		m_qos = qos;
		String tftName = connectionInfo.getTFTName();
		// A null or empty TFT name skips loading, so the TFT lists keep their current contents.
		if (tftName != null && !tftName.equals(""))
		{
			TFTManager tftManager = new TFTManager();
			try
			{
				m_tftUplinkInfoList = tftManager.getTFTUp(tftName);
				m_tftDownlinkInfoList = tftManager.getTFTDn(tftName);
			} catch (IOException e)
			{
				// A missing TFT file aborts before anything is defined on the UT, so there is
				// nothing to undefine.
				m_LogController.addLogMsg("event","info", "The "+ tftName +" TFT configuration file is missing or currupted.");
				MessageHandler.displayMessage("CNM_0555");
				return false;
			}

		}
		// The UT name is read again from the session on each call; getSecondaryPDPContextObj
		// checks it for the TT case.
		m_strUTName = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo()
				.getUTName();
		UTResponse utResponse = m_pdpRequestProcessor.processRequest(
				m_strUTName, "GetSecondaryPDPContext");
		if (utResponse.hasErrors())
		{
			MessageHandler.displayMessage(utResponse.getError());
			return false;
		}
		
		/*
		 * Retrieve defined contexts.
		 *
		 */

		UTResponse cgdcontReadResponse = m_pdpRequestProcessor.processRequest(
				m_strUTName, "CGDCONT");
		// A failed read of defined primary contexts shows both a dialog and the UT error, then
		// returns false before any context is defined.
		if (cgdcontReadResponse.hasErrors())
		{
			ImageIcon icon = new ImageIcon(ClassLoader.getSystemClassLoader()
					.getResource("com/weldazo/startup/resource/images/Info.gif"));
			
			JOptionPane.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),
					(String) m_screenLabelsMap.get("Failed_to_retrieve"),
					(String) m_screenLabelsMap.get("info"),
					JOptionPane.INFORMATION_MESSAGE, icon);
			MessageHandler.displayMessage(cgdcontReadResponse.getError());
			return false;
		}
		

		PDPContext pdpContext = null;
		try
		{
			pdpContext = getSecondaryPDPContextObj(utResponse,
					cgdcontReadResponse);
		} catch (NoPDPContextAvailableException e1)
		{
			MessageHandler.displayMessage(e1.getMessage());
			return false;
		}
		// From here on, each failing step undefines the chosen secondary ID so the UT is not left
		// with a partly defined context.
		if (!m_activatePDPHelper.defineSecondaryPDP(pdpContext))
		{
			m_closeConnectionHandler.undefineSecondaryPDPContext(pdpContext
					.getSecondaryPDPContextID());
			return false;
		}

		if (!m_activatePDPHelper.defineTFT(pdpContext
				.getSecondaryPDPContextID(), m_tftUplinkInfoList,
				m_tftDownlinkInfoList))
		{
			m_closeConnectionHandler.undefineSecondaryPDPContext(pdpContext
					.getSecondaryPDPContextID());
			return false;
		}

		// Only timeouts from QoS definition and activation are caught; the context is undefined
		// and a new TimeOutException with key MMI_9012 is thrown, while timeouts from earlier
		// steps propagate unchanged.
		try
		{
			if (!m_activatePDPHelper.defineQoS(pdpContext))
			{
				m_closeConnectionHandler
						.undefineSecondaryPDPContext(pdpContext
								.getSecondaryPDPContextID());
				return false;
			}
			if (!m_activatePDPHelper.activatePDPContext(pdpContext
					.getSecondaryPDPContextID()))
			{
				m_closeConnectionHandler
						.undefineSecondaryPDPContext(pdpContext
								.getSecondaryPDPContextID());
				
				return false;
			}
		} catch (TimeOutException e)
		{

			m_closeConnectionHandler
					.undefineSecondaryPDPContext(pdpContext
							.getSecondaryPDPContextID());
			throw new TimeOutException("MMI_9012");
		}

		LogController.addLogMsg("debug","info",this.getClass().getName() + ":" + "In Actuvate secondary pdp handler@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
		// getNegotiatedQoS returns an empty list when the UT reports an error, which skips the
		// whole negotiated-QoS block.
		List negotiatedBitratesList = m_activatePDPHelper
				.getNegotiatedQoS(pdpContext);
		if (negotiatedBitratesList.size() != 0)
		{

			// Only the first negotiated entry feeds PEP, while isRequiredBitratesAvailable checks
			// every entry and returns 0 if any uplink or downlink rate is below the desired rate.
			m_cgeqnegInfo = (CGEQNEGInfo) negotiatedBitratesList.get(0);

			int status = m_activatePDPHelper.isRequiredBitratesAvailable(
						pdpContext, negotiatedBitratesList);
			if (status == 0) {
				ImageIcon icon = new ImageIcon(ClassLoader
						.getSystemClassLoader().getResource(
								"com/weldazo/startup/resource/images/Info.gif"));
				JOptionPane.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),
						(String) m_screenLabelsMap.get("Required_not_available"),
						(String) m_screenLabelsMap.get("info"),
						JOptionPane.INFORMATION_MESSAGE, icon);
			}

			PEPInterfaceManager pepIntf = PEPInterfaceManager.getInstance();
			if (!pepIntf.hasError() && (m_cgeqnegInfo != null)) {
				// Pass CID, QoS, actual ulBitRate, actual dlBitrate to PEPManager here
				int pdpId = Integer.parseInt(m_cgeqnegInfo.getCID());
				// The casts narrow the values: a CID of "3" becomes byte 3, and the bit rates are
				// truncated to short.
				PEPInterfaceManager.getInstance().configureQoS((byte) pdpId, (byte) m_cgeqnegInfo
								.getQoS(), (short) m_cgeqnegInfo
								.getMaxBitRateUpLink(), (short) m_cgeqnegInfo
								.getMaxBitRateDownLink());
			}
		}

		String primaryPDPAPN = "";

		// A connection id of 0 for the primary ID leaves the APN as the empty string.
		String primaryPid = m_connHandler.getPrimaryPDPId();
		int id = m_connHandler.getConnectionId(primaryPid);

		if (id != 0) {
			PDPContext pdpCtx = m_connHandler.getPDPContext(id);
			ConnectionInfo conInfo = pdpCtx.getConnObject();
			primaryPDPAPN = conInfo.getAPNName();
		}

		// The record holds the primary and secondary IDs, the icon label, the "This PC only"
		// label, the QoS class, the primary APN and the local IP address, with the last two fields
		// empty.
		OpenPDPContextInfo openPDPInfo = new OpenPDPContextInfo(pdpContext
				.getPrimaryPDPContextID(), pdpContext
				.getSecondaryPDPContextID(), m_connectionInfo.getIconLabel(),
				(String) m_screenLabelsMap.get("This_PC_only"), m_connectionInfo
						.getConnectionQOS(), primaryPDPAPN,
				new IPAddressUtility().getIPAddress(), "", "");

		// The record is stored under the connection id before listeners are told the connection
		// opened.
		CNMServiceManager.getCNMServiceManagerInstance().addMyOpenPDPContextMap(pdpContext.getConnObject().getConnectionId(), openPDPInfo);

		m_connHandler.notifyConnectionOpened(String.valueOf(pdpContext.getConnObject().getConnectionId()), pdpContext);

		return true;
	}

	/**
	 * Turns the raw secondary-context and primary-context responses into the four ID lists that
	 * PDPContextManager uses to pick the context to define.
	 */
	private PDPContext getSecondaryPDPContextObj(UTResponse utResponse,UTResponse response)
    throws NoPDPContextAvailableException
    {
		List definedSecondaryPDPContextsList = new ArrayList();
		List supportedSecondaryPDPIdsList = new ArrayList();
		List pdpList = new ArrayList();
	
	if (utResponse.getResponse() instanceof List)
	{
	    
		pdpList = (List) utResponse.getResponse();
		// Only a two-element response is parsed: element 0 gives the supported IDs when it is a
		// List, and element 1 gives the defined secondary contexts unless it equals "OK". Any
		// other shape leaves both lists empty.
		if (pdpList.size() == 2 )
		{
		    Object obj = pdpList.get(0);
		    if(obj instanceof List)
		    supportedSecondaryPDPIdsList = (List)pdpList.get(0);
		    if(!pdpList.get(1).equals("OK"))
		    definedSecondaryPDPContextsList = (List) pdpList.get(1);
		}
			
	}
	
	// For TT units the supported secondary PDP ids are taken as 1 to 10.
	if(m_strUTName.equalsIgnoreCase("TT"))
	{
	    // For TT the response is ignored and the supported IDs become the strings "1" through
	    // "10".
	    supportedSecondaryPDPIdsList = new ArrayList();
		for(int i = 1; i <= 10;  i++)
		{
		    supportedSecondaryPDPIdsList.add(new String(i+"").trim());
		}
	}

	
	ParsingList cmdRes = new ParsingList();
    // The first element of the ParsingList result is taken as the list of defined secondary IDs.
    List definedSecondaryPDPIdsList = (List) cmdRes.definedSecContexts(definedSecondaryPDPContextsList).get(0);
	// The supported primary IDs are always passed as an empty Vector.
	List supportedPrimaryPDPIdsList = new Vector();	
	
	List definedPrimaryPDPContextList = null;
	List definedPrimaryPDPIdsList = null;
	

	// A non-list primary response is treated as no defined primary contexts.
	if(response.getResponse() instanceof List)
	{
	definedPrimaryPDPContextList = (List) response
				.getResponse();
	}
	else
	{
	    definedPrimaryPDPContextList = new ArrayList();
	}
	
	definedPrimaryPDPIdsList = (List) cmdRes.definedPrimaryContexts(definedPrimaryPDPContextList).get(0);

	PDPContextManager pdpContextManager = new PDPContextManager();

	// The context type is fixed to "IP"; a NoPDPContextAvailableException from here reaches
	// activateSecondaryPDP, which shows its message and returns false.
	PDPContext pdpContext = pdpContextManager.getPDPContext(
				m_tftUplinkInfoList, m_tftDownlinkInfoList, m_qos,
				m_connectionInfo, "IP", 
				definedPrimaryPDPIdsList,supportedPrimaryPDPIdsList,
				definedSecondaryPDPIdsList, supportedSecondaryPDPIdsList);

		return pdpContext;
	}

}
