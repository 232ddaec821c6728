/*
 * Builds AT_ITWLANCC country-code queries and stores the parsed reply as the ITWLANCC response
 * list in CIFDataModelBO. SET reads the country name back from that same list, so a READ or TEST
 * reply must have stored a WIFISettings there first. A READ reply keeps the value as one string. A
 * TEST reply is split into parenthesised groups by parseString, unwrapped, grouped by
 * makeStringList, and only the first group is kept.
 */
package com.weldazo.commands;

import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.cif.bo.WIFISettings;
import com.weldazo.log.service.LogController;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.util.service.StringUtilities;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

public class ITWLANCCCommandBO extends CommandBOImpl {
	private String m_strMode;
	StringTokenizer st=null;
	Vector vectorWhiteList = null;

	private static CommandBOImpl commandBO = null;

	private ITWLANCCCommandBO(final String commandName) {
		setCommandName(commandName);
	}
	
	public static CommandBO getInstance(final CommandActionBO.CommandType commandType) {
		
		if (commandBO == null) {
			commandBO = new ITWLANCCCommandBO("ITWLANCC");
		}
		
		commandBO.setCommandType(commandType);
		return commandBO;
	}

	@Override
	public String getQueryString() {
		
		String strQuery = "";
			strQuery = "AT_" + getCommandName();
		// EXEC has no branch of its own, so EXEC and unknown types both send the bare
		// "AT_ITWLANCC".
		if (CommandActionBO.CommandType.EXEC.equals(getCommandType())) {
		} else if (CommandActionBO.CommandType.SET.equals(getCommandType())) {
			strQuery = getSetCommandString();

		} else if (CommandActionBO.CommandType.TEST.equals(getCommandType())) {
			strQuery = getTestString();

		} else if (CommandActionBO.CommandType.READ.equals(getCommandType())) {
			strQuery = getRequestString();
		}
		return strQuery;
	}



	public String getRequestString() {

		return "AT_ITWLANCC?";
	}
	
	public String getTestString() {
			
		return "AT_ITWLANCC=?";
		
	}

	public String getSetCommandString() {
		CIFDataModelBO cifDataModelBO = CIFDataModelBO.getCIFDataModelBO();
		// Precondition: the first element must be a WIFISettings. After a bare "ok" reply the
		// first element is that String, and the cast fails.
		ArrayList p_objWlanParamList=cifDataModelBO.getITWLANCCResponseList();
		
		String strCname ="";
		strCname = ((WIFISettings)p_objWlanParamList.get(0)).getCountryName();
		return "AT_ITWLANCC=" + strCname;

	}

	@Override
	public boolean processResponse(String message) {
		// This list replaces the stored one. A response that is neither OK nor prefixed is no
		// success and keeps the stored list.
		ArrayList lstWLANCC = new ArrayList();
		
		message = StringUtilities.removeEndNewLine(StringUtilities.removeBeginNewLine(message));
		// A bare OK is stored as the message string itself, replacing any settings kept earlier.
		if (message.equalsIgnoreCase("ok")){
			lstWLANCC.add(message);
		} else if (message.startsWith("_ITWLANCC:")){
				message = StringUtilities.removeEndOK(message);
				message = message.substring(message.indexOf(":") + 1).trim();
				// For a SET or EXEC type, a prefixed reply stores an empty list.
				if (CommandActionBO.CommandType.READ.equals(getCommandType())){
					lstWLANCC.add(new WIFISettings(message));
				} else if (CommandActionBO.CommandType.TEST.equals(getCommandType())){
					List lstCCToken = parseString(message);
					// Only the first grouped list goes into the settings; any later groups are
					// dropped.
					List rList = (List)makeStringList(lstCCToken).get(0);
					lstWLANCC.add(new WIFISettings(rList));
				}
		} else {
			return false;
		}
		
		CIFDataModelBO cifDataModelBO = CIFDataModelBO.getCIFDataModelBO();
		cifDataModelBO.setITWLANCCResponseList(lstWLANCC);
		return true;
	}
	/*
	 * This method parses a string and based on ")" creates a list of
	 * elements inside parenthesis
	 * 
	 * return list elements in parenthesis
	 */
	public List parseString(String message){
		List rStrList = new ArrayList();
		int slashNIndex = -1;
		List wList = new ArrayList();
		
		int paranthesis1Index = message.indexOf("(");
		int paranthesis2Index = message.lastIndexOf(")");
		
		
        // The first check compares the first "(" with the last ")". Each later pass compares the
        // first and last ")", so the loop ends once one ")" remains. Text without parentheses
        // skips the loop and yields an empty list.
        while(paranthesis1Index != paranthesis2Index){
        	int index = message.indexOf(")");
        	String temp = message.substring(0,index+1);
        	
        	// A leading item before the first group is split off. For example, "x,(a)" adds "x"
        	// and then "(a)".
        	slashNIndex = temp.indexOf(",(");
    		if(slashNIndex != -1){
    			rStrList.add(temp.substring(0,slashNIndex));
    			temp = temp.substring(slashNIndex+1,temp.length());
    		}
    		
    		rStrList.add(temp);
    		
        	// The +2 skips ")" and the comma after it. For example, "(a,b),(c)" leaves "(c)" after
        	// the first pass.
        	if(message.indexOf(")") == paranthesis2Index){
        		message = message.substring(index);
        	}
        	else{
        		message = message.substring(index+2);
        	}
        	
        	if(message.indexOf(")")!= -1){
        		
        		paranthesis1Index = message.indexOf(")");
        		paranthesis2Index = message.lastIndexOf(")");
        		// Once a single ")" remains, the tail is added. If "),"" is present, the part up
        		// to ")" and the rest are added separately. Example: "(a,b),(c)" yields ["(a,b)",
        		// "(c)"], and removeRightLeftBraces turns that into ["a,b", "c"].
        		if(paranthesis1Index == paranthesis2Index){
        	    	//parse message for ")," 
        	    	slashNIndex = message.indexOf("),");
        	    	if(slashNIndex != -1){
        	    		rStrList.add(message.substring(0, slashNIndex+1));
        	    		message = message.substring(slashNIndex+2, message.length());
        	    	}	
        	    	rStrList.add(message);
        		}
        	}	

        }
        
        
        //Removing sets of ( ) from the strings if any
        return removeRightLeftBraces(rStrList);
		

	}
	
	/*
	 * This method removes the braces from the strings
	 * 
	 * return strList  
	 */
	private List removeRightLeftBraces(List list){
		List strList = new ArrayList();
         for(int i = 0; i < list.size(); i++){
     		String str = (String)list.get(i);
     		// Only strings that both start with "(" and end with ")" are cut, keeping the text up
     		// to the first ")". For example, "(a,b)" gives "a,b". All other strings are kept as
     		// they are.
     		if(str.startsWith("(")&& str.endsWith(")")){
     			int st = str.indexOf("(");
     			int end = str.indexOf(")");
     			str = str.substring(st +1, end);
     		}
     		strList.add(str);
     	}
        
        return strList;
	}
	
	/*
	 * Makes a list of strings
	 * 
	 * return gList - a list with elements within paranthesis in the entire response
	 */
	private List makeStringList(List list){
		List gList = new ArrayList();
		
		for(int i= 0; i<list.size(); i++){
			String message = (String)list.get(i);
			try {
				// Each element is logged before grouping. An IOException from logging is printed,
				// and grouping goes on.
				LogController.getLogController().addLogMsg("debug", "info", this.getClass().getName()
								+":" + "response" + message);
			} catch (IOException e) {
				e.printStackTrace();
			}
			gList.add((List)StringUtilities.getGroupedList(message));
		}
		
		return gList;
	}

}
