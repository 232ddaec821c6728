/*
 * Runs a named sequence of terminal commands, in order, through one shared instance. For each step
 * it builds the query string from a command object and sends it with a per-command timeout. It
 * then reads the shared response holder and gives the text back to the command object for parsing.
 * A timeout, a lost connection, a busy terminal or an error found in the response posts an error
 * object for listeners and may trigger disconnect handling. It then stops or skips the step
 * according to the step's on-error setting.
 */
package com.weldazo.commonlib;

import com.weldazo.bootstrap.SequenceManager;
import com.weldazo.cif.service.CommandRegistry;
import com.weldazo.cif.service.ResponseHolder;
import com.weldazo.cif.service.ServiceRequestProcessor;
import com.weldazo.cif.service.connection.CheckConnection;
import com.weldazo.cif.service.connection.ConnectionFactory;
import com.weldazo.cif.service.connection.DisconnectManager;
import com.weldazo.cif.service.connection.LanConnection;
import com.weldazo.cnm.service.DisplayPDPStatus;
import com.weldazo.cnm.ui.ModemMessage;
import com.weldazo.commands.service.CommandBOFactory;
import com.weldazo.exception.ErrorMessageHolder;
import com.weldazo.exception.ErrorMessageNotifier;
import com.weldazo.exception.ErrorObject;
import com.weldazo.exception.ErrorProcessor;
import com.weldazo.gps.ui.RegistrationAnimationUI;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.model.Sequence;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.startup.ui.SelectUTScreen;
import com.weldazo.ut.UTDetails;

import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class ActionManager {

	/**
	 * Created eagerly when the class loads, so the screen labels are read once and shared by every
	 * caller of getActionManager.
	 */
	private static ActionManager actionManager = new ActionManager();


	/**
	 * Set to true when a request times out; nothing in this class sets it back to false.
	 */
	public static boolean isTimeout = false;

	/**
	 * Labels from the CNMMessages screen resource; only the err_processing_req entry is read here,
	 * to build the text of a response error.
	 */
	private Map m_screenLabelsMap;

	
	/**
	 * Result of the current performAction call. It is reset to true at the start and only lowered
	 * to false while the call runs, so one failed step makes the whole call return false even if
	 * later CONTINUE steps succeed.
	 */
	private boolean actionSucessfull = true;

	int waitInterval = UTDetails.getDetails().getWaitInterval();

	private boolean error_flag = false;
	
	private boolean isError_flag()
	{
		return error_flag;
	}
	
	private void setError_flag(boolean error_flag)
	{
		this.error_flag = error_flag;
	}

	/**
	 * getActionManager 
	 */
	public static ActionManager getActionManager() {
		return actionManager;
	}

	/**
	 * ActionManager Private Constructor
	 */
	private ActionManager() {

		try
		{
			m_screenLabelsMap = ScreenResourceManager
			.getScreenElements("CNMMessages");

		} catch (IOException e)
		{
			MessageHandler.displayMessage("MMI_9005");
		}

	}

	/**
	 * performAction method performs all actions associated with a Sequence
	 * 
	 */
	public boolean performAction(String sequenceName) {
		
		
		// Nothing is sent without an open connection; the same test is repeated before every
		// command inside the loop.
		if((ConnectionFactory.getCurrentConnection() == null)||(ConnectionFactory.getCurrentConnection().isClosed())) 
		{
			return false;
		}
		
		
		Sequence sqnc = SequenceManager.getSequenceManager().getSequence(
				sequenceName);

		// An unknown sequence name fails at once, and no error object is posted.
		if (sqnc == null)
			return false;

		

		String commandName = null;

		CommandActionBO.CommandType commandType = null;

		CommandActionBO.OnError onError;

		Collection sequence = sqnc.getCommandActionBOList();

		Iterator iterator = sequence.iterator();
		
		actionSucessfull = true;

				
		while (iterator.hasNext()) {
			
			//to avoid continuance of loop in case of lost connection to terminal
			if((ConnectionFactory.getCurrentConnection() == null)||(ConnectionFactory.getCurrentConnection().isClosed())) 
			{
				actionSucessfull = false;
				break;
			}
			
			

			CommandActionBO commandActionBO = (CommandActionBO) iterator.next();
			
			commandName = commandActionBO.getCommandName();
			commandType = commandActionBO.getCommandType();

			CommandBO commandBO = CommandBOFactory.getCommandBOFactory()
					.getCommandBO(commandName, commandType,
							commandActionBO.getPattern());

			String commandStr = commandBO.getQueryString();
		

			// The timeout is looked up by command name and passed to the request processor
			// together with the query string.
			int value = TimeoutResourceManager.getTimeout(commandName);

			int requestStatus = ServiceRequestProcessor.createRequestProcessor()
					.processRequest(commandName, commandStr, value);


			// request timed out
			if (requestStatus == 1) {
				// Timeout path. The command is unregistered, the modem dialog is closed and
				// MMI_9012 is posted with the query string. The error object is removed right
				// after notification, so it sits in the holder only while listeners run.
				isTimeout = true;

				CommandRegistry.getCommandRegistry().unRegister(commandName);

				DisplayPDPStatus.setStopFlag(false);
				if(ModemMessage.getInstance().getDialog() != null)
				{
					ModemMessage.getInstance().getDialog().dispose();
				}
				


				// It is for debugging porpose
				System.out
						.println("ActionManager.performAction()  Request timed out  ------>   "
								+ commandStr);
				
				ErrorObject errorObject = new ErrorObject();

				errorObject
						.setErrorCode("MMI_9012");
				errorObject.setErrorMessage(commandStr + "\r\n");

				ErrorMessageHolder.getHolder().addErrorObject(errorObject);

				// generate notification with the error message
				ErrorMessageNotifier.getNotifier().notifyActors();

				ResponseHolder.getResponseHolder().resetResponse();

				// remove error object
				ErrorMessageHolder.getHolder()
						.removeErrorObject(errorObject);
				
				
				// If the connection is lost after a timeout, the sequence ends whatever the
				// on-error setting is. If it is still live, a CONTINUE step moves on to the next
				// command, with the call already marked failed.
				boolean status = CheckConnection.connectionStatus();

				// It is for debugging porpose
				System.out
						.println("ActionManager.performAction()  Request timed out---------status------->"
								+ status);

				if (!status) {
					
					DisconnectManager.getDisconnectManager().notifyAllActors();

					actionSucessfull = false;

					break;
				}

				actionSucessfull = false;

				onError = commandActionBO.getOnError();

				if (onError.equals(CommandActionBO.OnError.CONTINUE))
					continue;

				break;
			}
			

			/**
			 * Case for lost connection with the terminal
			 */
			if (requestStatus == 2) {
				// Unlike the timeout and busy cases, the whole command registry is cleared, not
				// just this command. The method returns here directly, so the registration
				// animation is not disposed at the end.
				CommandRegistry.getCommandRegistry().resetCommandRegistry();

				System.out
						.println("ActionManager.performAction()  Lost connection with UT---------------->");
				

				System.err
						.println("ActionManager.performAction() before UT disconnect");
				DisconnectManager.getDisconnectManager().notifyAllActors();

				ResponseHolder.getResponseHolder().resetResponse();

				return false;
			}

			// terminal busy processing another request
			if (requestStatus == 3) {
				// MMI_9025 is posted and removed after notification, and the sequence stops
				// regardless of the step's on-error setting.
				CommandRegistry.getCommandRegistry().unRegister(commandName);

				
				System.out
				.println("ActionManager.performAction()  UT busy processing request---------------->");

			
		        System.out
				.println("ActionManager.performAction()  commandStr---------------->"+ commandStr);

			

				ErrorObject errorObject = new ErrorObject();

				errorObject.setErrorCode("MMI_9025");
				ErrorMessageHolder.getHolder().addErrorObject(errorObject);

				ErrorMessageNotifier.getNotifier().notifyActors();

				ErrorMessageHolder.getHolder()
						.removeErrorObject(errorObject);

				actionSucessfull = false;

				break;


			}



			String response = null;

			if (requestStatus != 3) {

				// The response is cleared right after it is read, so the next command starts with
				// an empty holder.
				response = ResponseHolder.getResponseHolder().getResponse();
				ResponseHolder.getResponseHolder().resetResponse();
								
				if (ErrorProcessor.getErrorProcessor().isErrorInResponse(
						response)) {
					
					
					// Commands reported as newly supported fail quietly: no error object is posted
					// and no listener is notified.
					if( StartupManager.isNewlySupportedCommand(commandName) ){
						actionSucessfull = false;
						break;
					}
						
					// For example, ERROR starting at index 12 of a log read response is skipped
					// and the text is parsed as normal. ERROR starting at index 0 to 5 goes
					// through error handling.
					if (CommandRegistry.getCommandRegistry().isTerminalLogFileReadCommandSent() && response.indexOf("ERROR") > 5) {
						// ERROR found past the start of a log file read response is ignored
					}
					else {
						
					//Handle error
					
					ErrorObject errorObject = ErrorProcessor
						.getErrorProcessor().getErrorObject();
						
				
					// CME error 211 sends a detach over the LAN connection and stops the sequence
					// without notifying error listeners. The call is marked failed.
					if(response.contains("+CME ERROR: 211"))
					{
						LanConnection connection = LanConnection.createLanConnection();
						connection.sendData("AT+CGATT=0,3");
						if(RegistrationAnimationUI.getRegistrationAnimationUI()!=null){
							RegistrationAnimationUI.getRegistrationAnimationUI().dispose();
							}
						actionSucessfull = false;
						break;
						}
					String strErrorMessage = (String)m_screenLabelsMap.get("err_processing_req");
					 errorObject.setRequestString(commandStr);
					 errorObject.setErrorMessage("\r\n"+strErrorMessage);
					 // The whole response text becomes the error code, and the ITSGLUSER check
					 // below searches it.
					 errorObject.setErrorCode(response);	

					ErrorMessageHolder.getHolder().addErrorObject(
							errorObject);

					ErrorMessageNotifier.getNotifier().notifyActors();

				
					System.err.println("response="+response);
					System.err.println("command name="+commandName);
					// The error code holds the whole response text, so it is searched. Only code 3
					// itself matches, not codes such as "+CME ERROR: 30".
					if(commandName.contains("ITSGLUSER")&&errorObject.getErrorCode().matches("(?s).*\\+CME ERROR: 3(?!\\d).*"))
					 {
						MessageHandler.displayMessage("MMI_9027");
						DisconnectManager.getDisconnectManager().notifyAllActors();
						SelectUTScreen.getSelectUTScreen().show();
						// This case does not break on its own. It still falls through to the
						// on-error check, so a CONTINUE step goes on after the disconnect and the
						// UT selection screen.
						actionSucessfull = false;
						
					 }
					
					ErrorMessageHolder.getHolder().removeErrorObject(
							errorObject);


					onError = commandActionBO.getOnError();

					if (onError.equals(CommandActionBO.OnError.CONTINUE))
						continue;

					actionSucessfull = false;
					
					if(RegistrationAnimationUI.getRegistrationAnimationUI()!=null){
					RegistrationAnimationUI.getRegistrationAnimationUI().dispose();
					}
					break;

				}
				} 
				
				try
				{

					// Parse failures are printed and swallowed, and the step still counts as
					// successful.
					commandBO.processResponse(response); // parsing the response					
					
				} catch (Exception e)
				{

					e.printStackTrace();
				}
				
				if(RegistrationAnimationUI.getRegistrationAnimationUI()!=null){
					RegistrationAnimationUI.getRegistrationAnimationUI().dispose();
					}
				
				

			}			

	}
	
	// disposing the registrationAnimationUI
	if(RegistrationAnimationUI.getRegistrationAnimationUI()!=null){
		// Reached when the loop ends or breaks. The early returns for no connection, an unknown
		// sequence and a lost connection skip it.
		RegistrationAnimationUI.getRegistrationAnimationUI().dispose();
		}
	
	return actionSucessfull;

}

}
