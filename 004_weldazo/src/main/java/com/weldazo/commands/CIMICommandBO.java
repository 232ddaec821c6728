package com.weldazo.commands;

import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.model.CommandActionBO.CommandType;
import com.weldazo.model.CommandBO;
import com.weldazo.sms.model.SMSDataModel;
import com.weldazo.util.service.StringUtilities;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is an Command Business object which implements the functionality
 * specified in the CIMI AT command of 27.007.
 * 
 */
public class CIMICommandBO extends CommandBOImpl {

	private String m_strMode;

	private boolean m_bSuccess = true;

	private String m_strErrorCode = "";

	private List m_lstResponseList = new ArrayList();

	String mem = "";

	/**
	 * This constructor acts as a default constructor. It takes the command name
	 * as a parameter and is private constructor since it uses singleton design
	 * pattern.
	 * 
	 * @param sCommandName
	 */
	private CIMICommandBO(String sCommandName) {
		setCommandName(sCommandName);
		m_bSuccess = true;
	}

	private static CommandBOImpl commandBO = null;

	public String getTESTCommand() {
		m_strMode = "test";
		return "AT+CIMI=?";
	}

	public String getREADCommand() {
		m_strMode = "read";
		return "AT+CIMI";
	}

	/**
	 * This method parses the CIMI response and stores it in the SMS data
	 * model.
	 */
	public boolean processResponse(String strResponse) {

		strResponse = StringUtilities.removeBeginNewLine(strResponse);
		strResponse = StringUtilities.removeEndNewLine(strResponse);

		// Clearing first means each call stores only the current response.
		m_lstResponseList.clear();
		if (m_lstResponseList.size() != 0) {
			// if it contains CIMI response then value already set for CIMI,
			// hence set it to null and then parse one more time.
			SMSDataModel.getObject().setM_CIMIResponse(null);
		} else {

			strResponse = strResponse.trim();
			// "+CIMI:" is six characters. Adding 7 also drops the single space that follows, so
			// "+CIMI: 123" becomes "123".
			int strPlus = (strResponse.indexOf("+CIMI:"));
			if (strPlus != -1) {
				strResponse = strResponse.substring(strPlus + 7);
			}
			// A trailing "OK" or "ok" is removed. Other casings are kept.
			if (strResponse.endsWith("OK") || strResponse.endsWith("ok")) {
				strResponse = strResponse.substring(0, strResponse.length() - 2);
			}

			strResponse = strResponse.trim();

			// If a quote is present, the first character is dropped and the text up to the last
			// quote is kept. This assumes the value opens with a quote: "\"123\"" gives 123.
			int strIndex = strResponse.lastIndexOf('"');
			if (strIndex != -1) {
				strResponse = strResponse.substring(1, strIndex);
			}

			m_lstResponseList.add(strResponse);
			SMSDataModel.getObject().setM_CIMIResponse(m_lstResponseList);
		}
		return true;
	}

	/**
	 * This method gets the CIMICommandBO instance.
	 * 
	 * @param objCommandType
	 * @return
	 */
	public static CommandBO getInstance(CommandType objCommandType) {
		if (commandBO == null) {
			commandBO = new CIMICommandBO("CIMI");
		}
		commandBO.setCommandType(objCommandType);
		return commandBO;
	}

	/**
	 * This method will return the query string to be sent to the modem for a
	 * particular command.
	 */
	public String getQueryString() {
		String queryString = "AT+" + getCommandName();
		if (CommandType.EXEC.equals(getCommandType())) {

		} else if (CommandType.SET.equals(getCommandType())) {

			throw new CommandTypeNotSupportedException();
		} else if (CommandType.TEST.equals(getCommandType())) {
			throw new CommandTypeNotSupportedException();
		} else if (CommandType.READ.equals(getCommandType())) {
			// READ sends "AT+CIMI", which is the same text as EXEC. SET and TEST throw.
			queryString = getREADCommand();
		}
		return queryString;
	}

}
