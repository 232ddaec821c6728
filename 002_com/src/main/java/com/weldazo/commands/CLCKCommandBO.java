/*
 * Builds AT+CLCK facility-lock commands from the security model's input and parses the replies.
 * The parser used depends on the current command type. Test replies fill the security model's
 * response list with the supported facilities. Set and read replies are published to the telephony
 * data model, either as that list or as CLCKInfo entries. The single shared instance keeps its
 * command type between calls, so the type used to build a query also decides how its reply is
 * parsed.
 */
package com.weldazo.commands;

import com.weldazo.model.CommandActionBO.CommandType;
import com.weldazo.model.CommandBO;
import com.weldazo.security.model.SecurityModel;
import com.weldazo.telephony.Model.TelephonyDataModelBo;
import com.weldazo.telephony.bo.CLCKInfo;
import com.weldazo.telephony.service.TelephonyServiceManager;
import com.weldazo.telephony.service.utility.StringUtilities;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class CLCKCommandBO extends CommandBOImpl {

	private ArrayList m_arlResponseList;
	private static CommandBOImpl		commandBO = null;

	private CLCKCommandBO(String commandName)
	{
		setCommandName(commandName);
	}
	
	public static CommandBO getInstance(CommandType commandType)
	{
		if (commandBO == null){
			commandBO = new CLCKCommandBO("CLCK");		
		}
		commandBO.setCommandType(commandType);
		return commandBO;
	}
	
	public String getQueryString() {
	    String queryStr = "AT+" + getCommandName();

	    if (CommandType.EXEC.equals(getCommandType())) {
	    } else if (CommandType.SET.equals(getCommandType())) {
	    	return getSetCommandString();
	    } else if (CommandType.TEST.equals(getCommandType())) {
	    	return getTestString();
	    }else if (CommandType.READ.equals(getCommandType())) {
	    	return getRequestString();
	    }
        return queryStr;
	}

	public String getRequestString(){
		return ("AT+CLCK?");
	}

	public String getTestString() {
		return ("AT+CLCK=?");
	}

	public String getSetCommandString(){
		// Produces AT+CLCK="<facility>",<mode>[,"<password>"][,<class>]; facility "SC" with input
		// ["1","abcd"] gives AT+CLCK="SC",1,"abcd".
		String facilityMap = SecurityModel.getSecurityModel().getFacilityMap();
		ArrayList<String> input = SecurityModel.getSecurityModel().getInputData();
		// The input list must hold at least the mode, or get(0) throws IndexOutOfBoundsException.
		String mode = input.get(0);
		String command = "AT+CLCK="+ "\""+facilityMap + "\"" + ","+mode;
		if (input.size() > 1){
			String password = input.get(1);
			// A null password is left out, but an empty one is still sent as "".
			if(password != null)
				command += (",\"" +password+ "\"");
		}
		
		if (input.size() > 2){
			String classx = input.get(2);
			// The class is appended only when it is neither null nor empty.
			if(classx != null && !classx.equals(""))
				command += ("," + classx);
		}
		
		return command;

	}
	

	
	public boolean processResponse(String response) {
		boolean stringEnd = false;
		String parsedStr = null;
		List clckInfoList =new ArrayList();
		
		response = StringUtilities.oldReplace(response, "\r\n", "");
		response = response.trim();
		// The security response list is cleared first, so after a TEST or SET reply it holds only
		// that reply's values.
		SecurityModel.getSecurityModel().clearResponseList();
		if(response.startsWith("+CLCK")){
			int okIndex = response.lastIndexOf("OK");
			// Everything from the last OK on is cut off; a reply with no OK makes substring(0, -1)
			// throw.
			response = response.substring(0,okIndex);
			int clckIndex =0;
			// The bracketed list on the first line is split and stored, whether or not a second
			// "+CLCK:" follows.
			if (CommandType.TEST.equals(getCommandType())) {
				clckIndex = response.indexOf("+CLCK:",6);
				if(clckIndex == -1){
					clckIndex = response.length();
				}
				if(clckIndex !=-1){
					parsedStr = response.substring(0,clckIndex);
					int leftBraceIndex = parsedStr.indexOf("(");
					int rightBraceIndex =parsedStr.indexOf(")");
					// Takes the text between the first "(" and ")", so "+CLCK: (\"SC\",\"AO\")"
					// adds "\"SC\"" and "\"AO\"" to the list with their quotes kept.
					String supportedList = parsedStr.substring(leftBraceIndex+1,rightBraceIndex);
					StringTokenizer st = new StringTokenizer(supportedList,",");
					while(st.hasMoreTokens()){
						SecurityModel.getSecurityModel().addResponseToList(st.nextToken());
					}
					
					return true;
				}
				else{
					parsedStr = response;
				}
			}else if(CommandType.SET.equals(getCommandType())){
				response = response.trim();
				// The offset 6 skips "+CLCK:", and the trimmed rest, for example "1,7", is stored
				// as a single status string.
				response = response.substring(6).trim();
				String status = response;
				if(response.indexOf(",")>0){
					String classx=response.substring(0,response.indexOf(","));
				}
				SecurityModel.getSecurityModel().addResponseToList(status);
				List clcklist = SecurityModel.getSecurityModel().getResponseList();
				TelephonyDataModelBo.getTelphonyServiceBo().setM_CLCKRespList(clcklist);
			}		
			else{
				while(true){
					String classX = null;
					String status = null;
					// Searching from index 6 skips this record's own "+CLCK:", so each pass
					// handles one record and moves to the next.
					clckIndex = response.indexOf("+CLCK:",6);
					if(clckIndex ==-1){
						stringEnd =true;
						parsedStr = response;
					}
					else{
						parsedStr = response.substring(0,clckIndex);
					}
					int colIndex = parsedStr.lastIndexOf(":");
					int commaIndex = parsedStr.indexOf(",");
					
					if(commaIndex != -1){
						// The +2 skips ": ", so "+CLCK: 1,7" gives status "1" and class "7";
						// without a comma the class stays null.
						status = parsedStr.substring(colIndex+2, commaIndex);
						classX = parsedStr.substring(commaIndex+1);
					}
					else{
						status = parsedStr.substring(colIndex+2);
					}
					
				
					clckInfoList.add(new CLCKInfo(status,classX));
					if(stringEnd){
						TelephonyDataModelBo.getTelphonyServiceBo().setM_CLCKRespList(clckInfoList);
						break;
					}
					else{
						response = response.substring(clckIndex);
					}
				}
			}
		}else{
			// A reply without the prefix, such as an error, is published as its raw text in a
			// one-element list, and the service manager's error flag is set to false.
			TelephonyServiceManager.getTelephonyServiceManager().setError(false);
			clckInfoList.add(response);
			TelephonyDataModelBo.getTelphonyServiceBo().setM_CLCKRespList(clckInfoList);
		}
		
		return true;
	
	}



}
