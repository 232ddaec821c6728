package com.weldazo.sms.event;

import com.weldazo.commonlib.EventHandler;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.sms.service.MessageServiceHandler;
import com.weldazo.sms.service.NewMessageDataList;
import com.weldazo.sms.service.SMSManager;
import com.weldazo.sms.service.SMSSequenceHandler;
import com.weldazo.sms.service.StringUtilities;

import java.io.IOException;

/**
 * Handles CDSI event.
 */
public class CDSIEventHandler
    implements EventHandler {
  /** Object of LogController */
  private static LogController s_logController;

  static {
    // If the log controller cannot be obtained, the error is shown and s_logController stays null.
    try {
      s_logController = LogController.getLogController();
    }
    catch (IOException ioe) {

      MessageHandler mh = MessageHandler.getMessageHandler();
      MessageHandler.displayMessage(ioe.getMessage());
    }
  }

  /**
   * Method responsible for processing event
   * @param objEvent object of Object
   */
  public void processEvent(Object objEvent) {
    String strEvent = (String) objEvent;

    //Remove beginning \r\n
    strEvent = StringUtilities.removeBeginNewLine(strEvent);
    //Remove end \r\n
    strEvent = StringUtilities.removeEndNewLine(strEvent);
    //Remove end OK from the event
    strEvent = StringUtilities.removeEndOK(strEvent);

    //Remove beginning +CDSI:
    strEvent = strEvent.substring("+CDSI:".length()).trim();

    // After the prefix is removed the event is "<mem>,<index>"; quotes are stripped from each
    // field.
    String[] eventData = StringUtilities.split(strEvent, ",");

    for (int i = 0; i < eventData.length; i++) {
      eventData[i] = StringUtilities.removeQuotes(eventData[i]);
    }

    // parseInt throws NumberFormatException on a non-numeric index before the entry is added.
    NewMessageDataList.getInstance().add(eventData[0],
                                         Integer.parseInt(eventData[1]));

    //Read messages automatically only when the SMS state is not 0
    if (SMSManager.st_SMSState != 0) {
      //Wait until the sequence handler is no longer busy
      SMSSequenceHandler smsSequenceHandler = SMSSequenceHandler.
          getSequenceHandler();
      // Holds the calling thread until the sequence handler reports not busy, so the read does not
      // start while another sequence, such as a deletion, is running.
      while (smsSequenceHandler.isBusy()) {
      }
      MessageServiceHandler messageServiceHandler = new MessageServiceHandler();
      messageServiceHandler.readMessages();
    }
  }

}
