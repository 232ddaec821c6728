/*
 * Builds the AT_INNAT query text for the command type last passed to getInstance, and parses the
 * device's _INNAT reply. processResponse clears the shared CIFDataModelBO response map and screens
 * the reply through findErrorPattern. It then extracts the value with parseResponse and stores it
 * in CIFDataModelBO as a one-element list. While IP renewal is not activated, it also sets the
 * IPRenewal status from that value.
 */
package com.weldazo.commands;

import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.cnm.service.IPRenewal;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.util.service.StringUtilities;

import java.util.ArrayList;

public class INNATCommandBO extends CommandBOImpl
{
	private boolean m_bSuccess = true;
	private String m_strErrorCode = "";
	private static final String ERROR_PREFIX="+CME ERROR:";
	private static final String CMS_ERROR="+CMS ERROR";
	private static final String GENERIC_ERROR="ERROR";
	private static final String ADDVALUE_ERROR="IAERROR";
	private static final String TT_ERROR="ITERROR";
	private static final String NERA_ERROR="INERROR";
	private static final String HNS_ERROR="IHERROR";
	private static final String INMARSAT_ERROR="IERROR";
	 private static CommandBOImpl commandBO = null;
	/**
	 * Holds the last value parsed by processResponse; it keeps its previous content when a reply
	 * is an error or lacks the _INNAT: prefix.
	 */
	String value ="";
	 ArrayList<String> innatList;
	 
	private INNATCommandBO(String commandName)
	{
		setCommandName(commandName);
	}

	public static CommandBO getInstance(CommandActionBO.CommandType commandType)
	{
		if (commandBO == null)
		{
			commandBO = new INNATCommandBO("INNAT");
		}
		commandBO.setCommandType(commandType);
		return commandBO;
	}

	public String getQueryString()
	{
		String strCommandString = "AT_" + getCommandName();
		if (!CommandActionBO.CommandType.EXEC.equals(getCommandType()))
		{
			if (CommandActionBO.CommandType.SET.equals(getCommandType()))
			{
				return getSetCommandString();
			}
			if (CommandActionBO.CommandType.TEST.equals(getCommandType()))
			{
				return getTestString();
			}
			if (CommandActionBO.CommandType.READ.equals(getCommandType()))
			{
				return getRequestString();
			}
		}

		return strCommandString;
	}
	
	public String getRequestString() 
	{
		return "AT_INNAT?";
	}

	public String getTestString() 
	{
		return "AT_INNAT=?";
	}
	
	public  String getSetCommandString() 
    {
        // Needs a non-empty input list, and only element 0 is sent: input ["1"] gives AT_INNAT=1,
        // while an empty list makes get(0) throw IndexOutOfBoundsException.
        ArrayList innatInputData = CIFDataModelBO.getCIFDataModelBO()
                .getINNATInputData();

        String strCommandString = "AT_INNAT";

        String innatinputvalue = "";
        innatinputvalue = (String) innatInputData.get(0);
        strCommandString = strCommandString + "="+innatinputvalue ;
        
        return strCommandString;

    }
	public boolean processResponse(String responseString)
	{
	   innatList = new ArrayList<String>();
		
		 String strResponse = StringUtilities.removeEndNewLine(StringUtilities.removeBeginNewLine(responseString));
		 // The map is cleared before the error check, so even an error reply leaves the shared map
		 // empty.
		 CIFDataModelBO.getCIFDataModelBO().clearResponseMap();	
		 
		 // findErrorPattern returns false on an error; the error code then goes only into the
		 // local list, the call still reports true, and INNATResponseList is left unchanged.
		 if(!findErrorPattern(strResponse))
		 {
			 innatList.add(m_strErrorCode);
			return true; 
		 }
		 		 
		if (strResponse.startsWith("_INNAT:"))
		{
			// strip trailing "OK" from response string
		    strResponse = StringUtilities.removeEndOK(strResponse);
			strResponse = StringUtilities.removeDoubleQuotes(strResponse);
			
			 value=parseResponse(strResponse);
			 
			 innatList.add(value);
		 
			 
			 // Applies only while renewal is not activated: a value of 0 sets the renewal status
			 // true, 1 sets it false, and any other value leaves it alone.
			 if((IPRenewal.getInstance().isIPRenewalActivated()==false) && (value.equalsIgnoreCase("0")) )
			 {
				 IPRenewal.getInstance().setIPRenewalStatus(true);
			 }
			 
			 else if((IPRenewal.getInstance().isIPRenewalActivated()==false) && (value.equalsIgnoreCase("1")) )
			 {
				 IPRenewal.getInstance().setIPRenewalStatus(false);
			 }
			 
			 CIFDataModelBO.getCIFDataModelBO().setINNATResponseList(innatList);
			return true;

		}
		
			 return true;
	}
	

	/**
	 * Returns true when no error marker is found. On a marker it records the whole reply as
	 * m_strErrorCode, except that a plain ERROR or a null reply both map to MMI_9999.
	 */
	public boolean findErrorPattern(String strResponse)
	{
		// each response is judged on its own
		m_bSuccess = true;
		if (strResponse != null)
		{
			// Order matters because every specific marker contains the text ERROR; GENERIC_ERROR
			// is therefore tested last, or those replies would lose their raw text to MMI_9999.
			if (strResponse.indexOf(ERROR_PREFIX) != -1)
			{
				m_bSuccess = false;
				m_strErrorCode = strResponse;
			}
			else if (strResponse.indexOf(CMS_ERROR) != -1)
			{
				m_bSuccess = false;
				m_strErrorCode = strResponse;
			}
			else if (strResponse.indexOf(ADDVALUE_ERROR) != -1)
			{
				m_bSuccess = false;
				m_strErrorCode = strResponse;
			}
			else if (strResponse.indexOf(NERA_ERROR) != -1)
			{
				m_bSuccess = false;
				m_strErrorCode = strResponse;
			}
			else if (strResponse.indexOf(TT_ERROR) != -1)
			{
				m_bSuccess = false;
				m_strErrorCode = strResponse;
			}
			else if (strResponse.indexOf(HNS_ERROR) != -1)
			{
				m_bSuccess = false;
				m_strErrorCode = strResponse;
			}
			else if (strResponse.indexOf(INMARSAT_ERROR) != -1)
			{
				m_bSuccess = false;
				m_strErrorCode = strResponse;
			}
			else if (strResponse.indexOf(GENERIC_ERROR) != -1)
			{
				m_bSuccess = false;
				m_strErrorCode ="MMI_9999";
			}
		}
		else
		{
			m_bSuccess = false;
			m_strErrorCode = "MMI_9999";
		}
		return m_bSuccess;
	}
	
	private String parseResponse(String strResponse)
	{
		String value = "";
		// Takes the text after _INNAT:, but if the reply has a comma, everything after the first
		// comma replaces it: "_INNAT: 1" yields "1", and "_INNAT: 2,1" yields "1".
		int x = strResponse.indexOf("_INNAT:");
		if(x != -1)
		{
			value = strResponse.substring(x+("_INNAT:".length()));
		}

		int valueFromAddValueIndicator = strResponse.indexOf(",");
		if (valueFromAddValueIndicator != -1)
		{
			value = strResponse.substring(valueFromAddValueIndicator + (",".length()));
		}	
	
		
		value = value.trim();
		return value;
	}
	
	
	public static void main (String str[])
	{
		String s = "_INNAT: 1";
		System.out.println("Substring : "+s.substring(-1,6));
	}
}
