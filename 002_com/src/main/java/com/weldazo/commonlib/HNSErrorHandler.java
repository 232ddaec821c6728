/*
 * Looks up an error's message, suggested action and diagnosis through MessageController, then uses
 * a numeric pattern to choose whether to log the message, show it in a MessageHandlerUI dialog
 * over the launch pad's main frame, and push it to the status zone. displayMessage stores the
 * lookups in instance fields, and displayUI later reads them, so a dialog always shows the text
 * from the latest displayMessage call on this instance. When a lookup fails, the fields are left
 * empty rather than the call failing.
 */
package com.weldazo.commonlib;

import com.weldazo.log.service.LogController;
import com.weldazo.messaging.exception.InvalidKeyException;
import com.weldazo.messaging.exception.NullCodeException;
import com.weldazo.messaging.exception.ResourceFileNotFoundException;
import com.weldazo.messaging.service.MessageController;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.startup.ui.StatusZoneUI;

import java.io.IOException;

import javax.swing.JFrame;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;

public class HNSErrorHandler implements BGANErrorHandler
{

	/**
	 * These fields hold the result of the latest call; a failed lookup leaves its field and the
	 * later ones empty.
	 */
	String m_strErrorMessage = "";

	String m_strErrorCode = "";

	/**
	 * Set once in the constructor. It stays null if getLogController throws IOException, and then
	 * every logging pattern below fails with NullPointerException.
	 */
	LogController m_logController;

	/**
	 * Filled by displayMessage from the SuggAction resource and read only by displayUI, which
	 * passes it to the dialog.
	 */
	private String m_strSuggAction = "";

	/**
	 * Filled by displayMessage from the Diagnosis resource and read only by displayUI.
	 */
	private String m_strDiagnosis = "";

	public HNSErrorHandler()
	{
		try
		{
			m_logController = LogController.getLogController();
		}
		catch (IOException ex)
		{
			// Do nothing
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.weldazo.commonlib.BGANErrorHandler#displayMessage(com.weldazo.commonlib.MMIErrorInfo,
	 * int)
	 */
	public void displayMessage(MMIErrorInfo obj, int pattrn)
	{
		// Passes an empty suffix, so the looked-up message is used unchanged.
		displayMessage(obj, pattrn, "");
	}

	public void displayMessage(MMIErrorInfo info, int pattern, String errMsg)
	{
		String fileName = info.getFileName();

		// The part of the resource name before "Error" names the two sibling bundles; for example,
		// "NetError" gives "NetSuggAction" and "NetDiagnosis". A name without "Error" makes
		// indexOf return -1, and substring then throws StringIndexOutOfBoundsException before any
		// lookup or logging.
		int nErrIndex = fileName.indexOf("Error");
		String suggActionFileName = fileName.substring(0, nErrIndex) + "SuggAction";
		String diagnosisFileName = fileName.substring(0, nErrIndex) + "Diagnosis";

		m_strErrorCode = info.getErrorCode();
		// Clearing all three first stops text from an earlier call from showing up when a lookup
		// here fails.
		m_strErrorMessage = m_strSuggAction = m_strDiagnosis = "";

		// get Error Message from Message Controller
		try
		{
			// The three lookups share one try, so the first that throws skips the rest and the
			// fields keep what was set so far. For example, a missing diagnosis key leaves the
			// message and suggested action filled and the diagnosis empty.
			m_strErrorMessage = MessageController.getMessage(fileName, m_strErrorCode);
			// Append Error Message with errMsg
			m_strErrorMessage = m_strErrorMessage + errMsg;
			m_strSuggAction = MessageController.getMessage(suggActionFileName, m_strErrorCode);
			m_strDiagnosis = MessageController.getMessage(diagnosisFileName, m_strErrorCode);
		}
		catch (NullCodeException e)
		{
		}
		catch (InvalidKeyException e)
		{
		}
		catch (ResourceFileNotFoundException e)
		{
		}

		/*
		 * log the error depending upon pattern value
		 */
		switch (pattern)
		{
		// The pattern picks the log category, the dialog icon and whether the status zone is
		// updated. Info.gif serves 7 to 9, Alert.gif 12 to 17 and Error.gif 18 to 23. Unlisted
		// values such as 1, 4 or anything above 23 do nothing after the lookups.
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
			// Pattern 7 shows the dialog without logging anything.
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
			// Logs, then updates the status zone only when getStatusZoneUI returns an instance; no
			// dialog is shown.
			m_logController.addLogMsg("network", "info", m_strErrorMessage);
			
			// update Status Zone
			if (StatusZoneUI.getStatusZoneUI() != null)
			{
				StatusZoneUI.getStatusZoneUI().updateUIForStatusChange("com/weldazo/startup/resource/images/Alert.gif",
						m_strErrorMessage);
			}
		break;

		case 13:
			m_logController.addLogMsg("event", "info", m_strErrorMessage);
			
			// update Status Zone
			if (StatusZoneUI.getStatusZoneUI() != null)
			{
				StatusZoneUI.getStatusZoneUI().updateUIForStatusChange("com/weldazo/startup/resource/images/Alert.gif",
						m_strErrorMessage);
			}
		break;

		case 14:
			m_logController.addLogMsg("network", "info", m_strErrorMessage);
			displayUI("com/weldazo/startup/resource/images/Alert.gif", m_strErrorCode, m_strErrorMessage);
			
			// update Status Zone
			if (StatusZoneUI.getStatusZoneUI() != null)
			{
				StatusZoneUI.getStatusZoneUI().updateUIForStatusChange("com/weldazo/startup/resource/images/Alert.gif",
						m_strErrorMessage);
			}
		break;

		case 15:
			m_logController.addLogMsg("event", "info", m_strErrorMessage);
			displayUI("com/weldazo/startup/resource/images/Alert.gif", m_strErrorCode, m_strErrorMessage);
			
			// update Status Zone
			if (StatusZoneUI.getStatusZoneUI() != null)
			{
				StatusZoneUI.getStatusZoneUI().updateUIForStatusChange("com/weldazo/startup/resource/images/Alert.gif",
						m_strErrorMessage);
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
			// Here the status zone is updated before the dialog is opened, the reverse order of
			// patterns 14 and 15.
			m_logController.addLogMsg("network", "info", m_strErrorMessage);
				
			// update Status Zone
			if (StatusZoneUI.getStatusZoneUI() != null)
			{
				StatusZoneUI.getStatusZoneUI().updateUIForStatusChange("com/weldazo/startup/resource/images/Error.gif",
						m_strErrorMessage);
			}
			
			displayUI("com/weldazo/startup/resource/images/Error.gif", m_strErrorCode, m_strErrorMessage);
		break;

		case 21:
			m_logController.addLogMsg("event", "info", m_strErrorMessage);
			
			// update Status Zone
			if (StatusZoneUI.getStatusZoneUI() != null)
			{
				StatusZoneUI.getStatusZoneUI().updateUIForStatusChange("com/weldazo/startup/resource/images/Error.gif",
						m_strErrorMessage);
			}
			
			displayUI("com/weldazo/startup/resource/images/Error.gif", m_strErrorCode, m_strErrorMessage);
		break;

		case 22:
			// Unlike 20, 21 and 23, pattern 22 updates the status zone without opening a dialog.
			m_logController.addLogMsg("network", "info", m_strErrorMessage);
			
			// update Status Zone
			if (StatusZoneUI.getStatusZoneUI() != null)
			{
				StatusZoneUI.getStatusZoneUI().updateUIForStatusChange("com/weldazo/startup/resource/images/Error.gif",
						m_strErrorMessage);
			}
		break;

		case 23:
			m_logController.addLogMsg("event", "info", m_strErrorMessage);
			
			// update Status Zone
			if (StatusZoneUI.getStatusZoneUI() != null)
			{
				StatusZoneUI.getStatusZoneUI().updateUIForStatusChange("com/weldazo/startup/resource/images/Error.gif",
						m_strErrorMessage);
			}
			
			displayUI("com/weldazo/startup/resource/images/Error.gif", m_strErrorCode, m_strErrorMessage);
		break;
		}
	}

	/**
	 * Switches to the platform look and feel while the dialog is created and started, then
	 * restores the previous one. Any exception, including one raised when getLaunchPadUI returns
	 * null, is printed and not passed on to the caller.
	 */
	private void displayUI(String errorIcon, String errorCode, String errMsg)
	{
		try
		{
			LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());

			MessageHandlerUI messageHandlerUI = null;
			// get reference to the main frame
			JFrame parentWindow = LaunchPadUI.getLaunchPadUI().getMainFrame();
			messageHandlerUI = new MessageHandlerUI(parentWindow, errorIcon, errorCode);
			
			// Suggested action and diagnosis come from the fields set by the latest displayMessage
			// rather than from parameters.
			messageHandlerUI.refresh(errorIcon, errorCode, errMsg,m_strSuggAction,m_strDiagnosis);
			// showing messagehandler UI
			messageHandlerUI.start();

			UIManager.setLookAndFeel(oldLookAndFeel);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

}
