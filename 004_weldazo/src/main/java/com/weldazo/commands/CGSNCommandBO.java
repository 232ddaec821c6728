package com.weldazo.commands;

import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.commonlib.StringUtilities;
import com.weldazo.model.CommandActionBO.CommandType;
import com.weldazo.model.CommandBO;
import com.weldazo.startup.model.LaunchPadModel;

/**
 * This class is an Command Business object which implements the functionality
 * specified in the CGSN AT command of 27.007.
 * 
 */
public class CGSNCommandBO extends CommandBOImpl {

	private static CommandBOImpl m_objCommandBO = null;

	/**
	 * This constructor acts as a default constructor. It takes the command name
	 * as a parameter and is private constructor since it uses singleton design
	 * pattern.
	 * 
	 * @param sCommandName
	 */
	private CGSNCommandBO(String sCommandName) {
		setCommandName(sCommandName);
	}

	/**
	 * This method parses the serial number from the CGSN response and stores it
	 * in the launch pad model.
	 */
	public boolean processResponse(String strResponse) {

		// Only a response containing "OK" is accepted. Null or any other text returns false and
		// leaves the serial number unchanged.
		if (strResponse != null && strResponse.contains("OK")) {
			strResponse = StringUtilities.removeBeginNewLine(strResponse);
			strResponse = StringUtilities.removeEndNewLine(strResponse);
			strResponse = StringUtilities.removeEndOK(strResponse);
			strResponse = StringUtilities.removeDoubleQuotes(strResponse);
			// Keeps the text after the last colon. If there is no colon, lastIndexOf returns -1
			// and the whole string is kept. Example: "+CGSN: 12345" becomes " 12345", and removing
			// spaces gives "12345".
			strResponse = strResponse.substring(strResponse.lastIndexOf(":") + 1);
			System.out.println("B4 CGSN triim=" + strResponse);
			strResponse = StringUtilities.removeSpaces(strResponse);
			System.out.println("After CGSN trim=" + strResponse);

			LaunchPadModel.getLaunchPadModel()
					.setUtSerialNumber(strResponse);
			return true;
		} else {
			return false;
		}

	}

	/**
	 * This method gets the CGSNCommandBO instance.
	 * 
	 * @param objCommandType
	 * @return
	 */
	public static CommandBO getInstance(CommandType objCommandType) {
		// One shared instance. Each call replaces its command type.
		if (m_objCommandBO == null) {
			m_objCommandBO = new CGSNCommandBO("CGSN");
		}
		m_objCommandBO.setCommandType(objCommandType);
		return m_objCommandBO;
	}

	/**
	 * This method will return the query string to be sent to the modem for a
	 * particular command.
	 */
	public String getQueryString() {
		StringBuilder sbAT = new StringBuilder();
		sbAT.append("AT+").append(getCommandName());
		// Only EXEC is supported and it sends "AT+CGSN". SET, TEST and READ throw.
		if (CommandType.EXEC.equals(getCommandType())) {

		} else if (CommandType.SET.equals(getCommandType())) {
			throw new CommandTypeNotSupportedException();
		} else if (CommandType.TEST.equals(getCommandType())) {
			throw new CommandTypeNotSupportedException();
		} else if (CommandType.READ.equals(getCommandType())) {
			throw new CommandTypeNotSupportedException();
		}
		return sbAT.toString();
	}
}
