/*
 * Queries the IMSI with AT+CIMI and publishes it as a one-element list on the shared SMS data
 * model. The single shared instance accepts only the READ and EXEC types. processResponse strips
 * the prefix, the trailing OK and the quotes from each reply.
 */
package com.weldazo.commands;

import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.model.CommandActionBO.CommandType;
import com.weldazo.model.CommandBO;
import com.weldazo.sms.model.SMSDataModel;
import com.weldazo.util.service.StringUtilities;

import java.util.ArrayList;
import java.util.List;

public class CIMICommandBO extends CommandBOImpl {

	private String m_strMode;
	private boolean m_bSuccess = true;
	private String m_strErrorCode="";
	private List m_lstResponseList = new ArrayList();

	String mem ="";
	
	private static CommandBOImpl		commandBO = null;

	private CIMICommandBO(String commandName)
	{
		setCommandName(commandName);
		m_bSuccess=true;
	}
	
	/**
	 * This function builds a TEST query string
	 */
	public String getTESTCommand(){
		m_strMode = "test";
		return "AT+CIMI=?";
	}
	
	public String getREADCommand(){
		m_strMode = "read";
		return "AT+CIMI";
	}
	
	public boolean processResponse(String response){
		int commandIndex = 0, quoteIndex = 0;
		
		response = StringUtilities.removeBeginNewLine(response);
		response = StringUtilities.removeEndNewLine(response);

		// The list is emptied on every reply, so it only ever holds the IMSI from the latest
		// response.
		m_lstResponseList.clear();
		if (m_lstResponseList.size() != 0) {
			SMSDataModel.getObject().setM_CIMIResponse(null);
		} else {
			response = response.trim();
			commandIndex = response.indexOf("+CIMI:");
			if (commandIndex != -1){
				// The offset 7 is the length of "+CIMI:" plus the single space that follows it.
				response = response.substring(commandIndex + 7);
			}
			
			/**
			 * Remove OK from the response string
			 */
			if (response.endsWith("OK") || response.endsWith("ok")) {
				// Both "OK" and "ok" endings are accepted; other casings are kept as part of the
				// value.
				response = response.substring(0,response.length()-2);
			}
			response = response.trim();	

			/**
			 * Extract and get the IMSI number
			 */
			quoteIndex = response.lastIndexOf('"');
			// Assumes the opening quote sits at index 0, so "\"12345\"" becomes 12345; with no
			// quote at all the trimmed text is kept as it is.
			if (quoteIndex != -1){
				response = response.substring(1,quoteIndex);
			}

			m_lstResponseList.add(response);
			SMSDataModel.getObject().setM_CIMIResponse(m_lstResponseList);
			
		}
		
		return true;
	}
	
	public static CommandBO getInstance(CommandType commandType)
	{
		if (commandBO == null){
			commandBO = new CIMICommandBO("CIMI");		
		}
		commandBO.setCommandType(commandType);
		return commandBO;
	}
	
	public String getQueryString() {
	    String queryStr = "AT+" + getCommandName();

	    // EXEC and READ both produce "AT+CIMI", but only READ records the mode; SET and TEST
	    // throw.
	    if (CommandType.EXEC.equals(getCommandType())) {

	    } else if (CommandType.SET.equals(getCommandType())) {
	    	    throw new CommandTypeNotSupportedException();

	    } else if (CommandType.TEST.equals(getCommandType())) {
	
	    	 throw new CommandTypeNotSupportedException();

	    } else if (CommandType.READ.equals(getCommandType())) {
		    	 return getREADCommand(); 
	    }  	
		return queryStr;
	}
}
