/*
 * Builds AT_INIS request strings and parses a listing of interfaces with their status. getInstance
 * returns one shared instance with the requested type, and getQueryString chooses the form; the
 * set form reads interface name and status from the CIF input data. processResponse clears the CIF
 * response map, then for a reply starting with _INIS records each interface and status both in
 * that map and in a list passed to the telephony model. A reply starting with OK is passed to the
 * telephony model as the plain string.
 */
package com.weldazo.commands;

import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.cif.service.StringUtilities;
import com.weldazo.model.CommandActionBO.CommandType;
import com.weldazo.model.CommandBO;
import com.weldazo.telephony.Model.TelephonyDataModelBo;
import com.weldazo.telephony.bo.InterfaceConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class INISCommandBO extends CommandBOImpl
{
	private static  CommandBOImpl commandBO = null;

	private INISCommandBO(String a_strCommandName)
	{
		setCommandName(a_strCommandName);
	}

	public static CommandBO getInstance(CommandType a_type)
	{
		if(commandBO ==null)
			commandBO =				new INISCommandBO("INIS");

		commandBO.setCommandType(a_type);
		return commandBO;
	}

	@Override
	public String getQueryString()
	{
		String queryStr = new StringBuilder("AT_" + getCommandName()).toString();

		if(CommandType.EXEC.equals(getCommandType()))
		{}
		else	if(CommandType.SET.equals(getCommandType()))
		{
			queryStr = getSetCommandString();
		}
		else
			if(CommandType.TEST.equals(getCommandType()))
			{
				queryStr=getTestString();
			}
			else
				if(CommandType.READ.equals(getCommandType()))
				{
					queryStr = getRequestString();
				}

		return queryStr;
	}

	public String getRequestString()
	{
		 return "AT_INIS?";
	}
	
	public String getTestString()
	{
		return "AT_INIS=?";
	}

	public String getSetCommandString()
	{
		// Precondition: the input list holds at least two entries, or get throws
		// IndexOutOfBoundsException.
		ArrayList<String> interfaceList = CIFDataModelBO.getCIFDataModelBO().getInputData();
		//First element is the interface name, second one is the status
		String interfaceName = interfaceList.get(0);
		String status = interfaceList.get(1);
		//The interface name is sent in quotes
		return new StringBuilder("AT_INIS=\"").append(interfaceName).append("\"").append(",").append( status).toString();
	}

	public String getExecString()
	{
		return "AT_INIS";
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean processResponse(String a_strResp)
	{
		String tempString = "";
		int colonIndex = 0;
		int okIndex = 0;
		int inisIndex = 0;
		String connInterface = "";
		String interfaceName = "";
		String status = "";
		@SuppressWarnings("rawtypes")
		List interfaces = new Vector();
		boolean stringEnd = false;
		// Line breaks are removed before any index work, so entries from separate lines run
		// together and are found by their _INIS: markers.
		tempString = StringUtilities.oldReplace(a_strResp,"\r\n","");
		tempString = tempString.trim();
		int commaIndex = 0;
		int quoteIndex = 0;
		CIFDataModelBO.getCIFDataModelBO().clearResponseMap();
			if(tempString.startsWith("_INIS"))
		{
			// Everything from the last OK on is cut off before the entries are read.
			okIndex = tempString.lastIndexOf("OK");
			tempString = tempString.substring(0, okIndex);
			while(true)
			{
				// Searching from index 6 skips the marker at the start of the current text, so
				// inisIndex finds the start of the next entry, if any.
				inisIndex = tempString.indexOf("_INIS:", 6);
				if(inisIndex == -1)
				{
					stringEnd = true;
					connInterface = tempString;
				}
				else
				{
					connInterface = tempString.substring(0, inisIndex);
				}
				// Example: ': "USBS",1' gives colonIndex 0 and commaIndex 8; the slice from 2 to 8
				// is '"USBS"', the quote step leaves USBS, and the status is 1.
				colonIndex = connInterface.indexOf(":");
				commaIndex = connInterface.indexOf(",");
				//remove colon and space, e.g. USBS instead of ": USBS"
				interfaceName = connInterface.substring(colonIndex+2, commaIndex);
				//Removing quotes from interface name if exists.
				quoteIndex = interfaceName.lastIndexOf('"');
				// Drops the first character and everything from the last quote on, assuming the
				// name opens with a quote.
				if(quoteIndex != -1)
				{
					interfaceName = interfaceName.substring(1, quoteIndex);
				}
				status = connInterface.substring(commaIndex+1);
				status = status.trim();

				CIFDataModelBO.getCIFDataModelBO().addKeyValue(interfaceName, status);
				interfaces.add(new InterfaceConfig(interfaceName,status));
				if(stringEnd)
					break;

				// The next pass restarts two characters past this entry's comma, and its _INIS
				// search again starts at offset 6 of that text.
				tempString = tempString.substring(commaIndex+2);
			}
			// The InterfaceConfig list reaches the telephony model only after the last entry; a
			// reply starting with neither _INIS nor OK sets nothing but still returns true.
			TelephonyDataModelBo.getTelphonyServiceBo().setCommandResp(interfaces);
		}
			//Set the "OK" response
			else if(tempString.startsWith("OK"))
			{
				TelephonyDataModelBo.getTelphonyServiceBo().setCommandResp(tempString);
			}
		return true;
	}
}
