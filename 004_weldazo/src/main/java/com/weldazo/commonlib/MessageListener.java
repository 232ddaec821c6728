/*
 * Reacts to the message dialog's buttons: the Email command mails an error report with the network
 * and event log files attached, and the Help command opens help in the main window. Commands are
 * matched by reference against the shared static strings.
 */
package com.weldazo.commonlib;

import com.weldazo.exception.NomailerFoundException;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.security.bo.LogInfo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashSet;
import java.util.Set;

/*
 * Handles the e-mail and help actions of the message dialog.
 */

public class MessageListener implements ActionListener
{
    public static String s_strEmail = "Email";

    public static String s_strHelp = "Help";

    public MessageHandlerUI m_msgHandlerUI;

    public String helpID = "Q5";

    public MessageListener(MessageHandlerUI pMessageHandlerUI)
    {
        m_msgHandlerUI = pMessageHandlerUI;
    }

    /**
     * Leaves m_msgHandlerUI null; actionPerformed does not read it.
     */
    public MessageListener()
    {

    }

    public void actionPerformed(ActionEvent evt)
    {
        String command = evt.getActionCommand();
        String subject;
        String body;

        // == compares references, so a command matches only when the button's action command is
        // this same String object, as setActionCommand(s_strHelp) in MessageHandlerUI provides for
        // Help.
        if (command == s_strEmail) //send an error report by mail with the log files attached
        {
            subject = "Error Report";
            body = "Error Code: " + MessageHandlerUI.s_errorCode.getText() + "\n";
            body = body + "Error Message :" + MessageHandlerUI.s_errorMessage.getText();

            Set attachments = new HashSet();
            LogInfo logInfo = com.weldazo.security.service.SecurityManager.getSecurityManager().getLogInfo();

            String path = System.getProperty("user.dir");
            // For user.dir /app, path logs and name net, this gives /app/logs/net.csv.
            String networkLog = path + "/" + logInfo.getNetworkFilePath() + "/" + logInfo.getNetworkFileName() + ".csv";
            String eventLog = path + "/" + logInfo.getEventFilePath() + "/" + logInfo.getEventFileName() + ".csv";
            attachments.add(networkLog);
            attachments.add(eventLog);
            try
            {
                com.weldazo.commonlib.Mailer.sendMail(subject, body, attachments);
            }
            catch (NomailerFoundException e)
            {
                // The exception message is looked up as an error code and shown through
                // MessageHandler.
                MessageHandler.getMessageHandler().displayMessage(e.getMessage());
            }

        }
        else if (command == s_strHelp)
        {
            IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow("");
            return;
        }

    }

}
