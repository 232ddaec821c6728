/*
 * Builds AT_INSIMRDY query strings and parses _INSIMRDY replies for the single shared instance.
 * processResponse strips newlines and the trailing OK, empties m_lstResponseList, then parses
 * according to m_strMode. In "test" mode it reads a bracketed list of quoted areas; in "set" mode
 * it reads a two-field current status. Each parser reports failure by setting m_strErrorCode to
 * MMI_9999, and only an error-free reply is written to the CIFDataModelBO response map.
 */
package com.weldazo.commands;

import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.sms.service.StringUtilities;

import java.util.ArrayList;
import java.util.List;

/**
 * Class to process commands for INSIMRDY
 * 
 */
public class INSIMRDYCommandBO extends CommandBOImpl
{
	private static final String RESPONSE_PREFIX = "_INSIMRDY:";

	/**
	 * Holds the fields parsed from the latest reply: the area names in test mode, or the second
	 * status field in set mode.
	 */
	private List<String> m_lstResponseList = new ArrayList<String>();

	/**
	 * Selects which parser processResponse runs: "test" runs parseSimAreas and "set" runs
	 * parseCurrentStatus.
	 */
	private String m_strMode = "set";
	/**
	 * Empty means no error. It is cleared at the start of each processResponse call.
	 */
	private String m_strErrorCode = "";

	private static CommandBOImpl commandBO = null;

	private INSIMRDYCommandBO(String commandName)
	{
		this.setCommandName(commandName);
	}

	public static CommandBO getInstance(CommandActionBO.CommandType commandType)
	{
		if (commandBO == null)
		{
			commandBO = new INSIMRDYCommandBO("INSIMRDY");
		}
		commandBO.setCommandType(commandType);
		return commandBO;
	}

	public String getQueryString()
	{
		String strCommandString = "AT_" + this.getCommandName();
		if (!CommandActionBO.CommandType.EXEC.equals(this.getCommandType()))
		{
			if (CommandActionBO.CommandType.SET.equals(this.getCommandType()))
			{
				return getSetCommandString();
			}
			if (CommandActionBO.CommandType.TEST.equals(this.getCommandType()))
			{
				return this.getTestString();
			}
			if (CommandActionBO.CommandType.READ.equals(this.getCommandType()))
			{
				return this.getRequestString();
			}
		}

		return strCommandString;
	}
	
	
	public String getRequestString() 
	{
	 	return "AT_INSIMRDY?";
	}

	/**
	 * This will return a string to test the parameters 
	 */
	public String getTestString() 
	{
		return "AT_INSIMRDY=?";
	}
	
	public  String getSetCommandString() 
	{
		return super.getDefaultQueryString();
	}

	/**
	 * This method will process the response string
	 * @param responseString
	 */
	public boolean processResponse(String responseString)
	{
		String [] strResponse=null;
		m_strErrorCode = "";
		// removed begin new line
		responseString = StringUtilities.removeBeginNewLine(responseString);

		// removed end new line
		responseString = StringUtilities.removeEndNewLine(responseString);
		
		// removed end ok
		responseString = StringUtilities.removeEndOK(responseString);

		if(m_lstResponseList.size() != 0)
		{
			m_lstResponseList.clear();
		}
		
		if (m_strMode.equals("test"))
		{
			parseSimAreas(responseString);
		}
		else if (m_strMode.equals("set"))
		{
			strResponse = parseCurrentStatus(responseString);
			if (strResponse != null)
				strResponse[0]= StringUtilities.removeDoubleQuotes(strResponse[0]);
		}
		
		// Stores the first field, with quotes removed, as the key and the second as the value; the
		// reply _INSIMRDY: "A",1 maps A to 1.
		if(m_strErrorCode.equals(""))
		{
			CIFDataModelBO.getCIFDataModelBO().setINSIMRDYResponseMap(strResponse[0],strResponse[1]);
		}
		return true;
	}

	private void parseSimAreas(String responseString)
	{
		int position = -1;

		position = responseString.indexOf(INSIMRDYCommandBO.RESPONSE_PREFIX);

		if (position != -1)
		{
			responseString = responseString.substring(position
					+ INSIMRDYCommandBO.RESPONSE_PREFIX.length()).trim();
			// Either opening bracket is accepted, and the closing bracket is checked separately,
			// so the two are not matched against each other.
			if (!(responseString.startsWith("(") || responseString.startsWith("{")))
			{
				m_strErrorCode = "MMI_9999";
				return;
			}
			responseString = responseString.substring(1).trim();
			if (!(responseString.endsWith(")") || responseString.endsWith("}")))
			{
				m_strErrorCode = "MMI_9999";
				return;
			}			
//			drops the closing bracket and trims the rest
			responseString = responseString.substring(0, responseString
					.length() - 1).trim();
			
			// For _INSIMRDY: ("A","B") the brackets are dropped and the list becomes A and B, with
			// quotes removed.
			String [] areas = StringUtilities.split(responseString,",");
			
			for (int i = 0; i < areas.length; i++)
			{
				areas[i] = StringUtilities.removeDoubleQuotes(areas[i]);
				m_lstResponseList.add(areas[i]); 
			}
		}
		else
		{
			m_strErrorCode = "MMI_9999";
			return;
		}
	}
	
	private String[] parseCurrentStatus(String responseString)
	{
		int position = -1;
		String areaType = "";
		String [] strrespArr = null;
		position = responseString.indexOf(INSIMRDYCommandBO.RESPONSE_PREFIX);

		if (position != -1)
		{
			String strResponseStr = responseString.substring(position
					+ INSIMRDYCommandBO.RESPONSE_PREFIX.length());
			if(strResponseStr != null)
			{
				strrespArr = StringUtilities.split(strResponseStr.trim(), ",");
				// Exactly two comma-separated fields are required; any other count sets MMI_9999,
				// although the split array is still returned.
				if(strrespArr.length == 2)
					m_lstResponseList.add(strrespArr[1]);
				else
					m_strErrorCode = "MMI_9999";
			}
			else
			{
				m_strErrorCode = "MMI_9999";
			}
		}
		else
		{
			m_strErrorCode = "MMI_9999";
		}
		return strrespArr;
	}

	/**
	 * Neither sample contains the _INSIMRDY: prefix, so each processResponse call ends with
	 * MMI_9999 and stores nothing.
	 */
	public static void main(String args[])
	{
		INSIMRDYCommandBO in = new INSIMRDYCommandBO("INSIMRDY");
		in.processResponse("AT_INSIMRDY=SMS");
		String str = in.getSetCommandString();
		in.processResponse("AT_INSIMRDY=PB");
		System.out.println("string str : "+str);
	}
}
