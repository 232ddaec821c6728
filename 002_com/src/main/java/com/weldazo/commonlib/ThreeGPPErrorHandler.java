package com.weldazo.commonlib;

import com.weldazo.log.service.LogController;
import com.weldazo.messaging.exception.InvalidKeyException;
import com.weldazo.messaging.exception.NullCodeException;
import com.weldazo.messaging.exception.ResourceFileNotFoundException;
import com.weldazo.messaging.service.MessageController;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.startup.ui.StatusZoneUI;

import java.io.IOException;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;

/**
 * 
 * This class handles the common functionality required for error handling in
 * 3gpp network
 */

public class ThreeGPPErrorHandler implements BGANErrorHandler {
	/**
	 * Holds localized text that is displayed when this occurs.
	 */
	String m_strErrorMessage = "";

	/**
	 * Holds error code
	 */
	String m_strErrorCode = "";

	/**
	 * Holds Log controller reference.
	 */
	LogController m_logController;

	/**
	 * This variable holds the suggested action.
	 */
	private String m_strSuggAction = "";

	/**
	 * This variable holds the Diagnosis.
	 */
	private String m_strDiagnosis = "";

	/**
	 * Constructor for initializing the members of the class.
	 */
	public ThreeGPPErrorHandler() {
		// If the log controller cannot be obtained, the IOException is dropped and m_logController
		// stays null. displayMessage then skips logging for every pattern that logs.
		try {
			m_logController = LogController.getLogController();
		} catch (IOException e) {
		}
	}

	/**
	 * This method displays the message on the corresponding display pattern.
	 * 
	 * @param info
	 *            instance of MMIErrorInfo
	 * @param pattern
	 *            id of the display pattern with which the message needs to be
	 *            displayed.
	 */
	public void displayMessage(MMIErrorInfo info, int pattern) {
		// An empty suffix leaves the localized message as looked up.
		displayMessage(info, pattern, "");

	}

	/**
	 * This method displays the message on the corresponding display pattern.
	 * 
	 * @param info
	 *            instance of MMIErrorInfo
	 * @param pattern
	 *            id of the display pattern with which the message needs to be
	 *            displayed.
	 * @param errMsg
	 *            text appended to the localized error message
	 */
	public void displayMessage(MMIErrorInfo info, int pattern, String errMsg) {
		String fileName = info.getFileName();
		// The file name must contain "Error", or indexOf gives -1 and substring throws. The
		// companion files share the text before the first "Error": for example "NetError" gives
		// "NetSuggAction" and "NetDiagnosis".
		int nErrIndex = fileName.indexOf("Error");
		String suggActionFileName = fileName.substring(0, nErrIndex)
				+ "SuggAction";
		String diagnosisFileName = fileName.substring(0, nErrIndex)
				+ "Diagnosis";

		m_strErrorCode = info.getErrorCode();

		// The three lookups run in order, and any failure silently ends the block. The fields are
		// cleared first, so a field whose lookup did not run stays "". A failed message lookup
		// therefore skips the errMsg suffix. A failed message or suggestion lookup also leaves the
		// later fields empty.
		m_strErrorMessage = "";
		m_strSuggAction = "";
		m_strDiagnosis = "";
		try {
			m_strErrorMessage = MessageController.getMessage(fileName,
					m_strErrorCode);
			m_strErrorMessage = m_strErrorMessage + errMsg;

			m_strSuggAction = MessageController.getMessage(suggActionFileName,
					m_strErrorCode);
			m_strDiagnosis = MessageController.getMessage(diagnosisFileName,
					m_strErrorCode);
		} catch (NullCodeException e) {
		} catch (InvalidKeyException e) {
		} catch (ResourceFileNotFoundException e) {
		}

		// Patterns 2, 5, 8, 12, 14, 16, 18, 20 and 22 log under "network". Patterns 3, 6, 9, 10,
		// 11, 13, 15, 17, 19, 21 and 23 log under "event". Pattern 7 does not log, and any other
		// value does nothing. Dialog icons are Info.gif for 7 to 9, Alert.gif for 14 to 17 and
		// Error.gif for 18 to 23.
		switch (pattern) {
		case 2:
			// DP 2
			if (m_logController != null)
				m_logController.addLogMsg("network", "info",
					m_strErrorMessage);
			break;
		case 3:
			// DP 3
			if (m_logController != null)
				m_logController.addLogMsg("event", "info",
					m_strErrorMessage);
			break;
		case 5:
			// DP 5
			if (m_logController != null)
				m_logController.addLogMsg("network", "info",
					m_strErrorMessage);
			break;
		case 6:
			// DP 6
			if (m_logController != null)
				m_logController.addLogMsg("event", "info",
					m_strErrorMessage);
			break;
		case 7:
			// DP 7
			boolean flag = new ErrorHandlerHelper()
					.displayMessagePattern(m_strErrorCode);
			// The dialog is shown only when the helper returns false. Patterns 8 and 9 follow the
			// same rule.
			if (!flag) {
				displayUI("com/weldazo/startup/resource/images/Info.gif",
						m_strErrorCode, m_strErrorMessage);
			}
			break;
		case 8:
			// DP 8
			if (m_logController != null)
				m_logController.addLogMsg("network", "info",
					m_strErrorMessage);

			flag = new ErrorHandlerHelper()
					.displayMessagePattern(m_strErrorCode);
			if (!flag) {
				displayUI("com/weldazo/startup/resource/images/Info.gif",
						m_strErrorCode, m_strErrorMessage);
			}
			break;
		case 9:
			// DP 9
			if (m_logController != null)
				m_logController.addLogMsg("event", "info",
					m_strErrorMessage);
			flag = new ErrorHandlerHelper()
					.displayMessagePattern(m_strErrorCode);
			if (!flag) {
				displayUI("com/weldazo/startup/resource/images/Info.gif",
						m_strErrorCode, m_strErrorMessage);
			}
			break;
		case 10:
			// DP 10
			if (m_logController != null)
				m_logController.addLogMsg("event", "info",
					m_strErrorMessage);
			break;
		case 11:
			// DP 11
			if (m_logController != null)
				m_logController.addLogMsg("event", "info",
					m_strErrorMessage);
			break;
		case 12:
			// DP 12
			if (m_logController != null)
				m_logController.addLogMsg("network", "info",
					m_strErrorMessage);
			ImageIcon errorIcon = new ImageIcon(
					"com/weldazo/startup/resource/images/Alert.gif");
			// When no status zone exists its update is skipped. Patterns 12 to 15 pass a null
			// icon, while 20 to 23 pass Error.gif.
			if (StatusZoneUI.getStatusZoneUI() != null)
				StatusZoneUI.getStatusZoneUI().updateUIForStatusChange(null,
						m_strErrorMessage);
			break;
		case 13:
			// DP 13
			if (m_logController != null)
				m_logController.addLogMsg("event", "info",
					m_strErrorMessage);
			errorIcon = new ImageIcon("com/weldazo/startup/resource/images/Alert.gif");
			if (StatusZoneUI.getStatusZoneUI() != null)
				StatusZoneUI.getStatusZoneUI().updateUIForStatusChange(null,
						m_strErrorMessage);
			break;
		case 14:
			// DP 14
			if (m_logController != null)
				m_logController.addLogMsg("network", "info",
					m_strErrorMessage);
			displayUI("com/weldazo/startup/resource/images/Alert.gif", m_strErrorCode,
					m_strErrorMessage);
			errorIcon = new ImageIcon("com/weldazo/startup/resource/images/Alert.gif");
			if (StatusZoneUI.getStatusZoneUI() != null)
				StatusZoneUI.getStatusZoneUI().updateUIForStatusChange(null,
						m_strErrorMessage);
			break;
		case 15:
			// DP 15
			if (m_logController != null)
				m_logController.addLogMsg("event", "info",
					m_strErrorMessage);
			displayUI("com/weldazo/startup/resource/images/Alert.gif", m_strErrorCode,
					m_strErrorMessage);
			errorIcon = new ImageIcon("com/weldazo/startup/resource/images/Alert.gif");
			if (StatusZoneUI.getStatusZoneUI() != null)
				StatusZoneUI.getStatusZoneUI().updateUIForStatusChange(null,
						m_strErrorMessage);
			break;
		case 16:
			// DP 16
			if (m_logController != null)
				m_logController.addLogMsg("network", "info",
					m_strErrorMessage);
			displayUI("com/weldazo/startup/resource/images/Alert.gif", m_strErrorCode,
					m_strErrorMessage);

			break;
		case 17:
			// DP 17
			if (m_logController != null)
				m_logController.addLogMsg("event", "info",
					m_strErrorMessage);
			displayUI("com/weldazo/startup/resource/images/Alert.gif", m_strErrorCode,
					m_strErrorMessage);

			// Unlike patterns 7, 8 and 9, the helper's result is ignored here, and the dialog has
			// already been shown.
			new ErrorHandlerHelper().displayMessagePattern(m_strErrorCode);

			break;
		case 18:
			// DP 18
			if (m_logController != null)
				m_logController.addLogMsg("network", "info",
					m_strErrorMessage);
			displayUI("com/weldazo/startup/resource/images/Error.gif", m_strErrorCode,
					m_strErrorMessage);
			break;
		case 19:
			// DP 19
			if (m_logController != null)
				m_logController.addLogMsg("event", "info",
					m_strErrorMessage);
			displayUI("com/weldazo/startup/resource/images/Error.gif", m_strErrorCode,
					m_strErrorMessage);

			break;
		case 20:
			// DP 20
			if (m_logController != null)
				m_logController.addLogMsg("network", "info",
					m_strErrorMessage);
			// Here, and in pattern 23, the status zone is updated before the dialog opens.
			if (StatusZoneUI.getStatusZoneUI() != null)
				StatusZoneUI.getStatusZoneUI().updateUIForStatusChange(
						"com/weldazo/startup/resource/images/Error.gif", m_strErrorMessage);

			displayUI("com/weldazo/startup/resource/images/Error.gif", m_strErrorCode,
					m_strErrorMessage);
			break;
		case 21:
			// DP 21
			if (m_logController != null)
				m_logController.addLogMsg("event", "info",
					m_strErrorMessage);
			if (StatusZoneUI.getStatusZoneUI() != null)
				StatusZoneUI.getStatusZoneUI().updateUIForStatusChange(
						"com/weldazo/startup/resource/images/Error.gif", m_strErrorMessage);

			displayUI("com/weldazo/startup/resource/images/Error.gif", m_strErrorCode,
					m_strErrorMessage);
			break;
		case 22:
			// DP 22
			if (m_logController != null)
				m_logController.addLogMsg("network", "info",
					m_strErrorMessage);
			if (StatusZoneUI.getStatusZoneUI() != null)
				StatusZoneUI.getStatusZoneUI().updateUIForStatusChange(
						"com/weldazo/startup/resource/images/Error.gif", m_strErrorMessage);
			break;
		case 23:
			// DP 23
			if (m_logController != null)
				m_logController.addLogMsg("event", "info",
					m_strErrorMessage);
			if (StatusZoneUI.getStatusZoneUI() != null)
				StatusZoneUI.getStatusZoneUI().updateUIForStatusChange(
						"com/weldazo/startup/resource/images/Error.gif", m_strErrorMessage);
			displayUI("com/weldazo/startup/resource/images/Error.gif", m_strErrorCode,
					m_strErrorMessage);
			break;
		default:
			break;
		}

	}

	/**
	 * This method creates a MessageHandlerUI with the system look and feel,
	 * fills it with the message details and starts it.
	 * 
	 * @param errorIcon
	 *            path of the image
	 */
	private void displayUI(String errorIcon, String errorCode, String errMsg) {
		LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
		try {
			// UIManager's look and feel is process-wide, so it is switched to the system one only
			// while this dialog is built and started, then restored. Any exception is printed and
			// swallowed, so callers never learn that the dialog failed.
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			MessageHandlerUI messageHandlerUI = null;

			JFrame parentWindow = LaunchPadUI.getLaunchPadUI().getMainFrame();
			messageHandlerUI = new MessageHandlerUI(parentWindow, errorIcon,
					errorCode);
			// Suggested action and diagnosis come from the fields filled by the last
			// displayMessage lookup, not from parameters.
			messageHandlerUI.refresh(errorIcon, errorCode, errMsg,
					m_strSuggAction, m_strDiagnosis);
			messageHandlerUI.start();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			try {
				UIManager.setLookAndFeel(oldLookAndFeel);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

	}

}
