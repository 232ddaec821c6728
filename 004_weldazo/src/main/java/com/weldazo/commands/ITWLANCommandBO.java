/*
 * Builds AT_ITWLAN queries and stores the parsed reply as the ITWLAN response list in
 * CIFDataModelBO. SET rebuilds a comma-joined command from the current settings of the first
 * stored WIFISettings, so a READ or TEST reply must be stored before SET. A READ reply is grouped,
 * and its items are trimmed and unquoted. A TEST reply is split into parenthesised groups, and the
 * groups at positions 0, 1 and 4 are kept.
 */
package com.weldazo.commands;

import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.cif.bo.WIFISettings;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.util.service.StringUtilities;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

public class ITWLANCommandBO extends CommandBOImpl {
	private String m_strMode;
	/**
	 * Keeps the last built set command. If the current settings list is null, getSetCommandString
	 * returns this earlier value, or "" if nothing was built yet.
	 */
	private String strCommand = ""; 
	StringTokenizer st=null;
	Vector vectorWhiteList = null;
		
	private static CommandBOImpl commandBO = null;

	private ITWLANCommandBO(final String commandName) {
		setCommandName(commandName);
	}
	
	public static CommandBO getInstance(final CommandActionBO.CommandType commandType) {
		
		if (commandBO == null) {
			commandBO = new ITWLANCommandBO("ITWLAN");
		}
		
		commandBO.setCommandType(commandType);
		return commandBO;
	}

	@Override
	public String getQueryString() {
		
		String strQuery = "";
			strQuery = "AT_" + getCommandName();
		// EXEC has no branch of its own, so EXEC and unknown types send the bare "AT_ITWLAN".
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

		return "AT_ITWLAN?";
	}
	
	public String getTestString() {
			
		return "AT_ITWLAN=?";
		
	}

	public String getSetCommandString() {
		CIFDataModelBO cifDataModelBO = CIFDataModelBO.getCIFDataModelBO();
		ArrayList p_objWlanParamList=cifDataModelBO.getITWLANResponseList();
		// Precondition: the first stored element must be a WIFISettings. A stored "ok" string
		// would fail this cast.
		WIFISettings wifiSetting=(WIFISettings)p_objWlanParamList.get(0);
		 List currentParamList=wifiSetting.getCurrentWIFISettings();
		
		/* Appending the AT Command, comma separated values in attribute {@link strCommand} */
		
		if(currentParamList!=null)
		{
			strCommand="AT_ITWLAN=";
			for(int counter = 0;counter<currentParamList.size();counter++)
			{
				String currentParam=(String)currentParamList.get(counter);
				// No comma follows the last value. For example, ["1", "abc", "2"] gives
				// "AT_ITWLAN=1,abc,2", and an empty list gives "AT_ITWLAN=".
				if(counter==currentParamList.size()-1)
				{
					strCommand=strCommand+currentParam;	
				}
				else
					{
						strCommand=strCommand+currentParam+",";
				   }
				}
				
			}
		
		
		
		return strCommand;

	}

	@Override
	public boolean processResponse(String message) {
		// This list replaces the stored one, except that an OK to a SET keeps the stored
		// settings. A response that is neither OK nor prefixed
		// stores an empty list.
		ArrayList lstWLAN = new ArrayList();
		
		message = StringUtilities.removeEndNewLine(StringUtilities.removeBeginNewLine(message));
		if (message.equalsIgnoreCase("ok")){
			// Returning before the store keeps the settings that getSetCommandString reads. For
			// other types, a bare OK replaces them with the string.
			if (CommandActionBO.CommandType.SET.equals(getCommandType())){
				return true;
			}
			lstWLAN.add(message);
		} else if (message.startsWith("_ITWLAN:")){
				message = StringUtilities.removeEndOK(message);
				message = message.substring(message.indexOf(":") + 1).trim();
				
				if (CommandActionBO.CommandType.READ.equals(getCommandType())){
					// The grouped items are trimmed and unquoted before they are wrapped.
					vectorWhiteList = StringUtilities.getGroupedList(message);
					List rList = new ArrayList();
					
					for( int i = 0; i < vectorWhiteList.size(); i++ ) {
						rList.add(StringUtilities.removeDoubleQuotes(((String)vectorWhiteList.get(i)).trim()));
					}
					lstWLAN.add(new WIFISettings(rList));
					
				}else if (CommandActionBO.CommandType.TEST.equals(getCommandType())){
					List lstToken = parseString(message);
					List rList = makeStringList(lstToken);
					// A TEST reply must produce at least five groups, or get(4) throws.
					lstWLAN.add(new WIFISettings((List)rList.get(0),(List)rList.get(1),(List)rList.get(4)));
				}
		}	
		CIFDataModelBO cifDataModelBO = CIFDataModelBO.getCIFDataModelBO();
		cifDataModelBO.setITWLANResponseList(lstWLAN);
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
		
		int paranthesis1Index = message.indexOf(")");
		int paranthesis2Index = message.lastIndexOf(")");
		
		
        // Both starting indices refer to ")", so text with one ")" or none skips the loop and
        // yields an empty list. Example "(a),(b),(c)": the passes add "(a)" and "(b)", and when
        // one ")" remains the tail "(c)" is added. The final result is ["a", "b", "c"].
        while(paranthesis1Index != paranthesis2Index){
        	int index = message.indexOf(")");
        	String temp = message.substring(0,index+1);
        	slashNIndex = temp.indexOf(",(");
    		if(slashNIndex != -1){
    			rStrList.add(temp.substring(0,slashNIndex));
    			temp = temp.substring(slashNIndex+1,temp.length());
    		}
    		rStrList.add(temp);
    		
    		// The +2 skips ")" and the comma after it. This assumes a comma follows each group
    		// before the last.
    		message = message.substring(index+2);
    		paranthesis1Index = message.indexOf(")");
    		paranthesis2Index = message.lastIndexOf(")");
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
     		// Only the outer pair is removed, up to the first ")". Strings that are not wrapped in
     		// parentheses pass through unchanged.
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
			// Each string is grouped as it is, without the logging the country-code variant does.
			gList.add((List)StringUtilities.getGroupedList(message));
		}
		
		return gList;
	}

}
