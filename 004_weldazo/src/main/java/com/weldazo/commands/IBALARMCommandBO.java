package com.weldazo.commands;

import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;

/**
 * This class extends for CommandBOImpl class which inturn extends and
 * implements the CommandBO interface and defines the 
 * functionalities of the IBALARM command.
 *
 */

public class IBALARMCommandBO extends CommandBOImpl {
	
	/**
	 * The constructor is public, so instances besides this shared one can be created.
	 */
	private static CommandBOImpl m_objCommandBO = null;
	
	/**
	 * Constructor that would be called by the getInstance(CommandType)
	 * static method
	 * @param strCommandName Command name  
	 */
	public IBALARMCommandBO(String strCommandName){
		super.setCommandName(strCommandName);
	}
	
	/**
	 * This static method gets the instance of the IBALARMCommandBO for the
	 * commandType specified. The commandType property is set to this instance.
	 * If an instance is present it is returned.
	 * 
	 * @param commandType CommandActionBO.CommandType 
	 * @return returns IBALARMCommandBO object
	 */
	public static CommandBO getInstance(CommandActionBO.CommandType commandType){
		if(m_objCommandBO == null){
			m_objCommandBO = new IBALARMCommandBO("IBALARM");
		}
		m_objCommandBO.setCommandType(commandType);
		return m_objCommandBO;
	}
	
	/**
	 * This method could be used to process the responses from the Gateway Communication Module.
	 * @param strResponse the Response from the device
	 * @return the status of the processing
	 */
	public boolean processResponse(String strResponse) {
		// The response is not examined, and success is always reported.
		return true;
	}

	/**
	 * This method constructs the Query String using the command type set.
	 * @return the Query String for the command type set for this instance 
	 */
	public String getQueryString() {
		// Only EXEC is supported, using the default query string. SET, TEST and READ throw
		// CommandTypeNotSupportedException. "AT_IBALARM" is returned only for a type outside these
		// four.
		StringBuilder build = new StringBuilder("AT_").append(super.getCommandName());
		if(CommandActionBO.CommandType.EXEC.equals(super.getCommandType())){
			return getDefaultQueryString();
		}else if(CommandActionBO.CommandType.SET.equals(super.getCommandType())){
			throw new CommandTypeNotSupportedException();
		}else if(CommandActionBO.CommandType.TEST.equals(super.getCommandType())){
			throw new CommandTypeNotSupportedException();
		}else if(CommandActionBO.CommandType.READ.equals(super.getCommandType())){
			throw new CommandTypeNotSupportedException();
		}
		return build.toString();
	}
}
