/*
 * Builds the IHDEFCNT commands from the context settings in the shared CNM data model, and parses
 * the reply into an IHDEFCNTInfo that is stored back in that model. getInstance gives one shared
 * instance, and getQueryString chooses the set, test or read text by command type. processResponse
 * walks a reply that may hold several _IHDEFCNT: records but keeps only the values of the last
 * one.
 */
package com.weldazo.commands;

import com.weldazo.cnm.bo.IHDEFCNTInfo;
import com.weldazo.cnm.model.CNMDataModel;
import com.weldazo.cnm.service.utility.StringUtilities;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;

import java.util.ArrayList;

/**
 * Supports the IHDEFCNT SET, TEST and READ commands
 */
public class IHDEFCNTCommandBO extends CommandBOImpl{
	CNMDataModel m_objCNMDataModel;
	private static CommandBOImpl m_commandBO = null;

	public static CommandBO getInstance(CommandActionBO.CommandType commandType) {

		if (m_commandBO == null) {
			m_commandBO = new IHDEFCNTCommandBO("IHDEFCNT");
		}
		m_commandBO.setCommandType(commandType);
		return m_commandBO;
	}

	private IHDEFCNTCommandBO(String commandName) {
		super();
		setCommandName(commandName);
		m_objCNMDataModel = CNMDataModel.getCNMDataModelInstance();
	}

	public String getSetCommandString()
	{
		String command = null;

		IHDEFCNTInfo ihdecntInfo = m_objCNMDataModel.getIHDEFCNTInfo();

		String pdpType = ihdecntInfo.getPDPType();
		String apnName = ihdecntInfo.getAPNName();
		String pd1 = ihdecntInfo.getPD1();
		String pd2 = ihdecntInfo.getPD2();
		
		// The APN is appended as given, while pd1 and pd2 are quoted and placed after empty
		// fields: type IP, APN web, pd1 a and pd2 b give AT_IHDEFCNT=IP,web,,,,"a","b".
		command = "AT_IHDEFCNT=" + pdpType;
		if(!apnName.equals("")){
			command = command + "," + apnName;
		}
		if(!pd1.equals("")){
			command = command + "," + "," + "," + 
				"," + "\"" + pd1 + "\"";
		}
		if(!pd2.equals("")){
			// With pd1 empty, the empty fields are added here so that pd2 keeps its place, giving
			// AT_IHDEFCNT=IP,web,,,,,"b".
			if(pd1.equals("")){
				command = command + "," + "," + "," + 
							"," ; 
			}
			command = command + "," + "\"" + pd2 + "\"";
		}
		
		return command;
	}

	public String getTestString()
	{
		return "AT_IHDEFCNT=?";
	}

	public String getRequestString()
	{
		return "AT_IHDEFCNT?";
	}

	@Override
	public String getQueryString() {
		String queryStr = "AT_"	+ getCommandName();
		
		if (!CommandActionBO.CommandType.EXEC.equals(getCommandType())) {
			if (CommandActionBO.CommandType.SET.equals(getCommandType())) {
				return getSetCommandString();
			}
			else if (CommandActionBO.CommandType.TEST.equals(getCommandType())) {
				return getTestString();
			}
			else if (CommandActionBO.CommandType.READ.equals(getCommandType())) {
				return getRequestString();
			}
		}
		return queryStr;
	}

	@Override
	public boolean processResponse(String responseStr) {
		String	pdpType	= "";
		String	apnName		= "";
		String	parsedStr		= null;
		String	ihdefcntIndexStr = "_IHDEFCNT:";
		ArrayList<IHDEFCNTInfo>	ihdefcntInfoList = new ArrayList<IHDEFCNTInfo>();
		IHDEFCNTInfo	ihdefcntInfo			 = null;

		boolean			endFlag = false;
		int				commaIndex	=	0	;
		int				okIndex	=	0;
		int				ihdefcntIndex = 0;
		int				colIndex = 0;
		int				nextCommaIndex = 0;

		responseStr = StringUtilities.oldReplace(responseStr,
				"\r\n", "").trim();

		// A reply not starting with _IHDEFCNT: leaves the info null, and that null is stored in
		// the model.
		if(responseStr.startsWith(ihdefcntIndexStr))
		{
			okIndex = responseStr.lastIndexOf("OK");
			responseStr = responseStr.substring(0, okIndex);
			do{
				// Searching from index 10, the length of _IHDEFCNT:, skips the current record's
				// own prefix and finds where the next record starts.
				ihdefcntIndex	=	responseStr.indexOf(ihdefcntIndexStr, 10);
				
				if(ihdefcntIndex == -1){
					endFlag	= true;
					parsedStr = responseStr;
				}
				else{
					parsedStr = responseStr.substring(0, ihdefcntIndex);
				}
					
				commaIndex = parsedStr.indexOf(",");
				colIndex = parsedStr.indexOf(":");
				
				if(commaIndex != -1){
					// The type runs from two characters after the colon to the first comma, and
					// the APN runs from there to the next comma or the end; quotes are kept.
					pdpType	= parsedStr.substring(colIndex+2, commaIndex);
					nextCommaIndex = parsedStr.indexOf(",", commaIndex + 1);
					if(nextCommaIndex != -1)
						apnName	= parsedStr.substring(commaIndex+1, nextCommaIndex);
					else
						apnName	= parsedStr.substring(commaIndex+1);
				}
				else{
					// Without a comma only the type is updated, so the APN keeps its value from an
					// earlier record, or stays empty.
					pdpType = parsedStr.substring(colIndex+2);
				}
					
				if(endFlag)
					{
					// For _IHDEFCNT: IP,web_IHDEFCNT: IPV6,x the first pass reads IP and web, and
					// the last pass stores IPV6 and x.
					ihdefcntInfo = new IHDEFCNTInfo(pdpType, apnName);
					break;
					}
				// Dropping the handled record puts the next prefix at index 0 for the following
				// search.
				responseStr = responseStr.substring(ihdefcntIndex);
				
			}while(true);
				
		}
		
		m_objCNMDataModel.setIHDEFCNTResponse(ihdefcntInfo);

		return true;
	}

}
