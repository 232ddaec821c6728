/*
 * Handles the send button of the SMS screen, using the address and body fields it was built with.
 * It checks the UT connection and the GPS registration status. When not registered, it hands the
 * send to a SendSMS thread; when registered, it sends synchronously through MessageServiceHandler.
 * After a synchronous send, new messages go to the top of the outbox list and the body briefly
 * shows a confirmation that a background thread clears. Each recipient is written to the network
 * log, and the sent list is reread and refreshed. Localised texts that cannot be read fall back to
 * fixed English strings.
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
import com.weldazo.sms.ui.InmarsatSMSOutbox;
import com.weldazo.sms.ui.SendSMS;
import com.weldazo.sms.ui.UIObjectHolder;
import com.weldazo.startup.model.LaunchPadModel;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class SendMessageHandler implements ActionListener
{
    private JTextField m_addressTextArea;
    private JTextArea m_bodyTextArea;
    private LogController m_logController = null;
    /**
     * Read once, when the handler is built, from the current security session; compared
     * case-insensitively with "TT" to decide whether sent messages are inserted into the outbox
     * model here.
     */
    private String m_strUtName = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getUTName();
    String iconPath2 = "";
    ImageIcon iconError = null;
    String iconPath3 = "";
    ImageIcon iconAlert = null;
    /**
     * Labels for the InmarsatSMS screen; the dialogs take their titles from the "Alert" and
     * "Error" keys.
     */
    private HashMap m_hmScreenLabels; 
    private String m_strScreenFile = "InmarsatSMS";

    public SendMessageHandler(JTextField addressArea, JTextArea bodyText)
    {
        m_addressTextArea = addressArea;
        m_bodyTextArea = bodyText;
        // Must run before any send so that recordInNetworkLog finds either a controller or null.
        getLogController();
        iconPath2 = "com/weldazo/startup/resource/images/Error.gif";
        iconError = new ImageIcon(ResourceManager.getResourceManager().getResourceURL(iconPath2));
        iconPath3 = "com/weldazo/startup/resource/images/Alert.gif";
        iconAlert = new ImageIcon(ResourceManager.getResourceManager().getResourceURL(iconPath3));
        m_hmScreenLabels = ScreenLabelHandler.getScreenLabels(m_strScreenFile);
    }

    public void actionPerformed(ActionEvent e)
    {
        Message newMessage = null;
        String strErrorMessage = "";
        String SMS_0020 = "SMS_0020";
        String SMS_0033 = "SMS_0033";

        // Without a UT connection nothing is sent and only the error dialog in the else branch is
        // shown.
        if (LaunchPadModel.getLaunchPadModel().isConnectedToUT())
        {
            System.out.println("SendMessageHandler.actionPerformed()" + GPSManager.getManager().getRegistrationStatus());
            if (!GPSManager.getManager().getRegistrationStatus())
            {
                // Not registered: the send is delegated to a SendSMS thread given the same two
                // fields, and none of the outbox, log or focus handling below runs.
                SendSMS objSendSMS = new SendSMS(m_addressTextArea, m_bodyTextArea);
                objSendSMS.start();
            }
            else
            {
                if (!m_addressTextArea.getText().equals(""))
                {
                    // The wait cursor is on the main frame only around the blocking send call.
                    LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(new Cursor(Cursor.WAIT_CURSOR));
                    Vector newMessages = new MessageServiceHandler().sendMessage(m_addressTextArea.getText(), m_bodyTextArea.getText());
                    LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                    JList outboxList = InmarsatSMSOutbox.getJList();
                    System.out.println("SendMessageHandler.actionPerformed()" + outboxList.getModel());
                    // The model is cast to DefaultListModel so new entries can be inserted at
                    // position 0, newest first.
                    DefaultListModel dlm = (DefaultListModel) outboxList.getModel();

                    for (int i = 0; i < newMessages.size(); i++)
                    {
                        newMessage = (Message) newMessages.get(i);
                        if (newMessage != null)
                        {
                            // When the UT name is "TT" in any case, the message is not inserted at
                            // the top of the outbox model.
                            if (!m_strUtName.equalsIgnoreCase("TT"))
                            {
                                dlm.add(0, newMessage);    
                            }

                            // Selection moves to the top entry; the size check keeps
                            // setSelectedIndex off an empty model.
                            if (dlm.getSize() > 0)
                            {
                                outboxList.setSelectedIndex(0);
                            }
                            // Runs once per sent message, so each one replaces the body text with
                            // the confirmation and starts its own clearing thread.
                            showConfirmationMessage(newMessage);
                            new MyThread(m_bodyTextArea).start();
                        }
                    }
                    // With no messages returned, logging and the word-count reset are skipped and
                    // only focus handling runs.
                    if (newMessages.size() != 0)
                    {
                        recordInNetworkLog(newMessages);
                        // Counter shows zero out of InmarsatSMS.nMaxCount, matching the cleared
                        // compose area.
                        new UIObjectHolder().getUI().getWordCountLabel().setText("0/" + String.valueOf(InmarsatSMS.nMaxCount));
                        m_addressTextArea.setRequestFocusEnabled(true);
                        m_bodyTextArea.setRequestFocusEnabled(true);
                        m_addressTextArea.requestFocus();
                        System.out.println("SendMessageHandler.actionPerformed()-----------------------");
                    }
                    else
                    {
                        m_addressTextArea.setRequestFocusEnabled(true);
                        m_addressTextArea.requestFocus();
                        m_bodyTextArea.setRequestFocusEnabled(true);
                    }
                    // Runs after every send that had an address, whether or not any message came
                    // back.
                    SMSManager.getObj().reReadSentSMS("4");
                    InmarsatSMS.refreshList();
                } else
                {
                    try
                    {
                        // Localised text for an empty address; any exception falls back to the
                        // English string.
                        strErrorMessage = MessageController.getMessage("SMS_0020");
                    } catch (Exception ec)
                    {
                        strErrorMessage = "Address field is empty!";
                    }
                    new FrameBean();
                    JOptionDialog.showMessageDialog(FrameBean.getFrame(), strErrorMessage,
                                                    (String) m_hmScreenLabels.get("Alert"),
                                                    JOptionDialog.ALERT_MESSAGE);
                    m_addressTextArea.requestFocus();                                      
                }
            }
        } else
        {
            try
            {
                strErrorMessage = MessageController.getMessage("SMS_0033");
            } catch (Exception ec)
            {
                strErrorMessage = "Cannot send message";
            }
            new FrameBean();
            JOptionDialog.showMessageDialog(FrameBean.getFrame(), strErrorMessage,
                                            (String) m_hmScreenLabels.get("Error"),
                                            JOptionPane.ERROR_MESSAGE, iconError);
        }
    }

    /**
     * Fetches the shared LogController; an IOException is reported through MessageHandler and
     * leaves m_logController null.
     */
    private void getLogController()
    {
        try
        {
            m_logController = LogController.getLogController();
        } catch (IOException ioe)
        {
            MessageHandler.getMessageHandler().displayMessage(ioe.getMessage());
        }
    }

    /**
     * Writes one "network"/"info" entry per non-null message: the SMS_0024 text (or "Sent an SMS
     * to ") followed by that message's address. Nothing is written when no log controller was
     * obtained.
     */
    private void recordInNetworkLog(Vector newMessages)
    {
        String strMsg = "";
        if (m_logController != null)
        {
            try
            {
                strMsg = MessageController.getMessage("SMS_0024");
            } catch (Exception e)
            {
                strMsg = "Sent an SMS to ";
            }
            for (int i = 0; i < newMessages.size(); i++)
            {
                if ((Message) newMessages.get(i) != null)
                {
                    m_logController.addLogMsg("network", "info", strMsg + ((Message) newMessages.get(i)).getAddress());
                }
            }
        }
    }

    /**
     * Clears the compose zone and puts the SMS_0024 text, or "Message Sent !" if it cannot be
     * read, into the body field, where MyThread later erases it.
     */
    private void showConfirmationMessage(Message sentMessage)
    {
        String strConfMessage = "";
        String strReceipient = "";
        String SMS_0024 = "SMS_0024";

        try
        {
            strConfMessage = MessageController.getMessage(SMS_0024);
        } catch (Exception ec)
        {
            strConfMessage = "Message Sent !";
        }
        InmarsatSMS.clearCreateZone();
        m_bodyTextArea.setText(strConfMessage);
    }

    // Clears the given text area after a short delay.
    class MyThread extends Thread
    {
        JTextArea m_textArea;

        MyThread(JTextArea textArea)
        {
            m_textArea = textArea;
        }

        public void run()
        {
            try
            {
                // Waits one second so the confirmation stays visible; any exception, including
                // interruption, skips the clearing.
                sleep(1000);
                m_textArea.setText("");
            } catch (Exception e)
            {
            }
        }
    }
}
