/*
 * Builds AT+CGACT activation commands and parses the modem's list of context states into PDPStatus
 * entries held by the shared CNMDataModel. getInstance returns one shared instance and resets its
 * command type, and getQueryString dispatches on that type to the set, test or read string. The
 * set string reads the data model through a field that only processResponse assigns, so a reply
 * must have been processed on the shared instance before a SET query is built. After parsing,
 * processResponse stores both the status list and whether context "11" is active in the model.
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

public class CGACTCommandBO extends CommandBOImpl {
    
	private static CommandBOImpl m_commandBO = null;
	
	/**
	 * Assigned only in processResponse and then reused by getSetCommandString.
	 */
	CNMDataModel m_objCNMDataModel;
	/**
	 * Returns the Instance of the CommandBO
	 * 
	 * @return Instance of CommandBO
	 */
	public static CommandBO getInstance(CommandActionBO.CommandType commandType) {
		if (m_commandBO == null) {
			m_commandBO = new CGACTCommandBO("CGACT");
		}
		m_commandBO.setCommandType(commandType);

		return m_commandBO;
	}
	
	/**
	 * Constructor
	 * @param commandName
	 */
	private CGACTCommandBO(String commandName) {
		this.setCommandName(commandName);
	}
	
	/**
	 * To make the PDP context activation
	 * Set command
	 * AT+CGACT=<state>[,<cid>]
	 */
	public String getSetCommandString() {
		String command;
		// With a PDP context present the command always activates: context type "P" picks the
		// primary id and any other type the secondary, giving e.g. AT+CGACT=1,3 for id "3".
		PDPContext pdpContext = m_objCNMDataModel.getPDPContext();
		if(pdpContext != null) {
			String contextType = pdpContext.getContextType();
			String contextId;
			if(contextType.equals("P"))
				contextId = pdpContext.getPrimaryPDPContextID();
			else
				contextId = pdpContext.getSecondaryPDPContextID();
			command = "AT+CGACT=1,"+contextId;
		}
		else 
		{
			// Without a context, the stored PDPStatus supplies the state and an optional id:
			// status "0" with id "" gives AT+CGACT=0, and with id "2" gives AT+CGACT=0,2.
			PDPStatus pdpStatusObject = m_objCNMDataModel.getPDPStatusObject();
			String contextId = pdpStatusObject.getPrimaryPDPContextID();
			String status = pdpStatusObject.getStatus();
			if("".equals(contextId))
				command = "AT+CGACT="+status;
			else
				command = "AT+CGACT="+status+","+contextId;
		}
		
		return command;
	}
	
	/**
	 * To parse the response string after the processing of the command.
	 */
	public boolean processResponse(String responseStr) {
		
		m_objCNMDataModel = CNMDataModel.getCNMDataModelInstance();
		String parsedResponse = "";
		List response = new ArrayList();
		int okIndex = 0;
		int startIndex = 0;
		int colonIndex = 0;
		int commaIndex = 0;
		String tmpStr = "";
		String conInterface = "";
		String cid = "";
		String status = "";
		String errorCode = "";
		boolean endFlag = false;
		List conInterfaceList = new Vector();

		parsedResponse = StringUtilities.oldReplace(responseStr,"\r\n","")
				.trim();
		if (parsedResponse.startsWith("+CGACT:")) {
			// The reply is expected to contain OK, since everything from its last occurrence is
			// cut off before parsing.
			okIndex = parsedResponse.lastIndexOf("OK");
			parsedResponse = parsedResponse.substring(0, okIndex);
			do {

				colonIndex = 0;
				commaIndex = 0;
				conInterface = "";

				// Index 7 is the length of "+CGACT:", so the search skips the current header and
				// finds the next entry.
				startIndex = parsedResponse.indexOf("+CGACT:", 7);

				if (startIndex == -1) {
					endFlag = true;
					conInterface = parsedResponse;

				} else {
					conInterface = parsedResponse.substring(0, startIndex);

				}

				colonIndex = conInterface.indexOf(":");
				commaIndex = conInterface.indexOf(",");

				// colonIndex + 2 skips the colon and the following space, so "+CGACT: 1,0" yields
				// cid "1" and status "0"; each entry needs a comma, or substring throws.
				cid = conInterface.substring(colonIndex + 2, commaIndex);
				status = conInterface.substring(commaIndex + 1);
				// PDPStatus takes the status first and the cid second.
				PDPStatus pdpStatus = new PDPStatus(status,  cid);
				System.out.println("CGACTCommandBo.processResponse()pdpStatus "
						+ pdpStatus.getStatus());
				System.out
						.println("CGACTCommandBo.processResponse()pdpStatus "
								+ pdpStatus.getPrimaryPDPContextID());
				conInterfaceList.add(pdpStatus);
				if (endFlag) {
					response = conInterfaceList;
					break;
				} else {
					parsedResponse = parsedResponse
							.substring(commaIndex + 2);
				}

				
			} while (true);
		} 
                // A reply not starting with +CGACT: leaves the list empty, so the active flag
                // becomes false and an empty list is stored.
                if(response!=null)
                {
                    boolean returnVal = isPDPIDActive(response);
                    m_objCNMDataModel.setIsPDPActiveStatus(returnVal);
                }
                 m_objCNMDataModel.setCGACTResponse(response);
			return true;
		}
                    
                    
                    /**
                     * Trims each entry's id and status and returns true at the first entry with id
                     * "11" and status "1"; a null or empty list gives false.
                     */
                    private boolean isPDPIDActive(List response)
                    {
                        if(response == null) {
                                return false;
                        }

                        Iterator it = response.iterator();    
                        while(it.hasNext()) {
                                PDPStatus pdpStatus = (PDPStatus)it.next();
                                String pdpId = pdpStatus.getPrimaryPDPContextID().trim();
                                String status = pdpStatus.getStatus().trim();
                                System.out.println("In TTActivatePrimaryPDPHandler isPDPIDActive() method, the PDP ID "+pdpId+" PDP Status "+status);
                                if(pdpId.equals("11") && status.equals("1")) {
                                        return true;
                                }

                        }
                        return false;
                    }

	/**
	 * To make the PDP context activation
	 * Test command
	 * AT+CGACT=?
	 */
	public String getTestString() {
		return "AT+CGACT=?";
	}

	/**
	 * To make the PDP context activation
	 * Read command
	 * AT+CGACT?
	 */
	public String getRequestString() {
		return "AT+CGACT?";
	}
	
	@Override
	public String getQueryString() {
		String queryStr = "AT_" + getCommandName();
		if (CommandActionBO.CommandType.EXEC.equals(getCommandType())) {
			// EXEC keeps the default "AT_<name>" query string
		} else if (CommandActionBO.CommandType.SET.equals(getCommandType())) {
			queryStr = getSetCommandString();
		} else if (CommandActionBO.CommandType.TEST.equals(getCommandType())) {
			queryStr = getTestString();
		} else if (CommandActionBO.CommandType.READ.equals(getCommandType())) {
			queryStr = getRequestString();
		}
		return queryStr;
	}

}
