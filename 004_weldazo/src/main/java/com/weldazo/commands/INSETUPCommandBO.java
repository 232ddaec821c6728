/*
 * Builds AT_INSETUP query strings and splits multi-entry _INSETUP replies into rows kept in
 * CIFDataModelBO. The shared singleton's command type comes from the latest getInstance call. A
 * SET query reuses element 0 of the same INSETUPResponseList that processResponse stores.
 */
package com.weldazo.commands;

import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.cif.service.StringUtilities;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;

import java.util.ArrayList;

public class INSETUPCommandBO extends CommandBOImpl 
{
    
    private static CommandBOImpl commandBO = null;
    
    private INSETUPCommandBO(String commandName)
    {
        setCommandName(commandName);
    }

    public static CommandBO getInstance(CommandActionBO.CommandType commandType)
    {
        if (commandBO == null)
        {
            commandBO = new INSETUPCommandBO("INSETUP");
        }
        commandBO.setCommandType(commandType);
        return commandBO;
    }
    
    public String getQueryString()
    {
        String strCommandString = "AT_" + getCommandName();
        if (!CommandActionBO.CommandType.EXEC.equals(getCommandType()))
        {            
            if (CommandActionBO.CommandType.SET.equals(getCommandType()))
            {
                return getSetCommandString();
            }
            if (CommandActionBO.CommandType.TEST.equals(getCommandType()))
            {
                return getTestString();
            }
            if (CommandActionBO.CommandType.READ.equals(getCommandType()))
            {
                return getRequestString();
            }
        }
        return strCommandString;
    }
    
    public String getRequestString() 
    {
        return "AT_INSETUP?";
    }

    public String getTestString() 
    {
        return "AT_INSETUP=?";
    }
    
    public  String getSetCommandString() 
    {       
        ArrayList insetupInputData = CIFDataModelBO.getCIFDataModelBO()
                .getINSETUPResponseList();
        String strCommandString = "AT_INSETUP" ;

        String value = "";
        // Needs a non-empty stored list; with none, get(0) throws IndexOutOfBoundsException.
        value = (String) insetupInputData.get(0);
        strCommandString = strCommandString + "="+value ;
        
        return strCommandString;
    }
    
	public boolean processResponse(String responseString)
	{
		String ib2rValue="";
		int count=0;
		String chan0="";
		int index=0;
		
		// All CRLF pairs are removed first, so entries arrive joined together and are split by
		// searching for the _INSETUP marker rather than by line.
		String formatedStr = StringUtilities.oldReplace(responseString, "\r\n", "").trim();
		if (formatedStr.startsWith("_INSETUP:"))
			{
				// Everything from the last OK onward is dropped; a reply with no OK stores
				// nothing.
				index = formatedStr.lastIndexOf("OK");
				if (index != -1)
				{
					String responseStr = formatedStr.substring(0, index);
					// split the response into one row per "_INSETUP" entry
					int nextEntryIndex = responseStr.indexOf("_INSETUP", 2);
					ArrayList<String> insetupResponseList = new ArrayList<String>();
					while (nextEntryIndex > 0)
					{
						insetupResponseList.add(responseStr.substring(0, nextEntryIndex));
						responseStr = responseStr.substring(nextEntryIndex);
						nextEntryIndex = responseStr.indexOf("_INSETUP", 2);
					}
					insetupResponseList.add(responseStr);
					CIFDataModelBO.getCIFDataModelBO().setINSETUPResponseList(insetupResponseList);
				}
			}
	  	// Returns false for every reply, whether or not rows were stored.
	  	return false;
	}
}
