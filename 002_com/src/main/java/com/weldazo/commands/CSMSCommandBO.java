package com.weldazo.commands;

import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.sms.model.SMSDataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds AT+CSMS commands and publishes the reply to SMSDataModel as a list of Integer values. One
 * instance is shared.
 */
public class CSMSCommandBO extends CommandBOImpl {

	/*
	AT+CSMS=<service>  Select messaging mode                                Response                                                                      +CSMS: <mt>,<mo>,<bm> <CR><LF> <LF> OK <CR><LF>  In event of an error, one of the following lines will be shown: <CR><LF> <LF> +CME ERROR: <err> <CR><LF>, <CR><LF> <LF> +CMS ERROR: <err> <CR><LF>, <CR><LF> <LF> ERROR <CR><LF>
	a.	AT+CSMS?                                                         Read the current messaging mode
	b.	AT+CSMS=?
	*/
	/*Current messaging mode.
	 * +CSMS: <mt>,<mo>,<bm>
	 */
	/*
	AT+CSMS=?
	Response
	+CSMS: (list of supported <service>)
	Test Command
	AT+CSMS?
	Response
	+CSMS: <service>, <mt>, <mo>, <bm> where:
	<service> : Defined values:
	0 phase 1
	127 individual network operator extension

	<mt>:
	0: not supported
	1: supported
	<mo>: Mobile originated SMS:
	0: not supported
	1: supported
	<bm>: Broadcast type notifications:
	0: not supported
	1: supported
	Read Command
	AT+CSMS=[<service>]
	Response
	+CSMS: <service>, <mt>, <mo>, <bm>
	Set Command
	 +CME ERROR: <err>
	 +CMS ERROR: <err>
	 ERROR
*/
	private static final String RESPONSE_PREFIX = "+CSMS:";
	private static final String ERROR_PREFIX = "+CME ERROR:";
	private static final String CMS_ERROR = "+CMS ERROR";
	private static final String GENERIC_ERROR="ERROR";
	private static final String ADDVALUE_ERROR="IAERROR";
	private static final String TT_ERROR="ITERROR";
	private static final String NERA_ERROR="INERROR";
	private static final String HNS_ERROR="IHERROR";
	private static final String INMARSAT_ERROR="IERROR";
	
	
	private boolean m_bSuccess=true;	
	private List m_lstResponseList = new ArrayList();
	private String m_strMode;
	private String m_strErrorCode = "";
private static CommandBOImpl commandBO = null;
	
	private CSMSCommandBO(String commandName) {
			super();
			setCommandName(commandName);
	}
	
	public String getTESTCommand(){
		m_strMode="test";
		return "AT+CSMS=?";
	}
	
	public String getSETCommand(){
		m_strMode="set";
		String mem = SMSDataModel.getObject().getCSMS_Params();		
		
		
		return "AT+CSMS=" + mem;
}
	
	
	/**
	 * Used for the test form. The prefix may appear anywhere in the reply, and the text after it
	 * is read as comma-separated integers.
	 */
	private void parseServiceList(String strResponse){
		int nBeginIndex=-1;
		String str = "";
		nBeginIndex = strResponse.indexOf(RESPONSE_PREFIX);
		
		if (nBeginIndex != -1){
			// For example, "+CSMS: 0,1,1,1" yields the list [0, 1, 1, 1].
			str =  strResponse.substring(nBeginIndex + RESPONSE_PREFIX.length());
			if(str != null){
			str = str.trim();
					String[] info = com.weldazo.sms.service.StringUtilities.split(str, ",");
				for(int i = 0 ; i < info.length; i++){
					// Each piece must be a plain decimal integer. Otherwise Integer.parseInt
					// throws NumberFormatException, which is not caught here.
					m_lstResponseList.add(new Integer(Integer.parseInt(info[i])));
				}
			}
			else
			{
				m_bSuccess=false;
				m_strErrorCode = "MMI_9999";
			}
		}
		else			
		{
			m_bSuccess=false;
			m_strErrorCode = "MMI_9999";
		}
		
	}
	
	/**
	 * Used for the set and read forms. A null reply or a missing prefix marks failure with
	 * MMI_9999.
	 */
	private void parseSettings(String strResponse){		
		
		/* Form a list of the numbers following +CSMS:
		 * for AT+CSMS=<service> and AT+CSMS? 
		 */		
		int nBeginIndex=-1;
		String str = "";	
		if(strResponse != null){
			nBeginIndex = strResponse.indexOf(RESPONSE_PREFIX);		
			if (nBeginIndex != -1){
				// The prefix is searched for anywhere and the text after it is read, so
				// leading text before "+CSMS:" is skipped.
				str = strResponse.substring(nBeginIndex + RESPONSE_PREFIX.length());
				if(str != null){
					str = str.trim();
					String[] info = com.weldazo.sms.service.StringUtilities.split(str, ",");
					
					for(int i = 0 ; i < info.length; i++){
						m_lstResponseList.add(new Integer(Integer.parseInt(info[i])));
					}
				}else{
					m_bSuccess=false;
					m_strErrorCode = "MMI_9999";
				}
			}
			else
			{
				m_bSuccess=false;
				m_strErrorCode = "MMI_9999";
			}
		}//response!=null
		else{
			m_bSuccess=false;
			m_strErrorCode = "MMI_9999";
		}
	}	

	
	public boolean processResponse(String strResponse) {
		
		strResponse = com.weldazo.sms.service.StringUtilities.removeBeginNewLine(strResponse);
		strResponse = com.weldazo.sms.service.StringUtilities.removeEndNewLine(strResponse);		
		strResponse = com.weldazo.sms.service.StringUtilities.removeEndOK(strResponse);
		
		
		//clear response list
		if (m_lstResponseList.size() != 0){			
			SMSDataModel.getObject().setM_CSMSResponse(null);
			m_lstResponseList = new ArrayList();
		}
		m_bSuccess=true;
		// "set" and "read" replies share one format; "test" lists supported services. Any other
		// mode leaves the list as it is.
		if (("set".equals(m_strMode)) || ("read".equals(m_strMode)))
		{
			parseSettings(strResponse);		
		}else if(("test".equals(m_strMode))){
			parseServiceList(strResponse);
			}
		
		//Set data in model if m_bSuccess =true
			if(m_bSuccess)
				SMSDataModel.getObject().setM_CSMSResponse(m_lstResponseList);				
			else{
				SMSDataModel.getObject().setM_CSMSResponse(null);		
			}
		// Always returns true; a failure shows only as a null response in the model.
		return true;
	}


public static CommandBO getInstance(CommandActionBO.CommandType commandType) {
	if(commandBO == null){
		commandBO = new CSMSCommandBO("CSMS");			
	}
	commandBO.setCommandType(commandType);		
	return commandBO;
}

/**
 * Only SET and EXEC produce a string. TEST and READ throw CommandTypeNotSupportedException.
 */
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

}
