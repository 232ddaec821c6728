/*
 * Builds AT+CCWA command strings for the current command type and parses +CCWA replies into a list
 * of CCWAInfo. getInstance returns one shared object with its type set, and getQueryString picks
 * the plain, set, test or read form from that type. The set form draws on the CCWAInfo held as
 * input in TelephonyDataModelBo. processResponse stores the parsed list in that same model, or the
 * raw text for other replies.
 */
package com.weldazo.commands;

import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.telephony.Model.TelephonyDataModelBo;
import com.weldazo.telephony.bo.CCWAInfo;
import com.weldazo.telephony.service.utility.StringUtilities;

import java.util.ArrayList;
import java.util.List;

public class CCWACommandBO extends CommandBOImpl{
	/**
	 * Shared instance made on the first getInstance call and reused, so the latest call's command
	 * type applies.
	 */
	private static CommandBOImpl m_commandBO = null;
	private CCWACommandBO(String p_commandName){
		this.setCommandName(p_commandName);
	}
	 public static CommandBO getInstance(CommandActionBO.CommandType p_enumCommandType)
    {
    	if(m_commandBO==null)
    	{
    		m_commandBO= new CCWACommandBO("CCWA");
    	}
    	m_commandBO.setCommandType(p_enumCommandType);
    	return m_commandBO;
    }
	 //Read Call Waiting Info
	public String getRequestString() {
		return "AT+CCWA?";
	}

	public String getTestString() {
		return "AT+CCWA=?";
	}

	@Override
	public String getQueryString() {
		// EXEC, or a type matching none of the four, returns "AT_CCWA", with an underscore.
		String strQueryString="AT_"+this.getCommandName();
    	if(CommandActionBO.CommandType.EXEC.equals(this.getCommandType()))
		{
			//EXEC uses the plain command string
		}			
		else if(CommandActionBO.CommandType.SET.equals(this.getCommandType()))
		{return getSetCommandString () ;
		}
		else if(CommandActionBO.CommandType.TEST.equals(this.getCommandType()))
		{		return getTestString();
		}				
		else if(CommandActionBO.CommandType.READ.equals(this.getCommandType()))
		{
			return getRequestString();
			}
		return strQueryString;
	}
	//Builds the set command for Call Waiting
	public String getSetCommandString() {
		String strQueryString=null;
		CCWAInfo input=null;
		// The input must be a CCWAInfo set in TelephonyDataModelBo before a SET query; each null
		// or empty field is left out.
		input=(CCWAInfo)TelephonyDataModelBo.getTelphonyServiceBo().getInPutData();
		String strShow=input.getShow();
		String strMode=input.getMode();
		String strClassX=input.getClassX();
		boolean flagShow=false;
		boolean flagMode=false;
		boolean flagClassX=false;
		strQueryString="AT+CCWA="; 
		if(strShow!=null && !strShow.equals(""))
			flagShow=true;
		if(strMode!=null && !strMode.equals(""))
			flagMode=true;
		if(strClassX!=null && !strClassX.equals(""))
			flagClassX=true;
			//now split according to chk params
		if(flagShow == true){
			strQueryString = strQueryString + strShow ;
		}
		if(flagMode == true ){ 
				// Mode is prefixed by a comma even when show is missing, so mode "1" alone gives
				// AT+CCWA=,1.
				strQueryString = strQueryString + "," + strMode;
		}
		// Class needs two commas when mode is missing, so show "1" with class "7" gives
		// "AT+CCWA=1,,7". When mode is given, class follows it after one comma.
		if( flagClassX == true){
			if( flagMode == true) {
				strQueryString = strQueryString + "," + strClassX;
				}
			else {
				strQueryString = strQueryString + ","+ "," + strClassX;
			}
		}
    	return strQueryString;
	}

	@Override
	public boolean processResponse(String p_response) {
		String m_strStatus = null;
		boolean flag = false;
		List CCWAlist = new ArrayList();

		String processedData = StringUtilities.oldReplace(p_response, "\r\n",
				"");
		processedData = processedData.trim();
		processedData = processedData.trim();
		// Filter the response and extract the result
		String processedData1 = StringUtilities.oldReplace(p_response, "\r\n","").trim();
		if (processedData1.startsWith("+CCWA:")) {
			processedData1 = processedData1.substring(0, processedData1.lastIndexOf("OK"));
			while (true) {
				String m_strClassType = null;
				// Offset 6 skips the current +CCWA: header; -1 means this is the last record,
				// which runs to the end.
				int tempInt = processedData1.indexOf("+CCWA:", 6);
				if (tempInt == -1) {
					flag = true;// flag=true for last;
					tempInt = processedData1.length();
				}
				String tempStr = processedData1.substring(0, tempInt);
				int k = tempStr.indexOf(":");
				int i1 = tempStr.indexOf(",");
				// "+CCWA: 1,1+CCWA: 0,2" gives two records, status "1" with class "1" and status
				// "0" with class "2"; with no comma, the class type stays null.
				if (i1 != -1) {
					m_strStatus = tempStr.substring(k + 1, i1);
					m_strClassType = tempStr.substring(i1 + 1);
				} else {
					m_strStatus = tempStr.substring(k + 1);
				}
				m_strStatus = m_strStatus.trim();
				
				CCWAInfo ccwaInfo = new CCWAInfo(m_strStatus, m_strClassType);
				CCWAlist.add(ccwaInfo);
				if (flag) {
					// The whole list is stored only after the last record has been added.
					TelephonyDataModelBo.getTelphonyServiceBo().setCommandResp(CCWAlist);
					return true;
				}
				processedData1 = processedData1.substring(tempInt);
			}
		} else {
			TelephonyDataModelBo.getTelphonyServiceBo().setCommandResp(processedData1);
		}
		return true;

	}

}
