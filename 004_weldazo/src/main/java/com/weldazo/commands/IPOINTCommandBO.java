/*
 * Builds AT_IPOINT query strings and, for READ, turns the _IPOINT reply into the GPS exit-pointing
 * status. SET sends the status currently held by GPSManager, READ asks for it, and EXEC or TEST
 * throw CommandTypeNotSupportedException.
 */
package com.weldazo.commands;

import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.commonlib.StringUtilities;
import com.weldazo.gps.model.GPSDataModel;
import com.weldazo.gps.service.GPSManager;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;

public class IPOINTCommandBO extends CommandBOImpl
{
	 private static CommandBOImpl m_objCommandBO = null;

	 private IPOINTCommandBO(String commandName) 
	 {
		 setCommandName(commandName);
	 }
	 
	 public boolean processResponse(String responseString)
	 {
		 // Any non-empty reply is reported as handled, even when it is not parsed; a null or empty
		 // reply returns false.
		 if (responseString != null
					&& !responseString.equals(""))
			{
		 	 responseString = StringUtilities.removeEndOK(StringUtilities.removeEndNewLine(StringUtilities.removeBeginNewLine(responseString)));
		 	 responseString = StringUtilities.removeDoubleQuotes(responseString);
		 	 responseString = StringUtilities.oldReplace(responseString,"_IPOINT: ","");
		 	 String[] result=responseString.split(",");
		 	 System.out.println("IPOINTCommandBO.processResponse() " + result[0]);
		 	 // Checks the shared singleton's type, which is this same instance, so the latest
		 	 // getInstance call decides whether the reply is applied.
		 	 if(m_objCommandBO.getCommandType().equals(CommandActionBO.CommandType.READ))
		 	 {
		 		 try
		 		 {
		 			// For _IPOINT: 1,0 the first field is 1. A non-numeric field is printed and
		 			// swallowed, leaving the status and UI unchanged.
		 			int exitPointing = Integer.parseInt(result[0].trim());
		 			GPSDataModel.getGPSDataModel().setExitPointingStatus(exitPointing);
		 			GPSManager.getManager().updateUIForIPoint();
		 		 }
				 catch (Exception ex)
				 {
					 ex.printStackTrace();
				 }		 
		 	 }
			return true;
		 }
		 return false;
	 }

	 public static CommandBO getInstance(CommandActionBO.CommandType commandType)
	 {
		if (m_objCommandBO == null)
		{
			m_objCommandBO = new IPOINTCommandBO("IPOINT");
		}
		m_objCommandBO.setCommandType(commandType);
		return m_objCommandBO;
	 }

	 public String getQueryString()
	 {
		 StringBuffer strCommandString = new StringBuffer("AT_"
				+ getCommandName());
		 if (CommandActionBO.CommandType.EXEC.equals(getCommandType()))
		 {
			throw new CommandTypeNotSupportedException();
		 }
		 else if (CommandActionBO.CommandType.SET.equals(getCommandType()))
		 {
			 // For example, this gives AT_IPOINT=1 when GPSManager reports status 1.
			 strCommandString.append("=").append(GPSManager.getManager().getExitPointingStatus());
		 }
		 else if (CommandActionBO.CommandType.TEST.equals(getCommandType()))
		 {
			 throw new CommandTypeNotSupportedException();
		 }
		 else if (CommandActionBO.CommandType.READ.equals(getCommandType()))
		 {
			 strCommandString.append("?");
		 }
		 return strCommandString.toString();
	 }	 
}
