package com.weldazo.commands;

import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.startup.bo.ResetBO;
import com.weldazo.startup.model.LaunchPadModel;

public class CFUNCommandBO extends CommandBOImpl{

	//Set command form: "AT+CFUN=<functionality>,<reset parameter>"
	
	private static CommandBOImpl m_objCommandBO=null;
	/**
	 * Constructor for CFUNCommandBO
	 * @param p_commandName
	 */
	private CFUNCommandBO(String p_commandName)
	{
		this.setCommandName(p_commandName);
	}
	/**
	 * Check for Response
	 */
	public boolean processResponse(String p_response) {
		LaunchPadModel launchPadModel = LaunchPadModel.getLaunchPadModel();
		//Availability of Restart from the response
		boolean blnResetResponse=false;
		
		// Any response containing "OK" marks the unit as restarted.
		if(p_response!=null&&p_response.contains("OK"))
		{blnResetResponse=true;			
		}
		// The restart flag is written on every response, so a failed or null response resets it to
		// false.
		launchPadModel.setUTRestarted(blnResetResponse);
		return blnResetResponse;
	}
	/**
	 * Returns the shared instance set to the given command type
	 * @param p_enumCommandType
	 */
	public static CommandBO getInstance(CommandActionBO.CommandType p_enumCommandType)
	{
		if(m_objCommandBO==null)
		{
			m_objCommandBO= new CFUNCommandBO("CFUN");
		}
		// The shared instance takes the type from the latest call, and that type applies to all
		// holders.
		m_objCommandBO.setCommandType(p_enumCommandType);
		return m_objCommandBO;
	}
	/**
	 * Builds the query string for the current command type
	 */
	public String getQueryString() 
	{
		String strQueryString=null;
		//For Executing the command
		if(CommandActionBO.CommandType.EXEC.equals(this.getCommandType()))
		{
			// EXEC uses the default query string of the shared instance.
			strQueryString=m_objCommandBO.getDefaultQueryString();
		}
		//For Setting the command
		else if(CommandActionBO.CommandType.SET.equals(this.getCommandType()))
		{
			strQueryString=getSetCommandString();
		}
		//For Testing the command
		else if(CommandActionBO.CommandType.TEST.equals(this.getCommandType()))
		{
			throw new CommandTypeNotSupportedException();
		}
		//For Reading the command
		else if(CommandActionBO.CommandType.READ.equals(this.getCommandType()))
		{
			throw new CommandTypeNotSupportedException();
		}
		// Null is returned for a type matching none of the four handled types.
		return strQueryString;
	}
	/**
	 * Builds the set command from the reboot parameters
	 */
	public String getSetCommandString()
	{
		String strSetCommand=null;
		// The reboot parameters must be set in the CIF data model before a SET; both values are
		// sent exactly as stored.
		ResetBO objResetBO = CIFDataModelBO.getCIFDataModelBO().getRebootUTParams();
		//Functionality parameter for the command
		String strFunctionality=objResetBO.getFunctionality();
		//Reset Parameter for the command
		String strResetParam=objResetBO.getResetParameter();
		//Preparing the query string
		System.out.println("CFUNCommandBO.getSetCommandString()---Passing params to command : "+strFunctionality+" & "+strResetParam);
				// For example, functionality "1" and reset parameter "1" give "AT+CFUN=1,1".
				strSetCommand="AT+CFUN="+strFunctionality+","+strResetParam;
		return strSetCommand;
	}
	
}
