/*
 * Builds AT+CPMS message-storage commands and parses the modem's replies into the shared SMS data
 * model. One instance is created lazily by getInstance, which also resets its command type on
 * every call. Each query-string builder records a mode, and processResponse uses that mode to pick
 * a parser. A set reply becomes one MessageStorageInfo with up to three memory names and their
 * used and total counts. A test reply becomes up to three arrays of supported storage names, and
 * the collected list, or null after a failed parse, is published through
 * SMSDataModel.setM_CPMSResponse.
 */
package com.weldazo.commands;

import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.sms.bo.MessageStorageInfo;
import com.weldazo.sms.model.SMSDataModel;
import com.weldazo.sms.service.StringUtilities;

import java.util.ArrayList;
import java.util.List;

public class CPMSCommandBO extends CommandBOImpl {

	private static final String RESPONSE_PREFIX = "+CPMS:";
	/**
	 * Holds either one MessageStorageInfo from a set reply or up to three String arrays from a
	 * test reply, and is cleared and refilled in place between replies.
	 */
	private List m_lstResponseList = new ArrayList();
	private String m_strMode;
	/**
	 * Storage-name arrays from a test reply, filled in order; the first null slot is the next one
	 * to fill.
	 */
	private String[] mem1 = null;
	private String[] mem2 = null;
	private String[] mem3 = null;
	private boolean m_bSuccess = true;
	private String m_strErrorCode;
	/**
	 * Shared single instance; because getInstance overwrites its command type, a type change by
	 * one caller is seen by every holder.
	 */
	private static CommandBOImpl commandBO = null;

	private CPMSCommandBO (String commandName) {
		setCommandName (commandName);
	}

	public String getTESTCommand() {
		m_strMode = "test";
		return "AT+CPMS=?";
	}

	public String getSETCommand() {
		m_strMode = "set";
		// The storage argument is appended verbatim, so the model value must already be in AT
		// syntax: a stored "SM","SM" gives AT+CPMS="SM","SM".
		String mem = SMSDataModel.getObject().getM_Storage();
		return "AT+CPMS=" + mem;
	}

	public boolean processResponse(String strResponse) {
		// Strips surrounding line breaks and the trailing OK so the parsers see only the +CPMS:
		// line.
		strResponse = StringUtilities.removeBeginNewLine(strResponse);
		strResponse = StringUtilities.removeEndNewLine(strResponse);
		strResponse = StringUtilities.removeEndOK(strResponse);		
		m_bSuccess = true;

		// The model is reset to null only when nothing has been collected yet. A read or set
		// reply replaces the list, and the storage names of a test reply go with it.
		if (m_lstResponseList.size() == 0) {
			SMSDataModel.getObject().setM_CPMSResponse(null);
		}
		// m_strMode is set only when a query string is built. Calling processResponse before
		// any query string is built throws a NullPointerException.
		if (m_strMode.equals("read") || m_strMode.equals("set")) {
			// A set reply replaces any earlier result, test arrays included, so the list ends up
			// with exactly one entry, which is null when the parse fails.
			m_lstResponseList.clear();
			mem1 = null;
			mem2 = null;
			mem3 = null;
			m_lstResponseList.add(parseMessageStorageInfo(strResponse));
		}
		if (m_strMode.equals("test")) {
			parseAllStorageTypes(strResponse);
		}
		// m_bSuccess is set back to true at the start of each reply, so only a failed parse of
		// this reply publishes null.
		if (m_bSuccess) {
			SMSDataModel.getObject().setM_CPMSResponse(m_lstResponseList);
		} else {
			SMSDataModel.getObject().setM_CPMSResponse(null);
		}
		// Returns true even after a failed parse; failure shows only as the null published to the
		// model.
		return true;
	}

	public static CommandBO getInstance (CommandActionBO.CommandType commandType) {
		if (commandBO == null) {
			commandBO = new CPMSCommandBO ("CPMS");
		}	
		commandBO.setCommandType (commandType);
		return commandBO;
	}
	public String getQueryString () {

		// EXEC falls through to plain AT+CPMS and sets mode exec, in which processResponse parses
		// nothing.
		String queryStr = "AT+" +  getCommandName();
		if (CommandActionBO.CommandType.EXEC.equals(getCommandType())) {
			m_strMode = "exec";
		} else if ( CommandActionBO.CommandType.SET.equals(getCommandType())) {
			return getSETCommand();
		} else if ( CommandActionBO.CommandType.TEST.equals(getCommandType())) {
			return getTESTCommand();
		} else if ( CommandActionBO.CommandType.READ.equals(getCommandType())) {
			throw new CommandTypeNotSupportedException();
		}
		return queryStr;
	}
	private MessageStorageInfo parseMessageStorageInfo(String str) {
		// These locals shadow the mem fields; fields absent from the reply stay as empty names and
		// zero counts.
		String mem1 = "";
		String mem2 = "";
		String mem3 = "";
		int used1 = 0;
		int total1 = 0;
		int used2 = 0;
		int total2 = 0;
		int used3 = 0;
		int total3 = 0;
		int i = 0;
		if(str !=null){
		try {
			
			if (str.indexOf("+CPMS: ") != -1) {
				str = str.substring("+CPMS: ".length()).trim();
				System.out.println("In the CPMS Command class the response recieved is " + str);
				
				if (str != null) {
					String[] info = StringUtilities.split(str, ",");
					// A field is taken as a memory name only if it holds a non-digit character.
					// Example: 3,20,5,30 has four fields and no names, giving used1=3, total1=20,
					// used2=5, total2=30.
					if (!hasOnlyDigits(info[i])) {
						mem1 = info[i++];
					}
					// The field count guards each group: more than one field reads the first pair,
					// at least four the second, and exactly six the third.
					if (info.length > 1) {
						used1 = Integer.parseInt(info[i++]);
						total1 = Integer.parseInt(info[i++]);
					}
					if (info.length >= 4) {
						if (!hasOnlyDigits(info[i])) {
							mem2 = info[i++];
						}
						used2 = Integer.parseInt(info[i++]);
						total2 = Integer.parseInt(info[i++]);
						if (info.length == 6) {
							if (!hasOnlyDigits(info[i])) {
								mem3 = info[i++];
							}
							used3 = Integer.parseInt(info[i++]);
							total3 = Integer.parseInt(info[i]);
						}
					}
					return new MessageStorageInfo (mem1, used1, total1, mem2, used2, total2, mem3, used3, total3);
				} else {
					m_bSuccess = false;
					m_strErrorCode = "MMI_9999";
				}
			} else {
				m_bSuccess = false;
				m_strErrorCode = "MMI_9999";
			}
		} catch (Exception exc) {
			// A number or index failure lands here, clears m_bSuccess and returns null.
			System.out.println("The response was as not as expected by the MMI "+ str);
			m_bSuccess = false;
			m_strErrorCode = "MMI_9999";
		}
		}
		else{
			m_bSuccess = false;
			m_strErrorCode = "MMI_9999";		
		}
		return null;
	}

	/**
	 * Returns true for an empty string. For null it also returns true, but marks the whole parse
	 * as failed.
	 */
	private boolean hasOnlyDigits(String str) {
		boolean ret = true;
		if (str != null) {
		for (int i = 0; i < str.length(); i++) {
			if (!(Character.isDigit(str.charAt(i)))) {
				ret = false;
				return ret;
			}
		}
		}
		else{ 
			m_bSuccess = false;
			m_strErrorCode = "MMI_9999";
		return ret;						
		}
		return ret;
	}

	private void parseAllStorageTypes(String str) {
		// Starts over when anything was collected before, so repeated test replies do not stack
		// up.
		if (m_lstResponseList.size() != 0) {
			m_lstResponseList.clear();
			this.mem1 = null;
			this.mem2 = null;
			this.mem3 = null;
		}
		if (str != null) {
			try {
			// Drops the prefix by its length alone, without checking that it is present.
			str = str.substring(RESPONSE_PREFIX.length()).trim();
			if (str != null) {			
			String[] info = StringUtilities.split(str,"()");
			for (int j=0; j< info.length; j++) {
				// Pieces that are just a comma lie between groups and are skipped.
				if (!info[j].equals(",")) {
					String[] mem = null;
					mem = StringUtilities.split(info[j], ",");
					for (int i=0; i< mem.length; i++) {
						// Keeps the text between the first and last double quote. An entry with no
						// quotes gives begin 0 and end -1, so substring throws and the catch marks
						// the parse as failed.
						int begin = mem[i].indexOf("\"");
						int end = mem[i].lastIndexOf("\"");
						mem[i] = mem[i].substring((begin+1), end).trim();
					}
					// Each group fills the first empty slot, and groups after the third are
					// dropped.
					if (mem1 == null) {
						mem1 = mem;
						m_lstResponseList.add(mem1);
					} else {
						if (mem2 == null) {
							mem2 = mem;
							m_lstResponseList.add(mem2);
						} else {
							if (mem3 == null) {
								mem3 = mem;
								m_lstResponseList.add(mem3);
							}
						}
					}
				}
			}
		} else {
			m_bSuccess = false;
			m_strErrorCode = "MMI_9999";
		}
	}
	catch (Exception exc) {
		System.out.println("The response for the command is not as expected by the MMI " + str);
		m_bSuccess = false;
		m_strErrorCode = "MMI_9999";
	}
	}
	else {
		m_bSuccess = false;
		m_strErrorCode = "MMI_9999";
	}
		return;
}
}
