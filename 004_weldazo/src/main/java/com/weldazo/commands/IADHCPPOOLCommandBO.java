/*
 * Builds AT_IADHCPPOOL command strings and stores the modem's reply in the shared CIFDataModelBO
 * response list, using the same type-to-string dispatch as the other command classes. For SET,
 * five values are taken from the CIFDataModelBO input data. processResponse clears the list, then
 * stores either the trimmed value after the prefix or the raw reply.
 */
package com.weldazo.commands;

import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.telephony.service.utility.StringUtilities;

import java.util.ArrayList;

public class IADHCPPOOLCommandBO extends CommandBOImpl 
{
	private static CommandBOImpl commandBO = null;
	
	private IADHCPPOOLCommandBO(String commandName)
	{
		setCommandName(commandName);
	}
	
	public static CommandBO getInstance(CommandActionBO.CommandType commandType) 
	{
		if(commandBO ==null)
		{
			commandBO = new IADHCPPOOLCommandBO("IADHCPPOOL");			
		}
		commandBO.setCommandType(commandType);
		return commandBO;
	}
	
	public String getQueryString() {
		// EXEC, and any unlisted type, returns the bare name "IADHCPPOOL".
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
		
		return "AT_IADHCPPOOL?";
	}

	private String getTestString()
	{
		
		return "AT_IADHCPPOOL=?";
	}
	
	private void exec(){
		
	}
	
	private String getSetCommandString() 
	{
		ArrayList inputData = null;
		String data1 = null;
		String data2 = null;
		String data3 = null;
		String data4 = null;
		String data5 = null;
		// The input list needs at least five String entries, or get throws
		// IndexOutOfBoundsException; the entries are sent in list order.
		inputData = CIFDataModelBO.getCIFDataModelBO().getInputData();
		data1 = (String)inputData.get(0);
		data2 = (String)inputData.get(1);		
		data3 = (String)inputData.get(2);
		data4 = (String)inputData.get(3);
		data5 = (String)inputData.get(4);
		
		// The first four values are quoted and the fifth is not, so inputs a, b, c, d and 5 give
		// AT_IADHCPPOOL="a","b","c","d",5.
		return "AT_IADHCPPOOL=\"" + data1 + "\"" + "," + "\"" +data2 + "\"" + "," + "\"" +data3 + "\"" + "," + "\"" +data4+ "\"" + "," + data5 ;
	}
	
	public boolean processResponse(String strResponse) 
	{
		String data = null;
		
		strResponse = StringUtilities.oldReplace(strResponse, "\r\n", "");
		strResponse = strResponse.trim();
		strResponse = strResponse.trim();
		CIFDataModelBO.getCIFDataModelBO().clearResponseList();
		
		if(strResponse.startsWith("_IADHCPPOOL:")) 
		{
			// Cuts at the last "OK", removes the prefix and trims, so "_IADHCPPOOL: x\r\nOK"
			// stores "x"; a prefixed reply with no OK throws StringIndexOutOfBoundsException.
			data = strResponse.substring(0,strResponse.lastIndexOf("OK"));
			data = data.substring("_IADHCPPOOL:".length()).trim();		
			CIFDataModelBO.getCIFDataModelBO().addResponseToList(data);
		}
		else
		{
			CIFDataModelBO.getCIFDataModelBO().addResponseToList(strResponse);
		}
		return true;
	}
}
