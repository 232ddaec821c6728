/*
 * Handles the CBC query through one shared instance. getQueryString yields AT+CBC for EXEC and
 * throws for SET, TEST and READ. processResponse takes the battery strength from a reply
 * containing OK and stores it in the launch pad model.
 */
package com.weldazo.commands;

import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.commonlib.StringUtilities;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.startup.model.LaunchPadModel;

public class CBCCommandBO  extends CommandBOImpl{
	private static CommandBOImpl m_objCommandBO = null;
	private CBCCommandBO(String commandName){
		this.setCommandName(commandName);
	}
	/**
	 * A null reply, or one without OK, returns false and leaves the model unchanged.
	 */
	public boolean processResponse(String responseStr){
		if((null !=responseStr) && responseStr.contains("OK")){
			responseStr = StringUtilities.removeBeginNewLine(responseStr);
			responseStr = StringUtilities.removeEndNewLine(responseStr);
			responseStr = StringUtilities.removeEndOK(responseStr);
			responseStr = StringUtilities.removeDoubleQuotes(responseStr);
			// After the helper clean-ups, the +CBC: prefix is dropped so only the comma-separated
			// fields remain. For a body of 0,85 the split gives two fields and 85.0 is stored.
			responseStr =StringUtilities.oldReplace(responseStr,"+CBC: ", "");
			String[] spllited = responseStr.split(",");
			// Any other field count still returns true but skips the update. A non-numeric second
			// field makes the Double constructor throw NumberFormatException.
			if(spllited.length == 2){
				// the second field holds the battery strength
				String batteryStrength = responseStr.split(",")[1];
				LaunchPadModel.getLaunchPadModel().setBatteryStrength(new Double(batteryStrength));
			}
			
			return true;
		}
		return false;
	}
	public static CommandBO getInstance(CommandActionBO.CommandType commandType) {
		if (m_objCommandBO == null){
			m_objCommandBO = new CBCCommandBO("CBC");
		}
		m_objCommandBO.setCommandType(commandType);
		return m_objCommandBO;
	}
	public String getQueryString() {
		// Built from the stored command name, so the result is AT+CBC.
		StringBuffer buffer = new StringBuffer("AT+").append(this.getCommandName());
		if(CommandActionBO.CommandType.EXEC.equals(this.getCommandType())){

		}else if(CommandActionBO.CommandType.SET.equals(this.getCommandType())){
			throw new CommandTypeNotSupportedException();
		}else if(CommandActionBO.CommandType.TEST.equals(this.getCommandType())){
			throw new CommandTypeNotSupportedException();
		}else if(CommandActionBO.CommandType.READ.equals(this.getCommandType())){
			throw new CommandTypeNotSupportedException();
		}
		return buffer.toString();
	}
}
