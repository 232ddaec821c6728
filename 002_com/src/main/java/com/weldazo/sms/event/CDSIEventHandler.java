/*
 * Handles an unsolicited "+CDSI:" line. It strips newlines and a trailing OK, drops the prefix,
 * splits at commas and unquotes the tokens. The first token and the second, parsed as an int, are
 * recorded in NewMessageDataList. readMessages runs only when SMSManager.st_SMSState is non-zero.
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
 * It processes the +CDSI indication from the modem
 */
public class CDSIEventHandler implements EventHandler {	
	private static LogController s_logController;
	static {
		try {
			s_logController = LogController.getLogController();
		}catch(IOException e){
			MessageHandler.getMessageHandler().displayMessage(e.getMessage());
		}
	}

	public void processEvent( Object objParam ) {
		final String CDSI_PREFIX = "+CDSI:";
		String strPrefix = CDSI_PREFIX;
		String strEventResponse = ( String ) objParam;
				
		strEventResponse = StringUtilities.removeBeginNewLine( strEventResponse );
		strEventResponse = StringUtilities.removeEndNewLine( strEventResponse );
		strEventResponse = StringUtilities.removeEndOK( strEventResponse );
		// The stripped text must begin with "+CDSI:", because substring removes its six characters
		// without checking them.
		strEventResponse = strEventResponse.substring( strPrefix.length() ).trim();
		
		String[] strTokens = StringUtilities.split( strEventResponse, "," );
		
//		store tokens without quotes
		for( int i=0; i<strTokens.length; i++ ) {
			strTokens[i] = StringUtilities.removeQuotes( strTokens[i] );
		}

		// At least two tokens are needed, with the second numeric; for example, +CDSI: "SR",2
		// records ("SR", 2), and a non-numeric second token throws NumberFormatException.
		NewMessageDataList.getInstance().add( strTokens[0], Integer.parseInt( strTokens[1] ) );
		
	
		// When the state is 0, the entry stays in NewMessageDataList without a read.
		if( SMSManager.st_SMSState != 0 ) {
			new MessageServiceHandler().readMessages();
		}
				
	}


}
