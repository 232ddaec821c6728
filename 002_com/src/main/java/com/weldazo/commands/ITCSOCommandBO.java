/*
 * Builds the AT_ITCSO read, test and set strings and parses _ITCSO replies onto the telephony
 * service object. A single shared instance has its command type replaced on each getInstance call.
 * The builder chosen by getQueryString records the mode, and processResponse uses that mode to
 * decide the output. A test reply gives a list of the values in the first parentheses, other
 * _ITCSO replies give the text after the colon as a String, and any other reply is stored
 * unchanged.
 */
package com.weldazo.commands;

import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.telephony.Model.TelephonyDataModelBo;
import com.weldazo.telephony.service.utility.StringUtilities;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class ITCSOCommandBO extends CommandBOImpl {

    public static ITCSOCommandBO m_ITCSOCommandBo ;
    private String m_strMode;
    
    /**
     * Constructor to build commandBO with command name
     * @param commandName
     */
    private ITCSOCommandBO(String commandName) {
        this.setCommandName(commandName);
        
    }
    
    
    private static CommandBOImpl  m_commandBO = null;    
        
    /** returns the ITCSO commandBO with the given command type
     * @param commandType
     * @return
     */
    public static CommandBO getInstance( CommandActionBO.CommandType commandType ){
        // The instance is lazily created once, and every caller shares it along with its mode.
        if ( m_commandBO == null )
        {
            m_commandBO = new ITCSOCommandBO("ITCSO");
        }
        m_commandBO.setCommandType(commandType);
        return m_commandBO ;
    }
    
    
    public String getQueryString() {
        String queryStr = "AT_" + getCommandName();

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
        // Clearing the mode makes a reply after an EXEC query be parsed as a plain value; the
        // "test".equals check below accepts the null.
        m_strMode = null;
        return queryStr ;
    }
    
   
    /**
     * Represents Read command
     * @return
     */
    public String getRequestString() {
    	m_strMode = "read";
        return "AT_ITCSO?";
    }

    /**
     * Represent Test command
     * @return
     */
    public String getTestString() {
    	m_strMode = "test";
        return "AT_ITCSO=?";
    }
        
    /**
     * Represents Set command
     * @return
     */
    public String getSetCommandString( ) {
    	m_strMode = "set";
        // The input data is joined by string concatenation, so its toString value is sent; input
        // "1" gives "AT_ITCSO=1".
        return "AT_ITCSO="
        		+ TelephonyDataModelBo.getTelphonyServiceBo().getInPutData();
      }
    
    @SuppressWarnings("unchecked")
	public boolean processResponse(String responseStr) 
    {        
       
    	List interfacList = new ArrayList();
    	boolean endFlag = false;
    	String parsedStr = null;
    	List codingList = new ArrayList();
    	responseStr = StringUtilities.oldReplace(responseStr,"\r\n","").trim();
    	responseStr = responseStr.trim();
    	if(responseStr.startsWith("_ITCSO:")) {
    	int colonIndex = 0;
    	int commaIndex = 0;
    	int nextCommaIndex = 0;
    	List groupedList = new ArrayList();
    	// The reply must contain "OK"; everything from its last occurrence onward is dropped.
    	int okIndex = responseStr.lastIndexOf("OK");
    	responseStr = responseStr.substring(0, okIndex);
    	
    	if("test".equals(m_strMode))
    	{
        	
		    parsedStr = responseStr;
    		
    		// Only the first parenthesised group is read; `_ITCSO: (0,1,2)` stores the list ["0",
    		// "1", "2"].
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
		    
    		
		    TelephonyDataModelBo.getTelphonyServiceBo().setCommandResp(interfacList);
		    		
    		return true;    		
    	}
    		
    	String coding = null;
    	
        	parsedStr = responseStr;
          colonIndex = parsedStr.indexOf(":");
          
          // colon+2 skips ": "; `_ITCSO: "1"` yields 1 once the quotes are removed.
          coding = parsedStr.substring(colonIndex+2);
	      coding = StringUtilities.removeDoubleQuotes(coding);          
	      
          TelephonyDataModelBo.getTelphonyServiceBo().setCommandResp(coding);
    }
    else {
      // Replies without the _ITCSO: prefix are stored raw, and true is returned in every case.
      TelephonyDataModelBo.getTelphonyServiceBo().setCommandResp(responseStr);
    }
    return true;
   
  }
}
