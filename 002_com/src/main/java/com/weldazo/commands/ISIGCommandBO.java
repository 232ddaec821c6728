/*
 * Builds AT_ISIG read and set strings; SET always sends the value 1, EXEC and TEST throw
 * CommandTypeNotSupportedException, and a reply counts as successful only when it contains OK.
 * getInstance reuses one shared instance and overwrites its type on each call.
 */
package com.weldazo.commands;

import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.model.CommandActionBO.CommandType;
import com.weldazo.model.CommandBO;

public class ISIGCommandBO extends CommandBOImpl
{
	@Override
	public boolean processResponse(String a_strResp)
	{
		// Nothing is parsed or stored from the reply.
		if(a_strResp==null ||!a_strResp.contains("OK"))
			return false;

		return true;

	}

	public static CommandBO getInstance(CommandType a_type)
	{
		if(m_objCommandBO ==null)
			m_objCommandBO = new ISIGCommandBO("ISIG");
		m_objCommandBO.setCommandType(a_type);
		return m_objCommandBO;
	}

	/**
	 * This public constructor makes a separate instance, not the one getInstance shares.
	 */
	public ISIGCommandBO(String a_strCommandName)
	{
		setCommandName(a_strCommandName);
	}

	@Override
	public String getQueryString()
	{
		StringBuilder queryStr = new StringBuilder("AT_" + getCommandName());

		if(CommandType.EXEC.equals(getCommandType()))
		{
			throw new CommandTypeNotSupportedException();
		}
		else	if(CommandType.SET.equals(getCommandType()))
			queryStr.append("=1");
		else		if(CommandType.TEST.equals(getCommandType()))
			throw new CommandTypeNotSupportedException();
		else		if(CommandType.READ.equals(getCommandType()))
			queryStr.append("?");

		return queryStr.toString();
	}
	private static CommandBOImpl m_objCommandBO = null;
}
