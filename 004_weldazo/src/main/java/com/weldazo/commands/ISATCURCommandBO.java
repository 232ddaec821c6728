/*
 * Builds the AT_ISATCUR read query and accepts its reply. Only READ is supported; every other
 * command type throws CommandTypeNotSupportedException.
 */
package com.weldazo.commands;

import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.commonlib.StringUtilities;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;

public class ISATCURCommandBO extends CommandBOImpl
{
	private static CommandBOImpl m_objCommandBO = null;
	
	private ISATCURCommandBO(String commandName) 
	{
		setCommandName(commandName);
    }
	
	public static CommandBO getInstance(CommandActionBO.CommandType commandType)
	{
		if (m_objCommandBO == null)
		{
			// The stored name has a leading underscore, but getQueryString spells out AT_ISATCUR
			// itself, so the name is not part of the query.
			m_objCommandBO = new ISATCURCommandBO("_ISATCUR");
		}
		m_objCommandBO.setCommandType(commandType);
		return m_objCommandBO;
	}

	public boolean processResponse(String responseString)
	{
		// A reply counts as handled only if it contains OK anywhere; null replies and replies
		// without OK return false.
		if (responseString != null
				&& responseString.contains("OK"))
		{
			responseString = StringUtilities.removeDoubleQuotes(StringUtilities.removeEndOK(StringUtilities.removeEndNewLine(StringUtilities.removeBeginNewLine(responseString))));
			responseString = StringUtilities.oldReplace(responseString, "_ISATCUR:", "");
			return true;
		}
		return false;
	}
	
	public String getQueryString()
	{
        StringBuffer strCommandString = new StringBuffer("AT_ISATCUR");
        if (CommandActionBO.CommandType.EXEC.equals(getCommandType()))
        {
        	throw new CommandTypeNotSupportedException();
        }
        else if (CommandActionBO.CommandType.SET.equals(getCommandType()))
        {
        	throw new CommandTypeNotSupportedException();   	
        }
        else if (CommandActionBO.CommandType.TEST.equals(getCommandType()))
        {
        	throw new CommandTypeNotSupportedException();   	
        }
        else if (CommandActionBO.CommandType.READ.equals(getCommandType()))
        {
        	// READ yields AT_ISATCUR=?; a type that matches none of the branches would return the
        	// bare AT_ISATCUR.
        	strCommandString.append("=?");
        }
        return strCommandString.toString();
	}
	
}
