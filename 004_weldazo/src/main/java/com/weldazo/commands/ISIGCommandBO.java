package com.weldazo.commands;

import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.commonlib.StringUtilities;
import com.weldazo.commonlib.UnsolicManager;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.startup.service.StartupManager;

import java.util.ArrayList;

import javax.swing.SwingUtilities;

/**
 * Sends AT_ISIG and, after a SET or READ, stores the signal value for UnsolicManager and refreshes the
 * startup screen.
 */
public class ISIGCommandBO extends CommandBOImpl
{
	private static CommandBOImpl m_objCommandBO = null;

	/**
	 * Shared by all instances and written only by getQueryString. processResponse acts on a reply
	 * only if the latest query was a SET or READ. The == test works because both sides are the same string
	 * literal.
	 */
	private static String mode = null;

	/**
	 * Each reply stores a new list holding its value.
	 */
	private ArrayList<String> data = new ArrayList<String>();

	public ISIGCommandBO(String commandName)
	{
		setCommandName(commandName);
	}

	public static CommandBO getInstance(CommandActionBO.CommandType commandType)
	{
		if (m_objCommandBO == null)
		{
			m_objCommandBO = new ISIGCommandBO("ISIG");
		}
		m_objCommandBO.setCommandType(commandType);
		return m_objCommandBO;
	}

	/**
	 * A null reply, or one starting with "+CME ERROR:", returns false. Any other reply returns
	 * true, even without the "_ISIG:" prefix.
	 */
	public boolean processResponse(String responseString)
	{
		// If there is error, don't do anything
		if (responseString == null
				|| responseString.startsWith("+CME ERROR:"))
		{
			return false;
		}

		// removed begin new line
		responseString = StringUtilities.removeBeginNewLine(responseString);
		// removed end new line
		responseString = StringUtilities.removeEndNewLine(responseString);
	
		responseString = StringUtilities.removeEndOK(responseString);
	
	if (responseString.startsWith("_ISIG:"))
	{
		// The prefix is removed with its trailing space. Only the first comma-separated field is
		// kept, trimmed.
		String[] result = StringUtilities.oldReplace(
				StringUtilities.removeDoubleQuotes(responseString), "_ISIG: ", "")
				.split(",");
		if (mode == "set" || mode == "read")
		{
			data = new ArrayList<String>();
			data.add(result[0].trim());
			UnsolicManager.getFactory().setMapData("ISIG", data);
			// The UI refresh is queued onto the Swing event dispatch thread rather than run on the
			// caller's thread.
			SwingUtilities.invokeLater(new Runnable()
					{
						public void run()
						{
							StartupManager.getStartupManager().updateSignalStrength();	
						}
					});
		}
	}
	return true;
	}

	public String getQueryString()
	{
		StringBuilder strCommandString = new StringBuilder("AT_")
				.append(this.getCommandName());
		if (CommandActionBO.CommandType.EXEC.equals(getCommandType()))
		{
			throw new CommandTypeNotSupportedException();
		}
		else if (CommandActionBO.CommandType.SET.equals(getCommandType()))
		{	
			// Setting mode here means getQueryString must run before the matching reply is
			// processed.
			strCommandString.append("=1");
			mode = "set";	
		}
		else if (CommandActionBO.CommandType.TEST.equals(getCommandType()))
		{
			throw new CommandTypeNotSupportedException();
		}
		else if (CommandActionBO.CommandType.READ.equals(getCommandType()))
		{				
			strCommandString.append("?");
			mode = "read";
		}
		return strCommandString.toString();
	}
}
