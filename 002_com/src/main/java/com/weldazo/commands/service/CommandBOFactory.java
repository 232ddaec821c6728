package com.weldazo.commands.service;

import com.weldazo.commonlib.ReflectionUtil;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;

/**
 * This is a factory class for creating instances of
 * CommandBO. It use reflection internally to create
 * concrete implementations of CommandBO.
 * 
 *
 */
public class CommandBOFactory {
    
	private static CommandBOFactory m_objCommandBOFactory = new CommandBOFactory();
    
	/**
	 * Constructor is made private to ensure
	 * this is singleton class.
	 */
	private CommandBOFactory() {
	    
	}
	
	/**
	 * Returns the reference to this class
	 * @return CommandBOFactory
	 */
	public static CommandBOFactory getCommandBOFactory() {
		return m_objCommandBOFactory;
	}
	
	/**
	 * Returns the concrete implementation for 
	 * the given CommandName and CommandType
	 * @param commandName Name of the Command
	 * @param commandType Type of the Command
	 * @return CommandBO
	 */
	public CommandBO getCommandBO(final String commandName, final CommandActionBO.CommandType commandType,final String defaultQuery) {
		CommandBO commandBO = null;
		StringBuilder commandBOName = null;
		try {
			// The class name is derived from the command name, e.g. "ITNAT" gives
			// com.weldazo.commands.ITNATCommandBO. That class must offer a static
			// getInstance(CommandType).
			commandBOName = new StringBuilder("com.weldazo.commands.");
			commandBOName.append(commandName).append("CommandBO");
			Class commandClass = Class.forName(commandBOName.toString());
			commandBO = (CommandBO) ReflectionUtil.callStaticMethod(
					commandClass, "getInstance", commandType);
			commandBO.setDefaultQueryString(defaultQuery);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		
		return commandBO;
	}
}
