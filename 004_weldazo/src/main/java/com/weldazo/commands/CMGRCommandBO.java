/*
 * Builds the AT+CMGR query that reads one stored message, and turns the reply into a single
 * Message published through the SMSDataModel singleton. getInstance shares one instance and resets
 * its command type on each call. getSETCommand must run before processResponse, because it sets
 * the mode that enables parsing. processResponse reads the storage and text/PDU mode from the
 * model and parses with the matching method. It stores a one-entry list as the CMGR response, or
 * null when parsing failed. The message index comes from the CMGR argument held in the model, not
 * from the reply.
 */
package com.weldazo.commands;

import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.sms.bo.Message;
import com.weldazo.sms.bo.MessagePDU;
import com.weldazo.sms.exception.SMSSystemException;
import com.weldazo.sms.model.SMSDataModel;
import com.weldazo.sms.service.PDUHelper;
import com.weldazo.sms.service.StringUtilities;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class CMGRCommandBO extends CommandBOImpl {

	/**
	 * parseMessage checks that the reply starts with this prefix, while parsePDU removes it by
	 * length.
	 */
	private final static String RESPONSE_PREFIX = "+CMGR:"; //$NON-NLS-1$
	/**
	 * Refilled on each processResponse and handed to the model; in set mode it holds one entry,
	 * which is null when parsing failed.
	 */
	private List m_lstResponseList = new ArrayList();
	private boolean m_bSuccess = true;
	private String m_strErrorCode;
	private boolean m_bSMSMode = true;
	private String m_strMode;
	/**
	 * Read from the model at each processResponse and compared in unquoted form, as BM and SR.
	 */
	private String m_strStorageType;
	/**
	 * Parsed with Integer.parseInt to give the message index, so the model's CMGR argument must be
	 * a plain number.
	 */
	private String m_strStorageIndex;
	private static CommandBOImpl commandBO = null;

	private CMGRCommandBO(String strCommandName) {
		setCommandName(strCommandName);
	}

	public String getTESTCommand() {
		m_strMode = "test"; //$NON-NLS-1$
		return "AT+CMGR=?"; //$NON-NLS-1$
	}

	/**
	 * The model's CMGR parameter goes into the command unchanged, and the parsers later read the
	 * same value as the message index.
	 */
	public String getSETCommand() {
		m_strMode = "set"; //$NON-NLS-1$
		String strParams = SMSDataModel.getObject().getCMGR_Params();
		return "AT+CMGR=" + strParams; //$NON-NLS-1$

	}

	public boolean processResponse(String strResponse) {
		m_strStorageType = SMSDataModel.getObject().getM_Storage();

		m_bSMSMode = SMSDataModel.getObject().getBText();
		// Each reply is judged on its own: a failed read before leaves neither its flag nor its null.
		m_bSuccess = true;
		m_lstResponseList.clear();

		// Strip surrounding new lines and the trailing OK
		String strTemp = strResponse;

		strTemp = StringUtilities
				.removeEndOK(StringUtilities.removeEndNewLine(StringUtilities.removeBeginNewLine(strTemp)));

		if (m_lstResponseList.size() != 0)
			SMSDataModel.getObject().setM_CMGRResponse(null);

		// Parsing needs both the set mode from getSETCommand and a SET command type; any other
		// reply leaves the list empty and still counts as success.
		if ("set".equals(m_strMode) && CommandActionBO.CommandType.SET.equals(getCommandType())) //$NON-NLS-1$
		{
			if (m_bSMSMode == true) {
				m_lstResponseList.add(parseMessage(strTemp));

			} else {
				m_lstResponseList.add(parsePDU(strTemp));
			}
		}

		// A failed parse leaves a null entry in the list, but the model then gets null instead of
		// the list.
		if (m_bSuccess == true)
			SMSDataModel.getObject().setM_CMGRResponse(m_lstResponseList);
		else
			SMSDataModel.getObject().setM_CMGRResponse(null);

		return true;
	}

	public static CommandBO getInstance(CommandActionBO.CommandType objType) {
		if (commandBO == null) {
			commandBO = new CMGRCommandBO("CMGR"); //$NON-NLS-1$
		}
		commandBO.setCommandType(objType);
		return commandBO;
	}

	public String getQueryString() {

		String strQuery = "AT+" + getCommandName(); //$NON-NLS-1$

		if (CommandActionBO.CommandType.EXEC.equals(this.getCommandType())) {
			strQuery = "AT+" + getCommandName(); //$NON-NLS-1$
		} else if (CommandActionBO.CommandType.SET.equals(this.getCommandType())) {
			strQuery = getSETCommand();
		} else if (CommandActionBO.CommandType.TEST.equals(this.getCommandType())) {
			throw new CommandTypeNotSupportedException();
		} else if (CommandActionBO.CommandType.READ.equals(this.getCommandType())) {
			throw new CommandTypeNotSupportedException();
		}
		return strQuery;
	}

	/**
	 * Parses for SMS
	 * 
	 * @return the parsed Message
	 */
	private Message parseMessage(String strResponse) {

		String strTemp = strResponse;

		int nIndex = 0;
		String strStatus = ""; //$NON-NLS-1$
		String strMessagePhoneNumber = ""; //$NON-NLS-1$
		String strMessageName = ""; //$NON-NLS-1$
		String strMessageFrom = ""; //$NON-NLS-1$
		String strMessage = "";
		String strTimeStamp = ""; //$NON-NLS-1$

		// A reply with anything before +CMGR: fails here.
		if (!strTemp.startsWith(RESPONSE_PREFIX)) {
			m_bSuccess = false;
			m_strErrorCode = "MMI_9999";
			return null;
		}
		strTemp = strTemp.substring(RESPONSE_PREFIX.length()).trim();

		if (strTemp != null) { // Split parameters from the message body
			// The first CRLF separates the header from the body; a reply with no body line fails.
			nIndex = strTemp.indexOf("\r\n");
			if (nIndex != -1) {
				strMessage = strTemp.substring(nIndex + 2).trim();
				strTemp = strTemp.substring(0, nIndex).trim();
			} else {
				//Error: it shud not go here
				m_bSuccess = false;
				m_strErrorCode = "MMI_9999";
				return null;
			}
		} else {
			// This cannot be invalid
			m_bSuccess = false;
			m_strErrorCode = "MMI_9999";
			return null;
		}

		// Parameters
		int nCount = 0;
		// The header is grouped as in the list command. lstTokens keeps the full array length, so
		// each joined pair leaves a null slot at the end, and the null checks below stop there.
		Vector groupedList = StringUtilities.getGroupedList(strTemp);
		String[] token = new String[groupedList.size()];
		for (int nCon = 0; nCon < groupedList.size(); nCon++) {
			token[nCount] = new String((String) groupedList.get(nCon));
			nCount++;
		}
		String[] lstTokens = new String[token.length];
		int nIndexNew = 0;
		for (int nFi = 0; nFi < token.length; nFi++) {
			// Rejoins a quoted value split at its comma, so "A and B" become "A,B".
			if (token[nFi].startsWith("\"") && !token[nFi].endsWith("\"") && !token[nFi + 1].startsWith("\"")
					&& token[nFi + 1].endsWith("\"")) {
				lstTokens[nIndexNew] = token[nFi] + "," + token[nFi + 1];
				nFi++;
			} else
				lstTokens[nIndexNew] = token[nFi];
			nIndexNew++;
		}

		nIndex = 0;
		// Unquoted BM storage takes only the status from the first token; any other storage reads
		// status, address, then an optional name and an optional timestamp.
		if (m_strStorageType.equals("BM")) {
			strStatus = StringUtilities.removeQuotes(lstTokens[nIndex]);
		} else {

			strStatus = StringUtilities.removeQuotes(lstTokens[nIndex++]);
			strMessagePhoneNumber = StringUtilities.removeQuotes(lstTokens[nIndex++]);

			if (nIndex != lstTokens.length && lstTokens[nIndex] != null) {
				strMessageName = StringUtilities.removeQuotes(lstTokens[nIndex++]);
				// The name is also copied to the timestamp, so a header with a single field after
				// the address keeps it in both; a further token overwrites the timestamp.
				strTimeStamp = strMessageName;
			}
			if (nIndex != lstTokens.length && lstTokens[nIndex] != null) {
				strTimeStamp = StringUtilities.removeQuotes(lstTokens[nIndex++]);
			}
		}

		// The storage index is the one read, from the CMGR argument string as in PDU mode.
		if (strStatus.equals("STO UNSENT")) {
			strMessageFrom = "draft";
		} else if (strStatus.equals("STO SENT")) {
			strMessageFrom = "outbox";
		} else {
			strMessageFrom = "inbox";
		}
		m_strStorageIndex = SMSDataModel.getObject().getCMGR_Params();
		Message msg = new Message(Integer.parseInt(m_strStorageIndex), strStatus, strMessagePhoneNumber,
				strMessageName, strTimeStamp, m_strStorageType, strMessageFrom, strMessage);

		return msg;
	}

	/**
	 * Validates PDU response and populates PDU data in MessagePDU object
	 * 
	 * @param strResponse
	 *            String representing response for +CMGR AT Command
	 */
	private Message parsePDU(String strResponse) {

		String strStatus = ""; //$NON-NLS-1$
		String strMessagePhoneNumber = ""; //$NON-NLS-1$
		String strMessageFrom = ""; //$NON-NLS-1$
		int nIndex = 0;
		MessagePDU newPDU = null;
		String strParams = "";

		Message msg = null;

		System.out.println("Inside parsePDU method" + strResponse);
		// The prefix is removed by its length, without checking that it is present.
		strResponse = strResponse.substring(RESPONSE_PREFIX.length()).trim();
		System.out.println("Inside parsePDU method after substring" + strResponse);

		if (strResponse != null) { // Split parameters from the PDU
			// Header and PDU are split at the first CRLF; a reply with no CRLF fails the read.
			nIndex = strResponse.indexOf("\r\n");
			if (nIndex != -1) {
				strParams = strResponse.substring(0, nIndex).trim();
				strResponse = strResponse.substring(nIndex + 2).trim();
			} else {
				//Error: it shud not go here
				m_bSuccess = false;
				m_strErrorCode = "MMI_9999";
				return null;
			}
		} else {
			// This cannot be invalid
			m_bSuccess = false;
			m_strErrorCode = "MMI_9999";
			return null;
		}

		// Parameters
		String[] parms = StringUtilities.split(strParams, ","); //$NON-NLS-1$
		int nParamIndex = 0;

		// The first field is the numeric status; with more than two fields, the second is unquoted
		// into strMessagePhoneNumber.
		strStatus = parms[nParamIndex++];

		if (parms.length > 2) {
			parms[nParamIndex] = StringUtilities.removeQuotes(parms[nParamIndex]);
			strMessagePhoneNumber = parms[nParamIndex++];
		}
		System.out.println("String for parsing is " + strResponse);
		try {
			// Unquoted SR storage uses the status report decoder, and any other storage uses the
			// ordinary PDU decoder.
			if(m_strStorageType.equals("SR"))
			{
				
				System.out.println("************CMGL is "+m_strStorageType);	
				 newPDU = PDUHelper.decodeStatusReportPDU(strResponse,0,null,null);
			}
			else
			{
				 
				System.out.println("storage type in CMGL is "+m_strStorageType);	
				newPDU = PDUHelper.decodePDU(strResponse);
			}
			// The folder comes from the numeric status: 2 is draft, 3 is outbox, and anything else
			// is inbox; translateStatus then turns 1 into REC READ.
			if (strStatus.equals("2")) {
				strMessageFrom = "draft";
			} else if (strStatus.equals("3")) {
				strMessageFrom = "outbox";
			} else {
				strMessageFrom = "inbox";
			}

			strStatus = translateStatus(strStatus);
			// The index and the reference both come from the CMGR argument, so "5" gives index 5
			// and reference "5".
			m_strStorageIndex = SMSDataModel.getObject().getCMGR_Params();
			msg = new Message(Integer.parseInt(m_strStorageIndex), strStatus, newPDU.getSenderAddress(),
					newPDU.getSenderName(), newPDU.getSCTS(), m_strStorageType, strMessageFrom,
					newPDU.getUserData());
			msg.setMessagePDU(newPDU);
			msg.setReference(m_strStorageIndex);

		} catch (SMSSystemException se) {
			// msg stays null here, so a null entry goes into the list and the flag makes the model
			// get null.
			m_bSuccess = false;
		}
		System.out.println("Status " + m_strStorageType);
		if (newPDU != null) {
			System.out.println("Address " + newPDU.getSenderAddress());
			System.out.println("name " + newPDU.getSenderName());
		}
		System.out.println("Storage " + m_strStorageType);
		if (newPDU != null) {
			System.out.println("data " + newPDU.getUserData());
		}
		return msg;
	}

	/**
	 * Translates <stat> to its text form - REC UNREAD, REC READ etc
	 * 
	 * @return strTranslatedStatus Text Status
	 */
	private String translateStatus(String strStatus) {
		// Maps 0 to 3 to the text status words and returns other numbers unchanged; non-numeric
		// input throws NumberFormatException.
		String strTranslatedStatus = strStatus;
		int nStatus = Integer.parseInt(strStatus);
		switch (nStatus) {
		case 0:
			strTranslatedStatus = "REC UNREAD";
			break;
		case 1:
			strTranslatedStatus = "REC READ";
			break;
		case 2:
			strTranslatedStatus = "STO UNSENT";
			break;
		case 3:
			strTranslatedStatus = "STO SENT";
			break;
		default:
			break;
		}
		return strTranslatedStatus;
	}

}
