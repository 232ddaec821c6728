/*
 * Looks up an error's message, suggested action and diagnosis through MessageController, then uses
 * a numeric pattern to log the message and/or show it in a MessageHandlerUI dialog over the launch
 * pad's main frame. Unlike HNSErrorHandler, it never updates a status zone. Its fallbacks also
 * differ: the message defaults to the caller's suffix and the other two texts to "NA".
 * displayMessage writes instance fields that displayUI reads, so the dialog reflects the latest
 * call on this instance.
 */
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

public class InmarsatErrorHandler implements BGANErrorHandler
{
	/**
	 * These are reset on each call; a failed lookup leaves the reset values in place.
	 */
	String m_strErrorMessage;

	String m_strErrorCode;

	/**
	 * Null if getLogController threw IOException in the constructor, in which case any logging
	 * pattern throws NullPointerException.
	 */
	LogController m_logController;

	 /**
	  * Reset to "NA" on every call, so the dialog shows "NA" for any part whose lookup did not run
	  * or failed.
	  */
	 private String m_strSuggAction = "NA";

	 private String m_strDiagnosis = "NA";

	public InmarsatErrorHandler()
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

	public void displayMessage(MMIErrorInfo obj, int pattrn)
	{
		// Passes an empty suffix, so the looked-up message is used unchanged.
		displayMessage(obj,pattrn,"");
	}

	public void displayMessage(MMIErrorInfo info, int pattern, String errMsg)
	{
		String fileName = info.getFileName();
		
		// The text before "Error" becomes the prefix of the two sibling bundle names. A name
		// lacking "Error" gives -1, and substring throws StringIndexOutOfBoundsException.
		int nErrIndex = fileName.indexOf("Error");
		
		String suggActionFileName = fileName.substring(0, nErrIndex)+"SuggAction";
		
		String diagnosisFileName = fileName.substring(0, nErrIndex)+"Diagnosis";
		  
		m_strErrorCode = info.getErrorCode();
		// Presetting the message to the suffix means a failed first lookup still leaves the
		// caller's text. For example, errMsg " (timeout)" with a missing key yields just "
		// (timeout)".
		m_strErrorMessage = errMsg;
		m_strSuggAction = "NA";
		m_strDiagnosis = "NA";

		// get Error Message from Message Controller
		try
		{
			 // One try covers all three lookups, so a failure skips the rest. If the
			 // suggested-action lookup throws, the message already carries errMsg and both other
			 // fields stay "NA".
			 m_strErrorMessage = MessageController.getMessage(fileName, m_strErrorCode);
			// Append Error Message with errMsg
			 m_strErrorMessage = m_strErrorMessage + errMsg;
			
			 m_strSuggAction = MessageController.getMessage(suggActionFileName, m_strErrorCode);
			 
			 m_strDiagnosis = MessageController.getMessage(diagnosisFileName, m_strErrorCode);
		}
		catch (NullCodeException exception)
		{
		}
		catch (InvalidKeyException exception)
		{
		}
		catch (ResourceFileNotFoundException exception)
		{
		}

		/*
		 * log the error depending upon pattern value
		 */
		switch (pattern)
		{
		// Log categories and icons mostly match HNSErrorHandler, but here 9 only logs, 12, 13 and
		// 22 only log, and no pattern touches a status zone. Unlisted patterns do nothing after
		// the lookups.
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
			// Pattern 7 is the only one that shows a dialog without logging.
			displayUI("com/weldazo/startup/resource/images/Info.gif", m_strErrorCode, m_strErrorMessage);
		break;
		
		case 8:
			m_logController.addLogMsg("network", "info", m_strErrorMessage);
			displayUI("com/weldazo/startup/resource/images/Info.gif", m_strErrorCode, m_strErrorMessage);
		break;
		
		case 9:
			m_logController.addLogMsg("event", "info", m_strErrorMessage);
			
		break;

		case 10:
			m_logController.addLogMsg("event", "info", m_strErrorMessage);
		break;

		case 11:
			m_logController.addLogMsg("event", "info", m_strErrorMessage);
		break;

		case 12:
			m_logController.addLogMsg("network", "info", m_strErrorMessage);
		break;

		case 13:
			m_logController.addLogMsg("event", "info", m_strErrorMessage);
		break;

		case 14:
			m_logController.addLogMsg("network", "info", m_strErrorMessage);
			displayUI("com/weldazo/startup/resource/images/Alert.gif", m_strErrorCode, m_strErrorMessage);
		break;

		case 15:
			m_logController.addLogMsg("event", "info", m_strErrorMessage);
			displayUI("com/weldazo/startup/resource/images/Alert.gif", m_strErrorCode, m_strErrorMessage);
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
			displayUI("com/weldazo/startup/resource/images/Error.gif", m_strErrorCode, m_strErrorMessage);
		break;

		case 21:
			m_logController.addLogMsg("event", "info", m_strErrorMessage);
			displayUI("com/weldazo/startup/resource/images/Error.gif", m_strErrorCode, m_strErrorMessage);
		break;

		case 22:
			m_logController.addLogMsg("network", "info", m_strErrorMessage);			
		break;

		case 23:
			m_logController.addLogMsg("event", "info", m_strErrorMessage);
			displayUI("com/weldazo/startup/resource/images/Error.gif", m_strErrorCode, m_strErrorMessage);
		break;
		}
	}

	private void displayUI(String errorIcon, String errorCode, String errMsg)
	{
		// Captured before the try so the finally block can restore it whether or not creating or
		// starting the dialog throws. A failure while restoring is only printed.
		LookAndFeel currLaf = UIManager.getLookAndFeel();
		try
		{
			
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());

			MessageHandlerUI messageHandlerUI = null;
			// get reference to the main frame
			JFrame parentWindow = LaunchPadUI.getLaunchPadUI().getMainFrame();
			messageHandlerUI = new MessageHandlerUI(parentWindow, errorIcon, errorCode);
			// Suggested action and diagnosis come from the fields set by the latest
			// displayMessage, so they hold "NA" for any lookup that failed.
			messageHandlerUI.refresh(errorIcon, errorCode, errMsg,m_strSuggAction,m_strDiagnosis);
			// showing messagehandler UI
			messageHandlerUI.start();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			try
			{
				UIManager.setLookAndFeel(currLaf);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
}
