/*
 * Builds the AT+CPBS commands for phonebook storage and turns each reply into a list of strings
 * that it hands to ContactManager. getQueryString picks the command from the command type and
 * records a mode. processResponse then uses that mode to choose how to read the reply: a test
 * reply gives the offered storage names, a read reply gives the current storage with its used and
 * total counts, and a set reply is kept whole. When a parser finds a malformed reply it clears
 * m_bSuccess and sets MMI_9999, and ContactManager then receives null instead of the list.
 */
package com.weldazo.commands;

import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.contacts.service.ContactManager;
import com.weldazo.contacts.service.StringUtilities;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;

import java.util.ArrayList;
import java.util.List;

/**
 * One shared instance serves every request, and getInstance only swaps the command type.
 * processResponse reads m_strMode, which getTESTCommand, getSETCommandRequest and an EXEC getQueryString set. A query
 * string must therefore be built before its response is processed.
 */
public class CPBSCommandBO extends CommandBOImpl {

	private static final String RESPONSE_PREFIX = "+CPBS:";
    private static final String ERROR_PREFIX = "+CME ERROR:";
    private static final String CMS_ERROR = "+CMS ERROR";
    private static final String GENERIC_ERROR = "ERROR";
    private static final String ADDVALUE_ERROR = "IAERROR";
    private static final String TT_ERROR = "ITERROR";
    private static final String NERA_ERROR = "INERROR";
    private static final String HNS_ERROR = "IHERROR";
    private static final String INMARSAT_ERROR = "IERROR";

	/**
	 * Collects the entries of the current reply and is cleared in place at the start of each
	 * processResponse.
	 */
	private List m_arlResponseList = null;
	private String m_strStorage;
	/**
	 * Filled only by parseStorageInfo, from the third and second fields of a read reply.
	 */
	private String m_strTotal;
	private String m_strUsed;
	private String m_strMode;
	private boolean m_bSuccess = true;
	private String strErrorCode;
	/**
	 * Storage argument of the last set command, as read from ContactManager.
	 */
	String mem = "";
	private static CommandBOImpl commandBO = null;

	private CPBSCommandBO(String strCommandName) {
		setCommandName(strCommandName);
		m_arlResponseList = new ArrayList();
		m_bSuccess = true;
	}

	public String getTESTCommand() {
		m_strMode = "test";
		return "AT+CPBS=?";	
	}

	public String getSETCommandRequest() {
		m_strMode = "set";
		mem = ContactManager.getObj().getM_Storage();
		return "AT+CPBS=" + mem;	
	}

	public boolean processResponse(String respString) {
		// Reset for each reply, because the parsers can only clear the flag.
		m_bSuccess = true;
		respString = StringUtilities.removeBeginNewLine(respString);
		respString = StringUtilities.removeEndNewLine(respString);
		if (m_arlResponseList.size() != 0) {
			ContactManager.getObj().setM_CPBSRespList(null);
			m_arlResponseList.clear();
		}
		// A set reply is stored before removeEndOK runs below, so the entry is the reply with only
		// its outer line breaks removed. A null reply marks failure.
		if (m_strMode.equals("set")) {
			if (respString != null)
				m_arlResponseList.add(respString);
			else {
				m_bSuccess = false;
				strErrorCode = "MMI_9999";
			}
		}
		String response = StringUtilities.removeEndOK(respString);
		if (m_strMode.equals("test")) {
			parseStorageList(response);
		}
		if (m_strMode.equals("read")) {
			parseStorageInfo(response);
		}
		if (m_bSuccess == true) {
			ContactManager.getObj().setM_CPBSRespList(m_arlResponseList);
		} else {
			System.out.println("In the else block of cpbs Command");
			ContactManager.getObj().setM_CPBSRespList(null);
		}
		// Always true, so callers learn the outcome only from what ContactManager received.
		return true;
	}

	public static CommandBO getInstance(CommandActionBO.CommandType strCmdType) {
		if (commandBO == null)
			commandBO = new CPBSCommandBO("CPBS");
		commandBO.setCommandType(strCmdType);
		return commandBO;
	}

	/**
	 * EXEC sends the bare AT+CPBS and only sets the read mode. SET and TEST use their builders,
	 * which set their own modes, and READ is refused.
	 */
	public String getQueryString() {		
		String query = "AT+" + getCommandName();
		if (CommandActionBO.CommandType.EXEC.equals(getCommandType())) {
			m_strMode = "read";
	      	
        } else if (CommandActionBO.CommandType.SET.equals(getCommandType())) {
            query = getSETCommandRequest();
        } else if (CommandActionBO.CommandType.TEST.equals(getCommandType())) {
            query = getTESTCommand();
		} else if (CommandActionBO.CommandType.READ.equals(getCommandType())) {
			throw new CommandTypeNotSupportedException();
		}
		return query;
	}

	/**
	 * For '+CPBS: ("SM","FD")' the text after the prefix is cut between the first '(' and the last
	 * ')', which gives '"SM","FD"'. Each comma piece then loses its surrounding quotes, so the
	 * list gets SM and FD. A missing prefix or missing parentheses marks failure before anything
	 * is added.
	 */
	void parseStorageList(String strInput) {
		if (strInput != null) {
			int nStart = -1;
			int nEnd = 0;
			String strSusbstring = null;
			String subStr = null;
			nStart = strInput.indexOf(RESPONSE_PREFIX);
			if(nStart != -1)
			{
				strSusbstring = strInput.substring(nStart + RESPONSE_PREFIX.length());
			}
			else
			{
				m_bSuccess = false;
				strErrorCode = "MMI_9999";
				return;
			}
			
			if (strSusbstring == null) {
				m_bSuccess = false;
				strErrorCode = "MMI_9999";
				return;
			}
			strSusbstring = strSusbstring.trim();
			nStart = strSusbstring.indexOf("(");
			nEnd = strSusbstring.lastIndexOf(")");
			if ((nStart == -1) || (nEnd == -1)) {
				m_bSuccess = false;
				strErrorCode = "MMI_9999";
				return;
			}
			subStr = strSusbstring.substring(nStart + 1,nEnd);
			if (subStr != null) {
				subStr = subStr.trim();
				String[] subArray = StringUtilities.split(subStr, ",");
				for (int i = 0; i < subArray.length; i++) {
					if (subArray[i] == null) {
						m_bSuccess = false;
						strErrorCode = "MMI_9999";
						return;
					}
					subArray[i] = subArray[i].trim();
					nStart = -1;
					nEnd = 0;
					// nStart and nEnd are reset for every item, so an item is stripped only if it
					// both starts and ends with a quote. An unquoted item keeps nStart at -1 and
					// is added as it is, and a lone '"' leaves nEnd at 0.
					if (subArray[i].startsWith("\"")) {
						nStart = subArray[i].indexOf("\"");
					}
					if (subArray[i].endsWith("\"")) {
						nEnd = subArray[i].lastIndexOf("\"");
					}
					if (((nStart + 1) != 0))
						if ((nEnd != 0))
							subArray[i] = subArray[i].substring(
									nStart + 1, nEnd);
					m_arlResponseList.add(subArray[i]);
				}
			} else {
				m_bSuccess = false;
				strErrorCode = "MMI_9999";
			}
		} else {
			m_bSuccess = false;
			strErrorCode = "MMI_9999";
		}
	}

	/**
	 * For '+CPBS: "SM",12,250' the fields give storage SM, used 12 and total 250. Only the storage
	 * name goes into the list, and any fields after the third are ignored.
	 */
	void parseStorageInfo(String strInput) {
		System.out.println("CPBSCommandBO.parseStorageInfo()::::::::::::::::::::::::::::Tester");
		if (strInput != null) {
			int nStart = -1;
			int nEnd = 0;
			String strSusbstring = null;
			nStart = strInput.indexOf(RESPONSE_PREFIX);
			if (nStart != -1)
				strSusbstring = strInput.substring(nStart + RESPONSE_PREFIX.length());
			else {
				m_bSuccess = false;
				strErrorCode = "MMI_9999";
				return;
			}
			if (strSusbstring == null) {
				m_bSuccess = false;
				strErrorCode = "MMI_9999";
				return;
			}
			String subArray[] = StringUtilities.split(strSusbstring.trim(),",");
			for (int i = 0; i < subArray.length; i++) {
				if (subArray[i] == null) {
					m_bSuccess = false;
					strErrorCode = "MMI_9999";
					return;
				}
				subArray[i] = subArray[i].trim();
				// Here nStart and nEnd go back to 0 only after a strip, so their values carry over
				// from one item to the next.
				if (subArray[i].startsWith("\"")) {
					nStart = subArray[i].indexOf("\"");
				}
				if (subArray[i].endsWith("\"")) {
					nEnd = subArray[i].lastIndexOf("\"");
				}
				if (((nStart + 1) != 0))
					if ((nEnd != 0)) {
						subArray[i] = subArray[i].substring(nStart + 1,nEnd);
						nStart = 0;
						nEnd = 0;
					}
				if (i == 0)
					m_strStorage = subArray[i];
				else if (i == 1)
					m_strUsed = subArray[i];
				else if (i == 2)
					m_strTotal = subArray[i];
			}
			m_arlResponseList.add(m_strStorage);
			
		} else {
			m_bSuccess = false;
			strErrorCode = "MMI_9999";
		}
	}
}
