package com.weldazo.commands;

import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;

/*
 * <AT>
 * AT Command, which is used for AT command interface starting and testing
 */
public class ATCommandBO extends CommandBOImpl
{
	//The instance of this singleton Object
	private static CommandBOImpl m_objCommandBO=null;
	
	private ATCommandBO(String p_commandName)
	{
		setCommandName(p_commandName);
	}
	//Implementation of Abstract method which will be used for parsing response received from Command Interpreter
	@Override
	public boolean processResponse(String p_response) {
		// Any response containing "OK" counts as success; a null response returns false.
		if(p_response!=null&&p_response.contains("OK"))
		{return true;}
		
		return false;
	}
	//Static Factory method which will be used to create new instance of CommandBO object. 
	public static CommandBO getInstance(CommandActionBO.CommandType p_enumCommandType)
	{
		// One shared instance is created on first use and reused after that.
		if(m_objCommandBO==null)
		{
			m_objCommandBO= new ATCommandBO("AT");
		}
		// The command type is overwritten on every call, so all holders of the instance see the
		// type set last.
		m_objCommandBO.setCommandType(p_enumCommandType);
		return m_objCommandBO;
	}
	@Override	//Only EXEC is supported for this command
	public String getQueryString() 
	{
		String strQueryString="AT";
		if(CommandActionBO.CommandType.EXEC.equals(this.getCommandType()))
		{
			strQueryString=m_objCommandBO.getDefaultQueryString();
		}
		else if (CommandActionBO.CommandType.SET.equals(this.getCommandType()))
		{
			throw new CommandTypeNotSupportedException();
		}
		else if (CommandActionBO.CommandType.TEST.equals(this.getCommandType()))
		{
			throw new CommandTypeNotSupportedException();
		}
		else if (CommandActionBO.CommandType.READ.equals(this.getCommandType()))
		{
			throw new CommandTypeNotSupportedException();
		}
		// "AT" is returned only when the command type is none of the four handled types.
		return strQueryString;
	}

}
