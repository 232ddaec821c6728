/*
 * Responds to an action by taking the message selected in the inbox list and passing its address
 * to the contacts module's AddListener, which runs the add-contact step with the same event. The
 * list is fetched from InmarsatSMSInbox on every call. An empty contact list is first loaded from
 * the UT. Icons and screen labels are loaded once in the constructor.
 */
package com.weldazo.sms.event;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.contacts.event.AddListener;
import com.weldazo.contacts.service.ContactManager;
import com.weldazo.log.service.LogController;
import com.weldazo.messaging.service.MessageController;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.sms.bo.Message;
import com.weldazo.sms.service.ScreenLabelHandler;
import com.weldazo.sms.ui.InmarsatSMSInbox;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.HashMap;

import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JList;

/**
 * Action listener class to add the address of the selected inbox message
 * as a contact
 */
public class AddContactListener
    implements ActionListener {
  /** Object of javax.swing.JList */
  private JList m_msgList;

  /**
   * Labels read from the "InmarsatSMS" screen file in the constructor.
   */
  private HashMap m_hmScreenLabels;

  private String m_strScreenFile = "InmarsatSMS";

  String iconPath1 = "";

  ImageIcon iconInfo = null;

  String iconPath2 = "";

  ImageIcon iconError = null;

  /**
   * Public no argument constructor initializes constants.
   */
  public AddContactListener() {
    iconPath2 = "com/weldazo/startup/resource/images/Error.gif";
    iconError = new ImageIcon(ResourceManager.getResourceManager().
                              getResourceURL(iconPath2));

    iconPath1 = "com/weldazo/startup/resource/images/Info.gif";
    iconInfo = new ImageIcon(ResourceManager.getResourceManager().
                             getResourceURL(iconPath1));
    // The label map is read once per listener instance, using the screen file name held in
    // m_strScreenFile.
    m_hmScreenLabels = ScreenLabelHandler.getScreenLabels(m_strScreenFile);
  }

  /**
   * Method responsible for calling addListener functionality to add new contact
   *
   * @param  ae  object of ActionEvent
   */
  public void actionPerformed(ActionEvent ae) {
    // The list is looked up on every action rather than kept from construction, so the current
    // inbox list is always the one read.
    m_msgList = InmarsatSMSInbox.getJList();

    int index = m_msgList.getSelectedIndex();

    // getSelectedIndex returns -1 when nothing is selected; the user is then shown message
    // SMS_0019 and no contact is added.
    if (index == -1) {
      MessageHandler.displayMessage("SMS_0019");
    }
    else {

      // When the contact manager holds no contacts, they are read from the UT before the add step
      // runs. A non-empty list is used as it is.
      if (ContactManager.getObj().getAllContactList().size() == 0) {
        ContactManager.getObj().readContactListFromUT();
      }

      // The casts require the model to be a DefaultListModel that holds Message objects; anything
      // else throws ClassCastException.
      DefaultListModel dlm = (DefaultListModel) m_msgList.getModel();
      Message m = (Message) dlm.getElementAt(index);
      // AddListener gets the sender address of the selected message and is run with the same
      // ActionEvent that reached this listener.
      AddListener al = new AddListener(m.getAddress());
      al.actionPerformed(ae);
      System.out.println("AddContactListener.actionPerformed()" +
                         m.getAddress());

    }
  }

  /**
   * Looks up the text for a message key through MessageController. If the lookup throws, the error
   * is logged and an empty string is returned. If logging fails with IOException, that error's
   * text is shown through MessageHandler instead.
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
