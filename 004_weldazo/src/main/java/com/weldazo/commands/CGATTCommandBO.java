/*
 * Builds the AT+CGATT command and checks its reply through one shared instance, whose command
 * type, set by the latest getInstance call, decides the string getQueryString returns.
 */
package com.weldazo.commands;

import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;

public class CGATTCommandBO extends CommandBOImpl {
	
	private static CommandBOImpl m_objCommandBO = null;
	
	private CGATTCommandBO(String strCommandName) {
		super();
		super.setCommandName(strCommandName);
	}

	public boolean processResponse(String strResponseLine) {
		// Any line containing OK anywhere counts as success; every other line, including an empty
		// one, gives false.
		if (strResponseLine.contains("OK")) {
			return true;
		}
		return false;
	}

	public static CommandBO getInstance(CommandActionBO.CommandType commandType) {
		if (m_objCommandBO == null) {
			m_objCommandBO = new CGATTCommandBO("CGATT");
		}
		m_objCommandBO.setCommandType(commandType);
		return m_objCommandBO;
	}

	@Override
	public String getQueryString() {
		StringBuilder strCommand = new StringBuilder("AT").append("+")
				.append(getCommandName());
		if (CommandActionBO.CommandType.EXEC.equals(getCommandType())) {

		} else if (CommandActionBO.CommandType.SET.equals(getCommandType())) {
			// SET always sends AT+CGATT=1,3 and EXEC sends plain AT+CGATT, while TEST and READ
			// throw CommandTypeNotSupportedException.
			strCommand.append("=1,3");
		} else if (CommandActionBO.CommandType.TEST.equals(getCommandType())) {
			throw new CommandTypeNotSupportedException();
		} else if (CommandActionBO.CommandType.READ.equals(getCommandType())) {
			throw new CommandTypeNotSupportedException();
		}
		return strCommand.toString();
	}
}
