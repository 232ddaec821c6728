package com.weldazo.commands;

import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.util.service.StringUtilities;

import java.util.ArrayList;
import java.util.Vector;

/**
 * <p> ITISDN refers to ITISDNCommandBO class.
 * The class which is having the implementation for ITISDN commands.
 * </p>
 */

public class ITISDNCommandBO extends CommandBOImpl 
{
	/**
	 * Builds AT_ITISDN set and read queries and stores the two parsed status values in
	 * CIFDataModelBO.
	 */
	private boolean m_bSuccess = true;
	private ArrayList<String> m_arlResponseList = null;
	Vector<String> vectorListISDN = null;

	private static CommandBOImpl commandBO = null;


	/**
	 * Hidden Constructor for it takes preference over default one. Hence i have overrided it to
	 * access object only wen required rather than haveing the primary one.  
	 * @param strCommandName ITISDN Command name
	 */

	private ITISDNCommandBO(String strCommandName) 
	{
		setCommandName( strCommandName );
		m_arlResponseList = new ArrayList<String>();
		m_bSuccess = true;
	}

	/**
	 * An Instance method of the Command Business Object.
	 * @param iCommandType specifies the type of command like GET, SET, TEST etc. 
	 */
	public static CommandBO getInstance ( CommandActionBO.CommandType iCommandType ) 
	{
		if ( commandBO == null )
		{
			commandBO = new ITISDNCommandBO ( "ITISDN" );	
		}

		commandBO.setCommandType(iCommandType);

		return commandBO;
	}

	/**
	 * <p> This method will be called by the command 
	 * base controller mechanism, from this method we will get the command string of the 
	 * command which has to be sent to the device. </p>
	 * @return Query string which needs to be sent to device.
	 */

	public String getQueryString() 
	{
		String strQueryString = "AT_" + getCommandName();  

		// EXEC and TEST throw CommandTypeNotSupportedException. Only SET and READ build a query,
		// and any other type yields the plain "AT_ITISDN".
		if(CommandActionBO.CommandType.EXEC.equals(getCommandType()))
		{
			throw new CommandTypeNotSupportedException() ;
		}
		else if(CommandActionBO.CommandType.SET.equals(getCommandType()))
		{
			strQueryString =  getSetCommandString();
		}
		else if(CommandActionBO.CommandType.TEST.equals(getCommandType()))
		{
			throw new CommandTypeNotSupportedException() ;
		}
		else if(CommandActionBO.CommandType.READ.equals(getCommandType()))
		{
			strQueryString =  getReadCommandString();
		}
		return strQueryString;
	}

	/**
	 * Method for forming the Wueury string to be sent for Read operation.
	 * @return Read query for the command
	 */

	private String getReadCommandString() 
	{
		String strISDNReadTypReadCommand = "";
		return "AT_ITISDN?";
	}

	/**
	 * Method for forming the Query string to be sent for set operation.
	 * @return Set query for the command
	 */

	private String getSetCommandString() 
	{
		String strSetString = "";
		String para1 = "";
		String para2 = "";
		String para3 = "";
		String para4 = "";
		ArrayList inputData= CIFDataModelBO.getCIFDataModelBO().getInputData();
		 // The first parameter is always "0". The second is entry 2 of the CIF input list, which
		 // must hold at least three entries with a String there. Input ["a","b","1"] gives
		 // "AT_ITISDN=0,1".
		 para1 = "0";
		 para2 = (String)inputData.get(2);
		return "AT_ITISDN="+para1+","+para2;
	}

	/**
	 * <p> This method will process the command response from the device
	 * for the request and ligically sets the response to the relavent response BO.</p>
	 * @param strResponseString response from the device.
	 * @return success/failure status of the response from the device, if true indicates success 
	 * or else failure.
	 */

	public boolean processResponse(String strResponseString) 
	{


		// Null after trimming newlines returns false. A bare "ok", in any case, returns true and
		// stores nothing.
		String tempString = StringUtilities.removeEndNewLine(StringUtilities.removeBeginNewLine(strResponseString));
        if(tempString == null)
        {
        	return false;
        }
        else if(tempString.equalsIgnoreCase("ok"))
        {
        	return true;
        }
        else if(tempString.startsWith("_ITISDN:"))
        {
        	tempString = StringUtilities.removeEndOK(tempString);
        	// After the trailing OK is removed, only the text after the first colon is grouped. It
        	// must yield at least two items: dual mode first, then power mode.
        	tempString = tempString.substring(tempString.indexOf(":")+1);
			vectorListISDN =StringUtilities.getGroupedList(tempString);
			String dualModeStatus =vectorListISDN.get(0).trim();
			String powerModeStatus =vectorListISDN.get(1).trim();
			// The response map is cleared before the two keys are added.
			CIFDataModelBO.getCIFDataModelBO().clearResponseMap();
			CIFDataModelBO.getCIFDataModelBO().addKeyValue("dualmodestatus",dualModeStatus);
			CIFDataModelBO.getCIFDataModelBO().addKeyValue("powermodestatus",powerModeStatus);
			
        }

		// Replies that are neither "ok" nor "_ITISDN:", such as ERROR, also return true and store
		// nothing.
		return true;
	}
}
