/*
 * Deletes the messages selected in the inbox, outbox or draft list after the user confirms. The
 * list is chosen from the action command, or else the one given to the constructor is used. The
 * selected elements are handed to MessageServiceHandler while the SMS sequence handler is marked
 * busy. Only the messages it returns are removed from the list model. The sent messages are then
 * read again and the SMS screen is refreshed before the busy flag is cleared. Screen labels supply
 * the dialog texts, with fixed fallbacks when they are missing.
 */
package com.weldazo.sms.event;

import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.messaging.service.MessageController;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.sms.service.MessageServiceHandler;
import com.weldazo.sms.service.SMSManager;
import com.weldazo.sms.service.SMSSequenceHandler;
import com.weldazo.sms.service.ScreenLabelHandler;
import com.weldazo.sms.ui.FrameBean;
import com.weldazo.sms.ui.InmarsatSMS;
import com.weldazo.sms.ui.InmarsatSMSDraft;
import com.weldazo.sms.ui.InmarsatSMSInbox;
import com.weldazo.sms.ui.InmarsatSMSOutbox;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JList;
import javax.swing.JOptionPane;

/**
 * Action listener class to delete a message from list
 *
 */
public class DeleteMessageHandler implements ActionListener {
  /** Object of javax.swing.JList */
  private JList m_msgList;

  /**
   * Null when the screen file yields no labels. The dialogs then fall back to message SMS_0019 or
   * to fixed English texts.
   */
  private HashMap m_hmScreenLabels;

  private String m_strScreenFile = "InmarsatSMS";

  String iconPath1 = "";

  ImageIcon iconInfo = null;

  String iconPath2 = "";

  ImageIcon iconError = null;

  /**
   * Public constructor for initializing list
   * @param msgList List object of messages
   */
  public DeleteMessageHandler(JList msgList) {
    // This list is used only when the action command is none of "Inbox", "Outbox" or "Draft".
    m_msgList = msgList;

    iconPath2 = "com/weldazo/startup/resource/images/Error.gif";
    iconError = new ImageIcon(ResourceManager.getResourceManager().
                              getResourceURL(iconPath2));

    iconPath1 = "com/weldazo/startup/resource/images/Info.gif";
    iconInfo = new ImageIcon(ResourceManager.getResourceManager().
                             getResourceURL(iconPath1));
    m_hmScreenLabels = ScreenLabelHandler.getScreenLabels(m_strScreenFile);
  }

  /**
   * Public no argument constructor for initializing constants
   */
  public DeleteMessageHandler() {
    // This constructor leaves m_msgList null. An action command other than the three tab names
    // then fails with NullPointerException at getSelectedIndices.
    iconPath2 = "com/weldazo/startup/resource/images/Error.gif";
    iconError = new ImageIcon(ResourceManager.getResourceManager().
                              getResourceURL(iconPath2));

    iconPath1 = "com/weldazo/startup/resource/images/Info.gif";
    iconInfo = new ImageIcon(ResourceManager.getResourceManager().
                             getResourceURL(iconPath1));
    m_hmScreenLabels = ScreenLabelHandler.getScreenLabels(m_strScreenFile);
  }

  /**
   * Deletes the selected messages from the inbox, outbox or draft tab
   * @param actionevent actionevent object of ActionEvent
   */
  public void actionPerformed(ActionEvent actionevent) {
    SMSSequenceHandler smsSequenceHandler = SMSSequenceHandler.
        getSequenceHandler();

    // The match is exact and case-sensitive. Each check reassigns m_msgList, so the list for the
    // matching tab replaces any earlier one.
    if (actionevent.getActionCommand().equals("Inbox")) {
      System.out.println("DeleteMessageHandler.actionPerformed()::Inbox");
      m_msgList = InmarsatSMSInbox.getJList();
    }
    if (actionevent.getActionCommand().equals("Outbox")) {
      System.out.println("DeleteMessageHandler.actionPerformed():::Outbox");
      m_msgList = InmarsatSMSOutbox.getJList();
    }
    if (actionevent.getActionCommand().equals("Draft")) {
      System.out.println("DeleteMessageHandler.actionPerformed():::Draft");
      m_msgList = InmarsatSMSDraft.getJList();
    }
    String alertMsg = "";
    String alertTitle = "";
    // The indices are read before any dialog is shown; JList returns them in ascending order.
    int[] selectedIndices = m_msgList.getSelectedIndices();
    // With no selection and no labels, message SMS_0019 is shown. With no selection but labels
    // loaded, an alert is built from the Message_SelectMsg and Alert labels.
    if (selectedIndices.length == 0 && m_hmScreenLabels == null) {
      MessageHandler.displayMessage("SMS_0019");
    }
    else if (selectedIndices.length == 0) {
      com.weldazo.sms.ui.FrameBean fb1 = new FrameBean();
      JOptionDialog.showMessageDialog(FrameBean.getFrame(),
                                      (String)
                                      m_hmScreenLabels.get("Message_SelectMsg"),
                                      (String) m_hmScreenLabels.get("Alert"),
                                      JOptionDialog.ALERT_MESSAGE);

    }
    else {
      // The labels are read again and the field is overwritten. A null result selects the English
      // confirmation texts.
      if ( (m_hmScreenLabels = ScreenLabelHandler.getScreenLabels(
          m_strScreenFile)) == null) { //Hashmap for screen label name and value
        alertMsg = "Do you really want to delete ?";
        alertTitle = "Confirm Deletion";
      }
      else {
        alertMsg = (String) m_hmScreenLabels.get("ConfirmDelete");
        alertTitle = (String) m_hmScreenLabels.get("ConfirmDeleteTitle");
      }
      com.weldazo.sms.ui.FrameBean fb = new FrameBean();

      int optionSelected;
      // Only YES continues. NO or closing the dialog leaves the list and the cursor unchanged.
      optionSelected = JOptionDialog.showConfirmDialog(FrameBean.getFrame(),
          alertMsg,
          alertTitle,
          JOptionPane.YES_NO_OPTION,
          JOptionPane.INFORMATION_MESSAGE,
          iconInfo);
      if (optionSelected == JOptionPane.YES_OPTION) {
        DefaultListModel listMdl = (DefaultListModel) m_msgList.getModel();
        //Store Selected Messages in List so can delete all at a time
        List messages = new ArrayList();
        // The wait cursor stays until it is reset to null at the end of the YES branch.
        LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(new Cursor(Cursor.
            WAIT_CURSOR));
        // Elements are collected before anything is removed. Removing by index while looping would
        // shift the positions of later selections.
        for (int i = 0; i < selectedIndices.length; i++) {
          messages.add(listMdl.getElementAt(selectedIndices[i]));
        }
        if (selectedIndices.length != 0) {
          // While this flag is set, the CMTI and CDSI handlers in this package wait in a loop. If
          // any step before setBusy(false) throws, the flag stays set.
          smsSequenceHandler.setBusy(true);
          System.err.println(
              "DeleteMessageHandler)-------before waiting for delete message processs to complete-------" +
              smsSequenceHandler.isBusy());
          MessageServiceHandler messageServiceHandler = new
              MessageServiceHandler();
          // removeElement drops the first equal element for each returned message. A null result
          // leaves the model unchanged.
          List m = messageServiceHandler.deleteMessages(messages);
          if (m != null) {
            for (int i = 0; i < m.size(); i++) {
              listMdl.removeElement(m.get(i));
            }
          }
          // After the deletion, the first remaining message is selected; an emptied list gets no
          // selection.
          if (m_msgList.getModel().getSize() != 0) {
            m_msgList.setSelectedIndex(0);
          }
          com.weldazo.startup.ui.LaunchPadUI.getLaunchPadUI().getMainFrame().
              setCursor(new Cursor(
                  java.awt.Cursor.WAIT_CURSOR));
          // The sent messages are read again and the screen is refreshed before the busy flag is
          // cleared, so waiting handlers resume only after both steps.
          SMSManager.getObj().reReadSentSMS("4");
          InmarsatSMS.refreshList();
          smsSequenceHandler.setBusy(false);
          System.err.println(
              "DeleteMessageHandler)-------After waiting for delete message processs to complete-------" +
              smsSequenceHandler.isBusy());
        }
        else {
          com.weldazo.sms.ui.FrameBean fb2 = new FrameBean();
          JOptionDialog.showMessageDialog(FrameBean.getFrame(),
                                          (String)
                                          m_hmScreenLabels.get(
              "Message_SelectMsg"),
                                          (String) m_hmScreenLabels.get("Alert"),
                                          JOptionDialog.ALERT_MESSAGE);
        }
        LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(null);
      }
    }
  }

  /**
   * Looks up the text for a message key through MessageController and returns an empty string if
   * the lookup throws. The error is logged, or, if logging fails with IOException, its text is
   * shown through MessageHandler.
   */
  private String getMessage(String str) {
    String strMessage = "";
    try {
      strMessage = MessageController.getMessage(str);
    }
    catch (Exception e) {
      try {
        LogController.getLogController().addLogMsg("event", "error",
            e.getMessage());
      }
      catch (IOException ex) {
        MessageHandler mh = MessageHandler.getMessageHandler();
        MessageHandler.displayMessage(ex.getMessage());
      }
    }
    return strMessage;
  }
}
