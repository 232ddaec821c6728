/*
 * Reads the terminal's revision with "AT+CGMR" and stores it as the revision number on the
 * launch-pad model. One shared instance serves every caller; getQueryString builds the command
 * only for EXEC, and processResponse accepts only replies that contain "OK".
 */
package com.weldazo.commands;

import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.commonlib.StringUtilities;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.startup.model.LaunchPadModel;

public class CGMRCommandBO extends CommandBOImpl {
	
	private static CommandBOImpl m_objCommandBO = null;
	
	private CGMRCommandBO(String strCommandName) {
		this.setCommandName(strCommandName);
		
	}

		/**
		 * Non-null replies containing "OK" are stripped of newlines, the trailing OK and quotes
		 * before the prefix is cut; any other input returns false and leaves the model as it was.
		 */
		public boolean processResponse(String _strResponse) {
	
		String strResponseTemp = _strResponse;
		String strResponseCGMRCommand = "";
		
		if(strResponseTemp != null && strResponseTemp.contains("OK"))
		{
			
            strResponseCGMRCommand = StringUtilities.removeBeginNewLine(strResponseTemp);
			strResponseCGMRCommand = StringUtilities.removeEndNewLine(strResponseCGMRCommand);
            strResponseCGMRCommand = StringUtilities.removeEndOK(strResponseCGMRCommand);
            strResponseCGMRCommand = StringUtilities.removeDoubleQuotes(strResponseCGMRCommand);
            System.out.println("CGMRCommandBO.processResponse() Revision number is "+strResponseCGMRCommand );
            // The fixed offset assumes the prefix starts the text: "+CGMR: 1.2" and "CGMR: 1.2"
            // both lose six characters, giving " 1.2" and "1.2" before spaces are removed, while a
            // reply without "CGMR:" is kept whole.
            int index = 6;// skip the "CGMR:" prefix when the response carries one
            if(strResponseCGMRCommand.indexOf("CGMR:")<0)
            {
                index = 0;
            }
            strResponseCGMRCommand = strResponseCGMRCommand.substring(index);
            System.out.println("B4 CGMR triim="+strResponseCGMRCommand);
            strResponseCGMRCommand = StringUtilities.removeSpaces(strResponseCGMRCommand); 
            System.out.println("After CGMR trim="+strResponseCGMRCommand);
			LaunchPadModel.getLaunchPadModel().setUtRevisionNumber(strResponseCGMRCommand);
			
			return true;
		}
		
		else
			
		{
			return false;
		}
		
		
	}
	
	public static CommandBO getInstance(CommandActionBO.CommandType commandType){
		if(m_objCommandBO==null){
			m_objCommandBO = new CGMRCommandBO("CGMR");
		}
		m_objCommandBO.setCommandType(commandType);
		return m_objCommandBO;
	}

	/**
	 * EXEC gives "AT+CGMR"; SET, TEST and READ throw CommandTypeNotSupportedException.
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
