/*
 * Builds the AT command strings for the IXTREAM command and parses its reply into the effective
 * data rate held by EffectiveDataRateManager. getInstance lazily creates one shared instance and
 * overwrites its command type on every call, so getQueryString follows whichever type was set
 * last. For SET, the mode is read from the current effective data rate. processResponse writes the
 * comma-separated reply values back to that same object.
 */
package com.weldazo.commands;

import com.weldazo.cnm.service.EffectiveDataRateManager;
import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.util.service.StringUtilities;

import java.util.Arrays;
import java.util.List;

public class IXTREAMCommandBO extends CommandBOImpl {
	private boolean m_bSuccess;
	private static CommandBOImpl commandBO=null;
	
	private IXTREAMCommandBO(String commandName) {
		setCommandName(commandName);
		m_bSuccess= true;
	}
	
	public static CommandBO getInstance(CommandActionBO.CommandType commandType) {
		if (commandBO == null) {
			commandBO  = (CommandBOImpl) new IXTREAMCommandBO("IXTREAM");
		}
		// Every caller gets the same object, so setting the type here changes it for earlier
		// holders too.
		commandBO.setCommandType(commandType);
		return commandBO;
	}

	
	private String getReadCommandString()
	{
		return "AT_IXTREAM?";
	}
	
	private String getTestCommandString()
	{
		return "AT_IXTREAM=?";
	}
	
	private String getSetCommandString()
	{
		String szMode = null;
	
		szMode = (EffectiveDataRateManager.getInstance().getEffectiveDataRate()).getMode();
		// For example, a mode of "X" yields "AT_IXTREAM=X".
		szMode = "AT_IXTREAM=" + szMode;
		
		
		return szMode;
	}
	
	public boolean processResponse(String response) 
	{
		if(response!=null){
			String userParam = StringUtilities.removeEndNewLine(StringUtilities.removeBeginNewLine(response));
			
			// Replies without this prefix are still treated as success and change nothing.
			if(userParam.startsWith("_IXTREAM:"))
			{
				userParam = StringUtilities.removeEndOK(userParam);
				String searchString ="_IXTREAM:";
				// For example, "_IXTREAM: 1,2" becomes "1,2" and then splits on commas into the
				// tokens "1" and "2".
				userParam = userParam.substring(searchString.length()).trim();
				if(userParam !=null)
				{
					List<String> tokens = Arrays.asList(StringUtilities.split(userParam, ","));



					(EffectiveDataRateManager.getInstance().getEffectiveDataRate()).setIXTREAMReadCommandParam(tokens);
					return true;
				}
				else
				{
					return false;
				}
				
			}
			
			return true;
		}
		else{
			return false;
		}
	}
	
	public String getQueryString() {
		// This default is returned only when the type matches none of the branches below, such as
		// a null type.
		String queryString = "AT_" +getCommandName();
		if (CommandActionBO.CommandType.EXEC.equals(getCommandType())) {
			throw new CommandTypeNotSupportedException();
		}else if (CommandActionBO.CommandType.SET.equals(getCommandType())) {
			queryString = getSetCommandString();
		} else if (CommandActionBO.CommandType.TEST.equals(getCommandType())) {
			queryString =  getTestCommandString();
		}else if (CommandActionBO.CommandType.READ.equals(getCommandType())) {
			queryString =  getReadCommandString();
		}
		return queryString;
	}

}
