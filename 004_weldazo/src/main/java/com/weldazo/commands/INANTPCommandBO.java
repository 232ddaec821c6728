/*
 * Builds the AT_INANTP read, test and set requests and parses a reply into a one-element list kept
 * in CIFDataModelBO. The set request sends back the first entry of that same list, so whatever
 * value is stored there becomes the setting. getInstance returns one shared instance and sets the
 * command type that getQueryString dispatches on.
 */
package com.weldazo.commands;

import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.cif.service.StringUtilities;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;

import java.util.ArrayList;

public class INANTPCommandBO extends CommandBOImpl {

	
	private INANTPCommandBO(String commandName){
		setCommandName(commandName);
	}
	
	private static CommandBOImpl commandBO = null;

	
    public static CommandBO getInstance(CommandActionBO.CommandType commandType){
		
		if( commandBO == null){
			commandBO = new INANTPCommandBO("INANTP");
		}
		commandBO.setCommandType(commandType);
		return commandBO;
	}

	@Override
	public String getQueryString() {
		
		String queryString = "AT_"+getCommandName();
		
		if( CommandActionBO.CommandType.EXEC.equals(getCommandType()) )
		{
			//Nothing to do
		
		}else if(CommandActionBO.CommandType.SET.equals(getCommandType()) ){
			
			return getSetCommandString();
			
		}else if(CommandActionBO.CommandType.TEST.equals(getCommandType()) ){
			//Test Command String
			return getTestString();
			
		}else if(CommandActionBO.CommandType.READ.equals(getCommandType()) ){
			//Read Command String
			return getRequestString(); 
		}
		
		return queryString;
	}

	public String getRequestString() {
		return "AT_INANTP?";
	}

	public String getTestString() {
		return "AT_INANTP=?";
	}

	/**
	 * This method handles the SET command String
	 */

	public String getSetCommandString(){
		
		CIFDataModelBO objCIFDataModelBO = CIFDataModelBO.getCIFDataModelBO();
		ArrayList resList = objCIFDataModelBO.getINANTPResponseList();
		String value = (String)resList.get(0);
		return"AT_INANTP=" + value;
	}

	/**
	 * This method handles the INANTP response and stores the
	 * value after the ":" in the response list.
	 */
	public boolean processResponse(String strResponse) {
		String strIdentificationValue = "";
		ArrayList resList =  new ArrayList();

		
		// Line breaks are removed everywhere, so "\r\n_INANTP: 2\r\n\r\nOK\r\n" becomes "_INANTP:
		// 2OK". Cutting at the last OK and taking the text after the first colon leaves "2". The
		// response map is cleared even when the prefix is absent, and the method returns false in
		// every case.
		strResponse=StringUtilities.oldReplace(strResponse,"\r\n","").trim();
		CIFDataModelBO.getCIFDataModelBO().clearResponseMap();
		if (strResponse.startsWith("_INANTP:")){
			int index=strResponse.lastIndexOf("OK");
			if(index!=-1){
				strResponse=strResponse.substring(0,index);	
			}
			int indx2= strResponse.indexOf(":");
			if (indx2 != -1) {
				strIdentificationValue= strResponse.substring(indx2 + 1).trim();
			}	
			resList.add(strIdentificationValue);
			CIFDataModelBO.getCIFDataModelBO().setINANTPResponseList(resList);
		}
		return false;
	}

}
