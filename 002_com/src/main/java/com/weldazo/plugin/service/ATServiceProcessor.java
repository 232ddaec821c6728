/*
 * Sends one AT command string through the request processor and turns its failure codes into
 * user-facing errors. Callers share one lazily created instance. Before the request runs, the
 * command name is registered after stripping the leading "at" and any "=" or "?" suffix. Result
 * codes 1 to 3 then trigger timeout, disconnect or busy handling.
 */
package com.weldazo.plugin.service;

import com.weldazo.cif.service.CommandRegistry;
import com.weldazo.cif.service.ResponseHolder;
import com.weldazo.cif.service.ServiceRequestProcessor;
import com.weldazo.cif.service.connection.DisconnectManager;
import com.weldazo.exception.ErrorMessageHolder;
import com.weldazo.exception.ErrorMessageNotifier;
import com.weldazo.exception.ErrorObject;

/**
 * 
 * 
 * This class is responsible for processing AT Request
 */
public class ATServiceProcessor {

	private static ATServiceProcessor processor = null;

	/**
	 * 
	 * @return ATService processor
	 */
	public static ATServiceProcessor getProcessor() {
		if (processor == null) {
			processor = new ATServiceProcessor();
		}
		return processor;
	}

	/**
	 * 
	 * @param request
	 */
	public void processRequest(String request) {
		String commandName = request;
		// The prefix check ignores case, but the request passed on below keeps its original text.
		// For "AT+CSQ=1" or "AT+CSQ?" the registered name becomes "+CSQ". Plain "at", or text not
		// starting with it, is registered exactly as given.
		if (commandName.toLowerCase().startsWith("at")
				&& commandName.length() > 2) {
			commandName = commandName.substring(2, commandName.length());

			// "=" is searched before "?", so "AT+X=?" is cut at "=" and gives "+X".
			int m_nPosition = commandName.indexOf('=');
			if (m_nPosition != -1) {
				commandName = commandName.substring(0, m_nPosition);
			} else {
				m_nPosition = commandName.indexOf('?');
				if (m_nPosition != -1) {
					commandName = commandName.substring(0, m_nPosition);
				}
			}
		}

		CommandRegistry.getCommandRegistry().register(commandName);
		int process = ServiceRequestProcessor.createRequestProcessor()
				.processRequest(request);
		// 1: timed out, 2: UT disconnected, 3: UT busy
		if (process == 1) {
			ErrorObject errObject = new ErrorObject();
			errObject
					.setErrorMessage("\r\nRequest Timed out for request string" + "\r\n"+commandName);
			ErrorMessageHolder.getHolder().addErrorObject(errObject);
			ErrorMessageNotifier.getNotifier().notifyActors();
			// Response and registered command are cleared so that the caller reads no stale
			// response after the timeout.
			ResponseHolder.getResponseHolder().resetResponse();
			CommandRegistry.getCommandRegistry().resetRegisteredCommand();
			// The error object stays in the holder only while the notified actors run, then it is
			// removed.
			ErrorMessageHolder.getHolder().removeErrorObject(errObject);
		} else if (process == 2) {
			CommandRegistry.getCommandRegistry().resetRegisteredCommand();
			System.err
					.println("ATServiceProcessor.processRequest() before UT disconnect");
			DisconnectManager.getDisconnectManager().notifyAllActors();
			// Disconnect actors are notified after the registered command is cleared, and the
			// response is reset last.
			ResponseHolder.getResponseHolder().resetResponse();
		} else if (process == 3) {
			ErrorObject errObject = new ErrorObject();
			errObject
					.setErrorMessage("UT is busy processing a sent request\r\nOnly one request can be processed at a time");
			ErrorMessageHolder.getHolder().addErrorObject(errObject);
			ErrorMessageNotifier.getNotifier().notifyActors();
			// Unlike the other two branches, the busy case leaves the registered command and the
			// held response untouched.
			ErrorMessageHolder.getHolder().removeErrorObject(errObject);
		}
	}
}
