/*
 * Builds and parses CCFC AT commands through one shared instance whose type is reset by
 * getInstance. getQueryString picks the string by type: READ and TEST return fixed strings, SET is
 * assembled from the CCFCInfo held as input data by the telephony data model, and EXEC or an
 * unchecked type gives AT_CCFC. processResponse splits a reply of one or more +CCFC entries into
 * CCFCInfo objects and stores the list in the same model. A reply that does not start with +CCFC:
 * is stored raw instead.
 */
package com.weldazo.commands;

import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.telephony.Model.TelephonyDataModelBo;
import com.weldazo.telephony.bo.CCFCInfo;
import com.weldazo.telephony.service.utility.StringUtilities;

import java.util.ArrayList;

/**
 * This class is controller for the CCFC Command
 * 
 */

public class CCFCCommandBO extends CommandBOImpl {

	/**
	 * This variable is used to hold CCFCCommandBO instance 
	 */
	private static CommandBOImpl m_commandBO = null;
	
	/**
	 * Constructor
	 * @param commandName
	 */
	public CCFCCommandBO(String commandName) {
		// The constructor is public, so an instance built directly is separate from the shared one
		// that getInstance returns.
		this.setCommandName(commandName);
	}

	/**
	 * This method returns the instance of the CCFCCommandBO object
	 * 
	 * @param commandType
	 * @return CommandBO
	 */
	public static CommandBO getInstance(CommandActionBO.CommandType commandType) {
		if (m_commandBO == null) {
			m_commandBO = new CCFCCommandBO("CCFC");
		}
		m_commandBO.setCommandType(commandType);
		return m_commandBO;
	}

	/**
	 * This method returns the query string for the selected command type
	 * 
	 * @return String
	 */
	public String getQueryString() {
		// Returned for EXEC and for a type matching none of the four branches.
		String queryStr = "AT_" + this.getCommandName();

		if (CommandActionBO.CommandType.EXEC.equals(this.getCommandType())) {
		} else if (CommandActionBO.CommandType.SET.equals(this.getCommandType())) {

			return getSetCommandString();
		} else if (CommandActionBO.CommandType.TEST.equals(this.getCommandType())) {

			return getTestString();
		} else if (CommandActionBO.CommandType.READ.equals(this.getCommandType())) {

			return getRequestString();

		}
		return queryStr;
	}

	/**
	 * This constructs the request string
	 * 
	 * @return String
	 */
	public String getRequestString() {

		return "AT+CCFC?";
	}

	/**
	 * This constructs the test string
	 * 
	 * @return String
	 */
	public String getTestString() {

		return "AT+CCFC=?";
	}

	/**
	 * This constructs the set command string
	 * 
	 * @return String
	 */
	public String getSetCommandString() {

		String command = null;
		// Precondition: the model's input data must be a CCFCInfo, or this cast throws
		// ClassCastException.
		CCFCInfo ccfcInfo = (CCFCInfo) TelephonyDataModelBo.getTelphonyServiceBo().getInPutData();

		String reason = ccfcInfo.getReason();
		String mode = ccfcInfo.getMode();
		String num = ccfcInfo.getNumber();
		String time = ccfcInfo.getTime();
		String classX = ccfcInfo.getClassX();
		String type = ccfcInfo.getType();
		// The reason is recorded in the model before the command is built.
		TelephonyDataModelBo.getTelphonyServiceBo().setM_strReason(reason);

		boolean numberPresent = false;
		boolean typePresent = false;
		boolean classPresent = false;
		boolean timePresent = false;
		// Each optional field is placed by position, so commas stand in for absent fields before
		// it. Mode is always preceded by a comma, even when reason is empty.
		command = "AT+CCFC=" ;
		if (reason != null && !reason.equals("")) {
			command = command + reason;
		}
		if (mode != null && !mode.equals("")) {
			command = command + "," + mode;
		}
		if (num != null && !num.equals("")) {
			numberPresent = true;
		}
		if (type != null && !type.equals("")) {
			typePresent = true;
		}
		if (classX != null && !classX.equals("")) {
			classPresent = true;
		}
		if (time != null && !time.equals("")) {
			timePresent = true;
		}

		// With reason 0, mode 3, number 555 and type 129 the result is AT+CCFC=0,3,"555",129.
		if (true == numberPresent)
			command = command + ","
					+ "\"" + num
					+ "\"";

		if ((true == typePresent)) 
		{   if (true == numberPresent) 
			command = command + "," + type;
		else 
			command = command + ","
					+ "," + type;
		}

		// Only one class branch runs: the first when type is present, the second when only the
		// number is, the third when neither is.
		if ((true == classPresent)) 
		{
			if (true == typePresent)
				command = command + "," + classX;
			if ((true == numberPresent) && (false == typePresent))
				command = command + ","
						+ "," + classX;
			if ((false == numberPresent) && (false == typePresent))
				command = command + ","
						+ "," + ","
						+ classX;

		}

		// Time follows a run of commas whose length depends on the last field present: three after
		// class, four after type, five after the number alone and six when none is present. Reason
		// 2, mode 3 and time 20 alone give AT+CCFC=2,3,,,,,,20.
		if ((true == timePresent)) 
		{
			if (true == classPresent)
				command = command + ","
						+ "," + ","
						+ time;
			if ((true == typePresent) && (false == classPresent))
				command = command + ","
						+ "," + ","
						+ "," + time;
			if ((true == numberPresent) && (false == typePresent) && (false == classPresent))
				command = command + ","
						+ "," + ","
						+ "," + ","
						+ time;
			if ((false == numberPresent) && (false == typePresent) && (false == classPresent))
				command = command + ","
						+ "," + ","
						+ "," + ","
						+ "," + time;
		}

		return command;
	}

	/*CCFC +CCFC: <status>,<class>,<number>,<type>,<subaddr>,<satype>,<time>
	 * The response may hold several +CCFC entries followed by OK
	 */
	public boolean processResponse(String responseStr) 
	{
		String status ="";
		String classX = "";
		String time = "";
		String type = "";
		String number = "";
		String subAddr = "";
		String saType="";
		int colonIndex = 0;
		int commaIndex = 0;

		ArrayList ccfcInfoList =new ArrayList();
		boolean endFlag = false;
		int ccfcIndex = -1;
		int okIndex = -1;
		int nextCommaIndex = 0;
		String parsedStr = null; 
		// Removes every CR LF pair and trims, so entries run together, each starting at its +CCFC:
		// marker.
		responseStr = StringUtilities.oldReplace(responseStr, "\r\n", ""); 
		responseStr = responseStr.trim();

		if(responseStr.startsWith("+CCFC:"))

		{
				// Everything from the last OK onward is cut off so it is not parsed as a field.
				okIndex = responseStr.lastIndexOf("OK"); //it is index of the string OK
				responseStr = responseStr.substring(0, okIndex	);
		} 
		else
		{	
			// A reply not starting with +CCFC:, such as a bare OK, is stored unparsed and still
			// reported as handled.
			TelephonyDataModelBo.getTelphonyServiceBo().setCommandResp(responseStr);
			return true;
		}


		// Each pass parses the entry at the front of the remaining string, then drops it. The loop
		// ends only through the return after the last entry.
		while(true){

			// Fields are reset on each pass so a short entry does not inherit values from the
			// previous one.
			classX = "";
			time = "";
			type = "";
			number = "";
			subAddr = "";
			status = "";
			saType ="";
			
			
			
			// Finding if there is next CCFC
			ccfcIndex = responseStr.indexOf("+CCFC:", 6);

			// The search above starts at index 6, the length of +CCFC:, so it finds the next entry
			// rather than the current one. A result of -1 marks this entry as the last.
			if(ccfcIndex == -1){
				endFlag = true;
				parsedStr = responseStr;
			} else 
				parsedStr = responseStr.substring(0, ccfcIndex );

			// Parsing status
			colonIndex = parsedStr.indexOf(":");
			commaIndex = parsedStr.indexOf(",");
			// Status starts two characters after the colon, so one space is expected there. For
			// +CCFC: 1,1,"555",129 the status is 1, the class 1, the number 555 once quotes are
			// removed, and the type 129.
			status = parsedStr.substring(colonIndex + 2, commaIndex);

			nextCommaIndex = parsedStr.indexOf(",", commaIndex + 1);

			// An entry with only status and class ends here, and the other fields stay empty.
			if(nextCommaIndex == -1){
				classX = parsedStr.substring(commaIndex + 1);
			}
			else{
				classX = parsedStr.substring(commaIndex + 1, nextCommaIndex);
				commaIndex = parsedStr.indexOf(",", nextCommaIndex + 1);
				number = parsedStr.substring(nextCommaIndex + 1, commaIndex);
				number = StringUtilities.removeDoubleQuotes(number);
				nextCommaIndex = parsedStr.indexOf(",", commaIndex + 1);
				if(nextCommaIndex == -1){
					//No more values
					type = parsedStr.substring(commaIndex + 1);
				}
				else{
					type = parsedStr.substring(commaIndex + 1, nextCommaIndex);
					commaIndex = parsedStr.indexOf(",", nextCommaIndex + 1);
					subAddr = parsedStr.substring(nextCommaIndex + 1, commaIndex);
					nextCommaIndex = parsedStr.indexOf(",", commaIndex + 1);
					// Sub-address and its type are read only when more fields follow the type.
					// Time is whatever follows the sixth comma.
					if(nextCommaIndex == -1){
						saType =parsedStr.substring(commaIndex + 1);	
					}//endif
					else
					{
					    saType = parsedStr.substring(commaIndex + 1, nextCommaIndex);
					    time = parsedStr.substring(nextCommaIndex + 1);
					}
				}//endelse

			}//endelse

System.out.println("IN CCFC :" + " " + classX + " " + number + " " + status + " "+ type +" "+ saType +" " +  subAddr +" " + time);	
			// Each entry becomes one CCFCInfo, kept in reply order.
			ccfcInfoList.add(new CCFCInfo(status, classX,number,type, subAddr, saType,time));

			if(endFlag == true){
				// The whole list goes to the model only after every entry is parsed. The method
				// returns true whenever it returns normally.
				TelephonyDataModelBo.getTelphonyServiceBo().setM_CCFCRespList(ccfcInfoList);
				return true;
			}

			// Moves the next entry to the front for the following pass.
			responseStr = responseStr.substring(ccfcIndex);


		}//end while

	
	}
}
