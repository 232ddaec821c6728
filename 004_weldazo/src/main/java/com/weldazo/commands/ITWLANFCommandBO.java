/*
 * Builds AT_ITWLANF whitelist queries and stores a parsed reply as a WhiteListSetting in
 * CIFDataModelBO. READ sends "?", and SET sends the first input data item; EXEC and TEST throw.
 * The shared instance is created with the name "ITISDN", which appears only in the fallback query
 * for an unmatched type. Replies are parsed only when they carry the "_ITWLANF:" prefix.
 */
package com.weldazo.commands;

import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.cif.bo.WhiteListSetting;
import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.util.service.StringUtilities;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class ITWLANFCommandBO extends CommandBOImpl {
	
	private boolean m_bSuccess = true;
	private ArrayList<String> m_arlResponseList = null;
	Vector<String> vectorWhiteList=null;

	private static CommandBOImpl commandBO = null;

	private ITWLANFCommandBO(final String commandName) {
		setCommandName(commandName);
		m_arlResponseList = new ArrayList<String>();
		m_bSuccess = true;
	}
	
	public static CommandBO getInstance(final CommandActionBO.CommandType commandType) {
		
		if (commandBO == null) {
			commandBO = new ITWLANFCommandBO("ITISDN");
		}
		
		commandBO.setCommandType(commandType);
		return commandBO;
	}

	@Override
	public String getQueryString() {
		
		String strQuery = "AT_" + getCommandName();
		if (CommandActionBO.CommandType.EXEC.equals(getCommandType())) {
			throw new CommandTypeNotSupportedException();
		} else if (CommandActionBO.CommandType.SET.equals(getCommandType())) {
			strQuery = getSetCommandString();

		} else if (CommandActionBO.CommandType.TEST.equals(getCommandType())) {
			throw new CommandTypeNotSupportedException();
			
		} else if (CommandActionBO.CommandType.READ.equals(getCommandType())) {
			strQuery = getReadCommandString();
		}
		
		return strQuery;
	}

	private String getReadCommandString() {
		String strQuery = "";
		strQuery =  "AT_ITWLANF?";
		return strQuery;
	
	}

	private String getSetCommandString() {
		String strQuery = "";
		CIFDataModelBO cifDataModelBO = CIFDataModelBO
        .getCIFDataModelBO();
		ArrayList p_objInputList=cifDataModelBO.getInputData();
		// The first input item must be a String. An item X gives "AT_ITWLANF=X".
		String p_strWhiteListItem=(String)p_objInputList.get(0);
		strQuery = "AT_ITWLANF=" + p_strWhiteListItem;
		return strQuery;
	}

	@Override
	public boolean processResponse(String message) {
		System.out.println("ITWLANFCommandBO.processResponse()");
		message = StringUtilities.removeEndNewLine(StringUtilities.removeBeginNewLine(message));
		// The null check comes after the line-break helpers have been applied.
		if (message == null) {
			
			return false;
		} else if (message.equalsIgnoreCase("ok")){
			System.out.println("ITWLANFCommandBO.processResponse()== OK");
			return true;
		} else if (message.startsWith("_ITWLANF:")){
			message = StringUtilities.removeEndOK(message);
			// The text after the colon is not trimmed here. Each grouped item is trimmed and
			// unquoted in the loop below.
			message = message.substring(message.indexOf(":") + 1);
			vectorWhiteList=StringUtilities.getGroupedList(message);
			List rList = new ArrayList();
			
			for( int i = 0; i < vectorWhiteList.size(); i++ ) {
				rList.add(StringUtilities.removeDoubleQuotes(vectorWhiteList.get(i).trim()));
			}
			WhiteListSetting whiteListSetting=new WhiteListSetting(rList);
			CIFDataModelBO cifDataModelBO = CIFDataModelBO
	        .getCIFDataModelBO();
			// The response map is cleared before the new whitelist is stored, so earlier response
			// data does not remain next to it.
			cifDataModelBO.clearResponseMap();
			cifDataModelBO.setWLANResponseData(whiteListSetting);
			
		}
		// Returns true for any non-null reply, including an unrecognised one that changes nothing.
		return true;
	}
	
	
}
