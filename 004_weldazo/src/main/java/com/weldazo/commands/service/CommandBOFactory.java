/*
 * Resolves a command name to a CommandBO by reflection. It loads the class
 * com.weldazo.commands.<name>CommandBO, calls that class's static getInstance with the command
 * type, and then sets the default query string on the result. One factory instance is created
 * eagerly and shared.
 */
package com.weldazo.commands.service;

import com.weldazo.commonlib.ReflectionUtil;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;

public class CommandBOFactory {

	private static CommandBOFactory m_objCommandBOFactory = new CommandBOFactory();
	
	private CommandBOFactory()
	{
		
	}
	
	public static CommandBOFactory getCommandBOFactory()
	{
		return m_objCommandBOFactory;
	}
	
	
	public CommandBO getCommandBO(String commandName, CommandActionBO.CommandType commandType, String szDefaultQueryString)
	{
		CommandBO commandBo=null;
		
		try {
			// For example, "IXTREAM" loads com.weldazo.commands.IXTREAMCommandBO, which must have a
			// static getInstance(CommandType).
			Class<?> objClass = Class.forName("com.weldazo.commands."+commandName+"CommandBO");
			
			commandBo = (CommandBO)ReflectionUtil.callStaticMethod(objClass,"getInstance",commandType);
			commandBo.setDefaultQueryString(szDefaultQueryString);
			
		} catch (ClassNotFoundException e) {
			// If the class is missing, the stack trace is printed and the method returns null, so
			// callers must check the result.
			e.printStackTrace();
		}
		
		return commandBo;
	}
}
