package com.weldazo.commands;

import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.sms.model.SMSDataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds AT+CSMP commands and publishes the parsed <fo>,<vp>,<pid>,<dcs> fields to SMSDataModel
 * through one shared instance.
 */
public class CSMPCommandBO extends CommandBOImpl {

	/*
	 * 
AT+CSMP=<fo>,<vp>,<pid>,<dcs><CR>

Response
+CSMP: <fo>,<vp>,<pid>,<dcs><CR><LF>
OK<CR><LF>
In event of an error, one of the following lines will be shown:
+CME ERROR: <err><CR><LF>
+CMS ERROR: <err><CR><LF>
ERROR<CR><LF>
 */
	
	/*
	 * +CSMP: <fo>,<vp>,<pid>,<dcs>
<fo> and <vp> only apply in text mode, and is ignored by
devices supporting only PDU mode


<fo> - First Octet of message
Is only applied in text mode, otherwise ignored
	 */
	
private static final String RESPONSE_PREFIX = "+CSMP:";


private List m_lstResponseList = new ArrayList();
private boolean m_bSuccess=true;
private String m_strMode;


private String m_strErrorCode;

private static CommandBOImpl commandBO = null;
private CSMPCommandBO(String commandName) {
		super();
		setCommandName(commandName);
}

/**
 * Sets the "read" mode, which is the only mode processResponse parses; other modes publish the
 * list unchanged.
 */
public String getREADCommand(){
	m_strMode="read";
	return "AT+CSMP?";
}

public String getTESTCommand(){
	m_strMode="test";
	return "AT+CSMP=?";
}

public String getSETCommand(){
		m_strMode="set";
		String mem = SMSDataModel.getObject().getCSMP_Params().trim();
		
		return "AT+CSMP=" + mem;
}

public boolean processResponse(String strResponse) {

strResponse = com.weldazo.sms.service.StringUtilities.removeBeginNewLine(strResponse);
strResponse = com.weldazo.sms.service.StringUtilities.removeEndNewLine(strResponse);		
strResponse = com.weldazo.sms.service.StringUtilities.removeEndOK(strResponse);

//clear response list
m_bSuccess=true;
if (m_lstResponseList.size() != 0){			
	SMSDataModel.getObject().setM_CSMPResponse(null);
	m_lstResponseList = new ArrayList();
}
//Parse <a> parameter of CSMP list command  or b.	+CSMP: <opt>
if ("read".equals(m_strMode))
		{
				if (strResponse != null){
					// The prefix is cut by its length, so the reply must begin with "+CSMP:" once
					// newlines and OK are removed.
					strResponse = strResponse.substring(RESPONSE_PREFIX.length()).trim();
					if(strResponse != null){						
						
						String[] strTextParams1 = com.weldazo.sms.service.StringUtilities.split(strResponse, ",");
						// Sized for the raw pieces; merging can leave fewer, so only the first i
						// slots are filled and later loops stop at i.
						String[] strTextParams = new String[strTextParams1.length];

						int i = 0;
						// A quoted value that contains a comma is split in two and is joined again
						// here, e.g. "a and b" become "a,b".
						for (int j = 0; j < strTextParams1.length; j++)
						{
							strTextParams1[j] = strTextParams1[j].trim();
							/*In case the text is broken into 2 parts:
								"parT1
								   part2",
								we must restore it to one part.*/
							if((strTextParams1[j].startsWith("\"")) &&
								 (!strTextParams1[j].endsWith("\"")) &&
								 (!strTextParams1[j+1].startsWith("\"")) &&
								 (strTextParams1[j+1].endsWith("\"")))
							{
								strTextParams[i] = new String(strTextParams1[j] + "," + strTextParams1[j+1]);
								j++;
							}
							else
								strTextParams[i] = new String(strTextParams1[j]);
							i++;
						}

						// Quotes are removed only after merging, because the merge test depends on
						// them.
						for (int k = 0; k < i; k++)
						{
							strTextParams[k] = com.weldazo.sms.service.StringUtilities.removeQuotes(strTextParams[k]);
							m_lstResponseList.add(strTextParams[k]);
						}					
					}else{
						m_bSuccess=false;
						m_strErrorCode = "MMI_9999";	
					}
				}else{
					m_bSuccess=false;
					m_strErrorCode = "MMI_9999";
				}
		}

//Set data in model if m_bSuccess =true
	if(m_bSuccess)
		SMSDataModel.getObject().setM_CSMPResponse(m_lstResponseList);				
	else{
		//set to null
	SMSDataModel.getObject().setM_CSMPResponse(null);		
	}
	
return true;
}

/**
 * Lazily creates the single shared instance and overwrites its command type on every call.
 */
public static CommandBO getInstance(CommandActionBO.CommandType commandType) {
	if(commandBO == null){
		commandBO = new CSMPCommandBO("CSMP");			
	}
	commandBO.setCommandType(commandType);		
	return commandBO;
}



/**
 * SET and READ are supported, and EXEC gives the bare "AT+CSMP". TEST throws
 * CommandTypeNotSupportedException.
 */
public String getQueryString() {

	String queryStr = "AT+" + getCommandName();
	if (!CommandActionBO.CommandType.EXEC.equals(getCommandType())) {

		if (CommandActionBO.CommandType.SET.equals(getCommandType())) {
			return getSETCommand();
		} else if (CommandActionBO.CommandType.TEST.equals(getCommandType())) {
			throw new CommandTypeNotSupportedException();
		} else if (CommandActionBO.CommandType.READ.equals(getCommandType())) {
			return getREADCommand();
		}
	}
	return queryStr;
}

}
