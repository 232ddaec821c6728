/*
 * Builds AT+CLIP command strings and turns the modem's reply into CLIPInfo entries. getInstance
 * hands out one shared instance and overwrites its command type on every call, so getQueryString
 * reflects the most recent caller's type. The SET string takes its mode from the telephony service
 * object. processResponse cuts the reply into +CLIP: entries, splits each into a mode and an
 * optional status, and stores either that list or the raw text as the service's command response.
 */
package com.weldazo.commands;

import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.telephony.Model.TelephonyDataModelBo;
import com.weldazo.telephony.bo.CLIPInfo;
import com.weldazo.telephony.service.utility.StringUtilities;

import java.util.ArrayList;
import java.util.List;

public class CLIPCommandBO extends CommandBOImpl {

	/**
	 * Created on the first getInstance call and reused for every later call.
	 */
	private static CommandBOImpl m_commandBO = null;

	public CLIPCommandBO(String name) {
		setCommandName(name);
	}

	public static CommandBO getInstance(CommandActionBO.CommandType commandType) {
		if (m_commandBO == null) {
			m_commandBO = new CLIPCommandBO("CLIP");
		}
		// The type is written even when the instance already exists, so every holder of the shared
		// object sees the latest type.
		m_commandBO.setCommandType(commandType);
		return m_commandBO;
	}

	public String getRequestString() {
		return "AT+CLIP?";
	}

	public String getTestString() {
		return "AT+CLIP=?";
	}

	public String getSetCommandString() {
		String clipMode = TelephonyDataModelBo.getTelphonyServiceBo()
				.getClipBO().getMode();
		return "AT+CLIP=" + clipMode;

	}

	public String getQueryString() {
		String queryString = "AT_" + getCommandName();

		// EXEC, and any type matching no branch, falls through to the default string, e.g.
		// AT_CLIP.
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
		List<CLIPInfo> clipInfoList = new ArrayList<CLIPInfo>();
		boolean isLastClipInfo = false;
		CLIPInfo clipInfo = null;

		String strMode = null;
		String strClIPStatus = null;

		String tempMessageDataStr = StringUtilities.oldReplace(response,
				"\r\n", "");
		String finalDataString = tempMessageDataStr.trim();

		if (finalDataString.startsWith("+CLIP:")) {
			// For a joined reply such as "+CLIP: 1,2OK", the text before the last OK is "+CLIP:
			// 1,2"; with no OK at all lastIndexOf gives -1 and substring throws
			// StringIndexOutOfBoundsException.
			int endIndexOfDataBeforeOk = finalDataString
					.lastIndexOf("OK");
			String tempFinalDataStr = finalDataString.substring(0,
					endIndexOfDataBeforeOk);

			while (true) {

				clipInfo = null;
				strMode = null;
				strClIPStatus = null;

				// search for the next entry after the current "+CLIP:" prefix
				int startIndexOfNextClip = tempFinalDataStr.indexOf(
						"+CLIP:", 6);

				String tempFinalDataStrNext = "";
				// With no later prefix the whole remainder is the final entry, and the loop breaks
				// after storing it.
				if (startIndexOfNextClip == -1) {

					isLastClipInfo = true;

					tempFinalDataStrNext = tempFinalDataStr;
				} else {
					tempFinalDataStrNext = tempFinalDataStr.substring(0,
							startIndexOfNextClip);
				}

				// The mode starts two characters past the colon, skipping the colon and one space,
				// so "+CLIP: 1,2" gives mode "1" and status "2".
				int startIndexOfColan = tempFinalDataStrNext
						.indexOf(":");

				int startIndexOfComma = tempFinalDataStrNext
						.indexOf(",");
				// Without a comma only the mode is read and the status stays null, e.g. "+CLIP: 1"
				// gives mode "1".
				if (startIndexOfComma == -1) {
					strMode = tempFinalDataStrNext
							.substring(startIndexOfColan + 2);

				} else {
					strMode = tempFinalDataStrNext.substring(
							startIndexOfColan + 2, startIndexOfComma);
					strClIPStatus = tempFinalDataStrNext
							.substring(startIndexOfComma + 1);

				}

				clipInfo = new CLIPInfo(strMode, strClIPStatus);
				clipInfoList.add(clipInfo);

				if (isLastClipInfo) {
					break;
				} else {
					// The remainder now begins at the next prefix, so the search from index 6
					// finds the entry after it.
					tempFinalDataStr = tempFinalDataStr
							.substring(startIndexOfNextClip);
				}
			}

			TelephonyDataModelBo.getTelphonyServiceBo().setCommandResp(
					clipInfoList);
			return isSuccess;
		} else {
			// Replies not starting with +CLIP:, such as a bare OK, are stored as trimmed text, and
			// the method still reports success.
			TelephonyDataModelBo.getTelphonyServiceBo().setCommandResp(
					finalDataString);
		}
		return isSuccess;
	}

}
