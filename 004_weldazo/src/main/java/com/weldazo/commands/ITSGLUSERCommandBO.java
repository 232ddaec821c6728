/*
 * Builds the AT_ITSGLUSER command string and reports the flag in the reply to CNMServiceManager.
 * SET always sends "=1" and READ sends "?"; EXEC and TEST throw. processResponse strips line
 * breaks, checks the "_ITSGLUSER:" prefix and maps the value "1" to true and anything else to
 * false.
 */
package com.weldazo.commands;

import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.util.service.StringUtilities;

//ITSGLUSER=1
public class ITSGLUSERCommandBO extends CommandBOImpl {

	/**
	 * Both flags live on the shared instance and keep the result of the latest processResponse
	 * call.
	 */
	private boolean m_bSuccess = true;

	private boolean m_bResponse = false;

	private static CommandBOImpl commandBO = null;

	private ITSGLUSERCommandBO(final String commandName) {
		setCommandName(commandName);
		m_bSuccess = true;
	}
	
	public static CommandBO getInstance(final CommandActionBO.CommandType commandType) {
		
		if (commandBO == null) {
			commandBO = new ITSGLUSERCommandBO("ITSGLUSER");
		}
		
		commandBO.setCommandType(commandType);
		return commandBO;
	}

	@Override
	public String getQueryString() {
		
		String queryString = "AT_" + getCommandName();
		if (CommandActionBO.CommandType.EXEC.equals(getCommandType())) {
			throw new CommandTypeNotSupportedException();
		} else if (CommandActionBO.CommandType.SET.equals(getCommandType())) {
			queryString = getSetCommandString();
		} else if (CommandActionBO.CommandType.TEST.equals(getCommandType())) {
			throw new CommandTypeNotSupportedException();
		} else if (CommandActionBO.CommandType.READ.equals(getCommandType())) {
			queryString = getReadCommandString();
		}
		
		return queryString;
	}

	private String getReadCommandString() {
		String queryString = "";
		
		queryString = "AT_ITSGLUSER?";
		
		return queryString;
	}

	private String getSetCommandString() {
		
		
		return "AT_ITSGLUSER=1";
	}

	@Override
	public boolean processResponse(String message) {
		
		message = StringUtilities.removeEndNewLine(StringUtilities.removeBeginNewLine(message));
		
		// A reply without the prefix returns false and forwards nothing to the service manager.
		if (message != null && message.startsWith("_ITSGLUSER:")) {
			message = StringUtilities.removeDoubleQuotes(StringUtilities.removeEndOK(message));
			message = message.replaceFirst("_ITSGLUSER:", "").trim();
			// Example: "_ITSGLUSER: 0" is reduced to "0", so false is forwarded. "1" forwards
			// true.
			if (message.equalsIgnoreCase("1")) {
				m_bResponse = true;
			} else {
				m_bResponse = false;
			}
			CNMServiceManager.getCNMServiceManagerInstance().setITSGLUSERResponse(m_bResponse);
			this.m_bSuccess = true;
		} else {
			this.m_bSuccess = false;
		}
			
		return this.m_bSuccess;
	}
	
	/**
	 * Runs a sample "0" reply through a fresh instance created outside getInstance, which forwards
	 * false to the service manager.
	 */
	public static void main(String[] args) {
		String str = "\r\n_ITSGLUSER: 0\r\nOK\r\n";
		ITSGLUSERCommandBO re = new ITSGLUSERCommandBO("ITSGLUSER");
		re.processResponse(str);
	}
}
