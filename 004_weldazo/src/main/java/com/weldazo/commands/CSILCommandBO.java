/*
 * Builds the AT+CSIL commands and stores the value from a "+CSIL:" reply in the shared
 * CIFDataModelBO. getInstance returns one shared instance with its command type set, which
 * getQueryString uses to pick the read, test or set string. The set value is read from the input
 * data of the same model that processResponse writes to.
 */
package com.weldazo.commands;

import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.commonlib.StringUtilities;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;

public class CSILCommandBO extends CommandBOImpl {
	private static CommandBOImpl commandBO = null;

	/**
	 * Constructor
	 * 
	 */
	private CSILCommandBO(String strCommandName) {
		setCommandName(strCommandName);
	}

	/**
	 * Getting Object for CSILCommandBO
	 * 
	 * @return CommandBO
	 */
	public static CommandBO getInstance(CommandActionBO.CommandType enumCommandType) {
		if (commandBO == null) {
			commandBO = new CSILCommandBO("CSIL");
		}
		commandBO.setCommandType(enumCommandType);
		return commandBO;
	}

	/**
	 * Overridden method of CommandBOImpl
	 * 
	 **/
	public String getQueryString() {
		String strCommand = "AT+" + getCommandName();

		// EXEC, or a type matching no branch, returns the bare "AT+CSIL".
		if (CommandActionBO.CommandType.EXEC.equals(getCommandType())) {

			// Not Supported Command

		} else if (CommandActionBO.CommandType.SET.equals(getCommandType())) {
			strCommand = getSetCommandString();
		} else if (CommandActionBO.CommandType.TEST.equals(getCommandType())) {
			strCommand = getTestString();

		} else if (CommandActionBO.CommandType.READ.equals(getCommandType())) {
			strCommand = getRequestString();
		}

		return strCommand;
	}

	public String getRequestString() {
		String strCommandString;
		strCommandString = "AT+CSIL?";
		return strCommandString;

	}

	public String getTestString() {
		String strCommandString;
		strCommandString = "AT+CSIL=?";
		return strCommandString;
	}

	public String getSetCommandString() {
		
		String strCommandString;
		String strResponseString;
		CIFDataModelBO cifDataModel;
		cifDataModel = CIFDataModelBO.getCIFDataModelBO();
		
		// The first input entry is sent as it is, so "1" gives "AT+CSIL=1".
		strResponseString = cifDataModel.getInputData().get(0);
		strCommandString = "AT+CSIL="+strResponseString;
		
		return strCommandString;
	}

	public boolean processResponse(String strResponse) {

		String strSearchStr="+CSIL:";
		strResponse = StringUtilities.removeEndNewLine(StringUtilities.removeBeginNewLine(strResponse));

		// A reply without the "+CSIL:" prefix leaves the model unchanged, and the method still
		// returns true.
		if (strResponse.startsWith(strSearchStr)) {
			strResponse = StringUtilities.removeEndOK(strResponse);
			strResponse = StringUtilities.removeDoubleQuotes(strResponse);
			// E.g. "+CSIL: 1" followed by OK becomes "1", which is stored as a one-element input
			// array.
			strResponse = StringUtilities.oldReplace(strResponse, strSearchStr,"").trim();
			CIFDataModelBO.getCIFDataModelBO().setInputData(new String[] {strResponse });
		}

		return true;
	}

}
