/*
 * Represents the bare AT command as one shared instance whose command type is reset on each
 * getInstance call. getQueryString yields AT for EXEC, or for a type matching none of the four
 * checked. processResponse treats any non-null reply containing OK as success.
 */
package com.weldazo.commands;

import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;

public class ATCommandBO extends CommandBOImpl{
	/**
	 * Shared by every caller. getInstance overwrites its type, so one caller's type changes what
	 * another caller's getQueryString returns.
	 */
	private static CommandBOImpl m_objCommandBO = null;
	private ATCommandBO(String commandName){
		this.setCommandName(commandName);
	}
	public boolean processResponse(String responseStr){
		if((null !=responseStr) && responseStr.contains("OK")){
			return true;
		}
		return false;


	}
	public static CommandBO getInstance(com.weldazo.model.CommandActionBO.CommandType commandType) {
		if (m_objCommandBO == null){
			m_objCommandBO = new ATCommandBO("AT");
		}
		m_objCommandBO.setCommandType(commandType);
		return m_objCommandBO;
	}

	public String getQueryString() {
		String queryStr = "AT";
		if(CommandActionBO.CommandType.EXEC.equals(this.getCommandType())){

		}else if(CommandActionBO.CommandType.SET.equals(this.getCommandType())){
			// Only EXEC is supported for this command; the other three types throw.
			throw new CommandTypeNotSupportedException();
		}else if(CommandActionBO.CommandType.TEST.equals(this.getCommandType())){
			throw new CommandTypeNotSupportedException();
		}else if(CommandActionBO.CommandType.READ.equals(this.getCommandType())){
			throw new CommandTypeNotSupportedException();
		}
		return queryStr;
	}
}
