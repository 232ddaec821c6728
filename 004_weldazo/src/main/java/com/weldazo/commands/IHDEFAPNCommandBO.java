/*
 * Builds the AT_IHDEFAPN command strings from the APN held in the CNM data model and parses the
 * reply into an APN object stored back in that model. getInstance returns one lazily created
 * instance and overwrites its command type on each call. getQueryString then returns the SET, TEST
 * or READ string, or the bare command for EXEC.
 */
package com.weldazo.commands;

import com.weldazo.cnm.bo.APN;
import com.weldazo.cnm.model.CNMDataModel;
import com.weldazo.cnm.service.utility.StringUtilities;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;

	public class IHDEFAPNCommandBO extends CommandBOImpl {

		CNMDataModel m_objCNMDataModel; 
		private static CommandBOImpl m_commandBO =null;

		public static CommandBO getInstance(CommandActionBO.CommandType commandType){
			if(m_commandBO ==null){
				m_commandBO = new IHDEFAPNCommandBO("IHDEFAPN");
			}
			m_commandBO.setCommandType(commandType);
			return m_commandBO;
			
		}

		private  IHDEFAPNCommandBO(String commandName){
			super.setCommandName(commandName);
			// Caches the data model singleton once, so both the SET path and processResponse work
			// on the same model.
			m_objCNMDataModel = CNMDataModel.getCNMDataModelInstance();
		}
		
		public String getSetCommandString() {
			String strAPNName="", strUserName = "", strPassword = "", iAPNExistence = "";
			String queryString = "";
			APN  objAPN = m_objCNMDataModel.getAPNObject();
			strAPNName = objAPN.getApnName();
			// Drops the "(Default)" marker and anything after it, so "internet(Default)" becomes
			// "internet".
			int index = strAPNName.indexOf("(Default)");
			if(index != -1){
				strAPNName = strAPNName.substring(0,index);
			}
			strUserName = objAPN.getUserName();
			strPassword = objAPN.getUserPassword();
			// The APN is always quoted. The user name is added when it or the password is
			// non-empty, and the password only when non-empty.
			queryString = "AT_IHDEFAPN=\""+strAPNName+"\"";
			// For example, APN "web" with an empty user and password "pw" gives
			// AT_IHDEFAPN="web","","pw".
			if(!strUserName.equals("") || !strPassword.equals("")){
				queryString = queryString + "," + "\""+strUserName+"\"";
			}
			if(!strPassword.equals("")){
				queryString = queryString + "," + "\""+strPassword+"\"";
			}
			return queryString;
		}
		

		public boolean processResponse(String data) {
			String strResponse= data;
			String strAPNName= "", strUserName = "", strPassword= "", strAPNDomain = "";
			int iCommaIndex = 0;
			int iEndIndex = 0, iStartIndex = 0;
			strResponse = StringUtilities.oldReplace(strResponse, "\r\n", "").trim();
			if(strResponse.startsWith("_IHDEFAPN:")) {
				// A reply of _IHDEFAPN: "web","user" followed by OK is cut before the last OK,
				// skips two characters past the colon, and is split at the first comma, which
				// gives name web and user user once the quotes are stripped.
				strResponse = strResponse.substring(0, strResponse.lastIndexOf("OK"));
				iStartIndex = strResponse.indexOf(":");
				strResponse = strResponse.substring(iStartIndex+2);
				iCommaIndex = strResponse.indexOf(",");
				strAPNName = strResponse.substring(0, iCommaIndex);
				iEndIndex = strAPNName.lastIndexOf('\"');
				// When a quote is present, the field keeps only the text between its first
				// character and its last quote; with no quote, it is kept unchanged.
				if(iEndIndex != -1)
				strAPNName = strAPNName.substring(1, iEndIndex);
				strUserName = strResponse.substring(iCommaIndex+1).trim();
				iEndIndex = strUserName.lastIndexOf('\"');
				if(iEndIndex != -1)
				strUserName = strUserName.substring(1, iEndIndex);
				// The password is not parsed from the reply, and the domain is always empty.
				APN objAPN = new APN(strAPNName, strUserName, strAPNDomain, false);
				m_objCNMDataModel.setIHDEFAPNResponse(objAPN);
			}
			return true;
		}

		public String getTestString() {
			return "AT_IHDEFAPN=?";
		}

		public String getRequestString() {
			return "AT_IHDEFAPN?";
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

}
