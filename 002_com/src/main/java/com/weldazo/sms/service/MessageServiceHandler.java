/*
 * Turns address text typed by the user into Message objects and passes them to SMSManager for
 * sending, saving and deleting. It also pulls newly received messages into the inbox, and exports
 * or imports messages through SMSFileHelper. Address parsing accepts a ';'-separated list, a bare
 * name resolved by GetAddressHelper, or a number(name) pair. The send path registers a send
 * command, checks GPS registration, sends, then moves drafts to the outbox and saves the results
 * through deleteMessages and saveUnsentMessages. For one terminal name read at construction,
 * messages are kept off the local outbox and draft lists and are re-read from the terminal
 * instead. Failures are logged through LogController and shown in alert dialogs titled from the
 * screen label map.
 */
package com.weldazo.sms.service;

import com.weldazo.cif.service.CommandRegistry;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.gps.service.GPSManager;
import com.weldazo.log.service.LogController;
import com.weldazo.messaging.service.MessageController;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.sms.bo.Message;
import com.weldazo.sms.ui.FrameBean;
import com.weldazo.sms.ui.InmarsatSMSInbox;
import com.weldazo.startup.model.LaunchPadModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;

/**
 * The terminal name is read once, during field initialization, so a handler built before a session
 * change keeps comparing against the old name.
 */
public class MessageServiceHandler {
    
	/**
	 * Stays null when LogController.getLogController throws IOException in the constructor; the
	 * ';' branch of sendMessage checks for null before logging.
	 */
	private LogController m_logController;
	/**
	 * Compared case-insensitively, in several methods, against one fixed terminal name to choose
	 * storage type and whether the local outbox and draft lists are updated.
	 */
	private String		m_strUtName = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getUTName();
	String iconPath2 = "";
	ImageIcon iconError = null;
	/**
	 * Filled in the constructor; its "Alert" entry supplies the title of every error dialog shown
	 * here.
	 */
	private HashMap m_hmScreenLabels ;
	private String	m_strScreenFile = "InmarsatSMS";
    
    
    /**
     * Field initializers run before this body, so m_strScreenFile and m_strUtName are already set
     * when the labels are loaded below.
     */
    public MessageServiceHandler() {
         
         try
      	{
      		m_logController = LogController.getLogController();
      	}
      	catch(IOException ioe)
      	{
      		//Going ahead without writing to log file.
              MessageHandler.getMessageHandler().displayMessage(ioe.getMessage());
      	}
      	iconPath2 = "com/weldazo/startup/resource/images/Error.gif";
		// The icon is resolved from a class-path resource path through ResourceManager's URL
		// lookup.
		iconError = new ImageIcon(ResourceManager.getResourceManager().getResourceURL(iconPath2));
		
		m_hmScreenLabels = ScreenLabelHandler.getScreenLabels(m_strScreenFile);
    }
    
    /**
     * Sends the text to the address or addresses given in the address field,
     * using sendMessage(Message) for each valid number.
     * @param strAddressField
     * @param strText
     * @return the messages returned by the send
     */
   
	public Vector sendMessage(String strAddressField,String strText){
		// Set when an address fails validation so that the final send block is skipped. The ';'
		// branch returns before that block, so there it only records the failure.
		boolean bError = false;
		String strAddress = strAddressField;
		Message newMessage = null;
		// Holds whatever sendMessage(Message) returns for each recipient, which can include null
		// entries when a send produced no response.
		Vector sentMessages = new Vector();
		String SMS_0011 = "SMS_0011";
		String SMS_0026 = "SMS_0026";
		
		// Three address shapes are handled: a ';' list, a bare name with no parentheses, and
		// number(name). A plain number such as "+4412345" matches none of them and goes straight
		// to the final block.
		if(strAddressField.indexOf(";") != -1 ){
			//Several addresses separated by ';', each of the form number or number(name)
			String[] strAddresses = StringUtilities.split(strAddressField,";");
			for(int i=0;i<strAddresses.length;i++){
				// For an entry like "12345(Bob)" the split is expected to give "12345" in info[0]
				// and "Bob" in info[1]. An entry without parentheses gives one element.
				String[] info = StringUtilities.split(strAddresses[i],"()");
                
                
                // A non-numeric entry such as "Bob" or "12a" rejects only that entry. The loop
                // goes on, so the valid numbers in the same list are still sent.
                if(isNotNumeric(info[0])){
					//its a name
					bError = true;
					try
					{
						String strErrorMessage = MessageController.getMessage(SMS_0026);
						if(m_logController != null)
							m_logController.addLogMsg("event", "error", strErrorMessage);
						
						new FrameBean();
						JOptionDialog.showMessageDialog(FrameBean.getFrame(), strErrorMessage, (String)m_hmScreenLabels.get("Alert"), JOptionDialog.ALERT_MESSAGE);
					}
					catch(Exception ec)
					{
						if(m_logController != null)
							m_logController.addLogMsg("event", "error", ec.getMessage());
                                                        String strErrorMessage = "Cannot send message. The address field should only contain numbers.";
                                                        new FrameBean();
                                                        JOptionDialog.showMessageDialog(FrameBean.getFrame(), strErrorMessage, (String)m_hmScreenLabels.get("Alert"), JOptionDialog.ALERT_MESSAGE);
					}
				}
				else{
					//its a number
					if(info.length < 2){
							// No parentheses, so the name part of the message is left empty.
							newMessage = new Message(0, 
							"STO UNSENT",
							info[0],
							"",
							"", 
							"",
							"outbox",
							strText
							);
					}
					else{
							newMessage = new Message(0, 
							"STO UNSENT",
							info[0],
							info[1],
							"", 
							"",
							"outbox",
							strText
							);
					}
					// Each recipient is sent on its own, so the command registration, GPS check
					// and draft/outbox reconciliation in sendMessage(Message) run once per entry.
					newMessage = sendMessage(newMessage);
					sentMessages.add(newMessage);
				}
			}
			return sentMessages;
		}
		else if((strAddressField.indexOf("(") == -1) && (strAddressField.indexOf(")") == -1) && (isNotNumeric(strAddressField))) {
			strAddress = (new GetAddressHelper()).getSenderAddress(strAddressField);
			if(strAddress.equals("") && strAddress.equals("")){
				bError = true;
				try
				{
					String strErrorMessage = "";
					
					// A space in the typed text selects SMS_0026 rather than SMS_0011 for the
					// failed lookup.
					if(strAddressField.indexOf(" ") != -1){
						strErrorMessage = MessageController.getMessage(SMS_0026);
					}
					else{
						strErrorMessage = MessageController.getMessage(SMS_0011);
					}
					m_logController.addLogMsg("event", "error", strErrorMessage);
					
					new FrameBean();
					JOptionDialog.showMessageDialog(FrameBean.getFrame(), strErrorMessage, (String)m_hmScreenLabels.get("Alert"), JOptionDialog.ALERT_MESSAGE);			
				
				}
				catch(Exception ec)
				{
					m_logController.addLogMsg("event", "error", ec.getMessage());
				}
			}
		}
		else if((strAddressField.indexOf("(") != -1) && (strAddressField.indexOf(")") != -1)){
			String[] info = StringUtilities.split(strAddressField,"()");
            
            if(isNotNumeric(info[0])){
				//its a name
				bError = true;
				try
				{
					String strErrorMessage = MessageController.getMessage(SMS_0026);
					m_logController.addLogMsg("event", "error", strErrorMessage);
									
					new FrameBean();
					JOptionDialog.showMessageDialog(FrameBean.getFrame(), strErrorMessage, (String)m_hmScreenLabels.get("Alert"), JOptionDialog.ALERT_MESSAGE);				
				}
				catch(Exception ec)
				{
					m_logController.addLogMsg("event", "error", ec.getMessage());
                                       String strErrorMessage = "Cannot send message. The address field should only contain numbers.";
			               new FrameBean();
				       JOptionDialog.showMessageDialog(FrameBean.getFrame(), strErrorMessage, (String)m_hmScreenLabels.get("Alert"), JOptionDialog.ALERT_MESSAGE);				
				}
			}
			else{
				//its a number
				strAddress = info[0];
				if((info.length==2) && ((info[1] != null) || (info[1] != ""))){
					strAddressField = info[1];	
				}
			}
		}
		
		if(!bError){
			// This check also catches a looked-up address that is not purely digits, as well as
			// the unmatched-parenthesis case.
			if(!(isNotNumeric(strAddress)))
			{
				newMessage = new Message(0, 
				"STO UNSENT",
				strAddress,
				strAddressField,
				"", 
				"",
				"outbox",
				strText
				);
				newMessage = sendMessage(newMessage);
				sentMessages.add(newMessage);
			}
                        else{
                                try{
                                  
                                    String strErrorMessage = 			MessageController.getMessage(SMS_0026);
   
                                    m_logController.addLogMsg("event", "error", strErrorMessage);
                                                    
                                    new FrameBean();
                                    JOptionDialog.showMessageDialog(FrameBean.getFrame(), strErrorMessage, (String)                    m_hmScreenLabels.get("Alert"), JOptionDialog.ALERT_MESSAGE);
                                } catch(Exception ec){
                                    m_logController.addLogMsg("event", "error", ec.getMessage());
                                    String strErrorMessage = "Cannot send message. The address field should only contain numbers.";
			            new FrameBean();
				    JOptionDialog.showMessageDialog(FrameBean.getFrame(), strErrorMessage, (String)m_hmScreenLabels.get("Alert"), JOptionDialog.ALERT_MESSAGE);				
                                                                        
                                }
            }       
		}
		
		// Empty when any single-address check failed; otherwise it holds the one sent result.
		return sentMessages;
	}
	
/**
     * This function will call the sendMessage function of SMSManager
     * This function will send message to a single address
     * @param msg
     * @return
     */
    public Message sendMessage(Message msg){
        List responseList = null;
        Message newMsg = null;
        List lstMessages = new ArrayList();
        List drftmsglist = new ArrayList();
        String SMS_0012 = "SMS_0012";
        
        // SMSManager takes a list, so the single message is wrapped in one.
        lstMessages.add(msg);
        try {
            // Registration is paired with the unregister in finally, so it is released on every
            // exit, including the early return and exceptions.
            CommandRegistry.getCommandRegistry().registerSMSSendCommand() ;
            // When the terminal is not registered, nothing is sent and null is returned.
            if (GPSManager.getManager().getRegistrationStatus()){
                responseList = SMSManager.getObj().sendMessage(lstMessages);
                // The loop below reassigns newMsg for every response, so the message returned is
                // the last element of the response list.
                if(responseList!=null && !responseList.isEmpty())
                    newMsg = (Message)responseList.get(0);
                if(responseList!=null) {
                    for(int i=0;i<responseList.size();i++){
                        newMsg = (Message)responseList.get(i);
                        // A response still in draft that exists in DraftList is collected for
                        // deletion. For the special terminal it is marked with storage "ME" and
                        // stays a draft; otherwise it is switched to the outbox.
                        if(newMsg.inDraft() && DraftList.getInstance().isPresent(newMsg)){	
                            if(m_strUtName.equalsIgnoreCase("Thrane & Thrane"))
                                newMsg.setStorageType("ME");
                            drftmsglist.add(newMsg);
                            if (!(m_strUtName.equalsIgnoreCase("Thrane & Thrane")))
                                newMsg.changeToOutbox();
                        }
                        // For other terminals every response, converted draft or not, is added to
                        // OutboxList.
                        if (!(m_strUtName.equalsIgnoreCase("Thrane & Thrane")))
                            OutboxList.getInstance().add(newMsg);
                    }
                    // Removes the collected drafts through SMSManager and the local lists. This
                    // needs a connection to the terminal, checked inside deleteMessages.
                    drftmsglist = deleteMessages(drftmsglist);
                    // The special terminal re-reads its messages from the terminal instead of the
                    // local lists being updated.
                    if(m_strUtName.equalsIgnoreCase("Thrane & Thrane"))
                        SMSManager.getObj().readMessagesAgainFromUT();
                    if (!(m_strUtName.equalsIgnoreCase("Thrane & Thrane")))
                        saveUnsentMessages(responseList);
                    return newMsg;
                }
            }
        }
        catch(Exception ex) {
            // A fresh LogController is fetched here rather than using the field. If that fails,
            // the exception text is shown through MessageHandler.
            try
            {
                LogController logController = LogController.getLogController();		
                logController.addLogMsg("event", "error", ex.getMessage());		
            }
            catch(IOException ioe)
            {
                
                MessageHandler.getMessageHandler().displayMessage(ioe.getMessage());
                
            }
        }
        finally{
            CommandRegistry.getCommandRegistry().unregisterSMSSendCommand();
        }
        // Null when registration failed, when the response list was null, or when an exception
        // came before any response was read.
        return newMsg;
    }
    
    
    
    
    /**
     *  This method will call external method readMessagesList of SMSManager
     *  for the new messages and add them to the inbox
     */
   public synchronized void readMessages(){
        
        // The method is synchronized, so two reads on the same handler cannot interleave their
        // updates to the inbox.
        List responseList = null;
        String SMS_0010 = "SMS_0010";
        
        // Runs only while NewMessageDataList holds pending entries; with none, the call does
        // nothing.
        if((NewMessageDataList.getInstance().getList().size()) != 0){
        	try {
        		// When not connected, the pending entries are kept for a later call.
        		if (LaunchPadModel.getLaunchPadModel().isConnectedToUT()){
        			responseList = SMSManager.getObj().readMessagesList(NewMessageDataList.getInstance().getList());
        			// A null response discards the pending entries; a non-null response leaves
        			// NewMessageDataList unchanged here.
        			if(responseList!=null){
        				for(int i=0;i<responseList.size();i++){
        					Message newMsg = (Message)responseList.get(i);
        					
        					if(m_strUtName.equalsIgnoreCase("Thrane & Thrane"))
        					{
        						if(InmarsatSMSInbox.getJList()!= null )
        						{
        							// For the special terminal, the message is expected to be in
        							// InboxList already under its reference. Only its status is
        							// changed, and only when the inbox list UI exists.
        							Message editMsg = InboxList.getInstance().getMessage(newMsg.getReference());
        							editMsg.setStatus("REC UNREAD");
        						}
        					}
        					else
        					{
        						// For other terminals each message is added to the lists and the
        						// UI selection goes back to the top row after each one.
        						addMessageToList((Message)responseList.get(i));
        						if(InmarsatSMSInbox.getJList()!= null )
        							InmarsatSMSInbox.getJList().setSelectedIndex(0);
        					}
        					
        				}
        			}
        			else
        				NewMessageDataList.getInstance().getList().clear();
        		}	
        	}
        	catch(Exception ex) {
        		try
        		{
        			LogController logController = LogController.getLogController();		
        			logController.addLogMsg("event", "error", ex.getMessage());
        		}
        		catch(IOException ioe)
        		{
        			
        			MessageHandler.getMessageHandler().displayMessage(ioe.getMessage());
        			
        		}
        		
        	}	   	
        }
    }
   
	
	
	
	public void addMessageToList(Message newMsg){
		// Status "1" is set before the message is stored.
		newMsg.setStatus("1");
		// Appended at the end of InboxList but inserted at row 0 of the UI model, so the screen
		// shows newest first while InboxList keeps arrival order.
		InboxList.getInstance().getList().add(newMsg);
		if(InmarsatSMSInbox.getJList()!= null )
		{	
			// The cast assumes the inbox JList uses a DefaultListModel; any other model would
			// throw ClassCastException here.
			DefaultListModel inboxData = (DefaultListModel)InmarsatSMSInbox.getJList().getModel();
			inboxData.add(0,newMsg);
		}
		
	}
    
    
    
    /**
     * This method will call the deleteMessages of SMSManager
     * This method will delete list of messages from their inbox, outbox or draft list.
     * @param lstSelectedMsgs
     */
    public List deleteMessages(List lstSelectedMsgs)
    {
    	List responseList = null;
    	String SMS_0013 = "SMS_0013";
    	try {
       		System.out.println("MessageServiceHandler.deleteMessages()");
    			// When not connected, nothing is deleted and the input list is returned unchanged.
    			if (LaunchPadModel.getLaunchPadModel().isConnectedToUT())	{
    			   System.out.println("MessageServiceHandler.deleteMessages()");
    				responseList = SMSManager.getObj().deleteMessages(lstSelectedMsgs);
    				// Any non-null response counts as success. Each selected message is then
    				// removed from the local list matching its current box, and the response
    				// contents are not inspected.
    				if(responseList!=null) {
    							for (int i=0; i<lstSelectedMsgs.size(); i++){
    								Message deletedMsg = (Message)lstSelectedMsgs.get(i);
    								if (deletedMsg.inInbox())
    									InboxList.getInstance().delete(deletedMsg);		// delete the message from Inbox list
    								else if (deletedMsg.inOutbox())
    									OutboxList.getInstance().delete(deletedMsg);		// delete the message from Outbox list
    								else if (deletedMsg.inDraft())
    									DraftList.getInstance().delete(deletedMsg);		// delete the message from Draft list 									
    							}
    							return lstSelectedMsgs;
    					
    					}
    				else
    					lstSelectedMsgs = null;
    		   	} //if(LaunchPadModel.getLaunchPadModel().isConnectedToUT())	
    		}catch(Exception ex) {
    		try
    		{
    				LogController logController = LogController.getLogController();		
    				logController.addLogMsg("event", "error", ex.getMessage());		
    			}
    		catch(IOException ioe)
    			{
    				MessageHandler.getMessageHandler().displayMessage(ioe.getMessage());
    			
    			}     	
    	}
    			
    	// Returns the input list when not connected or after an exception, and null when
    	// SMSManager returned null.
    	return lstSelectedMsgs;
    }
    
    
    
    
    
    /**
     * This method will save the message for the given address or addresses
     * in the given box
     * @param strAddressField
     * @param strText
     * @param strBoxType
     * @return
     */
	public Vector saveMessage(String strAddressField,String strText,String strBoxType){
		Message savedMessage = null;
		boolean bError = false;
		String strAddress = strAddressField;
		Vector savedMessages = new Vector();
		String SMS_0014 = "SMS_0014";
		String strStorageType = "";
		
		// The storage type is "ME" for the special terminal and "SM" for any other; it is stored
		// in every saved message.
		if(m_strUtName.equalsIgnoreCase("Thrane & Thrane"))
			strStorageType = "ME";
		else
			strStorageType = "SM";
		
		// Unlike sendMessage, entries in a ';' list are not checked for digits, so every entry
		// becomes a saved message.
		if(strAddressField.indexOf(";") != -1 ){
			//Several addresses separated by ';', each of the form number or number(name)
			String[] strAddresses = StringUtilities.split(strAddressField,";");
			for(int i=0;i<strAddresses.length;i++){
				String[] info = StringUtilities.split(strAddresses[i],"()");
				if(info.length < 2){
						savedMessage = new Message(0,
						"STO UNSENT",
						info[0],
						"",
						"", 
						strStorageType,
						strBoxType,
						strText
						);
				}
				else{
						savedMessage = new Message(0, 
						"STO UNSENT",
						info[0],
						info[1],
						"", 
						strStorageType,
						strBoxType,
						strText
						);
				}
				savedMessages.add(savedMessage);
			}
		}
		else{
			System.out.println("MessageServiceHandler.saveMessage():::::SINGLE ADDRESS");
			if((strAddressField.indexOf("(") == -1) && (strAddressField.indexOf(")") == -1) && isNotNumeric(strAddressField)) 
			{
				// Digits broken by spaces, such as "123 456", get SMS_0028. A name such as "Bob"
				// goes on to the address lookup instead.
				if(isNumberAndContainSpaces(strAddressField))
				{
					bError = true;
							try
							{
								String strErrorMessage = MessageController.getMessage("SMS_0028");
								
								m_logController.addLogMsg("event", "error", strErrorMessage);
								
								new FrameBean();
								JOptionDialog.showMessageDialog(FrameBean.getFrame(), strErrorMessage, (String)m_hmScreenLabels.get("Alert"), JOptionDialog.ALERT_MESSAGE);				
							}
							catch(Exception ec)
							{
								m_logController.addLogMsg("event", "error", ec.getMessage());
							}
				}else{
				
					strAddress = (new GetAddressHelper()).getSenderAddress(strAddressField);
					if(strAddress.equals("") && strAddress.equals("")){
						bError = true;
						try
						{
							String strErrorMessage = MessageController.getMessage(SMS_0014);
									
							m_logController.addLogMsg("event", "error", strErrorMessage);
									
							new FrameBean();
							JOptionDialog.showMessageDialog(FrameBean.getFrame(), strErrorMessage, (String)m_hmScreenLabels.get("Alert"), JOptionDialog.ALERT_MESSAGE);				
						}
						catch(Exception ec)
						{
							m_logController.addLogMsg("event", "error", ec.getMessage());
						}				
					}
				}
			}
			else if((strAddressField.indexOf("(") != -1) && (strAddressField.indexOf(")") != -1)){
				// A name inside number(name) form, such as "Bob(Work)", is rejected with SMS_0014.
				String[] info = StringUtilities.split(strAddressField,"()");
                
                if(isNotNumeric(info[0])){
                    //its a name
                    bError = true;
                    try
                    {
                        String strErrorMessage = MessageController.getMessage(SMS_0014);
                        m_logController.addLogMsg("event", "error", strErrorMessage);
                        
                        new FrameBean();
                        JOptionDialog.showMessageDialog(FrameBean.getFrame(), strErrorMessage, (String)m_hmScreenLabels.get("Alert"), JOptionDialog.ALERT_MESSAGE);				
                    }
                    catch(Exception ec)
                    {
                        m_logController.addLogMsg("event", "error", ec.getMessage());
                        
                    }
                }
                else{
                    //its a number
                    strAddress = info[0];
                    if((info.length > 1) && ((info[1] != null) || (info[1] != ""))){
                        strAddressField = info[1];	
                    }
                }
			}
			
			if(!bError){
				// Handles an address that still has the number(name) form at this point: the
				// number is kept and the name replaces strAddressField.
				if(strAddress.indexOf("(") != -1)
				{
					String[] info = StringUtilities.split(strAddress,"()");
					strAddress = info[0];
					if((info.length > 1) && ((info[1] != null) || (info[1] != ""))){
						strAddressField = info[1];
					}
				}	
				// Only a purely numeric address, optionally with a leading '+', is saved; anything
				// else reports SMS_0014.
				if(!(isNotNumeric(strAddress)))
				{	
					savedMessage = new Message(0, 
					"STO UNSENT",
					strAddress,
					strAddressField,
					"", 
					strStorageType,
					strBoxType,
					strText
					);
					System.out.println("MessageServiceHandler.saveMessage():::::::Not Numeric saved Message::" + savedMessage.getStorageIndex());
					savedMessages.add(savedMessage);
				}
                                else{
                                    try
		                    {
                                        String strErrorMessage = MessageController.getMessage(SMS_0014);
                                        m_logController.addLogMsg("event", "error", strErrorMessage);
                                        
                                        new FrameBean();
                                        JOptionDialog.showMessageDialog(FrameBean.getFrame(), strErrorMessage, (String)m_hmScreenLabels.get("Alert"), JOptionDialog.ALERT_MESSAGE);
                                    } catch(Exception ec)
                                    {
                                        m_logController.addLogMsg("event", "error", ec.getMessage());
                                    }
                                }
			}
		}
		
		// Saving through saveUnsentMessages happens once for the whole vector. A false result
		// empties it so the caller sees nothing saved. When not connected that method returns
		// true, so the messages are still returned.
		if(savedMessages.size() != 0){
			boolean ret = saveUnsentMessages(savedMessages);
			if(!ret)
				savedMessages.clear();
		}
		
		return savedMessages;
	}
	
	// True if the address (optional leading '+') is made of digits only but contains spaces
	private boolean isNumberAndContainSpaces(String strAddress){
		
		boolean bRet=false;
		String str=new String(strAddress);
		boolean ret = false;
		boolean blank = false;
		int numericCount=0;
		// The leading '+' is dropped before counting, as in isNotNumeric.
		if(str.startsWith("+"))
			str=str.substring(1,str.length());
		// Only a real space sets blank; tabs and line breaks are removed below but do not count as
		// spaces.
		for(int i=0;i<str.length();i++){
			char ch=str.charAt(i);
			if(ch == ' '){
				blank = true;
				break;
			}			
		}
		str = StringUtilities.oldReplace(str, "\r", "");
		str = StringUtilities.oldReplace(str, "\n", "");
		str = StringUtilities.oldReplace(str, "\t", "");
		str = StringUtilities.oldReplace(str, " ", "");
		for(int i=0;i<str.length();i++){
			char ch=str.charAt(i);
			if(Character.isDigit(ch)){
				numericCount++;
			}	
		}
		
		// True only when the stripped text is all digits and a space was seen. Example: "+12 34"
		// becomes "12 34", blank is true, then "1234" has 4 digits in 4 chars, so true. "12\t34"
		// is false. A text of only spaces is true because the empty remainder counts as all
		// digits.
		if(numericCount == str.length()){
			if(blank)
				ret=true;
			else
				ret = false;
		}else
			ret =  false;	
		return ret;
				
	}
	
	
    
    // True unless the address (optional leading '+') is made of digits only
    private boolean isNotNumeric(String strAddress){
        
        boolean bRet= false;
        int numericCount=0;
        String str=new String(strAddress);
        // Example: "+123" gives "123" with 3 digits in 3 chars, so the result is false (numeric).
        // "12-3" is true.
        if(str.startsWith("+"))
            str=str.substring(1,str.length());
        for(int i=0;i<str.length();i++){
            char ch=str.charAt(i);
            if(Character.isDigit(ch)){
                numericCount++;
            }
        }
        
        // An empty string or a lone "+" leaves 0 digits in 0 chars and counts as numeric.
        // Character.isDigit also accepts non-ASCII Unicode digits.
        bRet = (numericCount != str.length()); 
        return bRet;
        
    }
    
    
    
    /**
     * This function will save the unsent messages, if send has failed.
     * @param lstUnsentMsgs
     * @return
     */
    public boolean saveUnsentMessages(List lstUnsentMsgs)
    {
    	List responseList = null;
    	String SMS_0015 = "SMS_0015";
    	// ret starts true and is set false when SMSManager returns null or an exception is thrown.
    	// Not being connected leaves it true.
    	boolean ret = true;
    	try
    	{
    		if (LaunchPadModel.getLaunchPadModel().isConnectedToUT())
    		{
    			// The whole list goes to SMSManager in one call. Only responses that are still
    			// drafts are handled below.
    			responseList = SMSManager.getObj().saveUnsentMessages(lstUnsentMsgs);
    			if(responseList!=null) {
    					for(int i=0; i<responseList.size();i++)
    					{
    						System.out.println("MessageServiceHandler.saveUnsentMessages()" + responseList.size());
    						Message msg = (Message)responseList.get(i);
    						if(msg.inDraft())
    						{
    							// Drafts go into the local DraftList for other terminals. For the
    							// special terminal, SMSManager re-reads messages from the terminal
    							// once per draft response.
    							if(!m_strUtName.equalsIgnoreCase("Thrane & Thrane")){
    								DraftList.getInstance().add(msg);
    							}
    							else
    								SMSManager.getObj().readMessagesAgainFromUT();
    						}
    					}
    					// A non-null response returns true even when it is empty.
    					return ret;
    				}
    				else
    					ret = false;
    		   	} //if(LaunchPadModel.getLaunchPadModel().isConnectedToUT())
    }catch(Exception ex) {
    			ret = false;
    			try
    			{
    				LogController logController = LogController.getLogController();		
    				logController.addLogMsg("event", "error", ex.getMessage());		
    			}     	
    			catch(IOException ioe)
    			{
    				//Going ahead without writing to log file.
    				MessageHandler.getMessageHandler().displayMessage(ioe.getMessage());
    			}
    		}	
    		// False only after a null response or an exception; not being connected still gives
    		// true.
    		return ret;
    }	
    
    /**
     * This method will write the content of the list to the specified file.
     * @param lstExportList
     * @param strFileName
     * @return
     */
    public boolean exportToFile(List lstExportList,String strFileName){
        String MMI_9005 = "MMI_9005";
        
        boolean bRetValue=true;
        // A new SMSFileHelper is made for each call, bound to the given file name.
        SMSFileHelper smsFileHelper = new SMSFileHelper(strFileName);
        try{
            smsFileHelper.writeToFile(lstExportList);
        } catch (IOException e){
            // Only an IOException from writing is caught; it gives false and is logged through the
            // field logger.
            bRetValue=false;
            e.printStackTrace();
			m_logController.addLogMsg("event", "error", e.getMessage());
            
            IOException ioe = new IOException("SMS_0035");
            System.out.println("MessageServiceHandler.exportToFile()");
            
        }
        
        return bRetValue;
    }
    
    /**
     * Unlike exportToFile, reports no outcome: any exception from the write is caught and only a
     * console line is printed.
     */
    public void exportUnsentMessagesToFile(List lstUnsentMessages,String strFileName){
        String MMI_9005 = "MMI_9005";
        
        
        SMSFileHelper smsFileHelper = new SMSFileHelper(strFileName);
        try{
            smsFileHelper.writeToFile(lstUnsentMessages);
        } catch (Exception e){
            System.out.println("MessageServiceHandler.exportUnsentMessagesToFile()");
            
            
        }
        
        
    }
    
    
    /**
     * Logs the exception text through a freshly fetched LogController, and shows the text of an
     * IOException instead if the logger cannot be obtained.
     */
    private void logError(Exception ex){
    	try {
    		LogController.getLogController().addLogMsg("event", "error", ex.getMessage());
    	} catch(IOException ioe) {
    		MessageHandler.getMessageHandler().displayMessage(ioe.getMessage());
    	}
    }
    
    /**
     * This method will import the contents of the file to particular list.
     * @param strFileName
     * @return
     */
    public List importMsgsFromFile(String strFileName)
    {
    	List lstImportedMsgs = null;
    	String MMI_9005 = "MMI_9005";
    	String MMI_9002 = "MMI_9002";
    	SMSFileHelper smsFileHelper = new SMSFileHelper(strFileName);
    	try{
    			lstImportedMsgs = smsFileHelper.readFromFile();
    			// The box is chosen from the first message alone, and the whole imported list is
    			// added to that box. A file mixing inbox and draft messages lands entirely in one
    			// list.
    			if(lstImportedMsgs.size() != 0) {
    				Message importedMsg = (Message)lstImportedMsgs.get(0);
    				MessageList lstImportedBox;
    				if(importedMsg.inDraft()) lstImportedBox = DraftList.getInstance();
    				else if(importedMsg.inOutbox()) lstImportedBox = OutboxList.getInstance();
    				else  lstImportedBox = InboxList.getInstance();
    				lstImportedBox.add(lstImportedMsgs);
    			}
    			else {
    				System.out.println("MessageServiceHandler.importMsgsFromFile()");
    			}
    	} catch (IOException e){
    			logError(e);
    			IOException ioe = new IOException("SMS_0036");
    			System.out.println("MessageServiceHandler.importMsgsFromFile()");
    			
    	} catch (ClassNotFoundException cnfe){
    			logError(cnfe);
    			System.out.println("MessageServiceHandler.importMsgsFromFile()");
    	}
    	
    	catch(Exception ex) {
    			try
    			{
    				LogController logController = LogController.getLogController();		
    				logController.addLogMsg("event", "error", ex.getMessage());		
    			}     	
    			catch(IOException ioe)
    			{
    				//Going ahead without writing to log file.
    				MessageHandler.getMessageHandler().displayMessage(ioe.getMessage());
    			}
    	}	
    	
    	
    	// Null when reading failed, an empty list when the file held no messages, otherwise the
    	// messages added to the chosen box.
    	return lstImportedMsgs;
    }
    
       

}
