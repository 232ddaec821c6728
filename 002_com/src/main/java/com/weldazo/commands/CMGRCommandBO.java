/*
 * Builds AT+CMGR query strings for one shared instance and parses the modem's +CMGR reply into a
 * single Message, which it publishes to SMSDataModel. getInstance creates that instance lazily and
 * sets the command type. getQueryString then returns the SET command for SET, the bare "AT+CMGR"
 * for EXEC, and throws for TEST or READ. getSETCommand and getTESTCommand record a mode that
 * processResponse reads later: only "set" parses, choosing text or PDU parsing from the model's
 * text flag. When a parse fails, the model receives null instead of the list.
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
	private static final String RESPONSE_PREFIX = "+CMGR:";
	private List m_lstResponseList = new ArrayList();
	private boolean m_bSuccess = true;
	private boolean m_bSMSMode = true;
	/**
	 * Read from the model at the start of each processResponse, and compared below against
	 * unquoted "BM" and "SR".
	 */
	private String m_strStorageType;
	/**
	 * Not taken from the reply: it is set from the status as "1" for inbox, "2" for draft and "3"
	 * for outbox, then passed as the Message index.
	 */
	private String m_strStorageIndex;
	/**
	 * Either "set" or "test", written by getSETCommand or getTESTCommand. processResponse parses
	 * only when it is "set".
	 */
	private String m_strMode;
	private String m_strErrorCode;
	/**
	 * One instance serves every caller, so each getInstance call overwrites the command type that
	 * getQueryString uses.
	 */
	private static CommandBOImpl commandBO = null;

	private CMGRCommandBO(String commandName) {
		setCommandName(commandName);
	}
	@Override
	public String getTESTCommand() {
		m_strMode = "test";
		return "AT+CMGR=?";
	}

	@Override
	public String getSETCommand() {
		m_strMode = "set";
		// The model's parameter text is appended as it is, so it must already be in the form the
		// modem expects after "=".
		String mem1 = SMSDataModel.getObject().getCMGR_Params();
		return "AT+CMGR="+mem1;
	}

	@Override
	public boolean processResponse(String strResponse) {
		// Storage and text mode are read when the reply arrives, not when the query was built.
		m_strStorageType = SMSDataModel.getObject().getM_Storage();
		m_bSMSMode = SMSDataModel.getObject().getBText();
		strResponse =  StringUtilities.removeBeginNewLine(strResponse);
		strResponse = StringUtilities.removeEndNewLine(strResponse);
		strResponse = StringUtilities.removeEndOK(strResponse);

		//clean the list before filling it in
		if(m_lstResponseList.size() != 0)
			SMSDataModel.getObject().setM_CMGRResponse(null);
		m_lstResponseList.clear();
		m_bSuccess = true;
		// In "test" mode nothing is parsed, and the empty list is published as a success.
		if(m_strMode.equals("set")){
			if(m_bSMSMode)
				m_lstResponseList.add(parseMessage(strResponse));
			else
				m_lstResponseList.add(parsePDU(strResponse));
		}

		// m_bSuccess is reset for each response, so a failed parse publishes null for that call
		// only.
		if(m_bSuccess == true){
			SMSDataModel.getObject().setM_CMGRResponse(m_lstResponseList);
		}else{
			//request failure notification event will be set when a null value is retrieved
			SMSDataModel.getObject().setM_CMGRResponse(null);
		}
		return true;
	}

	/**
	 * Created on first use; the command type is replaced on every call, including the first.
	 */
	public static CommandBO getInstance(CommandActionBO.CommandType commandType) {
		if(commandBO == null) {
			commandBO = new CMGRCommandBO("CMGR");
		}
		commandBO.setCommandType(commandType);
		return commandBO;
	}

	public String getQueryString() {
		String queryStr = "AT+" + getCommandName();
		// EXEC leaves the query as "AT+" plus the command name.
		if(CommandActionBO.CommandType.EXEC.equals(getCommandType())) {
		}else if(CommandActionBO.CommandType.SET.equals(getCommandType())) {
			queryStr = getSETCommand();
		}else if(CommandActionBO.CommandType.TEST.equals(getCommandType())) {
			throw new CommandTypeNotSupportedException();
		}else if(CommandActionBO.CommandType.READ.equals(getCommandType())) {
			throw new CommandTypeNotSupportedException();
		}

		return queryStr;
	}

	private Message parseMessage(String str) {
		int index=0;
		String status = "", address = "", name = "", timeStamp = "";
		String msgInfo;
		String msgText;
		int i = 0;
		String boxType = "";

		//get the substring so that message is in consumable state
		if (str != null && str.length() >= RESPONSE_PREFIX.length())
			str = str.substring(RESPONSE_PREFIX.length()).trim();
		else
			str = null;
		if (str == null)
		{
			m_bSuccess = false;
			m_strErrorCode = "MMI_9999";
			return null;
		}

		// Only the header runs up to the first CRLF; everything after it is the message text,
		// which may itself contain line breaks.
		index = str.indexOf("\r\n");
		if (index == -1)
		{
			m_bSuccess = false;
			m_strErrorCode = "MMI_9999";
			return null;
		}
		msgInfo = str.substring(0, index).trim();
		msgText = str.substring(index + 2).trim();
		
		//for removing quotes from status, address, name, timestamp
		Vector v = StringUtilities.getGroupedList(msgInfo);
		int count = 0;
		String info1[] = new String[v.size()];
		for(int vIndex = 0; vIndex < v.size(); vIndex++){
			info1[count] = new String((String) v.get(vIndex));
			count++;
		}
		
		// Same length as info1, so when fields are joined, the trailing slots stay null. That is
		// why the reads below test both i against info.length and each slot for null.
		String info[]= new String[info1.length];
		//this is done because the group function in vector
		//skips to take a set of characters separated by comma
		//these are Receivers, Senders, message types etc.
		int j=0;
		// Joins a quoted field that the grouping split at an inner comma, e.g. {"\"Doe", " Jo\""}
		// becomes "\"Doe, Jo\"". The check reads info1[i+1], so it relies on a quoted opening
		// field being followed by another field.
		for(i = 0; i < info1.length; i++)
		{
			if(info1[i].startsWith( "\"") &&
					!info1[i].endsWith("\"") &&
					!info1[i+1].startsWith("\"") &&
					info1[i+1].endsWith("\""))
			{
				info[j] = info1[i]+ "," + info1[i+1];
				i = i + 1;
			}else
			{
				info[j] = info1[i];
			}
			j++;
		}
		
		i=0;
		// For "BM" storage only the first field, the status, is read; address, name and timestamp
		// stay empty.
		if(m_strStorageType.equals("BM")){
			status = StringUtilities.removeQuotes(info[i]);
		}
		else{
			status = StringUtilities.removeQuotes(info[i++]);
			address = StringUtilities.removeQuotes(info[i++]);
			if (i != info.length)
			{
				if (info[i] != null)
				{
					name = StringUtilities.removeQuotes(info[i++]);
					// Preset so that a header with only three fields uses the third as both name
					// and timestamp; a fourth field overrides it.
					timeStamp = name;
				}
			}

			if (i != info.length)
			{
				if (info[i] != null)
					timeStamp = StringUtilities.removeQuotes(info[i++]);
			}
		}

		if(status.equals("STO UNSENT")) {
			boxType = "draft";
			m_strStorageIndex = "2";
		} else if(status.equals("STO SENT")) {
			boxType = "outbox";
			m_strStorageIndex = "3";
		} else {
			boxType = "inbox";
			m_strStorageIndex = "1";
		}

		return new Message(Integer.parseInt(m_strStorageIndex),
				status, address, name,
				timeStamp, m_strStorageType, boxType, msgText);
	}

	private Message parsePDU(String strResponse){
		String strStatus = "", strName = "";
		int nIndex = 0, i = 0;
		String strMsgInfo = "", strMsgPdu = "", strBoxType = "";
		MessagePDU msgPdu = null;
		Message msg = null;
		System.out.println("Inside parsePDU method"+strResponse);
		if (strResponse != null && strResponse.length() >= RESPONSE_PREFIX.length())
			strResponse = strResponse.substring(RESPONSE_PREFIX.length()).trim();
		else
			strResponse = null;
		System.out.println("Inside parsePDU method after substring"+strResponse);
		if(strResponse != null){
			nIndex = strResponse.indexOf("\r\n");
			if(nIndex != -1){
				strMsgInfo = strResponse.substring(0, nIndex).trim();
				strMsgPdu = strResponse.substring(nIndex + 2).trim();
				String[] str = StringUtilities.split(strMsgInfo, ",");

				// In PDU mode the first header field is the numeric status. The third field is
				// read as a name only when more than two fields are present.
				strStatus = str[i++];
				if (str.length > 2 )
					strName = StringUtilities.removeQuotes(str[i++]);

				System.out.println("String for parsing is "+strMsgPdu);
				try {
					// "SR" storage is decoded as a status report, anything else as an ordinary
					// PDU. An SMSSystemException from either marks failure and leaves msg null.
					if(m_strStorageType.equals("SR")){
						System.out.println("************CMGL is "+ m_strStorageType);
						msgPdu = PDUHelper.decodeStatusReportPDU(strMsgPdu, 0, null, null);
					}
					else{
						System.out.println("storage type in CMGL is "+ m_strStorageType);
						msgPdu = PDUHelper.decodePDU(strMsgPdu);
					}
					strStatus = translateStatus(strStatus);

					if(strStatus.equals("STO UNSENT")){
						strBoxType = "draft";
						m_strStorageIndex = "2";
					}else if(strStatus.equals("STO SENT")){
						strBoxType = "outbox";
						m_strStorageIndex = "3";
					}else{
						strBoxType = "inbox";
						m_strStorageIndex = "1";
					}
					msg = new Message(Integer.parseInt(m_strStorageIndex), strStatus, msgPdu.getSenderAddress(),
							msgPdu.getSenderName(), msgPdu.getSCTS(), m_strStorageType, strBoxType,
							msgPdu.getUserData());

					//Set PDUdecoded Message in Message Object
					msg.setMessagePDU(msgPdu);
				}catch(SMSSystemException se){
					m_bSuccess = false;
				}
			}else{
				m_bSuccess = false;
				m_strErrorCode = "MMI_9999";
			}
		}else{
			m_bSuccess = false;
			m_strErrorCode = "MMI_9999";
		}
		System.out.println("Status "+m_strStorageType);
		if(msgPdu != null){
			System.out.println("Address "+msgPdu.getSenderAddress());
			System.out.println("name "+msgPdu.getSenderName());
		}
		System.out.println("Storage "+m_strStorageType);
		if(msgPdu != null)
			System.out.println("data "+msgPdu.getUserData());
		return msg;
	}

	/**
	 * Translate the status codes from integer value to string
	 * @param strStatusCode
	 * @return
	 */
	private String translateStatus(String strStatusCode){
		// Codes 0 to 3 become their text form, and any other number is returned unchanged.
		// Non-numeric input throws NumberFormatException.
		int nStatus = Integer.parseInt(strStatusCode);
		switch(nStatus){
		case 0 :
			strStatusCode = "REC UNREAD";
			break;
		case 1 :
			strStatusCode = "REC READ";
			break;
		case 2 :
			strStatusCode = "STO UNSENT";
			break;
		case 3 :
			strStatusCode = "STO SENT";
			break;
		}//end of switch
		return strStatusCode;
	}
}
