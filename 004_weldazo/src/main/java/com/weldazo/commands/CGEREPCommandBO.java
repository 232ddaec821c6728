/*
 * Enables packet-domain event reporting on the terminal and records the settings used. The shared
 * instance supports only SET, which builds "AT+CGEREP=2,0" and keeps the CGEREPInfo it came from.
 * processResponse then hands that same object to the CNM service manager, so it must follow a SET
 * query on this instance.
 */
package com.weldazo.commands;

import com.weldazo.cnm.bo.CGEREPInfo;
import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.util.service.StringUtilities;

import java.util.ArrayList;
import java.util.List;

public class CGEREPCommandBO extends CommandBOImpl {
	
	private boolean m_bSuccess=true;
	private List m_arlResponseList=null;
	
	private static CommandBOImpl commandBO = null;
	
	private CGEREPCommandBO(String strCommandName) {
		this.setCommandName(strCommandName);	
		m_arlResponseList = new ArrayList();
		m_bSuccess=true;
	}

	public static CommandBO getInstance(CommandActionBO.CommandType commandType){
		if(commandBO==null){
			commandBO = new CGEREPCommandBO("CGEREP");
		}
		commandBO.setCommandType(commandType);
		return commandBO;
	}

	/**
	 * SET is the only accepted type; EXEC, TEST and READ throw CommandTypeNotSupportedException,
	 * and a type matching none falls through to "AT_CGEREP".
	 */
	public String getQueryString() {
		String strCommand = "AT_"+getCommandName();

		if(CommandActionBO.CommandType.EXEC.equals(getCommandType())){
			throw new CommandTypeNotSupportedException();
		}else if(CommandActionBO.CommandType.SET.equals(getCommandType())){
			return getSetCommandString();
		} else if(CommandActionBO.CommandType.TEST.equals(getCommandType())){
			throw new CommandTypeNotSupportedException();
		} else if(CommandActionBO.CommandType.READ.equals(getCommandType())){
			throw new CommandTypeNotSupportedException();
		}
		return strCommand;
	}
	
	private CGEREPInfo cgerepInfo;
	
	private String getSetCommandString(){
	
		// Mode "2" and buffer "0" are fixed, so the command is always "AT+CGEREP=2,0".
		cgerepInfo = new CGEREPInfo("2","0"); 
		String strMode = cgerepInfo.getMode();
		String strBuffer = cgerepInfo.getBuffer();
		
		return "AT+CGEREP="+ strMode + "," + strBuffer;
	}
	
	/**
	 * Any reply that is non-empty after line breaks are removed and it is trimmed counts as
	 * success, whatever its text.
	 */
	public  boolean processResponse(String strResponse) {
		
		
		String strResponseCGEREPTemp = strResponse;
		String strCgerepTempAferOK = "";
		
		
		
		strCgerepTempAferOK=StringUtilities.oldReplace(strResponseCGEREPTemp,"\r\n","");
		strCgerepTempAferOK=strCgerepTempAferOK.trim();
		
		
		if(strCgerepTempAferOK.length() == 0)
		{
			return false;
		}
		else
		{
			// The reply to the SET is OK alone, so the info stored is the one the SET was built from.
			CNMServiceManager.getCNMServiceManagerInstance().setCGEREPInfo(cgerepInfo);
			
			return true;
		}
		
		
	}

	
	
}
