/*
 * Looks up the message, suggested action and diagnosis for a parsed error, then logs it, shows it,
 * or both, according to a numeric display pattern. displayMessage derives two companion resource
 * names from the info's file name and fetches three texts from MessageController into instance
 * fields. It then picks the log category, the status-zone update and the dialog icon by pattern.
 * displayUI reads the suggested-action and diagnosis fields, so it relies on displayMessage having
 * filled them first on the same instance.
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

/**
 * It handle only numeric as well as 
 * string error codes and sends message to respective property file to display
 * the message on respective Error Handler UI.
 */
public class GeneralErrorHandler implements BGANErrorHandler{
	String m_strErrorMessage = "";
	String m_strErrorCode = "";
	/**
	 * Null if getLogController threw IOException in the constructor; every pattern that logs calls
	 * it directly.
	 */
	LogController m_logController;
	/**
	 * Holds the value from the last successful lookup; displayUI passes it to the dialog.
	 */
	private String m_strSuggAction = "";
	private String m_strDiagnosis = "";
	
	public GeneralErrorHandler()
	{
		try
		{
			m_logController=LogController.getLogController();
		}	
		catch(IOException e){}
	}
	
	/**
	 * This method will handle the all string error code List.
	 * @param obj - This is an object created from MMIErrorInfo.
	 * @param pattern - This is Display pattern of the message box.
	 */
	public void displayMessage(MMIErrorInfo obj,int pattern){
		// Same as the three-argument form, with nothing appended to the message.
		displayMessage(obj, pattern, "");
	}
	
	public void displayMessage(MMIErrorInfo obj,int pattern, String errMsg){
		String fileName= obj.getFileName();
		// The part before "Error" names the companion files: "ThreeGPPError" gives index 8, hence
		// "ThreeGPPSuggAction" and "ThreeGPPDiagnosis". The name must contain "Error", as each
		// name set by ErrorMessageParser does; otherwise substring gets -1 and throws.
		int nErrIndex = fileName.indexOf("Error");
		String suggActionFileName = fileName.substring(0, nErrIndex)+"SuggAction";
		String diagnosisFileName = fileName.substring(0, nErrIndex)+"Diagnosis";
		m_strErrorCode = obj.getErrorCode();
		// The lookups run in order. If one throws, the later ones are skipped and their fields
		// keep the values from the previous call on this handler, or "" on a new one.
		try{
			m_strErrorMessage=MessageController.getMessage(fileName,m_strErrorCode);
			// errMsg is appended directly after the looked-up text, with no separator.
			m_strErrorMessage += errMsg;
			
			// Both companion lookups use the same error code as the main message.
			m_strSuggAction = MessageController.getMessage(suggActionFileName,m_strErrorCode);
			m_strDiagnosis = MessageController.getMessage(diagnosisFileName,m_strErrorCode);
		}
		catch(NullCodeException e){
		} catch(InvalidKeyException e){
		} catch(ResourceFileNotFoundException e){}
		
		// Patterns 2, 5 and 12 log to "network" only; 3, 6, 10, 11 and 13 log to "event" only; 7
		// shows an info dialog without logging. Patterns 8 and 9 log and show info; 14 to 17 log
		// and show an alert; 18 and 19 log and show an error dialog. Any other value does nothing,
		// and all logging uses level "info".
		switch(pattern){
			case  2:
				m_logController.addLogMsg("network", "info", m_strErrorMessage);
			break;
			case  3:
				m_logController.addLogMsg("event", "info", m_strErrorMessage);
			break;
			case  5:
				m_logController.addLogMsg("network", "info", m_strErrorMessage);
			break;
			case  6:
				m_logController.addLogMsg("event", "info", m_strErrorMessage);
			break;
			case  7:
				displayUI("com/weldazo/startup/resource/images/Info.gif", m_strErrorCode, m_strErrorMessage);		
			break;
			case  8:
				m_logController.addLogMsg("network", "info", m_strErrorMessage);
				displayUI("com/weldazo/startup/resource/images/Info.gif", m_strErrorCode, m_strErrorMessage);		
			break;
			case  9:
				m_logController.addLogMsg("event", "info", m_strErrorMessage);
				displayUI("com/weldazo/startup/resource/images/Info.gif", m_strErrorCode, m_strErrorMessage);		
			break;
			case  10:
				m_logController.addLogMsg("event", "info", m_strErrorMessage);
			break;
			case  11:
				m_logController.addLogMsg("event", "info", m_strErrorMessage);
			break;
			case  12:
				m_logController.addLogMsg("network", "info", m_strErrorMessage);
			break;
			case  13:
				m_logController.addLogMsg("event", "info", m_strErrorMessage);
			break;
			case  14:
				m_logController.addLogMsg("network", "info", m_strErrorMessage);
				displayUI("com/weldazo/startup/resource/images/Alert.gif", m_strErrorCode, m_strErrorMessage);		
			break;
			case  15:
				m_logController.addLogMsg("event", "info", m_strErrorMessage);
				displayUI("com/weldazo/startup/resource/images/Alert.gif", m_strErrorCode, m_strErrorMessage);		
			break;
			case  16:
				m_logController.addLogMsg("network", "info", m_strErrorMessage);
				displayUI("com/weldazo/startup/resource/images/Alert.gif", m_strErrorCode, m_strErrorMessage);		
			break;
			case  17:
				m_logController.addLogMsg("event", "info", m_strErrorMessage);
				displayUI("com/weldazo/startup/resource/images/Alert.gif", m_strErrorCode, m_strErrorMessage);		
			break;
			case  18:
				m_logController.addLogMsg("network", "info", m_strErrorMessage);
				displayUI("com/weldazo/startup/resource/images/Error.gif", m_strErrorCode, m_strErrorMessage);		
			break;
			case  19:
				m_logController.addLogMsg("event", "info", m_strErrorMessage);
				displayUI("com/weldazo/startup/resource/images/Error.gif", m_strErrorCode, m_strErrorMessage);		
			break;
			case  20:
				m_logController.addLogMsg("network", "info", m_strErrorMessage);
				// Patterns 20 to 23 also push the error icon and message to the status zone when
				// it exists; pattern 22 does so without opening a dialog.
				if(StatusZoneUI.getStatusZoneUI() != null)
					StatusZoneUI.getStatusZoneUI().updateUIForStatusChange("com/weldazo/startup/resource/images/Error.gif",m_strErrorMessage);
				displayUI("com/weldazo/startup/resource/images/Error.gif", m_strErrorCode, m_strErrorMessage);		
			break;
			case  21:
				m_logController.addLogMsg("event", "info", m_strErrorMessage);
				if(StatusZoneUI.getStatusZoneUI() != null)
					StatusZoneUI.getStatusZoneUI().updateUIForStatusChange("com/weldazo/startup/resource/images/Error.gif",m_strErrorMessage);
				displayUI("com/weldazo/startup/resource/images/Error.gif", m_strErrorCode, m_strErrorMessage);		
			break;
			case  22:
				m_logController.addLogMsg("network", "info", m_strErrorMessage);
				if(StatusZoneUI.getStatusZoneUI() != null)
					StatusZoneUI.getStatusZoneUI().updateUIForStatusChange("com/weldazo/startup/resource/images/Error.gif",m_strErrorMessage);
			break;
			case  23:
				m_logController.addLogMsg("event", "info", m_strErrorMessage);
				if(StatusZoneUI.getStatusZoneUI() != null)
					StatusZoneUI.getStatusZoneUI().updateUIForStatusChange("com/weldazo/startup/resource/images/Error.gif",m_strErrorMessage);
				displayUI("com/weldazo/startup/resource/images/Error.gif", m_strErrorCode, m_strErrorMessage);		
			break;
			case  24:
				m_logController.addLogMsg("event", "info", m_strErrorMessage);
				// Pattern 24 clears the status zone with a null icon and empty text instead of
				// showing the error.
				if(StatusZoneUI.getStatusZoneUI() != null)
					StatusZoneUI.getStatusZoneUI().updateUIForStatusChange(null,"");
			break;
			default:
		}
	}
	
	/**
	 * This method displays the Error UI screen
	 */
	private void displayUI(String errorIcon, String errorCode, String errMsg)
	{
		// The system look and feel applies only while the dialog is built. The old look and
		// feel is restored afterwards, even if an exception occurs.
		LookAndFeel oldLAF=UIManager.getLookAndFeel();
		try
		{
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			MessageHandlerUI messageHandlerUI=null;
			JFrame parentWindow = LaunchPadUI.getLaunchPadUI().getMainFrame();
			messageHandlerUI = new MessageHandlerUI(parentWindow, errorIcon, errorCode);
			// refresh receives the icon and code again, along with the message and the suggestion
			// and diagnosis texts kept from displayMessage.
			messageHandlerUI.refresh(errorIcon, errorCode, errMsg,
									 m_strSuggAction,m_strDiagnosis);
			messageHandlerUI.start();

		}		
		catch(Exception e)
		{
			// Any failure, including fetching the main frame, is printed rather than thrown, so no
			// dialog appears but displayMessage still returns normally.
			e.printStackTrace();
		}
		finally
		{
			try
			{
				UIManager.setLookAndFeel(oldLAF);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
	}
}
