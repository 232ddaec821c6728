/*
 * Queries the terminal's manufacturer with "AT+CGMI" and stores the cleaned reply as the
 * manufacturer name on the launch-pad model. Only EXEC is supported, and getInstance returns one
 * shared instance whose command type each caller overwrites.
 */
package com.weldazo.commands;

import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.commonlib.StringUtilities;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.startup.model.LaunchPadModel;

public class CGMICommandBO extends CommandBOImpl {
	
	private static CommandBOImpl m_objCommandBO = null;
	
	private CGMICommandBO(String strCommandName) {
		this.setCommandName(strCommandName);
		
	}

		/**
		 * Null or empty input returns false without touching the model. Otherwise newlines, a
		 * trailing OK and double quotes are removed, then everything up to the first colon; with
		 * no colon indexOf gives -1, so substring(0) keeps the whole text. Example: '+CGMI: "XYZ"'
		 * becomes " XYZ" and, once spaces are removed, "XYZ".
		 */
		public boolean processResponse(String _strResponse) {
	
		String strResponseTemp = _strResponse;
		String strResponCGMICommand = "";
		
		if((strResponseTemp == null) || ("".equals(strResponseTemp)))
		{
			return false;
		}
		else
		{
			
			
            strResponCGMICommand = StringUtilities.removeBeginNewLine(strResponseTemp);
			strResponCGMICommand = StringUtilities.removeEndNewLine(strResponCGMICommand);
            strResponCGMICommand = StringUtilities.removeEndOK(strResponCGMICommand);
            strResponCGMICommand = StringUtilities.removeDoubleQuotes(strResponCGMICommand);
            strResponCGMICommand = strResponCGMICommand.substring(strResponCGMICommand.indexOf(":")+1);
            System.out.println("B4 CGMI trim ="+strResponCGMICommand);
            strResponCGMICommand = StringUtilities.removeSpaces(strResponCGMICommand);
            System.out.println("after CGMI trim ="+strResponCGMICommand);
			LaunchPadModel.getLaunchPadModel().setUtManufactureName(strResponCGMICommand);
			return true;
		}
	}
	
	public static CommandBO getInstance(CommandActionBO.CommandType commandType){
		if(m_objCommandBO==null){
			m_objCommandBO = new CGMICommandBO("CGMI");
		}
		m_objCommandBO.setCommandType(commandType);
		return m_objCommandBO;
	}

	/**
	 * EXEC returns "AT+CGMI"; SET, TEST and READ throw, and a type matching none also returns
	 * "AT+CGMI".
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
