/*
 * Builds AT+CPWD password-change commands and, for test replies, records each facility and its
 * password length in SecurityModel. getInstance lazily creates one shared instance and resets its
 * command type. getQueryString returns the read, test or set string for that type, or plain
 * AT+CPWD for EXEC.
 */
package com.weldazo.commands;

import com.weldazo.commonlib.StringUtilities;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.security.model.SecurityModel;

import java.util.ArrayList;
import java.util.Vector;

public class CPWDCommandBO extends CommandBOImpl {

	private static CommandBOImpl commandBO = null;		
	private CPWDCommandBO(String commandName) {
		setCommandName(commandName);
	}

	public static CommandBO getInstance(CommandActionBO.CommandType commandType) {
		if (commandBO == null) {
			commandBO = new com.weldazo.commands.CPWDCommandBO("CPWD");
		}
		commandBO.setCommandType(commandType);
		return commandBO;
	}

	public String getQueryString() {
		String queryStr = "AT+" + getCommandName();
		if (CommandActionBO.CommandType.EXEC.equals(getCommandType())) {
		} else if (CommandActionBO.CommandType.SET.equals(getCommandType())) {
			return getSetCommandString();
		} else if(CommandActionBO.CommandType.TEST.equals(getCommandType())) {
			return getTestString();
		} else if (CommandActionBO.CommandType.READ.equals(getCommandType())) {
			return getRequestString();	
		}
		return queryStr;
	}
	public String getRequestString() {
		return "AT+CPWD?";	
	}
	public String getTestString() {
		return "AT+CPWD=?";	
	}
	public String getSetCommandString() {		
		// Takes the facility from SecurityModel and the old and new passwords from the first two
		// input entries, so that list needs at least two items. Only the facility is quoted:
		// facility SC with inputs 1234 and 5678 gives AT+CPWD="SC",1234,5678.
		String facilityMap = SecurityModel.getSecurityModel().getFacilityMap();
		ArrayList<String> input = SecurityModel.getSecurityModel().getInputData();
		String oldPassword = input.get(0);
		String newPassword = input.get(1);
		return "AT+CPWD=" + "\"" + facilityMap + "\"" + "," + oldPassword + "," + newPassword;
	}

	public boolean processResponse(String response) {
		String m_strMode = "";
		// Replaces the literal text <CR><LF>, not real line breaks, with a space.
		String parsedResp = response.replaceAll ("<CR><LF>"," ");
		// Cleared before any parsing, so a non-test reply leaves the list empty.
		SecurityModel.getSecurityModel().clearResponseList();
		if (CommandActionBO.CommandType.TEST.equals(getCommandType()) ) {
			// Drops the first character of the trimmed reply, the + before CPWD:.
			parsedResp = parsedResp.trim().substring(1);
			parsedResp = parsedResp.replaceAll ("CPWD:"," ");
			parsedResp = parsedResp.replaceAll ("OK"," ").trim();
			Vector<String> faciltyVector = StringUtilities.getGroupedList(parsedResp);
			for(int i=0;i<faciltyVector.size();i++) {
				String strElement = faciltyVector.get(i);
				strElement = strElement.replaceAll ("\\(", " ").trim();
				strElement = strElement.replaceAll ("\\)", " ").trim();
				// Each element, with its parentheses removed, is split at its first comma into a
				// facility name and a length.
				int nIndex = strElement.indexOf (",");
				if(nIndex != -1) {
					String strFacilty = strElement.substring(0,nIndex);
					strFacilty = StringUtilities.removeDoubleQuotes(strFacilty);
					String strLength = strElement.substring(nIndex+1);
					strLength = strLength.trim();
					SecurityModel.getSecurityModel().addKeyValue(strFacilty, strLength);		
				}
				else {
					// An element with no comma is stored as-is, without quote removal, under a
					// default length of 6.
					SecurityModel.getSecurityModel().addKeyValue(strElement, "6");  // To be added if length empty.
				}
			}
		return true;
		}
		return true;
	}

}
