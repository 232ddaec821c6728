/*
 * Handles "AT+CGREG", the packet network registration command. The shared instance builds
 * "AT+CGREG=1" for SET and the inherited default string for EXEC. processResponse parses the reply
 * and pushes both a running list of answers and a CGREGInfo to the CNM service manager.
 */
package com.weldazo.commands;

import com.weldazo.cnm.bo.CGREGInfo;
import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.sms.service.StringUtilities;

import java.util.ArrayList;
import java.util.List;

public class CGREGCommandBO extends CommandBOImpl {
	
	private boolean m_bSuccess=true;
	/**
	 * Grows by one entry with each successful processResponse and is never cleared in this class,
	 * so the list given to the service manager holds every answer since the instance was created.
	 */
	private List m_arlResponseList=null;
	
	private static CommandBOImpl commandBO = null;
	
	private CGREGCommandBO(String strCommandName) {
		this.setCommandName(strCommandName);	
		m_arlResponseList = new ArrayList();
		m_bSuccess=true;
	}

	public static CommandBO getInstance(CommandActionBO.CommandType commandType){
		if(commandBO==null){
			commandBO = new CGREGCommandBO("CGREG");
		}
		commandBO.setCommandType(commandType);
		return commandBO;
	}

	public String getQueryString() {
		String strCommand = "AT+" + getCommandName();

		if(CommandActionBO.CommandType.EXEC.equals(getCommandType())){

			return  getDefaultQueryString();

		}else if(CommandActionBO.CommandType.SET.equals(getCommandType())){
			return getSetCommandString();

		} else if(CommandActionBO.CommandType.TEST.equals(getCommandType())){
			throw new CommandTypeNotSupportedException();

		} else if(CommandActionBO.CommandType.READ.equals(getCommandType())){
			throw new CommandTypeNotSupportedException();
		}
		return strCommand;
	}
	/**
	 * Set by each SET query but not read by processResponse, which builds its own CGREGInfo from
	 * the reply.
	 */
	private CGREGInfo cgregInfo;

	private String getSetCommandString(){

		cgregInfo = new CGREGInfo("1");
		String strMode = cgregInfo.getMode();
		return "AT+CGREG="+ strMode ;

	}

	
	/**
	 * For "+CGREG: 1,2" the text after the prefix is "1,2", and the first token "1" is appended to
	 * the list and wrapped in a new CGREGInfo. A reply without the prefix is appended as it stands
	 * after the OK removal and also returns true. False comes only from null input, a null result
	 * from newline removal, or a split that yields no tokens.
	 */
	public  boolean processResponse(String strResponse) 
	  {
      
		
		 if(strResponse != null)  
		  {
           
		   String strTmp = StringUtilities.removeBeginNewLine(strResponse);
		   strTmp = StringUtilities.removeEndNewLine(strTmp);
          if(strTmp == null) return false;
		   String strOut = StringUtilities.removeEndOK(strTmp);
		   String strToken = "+CGREG:";
		   if(strOut.startsWith(strToken)){
			   	strOut = strOut.substring(strToken.length()).trim();
			   	if(strOut != null)
			   	{
			   		String arrTkn[] = StringUtilities.split(strOut,",");
			   		if(arrTkn.length > 0)
			   		{
			   			m_arlResponseList.add(arrTkn[0]);
			   			CNMServiceManager.getCNMServiceManagerInstance().setCGREGResponseList(m_arlResponseList);
			   			
			   			CGREGInfo cgregInfo = new CGREGInfo(arrTkn[0]);
			   			CNMServiceManager.getCNMServiceManagerInstance().setCGREGInfo(cgregInfo);
			   			return true;
			   		}
			   		
			   	}

		   }
		   else
		   {
			   m_arlResponseList.add(strOut);
			   CNMServiceManager.getCNMServiceManagerInstance().setCGREGResponseList(m_arlResponseList);
			   return true;
		   }
		   }
	
		
  
	   return false;
	}
	
	
	
}
