package com.weldazo.commands;

import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.sms.model.SMSDataModel;
import com.weldazo.sms.service.StringUtilities;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds AT+CSMP commands and parses the READ reply into a parameter list for the SMS data model.
 */
public class CSMPCommandBO extends CommandBOImpl{

	private static final String RESPONSE_PREFIX  = "+CSMP:";
	    
    private List m_lstResponseList = new ArrayList();
    
    private boolean m_bSuccess = true;
    
    /**
     * Set by the get*Command methods. processResponse needs getQueryString to have run first for
     * the same request.
     */
    private String m_strMode;
    
    private String m_strErrorCode;
    
    private static CommandBOImpl commandBO = null;
    
    /**
	 * Method used to set command name
	 * 
	 * @param strCommandName
	 *            Command Name
	 */
	
	private CSMPCommandBO(final String strCommandName){
		setCommandName(strCommandName);
	}
	
	
	public String getREADCommand(){
		m_strMode = "read";
		return "AT+CSMP?";
	}
	
	public String getTESTCommand(){
		m_strMode = "test";
		return "AT+CSMP=?";
	}
	 
	public String getSETCommand(){
		m_strMode = "set";
		
		// The parameter text is trimmed and appended. Example: "17,167,0,0" gives
		// "AT+CSMP=17,167,0,0".
		String strParams=SMSDataModel.getObject().getCSMP_Params().trim();
		return "AT+CSMP="+strParams;
	}
	
    public boolean processResponse(String strResponse) {
    	m_bSuccess = true;
    	
    	strResponse = StringUtilities.removeEndOK(StringUtilities.removeEndNewLine(StringUtilities.removeBeginNewLine(strResponse)));
    	
    	// A non-empty list from an earlier call first sets the model's response to null.
    	if(m_lstResponseList.size() != 0)
       	SMSDataModel.getObject().setM_CSMPResponse(null);
       
        // Only READ replies are parsed. SET replies publish the list as it is.
        if (m_strMode.equals("read")){
    		// Each READ collects its values in a new list, so an earlier READ's values do not stay.
    		m_lstResponseList = new ArrayList();
    		
    		if(strResponse != null){
    			// Drops the "+CSMP:" prefix. A reply without it is treated as a failure.
    			strResponse = strResponse.startsWith(RESPONSE_PREFIX) ? strResponse.substring(RESPONSE_PREFIX.length()) : null;
    			if (strResponse!=null){
    				String strParamValue = strResponse.trim();
    				String[] arrTempResp = StringUtilities.split(strParamValue,",");
    				// Sized to the raw piece count. After quoted pieces are rejoined, only the
    				// first nCount slots are filled.
    				String[] arrParamValues = new String[arrTempResp.length];
    				
    				 /**
                     * This check is for the parameter TP Valididy Period
                     * as the value could be given as string(TP Valididy Period) and that would have
                     * a comma in between .In that case we should not split.
                     */
                    
    				int nCount = 0;
    				
    				for(int i=0;i<arrTempResp.length;i++){
    					arrTempResp[i] = arrTempResp[i].trim();
    					// A quoted value holding one comma is rejoined from its two pieces.
    					// Example: 17,"1,2",0 gives 17, 1,2 and 0. A value with two commas stays
    					// split.
    					if(arrTempResp[i].startsWith("\"") &&  !arrTempResp[i].endsWith("\"") && 
    			    			  !arrTempResp[i+1].startsWith("\"") && arrTempResp[i+1].endsWith("\"")){
    			    		  arrParamValues[nCount] = new String(arrTempResp[i]+","+arrTempResp[i+1]);
    			    		  i++;
    			      }else{
    			    		  arrParamValues[nCount] = new String(arrTempResp[i]);
    			      }
    					nCount++;
    				
    				}
    				// Quotes are stripped only after rejoining, so the quote test above still sees
    				// them.
    				for(int j=0;j<nCount;j++){
    					arrParamValues[j] = StringUtilities.removeQuotes(arrParamValues[j]);
    					m_lstResponseList.add(arrParamValues[j]);
     	
    				}
    			}else{
    						m_bSuccess = false;
    						m_strErrorCode = "MMI_9999";
    			}
    		}else{ 
    			m_bSuccess = false;
				m_strErrorCode = "MMI_9999";
			}
		}
				
   		
       	if(m_bSuccess)
       		SMSDataModel.getObject().setM_CSMPResponse(m_lstResponseList);
       	else
       		SMSDataModel.getObject().setM_CSMPResponse(null);
       	
    		return true;
    	}
    
    /**
	 * Getting Object for CSMPCommandBO 
	 * 
	 * @return CommandBO
	 */
	public static CommandBO getInstance(CommandActionBO.CommandType enumCommandType){
		if(commandBO == null){
			commandBO = new CSMPCommandBO("CSMP");
		}
		commandBO.setCommandType(enumCommandType);
		return commandBO;
	}
	
	/**
	 * Overridden method of CommandBOImpl
	 * 
	 **/
	public String getQueryString() {
		String strCommand = "AT+" + getCommandName();
		
		if (CommandActionBO.CommandType.EXEC.equals(getCommandType())) {
    	} else if (CommandActionBO.CommandType.SET.equals(getCommandType())) {
    		strCommand = getSETCommand();
    	} else if (CommandActionBO.CommandType.TEST.equals(getCommandType())) {
    		// Not Supported Command
    		throw new CommandTypeNotSupportedException();
    	} else if (CommandActionBO.CommandType.READ.equals(getCommandType())) {
    		strCommand = getREADCommand();
    	}
    	
    	return strCommand;
	}
}
