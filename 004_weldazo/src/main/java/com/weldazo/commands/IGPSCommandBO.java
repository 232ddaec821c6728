package com.weldazo.commands;

import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.commonlib.StringUtilities;
import com.weldazo.gps.model.GPSDataModel;
import com.weldazo.gps.ui.PointingMainUI;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;

/**
 * This class extends for CommandBOImpl class which inturn extends and
 * implements the CommandBO interface and defines the 
 * functionailties for IGPS
 *
 */

public class IGPSCommandBO extends CommandBOImpl {
	
	private static CommandBOImpl m_objCommandBO = null;
	
	/**
	 * Constructor that would be called by the getInstance(CommandType)
	 * static method
	 * @param strCommandName Command name  
	 */
	public IGPSCommandBO(String strCommandName){
		// The constructor is public, so instances besides the shared one can be created.
		super.setCommandName(strCommandName);
	}
	
	/**
	 * This method could be used to process the GPS responses from the Gateway Communication Module
	 * @param strResponse IGPS command response
	 * @return true if the GPS response is proper, else false 
	 */
	public boolean processResponse(String strResponse) {
		boolean blnStatus = false;
		// A null response, or one without OK, is rejected and nothing is stored.
		if(strResponse != null && strResponse.contains("OK")){
			// Newlines, the trailing OK and the quotes are removed before the "_IGPS:" prefix is
			// cut and the rest is trimmed.
			strResponse = StringUtilities.removeDoubleQuotes(StringUtilities.removeEndOK(StringUtilities.removeEndNewLine(StringUtilities.removeBeginNewLine(strResponse))));
			strResponse = StringUtilities.oldReplace(strResponse, "_IGPS:", "").trim();
			// The cleaned GPS text is stored in the model before the pointing UI is told to
			// update.
			GPSDataModel.getGPSDataModel().setGpsInformation(strResponse);
			PointingMainUI.updateForIGPSUnsolic();
			blnStatus = true;
		}
		return blnStatus;
	}
	
	/**
	 * This static method gets the instance of the IGPSCommandBO for the
	 * commandType specified. The commandType property is set to this instance.
	 * If an instance is present it is returned.
	 * 
	 * @param commandType CommandActionBO.CommandType 
	 * @return returns IGPSCommandBO object
	 */
	public static CommandBO getInstance(CommandActionBO.CommandType commandType){
		if(m_objCommandBO == null){
			m_objCommandBO = new IGPSCommandBO("IGPS");
		}
		m_objCommandBO.setCommandType(commandType);
		return m_objCommandBO;
	}

	/**
	 * This method constructs the Query String using the command type set.
	 * @return the Query String 
	 */
	public String getQueryString() {
		// Only READ is supported, and it gives "AT_IGPS?". EXEC, SET and TEST throw. Any other
		// type returns "AT_IGPS".
		StringBuffer buffer = new StringBuffer("AT_").append(super.getCommandName());
		if(CommandActionBO.CommandType.EXEC.equals(super.getCommandType())){
			throw new CommandTypeNotSupportedException();
		}else if(CommandActionBO.CommandType.SET.equals(super.getCommandType())){
			throw new CommandTypeNotSupportedException();
		}else if(CommandActionBO.CommandType.TEST.equals(super.getCommandType())){
			throw new CommandTypeNotSupportedException();
		}else if(CommandActionBO.CommandType.READ.equals(super.getCommandType())){
			buffer.append("?");
		}
		return buffer.toString();
	}

}
