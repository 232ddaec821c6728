/*
 * Builds AT+CCFC command strings for the current command type and parses +CCFC replies into
 * CCFCInfo records. getInstance hands out one shared object and sets its type, which
 * getQueryString reads to pick the plain, set, test or read form. The set form takes its fields
 * from the CCFCInfo held as input in TelephonyDataModelBo. processResponse stores the record list
 * in that same model, or the raw text when the reply does not start with +CCFC:.
 */
package com.weldazo.commands;

import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.telephony.Model.TelephonyDataModelBo;
import com.weldazo.telephony.bo.CCFCInfo;
import com.weldazo.telephony.service.utility.StringUtilities;

import java.util.ArrayList;

//<CCFC>: Call forwarding command
public class CCFCCommandBO extends CommandBOImpl {

	/**
	 * Shared instance, built on the first getInstance call and reused, so the command type set by
	 * the latest call applies to every holder.
	 */
	private static CommandBOImpl m_commandBO = null;

	public CCFCCommandBO(String p_commandName) {
		this.setCommandName(p_commandName);
	}

	public boolean processResponse(String p_response) {
		// Filter the response and extract the result
		ArrayList m_CCFCResplist = new ArrayList();
		boolean flag = false;
		String m_strReason = null;
		// Line breaks are removed, so several records arrive joined, e.g. "+CCFC: 0,7+CCFC: 1,1",
		// and are told apart only by the next +CCFC: header.
		String processedData = StringUtilities.oldReplace(p_response,"\r\n", "");
		processedData = processedData.trim();
		processedData = processedData.trim();
		if (processedData.startsWith("+CCFC:")) {
			// Drops the final OK and everything after it.
			processedData = processedData.substring(0, processedData
					.lastIndexOf("OK"));
			while (true) {
				String number = "", type = "", classX = "", time = "", subaddr = "";
				// Searching from 6, the length of "+CCFC:", skips the current record's own header
				// and finds the next one; -1 marks the last record, which then runs to the end.
				int tempInt = processedData.indexOf("+CCFC:", 6);
				if (tempInt == -1) {
					flag = true;
					tempInt = processedData.length();
				}
				String tempStr = processedData.substring(0, tempInt);
				int k = tempStr.indexOf(":");
				int l = tempStr.indexOf(",");
				// Takes the text from two past the colon up to the first comma, so exactly one
				// space after the colon is assumed; "+CCFC: 0,7" gives reason "0" and, with no
				// second comma, recStr "7".
				m_strReason = tempStr.substring(k + 2, l);
				int i1 = tempStr.indexOf(",", l + 1);
				String recStr;
				if (i1 == -1) {

					recStr = tempStr.substring(l + 1);
				} else {
					recStr = tempStr.substring(l + 1, i1); //  recStr = mode

					int i2 = tempStr.indexOf(",", i1 + 1);
					// For "+CCFC: 1,1,"123",129" the number comes from between the second and
					// third commas, and with no fourth comma the type is "129".
					number = StringUtilities.removeDoubleQuotes//removed quotes from number
							(tempStr.substring(i1 + 1, i2));

					int i3 = tempStr.indexOf(",", i2 + 1);
					if (i3 == -1) {
						type = tempStr.substring(i2 + 1); 
						
					} else {
						type = tempStr.substring(i2 + 1, i3);

						int i4 = tempStr.indexOf(",", i3 + 1);
						classX = tempStr.substring(i3 + 1, i4);

						int i5 = tempStr.indexOf(",", i4 + 1);
						if (i5 == -1) {
							time = tempStr.substring(i4 + 1);
							
						} else {
							time = tempStr.substring(i4 + 1, i5);

							subaddr = tempStr.substring(i5 + 1);

						}
					}
				}

				System.out.println("IN CCFC : " + recStr + " " + number  + " " + m_strReason + " " + type + " " + time
								+ " " + classX + " " + subaddr);
				// Fields absent from the record stay as empty strings.
				CCFCInfo cCfcInfo = new CCFCInfo(m_strReason, recStr, number,
						type, classX, time, subaddr);
				m_CCFCResplist.add(cCfcInfo);
				if (flag) {

					break;
				}
				processedData = processedData.substring(tempInt);
			}
			TelephonyDataModelBo.getTelphonyServiceBo().setM_CCFCRespList(m_CCFCResplist);
		} else {
			TelephonyDataModelBo.getTelphonyServiceBo().setCommandResp(
					processedData);
		}
		return true;
	}

	public static CommandBO getInstance(CommandActionBO.CommandType p_enumCommandType) {
		if (m_commandBO == null) {
			m_commandBO = new CCFCCommandBO("CCFC");
		}
		m_commandBO.setCommandType(p_enumCommandType);
		return m_commandBO;
	}

	public String getQueryString() {
		// "AT+CCFC" is returned for EXEC and for any type matching none of the four.
		String strQueryString = "AT+" + this.getCommandName();
		if (CommandActionBO.CommandType.EXEC.equals(this.getCommandType())) {
			// EXEC uses the plain command string
		} else if (CommandActionBO.CommandType.SET.equals(this.getCommandType())) {
			return getSetCommandString();

		} else if (CommandActionBO.CommandType.TEST.equals(this.getCommandType())) {

			return getTestString();
		} else if (CommandActionBO.CommandType.READ.equals(this.getCommandType())) {
			return getRequestString();
		}
		return strQueryString;
	}

	// Read Call forwarding Information
	public String getRequestString() {
		return "AT+CCFC?";
	}

	// Test the Query Call forwarding Information
	public String getTestString() {
		return "AT+CCFC=?";
	}

	// Builds the set command for Call forwarding Information
	public String getSetCommandString() {
		
		// The input must be a CCFCInfo placed in TelephonyDataModelBo before a SET query is built;
		// any other type fails the cast.
		String strQueryString = null;
		CCFCInfo input = null;
		input = (CCFCInfo) TelephonyDataModelBo.getTelphonyServiceBo()
				.getInPutData();
		String strReason = input.getReason();
		String strMode = input.getMode();
		String strNumber = input.getNumber();
		String strTime = input.getTime();
		String strClass = input.getClassX();
		String strType = input.getType();
		boolean flagNo = false;
		boolean flagType = false;
		boolean flagClass = false;
		boolean flagTime = false;
		// The reason is also recorded in the model before the string is built.
		TelephonyDataModelBo.getTelphonyServiceBo().setM_strReason(strReason);
		strQueryString = "AT+CCFC=";
		if (strReason != null && !strReason.equals(""))
			strQueryString = strQueryString + strReason;
		if (strMode != null && !strMode.equals(""))
			strQueryString = strQueryString + ","+ strMode; // Reason and mode
		if (strNumber != null && !strNumber.equals(""))
			flagNo = true;
		if (strType != null && !strType.equals(""))
			flagType = true;
		if (strClass != null && !strClass.equals(""))
			flagClass = true;
		if (strTime != null && !strTime.equals(""))
			flagTime = true;

		// Each later field is placed by commas according to which earlier fields exist: reason
		// "0", mode "3", number "123" and type "129" give AT+CCFC=0,3,"123",129, while a type
		// without a number gives AT+CCFC=0,3,,129.
		if (flagNo == true) // no gap between Reason,mode & phone no:
			strQueryString = strQueryString + "," + "\"" + strNumber + "\"";
		if (flagType == true) {
			if (flagNo == true)
				strQueryString = strQueryString + "," + strType;
			else
				strQueryString = strQueryString + ","+ "," + strType;
		}
		if (flagClass == true) {
			if (flagNo == true && flagType == true)
				strQueryString = strQueryString + "," + strClass;
			if (flagNo == true && flagType == false)
				strQueryString = strQueryString + ","+ "," + strClass;
			if (flagNo == false && flagType == false)
				strQueryString = strQueryString + ","+ "," + "," + strClass;
		}
		// Time always follows extra commas; with number, type and class "1" present, time "20"
		// gives ...,129,1,,,20. Flag combinations not listed here, such as a type without a
		// number, add no time.
		if (flagTime == true) {
			if (flagNo == true && flagType == true && flagClass == true)
				strQueryString = strQueryString + ","+ "," + "," + strTime;
			if (flagNo == true && flagType == true && flagClass == false)
				strQueryString = strQueryString + ","+ "," + "," + "," + strTime;
			if (flagNo == true && flagType == false && flagClass == false)
				strQueryString = strQueryString+ ","+ "," + "," + "," + "," + strTime;
			if (flagNo == false && flagType == false && flagClass == false)
				strQueryString = strQueryString + ","+ "," + "," + "," + "," + "," + strTime;
		}
		return strQueryString;
	}

}
