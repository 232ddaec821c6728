/*
 * Builds the AT+CMGW command text and turns the modem's reply into a one-element list that it
 * stores on the shared SMSDataModel. Each call to getInstance returns the same lazily created
 * object with its command type replaced. In getQueryString, each builder records a mode that
 * processResponse later reads, so a query must be built before its reply is processed. SET appends
 * element 0 of the CMGW parameter list, while RAW sends element 1 unchanged. READ throws
 * CommandTypeNotSupportedException, and EXEC returns the bare command name.
 */
package com.weldazo.commands;

import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.sms.model.SMSDataModel;
import com.weldazo.sms.service.StringUtilities;

import java.util.ArrayList;
import java.util.List;

public class CMGWCommandBO extends CommandBOImpl {

	private static final String RESPONSE_PREFIX = "+CMGW:";

	private List m_lstResponseList = null;
	/**
	 * Decides whether processResponse publishes the list or null; the only code that sets it is
	 * parseIndex.
	 */
	private boolean m_bSuccess = true;
	private String m_strMode;
	private String m_strErrorCode;

	/**
	 * One instance is shared by every caller, so mode and result list carry over between commands.
	 */
	private static CommandBOImpl commandBO = null;

	private CMGWCommandBO(String aCommandName) {

		this.setCommandName(aCommandName);
		m_lstResponseList= new ArrayList();

	}

	public String getTESTCommand() {
		m_strMode = "test";
		return "AT+CMGW=?";

	}

	public String getSETCommand() {
		m_strMode = "set";
		// Example: if element 0 is "x", the command becomes "AT+CMGW=x".
		String cmgw_Params = SMSDataModel.getObject()
				.getCMGW_Params().get(0);
		StringBuilder commandToSend = new StringBuilder("AT+CMGW");
		commandToSend.append("=").append(cmgw_Params);

		return commandToSend.toString();

	}

	public String getRAWCommand() {
		m_strMode = "raw";
		// No "AT" prefix is added here, so element 1 must already be a complete command line.
		return SMSDataModel.getObject().getCMGW_Params().get(1);
	}


	public boolean processResponse(String aResponseCommand) {
		aResponseCommand = StringUtilities.removeBeginNewLine(aResponseCommand);		
		aResponseCommand = StringUtilities.removeEndNewLine(aResponseCommand);
		aResponseCommand = StringUtilities.removeEndOK(aResponseCommand);
		// Drops the index parsed from the previous reply on this shared instance.
		m_lstResponseList.clear();
		if (m_lstResponseList.size() != 0) {
			SMSDataModel.getObject().setM_CMGWResponse(null);
		}

		// In set mode, a reply that is empty after trimming adds nothing, so an empty list is
		// published.
		if ("set".equals(m_strMode) && !aResponseCommand.equals("")) {

			m_lstResponseList.add(parseIndex(aResponseCommand));

		}

		// Raw mode adds an entry even for an empty reply; that entry is then "", because
		// parseIndex finds no prefix.
		if ("raw".equals(m_strMode)) {			
			m_lstResponseList.add(parseIndex(aResponseCommand));
		}

		if (m_bSuccess) {

			SMSDataModel.getObject().setM_CMGWResponse(m_lstResponseList);

		} else {
			SMSDataModel.getObject().setM_CMGWResponse(null);
		}
		// Returns true for every reply; failure shows only as a null response on SMSDataModel.
		return true;
	}

	public static CommandBO getInstance(CommandActionBO.CommandType aCommandType) {

		if (commandBO == null) {

			commandBO = new CMGWCommandBO("CMGW");
		}

		commandBO.setCommandType(aCommandType);
		return commandBO;
	}

	@Override
	public String getQueryString() {

		StringBuilder queryString = new StringBuilder();
		String strPrepareCommand = this.getCommandName();
		// For EXEC, the command name "CMGW" is used as it stands, without "AT+".
		if (!(CommandActionBO.CommandType.EXEC.equals(this.getCommandType()))) {
			if (CommandActionBO.CommandType.SET.equals(this.getCommandType()))
				strPrepareCommand = getSETCommand();
			else if (CommandActionBO.CommandType.TEST.equals(this.getCommandType()))
				strPrepareCommand = getTESTCommand();
			else if (CommandActionBO.CommandType.READ.equals(this.getCommandType()))
				throw new CommandTypeNotSupportedException();
			else if (CommandActionBO.CommandType.RAW.equals(this.getCommandType()))
				strPrepareCommand = getRAWCommand();
		}

		queryString.append(strPrepareCommand);

		return queryString.toString();
	}
	
	/**
	 * Returns the text after "+CMGW:", trimmed and cut at the first comma. For example, "+CMGW: 5"
	 * and "+CMGW: 5,1" both give "5". A reply without the prefix gives "".
	 */
	private String parseIndex(String aResponseCommand) {
		String IndexValue = "";

		int nIndex = aResponseCommand.indexOf(RESPONSE_PREFIX);

		if (nIndex != -1) {

			String subString = aResponseCommand.substring(nIndex
					+ RESPONSE_PREFIX.length());

			subString = subString.trim();
			
			if(null != subString) {
				
				int nIndexField = subString.indexOf(",");

				if (nIndexField != -1) {

					String[] arlStrings = StringUtilities.split(subString, ",");
					
					IndexValue = arlStrings[0];

				} else {
					IndexValue = subString;
				}
			} else {
				m_bSuccess = false;
				m_strErrorCode = "MMI_9999";
			}
		}

		return IndexValue;

	}

}
