/*
 * Builds the AT_ISATVIS read query and parses its reply as a comma-separated list of satellite-id
 * and visibility pairs. Only READ is supported; every other command type throws
 * CommandTypeNotSupportedException.
 */
package com.weldazo.commands;

import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.commonlib.StringUtilities;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;

import java.util.HashMap;
import java.util.Map;

public class ISATVISCommandBO extends CommandBOImpl
{
	private static CommandBOImpl m_objCommandBO = null;

	private ISATVISCommandBO(String commandName)
	{
		setCommandName(commandName);
	}

	public static CommandBO getInstance(CommandActionBO.CommandType commandType)
	{
		if (m_objCommandBO == null)
		{
			// getQueryString hard-codes AT_ISATVIS, so this underscored name does not reach the
			// query.
			m_objCommandBO = new ISATVISCommandBO("_ISATVIS");
		}
		m_objCommandBO.setCommandType(commandType);
		return m_objCommandBO;
	}

	public boolean processResponse(String responseString)
	{
		// Only a reply containing OK is parsed; null replies and replies without OK return false.
		if (responseString != null && responseString.contains("OK"))
		{
			// removed begin new line
			responseString = StringUtilities.removeBeginNewLine(responseString);
			// removed end new line
			responseString = StringUtilities.removeEndNewLine(responseString);
			// removed end ok
			responseString = StringUtilities.removeEndOK(responseString);
			responseString = StringUtilities.removeDoubleQuotes(responseString);

			responseString = StringUtilities.oldReplace(responseString, "_ISATVIS:", "");
			// Fields are trimmed before Integer.parseInt. A non-numeric field throws
			// NumberFormatException, and an odd field count throws ArrayIndexOutOfBoundsException
			// at result[++i].
			String[] result = responseString.split(",");
			Map<String, String> temp = new HashMap<String, String>();
			// Each pass consumes two fields, the second through ++i, so _ISATVIS: 5,120,12,45
			// gives the pairs 5 to 120 and 12 to 45.
			for (int i = 0; i < result.length; i++)
			{
				String strSatId = result[i].trim();
				int SatId = Integer.parseInt(strSatId);
				// The range checks (ids 1 to 32, visibility 0 to 359) run only when assertions are
				// enabled with -ea; otherwise out-of-range values pass through.
				assert ((SatId >= 1) && (SatId <= 32)) : "Invalid satellite Id";

				String strVisibility = result[++i].trim();
				int visibility = Integer.parseInt(strVisibility);
				assert ((visibility >= 0) && (visibility <= 359)) : "Invalid Visibility";
				temp.put(strSatId, strVisibility);
			}

			return true;
		}
		return false;
	}

	public String getQueryString()
	{
		StringBuffer strCommandString = new StringBuffer("AT_ISATVIS");

		if (CommandActionBO.CommandType.EXEC.equals(getCommandType()))
		{
			throw new CommandTypeNotSupportedException();
		}
		else if (CommandActionBO.CommandType.SET.equals(getCommandType()))
		{
			throw new CommandTypeNotSupportedException();
		}
		else if (CommandActionBO.CommandType.TEST.equals(getCommandType()))
		{
			throw new CommandTypeNotSupportedException();
		}
		else if (CommandActionBO.CommandType.READ.equals(getCommandType()))
		{
			strCommandString.append("=?");
		}
		return strCommandString.toString();
	}

}
