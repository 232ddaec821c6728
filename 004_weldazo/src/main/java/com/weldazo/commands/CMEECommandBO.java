/*
 * Sends AT+CMEE=1 and interprets the reply, including one that carries a SIM PIN status. Only SET
 * produces a command string; EXEC, TEST and READ throw CommandTypeNotSupportedException.
 * processResponse strips newlines and double quotes, then either stores the text after +CPIN: in
 * the shared SecurityModel or accepts a plain OK.
 */
package com.weldazo.commands;

import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.commonlib.StringUtilities;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.security.model.SecurityModel;

/**
 * Command Business Object class for CMEE command
 */
public class CMEECommandBO extends CommandBOImpl {

	private static CommandBOImpl m_objCommandBO = null;

	private CMEECommandBO(String name) {
		setCommandName(name);
	}

	public boolean processResponse(String response) {

		// Null or empty input is rejected before the string helpers are called.
		if (response == null || response.equals("")) {
			return false;
		}

		String strResponse = StringUtilities.removeBeginNewLine(response);
		strResponse = StringUtilities.removeEndNewLine(strResponse);
		strResponse = StringUtilities.removeDoubleQuotes(strResponse);

		// ********************CONDITION FOR CPIN COMMAND************************
		if (strResponse.contains("CPIN")) {

			// REMOVE OK FROM LAST
			String strTemp = StringUtilities.removeEndOK(strResponse);
			// After the trailing OK and the +CPIN: prefix are removed, trimming leaves the status,
			// e.g. "+CPIN: READY" gives "READY".
			strTemp = StringUtilities.oldReplace(strTemp,
					"+CPIN:", "");
			strTemp = strTemp.trim();
			SecurityModel securityModelObj = SecurityModel.getSecurityModel();
			securityModelObj.setSimPinStatus(strTemp);
		} else if (strResponse.equals("OK")) {
			return true;
		} else {
			return false;
		}
		return true;
	}

	public static CommandBO getInstance(CommandActionBO.CommandType commandType) {
		if (m_objCommandBO == null) {
			m_objCommandBO = new CMEECommandBO("CMEE");
		}
		// The type is replaced on every call because the instance is shared.
		m_objCommandBO.setCommandType(commandType);
		return m_objCommandBO;
	}

	@Override
	public String getQueryString() {
		StringBuilder queryString = new StringBuilder();
		queryString.append("AT+");
		queryString.append(getCommandName());

		if (CommandActionBO.CommandType.EXEC.equals(getCommandType())) {
			throw new CommandTypeNotSupportedException();
		} else if (CommandActionBO.CommandType.SET.equals(getCommandType())) {
			// SET is the only type that returns a string, giving AT+CMEE=1.
			queryString.append("=");
			queryString.append("1");
		} else if (CommandActionBO.CommandType.TEST.equals(getCommandType())) {
			throw new CommandTypeNotSupportedException();
		} else if (CommandActionBO.CommandType.READ.equals(getCommandType())) {
			throw new CommandTypeNotSupportedException();
		}

		return queryString.toString();
	}

}
