package com.weldazo.commands;

import com.weldazo.cnm.bo.CGREGInfo;
import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.sms.service.StringUtilities;

import java.util.ArrayList;
import java.util.List;

/**
 * CGREG command segregating response for CGREG command, also creates query string.
 * 
 */
public class CGREGCommandBO extends CommandBOImpl {

	/**
	 * Rebuilt on every set string, so it always holds the fixed mode.
	 */
	private CGREGInfo cgregInfo;
	
	//To keep track of successful event
	private boolean m_bSuccess = true;
	
	//To collect the response in array list
	private List m_arlResponseList = null;
	
	//Object to access CommandBO functionality
	private static CommandBOImpl commandBO = null;
	
	private CGREGCommandBO(String commandName) {
		this.setCommandName(commandName);
		// The list is created here and replaced for each processed response, so values from earlier
		// responses do not pile up in it.
		m_arlResponseList = new ArrayList();
		m_bSuccess = true;
	}
	
	/**
	 * Method to get an instance
	 * @param commandType command type
	 * @return CommandBO object 
	 */
	public static CommandBO getInstance(CommandActionBO.CommandType commandType) {
		if (commandBO == null) {
			commandBO = new CGREGCommandBO("CGREG");
		}
		commandBO.setCommandType(commandType);
		return commandBO;
	}
	

	/**
	 * This method will return the AT command string which can be
	 * issued to the modem to execute the command.
	 * <B> CASE 1:</B> If SET method of the CommandBO is called then setCommandString is called 
	 * 				   which appends the argument values to the set string
	 * <B> CASE 2:</B> EXEC/ TEST/ READ command will not be supported by model.
	 * 				   If any one of this will called will throw Operations Not Supported Exception. 
	 * @return The query string which can be issued to 
	 * the modem.
	 */
	public String getQueryString() {

		String queryStr = "AT+" + getCommandName();
		// Only SET is supported; EXEC, TEST and READ throw, and the final return is reached only
		// for a type that matches none of them.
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
	 * This method appends the set string with the <mode> argument
	 * and returns the final AT command string which will be directly passed 
	 * to the modem.
	 * @return The query string which can be issued to 
	 * the modem.
	 */
	private String getSetCommandString() {
		String mode;
		// Mode "1" is fixed, giving "AT+CGREG=1".
		cgregInfo= new CGREGInfo("1");
		mode = cgregInfo.getMode();
		return "AT+CGREG=" + mode;
	}


	/**
	 *  The responseString parameter contains the at command responsestring
	 *  CASE 1: A null response returns false.
	 *  CASE 2: If the responseString starts with "+CGREG:", its first value
	 *			is added to the response list, which is passed to the service
	 *			manager; true is returned if a value was found.
	 *  CASE 3: Otherwise the whole responseString is added to the response
	 *			list, which is passed to the service manager, and true is
	 *			returned.
	 */
	public boolean processResponse(String responseStr) {
		final String RESPONSE_PREFIX = "+CGREG:";
		if(responseStr != null)
		{
			responseStr = StringUtilities.removeBeginNewLine(responseStr);
			responseStr = StringUtilities.removeEndNewLine(responseStr);
			
			if (responseStr==null){
				return false;
			}
			
			// The OK is removed before the prefix test, so a reply ending in OK can still take the
			// prefix branch.
			responseStr = StringUtilities.removeEndOK(responseStr);
			m_arlResponseList = new ArrayList();
			
			if (responseStr.startsWith(RESPONSE_PREFIX)) {
				// The 7-character prefix is cut and the rest trimmed; "+CGREG: 1,2" becomes "1,2",
				// and only the first value "1" is kept.
				responseStr = responseStr.substring(RESPONSE_PREFIX.length()).trim();
				if(responseStr != null)	{
					String[] tokens = StringUtilities.split(responseStr,",");
					
					if (tokens.length > 0) {
						m_arlResponseList.add(tokens[0]);
						
						CNMServiceManager.getCNMServiceManagerInstance().setCGREGResponseList(m_arlResponseList);
						CGREGInfo m_ResponseList=new CGREGInfo(tokens[0]);
						
						CNMServiceManager.getCNMServiceManagerInstance().setCGREGInfo(m_ResponseList);
						
						return true;
					}
					else{
						return false;
					}
				}
				else{
					return false;
				}
			}
	    	else{
	    		// Text without the prefix is stored whole, so it sits in the same list as values
	    		// from prefixed replies.
	    		m_arlResponseList.add(responseStr);
	    		CNMServiceManager.getCNMServiceManagerInstance().setCGREGResponseList(m_arlResponseList);
	    		return true;
	    	}
		}
		else{
			return false;
		}
	}
	
}
