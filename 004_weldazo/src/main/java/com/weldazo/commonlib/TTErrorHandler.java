/*
 * Turns an error record into log entries, status zone updates and message dialogs chosen by a
 * numeric level. displayMessage looks up the message, suggested action and diagnosis for the error
 * code in three resource files named after the record's file name. A switch on the level then
 * writes to the network or event log, updates the status zone, calls displayUI, or does some mix
 * of these. The message, code, suggested action and diagnosis live in instance fields, so a lookup
 * that throws leaves the previous call's values in place. displayUI reads the last two of these
 * from the fields, not from its arguments.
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

public class TTErrorHandler implements BGANErrorHandler
{
	/**
	 * Last looked-up message text, kept between calls and read by every branch of the level
	 * switch.
	 */
	String m_strErrorMessage="";
	String m_strErrorCode = "";
	
	LogController m_logController = null;

	
    /**
     * Set by displayMessage and read only by displayUI; if a lookup throws before this is
     * assigned, the dialog shows the previous call's value.
     */
    private String m_strSuggAction	 		=	"";  
    private String m_strDiagnosis 			=	"";
    
	/**
	 * Any failure getting the log controller is swallowed and m_logController stays null; every
	 * level other than 7 then logs and throws NullPointerException.
	 */
	public TTErrorHandler()
	{
		
		try
		{
			m_logController = LogController.getLogController();
		}
		catch(Exception e)
		{
			
		}
	}	
	
	
	
	
	
	/**
	 * Behaves like the three-argument form with nothing appended to the message.
	 */
	@Override
	public void displayMessage( MMIErrorInfo aMMIErrorInfo,  int aLevel )
	{
		displayMessage(aMMIErrorInfo , aLevel ,"");
	}



	
	@Override
	public void displayMessage(MMIErrorInfo aMMIErrorInfo, int aLevel, String extraText)
	{
		
		String epropertyFile = aMMIErrorInfo.getFileName();
		
		// Derive the SuggAction and Diagnosis resource names from the error file name
		int ifile=epropertyFile.indexOf("Error");
		// Keeps everything before the first "Error" in the name, so NetworkError gives
		// NetworkSuggAction and NetworkDiagnosis. A name without "Error" makes indexOf return -1,
		// and substring throws StringIndexOutOfBoundsException before any lookup.
		String suggActionFileName = epropertyFile.substring(0,ifile)+"SuggAction"; 
		String diagnosisFileName = epropertyFile.substring(0,ifile)+"Diagnosis"; 
		
		
		m_strErrorCode = aMMIErrorInfo.getErrorCode();
		
		
		// The three lookups run in order and stop at the first exception, so a failed message
		// lookup also skips appending extraText and leaves the suggested action and diagnosis from
		// the previous call.
		try
		{
			// Look up the error message in the properties file
			m_strErrorMessage = MessageController.getMessage(epropertyFile, m_strErrorCode);
			m_strErrorMessage = m_strErrorMessage+extraText;
			
			m_strSuggAction = MessageController.getMessage(suggActionFileName, m_strErrorCode);
			m_strDiagnosis = MessageController.getMessage(diagnosisFileName, m_strErrorCode);
		
		}
		
		catch (NullCodeException nce)
		{
			// Ignored: the message keeps its current value
		}
		catch (InvalidKeyException ike) {
			// Appends the record's own text to whatever the message holds now: the new message
			// plus extraText if a later lookup failed, or the previous call's message if the first
			// lookup failed.
			m_strErrorMessage = m_strErrorMessage + aMMIErrorInfo.getErrorText();
		} catch (ResourceFileNotFoundException rfnfe) {
			// Ignored: the message keeps its current value
		}
		
		// Levels 2 and 5 log to network and 3, 6, 10 and 11 log to event, with no UI. Higher
		// levels add a dialog, a status zone update or both. The icon is Info.gif up to 11,
		// Alert.gif from 12 to 17 and Error.gif from 18 to 23.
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
			
			// Level 7 is the only level that shows a dialog without logging.
			case 7 :
				displayUI("com/weldazo/startup/resource/images/Info.gif", m_strErrorCode, m_strErrorMessage);
			break;
			
			case 8 :
				m_logController.addLogMsg("network", "info", m_strErrorMessage);
				displayUI("com/weldazo/startup/resource/images/Info.gif", m_strErrorCode, m_strErrorMessage);
			break;
			
			case 9 :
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
				new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/weldazo/startup/resource/images/Alert.gif"));
				// The status zone may not exist yet, so it is fetched and checked for null before
				// each update.
				if(null != StatusZoneUI.getStatusZoneUI())
				{
					StatusZoneUI.getStatusZoneUI().updateUIForStatusChange("com/weldazo/startup/resource/images/Alert.gif",m_strErrorMessage);
				}
			break;

			case 13:
								
				m_logController.addLogMsg("event", "info", m_strErrorMessage);
				new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/weldazo/startup/resource/images/Alert.gif"));
				if(null != StatusZoneUI.getStatusZoneUI())
				{
					StatusZoneUI.getStatusZoneUI().updateUIForStatusChange("com/weldazo/startup/resource/images/Alert.gif",m_strErrorMessage);
				}
			break;
			
			// Levels 14 and 15 call displayUI first and update the status zone afterwards.
			case 14:
				m_logController.addLogMsg("network", "info", m_strErrorMessage);
				displayUI("com/weldazo/startup/resource/images/Alert.gif", m_strErrorCode, m_strErrorMessage);

							
				new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/weldazo/startup/resource/images/Alert.gif"));
				if(null != StatusZoneUI.getStatusZoneUI())
				{
					StatusZoneUI.getStatusZoneUI().updateUIForStatusChange("com/weldazo/startup/resource/images/Alert.gif",m_strErrorMessage);
				}
			break;
			
			case 15:
				m_logController.addLogMsg("event", "info", m_strErrorMessage);
				displayUI("com/weldazo/startup/resource/images/Alert.gif", m_strErrorCode, m_strErrorMessage);
							
				new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/weldazo/startup/resource/images/Alert.gif"));
				if(null != StatusZoneUI.getStatusZoneUI())
				{
					StatusZoneUI.getStatusZoneUI().updateUIForStatusChange("com/weldazo/startup/resource/images/Alert.gif",m_strErrorMessage);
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
			
			// From level 20 on, the status zone and the dialog use Error.gif.
			case 20:
				
				// Levels 20, 21 and 23 update the status zone before calling displayUI, the
				// reverse of 14 and 15; level 22 updates the status zone only.
				m_logController.addLogMsg("network", "info", m_strErrorMessage);	
				new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/weldazo/startup/resource/images/Error.gif"));
				if(null != StatusZoneUI.getStatusZoneUI())
				{
					StatusZoneUI.getStatusZoneUI().updateUIForStatusChange("com/weldazo/startup/resource/images/Error.gif",m_strErrorMessage);
				}
				displayUI("com/weldazo/startup/resource/images/Error.gif", m_strErrorCode, m_strErrorMessage);
			break;
			
			
			case 21 :
				
				m_logController.addLogMsg("event", "info", m_strErrorMessage);
				new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/weldazo/startup/resource/images/Error.gif"));
				if(null != StatusZoneUI.getStatusZoneUI())
				{
					StatusZoneUI.getStatusZoneUI().updateUIForStatusChange("com/weldazo/startup/resource/images/Error.gif",m_strErrorMessage);
				}
				displayUI("com/weldazo/startup/resource/images/Error.gif", m_strErrorCode, m_strErrorMessage);
			break;
			
			case 22:
				m_logController.addLogMsg("network", "info", m_strErrorMessage);
								
				new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/weldazo/startup/resource/images/Error.gif"));
				if(null != StatusZoneUI.getStatusZoneUI())
				{
					StatusZoneUI.getStatusZoneUI().updateUIForStatusChange("com/weldazo/startup/resource/images/Error.gif",m_strErrorMessage);
				}
			break;
			
			case 23 :
				m_logController.addLogMsg("event", "info", m_strErrorMessage);
				
				new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/weldazo/startup/resource/images/Error.gif"));
				if(null != StatusZoneUI.getStatusZoneUI())
				{
					StatusZoneUI.getStatusZoneUI().updateUIForStatusChange("com/weldazo/startup/resource/images/Error.gif",m_strErrorMessage);
				}
				displayUI("com/weldazo/startup/resource/images/Error.gif", m_strErrorCode, m_strErrorMessage);
			break;
			
			// Levels 0, 1 and 4, and any level outside 2 to 23, produce no log entry and no UI.
			default:
			break;
		}
	}
	

	// Shows the message dialog, including the suggested action and diagnosis, in the system look and feel
	private void displayUI(String icon, String aErrorCode, String errorMessage) {
		// Saved so the application's look and feel can be restored once the dialog has been
		// built with the system one, even if building it fails.
		LookAndFeel defaultTheme = UIManager.getLookAndFeel();
		// Swing components take their look from UIManager when they are created, so the dialog
		// built inside this block gets the system look while existing windows keep theirs.
		try {
			UIManager
					.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			MessageHandlerUI alertMsg = null;
			// The dialog is parented to the launch pad's main frame; if this lookup throws, the
			// catch below prints the error and no dialog is shown.
			JFrame fullMapFrame = LaunchPadUI.getLaunchPadUI().getMainFrame();
			// The loop body runs exactly once.
			do {
				alertMsg = new MessageHandlerUI(fullMapFrame, icon, aErrorCode);
				// The suggested action and diagnosis come from the fields filled by the last
				// displayMessage call.
				alertMsg.refresh(icon, aErrorCode, errorMessage,m_strSuggAction,m_strDiagnosis);
				alertMsg.start();
			} while (false);

		} catch (Exception ex) {
			// Failures are only printed, so the caller cannot tell whether the dialog appeared.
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
