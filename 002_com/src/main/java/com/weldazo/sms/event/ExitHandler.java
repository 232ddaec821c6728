/*
 * Saves unsent SMS messages at exit, and does all of its work in the constructor. It gathers
 * outbox messages that were not sent plus every draft, drops those with an empty address, and
 * keeps the rest. If any remain, it exports them to a file the user picks ("file") or saves them
 * through MessageServiceHandler.saveUnsentMessages ("sim"). Any other option string saves nothing.
 */
package com.weldazo.sms.event;

import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.messaging.service.MessageController;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.sms.bo.Message;
import com.weldazo.sms.service.DraftList;
import com.weldazo.sms.service.MessageServiceHandler;
import com.weldazo.sms.service.OutboxList;
import com.weldazo.sms.service.ScreenLabelHandler;
import com.weldazo.sms.ui.FrameBean;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;

public class ExitHandler {
    
    private String m_strOption;
    private String m_strBoxType;
    private JFileChooser m_chooser;
    private int m_nRetValue;
    
    /**
     * Unsent outbox messages followed by drafts; replaced by the validated list.
     */
    private List m_lstUnsentList = new ArrayList();
    
    String iconPath2 = "" ;
    ImageIcon iconError = null;  
    
    private HashMap m_hmScreenLabels;
    private String m_strScreenFile = "InmarsatSMS";
    
    public ExitHandler(String strOption, String strBoxType) {
        
        m_strOption = strOption;
        m_strBoxType = strBoxType;
        
        //To get the error image
        iconPath2 = "com/weldazo/startup/resource/images/Error.gif";
        iconError = new ImageIcon(ResourceManager.getResourceManager().getResourceURL(iconPath2));	
        
        m_hmScreenLabels = ScreenLabelHandler.getScreenLabels(m_strScreenFile);
 
        List lstOutboxUnsentList = OutboxList.getInstance().getUnsentMessageList();
		
		if(lstOutboxUnsentList.size() != 0) {
			m_lstUnsentList.addAll(lstOutboxUnsentList);
		}
		
		List lstDraftUnsentList = DraftList.getInstance().getList();
		
		if(lstDraftUnsentList.size() != 0) {
			m_lstUnsentList.addAll(lstDraftUnsentList);
		}
        
        // With 3 unsent outbox messages and 2 drafts, one of them without an address, 4 messages
        // are kept and the alert reports 1 incomplete.
        m_lstUnsentList = validateMessageList(m_lstUnsentList);
        
		if(m_lstUnsentList.size() != 0) {
			if(m_strOption.equals("file")) {
				
				m_chooser = new JFileChooser();
				m_chooser.setSize(300,200);
				m_chooser.setSelectedFile(new File("."));
				
				m_nRetValue = m_chooser.showOpenDialog(FrameBean.getFrame());
				
					
				// Cancelling the chooser exports nothing.
				if(m_nRetValue == JFileChooser.APPROVE_OPTION) {
					File file = m_chooser.getSelectedFile();
					new MessageServiceHandler().exportUnsentMessagesToFile(m_lstUnsentList, file.getAbsolutePath());
				}
			}
			else if(m_strOption.equals("sim")) { 
			    new MessageServiceHandler().saveUnsentMessages(m_lstUnsentList);
			}
	    }
    }
    
    /**
     * Returns a new list of the messages whose address is not empty, in their original order, and
     * counts the others. When any are dropped it logs the SMS_0021 text and shows the count before
     * that text. If the lookup or the dialog throws, the error is only logged and no alert
     * appears.
     */
    private List validateMessageList(List lstUnsentMessages) {
        
        Message m = null;
        
        int nIncompleteCount = 0;
        
        List validatedList = new ArrayList();

        for(int i = 0; i < lstUnsentMessages.size(); i++) {
            
            m = (Message)lstUnsentMessages.get(i);
            
            if(m.getAddress().equals("")) {
                nIncompleteCount++;
            }
            else {
                validatedList.add(m);
            }
        }
        
		if(nIncompleteCount != 0) {
			try {
			  String strErrorMessage = MessageController.getMessage("SMS_0021");
		      // For example, 2 incomplete messages give "2 " followed by the looked-up text.
		      String strDisplayMessage = String.valueOf(nIncompleteCount) + " " + strErrorMessage;
		      
		      LogController.getLogController().addLogMsg("event","error",strErrorMessage);
		      
		      new FrameBean();
		      JOptionDialog.showMessageDialog(FrameBean.getFrame(), strDisplayMessage, 
		              (String)m_hmScreenLabels.get("Alert"), JOptionDialog.ALERT_MESSAGE);
			} catch(Exception ec) {
				try{
					LogController.getLogController().addLogMsg("event","error",ec.getMessage());
				}catch(IOException ioe)
				{
					MessageHandler.getMessageHandler().displayMessage(ioe.getMessage());
				}
			}
		}
        
        return validatedList;
    }
}
