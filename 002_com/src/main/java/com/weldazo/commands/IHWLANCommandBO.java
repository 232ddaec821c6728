/*
 * Builds AT_IHWLAN command strings and parses a reply into parameter/value pairs stored in the
 * CIFDataModelBO response map. One lazily created instance serves all callers, and each
 * getInstance call resets its command type. That type decides the query form and whether
 * processResponse parses. Records are split at "_IHWLAN:" markers: the parameter lies between the
 * colon and the first comma, the value after it, and a pair of quotes around either is removed.
 */
package com.weldazo.commands;

import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.cif.service.StringUtilities;
import com.weldazo.model.CommandActionBO.CommandType;
import com.weldazo.model.CommandBO;

import java.util.ArrayList;

public class IHWLANCommandBO extends CommandBOImpl
{
	private static  CommandBOImpl commandBO =  null;
	
	private IHWLANCommandBO (String iCommandName) 
	{
		this.setCommandName(iCommandName);
	}
	
	public static CommandBO getInstance(CommandType commandType) 
	{
		if(commandBO == null ) 
		{
			commandBO = new IHWLANCommandBO("IHWLAN");
		}
		
		commandBO.setCommandType(commandType);
		return commandBO;
	}
	
	@Override
	public String getQueryString() 
	{
		String queryStr = "AT_" + this.getCommandName();
		
		// For EXEC commands
		if ( CommandType.EXEC.equals(this.getCommandType())) 
		{
			return queryStr;
		}
		
		if(CommandType.SET.equals(this.getCommandType())) 
		{
			return getSetCommandString();
		}
		if(CommandType.TEST.equals(this.getCommandType())) 
		{
			return getTestString();
		}
		if(CommandType.READ.equals(this.getCommandType())) 
		{
			return getRequestString();
		}
		
		return queryStr;
	}
	
	@Override
	public String getRequestString() 
	{
		return "AT_IHWLAN?";
	}

	@Override
	public String getTestString() 
	{
		return "AT_IHWLAN=?";
	}

	@Override
	public String getSetCommandString() 
	{
		// Requires two input entries. ["1","0"] gives AT_IHWLAN=1,0, with neither part quoted.
		ArrayList<String> keyValue = CIFDataModelBO.getCIFDataModelBO().getInputData();
		String command = "";
		
		String parameter = keyValue.get(0);
		String value = keyValue.get(1);
		
		command = new StringBuilder().
				append("AT_IHWLAN=").
				append(parameter).
				append(",").
				append(value).toString();
		
		return command;
	}
	
	@Override
	public boolean processResponse(String receivedData) 
	{
		String parsedResponse = "";
		String parameter = "";
		String value = "";
		String param = "";
		
		int okIndex = 0;
		int colonIndex = 0;
		int ihwlanIndex = 0;
		int quoteIndex = 0;
		int commaIndex = 0;
		boolean stringEnd = false;
		
		// SET replies are accepted before any parsing, so any reply returns true for them.
		if(CommandType.SET.equals(this.getCommandType())) return true;
		
		parsedResponse = StringUtilities.oldReplace(receivedData, "\r\n", "");
		parsedResponse = parsedResponse.trim();

		// A missing OK is not a failure here; the whole text is then parsed.
		okIndex = parsedResponse.lastIndexOf("OK");
		if(okIndex != -1) 
		{
			parsedResponse = parsedResponse.substring(0, okIndex);
		}
		
		CIFDataModelBO.getCIFDataModelBO().clearResponseMap();
		
		// A reply with no records leaves the map empty.
		if(parsedResponse.trim().length() == 0)
		{
			return true;
		}
		
		while(true)
		{
			// Starting at 9 passes the 8-character marker opening the current record, so the hit
			// found ends that record.
			ihwlanIndex = parsedResponse.indexOf("_IHWLAN:",9);
			
			if(ihwlanIndex == -1)
			{
				stringEnd = true;
				parameter = parsedResponse;
			}
			else
			{
				parameter = parsedResponse.substring(0, ihwlanIndex);
			}
			
			// Extract the parameter
			colonIndex = parameter.indexOf(":");
			commaIndex = parameter.indexOf(",");
			// Assumes one space after the colon. _IHWLAN: "SSID","net" gives param "SSID", cut to
			// SSID, and value "net", cut to net. A record with no comma makes substring throw out
			// of the method.
			param = parameter.substring(colonIndex+2, commaIndex);
			
			// Extract the Value
			value = parameter.substring(commaIndex+1);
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
				value = value.substring(1, quoteIndex);
			}
			
			CIFDataModelBO.getCIFDataModelBO().addKeyValue(param, value);
			
			if(stringEnd == true)
			{
				break;
			}
			else
			{
				// The next pass works on the text from the following marker onward.
				parsedResponse = parsedResponse.substring(ihwlanIndex);
			}
		}
		return true;
	}
}
