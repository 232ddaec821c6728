/*
 * Builds AT+CCUG command strings for the current command type and parses +CCUG replies into a
 * CUGInfo. getInstance returns one shared object with its type set, and getQueryString uses that
 * type to choose the form. The set form reads its fields from the CUGInfo held as input in
 * TelephonyDataModelBo, and processResponse stores its result in that same model.
 */
package com.weldazo.commands;

import com.weldazo.log.service.LogController;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.telephony.Model.TelephonyDataModelBo;
import com.weldazo.telephony.bo.CUGInfo;
import com.weldazo.telephony.service.utility.StringUtilities;

public class CCUGCommandBO extends CommandBOImpl{

	
	LogController m_logController;
	/**
	 * Shared instance made on the first getInstance call; each later call overwrites its command
	 * type.
	 */
	private static CommandBOImpl m_commandBO = null;
	
	public CCUGCommandBO(String p_commandName)
	{
		this.setCommandName(p_commandName);
	}
	
	public static CommandBO getInstance(CommandActionBO.CommandType p_enumCommandType)
	{
		if(m_commandBO == null)
		{
			m_commandBO = new CCUGCommandBO("CCUG");
		}
		m_commandBO.setCommandType(p_enumCommandType);
		return m_commandBO;
	}

	public String getRequestString() {
		return "AT+CCUG?";
	}

	public String getTestString() {
		return "AT+CCUG=?";
	}
	 public  String getSetCommandString()
	    {
		 	CUGInfo input = null;
			input = (CUGInfo)TelephonyDataModelBo.getTelphonyServiceBo().getInPutData();
			String p_status = input.getStatus();
			String p_cugIndex = input.getCUGIndex();
			String p_info = input.getInfo();
			System.out.println("CCUGCommandBO.getSetCommandString()" + p_status + "," + p_cugIndex + "," + p_info);
	    	
			// Fields are joined without checks, so a null field appears as the text null; status
			// 1, index 2 and info 0 give AT+CCUG=1,2,0.
			return "AT+CCUG=" + p_status + "," + p_cugIndex + "," + p_info;
					
	    }

	     public  String getQueryString()
	    {
	    	// EXEC, or a type matching none of the four, returns this text, "AT_CCUG", with an
	    	// underscore.
	    	String strQueryString="AT_"+this.getCommandName();
	    	System.out.println("Type  >>>"+this.getCommandType());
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


	
	public boolean processResponse(String p_response)
	{
		
		String m_strStatus = null, m_strCUGIndex = null, m_strInfo = null;
				CUGInfo cugInfo = null;
		boolean flag = false;
		String processedData = StringUtilities.oldReplace(p_response,"\r\n", "");
		processedData = processedData.trim();
		
//		Filter the response and extract the result
		if(processedData.startsWith("+CCUG:")){
			processedData= processedData.substring(0, processedData.lastIndexOf("OK"));
		while(true)
		{
			 // Offset 6 skips the current record's own +CCUG: header so that the next header is
			 // found.
			 int tempInt = processedData.indexOf("+CCUG:",6);
			 if(tempInt == -1)
			 {
				 flag = true;
				 tempInt = processedData.length();
			 }
			 String tempStr = processedData.substring(0,tempInt);
			
			 int k = tempStr.indexOf(",");
			 // Status is the trimmed text after the colon; "+CCUG: 1,2,0" gives status "1", index
			 // "2" and info "0".
			 m_strStatus = tempStr.substring(tempStr.indexOf(":")+1,k).trim();
			 int i1 = tempStr.indexOf(",",k+1);
			 m_strCUGIndex = tempStr.substring(k+1,i1);
			 m_strInfo = tempStr.substring(i1+1);
			 cugInfo = new CUGInfo(m_strStatus, m_strCUGIndex, m_strInfo);
			 if(flag)
			 {
				 	 // Only the CUGInfo from the last record is stored; earlier records are parsed
				 	 // and then replaced.
				 	 TelephonyDataModelBo.getTelphonyServiceBo().setCommandResp(cugInfo);
					 return true;
			 }
			
			 processedData = processedData.substring(tempInt);
		}
		}
		else{
			TelephonyDataModelBo.getTelphonyServiceBo().setCommandResp(processedData);
		}
		return true;
	}

	
}
