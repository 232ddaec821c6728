package com.weldazo.commands;

import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.commonlib.StringUtilities;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;

/**
 * This class extends for CommandBOImpl class which inturn extends and
 * implements the CommandBO interface and defines the 
 * functionalities of the IBNOTIFY command.
 *
 */
public class IBNOTIFYCommandBO extends CommandBOImpl {
	
	/**
	 * The single shared instance. getInstance resets its command type on every call.
	 */
	private static CommandBOImpl m_objCommandBO = null;
	
	/**
	 * Private constructor that would be called by the getInstance(CommandType)
	 * static method
	 * @param strCommandName Command name  
	 */
	private IBNOTIFYCommandBO(String strCommandName){
		super.setCommandName(strCommandName);
	}
	
	/**
	 * This method could be used to process the responses from the Gateway Communication Module.
	 * @param strResponse the Response from the device
	 * @return the status of the processing
	 */
	public boolean processResponse(String strResponse) {
		boolean blnStatus = false;
		// Success needs a non-null response with OK anywhere in it, not only at the end.
		if(strResponse != null && strResponse.contains("OK")){
			// Leading and trailing newlines are stripped first, then the trailing OK, then the
			// double quotes.
			strResponse = StringUtilities.removeDoubleQuotes(StringUtilities.removeEndOK(StringUtilities.removeEndNewLine(StringUtilities.removeBeginNewLine(strResponse))));
			blnStatus = true;
		}
		return blnStatus;
	}
	
	/**
	 * This static method gets the instance of the IBNOTIFYCommandBO for the
	 * commandType specified. The commandType property is set to this instance.
	 * If an instance is present it is returned.
	 * 
	 * @param commandType CommandActionBO.CommandType 
	 * @return returns IBNOTIFYCommandBO object
	 */
	public static CommandBO getInstance(CommandActionBO.CommandType commandType){
		if(m_objCommandBO == null){
			m_objCommandBO = new IBNOTIFYCommandBO("IBNOTIFY");
		}
		m_objCommandBO.setCommandType(commandType);
		return m_objCommandBO;
	}

	/**
	 * This method constructs the Query String using the command type set.
	 * @return the Query String 
	 */
	public String getQueryString() {
		// Only SET is supported, using the default query string. EXEC, TEST and READ throw. Any
		// other type returns an empty string, since this buffer has no "AT_" prefix.
		StringBuffer buffer = new StringBuffer();
		if(CommandActionBO.CommandType.EXEC.equals(super.getCommandType())){
			throw new CommandTypeNotSupportedException();
		}else if(CommandActionBO.CommandType.SET.equals(super.getCommandType())){
			buffer.append(getDefaultQueryString());
		}else if(CommandActionBO.CommandType.TEST.equals(super.getCommandType())){
			throw new CommandTypeNotSupportedException();
		}else if(CommandActionBO.CommandType.READ.equals(super.getCommandType())){
			throw new CommandTypeNotSupportedException();
		}
		return buffer.toString();
	}

}
