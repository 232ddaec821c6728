/*
 * Resends the message selected in either the outbox or the draft list; the constructor argument
 * decides which. The message text is taken from that box's body area, and the message is sent
 * through MessageServiceHandler. The list models are then updated: an outbox message that was
 * already sent gets a new copy at the top, an unsent one is replaced in its row, and a draft is
 * moved to the top of the outbox. After that the send is logged, a confirmation is shown, the sent
 * SMS store is re-read and the lists are refreshed. A background thread then clears the
 * confirmation after about a second.
 */
package com.weldazo.sms.event;

import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.gps.service.GPSManager;
import com.weldazo.log.service.LogController;
import com.weldazo.messaging.service.MessageController;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.sms.bo.Message;
import com.weldazo.sms.service.MessageServiceHandler;
import com.weldazo.sms.service.SMSManager;
import com.weldazo.sms.service.ScreenLabelHandler;
import com.weldazo.sms.ui.FrameBean;
import com.weldazo.sms.ui.InmarsatSMS;
import com.weldazo.sms.ui.InmarsatSMSDraft;
import com.weldazo.sms.ui.InmarsatSMSOutbox;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.HashMap;

import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JList;
import javax.swing.JTextArea;

/**
*	The ResendMessageHandler class resends the selected outbox or draft message.
*/ 

public class ResendMessageHandler implements ActionListener {

	/**
	 * Expected to be "outbox" or "draft". It selects which list and which body area are read.
	 */
	private String m_strSentFrom;
	private LogController	m_logController = null;
	/**
	 * Read once from the session at construction. For the UT name "TT" the list models are not
	 * changed after a send.
	 */
	private String m_strUtName = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getUTName();
	/**
	 * Labels from the InmarsatSMS screen file, used as the titles of the alert dialogs.
	 */
	private  HashMap m_hmScreenLabels;
	private String m_strScreenFile = "InmarsatSMS";
    String iconPath2 ="";
    ImageIcon iconError = null;	
	
	public ResendMessageHandler(String strSentFrom) 
	{
		m_strSentFrom = strSentFrom;
		// If the log controller cannot be obtained, the field stays null and recordInNetworkLog
		// writes nothing.
		getLogController();
		iconPath2 = "com/weldazo/startup/resource/images/Error.gif";		
		iconError = new ImageIcon(ResourceManager.getResourceManager().getResourceURL(iconPath2));
		m_hmScreenLabels = ScreenLabelHandler.getScreenLabels(m_strScreenFile);
	}
	
	//called when the Re Send is pressed
 	public void actionPerformed(ActionEvent e)  
    { 
 		JList list = null;
 	//selected list
 		DefaultListModel dlm = null;
 	//selected list model
 		Message sentMessage = null;
 	//represents the newly sent message
 		String SMS_0019 = "SMS_0019";
		String SMS_0033 = "SMS_0033"; 	
		boolean bSent = false;
		String msgtext = "";
		// Without GPS registration, nothing is sent and alert SMS_0033 is shown.
		if(!GPSManager.getManager().getRegistrationStatus()) 
		{
		
			new FrameBean();
			JOptionDialog.showMessageDialog(FrameBean.getFrame(), getMessage(SMS_0033),(String)m_hmScreenLabels.get("Alert"), JOptionDialog.ALERT_MESSAGE); 
			return;
		}	
		
 		
 		if(m_strSentFrom.equals("outbox"))
 		{
 			list = InmarsatSMSOutbox.getJList();
 			// The text is taken from the shared body area rather than from the stored message, so
 			// any edits made there are what gets sent.
 			msgtext = InmarsatSMSOutbox.m_msgBody.getText();
 		}
 		else if(m_strSentFrom.equals("draft"))
 		{
 			list = InmarsatSMSDraft.getJList();
 			msgtext = InmarsatSMSDraft.m_msgBody.getText();
 				
 			
 		}
		    
		dlm = (DefaultListModel)list.getModel();
		// When no row is selected, only the "Please select a message" alert is shown.
		if (list.getSelectedIndex()!=-1)
		{
			LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor( new Cursor( Cursor.WAIT_CURSOR ) );
		    sentMessage = (Message)dlm.getElementAt(list.getSelectedIndex()); 	
		    // The sent state is captured before sending, because sendMessage returns the message
		    // object that replaces the row.
		    if(sentMessage.isSent()) 	
			{
		    	bSent = true;
			}
		    // An empty address skips sending; the cursor is reset and alert SMS_0020 is shown, or
		    // its fallback text.
		    if (!sentMessage.getAddress().equals("") ) 
		    {
		    	sentMessage.setText(msgtext);
		    	
		    	sentMessage = new MessageServiceHandler().sendMessage(sentMessage);
		    	LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor( new Cursor( Cursor.DEFAULT_CURSOR ) );
		    	
		    	// A null result from sendMessage skips the list updates, the log, the confirmation
		    	// and the re-read.
		    	if(sentMessage!=null )
				{
		    		
		    		
		    		if(!m_strUtName.equalsIgnoreCase("TT"))
		    		{
		    	 		
				    	if(m_strSentFrom.equals("outbox"))
				    	{
				    		// Example: resending an already-sent message in row 3 inserts the new
				    		// copy at row 0, and the original moves to row 4. An unsent message in
				    		// row 3 is replaced in row 3.
				    		int index = list.getSelectedIndex();	    				    	
				    		if(bSent) 
				    		{
				    			dlm.add(0,sentMessage);	
				    		}
				    		else 
				    		{
								dlm.set(index,sentMessage);
				    		}
				    	}
				    	 
				    	else //draft
				    	{
				    		
				    		
				    		try
				    		{
				    			
				    			// If removing the draft row throws, the exception is only printed,
				    			// and the message is still added to the top of the outbox.
				    			dlm.remove(list.getSelectedIndex());
				    			
				    		}
				    		catch(Exception ex)
				    		{
				    			System.out.println("In the ResendMessageHandler array index exception at line num 111");
				    		}
				    		
				    		((DefaultListModel)InmarsatSMSOutbox.getJList().getModel()).add(0, sentMessage);
				    		
				    		
				    	}
				    	
		    		}
			    	// Index 0 matches the top insertion above; an in-place replacement keeps its row.
			    	if(m_strSentFrom.equals("draft"))
			    	{
			    		InmarsatSMSOutbox.getJList().setSelectedIndex(0);
			    	}
			    	else if(bSent)
			    	{
			    		list.setSelectedIndex(0);
			    	}
			    	// The order is: network log, confirmation text, re-read of the sent SMS store
			    	// with "4", then list refresh.
			    	recordInNetworkLog(sentMessage);
			    	showConfirmationMessage(sentMessage);
			    	//call the SMSManager to re-read the sent SMS
			    	SMSManager.getObj().reReadSentSMS("4");
			    	InmarsatSMS.refreshList();

				}
		    	else if(list.getSelectedIndices().length==0)
		    	{		
		    		new FrameBean();
		    		JOptionDialog.showMessageDialog(FrameBean.getFrame(), getMessage(SMS_0019),(String)m_hmScreenLabels.get("Alert"), JOptionDialog.ALERT_MESSAGE); 
		    	}
		    }
		    else	
		    {
			    LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor( new Cursor( Cursor.DEFAULT_CURSOR ) );
			    String strErrorMessage;
			    
			try 
			{		
			    strErrorMessage = MessageController.getMessage("SMS_0020");
			} 
			catch (Exception ec) 
			{
			    strErrorMessage = "Address field is empty!";
			}
	
			new FrameBean();
			JOptionDialog.showMessageDialog(FrameBean.getFrame(), strErrorMessage,(String)m_hmScreenLabels.get("Alert"), JOptionDialog.ALERT_MESSAGE); 
	
		    }
		    
		    // Started whenever a row was selected, whatever the send outcome. It blanks the send
		    // text area about a second later.
		    new MyThread().start();
			
		}
		else
		{	
			new FrameBean();
			JOptionDialog.showMessageDialog(FrameBean.getFrame(), "Please select a message",(String)m_hmScreenLabels.get("Alert"), JOptionDialog.ALERT_MESSAGE); 
		
		}
	 }// end of actionPerformed
	 
	/**
	 * Looks up a message text by its code. On failure it logs the exception and returns an empty
	 * string; if logging fails too, the IOException text is displayed instead.
	 */
	private String getMessage(String strMsgCode) {  
		String strMsg ="";
		try {			
			strMsg = MessageController.getMessage(strMsgCode);
		} catch (Exception ec) {
			try {
			LogController.getLogController().addLogMsg("event", "error", ec.getMessage());
			} catch (IOException ioe) {
				MessageHandler.getMessageHandler().displayMessage( ioe.getMessage());
			}
		}
		return strMsg;
	}	
	
	private void getLogController(){
 		try {
		    m_logController = LogController.getLogController();			
		   } catch (IOException ioe) {
		MessageHandler.getMessageHandler().displayMessage( ioe.getMessage());
	}
	}
	/**
	 * Writes the SMS_0024 text, or "Sent an SMS to " if the lookup fails, followed by the
	 * recipient address to the network log.
	 */
	private void recordInNetworkLog(Message sentMessage)
	{
		String strMsg = "";
		if(m_logController != null) 
		{			
			try 
			{				
				strMsg = MessageController.getMessage("SMS_0024");
			} 
			catch (Exception e) 
			{
				strMsg ="Sent an SMS to ";
			}
	
			m_logController.addLogMsg("network", "info",strMsg + sentMessage.getAddress());
	    }		
	}
	
	//confirmation message
	private void showConfirmationMessage(Message sentMessage) 
	{
		// The create zone is cleared first, and the confirmation is then written to the send text
		// area.
		String strConfMessage = "";
		String strReceipient = "";
		String SMS_0024 = "SMS_0024";
		
			try
		    {
		    	strConfMessage = MessageController.getMessage(SMS_0024);
		    }
		    catch(Exception ec)
		    {
		    	strConfMessage = "Message Sent !";
		    }

		InmarsatSMS.clearCreateZone();
		
		InmarsatSMS.m_msgSendTxtArea.setText(strConfMessage);
	}
	
	/**
	 * Sleeps 1000 ms and then empties the send text area, so the confirmation stays visible for
	 * about one second.
	 */
	class MyThread extends Thread
	{
		
		JTextArea m_textArea;
		
		 public void run()
		 {
			 try
			 {
				 sleep(1000);
				 InmarsatSMS.m_msgSendTxtArea.setText("");
				 
			 }
			 catch (Exception ex)
			 {
				 
			 }

		 }
	}
}
