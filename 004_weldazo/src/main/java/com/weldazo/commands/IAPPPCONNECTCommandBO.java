/*
 * Builds the AT_IAPPPCONNECT command strings and parses its replies into the shared CNM data
 * model. getInstance hands out one lazily created instance and overwrites its command type on
 * every call. getQueryString picks the string for that type, and for SET it reads the PDP context
 * or PDP status from the data model. processResponse splits a reply into PDPStatus entries, stores
 * the list in the data model, and records whether any entry matches the pair checked by
 * isPDPIDActive.
 */
package com.weldazo.commands;

import com.weldazo.cnm.bo.PDPContext;
import com.weldazo.cnm.model.CNMDataModel;
import com.weldazo.cnm.service.PDPStatus;
import com.weldazo.cnm.service.utility.StringUtilities;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

	public class IAPPPCONNECTCommandBO extends CommandBOImpl {

		/**
		 * Filled from the data model singleton on each processResponse call; the SET path reads
		 * the singleton directly instead of using this field.
		 */
		CNMDataModel m_objCNMDataModel; 
		private static CommandBOImpl m_commandBO =null;

		/**
		 * Each call resets the command type on the single shared instance, so getQueryString uses
		 * the type from the latest call.
		 */
		public static CommandBO getInstance(CommandActionBO.CommandType commandType){
			if(m_commandBO ==null){
				m_commandBO = new IAPPPCONNECTCommandBO("IAPPPCONNECT");
			}
			m_commandBO.setCommandType(commandType);
			return m_commandBO;
			
		}

		private  IAPPPCONNECTCommandBO(String commandName){
			super.setCommandName(commandName);
		}
		
		public String getSetCommandString() {
			String setCommand;
			// A stored PDP context takes precedence; the PDPStatus object is read only when no
			// context is set.
			PDPContext pdpContext = CNMDataModel.getCNMDataModelInstance().getPDPContext();
			if(pdpContext != null){
				String pdpContextID;
				// Type "P" selects the primary ID and any other type selects the secondary one;
				// with ID "3" the result is AT_IAPPPCONNECT=1,3.
				if (pdpContext.getContextType().equals("P"))
					pdpContextID = pdpContext.getPrimaryPDPContextID();
				else
					pdpContextID = pdpContext.getSecondaryPDPContextID();
				setCommand = "AT_IAPPPCONNECT=1,"+pdpContextID;
			}
			else{
				PDPStatus pdpStatus = CNMDataModel.getCNMDataModelInstance().getPDPStatusObject();
				String pdpContextID = pdpStatus.getPrimaryPDPContextID();
				String status = pdpStatus.getStatus();
				// An empty ID drops the trailing field: status "0" with ID "" gives
				// AT_IAPPPCONNECT=0, while ID "5" gives AT_IAPPPCONNECT=0,5.
				if("".equals(pdpContextID)){
					setCommand = "AT_IAPPPCONNECT="+status;		
				}
				else{
					setCommand = "AT_IAPPPCONNECT="+status+","+pdpContextID;
				}
			}
			return setCommand;
		}

		// Each entry has the form "_IAPPPCONNECT: <status>,<context id>"
		public boolean processResponse(String data) {
			m_objCNMDataModel = CNMDataModel.getCNMDataModelInstance();
			String pdpContextID = ""; 
			String primaryPDPContextID = "";
			// Stays an empty list unless the reply starts with the prefix; in that case the active
			// flag is set to false and an empty list is stored.
			List vecPDPStatus = new ArrayList();
			int i = 0, j = 0, iIndex;
			String strStatus = "", strPDPTypeID = "", strPDPContextID="";
			List  listPDPStatus = new Vector();
			String strErrorClass, strErrorCode, strErrorField = "", strExtraField;
			String strTempResp = StringUtilities.oldReplace(data, "\r\n", "").trim();
			if(strTempResp.startsWith("_IAPPPCONNECT:")) {
				strTempResp = strTempResp.substring(0, strTempResp.lastIndexOf("OK"));

				do {
					// Searching from offset 7 skips the prefix at the head of the current text, so
					// iIndex is either the start of a later entry or -1 when this is the last one.
					iIndex = strTempResp.indexOf("_IAPPPCONNECT:", 7);
					String strFirstLineResp = "";
					if (iIndex == -1) {
						strFirstLineResp = strTempResp;				
						i = 1;
					}
					else
						strFirstLineResp = strTempResp.substring(0, iIndex);
					
					int iDoublePointIndex = strFirstLineResp.indexOf(":");
					int iCommaIndex = strFirstLineResp.indexOf(",");
					// Status runs from two characters past the colon up to the first comma, and
					// the ID is the rest of the entry: "_IAPPPCONNECT: 1,11" gives status "1" and
					// ID "11".
					strStatus = strFirstLineResp.substring(iDoublePointIndex+2, iCommaIndex);
					strPDPContextID = strFirstLineResp.substring(iCommaIndex+1);
					
					PDPStatus objPDPStatus = new PDPStatus(strStatus, strPDPContextID);
					listPDPStatus.add(objPDPStatus);
					// Only the last entry hands the collected list to vecPDPStatus and ends the
					// loop; earlier entries just add to the list.
					if(i==1)	{
						vecPDPStatus = listPDPStatus ;
						break;
					}
					strTempResp = strTempResp.substring(iCommaIndex+2);
				}while(true);				
			}
			if(vecPDPStatus != null)
			{
				boolean isActive = isPDPIDActive(vecPDPStatus);
				m_objCNMDataModel.setIsPDPActiveStatus(isActive);
			}
			m_objCNMDataModel.setIAPPPCONNECTResponse(vecPDPStatus);

			return true;
		}
		
		private boolean isPDPIDActive(List vecPDPStatus){
			String pdpID;
			String status;
			if(vecPDPStatus !=null){
				PDPStatus pdpStatus;
				Iterator objIterator = vecPDPStatus.iterator();
				while(objIterator.hasNext()){
					pdpStatus = (PDPStatus)objIterator.next();
					pdpID = pdpStatus.getPrimaryPDPContextID().trim();
					status = pdpStatus.getStatus().trim();
					// Returns on the first entry whose trimmed ID is "11" and status is "1"; no
					// match or an empty list gives false.
					if(pdpID.equals("11") && status.equals("1")){
						return true;
					}
				}
			}
			return false;
		}

		public String getTestString() {
			return "AT_IAPPPCONNECT=?";
		}

		public String getRequestString() {
			return "AT_IAPPPCONNECT?";
		}
		
		public String getQueryString() {
			// EXEC, and any type not matched below, keeps this bare AT_IAPPPCONNECT string.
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
