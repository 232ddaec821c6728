/*
 * Turns a "+CDS:" status report into a Message with storage type "SR" and box "inbox", then adds
 * it to InboxList and to the inbox screen's list model. SMSManager.getSMSMode picks the parsing.
 * When true, the report is read as comma-separated fields, the sent message is found in OutboxList
 * by its reference, and the default SCA becomes the name. When false, the second line is hex
 * decoded by PDUHelper.decodeStatusReportPDU, which supplies address, name, timestamp and text.
 */
package com.weldazo.sms.event;

import com.weldazo.commonlib.EventHandler;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.sms.bo.Message;
import com.weldazo.sms.bo.MessagePDU;
import com.weldazo.sms.service.InboxList;
import com.weldazo.sms.service.OutboxList;
import com.weldazo.sms.service.PDUHelper;
import com.weldazo.sms.service.SMSManager;
import com.weldazo.sms.service.SettingsServiceHandler;
import com.weldazo.sms.service.StringUtilities;
import com.weldazo.sms.ui.InmarsatSMSInbox;

import java.io.IOException;

import javax.swing.DefaultListModel;

/**
 * It processes the +CDS status report from the modem
 */
public class CDSEventHandler implements EventHandler {

	private static final String RESPONSE_PREFIX = "+CDS:";
	/**
	 * Kept across calls and set only by the PDU branch; the text branch passes its current value
	 * as the message text.
	 */
	private String m_strResponseText = "";
	private String strResponse="";
	private static LogController s_logController;
	static {
		try {
			s_logController = LogController.getLogController();
		}catch(IOException e){
			MessageHandler.getMessageHandler().displayMessage(e.getMessage());
		}
	}

	public void processEvent( Object objParam ) {
		
		final String strPrefix = RESPONSE_PREFIX;
		int i = 0;
		String strAddress = "";
		String strMr = "";
		String m_strTimeStamp = "";
		String m_strName = "";
		String m_strStatus = "";
		String m_strDeliveryTime = "";
		Message statusMsg = null;

		
		strResponse = ( String ) objParam;
		
		strResponse = StringUtilities.removeBeginNewLine( strResponse );
		strResponse = StringUtilities.removeEndNewLine( strResponse );
        strResponse = StringUtilities.removeEndOK( strResponse );
		strResponse = strResponse.substring( strPrefix.length() ).trim();
		
		System.out.println("CDSEventHandler.processEvent()"+SMSManager.getSMSMode());
		if( SMSManager.getSMSMode() ) {
						
			// Splitting at every comma also cuts quoted values that contain a comma, so the loop
			// below rejoins them into info; trailing info slots stay null.
			String[] msgInfo = StringUtilities.split( strResponse, "," );
			String[] info = new String[msgInfo.length];
			int j = 0;
			// to merge quoted values that were split at a comma, such as the timestamp
			for( i=0; i<msgInfo.length; i++ ) {
				// A pair is joined when the first token opens a quote without closing it and the
				// next closes one without opening it: "\"a" and "b\"" become "\"a,b\"".
				if( msgInfo[i].startsWith( "\"" ) && !msgInfo[i].endsWith( "\"" ) && !msgInfo[i+1].startsWith( "\"" ) && msgInfo[i+1].endsWith( "\"" ) ) {
					info[j] = msgInfo[i]+","+msgInfo[i+1];
					i++;
				}else {
					info[j] = msgInfo[i];
				}
				j++;
			}

			// Field 0 is skipped and field 1 is the reference. If field 2 is quoted and field 3 is
			// not, field 2 is the address and the timestamp is field 4. If both are quoted, field
			// 2 is the timestamp. If field 2 is unquoted, the timestamp is field 3.
			i = 0;
			i++;
			strMr = info[i].trim();
			i++;
			if( info[i].startsWith( "\"" ) ) {
				if( !info[i+1].startsWith( "\"" ) ) {
					strAddress = StringUtilities.removeQuotes( info[i].trim() );
					i++;
					i++;
					m_strTimeStamp = StringUtilities.removeQuotes( info[i].trim() );
				}else {
					m_strTimeStamp = StringUtilities.removeQuotes( info[i].trim() );
				}
			}else {
				i++;
				m_strTimeStamp = StringUtilities.removeQuotes( info[i].trim() );
			}
			// Status is two fields after the timestamp; e.g. [fo, mr, "addr", toa, "ts", "dt", st]
			// gives address info[2], timestamp info[4], status info[6].
			i++;
			i++;
			m_strStatus = StringUtilities.removeQuotes( info[i].trim() );
			
			// The original sent message is found by the reference parsed above, and its address is
			// used when the report carried none.
			Message sentMessage = OutboxList.getInstance().getMessage( strMr );
			
			if( strAddress.equals( "" ) ) {
				strAddress = sentMessage.getAddress();
			}

			SettingsServiceHandler ssh = new SettingsServiceHandler();
			m_strName = ssh.getDefaultSCA();

			statusMsg = new Message( 0, m_strStatus, strAddress, m_strName, m_strTimeStamp, "SR", "inbox", m_strResponseText );

//			add the message to the inbox list
			InboxList.getInstance().getList().add( 0, statusMsg );

//			add the new message to the message list in inbox (GUI)
	        DefaultListModel dlm  = ( DefaultListModel ) InmarsatSMSInbox.getJList().getModel();
	        dlm.addElement( statusMsg );
					        
		}else {
			try {
				// A report with a single line carries no PDU line, so nothing is added; otherwise
				// the second line is the PDU hex.
				String[] msgInfo = StringUtilities.split( strResponse, "\r\n" );
				
				if(msgInfo.length!=1)				
				{
									
				String pduHexString = msgInfo[1].trim();	
				
				m_strName = SettingsServiceHandler.getDefaultSCA();
												
				PDUHelper hlpr = new PDUHelper();				
				MessagePDU messagePDU = hlpr.decodeStatusReportPDU( pduHexString, 0, null, null );
				m_strResponseText = messagePDU.getUserData();
							
				// Status is fixed as "REC UNREAD", so isUnread is true for this entry; address,
				// name, timestamp and text come from the decoded PDU.
				statusMsg = new Message( 0, "REC UNREAD", messagePDU.getSenderAddress(), messagePDU.getSenderName(), messagePDU.getSCTS(), "SR", "inbox", m_strResponseText );
				
//				add the message to the inbox list
				InboxList.getInstance().add( statusMsg );

//				add the new message to the message list in inbox (GUI)
		        DefaultListModel dlm  = ( DefaultListModel ) InmarsatSMSInbox.getJList().getModel();
		        dlm.addElement( statusMsg );
				}				
			}catch( Exception e ) {
				System.out.println("The response is not proper"+strResponse);
			}			
		}
		
	}
}
