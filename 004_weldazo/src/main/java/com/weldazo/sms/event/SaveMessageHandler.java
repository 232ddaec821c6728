/*
 * Saves the address and body typed in a pair of text fields as draft messages through
 * MessageServiceHandler.saveMessage, then appends the results to the draft list model. It refuses
 * to save when GPS registration is missing or both fields are blank, and otherwise substitutes
 * "Nonumber" for a blank address. After saving it clears the fields, closes the optional SendSMS
 * dialog, resets the word count label, refreshes the SMS screen and clears the shared
 * SMSSequenceHandler busy flag.
 */
package com.weldazo.sms.event;

import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.gps.service.GPSManager;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.sms.bo.Message;
import com.weldazo.sms.service.DraftList;
import com.weldazo.sms.service.MessageServiceHandler;
import com.weldazo.sms.service.SMSSequenceHandler;
import com.weldazo.sms.service.ScreenLabelHandler;
import com.weldazo.sms.ui.FrameBean;
import com.weldazo.sms.ui.InmarsatSMS;
import com.weldazo.sms.ui.InmarsatSMSDraft;
import com.weldazo.sms.ui.SendSMS;
import com.weldazo.sms.ui.UIObjectHolder;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class SaveMessageHandler implements ActionListener
{
    /**
     * Passed to saveMessage as the box type; if given empty, the first action overwrites it with
     * the button's action command, and later actions reuse that value.
     */
    private String m_strBoxType;

    /**
     * Each handler keeps its own fields. The dialog is set only by the four-argument constructor.
     */
    private javax.swing.JTextField m_strSendAddressField;
    private javax.swing.JTextArea m_strSendMessageText;
    private SendSMS m_sendSMSDialog = null;

    /**
     * Read once at construction from the session; one particular UT name switches the draft list
     * update below to selecting the last row instead of appending.
     */
    private String m_strUtName = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getUTName();
    String iconPath2 = "";
    ImageIcon iconError = null;

    private HashMap m_hmScreenLabels;
    private String m_strScreenFile = "InmarsatSMS";

    /**
     * This constructor Initializes local fields and call a parent class constructor.
     */
    public SaveMessageHandler(javax.swing.JTextField strSendAddressField, javax.swing.JTextArea strSendMessageText, String strBoxType)
    {
        super();
        m_strSendAddressField = strSendAddressField;
        m_strSendMessageText = strSendMessageText;
        m_strBoxType = strBoxType;

        iconPath2 = "com/weldazo/startup/resource/images/Error.gif";
        iconError = new ImageIcon(ResourceManager.getResourceManager().getResourceURL(iconPath2));

        m_hmScreenLabels = ScreenLabelHandler.getScreenLabels(m_strScreenFile);
        System.out.println("screen label handler is "+m_hmScreenLabels);
    }
    /**
     * Same setup as the three-argument constructor, plus the dialog that is closed after each
     * save.
     */
    public SaveMessageHandler(javax.swing.JTextField strSendAddressField, javax.swing.JTextArea strSendMessageText, String strBoxType,SendSMS DialogBox)
    {
        super();
        m_strSendAddressField = strSendAddressField;
        m_strSendMessageText = strSendMessageText;
        m_strBoxType = strBoxType;
        m_sendSMSDialog = DialogBox;

        iconPath2 = "com/weldazo/startup/resource/images/Error.gif";
        iconError = new ImageIcon(ResourceManager.getResourceManager().getResourceURL(iconPath2));

        m_hmScreenLabels = ScreenLabelHandler.getScreenLabels(m_strScreenFile);
        System.out.println("screen label handler is "+m_hmScreenLabels);
    }

    public void actionPerformed(ActionEvent event)
    {
        SMSSequenceHandler sequenceHandler = SMSSequenceHandler.getSequenceHandler();


        if( GPSManager.getManager().getRegistrationStatus() )
        {
            // Blank means empty after trimming; both blank clears any whitespace, shows the info
            // dialog and returns without saving or touching the busy flag.
            if(m_strSendAddressField.getText().trim().equals("")
                    &&(m_strSendMessageText.getText().trim().equals("")))
            {
                m_strSendAddressField.setText("");
                m_strSendMessageText.setText("");

                JOptionDialog.showMessageDialog(FrameBean.getFrame(),
                    (String) m_hmScreenLabels.get("Message1"),
                    ((String) m_hmScreenLabels.get("Info")) ,
                    JOptionPane.INFORMATION_MESSAGE,new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Info.gif")));
                return ;
            }
            // A body with no address is still saved, with the literal "Nonumber" stored as its
            // address.
            if(m_strSendAddressField.getText().trim().equals(""))
            {
                m_strSendAddressField.setText("Nonumber");
            }


            // This path requires the event source to be a JButton, since it is cast without a
            // check.
            if (m_strBoxType.equals(""))
                m_strBoxType = ((JButton) event.getSource()).getActionCommand();
            LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor( new Cursor(Cursor.WAIT_CURSOR) );

            System.err.println("SaveMessageHandler)-------before waiting for save message processs to complete-------"+sequenceHandler.isBusy());

            // Reads the address field after the "Nonumber" substitution; the returned vector may
            // hold null entries, which the loop below skips.
            Vector msgSaved = new MessageServiceHandler().saveMessage(m_strSendAddressField.getText(), m_strSendMessageText.getText(), m_strBoxType);
            LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor( new Cursor(Cursor.DEFAULT_CURSOR) );

              JList jlist = InmarsatSMSDraft.getJList();
            System.out.println("SaveMessageHandler.actionPerformed() "+jlist.getModel().getClass().toString());
            DefaultListModel defListMdl = (DefaultListModel)jlist.getModel();

            // Example: with 5 rows already in the draft list and the particular UT name, nothing
            // is appended and row 4 is selected; any other name appends each non-null saved
            // message and selects row 0.
            if (!m_strUtName.equalsIgnoreCase("Thrane & Thrane"))
            {
                for(int i=0; i<msgSaved.size(); i++)
                {
                    Message msgObject = (Message)msgSaved.get(i);
                    if(msgObject != null)
                    {
                        (DraftList.getInstance().getList()).indexOf(msgObject);
                        defListMdl.addElement(msgObject);
                    }
                }
                jlist.setSelectedIndex(0);
            }
            else
            {
                int  last = defListMdl.getSize() - 1;
                jlist.setSelectedIndex(last);
            }


            // Resets the screen only after the model update: fields cleared, dialog closed if
            // present, create zone cleared, and the counter label set to "0/" followed by
            // nMaxCount.
            m_strSendAddressField.setText("");
            m_strSendMessageText.setText("");
            if(m_sendSMSDialog != null)
            {
                m_sendSMSDialog.close();
            }
            InmarsatSMS.clearCreateZone();
            UIObjectHolder uIobj = new UIObjectHolder();
            JLabel labelRef = uIobj.getUI().getWordCountLabel();
            labelRef.setText("0" + "/" + String.valueOf(InmarsatSMS.nMaxCount));

            m_strSendAddressField.setRequestFocusEnabled(true);
            m_strSendMessageText.setRequestFocusEnabled(true);
            m_strSendAddressField.requestFocus();
            InmarsatSMS.refreshList();

            // Clears the shared busy flag only after the draft list has been updated and the
            // screen refreshed.
            sequenceHandler.setBusy(false);
            System.err.println("SaveMessageHandler)-------after waiting for save message processs to complete-------"+sequenceHandler.isBusy());


        }
        else
        {
            // Without GPS registration nothing is saved; this path shows key SMS_0034, unlike the
            // SMS_0033 used by the send handlers.
            MessageHandler.displayMessage("SMS_0034");
        }
    }


}
