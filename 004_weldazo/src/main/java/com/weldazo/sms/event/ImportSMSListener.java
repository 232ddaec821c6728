/*
 * Imports messages from a file the user picks. MessageServiceHandler reads the file. Each message
 * is then appended to the inbox, outbox or draft list model, chosen by the message's own flags.
 * The main frame shows a wait cursor while this runs. A null or empty result shows SMS_0036
 * instead.
 */
package com.weldazo.sms.event;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.sms.bo.Message;
import com.weldazo.sms.service.MessageServiceHandler;
import com.weldazo.sms.service.SMSManager;
import com.weldazo.sms.ui.FrameBean;
import com.weldazo.sms.ui.InmarsatSMSDraft;
import com.weldazo.sms.ui.InmarsatSMSInbox;
import com.weldazo.sms.ui.InmarsatSMSOutbox;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.DefaultListModel;
import javax.swing.JFileChooser;

public class ImportSMSListener extends AbstractAction implements ActionListener
{
    /**
     * Holds whichever list model received the last message; it is reused for each message in turn.
     */
    DefaultListModel uiData;

    public ImportSMSListener()
    {
    }

    public void actionPerformed(ActionEvent e)
    {
        JFileChooser objFileChooser = new JFileChooser();
        objFileChooser.setMultiSelectionEnabled(false);
        objFileChooser.setSelectedFile(new File("."));
        // A cancelled chooser does nothing.
        if(objFileChooser.showOpenDialog(FrameBean.getFrame()) == JFileChooser.APPROVE_OPTION)
        {
            File file = objFileChooser.getSelectedFile();
            // The wait cursor is set before reading the file and restored to the default cursor
            // after every message has been placed.
            LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            MessageServiceHandler mserviceHandler = new MessageServiceHandler();
            List objListToImport = mserviceHandler.importMsgsFromFile(file.getAbsolutePath());
            if(objListToImport == null || objListToImport.size() == 0)
            {
                MessageHandler.displayMessage("SMS_0036");
            } else
            {
                System.out.println("Import Size =" + objListToImport.size());
                for(int i = 0; i < objListToImport.size(); i++)
                {
                    Message message = (Message)objListToImport.get(i);
                    // inInbox is checked first and inOutbox second. A message with neither flag
                    // goes to drafts. Each inbox message also calls updateMMI(0).
                    if(message.inInbox())
                    {
                        uiData = (DefaultListModel)InmarsatSMSInbox.getJList().getModel();
                        SMSManager.getObj().updateMMI(0);
                    } else
                    if(message.inOutbox())
                        uiData = (DefaultListModel)InmarsatSMSOutbox.getJList().getModel();
                    else
                        uiData = (DefaultListModel)InmarsatSMSDraft.getJList().getModel();
                    System.out.println("UI Size =" + uiData.size());
                    // Messages are appended at the end of the chosen model, in the order the file
                    // returned them.
                    uiData.addElement((Message)objListToImport.get(i));
                    System.out.println("UI Size After =" + uiData.size());
                }

            }
            LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    }
}
