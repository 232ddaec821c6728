/*
 * Builds the AT+CSCA read and set commands and parses a read reply into an SCA entry holding the
 * service centre number and its type, which it publishes to SMSDataModel. Building a command
 * records a mode in the static m_strMode, and processResponse branches on that mode, so the
 * command string must be built before its reply is processed. A parse failure publishes null in
 * place of the list.
 */
package com.weldazo.commands;

import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.sms.bo.SCA;
import com.weldazo.sms.model.SMSDataModel;
import com.weldazo.sms.service.StringUtilities;

import java.util.ArrayList;
import java.util.List;

public class CSCACommandBO extends CommandBOImpl {
	
	private static final String RESPONSE_PREFIX = "+CSCA:";

	/**
	 * Static, so every instance shares the mode; only the get...Command methods set it.
	 */
	private static String m_strMode;

	/**
	 * Reused across calls; when it has entries it is cleared, together with the model's CSCA list,
	 * before each parse.
	 */
	private List m_arlResponseList = new ArrayList();

	private boolean m_bSuccess = true;

	private String m_strErrorCode;

	private final String SMS_0003 = "SMS_0003";

	private static CommandBOImpl commandBO = null;

	/**
	 * Method used to set command name
	 * 
	 * @param strCommandName
	 *            Command Name
	 */

	private CSCACommandBO(final String strCommandName) {
		setCommandName(strCommandName);
	}

	public String getREADCommand() {
		m_strMode = "read";
		return "AT+CSCA?";
	}

	public String getTESTCommand() {
		m_strMode = "test";
		return "AT+CSCA=?";
	}

	public String getSETCommand() {
		m_strMode = "set";
		String strCSCAInfo = "";
		SCA objSCA = SMSDataModel.getObject().getCSCA_Params();
		if (objSCA != null) {
			// Returns "" when the model holds no SCA; otherwise e.g. number +4412 with type 145
			// gives AT+CSCA="+4412",145.
			strCSCAInfo = "AT+CSCA=\"" + objSCA.getNumber() + "\"," + objSCA.getType();
		}
		return strCSCAInfo;
	}

	public boolean processResponse(String strResponse) {
		strResponse = StringUtilities
				.removeEndOK(StringUtilities
						.removeEndNewLine(StringUtilities
								.removeBeginNewLine(strResponse)));

		if (m_arlResponseList.size() != 0) {
			m_arlResponseList.clear();
			
			SMSDataModel.getObject().clearCSCARespList();	
			
		}
		// Reset on each call so one failed parse does not make later replies publish null.
		m_bSuccess = true;
		// Only read mode parses; in any other mode the list stays empty and an empty list is
		// published.
		if (m_strMode.equals("read")) {
			parseSCAInfo(strResponse);
		}

		if (m_bSuccess)
			SMSDataModel.getObject().setM_CSCAResponse(m_arlResponseList);
		else
			SMSDataModel.getObject().setM_CSCAResponse(null);

		return true;
	}

	
	
	/**
	 * Getting Object for CSCACommandBO
	 * 
	 * @return CommandBO
	 */
	public static CommandBO getInstance(CommandActionBO.CommandType enumCommandType) {
		if (commandBO == null) {
			commandBO = new CSCACommandBO("CSCA");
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

		// EXEC returns the bare "AT+CSCA"; TEST throws CommandTypeNotSupportedException.
		if (CommandActionBO.CommandType.EXEC.equals(getCommandType())) {
			// Not Supported Command
		} else if (CommandActionBO.CommandType.SET.equals(getCommandType())) {
			strCommand = getSETCommand();
		} else if (CommandActionBO.CommandType.TEST.equals(getCommandType())) {
			// Not Supported Command
			throw new CommandTypeNotSupportedException();
		} else if (CommandActionBO.CommandType.READ.equals(getCommandType())) {
			strCommand = getREADCommand();
		}

		return strCommand;
	}

	

	private void parseSCAInfo(final String strResponse) {
		int nType;

		if (strResponse != null) {
			int nIndex;

			nIndex = strResponse.indexOf(RESPONSE_PREFIX);

			if (nIndex != -1) {
				String strResponseValues;
				strResponseValues = strResponse.substring(nIndex
						+ RESPONSE_PREFIX.length());

				if (strResponseValues != null) {
					String[] arrResponseValues = StringUtilities.split(
							strResponseValues.trim(), ",");

					arrResponseValues[0] = StringUtilities
							.removeQuotes(arrResponseValues[0]);

					// With no type field the type is 129, and a type that is not a number also
					// falls back to 129. Type 145 gives the number a leading "+" if it lacks one,
					// so +CSCA: "4412",145 yields SCA("+4412", 145).
					if (arrResponseValues.length == 1) {
						nType = 129;
					} else {
						try {
							nType = Integer.parseInt(arrResponseValues[1]);

							if (nType == 145) {
								if (!arrResponseValues[0].startsWith("+")) {
									arrResponseValues[0] = "+"
											+ arrResponseValues[0];
								}
							}

						} catch (Exception objException) {
							nType = 129;
						}
					}
					SCA objSSCA = new SCA(arrResponseValues[0], nType);
					m_arlResponseList.add(objSSCA);
				} else {
					m_bSuccess = false;
					m_strErrorCode = "MMI_9999";
				}
			} else {
				// A null reply or one without the "+CSCA:" prefix sets failure code MMI_9999,
				// which makes processResponse publish null.
				m_bSuccess = false;
				m_strErrorCode = "MMI_9999";
			}

		} else {
			m_bSuccess = false;
			m_strErrorCode = "MMI_9999";
		}

	}
}
