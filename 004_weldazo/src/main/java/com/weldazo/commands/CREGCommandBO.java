/*
 * Builds the AT+CREG set and read commands and, for a read reply, stores the registration status
 * in GPSDataModel and then refreshes the status display. getInstance hands out one shared instance
 * and sets its command type, and both getQueryString and processResponse branch on that type.
 */
package com.weldazo.commands;

import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.commonlib.StringUtilities;
import com.weldazo.gps.model.GPSDataModel;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.startup.ui.StatusZoneUI;

public class CREGCommandBO extends CommandBOImpl {
	private static CommandBOImpl m_objCommandBO = null;

	/**
	 * Constructor
	 * 
	 */
	private CREGCommandBO(String strCommandName) {
		setCommandName(strCommandName);
	}

	
	public boolean processResponse(String strResponse) {

		// Null or empty replies return false; any other reply returns true, including replies to
		// non-READ commands.
		if (strResponse != null && !(strResponse.equals(""))) {

			strResponse = StringUtilities
					.removeBeginNewLine(strResponse);
			strResponse = StringUtilities.removeEndNewLine(strResponse);
			strResponse = StringUtilities.removeEndOK(strResponse);
			strResponse = StringUtilities.removeDoubleQuotes(strResponse);
			// Leaves e.g. "0,1" from the reply "+CREG: 0,1".
			strResponse = StringUtilities.oldReplace(strResponse, "+CREG: ", "");
			
			if(m_objCommandBO.getCommandType().equals(CommandActionBO.CommandType.READ)){
				/* Second value of the read response is the registration status. */
				String strResponseStr = StringUtilities.removeDoubleQuotes(strResponse);
				strResponseStr = strResponseStr.trim();
				System.out.println("responseStr :: "+strResponseStr);
				String[] splittedStr = strResponseStr.split(",");
				System.out.println("splittedStr[0] : "+splittedStr[0]);				
				System.out.println("splittedStr[1] : "+splittedStr[1]);
				// For "0,1" the status is 1; a reply with no comma throws
				// ArrayIndexOutOfBoundsException and a non-numeric second value throws
				// NumberFormatException.
				int nCREGStatus = Integer.parseInt(splittedStr[1]);
				GPSDataModel.getGPSDataModel().setCREGStatus(nCREGStatus);		
						
				StatusZoneUI.updateStatusForCREG();
			}			
		}else{
			return false;
		}
		return true;
	}

	
	
	/**
	 * Getting Object for CREGCommandBO
	 * 
	 * @return CommandBO
	 */
	public static CommandBO getInstance(CommandActionBO.CommandType enumCommandType) {
		if (m_objCommandBO == null) {
			m_objCommandBO = new CREGCommandBO("CREG");
		}
		m_objCommandBO.setCommandType(enumCommandType);
		return m_objCommandBO;
	}

	/**
	 * Overridden method of CommandBOImpl
	 * 
	 **/
	public String getQueryString() {
		String strCommand = "AT+" + getCommandName();

		// EXEC and TEST throw CommandTypeNotSupportedException; a type matching no branch returns
		// the bare "AT+CREG".
		if (CommandActionBO.CommandType.EXEC.equals(getCommandType())) {
			// Not Supported Command
			throw new CommandTypeNotSupportedException();
		} else if (CommandActionBO.CommandType.SET.equals(getCommandType())) {
			// E.g. a model set value of 2 gives "AT+CREG=2".
			strCommand += "=" + GPSDataModel.getGPSDataModel().getCREGSetStatus();
		} else if (CommandActionBO.CommandType.TEST.equals(getCommandType())) {
			// Not Supported Command
			throw new CommandTypeNotSupportedException();
		} else if (CommandActionBO.CommandType.READ.equals(getCommandType())) {
			strCommand += "?";
		}

		return strCommand;
	}

}
