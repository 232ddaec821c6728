/*
 * Reads the terminal usage mode with an AT_ITTERMUSAGE query and stores the reply text in
 * CNMDataModel. Only READ yields a query, through the inherited getDefaultQueryString; EXEC, SET
 * and TEST throw. getInstance shares one instance and overwrites its command type on each call.
 */
package com.weldazo.commands;

import com.weldazo.cnm.model.CNMDataModel;
import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.commonlib.StringUtilities;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;

public class ITTERMUSAGECommandBO extends CommandBOImpl {
	private static CommandBOImpl m_objCommandBO = null;
	
	private ITTERMUSAGECommandBO(final String p_objCommandName) {
		this.setCommandName(p_objCommandName);
	}
	
	public static CommandBO getInstance(final CommandActionBO.CommandType p_enumCommandType) {
		if (m_objCommandBO == null) {
			m_objCommandBO = new ITTERMUSAGECommandBO("ITTERMUSAGE");
		}
		
		m_objCommandBO.setCommandType(p_enumCommandType);
		return m_objCommandBO;
	}

	/**
	 * This method creates read query string for ITTERMUSAGE command
	 * 
	 * @return String queryString
	 */
	@Override
	public String getQueryString() {
		StringBuffer queryString = new StringBuffer("AT_");
		queryString.append(this.getCommandName());
		
		if (CommandActionBO.CommandType.EXEC.equals(getCommandType())) {
			throw new CommandTypeNotSupportedException();
		} else if (CommandActionBO.CommandType.SET.equals(getCommandType())) {
			throw new CommandTypeNotSupportedException();
		} else if (CommandActionBO.CommandType.TEST.equals(getCommandType())) {
			throw new CommandTypeNotSupportedException();
		} else if (CommandActionBO.CommandType.READ.equals(getCommandType())) {
			return getDefaultQueryString();
		}
		
		// Reached only when the type matches no branch, and then gives "AT_ITTERMUSAGE".
		return queryString.toString();
	}

	/**
	 * This method process response message for ITTERMUSAGE
	 * 
	 * @return boolean true or false
	 */
	@Override
	public boolean processResponse(String message) {
		
		boolean bOperationSuccess = false;
		String strTerminalUsageMode = "";
		CNMDataModel objCNMDataModel;
		
		// Any reply containing "OK" is accepted, even without the "_ITTERMUSAGE:" prefix. In that
		// case the stored mode is whatever text remains after stripping.
		if (message != null && message.contains("OK")) {
			message = StringUtilities.removeEndNewLine(StringUtilities.removeBeginNewLine(message));
			message = StringUtilities.removeDoubleQuotes(StringUtilities.removeEndOK(message));
			
			// Example: if the stripped text is "_ITTERMUSAGE: 2", the stored mode is "2". A reply
			// without other content stores an empty string.
			strTerminalUsageMode = StringUtilities.oldReplace(message, "_ITTERMUSAGE: ", "").trim();
			objCNMDataModel=CNMDataModel.getCNMDataModelInstance();
			objCNMDataModel.setTerminalUsageMode(strTerminalUsageMode);
			bOperationSuccess = true;
		} else {
			bOperationSuccess = false;
		}
		
		return bOperationSuccess;
	}

}
