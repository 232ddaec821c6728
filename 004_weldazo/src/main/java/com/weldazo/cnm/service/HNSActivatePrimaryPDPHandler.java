package com.weldazo.cnm.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cnm.bo.CGEQNEGInfo;
import com.weldazo.cnm.bo.OpenPDPContextInfo;
import com.weldazo.cnm.bo.PDPContext;
import com.weldazo.cnm.bo.QOS;
import com.weldazo.cnm.exception.NoPDPContextAvailableException;
import com.weldazo.cnm.exception.UnknownContextActiveException;
import com.weldazo.cnm.service.utility.IPAddressUtility;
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Defines, configures and activates the primary PDP context of a connection.
 */
public class HNSActivatePrimaryPDPHandler implements ActivatePrimaryPDPHandler {

    private QOS m_qos;
    private ConnectionInfo m_connectionInfo;
    private String m_strUTName;
    private ConnectionManager m_connHandler;
    private Map m_screenLabelsMap;
    private PDPRequestProcessor m_pdpRequestProcessor;
    private LogController m_LogController;
    private String m_strPrimayPDPId;
    private CGEQNEGInfo m_cgeqnegInfo;
    private CloseConnectionHandler m_closeConnectionHandler = new CloseConnectionHandler();
    private ActivatePDPHelper m_activatePDPHelper;

    /**
     * This is a constructor of this class.Creates a <code>
     * PDPRequestProcessor</code> and also initializes the
     * <code>ScreenElements</code>(Screen labels)
     */
    public HNSActivatePrimaryPDPHandler() {
        // Helpers are created once per handler. If the screen labels cannot be loaded, a message
        // is shown, the labels map is left empty and the log controller stays unset.
        m_pdpRequestProcessor = new PDPRequestProcessor();
        m_activatePDPHelper = new ActivatePDPHelper();
        try {
            m_screenLabelsMap = ScreenResourceManager.getScreenElements("CNMMessages");
            m_LogController = LogController.getLogController();
        } catch (IOException e) {
            MessageHandler.displayMessage("MMI_9005");
            m_screenLabelsMap = new HashMap();
        }
    }

    /**
     * Activates Primary PDP context
     * 
     * @return boolean retruns true if Primapry PDP context activated
     *         successfully else returns false
     * @param qos
     *            it is a business Object contains Quality of Service
     *            information
     * @param connInfo
     *            is a business Object contains Connection information
     * @throws UTStateErrorException
     *             throws this exception if UT is in ERROR state
     * @throws UTStateFatalException
     *             throws this exception if UT is in FATAL state
     * @see com.weldazo.exception.UTStateErrorException
     * @see com.weldazo.exception.UTStateFatalException
     */
    public boolean activatePrimaryPDP(QOS qos, ConnectionInfo connInfo)
            throws UTStateErrorException, UTStateFatalException, TimeOutException,
            ConnectionException, BusinessException {

        // These fields are set on every call because getPrimaryPDPContextObj reads m_qos,
        // m_connectionInfo and m_strUTName rather than taking them as parameters.
        m_connectionInfo = connInfo;
        m_qos = qos;

        m_connHandler = ConnectionManager.newInstance();
        m_strUTName = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getUTName();

        // Verify the connection availability
        if (!StartupManager.isConnectionAvailable()) {
            return false;
        }

        // PID Read List structure
        // 1) List - Supported Primary PID's List
        // 2) Str - "OK" if there are no Primary PDPs.
        // 3) List - Defined Primary PID's List (If there are Primary PDPs)

        // Reading +CGDCONT values.
        UTResponse utResponse = m_pdpRequestProcessor
                .processRequest(m_strUTName, "GetPrimaryPDPContext");
        // A failed read returns false before anything is defined on the terminal, so there is
        // nothing to undo.
        if (utResponse.hasErrors()) {
            MessageHandler.displayMessage(utResponse.getError());
            return false;
        }

        // Verify the connection availability
        if (!StartupManager.isConnectionAvailable())
            return false;

        // CID Read List structure
        // List - Defined Secondary CID's List
        UTResponse cgdscontReadResponse;

        cgdscontReadResponse = m_pdpRequestProcessor.processRequest(m_strUTName, "CGDSCONT");

        if (cgdscontReadResponse.hasErrors()) {
            MessageHandler.displayMessage(cgdscontReadResponse.getError());
            return false;
        }

        PDPContext pdpContext = null;
        /* Create PDP Context */
        try {
            // Only these two exceptions become a displayed message and false. Terminal state,
            // timeout and connection exceptions propagate to the caller.
            pdpContext = getPrimaryPDPContextObj(utResponse, cgdscontReadResponse);
        } catch (UnknownContextActiveException uce) {
            MessageHandler.displayMessage(uce.getMessage());
            return false;
        } catch (NoPDPContextAvailableException npe) {
            MessageHandler.displayMessage(npe.getMessage());
            return false;
        }

        // The ID is kept in a field so every failure path below can undefine the same context.
        m_strPrimayPDPId = pdpContext.getPrimaryPDPContextID();

        // Log the details
        LogController.addLogMsg("debug", "info", this.getClass().getName() + ":"
                + "PPPPPPPPPPPPPPpp Primary ID generated is " + m_strPrimayPDPId);

        // Define the primary PDP context (+CGDCONT)
        if (!m_activatePDPHelper.definePrimaryPDP(pdpContext)) {
            return false;
        }

        // Define the QoS (+CGEQREQ)
        try {

            // The order is define, then QoS, then activate. Each step works on the context the
            // earlier step defined, so any failure from here on undefines the ID before returning.
            if (!m_activatePDPHelper.defineQoS(pdpContext)) {
                // If QOS fails to be defined, then undefine the pdpid.
                m_closeConnectionHandler.undefinePrimaryPDPContext(m_strPrimayPDPId);
                return false;
            }
            // +CGACT (PDPContextActivate) , send this when CGDCONT and QoS
            // returns OK.
            // Activate the defined Primary PDP Context
            if (!m_activatePDPHelper.activatePDPContext(m_strPrimayPDPId)) {
                // If CGACT fails, then undefine the pdpid.
                m_closeConnectionHandler.undefinePrimaryPDPContext(m_strPrimayPDPId);
                return false;
            }

        } catch (TimeOutException toe) {
            m_LogController.addLogMsg("event", "info",
                    "TimeOut occured: Failed to get the response from the Terminal within timeout period.");
            // Undefining the pdp Id after the timeout.
            m_LogController.addLogMsg("event", "info", "Undefining the pdp Id.");
            m_closeConnectionHandler.undefinePrimaryPDPContext(m_strPrimayPDPId);
            throw new TimeOutException(toe.getMessage());
        }
        // log the success message.

        if (!m_connectionInfo.getConnectionQOS().equalsIgnoreCase("Standard")) {
            m_LogController.addLogMsg("network", "info", "A "
                    + m_connectionInfo.getDesiredRate() + " kb streaming primary connection has been "
                    + "opened.");
            m_LogController.addLogMsg("event", "info", "A "
                    + m_connectionInfo.getDesiredRate() + " kb streaming primary connection has been "
                    + "opened.");
        } else {
            m_LogController.addLogMsg("network", "info",
                    "A background primary connection has been opened.");
            m_LogController.addLogMsg("event", "info",
                    "A background primary connection has been opened.");
        }

        // The connection manager records the context only after activation has succeeded. Every
        // failure above therefore leaves it unchanged.
        OpenPDPContextInfo openPDPInfo = new OpenPDPContextInfo(
                pdpContext.getPrimaryPDPContextID(), pdpContext.getSecondaryPDPContextID(),
                m_connectionInfo.getIconLabel(), (String)m_screenLabelsMap.get("This_PC_only"),
                m_connectionInfo.getConnectionQOS(), m_connectionInfo.getAPNName(),
                new IPAddressUtility().getIPAddress(), "", "");

        CNMServiceManager.getCNMServiceManagerInstance().addMyOpenPDPContextMap(pdpContext.getConnObject().getConnectionId(), openPDPInfo);
        m_connHandler.notifyConnectionOpened(String.valueOf(pdpContext.getConnObject().getConnectionId()),
                pdpContext);
        m_connHandler.setPrimaryPDPId(pdpContext.getPrimaryPDPContextID());

        // Only "Streaming" connections send negotiated rates to PEP, and only the first list entry
        // is used. If the list is empty or PEP reports an error, nothing is configured. The CID
        // must parse as an int or NumberFormatException is thrown. The narrowing casts wrap
        // values: a rate of 40000 becomes -25536 as a short.
        if (pdpContext.getConnObject().getConnectionQOS().equalsIgnoreCase("Streaming")) {
            List negotiatedBitratesList = m_activatePDPHelper.getNegotiatedQoS(pdpContext);
            m_cgeqnegInfo = null;

            if (negotiatedBitratesList.size() > 0) {
                m_cgeqnegInfo = (CGEQNEGInfo)negotiatedBitratesList.get(0);
            }
            PEPInterfaceManager pepIntf = PEPInterfaceManager.getInstance();
            if (!pepIntf.hasError() && m_cgeqnegInfo != null) {
                int pdpId = Integer.parseInt(m_cgeqnegInfo.getCID());
                PEPInterfaceManager.getInstance().configureQoS(

                (byte)pdpId, (byte)m_cgeqnegInfo.getQoS(),
                        (short)m_cgeqnegInfo.getMaxBitRateUpLink(),
                        (short)m_cgeqnegInfo.getMaxBitRateDownLink()

                );
            }

        }

        return true;
    }

    /**
     * Index 0 of the response holds the supported primary IDs; a non-list value there is treated
     * as none. Index 1 is either "OK", meaning no contexts are defined, or a list of PDPConfig.
     * Any context this TE defined that is still active aborts the activation, and an inactive one
     * is undefined so a new one can be defined.
     */
    public PDPContext getPrimaryPDPContextObj(UTResponse utResponse, UTResponse response)
            throws NoPDPContextAvailableException, UnknownContextActiveException,
            UTStateErrorException, UTStateFatalException, TimeOutException, ConnectionException,
            BusinessException {
        List pdpList = (List)utResponse.getResponse();
        List supportedPrimaryPDPIdsList = new ArrayList();
        Object supportedPIDResponse = pdpList.get(0);
        if (supportedPIDResponse instanceof List) {
            supportedPrimaryPDPIdsList = (List)pdpList.get(0);
        }
        List definedPrimaryPDPContextsList = null;
        if (pdpList.get(1).equals("OK")) {
            definedPrimaryPDPContextsList = new Vector();
        } else {
            definedPrimaryPDPContextsList = (List)pdpList.get(1);
        }
        int noOfDefinedPrimaryPDPIds = definedPrimaryPDPContextsList.size();
        IPAddressUtility ipAddrUtility = new IPAddressUtility();
        List undefinedPrimaryPDPContextsList = new ArrayList();
        if (noOfDefinedPrimaryPDPIds > 0) {
            for (int i = 0; i < noOfDefinedPrimaryPDPIds; i++) {
                PDPConfig pdpConfig = (PDPConfig)definedPrimaryPDPContextsList.get(i);
                if (ipAddrUtility.isMyPDPContext(pdpConfig.getPD3())) {
                    // Log the details
                    LogController.addLogMsg("debug", "info", this.getClass().getName() + ":"
                            + "PDPContext was opened by Me");
                    UTResponse cgactReadResponse = m_pdpRequestProcessor
                            .processRequest(m_strUTName, "CGACT");
                    // If the +CGACT read fails, this context is left defined and the loop moves
                    // on.
                    if (!cgactReadResponse.hasErrors()) {
                        if (isPDPIDActive(pdpConfig.getPDPId(), cgactReadResponse)) {
                            // A context defined by this TE is still active.
                            LogController.addLogMsg("debug", "info", this.getClass().getName() + ":"
                                    + "Unknown pdp context is active");
                            throw new UnknownContextActiveException("CNM_0565");
                        } else {
                            // Log the details
                            LogController.addLogMsg("debug", "info", this.getClass().getName() + ":"
                                    + "Primary PDP ID " + pdpConfig.getPDPId()
                                    + " is defined by this TE and is not active."
                                    + "Undefining it inorder to define and activate new one");
                            m_LogController.addLogMsg("event", "info", "Primary PDP ID "
                                    + pdpConfig.getPDPId()
                                    + " is defined by this TE and is "
                                    + "not active.Undefining it inorder to define and activate new one");
                            CloseConnectionHandler cch = new CloseConnectionHandler();
                            cch.undefinePrimaryPDPContext(pdpConfig.getPDPId());
                            undefinedPrimaryPDPContextsList.add(pdpConfig);
                        }
                    }
                }
            }
        }

        ParsingList parsingListObj = new ParsingList();
        List remainingPrimaryPDPContextsList = new ArrayList(definedPrimaryPDPContextsList);
        remainingPrimaryPDPContextsList.removeAll(undefinedPrimaryPDPContextsList);
        // Element 0 of the parsed result is the list of defined primary IDs. It is built from the
        // list without the contexts undefined just above.
        List definedPrimaryPDPIdsList = (List)parsingListObj
                .definedPrimaryContexts(remainingPrimaryPDPContextsList).get(0);

        List definedSecondaryPDPIdsList = new ArrayList();
        // A non-list secondary response, such as a plain "OK", means no secondary contexts are
        // defined.
        if (response.getResponse() instanceof List) {
            List pdpList1 = (List)response.getResponse();
            definedSecondaryPDPIdsList = (List)parsingListObj.definedSecContexts(pdpList1).get(0);
        }

        // The supported secondary IDs are always passed as an empty list.
        List supportedSecondaryPDPIdsList = new ArrayList();
        PDPContext pdpContext = new PDPContextManager().getPDPContext(m_qos, m_connectionInfo, "IP",
                definedPrimaryPDPIdsList, supportedPrimaryPDPIdsList, definedSecondaryPDPIdsList,
                supportedSecondaryPDPIdsList);
        return pdpContext;
    }

    /**
     * Returns true only when an entry with this ID has status "1". An "OK" string, any other
     * response shape or no matching entry gives false. List elements must be PDPStatus.
     */
    private boolean isPDPIDActive(String pdpId, UTResponse response) {
        Object obj = response.getResponse();
        if (obj instanceof List) {
            Iterator it = ((List)obj).iterator();
            while (it.hasNext()) {

                PDPStatus pdpStatus = (PDPStatus)it.next();
                if (pdpStatus.getPrimaryPDPContextID().equals(pdpId)
                        && pdpStatus.getStatus().equals("1")) {
                    return true;
                }

            }
        } else if (obj instanceof String) {
            String str = (String)obj;
            if (str.equalsIgnoreCase("OK")) {
                return false;
            }
        }
        return false;
    }

}
