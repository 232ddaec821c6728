/*
 * Builds the AT+CGSMS query strings and parses the modem's replies into a list that is published
 * on the shared SMS data model. A single shared instance is handed out by getInstance.
 * getQueryString, getTESTCommand and getSETCommand record a mode that the next processResponse
 * call reads to pick a parser. The parsed values go into m_lstResponseList. The error code set
 * while parsing decides whether that list or null is published. A query should therefore be built
 * before its reply is processed, because the mode from the previous query stays in force
 * otherwise.
 */
package com.weldazo.commands;

import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.model.CommandActionBO.CommandType;
import com.weldazo.model.CommandBO;
import com.weldazo.sms.model.SMSDataModel;
import com.weldazo.sms.service.StringUtilities;

import java.util.ArrayList;
import java.util.List;

public class CGSMSCommandBO extends CommandBOImpl {

    private static final String RESPONSE_PREFIX = "+CGSMS:";
    private static final String ERROR_PREFIX = "+CME ERROR:";
    private static final String CMS_ERROR="+CMS ERROR";
    private static final String GENERIC_ERROR="ERROR";
    /**
     * FOR AddValue(IA)
     */
    private static final String ADDVALUE_ERROR="IAERROR";
    /**
     * FOR Two Way Teletype(IT)
     */
    private static final String TT_ERROR="ITERROR";
    /**
     * FOR Inmarsat InternetNeraCall(IN)
     */
    private static final String NERA_ERROR="INERROR";
    /**
     * FOR HNS(IH)
     */
    private static final String HNS_ERROR="IHERROR";
    /**
     * FOR Inmarsat phone (I)
     */
    private static final String INMARSAT_ERROR="IERROR";
	
	private boolean m_bSuccess = true;
	private List  m_lstResponseList = new ArrayList();

	/**
	 * Holds "test", "set" or "exec" as written by the query builders, or "read"; processResponse
	 * compares it by string equality, and a null mode leaves the response unparsed.
	 */
	private String m_strMode; //test, read/set/exec
	/**
	 * Reset to empty at the start of each processResponse; the two parsers set it to SMS_0029 when
	 * the "+CGSMS:" prefix or the surrounding parentheses are absent.
	 */
	private String m_strErrorCode="";

	private static CommandBOImpl		commandBO = null;

	private CGSMSCommandBO(String commandName)
	{
		setCommandName(commandName);
	}
	
	
	/**
	 * There is one shared instance, so the type set here applies to every holder, and the mode
	 * carries over from one response to the next.
	 */
	public static CommandBO getInstance(CommandType commandType)
	{
		if (commandBO == null){
			commandBO = new CGSMSCommandBO("CGSMS");		
		}
		commandBO.setCommandType(commandType);
		return commandBO;
	}
	
	public String getQueryString() {
	    // EXEC, and any type matching no branch, returns the bare "AT+CGSMS"; only EXEC also
	    // changes the mode.
	    String queryStr = "AT+" + getCommandName();

	    if (CommandType.EXEC.equals(getCommandType())) {
	    	m_strMode = "exec";
	    } else if (CommandType.SET.equals(getCommandType())) {
	    	return getSETCommand();
	    } else if (CommandType.TEST.equals(getCommandType())) {
	    	return getTESTCommand();
	    } else if (CommandType.READ.equals(getCommandType())) {
	    	// A READ query cannot be built through this path.
	    	throw new CommandTypeNotSupportedException();
	    }
	        return queryStr;
	}
	
	public String getTESTCommand()
	{
		m_strMode = "test";
		return "AT+CGSMS=?";
	}
	
	public String getSETCommand()
	{
		m_strMode = "set";
		// The stored parameters are appended unchanged, so a value of "1" gives "AT+CGSMS=1".
		String mem = SMSDataModel.getObject().getCGSMS_Params();
		return "AT+CGSMS="+mem;
	}
	
	public boolean processResponse(String strResponse)
	{
		// Leading and trailing line breaks and the final OK are stripped before any prefix search,
		// so the parsers only see the payload.
		strResponse = StringUtilities.removeBeginNewLine(strResponse);
		strResponse = StringUtilities.removeEndNewLine(strResponse);
		strResponse = StringUtilities.removeEndOK(strResponse);
		m_strErrorCode = "";
		
        // When an earlier response left entries in the list, the model is cleared to null before
        // the new response is parsed.
        if (m_lstResponseList.size() == 0) {
        } else {
        	SMSDataModel.getObject().setM_CGSMSResponse(null);
        }
        
        // The mode is set by getQueryString, getTESTCommand or getSETCommand; without it nothing is
        // parsed. In "set" or "exec" mode nothing is parsed, and the list is only republished.
        if ("test".equals(m_strMode)) {
        	// A fresh list is used so that the values from a previous test reply do not pile up
        	// with the new ones.
        	m_lstResponseList = new ArrayList();
        	parseServiceList(strResponse);
        }
        else if ("read".equals(m_strMode))
        	m_lstResponseList.add(parseCurrentService(strResponse));
	
        // If SMS_0029 was recorded for this response, null is published.
        if (m_strErrorCode.equals(""))
        	SMSDataModel.getObject().setM_CGSMSResponse(m_lstResponseList);
        else
        	SMSDataModel.getObject().setM_CGSMSResponse(null);
        // Returns true in every case; a parse failure shows only as a null value on the model.
        return true;
	}


	/**
	 * Reads a "+CGSMS: (...)" reply into m_lstResponseList, either by expanding a single min-max
	 * range or by splitting a comma list; any other shape sets SMS_0029 and adds nothing.
	 */
	private void parseServiceList(String strResponse) {
		int nBeginIndex = -1;
		int nCommaIndex = -1;
		boolean bStringEnd = false;
		String str = "";
		String value = "";
		
		nBeginIndex = strResponse.indexOf(RESPONSE_PREFIX);
		if (nBeginIndex != -1) {
			str = strResponse.substring(nBeginIndex + RESPONSE_PREFIX.length());
			str = str.trim();
			if (str.startsWith("(")) {
				str = str.substring(1).trim();		
				if (str.endsWith(")")) {
					str = str.substring(0, str.length() - 1).trim();
				} else {
					m_strErrorCode = "SMS_0029";
					return;
				}
			} else {
				m_strErrorCode = "SMS_0029";
				return;
			}
			
			int range = str.indexOf("-");
			// A range is expanded to every value in it, so "+CGSMS: (0-3)" yields "0", "1", "2",
			// "3".
			if (range != -1) {
				// Integer.parseInt throws NumberFormatException on a bound that is not a plain
				// integer, and that exception leaves processResponse.
				int min = Integer.parseInt(str.substring(0, range).trim());
				int max = Integer.parseInt(str.substring(range + 1, str.length()).trim());
				for (int i = min; i <= max; i++)
					m_lstResponseList.add(String.valueOf(i));
				return;
			}
			
			// Splits on commas and trims each piece, so "(1, 2,3)" yields "1", "2", "3"; a body
			// with no comma yields one entry.
			while(true) {
				nCommaIndex = str.indexOf(",");
				if (nCommaIndex == -1) {
					bStringEnd = true;
					m_lstResponseList.add(str.trim());
				} else {
					m_lstResponseList.add(str.substring(0, nCommaIndex).trim());
				}
				
				if (bStringEnd)
					break;
				str = str.substring(nCommaIndex + 1);
			}
		} else {
			m_strErrorCode = "SMS_0029";
		}
	}

	/**
	 * Returns the trimmed text after the prefix, so "+CGSMS: 1" gives "1"; without the prefix it
	 * returns "" and sets SMS_0029.
	 */
	private String parseCurrentService(String strResponse) {
		int nBeginIndex = -1;
		String str = "";
		
		nBeginIndex = strResponse.indexOf(RESPONSE_PREFIX);		
		if (nBeginIndex != -1) {
			str = strResponse.substring(nBeginIndex + RESPONSE_PREFIX.length());
			str = str.trim();
		} else {
			m_strErrorCode = "SMS_0029";
			return str;
		}
		
		return str;
	}
	
}
