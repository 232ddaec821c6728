/*
 * Queries the terminal model with "AT+CGMM" and stores the cleaned reply as the model name on the
 * launch-pad model. A single shared instance serves all callers, each getInstance call resetting
 * its command type, and only EXEC builds a command.
 */
package com.weldazo.commands;

import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.commonlib.StringUtilities;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.startup.model.LaunchPadModel;

public class CGMMCommandBO extends CommandBOImpl {
	
	private static CommandBOImpl m_objCommandBO = null;
	
	private CGMMCommandBO(String strCommandName) {
		this.setCommandName(strCommandName);
		
	}

		/**
		 * Accepts only a non-null reply that contains "OK" anywhere; other input returns false and
		 * leaves the model unchanged. After newlines, the trailing OK and quotes are stripped, the
		 * text after the first colon is kept, or all of it when there is no colon, so '+CGMM:
		 * "M1"' yields "M1" once spaces are removed.
		 */
		public boolean processResponse(String _strResponse) {
	
		String strResponseTemp = _strResponse;
		String strResponCGMMCommand = "";
		
		if(strResponseTemp != null && strResponseTemp.contains("OK"))
		{
			
            strResponCGMMCommand = StringUtilities.removeBeginNewLine(strResponseTemp);
			strResponCGMMCommand = StringUtilities.removeEndNewLine(strResponCGMMCommand);
            strResponCGMMCommand = StringUtilities.removeEndOK(strResponCGMMCommand);
            strResponCGMMCommand = StringUtilities.removeDoubleQuotes(strResponCGMMCommand);
            
            strResponCGMMCommand = strResponCGMMCommand.substring(strResponCGMMCommand.indexOf(":")+1);
            System.out.println("B4 CGMM trim ="+strResponCGMMCommand);
            strResponCGMMCommand = StringUtilities.removeSpaces(strResponCGMMCommand);
            System.out.println("after CGMM trim ="+strResponCGMMCommand);
            
			LaunchPadModel.getLaunchPadModel().setUtModelName(strResponCGMMCommand);
			return true;
	}
		
		else
		{
		
			return false;
		}
	}
	
	public static CommandBO getInstance(CommandActionBO.CommandType commandType){
		if(m_objCommandBO==null){
			m_objCommandBO = new CGMMCommandBO("CGMM");
		}
		m_objCommandBO.setCommandType(commandType);
		return m_objCommandBO;
	}

	/**
	 * SET, TEST and READ throw; EXEC, or a type matching none of the four, yields "AT+CGMM".
	 */
	public String getQueryString() {
		StringBuilder buffCommand = new StringBuilder("AT+").append(getCommandName());
		if(CommandActionBO.CommandType.EXEC.equals(getCommandType())){
			
		
		}else if(CommandActionBO.CommandType.SET.equals(getCommandType())){
			throw new CommandTypeNotSupportedException();
			
		} else if(CommandActionBO.CommandType.TEST.equals(getCommandType())){
			throw new CommandTypeNotSupportedException();
			
		} else if(CommandActionBO.CommandType.READ.equals(getCommandType())){
			throw new CommandTypeNotSupportedException();
		}
		return buffCommand.toString();
	}


	
}
