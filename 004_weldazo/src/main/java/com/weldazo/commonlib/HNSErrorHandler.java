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
 * This class is implementation of BGANErrorHandler
 * It can display message in any of the following controls
 *   a. Modal-Dialog 
 *   b. Tool-Tip
 *   c. Trigger logging event
 */
public class HNSErrorHandler implements BGANErrorHandler{
	
	String m_strErrorMessage = "";
	String m_strErrorCode = "";

	LogController m_logController;

	private String m_strSuggAction = "";
	private String m_strDiagnosis = "";
	
	/**
	 * On IOException the logger stays null, and the log calls in displayMessage then throw
	 * NullPointerException.
	 */
	public HNSErrorHandler(){
		try {
			m_logController=LogController.getLogController();
		} catch (IOException e) {
			
		}
	}

	/**
	 * This method displays messages by invoking appropriate API
	 * based on display type
	 * 
	 * @param objMMIErrorInfo  holds error code info
	 * @param displayType defines type of message to be displayed
	 */

	@Override
	public void displayMessage(MMIErrorInfo objMMIErrorInfo, int displayType) {

	  displayMessage(objMMIErrorInfo, displayType,"");
	  
	}

	/**
	 * This method displays messages by invoking appropriate API
	 * based on display type.
	 * 
	 * @param objMMIErrorInfo  holds error code info
	 * @param displayType defines type of message to be displayed
	 * @param strSetupHoursWarning text appended to the error message
	 */
	@Override
	public void displayMessage(MMIErrorInfo objMMIErrorInfo, int displayType, String strSetupHoursWarning){
		
		//file names for suggested action and diagnosis messages
		String strErrorFileName = objMMIErrorInfo.getFileName();
		// The file name must contain "Error", and the part before it names the companion files.
		// "HNSError" gives "HNSSuggAction" and "HNSDiagnosis". Without "Error", indexOf is -1 and
		// substring throws.
		int nErrorIndex = strErrorFileName.indexOf("Error");
		String strSuggActionFileName = strErrorFileName.substring(0,nErrorIndex)+"SuggAction";
		String strDiagFileName = strErrorFileName.substring(0,nErrorIndex)+"Diagnosis";
		
		m_strErrorCode = objMMIErrorInfo.getErrorCode();
		// A lookup that throws leaves the remaining fields as the previous call on this instance
		// set them. On InvalidKeyException from the first lookup, the terminal text is appended to
		// that earlier message.
		try {
			
			m_strErrorMessage = MessageController.getMessage(strErrorFileName, m_strErrorCode);
			// The warning is always appended; no code places it first.
			m_strErrorMessage = m_strErrorMessage + strSetupHoursWarning;

			m_strSuggAction = MessageController.getMessage(strSuggActionFileName, m_strErrorCode);
			m_strDiagnosis = MessageController.getMessage(strDiagFileName, m_strErrorCode);
			
			} catch (NullCodeException e) {
				//Do nothing
			} catch (InvalidKeyException e) {
				//unknown code: fall back to the text sent by the terminal
				m_strErrorMessage = m_strErrorMessage+objMMIErrorInfo.getErrorText();
			}catch (ResourceFileNotFoundException e) {
			}		

		// These differ from GeneralErrorHandler: 12 and 13 update the status zone with the Alert
		// icon, 14 and 15 show the Alert dialog and then also update the status zone, and there is
		// no type 24. Unlisted types do nothing.
		switch(displayType){
		case 2:
			m_logController.addLogMsg("network","info",m_strErrorMessage);
			break;
		case 3:
			m_logController.addLogMsg("event","info",m_strErrorMessage);
			break;
		case 5:
			m_logController.addLogMsg("network","info",m_strErrorMessage);
			break;
		case 6:
			m_logController.addLogMsg("event","info",m_strErrorMessage);
			break;
		case 7:
			displayUI("com/weldazo/startup/resource/images/Info.gif",m_strErrorCode,m_strErrorMessage);
			break;
		case 8:
			m_logController.addLogMsg("network","info",m_strErrorMessage);
			displayUI("com/weldazo/startup/resource/images/Info.gif",m_strErrorCode,m_strErrorMessage);
			break;
		case 9:
			m_logController.addLogMsg("event","info",m_strErrorMessage);
			displayUI("com/weldazo/startup/resource/images/Info.gif",m_strErrorCode,m_strErrorMessage);
			break;
		case 10:
			m_logController.addLogMsg("event","info",m_strErrorMessage);
			break;
		case 11:
			m_logController.addLogMsg("event","info",m_strErrorMessage);
			break;
		case 12:
			m_logController.addLogMsg("network","info",m_strErrorMessage);
			// The status zone may not exist yet, so every update is guarded by this check.
			if(StatusZoneUI.getStatusZoneUI()!=null)
				StatusZoneUI.getStatusZoneUI().updateUIForStatusChange("com/weldazo/startup/resource/images/Alert.gif",m_strErrorMessage);
			break;
		case 13:
			m_logController.addLogMsg("event","info",m_strErrorMessage);
			if(StatusZoneUI.getStatusZoneUI()!=null)
				StatusZoneUI.getStatusZoneUI().updateUIForStatusChange("com/weldazo/startup/resource/images/Alert.gif",m_strErrorMessage);
			break;
		case 14:
			m_logController.addLogMsg("network","info",m_strErrorMessage);
			displayUI("com/weldazo/startup/resource/images/Alert.gif",m_strErrorCode,m_strErrorMessage);
			if(StatusZoneUI.getStatusZoneUI()!=null)
				StatusZoneUI.getStatusZoneUI().updateUIForStatusChange("com/weldazo/startup/resource/images/Alert.gif",m_strErrorMessage);
			break;
		case 15:
			m_logController.addLogMsg("event","info",m_strErrorMessage);
			displayUI("com/weldazo/startup/resource/images/Alert.gif",m_strErrorCode,m_strErrorMessage);
			if(StatusZoneUI.getStatusZoneUI()!=null)
				StatusZoneUI.getStatusZoneUI().updateUIForStatusChange("com/weldazo/startup/resource/images/Alert.gif",m_strErrorMessage);
			break;
		case 16:
			m_logController.addLogMsg("network","info",m_strErrorMessage);
			displayUI("com/weldazo/startup/resource/images/Alert.gif",m_strErrorCode,m_strErrorMessage);
			break;
		case 17:
			m_logController.addLogMsg("event","info",m_strErrorMessage);
			displayUI("com/weldazo/startup/resource/images/Alert.gif",m_strErrorCode,m_strErrorMessage);
			break;
		case 18:
			m_logController.addLogMsg("network","info",m_strErrorMessage);
			displayUI("com/weldazo/startup/resource/images/Error.gif",m_strErrorCode,m_strErrorMessage);
			break;
		case 19:
			m_logController.addLogMsg("event","info",m_strErrorMessage);
			displayUI("com/weldazo/startup/resource/images/Error.gif",m_strErrorCode,m_strErrorMessage);
			break;
		case 20:
			m_logController.addLogMsg("network","info",m_strErrorMessage);
			if(StatusZoneUI.getStatusZoneUI()!=null)
				StatusZoneUI.getStatusZoneUI().updateUIForStatusChange("com/weldazo/startup/resource/images/Error.gif",m_strErrorMessage);
			displayUI("com/weldazo/startup/resource/images/Error.gif",m_strErrorCode,m_strErrorMessage);
			break;
		case 21:
			m_logController.addLogMsg("event","info",m_strErrorMessage);
			if(StatusZoneUI.getStatusZoneUI()!=null)
				StatusZoneUI.getStatusZoneUI().updateUIForStatusChange("com/weldazo/startup/resource/images/Error.gif",m_strErrorMessage);
			displayUI("com/weldazo/startup/resource/images/Error.gif",m_strErrorCode,m_strErrorMessage);
			break;
		case 22:
			m_logController.addLogMsg("network","info",m_strErrorMessage);
				if(StatusZoneUI.getStatusZoneUI()!=null)
					StatusZoneUI.getStatusZoneUI().updateUIForStatusChange("com/weldazo/startup/resource/images/Error.gif",m_strErrorMessage);
			break;
		case 23:
			m_logController.addLogMsg("event","info",m_strErrorMessage);
			if(StatusZoneUI.getStatusZoneUI()!=null)
				StatusZoneUI.getStatusZoneUI().updateUIForStatusChange("com/weldazo/startup/resource/images/Error.gif",m_strErrorMessage);
			displayUI("com/weldazo/startup/resource/images/Error.gif",m_strErrorCode,m_strErrorMessage);
			break;
		default:
			break;
	 }
	} 

	/**
	 * This  function makes a call to message handler
	 * that displays proper error dialog
	 * 
	 * 
	 * @param imageLocation Path for image
	 * @param errorCode Unique Error code string
	 * @param errorMessage Error message
	 *
	 */
	private void displayUI(String imageLocation,String errorCode, String errorMessage){
		// The current look-and-feel is saved so the dialog can be built with the system
		// one and the previous one restored afterwards, even if building it fails.
		LookAndFeel oldLnF = UIManager.getLookAndFeel();
		try {
				UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
				
				MessageHandlerUI msgHndlUI = null ;
			
				JFrame mainFrame = LaunchPadUI.getLaunchPadUI().getMainFrame();
				msgHndlUI = new MessageHandlerUI(mainFrame,imageLocation,errorCode);
				msgHndlUI.refresh(imageLocation,errorCode,errorMessage,m_strSuggAction,m_strDiagnosis);
				msgHndlUI.start();
				
			  } catch (Exception exception){
				  // Failures while building the dialog are only printed; the caller is not told.
				  exception.printStackTrace();
			} finally {
				// Restored after start so that later components keep the application's look.
				try {
					UIManager.setLookAndFeel(oldLnF);
				} catch (Exception exception) {
					exception.printStackTrace();
				}
			}
	}
	
}
