/*
 * Builds AT+CMUT query, test and set strings and keeps the modem's CMUT value in
 * TelephonyServiceManager. The set string reads that stored value back, so a value stored by
 * processResponse becomes the parameter of the next SET. getInstance hands out one shared instance
 * with its command type replaced.
 */
package com.weldazo.commands;

import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.telephony.service.TelephonyServiceManager;
import com.weldazo.telephony.service.utility.StringUtilities;

public class CMUTCommandBO extends CommandBOImpl {
	
	private static CommandBOImpl commandBO = null;

	private CMUTCommandBO(String aCommandName) {
		
		this.setCommandName(aCommandName);
	}

	public static CommandBO getInstance(CommandActionBO.CommandType aCommandType) {
		
		if (commandBO == null) {
			commandBO = new CMUTCommandBO("CMUT");
		}
		
		commandBO.setCommandType(aCommandType);
		
		return commandBO;
	}

	public String getQueryString() {
		// Types other than SET, TEST and READ fall back to plain "AT+CMUT".
		String queryString = "AT+" + this.getCommandName();

		if (CommandActionBO.CommandType.SET.equals(this.getCommandType())) {
			queryString = getSetCommandString();
		} else if (CommandActionBO.CommandType.TEST.equals(this.getCommandType())) {
			queryString = getTestString();
		} else if (CommandActionBO.CommandType.READ.equals(this.getCommandType())) {
			queryString = getRequestString();
		}

		return queryString.toString();
	}

	private String getRequestString() {
		StringBuilder queryString = new StringBuilder("AT+");
		queryString.append(this.getCommandName());
		queryString.append("?");
		return queryString.toString();
	}

	private String getTestString() {

		StringBuilder queryString = new StringBuilder("AT+");
		queryString.append(this.getCommandName());
		queryString.append("=?");
		return queryString.toString();

	}

	private String getSetCommandString() {

		// Example: a stored value "1" yields "AT+CMUT=1".
		String cmutResponse = TelephonyServiceManager
				.getTelephonyServiceManager().getCMUTResponse();
		StringBuilder queryString = new StringBuilder("AT+");
		queryString.append(this.getCommandName());
		queryString.append("=").append(cmutResponse);
		
		return queryString.toString();
	}

	public boolean processResponse(String aRespCmd) {
		boolean bEndOfResponse = false;

		aRespCmd = StringUtilities.oldReplace(aRespCmd, "\r\n", "");
		aRespCmd = aRespCmd.trim();
		// A reply without this prefix is stored as it stands, with line breaks removed and the
		// text trimmed.
		if (aRespCmd.startsWith("+CMUT:")) {
			
			// A reply with no "OK" makes lastIndexOf return -1, and substring then throws
			// StringIndexOutOfBoundsException.
			aRespCmd = aRespCmd.substring(0, aRespCmd
					.lastIndexOf("OK"));
			while (true) {
				// The search starts past the leading prefix, so it finds the next entry. Each pass
				// drops one entry, and only the value of the last entry is stored.
				int nIndexField = aRespCmd.indexOf("+CMUT:",
						"+CMUT:".length());
				if (nIndexField == -1) {
					bEndOfResponse = true;

					nIndexField = aRespCmd.length();
				}
				
				String strSMSResp = aRespCmd.substring(0, nIndexField);

				// The value starts two characters after the colon, which assumes one space. For
				// example, "+CMUT: 0+CMUT: 1" first yields "0" and then keeps "1".
				int nValueIndexField = strSMSResp.indexOf(":") + 2;
				strSMSResp = strSMSResp.substring(nValueIndexField);

				if (bEndOfResponse) {
					aRespCmd = strSMSResp;
					break;
				}

				aRespCmd = aRespCmd.substring(nIndexField);
			}
			
			
		}
		TelephonyServiceManager.getTelephonyServiceManager().setCMUTResponse(
				aRespCmd);
		return true;
	}
}
