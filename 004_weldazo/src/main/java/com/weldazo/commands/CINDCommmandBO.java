/*
 * Queries indicator values with AT+CIND and hands part of each reply to the CIF data model. The
 * single shared instance builds read and test strings and an empty set string. processResponse
 * drops the prefix and the first two comma-separated values, then stores the remainder.
 */
package com.weldazo.commands;

import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.model.CommandActionBO.CommandType;
import com.weldazo.model.CommandBO;
import com.weldazo.sms.service.StringUtilities;

public class CINDCommmandBO extends CommandBOImpl {
	private static final String RESPONSE_PREFIX = "+CIND: ";
	private static CommandBOImpl commandBO = null;

	private CINDCommmandBO(String commandName) {
		setCommandName(commandName);
	}
	
	public static CommandBO getInstance(CommandType commandType) {
		if(commandBO == null) {
			commandBO = new CINDCommmandBO("CIND");
		}
		commandBO.setCommandType(commandType);
		return commandBO;
	}
	
	public String getQueryString() {
	    String queryStr = "AT+" + getCommandName();

	    if (CommandType.EXEC.equals(getCommandType())) {
	    } else if (CommandType.SET.equals(getCommandType())) {
	    	return getSetCommandString();
	    } else if (CommandType.TEST.equals(getCommandType())) {
	    	return getTestString();
	    } else if (CommandType.READ.equals(getCommandType())) {
	    	return getRequestString();
	    } 
        return queryStr;
	}
	
	public String getRequestString() {
		return ("AT+CIND?");
	}
	
	public String getTestString() {
		return ("AT+CIND=?");
	}

	/**
	 * SET produces an empty command string.
	 */
	public String getSetCommandString() {
		return "";
	}

	public boolean processResponse(String strResponse) {
		int beginIndex = 0;
		int commaIndex = 0;
		
		strResponse = StringUtilities.removeBeginNewLine(strResponse);
		strResponse = StringUtilities.removeEndNewLine(strResponse);
		strResponse = StringUtilities.removeEndOK(strResponse);
		
		// The prefix includes its trailing space, so the cut lands on the first value.
		beginIndex = strResponse.indexOf(RESPONSE_PREFIX);
		if(beginIndex != -1) {
			strResponse = strResponse.substring(beginIndex + RESPONSE_PREFIX.length());
		}
		
		// Drops the first two comma-separated values, so "+CIND: 5,3,1,0" leaves "1,0"; with fewer
		// commas what is left stays, so "5" is kept unchanged.
		commaIndex = strResponse.indexOf(",");
		if(commaIndex != -1) {
			strResponse = strResponse.substring(commaIndex + 1);
		}
		
		commaIndex = strResponse.indexOf(",");
		if(commaIndex != -1) {
			strResponse = strResponse.substring(commaIndex + 1);
		}
		
		// The remainder is added as one unsplit string, and the method returns true whatever the
		// input.
		CIFDataModelBO.getCIFDataModelBO().addResponseToList(strResponse);
				
		return true;
	}
	
}
