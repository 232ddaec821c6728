/*
 * Builds AT_IALOCALIPADDR command strings and parses the modem's reply into a list of values
 * handed to CIFManager. As with the other commands, one shared instance is reused, and getInstance
 * overwrites its type before getQueryString is called. Unlike the others, processResponse does not
 * touch the CIFDataModelBO response list. A reply without the _IALOCALIPADDR: prefix changes
 * nothing.
 */
package com.weldazo.commands;

import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.cif.service.CIFManager;
import com.weldazo.cif.service.StringUtilities;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;

import java.util.ArrayList;
import java.util.List;

public class IALOCALIPADDRCommandBO extends CommandBOImpl {

	private static CommandBOImpl m_commandBO = null; 
	
	public static CommandBO getInstance(CommandActionBO.CommandType commandType){
		if(m_commandBO == null){
			m_commandBO = new IALOCALIPADDRCommandBO("IALOCALIPADDR");
		}
		m_commandBO.setCommandType(commandType);		
		return m_commandBO;
	}
	
	private IALOCALIPADDRCommandBO(String commandName) {
		setCommandName(commandName);
	}
	
	public String getQueryString() {
		// EXEC, and any unlisted type, keeps "AT_IALOCALIPADDR".
		String status = "AT_" + getCommandName();		
		if (CommandActionBO.CommandType.EXEC.equals(this.getCommandType())) {

		} else if (CommandActionBO.CommandType.SET.equals(this.getCommandType())) {
			
			status = getSetCommandString();
		}else if (CommandActionBO.CommandType.TEST.equals(this.getCommandType())) {
			
			status =  getTestString();
			
		}else if(CommandActionBO.CommandType.READ.equals(this.getCommandType())) {
			
			status = getRequestString();		
		}
		return status;
	}
	
	private String getRequestString(){		
		return "AT_IALOCALIPADDR?";
	}
	
	private String getTestString(){
		
		return "AT_IALOCALIPADDR=?";
	}
	
	private String getSetCommandString() {
		ArrayList inputData = null;
		String data = null;		
		inputData = CIFDataModelBO.getCIFDataModelBO().getInputData();
		data = (String)inputData.get(0);
		// The single input value is wrapped in double quotes, so input a gives
		// AT_IALOCALIPADDR="a".
		String commaSeperatedValues = "\"" + data + "\"";
		return "AT_IALOCALIPADDR="+commaSeperatedValues;
	}
	
	
	public boolean processResponse(String m_strResponse) {	
		String IPaddress= "";
		int RTC= 0;
		int RCC= 0;
		int RSC= 0;
		int lqi = 0;
		int rxtxLoss = 0;
		String status = "";
		List lstLocalIpAddr = new ArrayList();		
		m_strResponse = StringUtilities.oldReplace(m_strResponse, "\r\n", "");	
		m_strResponse = m_strResponse.trim();
		if(m_strResponse.startsWith("_IALOCALIPADDR:")){			
			// Takes the text after the first colon, cuts it at the last "OK" and trims it; a
			// prefixed reply without OK throws StringIndexOutOfBoundsException.
			m_strResponse = m_strResponse.substring(m_strResponse.indexOf(":")+1);
			m_strResponse = m_strResponse.substring(0,m_strResponse.lastIndexOf("OK")).trim();
			m_strResponse = StringUtilities.removeDoubleQuotes(m_strResponse);			
			// After StringUtilities has removed double quotes, one remaining leading quote, if
			// any, is dropped.
			if(m_strResponse.indexOf("\"")==0)
				m_strResponse=m_strResponse.substring(1);
			// A comma-separated reply becomes one entry per field with all quotes removed, so
			// "a","b" gives [a, b]; a reply without commas becomes a single entry.
			if(m_strResponse.contains(",")){
				String[] temp = m_strResponse.split(",");
				for (int i = 0; i < temp.length; i++) {
					temp[i] = temp[i].replace("\"", "");
					lstLocalIpAddr.add(temp[i]);
				}
				
			}else{
				lstLocalIpAddr.add(m_strResponse);
			}
			// A new list is passed on for each prefixed reply.
			CIFManager.getCIFManager().setIALOCALIPADDRResponse(lstLocalIpAddr);
		}
		return true;
	}

	
}
