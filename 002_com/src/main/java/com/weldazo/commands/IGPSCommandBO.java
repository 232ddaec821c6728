/*
 * Builds the AT_IGPS? query and stores the cleaned reply text as GPS information in the GPS data
 * model. getInstance returns one shared instance, and its command type must be READ for
 * getQueryString to give that query.
 */
package com.weldazo.commands;

import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.commonlib.StringUtilities;
import com.weldazo.gps.model.GPSDataModel;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;

public class IGPSCommandBO extends CommandBOImpl{

	private static CommandBOImpl m_objCommandBO = null;
	
	public IGPSCommandBO(String commandName) {		
		super();
		setCommandName(commandName);
	}

	public static CommandBO getInstance(CommandActionBO.CommandType commandType) {
		if(m_objCommandBO == null){
			m_objCommandBO = new IGPSCommandBO("IGPS");
		}
		m_objCommandBO.setCommandType(commandType);		
		return m_objCommandBO;
	}
	
	@Override
	public boolean processResponse(String responseStr) {							
		// A reply without OK anywhere in it is rejected with false and leaves the model unchanged.
		if(responseStr != null && responseStr.contains("OK")) {
			responseStr = StringUtilities.removeBeginNewLine(responseStr);
			responseStr = StringUtilities.removeEndNewLine(responseStr);		
			responseStr = StringUtilities.removeEndOK(responseStr);		
			responseStr = StringUtilities.removeDoubleQuotes(responseStr);
			// The line breaks, the final OK and the double quotes are removed first, so dropping
			// the _IGPS: prefix leaves only the payload that gets stored.
			responseStr = StringUtilities.oldReplace(responseStr, "_IGPS: ", "");
			
			GPSDataModel.getGPSDataModel().setGpsInformation(responseStr);
			return true;	
		}
		return false;
	}

	@Override
	public String getQueryString() {
		// Only the READ form is supported
		StringBuffer queryStr = new StringBuffer("AT_" 
				+ getCommandName());
		
		// EXEC, SET and TEST throw; READ appends ?, giving AT_IGPS?, and a type matching none of
		// the four returns AT_IGPS unchanged.
		if(CommandActionBO.CommandType.EXEC.equals(getCommandType())){
				throw new CommandTypeNotSupportedException();
		}else if(CommandActionBO.CommandType.SET.equals(getCommandType())){								
				throw new CommandTypeNotSupportedException();
		}else if(CommandActionBO.CommandType.TEST.equals(getCommandType())){
			throw new CommandTypeNotSupportedException();
		}else if(CommandActionBO.CommandType.READ.equals(getCommandType())){				
			queryStr.append("?");
		}
		
		return queryStr.toString();
	}

}
