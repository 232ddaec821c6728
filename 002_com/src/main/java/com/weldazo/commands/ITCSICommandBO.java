/*
 * Builds the AT_ITCSI query strings for set, test and read, and turns the modem's _ITCSI replies
 * into ITFAXInfo objects or raw strings that it stores on the telephony service object.
 * getInstance hands out one shared instance and overwrites its command type on every call.
 * getQueryString picks a builder, and that builder records the mode in m_strMode. processResponse
 * then reads m_strMode to choose between test parsing and read/set parsing, so a reply must be
 * processed after the matching query string has been built on the same instance.
 */
package com.weldazo.commands;

import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.telephony.Model.TelephonyDataModelBo;
import com.weldazo.telephony.bo.ITFAXInfo;
import com.weldazo.telephony.service.utility.StringUtilities;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

public class ITCSICommandBO extends CommandBOImpl {

    private String m_strMode;
    StringTokenizer st = null;
    
    
    /**
     * Constructor to build commandBO with command name
     * @param commandName
     */
    private ITCSICommandBO(String commandName) {
        this.setCommandName(commandName);
    }
    
    
    private static CommandBOImpl  m_commandBO = null;
    Vector vectorListITCSI = null;
    
        
    /** returns the ITCSI commandBO with the given command type
     * @param commandType
     * @return
     */
    public static CommandBO getInstance( CommandActionBO.CommandType commandType ){
        // The instance is created on the first call only; later callers get the same object, so
        // the command type set here is shared by all of them.
        if ( m_commandBO == null )
        {
            m_commandBO = new ITCSICommandBO("ITCSI");
        }
        m_commandBO.setCommandType(commandType);
        return m_commandBO ;
    }
    
    
    public String getQueryString() {
        String queryStr = "AT_" + getCommandName();

        // EXEC, or any type that is not SET, TEST or READ, returns the bare "AT_ITCSI" and leaves
        // m_strMode as it was.
        if ( !CommandActionBO.CommandType.EXEC.equals(getCommandType()) ){
            if(CommandActionBO.CommandType.SET.equals(getCommandType()))
            {
                return getSetCommandString();
            }
            else if(CommandActionBO.CommandType.TEST.equals(getCommandType()))
            {
                return getTestString();
            }
            else if(CommandActionBO.CommandType.READ.equals(getCommandType()))
            {
                return getRequestString();
            }
        }
        return queryStr ;
    }
    
   
    private String getRequestString() {
    	m_strMode = "read";
        String command = "AT_";
        command += "ITCSI?";
        System.out.println("...Input data"
                + TelephonyDataModelBo.getTelphonyServiceBo().getInPutData());
        // The input data is cast to String, so it must be a String here; for example, input "1"
        // gives "AT_ITCSI?1".
        command += (String) TelephonyDataModelBo.getTelphonyServiceBo().getInPutData();

        return command;
    }

    private String getTestString() {
    	m_strMode = "test";
        return "AT_ITCSI=?";
    }

    private String getSetCommandString() {
    	m_strMode = "set";
        String command = null;
        ITFAXInfo itfaxInfo = (ITFAXInfo) TelephonyDataModelBo
                .getTelphonyServiceBo().getInPutData();
        String interfce = itfaxInfo.getInterface();
        String coding = itfaxInfo.getCoding();
        
        String coding2 = itfaxInfo.getIncomingCoding2();        
        String coding3 = itfaxInfo.getIncomingCoding3();       
        String coding4 = itfaxInfo.getIncomingCoding4();
        
        // Each coding is appended only when it is non-null and non-empty, so later values move
        // left when earlier ones are blank; interface "2", coding "1", coding2 "" and coding3 "4"
        // give "AT_ITCSI=2,1,4".
        command = "AT_ITCSI=" + interfce;
        
        if(coding!=null && !coding.equals(""))
            command = command + "," + coding;
        
        if(coding2!=null && !coding2.equals(""))
            command = command + "," + coding2;
        
        if(coding3!=null && !coding3.equals(""))
            command = command + "," + coding3;
        
        if(coding4!=null && !coding4.equals(""))
            command = command + "," + coding4;

        return command;

    }
    
    public boolean processResponse(String responseStr) 
    {        
    	boolean success = true;
    	List interfacList = new ArrayList();
    	boolean endFlag = false;
    	String parsedStr = null;
    	List codingList = new ArrayList();
    	// Removing the CRLF pairs joins a multi-line reply into one line, so the prefix check and
    	// the index searches below work on a single string.
    	responseStr = StringUtilities.oldReplace(responseStr,"\r\n","").trim();
    	responseStr = responseStr.trim();
    	if(responseStr.startsWith("_ITCSI:")) {
    	int colonIndex = 0;
    	int commaIndex = 0;
    	int nextCommaIndex = 0;
    	List groupedList = new ArrayList();
    	// The reply is cut at the last "OK", so it must contain one; with no "OK", substring(0,
    	// -1) throws.
    	int okIndex = responseStr.lastIndexOf("OK");
    	responseStr = responseStr.substring(0, okIndex);
    	
    	if(m_strMode.equals("test"))
    	{
        	
    		// The search starts at 7, the length of "_ITCSI:", to find a second entry; only the
    		// text before it, which is the first entry, is parsed.
    		int itcsiIndex = responseStr.indexOf("_ITCSI:", 7);
		    if(itcsiIndex == -1) {
		    	parsedStr = responseStr;
		    }
		    else {
		    	parsedStr = responseStr.substring(0, itcsiIndex);
		    }
    		
    		// In a test reply the first parenthesised group lists the interfaces and the last
    		// group lists the codings; `_ITCSI: (1,2),("A","B")` gives interfaces [1, 2] and
    		// codings [A, B]. With only one group, both lists come from that group.
    		int leftBraceIndex = parsedStr.indexOf("(");
		    int rightBraceIndex = parsedStr.indexOf(")");
		    String supportedInterfaces = parsedStr.substring(leftBraceIndex + 1, rightBraceIndex);
		    StringTokenizer st = new StringTokenizer(supportedInterfaces, ",");
		    
		    while(st.hasMoreTokens()) 
		    {				    	
		    	String str = st.nextToken();
		    	str = StringUtilities.removeDoubleQuotes(str);
		    	interfacList.add(str);
		    }
		    
		    leftBraceIndex = parsedStr.lastIndexOf("(");
		    rightBraceIndex = parsedStr.lastIndexOf(")");
		    String supportedCodings = parsedStr.substring(leftBraceIndex + 1, rightBraceIndex);
		    StringTokenizer stCodings = new StringTokenizer(supportedCodings, ",");
		    
		    while(stCodings.hasMoreTokens()) 
		    {				    	
		    	String str = stCodings.nextToken();
		    	str = StringUtilities.removeDoubleQuotes(str);
		    	codingList.add(str);
		    }
    		
		    TelephonyDataModelBo.getTelphonyServiceBo().setCommandResp(new ITFAXInfo(interfacList, codingList));
		    		
    		return success;
    		
    	}
    		
    	String interfac = null;
        String status = null;
    	
    	int itcsiIndex = responseStr.indexOf("_ITCSI:", 7);
        if(itcsiIndex == -1) {
        	endFlag = true;
        	parsedStr = responseStr;
        }
        else {
        	parsedStr = responseStr.substring(0, itcsiIndex);
        }
          // Starting at colon+2 assumes exactly one space after the colon; the interface is the
          // text from there up to the first comma.
          colonIndex = parsedStr.indexOf(":");
          commaIndex = parsedStr.indexOf(",");
          if (commaIndex!= -1)
          {
	          interfac = parsedStr.substring(colonIndex+2, commaIndex);
	          interfac = StringUtilities.removeDoubleQuotes(interfac);
	          int leftBraceIndex = parsedStr.indexOf("(");
	          int rightBraceIndex = parsedStr.indexOf(")");
	          // When parentheses are present, their comma-separated contents go into interfacList
	          // after the quotes are removed.
	          if((leftBraceIndex != -1 )&& (rightBraceIndex != -1)){
	          status = parsedStr.substring(leftBraceIndex + 1, rightBraceIndex);
	          StringTokenizer st = new StringTokenizer(status, ",");
	          while(st.hasMoreTokens()) {				    	
	            String str = st.nextToken();
	            str = StringUtilities.removeDoubleQuotes(str);
	        	interfacList.add(str);
	          }
	          }
	          else
	          {
	        	  // Response without braces: the interface followed by the codings as a grouped list
	        	  String ITCSICoding1 = "";
	        	  String ITCSICoding2 = "";	        	  
	        	  
		            // Without parentheses, the grouped list splits the entry. Element 0 is
		            // overwritten by the colon-to-comma substring, and elements from index 1
		            // onward are added as codings.
		            this.vectorListITCSI = StringUtilities.getGroupedList(parsedStr);
		            
		            System.out.println("In the ITCSI command, size of the vector "+vectorListITCSI.size());
		            System.out.println("In the ITCSI command, parsed string "+parsedStr);
		            
		            int size = vectorListITCSI.size();		             
		           			            
		            if(size>0){  
		            	interfac = (String) vectorListITCSI.get(0);
		            	interfac = parsedStr.substring(colonIndex+2, commaIndex);
		            	interfac = interfac.trim();
		            	interfac = StringUtilities
		                        .removeDoubleQuotes(interfac);
		            	
		            	System.out.println("In the ITCSI command :***********"+interfac);
		            	
		            	
		            	for(int i=1; i<size; i++)
		            	{
		            		ITCSICoding1 = (String) vectorListITCSI.get(i);
		            		ITCSICoding1 = ITCSICoding1.trim();
		            		ITCSICoding1 = StringUtilities.removeDoubleQuotes(ITCSICoding1);
			            	interfacList.add(ITCSICoding1);
		            	}			           	
		            	
		            }		           
	        		
	        	  
	          }
         }
         else
         {
        	 // With no comma, everything after the 7-character prefix is the interface and the
        	 // list stays empty; `_ITCSI: 3` gives "3". A reply of 7 characters or fewer leaves
        	 // the interface null.
        	 int lengthString = responseStr.length();
        	 if(lengthString > 7){
               interfac = responseStr.substring(7,responseStr.length());
               interfac = interfac.trim();
	           interfac = StringUtilities.removeDoubleQuotes(interfac);
        	 }
          }
	      
          TelephonyDataModelBo.getTelphonyServiceBo().setCommandResp(new ITFAXInfo(interfac, interfacList));
    }
    else {
      // Replies without the _ITCSI: prefix, such as a bare OK or an error, are stored unchanged,
      // and the method still returns true.
      TelephonyDataModelBo.getTelphonyServiceBo().setCommandResp(responseStr); 
    }
    return success;
   
  }
}
