package com.weldazo.commands;

import com.weldazo.log.service.LogController;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.telephony.Model.TelephonyDataModelBo;
import com.weldazo.telephony.bo.CUGInfo;
import com.weldazo.telephony.service.utility.StringUtilities;

/**
 * This class is controller for the CCUG Command
 * 
 *  
 */
public class CCUGCommandBO extends CommandBOImpl {

	LogController m_logController;

	/**
	 * This variable is used to hold CCUGCommandBO instance
	 */
	private static CommandBOImpl m_commandBO = null;
	/**
	 * Constructor
	 * 
	 * @param commandName
	 */
	public CCUGCommandBO(String commandName) {
		this.setCommandName(commandName);
	}

	/**
	 * This method returns the instance of the CCUGCommandBO object
	 * 
	 * @param commandType
	 * @return CommandBO
	 */
	public static CommandBO getInstance(CommandActionBO.CommandType commandType) {
		if (m_commandBO == null) {
			m_commandBO = new CCUGCommandBO("CCUG");
		}
		// Returns the single shared instance after setting its command type.
		m_commandBO.setCommandType(commandType);
		return m_commandBO;
	}

	/**
	 * This constructs the request string
	 * 
	 * @return String
	 */
	public String getRequestString() {

		return "AT+CCUG?";
	}

	/**
	 * This constructs the test string
	 * 
	 * @return String
	 */
	public String getTestString() {

		return "AT+CCUG=?";
	}

	/**
	 * This constructs the set command string
	 * 
	 * @return String
	 */
	public String getSetCommandString() {
		CUGInfo cugInfo = (CUGInfo) TelephonyDataModelBo
				.getTelphonyServiceBo().getInPutData();
		// Fields are joined as given, so a null field appears as "null". Status 1, index 2 and
		// info 0 give AT+CCUG=1,2,0.
		String n = cugInfo.getStatus();
		String index = cugInfo.getCUGIndex();
		String info = cugInfo.getInfo();
		System.out.println("CCUGCommandBO.getSetCommandString()" + n + "," +index+"," +info);
		return "AT+CCUG=" + n + "," +index +"," +info;
	}

	/**
	 * Method to get the command string to process
	 * 
	 * @return String
	 */
	public String getQueryString() {
		// EXEC, or a type matching none of the branches, returns "AT_CCUG".
		String queryStr = "AT_" + this.getCommandName();
		System.out.println("Type  >>>"+this.getCommandType());
		if (CommandActionBO.CommandType.EXEC.equals(this.getCommandType())) {

		} else if (CommandActionBO.CommandType.SET.equals(this.getCommandType())) {

			return getSetCommandString();
		} else if (CommandActionBO.CommandType.TEST.equals(this.getCommandType())) {

			return getTestString();
		} else if (CommandActionBO.CommandType.READ.equals(this.getCommandType())) {

			return getRequestString();

		}
		return queryStr;
	}

	/**
	 * This method processes the response string that contains the parameters of
	 * UT's CCUG configuration
	 * 
	 * @param String
	 *            responseStr
	 */
	@Override	
	public boolean processResponse(String responseStr) {
		CUGInfo cugInfo = null;

		boolean endFlag = false;


		String parsedStr = null; 
		responseStr = StringUtilities.oldReplace(responseStr, "\r\n", ""); 
		responseStr = responseStr.trim();

		// Any reply that does not start with "+CCUG:" is stored raw and reported as handled.
		if (responseStr.startsWith("+CCUG:"))

		{ int okIndex = responseStr.lastIndexOf("OK"); 
		// An OK must be present, otherwise substring(0, -1) throws. "+CCUG: 1,2,0", then CRLF,
		// then OK is reduced to "+CCUG: 1,2,0".
		responseStr = responseStr.substring(0, okIndex);

		while (true)

		{
			// Starting at 6 skips the current "+CCUG:" prefix.
			int ccugIndex = responseStr.indexOf("+CCUG:", 6);

			if (ccugIndex == -1)
			{
				endFlag = true;	
				parsedStr = responseStr;
			} else {
				parsedStr = responseStr.substring(0, ccugIndex);

			}
			int commaIndex = parsedStr.indexOf(",");
			int colIndex = parsedStr.indexOf(":");

			// Each entry needs at least two commas. The example entry gives n "1", index "2" and
			// info "0".
			String n = parsedStr.substring((colIndex + 1), commaIndex);
			n = n.trim();

			int nextCommaIndex = parsedStr.indexOf(",", commaIndex + 1);

			String index = parsedStr.substring(commaIndex + 1, nextCommaIndex);

			// Info keeps the rest of the entry, including any further commas, untrimmed.
			String info = parsedStr.substring(nextCommaIndex + 1);

			// Each pass replaces cugInfo, so only the last entry reaches setCommandResp.
			cugInfo = new CUGInfo(n, index, info);
			if (endFlag == true)
			{
				TelephonyDataModelBo.getTelphonyServiceBo().setCommandResp(cugInfo);
				return true;
			}
			// Drops the parsed entry so that the next "+CCUG:" entry is at the front.
			responseStr = responseStr.substring(ccugIndex);

		}
		}
		else 
		{
			TelephonyDataModelBo.getTelphonyServiceBo().setCommandResp(responseStr);
			return true;
		}
	}
}
