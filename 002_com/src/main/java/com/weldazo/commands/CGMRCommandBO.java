package com.weldazo.commands;

import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.commonlib.StringUtilities;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.startup.model.LaunchPadModel;

/**
 * This CGMRCommandBO.java is the command(AT+CGMR) handler
 * This CGMR command will interact with modem by issuing the given 
 * string AT+CGMR which will return the revision identifier. 
 */
public class CGMRCommandBO extends CommandBOImpl
{
	/**
	 * One shared instance; getInstance overwrites its command type on every call.
	 */
	private static CommandBOImpl m_objCommandBO = null;
	/**
	 * Constructor which calls setCommand name of the its parent class
	 * @param commandName
	 */
	private CGMRCommandBO(String commandName) {
		this.setCommandName(commandName);
	}

	/**
	 * This method parses the reponse string which is send for parsing.
	 * If the response contains "OK", the new lines, the trailing OK and the
	 * double quotes are stripped and the result is stored as the revision
	 * number in the LaunchPad model.
	 * 
	 * @param responseStr The response string from the modem
	 * @return false for a null response or one without "OK", otherwise true
	 */
	public boolean processResponse(String responseStr)  {

		// "OK" may appear anywhere in the text; without it nothing is stored and the earlier
		// revision number is kept.
		if (responseStr == null || !responseStr.contains("OK"))
			return false;
		// Stripping runs in a fixed order: line breaks first, then the trailing OK, then the
		// double quotes.
		responseStr = StringUtilities.removeBeginNewLine(responseStr);
		responseStr = StringUtilities.removeEndNewLine(responseStr);
		responseStr = StringUtilities.removeEndOK(responseStr);
		responseStr = StringUtilities.removeDoubleQuotes(responseStr);
		// The revision number is also written to standard output on every accepted response.
		System.out.println("CGMRCommandBO.processResponse() Revision number is " + responseStr);
		LaunchPadModel.getLaunchPadModel().setUtRevisionNumber(responseStr);	
		return true;
	}
	
	public static CommandBO getInstance(CommandActionBO.CommandType commandType) {
		if(m_objCommandBO == null) {
			m_objCommandBO = new CGMRCommandBO("CGMR");
		}
		
		m_objCommandBO.setCommandType(commandType);
		return m_objCommandBO;
	}


	/**
	 * This method will return the AT command string which can be
	 * issued to the modem to execute the command. Only EXEC is supported.
	 * @return The query string which can be issued to 
	 * the modem.
	 */
	public String getQueryString() {

		// For EXEC this gives "AT+CGMR"; the checks below only decide whether to throw.
		StringBuilder queryStr = new StringBuilder("AT+").append(getCommandName());
		// A null or unrecognised command type matches no branch and also returns the plain
		// "AT+CGMR".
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
