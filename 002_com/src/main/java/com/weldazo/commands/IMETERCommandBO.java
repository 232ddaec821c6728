/*
 * Builds AT_IMETER request strings and stores the parsed reply in the shared UtilDataModel.
 * getInstance returns one shared instance with the requested command type, and getQueryString
 * picks the set, test or read form from that type. processResponse strips the reply and keeps the
 * text after its first comma, or after the _IMETER: prefix when there is no comma.
 */
package com.weldazo.commands;

import com.weldazo.model.CommandActionBO.CommandType;
import com.weldazo.model.CommandBO;
import com.weldazo.util.bo.UsageBO;
import com.weldazo.util.model.UtilDataModel;
import com.weldazo.util.service.StringUtilities;

public class IMETERCommandBO extends CommandBOImpl {

	UtilDataModel m_objUtilModel;
	@Override
	public boolean processResponse(String a_response)
	{
		// The reply is not checked for OK here, and the method returns true whenever it completes.
		a_response = StringUtilities.removeBeginNewLine(a_response);
		a_response = StringUtilities.removeEndNewLine(a_response);
		a_response = StringUtilities.removeEndOK(a_response);
		a_response = StringUtilities.removeDoubleQuotes(a_response);
		a_response = parseResponse(a_response);
		m_objUtilModel.setImeterResponse(a_response);
		return true;
	}
	
	private String parseResponse(String response)
	{
		String parseRes = "";
				
		// Example: '_IMETER: 3,42' gives '3,42' from the prefix step, then the comma step replaces
		// it with '42'; with no comma the prefix result stands, and with neither the result is
		// empty.
		int beginIndex = response.indexOf("_IMETER: ");
		if(beginIndex != -1)
		{
			parseRes = response.substring(beginIndex+"_IMETER: ".length());
		}
		
		beginIndex = response.indexOf(",");
		if(beginIndex != -1)
		{
			parseRes = response.substring(beginIndex+",".length());
		}
		
		parseRes = parseRes.trim();
		
		return parseRes;
	}

	@Override
	public String getRequestString()
	{

		return "AT_IMETER?";
	}


	public String getSetCommandString()
	{
		UsageBO usage = m_objUtilModel.getUsageInfo();
		String strCommand = null, counter, mode;
		counter = usage.getCounter();
		mode = usage.getMode();
		// The counter is quoted and the mode is not, so counter abc and mode 1 give
		// AT_IMETER="abc",1.
		strCommand = new StringBuilder("AT_IMETER=").append("\"").append(counter).append("\"").append(",").append(mode).toString();
		return strCommand;
	}


	public String getTestString()
	{
		return "AT_IMETER=?";
	}

	@Override
	public String getQueryString()
	{
		String queryStr = new StringBuilder("AT_" + getCommandName()).toString();

		// EXEC keeps the bare AT_IMETER built from the command name.
		if(CommandType.EXEC.equals(getCommandType()))
		{}
		else	if(CommandType.SET.equals(getCommandType()))
		{
			queryStr = getSetCommandString();
		}
		else
			if(CommandType.TEST.equals(getCommandType()))
			{
				queryStr = getTestString();
			}
			else
				if(CommandType.READ.equals(getCommandType()))
				{
					queryStr = getRequestString();
				}

		return queryStr;
	}

	public static CommandBO getInstance(CommandType a_type)
	{
		if(m_commandBO ==null)
			m_commandBO =				new IMETERCommandBO("IMETER");

		// The shared instance's type is overwritten on each call, so callers share its current
		// type.
		m_commandBO.setCommandType(a_type);
		return m_commandBO;
	}

	private IMETERCommandBO(String a_strCommandName)

	{
		setCommandName(a_strCommandName);
		m_objUtilModel = UtilDataModel.getUTIlDataModelInstance();
	}
	public IMETERCommandBO()
	{
		m_objUtilModel = UtilDataModel.getUTIlDataModelInstance();
	}

	private boolean m_bSuccess = true;
	private String m_strMode;
	private static  CommandBOImpl m_commandBO = null;
	private String m_strErrorCode="";
}
