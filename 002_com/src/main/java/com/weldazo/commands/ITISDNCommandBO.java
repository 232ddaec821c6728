package com.weldazo.commands;

import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.util.service.StringUtilities;

import java.util.ArrayList;
import java.util.Vector;

/**
 * Class for AT_ITISDN command
 */
public class ITISDNCommandBO extends CommandBOImpl {

	private boolean m_bSuccess = true;

	private ArrayList<String> m_arlResponseList = null;

	Vector<String> vectorListISDN = null;

	/**
	 * Use for single element of CommandBO
	 */
	private static CommandBOImpl commandBO = null;

	/**
	 * Constructor to set command name
	 * 
	 * @param commandName
	 */
	private ITISDNCommandBO(String commandName) {
		setCommandName(commandName);
		m_arlResponseList = new ArrayList<String>();
		m_bSuccess = true;
	}

	/**
	 * Provides instance of specified commandtype for <code>ITISDNCommandBO</code>
	 * 
	 * @param commandType
	 *            for which the instance of <code>ITISDNCommandBO</code> class is
	 *            created.
	 * @return instance in the base type <code>CommandBO</code>
	 */
	public static CommandBO getInstance(CommandActionBO.CommandType commandType) {
		if (commandBO == null) {
			commandBO = new ITISDNCommandBO("ITISDN");
		}
		commandBO.setCommandType(commandType);
		return commandBO;
	}

	/**
	 * Returns querystring for Command
	 * 
	 * @return queryStr command querystring for different commandtypes in
	 *         addition to the command name.
	 */
	public String getQueryString() {
		String queryStr = "AT_" + getCommandName();
		// Only SET and READ are supported. EXEC and TEST throw CommandTypeNotSupportedException.
		if (CommandActionBO.CommandType.EXEC.equals(getCommandType()))
			throw new CommandTypeNotSupportedException();
		else if (CommandActionBO.CommandType.SET.equals(getCommandType()))
			return getSetCommandString();
		else if (CommandActionBO.CommandType.TEST.equals(getCommandType()))
			throw new CommandTypeNotSupportedException();
		else if (CommandActionBO.CommandType.READ.equals(getCommandType()))
			return getReadCommandString();
		return queryStr;
	}

	private String getReadCommandString() {
		String strCommand = "";
		strCommand = "AT_ITISDN?";
		return strCommand;
	}

	/**
	 * Returns string for Set command type
	 * 
	 * @return strCommand querystring for set command type.
	 */
	private String getSetCommandString() {
		String strCommand = "";
		String dual = "";
		String power = "";
		String dualPowerSetting = "";
		ArrayList<String> itisdnSettings = CIFDataModelBO
				.getCIFDataModelBO().getInputData();
		// The dual mode is always sent as "0". The power setting comes from index 2 of the input
		// list, so that list needs at least three entries. Example: power "1" gives
		// "AT_ITISDN=0,1".
		dual = "0";
		power = itisdnSettings.get(2);

		strCommand = "AT_ITISDN=" + dual + "," + power;
		return strCommand;
	}

	/**
	 * Parses the response string and stores the dual mode and power mode
	 * status in <code>CIFDataModelBO</code>.
	 * 
	 * @param responseStr
	 *            response string to be parsed
	 * @return <code>false</code> if the response is null, otherwise
	 *         <code>true</code>.
	 */
	public boolean processResponse(String responseStr) {
		responseStr = StringUtilities.removeBeginNewLine(responseStr);
		responseStr = StringUtilities.removeEndNewLine(responseStr);

		if (responseStr == null) {
			return false;
		}
		// A bare OK, the reply to a set, succeeds without touching the data model.
		if (responseStr.equalsIgnoreCase("ok")) {
			return true;
		} else if (responseStr.startsWith("_ITISDN:")) {
			responseStr = StringUtilities.removeEndOK(responseStr);
			// Keeps the text after the first colon. The grouped list must hold at least two
			// entries: the dual mode, then the power mode. Example: _ITISDN: 0,1 stores "0" and
			// "1".
			responseStr = responseStr.substring(responseStr.indexOf(":") + 1);
			vectorListISDN = StringUtilities.getGroupedList(responseStr);

			String dualMode = (String) vectorListISDN.get(0);
			dualMode = dualMode.trim();

			String powerSetting = (String) vectorListISDN.get(1);
			powerSetting = powerSetting.trim();

			// Store the parsed values in the data model
			CIFDataModelBO.getCIFDataModelBO().clearResponseMap();

			CIFDataModelBO.getCIFDataModelBO().addKeyValue("dualmodestatus",
					dualMode);
			CIFDataModelBO.getCIFDataModelBO().addKeyValue("powermodestatus",
					powerSetting);
		}
		// Any other reply also returns true and stores nothing.
		return true;
	}
}
