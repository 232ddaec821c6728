/*
 * Builds AT_IHSET command strings and parses replies into parameter/value pairs in the
 * CIFDataModelBO response map. getInstance returns one lazily created shared instance and resets
 * its command type each time. That type picks the query form and decides whether processResponse
 * goes past the OK check. Unlike the other parsers here, this one guards each substring on the
 * colon and comma positions instead of letting a malformed record throw.
 */
package com.weldazo.commands;

import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.cif.service.StringUtilities;
import com.weldazo.model.CommandActionBO.CommandType;
import com.weldazo.model.CommandBO;

import java.util.ArrayList;

public class IHSETCommandBO extends CommandBOImpl {
	private static CommandBOImpl commandBO =  null;
	
	private IHSETCommandBO (String iCommandName) {
		this.setCommandName(iCommandName);
	}
	
	public static CommandBO getInstance(CommandType commandType) {
		if(commandBO == null ) {
			commandBO = new IHSETCommandBO("IHSET");
		}
		
		commandBO.setCommandType(commandType);
		return commandBO;
	}
	
	@Override
	public String getQueryString() {
		String queryStr = "AT_" + this.getCommandName();
		if(CommandType.EXEC.equals(this.getCommandType())) {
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
		return "AT_IHSET?";
	}

	@Override
	public String getTestString() {
		return "AT_IHSET=?";
	}

	@Override
	public String getSetCommandString() {
		
		ArrayList<String> parameter_value =  CIFDataModelBO.getCIFDataModelBO().getInputData();
		String parameter = parameter_value.get(0);
		String value =  parameter_value.get(1);		
		// With input ["SSID","net"] the result is AT_IHSET="SSID","net", with both parts quoted.
		// Fewer than two input entries makes get throw.
		String command = new StringBuilder().
				append("AT_IHSET=").
				append("\"").
				append(parameter).
				append("\"").
				append(",").
				append("\"").
				append(value).
				append("\"").toString();
		return command;
	}


	@Override
	public boolean processResponse(String receivedData) {
		String parsedResponse = "";
		int okIndex = 0;
		int ihsetIndex = 0;
		int colonIndex = 0;
		int commaIndex = 0;
		int quoteIndex = 0;
		String connInterface = "";
		String parameter = "";
		String value = "";
		boolean stringEnd = false;
		
		// Parse the response for proper data
		parsedResponse = StringUtilities.oldReplace(receivedData, "\r\n", "");
		parsedResponse = parsedResponse.trim();

		// A reply without OK is rejected before the SET check; otherwise OK is cut.
		okIndex = parsedResponse.lastIndexOf("OK");
		if(okIndex == -1) return false;
		parsedResponse = parsedResponse.substring(0, okIndex);
		
		if(CommandType.SET.equals(this.getCommandType())) return true;
		
		// No empty-reply shortcut follows, so an OK-only reply goes through the loop once with
		// empty text.
		CIFDataModelBO.getCIFDataModelBO().clearResponseMap();
		
		while(true)
		{
			// Starts at 7, the length of "_IHSET:", to skip the marker that opens the current
			// record.
			ihsetIndex = parsedResponse.indexOf("_IHSET:",7);

			if(ihsetIndex == -1)
			{
				stringEnd = true;
				connInterface = parsedResponse;
			}
			else
			{
				connInterface = parsedResponse.substring(0, ihsetIndex);				
			}

			// Extract the parameter
			colonIndex = connInterface.indexOf(":");
			commaIndex = connInterface.indexOf(",");
			// When the colon or comma is missing, parameter keeps the previous record's value, or
			// the empty string on the first pass. The value below behaves the same way when the
			// comma is missing.
			if(colonIndex!= -1 && commaIndex!= -1) {
				parameter = connInterface.substring(colonIndex+2, commaIndex);
			}
			// remove the quotes if any
			quoteIndex = parameter.lastIndexOf('\"');
			if(quoteIndex != -1)
			{
				parameter = parameter.substring(1, quoteIndex);
			}

			if(commaIndex!= -1) {
				value = connInterface.substring(commaIndex+1);
				value = value.trim();
			}
			quoteIndex = value.lastIndexOf('\"');
			if(quoteIndex != -1)
			{
				// For "net" the last quote is at index 4, so net is stored. Unquoted values stay
				// as trimmed.
				value = value.substring(1, quoteIndex);
			}			
			CIFDataModelBO.getCIFDataModelBO().addKeyValue(parameter, value);

			if(stringEnd == true)
			{
				break;
			}
			else
			{
				// The next pass starts at the following marker.
				parsedResponse = parsedResponse.substring(ihsetIndex);
			}
		}
		return true;
	}
}
