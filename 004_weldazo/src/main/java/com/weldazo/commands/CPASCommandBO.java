/*
 * Produces "AT+CPAS" for EXEC and for any type other than SET, TEST or READ, which throw
 * CommandTypeNotSupportedException. Replies are checked only for being present and are not stored
 * anywhere. getInstance returns one shared instance with its command type replaced.
 */
package com.weldazo.commands;

import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;

/**This is the command to get current GSM/SIM status
 **/

public class CPASCommandBO extends CommandBOImpl {

	private static CommandBOImpl m_objCommandBO = null;//the shared instance

	private CPASCommandBO(String aCommandName) {

		this.setCommandName(aCommandName);
	}

	//process the response
	public boolean processResponse(String aResponseCommand) {
		// Only null or "" count as failure, so any other text, including an error reply, returns
		// true.
		if(aResponseCommand == null || aResponseCommand.equals("")) {
			return false;
		}
		return true;
	}

	//returns the shared instance for the given command type
	public static CommandBO getInstance(CommandActionBO.CommandType aCommandType) {

		if (m_objCommandBO == null) {
			m_objCommandBO = new CPASCommandBO("CPAS");
		}
		m_objCommandBO.setCommandType(aCommandType);
		return m_objCommandBO;
	}

	@Override
	public String getQueryString() {

		StringBuilder strCPASCommand = new StringBuilder("AT+")
				.append(this.getCommandName());
		if (!CommandActionBO.CommandType.EXEC.equals(this.getCommandType())) {

			if (CommandActionBO.CommandType.SET.equals(this.getCommandType()))
				throw new CommandTypeNotSupportedException();
			else if (CommandActionBO.CommandType.TEST.equals(this.getCommandType()))
				throw new CommandTypeNotSupportedException();
			else if (CommandActionBO.CommandType.READ.equals(this.getCommandType()))
				throw new CommandTypeNotSupportedException();
		}

		return strCPASCommand.toString();
	}
}
