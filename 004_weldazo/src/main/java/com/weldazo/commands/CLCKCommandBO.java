package com.weldazo.commands;

import com.weldazo.model.CommandActionBO.CommandType;
import com.weldazo.model.CommandBO;
import com.weldazo.security.model.SecurityModel;
import com.weldazo.telephony.Model.TelephonyDataModelBo;
import com.weldazo.telephony.bo.CLCKInfo;
import com.weldazo.telephony.service.TelephonyServiceManager;
import com.weldazo.telephony.service.utility.StringUtilities;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * This class is an Command Business object which implements the functionality
 * specified in the CLCK AT command of 27.007.
 * 
 */
public class CLCKCommandBO extends CommandBOImpl {

	private ArrayList m_arlResponseList;

	/**
	 * This constructor acts as a default constructor. It takes the command name
	 * as a parameter and is private constructor since it uses singleton design
	 * pattern.
	 * 
	 * @param sCommandName
	 */
	private CLCKCommandBO(String sCommandName) {
		setCommandName(sCommandName);
	}

	private static CommandBOImpl commandBO = null;

	/**
	 * This method gets the CLCKCommandBO instance.
	 * 
	 * @param objCommandType
	 * @return
	 */
	public static CommandBO getInstance(CommandType objCommandType) {
		// One shared instance. Each call replaces its command type.
		if (commandBO == null) {
			commandBO = new CLCKCommandBO("CLCK");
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
		StringBuilder sbCLCK = new StringBuilder();
		sbCLCK.append("AT+CLCK?");
		return sbCLCK.toString();
	}

	/**
	 * This method will return the query string to be sent to the modem for a
	 * particular command.
	 */
	public String getTestString() {
		StringBuilder sbCLCK = new StringBuilder();
		sbCLCK.append("AT+CLCK=?");
		return sbCLCK.toString();
	}

	/**
	 * This method will return the query string to be sent to the modem for a
	 * particular command.
	 */
	public String getSetCommandString() {

		String sFacilityMap = SecurityModel.getSecurityModel().getFacilityMap();

		String sPassword = null;
		String sClass = null;
		String sMode = null;
		ArrayList arlList = SecurityModel.getSecurityModel().getInputData();

		// The input list must hold at least the mode. Index 0 is read without a size check.
		sMode = (String) arlList.get(0);
		StringBuilder sbClck = new StringBuilder();
		// Builds AT+CLCK="<facility>",<mode>[,"<password>"][,<class>]. For example, facility SC
		// with inputs 1, 1234 and 7 gives AT+CLCK="SC",1,"1234",7.
		sbClck.append("AT+CLCK=\"").append(sFacilityMap).append("\"").append(",")
				.append(sMode);
		if (arlList.size() > 1) {
			sPassword = (String) arlList.get(1);
			if (sPassword != null) {
				sbClck.append(",\"").append(sPassword).append("\"");
			}
		}
		if (arlList.size() > 2) {
			sClass = (String) arlList.get(2);
			if (sClass != null && !sClass.equals("")) {
				sbClck.append(",").append(sClass);
			}
		}
		return sbClck.toString();
	}

	public boolean processResponse(String response) {

		String sResponseMessage;
		StringBuilder sbData;
		List lstCLCKList;
		CLCKInfo objCLCKInfo;
		StringTokenizer stTokenizer;

		lstCLCKList = new ArrayList();

		// set once the last +CLCK entry has been read
		boolean bReturnValue = false;

		String responseString = StringUtilities
				.oldReplace(response, "\r\n", "").trim();

		// Cleared before parsing so that facilities from an earlier TEST response do not remain.
		SecurityModel.getSecurityModel().clearResponseList();

		if (responseString.startsWith("+CLCK")) {
			// The response must contain "OK", otherwise lastIndexOf gives -1 and substring throws.
			responseString = responseString.substring(0, responseString
					.lastIndexOf("OK"));

			sbData = null;
			int nStartIndex = 0;
			if (CommandType.TEST.equals(getCommandType())) {
				nStartIndex = responseString.indexOf("+CLCK:", 6);
				if (nStartIndex == -1) {
					sbData = new StringBuilder(responseString);

				} else {
					sbData = new StringBuilder(
							responseString.substring(0, nStartIndex));
				}
				// Facilities are read from the first entry's parentheses and split on commas,
				// with quotes kept. For example, ("SC","AO") adds "SC" and "AO".
				String sFachility = sbData.substring(sbData.indexOf("(") + 1,
						sbData.indexOf(")"));
				stTokenizer = new StringTokenizer(sFachility, ",");
				while (stTokenizer.hasMoreTokens()) {
					SecurityModel.getSecurityModel().addResponseToList(
							stTokenizer.nextToken());
				}

			} else if (CommandType.SET.equals(getCommandType())) {
				responseString = responseString.trim();
				// Drops "+CLCK:". The rest is "<status>" or "<status>,<class>", and the class
				// defaults to "" when it is absent.
				responseString = responseString.substring(6).trim();
				String[] sMsg = responseString.split(",");
				List<CLCKInfo> lst = new ArrayList<CLCKInfo>();
				if (sMsg.length == 2) {
					lst.add(new CLCKInfo(sMsg[0], sMsg[1]));
				} else {
					String[] sMessage = { sMsg[0], "" };
					lst.add(new CLCKInfo(sMessage[0], sMessage[1]));
				}
				TelephonyDataModelBo.getTelphonyServiceBo().setM_CLCKRespList(
						lst);
				return true;
			} else {
				do {
					sbData = null;

					// Searching from index 6 skips the current entry's own prefix and finds the
					// start of the next one.
					nStartIndex = responseString.indexOf("+CLCK:", 6);
					if (nStartIndex == -1) {
						bReturnValue = true;
						sbData = new StringBuilder(responseString);

					} else {

						sbData = new StringBuilder(responseString.substring(0,
								nStartIndex));

					}

					objCLCKInfo = null;

					sResponseMessage = null;
					// Assumes one space after the colon. For example, "+CLCK: 1,7" gives status
					// "1" and message "7".
					int nColonIndex = sbData.lastIndexOf(":");

					int nIndex = sbData.indexOf(",");

					String sValue;
					if (nIndex == -1) {
						// Without a comma, only the status is kept and the message stays null.
						sValue = sbData.substring(nColonIndex + 2);
					} else {
						sValue = sbData.substring(nColonIndex + 2, nIndex);
						sResponseMessage = sbData.substring(nIndex + 1);

					}

					objCLCKInfo = new CLCKInfo(sValue, sResponseMessage);
					lstCLCKList.add(objCLCKInfo);
					if (bReturnValue) {
						break;
					}

					// Drops the entry just parsed so that the next pass starts at the following
					// "+CLCK:".
					responseString = responseString.substring(nStartIndex);

				} while (true);
				TelephonyDataModelBo.getTelphonyServiceBo().setM_CLCKRespList(
						lstCLCKList);
			}
		} else {
			// A bare "OK" returns without changing the stored CLCK list.
			if (responseString.equalsIgnoreCase("OK")) {
				return true;
			}
			// Any other text is stored as a raw string in the CLCK list.
			TelephonyServiceManager.getTelephonyServiceManager().setError(false);
			lstCLCKList.add(responseString);
			TelephonyDataModelBo.getTelphonyServiceBo().setM_CLCKRespList(
					lstCLCKList);
		}
		return true;
	}
}
