/*
 * Builds an error message from resource lookups and routes it, by a numeric type, to the log, the
 * status zone and a message dialog. displayMessage fetches the message, suggested action and
 * diagnosis for the error code from MessageController, then a switch picks the log category
 * ("network" or "event") and which UI outputs to use. The composed message, code, suggested action
 * and diagnosis are kept in instance fields, and displayUI reads the suggested action and
 * diagnosis from them. So displayUI shows the texts from the displayMessage call that invoked it.
 */
package com.weldazo.commonlib;

import com.weldazo.log.service.LogController;
import com.weldazo.messaging.exception.InvalidKeyException;
import com.weldazo.messaging.exception.NullCodeException;
import com.weldazo.messaging.exception.ResourceFileNotFoundException;
import com.weldazo.messaging.service.MessageController;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.startup.ui.StatusZoneUI;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;

/**
 * This class is an implementation of local error logging.<br>
 * The message file name is taken from the error information and must contain
 * the word "Error". The suggested action and diagnosis texts are looked up in
 * the files whose names replace "Error" and everything after it with
 * "SuggAction" and "Diagnosis".
 */
public class NeraErrorHandler implements BGANErrorHandler
{
	String m_strErrorMessage = "";
	String m_strErrorCode = "";
	LogController m_logController;

	/**
	 * Set by displayMessage and passed by displayUI to the dialog together with m_strDiagnosis.
	 */
	private String m_strSuggAction = "";
	private String m_strDiagnosis = "";

	/**
	 * Any exception from getLogController is swallowed, which leaves m_logController null; the
	 * logging cases in displayMessage call it without a null check.
	 */
	public NeraErrorHandler() {
		try {
			m_logController = LogController.getLogController();
		} catch (Exception e) {
		}

	}

	/**
	 * Same as the three-argument form with no extra text between the looked-up message and the
	 * error text.
	 */
	@Override
	public void displayMessage(MMIErrorInfo info, int type) {
		displayMessage(info, type, "");
	}

	/**
	 * Logs the error and, depending on the type, shows it in the status zone
	 * and/or in a message dialog.
	 */
	@Override
	public void displayMessage(MMIErrorInfo info, int type, String errMsg) {
		System.err.println("NeraErrorHandler.displayMessage()............errMsg : " + errMsg);
		System.out.println("-------------- info.getErrorText() :" + info.getErrorText());
		String l_strFileName = info.getFileName();

		// The part before "Error" names the companion files; for example "NetworkErrorMsg" gives
		// idx 7, "NetworkSuggAction" and "NetworkDiagnosis". A name without "Error" gives idx -1,
		// and substring then throws StringIndexOutOfBoundsException.
		int idx = l_strFileName.indexOf("Error");
		String l_strSugg = l_strFileName.substring(0, idx) + "SuggAction";
		String l_strDiagnosis = l_strFileName.substring(0, idx) + "Diagnosis";

		m_strErrorCode = info.getErrorCode();
		// Tells the InvalidKeyException handler whether the main message was found before a later
		// lookup failed, so the error text is not appended twice.
		boolean l_bMsgFound = false;

		try {
			m_strErrorMessage = MessageController.getMessage(l_strFileName, m_strErrorCode);
			// The result is the resource text, then errMsg, then the info text, with no
			// separators; the caller's strings must carry any spacing.
			m_strErrorMessage = m_strErrorMessage + errMsg + info.getErrorText();
			l_bMsgFound = true;
			System.out.println("-------------- info.getErrorText() :" + info.getErrorText());
			System.out.println("-------------- m_strErrorMessage :" + m_strErrorMessage);
			// If this lookup throws, the diagnosis lookup below is skipped.
			m_strSuggAction = MessageController.getMessage(l_strSugg, m_strErrorCode);
			m_strDiagnosis = MessageController.getMessage(l_strDiagnosis, m_strErrorCode);
		} catch (NullCodeException e) {
		} catch (InvalidKeyException e) {
			// If the message lookup failed, the error text is appended to the message; otherwise the
			// message already holds it.
			if (!l_bMsgFound) {
				m_strErrorMessage = m_strErrorMessage + info.getErrorText();
			}
		} catch (ResourceFileNotFoundException ex) {
		}

		String l_strTypeIcon;
		ImageIcon l_imgIcon;

		// Types 2, 3, 5, 6, 10 and 11 only log. Type 7 only shows the Info dialog. Types 8 and 9
		// log and show the Info dialog, 16 and 17 the Alert dialog, and 18 and 19 the Error
		// dialog. Types 12, 13 and 22 log and update the status zone. Types 14, 15, 20, 21 and 23
		// log, update the status zone and show a dialog. Any other value does nothing. Every log
		// entry uses level "info".
		switch (type) {
		case 2:
			m_logController.addLogMsg("network", "info", m_strErrorMessage);
			break;
		case 3:
			m_logController.addLogMsg("event", "info", m_strErrorMessage);
			break;

		case 5:
			m_logController.addLogMsg("network", "info", m_strErrorMessage);
			break;

		case 6:
			m_logController.addLogMsg("event", "info", m_strErrorMessage);
			break;

		case 7:
			displayUI("com/weldazo/startup/resource/images/Info.gif", m_strErrorCode, m_strErrorMessage);
			break;

		case 8:
			m_logController.addLogMsg("network", "info", m_strErrorMessage);
			displayUI("com/weldazo/startup/resource/images/Info.gif", m_strErrorCode, m_strErrorMessage);
			break;

		case 9:
			m_logController.addLogMsg("event", "info", m_strErrorMessage);
			displayUI("com/weldazo/startup/resource/images/Info.gif", m_strErrorCode, m_strErrorMessage);
			break;

		case 10:
			m_logController.addLogMsg("event", "info", m_strErrorMessage);
			break;

		case 11:
			m_logController.addLogMsg("event", "info", m_strErrorMessage);
			break;

		case 12:
			m_logController.addLogMsg("network", "info", m_strErrorMessage);
			l_strTypeIcon = "com/weldazo/startup/resource/images/Alert.gif";
			// The status zone is given the path string l_strTypeIcon, not this ImageIcon.
			l_imgIcon = new ImageIcon(
					ClassLoader.getSystemClassLoader().getResource("com/weldazo/startup/resource/images/Alert.gif"));
			// The status zone may not exist yet; the update is then skipped, and the log entry
			// already written is the only output.
			if (StatusZoneUI.getStatusZoneUI() != null) {
				StatusZoneUI.getStatusZoneUI().updateUIForStatusChange(l_strTypeIcon, m_strErrorMessage);
			}
			break;

		case 13:
			m_logController.addLogMsg("event", "info", m_strErrorMessage);
			l_strTypeIcon = "com/weldazo/startup/resource/images/Alert.gif";
			l_imgIcon = new ImageIcon(
					ClassLoader.getSystemClassLoader().getResource("com/weldazo/startup/resource/images/Alert.gif"));
			if (StatusZoneUI.getStatusZoneUI() != null) {
				StatusZoneUI.getStatusZoneUI().updateUIForStatusChange(l_strTypeIcon, m_strErrorMessage);
			}
			break;

		case 14:
			m_logController.addLogMsg("network", "info", m_strErrorMessage);
			displayUI("com/weldazo/startup/resource/images/Alert.gif", m_strErrorCode, m_strErrorMessage);
			l_strTypeIcon = "com/weldazo/startup/resource/images/Alert.gif";
			l_imgIcon = new ImageIcon(
					ClassLoader.getSystemClassLoader().getResource("com/weldazo/startup/resource/images/Alert.gif"));
			if (StatusZoneUI.getStatusZoneUI() != null) {
				StatusZoneUI.getStatusZoneUI().updateUIForStatusChange(l_strTypeIcon, m_strErrorMessage);
			}
			break;

		case 15:
			m_logController.addLogMsg("event", "info", m_strErrorMessage);
			displayUI("com/weldazo/startup/resource/images/Alert.gif", m_strErrorCode, m_strErrorMessage);
			l_strTypeIcon = "com/weldazo/startup/resource/images/Alert.gif";
			l_imgIcon = new ImageIcon(
					ClassLoader.getSystemClassLoader().getResource("com/weldazo/startup/resource/images/Alert.gif"));
			if (StatusZoneUI.getStatusZoneUI() != null) {
				StatusZoneUI.getStatusZoneUI().updateUIForStatusChange(l_strTypeIcon, m_strErrorMessage);
			}
			break;

		case 16:
			m_logController.addLogMsg("network", "info", m_strErrorMessage);
			displayUI("com/weldazo/startup/resource/images/Alert.gif", m_strErrorCode, m_strErrorMessage);
			break;

		case 17:
			m_logController.addLogMsg("event", "info", m_strErrorMessage);
			displayUI("com/weldazo/startup/resource/images/Alert.gif", m_strErrorCode, m_strErrorMessage);
			break;

		case 18:
			m_logController.addLogMsg("network", "info", m_strErrorMessage);
			displayUI("com/weldazo/startup/resource/images/Error.gif", m_strErrorCode, m_strErrorMessage);
			break;

		case 19:
			m_logController.addLogMsg("event", "info", m_strErrorMessage);
			displayUI("com/weldazo/startup/resource/images/Error.gif", m_strErrorCode, m_strErrorMessage);
			break;

		case 20:
			m_logController.addLogMsg("network", "info", m_strErrorMessage);
			l_strTypeIcon = "com/weldazo/startup/resource/images/Error.gif";
			l_imgIcon = new ImageIcon(
					ClassLoader.getSystemClassLoader().getResource("com/weldazo/startup/resource/images/Error.gif"));
			if (StatusZoneUI.getStatusZoneUI() != null) {
				StatusZoneUI.getStatusZoneUI().updateUIForStatusChange(l_strTypeIcon, m_strErrorMessage);
			}
			displayUI("com/weldazo/startup/resource/images/Error.gif", m_strErrorCode, m_strErrorMessage);
			break;

		case 21:
			m_logController.addLogMsg("event", "info", m_strErrorMessage);
			l_strTypeIcon = "com/weldazo/startup/resource/images/Error.gif";
			l_imgIcon = new ImageIcon(
					ClassLoader.getSystemClassLoader().getResource("com/weldazo/startup/resource/images/Error.gif"));
			if (StatusZoneUI.getStatusZoneUI() != null) {
				StatusZoneUI.getStatusZoneUI().updateUIForStatusChange(l_strTypeIcon, m_strErrorMessage);
			}
			displayUI("com/weldazo/startup/resource/images/Error.gif", m_strErrorCode, m_strErrorMessage);
			break;

		case 22:
			m_logController.addLogMsg("network", "info", m_strErrorMessage);
			l_strTypeIcon = "com/weldazo/startup/resource/images/Error.gif";
			l_imgIcon = new ImageIcon(
					ClassLoader.getSystemClassLoader().getResource("com/weldazo/startup/resource/images/Error.gif"));
			if (StatusZoneUI.getStatusZoneUI() != null) {
				StatusZoneUI.getStatusZoneUI().updateUIForStatusChange(l_strTypeIcon, m_strErrorMessage);
			}
			break;

		case 23:
			m_logController.addLogMsg("event", "info", m_strErrorMessage);
			l_strTypeIcon = "com/weldazo/startup/resource/images/Error.gif";
			l_imgIcon = new ImageIcon(
					ClassLoader.getSystemClassLoader().getResource("com/weldazo/startup/resource/images/Error.gif"));
			if (StatusZoneUI.getStatusZoneUI() != null) {
				StatusZoneUI.getStatusZoneUI().updateUIForStatusChange(l_strTypeIcon, m_strErrorMessage);
			}
			displayUI("com/weldazo/startup/resource/images/Error.gif", m_strErrorCode, m_strErrorMessage);
			break;

		default:
			break;
		}

	}

	/**
	 * Builds the dialog under the system look and feel, then puts back the one that was active
	 * before, even if building fails.
	 */
	private void displayUI(String iconPath, String errorCode, String errorMsg) {

		// The look and feel is global to UIManager, so the previous one is saved here and restored
		// in finally. Without that, every window created later would use the system look and feel.
		LookAndFeel m_oldLookAndFeel = UIManager.getLookAndFeel();
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			MessageHandlerUI messageUI = null;

			// The launch pad's main frame is the dialog's owner.
			JFrame mainFrame = LaunchPadUI.getLaunchPadUI().getMainFrame();

			messageUI = new MessageHandlerUI(mainFrame, iconPath, errorCode);
			messageUI.refresh(iconPath, errorCode, errorMsg, m_strSuggAction, m_strDiagnosis);
			messageUI.start();

		} catch (Exception ex) {
			// Failures are printed and not rethrown, so displayMessage finishes its case normally
			// even if no dialog appears.
			ex.printStackTrace();
		} finally {
			try {
				UIManager.setLookAndFeel(m_oldLookAndFeel);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

	}

}
