package com.weldazo.commands;

import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.commonlib.StringUtilities;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.startup.model.LaunchPadModel;
import com.weldazo.startup.ui.StatusZoneUI;

/*<CBC>
 * CBC Command used to query the status of the battery.
 * This should ultimately used by the process that formats data for the status zone of LaunchPad.
 */
public class CBCCommandBO extends CommandBOImpl 
{
	private static CommandBOImpl m_objCommandBO = null;

	private CBCCommandBO(String commandName) 
	{
		//Set Command Name to Object.
		this.setCommandName(commandName);
	}

	public boolean processResponse(String p_response) 
	{
		// Only responses containing "OK" are parsed. It still returns true when fewer than two
		// fields are found, and the model is then left untouched.
		if(p_response !=null && p_response.contains("OK"))
		{
			String cmdResponse = p_response;
			String processedData = null;
			//Filter the response and extract the result
			processedData=StringUtilities.removeBeginNewLine(cmdResponse);
			processedData=StringUtilities.removeEndNewLine(processedData);
			processedData=StringUtilities.removeEndOK(processedData);
			processedData=StringUtilities.removeDoubleQuotes(processedData);
			// For example, a cleaned response of "0,85" gives status "0" and strength "85".
			processedData = StringUtilities.oldReplace(processedData, "+CBC: ", "");
			String[] strTempArr = processedData.split(",");
			//The response carries at least battery status and battery strength
			if(strTempArr.length >= 2)
			{
				String batteryStatus = (processedData.split(","))[0];
				String batteryStrength = (processedData.split(","))[1];
				// A non-numeric field throws NumberFormatException out of this method before the
				// UI is refreshed.
				LaunchPadModel.getLaunchPadModel().setBatteryStrength(new Double(batteryStrength));
				LaunchPadModel.getLaunchPadModel().setBatteryStatus(new Integer(batteryStatus));
				//A third value is the battery type, read only on AddValue units
				if(strTempArr.length == 3){
					// The unit name is compared ignoring case, so "addvalue" also matches.
					if(com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getUTName().equalsIgnoreCase("AddValue")){
						System.out.println("CBCCommandBO.processResponse()== AV == 3 params");
						String batteryType = (processedData.split(","))[2];
						LaunchPadModel.getLaunchPadModel().setBatteryType(new Integer(batteryType));
					}
				}
				// The status zone is refreshed only after strength and status have been stored.
				StatusZoneUI.getStatusZoneUI().updateUIForBatteryStatus();

			}

			return true;
		}
		return false;
	}
	/*
	 * Singleton pattern implementation
	 */
	public static CommandBO getInstance(CommandActionBO.CommandType p_enumCommandType) 
	{
		if(m_objCommandBO == null) 
		{
			m_objCommandBO = new CBCCommandBO("CBC");
		}
		m_objCommandBO.setCommandType(p_enumCommandType);
		return m_objCommandBO;
	}

	public String getQueryString() 
	{
		// "AT+CBC" is returned only for a type matching none of the four; EXEC uses the default
		// string instead.
		StringBuffer sbQueryString = new StringBuffer("AT+");
		sbQueryString.append(this.getCommandName());
		//Check for valid query string.
		if(CommandActionBO.CommandType.EXEC.equals(this.getCommandType())) 
		{	//Fetch the default query string. 
			return getDefaultQueryString();
		} 
		else if (CommandActionBO.CommandType.SET.equals(this.getCommandType())) 
		{
			throw new CommandTypeNotSupportedException();
		} 
		else if (CommandActionBO.CommandType.TEST.equals(this.getCommandType())) 
		{
			throw new CommandTypeNotSupportedException();
		} 
		else if (CommandActionBO.CommandType.READ.equals(this.getCommandType())) 
		{
			throw new CommandTypeNotSupportedException();	
		}
		return sbQueryString.toString();
	}
}
