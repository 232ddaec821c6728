package com.weldazo.commands;

import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.cif.event.ConfigureISDNOKListener;
import com.weldazo.cif.service.CIFManager;
import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.util.service.StringUtilities;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Builds AT_ITMSN set and read queries and hands the four parsed MSN values to CIFManager.
 */
public class ITMSNCommandBO extends CommandBOImpl 
{
	private boolean m_bSuccess = true;
	private ArrayList<String> m_arlResponseList = null;
	Vector  vectorListISDN = null;

	private static CommandBOImpl commandBO = null;


	/**
	 * Hidden Constructor for it takes preference over default one. Hence i have overrided it to
	 * access object only wen required rather than having the primary one.  
	 * @param strCommandName
	 */

	private ITMSNCommandBO(String strCommandName) 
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
			commandBO = new ITMSNCommandBO ( "ITMSN" );	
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
	 * Method for forming the Read query string to be sent for Read operation.
	 * @return Read query for the command
	 */

	private String getReadCommandString() 
	{
		String strISDNReadTypReadCommand = "";
		String para1 = "";
		String para2 = "";
		// Read appends entry 3 of the CIF input list after "?", so that list needs at least four
		// entries.
		String para3 = CIFDataModelBO.getCIFDataModelBO().getInputData().get(3);
		return "AT_ITMSN?"+para3;
	}

	/**
	 * Method for forming the Query string to be sent for set operation.
	 * @return Set query for the command
	 */

	private String getSetCommandString() 
	{
	String para1="";
	String para2="";
	String para3="";
	String para4="";
	String para5="";
	String para6="";
        // Set sends entry 3 of the CIF input list, then the first four MSN numbers held by
        // ConfigureISDNOKListener. Input "1" with MSNs [a,b,c,d] gives "AT_ITMSN=1,a,b,c,d". The
        // MSN list must hold at least four entries, and any extras are ignored.
        para1 = CIFDataModelBO.getCIFDataModelBO().getInputData().get(3);
        System.err.println("MSNlISt------commandbo--------"+ConfigureISDNOKListener.msnNumbers);
        List msnIISList =ConfigureISDNOKListener.msnNumbers;
        para2 = (String)msnIISList.get(0);
        para3 = (String)msnIISList.get(1);
        para4 = (String)msnIISList.get(2);
        para5 = (String)msnIISList.get(3);
		return "AT_ITMSN="+para1+","+para2+","+para3+","+para4+","+para5;
	}

	/**
	 * <p> This method will process the command response from the device
	 * for the request and logically sets the response to the relavent response BO.</p>
	 * @param strResponseString response from the device.
	 * @return success/failure status of the response from the device, if true indicates success 
	 * or else failure.
	 */

	public boolean processResponse(String strResponseString) 
	{
		String tempString = StringUtilities.removeEndNewLine(StringUtilities.removeBeginNewLine(strResponseString));
        // Null returns false and a bare "ok" returns true. Both clear the stored ITMSN response to
        // null.
        if(tempString == null)
        {
        	CIFManager.getCIFManager().setITMSNResponse(null);
        	return false;
        }
        else if(tempString.equalsIgnoreCase("ok"))
        {
        	CIFManager.getCIFManager().setITMSNResponse(null);
        	return true;
        }
        else if(tempString.startsWith("_ITMSN:"))
        {
        	tempString = StringUtilities.removeEndOK(tempString);
        	tempString = tempString.substring(tempString.indexOf(":")+1);
			// The first four grouped items are trimmed and passed through removeDoubleQuotes. The
			// reply must yield at least four items, and extras are dropped.
			vectorListISDN =StringUtilities.getGroupedList(tempString);
			ArrayList msnList = new ArrayList();
			msnList.add(StringUtilities.removeDoubleQuotes(((String)vectorListISDN.get(0)).trim()));
			msnList.add(StringUtilities.removeDoubleQuotes(((String)vectorListISDN.get(1)).trim()));
			msnList.add(StringUtilities.removeDoubleQuotes(((String)vectorListISDN.get(2)).trim()));
			msnList.add(StringUtilities.removeDoubleQuotes(((String)vectorListISDN.get(3)).trim()));
			
			CIFManager.getCIFManager().setITMSNResponse(msnList);
			return true;
        }
		else
		{
			// Unlike ITISDN, any other reply clears the stored response and returns false.
			CIFManager.getCIFManager().setITMSNResponse(null);
			return false;
		}

	}

}
