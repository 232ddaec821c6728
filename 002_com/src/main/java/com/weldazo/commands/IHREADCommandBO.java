/*
 * Sends AT_IHREAD, with ="SYS" appended for SET, and reads the reply's second comma-separated
 * field into the LaunchPadModel as the software number. One shared instance is created on the
 * first getInstance call, and each call replaces its command type. TEST and READ types are refused
 * with CommandTypeNotSupportedException.
 */
package com.weldazo.commands;

import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.commonlib.StringUtilities;
import com.weldazo.model.CommandActionBO.CommandType;
import com.weldazo.model.CommandBO;
import com.weldazo.startup.model.LaunchPadModel;

import java.util.StringTokenizer;

public class IHREADCommandBO extends CommandBOImpl
{
	private static  CommandBOImpl m_objCommandBO =  null;

	private IHREADCommandBO (String iCommandName)
	{
		this.setCommandName(iCommandName);
	}

	@Override
	public boolean processResponse(String responseStr)
	{
		String str;
		StringTokenizer strToken;
		// A null reply, or one without OK, is rejected with false and the model is not updated.
		if (responseStr != null && responseStr.contains("OK"))
		{
			responseStr =StringUtilities.removeBeginNewLine(responseStr);
			responseStr =StringUtilities.removeEndNewLine(responseStr);
			responseStr =StringUtilities.removeEndOK(responseStr);
			responseStr =StringUtilities.removeDoubleQuotes(responseStr);
			strToken = new StringTokenizer(responseStr, ",");
			str = "NA";

			// The software number is the second comma-separated field
			try
			{
				// For a cleaned reply X,123,Y the first token X is dropped and 123 is stored. With
				// a single field, nextToken throws, the exception is swallowed and NA is stored.
				strToken.nextToken();
				str = strToken.nextToken();
				if (str==null) str ="NA";
			}
			catch (Exception e)
			{
				e.getMessage();
			}
			
			System.out.println("IHREADCommandBO.processResponse() Str:" + str + ":end");
			LaunchPadModel.getLaunchPadModel().setUtSoftwareNumber(str);
			return true;
		}
		return false;
	}

	public static CommandBO getInstance(CommandType commandType)
	{
		if(m_objCommandBO == null)
		{
			m_objCommandBO = new IHREADCommandBO("IHREAD");
		}
		m_objCommandBO.setCommandType(commandType);
		return m_objCommandBO;
	}

	@Override
	public String getQueryString()
	{
		StringBuilder builder = new StringBuilder();
		builder.append("AT_").append(this.getCommandName());
		// EXEC, and any type matching no branch, yield the bare AT_IHREAD.
		if ( CommandType.EXEC.equals(this.getCommandType()))
		{
			//do nothing
		}
		else if(CommandType.SET.equals(this.getCommandType()))
		{
			builder.append("=\"SYS\"");
			System.out.println("IHREADCommandBO.getQueryString() builder:" + builder);
		}
		else if(CommandType.TEST.equals(this.getCommandType()))
		{
			throw new CommandTypeNotSupportedException();
		}
		else if(CommandType.READ.equals(this.getCommandType()))
		{
			throw new CommandTypeNotSupportedException();
		}

		return builder.toString();
	}

}
