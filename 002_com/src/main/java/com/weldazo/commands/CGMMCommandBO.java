package com.weldazo.commands;

import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.commonlib.StringUtilities;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.startup.model.LaunchPadModel;

/**
 * This CGMMCommandBO.java is the command(AT+CGMM) handler
 * This CGMM command will interact with modem by issuing the given 
 * string AT+CGMM which will return the model identifier. 
 * 
 */
public class CGMMCommandBO extends CommandBOImpl {

	/**
	 * One shared instance; getInstance overwrites its command type on every call.
	 */
	private static CommandBOImpl m_objCommandBO = null;
	/**
	 * Constructor which calls setCommand name of the its parent class
	 * @param commandName
	 */
	private CGMMCommandBO(String commandName) {
		this.setCommandName(commandName);
	}

	/**
	 * This method parses the reponse string which is send for parsing.
	 * If the response contains "OK", the new lines, the trailing OK and the
	 * double quotes are stripped and the result is stored as the model name
	 * in the LaunchPad model.
	 *
	 * @param responseStr The response string from server
	 * @return false for a null response or one without "OK", otherwise true
	 */
	public boolean processResponse(String responseStr) {

		// "OK" may appear anywhere in the text; without it nothing is stored and the earlier model
		// name is kept.
		if (responseStr == null || !responseStr.contains("OK"))
			return false;
		// Stripping runs in a fixed order: line breaks first, then the trailing OK, then the
		// double quotes.
		responseStr = StringUtilities.removeBeginNewLine(responseStr);
		responseStr = StringUtilities.removeEndNewLine(responseStr);
		responseStr = StringUtilities.removeEndOK(responseStr);
		responseStr = StringUtilities.removeDoubleQuotes(responseStr);
		LaunchPadModel.getLaunchPadModel().setUtModelName(responseStr);	
		return true;

	}

	public static CommandBO getInstance(CommandActionBO.CommandType commandType) {
		if(m_objCommandBO == null) {
			m_objCommandBO = new CGMMCommandBO("CGMM");
		}
		
		m_objCommandBO.setCommandType(commandType);
		return m_objCommandBO;
	}

	/**
	 * Method to get the query string. If any methods other than EXEC is 
	 * called the operation is not supported. 
	 * @return command string
	 */
	public String getQueryString() {

		// For EXEC this gives "AT+CGMM"; the checks below only decide whether to throw.
		StringBuilder queryStr = new StringBuilder("AT+").append(getCommandName());
		// A null or unrecognised command type matches no branch and also returns the plain
		// "AT+CGMM".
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
