package com.weldazo.commands;

import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.sms.bo.Message;
import com.weldazo.sms.bo.MessagePDU;
import com.weldazo.sms.exception.SMSSystemException;
import com.weldazo.sms.model.SMSDataModel;
import com.weldazo.sms.service.PDUHelper;
import com.weldazo.sms.service.StringUtilities;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Builds AT+CMGL commands and turns the listed storage entries into Message objects published
 * through SMSDataModel. One instance is shared, and parse state lives in fields, so
 * processResponse relies on the mode set by the last getTESTCommand or getSETCommand call.
 */
public class CMGLCommandBO extends CommandBOImpl {

	private static final String RESPONSE_PREFIX = "+CMGL:";
	private List m_lstResponseList = new ArrayList();
	private boolean m_bSuccess = true;
	/**
	 * Captured when the SET command is built, so parsing uses the storage that was active when the
	 * list was requested.
	 */
	private String m_storageType = "";


    private boolean m_bSMSMode;
    private String m_strMode = "";
    private String m_strErrorCode = "";
    private static CommandBOImpl commandBO = null;

	private CMGLCommandBO(String commandName) {
		setCommandName(commandName);
	}



	public String getTESTCommand() {
		m_strMode = "test";
		return "AT+CMGL=?";
	}

	public String getSETCommand() {
		m_strMode = "set";
		String command="";
		// Broadcast storage is listed with no parameter, text mode lists "ALL", and otherwise the
		// model's parameter is appended as is.
		m_storageType = SMSDataModel.getObject().getM_Storage();
		//if cbm has to be listed
		if( SMSDataModel.getObject().getM_Storage().equals("\"BM\"") )
			command = "AT+CMGL";
		else if(SMSDataModel.getObject().getBText())
			command = "AT+CMGL=" + "\"ALL\"";
		else
			command = "AT+CMGL=" + SMSDataModel.getObject().getM_cmglparam();

		return command;
	}

	/**
	 * Always returns true. Success or failure reaches callers only through the model's CMGL
	 * response, where null means failure.
	 */
	public boolean processResponse(String strResponse) 
	{

		//clean the response string
		strResponse = StringUtilities.removeBeginNewLine(strResponse);
		strResponse = StringUtilities.removeEndNewLine(strResponse);
		// After trimming, the body should start at the first "+CMGL:" header.
		strResponse = StringUtilities.removeEndOK(strResponse);

		m_bSuccess = true;
		//clean the list before filling it in
		if(m_lstResponseList.size() != 0)
			SMSDataModel.getObject().setM_CMGLResponse(null);
		// Entries from the previous call are discarded. The model was set to null above only if
		// there were any.
		m_lstResponseList.clear();
		
		//if executed for message storage contens
		if(m_strMode.equals("set") && !strResponse.equals("") && strResponse != null) 
		{
			// The text or PDU choice uses the model's flag at parse time, not at command time.
			m_bSMSMode = SMSDataModel.getObject().getBText();
			System.out.println("CMGLCommandBO.processResponse()m_bSMSMode SMSMSMSMS="+m_bSMSMode );
			if(m_bSMSMode)
				parseTextMessageList(strResponse);
			else
				parsePDUMessageList(strResponse);
		
		} //end of if statement for CMGL in STOR
		
		//for Storage types & sizes
		if(m_strMode.equals("test")) 
		{
			// In test mode the whole response is one "+CMGL:" line of quoted values.
			parseStatusTypes(strResponse);
		} //end of if statement for CMGL Test

		// m_bSuccess is set true at the start of each call and set to false when a parse fails,
		// in which case this call publishes null.
		if(m_bSuccess){
			System.out.println("CMGLCommandBO.processResponse()m_lstResponseList length = "+m_lstResponseList.size());
			SMSDataModel.getObject().setM_CMGLResponse(m_lstResponseList);
		}else{
			//request failure notification event will be set when a null value is retrieved
			SMSDataModel.getObject().setM_CMGLResponse(null);
		}
		return true;
		} //end of public boolean processResponse(String strResponse)

	/**
	 * Returns the shared instance with the given command type set
	 * @return CommandBO
	 */
	public static CommandBO getInstance(CommandActionBO.CommandType commandType) {
		// Every caller gets the same instance. Its command type is overwritten on each call, so it
		// reflects the latest request.
		if(commandBO == null) {
			commandBO = new CMGLCommandBO("CMGL");
		}
		commandBO.setCommandType(commandType);
		return commandBO;
	}

	/**
	*@return The queryString must be a full AT string that is ready to go across
	*/
	public String getQueryString() {
		// EXEC sends the bare "AT+CMGL" and SET builds the parameterised form. TEST and READ are
		// rejected here.
		String queryStr = "AT+" + getCommandName();
		if(CommandActionBO.CommandType.EXEC.equals(getCommandType())) {
		}else if(CommandActionBO.CommandType.SET.equals(getCommandType())) {
			queryStr = getSETCommand();
		}else if(CommandActionBO.CommandType.TEST.equals(getCommandType())){
			throw new CommandTypeNotSupportedException();
		}else if(CommandActionBO.CommandType.READ.equals(getCommandType())) {
			throw new CommandTypeNotSupportedException();
		}
		return queryStr;
		}//end of getQueryString()

	/**
	 * Each comma-separated value must contain a quoted part. For example, ("REC UNREAD","ALL")
	 * yields REC UNREAD and ALL, stored together as one array element.
	 */
	private void parseStatusTypes(String strResponse) {
		int nBegin = 0;
		int nEnd = 0;
		//get the substring so that all values are spelt out in CSV
		String str = strResponse.substring(RESPONSE_PREFIX.length()).trim();
		String[] info = StringUtilities.split(str , ",");

		//remove the quotes
		for (int i=0; i < info.length; i++)
		{
			nBegin = info[i].indexOf("\"");
			nEnd = info[i].lastIndexOf("\"");
			info[i] = info[i].substring(nBegin+1, nEnd);
		}
		m_lstResponseList.add(info);
	}/*end of parseStatusTypes(String strResponse)*/
	
	
	private void parseTextMessageList(String response)
	{
		int begin = 0;
		int j = 0;
		int end = 0;
		String left, right;
		ArrayList msgEntry = new ArrayList();
		String[] msgInfo = (String[])null;
		Message msg = null;

		if (response != null)
		{   
			// Without any "+CMGL:" header the whole list fails with MMI_9999.
			begin = response.indexOf(RESPONSE_PREFIX);
			if(begin != -1) {
				begin = begin + RESPONSE_PREFIX.length();
			}
			else {
				m_bSuccess = false;
				m_strErrorCode = "MMI_9999";
				return;
			}
			//now get all message entries into a collection one by one so that they can be seperately parsed
			while(response != null) 
			{
				// Cuts the response at each "+CMGL:". For example, "+CMGL: 1,..\r\nHi\r\n+CMGL:
				// 2,..\r\nYo" gives " 1,..\r\nHi\r\n" and " 2,..\r\nYo".
				response = response.substring(begin);
				end = response.indexOf(RESPONSE_PREFIX);
				if (end != -1)
				{
					msgEntry.add(response.substring(0, end));
				}
				else
				{
					msgEntry.add(response);
					response = null;
				}
				// begin is relative to the remainder just cut, because response is reassigned on
				// each pass.
				begin = end + RESPONSE_PREFIX.length();
			} //end of while(response != null)

			for (int i =0; i< msgEntry.size(); i++)
			{
				//get substring upto 1st new line. Since string can contain new line character
				//get text head
				int index = ((String)msgEntry.get(i)).indexOf("\r\n");
				// An entry without CRLF has no text part. The whole list then fails, although
				// entries parsed so far stay in m_lstResponseList.
				if (index == -1)
				{
					m_bSuccess = false;
					m_strErrorCode = "MMI_9999";
					return;
				}
				left = ((String)msgEntry.get(i)).substring(0, index).trim();

				//get the text data
				right = ((String)msgEntry.get(i)).substring(index + 2).trim();
				
				//get SMS property details seperated by commas in an array
				Vector v = StringUtilities.getGroupedList(left);
				// getGroupedList splits the header on commas, so a quoted field holding a comma
				// can come back in two pieces. Those pieces are rejoined below.
				int count = 0;
				msgInfo = new String[v.size()];
				for(int vIndex = 0; vIndex < v.size(); vIndex++){
					msgInfo[count] = new String((String) v.get(vIndex));
					count++;
				}

				//this is done because the group function in vector skips to take a set of 
				//characters separated by comma. These are Receivers, Senders, message types etc.
				Vector info = new Vector();
				for(j = 0; j < msgInfo.length; j++)
				{
					msgInfo[j] = msgInfo[j].trim();
					// A piece that opens a quote without closing it is joined with a next piece
					// that closes one without opening it. For example, "Smith and  John" become
					// "Smith,John", because trimming drops the space.
					if(msgInfo[j].startsWith( "\"" ) && 
							!msgInfo[j].endsWith("\"") &&
							!msgInfo[j+1].startsWith("\"") &&
							msgInfo[j+1].endsWith("\""))
					{
						info.add(msgInfo[j] + "," + msgInfo[j+1]);
						j++;
					}else
					{
						info.add(msgInfo[j]);
					}
				}//end of for(j = 0; j < msgInfo.length; j++)
				
				//type check of message. if true this is SMS.
				if ( checkMsgType((String) info.get(2)) )
				{
					// Reached when the third header field is quoted, which this parser takes as an
					// SMS address.
					msg = parseSMS(right, info);
				} else
				{
					//Message is not a SMS.Hence might be a CBM
					if(m_storageType.equals("\"BM\""))
					{
						msg = parseCBM(right, info);
					}

				}
				// msg may be null here and is added as is. This happens when parseSMS rejects the
				// entry, or when a non-SMS entry comes from storage other than BM.
				m_lstResponseList.add(msg);
				info.clear();

			}//end of for
		}//end of if (response != null)
		else
		{  
			m_bSuccess = false;
			m_strErrorCode = "MMI_9999";
			return;
		}
	} //end of parseList

	/**
	 * True only when param is non-null and both starts and ends with a quote.
	 */
	private boolean checkMsgType(String param)
{
boolean ret = true;
if(param != null)
{
   // A quoted parameter means this is a SMS
   if(!param.startsWith("\"") || !param.endsWith("\""))
      ret = false;
}
else
   ret = false;

return ret;
}


	/**
	 * Only the index and status are read. Address, name and time stamp stay empty, and the box is
	 * always inbox.
	 */
	private Message parseCBM(String text, Vector msgInfo)
	
		{
		int i = 0;
		String index;
		String status;
		String boxType;
		
		//this is because for cbm msg Storageindex is only read and not msgstatus
		index = (String)msgInfo.get(i++);//For storage Index
		status = removeQuotes((String)msgInfo.get(i++));//For status
		
		boxType = "inbox";
		
		return new Message(Integer.parseInt(index), status, "", "", "", m_storageType, boxType, text);
}
	
	
/**
*  READ the properties of a text mode SMS entry
*/
	private Message parseSMS(String text, Vector msgInfo)
	{
		// The fields are read in order: index, status, address, then an optional name and time
		// stamp. Returns null when status or address is null.
		int i = 0;
		String index = "";
		String status = "";
		String address = "";
		String name = "";
		String timeStamp = "";
		String strBoxType = "";
		boolean flag = false;
		index = (String)msgInfo.get(i++);//For storage Index
		status = removeQuotes((String)msgInfo.get(i++));//For status
		if(status == null)
			return null;
		address = removeQuotes((String)msgInfo.get(i++)); //For address
		if(address == null)
			return null;

		if (i != msgInfo.size())
		{
			name = removeQuotes((String)msgInfo.get(i++));
			//a numeric value in place of the name is not a name
			try 
			{
				// A purely numeric fourth field clears both name and time stamp below.
				Integer.parseInt(name);
				flag=true;
			} 
			catch (NumberFormatException ne) {
				flag=false;

			}
		}

		if (i != msgInfo.size())
		{        
			timeStamp = removeQuotes((String)msgInfo.get(i++));
		}

		if(!name.equals("") && timeStamp.equals("") &&
				name.indexOf("/") != -1 && name.indexOf(",") != -1){
			// A lone optional field containing both "/" and "," is taken as the time stamp, not a
			// name.
			timeStamp = name;
			name = "";
		}
		//if name is integer 
		if(flag==true)
		{
			name="";
			timeStamp="";
		}
		// Only the status text decides the box. Every status other than the two stored ones maps
		// to inbox.
		if(status.equals("STO UNSENT")) {
			strBoxType = "draft";
		} else if(status.equals("STO SENT")) {
			strBoxType = "outbox";
		} else {
			strBoxType = "inbox";
		}

		return new Message(Integer.parseInt(index), status, address, 
				name, timeStamp, m_storageType, strBoxType, text);
	}


	/**
	 * Strips one quote from each end only when the string ends with a quote. For example, "\"REC
	 * READ\"" gives REC READ, while a string with no trailing quote is returned unchanged.
	 */
	private String removeQuotes(String str){
		int beginIndex = 0;
		int endIndex = 0;
		if(str != null){
			if(str.startsWith("\"")==true){
				beginIndex = str.indexOf("\"");
			}
			if(str.endsWith("\"")==true){
				endIndex = str.lastIndexOf("\"");
			}
			if(beginIndex+1 != 0 && endIndex !=0)
				str = str.substring(beginIndex+1, endIndex);
		}
		return str;
	}
	
	
	/**
	 * A missing "+CMGL:" header in PDU mode reports SMS_0032, not MMI_9999.
	 */
	private void parsePDUMessageList(String strResponse)
	{
		int nBegin = 0;
		int j = 0;
		int nEnd = 0;
		String left, right, strStatus, strName = "";
		ArrayList msgEntry = new ArrayList();
		MessagePDU msgPDU;
		int nStorageIndex = 0;
		String strBoxType = "";

		nBegin = strResponse.indexOf(RESPONSE_PREFIX);
		if(nBegin != -1)
			nBegin = nBegin + RESPONSE_PREFIX.length();
		else
		{
			m_bSuccess = false;
			m_strErrorCode = "SMS_0032"; 
			return;
		}

		while(strResponse != null) 
		{
			strResponse = strResponse.substring(nBegin);

			if(strResponse == null)
			{
				m_bSuccess = false;
				m_strErrorCode = "MMI_9999";
				return;
			}

			nEnd = strResponse.indexOf(RESPONSE_PREFIX);
			if (nEnd != -1)
				msgEntry.add(strResponse.substring(0, nEnd));
			else
			{
				msgEntry.add(strResponse);
				strResponse = null;
			}
			
			nBegin = nEnd + RESPONSE_PREFIX.length();
		}

		// m_bSuccess is set true at the start of each call, so this stops here only after a
		// failure in this call, with nothing added.
		if (! m_bSuccess)//m_bSuccess is anyhow false in some error condition in THIS CLASS
			return;

		for (int i =0; i< msgEntry.size(); i++)
		{
			strName = "";
			//get substring upto 1st new line. Since string can contain new line character
			//get text head
			int index = ((String)msgEntry.get(i)).indexOf("\r\n");
			if (index == -1)
			{
				m_bSuccess = false;
				m_strErrorCode = "MMI_9999";
				return;
			}
			left = ((String)msgEntry.get(i)).substring(0, index).trim();

			//get the text data
			right = ((String)msgEntry.get(i)).substring(index + 2).trim();
			String[] leftData= StringUtilities.split(left, ",");
			String[] newLeftData= new String[4];
			if(leftData.length==3)
			{
				System.out.println("left data size is... "+leftData.length);
				newLeftData[0]=leftData[0];
				newLeftData[1]=leftData[1];
				newLeftData[2]="";
				newLeftData[3]=leftData[2];
			}
			
			// The header holds the index, a numeric status, an optional name and a length. For
			// example, 3,1,"Home",22 gives index 3, status "1" and name Home.
			String[] msgMetaData = StringUtilities.split(left , ",");
			System.out.println("msgMetaData in command is "+msgMetaData);
			
			nStorageIndex = Integer.parseInt(msgMetaData[j++]);
			System.out.println("CMGLCommandBO.parsePDUMessageList() storage index = " + nStorageIndex);
			strStatus = msgMetaData[j++];
			if (msgMetaData.length > 3)
			{
				msgMetaData[j] = StringUtilities.removeQuotes(msgMetaData[j]);
				strName = msgMetaData[j];
				System.out.println("msgMetaData strName in command is "+strName);
				j++;
			}
			// Reset so the next entry's header is read from field 0.
			j=0;
			
			//parse the data to decode it
			try{
				//This is for Status Report which comes with SR in Command
				if(m_storageType.equals("\"SR\"")){
					System.out.println("************CMGL is "+ m_storageType);
					// SR storage holds status reports, which are decoded with the status-report
					// layout.
					msgPDU = PDUHelper.decodeStatusReportPDU(right, 0, null, null);
				}
				else{
					System.out.println("storage type in CMGL is "+ m_storageType);
					msgPDU = PDUHelper.decodePDU(right);
				}
			}catch(SMSSystemException sse){
				// A decode failure abandons the remaining entries without setting an error code.
				m_bSuccess = false;
				return;
			}
			
			// The box is chosen from the raw digit before translation: 2 is draft, 3 is outbox,
			// anything else is inbox.
			if(strStatus.equals("2")){
				strBoxType = "draft";
			}else if(strStatus.equals("3")){
				strBoxType = "outbox";
			}else{
				strBoxType = "inbox";
			}
			
			strStatus = translateStatus(strStatus);

			Message msg = new Message(nStorageIndex, strStatus, msgPDU.getSenderAddress(), 
					msgPDU.getSenderName(), msgPDU.getSCTS(), m_storageType, strBoxType, msgPDU.getUserData());

			// Set PDUdecoded Message in Message Object 
			msg.setMessagePDU(msgPDU);
			m_lstResponseList.add(msg);
		}

	}

	//Translate status codes from integer to String
	//@param: strStatusCode
	private String translateStatus(String strStatusCode){
		// parseInt throws NumberFormatException for a non-numeric status. Codes outside 0 to 3
		// come back unchanged, so "4" stays "4".
		int nStatus = Integer.parseInt(strStatusCode);
		switch(nStatus){
		case 0 :
			strStatusCode = "REC UNREAD";
			break;
		case 1 :
			strStatusCode = "REC READ";
			break;
		case 2 :
			strStatusCode = "STO UNSENT";
			break;
		case 3 :
			strStatusCode = "STO SENT";
			break;
		}//end of switch
		return strStatusCode;
	}
}
