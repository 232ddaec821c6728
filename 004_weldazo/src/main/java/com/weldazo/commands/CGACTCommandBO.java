/*
 * Builds the AT+CGACT command strings and turns the modem's +CGACT reply into a list of PDPStatus
 * entries. getInstance hands out one shared instance, and the command type it last set tells
 * getQueryString which string to build. The set string reads the PDPStatus held by the
 * CNMDataModel singleton, and processResponse stores the parsed list and an active flag back in
 * that model.
 */
package com.weldazo.commands;

import com.weldazo.cnm.model.CNMDataModel;
import com.weldazo.cnm.service.PDPStatus;
import com.weldazo.cnm.service.utility.StringUtilities;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class CGACTCommandBO extends CommandBOImpl {

	CNMDataModel m_objCNMDataModel;
	private static CommandBOImpl m_commandBO = null;

	/**
	 * Only the first call creates the instance; later calls return that same object and overwrite
	 * its command type, so the latest caller's type is the one used.
	 */
	public static CommandBO getInstance(CommandActionBO.CommandType commandType) {
		if (m_commandBO == null) {
			m_commandBO = new CGACTCommandBO("CGACT");
		}
		m_commandBO.setCommandType(commandType);
		return m_commandBO;
	}

	private CGACTCommandBO(String strCommandName) {
		super();
		super.setCommandName(strCommandName);
	}

	public String getSetCommandString() {
		final String STR_CGACT = "AT+CGACT=";
		String strGetMethodResponse = "";

		final PDPStatus pdpStatusObject = CNMDataModel.getCNMDataModelInstance()
				.getPDPStatusObject();

		String strPrimaryCID = pdpStatusObject.getPrimaryPDPContextID();
		String strStatus = pdpStatusObject.getStatus();

		// E.g. status 1 gives AT+CGACT=1 with an empty ID, and AT+CGACT=1,11 with ID 11.
		if ("".equals(strPrimaryCID)) {
			strGetMethodResponse = STR_CGACT + strStatus;
		} else {
			strGetMethodResponse = STR_CGACT + strStatus + "," + strPrimaryCID;
		}
		return strGetMethodResponse;
	}

	@Override
	public boolean processResponse(String strresponse) {
		m_objCNMDataModel = CNMDataModel.getCNMDataModelInstance();
		List arrList = new ArrayList();

		String strPID = " ";
		String strStatus = " ";
		boolean blnError = false; // set once the last entry is reached
		boolean boolStatusError = false;

		List CGACTStatusList = new Vector();

		strresponse = StringUtilities.oldReplace(strresponse, "\r\n", "");
		strresponse = strresponse.trim();

		if (strresponse.startsWith("+CGACT:")) {

			// Text from the last OK onward is dropped; a reply with no OK makes lastIndexOf return
			// -1 and substring throw.
			String strPrecedingCGACTResponse = strresponse
					.substring(0, strresponse.lastIndexOf("OK"));
			while (true) {

				// Searching from 7, the length of +CGACT:, skips the header that starts the
				// remaining text and finds the next one, or -1 on the last entry.
				int fromIndex = strPrecedingCGACTResponse.indexOf("+CGACT:", 7);
				String strModify;
				if (fromIndex == -1) {
					blnError = true;
					strModify = strPrecedingCGACTResponse;
				} else {
					strModify = strPrecedingCGACTResponse.substring(0,
							fromIndex);
				}
				int colon = strModify.indexOf(":");
				int comma = strModify.indexOf(",");
				// The text after ': ' up to the first comma goes to strStatus and the rest to
				// strPID; an entry without a comma makes substring throw.
				strStatus = strModify.substring(colon + 2, comma);
				strPID = strModify.substring(comma + 1);
				CGACTStatusList.add(new PDPStatus(strPID.trim(), strStatus
						.trim()));
				if (!blnError) {
					// Skipping the comma and one character reaches the next header when the field
					// after the comma is one character long, e.g. in +CGACT: 1,0+CGACT: 11,1 the
					// comma is at 9 and the next pass starts at 11.
					strPrecedingCGACTResponse = strPrecedingCGACTResponse
							.substring(comma + 2);
				} else {
					arrList = CGACTStatusList;
					break;
				}

			}

		}

		// A reply not starting with +CGACT: leaves the list empty, so the active flag becomes
		// false and an empty list is stored; true is returned either way.
		if (arrList != null) {
			boolStatusError = isPDPIDActive(arrList);
			m_objCNMDataModel.setIsPDPActiveStatus(boolStatusError);

		}
		m_objCNMDataModel.setCGACTResponse(arrList);
		return true;

	}

	// True when context 11 is reported with status 1
	private boolean isPDPIDActive(List arrList) {

		if (arrList != null) {
			for (Iterator iterator = arrList.iterator(); iterator.hasNext();) {
				PDPStatus pdpStatus = (PDPStatus) iterator.next();
				if (pdpStatus.getPrimaryPDPContextID().trim().equals("11")
						&& pdpStatus.getStatus().trim().equals("1"))
					return true;
			}
		}
		return false;
	}

	public String getTestString() {

		return "AT+CGACT=?";
	}

	public String getRequestString() {
		return "AT+CGACT?";
	}

	@Override
	public String getQueryString() {
		String strCommand = "AT_" + getCommandName();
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
