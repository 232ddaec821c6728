/*
 * Builds the AT+CMGL query that lists stored short messages, and turns the modem's reply into
 * Message objects or a list of status names published through the SMSDataModel singleton.
 * getInstance hands out one shared instance and resets its command type on each call. A command
 * getter must run before processResponse, because it sets the mode, and getSETCommand also sets
 * the storage type the parsers read. processResponse strips the framing, then picks text-mode or
 * PDU-mode parsing from the model's text flag. On success it stores the filled list as the CMGL
 * response, otherwise null.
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

public class CMGLCommandBO extends CommandBOImpl {
	/**
	 * Marks the start of each message entry in the reply; both list parsers split the reply at
	 * every occurrence of it.
	 */
	private final static String RESPONSE_PREFIX = "+CMGL:"; //$NON-NLS-1$
	/**
	 * Emptied and refilled by each processResponse, and the same object is handed to the model, so
	 * a list given earlier changes with the next call.
	 */
	private List m_lstResponseList = new ArrayList();
	/**
	 * Set back to true at the start of each processResponse; any parse step that gives up sets it
	 * false, so the model receives null.
	 */
	private boolean m_bSuccess = true;
	/**
	 * Copied from the model by getSETCommand, in the form the model holds it; the parsers store it
	 * in each Message and compare it with BM and SR.
	 */
	private String m_storageType = ""; //$NON-NLS-1$
	private boolean m_bSMSMode;
	/**
	 * Holds "set" or "test", depending on which command getter ran last; processResponse parses
	 * only in these two modes.
	 */
	private String m_strMode = ""; //$NON-NLS-1$
	private String m_strErrorCode = ""; //$NON-NLS-1$
	private static CommandBOImpl commandBO = null;

	/**
	 * Private, so instances come only from getInstance.
	 */
	private CMGLCommandBO(String strCommandName) {
		setCommandName(strCommandName);
	}

	/**
	 * getTESTCommand
	 * 
	 * @return AT+CMGL=?
	 */
	public String getTESTCommand() {
		m_strMode = "test"; //$NON-NLS-1$
		return "AT+CMGL=?"; //$NON-NLS-1$
	}

	/**
	 * The argument depends on storage and mode: BM storage gets bare AT+CMGL, text mode lists
	 * every status with "ALL", and PDU mode appends the model's CMGL parameter unchanged.
	 */
	public String getSETCommand() {
		String strCommand;

		m_strMode = "set"; //$NON-NLS-1$

		// Kept in a field because the parsers read the storage type from here, not from the model.
		m_storageType = SMSDataModel.getObject().getM_Storage();

		if (SMSDataModel.getObject().getM_Storage().equals("\"BM\"")) //$NON-NLS-1$
			strCommand = "AT+CMGL"; //$NON-NLS-1$

		else if (SMSDataModel.getObject().getBText()) {
			strCommand = "AT+CMGL=\"ALL\""; //$NON-NLS-1$
		}

		else {
			strCommand = "AT+CMGL" + "=" + SMSDataModel.getObject().getM_cmglparam(); //$NON-NLS-1$ //$NON-NLS-2$
		}

		return strCommand;
	}

	public boolean processResponse(String strResponse) {
		// Strip surrounding new lines and the trailing OK
		String strTemp = strResponse;

		// The nested calls run inside out: leading new lines go first, then trailing new lines,
		// then the trailing OK.
		strTemp = StringUtilities
				.removeEndOK(StringUtilities.removeEndNewLine(StringUtilities.removeBeginNewLine(strTemp)));

		// Clears the model's previous CMGL result if the last call left entries, before the shared
		// list is emptied.
		if (m_lstResponseList.size() != 0)
			SMSDataModel.getObject().setM_CMGLResponse(null);
		m_lstResponseList.clear();
		m_bSuccess = true;

		if (m_strMode.equals("set")) //$NON-NLS-1$
		{
			if (!strTemp.equals("") && strTemp != null) { //$NON-NLS-1$

				// Check whether SMS is in Text or PDU mode
				m_bSMSMode = SMSDataModel.getObject().getBText();

				if (m_bSMSMode == true)
					parseTextMessageList(strTemp);
				else
					parsePDUMessageList(strTemp);
			}
		}

		// The test reply lists the supported status values; they are added to the list as a single
		// String array.
		if (m_strMode.equals("test")) //$NON-NLS-1$
			parseStatusTypes(strTemp);

		// After a failure the model gets null, even if some messages were added before the failing
		// entry.
		if (m_bSuccess == true)
			SMSDataModel.getObject().setM_CMGLResponse(m_lstResponseList);
		else
			SMSDataModel.getObject().setM_CMGLResponse(null);

		return true;
	}

	/**
	 * Returns the one shared instance after setting its type, so each caller's type replaces the
	 * one set by the caller before.
	 */
	public static CommandBO getInstance(CommandActionBO.CommandType objType) {
		if (commandBO == null) {
			commandBO = new CMGLCommandBO("CMGL"); //$NON-NLS-1$
		}
		commandBO.setCommandType(objType);
		return commandBO;
	}

	/**
	 * EXEC, and any type not matched below, gives bare AT+CMGL; SET builds the argument through
	 * getSETCommand; TEST and READ throw CommandTypeNotSupportedException.
	 */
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
	 * Each comma-separated part is cut to the text between its first and last quote; for example,
	 * ("REC UNREAD" has quotes at 1 and 12 and yields REC UNREAD. Every part must contain a quote
	 * for the substring to succeed.
	 */
	private void parseStatusTypes(String strResponse) {
		int nIndexOfQuote = 0, nIndex = 0;

		// Assumes the reply begins with the prefix, which is removed by its length rather than
		// searched for.
		strResponse = strResponse.substring(RESPONSE_PREFIX.length()).trim();
		String[] statusArray = StringUtilities.split(strResponse, ","); //$NON-NLS-1$

		for (int nCon = 0; nCon < statusArray.length; nCon++) {
			nIndex = statusArray[nCon].indexOf("\"");
			nIndexOfQuote = statusArray[nCon].lastIndexOf("\"");
			statusArray[nCon] = statusArray[nCon].substring(nIndex + 1,
					nIndexOfQuote);
		}
		m_lstResponseList.add(statusArray);
	}

	/**
	 * Works in two passes: first the reply is cut into one string per +CMGL: entry; then each
	 * entry is split at its first CRLF into a header and a body, and the header tokens decide how
	 * the Message is built.
	 */
	private void parseTextMessageList(String textCmglResponse) {
		Message objMessage = null;
		ArrayList messageList = new ArrayList(); // To store messages so tht can be parsed
		int nIndex = 0;
		String strMessage;
		String strValue;
		Vector groupedList;
		String[] token = null;
		int nCount = 0;

		if (textCmglResponse != null) {
			// Only the first prefix is looked up here; any text before it is dropped by the first
			// substring inside the loop.
			nIndex = textCmglResponse.indexOf(RESPONSE_PREFIX);
			if (nIndex != -1) {
				nIndex = nIndex + RESPONSE_PREFIX.length();
			} else {
				// This index should never be -1
				m_bSuccess = false;
				m_strErrorCode = "MMI_9999";
				return;
			}
		} else {
			// This string should never be null
			m_bSuccess = false;
			m_strErrorCode = "MMI_9999";
			return;
		}

		// Code to parse <message> in individual message strength.
		while (textCmglResponse != null) {
			// nIndex points just past a prefix. Each pass takes the text up to the next prefix, or
			// the rest when none is left, and then sets the string to null to end the loop. For
			// example, "+CMGL: 1,..\r\nhi\r\n+CMGL: 2,..\r\nyo" gives " 1,..\r\nhi\r\n" and "
			// 2,..\r\nyo".
			textCmglResponse = textCmglResponse.substring(nIndex);
			nIndex = textCmglResponse.indexOf(RESPONSE_PREFIX);

			if (nIndex != -1) {
				strMessage = textCmglResponse.substring(0, nIndex);
			} else {
				strMessage = textCmglResponse;
				textCmglResponse = null;
			}
			messageList.add(strMessage);
			nIndex = nIndex + RESPONSE_PREFIX.length();
		}
		// Once individual messages are stored in messageList. Now parse and
		// store it.
		for (int nCon = 0; nCon < messageList.size(); nCon++) {
			//parse message - common bty for SMS & CBM
			nIndex = ((String) messageList.get(nCon)).indexOf("\r\n");
			// An entry with no CRLF has no body line, so parsing stops for the whole list and the
			// call fails.
			if (nIndex == -1) {
				// This parsing should never fail
				m_bSuccess = false;
				m_strErrorCode = "MMI_9999";
				return;
			}
			strValue = ((String) messageList.get(nCon)).substring(0, nIndex)
					.trim();//parameters
			strMessage = ((String) messageList.get(nCon))
					.substring(nIndex + 2).trim(); //body - same for CBM & SMS
			// StringUtilities.getGroupedList splits the header into parameters; the loop below
			// only copies them into an array.
			groupedList = StringUtilities.getGroupedList(strValue);
			//group parameters
			nCount = 0;
			token = new String[groupedList.size()];
			for (int nC = 0; nC < groupedList.size(); nC++) {
				token[nCount] = new String((String) groupedList.get(nC));
				nCount++;
			}
			Vector lstTokens = new Vector();
			//trim tokens and add them to a vector
			for (int nFi = 0; nFi < token.length; nFi++) {
				token[nFi] = token[nFi].trim();

				// Rejoins a quoted value that the comma split apart: a token that opens a quote
				// without closing it, followed by one that closes it, becomes one token with the
				// comma restored, so "A and B" give "A,B".
				if (token[nFi].startsWith("\"")
						&& !token[nFi].endsWith("\"")
						&& !token[nFi + 1].startsWith("\"")
						&& token[nFi + 1].endsWith("\""))
				// For Date & time
				{
					lstTokens.add(token[nFi] + "," + token[nFi + 1]);
					nFi++;
				} else
					lstTokens.add(token[nFi]);
			}
			// The third token decides the kind. A quoted token means an SMS address. An unquoted
			// one means cell broadcast, which is parsed only when storage is BM, with or without
			// quotes.
			if (!checkMsgType((String) lstTokens.get(2))) //CBM message
			{
				if (m_storageType.equals("BM") || m_storageType.equals("\"BM\""))
					objMessage = parseCBM(strMessage, lstTokens);
			}

			else //SMS
				objMessage = parseSMS(strMessage, lstTokens);

			m_lstResponseList.add(objMessage);
			lstTokens.clear();
		}
	}

	/**
	 * @param strMsgType
	 * @return true for SMS - Read/Unsent/Sent
	 */
	private boolean checkMsgType(String strMsgType) {
		// Only a non-null token that both starts and ends with a quote counts as SMS; anything
		// else returns false.
		boolean bResult = true;
		if (strMsgType != null) {
			if (strMsgType.startsWith("\"") && strMsgType.endsWith("\"")) //sms
				bResult = true;
			else
				bResult = false;
		} else
			bResult = false;
		return bResult;
	}

	/**
	 * @param strMessage
	 * @param vecParseData
	 * @return Message object after parsing - CBM
	 */
	private Message parseCBM(String strMessage, Vector vecParseData) {
		//Parse - Index, Status
		int nTempIndex = 0;
		String strIndex = "";
		String strStatus = "";

		// Only the index and status are read; sender, name and time stay empty and the folder is
		// always inbox. A non-numeric index throws NumberFormatException.
		strIndex = ((String) (vecParseData.get(nTempIndex++)));
		strStatus = removeQuotes((String) vecParseData.get(nTempIndex++));
		return (new Message(Integer.parseInt(strIndex), strStatus, "", "", "",
				m_storageType, "inbox", strMessage));
	}

	/**
	 * @param strMessage
	 * @param vecParseData
	 * @return Message object after parsing - SMS
	 */
	private Message parseSMS(String strMessage, Vector vecParseData) {
		//parse - Index, Status, Address/Phone No., Name, Date & Timestamp
		String strIndex = "";
		String strStatus = "";
		String strMessagePhoneNumber = "";
		String strMessageName = "";
		String strTimeStamp = "";
		boolean bFlag = false;
		int nTempIndex = 0;

		// Tokens are read in order: index, status, address, then an optional name and an optional
		// timestamp, each taken only while tokens remain.
		strIndex = ((String) (vecParseData.get(nTempIndex++)));
		strStatus = removeQuotes((String) vecParseData.get(nTempIndex++));
		if (strStatus == null)
			return null;
		strMessagePhoneNumber = removeQuotes((String) (vecParseData
				.get(nTempIndex++)));
		if (strMessagePhoneNumber == null)
			return null;
		if (nTempIndex != vecParseData.size()) {
			strMessageName = removeQuotes((String) (vecParseData
					.get(nTempIndex++)));
			// A fourth token that parses as an int sets bFlag, which later clears both name and
			// timestamp.
			try {
				Integer.parseInt(strMessageName);
				bFlag = true;
			} catch (NumberFormatException ne) {
				bFlag = false;
			}
		}
		if (nTempIndex != vecParseData.size()) {
			strTimeStamp = removeQuotes((String) (vecParseData
					.get(nTempIndex++)));
		}
		
		// With no fifth token, a fourth one containing both / and , is a joined date and time, so
		// it moves from name to timestamp.
		if (!strMessageName.equals("") && strTimeStamp.equals("")
				&& strMessageName.indexOf("/") != -1
				&& strMessageName.indexOf(",") != -1) {
			strTimeStamp = strMessageName;
			strMessageName = "";
		}
		if(bFlag == true)
		{
			strMessageName = "";
			strTimeStamp = "";
		}
		String strMessageFrom = "";

		String strStorage = m_storageType;
		// The folder follows the status: STO UNSENT is draft, STO SENT is outbox, and anything
		// else is inbox.
		if (strStatus.equals("STO UNSENT")) {
			strMessageFrom = "draft";
		} else if (strStatus.equals("STO SENT")) {
			strMessageFrom = "outbox";
		} else {
			strMessageFrom = "inbox";
		}

		return (new Message(Integer.parseInt(strIndex), strStatus,
				strMessagePhoneNumber, strMessageName, strTimeStamp,
				strStorage, strMessageFrom, strMessage));
	}

	/** 
	 * This method removes quotes if the
	 * string begins and ends with quotes.
	 *      
	 * @param strName			Input String
	 * @return strName			Input String with quotes removed (if available)
	 * 							
	 */
	private String removeQuotes(String strName) {
		// nQuoteat is 0 in both cases, so the cut happens whenever the string ends with a quote
		// past position 0: the first character and the last quote are dropped, so "REC READ" gives
		// REC READ. Null is returned unchanged.
		int nQuoteat = 0;
		int nQuoteend = 0;
		if (strName != null) {
			if (strName.startsWith("\""))
				nQuoteat = strName.indexOf("\"");
			if (strName.endsWith("\""))
				nQuoteend = strName.lastIndexOf("\"");
			if (nQuoteat + 1 != 0 && nQuoteend != 0)
				strName = strName.substring(nQuoteat + 1, nQuoteend);
		}
		return strName;
	}

	/**
	 * Validates PDU response and populates PDU data in ArrayList
	 * 
	 * @param pduCmglResponse
	 *            String representing response for +CMGL AT Command
	 */
	private void parsePDUMessageList(String pduCmglResponse) {

		String strIndex = ""; //$NON-NLS-1$
		String strStatus = ""; //$NON-NLS-1$
		String strMessageName = ""; //$NON-NLS-1$
		String strMessageFrom = ""; //$NON-NLS-1$
		int nIndex = 0;
		MessagePDU newPDU = null;
		ArrayList messageList = new ArrayList();
		String strMessage;
		String[] parms = null;

		// Code to parse PDU in individual message strength.
		nIndex = pduCmglResponse.indexOf(RESPONSE_PREFIX);
		if (nIndex != -1)
			nIndex = nIndex + RESPONSE_PREFIX.length();
		else {
			// it should never fail here
			m_bSuccess = false;
			m_strErrorCode = "SMS_0032";
			return;
		}
		// Cuts the reply into one string per +CMGL: entry, in the same way as the text parser.
		while (pduCmglResponse != null) {
			pduCmglResponse = pduCmglResponse.substring(nIndex);
			if (pduCmglResponse == null) {
				m_bSuccess = false;
				m_strErrorCode = "MMI_9999";
				break;
			}
			nIndex = pduCmglResponse.indexOf(RESPONSE_PREFIX);

			if (nIndex != -1) {
				strMessage = pduCmglResponse.substring(0, nIndex);

			} else {
				strMessage = pduCmglResponse;
				pduCmglResponse = null;
			}
			messageList.add(strMessage);
			nIndex = nIndex + RESPONSE_PREFIX.length();
		}
		if (m_bSuccess) {
			for (int nCon = 0; nCon < messageList.size(); nCon++) {
				nIndex = ((String) messageList.get(nCon)).indexOf("\r\n");
				if (nIndex == -1) {
					// it should never fail here
					m_bSuccess = false;
					m_strErrorCode = "MMI_9999";
					return;
				}
				String strParams = ((String) messageList.get(nCon))
						.substring(0, nIndex).trim(); //response until PDU
				parms = StringUtilities.split(strParams, ","); //$NON-NLS-1$

				String strValue = ((String) messageList.get(nCon))
						.substring(nIndex + 2).trim(); //PDU String,
				String pduDeliver = strValue; //PDU String
				parms = StringUtilities.split(strParams, ","); //$NON-NLS-1$
				int nParamIndex = 0;

				// The index and numeric status come first; a third field is unquoted into
				// strMessageName only when the header has more than three fields.
				strIndex = (parms[nParamIndex++]);
				strStatus = parms[nParamIndex++];

				if (parms.length > 3) {
					parms[nParamIndex] = StringUtilities
							.removeQuotes(parms[nParamIndex]);
					strMessageName = parms[nParamIndex++];
				}
				nParamIndex = 0;

				try {
					// Quoted SR storage uses the status report decoder, and any other storage
					// decodes an ordinary PDU. A decode failure ends parsing with the flag false,
					// so the model gets null.
					if(m_storageType.equals("\"SR\""))
					{
						newPDU = PDUHelper.decodeStatusReportPDU(strValue,0,null,null);
					}
					else
					{
					newPDU = PDUHelper.decodePDU(pduDeliver);
					}
				} catch (SMSSystemException se) {
					m_bSuccess = false;
					return;
				}
				// The folder is chosen from the numeric status before translateStatus turns it
				// into text: 2 is draft, 3 is outbox, and others are inbox.
				if (strStatus.equals("2")) {
					strMessageFrom = "draft";
				} else if (strStatus.equals("3")) {
					strMessageFrom = "outbox";
				} else {
					strMessageFrom = "inbox";
				}

				strStatus = translateStatus(strStatus);

				// Sender, name, timestamp and body come from the decoded PDU. The storage index
				// doubles as the reference, reformatted through Integer, so "07" becomes "7".
				Message msg = new Message(Integer.parseInt(strIndex), strStatus,
						newPDU.getSenderAddress(), newPDU.getSenderName(),
						newPDU.getSCTS(), m_storageType, strMessageFrom,
						newPDU.getUserData());
				msg.setMessagePDU(newPDU);
				msg.setReference(new Integer(strIndex).toString());
				m_lstResponseList.add(msg);
			}
		}
	}

	/**
	 * Translates <stat> to its text form - REC UNREAD, REC READ etc
	 * 
	 * @return strTranslatedStatus Text Status
	 */
	private String translateStatus(String strStatus) {
		// Numeric status 0 to 3 maps to the text-mode words, and other numbers come back
		// unchanged; a non-numeric string throws NumberFormatException.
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
