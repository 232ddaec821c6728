/*
 * Builds AT+CREG network-registration commands and stores the registration status from a read
 * reply in GPSDataModel. One instance is created lazily and has its command type reset on each
 * getInstance call. getQueryString supports SET, which sends the stored status, and READ; EXEC and
 * TEST throw.
 */
package com.weldazo.commands;

import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.commonlib.StringUtilities;
import com.weldazo.gps.model.GPSDataModel;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;

public class CREGCommandBO extends CommandBOImpl{

	private CREGCommandBO(String commandName)
	{
		setCommandName(commandName);
	}
	public boolean processResponse (String responseStr)
	{
		// Null or empty input is the only case that returns false.
		if(responseStr==null || responseStr.equals(""))
		{
			return false;
		}
		else
		{
			responseStr = StringUtilities.removeBeginNewLine(responseStr);
			responseStr = StringUtilities.removeEndNewLine(responseStr);
			responseStr = StringUtilities.removeEndOK(responseStr);
			responseStr = StringUtilities.removeDoubleQuotes(responseStr);
			responseStr = StringUtilities.oldReplace(responseStr,"+CREG: ","");
			// Reads the type from the shared static instance, the same object when it was obtained
			// through getInstance.
			if(m_objCommandBO.getCommandType().equals(CommandActionBO.CommandType.READ)){
				responseStr = StringUtilities.removeDoubleQuotes(responseStr);
				String[] splittedStr = responseStr.split(",");
				// Example: +CREG: 0,1 becomes 0,1, and field 1 gives status 1. A reply with only
				// one field throws here.
				int registrationStatus = Integer.parseInt(splittedStr[1]);
				GPSDataModel.getGPSDataModel().setCREGStatus(registrationStatus);
			}	
		}
		return true;
	}

	private static CommandBOImpl m_objCommandBO = null;


	public static CommandBO getInstance(CommandActionBO.CommandType commandType)
	{
		if(m_objCommandBO == null)
		m_objCommandBO = new CREGCommandBO("CREG");

		m_objCommandBO.setCommandType(commandType);
		return m_objCommandBO;
	}


	/**
	 * @return the AT query string for the current command type
	 */
	public String getQueryString()
	{
		StringBuilder querystr = new StringBuilder("AT+");
		querystr.append(getCommandName());
		if(CommandActionBO.CommandType.EXEC.equals(getCommandType()))
		{
			throw new CommandTypeNotSupportedException();
		}else if(CommandActionBO.CommandType.SET.equals(getCommandType()))
		{
			// Sends the status held in the model, so a set right after a read writes back the
			// value just read.
			querystr.append("=").append(GPSDataModel.getGPSDataModel().getCREGStatus());
		}else if(CommandActionBO.CommandType.TEST.equals(getCommandType()))
		{
			throw new CommandTypeNotSupportedException();
		}else if(CommandActionBO.CommandType.READ.equals(getCommandType()))
		{	
			querystr.append("?");
		}
		return querystr.toString();
	}

}
