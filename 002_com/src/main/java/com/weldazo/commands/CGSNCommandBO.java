/*
 * Reads the terminal's serial number with AT+CGSN and stores it on the launch pad model. The
 * single shared instance accepts only the EXEC type. processResponse cleans the reply and stores
 * it only when the reply contains OK.
 */
package com.weldazo.commands;

import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.commonlib.StringUtilities;
import com.weldazo.model.CommandActionBO.CommandType;
import com.weldazo.model.CommandBO;
import com.weldazo.startup.model.LaunchPadModel;

public class CGSNCommandBO extends CommandBOImpl {
	
	private static CommandBOImpl m_objCommandBO = null;

	private CGSNCommandBO(String commandName) {
		setCommandName(commandName);		
	}

	public boolean processResponse(String responseStr) {
		// A null reply, or one with no "OK" anywhere, returns false and leaves the stored serial
		// number unchanged.
		if (null != responseStr && responseStr.contains("OK")) {
			responseStr = StringUtilities.removeBeginNewLine(responseStr);
			responseStr = StringUtilities.removeEndNewLine(responseStr);
			responseStr = StringUtilities.removeEndOK(responseStr);
			// Surrounding quotes are removed before storing, so "\"12345\"" is saved as 12345.
			responseStr = StringUtilities.removeDoubleQuotes(responseStr);
			LaunchPadModel.getLaunchPadModel().setUtSerialNumber(responseStr);
			return true;
		}
		return false;
	}

	public static CommandBO getInstance(CommandType commandType) {
		if (null == m_objCommandBO) {
			m_objCommandBO = new CGSNCommandBO("CGSN");
			
		}
		m_objCommandBO.setCommandType(commandType);
		return m_objCommandBO;
	}

	public String getQueryString() {
		final StringBuilder builder = new StringBuilder("AT+").append(
				getCommandName());
		// Only EXEC (or a type that matches no branch) builds a query, and it gives the plain
		// "AT+CGSN"; every other type throws.
		if (CommandType.EXEC.equals(getCommandType())) {
		} else if (CommandType.SET.equals(getCommandType())) {
			throw new CommandTypeNotSupportedException();
		} else if (CommandType.TEST.equals(getCommandType())) {
			throw new CommandTypeNotSupportedException();
		} else if (CommandType.READ.equals(getCommandType())) {
			throw new CommandTypeNotSupportedException();
		}
		return builder.toString();
	}

}
