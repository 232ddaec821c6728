package com.weldazo.commands;

import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.cif.service.CIFManager;
import com.weldazo.cif.service.StringUtilities;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;

import java.util.ArrayList;
import java.util.List;

/**
 * This class extends for CommandBOImpl class which inturn extends and
 * implements the CommandBO interface and defines the command
 * functionalities 
 *
 */

public class IASETMODECommandBO extends CommandBOImpl {
	
	/**
	 * The single shared instance. getInstance resets its command type on every call.
	 */
	private static CommandBOImpl m_commandBO  = null;

	/**
	 * This static method gets the instance of the IASETMODECommandBO for the
	 * commandType specified. The commandType property is set to this instance.
	 * If an instance is present it is returned.
	 * 
	 * @param commandType - CommandActionBO.CommandType 
	 * @return returns IASETMODECommandBO instance
	 */

	public static CommandBO getInstance(CommandActionBO.CommandType commandType){
		if(m_commandBO ==null){
			m_commandBO = new IASETMODECommandBO("IASETMODE");
		}
		m_commandBO.setCommandType(commandType);
		return m_commandBO;
	}

	/**
	 * Private constructor that would be called by the getInstance(CommandType)
	 * static method
	 * 
	 * @param commandName
	 */

	private  IASETMODECommandBO(String commandName){
		super.setCommandName(commandName);
	}

/**
 * This method constructs the Query String using the command type set.
 *
 * @return the command query string
 */
	public String getQueryString() {
		String queryString = "AT_"+super.getCommandName();
	      // EXEC sends the bare "AT_IASETMODE" with no parameters.
	      if(CommandActionBO.CommandType.EXEC.equals(super.getCommandType())){
		   }else if(CommandActionBO.CommandType.SET.equals(super.getCommandType())){
			   queryString = getSetCommandString()  ;
		   }else if(CommandActionBO.CommandType.TEST.equals(super.getCommandType())){
			   queryString = getTestString();
		   }else if(CommandActionBO.CommandType.READ.equals(super.getCommandType())){
			   queryString = getRequestString();
		   }
		return queryString;
	}

	/**
	 * This method appends the input parameter additional information to the query string.
	 * @return query string to send to the device
	 */
	private String getSetCommandString() {
		// The input data must hold the mode at index 0 and the antenna at index 1, or get throws.
		// For example, mode 2 and antenna 1 give "AT_IASETMODE=2,1".
		ArrayList inputData = CIFDataModelBO.getCIFDataModelBO().getInputData();
		String strMode = (String)inputData.get(0);
		String strAntenna = (String)inputData.get(1);
		return "AT_IASETMODE="+strMode+","+strAntenna;
	}
	/**
	 * Gets IASETMODE Test query string
	 * @return IASETMODE Test query string
	 */
	private String getTestString() {
		return "AT_IASETMODE=?";		
	}
	
	/**
	 * Gets IASETMODE Request query string.
	 * @return IASETMODE Request query string
	 */
	private String getRequestString() {
		return "AT_IASETMODE?";		
	}

	/**
	 * This method process the IASETMODE response and extracts response
	 *  and returns the result set. 
	 *  save the responses in the CIF manager.
	 * @param strResponse the IASETMODE response
	 * @return always true
	 */
	
	public boolean processResponse(String strResponse) {
		String strMode = "", strAntenna = "";
		int iStartIndex = 0, iEndIndex = 0, iCommaIndex = 0, iDoublePointIndex = 0;
		List listData = new ArrayList();
			
		String strTempResp = StringUtilities.oldReplace(strResponse, "\r\n", "").trim();
		if (strTempResp.startsWith("_IASETMODE:")) {
			
			// To remove extra fields
			iDoublePointIndex = strTempResp.indexOf(":");
			// Drops the "_IASETMODE" prefix and the colon.
			strTempResp = strTempResp.substring(iDoublePointIndex+1);
			// The response must contain OK, and everything from the last OK onward is removed.
			iEndIndex = strTempResp.lastIndexOf("OK");
			strTempResp = strTempResp.substring(iStartIndex, iEndIndex); 
			strTempResp = strTempResp.trim();
			// The mode is the text before the first comma and the antenna is everything after it.
			// For example, "_IASETMODE: 2,1\r\nOK" gives mode "2" and antenna "1".
			iCommaIndex = strTempResp.indexOf(",");
			strAntenna = strTempResp.substring(iCommaIndex+1);
			strMode = strTempResp.substring(iStartIndex, iCommaIndex);
			// Only a leading quote is removed from the mode, and the antenna is kept as received.
			if(strMode.indexOf("\"") == 0)	{
				strMode = strMode.substring(1);
			}
			
			listData.add(strMode.trim());
			listData.add(strAntenna);
			
			// A response without the prefix leaves the stored response unchanged, and the method
			// returns true either way.
			CIFManager.getCIFManager().setIASETMODEresponse(listData);
		}		
		return true;
	}	

}
