package com.weldazo.cnm.service;

import com.weldazo.cnm.bo.OpenPDPContextInfo;
import com.weldazo.cnm.bo.PDPContext;
import com.weldazo.cnm.service.utility.IPAddressUtility;
import com.weldazo.cnm.ui.LaunchTab;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.menu.MenuZoneUI;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.StatusZoneUI;
import com.weldazo.toolbar.ui.ToolbarZoneUI;
import com.weldazo.userprofiles.bo.ConnectionInfo;
import com.weldazo.ut.UTDetails;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JMenuItem;

/**
 * This class will discover the information for the open PDP contexts and
 * identify these open PDP contexts in the defined connections table and
 * highlighted the associated con-icon for the open PDP context.
 * 
 */
public class OpenConnectionHandler {
	private Map m_screenLabelsMap;
	LogController m_LogController;

	/**
	 * If the labels resource fails to load, the message is shown and both fields stay null,
	 * because the log controller is fetched after the labels inside the same try.
	 */
	public OpenConnectionHandler() {
		try {
			m_screenLabelsMap = ScreenResourceManager
					.getScreenElements("CNMMessages");
			m_LogController = LogController.getLogController();
		} catch (IOException e) {
			MessageHandler.getMessageHandler().displayMessage("MMI_9005");
		}
	}

	/**
	 * First take the (primary & secondary)PDP Ids discovered when the CNM
	 * window is first opened (open PDPs UT if open). Open PDP context present
	 * in the map are the action PDP contexts, so highlight the action Primary
	 * icon and secondary icon.
	 * 
	 * @param: openPDPContextInfoList -
	 *             list of open PDP context id pairs stored in
	 *             OpenPDPContextInfo objects mapped against the secondary
	 *             connection id.
	 */
	public void highlightOpenConnectionIcons(
			Map openPDPContextInfoList) {
		// Holds the primary id of the last primary entry taken as local in the first pass. The
		// second pass uses it to decide which secondary entries belong here, so the two passes
		// must stay in this order.
		String primaryActive = null;
		// Both flags are cleared first so an empty map leaves them false. A local primary match
		// sets them true again.
		CNMServiceManager.getCNMServiceManagerInstance()
				.setDataConnectionOpened(false);
		CNMServiceManager.getCNMServiceManagerInstance()
				.setMyDataConnectionOpened(false);

		if (!openPDPContextInfoList.isEmpty()) {
			CNMServiceManager.getCNMServiceManagerInstance()
					.setDataConnectionOpened(true);
			String dedicatedKey = null;
			// First pass handles primary entries only. PDPContextFilter builds these with the same
			// id as both primary and secondary id. Secondary entries are left for the second pass.
			for (Iterator it = openPDPContextInfoList.keySet().iterator(); it
					.hasNext();) {
				dedicatedKey = (String) it.next();
				OpenPDPContextInfo currentOpenContextInfo = (OpenPDPContextInfo) openPDPContextInfoList
						.get(dedicatedKey);
				if (currentOpenContextInfo.getPrimaryPDPId().equals(
						currentOpenContextInfo.getSecondaryPDPId())) {
						System.out
								.println("In OpenConnectionHandler, active pdp id is Primary ID"
										+ currentOpenContextInfo
												.getPrimaryPDPId()
										+ " SecondaryID "
										+ currentOpenContextInfo
												.getSecondaryPDPId());
						// Check the build is ip enabledor not
						if (!(UTDetails.getDetails().isIPSupport())) {
							// Without IP support every primary entry is treated as this machine's
							// own.
							String assignedIP = currentOpenContextInfo
									.getIPAddress();
							primaryActive = currentOpenContextInfo
									.getPrimaryPDPId();
							String msg = getClass().getName()
									+ ":"
									+ "Thrane : Highlighting connection icon for PDP id--"
									+ primaryActive;
							m_LogController.addLogMsg(
									"debug",
									"info",
									msg);
							highlightMatchingPrimayIcon(currentOpenContextInfo);
						} else if (UTDetails.getDetails().isIPSupport()) {
							// With IP support, the entry counts as local when IPAddressUtility
							// reports it as this machine's context or IP renewal is activated. The
							// test below reduces to result || renewal.
							String assignedIP = currentOpenContextInfo
									.getIPAddress();
							// Check for the active pdp built by the current
							// user or not
							boolean result = new IPAddressUtility()
									.isMyPDPContext(currentOpenContextInfo);
							/* Check for IP renewal */
							if ((result)
									|| (!result && IPRenewal.getInstance()
											.isIPRenewalActivated())) {
								primaryActive = currentOpenContextInfo
										.getPrimaryPDPId();
								String msg = getClass().getName()
										+ ":"
										+ "HNS : Highlighting connection icon for PDP id--"
										+ primaryActive;
								m_LogController.addLogMsg(
										"debug",
										"info",
										msg);
								highlightMatchingPrimayIcon(currentOpenContextInfo);
								// The menu item is looked up by its label text, so this key must
								// match the entry in MenuZoneUI.menus exactly.
								JMenuItem closeSat = MenuZoneUI.menus
										.get("Close all satellite connections");
								closeSat.setEnabled(true);
							}

							else {
								// Data connection is opened on primary ID on IP
								// other than this machine
								System.out
										.println("Data connection is opened on IP other than local machine");
								// primaryActive stays unset here, so the second pass treats every
								// secondary entry as opened elsewhere. The context is announced
								// with no ConnectionInfo under the secondary id, which for a
								// primary entry equals the primary id.
								System.out
										.println("Primary PDP ID : "
												+ currentOpenContextInfo
														.getPrimaryPDPId()
												+ " Secondary ID opened on primary ID : "
												+ currentOpenContextInfo
														.getSecondaryPDPId());

								// create pdp context and notify to application.
								PDPContext pdpContext = new PDPContext(
										currentOpenContextInfo.getPrimaryPDPId(),
										currentOpenContextInfo
												.getSecondaryPDPId(), null);

								// notify it to ConnectionListener.Update icons
								// state and status bar
								ConnectionManager.newInstance()
										.notifyConnectionOpened(
												currentOpenContextInfo
														.getSecondaryPDPId(),
												pdpContext);
								// Enable disconnect button - RDi, Data or UT
								ToolbarZoneUI.getToolbarZoneUI()
										.showConnectDataButton(true);
							}

						}
				}
			}

			/**
			 * primaryPDP values for Secondary icon update
			 */
			// Iterating through the list of current open pdp contexts.
			System.out
					.println("Checking for Secondary connection icon highlight");
			// Second pass handles secondary entries. Each one is either announced as opened
			// elsewhere, when no local primary was found, or highlighted when it belongs to
			// primaryActive.
			for (Iterator it = openPDPContextInfoList.keySet().iterator(); it
					.hasNext();) {
				Object keyObj = it.next();

				OpenPDPContextInfo currentOpenContextInfo = (OpenPDPContextInfo) openPDPContextInfoList
						.get(keyObj);

				System.out.println("Primary PDP ID "
						+ currentOpenContextInfo.getPrimaryPDPId()
						+ " Secondary ID "
						+ currentOpenContextInfo.getSecondaryPDPId()
						+ " opened on primary ID " + primaryActive);

				// primaryActive is also null when the map holds no primary entries at all; every
				// secondary is then announced as opened elsewhere.
				if (primaryActive == null) {
					// Primary ID is null means Data connection is opened on IP
					// other than this machine
					System.out
							.println("Primary ID is null means Data connection is open on IP other than local machine");

					// Primary entries were already handled in the first pass.
					if (currentOpenContextInfo.getPrimaryPDPId().equals(
							currentOpenContextInfo.getSecondaryPDPId())) {
						continue;
					}

					// create pdp context and notify to application.
					System.out
							.println("Primary PDP ID : "
									+ currentOpenContextInfo.getPrimaryPDPId()
									+ " Secondary ID opened on primary ID : "
									+ currentOpenContextInfo
											.getSecondaryPDPId());

					PDPContext pdpContext = new PDPContext(
							currentOpenContextInfo.getPrimaryPDPId(),
							currentOpenContextInfo.getSecondaryPDPId(), null);
					// notify it to ConnectionListener.Update icons state and
					// status bar
					ConnectionManager.newInstance().notifyConnectionOpened(
							currentOpenContextInfo.getSecondaryPDPId(),
							pdpContext);
				} else if (!currentOpenContextInfo.getPrimaryPDPId().equals(
						currentOpenContextInfo.getSecondaryPDPId())) {
					System.out
							.println("Primary PDP ID"
									+ currentOpenContextInfo.getPrimaryPDPId()
									+ " Secondary ID opened on primary ID "
									+ primaryActive);
					// Secondaries whose primary is not primaryActive are neither highlighted nor
					// announced.
					if (currentOpenContextInfo.getPrimaryPDPId().equals(
							primaryActive)) {
						highlightMatchingSecondayIcon(currentOpenContextInfo);
					}
				}
			}

			// set flag to false so that RDlistener attached event will work.
			if (primaryActive == null) {
				// Cleared only when no local primary was found; the local match paths in
				// highlightMatchingPrimayIcon set it to true.
				ConnectionManager.newInstance()
						.setContextsAlreadyOpenInUTFlag(false);
			}
		}
	}

	/**
	 * Highlight the icon in the Connections tab that matches the open Primary
	 * PDP context.
	 * 
	 * @param openPDPContextInfo
	 */
	private void highlightMatchingPrimayIcon(
			OpenPDPContextInfo openPDPContextInfo) {

		// Walks the displayed connection icons looking for one that matches the primary context.
		// Standard and Streaming icons must match by QoS and APN, and Streaming icons also by
		// guaranteed bit rates. Interactive and Conversational contexts are never tied to an icon.
		// With an empty icon list nothing matches, and the context is reported as unknown
		// Streaming at the end, whatever its QoS.
		LaunchTab lTabInstance = LaunchTab.getLaunchTab();
		List connectionsList = lTabInstance.getDisplayConnectionIcons();
		int connections = connectionsList.size();
		System.out.println("In OpenConnectionHandler, the number of connIcons in LaunchTab are "
						+ connections);
		System.out.println("The APN Name from UT ---> "
				+ openPDPContextInfo.getAPNName());
		System.out.println("The APN User name----->"
				+ openPDPContextInfo.getAPNUserName());
		boolean matchFound = false;
		ConnectionInfo connInfo = null;

		for (Iterator iter = connectionsList.iterator(); iter.hasNext();) {
			connInfo = (ConnectionInfo) iter.next();
			// Every visited icon becomes the active connection info in turn. After the loop it is
			// the matched icon on a break, otherwise the last icon in the list.
			CNMServiceManager.getCNMServiceManagerInstance()
					.setActiveConnectionInfo(connInfo);
			String msg;
			// set false by default. Status icon will be set to active when
			// connected to RDi.
			connInfo.setState(false);

			// Interactive and Conversational contexts stop at the first icon, whatever that icon's
			// QoS, and are reported as an unknown Standard context.
			if ((openPDPContextInfo.getQoS()
					.equalsIgnoreCase("Interactive"))
					|| (openPDPContextInfo.getQoS()
							.equalsIgnoreCase("Conversational"))) {// for
																				// Interactive/Conversational
																				// Standard
																				// QOS

				matchFound = true;

				// Status Zone UI update for Standard
				StatusZoneUI.getStatusZoneUI().updateUIForStatusChange(
						"com/weldazo/startup/resource/images/Standard.gif",
						(String) m_screenLabelsMap.get("unknown_standard"));
				msg = getClass().getName()
						+ ":"
						+ "Interactive QOS - An unknown Standard PDP context is active";
				m_LogController.addLogMsg(
						"debug",
						"info", msg);
				m_LogController.addLogMsg(
						"network",
						"info", msg);
				m_LogController.addLogMsg(
						"event",
						"info", msg);

				// create pdp context and notify to application.
				PDPContext pdpContext = new PDPContext(
						openPDPContextInfo.getPrimaryPDPId(),
						openPDPContextInfo.getSecondaryPDPId(), null);
				// notify it to ConnectionListener.Update icons state and status
				// bar
				ConnectionManager.newInstance().notifyConnectionOpened(
						openPDPContextInfo.getSecondaryPDPId(), pdpContext);
				break;

			}else{

			// check for streaming and standard QoS
			if (connInfo.getConnectionQOS()
					.equalsIgnoreCase("Standard")
					&& openPDPContextInfo.getQoS()
							.equalsIgnoreCase("Standard")) {

				// validate the user name and apn name
				if (!(validateAPN(connInfo, openPDPContextInfo))) {
					// validateAPN returned false: the QoS is the same but the APN or user differs.
					// The context is reported as unknown, yet the loop goes on. A later icon with
					// a matching APN can still claim it, and a further mismatching icon reports it
					// again.
					matchFound = true;

					// create pdp context and notify to application.
					PDPContext pdpContext = new PDPContext(
							openPDPContextInfo.getPrimaryPDPId(),
							openPDPContextInfo.getSecondaryPDPId(), null);
					// notify it to ConnectionListener.Update icons state and
					// status bar
					ConnectionManager.newInstance().notifyConnectionOpened(
							openPDPContextInfo.getSecondaryPDPId(), pdpContext);

					// Status Zone UI update for Standard
					StatusZoneUI.getStatusZoneUI()
							.updateUIForStatusChange(
									"com/weldazo/startup/resource/images/Standard.gif",
									(String) m_screenLabelsMap
											.get("unknown_standard"));

					msg = getClass().getName() + ":"
							+ "An unknown Standard PDP context is active";
					m_LogController.addLogMsg(
							"network",
							"info", msg);
					m_LogController.addLogMsg(
							"event",
							"info", msg);

				} else {

					// Local Standard match: this icon becomes the primary connection and the loop
					// stops. The context is announced under the primary id, whereas the unknown
					// paths use the secondary id.
					matchFound = true;
					connInfo.setButtonState("active");
					connInfo.setPreText((String) m_screenLabelsMap
							.get("disconnect"));

					PDPContext pdpContext = new PDPContext(
							openPDPContextInfo.getPrimaryPDPId(),
							openPDPContextInfo.getSecondaryPDPId(), connInfo);
					CNMServiceManager.getCNMServiceManagerInstance()
							.setDataConnectionOpened(true);
					CNMServiceManager.getCNMServiceManagerInstance()
							.setMyDataConnectionOpened(true);
					CNMServiceManager.getCNMServiceManagerInstance()
							.setPrimaryID(pdpContext.getPrimaryPDPContextID());
					CNMServiceManager
							.getCNMServiceManagerInstance()
							.setPrimaryConnectionInfo(connInfo);
					CNMServiceManager.getCNMServiceManagerInstance()
							.setPDPContext(pdpContext);

					CNMServiceManager.getCNMServiceManagerInstance()
							.addMyOpenPDPContextMap(connInfo.getConnectionId(),
									openPDPContextInfo);
					ConnectionManager connectionManager = ConnectionManager
							.newInstance();
					// notify it to ConnectionListener.Update icons state and
					// status bar
					connectionManager.notifyConnectionOpened(
							openPDPContextInfo.getPrimaryPDPId(), pdpContext);

					/*
					 * For standard flag should be set here, for other than
					 * standard we are checking in responseEventListner.
					 */
					// set flag to true
					connectionManager.setContextsAlreadyOpenInUTFlag(true);

					// "<QoS>" is replaced by the rate name; with "Standard" the idle path ends in
					// ConnectTabIcons/Standard_avail.gif.
					String strIconPrefixPath = "com/weldazo/cnm/resource/dedicatedIconImages/ConnectTabIcons/<QoS>_";
					String desiredRate = "Standard";

					String strCIDUnavail = strIconPrefixPath.replaceAll(
							"<QoS>", desiredRate)
							+ "unavail.gif";
					String strCIDIdle = strIconPrefixPath.replaceAll("<QoS>",
							desiredRate)
							+ "avail.gif";
					String strCIDRoll = strIconPrefixPath.replaceAll("<QoS>",
							desiredRate)
							+ "roll.gif";
					String strCIDActive = strIconPrefixPath.replaceAll("<QoS>",
							desiredRate)
							+ "active.gif";
					String strCIDActiveRoll = strIconPrefixPath.replaceAll(
							"<QoS>", desiredRate)
							+ "active_roll.gif";

					connInfo.setState(true);

					// For Data button in toolbar zone
					ToolbarZoneUI.getToolbarZoneUI().getDataButton()
							.setIconState("active");
					ToolbarZoneUI.getToolbarZoneUI().getDataButton().setText(
							(String) m_screenLabelsMap
									.get("disconnect"));
					ToolbarZoneUI.getToolbarZoneUI().getDataButton()
							.setIconsPath(strCIDIdle, strCIDRoll,
									strCIDActive, strCIDActiveRoll,
									strCIDUnavail);
					msg = getClass().getName() + ":"
							+ "A background PDP context is active";
					m_LogController.addLogMsg(
							"network",
							"info", msg);
					m_LogController.addLogMsg(
							"event",
							"info", msg);

					// Update System tray icon status
					LaunchTab.getLaunchTab().updateSystemTrayLabel();

					break;
				}
			}
			// For streaming
			else if (connInfo.getConnectionQOS().equalsIgnoreCase(
					"Streaming")
					&& openPDPContextInfo.getQoS().equalsIgnoreCase(
							"Streaming")) {

				if (!(validateAPN(connInfo, openPDPContextInfo))) {
					matchFound = true;

					// create pdp context and notify to application.
					PDPContext pdpContext = new PDPContext(
							openPDPContextInfo.getPrimaryPDPId(),
							openPDPContextInfo.getSecondaryPDPId(), null);
					// notify it to ConnectionListener.Update icons state and
					// status bar
					ConnectionManager.newInstance().notifyConnectionOpened(
							openPDPContextInfo.getSecondaryPDPId(), pdpContext);

					StatusZoneUI.getStatusZoneUI().updateUIForStatusChange(
							"com/weldazo/startup/resource/images/Streaming.gif",
							(String) m_screenLabelsMap.get("unknown_streaming"));

					msg = getClass().getName()
							+ ":"
							+ "An unknown Streaming PDP context is active";
					m_LogController.addLogMsg(
							"network",
							"info", msg);
					m_LogController.addLogMsg(
							"event",
							"info", msg);

				} else {
					// A matching APN alone is not enough for Streaming. The icon's minimum
					// guaranteed rates must equal the negotiated ones, compared as strings
					// ignoring case. On a mismatch nothing is done for this icon and the loop
					// continues. If no icon matches, the context ends as unknown Streaming below.
					if ((connInfo.getMinGuaranteedBitRateUpload()
							.equalsIgnoreCase(
									openPDPContextInfo.getNegGuaUplink()))

							&& (connInfo.getMinGuaranteedBitRateDownload()
									.equalsIgnoreCase(
											openPDPContextInfo
													.getNegGuaDownlink()))) {

						matchFound = true;
						connInfo.setButtonState("active");
						connInfo.setPreText((String) m_screenLabelsMap
								.get("disconnect"));

						PDPContext pdpContext = new PDPContext(
								openPDPContextInfo.getPrimaryPDPId(),
								openPDPContextInfo.getSecondaryPDPId(),
								connInfo);

						// desiredRate is used as the replacement in String.replaceAll, where "$"
						// and "\" have special meaning.
						String desiredRate = connInfo.getDesiredRate();
						ConnectionManager connectionManager = ConnectionManager
								.newInstance();
						// notify it to ConnectionListener.Update icons state
						// and status bar
						connectionManager.notifyConnectionOpened(
								openPDPContextInfo.getPrimaryPDPId(),
								pdpContext);

						// set flag to true
						connectionManager.setContextsAlreadyOpenInUTFlag(true);

						// Written on every Streaming match, so a match on a non-X-Stream icon
						// clears the flag.
						if (connInfo.getConnectionType().equalsIgnoreCase(
								"X-Stream"))
							EffectiveDataRateManager.getInstance()
									.setXSTREAMOpen(true);
						else
							EffectiveDataRateManager.getInstance()
									.setXSTREAMOpen(false);

						// HDR connections take the HDR icon set instead of the desired rate's; for
						// example the active path ends in HDR_active.gif.
						if (connInfo.getConnectionType().equalsIgnoreCase(
								"HDR"))
							desiredRate = "HDR";

						CNMServiceManager.getCNMServiceManagerInstance()
								.setDataConnectionOpened(true);
						CNMServiceManager.getCNMServiceManagerInstance()
								.setMyDataConnectionOpened(true);
						CNMServiceManager.getCNMServiceManagerInstance()
								.setPrimaryID(
										pdpContext.getPrimaryPDPContextID());
						CNMServiceManager
								.getCNMServiceManagerInstance()
								.setPrimaryConnectionInfo(connInfo);
						CNMServiceManager.getCNMServiceManagerInstance()
								.setPDPContext(pdpContext);

						CNMServiceManager
								.getCNMServiceManagerInstance()
								.addMyOpenPDPContextMap(
										new Integer(connInfo.getConnectionId()),
										openPDPContextInfo);

						String strIconPrefixPath = "com/weldazo/cnm/resource/dedicatedIconImages/ConnectTabIcons/<QoS>_";
						String strCIDUnavail = strIconPrefixPath.replaceAll(
								"<QoS>", desiredRate)
								+ "unavail.gif";
						String strCIDIdle = strIconPrefixPath.replaceAll(
								"<QoS>", desiredRate)
								+ "avail.gif";
						String strCIDRoll = strIconPrefixPath.replaceAll(
								"<QoS>", desiredRate)
								+ "roll.gif";
						String strCIDActive = strIconPrefixPath.replaceAll(
								"<QoS>", desiredRate)
								+ "active.gif";
						String strCIDActiveRoll = strIconPrefixPath.replaceAll(
								"<QoS>", desiredRate)
								+ "active_roll.gif";

						connInfo.setState(true);

						// For Data button in toolbar zone
						ToolbarZoneUI.getToolbarZoneUI().getDataButton()
								.setIconState("active");
						ToolbarZoneUI.getToolbarZoneUI().getDataButton()
								.setText(
										(String) m_screenLabelsMap
												.get("disconnect"));
						ToolbarZoneUI.getToolbarZoneUI().getDataButton()
								.setIconsPath(strCIDIdle, strCIDRoll,
										strCIDActive, strCIDActiveRoll,
										strCIDUnavail);

						msg = getClass().getName()
								+ ":"
								+ "A Streaming PDP context is active.";
						m_LogController.addLogMsg(
								"network",
								"info", msg);
						m_LogController.addLogMsg(
								"event",
								"info", msg);

						// Update System tray icon status
						LaunchTab.getLaunchTab().updateSystemTrayLabel();
						break;
					}
				}
			} }
		}

		// Reached when no icon set matchFound. The context is reported as unknown Streaming
		// regardless of its QoS, for example a Standard context when no Standard icon exists.
		if (!matchFound) {
			// create pdp context and notify to application.
			PDPContext pdpContext = new PDPContext(
					openPDPContextInfo.getPrimaryPDPId(),
					openPDPContextInfo.getSecondaryPDPId(), null);
			// notify it to ConnectionListener.Update icons state and status bar
			ConnectionManager.newInstance().notifyConnectionOpened(
					openPDPContextInfo.getSecondaryPDPId(), pdpContext);

			// Status Zone UI update for Streaming
			StatusZoneUI.getStatusZoneUI().updateUIForStatusChange(
					"com/weldazo/startup/resource/images/Streaming.gif",
					(String) m_screenLabelsMap.get("unknown_streaming"));
			String msg = getClass().getName() + ":"
					+ "An unknown Streaming PDP context is active";
			m_LogController.addLogMsg("network",
					"info", msg);
			m_LogController.addLogMsg("event",
					"info", msg);
		}
		// Set on every path, including the unknown ones.
		CNMServiceManager.getCNMServiceManagerInstance()
				.setDataConnectionOpened(true);
		lTabInstance.refreshIcons();
	}// highlightMatchingPrimayIcon ends here

	/**
	 * Highlight the icon in the Connections tab that matches the secondary PDP
	 * context.
	 * 
	 * @param openPDPContextInfo
	 */
	private void highlightMatchingSecondayIcon(
			OpenPDPContextInfo openPDPContextInfo) {
		// Only Dedicated icons are considered. A match needs uplink, downlink and TFT name equal
		// to the context's, ignoring case. Unlike the primary match, it does not set the primary
		// id or the data-connection flags.
		LaunchTab lTabInstance = LaunchTab.getLaunchTab();
		List connectionsList = lTabInstance.getDisplayConnectionIcons();
		for (Iterator iter = connectionsList.iterator(); iter.hasNext();) {
			ConnectionInfo the_Conn_Info = (ConnectionInfo) iter.next();

			CNMServiceManager.getCNMServiceManagerInstance()
					.setActiveConnectionInfo(the_Conn_Info);

			if (the_Conn_Info.getConnectionQOS().equalsIgnoreCase(
					"Dedicated")) {

				if ((the_Conn_Info.getMinGuaranteedBitRateUpload()
						.equalsIgnoreCase(
								openPDPContextInfo.getNegGuaUplink()))
						&& (the_Conn_Info.getMinGuaranteedBitRateDownload()
								.equalsIgnoreCase(
										openPDPContextInfo.getNegGuaDownlink()))
						&& (the_Conn_Info.getTFTName().equalsIgnoreCase(
								openPDPContextInfo.getTFTName()))) {

					the_Conn_Info.setButtonState("active");
					the_Conn_Info.setPreText((String) m_screenLabelsMap
							.get("disconnect"));
					PDPContext pdpContext = new PDPContext(
							openPDPContextInfo.getPrimaryPDPId(),
							openPDPContextInfo.getSecondaryPDPId(),
							the_Conn_Info);
					// notify it to ConnectionListener.Update icons state and
					// status bar
					ConnectionManager.newInstance().notifyConnectionOpened(
							openPDPContextInfo.getSecondaryPDPId(), pdpContext);

					CNMServiceManager.getCNMServiceManagerInstance()
							.setPDPContext(pdpContext);

					CNMServiceManager.getCNMServiceManagerInstance()
							.addMyOpenPDPContextMap(
									the_Conn_Info.getConnectionId(),
									openPDPContextInfo);

					String msg = getClass().getName() + ":"
							+ "A secondary PDP context is active";
					m_LogController.addLogMsg(
							"network",
							"info", msg);
					m_LogController.addLogMsg(
							"event",
							"info", msg);

					// Update System tray icon status
					LaunchTab.getLaunchTab().updateSystemTrayLabel();
					break;
				} else {
					// Runs for every Dedicated icon that does not match. The context can therefore
					// be reported as unknown several times, including before a later icon matches.
					// With no Dedicated icons it is not reported at all.
					PDPContext pdpContext = new PDPContext(
							openPDPContextInfo.getPrimaryPDPId(),
							openPDPContextInfo.getSecondaryPDPId(), null);
					// notify it to ConnectionListener.Update icons state and
					// status bar
					ConnectionManager.newInstance().notifyConnectionOpened(
							openPDPContextInfo.getSecondaryPDPId(), pdpContext);
					// Status Zone UI update for Streaming
					StatusZoneUI.getStatusZoneUI().updateUIForStatusChange(
							"com/weldazo/startup/resource/images/Streaming.gif",
							(String) m_screenLabelsMap.get("unknown_streaming"));
					String msg = getClass().getName()
							+ ":"
							+ "An unknown secondary PDP context is active";
					m_LogController.addLogMsg("network",
							"info", msg);
					m_LogController.addLogMsg("event",
							"info", msg);
				}

			}

		}

		LaunchTab.getLaunchTab().refreshIcons();
	}

	/**
	 * Validate for APN name and user name
	 * 
	 * @param connectionInfo
	 * @param openPDPContextInfo
	 * @return boolean
	 */
	private boolean validateAPN(ConnectionInfo connectionInfo,
			OpenPDPContextInfo openPDPContextInfo) {

		// Returns true when the APN names match ignoring case and the user name matches or is
		// empty. Callers treat false as an unknown context of the same QoS.
		boolean result;

		String apnName = connectionInfo.getM_strDisplayAPNName();
		// The user name is the text between the first "(" and the first ")" of the display APN
		// name. For example "apn1(user1)" gives "user1", and "apn1()" gives "", which accepts any
		// user. The name must contain a ")" at or after the "(" or substring throws; with no "("
		// the text starts at index 0.
		String userName = apnName.substring((apnName.indexOf("(") + 1),
				apnName.indexOf(")"));

		// if user name is missing, any user name is accepted
		if (userName.equalsIgnoreCase(""))
			result = true;
		else
			// neglect case of user name
			result = userName.equalsIgnoreCase(openPDPContextInfo
					.getAPNUserName());

		// compare APN name and user name
		return connectionInfo.getAPNName().equalsIgnoreCase(
				openPDPContextInfo.getAPNName())
				&& result;
	}
}
