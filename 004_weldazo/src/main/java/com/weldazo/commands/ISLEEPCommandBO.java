/*
 * Produces the AT_ISLEEP set command for the single shared instance. SET is the only supported
 * type, and the reply is accepted without being examined.
 */
package com.weldazo.commands;

import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;

public class ISLEEPCommandBO extends CommandBOImpl 
{
    
    private static CommandBOImpl m_objCommandBO = null;
    
    private ISLEEPCommandBO(String commandName) 
    {
        setCommandName(commandName);
    }
    
    public static CommandBO getInstance(CommandActionBO.CommandType commandType)
    {
        if (m_objCommandBO == null)
        {
            m_objCommandBO= new ISLEEPCommandBO("ISLEEP");
        }
        // Each call overwrites the type on the shared instance, so getQueryString follows the most
        // recent caller.
        m_objCommandBO.setCommandType(commandType);
        return m_objCommandBO;
    }

	public boolean processResponse(String responseString)
	{
		// Returns true for any reply, including null or an error text.
		return true;
	}

	public String getQueryString()
    {
        StringBuilder strCommandString = new StringBuilder("AT_"+ getCommandName());    
        if (CommandActionBO.CommandType.EXEC.equals(getCommandType()))
        {
            throw new CommandTypeNotSupportedException();
        }
        else if (CommandActionBO.CommandType.SET.equals(getCommandType()))
        {
            // SET always sends AT_ISLEEP=1, while EXEC, TEST and READ throw
            // CommandTypeNotSupportedException.
            strCommandString.append("=1");      
        }
        else if (CommandActionBO.CommandType.TEST.equals(getCommandType()))
        {
            throw new CommandTypeNotSupportedException();
        }
        else if (CommandActionBO.CommandType.READ.equals(getCommandType()))
        {
            throw new CommandTypeNotSupportedException();
        }
        return strCommandString.toString();
    }
}
