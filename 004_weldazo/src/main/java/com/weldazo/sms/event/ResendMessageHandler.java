/*
 * Handles the resend button on the outbox and draft screens, with the constructor string choosing
 * which screen's list and body field are read. Each action checks GPS registration, takes the
 * selected message and the shown body text, and sends it through MessageServiceHandler while the
 * shared SMSSequenceHandler busy flag is set. On success it updates the outbox or draft list
 * models, rereads sent messages, refreshes the screen, writes a network log line and shows a
 * confirmation that a background thread clears one second later. An empty address instead hands
 * the text to the create zone and sets the static fromDraft flag, which SendMessageHandler reads
 * and resets.
 */
package com.weldazo.sms.event;

import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.gps.service.GPSManager;
import com.weldazo.log.service.LogController;
import com.weldazo.messaging.service.MessageController;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.sms.bo.Message;
import com.weldazo.sms.service.DraftList;
import com.weldazo.sms.service.MessageServiceHandler;
import com.weldazo.sms.service.SMSManager;
import com.weldazo.sms.service.SMSSequenceHandler;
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

public class ResendMessageHandler implements ActionListener
{

    /**
     * Key looked up in MessageController for the network log prefix; showConfirmationMessage uses
     * the same key as a literal.
     */
    private final String SMS_0024 = "SMS_0024";
    /**
     * Expected to be "outbox" or "draft"; it picks the list and body field read on each action,
     * and after a send any value other than "outbox" takes the draft path.
     */
    private String m_strSentFrom;

    /**
     * Stays null when LogController.getLogController throws IOException; every log call below
     * checks for null first.
     */
    private LogController m_logController = null;

    /**
     * Read once when the handler is built, so a security session must exist by then; compared with
     * "TT", ignoring case, to decide whether the list models are updated by hand.
     */
    private String m_strUtName = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getUTName();

    /**
     * Labels loaded from the screen file; the alert dialogs read the "Message_SelectMsg" and
     * "Alert" keys from it.
     */
    private HashMap m_hmScreenLabels;
    private String m_strScreenFile = "InmarsatSMS";
    String iconPath2 = "";
    ImageIcon iconError = null;
    /**
     * Shared by all handlers: set when a draft with an empty address is handed to the create zone,
     * and cleared by SendMessageHandler after a non-empty send result, which then deletes the
     * draft list.
     */
    public static boolean fromDraft = false;

    public ResendMessageHandler(String strSentFrom)
    {
        super();
        m_strSentFrom = strSentFrom;
        getLogController();

        iconPath2 = "com/weldazo/startup/resource/images/Error.gif";
        iconError = new ImageIcon( ResourceManager.getResourceManager().getResourceURL(iconPath2) );

        m_hmScreenLabels = ScreenLabelHandler.getScreenLabels(m_strScreenFile);
    }

    public void actionPerformed(ActionEvent m_resendEvent)
    {
        SMSSequenceHandler sequenceHandler = SMSSequenceHandler.getSequenceHandler();

        JList selectedList = null;
        Message selectedMessage = null;
        boolean isSentMessage = false;
        int nSentFlag = 0;
        String strText = "";
        // Without GPS registration nothing is read or sent; only message SMS_0033 is shown.
        if (GPSManager.getManager().getRegistrationStatus())
        {
            if (m_strSentFrom.equals("outbox")) // called for pressing resend button on InmarsatSMSOutbox
            {
                selectedList = InmarsatSMSOutbox.getJList();
                strText = InmarsatSMSOutbox.m_msgBody.getText();
            }
            else if (m_strSentFrom.equals("draft")) // called for pressing resend button on InmarsatSMSDraft
            {
                selectedList = InmarsatSMSDraft.getJList();
                strText = InmarsatSMSDraft.m_msgBody.getText();
            }

            // The cast requires the chosen list to use a DefaultListModel, which is written back
            // into after a successful send.
            DefaultListModel availableLMdl = (DefaultListModel) selectedList.getModel();

            if (m_logController != null)
            {
                m_logController.addLogMsg("event", "info", (this.getClass()).getName()
                        + " : " + "Selected Index is ------127------- " + selectedList.getSelectedIndex());
                m_logController.addLogMsg("event", "info", (this.getClass()).getName()
                        + " : " + "Selected Message is ----138------- " + selectedMessage);
            }

            if ( selectedList.getSelectedIndex() != -1 ) // without a selected list item only a prompt is shown
            {
                LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor( new Cursor(Cursor.WAIT_CURSOR) );
                selectedMessage = (Message) availableLMdl.getElementAt(selectedList.getSelectedIndex());

                if (m_logController != null)
                {
                    m_logController.addLogMsg("event", "info", (this.getClass()).getName()
                            + " : " + "Selected Index is ------137------- " + selectedList.getSelectedIndex());
                    m_logController.addLogMsg("event", "info", (this.getClass()).getName()
                            + " : " + "Selected Message is -----138------ " + selectedMessage);
                }

                // nSentFlag records whether the message had already been sent before this resend;
                // it decides below between inserting a copy and replacing the entry.
                isSentMessage = selectedMessage.isSent();
                if (isSentMessage)
                    nSentFlag = 1;
                // An empty address skips sending entirely and takes the hand-over path at the end
                // of this block.
                if( !selectedMessage.getAddress().equals("") )
                {
                    // The text shown in the screen's body field replaces the message's stored
                    // text, so the resend carries what is displayed.
                    selectedMessage.setText(strText);

                    // mark the SMS sequence as busy while the message is being sent
                    sequenceHandler.setBusy(true);
                    System.err.println(">>>>>> in process >>>> ResendMessageHandler.actionPerformed() >>>"+sequenceHandler.isBusy());
                    Message msgSentObj = null;
                    try
                    {
                        // A null result counts as failure; on success the returned object, not the
                        // selected one, is what goes into the list models.
                        msgSentObj = new MessageServiceHandler().sendMessage( selectedMessage );
                    }
                    finally
                    {
                        // Clears the flag on a null result and also when sendMessage throws,
                        // before the exception leaves this method; on success the flag stays set
                        // until the lists have been reread.
                        if (msgSentObj == null)
                            sequenceHandler.setBusy(false);
                    }
                    LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

                    if (m_logController != null)
                        m_logController.addLogMsg("event", "info", (this.getClass()).getName()
                                + " : " + "Selected Message is -----151------ " + msgSentObj);
                    if (msgSentObj != null) // if message has been sent successfully
                    {
                        if (!m_strUtName.equalsIgnoreCase("TT"))
                        {
                            if (m_strSentFrom.equals("outbox")) // called for pressing resend button on InmarsatSMSOutbox
                            {
                                // Example: resending an already sent message at index 3 inserts
                                // the new copy at index 0 and keeps the old one, now at index 4;
                                // an unsent message at index 3 is replaced in place.
                                int nIndex =selectedList.getSelectedIndex();
                                if (nSentFlag != 0)
                                    availableLMdl.add(0, msgSentObj);
                                else
                                    availableLMdl.set(nIndex, msgSentObj);
                            }
                            else // called for pressing resend button on InmarsatSMSDraft
                            {
                                try
                                {
                                    // Any exception from the delete is printed and ignored, so the
                                    // message still moves to the top of the outbox.
                                    DraftList.getInstance().delete(msgSentObj);
                                }
                                catch (Exception e)
                                {
                                    System.out.println("In the ResendMessageHandler array index exception at line num 111");
                                }
                                DefaultListModel defListMdl = (DefaultListModel) InmarsatSMSOutbox.getJList().getModel();
                                defListMdl.add(0, msgSentObj);
                            }
                        }
                        LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor( new Cursor(Cursor.WAIT_CURSOR) );
                        // Runs for every UT name; for "TT" this reread and the refresh below are
                        // the only list updates.
                        SMSManager.getObj().reReadSentSMS("4");
                        InmarsatSMS.refreshList();
                        // Released only after the reread and refresh, so isBusy() reports true
                        // until the lists are up to date.
                        sequenceHandler.setBusy(false);
                        System.err.println(">>>>>> in process >>>> ResendMessageHandler.actionPerformed() >>>"+sequenceHandler.isBusy());
                        // Selects row 0 of the originating list; in the outbox after resending a
                        // sent message, that is the entry just inserted.
                        selectedList.setSelectedIndex(0);
                        recordInNetworkLog(msgSentObj);
                        showConfirmationMessage(msgSentObj);
                        LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                        // Clears the confirmation text one second later on a separate thread.
                        new MyThread().start();
                    }
                    else
                    {
                        if (m_logController != null)
                        {
                            m_logController.addLogMsg("event", "info", (this.getClass()).getName()
                                    + " : " + "Selected Index is ------215------- " + selectedList.getSelectedIndex());
                            m_logController.addLogMsg("event", "info", (this.getClass()).getName()
                                    + " : " + "Selected Message is ----216------- " + msgSentObj);
                        }
                        // The alert appears only if the list has no selection at this point;
                        // otherwise a failed send shows nothing here.
                        if ( selectedList.getSelectedIndices().length == 0 )
                        {
                            FrameBean fb = new FrameBean();
                            JOptionDialog.showMessageDialog(
                                    fb.getFrame()
                                    ,
                                    (String) m_hmScreenLabels.get( "Message_SelectMsg" )
                                    ,
                                    (String) m_hmScreenLabels.get("Alert")
                                    ,
                                    JOptionDialog.ALERT_MESSAGE);
                        }
                    }
                }
                else
                {
                    // Puts the body text into the create zone, disables send and focuses the
                    // address field. fromDraft marks this hand-over for SendMessageHandler.
                    MessageHandler.displayMessage("SMS_0020");
                    InmarsatSMS.m_sendBtn.setEnabled(false);
                    InmarsatSMS.m_msgSendTxtArea.setText(strText);
                    InmarsatSMS.m_toAddressTxt.requestFocus();
                    // Set false on an outbox resend, so an earlier draft hand-over is dropped.
                    fromDraft = m_strSentFrom.equals("draft");
                    LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(new Cursor( Cursor.DEFAULT_CURSOR ));
                }
            }
            else
            {
                if (m_logController != null)
                {
                    m_logController.addLogMsg("event", "info", (this.getClass()).getName()
                            + " : " + "Selected Index is ------248------- " + selectedList.getSelectedIndex());
                    m_logController.addLogMsg("event", "info", (this.getClass()).getName()
                            + " : " + "Selected Message is ----249------- " + selectedMessage);
                }

                FrameBean fb = new FrameBean();
                JOptionDialog.showMessageDialog(
                        fb.getFrame()
                        ,
                        (String) m_hmScreenLabels.get( "Message_SelectMsg" )
                        ,
                        (String) m_hmScreenLabels.get("Alert")
                        ,
                        JOptionDialog.ALERT_MESSAGE);
            }
        }
        else
        {
            MessageHandler.displayMessage("SMS_0033");
        }
    }

    /**
     * Called from the constructor; on IOException the user sees its message and the handler runs
     * on without logging.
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
     * Writes one "network" log line: the SMS_0024 text, or the literal fallback if the lookup
     * throws, followed by the address; does nothing without a log controller.
     */
    private void recordInNetworkLog(Message m_msgSentObj)
    {
        String message = "";
        if (m_logController != null)
        {
            try
            {
                message = MessageController.getMessage(SMS_0024);
            }
            catch (Exception exObj)
            {
                message = "Sent an SMS to ";
            }
            m_logController.addLogMsg("network", "info", message + m_msgSentObj.getAddress());
        }
    }


    /**
     * Clears the create zone first and then writes the SMS_0024 text, or "Message Sent !" if the
     * lookup throws, into the shared send text area.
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
        InmarsatSMS.m_msgSendTxtArea.setText( message );
    }

    // clears the confirmation text after a short delay
    class MyThread extends Thread
    {
        JTextArea m_textArea;

        /**
         * Any exception, including an interrupt during the sleep, is swallowed, and the text is
         * then left in place.
         */
        public void run()
        {
            try
            {
                sleep(1000);
                InmarsatSMS.m_msgSendTxtArea.setText("");
            }
            catch (Exception e)
            {}
        }
    }
}// end of ResendMessageHandler
