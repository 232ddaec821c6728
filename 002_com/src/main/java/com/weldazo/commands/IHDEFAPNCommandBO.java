/*
 * Builds the IHDEFAPN commands from the APN held in the shared CNM data model, and parses the
 * reply back into an APN object stored in that model. getInstance hands out one shared instance.
 * getQueryString picks the set, test or read text by command type.
 */
package com.weldazo.commands;

import com.weldazo.cnm.bo.APN;
import com.weldazo.cnm.model.CNMDataModel;
import com.weldazo.cnm.service.utility.StringUtilities;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;

/**
 * Supports the IHDEFAPN SET, TEST and READ commands
 */
public class IHDEFAPNCommandBO extends CommandBOImpl{

	/**
	 * Fetched once in the constructor, then used both to read the APN to send and to store the
	 * parsed reply.
	 */
	CNMDataModel m_objCNMDataModel;
	private static CommandBOImpl m_commandBO = null;
	
	public static CommandBO getInstance(CommandActionBO.CommandType commandType) {

		if (m_commandBO == null) {
			m_commandBO = new IHDEFAPNCommandBO("IHDEFAPN");
		}
		m_commandBO.setCommandType(commandType);
		return m_commandBO;
	}

	private IHDEFAPNCommandBO(String commandName) {
		super();
		setCommandName(commandName);
		m_objCNMDataModel = CNMDataModel.getCNMDataModelInstance();
	}
	
	public String getSetCommandString()
	{
		String apnName="";
		String username="";
		String password="";
		String command = "";
		int index=0;
		APN apn = m_objCNMDataModel.getAPNObject();
		
		apnName = apn.getApnName();
		// A (Default) marker and all text after it are cut from the name, so web(Default) is sent
		// as web.
		index=apnName.indexOf("(Default)");
		if(index!=-1){
			apnName = apnName.substring(0,index);
		}
		username = apn.getUserName();
		password = apn.getUserPassword();
		command =  "AT_IHDEFAPN=" + "\"" + apnName + "\"";

		// The user name and the password are each appended as a quoted value only when not empty.
		if(!username.equals("")){
			command = command + "," + "\"" + username + "\"";
		}
		if(!password.equals("")){
			command = command + "," + "\"" + password + "\"";
		}
		
		return command;
	}
	
	public boolean processResponse(String receivedData) {
		String	parsedResponse	= "";
		String	errorCode 		= "";
		String	apnName	= "";
		String	username		= "";
		int		okIndex			= 0;
		int		colonIndex		= 0;
		int		commaIndex		= 0;
		int		quoteIndex		= 0;
		
		APN apn = null;
		
		parsedResponse = StringUtilities.oldReplace(receivedData,
				"\r\n", "").trim();
	
		// A reply not starting with _IHDEFAPN: is ignored and the model is left unchanged, yet the
		// method still returns true.
		if(parsedResponse.startsWith("_IHDEFAPN:"))
		{
			okIndex = parsedResponse.lastIndexOf	("OK");
			parsedResponse	= 	parsedResponse.substring(0, okIndex);
			colonIndex = parsedResponse.indexOf(":");
			// Skipping two characters after the colon assumes a single space follows it.
			parsedResponse = parsedResponse.substring(colonIndex+2);
			commaIndex = parsedResponse.indexOf(",");
			if(commaIndex == -1){
				commaIndex = parsedResponse.length();
			}
			// A comma precedes the user name, which may be absent. For example, _IHDEFAPN: "web","user"OK
			// yields the APN web and the user user.
			apnName = parsedResponse.substring(0, commaIndex);
			quoteIndex = apnName.lastIndexOf('\"');
			if(quoteIndex != -1){
				// Keeps the text between the first character and the last quote, which removes
				// both quotes when the value starts with one.
				apnName = apnName.substring(1,	quoteIndex);
			}
			// Math.min keeps the start in range when there is no comma: for "web" commaIndex is 5,
			// and 6 is clamped to 5, which gives an empty user name.
			username = parsedResponse.substring(Math.min(commaIndex+1, parsedResponse.length()));
			username = username.trim();
			quoteIndex = username.lastIndexOf('\"');
			if(quoteIndex != -1){
				username = username.substring(1,	quoteIndex);
			}
			// The parsed APN carries an empty password.
			apn = new APN(apnName,username,"",false);
			m_objCNMDataModel.setIHDEFAPNResponse(apn);
		}
	
		return true;
	}

	public String getTestString()
	{
		return "AT_IHDEFAPN=?";
	}
	
	public String getRequestString()
	{
		return "AT_IHDEFAPN?";
	}

	@Override
	public String getQueryString() {
		String queryStr = "AT_"	+ getCommandName();
		if (!CommandActionBO.CommandType.EXEC.equals(getCommandType())) {
			if (CommandActionBO.CommandType.SET.equals(getCommandType())) {
				return getSetCommandString();
			} else if (CommandActionBO.CommandType.TEST.equals(getCommandType())) {
				return getTestString();
			} else if (CommandActionBO.CommandType.READ.equals(getCommandType())) {
				return getRequestString();
			}
		}
		return queryStr;
	}

}
