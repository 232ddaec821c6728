/*
 * Builds AT+CSMS command strings and turns the modem's +CSMS reply into a list of integers
 * published on the shared SMSDataModel. One instance is shared through getInstance, and each call
 * to it overwrites the command type. getTESTCommand and getSETCommand record a mode that
 * processResponse later reads to pick a parser, so one of them has to run before processResponse;
 * with no mode recorded, the string comparison there throws NullPointerException. When parsing
 * fails, the model receives null instead of a list.
 */
package com.weldazo.commands;

import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.sms.model.SMSDataModel;
import com.weldazo.sms.service.StringUtilities;

import java.util.ArrayList;
import java.util.List;

public class CSMSCommandBO extends CommandBOImpl {

	private static final String RESPONSE_PREFIX = "+CSMS:";
	private static final String ERROR_PREFIX = "+CME ERROR:";
	private static final String CMS_ERROR = "+CMS ERROR";
	private static final String GENERIC_ERROR = "ERROR";
	private static final String ADDVALUE_ERROR = "IAERROR";	
	private static final String TT_ERROR = "ITERROR";	
	private static final String NERA_ERROR = "INERROR"; 
	private static final String HNS_ERROR = "IHERROR"; 
	private static final String INMARSAT_ERROR = "IERROR";
	/**
	 * Reset to true at the start of every processResponse call; the parsers clear it when the
	 * +CSMS: prefix is absent.
	 */
	private boolean m_bSuccess = true;	
	/**
	 * Integers parsed from the latest reply, in reply order.
	 */
	private List m_lstResponseList = new ArrayList();
	/**
	 * Holds "test", "set" or "read"; processResponse compares it to choose between
	 * parseServiceList and parseSettings.
	 */
	private String m_strMode;
	/**
	 * Set to "MMI_9999" together with a false m_bSuccess; a later successful parse does not clear
	 * it.
	 */
	private String m_strErrorCode = ""; 
	private static CommandBOImpl commandBO = null;
   
	private CSMSCommandBO(String commandName) {
		setCommandName(commandName);
	}

	public String getTESTCommand() {
		m_strMode = "test";
		return "AT+CSMS=?";
	}
	
	public String getSETCommand() {
		m_strMode = "set";
		// The parameter text comes verbatim from SMSDataModel, so params "1" give "AT+CSMS=1".
		String csms_Params= SMSDataModel.getObject().getCSMS_Params();		
		return "AT+CSMS="+csms_Params;
	}
	
	/**
	 * Used for the test reply: everything after the first "+CSMS:" is trimmed, split on commas and
	 * parsed as ints, so "+CSMS: 0,1" adds 0 then 1. A non-numeric piece makes Integer.parseInt
	 * throw NumberFormatException out of processResponse.
	 */
	private void parseServiceList(String response) {
		
		int startIndex = -1;		
		startIndex = response.indexOf(RESPONSE_PREFIX);
		if (startIndex != -1){
			response = response.substring(startIndex + RESPONSE_PREFIX.length());
			if(response != null) {
				String[] supportedservice = StringUtilities.split(response.trim(), ",");			
				for (int i = 0; i < supportedservice.length; i++) {
					m_lstResponseList.add(new Integer(Integer.parseInt(supportedservice[i])));
				}
			}else {
				m_bSuccess = false;
				m_strErrorCode = "MMI_9999";
			}
		} else {
			m_bSuccess = false;
			m_strErrorCode = "MMI_9999";
		}		
	}
	
	/**
	 * Uses the same comma-splitting as parseServiceList for set and read replies, and also counts
	 * a null response as a failure.
	 */
	private void parseSettings(String response) {
		
		int startIndex = -1;
		if (response != null) {
			startIndex = response.indexOf(RESPONSE_PREFIX);
			if (startIndex != -1){
				// parsing starts after the prefix, wherever it is found
				response = response.substring(startIndex + RESPONSE_PREFIX.length());
				if(response != null) {
					String[] settings = StringUtilities.split(response.trim(), ",");
					for (int i = 0; i < settings.length; i++) {
						m_lstResponseList.add(new Integer(Integer.parseInt(settings[i])));
					}
				}else { 
					m_bSuccess = false;
					m_strErrorCode = "MMI_9999";
				}
			} else {
				m_bSuccess = false;
				m_strErrorCode = "MMI_9999";
			}
		} else {
			m_bSuccess = false;
			m_strErrorCode = "MMI_9999";
		}

	}

	public boolean processResponse(String response) {
		
		// The three StringUtilities calls strip the surrounding line breaks and the trailing OK
		// before the prefix search.
		response = StringUtilities.removeBeginNewLine(response);
		response = StringUtilities.removeEndNewLine(response);
		response = StringUtilities.removeEndOK(response);		
		m_bSuccess = true;
		// A non-empty list is replaced with a fresh one instead of being cleared, so a list
		// already handed to SMSDataModel is not altered in place.
		if (m_lstResponseList.size() != 0) {
			SMSDataModel.getObject().setM_CSMSResponse(null);
			m_lstResponseList = new ArrayList();
		}
		if (m_strMode.equals("set")) {
			parseSettings(response);
		}else if (m_strMode.equals("read")) {
			parseSettings(response);
		}	else if (m_strMode.equals("test")){
				parseServiceList(response);
		} 		
		// Values are published only when parsing succeeded; otherwise any earlier list is replaced
		// by null. The method returns true in both cases.
		if (m_bSuccess) {
			SMSDataModel.getObject().setM_CSMSResponse(m_lstResponseList);
		} else {			
			SMSDataModel.getObject().setM_CSMSResponse(null);
		}		
		return true;
	}

	/**
	 * Every call changes the command type of the one shared instance, so getQueryString sees the
	 * type set by the latest caller.
	 */
	public static CommandBO getInstance(CommandActionBO.CommandType commandType) {
		if (commandBO == null) {
			commandBO = new CSMSCommandBO("CSMS");
		}
		
		commandBO.setCommandType(commandType);
		
		return commandBO;
	}

	public String getQueryString() {
		String readCommand;
		readCommand = "AT+" + this.getCommandName();
		// EXEC, and any type not listed, keeps the plain "AT+CSMS" string.
		if (CommandActionBO.CommandType.EXEC.equals(this.getCommandType())) {

		 } else if (CommandActionBO.CommandType.SET.equals(this.getCommandType())) {
			// getSETCommand also records "set" as the mode, which prepares processResponse for the
			// reply.
			readCommand = getSETCommand();
		} else if (CommandActionBO.CommandType.TEST.equals(this.getCommandType())) {
			// TEST and READ are rejected with CommandTypeNotSupportedException; the test string is
			// reached only by calling getTESTCommand directly.
			throw new CommandTypeNotSupportedException();
		} else if (CommandActionBO.CommandType.READ.equals(this.getCommandType())) {
			throw new CommandTypeNotSupportedException();
		}
		return readCommand;
	}

}
