/*
 * Handles an unsolicited "+CBMI:" line. It strips leading and trailing newlines and a trailing OK,
 * removes the prefix, splits the rest at commas and unquotes each token. It then records the first
 * token, with the second parsed as an int, in NewMessageDataList. For example, +CBMI: "ME",4
 * records ("ME", 4). readMessages runs only when SMSManager.st_SMSState is non-zero.
 */
package com.weldazo.sms.event;

import com.weldazo.commonlib.EventHandler;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.sms.service.MessageServiceHandler;
import com.weldazo.sms.service.NewMessageDataList;
import com.weldazo.sms.service.SMSManager;
import com.weldazo.sms.service.StringUtilities;

import java.io.IOException;

/**
 * It processes the +CBMI indication from the modem
 */
public class CBMIEventHandler implements EventHandler {	
	/**
	 * Set once when the class loads; if getLogController throws, the message is displayed and the
	 * field stays null.
	 */
	private static LogController s_logController;
	static {
		try {
			s_logController = LogController.getLogController();
		}catch(IOException e){
			MessageHandler.getMessageHandler().displayMessage(e.getMessage());
		}
	}

	public void processEvent( Object objParam ) {
		final String CBMI_PREFIX = "+CBMI:";
		String strPrefix = CBMI_PREFIX;
		String strEventResponse = ( String ) objParam;
				
		strEventResponse = StringUtilities.removeBeginNewLine( strEventResponse );
		strEventResponse = StringUtilities.removeEndNewLine( strEventResponse );
		strEventResponse = StringUtilities.removeEndOK( strEventResponse );
		// After stripping, the text must start with the six-character prefix, because substring
		// simply drops that many characters.
		strEventResponse = strEventResponse.substring( strPrefix.length() ).trim();
		
		String[] strTokens = StringUtilities.split( strEventResponse, "," );
		
//		store tokens without quotes
		for( int i=0; i<strTokens.length; i++ ) {
			strTokens[i] = StringUtilities.removeQuotes( strTokens[i] );
		}
//		add to new message list
		NewMessageDataList.getInstance().add( strTokens[0], Integer.parseInt( strTokens[1] ) );
		System.out.println("CBMIEventHandler.processEvent()"+SMSManager.st_SMSState);
		// At state 0 the entry stays recorded without a read, e.g. for a later read pass.
		if( SMSManager.st_SMSState != 0 ) {
			new MessageServiceHandler().readMessages();
		}
				
	}


}
