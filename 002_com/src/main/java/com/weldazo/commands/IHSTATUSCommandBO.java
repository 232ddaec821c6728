/*
 * Builds AT_IHSTATUS command strings in the same way as its sibling commands and handles the
 * reply. getInstance gives out one shared instance, and each call resets its command type.
 * processResponse cleans the reply with the sms.service string helpers and cuts it after the
 * "+IHSTATUS: " prefix. It has no false path and writes nothing to the data model.
 */
package com.weldazo.commands;

import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.model.CommandActionBO.CommandType;
import com.weldazo.model.CommandBO;
import com.weldazo.sms.service.StringUtilities;

import java.util.ArrayList;

public class IHSTATUSCommandBO extends CommandBOImpl {
	private static  CommandBOImpl commandBO =  null;

	private IHSTATUSCommandBO (String iCommandName) {
		this.setCommandName(iCommandName);
	}

	public static CommandBO getInstance(CommandType commandType) {
		if(commandBO == null ) {
			commandBO = new IHSTATUSCommandBO("IHSTATUS");
		}

		commandBO.setCommandType(commandType);
		return commandBO;
	}

	@Override
	public String getQueryString() {
		String queryStr = "AT_" + this.getCommandName();

		// For EXEC commands
		if ( CommandType.EXEC.equals(this.getCommandType())) {
			return queryStr;
		}

		if(CommandType.SET.equals(this.getCommandType())) {
			return getSetCommandString();
		}
		if(CommandType.TEST.equals(this.getCommandType())) {
			return getTestString();
		}
		if(CommandType.READ.equals(this.getCommandType())) {
			return getRequestString();
		}

		return queryStr;
	}

	@Override
	public String getRequestString() {
		return "AT_IHSTATUS?";
	}

	@Override
	public String getTestString() {
		return "AT_IHSTATUS=?";
	}

	@Override
	public String getSetCommandString() {

		// With input ["X","1"] the result is AT_IHSTATUS="X",1, with only the parameter quoted.
		ArrayList<String> parameter_value =  CIFDataModelBO.getCIFDataModelBO().getInputData();
		String parameter = parameter_value.get(0);
		String value =  parameter_value.get(1);

		return new StringBuilder().
				append("AT_IHSTATUS=").
				append("\"").
				append(parameter).
				append("\"").
				append(",").
				append(value).toString();
	}

	@Override
	public boolean processResponse(String strResponse) {

		final String response_prefix = "+IHSTATUS: "; 

		strResponse = StringUtilities.removeBeginNewLine(strResponse);
		strResponse = StringUtilities.removeEndNewLine(strResponse);
		strResponse = StringUtilities.removeEndOK(strResponse);

		// If the prefix is absent the text is left as cleaned. Otherwise everything up to and
		// including the prefix and its trailing space is dropped.
		int beginIndex = strResponse.indexOf(response_prefix);
		if(beginIndex != -1) {
			//remove the response prefix from the response
			strResponse = strResponse.substring(beginIndex+response_prefix.length());
		}


		return true;
	}
}
