package com.weldazo.commands;

import com.weldazo.cnm.bo.TFTUplinkBO;
import com.weldazo.cnm.model.CNMDataModel;
import com.weldazo.cnm.service.utility.StringUtilities;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;

/**
 * The set parameters come from the TFTUplinkBO in CNMDataModel. Replies are stored whole, without
 * parsing.
 */
public class ITFTCommandBO extends CommandBOImpl 
{

	CNMDataModel m_objCNMDataModel ;
	private static CommandBOImpl m_commandBO = null;
	/**
	 * An Instance method of the Command Business Object.
	 * @param iCommandType specifies the type of command like GET, SET, TEST etc. 
	 */
	public static CommandBO getInstance(CommandActionBO.CommandType iCommandType)
	{
		if (m_commandBO == null)
		{
			m_commandBO = new ITFTCommandBO("ITFT");	
		}
		m_commandBO.setCommandType(iCommandType);
		return m_commandBO;
	}
	
	/**
	 * Assigns command indentifer to this command 
	 */
	private ITFTCommandBO(String strCommandName) 
	{
		setCommandName(strCommandName);
		// The model instance is fetched once and kept for the life of the shared command object.
		m_objCNMDataModel = CNMDataModel.getCNMDataModelInstance();
	}
	
	/**
	 * This method is to get the query string for request.
	 * @param None
	 * @return strCommandString A string which replces the occurrence in the script file.
	 */
	public String getRequestString() 
	{
		return "AT_ITFT?";
	}
	
	/**
	 * This method is to get the query string for test.
	 * @param None
	 * @return strCommandString A string which replces the occurrence in the script file.
	 */	
	public String getTestString() 
	{
		return "AT_ITFT=?";
	}
	
	
	/**
	 * This method is to get the query string for Set command.
	 * @param None
	 * @return strCommandString A string which replces the occurrence in the script file.
	 */
	public String getSetCommandString() 
	{
		String strCommandString;
		String strseperator = " " ;
		String strDummy = "";
		
		TFTUplinkBO objTFTUplinkBO =  m_objCNMDataModel.getTFTUplinkBO();
		
		// When isUndefine() is true only the secondary PDP id is sent. Otherwise nine fields
		// follow in fixed order, separated by commas. Values are joined as is, so an empty value
		// leaves an empty field, as in "1,,3".
		if(objTFTUplinkBO.isUndefine())
		{
			strCommandString = "AT_ITFT="+objTFTUplinkBO.getSecondaryPDPId();
		}
		else
		{
			String strTFTParams = objTFTUplinkBO.getSecondaryPDPId()+","+objTFTUplinkBO.getPacketFilterIdentifier()+","+objTFTUplinkBO.getEvaluationPrecedenceIndex()+","+objTFTUplinkBO.getDestinationAddAndSubnetMask()+","+objTFTUplinkBO.getProtocolNumber()+","+objTFTUplinkBO.getDestinationPortRange()+","+objTFTUplinkBO.getSourcePortRange()+","+objTFTUplinkBO.getIpsecSecurityParameterIndex()+","+objTFTUplinkBO.getTOSAndMask();
			strCommandString = "AT_ITFT="+strTFTParams;
		}
	
		return strCommandString;
		
	}
	
	/**
	 * <p> This method will process the response string received so far and 
	 * by using equivalent response BO will populate the response string in the Response BO object. </p>
	 * @param responseString Response string from the device.
	 * @return success/failure status of the processing response from Command responsebuilder,
	 * if true indicates success or else failure.
	 */
	public boolean processResponse( String responseString) 
	{
		String strobjectComPortToBeUsed = "";
		String responseStringWithOutLineFeeds = "";
		// CRLF is replaced by a space here, so lines stay separated. Any trailing OK or ERROR is
		// kept in the stored text, and the method always returns true.
		responseStringWithOutLineFeeds = StringUtilities.oldReplace(responseString,"\r\n", " ").trim();
	
		m_objCNMDataModel.setITFTResponse(responseStringWithOutLineFeeds);
		return true;
	}
	
	/**
	 * <p> This method will be called by the TELEPHONY command 
	 * base controller mechanism, from this method we will get the query string of the 
	 * command which has to be sent to the device. </p>
	 * @param None
	 * @return Query string which needs to be sent to device.
	 */
	public String getQueryString()
	{
		// prefix the command
		String strQueryString = "AT_" + getCommandName();

		// add the suffix for the command
		if (CommandActionBO.CommandType.EXEC.equals(getCommandType()))
		{
			// exec uses the plain command without suffix
		}
		else if (CommandActionBO.CommandType.SET.equals(getCommandType()))
		{
			strQueryString = getSetCommandString();
		}
		else if (CommandActionBO.CommandType.TEST.equals(getCommandType()))
		{
			strQueryString = getTestString();
		}
		else if (CommandActionBO.CommandType.READ.equals(getCommandType()))
		{
			strQueryString = getRequestString();
		}

		return strQueryString;
	}
}
