/*
 * Runs a named sequence of terminal commands one at a time and reports whether the sequence
 * succeeded. performAction refuses to start while the request processor is busy, then for each
 * step gets the command object from CommandBOFactory, registers its name, and sends its query with
 * a per-command timeout. The result code decides what happens next: 1 is a timeout, 2 is a
 * disconnect, and anything else is a received reply. Error-free replies go to the command's
 * processResponse, and errors are reported through the error holder and notifier. A CONTINUE step
 * carries on past timeouts and general errors; otherwise the loop stops with failure.
 */
package com.weldazo.commonlib;

import com.weldazo.bootstrap.SequenceManager;
import com.weldazo.cif.service.CommandRegistry;
import com.weldazo.cif.service.ResponseHolder;
import com.weldazo.cif.service.ServiceRequestProcessor;
import com.weldazo.cif.service.connection.CheckConnection;
import com.weldazo.cif.service.connection.DisconnectManager;
import com.weldazo.cif.service.connection.LanConnection;
import com.weldazo.commands.service.CommandBOFactory;
import com.weldazo.exception.ErrorMessageHolder;
import com.weldazo.exception.ErrorMessageNotifier;
import com.weldazo.exception.ErrorObject;
import com.weldazo.exception.ErrorProcessor;
import com.weldazo.gps.ui.RegistrationAnimationUI;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.model.Sequence;
import com.weldazo.startup.service.StartupManager;

import java.util.Iterator;
import java.util.List;

public class ActionManager {
	private static ActionManager actionManager = new ActionManager();

	/**
	 * Result of the most recent action, reset to true before each sequence starts.
	 */
	private boolean actionSucessfull = true;

	/**
	 * Set only when an ITSGLUSER step fails with CME error code 3; read after the call through
	 * isError_flag.
	 */
	private boolean error_flag=false;
	
	public boolean isError_flag() {
		return error_flag;
	}

	public void setError_flag(boolean error_flag) {
		this.error_flag = error_flag;
	}

	public static ActionManager getActionManager() {
		return actionManager;
	}

	private ActionManager() {
	}

	public boolean performAction(String actionString) {
		if (ServiceRequestProcessor.createRequestProcessor()
				.isBusyProcessingRequest()) {
			ErrorObject errObject = new ErrorObject();
			errObject.setErrorMessage("Request processor is busy processing a request\r\nOnly one request can be processed at a time.\r\n");
			errObject.setErrorCode("MMI_9025");
			// The error is added, announced and removed again, so the holder keeps nothing once
			// listeners have been notified.
			ErrorMessageHolder.getHolder().addErrorObject(errObject);
			ErrorMessageNotifier.getNotifier().notifyActors();
			ErrorMessageHolder.getHolder().removeErrorObject(errObject);
			return false;
		}

		Sequence sequence = SequenceManager.getSequenceManager().getSequence(
				actionString);

		// An unknown action name fails quietly, without reporting an error.
		if (sequence == null)
			return false;

		List<CommandActionBO> commandBoList = sequence.getCommandActionBOList();
		Iterator<CommandActionBO> iterator = commandBoList.iterator();
		// The fields are shared across calls, so they are reset at the start of each action.
		actionSucessfull = true;
		error_flag = false;
		while (iterator.hasNext()) {
			CommandActionBO actionBO = iterator.next();
			String commandName = actionBO.getCommandName();
			CommandActionBO.CommandType commandType = actionBO.getCommandType();
			CommandBOFactory commandBOFactory = CommandBOFactory
					.getCommandBOFactory();
			// The factory returns null when no class exists for the name, and the getQueryString
			// call below then throws.
			CommandBO commandBO = commandBOFactory.getCommandBO(commandName,
					commandType,actionBO.getPattern());
			String commandStr = commandBO.getQueryString();
			// Clears any earlier registration, so only this command is registered while its
			// request is pending.
			CommandRegistry.getCommandRegistry().resetRegisteredCommand();
			CommandRegistry.getCommandRegistry().register(commandName);
			int timeout = TimeoutResourceManager.getTimeout(commandName);
			int process = ServiceRequestProcessor.createRequestProcessor()
					.processRequest(commandStr, timeout);
			if (process == 1) {
				CommandRegistry.getCommandRegistry().resetRegisteredCommand();
				// Action fail
				// Error
				ErrorObject errObject = new ErrorObject();
				errObject
						.setErrorMessage("\r\nRequest Timed out for request string\r\n"
								+ commandStr);
				errObject.setErrorCode("MMI_9012");
				ErrorMessageHolder.getHolder().addErrorObject(errObject);
				ErrorMessageNotifier.getNotifier().notifyActors();
				ResponseHolder.getResponseHolder().resetResponse();
				ErrorMessageHolder.getHolder().removeErrorObject(errObject);
				// A CONTINUE step moves to the next command without marking the action as failed.
				if (actionBO.getOnError().equals(CommandActionBO.OnError.CONTINUE)) {
					continue;
				}
				actionSucessfull = false;
				/*
				 * 	check if ut connected or not.
				 */
				boolean status=CheckConnection.connectionStatus();
				if(!status)
				{
					StartupManager.getStartupManager().setUTDisconnected(true);
					MessageHandler.getMessageHandler().displayMessage("CIF_0010",
							"");
					
				}
				
				break;

			} else if (process == 2) {
				// Action fail
				// Error
				CommandRegistry.getCommandRegistry().resetRegisteredCommand();
				System.err.println("ActionManager.performAction() before UT disconnect");
				// A disconnect returns false at once, skipping the final dialog disposal and the
				// remaining steps.
				DisconnectManager.getDisconnectManager().notifyAllActors();
				ResponseHolder.getResponseHolder().resetResponse();
				return false;
			} else {
				String response = ResponseHolder.getResponseHolder()
				.getResponse();
				ResponseHolder.getResponseHolder().resetResponse();
				// A reply also counts as data when a terminal log file read is in progress and
				// "ERROR" first appears past position 5, so "ERROR" inside log text (found at 20,
				// say) is not treated as a failure.
				if (!ErrorProcessor.getErrorProcessor().isErrorInResponse(response)
						||
						(CommandRegistry.getCommandRegistry().isTerminalLogFileReadCommandSent() && 
								response.indexOf("ERROR")>5)){
					CommandRegistry.getCommandRegistry().resetRegisteredCommand();
					try {
						// A parsing exception is only printed, and the step still counts as
						// successful.
						commandBO.processResponse(response);
					} catch (Exception e) {
						e.printStackTrace();
					}
					if(RegistrationAnimationUI.getRegistrationAnimationUI() != null){RegistrationAnimationUI.getRegistrationAnimationUI().dispose();}
					continue;
				} else {
					// Error
					ErrorObject errObject = ErrorProcessor
					.getErrorProcessor().getErrorObject();
					// Code 211 sends "AT+CGATT=0,3" directly over the LAN link and stops the loop
					// without clearing actionSucessfull, so the action still returns true.
					if (response.contains("+CME ERROR: 211")) {
						CommandRegistry.getCommandRegistry().resetRegisteredCommand();
						LanConnection.createLanConnection().sendData("AT+CGATT=0,3");
						if(RegistrationAnimationUI.getRegistrationAnimationUI() != null) 
						{
							RegistrationAnimationUI.getRegistrationAnimationUI().dispose();
						}
						break;
					} else{
						CommandRegistry.getCommandRegistry().resetRegisteredCommand();
						errObject.setRequestString(commandStr);
						errObject
								.setErrorMessage("\r\nError processing request\r\n");
						// The whole reply is stored as the error code, which is the text the
						// pattern check below scans.
						errObject.setErrorCode(response);
						ErrorMessageHolder.getHolder().addErrorObject(errObject);
						ErrorMessageNotifier.getNotifier().notifyActors();
						System.err.println("response="+response);
						System.err.println("command name="+commandName);
						// Only code 3 itself sets the flag; codes such as "+CME ERROR: 30" do not.
						// It is cleared at the start of each action.
						if ((commandName.contains("ITSGLUSER")) && errObject.getErrorCode().matches("(?s).*\\+CME ERROR: 3(?!\\d).*"))
						{
							this.setError_flag(true);
						}
						ErrorMessageHolder.getHolder().removeErrorObject(errObject);
						if (actionBO.getOnError().equals(CommandActionBO.OnError.CONTINUE)) {
							continue;
						}
						actionSucessfull = false;
						if(RegistrationAnimationUI.getRegistrationAnimationUI() != null) 
						{
							RegistrationAnimationUI.getRegistrationAnimationUI().dispose();
						}
						break;
					}
				}
			}

		}
		// Disposes the registration dialog on normal completion and after any break.
		if(RegistrationAnimationUI.getRegistrationAnimationUI() != null) 
		{
			RegistrationAnimationUI.getRegistrationAnimationUI().dispose();
		}
		// Stays true if every step succeeded, was continued past, or ended with code 211.
		return actionSucessfull;
	}
}
