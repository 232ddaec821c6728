/*
 * Handles a modem's unsolicited new-message notice of the form +CMTI: "SM", 1 by recording where
 * the message was stored and alerting the user. processEvent cleans the raw response and splits it
 * into a storage name and an index. It adds them to the shared NewMessageDataList and passes the
 * list's size to SMSManager.updateMMI. Reading the messages and showing the popup are then queued
 * on the Swing event thread, which is also where the static jdialog and count are used.
 */
package com.weldazo.sms.event;

import com.weldazo.commonlib.EventHandler;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.sms.service.MessageServiceHandler;
import com.weldazo.sms.service.NewMessageDataList;
import com.weldazo.sms.service.SMSManager;
import com.weldazo.sms.service.StringUtilities;
import com.weldazo.startup.ui.LaunchPadUI;

import java.io.IOException;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

public class CMTIEventHandler implements EventHandler{
    
    private static LogController s_logController = null;
    
    static
    {
        try {
            s_logController = LogController.getLogController();
        } catch (IOException e) {
            MessageHandler.getMessageHandler().displayMessage(e.getMessage());
        }
    }
   
    public static JDialog jdialog;
    public static int count=1;
    public void processEvent(Object objParam) {

        // +CMTI: "SM", 1
        // +CMTI: "SM", 2
        
        final String CMTI_PREFIX = "+CMTI:";
        String strPrefix = CMTI_PREFIX;
        String strEventResponse = (String)objParam;
        // Newlines at both ends and a trailing OK are stripped first, so the prefix cut below
        // starts exactly at "+CMTI:".
        strEventResponse = StringUtilities.removeBeginNewLine(strEventResponse);
        strEventResponse = StringUtilities.removeEndNewLine(strEventResponse);
        strEventResponse = StringUtilities.removeEndOK(strEventResponse);
        strEventResponse = strEventResponse.substring(strPrefix.length()).trim();
        
        String [] strTokens = StringUtilities.split(strEventResponse, ",");
        for(int i = 0; i < strTokens.length; i++)
        {
            strTokens[i] = StringUtilities.removeQuotes(strTokens[i]);
        }

        // After quote removal the first token is the storage name; the second must parse as an
        // int, the message index.
        NewMessageDataList.getInstance().add(strTokens[0], Integer.parseInt(strTokens[1]));


        SMSManager.getObj().updateMMI(NewMessageDataList.getInstance().getList().size());
        SwingUtilities.invokeLater(new Runnable() {

            public void run() {
                new MessageServiceHandler().readMessages();
                // count grows only when an earlier jdialog is held and disposed; otherwise the
                // popup shows count unchanged.
                if(jdialog!=null){
                    count++;
                    jdialog.dispose();
                }
                JOptionDialog.showMessageDialog(LaunchPadUI.getControlPanel()," New message arrived ("+count+")","Message",JOptionDialog.INFORMATION_MESSAGE, null);
            }
        });
    }
}
