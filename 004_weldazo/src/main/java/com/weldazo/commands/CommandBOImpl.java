/*
 * Base class for the command objects, holding the command name, the current command type and an
 * optional default query string. Subclasses set the name once in their private constructors and
 * set the type on each getInstance call, through the package-private setters.
 */
package com.weldazo.commands;

import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;

abstract class CommandBOImpl implements CommandBO {

	private CommandActionBO.CommandType m_objCommandType = null;

	private String m_strCommandName = null;

	private String m_strDefaultQuery = null;	

	public CommandActionBO.CommandType getCommandType() {
		return m_objCommandType;
	}

	public String getCommandName() {
		return m_strCommandName;
	}
	
	void setCommandName(String commandName) {
		m_strCommandName = commandName;
	}
	
	/**
	 * Overwritten on every getInstance call, so it reflects only the latest request.
	 */
	void setCommandType(CommandActionBO.CommandType commandType) {
		m_objCommandType = commandType;
	}
	
	public String getDefaultQueryString() {
		return m_strDefaultQuery;
	}

	@Override
	public void setDefaultQueryString(String queryString) {		
		m_strDefaultQuery = queryString;
	}

}
