package com.weldazo.commands;

import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.sms.model.SMSDataModel;
import com.weldazo.sms.service.StringUtilities;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * Command class to send a message.
 */
public class CMGSCommandBO extends CommandBOImpl {

	private final static String RESPONSE_PREFIX = "+CMGS:"; //$NON-NLS-1$
	private List m_lstResponseList = new ArrayList();
	private boolean m_bSuccess = true;
	private String m_strMode;
	private String m_strErrorCode = ""; //$NON-NLS-1$
	private static CommandBOImpl commandBO = null;

	private CMGSCommandBO(String strCommandName) {
		setCommandName(strCommandName);
	}

	public String getREADCommand() {
		m_strMode = "read"; //$NON-NLS-1$
		return "AT+CMGS?"; //$NON-NLS-1$
	}

	/**
	 * getTESTCommand
	 * 
	 * @return AT+CMGS=?
	 */
	public String getTESTCommand() {
		m_strMode = "test"; //$NON-NLS-1$
		return "AT+CMGS=?"; //$NON-NLS-1$
	}

	/**
	 * getSETCommand
	 * 
	 * @return AT+CMGS in form of String
	 */
	public String getSETCommand() {
		m_strMode = "set"; //$NON-NLS-1$
		// Element 0 of the CMGS parameters is the set-command argument. Element 1 holds the raw
		// text for RAW mode, so the list needs two elements for RAW.
		String strParams = SMSDataModel.getObject().getCMGS_Params().get(0);
		return "AT+CMGS=" + strParams; //$NON-NLS-1$
	}

	/**
	 * getRAWCommand
	 * 
	 * @return Raw Command input of the phone
	 */
	public String getRAWCommand() {
		m_strMode = "raw"; //$NON-NLS-1$
		// Sent exactly as stored, with no "AT+" prefix added.
		return SMSDataModel.getObject().getCMGS_Params().get(1);
	}

	/**
	 * processResponse
	 * 
	 * Sets the response given from the phone
	 * 
	 * @param rsp
	 *            The string containing the response input by the phone
	 * 
	 * @return always true
	 */
	public boolean processResponse(String rsp) {
		// Strip surrounding new lines and the trailing OK
		String strResponse = rsp;

		strResponse = StringUtilities.removeEndOK(StringUtilities.removeEndNewLine(StringUtilities
				.removeBeginNewLine(strResponse)));

		// A send starts with SET, so its SET and RAW replies stay together in one new list.
		if (m_lstResponseList.size() != 0 && "set".equals(m_strMode))
			m_lstResponseList = new ArrayList();

		// Set and raw both answer with "+CMGS:" followed by a message reference.
		if ("set".equals(m_strMode)) //$NON-NLS-1$
		{
			m_lstResponseList.add(parseReference(strResponse));
		}

		if ("raw".equals(m_strMode)) //$NON-NLS-1$
		{
			m_lstResponseList.add(parseReference(strResponse));
		}

		if (m_bSuccess == true)
			SMSDataModel.getObject().setM_CMGSResponse(m_lstResponseList);
		else
			SMSDataModel.getObject().setM_CMGSResponse(null);

		return true;
	}

	/**
	 * getInstance
	 * 
	 * @param objType
	 *            Type of Command
	 * 
	 * @return Command class for sending the message
	 */
	public static CommandBO getInstance(CommandActionBO.CommandType objType) {
		// Every call returns the same object and overwrites its command type.
		if (commandBO == null) {
			commandBO = new CMGSCommandBO("CMGS"); //$NON-NLS-1$
		}
		commandBO.setCommandType(objType);
		return commandBO;
	}

	/**
	 * getQueryString
	 * 
	 * @return the querystring based on the command type
	 */
	public String getQueryString() {
		// EXEC gives "AT+CMGS", SET and RAW build from the model's parameters, and TEST and READ
		// throw.
		String strQuery = "AT+" + getCommandName(); //$NON-NLS-1$

		if (CommandActionBO.CommandType.EXEC.equals(this.getCommandType())) {
			strQuery = "AT+" + getCommandName(); //$NON-NLS-1$
		} else if (CommandActionBO.CommandType.SET.equals(this.getCommandType())) {
			strQuery = getSETCommand();
		} else if (CommandActionBO.CommandType.TEST.equals(this.getCommandType())) {
			throw new CommandTypeNotSupportedException();
		} else if (CommandActionBO.CommandType.READ.equals(this.getCommandType())) {
			throw new CommandTypeNotSupportedException();
		} else if (CommandActionBO.CommandType.RAW.equals(this.getCommandType())) {
			strQuery = getRAWCommand();

		}
		return strQuery;
	}

	/**
	 * Extracts message reference from response.
	 * 
	 * @param strResponse
	 *            Response String
	 * @return MsgRef Message Reference
	 */

	private String parseReference(String strResponse) {
		String strReference = ""; //$NON-NLS-1$

		// Replies no longer than the prefix are used as they are. Otherwise the text after
		// "+CMGS:" is kept, e.g. "+CMGS: 12" gives "12".
		if (strResponse.length() > RESPONSE_PREFIX.length()) {
			int nIndex = strResponse.indexOf(RESPONSE_PREFIX);
			if (nIndex != -1)
				strResponse = strResponse.substring(nIndex + RESPONSE_PREFIX.length()).trim();
		}

		if (strResponse != null) { // Getting Message Reference (MsgRef)
			// Only the first comma field is the reference, e.g. 12,"x" gives 12.
			int nIndex = strResponse.indexOf(",");
			if (nIndex != -1) {
				String[] strEachResponse = StringUtilities.split(strResponse, ",");
				strReference = strEachResponse[0];
			} else {
				strReference = strResponse;
			}
		} else {
			// This cannot be invalid
			m_bSuccess = false;
			m_strErrorCode = "MMI_9999";
		}
		return strReference;
	}

}
