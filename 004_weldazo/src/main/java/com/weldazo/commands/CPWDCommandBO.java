/*
 * Builds the AT+CPWD command strings and turns the reply to the test form into facility entries in
 * the shared SecurityModel. getInstance hands out one shared instance and sets its command type,
 * which getQueryString uses to pick the read, test or set string. The set string reads its
 * facility and passwords from SecurityModel, and processResponse clears that model's response list
 * before writing parsed pairs back into it.
 */
package com.weldazo.commands;

import com.weldazo.commonlib.StringUtilities;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.security.model.SecurityModel;

import java.util.ArrayList;
import java.util.Vector;

public class CPWDCommandBO extends  CommandBOImpl{

	/**
	 * Single shared instance; each getInstance call overwrites its command type, so the type
	 * passed last applies to every holder.
	 */
	private static CommandBOImpl commandBO = null;
	
	/**
	 * Constructor
	 * 
	 */
	private CPWDCommandBO(String strCommandName){
		setCommandName(strCommandName);
	}
	
	
	/**
	 * Getting Object for CPWDCommandBO 
	 * 
	 * @return CommandBO
	 */
	public static CommandBO getInstance(CommandActionBO.CommandType enumCommandType){
		if(commandBO == null){
			commandBO = new CPWDCommandBO("CPWD");
		}
		commandBO.setCommandType(enumCommandType);
		return commandBO;
	}
	
	/**
	 * Overridden method of CommandBOImpl
	 * 
	 **/
	public String getQueryString() {
		String strCommand = "AT+" + getCommandName();
		
		// EXEC, or a type matching no branch, leaves the bare "AT+CPWD".
		if (CommandActionBO.CommandType.EXEC.equals(getCommandType())) {
    	} else if (CommandActionBO.CommandType.SET.equals(getCommandType())) {
    		strCommand = getSetCommandString();
    	} else if (CommandActionBO.CommandType.TEST.equals(getCommandType())) {
    		strCommand = getTestString();
    		
    	} else if (CommandActionBO.CommandType.READ.equals(getCommandType())) {
    		strCommand = getRequestString();
    	}
    	
    	return strCommand;
	}
	
	public String getRequestString() {		
		String strCommandString; 
		strCommandString = "AT+CPWD?";
    	return strCommandString;
	}
	
	public String getTestString() {			 
		String strCommandString; 
		strCommandString = "AT+CPWD=?";
    	return strCommandString;
	}
	
	public String getSetCommandString() {
		
		String strCommandString;
		String strMode = SecurityModel.getSecurityModel().getFacilityMap();		
		ArrayList inputData = SecurityModel.getSecurityModel().getInputData();		
		// inputData must hold at least two entries: the current password at index 0 and the new
		// one at index 1.
		String strCurrentPassword = (String)inputData.get(0);		
		String strnewPassword = (String)inputData.get(1);
		
		// E.g. facility P2 with inputs 1234 and 5678 gives AT+CPWD="P2","1234","5678".
		strCommandString = "AT+CPWD=\"" + strMode + "\"" + "," + "\"" + strCurrentPassword + "\""+ "," + "\"" + strnewPassword + "\"" ;
		return strCommandString;
	}

	public boolean processResponse(String strResponse) {
		
		String strData="";
		// Line breaks in the reply appear as the literal text "<CR><LF>", which is replaced by
		// spaces before parsing.
		strResponse = strResponse.replaceAll("<CR><LF>", " ");				
		SecurityModel.getSecurityModel().clearResponseList();
		
		if(CommandActionBO.CommandType.TEST.equals(getCommandType())){
			
			strData = strResponse.trim();
			// For a reply starting "+CPWD:" this drops the "+", then the "CPWD:" label and "OK"
			// are blanked out.
			strData = strData.substring(1);
			strData = strData.replaceAll("CPWD:", " ");
			strData = strData.replaceAll("OK", " ");
			strData = strData.trim();
			
			Vector vctFacilities = StringUtilities.getGroupedList(strData);
				
			
			for (int i = 0; i < vctFacilities.size(); i++) {				
						
				String strFacility = (String)vctFacilities.get(i);
				strFacility = strFacility.replaceAll("\\(", " ");
				strFacility = strFacility.trim();
				strFacility = strFacility.replaceAll("\\)", " ");
				strFacility = strFacility.trim();
				// Text before the first comma, with quotes removed, becomes the key and the
				// trimmed rest the value, so group (P2,8) yields key P2 and value 8; a group with
				// no comma is stored with value "6".
				int nIndex = strFacility.indexOf(",");
				if (nIndex != -1) {
					String strKey = strFacility.substring(0, nIndex);					
					strKey = StringUtilities.removeDoubleQuotes(strKey);
					String strValue = strFacility.substring(nIndex + 1);
					strValue = strValue.trim();
					SecurityModel.getSecurityModel().addKeyValue(strKey, strValue);
				}
				else 
					SecurityModel.getSecurityModel().addKeyValue(strFacility, "6");				
			}
		}
   		// Always true; only TEST replies are parsed.
   		return true;
	}
}
