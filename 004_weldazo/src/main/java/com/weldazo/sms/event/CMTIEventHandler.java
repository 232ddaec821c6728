/*
 * Handles a +CMTI new-message notice from the UT. The notice's memory and index fields are
 * recorded in the shared NewMessageDataList, and the MMI is updated with that list's size. The
 * same pair is also added to this instance's lstNewMessage. The calling thread then spins until
 * the SMS sequence handler is not busy. After that it queues work on the Swing event thread that
 * reads the listed messages and shows a numbered information dialog. The static jdialog and count
 * are shared by every instance.
 */
package com.weldazo.sms.event;

import com.weldazo.commonlib.EventHandler;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.messaging.exception.InvalidKeyException;
import com.weldazo.messaging.exception.NullCodeException;
import com.weldazo.messaging.exception.ResourceFileNotFoundException;
import com.weldazo.messaging.service.MessageController;
import com.weldazo.sms.bo.NewMessageData;
import com.weldazo.sms.service.MessageServiceHandler;
import com.weldazo.sms.service.NewMessageDataList;
import com.weldazo.sms.service.SMSManager;
import com.weldazo.sms.service.SMSSequenceHandler;
import com.weldazo.sms.service.StringUtilities;
import com.weldazo.startup.ui.LaunchPadUI;

import java.io.IOException;
import java.util.ArrayList;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/**
 *  Implements EventHandler interface. Handles CMTI event.
 */
public class CMTIEventHandler
    implements EventHandler {
  /**
       * Field for LogController object
       */
  private static LogController s_logController;

  static {
    // If the log controller cannot be obtained, the IOException text is shown and s_logController
    // stays null.
    try {
      s_logController = LogController.getLogController();
    }
    catch (IOException ioe) {
      MessageHandler.displayMessage(ioe.getMessage());
    }
  }

  /**
   * Shared by all instances. When it is non-null, the queued runnable disposes it and increments
   * count before showing the new dialog.
   */
  public static JDialog jdialog = null;

  /**
   * Starts at 1 and is shown in brackets after the dialog text. It only increases when jdialog is
   * non-null.
   */
  public static int count = 1;

  /**
   * List of New Message Data
   */
  public ArrayList<NewMessageData> lstNewMessage = new ArrayList<NewMessageData> ();

  /**
   * Object of New Message Data
   */
  public NewMessageData objNewMsgData = null;

  /**
   * Handles event
   * @param objEvent event object
   */
  public void processEvent(Object objEvent) {
    /*
     + CMTI: < mem > , < index >
     */
    String strEvent = (String) objEvent;

    //Remove beginning \r\n
    strEvent = StringUtilities.removeBeginNewLine(strEvent);
    //Remove end \r\n
    strEvent = StringUtilities.removeEndNewLine(strEvent);
    //Remove end OK from the event
    strEvent = StringUtilities.removeEndOK(strEvent);

    // For a notice of the form +CMTI: <mem>,<index>, eventData[0] holds the memory and
    // eventData[1] the index. With fewer than two fields the array access throws, and a
    // non-numeric index makes parseInt throw NumberFormatException.
    strEvent = strEvent.substring("+CMTI:".length()).trim();

    String[] eventData = StringUtilities.split(strEvent, ",");

    for (int i = 0; i < eventData.length; i++) {
      eventData[i] = StringUtilities.removeQuotes(eventData[i].trim());
    }

    NewMessageDataList.getInstance().add(eventData[0],
                                         Integer.parseInt(eventData[1]));
    // The count passed to updateMMI is the shared list's size after this notice was added.
    SMSManager.getObj().updateMMI(NewMessageDataList.getInstance().getList().
                                  size());

    objNewMsgData = new NewMessageData(eventData[0],
                                       Integer.parseInt(eventData[1]));
    // lstNewMessage belongs to the instance and is not cleared here. If the same handler processes
    // several notices, every earlier entry is passed to readMessages again.
    lstNewMessage.add(objNewMsgData);

    // Busy-wait with no sleep. The thread that delivered the event is blocked until the sequence
    // handler clears its busy flag.
    while (SMSSequenceHandler.getSequenceHandler().isBusy()) {
    }

    //Read the new messages and notify the user on the event dispatch thread
    Runnable changeInbox = new Runnable() {
      // Runs later on the Swing event dispatch thread, so the messages are read and the dialog is
      // shown there.
      public void run() {
        new MessageServiceHandler().readMessages(lstNewMessage);
        if (jdialog != null) {
          count++;
          jdialog.dispose();
        }

        try {
          // The text for key SMS_0061 is used both as the title and as the message, with the count
          // appended. With count 2 the message reads "<text> (2)". Lookup exceptions are only
          // printed, and then no dialog appears.
          String str = MessageController.getMessage("SMS_0061");
          JOptionDialog.showMessageDialog(LaunchPadUI.getControlPanel(),
                                          str + " (" + count + ")",
                                          str,
                                          JOptionDialog.INFORMATION_MESSAGE,
                                          null);
        }
        catch (NullCodeException ex) {
          ex.printStackTrace();
        }
        catch (InvalidKeyException ex) {
          ex.printStackTrace();
        }
        catch (ResourceFileNotFoundException ex) {
          ex.printStackTrace();
        }
      }
    };
    SwingUtilities.invokeLater(changeInbox);
  }

}
