package com.weldazo.commands;

import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.cif.service.CIFManager;
import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.util.service.StringUtilities;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Read-only command. It appends one MSN list per "_ITMSNLIST:" reply to the list held by
 * CIFManager.
 */
public class ITMSNLISTCommandBO extends CommandBOImpl 
{
	private List respnseMSNlist = new ArrayList();
	private List vectorlist;
	private boolean m_bSuccess = true;
	private ArrayList<String> m_arlResponseList = null;
	Vector  vectorListISDN = null;
	Vector  vectorListMSN = null;

	private static CommandBOImpl commandBO = null;


	/**
	 * Hidden Constructor for it takes preference over default one. Hence i have overrided it to
	 * access object only wen required rather than having the primary one.  
	 * @param strCommandName
	 */

	private ITMSNLISTCommandBO(String strCommandName) 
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
			commandBO = new ITMSNLISTCommandBO ( "ITMSNLIST" );	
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

		// EXEC, SET and TEST all throw CommandTypeNotSupportedException.
		if(CommandActionBO.CommandType.EXEC.equals(getCommandType()))
		{
			throw new CommandTypeNotSupportedException() ;
		}
		else if(CommandActionBO.CommandType.SET.equals(getCommandType()))
		{
			throw new CommandTypeNotSupportedException() ;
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
		ArrayList alinput = CIFDataModelBO.getCIFDataModelBO().getInputData();
		// Entries 3 and 4 of the CIF input list are joined with a comma. Values "1" and "5" give
		// "AT_ITMSNLIST?1,5".
		String para1 =(String)alinput.get(3);
		String para2 =(String)alinput.get(4);
		return "AT_ITMSNLIST?"+para1+","+para2;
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
        if(tempString == null)
        {
        	CIFManager.getCIFManager().setITMSNLISTresponse(null);
        	return false;
        }
        else if(tempString.equalsIgnoreCase("ok"))
        {
        	CIFManager.getCIFManager().setITMSNLISTresponse(null);
        	return true;
        }
        else if(tempString.startsWith("_ITMSNLIST:"))
        {
        	tempString = StringUtilities.removeEndOK(tempString);
        	tempString = tempString.substring(tempString.indexOf(":")+1);

        	// Grouped items are kept as returned, without the trimming and quote removal ITMSN
        	// applies.
        	vectorListMSN =StringUtilities.getGroupedList(tempString);
        	// A fresh list for each reply keeps inner lists already added to the stored list from
        	// changing.
        	respnseMSNlist = new ArrayList();

        	for(int res = 0;res<vectorListMSN.size(); res++)
        	{
        		respnseMSNlist.add(vectorListMSN.get(res));
        	}
        	
        	// append this entry to the responses collected so far
        	List list = CIFManager.getCIFManager().getITMSNLISTresponse();
        	if(list == null)
        	{
        		list = new ArrayList();
        	}
        	list.add(respnseMSNlist);
        	CIFManager.getCIFManager().setITMSNLISTresponse(list);
			return true;
        }
		else
		{
			CIFManager.getCIFManager().setITMSNLISTresponse(null);
			return false;
		}

	}

}
