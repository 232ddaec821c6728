package com.weldazo.commands;

import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;

//<ATE0>
//Command used for disabling echo
public class ATE0CommandBO extends CommandBOImpl
{
	//Stores the instance of singleton class
	private static CommandBOImpl m_objCommandBO=null;
	//Constructor is private so that it cannot be instantiated directly but through getInstance()
	private ATE0CommandBO(String p_commandName)
	{
		setCommandName(p_commandName);
	}
	//Method implementation for abstract class
	@Override
	public boolean processResponse(String p_response) {
		// Any response containing "OK" counts as success; a null response returns false.
		if(p_response!=null&&p_response.contains("OK"))
		{return true;}
		
		return false;
	}
	//Static factory method which will return existing instance of CommandBO or created a new one
	public static CommandBO getInstance(CommandActionBO.CommandType p_enumCommandType)
	{
		if(m_objCommandBO==null)
		{
			// One shared instance is created on first use and reused after that.
			m_objCommandBO= new ATE0CommandBO("ATE0");
		}
		// The type is overwritten on every call and applies to all holders of the instance.
		m_objCommandBO.setCommandType(p_enumCommandType);
		return m_objCommandBO;
	}
	
	@Override
	public String getQueryString() 
	{
		// EXEC, or a type matching none of the four, returns "ATE0" unchanged. SET, TEST and READ
		// throw.
		String strQueryString="ATE0";
		if(CommandActionBO.CommandType.EXEC.equals(this.getCommandType()))
		{
			//EXEC uses the plain command string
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
		return strQueryString;
	}

}
