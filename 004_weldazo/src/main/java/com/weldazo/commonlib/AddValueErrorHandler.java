package com.weldazo.commonlib;

import com.weldazo.log.service.LogController;
import com.weldazo.messaging.exception.InvalidKeyException;
import com.weldazo.messaging.exception.NullCodeException;
import com.weldazo.messaging.exception.ResourceFileNotFoundException;
import com.weldazo.messaging.service.MessageController;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.startup.ui.StatusZoneUI;

import java.awt.Cursor;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;

/**
 * This class implements the behavior of the error handler
 * 
 */
public class AddValueErrorHandler implements BGANErrorHandler {

	String m_strErrorMessage = "";

	String m_strErrorCode = "";

	LogController m_logController;
	
	private String m_strSuggAction="";

	private String m_strDiagnosis="";

	public AddValueErrorHandler() {
		try {
			// If the logger cannot be obtained, m_logController stays null and the logging cases
			// then throw NullPointerException.
			m_logController = LogController.getLogController();
	} catch (Exception e) {
		}
	}

	/**
	 * Implementation of displayMessage method with the message type as a
	 * parameter
	 */
	@Override
	public void displayMessage(MMIErrorInfo errInfo, int intMsgType) {
		// Same as the three-argument form, with nothing appended.
		displayMessage(errInfo, intMsgType, "");
	}

	/**
	 * Implementation of displayMessage method with the message type and an
	 * extraMsg, which will be appended at the end of the default description
	 */
	@Override
	public void displayMessage(MMIErrorInfo errInfo, int intMsgType,
			String strExtraMsg) {

		// Get the file name corresponding to error information and the message
		// code
		String strFileName = errInfo.getFileName();

		// Suggested action file will be file name prefix + SuggAction suffix
		String strSuggFile = strFileName.substring(0, strFileName
				.indexOf("Error"))
				+ "SuggAction";

		// Diagnosis file will be file name prefix + Diagnosis suffix
		String strDiagnosisFile = strFileName
				.substring(0, strFileName.indexOf("Error"))
				+ "Diagnosis";

		m_strErrorCode = errInfo.getErrorCode();

		// These fields persist between calls. A lookup that throws leaves the value from the
		// previous call in place, and InvalidKeyException appends the error text to whatever
		// m_strErrorMessage then holds.
		try {
			// Get a reference to the MessageController and use it to get the
			// description for the error code
			m_strErrorMessage = MessageController.getMessage(strFileName,
					m_strErrorCode);
			// Get the given string message and append strExtraMsg at the end
			m_strErrorMessage += strExtraMsg;
			// Get the correspoding SUG action and the DIAGNOSIS for the Error
			// Code
			m_strSuggAction = MessageController.getMessage(strSuggFile,
					m_strErrorCode);
			m_strDiagnosis = MessageController.getMessage(strDiagnosisFile,
					m_strErrorCode);

		} catch (NullCodeException nullcodeex) {
		} catch (InvalidKeyException invalidkeyex) {
			m_strErrorMessage += errInfo.getErrorText();
		} catch (ResourceFileNotFoundException resfilenotfoundex) {

		}

		// The type decides the log category, the popup and the status-zone update. Types 2, 5, 8,
		// 12, 14, 16, 18, 20 and 22 log to "network". Types 3, 6, 9, 10, 11, 13, 15, 17, 19, 21
		// and 23 log to "event", and type 7 logs nothing. A popup appears for 7 to 9 with the Info
		// icon, 14 to 17 with Alert, and 18 to 21 and 23 with Error. The status zone is updated
		// for 12 to 15 and 20 to 23, and only when it exists. Any other type does nothing.
		switch (intMsgType) {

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
			new ImageIcon(ClassLoader.getSystemClassLoader().getResource(
					"com/weldazo/startup/resource/images/Alert.gif"));
			if (StatusZoneUI.getStatusZoneUI() != null) {
				StatusZoneUI.getStatusZoneUI().updateUIForStatusChange(
						"com/weldazo/startup/resource/images/Alert.gif", m_strErrorMessage);
			}
			break;

		case 13:
			m_logController.addLogMsg("event", "info", m_strErrorMessage);
			new ImageIcon(ClassLoader.getSystemClassLoader().getResource(
					"com/weldazo/startup/resource/images/Alert.gif"));
			if (StatusZoneUI.getStatusZoneUI() != null) {
				StatusZoneUI.getStatusZoneUI().updateUIForStatusChange(
						"com/weldazo/startup/resource/images/Alert.gif", m_strErrorMessage);
			}
			break;

		case 14:
			m_logController.addLogMsg("network", "info", m_strErrorMessage);
			displayUI("com/weldazo/startup/resource/images/Alert.gif", m_strErrorCode, m_strErrorMessage);
			new ImageIcon(ClassLoader.getSystemClassLoader().getResource(
					"com/weldazo/startup/resource/images/Alert.gif"));
			if (StatusZoneUI.getStatusZoneUI() != null) {
				StatusZoneUI.getStatusZoneUI().updateUIForStatusChange(
						"com/weldazo/startup/resource/images/Alert.gif", m_strErrorMessage);
			}
			break;
		case 15:
			m_logController.addLogMsg("event", "info", m_strErrorMessage);
			displayUI("com/weldazo/startup/resource/images/Alert.gif", m_strErrorCode, m_strErrorMessage);
			new ImageIcon(ClassLoader.getSystemClassLoader().getResource(
					"com/weldazo/startup/resource/images/Alert.gif"));
			if (StatusZoneUI.getStatusZoneUI() != null) {
				StatusZoneUI.getStatusZoneUI().updateUIForStatusChange(
						"com/weldazo/startup/resource/images/Alert.gif", m_strErrorMessage);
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
			new ImageIcon(ClassLoader.getSystemClassLoader().getResource(
					"com/weldazo/startup/resource/images/Error.gif"));
			if (StatusZoneUI.getStatusZoneUI() != null) {
				StatusZoneUI.getStatusZoneUI().updateUIForStatusChange(
						"com/weldazo/startup/resource/images/Error.gif", m_strErrorMessage);
			}
			displayUI("com/weldazo/startup/resource/images/Error.gif", m_strErrorCode,
					m_strErrorMessage);
			break;

		case 21:
			m_logController.addLogMsg("event", "info", m_strErrorMessage);
			new ImageIcon(ClassLoader.getSystemClassLoader().getResource(
					"com/weldazo/startup/resource/images/Error.gif"));
			if (StatusZoneUI.getStatusZoneUI() != null) {
				StatusZoneUI.getStatusZoneUI().updateUIForStatusChange(
						"com/weldazo/startup/resource/images/Error.gif", m_strErrorMessage);
			}						
			displayUI("com/weldazo/startup/resource/images/Error.gif", m_strErrorCode,	m_strErrorMessage);
			break;
		case 22:
			m_logController.addLogMsg("network", "info", m_strErrorMessage);
			new ImageIcon(ClassLoader.getSystemClassLoader().getResource(
					"com/weldazo/startup/resource/images/Error.gif"));
			if (StatusZoneUI.getStatusZoneUI() != null) {
				StatusZoneUI.getStatusZoneUI().updateUIForStatusChange(
						"com/weldazo/startup/resource/images/Error.gif", m_strErrorMessage);
			}
			break;

		case 23:
			m_logController.addLogMsg("event", "info", m_strErrorMessage);
			new ImageIcon(ClassLoader.getSystemClassLoader().getResource(
					"com/weldazo/startup/resource/images/Error.gif"));
			if (StatusZoneUI.getStatusZoneUI() != null) {
				StatusZoneUI.getStatusZoneUI().updateUIForStatusChange(
						"com/weldazo/startup/resource/images/Error.gif", m_strErrorMessage);
			}						
			displayUI("com/weldazo/startup/resource/images/Error.gif", m_strErrorCode,	m_strErrorMessage);
			break;

		}

	}
	
	/**
	 * This method is used to show popup window containing error description ,suggested action and diagnosis
	 * 
	 */
	private void displayUI(String IMAGE_TYPE, String strErrorCode, String strErrorMessage) {
		
		// The system look and feel applies only while the popup is built and started, and the
		// previous one is restored afterwards, even if building fails. The popup shows the suggested
		// action and diagnosis from the latest lookup. Any exception is printed and no popup is shown.
		LookAndFeel previousLF = UIManager.getLookAndFeel();
		try {
		UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
	
		Cursor customCursor = null;
		
		JFrame mainFrame = LaunchPadUI.getLaunchPadUI().getMainFrame();
		
		MessageHandlerUI jpaObj = new MessageHandlerUI(mainFrame,IMAGE_TYPE,strErrorCode);
		jpaObj.refresh(IMAGE_TYPE, strErrorCode, strErrorMessage, m_strSuggAction, m_strDiagnosis);		
		
		jpaObj.start();
	} catch (Exception ex) {
		ex.printStackTrace();
	} finally {
		try {
			UIManager.setLookAndFeel(previousLF);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	}

}
