/*
 * Builds the AT+CPBW phonebook-write command and passes its replies to ContactManager as a list.
 * As with the other command objects, one shared instance serves every request and a recorded mode
 * steers parsing. getQueryString sends the bare command for EXEC, appends the parameter string
 * from ContactManager for SET, and refuses TEST and READ. processResponse removes line breaks and
 * the trailing OK. It then either parses a test reply into the lowest and highest location numbers
 * or keeps a set reply whole, and it publishes the list, or null if a step marked failure.
 */
package com.weldazo.commands;

import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.contacts.service.ContactManager;
import com.weldazo.contacts.service.StringUtilities;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;

import java.util.ArrayList;
import java.util.List;

public class CPBWCommandBO extends CommandBOImpl {

	private static final String RESPONSE_PREFIX = "+CPBW:";
    private static final String ERROR_PREFIX = "+CME ERROR:";
    private static final String CMS_ERROR = "+CMS ERROR";
    private static final String GENERIC_ERROR = "ERROR";
    private static final String ADDVALUE_ERROR = "IAERROR";
    private static final String TT_ERROR = "ITERROR";
    private static final String NERA_ERROR = "INERROR";
    private static final String HNS_ERROR = "IHERROR";
    private static final String INMARSAT_ERROR = "IERROR";

	private List m_arlResponseList = null;
	/**
	 * Set only by getTESTCommand and getSETCommand, and EXEC leaves the previous value. While it
	 * is null, processResponse adds nothing and publishes an empty list.
	 */
	private String m_strMode;
	private boolean m_bSuccess = true;
	private String strErrorCode = "";
	String mem = "";
	 private static CommandBOImpl commandBO = null;

	 private CPBWCommandBO(String strCommandName) {
		 setCommandName(strCommandName);
		 m_arlResponseList = new ArrayList();
	 }

	 public String getTESTCommand() {
		 m_strMode = "test";
		 return "AT+CPBW=?";
	     }

	public String getSETCommand() {
		 m_strMode = "set";
		 mem = ContactManager.getObj().getCPBWParams();
		 return "AT+CPBW=" + mem;
		 }

	public boolean processResponse(String respString) {
		respString = StringUtilities.removeBeginNewLine(respString);
		respString = StringUtilities.removeEndNewLine(respString);
		respString = StringUtilities.removeEndOK(respString);
		// Reset for each reply, because the parsing steps can only clear it.
		m_bSuccess = true;
		// ContactManager may hold this same list, so its reference is dropped first and a new
		// list takes this reply's entries.
		if (m_arlResponseList.size() != 0) {
			ContactManager.getObj().setM_CPBWRespList(null);
			m_arlResponseList = new ArrayList();
		}
		if ("test".equals(m_strMode)) {
			parseLocationRange(respString);
		}
		// A set reply is kept as one entry, and a null reply counts as failure.
		if ("set".equals(m_strMode)) {
			if (respString != null)
				m_arlResponseList.add(respString);
			else {
				m_bSuccess = false;
				strErrorCode = "MMI_9999";
			}
		}
		if (m_bSuccess == true) {
			ContactManager.getObj().setM_CPBWRespList(m_arlResponseList);
		} else ContactManager.getObj().setM_CPBWRespList(null);
		return true;
	}

	public static CommandBO getInstance(CommandActionBO.CommandType strCmdType) {
		if (commandBO == null)
			commandBO = new CPBWCommandBO("CPBW");
		commandBO.setCommandType(strCmdType);
		return commandBO;
	}

	/**
	 * For EXEC the query stays AT+CPBW and m_strMode is left unchanged.
	 */
	public String getQueryString() {
		String query = "AT+" + getCommandName();
		if (CommandActionBO.CommandType.EXEC.equals(getCommandType()))
            ;
		else if (CommandActionBO.CommandType.SET.equals(getCommandType())) {
			query = getSETCommand();
		} else if (CommandActionBO.CommandType.TEST.equals(getCommandType())) {
			throw new CommandTypeNotSupportedException();
		} else if (CommandActionBO.CommandType.READ.equals(getCommandType())) {
			throw new CommandTypeNotSupportedException();
		}
		return query;
	}

	/**
	 * For '+CPBW: (1-250),20' only the first comma piece ' (1-250)' is read. It is cut between its
	 * parentheses to '1-250' and split on '-', so the list gets 1 and 250. Any count of parts
	 * other than two marks failure.
	 */
	private void parseLocationRange(String strInput) {
		if (strInput != null) {
			String strSusbstring = null;
			String subStr = null;
			String[] subArray;
			int nStart = strInput.indexOf(RESPONSE_PREFIX);
			if (nStart != -1)
				strSusbstring = strInput.substring(nStart
						+ RESPONSE_PREFIX.length());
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
			subArray = StringUtilities.split(strSusbstring, ",");
			nStart = subArray[0].indexOf("(");
			int nEnd = subArray[0].indexOf(")");
			if ((nStart == -1) || (nEnd == -1)) {
				m_bSuccess = false;
				strErrorCode = "MMI_9999";
				return;
			}
			subStr = subArray[0].substring(nStart + 1, nEnd).trim();
			if (subStr != null) {
				subArray = StringUtilities.split(subStr, "-");
				if (subArray.length == 2) {
					m_arlResponseList.add(subArray[0].trim());
					m_arlResponseList.add(subArray[1].trim());
				} else {
					m_bSuccess = false;
					strErrorCode = "MMI_9999";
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
   * The specific markers are tested before plain ERROR because every one of them also contains
   * ERROR. A specific match keeps the whole reply as the error code, while plain ERROR or a null
   * reply gets MMI_9999. If nothing matches, m_bSuccess is left as it was and is returned.
   */
  private boolean findErrorPattern(String strResp) {
        if (strResp != null) {
            if (strResp.indexOf(ERROR_PREFIX) != -1) {
                m_bSuccess = false;
                strErrorCode = strResp;
            } else if (strResp.indexOf(CMS_ERROR) != -1) {
                m_bSuccess = false;
                strErrorCode = strResp;
            } else if (strResp.indexOf(ADDVALUE_ERROR) != -1) {
                m_bSuccess = false;
                strErrorCode = strResp;
            } else if (strResp.indexOf(NERA_ERROR) != -1) {
                m_bSuccess = false;
                strErrorCode = strResp;
            } else if (strResp.indexOf(TT_ERROR) != -1) {
                m_bSuccess = false;
                strErrorCode = strResp;
            } else if (strResp.indexOf(HNS_ERROR) != -1) {
                m_bSuccess = false;
                strErrorCode = strResp;
            } else if (strResp.indexOf(INMARSAT_ERROR) != -1) {
                m_bSuccess = false;
                strErrorCode = strResp;
            } else if (strResp.indexOf(GENERIC_ERROR) != -1) {
                m_bSuccess = false;
                strErrorCode = "MMI_9999";
            }
        } else {
            m_bSuccess = false;
            strErrorCode = "MMI_9999";
        }
        return m_bSuccess;
    }
 }
