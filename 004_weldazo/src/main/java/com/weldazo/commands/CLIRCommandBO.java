/*
 * Builds AT+CLIR command strings and parses the reply into CLIRInfo entries held on the telephony
 * service. getInstance returns one shared instance whose command type is replaced on each call,
 * and getQueryString picks the READ, TEST or SET form from that type. The SET form reads its mode
 * from the service's input data. processResponse splits each +CLIR: entry into a mode and an
 * optional status and stores the list, or the raw trimmed reply when no entry prefix is present.
 */
package com.weldazo.commands;

import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.telephony.Model.TelephonyDataModelBo;
import com.weldazo.telephony.bo.CLIRInfo;
import com.weldazo.telephony.service.utility.StringUtilities;

import java.util.ArrayList;
import java.util.List;

public class CLIRCommandBO extends CommandBOImpl {

	/**
	 * Built lazily by getInstance; the private constructor leaves getInstance as the only way to
	 * obtain it.
	 */
	private static CommandBOImpl m_commandBO = null;

	private CLIRCommandBO(String name) {
		setCommandName(name);
	}

	public static CommandBO getInstance(CommandActionBO.CommandType commandType) {
		if (m_commandBO == null) {
			m_commandBO = new CLIRCommandBO("CLIR");
		}
		// Updated on every call, so the last getInstance caller decides what getQueryString
		// produces.
		m_commandBO.setCommandType(commandType);
		return m_commandBO;
	}

	public String getRequestString() {
		return "AT+CLIR?";
	}

	public String getTestString() {
		return "AT+CLIR=?";
	}

	public String getSetCommandString() {
		// The service's input data must be a CLIRInfo here; any other type makes the cast throw
		// ClassCastException. A mode of "1" yields AT+CLIR=1.
		CLIRInfo inPutData = (CLIRInfo) TelephonyDataModelBo.getTelphonyServiceBo().getInPutData();
		String mode = inPutData.getMode();
		return "AT+CLIR=" + mode;

	}

	public String getQueryString() {
		String queryString = "AT_" + getCommandName();

		// EXEC and unmatched types return the default AT_CLIR.
		if (CommandActionBO.CommandType.EXEC.equals(getCommandType())) {

		} else if (CommandActionBO.CommandType.SET.equals(getCommandType())) {
			return getSetCommandString();
		} else if (CommandActionBO.CommandType.TEST.equals(getCommandType())) {
			return getTestString();
		} else if (CommandActionBO.CommandType.READ.equals(getCommandType())) {
			return getRequestString();
		}

		return queryString;
	}

	@Override
	public boolean processResponse(String response) {
		boolean isSuccess = true;
		List<CLIRInfo> clirList = new ArrayList<CLIRInfo>();
		CLIRInfo clirInfo = null;
		boolean isLastClirInfo = false;
		String strMode = null;
		String strClIRStatus = null;
		String tempMessageDataStr = StringUtilities.oldReplace(response, "\r\n", "");
		String finalDataString = tempMessageDataStr.trim();

		if (finalDataString.startsWith("+CLIR:")) {
			// Everything from the last OK onward is dropped; a reply lacking OK makes the index -1
			// and substring throws.
			int endIndexOfDataBeforeOk = finalDataString.lastIndexOf("OK");
			String tempFinalDataStr = finalDataString.substring(0, endIndexOfDataBeforeOk);

			while (true) {

				clirInfo = null;
				strMode = null;
				strClIRStatus = null;

				// search for the next entry after the current "+CLIR:" prefix
				int startIndexOfNextClir = tempFinalDataStr.indexOf("+CLIR:", 6);

				String tempFinalDataStrNext = "";
				// No further prefix means this slice is the last entry and the loop stops after
				// adding it.
				if (startIndexOfNextClir == -1) {

					isLastClirInfo = true;

					tempFinalDataStrNext = tempFinalDataStr;
				} else {
					tempFinalDataStrNext = tempFinalDataStr.substring(0, startIndexOfNextClir);
				}

				// The value begins two characters after the colon, so "+CLIR: 0,2" yields mode "0"
				// and status "2".
				int startIndexOfColan = tempFinalDataStrNext.indexOf(":");

				int startIndexOfComma = tempFinalDataStrNext.indexOf(",");
				// A reply like "+CLIR: 0" has no comma, giving mode "0" and a null status.
				if (startIndexOfComma == -1) {
					strMode = tempFinalDataStrNext.substring(startIndexOfColan + 2);

				} else {
					strMode = tempFinalDataStrNext.substring(startIndexOfColan + 2, startIndexOfComma);
					strClIRStatus = tempFinalDataStrNext.substring(startIndexOfComma + 1);

				}

				clirInfo = new CLIRInfo(strMode, strClIRStatus);
				clirList.add(clirInfo);

				if (isLastClirInfo) {
					break;
				} else {
					// Advancing to the next prefix makes the following search from index 6 skip
					// the current one.
					tempFinalDataStr = tempFinalDataStr.substring(startIndexOfNextClir);
				}
			}

			TelephonyDataModelBo.getTelphonyServiceBo().setCommandResp(clirList);
			return isSuccess;
		} else {
			// Replies without the +CLIR: prefix are stored as plain text; both paths return true.
			TelephonyDataModelBo.getTelphonyServiceBo().setCommandResp(finalDataString);
		}
		return isSuccess;
	}

}
