/*
 * Provides the IBALARM command, which is sent only in its EXEC form as AT_IBALARM and whose reply
 * is not examined.
 */
package com.weldazo.commands;

import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;

public class IBALARMCommandBO extends CommandBOImpl{

	private static CommandBOImpl m_objCommandBO = null;
	
	public IBALARMCommandBO(String commandName) {		
		super();
		setCommandName(commandName);
	}

	/**
	 * Lazily creates one shared instance and sets its command type on every call.
	 */
	public static CommandBO getInstance(CommandActionBO.CommandType commandType) {
		if(m_objCommandBO == null){
			m_objCommandBO = new IBALARMCommandBO("IBALARM");
		}
		m_objCommandBO.setCommandType(commandType);		
		return m_objCommandBO;
	}
	
	@Override
	public boolean processResponse(String responseStr) {							
		// Any reply, an error reply included, counts as handled.
		return true;
	}

	@Override
	public String getQueryString() {
		// Only the EXEC form is supported
		StringBuilder queryStr = new StringBuilder("AT_" 
				+ getCommandName());
		
		// SET, TEST and READ throw, while EXEC or a type matching none of them falls through to
		// the bare command.
		if(!CommandActionBO.CommandType.EXEC.equals(getCommandType())){
			if(CommandActionBO.CommandType.SET.equals(getCommandType())){
								
				throw new CommandTypeNotSupportedException();
			}else if(CommandActionBO.CommandType.TEST.equals(getCommandType())){
				throw new CommandTypeNotSupportedException();
			}else if(CommandActionBO.CommandType.READ.equals(getCommandType())){				
				throw new CommandTypeNotSupportedException();
			}
		}
		
		return queryStr.toString();
	}

}
