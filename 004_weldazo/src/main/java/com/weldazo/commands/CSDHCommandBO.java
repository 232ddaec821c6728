/*
 * Builds the AT+CSDH set command from parameters in SMSDataModel and parses replies into a list of
 * strings that is published back to that model. getInstance returns one shared instance and sets
 * its command type; getQueryString supports only SET. Building the set or test string records a
 * mode in m_strMode, and processResponse branches on that mode, so a command must be built before
 * its reply is handled.
 */
package com.weldazo.commands;

import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.sms.model.SMSDataModel;
import com.weldazo.sms.service.StringUtilities;

import java.util.ArrayList;
import java.util.List;

public class CSDHCommandBO extends CommandBOImpl {
	
	private static final String RESPONSE_PREFIX = "+CSDH:";

	private static final String ERROR_PREFIX = "+CME ERROR:";
	
	private static final String CMS_ERROR = "+CMS ERROR";
	
	private static final String GENERIC_ERROR = "ERROR";

	private static final String ADDVALUE_ERROR = "IAERROR";

	private static final String TT_ERROR = "ITERROR";

	private static final String NERA_ERROR = "INERROR";

	private static final String HNS_ERROR = "IHERROR";

	private static final String INMARSAT_ERROR = "IERROR";

	/**
	 * Collects the parsed values and is handed to the model as the CSDH response.
	 */
	private List m_lstResponseList = new ArrayList();

	private boolean m_bSuccess = true;

	private String m_strMode;

	private final String SMS_0003 = "SMS_0003";
	
	private String m_strErrorCode;

	private static CommandBOImpl commandBO = null;

	/**
	 * Method used to set command name
	 * 
	 * @param strCommandName
	 *            Command Name
	 */

	private CSDHCommandBO(final String strCommandName) {
		setCommandName(strCommandName);
	}

	public String getTESTCommand() {
		m_strMode = "test";
		return "AT+CSDH=?";
	}

	public String getSETCommand() {
		m_strMode = "set";

		// E.g. params "1" give "AT+CSDH=1".
		String strParams = SMSDataModel.getObject().getCSDH_Params();
		return "AT+CSDH=" + strParams;

	}

	/**
	 * Getting Object for CSDHCommandBO
	 * 
	 * @return CommandBO
	 */
	public static CommandBO getInstance(CommandActionBO.CommandType enumCommandType) {
		if (commandBO == null) {
			commandBO = new CSDHCommandBO("CSDH");
		}
		commandBO.setCommandType(enumCommandType);
		return commandBO;
	}

	/**
	 * Overridden method of CommandBOImpl
	 * 
	 **/
	public String getQueryString() {
		String strCommand = "AT+" + getCommandName();

		// EXEC, or a type matching no branch, returns the bare "AT+CSDH"; TEST and READ throw
		// CommandTypeNotSupportedException.
		if (CommandActionBO.CommandType.EXEC.equals(getCommandType())) {
			// Not Supported Command
		} else if (CommandActionBO.CommandType.SET.equals(getCommandType())) {
			strCommand = getSETCommand();
		} else if (CommandActionBO.CommandType.TEST.equals(getCommandType())) {
			// Not Supported Command
			throw new CommandTypeNotSupportedException();
		} else if (CommandActionBO.CommandType.READ.equals(getCommandType())) {
			// Not Supported Command
			throw new CommandTypeNotSupportedException();
		}

		return strCommand;
	}

	

	public boolean processResponse(String strResponse) {

		strResponse = StringUtilities
				.removeEndOK(StringUtilities
						.removeEndNewLine(StringUtilities
								.removeBeginNewLine(strResponse)));

		// When the list already has entries, the model's CSDH response is set to null before the
		// new result is published.
		if (m_lstResponseList.size() != 0)
			SMSDataModel.getObject().setM_CSDHResponse(null);
		

		if (m_strMode.equals("read")) {

			if (strResponse != null) {

				// Cuts the prefix's length off the start, so the reply is expected to begin with
				// "+CSDH:"; a reply shorter than that throws StringIndexOutOfBoundsException.
				String strParamValue = strResponse.substring(RESPONSE_PREFIX.length());
				if (strParamValue != null) {
					m_lstResponseList.add(strParamValue.trim());
				} else {
					m_bSuccess = false;
					m_strErrorCode = "MMI_9999";
				}
			} else {
				m_bSuccess = false;
				m_strErrorCode = "MMI_9999";
			}
		}
		if (m_strMode.equals("test")) {
			if (strResponse != null) {
				// Test replies are split on commas and each piece is trimmed, so "0, 1" adds "0"
				// and "1".
				String[] arrResponseValues = StringUtilities.split(strResponse, ",");

				for (int i = 0; i < arrResponseValues.length; i++) {
					m_lstResponseList.add(arrResponseValues[i].trim());
				}
			} else {
				m_bSuccess = false;
				m_strErrorCode = "MMI_9999";
			}
		}

		// In set mode neither branch runs, and the list is published as it stands.
		if (m_bSuccess)

			SMSDataModel.getObject().setM_CSDHResponse(m_lstResponseList);
		else
			SMSDataModel.getObject().setM_CSDHResponse(null);

		return true;

	}
}
