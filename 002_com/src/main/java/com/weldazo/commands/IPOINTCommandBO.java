/*
 * Builds AT_IPOINT read and set strings and stores the exit pointing status from a read reply in
 * the GPS data model. getInstance returns one shared instance with the requested type; the set
 * form takes its value from GPSManager, and EXEC and TEST are rejected with
 * CommandTypeNotSupportedException.
 */
package com.weldazo.commands;

import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.commonlib.StringUtilities;
import com.weldazo.gps.model.GPSDataModel;
import com.weldazo.gps.service.GPSManager;
import com.weldazo.model.CommandActionBO.CommandType;
import com.weldazo.model.CommandBO;

public class IPOINTCommandBO extends CommandBOImpl {

	@Override
	public boolean processResponse(String a_strResp) 
	{	
		// Null or empty replies fail; any other reply returns true, even when parsing fails.
		if(a_strResp==null ||a_strResp.equals("")) 
			return false;

		a_strResp = StringUtilities.removeBeginNewLine(a_strResp);
		a_strResp = StringUtilities.removeEndNewLine(a_strResp);
		a_strResp = StringUtilities.removeEndOK(a_strResp);
		a_strResp = StringUtilities.removeDoubleQuotes(a_strResp);
		a_strResp = StringUtilities.oldReplace(a_strResp, "_IPOINT: ", "");
		// After the prefix, quotes and OK are stripped, only the first comma-separated field is
		// used, so '_IPOINT: 2,5' gives 2.
		String[] string=a_strResp.split(",");
		System.out.println("IPOINTCommandBO.processResponse() "+string[0]);

		// The type is read from the shared static instance, which is this object once getInstance
		// has run.
		CommandType commType = m_objCommandBO.getCommandType();
		if(commType.equals(CommandType.READ))
		{
			// A non-numeric first field is caught and printed, and the stored status is left
			// unchanged.
			try {
				int exitPointingStatus =Integer.parseInt(string[0]); 
				GPSDataModel.getGPSDataModel().setExitPointingStatus(exitPointingStatus); 
			} catch (Exception e) {
			e.printStackTrace();
			}
			
			}
		return true;
	}

	public static CommandBO getInstance(CommandType a_type)
	{
		if(m_objCommandBO ==null)		
			m_objCommandBO =         new IPOINTCommandBO("IPOINT");
		m_objCommandBO.setCommandType(a_type);
		return m_objCommandBO; 

	}

	private IPOINTCommandBO(String a_strCommandName)
	{
		setCommandName(a_strCommandName);
	}

	@Override
	public String getQueryString()
	{
		StringBuffer queryStr = new StringBuffer(new StringBuilder("AT_" + getCommandName()).toString());

		if(CommandType.EXEC.equals(getCommandType()))
		{
			throw new CommandTypeNotSupportedException();
		}
		else
			if(CommandType.SET.equals(getCommandType()))
				queryStr.append("=").append(GPSManager.getManager().getExitPointingStatus());
			else
				if(CommandType.TEST.equals(getCommandType()))
				{
					throw new CommandTypeNotSupportedException();
				}
				else
					if(CommandType.READ.equals(getCommandType()))
						queryStr.append("?");

		return queryStr.toString();
	}

	private static CommandBOImpl m_objCommandBO = null;
}
