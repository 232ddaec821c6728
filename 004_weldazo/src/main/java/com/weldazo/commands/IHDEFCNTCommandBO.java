/*
 * Builds the AT_IHDEFCNT command strings from the IHDEFCNTInfo in the CNM data model and parses
 * replies back into one IHDEFCNTInfo stored in that model. getInstance returns a single lazily
 * created instance and overwrites its command type on each call. getQueryString turns that type
 * into the SET, TEST or READ string, or the bare command for EXEC or any other type.
 * processResponse walks the reply entry by entry but keeps only the values of the last entry.
 */
package com.weldazo.commands;

import com.weldazo.cnm.bo.IHDEFCNTInfo;
import com.weldazo.cnm.model.CNMDataModel;
import com.weldazo.cnm.service.utility.StringUtilities;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;

import java.util.ArrayList;
import java.util.List;

	/**
	 * This class extends for CommandBOImpl class which inturn extends and
	 * implements the CommandBO interface and defines the command functionalities 
	 *
	 */

	public class IHDEFCNTCommandBO extends CommandBOImpl {

		CNMDataModel m_objCNMDataModel; 
		private static CommandBOImpl m_commandBO =null;

		public static CommandBO getInstance(CommandActionBO.CommandType commandType){
			if(m_commandBO ==null){
				m_commandBO = new IHDEFCNTCommandBO("IHDEFCNT");
			}
			m_commandBO.setCommandType(commandType);
			return m_commandBO;
			
		}

		private  IHDEFCNTCommandBO(String commandName){
			super.setCommandName(commandName);
			// Caches the data model singleton once; both the SET path and processResponse use it.
			m_objCNMDataModel = CNMDataModel.getCNMDataModelInstance();
		}

		public String getSetCommandString() {
			String queryString = "";
			String strPDPType = "", strAPNName = "", strPD1 = "", strPD2 = "";
			IHDEFCNTInfo m_objIHDEFCNTInfo = m_objCNMDataModel.getIHDEFCNTInfo();
			strPDPType = m_objIHDEFCNTInfo.getPDPType();
			strAPNName = m_objIHDEFCNTInfo.getAPNName();
			strPD1 = m_objIHDEFCNTInfo.getPD1();
			strPD2 = m_objIHDEFCNTInfo.getPD2();
			// The PDP type is always written, and the APN is appended unquoted only when it is
			// non-empty.
			queryString = "AT_IHDEFCNT="+strPDPType;
			if(!strAPNName.equals(""))
			queryString = queryString + "," + strAPNName;
			// PD1 is quoted and placed after four commas: type "IP", APN "net" and PD1 "a" give
			// AT_IHDEFCNT=IP,net,,,,"a".
			if(!strPD1.equals("")) {
				queryString = queryString + "," + "," + "," + "," + "\"" + strPD1 + "\"";
			}
			if(!strPD2.equals("")) {
				// With PD1 empty the four commas are still written, so PD2 follows the same gap:
				// type "IP", an empty APN and PD2 "b" give AT_IHDEFCNT=IP,,,,,"b".
				if(strPD1.equals("")){
					queryString = queryString + "," + "," + "," + ",";
				}
				queryString = queryString + "," + "\"" + strPD2 + "\"";				
			}
			return queryString;
		}

		public String getTestString() {
			return "AT_IHDEFCNT=?";
		}

		public String getRequestString() {
			return "AT_IHDEFCNT?";
		}
		
		public String getQueryString() {
			String queryString = "AT_"+super.getCommandName();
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

	
		public boolean processResponse(String data) {
			String strResponse= data;
			String strPDPType= "", strAPNName = "";
			List vecIHDEFCNTInfo = new ArrayList();
			IHDEFCNTInfo  m_objIHDEFCNTInfo = null;
			int iIndex = 0, i = 0, iCommaIndex = 0, iDoublePointIndex = 0, iCommaIndex1;
			strResponse = StringUtilities.oldReplace(strResponse, "\r\n", "").trim();
			if(strResponse.startsWith("_IHDEFCNT:") && strResponse.lastIndexOf("OK") != -1) {

				strResponse = strResponse.substring(0, strResponse.lastIndexOf("OK"));
				do {
					// Offset 10 equals the prefix length, so the search skips the prefix that
					// opens the current text and returns the next entry's start or -1.
					iIndex = strResponse.indexOf("_IHDEFCNT:", 10);
					String strFirstLineResp = "";
					if (iIndex == -1) {
						strFirstLineResp = strResponse;				
						i = 1;
					}
					else
						strFirstLineResp = strResponse.substring(0, iIndex);

					iCommaIndex = strFirstLineResp.indexOf(",");
					iDoublePointIndex = strFirstLineResp.indexOf(":");
					// The entry "_IHDEFCNT: IP,internet" yields type IP (from two past the colon
					// up to the comma) and APN internet (up to a second comma or the end). With no
					// comma, the whole rest is the type and the APN keeps its earlier value.
					if(iCommaIndex != -1) {
						strPDPType = strFirstLineResp.substring(iDoublePointIndex+2, iCommaIndex);
						iCommaIndex1 = strFirstLineResp.indexOf(",", iCommaIndex+1);
						if(iCommaIndex1 != -1)
							strAPNName = strFirstLineResp.substring(iCommaIndex+1, iCommaIndex1);
						else
							strAPNName = strFirstLineResp.substring(iCommaIndex+1);
					}
					else 
						strPDPType = strFirstLineResp.substring(iDoublePointIndex+2);

					// Only the last entry builds the info object, so values read from earlier
					// entries are overwritten.
					if(i==1)	{
						m_objIHDEFCNTInfo = new IHDEFCNTInfo(strPDPType, strAPNName);
						break;
					}
					// The next pass starts at the following prefix, which the search from offset
					// 10 then skips.
					strResponse = strResponse.substring(iIndex);
				}while(true);
			}
			// A response without the prefix or without OK stores null.
			m_objCNMDataModel.setIHDEFCNTResponse(m_objIHDEFCNTInfo);				
			return true;
		}

}
