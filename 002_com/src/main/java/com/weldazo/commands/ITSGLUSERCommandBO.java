/*
 * Sends the single-user command in SET form only, which always yields "AT_ITSGLUSER=1", and
 * records each reply; EXEC, TEST and READ throw. processResponse trims surrounding newlines, the
 * trailing OK and double quotes, appends the result to a list owned by the shared instance, and
 * passes that list to CNMServiceManager. Because the instance and its list live on between calls,
 * replies accumulate rather than replace one another.
 */
package com.weldazo.commands;

import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.util.service.StringUtilities;

import java.util.ArrayList;
import java.util.List;

/**
 * This class ITSGLUSER performs 
 * Set Command action and collects its responses.
 *
 */

public class ITSGLUSERCommandBO extends CommandBOImpl{
	private boolean m_bSuccess = true;
	/**
	 * Created once in the constructor and never cleared here, so it grows with every reply the
	 * shared instance processes.
	 */
	private List m_arlResponseList = null;

	private static CommandBOImpl commandBO = null;
	
	private ITSGLUSERCommandBO(final String commandName) {
		super();
		this.setCommandName(commandName);
		m_arlResponseList = new ArrayList();
		m_bSuccess = true;
	}

	public static CommandBO getInstance(CommandActionBO.CommandType commandType) {
		if (commandBO == null) {
			commandBO = new ITSGLUSERCommandBO("ITSGLUSER");
		}
		// Replaces the type on the shared instance for every caller.
		commandBO.setCommandType(commandType);
		return commandBO;
	}
	
	public String getQueryString() {
		final StringBuilder queryStr = new StringBuilder("AT_")
				.append(getCommandName());

		if (CommandActionBO.CommandType.EXEC.equals(getCommandType())) {
			throw new CommandTypeNotSupportedException();
		} else if (CommandActionBO.CommandType.SET.equals(getCommandType())) {
			return getSetCommandString();
		} else if (CommandActionBO.CommandType.TEST.equals(getCommandType())) {
			throw new CommandTypeNotSupportedException();
		} else if (CommandActionBO.CommandType.READ.equals(getCommandType())) {
			throw new CommandTypeNotSupportedException();
		}
		// Reached only when the type matches none of the four checks, such as null.
		return queryStr.toString();
	}
	
	private String getSetCommandString()
	{
	    String strMode = "1";
		return "AT_ITSGLUSER="+strMode;
	}

	public boolean processResponse(String responseStr) {
		responseStr = StringUtilities.removeBeginNewLine(responseStr);
		responseStr = StringUtilities.removeEndNewLine(responseStr);	
		// A null reply fails and records nothing.
		if (responseStr == null) {
			return false;
		}
		responseStr = 	StringUtilities.removeEndOK(responseStr);	
		responseStr = 	StringUtilities.removeDoubleQuotes(responseStr);	
		m_arlResponseList.add(responseStr);
		CNMServiceManager.getCNMServiceManagerInstance().setITSGLUSERResponseList(m_arlResponseList);
		return true;
	}
}
