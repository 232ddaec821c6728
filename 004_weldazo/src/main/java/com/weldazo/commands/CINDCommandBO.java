package com.weldazo.commands;

import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.model.CommandActionBO.CommandType;
import com.weldazo.model.CommandBO;
import com.weldazo.sms.service.StringUtilities;

import java.util.ArrayList;

/**
 * This class is an Command Business object which implements the functionality
 * specified in the CIND AT command of 27.007.
 * 
 */
public class CINDCommandBO extends CommandBOImpl {

	private static final String RESPONSE_PREFIX = "+CIND: ";

	/**
	 * This constructor acts as a default constructor. It takes the command name
	 * as a parameter and is private constructor since it uses singleton design
	 * pattern.
	 * 
	 * @param sCommandName
	 */
	private CINDCommandBO(String sCommandName) {
		setCommandName(sCommandName);

	}

	private static CommandBOImpl commandBO = null;

	/**
	 * This method gets the CINDCommandBO instance.
	 * 
	 * @param objCommandType
	 * @return
	 */
	public static CommandBO getInstance(CommandType objCommandType) {
		// One shared instance. Each call replaces its command type.
		if (commandBO == null) {
			commandBO = new CINDCommandBO("CIND");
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
		// EXEC sends the bare "AT+CIND".
		if (CommandType.EXEC.equals(getCommandType())) {

		} else if (CommandType.SET.equals(getCommandType())) {
			queryString = getSetCommandString();
		} else if (CommandType.TEST.equals(getCommandType())) {
			queryString = getTestString();
		} else if (CommandType.READ.equals(getCommandType())) {
			queryString = getRequestString();
		}
		return queryString;
	}

	/**
	 * This method will return the query string to be sent to the modem for a
	 * particular command.
	 */
	public String getRequestString() {
		StringBuilder sbCIND = new StringBuilder();
		sbCIND.append("AT+CIND?");
		return sbCIND.toString();
	}

	/**
	 * This method will return the query string to be sent to the modem for a
	 * particular command.
	 */
	public String getTestString() {
		StringBuilder sbCIND = new StringBuilder();
		sbCIND.append("AT+CIND=?");
		return sbCIND.toString();
	}

	/**
	 * This method will return the query string to be sent to the modem for a
	 * particular command.
	 */
	public String getSetCommandString() {

		StringBuilder sbCIND = new StringBuilder();
		ArrayList cindResponseList = CIFDataModelBO.getCIFDataModelBO()
				.getCINDResponseList();
		// The stored CIND list must hold at least three entries, otherwise get throws
		// IndexOutOfBoundsException. For example, entries a, b and c give "AT+CIND=a,b,c".
		String sParam1 = (String) cindResponseList.get(0);
		String sParam2 = (String) cindResponseList.get(1);
		String sParam3 = (String) cindResponseList.get(2);

		sbCIND.append("AT+CIND=");
		sbCIND.append(sParam1).append(",");
		sbCIND.append(sParam2).append(",");
		sbCIND.append(sParam3);
		return sbCIND.toString();
	}

	private ArrayList m_arlResponseList = null;

	/**
	 * This method is used to get the response of Supported CIND command from
	 * response string
	 * 
	 * @param strResponse
	 * @return true always
	 */
	public boolean processResponse(String strResponse) {

		// A new list is created on every call, so the model receives a fresh list rather than one
		// changed by a later parse.
		m_arlResponseList = new ArrayList();
		strResponse = StringUtilities.removeBeginNewLine(strResponse);
		strResponse = StringUtilities.removeEndNewLine(strResponse);
		strResponse = StringUtilities.removeEndOK(strResponse);
		// The prefix includes its trailing space. If the prefix is missing, the whole stripped
		// response is stored.
		int nPrefixIndex = strResponse.indexOf(RESPONSE_PREFIX);
		if (nPrefixIndex != -1) {
			strResponse = strResponse
					.substring(nPrefixIndex + RESPONSE_PREFIX.length());
		}

		// The values are stored as one unsplit string. For example, "+CIND: 5,0,1" stores the
		// single entry "5,0,1".
		m_arlResponseList.add(strResponse);

		CIFDataModelBO.getCIFDataModelBO().setCINDResponseList(m_arlResponseList);

		return true;
	}

}
