/*
 * Drives the send button: the typed address and body go to MessageServiceHandler.sendMessage,
 * which returns a vector of sent messages. Each action passes three gates in order: a connection
 * to the UT, GPS registration (otherwise the fields go to a new SendSMS that is started) and a
 * non-empty address. The shared SMSSequenceHandler busy flag is set for the send and cleared after
 * sent messages are reread and the SMS screen refreshed. A non-empty result is logged and ends any
 * draft hand-over flagged in ResendMessageHandler.fromDraft, and each sent message shows a
 * confirmation in the body field that a thread clears a second later.
 */
package com.weldazo.sms.event;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.gps.service.GPSManager;
import com.weldazo.log.service.LogController;
import com.weldazo.messaging.service.MessageController;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.sms.bo.Message;
import com.weldazo.sms.service.MessageServiceHandler;
import com.weldazo.sms.service.SMSManager;
import com.weldazo.sms.service.SMSSequenceHandler;
import com.weldazo.sms.service.ScreenLabelHandler;
import com.weldazo.sms.ui.InmarsatSMS;
import com.weldazo.sms.ui.InmarsatSMSDraft;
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
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * class SendMessageHandler.
 * Sends the message entered in the address and body fields.
 */
public class SendMessageHandler implements ActionListener

{
    /**
     * Read on every action and also written back: the body area receives the confirmation text and
     * is cleared again by MyThread.
     */
    private javax.swing.JTextField m_addressTextArea;
    private javax.swing.JTextArea m_bodyTextArea;

    /**
     * Stays null if LogController.getLogController throws IOException; recordInNetworkLog then
     * writes nothing.
     */
    private LogController m_logController = null;

    private String m_strUtName = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getUTName();

    String iconPath2 = "";
    ImageIcon iconError = null;
    private HashMap m_hmScreenLabels;
    private String m_strScreenFile = "InmarsatSMS";
    String iconPath3 = "";
    ImageIcon iconAlert = null;

    public SendMessageHandler(javax.swing.JTextField strRecipient, javax.swing.JTextArea strMesgBody)
    {
        super();
        m_addressTextArea = strRecipient;
        m_bodyTextArea = strMesgBody;
        getLogController();
        iconPath2 = "com/weldazo/startup/resource/images/Error.gif";
        iconError = new ImageIcon(ResourceManager.getResourceManager().getResourceURL(iconPath2));
        iconPath3 = "com/weldazo/startup/resource/images/Alert.gif";
        iconAlert = new ImageIcon(ResourceManager.getResourceManager().getResourceURL(iconPath3));

        m_hmScreenLabels = ScreenLabelHandler.getScreenLabels(m_strScreenFile);
    }

    /**
     * Any action outside a UT connection only shows SMS_0033; nothing is read from the fields.
     */
    public void actionPerformed(ActionEvent m_objEvent)
    {
        SMSSequenceHandler sequenceHandler = SMSSequenceHandler.getSequenceHandler();

        if (LaunchPadModel.getLaunchPadModel().isConnectedToUT())
        {
            System.out.println("SendMessageHandler.actionPerformed()" + GPSManager.getManager().getRegistrationStatus());
            if (GPSManager.getManager().getRegistrationStatus())
            {
                // Compared without trimming, so an address of only spaces passes this check and is
                // sent as typed.
                if ( m_addressTextArea.getText().equals("") )
                {
                    MessageHandler.displayMessage("SMS_0020");
                    m_addressTextArea.requestFocus();
                }
                else
                {
                    LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor( new Cursor(Cursor.WAIT_CURSOR) );

                    // mark the SMS sequence as busy while the message is being sent
                    sequenceHandler.setBusy(true);
                    System.out.println(">>>>>> in process >>>> SendMessageHandler.actionPerformed() >>>"+sequenceHandler.isBusy());

                    // An empty vector is the failure case; entries inside it may be null and are
                    // skipped wherever they are read.
                    Vector msgSentObj = new MessageServiceHandler().sendMessage( m_addressTextArea.getText(), m_bodyTextArea.getText() );
                    LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

                    JList jlist = InmarsatSMSOutbox.getJList();
                    System.out.println("SendMessageHandler.actionPerformed()"+jlist.getModel());
                    DefaultListModel defListMdl = (DefaultListModel)jlist.getModel();
                    if( msgSentObj.size() != 0 )
                    {
                        recordInNetworkLog( msgSentObj );
                        UIObjectHolder uIobj = new UIObjectHolder();
                        JLabel labelRef = uIobj.getUI().getWordCountLabel();
                        labelRef.setText("0" + "/" + String.valueOf(InmarsatSMS.nMaxCount) );
                        m_addressTextArea.setRequestFocusEnabled(true);
                        m_bodyTextArea.setRequestFocusEnabled(true);
                        m_addressTextArea.requestFocus();
                        System.out.println("SendMessageHandler.actionPerformed()-----------------------");
                        // The draft hand-over is consumed only on a non-empty result, so after a
                        // failed send the flag stays set for the next attempt.
                        if( ResendMessageHandler.fromDraft)
                        {
				            ResendMessageHandler.fromDraft = false;
                            InmarsatSMSDraft.deleteDraftBoxList();
                        }
                    }
                    else
                    {
                        m_addressTextArea.setRequestFocusEnabled(true);
                        m_addressTextArea.requestFocus();
                        m_bodyTextArea.setRequestFocusEnabled(true);
                    }
                    // Runs whatever the outcome: sent messages are reread and the screen refreshed
                    // before the busy flag is released.
                    LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(new Cursor(Cursor.WAIT_CURSOR) );
                    SMSManager.getObj().reReadSentSMS("4");
                    InmarsatSMS.refreshList();
                    sequenceHandler.setBusy(false);
                    System.out.println(">>>>>> in process >>>> SendMessageHandler.actionPerformed() >>>"+sequenceHandler.isBusy());

                    // Example: a vector with two non-null messages writes the confirmation twice
                    // and starts two clearing threads; null entries do neither.
                    for(int i=0; i < msgSentObj.size(); i++)
                    {
                        Message msgObj = (Message) msgSentObj.get(i);
                        if (msgObj != null)
                        {
                            if (defListMdl.getSize() > 0)
                            {
                                jlist.setSelectedIndex(0);
                            }
                            showConfirmationMessage(msgObj); // show some message - say Message has been sent
                            // clear the body text area after a short delay
                            new MyThread(m_bodyTextArea).start();
                        }
                    }
                    LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                }// end of if
            }
            else
                   new SendSMS(m_addressTextArea, m_bodyTextArea).start();
                }
        else
        {
            MessageHandler.displayMessage("SMS_0033");
        }

    }

    /**
     * Called from the constructor; on IOException the user sees its message and sending works
     * without logging.
     */
    private void getLogController()
    {
        try
        {
            m_logController = LogController.getLogController();
        }
        catch (IOException ioExc)
        {
            MessageHandler.displayMessage(ioExc.getMessage());
        }
    }

    /**
     * The prefix is looked up once, with the literal fallback if the lookup throws; each non-null
     * message then adds one "network" log line with its address, so two messages give two lines.
     */
    private void recordInNetworkLog(Vector msgVec)
    {
        String message = "";
        if (m_logController != null)
        {
            try
            {
                message = MessageController.getMessage("SMS_0024");
            }
            catch (Exception exObj)
            {
                message = "Sent an SMS to ";
            }
            for (int i = 0; i < msgVec.size(); i++)
            {
                Message msgObj = (Message) msgVec.get(i);
                if (msgObj != null)
                {
                    m_logController.addLogMsg("network", "info", message + msgObj.getAddress());
                }
            }
        }
    }

    /**
     * Clears the create zone first and then writes the SMS_0024 text, or "Message Sent !" if the
     * lookup throws, into this handler's body area.
     */
    private void showConfirmationMessage(Message msgObj)
    {
        String cardRef = "SMS_0024";
        String message = "";
        try
        {
            message = MessageController.getMessage(cardRef);
        }
        catch (Exception exObj)
        {
            message = "Message Sent !";
        }
        InmarsatSMS.clearCreateZone();
        m_bodyTextArea.setText(message);
    }

    /**
     * Clears the given text area one second after start; any exception, including an interrupt
     * during the sleep, is swallowed and the text stays.
     */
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
                sleep(1000);
                m_textArea.setText("");
            }
            catch (Exception e)
            {}
        }
    }

}
