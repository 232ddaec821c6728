/*
 * Builds the AT+CNUM command and parses each "+CNUM:" entry in the reply into a CNUMInfo object.
 * All the entries are handed as one list to TelephonyDataModelBo, and a reply without the prefix
 * is handed over as the trimmed string. Only SET yields a real command: TEST and READ yield "",
 * and any other type yields "AT_CNUM".
 */
package com.weldazo.commands;

import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.telephony.Model.TelephonyDataModelBo;
import com.weldazo.telephony.bo.CNUMInfo;
import com.weldazo.telephony.service.utility.StringUtilities;

import java.util.ArrayList;
import java.util.List;

/** 
 * Maps the CNUM command syntax.
 **/
public class CNUMCommandBO extends CommandBOImpl {
	private static CommandBOImpl m_commandBO = null;

	//returns the shared instance for the given command type
	public static CommandBO getInstance(CommandActionBO.CommandType type) {
		if (m_commandBO == null) {
			m_commandBO = new CNUMCommandBO("CNUM"); //create its own instance
		}
		m_commandBO.setCommandType(type);
		return m_commandBO;
	}

	private CNUMCommandBO(String strCommandName) {
		this.setCommandName(strCommandName);
	}

	//set command syntax: AT+CNUM
	public String getSetCommandString() {
		
		StringBuilder strCommand = new StringBuilder("AT");
		strCommand.append("+CNUM");

		return strCommand.toString();
	}

	// no test command
	public String getTestString() {
		return "";
	}

	// no Read command
	public String getRequestString() {
		return "";
	}

	public String getQueryString() {
		// Used only for types other than SET, TEST and READ.
		String queryString = "AT_" + this.getCommandName();

		if (CommandActionBO.CommandType.SET.equals(this.getCommandType())) {
			queryString = getSetCommandString();
		} else if (CommandActionBO.CommandType.TEST.equals(this.getCommandType())) {
			queryString = getTestString();
		} else if (CommandActionBO.CommandType.READ.equals(this.getCommandType())) {
			queryString = getRequestString();
		}

		return queryString.toString();

	}
	
	public boolean processResponse(String aRespCmd) 
	{

		boolean bEndOfResponse = false;
		List listOfCNUMData = new ArrayList();
		CNUMInfo CNUMInfoBo;
		
		// To remove "\r\n" string from  original string
		aRespCmd = StringUtilities.oldReplace(aRespCmd, "\r\n", "").trim();

		// Response string is starting with CNUM word or not
		if (aRespCmd.startsWith("+CNUM")) 
		{
			// Starting the search at 6 skips the "+CNUM:" that opens the current text, so the
			// search finds the next entry.
			int previousNum = 6;
			int nIndexField;
			String[] arrStrings;
			// Removing the trailing OK status
			aRespCmd = aRespCmd.substring(0, aRespCmd
					.lastIndexOf("OK"));
			while (true) {
				nIndexField = aRespCmd.indexOf("+CNUM:", previousNum);

				if (nIndexField == -1) {
					bEndOfResponse = true;
					nIndexField = aRespCmd.length();
				}
				String strCNUMResp = aRespCmd.substring(0, nIndexField);

				int nValueIndexField = strCNUMResp.indexOf(":") + 1;
				strCNUMResp = strCNUMResp.substring(nValueIndexField).trim();

				// Fields are split on every comma, so a quoted field that contains a comma becomes
				// two fields. Example: "Name","12345",129 fills the first three slots with Name,
				// 12345 and 129 and leaves the other three null. More than six fields throw
				// ArrayIndexOutOfBoundsException.
				arrStrings = strCNUMResp.split(",");

				String[] dataArr = new String[6];
				
				for(int nIndex = 0; nIndex < arrStrings.length; nIndex++)
					dataArr[nIndex] = StringUtilities.removeDoubleQuotes(arrStrings[nIndex]);
				
				CNUMInfoBo = new CNUMInfo(dataArr[0], dataArr[1], dataArr[2],
						dataArr[3], dataArr[4], dataArr[5]);
				
				//added for multiple CNUM entries
				listOfCNUMData.add(CNUMInfoBo);
				
				// The list is published only once, after the last entry has been added.
				if (bEndOfResponse)
				{
					TelephonyDataModelBo.getTelphonyServiceBo().setCommandResp(listOfCNUMData);
					break;
				}

				// Drops the entry just parsed; the next search again skips its leading prefix.
				aRespCmd = aRespCmd.substring(nIndexField);
			}
		}
		else
		{
			TelephonyDataModelBo.getTelphonyServiceBo().setCommandResp(aRespCmd);
		}

		return true;
	}
}
