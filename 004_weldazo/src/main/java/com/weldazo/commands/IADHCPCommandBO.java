/*
 * Builds AT_IADHCP command strings from the command type and puts the modem's reply into the
 * shared CIFDataModelBO response list. getInstance stores the type on one shared instance, and
 * getQueryString maps that type to a string. processResponse clears the list, then stores either
 * the extracted value or the raw reply.
 */
package com.weldazo.commands;

import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.telephony.service.utility.StringUtilities;

import java.util.ArrayList;

public class IADHCPCommandBO extends CommandBOImpl 
{
	private static CommandBOImpl commandBO = null;
	
	private IADHCPCommandBO(String commandName)
	{
		setCommandName(commandName);
	}
	
	public static CommandBO getInstance(CommandActionBO.CommandType commandType) 
	{
		if(commandBO ==null)
		{
			commandBO = new IADHCPCommandBO("IADHCP");			
		}
		commandBO.setCommandType(commandType);
		return commandBO;
	}
	
	public String getQueryString() {
		// EXEC, and any unlisted type, returns just "IADHCP" without the AT_ prefix.
		String status = getCommandName();			
		if (CommandActionBO.CommandType.EXEC.equals(this.getCommandType())) 
		{

		} 
		else if (CommandActionBO.CommandType.SET.equals(this.getCommandType()))
		{		
			status = getSetCommandString();
		} else if (CommandActionBO.CommandType.TEST.equals(this.getCommandType())) 
		{
			status = getTestString();
		} 
		else if (CommandActionBO.CommandType.READ.equals(this.getCommandType()))
		{
			status = getRequestString();		
		}
		return status;
	}
	
	private String getRequestString()
	{		
		
		return "AT_IADHCP?";
	}

	private String getTestString()
	{
		
		return "AT_IADHCP=?";
	}
	
	private void exec(){
		
	}
	
	private String getSetCommandString() 
	{
		ArrayList inputData = null;
		String data = null;
		
		inputData = CIFDataModelBO.getCIFDataModelBO().getInputData();
		// Only the first input element is used, and it is sent unquoted; it must be a String, so
		// input "1" gives "AT_IADHCP=1".
		data = (String)inputData.get(0);
		
		return "AT_IADHCP=" + data;
	}
	
	public boolean processResponse(String strResponse) 
	{
		String data = null;
		
		strResponse = StringUtilities.oldReplace(strResponse, "\r\n", "");
		strResponse = strResponse.trim();
		strResponse = strResponse.trim();
		CIFDataModelBO.getCIFDataModelBO().clearResponseList();
		
		if(strResponse.startsWith("_IADHCP:")) 
		{
			// The text from the last "OK" on is dropped, then the prefix; the value is not
			// trimmed, so "_IADHCP: 1\r\nOK" stores " 1". A prefixed reply lacking OK throws
			// StringIndexOutOfBoundsException.
			data = strResponse.substring(0,strResponse.lastIndexOf("OK"));
			data = data.substring("_IADHCP:".length());		
			CIFDataModelBO.getCIFDataModelBO().addResponseToList(data);
		}
		else
		{
			// Errors and all other replies are stored whole.
			CIFDataModelBO.getCIFDataModelBO().addResponseToList(strResponse);
		}
		return true;
	}
}
