/*
 * Builds AT+CSCA service-centre-address commands and, for read replies, parses the number and its
 * type into an SCA published to SMSDataModel. getInstance lazily creates one shared instance and
 * resets its type. getQueryString picks the read or set builder, each of which records the mode
 * that processResponse checks later. TEST throws and EXEC returns plain AT+CSCA. Replies in modes
 * other than read publish an emptied list.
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
	private List m_arlResponseList = new ArrayList();
	/**
	 * Static, so the mode recorded by the last builder call is shared across all instances.
	 */
	private static String m_strMode;
	private boolean m_bSuccess = true;
	private String m_strErrorCode;
	private final String SMS_0003 = "SMS_0003";
	private static CommandBOImpl commandBO = null;


	private CSCACommandBO (String commandName) {
		setCommandName (commandName);
	}
	public String getREADCommand() {   // AT+CSCA?
		m_strMode = "read";
		return "AT+CSCA?";
	}
	public String getTESTCommand() {
		m_strMode = "test";
		return "AT+CSCA=?";		
	}
	public String getSETCommand() {
		m_strMode = "set";
		String command = "";
		SCA mem = SMSDataModel.getObject().getCSCA_Params();
		if (mem != null) {
			// Example: number 123 with type 129 gives AT+CSCA="123",129. A null parameter object
			// gives an empty command string.
			command = "AT+CSCA=\"" + mem.getNumber() +"\""+ "," + mem.getType();
		}
		return command;
	}
	public boolean processResponse(String strResponse){
		strResponse = StringUtilities.removeBeginNewLine(strResponse);
		strResponse = StringUtilities.removeEndNewLine(strResponse);
		strResponse = StringUtilities.removeEndOK(strResponse);
		m_bSuccess = true;

		// Clears both this list and the model's CSCA list, but only when this list already holds
		// entries.
		if (m_arlResponseList.size() != 0) {
			m_arlResponseList.clear();
			SMSDataModel.getObject().clearCSCARespList();
		}
		if (m_strMode.equals("read")) 
			parseSCAInfo(strResponse);
		// m_bSuccess is reset for each reply, so only a failed parse of this reply publishes
		// null.
		if (m_bSuccess)
			SMSDataModel.getObject().setM_CSCAResponse(m_arlResponseList);
		else
			SMSDataModel.getObject().setM_CSCAResponse(null);

		return true;
	}
	public static CommandBO getInstance (CommandActionBO.CommandType commandType) {
		if (commandBO == null) {

			commandBO = new CSCACommandBO ("CSCA");
		}	
		commandBO.setCommandType (commandType);
		return commandBO;
	}


	public String getQueryString () {

		String queryStr = "AT+" +  getCommandName();
		if (CommandActionBO.CommandType.EXEC.equals(getCommandType())) {
		} else if ( CommandActionBO.CommandType.SET.equals(getCommandType())) {
			return getSETCommand();
		} else if ( CommandActionBO.CommandType.TEST.equals(getCommandType())) {
			throw new CommandTypeNotSupportedException();
		} else if ( CommandActionBO.CommandType.READ.equals(getCommandType())) {
			return getREADCommand();
		}
		return queryStr;
	}

	private void parseSCAInfo(String strResponse) {
		// Type 129 is the default when the reply has no type field or the type does not parse.
		int scaType = 129;
		if (strResponse != null) {
			int nBeginIndex = strResponse.indexOf(RESPONSE_PREFIX);
			if (nBeginIndex != -1) {
				String s = strResponse.substring(nBeginIndex + RESPONSE_PREFIX.length());
				if (s != null) {
					s = s.trim();
					String[] info = StringUtilities.split(s, ",");
					info[0] = StringUtilities.removeQuotes(info[0]);
					if (info.length == 1) {
						scaType = 129;
					} else {
						try {
							scaType = Integer.parseInt(info[1]);
							// Type 145 makes sure the number starts with +, so 4412 becomes +4412.
							if (scaType == 145) {
								if (!info[0].startsWith("+"))
									info[0] = "+" + info[0];
							}						
						} catch (Exception exc) {
							scaType= 129;
						}
					}
					// Adds exactly one SCA for each reply parsed successfully.
					SCA sca = new SCA(info[0], scaType);
					m_arlResponseList.add(sca);
				} else {
					m_bSuccess = false;
					m_strErrorCode = "MMI_9999";
				}
			} else {
				m_bSuccess = false;
				m_strErrorCode = "MMI_9999";
			}
		}
		else {
			m_bSuccess = false;
			m_strErrorCode = "MMI_9999";
		}
	}
}
