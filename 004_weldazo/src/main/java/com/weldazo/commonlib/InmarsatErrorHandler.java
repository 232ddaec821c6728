package com.weldazo.commonlib;

import com.weldazo.log.service.LogController;
import com.weldazo.messaging.exception.InvalidKeyException;
import com.weldazo.messaging.exception.NullCodeException;
import com.weldazo.messaging.exception.ResourceFileNotFoundException;
import com.weldazo.messaging.service.MessageController;
import com.weldazo.startup.ui.LaunchPadUI;

import java.io.IOException;

import javax.swing.JFrame;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;

/**
 * Looks up an error's message, suggested action and diagnosis text, then sends the message to a
 * log, a message window or both, depending on a numeric context. The lookup results are kept in
 * fields between calls.
 */
public class InmarsatErrorHandler implements BGANErrorHandler
{
	// for message details
	String m_strErrorMessage;

	String m_strErrorCode;

	LogController m_logController;

	/**
	 * For Suggested action and Diagnosis details references.
	 */
	private String m_strSuggAction = "NA";

	/**
	 * Both start as "NA" and keep the value of the last successful lookup. displayUI reads these
	 * fields, not parameters, so displayMessage must set them before any window is shown.
	 */
	private String m_strDiagnosis = "NA";

	public InmarsatErrorHandler()
	{
		try
		{
			// If this throws IOException, m_logController stays null, and every context that logs
			// uses it.
			m_logController = LogController.getLogController();
		}
		catch (IOException io)
		{

		}
	}

	/**
	 * Logs and/or displays the message for the given error according to the given context.
	 * @param errorInfo
	 * @param nContext
	 */
	public void displayMessage(MMIErrorInfo errorInfo, int nContext)
	{
		// An empty suffix leaves the looked-up message unchanged.
		displayMessage(errorInfo, nContext, "");
	}

	/**
	 * Logs and/or displays the message for the given error according to the given context.
	 * The given output is appended to the error message.
	 * @param errorInfo
	 * @param nContext
	 * @param strPrintOutput
	 */
	public void displayMessage(MMIErrorInfo errorInfo, int nContext, String strPrintOutput)
	{
		String strPropFileName = errorInfo.getFileName();

		// The file name must contain "Error". The text before its first occurrence names the
		// sibling files, so "NetError" gives "NetSuggAction" and "NetDiagnosis". Without "Error",
		// indexOf returns -1 and substring throws StringIndexOutOfBoundsException.
		String strSuggActionPropFileName = strPropFileName.substring(0, strPropFileName.indexOf("Error")) + "SuggAction";

		String strDiagnosisPropFileName = strPropFileName.substring(0, strPropFileName.indexOf("Error")) + "Diagnosis";

		m_strErrorCode = errorInfo.getErrorCode();
		m_strErrorMessage = strPrintOutput;

		try
		{
			// The three lookups run in this order, and an exception stops the rest. A failed message
			// lookup leaves the suffix alone; the other fields not yet reached keep the previous
			// call's values, or "NA" on the first call.
			m_strErrorMessage = MessageController.getMessage(strPropFileName, m_strErrorCode);
			m_strErrorMessage = m_strErrorMessage + strPrintOutput;
			m_strSuggAction = MessageController.getMessage(strSuggActionPropFileName, m_strErrorCode);
			m_strDiagnosis = MessageController.getMessage(strDiagnosisPropFileName, m_strErrorCode);
		}
		catch (NullCodeException nullCodeExcptn)
		{
		}
		catch (InvalidKeyException invalidKeyExcptn)
		{
		}
		catch (ResourceFileNotFoundException resFileNotFoundExcptn)
		{
		}

		// the context decides which log gets the message and whether a window with an icon is shown
		switch (nContext)
		{
			// Network log for 2, 5, 8, 12, 14, 16, 18, 20 and 22. Event log for 3, 6, 9, 10, 11,
			// 13, 15, 17, 19, 21 and 23. Every entry is written at level "info".
			case 2:
			{
				m_logController.addLogMsg("network", "info", m_strErrorMessage);
				break;
			}
			case 3:
			{
				m_logController.addLogMsg("event", "info", m_strErrorMessage);
				break;
			}
			case 5:
			{
				m_logController.addLogMsg("network", "info", m_strErrorMessage);
				break;
			}
			case 6:
			{
				m_logController.addLogMsg("event", "info", m_strErrorMessage);
				break;
			}
			// Context 7 only shows the Info window and writes no log.
			case 7:
			{
				displayUI("com/weldazo/startup/resource/images/Info.gif", m_strErrorCode, m_strErrorMessage);
				break;
			}
			case 8:
			{
				m_logController.addLogMsg("network", "info", m_strErrorMessage);
				displayUI("com/weldazo/startup/resource/images/Info.gif", m_strErrorCode, m_strErrorMessage);
				break;
			}
			case 9:
			{
				m_logController.addLogMsg("event", "info", m_strErrorMessage);
				displayUI("com/weldazo/startup/resource/images/Info.gif", m_strErrorCode, m_strErrorMessage);
				break;
			}
			case 10:
			{
				m_logController.addLogMsg("event", "info", m_strErrorMessage);
				break;
			}
			case 11:
			{
				m_logController.addLogMsg("event", "info", m_strErrorMessage);
				break;
			}
			case 12:
			{
				m_logController.addLogMsg("network", "info", m_strErrorMessage);
				break;
			}
			case 13:
			{
				m_logController.addLogMsg("event", "info", m_strErrorMessage);
				break;
			}
			// Contexts 14 to 17 use the Alert icon, and 18 to 21 and 23 use the Error icon.
			// Context 22 logs without a window.
			case 14:
			{
				m_logController.addLogMsg("network", "info", m_strErrorMessage);
				displayUI("com/weldazo/startup/resource/images/Alert.gif", m_strErrorCode, m_strErrorMessage);
				break;
			}
			case 15:
			{
				m_logController.addLogMsg("event", "info", m_strErrorMessage);
				displayUI("com/weldazo/startup/resource/images/Alert.gif", m_strErrorCode, m_strErrorMessage);
				break;
			}
			case 16:
			{
				m_logController.addLogMsg("network", "info", m_strErrorMessage);
				displayUI("com/weldazo/startup/resource/images/Alert.gif", m_strErrorCode, m_strErrorMessage);
				break;
			}
			case 17:
			{
				m_logController.addLogMsg("event", "info", m_strErrorMessage);
				displayUI("com/weldazo/startup/resource/images/Alert.gif", m_strErrorCode, m_strErrorMessage);
				break;
			}
			case 18:
			{
				m_logController.addLogMsg("network", "info", m_strErrorMessage);
				displayUI("com/weldazo/startup/resource/images/Error.gif", m_strErrorCode, m_strErrorMessage);
				break;
			}
			case 19:
			{
				m_logController.addLogMsg("event", "info", m_strErrorMessage);
				displayUI("com/weldazo/startup/resource/images/Error.gif", m_strErrorCode, m_strErrorMessage);
				break;
			}
			case 20:
			{
				m_logController.addLogMsg("network", "info", m_strErrorMessage);
				displayUI("com/weldazo/startup/resource/images/Error.gif", m_strErrorCode, m_strErrorMessage);
				break;
			}
			case 21:
			{
				m_logController.addLogMsg("event", "info", m_strErrorMessage);
				displayUI("com/weldazo/startup/resource/images/Error.gif", m_strErrorCode, m_strErrorMessage);
				break;
			}
			case 22:
			{
				m_logController.addLogMsg("network", "info", m_strErrorMessage);
				break;
			}
			case 23:
			{
				m_logController.addLogMsg("event", "info", m_strErrorMessage);
				displayUI("com/weldazo/startup/resource/images/Error.gif", m_strErrorCode, m_strErrorMessage);
				break;
			}
			// Any other context, including 0, 1 and 4, neither logs nor shows anything.
			default:
				break;
		}

	}
		
	/**
	 * Shows a message window with the error code, error message,
	 * suggested action and diagnosis, using the system look and feel.
	 * @param icon			icon to be shown in the window
	 * @param strErrorCode	error code
	 * @param strErrorMsg	error message
	 */
	private void displayUI(String icon, String strErrorCode, String strErrorMsg)
	{
		// The current look and feel is saved so it can be restored once the window has been
		// built with the system look and feel, or building it failed.
		LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
		try
		{
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			JFrame frame = null;
			frame = LaunchPadUI.getLaunchPadUI().getMainFrame();
			
			MessageHandlerUI objMessageHandlerUI = new MessageHandlerUI(frame, icon, strErrorCode);
			// The suggested action and diagnosis come from the fields set by the latest
			// displayMessage call.
			objMessageHandlerUI.refresh(icon, strErrorCode, strErrorMsg, m_strSuggAction, m_strDiagnosis);
			objMessageHandlerUI.start();
		}
		catch (Exception eUIExcep)
		{
			eUIExcep.printStackTrace();
		}
		finally
		{
			try
			{
				UIManager.setLookAndFeel(lookAndFeel);
			}
			catch (Exception eUIExcep)
			{
				eUIExcep.printStackTrace();
			}
		}
	}

}
