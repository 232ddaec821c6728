/*
 * Builds AT_IHIP command strings and parses a reply into parameter/value pairs stored in the
 * CIFDataModelBO response map. A single lazily created instance is shared, and each getInstance
 * call resets its command type. That type chooses the query form and decides whether
 * processResponse parses at all. The parser splits the text at "_IHIP:" markers, taking the
 * parameter between the colon and the first comma and the value after it, with surrounding quotes
 * removed from both.
 */
package com.weldazo.commands;

import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.cif.service.StringUtilities;
import com.weldazo.model.CommandActionBO.CommandType;
import com.weldazo.model.CommandBO;

import java.util.ArrayList;

public class IHIPCommandBO extends CommandBOImpl {
	private static CommandBOImpl commandBO =  null;
	
	private IHIPCommandBO (String iCommandName) {
		this.setCommandName(iCommandName);
	}
	
	public static CommandBO getInstance(CommandType commandType) {
		if(commandBO == null ) {
			commandBO = new IHIPCommandBO("IHIP");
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
		return "AT_IHIP?";
	}

	@Override
	public String getTestString() {
		return "AT_IHIP=?";
	}

	@Override
	public String getSetCommandString() {


		// Needs at least two entries. ["2","abc"] yields AT_IHIP=2,"abc"; here the value is quoted
		// and the parameter is not.
		ArrayList<String> parameters = CIFDataModelBO.getCIFDataModelBO().getInputData();
		String parameter = parameters.get(0);
		String value = parameters.get(1);

		

		String command = new StringBuilder().
				append("AT_IHIP=").
				append(parameter).
				append(",").
				append("\"").
				append(value).
				append("\"").toString();
		
		return command;
	}

	@Override
	public boolean processResponse(String receivedData) {

		String parsedResponse = "";

		String parameter = "";
		String value = "";
		String param = "";

		int okIndex = 0;
		int colonIndex = 0;
		int commaIndex = 0;
		int quoteIndex = 0;
		int ihipIndex = 0;
		boolean stringEnd = false;
		
		parsedResponse = StringUtilities.oldReplace(receivedData, "\r\n", "");
		parsedResponse = parsedResponse.trim();

	    // SET replies return true before any OK check and leave the map as it was.
	    if(CommandType.SET.equals(this.getCommandType())) return true;
		
		okIndex = parsedResponse.lastIndexOf("OK");
		if(okIndex == -1) return false;
		parsedResponse = parsedResponse.substring(0, okIndex);

		CIFDataModelBO.getCIFDataModelBO().clearResponseMap();
		// The map is cleared first, so an OK-only reply returns true with no pairs.
		if(parsedResponse.trim().length() == 0) return true;

		while(true)
		{
			// Starts at 6, the length of "_IHIP:", so the marker opening the current record is
			// skipped.
			ihipIndex = parsedResponse.indexOf("_IHIP:", 6);

			if(ihipIndex == -1)
			{
				stringEnd = true;
				parameter = parsedResponse;
			}
			else
			{
				parameter = parsedResponse.substring(0, ihipIndex);
			}

			// Extract the parameter
			colonIndex = parameter.indexOf(":");
			commaIndex = parameter.indexOf(",");
			// There is no try block here, so a record lacking a comma makes substring throw out of
			// processResponse.
			param = parameter.substring(colonIndex+2, commaIndex);

			// Extract the Value
			value = parameter.substring(commaIndex+1);

			// trim the value - to avoid unwanted space and characters
			value = value.trim();

			// remove the quotes if any
			quoteIndex = param.lastIndexOf('\"');
			if(quoteIndex != -1)
			{
				param = param.substring(1, quoteIndex);
			}

			quoteIndex = value.lastIndexOf('\"');
			if(quoteIndex != -1)
			{
				// For the value "abc" the last quote is at index 4, leaving abc. A value without
				// quotes is kept as trimmed.
				value = value.substring(1, quoteIndex);
			}
			
			CIFDataModelBO.getCIFDataModelBO().addKeyValue(param, value);

			if(stringEnd == true)
			{
				return true;
			}
			else
			{
				// The next pass works on the text from the following marker onward.
				parsedResponse = parsedResponse.substring(ihipIndex);
			}
		}
	}
}
