package com.weldazo.commands;

import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.util.bo.UsageBO;
import com.weldazo.util.model.UtilDataModel;
import com.weldazo.util.service.StringUtilities;

import java.util.StringTokenizer;

/**
 * This class is the command model class for implementing the
 * Usage options and associated UI
 */
public class IMETERCommandBO extends CommandBOImpl{
	
	/*
	 * Indicator to set success or failure of the response
	 */
	private boolean m_bSuccess = true;
	
	/*
	 * Field used to set the Error code value upon a failure
	 * of the response.
	 */
	private String m_strErrorCode = "" ;

	private String m_strMode;

	UtilDataModel m_objUtilModel;

	StringTokenizer strtokens;

	/**
	 * These live on the shared instance, so parseRes carries over between lines and between calls.
	 */
	String tokenResponse;

	String parseRes = "";

	private static CommandBOImpl m_commandBO = null;

	public static CommandBO getInstance(CommandActionBO.CommandType commandType) {

		if (m_commandBO == null) {
			m_commandBO = new IMETERCommandBO("IMETER");
		}
		m_commandBO.setCommandType(commandType);
		return m_commandBO;
	}

	private IMETERCommandBO(String commandName) {
		setCommandName(commandName);
		m_objUtilModel = UtilDataModel.getUTIlDataModelInstance();
	}	

	/**
	 * Default constructor
	 */
	public IMETERCommandBO(){
		// This public constructor builds an instance separate from the getInstance one, and it
		// sets no command name.
		m_objUtilModel = UtilDataModel.getUTIlDataModelInstance();
	}
	
	/**
	 * This method is used to process the IMETER response
	 * and store it in the util data model.
	 */
	public boolean processResponse(String strResponse) {
		 // Each line accepted by parseResponse replaces the stored value, so the last accepted
		 // line wins. If no line is accepted, the stripped whole response is stored. This method
		 // always returns true.
		 strResponse = StringUtilities.removeBeginNewLine(strResponse);
		 strResponse = StringUtilities.removeEndNewLine(strResponse);
		 strResponse = StringUtilities.removeEndOK(strResponse);
		 strResponse = StringUtilities.removeDoubleQuotes(strResponse);

		 strtokens = new StringTokenizer(strResponse, "\r\n");
		 while (strtokens.hasMoreTokens()) {
			 tokenResponse = strtokens.nextToken();		 

			 if(parseResponse(tokenResponse)){	
				 strResponse = parseRes;
			 }
		 }

		 m_objUtilModel.setImeterResponse(strResponse);
		 return true;
	}

	/**
	 * This method used to parse one line of the response.
	 */

	private boolean parseResponse(String tokenResponse){
		// A line without "_IMETER:" leaves parseRes at its earlier value.
		int indx = tokenResponse.indexOf("_IMETER:");
		if(indx != -1)
		{
			parseRes = tokenResponse.substring(indx + "_IMETER:".length());
			parseRes = parseRes.trim();
		}

		// This is the comma position in the raw line, not in parseRes.
		indx = tokenResponse.indexOf(",");

		if(!tokenResponse.equalsIgnoreCase("OK"))
		{	
			StringTokenizer toke;
			String mode = "";
			toke = new StringTokenizer(parseRes, ",");
			// When parseRes holds no token, for example while it is still empty, mode stays empty
			// and the line is not accepted.
			mode = toke.hasMoreTokens() ? toke.nextToken() : "";
			mode = StringUtilities.removeDoubleQuotes(mode);

			// Only the PS or CS mode with a comma is accepted. The value is what follows the first
			// comma, so "_IMETER: PS,1234" gives "1234".
			if(indx != -1 && mode.equalsIgnoreCase("PS") || indx != -1 &&  mode.equalsIgnoreCase("CS"))
			{	
				parseRes = tokenResponse.substring(indx + ",".length());
				parseRes = parseRes.trim();
				return true;
			}
			else{
				return false;
			}
		}
		else{
			return false;
		}
	}

	public String getRequestString() {
		return "AT_IMETER?";
	}

	public String getSetCommandString() {
		UsageBO objUsageBO = m_objUtilModel.getUsageInfo();
		String strResp = null;
		String strCounter = objUsageBO.getCounter();
		String strMode    = objUsageBO.getMode();
		// The counter is quoted and the mode is not. Counter 10 with mode CS gives
		// AT_IMETER="10",CS.
		strResp = "AT_IMETER=\"" + strCounter + "\"" + "," + strMode;
		return strResp;
	}

	public String getTestString() {
		return "AT_IMETER=?";
	}

	@Override
	public String getQueryString() {

		String queryString = "AT_" + getCommandName();
		if( CommandActionBO.CommandType.EXEC.equals(getCommandType()) ){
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

}
