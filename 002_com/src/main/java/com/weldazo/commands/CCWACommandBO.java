/*
 * Builds the AT+CCWA text for call-waiting requests and parses the modem's replies into CCWAInfo
 * entries. getInstance hands out one shared instance and overwrites its command type on every
 * call, so getQueryString picks the read, test or set form set by the latest getInstance caller.
 * The set form reads show, mode and class from the telephony service's current input data.
 * processResponse stores either a list of CCWAInfo or the raw reply text back into that same
 * service.
 */
package com.weldazo.commands;

import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.telephony.Model.TelephonyDataModelBo;
import com.weldazo.telephony.bo.CCWAInfo;
import com.weldazo.telephony.service.utility.StringUtilities;

import java.util.ArrayList;
import java.util.List;

public class CCWACommandBO extends CommandBOImpl {

	/**
	 * Created once and shared by every caller; its command type is mutable and reset by each
	 * getInstance call.
	 */
	private static CommandBOImpl m_commandBO = null;
	
	private CCWACommandBO(String commandName) {
		this.setCommandName(commandName);
	}
	
	/**
	 * Returns the Instance of the CCWACommandBO
	 * 
	 * @return Instance of CCWACommandBO
	 */
	public static CommandBO getInstance(CommandActionBO.CommandType commandType) {
		if (m_commandBO == null) {
			m_commandBO = new CCWACommandBO("CCWA");
		}
		m_commandBO.setCommandType(commandType);

		return m_commandBO;
	}
	
	public String getRequestString(){		
		return "AT+CCWA?";	
	}
	
	public String getTestString(){		
		return "AT+CCWA=?";		
	}

	@Override
	public String getQueryString() {
		String queryStr = "AT_" + getCommandName();
		if (CommandActionBO.CommandType.EXEC.equals(getCommandType())) {
			// EXEC keeps the default "AT_<name>" query string
		} else if (CommandActionBO.CommandType.SET.equals(getCommandType())) {
			queryStr = getSetCommandString();
		} else if (CommandActionBO.CommandType.TEST.equals(getCommandType())) {
			queryStr = getTestString();
		}else if (CommandActionBO.CommandType.READ.equals(getCommandType())) {
			queryStr = getRequestString();
		}
		return queryStr;
	}	
	/**
	 * Fields are positional, so a skipped field still needs its comma: show "1", class "7" gives
	 * AT+CCWA=1,,7; only class "7" gives AT+CCWA=,,7; show "1", mode "0", class "7" gives
	 * AT+CCWA=1,0,7; only mode "0" gives AT+CCWA=,0.
	 */
	public String getSetCommandString(){
		String cmd = null;
		
		boolean showFlag = false;
		boolean modeFlag = false;
		boolean classFlag = false;
		// The service's input data must be a CCWAInfo here, or the cast throws ClassCastException.
		CCWAInfo obj = (CCWAInfo)TelephonyDataModelBo.getTelphonyServiceBo().getInPutData();
		String show = obj.getShow();
		String mode = obj.getMode();
		String classX = obj.getClassX();
		
		cmd = "AT+CCWA=";
		
		if(show != null && !show.equals("")){
			showFlag = true;
		}
		
		if(mode != null && !mode.equals("")){
			modeFlag = true;
		}
		if(classX != null && !classX.equals("")){
			classFlag = true;
		}
		if(showFlag){
			cmd += show;
		}
		if(modeFlag){
			cmd += "," + mode;
		}
		if(classFlag){
			if(!showFlag && ! modeFlag)
				cmd += "," + "," + classX;
			else if(modeFlag){
				cmd += "," + classX;
			}else if(showFlag && !modeFlag){
				cmd += "," + "," + classX;
			}
		}
		return cmd;
		
	}
	
	@Override
	public boolean processResponse(String responseStr) {
		String parsedResponse = "";
		int okIndex = 0;
		int startIndex = 0;
		int colonIndex = 0;
		int commaIndex = 0;
		String tmpStr = "";
		String errorCode = "";
		String classX = "";
		boolean endFlag = false;
		List list = new ArrayList();
		String str = null;
		
		parsedResponse = StringUtilities.oldReplace(responseStr,"\r\n","").trim();
		parsedResponse = parsedResponse.trim();
		
		parsedResponse = StringUtilities.oldReplace(responseStr,"\r\n","").trim();
		if(parsedResponse.startsWith("+CCWA:")){
			
			// Everything from the last "OK" on is dropped, so the reply is expected to contain OK;
			// otherwise lastIndexOf gives -1 and substring throws.
			okIndex = parsedResponse.lastIndexOf("OK");
			parsedResponse = parsedResponse.substring(0, okIndex);
			do{
				// Searching from index 6, the length of "+CCWA:", skips the header at the front
				// and finds the next entry, if any.
				startIndex = parsedResponse.indexOf("+CCWA:", 6);
				classX = null;
				if(startIndex == -1){
				    endFlag = true;
				    tmpStr = parsedResponse;
				}else{
					tmpStr = parsedResponse.substring(0,startIndex);
				}
				colonIndex = tmpStr.indexOf(":");
				commaIndex = tmpStr.indexOf(",");
				
				// Text between the colon and the first comma becomes the status, the rest the
				// class: "+CCWA: 1,1" yields "1" and "1", while "+CCWA: 0" yields "0" with a null
				// class.
				if(commaIndex != -1){
				    str = tmpStr.substring(colonIndex + 1, commaIndex);
				    classX = tmpStr.substring(commaIndex + 1);
				     
				}else{
					str = tmpStr.substring(colonIndex + 1);
				}
				str = str.trim();
				CCWAInfo obj = new CCWAInfo(str,classX);
				list.add(obj);
				if(endFlag){
					TelephonyDataModelBo.getTelphonyServiceBo().setCommandResp(list);
					return true;
				}else{
					parsedResponse = parsedResponse.substring(startIndex);
				}
			}while(true);
		}else{
			// A reply not starting with +CCWA: is stored as the stripped text, and the method
			// still returns true.
			TelephonyDataModelBo.getTelphonyServiceBo().setCommandResp(parsedResponse);
			return true;
		}
	}

	
}
