/*
 * Reports an error record at a numeric level by logging, updating the status zone and showing
 * dialogs. displayMessage resolves the message, suggested action and diagnosis for the error code
 * from an Error resource file and its SuggAction and Diagnosis companions. A switch on the level
 * then chooses what to do. At levels 7, 8 and 9 the dialog depends on
 * ErrorHandlerHelper.displayMessagePattern, and the status zone updates at levels 12 to 15 pass no
 * icon path. All text is kept in instance fields, so a failed lookup leaves the previous call's
 * values in place for the switch and for displayUI.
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

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;

public class ThreeGPPErrorHandler extends Object
															implements BGANErrorHandler
{
	/**
	 * Last resolved message, shared between displayMessage and every branch of the level switch.
	 */
	String m_strErrorMessage="";
	String m_strErrorCode = "";
	
	LogController m_logController = null;
	
    /**
     * Written by displayMessage and read by displayUI; it keeps the previous value when the lookup
     * throws first.
     */
    private String m_strSuggAction 		=	"";  
    private String m_strDiagnosis	 	=	"";
    
	/**
	 * Only IOException is caught, so any other failure from getLogController escapes the
	 * constructor. A caught IOException leaves m_logController null, and any logging level then
	 * throws NullPointerException.
	 */
	public ThreeGPPErrorHandler()
	{
		
		try
		{
			m_logController = LogController.getLogController();
		}
		
		catch(IOException e)
		{
			
		}
	}	
	
	
	
	
	
	/**
	 * Delegates with an empty suffix, so the message is shown as looked up.
	 */
	@Override
	public void displayMessage( MMIErrorInfo aMMIErrorInfo,  int aLevel )
	{
		displayMessage(aMMIErrorInfo,aLevel,"");
	}

	@Override
	public void displayMessage ( MMIErrorInfo aMMIErrorInfo,  int aLevel, String extraDisplayText )
	{
		
		String epropertyFile = aMMIErrorInfo.getFileName();
		
		// Derive the SuggAction and Diagnosis resource names from the error file name
		int ifile=epropertyFile.indexOf("Error");
		// Takes the text before the first "Error": RadioError yields RadioSuggAction and
		// RadioDiagnosis. Without "Error" in the name, indexOf returns -1 and substring throws
		// StringIndexOutOfBoundsException.
		String suggActionFileName = epropertyFile.substring(0,ifile)+"SuggAction"; 
		String diagnosisFileName = epropertyFile.substring(0,ifile)+"Diagnosis"; 
		
		
		m_strErrorCode = aMMIErrorInfo.getErrorCode();
		
		
		// The lookups stop at the first exception, so a missing message also skips the suffix and
		// keeps the old suggested action and diagnosis.
		try
		{
			// Look up the error message in the properties file
			m_strErrorMessage = MessageController.getMessage(epropertyFile, m_strErrorCode);
			m_strErrorMessage = m_strErrorMessage+extraDisplayText;
			
			m_strSuggAction = MessageController.getMessage(suggActionFileName, m_strErrorCode);
			m_strDiagnosis = MessageController.getMessage(diagnosisFileName, m_strErrorCode);
		
		}
		
		catch (NullCodeException nce)
		{
			// Ignored: the message keeps its current value
		}
		catch (InvalidKeyException ike) {
			
		} catch (ResourceFileNotFoundException rfnfe) {
			// Ignored: the message keeps its current value
		}
		
		// Levels 2 and 5 log to network and 3, 6, 10 and 11 log to event, with no UI. Levels 7 to
		// 23 add dialogs and status zone updates. The icon is Info.gif up to 9, Alert.gif from 14
		// to 17 and Error.gif from 18 to 23. Other levels do nothing.
		switch(aLevel)
		{
			case 2 :
				m_logController.addLogMsg("network", "info", m_strErrorMessage);
			break;
			
			case 3 :
				m_logController.addLogMsg("event", "info", m_strErrorMessage);
			break;
			
			case 5 :
				m_logController.addLogMsg("network", "info", m_strErrorMessage);
			break;
			
			case 6 :
				m_logController.addLogMsg("event", "info", m_strErrorMessage);
			break;
			
			case 7 :
				// A new helper is made for the check, and the dialog opens only when
				// displayMessagePattern returns false for this code.
				if(false == new ErrorHandlerHelper().displayMessagePattern(m_strErrorCode))
				{
					displayUI("com/weldazo/startup/resource/images/Info.gif", m_strErrorCode, m_strErrorMessage);
				}
			break;
			
			case 8 :
				m_logController.addLogMsg("network", "info", m_strErrorMessage);
				if(false == new ErrorHandlerHelper().displayMessagePattern(m_strErrorCode))
				{
					displayUI("com/weldazo/startup/resource/images/Info.gif", m_strErrorCode, m_strErrorMessage);
				}
			break;
			
			case 9 :
				m_logController.addLogMsg("event", "info", m_strErrorMessage);
				// Here the dialog opens when displayMessagePattern returns true.
				if(true == new ErrorHandlerHelper().displayMessagePattern(m_strErrorCode))
				{
					displayUI("com/weldazo/startup/resource/images/Info.gif", m_strErrorCode, m_strErrorMessage);
				}
			break;
			
			case 10:
				m_logController.addLogMsg("event", "info", m_strErrorMessage);
			break;
			
			case 11:
				m_logController.addLogMsg("event", "info", m_strErrorMessage);
			break;
			
			case 12:
								
				m_logController.addLogMsg("network", "info", m_strErrorMessage);
				new ImageIcon("com/weldazo/startup/resource/images/Alert.gif");
				if(null != StatusZoneUI.getStatusZoneUI())
				{
					// Levels 12 to 15 pass null as the icon path; levels 20 to 23 pass Error.gif.
					StatusZoneUI.getStatusZoneUI().updateUIForStatusChange(null,m_strErrorMessage);
				}
			break;

			case 13:
								
				m_logController.addLogMsg("event", "info", m_strErrorMessage);
				new ImageIcon("com/weldazo/startup/resource/images/Alert.gif");
				if(null != StatusZoneUI.getStatusZoneUI())
				{
					StatusZoneUI.getStatusZoneUI().updateUIForStatusChange(null,m_strErrorMessage);
				}
			break;
			
			case 14:
				m_logController.addLogMsg("network", "info", m_strErrorMessage);
				displayUI("com/weldazo/startup/resource/images/Alert.gif", m_strErrorCode, m_strErrorMessage);

							
				new ImageIcon("com/weldazo/startup/resource/images/Alert.gif");
				if(null != StatusZoneUI.getStatusZoneUI())
				{
					StatusZoneUI.getStatusZoneUI().updateUIForStatusChange(null,m_strErrorMessage);
				}
			break;
			
			case 15:
				m_logController.addLogMsg("event", "info", m_strErrorMessage);
				displayUI("com/weldazo/startup/resource/images/Alert.gif", m_strErrorCode, m_strErrorMessage);
							
				new ImageIcon("com/weldazo/startup/resource/images/Alert.gif");
				if(null != StatusZoneUI.getStatusZoneUI())
				{
					StatusZoneUI.getStatusZoneUI().updateUIForStatusChange(null,m_strErrorMessage);
				}
			break;
			
			case 16:
				m_logController.addLogMsg("network", "info", m_strErrorMessage);
				displayUI("com/weldazo/startup/resource/images/Alert.gif", m_strErrorCode, m_strErrorMessage);
			break;
			
			case 17:
				m_logController.addLogMsg("event", "info", m_strErrorMessage);
				displayUI("com/weldazo/startup/resource/images/Alert.gif", m_strErrorCode, m_strErrorMessage);
				// Runs after the dialog, and its boolean result is not used.
				new ErrorHandlerHelper().displayMessagePattern(m_strErrorCode);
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
				// The status zone may not exist yet, so it is null-checked before each update.
				if(null != StatusZoneUI.getStatusZoneUI())
				{
					StatusZoneUI.getStatusZoneUI().updateUIForStatusChange("com/weldazo/startup/resource/images/Error.gif",m_strErrorMessage);
				}
				displayUI("com/weldazo/startup/resource/images/Error.gif", m_strErrorCode, m_strErrorMessage);
			break;
			
			
			case 21 :
				
				m_logController.addLogMsg("event", "info", m_strErrorMessage);
				if(null != StatusZoneUI.getStatusZoneUI())
				{
					StatusZoneUI.getStatusZoneUI().updateUIForStatusChange("com/weldazo/startup/resource/images/Error.gif",m_strErrorMessage);
				}
				displayUI("com/weldazo/startup/resource/images/Error.gif", m_strErrorCode, m_strErrorMessage);
			break;
			
			case 22:
				m_logController.addLogMsg("network", "info", m_strErrorMessage);
								
				if(null != StatusZoneUI.getStatusZoneUI())
				{
					StatusZoneUI.getStatusZoneUI().updateUIForStatusChange("com/weldazo/startup/resource/images/Error.gif",m_strErrorMessage);
				}
			break;
			
			case 23 :
				m_logController.addLogMsg("event", "info", m_strErrorMessage);
				
				if(null != StatusZoneUI.getStatusZoneUI())
				{
					StatusZoneUI.getStatusZoneUI().updateUIForStatusChange("com/weldazo/startup/resource/images/Error.gif",m_strErrorMessage);
				}
				displayUI("com/weldazo/startup/resource/images/Error.gif", m_strErrorCode, m_strErrorMessage);
			break;
			// Levels not listed, including 0, 1 and 4, are ignored.
			default:
			break;
		}
		
	}
	
	// Shows the message dialog, including the suggested action and diagnosis, in the system look and feel
		private void displayUI(String icon, String aErrorCode, String errorMessage) {
			// Restored at the end, also when a step throws.
			LookAndFeel defaultTheme = UIManager.getLookAndFeel();
			// Components created while the system look and feel is active keep it, so only this
			// dialog gets it.
			try {
				UIManager
						.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
				MessageHandlerUI alertMsg = null;
				// The main frame is the dialog's parent; an exception here is caught below and
				// only printed.
				JFrame fullMapFrame = LaunchPadUI.getLaunchPadUI().getMainFrame();
				// The loop body runs exactly once.
				do {
					alertMsg = new MessageHandlerUI(fullMapFrame, icon, aErrorCode);
					// The suggested action and diagnosis come from the fields set by the latest
					// displayMessage.
					alertMsg.refresh(icon, aErrorCode, errorMessage,m_strSuggAction,m_strDiagnosis);
					alertMsg.start();
				} while (false);

			} catch (Exception ex) {
				// The caller is not told when the dialog could not be shown.
				ex.printStackTrace();
			} finally {
				try {
					UIManager.setLookAndFeel(defaultTheme);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}

}
