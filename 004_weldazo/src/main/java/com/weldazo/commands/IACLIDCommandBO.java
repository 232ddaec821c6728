/*
 * Builds AT_IACLID command strings, plus AT_INIS when the input is an interface configuration, and
 * stores the modem's reply in the shared CIFDataModelBO response list. getQueryString picks the
 * string from the command type set by the most recent getInstance call. For SET, the value comes
 * from the TelephonyServiceManager input data. processResponse clears the response list, then
 * stores either the raw reply or the value of its last _IACLID: entry.
 */
package com.weldazo.commands;

import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.log.service.LogController;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.telephony.bo.InterfaceConfig;
import com.weldazo.telephony.service.TelephonyServiceManager;
import com.weldazo.telephony.service.utility.StringUtilities;

import javax.xml.ws.Response;

public class IACLIDCommandBO extends CommandBOImpl {
	/**
	 * Single shared instance, created on the first getInstance call.
	 */
	private static CommandBOImpl commandBO = null;
	Response m_response ;
	LogController m_logController;
	
	private IACLIDCommandBO(String commandName) {
		setCommandName(commandName);
		
	}
	public static CommandBO getInstance(CommandActionBO.CommandType commandType) {
		if(commandBO ==null){
			commandBO = new IACLIDCommandBO("IACLID");			
		}
		commandBO.setCommandType(commandType);
		return commandBO;
	}

	private String read() throws ConnectionException {
		return "AT_IACLID?";
	}
	
	/**
	 * The string built here is not returned, so for TEST getQueryString keeps the plain command
	 * name "IACLID".
	 */
	private void test(){
		String command = "AT_IACLID=?";
	}
		
	private void exec(){
		
	}
		
	/**
	 * An InterfaceConfig yields "AT_INIS=<interface>,<status>". Any other object is cast to
	 * String, so a String "1" gives "AT_IACLID=1" and a non-String input throws
	 * ClassCastException.
	 */
	private String set(Object obj) throws ConnectionException{
		
		String command ;
		if(obj instanceof InterfaceConfig){
			InterfaceConfig eth0Config = (InterfaceConfig)obj;
			command = "AT_INIS="+ eth0Config.getInterface()+","+eth0Config.getStatus();	
		} else {
			String getStatus = (String)obj;
			command = "AT_IACLID="+getStatus;
		}
		
	
		return command;
	}
	public boolean processResponse(String strResponse) {
		boolean lastTokenProcessed = false;
		String oldToken = null;
		String newToken = null;
		
		strResponse = StringUtilities.oldReplace(strResponse, "\r\n", "");
		strResponse = strResponse.trim();
		// The list is cleared before every reply, so it only ever holds the result of the latest
		// one.
		CIFDataModelBO.getCIFDataModelBO().clearResponseList();
		
		strResponse = strResponse.trim();
		
		// Error replies are stored whole, so callers read the error text from the list.
		if(strResponse.startsWith("+CME ERROR:")) {			
			CIFDataModelBO.getCIFDataModelBO().addResponseToList(strResponse);
		} else if(strResponse.startsWith("_IERROR")) {			
			CIFDataModelBO.getCIFDataModelBO().addResponseToList(strResponse);
		} else if(strResponse.startsWith("ERROR")) {			
			CIFDataModelBO.getCIFDataModelBO().addResponseToList(strResponse);
		} else if(strResponse.startsWith("_IACLID:")) {
				int nStartIndex = 0;
				int nNewStartIndex = 0;
				int nEndIndex = 0;
				String tmpData = null;
				// Everything from the last "OK" on is cut off; a prefixed reply with no OK makes
				// substring throw StringIndexOutOfBoundsException.
				tmpData = strResponse.substring(0,strResponse.lastIndexOf("OK"));
				// only the value of the last _IACLID: entry is stored
				while(!lastTokenProcessed) {
					// Searching from index 8, the length of "_IACLID:", skips the entry at the
					// front and finds the next one; tmpData then advances to that entry.
					nNewStartIndex = tmpData.indexOf("_IACLID:", 8);
					if(nNewStartIndex  == -1){
						oldToken = tmpData;
						lastTokenProcessed = true;
					} else{
						oldToken = tmpData.substring(0,nNewStartIndex);
					}

					nStartIndex = oldToken.indexOf(":");					
					// The value starts two characters after the colon, skipping the colon and one
					// space, and has its double quotes removed, so "_IACLID: \"1\"" yields 1.
					newToken  = StringUtilities.removeDoubleQuotes(oldToken.substring(nStartIndex + 2  ));
					
					if(lastTokenProcessed == true) {
						CIFDataModelBO.getCIFDataModelBO().addResponseToList(newToken);
						break;
					}				
					
					tmpData = tmpData.substring(nNewStartIndex);
				}
			} else {
				// Any other reply is stored unchanged.
				CIFDataModelBO.getCIFDataModelBO().addResponseToList(strResponse); 
			}
		return true;
	}
	public static void main(String[] args) {

	}
	public String getQueryString() {
		String status = getCommandName();
		try{
			if(CommandActionBO.CommandType.READ.equals(getCommandType())) {
				status = read();
			} else if(CommandActionBO.CommandType.TEST.equals(getCommandType())) {				
				test();				
			} else if(CommandActionBO.CommandType.SET.equals(getCommandType())) {
				// The input is read fresh from TelephonyServiceManager each time a SET string is
				// built.
				Object data = TelephonyServiceManager.getTelephonyServiceManager().getInputData(); 
				status = set(data);
			} else if(CommandActionBO.CommandType.EXEC.equals(getCommandType())) {
				
			}
		}catch(ConnectionException e){
			// On ConnectionException the trace is printed and the command name is returned as the
			// query string.
			e.printStackTrace();
		}
		return status;
	}

}
