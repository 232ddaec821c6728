/*
 * Builds AT+CRSM commands from the parameters held in the shared UtilDataModel and parses the
 * reply's status words and data back into that model. getInstance returns one shared instance with
 * its command type set, and getQueryString then picks the set, read or test string.
 * processResponse splits the reply into sw1, sw2 and data fields, keeps the data only for the
 * status values it checks, and publishes either that data or null through setCRSMResponse.
 */
package com.weldazo.commands;

import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.util.bo.UtilBO;
import com.weldazo.util.model.UtilDataModel;
import com.weldazo.util.service.HexToString;
import com.weldazo.util.service.StringUtilities;

import java.util.StringTokenizer;
import java.util.Vector;

public class CRSMCommandBO extends CommandBOImpl {

	/**
	 * Shared model: source of the set-command parameters and target of the parsed response.
	 */
	UtilDataModel m_objUtilModel;
	private String m_strMode;
	private String m_response;
	private boolean m_bSuccess = true;
	private String m_strErrorCode = "";
	StringTokenizer st = null;
	Vector vectorListCRSM = null;
	String sw1;
	String sw2;
	String m_sw1;
	String m_sw2;
	String data;
	HexToString hex = new HexToString();

	/**
	 * Created only through the private constructor, which sets the command name; the public
	 * constructor does not set one.
	 */
	private static CommandBOImpl m_commandBO = null;

	/**
	 * Getting the shared object for CRSMCommandBO
	 * 
	 * @return commandBO object
	 */
	public static CommandBO getInstance(CommandActionBO.CommandType type) {
		if (m_commandBO == null) {
			m_commandBO = new CRSMCommandBO("CRSM");
		}
		m_commandBO.setCommandType(type);
		return m_commandBO;
	}

	/**
	 * Method used to set command name
	 * 
	 * @param strCommandName
	 *            Command Name
	 */
	private CRSMCommandBO(final String strCommandName) {
		setCommandName(strCommandName);
		m_objUtilModel = UtilDataModel.getUTIlDataModelInstance();
	}

	public CRSMCommandBO() {
		m_objUtilModel = UtilDataModel.getUTIlDataModelInstance();
	}

	/**
	 * Building the set command from the data model
	 * 
	 * @return set command string
	 */
	public String getSetCommandString() {
		String code = null;
		UtilBO utilBObj = m_objUtilModel.getUtilInfo();
		String m_command = utilBObj.getCommand();
		int m_location = utilBObj.getLocation();
		// Parameters are joined as command, location, optional p1 and p2 (each omitted when -1),
		// then p3, which is always added. E.g. command 176, location 28486, p1 0, p2 -1 and p3 10
		// give "AT+CRSM=176,28486,0,10".
		code = "AT+CRSM=" + m_command + "," + m_location;

		int p1 = utilBObj.getP1();
		if (p1 != -1) {
			code = code + "," + String.valueOf(p1);
		}

		int p2 = utilBObj.getP2();
		if (p2 != -1) {
			code = code + "," + String.valueOf(p2);
		}
		int p3 = utilBObj.getP3();
		code = code + "," + String.valueOf(p3);

		return code;
	}

	public boolean processResponse(String response) {
		System.out.println("CRSM.processResponse() response=" + response);
		response = StringUtilities.removeEndOK(StringUtilities
				.removeEndNewLine(StringUtilities.removeBeginNewLine(response)));
		// Keeps the text after the first colon; with no colon, indexOf gives -1 and the whole
		// reply is kept.
		response = response.substring(response.indexOf(":") + 1);
		System.out.println("CRSM.processResponse() response=" + response);

		vectorListCRSM = StringUtilities.getGroupedList(response);
		// Reset on each call so a reply without a usable data field publishes null instead of an
		// earlier result.
		m_response = null;

		if (!vectorListCRSM.isEmpty()) {
			m_sw1 = (String) vectorListCRSM.get(0);
			m_sw1 = m_sw1.trim();
			m_sw1 = StringUtilities.removeQuotes(m_sw1);
			if (vectorListCRSM.size() > 1) {
				m_sw2 = (String) vectorListCRSM.get(1);
				m_sw2 = m_sw2.trim();
				m_sw2 = StringUtilities.removeQuotes(m_sw2);
			}

			if (vectorListCRSM.size() > 2) {
				data = (String) vectorListCRSM.get(2);
				data = data.trim();
				data = StringUtilities.removeQuotes(data);

				// Data is stored only when sw1 is 144 or 145, or when both sw1 and sw2 are "00".
				// Any other status leaves m_response null, so null is published.
				if (m_sw1.equals("144") || m_sw1.equals("145")) {
					m_response = data;

				} else if (m_sw1.equals("00") && m_sw2.equals("00"))
					m_response = data;
			}
		}
		// Published on every call, and the method returns true whatever the outcome.
		m_objUtilModel.setCRSMResponse(m_response);
		return true;
	}

	public String getRequestString() {
		String strCommandString;
		strCommandString = "AT+CRSM?";
		return strCommandString;
	}

	public String getTestString() {
		String strCommandString;
		strCommandString = "AT+CRSM=?";
		return strCommandString;
	}

	/**
	 * Constructing query string
	 * 
	 * @return query string
	 */
	public String getQueryString() {
		String strCommand = "AT+" + getCommandName();
		// EXEC, or a type matching no branch, returns the bare "AT+CRSM".
		if (CommandActionBO.CommandType.EXEC.equals(getCommandType())) {
		} else if (CommandActionBO.CommandType.SET.equals(getCommandType())) {
			strCommand = getSetCommandString();
		} else if (CommandActionBO.CommandType.TEST.equals(getCommandType())) {
			strCommand = getTestString();

		} else if (CommandActionBO.CommandType.READ.equals(getCommandType())) {
			strCommand = getRequestString();

		}
		return strCommand;
	}
}
