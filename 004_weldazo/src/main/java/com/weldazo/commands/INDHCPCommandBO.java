/*
 * Builds the AT_INDHCP read, test and set requests and turns a reply into a one-element list
 * handed to CIFManager. The set request sends the first entry of the input list in CIFDataModelBO.
 * getInstance returns one shared instance and sets the command type that getQueryString uses to
 * choose the request. EXEC sends the bare "AT_INDHCP".
 */
package com.weldazo.commands;

import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.cif.service.CIFManager;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.util.service.StringUtilities;

import java.util.ArrayList;

public class INDHCPCommandBO extends CommandBOImpl {

	private INDHCPCommandBO(String commandName){
		setCommandName(commandName);
	}

	private static CommandBOImpl commandBO = null;

    public static CommandBO getInstance(CommandActionBO.CommandType commandType){

		if( commandBO == null){
			commandBO = new INDHCPCommandBO("INDHCP");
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
		return "AT_INDHCP?";
	}

	public String getTestString() {
		return "AT_INDHCP=?";
	}

	/**
	 * This method handles the SET command String
	 */

	public String getSetCommandString(){

		CIFDataModelBO objCIFDataModelBO = CIFDataModelBO.getCIFDataModelBO();
		// The input list must hold at least one entry.
		ArrayList resList = objCIFDataModelBO.getINDHCPInputData();
		String strCommandString = "";
		String value1 ="";
		value1 = (String)resList.get(0);

		strCommandString = "AT_INDHCP=" + value1;

		return strCommandString;
	}

	/**
	 * This method handles the response  of the different 
	 * INDHCP Responses and parse them based on "," delimiter.
	 */
	public boolean processResponse(String strResponse) {

		String strIdentificationValue = "";
		ArrayList resList =  new ArrayList();

		try
		{

		strResponse = StringUtilities.removeBeginNewLine(strResponse);
		strResponse = StringUtilities.removeEndNewLine(strResponse);
		strResponse = StringUtilities.removeEndOK(strResponse);
		strResponse = StringUtilities.removeDoubleQuotes(strResponse);

		// A comma anywhere in the reply overrides the prefix result with the text after the first
		// comma. "_INDHCP: 1,0" yields "0", "_INDHCP: 1" yields "1", and a reply with neither
		// gives an empty string.
		int indx2= strResponse.indexOf("_INDHCP:");
		if (indx2 != -1) {
			strIdentificationValue= strResponse.substring(indx2 + "_INDHCP:".length());
		}

		int cnt = strResponse.indexOf(",");
		if(cnt != -1){

			strIdentificationValue = strResponse.substring(cnt + ",".length());
		}

		resList.add(strIdentificationValue.trim());

			CIFManager.getCIFManager().setINDHCPResponseList(resList);
		}
		catch(Exception ex)
		{
			// Any parsing exception is printed and swallowed, so the method returns true even when
			// nothing was stored.
			ex.printStackTrace();
			System.out.println("Exception occured while parsing the INDHCP response, may not display proper UI");
		}
		return true;
	}

}
