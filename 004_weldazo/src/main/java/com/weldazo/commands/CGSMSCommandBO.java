package com.weldazo.commands;

import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.model.CommandActionBO.CommandType;
import com.weldazo.model.CommandBO;
import com.weldazo.sms.model.SMSDataModel;
import com.weldazo.sms.service.StringUtilities;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is used to specify the CGSMS AT-Commands. It extends the
 * CommandBOImpl and also the CommandBO interface. CGSMSCommandBO is an Command
 * Business object which implements the functionality specified in AT commands of
 * 27.007.
 * 
 */
public class CGSMSCommandBO extends CommandBOImpl {

	private static final String RESPONSE_PREFIX = "+CGSMS:";

	private static final String ERROR_PREFIX = "+CME ERROR:";

	private static final String CMS_ERROR = "+CMS ERROR";

	private static final String GENERIC_ERROR = "ERROR";

	private static final String ADDVALUE_ERROR = "IAERROR";

	private static final String TT_ERROR = "ITERROR";

	private static final String NERA_ERROR = "INERROR";

	private static final String HNS_ERROR = "IHERROR";

	private static final String INMARSAT_ERROR = "IERROR";

	private boolean m_bSuccess = true;

	private List m_lstResponseList = new ArrayList();

	private String m_strMode;

	private String m_strErrorCode = "";

	/**
	 * This constructor acts as a default constructor. It takes the command name
	 * as a parameter and is private constructor since it uses singleton design
	 * pattern.
	 * 
	 * @param sCommandName
	 */
	private CGSMSCommandBO(String sCommandName) {

		setCommandName(sCommandName);

	}

	private static CommandBOImpl commandBO = null;

	/**
	 * This method gets the CGSMSCommandBO instance.
	 * 
	 * @param objCommandType
	 * @return
	 */
	public static CommandBO getInstance(CommandType objCommandType) {
		// One instance is shared by every caller. Each call overwrites its command type, so
		// getQueryString uses whichever type was set last.
		if (commandBO == null) {
			commandBO = new CGSMSCommandBO("CGSMS");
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
		// EXEC sends the bare "AT+CGSMS". READ is rejected with CommandTypeNotSupportedException.
		if (CommandType.EXEC.equals(getCommandType())) {
			m_strMode = "exec";
		} else if (CommandType.SET.equals(getCommandType())) {
			queryString = getSETCommand();
		} else if (CommandType.TEST.equals(getCommandType())) {
			queryString = getTESTCommand();
		} else if (CommandType.READ.equals(getCommandType())) {
			throw new CommandTypeNotSupportedException();
		}
		return queryString;
	}

	/**
	 * This method is used for getting the query string in case of test command
	 * 
	 * @return
	 */
	public String getTESTCommand() {
		// processResponse branches on this mode, so the query must be built before its response is
		// parsed.
		m_strMode = "test";
		return "AT+CGSMS=?";
	}

	/**
	 * This method is used for getting the query string in case of set command
	 * 
	 * @return
	 */
	public String getSETCommand() {
		m_strMode = "set";
		String sDefaultServiceState = SMSDataModel.getObject()
				.getCGSMS_Params();

		return "AT+CGSMS=" + sDefaultServiceState;
	}

	/**
	 * This method is used to get the response of CGSMS command from response
	 * string
	 * 
	 * @param strReponse
	 * @return
	 */
	public boolean processResponse(String strReponse) {
		/*
		 * +CGSMS: =,(list of supported )s AT+CGSMS= ?? +CGSMS: (0,1,2,3)? set
		 * response: CGSMS=<service>:= 0 packet domain= 1 circuit switched= 2
		 * prefered; use circuit switched if GPRS not available= 3 prefered; use
		 * GPRS if circuit switched not available
		 * 
		 * +CGSMS: <service> <service>: =0 packet domain=1 circuit switched =2
		 * prefered; use cs if gprs is not available=3 prefered; use gprs if nhe
		 * circuit nwis not available
		 */
		strReponse = StringUtilities.removeBeginNewLine(strReponse);
		strReponse = StringUtilities.removeEndNewLine(strReponse);
		strReponse = StringUtilities.removeEndOK(strReponse);

		if (m_lstResponseList.size() != 0) {
			// if it contains cgsms response then value already set fot CGSMS,
			// hence set it to null and then parse one more time.
			SMSDataModel.getObject().setM_CGSMSResponse(null);
		}
		m_strErrorCode = "";
		// Only "test" and "read" responses are parsed. After a SET or EXEC query the mode is "set"
		// or "exec", so nothing is added to the list. If no query has been built yet, the mode is
		// null and this call throws.
		if (m_strMode.equals("test")) {
			m_lstResponseList = new ArrayList();
			parseServiceList(strReponse);
		} else if (m_strMode.equals("read")) {
			String sSupportedService = parseCurrentService(strReponse);
			m_lstResponseList.add(sSupportedService);
		}

		// Any error code recorded by a parser makes the model receive null instead of the list.
		if (m_strErrorCode.equals("")) {
			SMSDataModel.getObject().setM_CGSMSResponse(m_lstResponseList);
		} else {
			SMSDataModel.getObject().setM_CGSMSResponse(null);
		}

		return true;

	}

	/**
	 * this method will parse the supported service list using TEST command
	 * 
	 * @param strService
	 */
	private void parseServiceList(String strService) {
		int nIndex = -1;
		int nCommaIndex = -1;
		int nDashIndex = -1;
		boolean bListEnd = false;
		String sServiceList = "";
		// Two forms are accepted: a comma list such as "+CGSMS: (0,1,2,3)" and a range such as
		// "+CGSMS: (0-3)". A missing prefix or a missing parenthesis records SMS_0029.
		nIndex = strService.indexOf(RESPONSE_PREFIX);
		if (nIndex != -1) {
			strService = strService.substring(nIndex + RESPONSE_PREFIX.length())
					.trim();
			if (strService.startsWith("(")) {
				strService = strService.substring(1).trim();

				if (strService.endsWith(")")) {
					strService = strService.substring(0, strService.length() - 1)
							.trim();

					nDashIndex = strService.indexOf("-");
					// A dash anywhere means the whole content is read as one start-end range. Both
					// ends must parse as integers, otherwise NumberFormatException is thrown.
					if (nDashIndex == -1) {
						// Each comma-separated value is trimmed and added in order. For example,
						// "0, 2" adds "0" and then "2".
						do {
							nCommaIndex = strService.indexOf(",");
							if (nCommaIndex == -1) {
								bListEnd = true;
								String sData = strService.trim();
								m_lstResponseList.add(sData);
							} else {
								String sData = strService.substring(0,
										nCommaIndex).trim();
								m_lstResponseList.add(sData);
							}

							if (bListEnd) {
								break;
							} else {
								strService = strService
										.substring(nCommaIndex + 1);
							}
						} while (true);

					} else {
						sServiceList = strService.substring(0, nDashIndex)
								.trim();
						int nStartingService = Integer.parseInt(sServiceList);
						sServiceList = strService.substring(nDashIndex + 1,
								strService.length()).trim();

						int nEndingService = Integer.parseInt(sServiceList);

						// Both ends are inclusive: "1-3" adds "1", "2" and "3". If the start is
						// greater than the end, nothing is added.
						for (int index = nStartingService; index <= nEndingService; index++) {
							m_lstResponseList.add(String.valueOf(index));
						}
					}
				} else {
					m_strErrorCode = "SMS_0029";

				}
			} else {
				m_strErrorCode = "SMS_0029";

			}
		} else {
			m_strErrorCode = "SMS_0029";

		}
	}

	/**
	 * This method is used to parse the current supported SMS service
	 * 
	 * @param strService
	 * @return
	 */
	private String parseCurrentService(String strService) {
		String sCurrentService = "";
		int nIndex = -1;
		nIndex = strService.indexOf(RESPONSE_PREFIX);
		if (nIndex != -1) {
			// Everything after the prefix is kept as one trimmed string. For example, "+CGSMS: 1"
			// gives "1".
			sCurrentService = strService
					.substring(nIndex + RESPONSE_PREFIX.length()).trim();
		} else {
			m_strErrorCode = "SMS_0029";

		}

		return sCurrentService;
	}

}
