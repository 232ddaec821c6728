/*
 * Builds the AT+CSDH command text and turns the modem's reply into a list stored in the shared SMS
 * data model. getInstance returns one shared instance and sets its command type, and
 * getQueryString then gives the text to send. For SET, getQueryString also records the mode that
 * processResponse later reads to decide how to parse. Only EXEC and SET produce a query; TEST and
 * READ throw.
 */
package com.weldazo.commands;

import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.sms.model.SMSDataModel;

import java.util.ArrayList;
import java.util.List;

public class CSDHCommandBO extends CommandBOImpl {

	/*
	 * AT+CSDH  Show SMS Test Command Response Format:  +CSDH: (list of supported <show> values)
	 */
	private static final String RESPONSE_PREFIX = "+CSDH:";
	private static final String ERROR_PREFIX = "+CME ERROR:";
	private static final String CMS_ERROR = "+CMS ERROR";
	private static final String GENERIC_ERROR="ERROR";
	private static final String ADDVALUE_ERROR="IAERROR";
	private static final String TT_ERROR="ITERROR";
	private static final String NERA_ERROR="INERROR";
	private static final String HNS_ERROR="IHERROR";
	private static final String INMARSAT_ERROR="IERROR";
	
	
	/**
	 * Handed to the data model on success, so a reset replaces it with a new list instead of
	 * clearing it, which leaves the list already given to the model untouched.
	 */
	private List m_lstResponseList = new ArrayList();
	private boolean m_bSuccess=true;
	/**
	 * Set by the command builders and read by processResponse, so the builder must run before the
	 * reply is parsed.
	 */
	private String m_strMode;
	
	private final String SMS_0003 = "SMS_0003";
	private String m_strErrorCode;
	
	private static CommandBOImpl commandBO = null;
	private CSDHCommandBO(String commandName) {
			super();
			setCommandName(commandName);
	}
	
	public String getTESTCommand(){
		m_strMode="test";
		return "AT+CSDH=?";
	}
	
	public String getSETCommand(){
		m_strMode="set";
		String mem = SMSDataModel.getObject().getCSDH_Params();
		
		return "AT+CSDH=" + mem;
}
	
	/**
	 * Creates the single shared instance on first use, and every call overwrites its command type,
	 * so all callers share that state.
	 */
	public static CommandBO getInstance(CommandActionBO.CommandType commandType) {
		if(commandBO == null){
			commandBO = new CSDHCommandBO("CSDH");			
		}
		commandBO.setCommandType(commandType);		
		return commandBO;
	}

	public String getQueryString() {

		String queryStr = "AT+" + getCommandName();
		if (!CommandActionBO.CommandType.EXEC.equals(getCommandType())) {

			if (CommandActionBO.CommandType.SET.equals(getCommandType())) {
				return getSETCommand();
			} else if (CommandActionBO.CommandType.TEST.equals(getCommandType())) {
				throw new CommandTypeNotSupportedException();
			} else if (CommandActionBO.CommandType.READ.equals(getCommandType())) {
				throw new CommandTypeNotSupportedException();
			}
		}
		return queryStr;
	}

	public boolean processResponse(String strResponse) {
		
		/*
		 * AT+CSDH=0,<opt><CR> Response: +CSDH: (show parameter supplied with text mode <data>)<CR><LF> OK<CR><LF>
		 */		
		strResponse = com.weldazo.sms.service.StringUtilities.removeBeginNewLine(strResponse);
		strResponse = com.weldazo.sms.service.StringUtilities.removeEndNewLine(strResponse);		
		// Once the leading and trailing line breaks and the final OK are cut, only the payload
		// line remains.
		strResponse = com.weldazo.sms.service.StringUtilities.removeEndOK(strResponse);
		
		String str = "";
		m_bSuccess=true;
		
//clear response list
		if (m_lstResponseList.size() != 0){			
			SMSDataModel.getObject().setM_CSDHResponse(null);
			m_lstResponseList = new ArrayList();
		}
		//Parse <a> parameter of CSDH list command  or b.	+CSDH: <opt>
		if ("read".equals(m_strMode))
				{
						if (strResponse != null){
							// Assumes the reply starts with +CSDH:, whose six characters are
							// skipped, so +CSDH: 1 is stored as 1.
							str = strResponse.substring(RESPONSE_PREFIX.length());
							if(str != null){
								str = str.trim();
								m_lstResponseList.add(strResponse.substring(RESPONSE_PREFIX.length()).trim());
								
							}else{
								m_bSuccess=false;
								m_strErrorCode = "MMI_9999";	
							}
						}else{
							m_bSuccess=false;
							m_strErrorCode = "MMI_9999";
						}
				}
		
	//Parse <opt> parameter of CSDH test  command  AT+CSDH=?	 +CSDH: (list of supported <show> values)
		if ("test".equals(m_strMode))
		{
				if (strResponse != null){
										// Splits the whole remaining reply on commas, prefix
										// included, and stores each piece trimmed.
										String[] strShows = com.weldazo.sms.service.StringUtilities.split(strResponse, ",");
										for(int i=0;i<strShows.length;i++)
											m_lstResponseList.add(strShows[i].trim());
				}else{
					m_bSuccess=false;
					m_strErrorCode = "MMI_9999";
					}
	}
	
//Set data in model if m_bSuccess =true
	if(m_bSuccess)
		SMSDataModel.getObject().setM_CSDHResponse(m_lstResponseList);				
	else{
	// Null in the model marks a failed parse; in set mode neither parse branch runs, so the model
	// gets an empty list instead.
	SMSDataModel.getObject().setM_CSDHResponse(null);		
	}
	// The result is always true, so a failed parse shows only as a null response in the model.
	return true;
}

}
