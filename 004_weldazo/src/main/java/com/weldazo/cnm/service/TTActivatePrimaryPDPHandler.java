package com.weldazo.cnm.service;

import com.weldazo.cif.bo.UTInterface;
import com.weldazo.cif.exception.ConnectionException;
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
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.security.service.SecurityManager;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.cnm.ui.ModemMessage;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * This is the subclass of JDialog and implementation class of the interface ActivatePrimaryPDPHandler. 
 * This class is responsible for processing user request by invoking different classes present in 
 * business process layer which publishes the required services present in the command handler layer.
 * If required builds the request and send to the command hander layer for execution. 
 * Uses multiples class in this layer and returns flag value corresponding to the result.
 * 
 * An object of ConnectionManager is obtained when a primary PDP is activated and stored in m_connHandler. 
 * Uses the object of ConnectionManager to notify modifications in the topology of networking. 
 * Creates an object of ActivatePDPHelper and stores in the variable  m_activatePDPHelper.
 * Uses the object of ActivatePDPHelper to activate the PDP and define the Quality of Service.
 * 
 * @see com.weldazo.cif.service.InterfaceManager
 * @see com.weldazo.cif.bo.UTInterface
 * @see com.weldazo.cif.exception.ConnectionException
 * @see com.weldazo.cnm.service.APNManager
 * @see com.weldazo.cnm.service.JDUNTrialXP
 * @see com.weldazo.cnm.service.JDUNTrial
 * @see com.weldazo.cnm.service.ConnectionManager
 * @see com.weldazo.cnm.service.PDPRequestProcessor
 * @see com.weldazo.cnm.service.ActivatePDPHelper
 * @see com.weldazo.cnm.service.CloseConnectionHandler
 * @see com.weldazo.cnm.service.utility.IPAddressUtility
 * @see com.weldazo.commonlib.ConstantClass
 * @see com.weldazo.commonlib.UTResponse
 * @see com.weldazo.commonlib.MessageHandler
 * @see com.weldazo.exception.BusinessException
 * @see com.weldazo.exception.TimeOutException
 * @see com.weldazo.exception.UTStateErrorException
 * @see com.weldazo.exception.UTStateFatalException
 * @see com.weldazo.log.service.LogController
 * @see com.weldazo.security.bo.SessionInfo
 * @see com.weldazo.startup.service.StartupManager
 * @see com.weldazo.resourcemgt.ConnectionInfo
 * @see com.weldazo.cif.service.NATConfigHandler
 * @see com.weldazo.startup.ui.ModemMessage
 * @see com.weldazo.startup.ui.LaunchPad
 * @see com.weldazo.pep.service.PEPInterfaceManager
 */
public class TTActivatePrimaryPDPHandler extends JDialog implements
		ActivatePrimaryPDPHandler {

	private QOS m_qos;

	private ConnectionInfo m_connectionInfo;

	private String m_strUTName;

	/**
	 * Stores the outside world presentation of ConnectionManager implementation.
	 */
	private ConnectionManager m_connHandler;

	private PDPRequestProcessor m_pdpRequestProcessor;

	/**
	 * Stores the set of Labels coming from rsource manager to be displayed on
	 * the UI.
	 */
	private Map m_screenLabelsMap;

	private Map m_connectionMap;

	private LogController m_LogController;

	/**
	 * The id defined by the latest activatePrimaryPDP call, used to undefine the context when a
	 * later step fails.
	 */
	private String m_strPrimayPDPId;

	/**
	 * The first negotiated QoS entry of a streaming connection, which feeds the PEP QoS
	 * configuration.
	 */
	private CGEQNEGInfo m_cgeqnegInfo;

	private CloseConnectionHandler m_closeConnectionHandler;

	/**
	 * Held as a field so the OK listener can dispose of it.
	 */
	private JDialog m_dialog;

	/**
	 * Stores the implementation of externally provided interface to the related
	 * classes.
	 */
	private ActivatePDPHelper m_activatePDPHelper = new ActivatePDPHelper();

	/**
	 * Default Constructor. Creates the default instances.
	 */
	public TTActivatePrimaryPDPHandler() {

		m_closeConnectionHandler = new CloseConnectionHandler();

		m_pdpRequestProcessor = new PDPRequestProcessor();

		try {
			m_screenLabelsMap = ScreenResourceManager
					.getScreenElements("CNMMessages");
			m_LogController = LogController.getLogController();
		} catch (IOException e) {
			MessageHandler.displayMessage("MMI_9005");
			m_screenLabelsMap = new HashMap();
		}
	}

	/**
	 * Based on the type of interface enabled in the PC, it will take the
	 * respective activation part. If the inteface type is serial, it
	 * configures, activates and defines the PDP contest. If interface is
	 * single-class de-class, it checks, only configures the PDP context by
	 * applying user defined QoS, if interface is multi-class de-class, it
	 * activates the PDP too.
	 * 
	 * @param qos
	 *            Object of QoS
	 * @param connInfo
	 *            Object of ConnectionInfo
	 * @return true if the primary connection has been opened, otherwise false.
	 * @throws UTStateErrorException
	 * @throws UTStateFatalException
	 * @throws ConnectionException
	 * @throws TimeOutException
	 * @throws BusinessException
	 */
	public boolean activatePrimaryPDP(QOS qos, ConnectionInfo connInfo)
			throws UTStateErrorException, UTStateFatalException,
			TimeOutException, ConnectionException, BusinessException {

		m_connHandler = ConnectionManager.newInstance();
		m_qos = qos;

		LogController.addLogMsg("debug", "info",
				getClass().getName() + ":"
						+ "In TTActivatePrimaryPDPHandler"
						+ " , the QoS is " + qos.getTrafficClass());

		m_connectionInfo = connInfo;

		InterfaceManager interfaceManager = InterfaceManager.getInstance();
		List interfaces = interfaceManager.getUTInterfaces();

		UTInterface utInterface = null;
		String interfaceName = "";
		String connectionName = "";

		SecurityManager secManager = SecurityManager.getSecurityManager();

		APNInfo apnInfo = null;
		String apnName = "";
		String username = "";
		String password = "";
		String ipAddress = "";
		String primaryDNS = "";
		String secondaryDNS = "";

		// Starts as true, so an empty interface list takes the serial CGDCONT/CGDSCONT path.
		boolean isSerialFlag = true;
		String osName = "";
		boolean conn = false;

		// Check whether the interface is serial or not
		for (int i = 0; i < interfaces.size(); i++) {

			utInterface = (UTInterface) interfaces.get(i);

			isSerialFlag = utInterface.isSerial();

			interfaceName = utInterface.getName().trim();
			connectionName = secManager.getSessionInfo().getConnectionName().trim();

			// The loop keeps isSerialFlag from the last interface examined. Only an Ethernet or
			// LAN interface paired with an Ethernet or LAN session connection forces the
			// non-serial path and stops the scan.
			if ((interfaceName.equalsIgnoreCase("Ethernet") || interfaceName.equalsIgnoreCase("LAN"))
					&&(connectionName.equalsIgnoreCase("Ethernet") || connectionName.equalsIgnoreCase("LAN"))) {
				isSerialFlag = false;
				break;
			}
		}

		m_strUTName = SecurityManager.getSecurityManager().getSessionInfo()
				.getUTName();
		// Checked after the interface scan. With no connection available, no command is sent to
		// the UT.
		if (!StartupManager.isConnectionAvailable()) {
			return false;
		}

		PDPContext pdpContext = null;
		// The non-serial path reads activation states with CGACT and offers only context id 11.
		// The serial path reads the defined contexts with CGDCONT and CGDSCONT and offers ids 1 to
		// 10.
		if (!isSerialFlag) {

			UTResponse cgactReadResponse = m_pdpRequestProcessor
					.processRequest(m_strUTName, "CGACT");

			if (cgactReadResponse.hasErrors()) {
				MessageHandler.displayMessage(cgactReadResponse
						.getError());
				return false;
			}

			/* If pdp is already active then don't proceed */
			if (isPDPIDActive(cgactReadResponse)) {

				try {

					new ScreenResourceManager();
					// Supplies the label for the OK button.
					m_connectionMap = ScreenResourceManager
							.getScreenElements("PrimaryConnectionTab");
				} catch (IOException e) {
					MessageHandler.displayMessage("MMI_9005");
					return false;
				}

				new ImageIcon(ClassLoader
						.getSystemClassLoader().getResource(
								"com/weldazo/startup/resource/images/Alert.gif"));

				// The dialog is modal, so setVisible below blocks until OK disposes it. Only then
				// does the method return false.
				m_dialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),
						(String) m_screenLabelsMap.get("info"), true);

				JPanel m_panel = new JPanel();

				JTextArea m_dispalyMessage = new JTextArea((String) m_screenLabelsMap.get("CID_11_alreadyActive"),1,3);
				m_dispalyMessage.setPreferredSize(new Dimension(570, 40));
				m_dispalyMessage.setMaximumSize(new Dimension(570, 40));
				m_dispalyMessage.setFont(ConstantClass.T2FONT);
				m_dispalyMessage.setLineWrap(true);
				m_dispalyMessage.setEditable(false);
				m_dispalyMessage.setBackground(m_dialog.getBackground());
				m_dispalyMessage.setWrapStyleWord(true);

				
				JButton m_okButton = new JButton(
						(String) m_connectionMap.get("ok"));
				m_okButton.setFont(ConstantClass.T2FONT);
				m_okButton.addActionListener(new ActionListener() {

					public void actionPerformed(ActionEvent ae) {
						LogController.addLogMsg("debug", "info", getClass()
								.getName()
								+ ":"
								+ "Clcicked Ok " );

						m_dialog.dispose();

					}
				});

				m_panel.add(m_dispalyMessage);
				m_panel.add(m_okButton);
				m_dialog.getContentPane().add(m_panel);
				m_dialog.setFocusable(true);
				m_dialog.toFront();
				// The size is set before centring, because setLocation(JDialog) uses the dialog's
				// current width and height.
				m_dialog.setSize(new Dimension(600, 120));
				m_dialog.setResizable(false);
				setLocation(m_dialog);
				m_dialog.setVisible(true);

				return false;

			}

			try {

				pdpContext = getPrimaryPDPContextObj();

			} catch (NoPDPContextAvailableException e) {
				ImageIcon icon2 = new ImageIcon(ClassLoader
						.getSystemClassLoader().getResource(
								"com/weldazo/startup/resource/images/Error.gif"));
				JOptionPane.showMessageDialog(
						LaunchPadUI.getLaunchPadUI().getMainFrame(),
						(String) m_screenLabelsMap.get("No_PDP_available"),
						(String) m_screenLabelsMap.get("info"),
						JOptionPane.INFORMATION_MESSAGE, icon2);
				return false;
			}

		} 
		else {
			UTResponse cgdcontReadResponse = m_pdpRequestProcessor
					.processRequest(m_strUTName, "CGDCONT");

			if (cgdcontReadResponse.hasErrors()) {
				MessageHandler.displayMessage(cgdcontReadResponse
						.getError());
				return false;
			}

			UTResponse cgdscontReadResponse = m_pdpRequestProcessor
					.processRequest(m_strUTName, "CGDSCONT");

			if (cgdscontReadResponse.hasErrors()) {
				MessageHandler.displayMessage(cgdscontReadResponse
						.getError());
				return false;
			}

			try {

				pdpContext = getPrimaryPDPContextObj(cgdcontReadResponse,
						cgdscontReadResponse);
			} catch (NoPDPContextAvailableException e) {
				MessageHandler.displayMessage((e.getMessage()));
				return false;
			}

		}

		// From here both paths share the same order: define the context, apply QoS, then connect.
		// Every failure after a successful define undefines m_strPrimayPDPId, so the id does not
		// stay defined on the UT.
		m_strPrimayPDPId = pdpContext.getPrimaryPDPContextID();

		// Define the primary PDP context
		if (!m_activatePDPHelper.definePrimaryPDP(pdpContext)) {
			// Nothing has been defined yet, so there is nothing to undo.
			return false;
		}

		try {

			// A false result or a timeout here undefines the context that was just defined. The
			// timeout is then rethrown with the same message.
			if (!m_activatePDPHelper.defineQoS(pdpContext)) {
				m_closeConnectionHandler
						.undefinePrimaryPDPContext(m_strPrimayPDPId);
				return false;
			}

		} catch (TimeOutException e) {
			m_LogController
					.addLogMsg(
							"event",
							"info",
							"TimeOut occured: Failed to get the response from the Terminal within timeout period.");
			m_LogController.addLogMsg("event", "info",
					"Undefining the pdp Id.");

			// The UT has not responded in time, so undefine the PDP context.
			m_closeConnectionHandler
					.undefinePrimaryPDPContext(m_strPrimayPDPId);

			throw new TimeOutException(e.getMessage());
		}

		String interfacName = SecurityManager.getSecurityManager().getSessionInfo().getConnectionName().trim();

		LogController.addLogMsg("debug", "info", getClass().getName() + ":"
				+ "In TTActivatePrimaryPDPHandler CCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCC interface name. "+interfacName);
		// Connection names other than Ethernet, LAN or WiFi (case-insensitive) are dialled as
		// dial-up connections over the APN. Those three names activate the context directly on the
		// UT instead.
		if (!interfacName.equalsIgnoreCase("Ethernet")
				&& !interfacName.equalsIgnoreCase("LAN")
				&& !interfacName.equalsIgnoreCase("WiFi")) {

			try {
				apnInfo = new APNManager().getAPN(connInfo.getAPNName());

				apnName = apnInfo.getAPNName();

				username = (connInfo.getPD1() == null ? "" : connInfo.getPD1()).trim();

				// An empty user name is sent as the literal "void", and an empty password is
				// treated the same way.
				if (username.equals("")) {
					username = "void";
				}

				password = (connInfo.getPD2() == null ? "" : connInfo.getPD2()).trim();
				if (password.equals(""))
					password = "void";

				// Prompted credentials replace the stored ones, including any "void" placeholder.
				// They are used as given, without trimming.
				if (apnInfo.getPromptStatus()) {

					username = connInfo.getPD1();
					password = connInfo.getPD2();
				}
				ipAddress = connInfo.getStaticIPAddress();

				primaryDNS = connInfo.getPrimaryDNSIPAddress();

				secondaryDNS = connInfo.getSecondaryDNSIPAddress();

				osName = System.getProperty("os.name");

				// Vista is tested before the general Windows case because "Windows Vista" also
				// contains "Windows". Any other OS name uses MACDial, which receives only the
				// context id and the credentials.
				if (osName.contains("Vista")) {
					JDUNTrial vista = new JDUNTrial();
					conn = vista.activateDUN(apnName, username, password,
							ipAddress, primaryDNS, secondaryDNS,
							m_strPrimayPDPId);
				} else if (osName.contains("Windows")) {
					JDUNTrialXP xp = new JDUNTrialXP();
					conn = xp.activateDUN(apnName, username, password,
							ipAddress, primaryDNS, secondaryDNS,
							m_strPrimayPDPId);
				} else
					conn = new MACDial().activateDUN(m_strPrimayPDPId,
							username, password);

				if (!conn) {
					m_closeConnectionHandler
							.undefinePrimaryPDPContext(m_strPrimayPDPId);
					return false;
				}

			} catch (IOException ioe) {
				m_LogController.addLogMsg("event", "info",
						"APN configuration file is missing.");

				MessageHandler.displayMessage("CNM_0560");

				m_closeConnectionHandler
						.undefinePrimaryPDPContext(m_strPrimayPDPId);
				return false;
			}

		}

		else {
			try {
				if (!m_activatePDPHelper.activatePDPContext(m_strPrimayPDPId)) {
					m_closeConnectionHandler
							.undefinePrimaryPDPContext(m_strPrimayPDPId);

					return false;
				}

			} catch (TimeOutException e) {
				m_LogController
						.addLogMsg(
								"event",
								"info",
								"TimeOut occured: Failed to get the response from the Terminal within timeout period.");
				m_LogController.addLogMsg("event", "info",
						"Undefining the pdp Id.");

				// The UT has not responded in time, so undefine the PDP
				// context.
				m_closeConnectionHandler
						.undefinePrimaryPDPContext(m_strPrimayPDPId);

				throw new TimeOutException(e.getMessage());
			}

			SecurityManager securityManager = SecurityManager
					.getSecurityManager();
			SessionInfo sessionInfo = securityManager.getSessionInfo();

			String utName = sessionInfo.getUTName();
			String profileName = sessionInfo.getUTProfileName();
			boolean mode = NATConfigHandler.isModemMode();

			// A TT300 profile forces modem mode whatever NATConfigHandler reports.
			if (profileName.equalsIgnoreCase("TT300")) {
				mode = true;
			}

			// Only for UT name "tt" in modem mode is the status display's stop flag cleared and
			// are both IP-change flags raised.
			if (utName.equalsIgnoreCase("tt") && mode) {

				LogController.addLogMsg("debug", "info", getClass().getName()
						+ ":" + "In the CGACT command class");

				DisplayPDPStatus.setStopFlag(false);

				try {
					ModemMessage.setIPChangeFlag(true);
					ConstantClass.IPChangeFlag = true;
				} catch (Exception e) {
					LogController.addLogMsg("debug", "info", getClass()
							.getName()
							+ ":"
							+ "In the TTActivatePrimaryPDPHandler line num 303");
				}
			}
		}

		// Any QoS other than "Standard" is logged as streaming with the desired rate; a rate of 64
		// gives "A 64 kb streaming primary connection has been opened." This test reads
		// m_connectionInfo, while the negotiation test below reads the context's own connection
		// object.
		if (!m_connectionInfo.getConnectionQOS().equalsIgnoreCase("Standard")) {
			m_LogController.addLogMsg("network", "info",
					"A "
							+ m_connectionInfo.getDesiredRate()
							+ " kb streaming primary connection has been opened.");

			m_LogController
					.addLogMsg(
							"event",
							"info",
							"A "
									+ m_connectionInfo.getDesiredRate()
									+ " kb streaming primary connection has been opened.");
		} else {
			m_LogController.addLogMsg("network", "info",
					"A background primary connection has been opened.");

			m_LogController.addLogMsg("event", "info",
					"A background primary connection has been opened.");
		}

		// The IP address is read at this point, once the connection is up.
		OpenPDPContextInfo openPDPInfo = new OpenPDPContextInfo(pdpContext
				.getPrimaryPDPContextID(), pdpContext
				.getSecondaryPDPContextID(), m_connectionInfo.getIconLabel(),
				(String) m_screenLabelsMap.get("This_PC_only"),
				m_connectionInfo.getConnectionQOS(), m_connectionInfo
						.getAPNName(), new IPAddressUtility()
						.getIPAddress(), "", "");

		// The context is registered under its connection id before listeners are notified and
		// before the primary id is recorded.
		CNMServiceManager.getCNMServiceManagerInstance().addMyOpenPDPContextMap(pdpContext.getConnObject().getConnectionId(), openPDPInfo);

		m_connHandler.notifyConnectionOpened(String.valueOf(pdpContext.getConnObject().getConnectionId()), pdpContext);

		// Stores the information of the connection
		m_connHandler.setPrimaryPDPId(pdpContext.getPrimaryPDPContextID());

		// Negotiated QoS is read only for "Streaming" connections, and only the first negotiated
		// entry is passed on.
		if (pdpContext.getConnObject().getConnectionQOS().equalsIgnoreCase(
				"Streaming")) {

			List negotiatedBitratesList = m_activatePDPHelper
					.getNegotiatedQoS(pdpContext);
			m_cgeqnegInfo = null;

			if (negotiatedBitratesList.size() > 0)
				m_cgeqnegInfo = (CGEQNEGInfo) negotiatedBitratesList.get(0);

			m_activatePDPHelper.isRequiredBitratesAvailable(pdpContext,
					negotiatedBitratesList);

			PEPInterfaceManager pepIntf = PEPInterfaceManager.getInstance();
			if (!pepIntf.hasError() && m_cgeqnegInfo != null) {

				// The CID is parsed as a decimal number. The byte and short casts keep only the
				// low 8 and 16 bits, so a rate of 2048 passes unchanged but 40000 becomes -25536.
				int pdpId = Integer.parseInt(m_cgeqnegInfo.getCID());

				PEPInterfaceManager.getInstance().configureQoS((byte) pdpId,
						(byte) m_cgeqnegInfo.getQoS(),
						(short) m_cgeqnegInfo.getMaxBitRateUpLink(),
						(short) m_cgeqnegInfo.getMaxBitRateDownLink());

			}
		}

		return true;
	}

	/**
	 * Returns the primary PDP context Object.
	 * 
	 * @param cgdcontReadResponse
	 *            Response received from ME in response to AT+CGDCONT read
	 *            command.
	 * @param cgdscontReadResponse
	 *            Response received from ME in response to AT+CGDSCONT read
	 *            command.
	 * @return Primary PDP context Object
	 * @throws NoPDPContextAvailableException
	 */
	private PDPContext getPrimaryPDPContextObj(UTResponse cgdcontReadResponse,
			UTResponse cgdscontReadResponse) throws NoPDPContextAvailableException {

		// Prepare supported IDs List
		List supportedPrimaryPDPIdsList = new ArrayList();

		// Candidates "1" through "10" for the serial path. In this class, id 11 is offered only by
		// the single-PDP variant.
		for (int i = 1; i <= 10; i++)
			supportedPrimaryPDPIdsList.add(new String("" + i).trim());

		// Prepare defined IDs List
		List definedPrimaryPDPContextsList = null;
		Object obj = cgdcontReadResponse.getResponse();
		// A String response, such as a bare "OK", means no contexts are defined. A response of any
		// other type leaves the list null.
		if (obj instanceof String)
			definedPrimaryPDPContextsList = new Vector();
		else if (obj instanceof List)
			definedPrimaryPDPContextsList = (List) obj;

		ParsingList cmdRes = new ParsingList();
		List definedPrimaryPDPIdsList = (List) (cmdRes
				.definedPrimaryContexts(definedPrimaryPDPContextsList).get(0));

		// Prepare defined secondary IDs List
		List definedSecondaryPDPIdsList = new ArrayList();
		// A CGDSCONT response that is not a List leaves the defined secondary ids empty.
		if (cgdscontReadResponse.getResponse() instanceof List) {

			List pdpList = (List) cgdscontReadResponse.getResponse();
			definedSecondaryPDPIdsList = (List) (cmdRes.definedSecContexts(
					pdpList).get(0));
		}

		// Prepare supported secondary IDs List
		List supportedSecondaryPDPIdsList = new ArrayList();

		// No supported secondary ids are offered. When no context can be chosen, this throws
		// NoPDPContextAvailableException.
		PDPContext pdpContext = new PDPContextManager().getPDPContext(m_qos,
				m_connectionInfo, "IP", definedPrimaryPDPIdsList,
				supportedPrimaryPDPIdsList, definedSecondaryPDPIdsList,
				supportedSecondaryPDPIdsList);

		return pdpContext;
	}

	/**
	 * Returns the primary PDP context Object. This method uses for single PDP
	 * interfaces.
	 * 
	 * @return Primary PDP context Object
	 * @throws NoPDPContextAvailableException
	 */
	private PDPContext getPrimaryPDPContextObj()
			throws NoPDPContextAvailableException {

		// Prepare supported IDs List
		List supportedPrimaryPDPIdsList = new ArrayList();

		// The only candidate is 11, with no ids marked as defined. This is the same id that
		// isPDPIDActive checks.
		supportedPrimaryPDPIdsList.add(new String("" + 11));

		// Prepare defined IDs List
		List definedPrimaryPDPIdsList = new ArrayList();

		// Prepare defined secondary IDs List
		List definedSecondaryPDPIdsList = new ArrayList();

		// Prepare supported secondary IDs List
		List supportedSecondaryPDPIdsList = new ArrayList();

		PDPContext pdpContext = new PDPContextManager().getPDPContext(m_qos,
				m_connectionInfo, "IP", definedPrimaryPDPIdsList,
				supportedPrimaryPDPIdsList, definedSecondaryPDPIdsList,
				supportedSecondaryPDPIdsList);

		return pdpContext;
	}

	/**
	 * Sets the location of the specified dialog to the center of the screen.
	 * 
	 * @param dialog
	 *            the dialog for which location is to be set.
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

		// Sets the location of the dialog.
		dialog.setLocation((nScreenWidth - nFrameWidth) / 2,
				(nScreenHeight - nFrameHeight) / 2);

	}

	/**
	 * Checks for Primary PDP Id 11 activation status in response to AT+CGACT
	 * command response
	 * 
	 * @param response
	 *            Holds the parsed detail of PDP response.
	 * @return true if PDP Id 11 is in active state, otherwise false.
	 */
	private boolean isPDPIDActive(UTResponse response) {
		Object obj = response.getResponse();
		// Only a List response can report an active context, and its entries are cast to
		// PDPStatus. A String such as "OK", or any other type, yields false.
		if (obj instanceof List) {

			for (Iterator it = ((List) obj).iterator(); it.hasNext();) {
				PDPStatus pdpStatus = (PDPStatus) it.next();
				String pdpId = pdpStatus.getPrimaryPDPContextID().trim();
				String status = pdpStatus.getStatus().trim();

				LogController
						.addLogMsg("debug", "info", getClass().getName() + ":"
								+ "In TTActivatePrimaryPDPHandler"
								+ " isPDPIDActive() method, " + "the PDP ID "
								+ pdpId + " PDP Status " + status);

				// Exact match after trimming: id "11" with status "1". A value such as "011" does
				// not match.
				if (pdpId.equals("11") && status.equals("1")) {
					return true;
				}

			}
		} else if (obj instanceof String) {

			String str = (String) obj;

			if (str.equalsIgnoreCase("OK")) {
				return false;
			}
		}
		return false;
	}
}
