package com.weldazo.commands;

import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.commonlib.StringUtilities;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.startup.model.LaunchPadModel;

/**
 * This CGMICommandBO.java is the command(AT+CGMI) handler
 * This CGMI command will interact with modem by issuing the given 
 * string AT+CGMI which will return the manufacturer identifier. 
 * 
 */
public class CGMICommandBO extends CommandBOImpl {

	/**
	 * One shared instance; getInstance overwrites its command type on every call.
	 */
	private static CommandBOImpl m_objCommandBO = null;
	
	/**
	 * Constructor which calls setCommand name of the its parent class
	 * @param strCommandName
	 */
	private CGMICommandBO(String strCommandName) {
		this.setCommandName(strCommandName);
	}

	/**
	 * This processResponse method strips the new lines, the trailing OK and
	 * the double quotes from the response and stores the result as the
	 * manufacturer name in the LaunchPad model.
	 * @param responseStr The response string from the modem
	 * @return false for a null or empty response, otherwise true
	 */ 
	public boolean processResponse(String responseStr) {
		
		// Only null or empty text is rejected here; unlike CGMM and CGMR, a reply without "OK" is
		// still stored.
		if (responseStr == null || responseStr.equals(""))
			return false;

		// Stripping runs in a fixed order: line breaks first, then the trailing OK, then the
		// double quotes.
		responseStr = StringUtilities.removeBeginNewLine(responseStr);
		responseStr = StringUtilities.removeEndNewLine(responseStr);
		responseStr = StringUtilities.removeEndOK(responseStr);
		responseStr = StringUtilities.removeDoubleQuotes(responseStr);
		LaunchPadModel.getLaunchPadModel().setUtManufactureName(responseStr);	
		return true;
	}

	public static CommandBO getInstance(CommandActionBO.CommandType commandType) {
		if(m_objCommandBO == null) {
			m_objCommandBO = new CGMICommandBO("CGMI");
		}
		
		m_objCommandBO.setCommandType(commandType);
		return m_objCommandBO;
	}

	/**
	 * This method will return the AT command string which can be
	 * issued to the modem to execute the command. Only EXEC is supported;
	 * SET/ TEST/ READ throw CommandTypeNotSupportedException.
	 * @return The query string which can be issued to 
	 * the modem.
	 */
	public String getQueryString() {

		// For EXEC this gives "AT+CGMI"; the checks below only decide whether to throw.
		StringBuilder queryStr = new StringBuilder("AT+").append(getCommandName());
		// A null or unrecognised command type matches no branch and also returns the plain
		// "AT+CGMI".
		if (!CommandActionBO.CommandType.EXEC.equals(getCommandType())) {
			if (CommandActionBO.CommandType.SET.equals(getCommandType())) {
				throw new CommandTypeNotSupportedException();
			} else if (CommandActionBO.CommandType.TEST.equals(getCommandType())) {
				throw new CommandTypeNotSupportedException();
			} else if (CommandActionBO.CommandType.READ.equals(getCommandType())) {
				throw new CommandTypeNotSupportedException();
			}
		}

		return queryStr.toString();
	}
	
}
