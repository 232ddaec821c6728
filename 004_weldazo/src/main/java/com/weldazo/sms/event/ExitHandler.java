/*
 * Saves unsent messages when the SMS module exits. All the work is done in the constructor. It
 * collects the outbox's unsent messages and then the drafts into one list, and drops any message
 * whose address is empty, reporting how many were dropped. With the "file" option it asks for a
 * file through a chooser and exports the rest there. With the "sim" option it saves them through
 * the message service. Any other option, or an empty list, saves nothing.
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

/**
 * Instances are created only for the constructor's side effects. The only other method is private.
 */
public class ExitHandler {
    private String m_strOption;
    private String m_strBoxType;
    private JFileChooser m_chooser;
    private int m_nRetValue;
    private List m_lstUnsentList = new ArrayList();
    String iconPath2 = "";
    ImageIcon iconError = null;
    private HashMap m_hmScreenLabels;
    private String m_strScreenFile="InmarsatSMS";

    public ExitHandler(String strOp, String strBoxType) {
        m_strOption = strOp;
        m_strBoxType = strBoxType;
        iconPath2 = "com/weldazo/startup/resource/images/Error.gif";
        iconError = new ImageIcon(ResourceManager.getResourceManager().getResourceURL(iconPath2));
        m_hmScreenLabels = ScreenLabelHandler.getScreenLabels(m_strScreenFile);
        // Outbox messages are added before drafts, and this order is kept all the way to the
        // export or save call.
        List tmpOutboxList = OutboxList.getInstance().getUnsentMessageList();
        if(tmpOutboxList.size() != 0) {
            m_lstUnsentList.addAll(tmpOutboxList);
        }

        List tmpDraftList = DraftList.getInstance().getList();
        if(tmpDraftList.size() != 0) {
            m_lstUnsentList.addAll(tmpDraftList);
        }

        // The list is replaced by the messages that have an address. If every message lacked one,
        // nothing is exported or saved.
        m_lstUnsentList = validateMessageList(m_lstUnsentList);
        if(m_lstUnsentList.size() != 0) {
            if(m_strOption.equals("file")) {
                m_chooser = new JFileChooser();
                m_chooser.setSize(300, 200);
                m_chooser.setSelectedFile(new File("."));
                m_nRetValue = m_chooser.showOpenDialog(FrameBean.getFrame());
                // Closing or cancelling the chooser gives a value other than APPROVE_OPTION, so
                // nothing is exported.
                if(m_nRetValue == JFileChooser.APPROVE_OPTION) {
                    File selectedFile = m_chooser.getSelectedFile();
                    MessageServiceHandler msgServiceHandler = new MessageServiceHandler();
                    msgServiceHandler.exportUnsentMessagesToFile(m_lstUnsentList,selectedFile.getAbsolutePath());
                }
            }
            else if(m_strOption.equals("sim")) {
                MessageServiceHandler msgServiceHandler = new MessageServiceHandler();
                msgServiceHandler.saveUnsentMessages(m_lstUnsentList);
            }
        }
    }


    /**
     * Returns a new list with the messages whose address is not "", in their original order.
     * getAddress must not return null, because equals is called on its result.
     */
    private List validateMessageList(List msgList) {
        Message msgObj = null;
        int errorCount = 0;
        List lmsgList = new ArrayList();
        for(int i = 0 ; i < msgList.size(); i++) {
            msgObj = (Message)msgList.get(i);
            if (msgObj.getAddress().equals(""))  {
                errorCount++;
            }
            else {
               lmsgList.add(msgObj);
            }
        }

        // Example: three messages, one with an empty address, return two messages, and the dialog
        // shows "1 " followed by the SMS_0021 text.
        if(errorCount!=0){
           try{
               String message = MessageController.getMessage("SMS_0021");
               String str =errorCount+" "+message;
               // The log gets the SMS_0021 text without the count. Only the dialog shows the
               // count.
               LogController.getLogController().addLogMsg("event","error",message);
               new FrameBean();
               JOptionDialog.showMessageDialog(FrameBean.getFrame(), str, (String) m_hmScreenLabels.get("Alert"),JOptionDialog.ALERT_MESSAGE);

           }
           catch(Exception e){
              // If showing the alert fails, the exception's message is logged instead. If that
              // logging throws an IOException, its message is passed to MessageHandler.
              try{
                   LogController.getLogController().addLogMsg("event","error",e.getMessage());
              }
              catch(IOException io){
                   MessageHandler.getMessageHandler();
                   MessageHandler.displayMessage(io.getMessage());
              }
           }
        }
        return lmsgList; //valid messages
    }
}
