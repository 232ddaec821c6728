package com.weldazo.commands;

import com.weldazo.cnm.bo.CGEREPInfo;
import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.util.service.StringUtilities;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * CGEREPCommandBO.java
 * CGEREP command segregating response for CGEREP command, also creates query string.
 * 
 */

public class CGEREPCommandBO extends CommandBOImpl {

	/**
	 * A new info object is built on every set string, so it always holds the fixed values.
	 */
	private CGEREPInfo cgerepInfo;
	
	//To keep track of successful event
	private boolean m_bSuccess = true;

	//To collect the response in array list
	private List m_arlResponseList = null;

	//Object to access CommandBO functionality
	private static CommandBOImpl commandBO = null;
	
	private CGEREPCommandBO(String commandName) {
		this.setCommandName(commandName);
		m_arlResponseList = new ArrayList();
		m_bSuccess = true;
	}
	
	/**
	 * This method is used to get an instance of this class with mentioned 
	 * command type.
	 * @param commandType command type
	 * @return CommandBO object
	 */
	public static CommandBO getInstance(CommandActionBO.CommandType commandType) {
		// One shared instance; every call overwrites the command type.
		if (commandBO == null) {
			commandBO = new CGEREPCommandBO("CGEREP");
		}
		commandBO.setCommandType(commandType);
		return commandBO;
	}
	

	/**
	 * Method to create query string depending upon command type selected
	 */
	public String getQueryString() {

		String queryStr = "AT_" + getCommandName();
		// Only SET is supported; EXEC, TEST and READ throw. The final return is reached only for a
		// type that matches none of these.
		if (CommandActionBO.CommandType.EXEC.equals(getCommandType())) {
			throw new CommandTypeNotSupportedException();
		} else if (CommandActionBO.CommandType.SET.equals(getCommandType())) {
			return getSetCommandString();
		} else if (CommandActionBO.CommandType.TEST.equals(getCommandType())) {
			throw new CommandTypeNotSupportedException();
		} else if (CommandActionBO.CommandType.READ.equals(getCommandType())) {
			throw new CommandTypeNotSupportedException();
		}
		return queryStr;

	}
	
	
	/**
	 * Method to get the set string
	 * @return set string
	 */
	private String getSetCommandString() {
		String mode,buffer;
		// Mode "2" and buffer "0" are fixed, giving "AT+CGEREP=2,0".
		cgerepInfo= new CGEREPInfo("2","0");
		mode = cgerepInfo.getMode();
		buffer = cgerepInfo.getBuffer();
		return "AT+CGEREP=" + mode +	"," + buffer;
	}

	
	/**
	 *  Strips new lines and surrounding white space from the response.
	 *  A non-null response returns false; otherwise the first entry of the
	 *  CGEREP response list of the service manager is set as its CGEREP info.
	 */
	public boolean processResponse(String responseStr) {
		responseStr = StringUtilities.oldReplace(responseStr, "\r\n", "");
		responseStr = responseStr.trim();
		if(responseStr != null) {
			return false;
		}
		
		List cgerepList = CNMServiceManager.getCNMServiceManagerInstance()
				.getCGEREPResponseList();
		// An empty CGEREP response list makes get(0) throw IndexOutOfBoundsException.
		CGEREPInfo cgerepResponse=(CGEREPInfo) cgerepList.get(0);
		CNMServiceManager.getCNMServiceManagerInstance()
				.setCGEREPInfo(cgerepResponse);


		return true;
	}
	
}
