/*
 * Builds AT_IHINIT command strings for each command type and turns a reply into parameter/status
 * pairs in the shared CIFDataModelBO response map. getInstance hands out one lazily created
 * instance and overwrites its command type on every call. That type then picks the branch in both
 * getQueryString and processResponse, so it must be set before either is used. SET strings are
 * built from the first two entries of the model's input data, while READ and TEST use fixed
 * strings.
 */
package com.weldazo.commands;

import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.cif.service.StringUtilities;
import com.weldazo.model.CommandActionBO.CommandType;
import com.weldazo.model.CommandBO;

import java.util.ArrayList;

public class IHINITCommandBO extends CommandBOImpl {
	private static CommandBOImpl commandBO =  null;
	
	private IHINITCommandBO (String iCommandName) {
		this.setCommandName(iCommandName);
	}
	
	/**
	 * Every caller shares the same instance, so the type passed here replaces the one set by any
	 * earlier caller.
	 */
	public static CommandBO getInstance(CommandType commandType) {
		if(commandBO == null ) {
			commandBO = new IHINITCommandBO("IHINIT");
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
		return "AT_IHINIT?";
	}

	@Override
	public String getTestString() {
		return "AT_IHINIT=?";
	}

	@Override
	public String getSetCommandString() {
		
		// Requires at least two input entries. With input ["WLAN","1"] the result is
		// AT_IHINIT="WLAN",1, with the parameter quoted and the value not.
		ArrayList<String> parameter_value =  CIFDataModelBO.getCIFDataModelBO().getInputData();
		String parameter = parameter_value.get(0);
		String value =  parameter_value.get(1);
		
		return new StringBuilder().
				append("AT_IHINIT=").
				append("\"").
				append(parameter).
				append("\"").
				append(",").
				append(value).toString();
	}
	
	@Override
	public boolean processResponse(String receivedData) {
		String parsedResponse = "";
		int okIndex = 0;
		int colonIndex = 0;
		int initIndex = 0;
		int commaIndex = 0;
		int quoteIndex = 0;
		boolean stringEnd = false;
		
		String initParameter = "";
		String startupParameter = "";
		String status = ""; 
		
		// The records are expected to sit on one line once oldReplace has been asked to replace
		// each \r\n with nothing.
		parsedResponse = StringUtilities.oldReplace(receivedData, "\r\n", "");
		parsedResponse = parsedResponse.trim();

		// SET replies are accepted after this normalizing only, before the OK check, and they
		// leave the response map untouched.
		if(CommandType.SET.equals(this.getCommandType())) return true;
		
		okIndex = parsedResponse.lastIndexOf("OK");
		if(okIndex == -1) return false;
		parsedResponse = parsedResponse.substring(0, okIndex);
		
		try
		{
			CIFDataModelBO.getCIFDataModelBO().clearResponseMap();
			
			while(true)
			{
				// Searching from index 8, the length of "_IHINIT:", skips the marker at the head
				// of the text, so the next marker found ends the current record.
				initIndex = parsedResponse.indexOf("_IHINIT:",8);
				
				if(initIndex == -1)
				{
					stringEnd = true;
					initParameter = parsedResponse;
				}
				else
				{
					initParameter = parsedResponse.substring(0, initIndex);
				}
				
				System.out.println("In IHINIT: the response before parsing is " + initParameter);
				
				// Extract the parameter
				colonIndex = initParameter.indexOf(":");
				commaIndex = initParameter.indexOf(",");
				// Assumes exactly one space after the colon. For _IHINIT: "WLAN",1 this gives
				// "WLAN", the quotes are then cut to leave WLAN, and the status is 1.
				startupParameter = initParameter.substring(colonIndex+2, commaIndex);
				quoteIndex = startupParameter.lastIndexOf('\"');
				if(quoteIndex != -1)
				{
					startupParameter = startupParameter.substring(1, quoteIndex);
				}
				
				//Extract the status
				status = initParameter.substring(commaIndex+1);
				status = status.trim();		
				
				//Stick parameter and value to the map
				CIFDataModelBO.getCIFDataModelBO().addKeyValue(startupParameter, status);
				
				if(stringEnd == true)
				{
					break;
				}
				else
				{
					// The remainder starts at the next marker, which the following search skips
					// again.
					parsedResponse = parsedResponse.substring(initIndex);
				}
				
			}
		}
		catch(Exception e)
		{
			// A record without a colon or comma throws in substring and lands here. Pairs added
			// before it stay in the map, and the method still returns true.
			e.printStackTrace();
			System.out.println("Exception occured while parsing the IHINIT response, may not display proper UI");
		}
		
		return true;
	}
}
