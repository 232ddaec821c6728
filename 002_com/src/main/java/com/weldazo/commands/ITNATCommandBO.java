/*
 * Builds the NAT command strings and parses replies into the CIF data model's NAT response list,
 * which getSetCommandString reads its parameter and value back from. One shared instance has its
 * type replaced by each getInstance call, and getQueryString dispatches on it: SET, TEST and READ
 * each have their own builder, and EXEC throws. processResponse parses nothing for SET replies and
 * ignores any reply containing "+CME ERROR". Otherwise, after "_ITNAT:", it handles a
 * parenthesised form and a flat "interface,mode" form. Either form stores a two-entry list,
 * interface first and mode second.
 */
package com.weldazo.commands;

import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.cif.service.StringUtilities;
import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.ut.UTDetails;

import java.util.ArrayList;
import java.util.List;

public class ITNATCommandBO extends CommandBOImpl{
	private static CommandBOImpl commandBO = null;
	
	private ITNATCommandBO(final String commandName) {
		this.setCommandName(commandName);
	}

	public static CommandBO getInstance(CommandActionBO.CommandType commandType) {
		if (commandBO == null) {
			commandBO = new ITNATCommandBO("ITNAT");
		}
		// The type is overwritten on each call, so the shared instance always reflects the latest
		// request.
		commandBO.setCommandType(commandType);
		return commandBO;
	}
	
	@Override
	public String getQueryString() {
		final StringBuilder queryStr = new StringBuilder("AT_")
				.append(getCommandName());

		if (CommandActionBO.CommandType.EXEC.equals(getCommandType())) {
			throw new CommandTypeNotSupportedException();
		} else if (CommandActionBO.CommandType.SET.equals(getCommandType())) {
			return getSetCommandString();
		} else if (CommandActionBO.CommandType.TEST.equals(getCommandType())) {
			return getTestString();
		} else if (CommandActionBO.CommandType.READ.equals(getCommandType())) {
			return getRequestString();
		}
		// Reached only for a type none of the four checks match, such as null, giving "AT_ITNAT".
		return queryStr.toString();
	}
	
	/**
	 * Returns Request String 
	 * @return
	 */
	public String getRequestString()
	{
		String interfaceName = "";
        UTDetails utDetails = UTDetails.getDetails();
        // getNATMode must not return null here; "YES" in any case yields "AT_ITNAT?eth", and
        // anything else yields "AT_ITNAT?".
        String NATMode = utDetails.getNATMode();
        if (NATMode.equalsIgnoreCase("YES")) {
        	interfaceName = "eth";
        }

        return "AT_ITNAT?"+interfaceName;
	}
	
	/**
	 * Returns Test String
	 * @return
	 */
	public String getTestString(){
		return "AT_ITNAT=?";
	}
	
	/**
	 * Returns Set Command String
	 * @return
	 */
	public String getSetCommandString() {
	    // Needs at least two entries, parameter then value, in the order processResponse stores
	    // them; ["eth","1"] gives "AT_ITNAT=eth,1".
	    List parameter_value = CIFDataModelBO.getCIFDataModelBO().getNATResponseList();
		
		String parameter=parameter_value.get(0).toString();
		String value =parameter_value.get(1).toString();
		System.out.println("ITNATCommandBO.getSetCommandString(command and value)AT_ITNAT="+parameter+","+value);
		return "AT_ITNAT="+parameter+","+value;
	}
	
	@Override
	public boolean processResponse(String receivedData) {  
		String parsedResponse="";
		String interfaces="";
		String modes = "";
		String errorCode = "";
		int okIndex = 0;
		int listIndex = 0;
		int closeIndex = 0;
		int colonIndex = 0;
		int commaIndex = 0;
		int quoteIndex = 0;
		boolean listPresent = false;
		boolean itnatPresent = false;
		ArrayList<String> interfaceList = null;
		ArrayList<String> modeList = null;
		
		// The error search runs on the raw reply, before newlines are removed.
		int index = receivedData.indexOf("+CME ERROR");
		parsedResponse = StringUtilities.oldReplace(receivedData, "\r\n", "").trim();
		// SET replies return early without parsing, so the stored NAT list keeps the values the
		// SET was built from.
		if (CommandActionBO.CommandType.SET.equals(getCommandType())) {
			return true;
		}
		if(index == -1)
		{
			if(parsedResponse.startsWith("_ITNAT:"))
				itnatPresent = true;
			if(itnatPresent)
			{
				// Everything from the last "OK" onward is cut off, so the parsing below expects
				// the reply to contain an OK.
				okIndex=parsedResponse.lastIndexOf("OK");
				parsedResponse=parsedResponse.substring(0, okIndex);
				listIndex=parsedResponse.indexOf("(");
				if(listIndex!=-1)
					listPresent = true;
			}			
			if(itnatPresent&&listPresent)
			{				
				// Example: "_ITNAT: (\"eth\",\"wlan\"),(0-1)" gives interfaces "\"eth\",\"wlan\"".
				// The +2 then skips ")," to reach "(0-1)", giving modes "0-1"; this assumes one
				// character between the groups.
				parsedResponse=parsedResponse.substring(listIndex);
				closeIndex=parsedResponse.indexOf(")");
				interfaces=parsedResponse.substring(1,closeIndex);

				parsedResponse=parsedResponse.substring(closeIndex+2);
				closeIndex=parsedResponse.indexOf(")");
				modes=parsedResponse.substring(1,closeIndex);
				
				interfaceList = new ArrayList<String>();
				interfaceList.add(interfaces);
				modeList = new ArrayList<String>();
				modeList.add(modes);
				ArrayList<String> interfaceModeList = new ArrayList<String>();
				interfaceModeList.addAll(interfaceList);
				interfaceModeList.addAll(modeList);             
		    	CIFDataModelBO.getCIFDataModelBO().setNATResponseList(interfaceModeList);
			}
			if(itnatPresent&&!listPresent)
			{
				// Example: "_ITNAT: \"eth\",1" has its colon at 6, so the interface runs from 8
				// (past the colon and one space) to the comma, "\"eth\"". Quote stripping makes it
				// "eth", and the mode becomes "1".
				colonIndex=parsedResponse.indexOf(":");
				commaIndex=parsedResponse.indexOf(",");
				interfaces=parsedResponse.substring(colonIndex+2,commaIndex);
				
				// Stripping drops the first character and everything from the last quote, so it
				// assumes the value also opens with a quote.
				quoteIndex=interfaces.lastIndexOf('\"');		
				if(quoteIndex!=-1)
					interfaces=interfaces.substring(1,quoteIndex);
				
				// get interface list
				interfaceList = new ArrayList<String>();
				interfaceList.add(interfaces);

				modes=parsedResponse.substring(commaIndex+1);
				
				//get mode list
				modeList = new ArrayList<String>();
				modeList.add(modes);
				ArrayList<String> interfaceModeList = new ArrayList<String>();
				interfaceModeList.addAll(interfaceList);
				interfaceModeList.addAll(modeList);             
		    	CIFDataModelBO.getCIFDataModelBO().setNATResponseList(interfaceModeList);
			}
		}
		// Returns true whether or not an error code was found or any form matched.
		return true;
	}
	
	

}
