package com.weldazo.commands;

import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.telephony.Model.TelephonyDataModelBo;
import com.weldazo.telephony.service.utility.StringUtilities;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Builds AT_ITCSO queries and parses their replies through one shared instance. m_strMode decides
 * between list parsing for test and single-value parsing otherwise.
 */
public class ITCSOCommandBO extends CommandBOImpl 
{

	public static ITCSOCommandBO m_ITCSOCommandBo = null;
	private String m_strMode;



	private static CommandBOImpl m_commandBO = null;

	/**
	 * Assigns command indentifer to this command 
	 */
	private ITCSOCommandBO(String strCommandName) 
	{
		setCommandName(strCommandName);
	}

	/**
	 * An Instance method of the Command Business Object.
	 * @param iCommandType specifies the type of command like GET, SET, TEST etc. 
	 */
	public static CommandBO getInstance(CommandActionBO.CommandType iCommandType)
	{
		if (m_commandBO == null)
		{
			m_commandBO = new ITCSOCommandBO("ITCSO");

		}
		m_commandBO.setCommandType(iCommandType);
		return m_commandBO;
	}


	/**
	 * <p> This method will be called by the TELEPHONY command 
	 * base controller mechanism, from this method we will get the query string of the 
	 * command which has to be sent to the device. </p>
	 * @param None
	 * @return Query string which needs to be sent to device.
	 */
	public String getQueryString()
	{
		// prefix the command
		String strQueryString = "AT_" + getCommandName();

		// add the suffix for the command
		if (CommandActionBO.CommandType.EXEC.equals(getCommandType()))
		{
			// exec uses the plain command without suffix
			m_strMode = "exec";
		}
		else if (CommandActionBO.CommandType.SET.equals(getCommandType()))
		{
			strQueryString = getSetCommandString();
		}
		else if (CommandActionBO.CommandType.TEST.equals(getCommandType())) 
		{
			strQueryString = getTestString();
		}
		else if (CommandActionBO.CommandType.READ.equals(getCommandType())) 
		{
			strQueryString = getRequestString();
		}

		return strQueryString;
	}

	/**
	 * Method for forming the request string to be sent.
	 * @param None
	 * @return Request query for the command
	 */
	public  String getRequestString() 
	{
		m_strMode = "read";
		return "AT_ITCSO?";
	}

	/**
	 * Method for forming the Test string to be sent.
	 * @param None
	 * @return Test query for the command
	 */
	public  String getTestString() 
	{
		m_strMode = "test";
		return "AT_ITCSO=?";
	} 


	/**
	 * This Method is to frame the set query for ITCSO.
	 **/
	public String getSetCommandString()
	{
		  m_strMode = "set";
		  // The input data is joined by string concatenation, so any object is turned into text
		  // and null becomes "null".
		 
		  return "AT_ITCSO="+TelephonyDataModelBo.getTelphonyServiceBo().getInPutData();
	    		
	}


	/**
	 * This method will be called by the  command
	 * controller mechanism, from this method we will process the response string from Device and 
	 * by using equivalent response BO will populate the response string in the Response BO object. </p>
	 * @param strResponseString Response string from the device.
	 * @return success/failure status of the processing response from Command responsebuilder,
	 * if true indicates success or else failure.
	 */

	public boolean processResponse(String strResponseString)
	{
		List inoutlist = new ArrayList();
		String deviceStatus = null;
		List temp = new ArrayList();
		String responseString = StringUtilities.oldReplace(strResponseString,"\r\n","");
		responseString=responseString.trim();
		responseString=responseString.trim();

		if(responseString.startsWith("_ITCSO:"))

		{
			int Okindex = 0;
			int index = 0;
			int index1 = 0;
			ArrayList tempITSCOList = new ArrayList (); 
			// The reply must contain "OK"; only the text before the last "OK" is parsed.
			String unParsedString = responseString.substring(0,responseString.lastIndexOf("OK"));

			if(m_strMode.equals("test"))
			{
				String firstModeMetaString = unParsedString;
				// Test replies keep only the first parenthesised group. "_ITCSO: (0,1)" stores the
				// List [0,1].
				String strList1 = firstModeMetaString.substring(firstModeMetaString.indexOf("(")+1,firstModeMetaString.indexOf(")"));
				StringTokenizer st = new StringTokenizer(strList1,",");
				while (st.hasMoreTokens())
				{
					inoutlist.add(StringUtilities.removeDoubleQuotes(st.nextToken()));
				}

				TelephonyDataModelBo.getTelphonyServiceBo().setCommandResp(inoutlist);
			}
			else
			{
				String tempStringITSCOListMeta = null;

				tempStringITSCOListMeta = unParsedString;
						// Read and set replies keep everything after the colon and one following
						// character. "_ITCSO: 1" stores the String "1".
						deviceStatus = StringUtilities.removeDoubleQuotes(tempStringITSCOListMeta.substring(tempStringITSCOListMeta.indexOf(":")+2));
						TelephonyDataModelBo.getTelphonyServiceBo().setCommandResp(deviceStatus);
			}
		}
		else
			
		{
			// Other replies are stored raw, and true is still returned.
			TelephonyDataModelBo.getTelphonyServiceBo().setCommandResp(responseString);
		}
		return true;

	}	

}
