package com.weldazo.sms.event;

import com.weldazo.commonlib.EventHandler;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.sms.service.MessageServiceHandler;
import com.weldazo.sms.service.NewMessageDataList;
import com.weldazo.sms.service.SMSManager;
import com.weldazo.sms.service.StringUtilities;

import java.io.IOException;

/**
 *  Handles CBMI event.
 */
public class CBMIEventHandler
    implements EventHandler {
  /**
     * Field for LogController object
     */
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
   * Handles event
   * @param objEvent The event object
   */
  public void processEvent(Object objEvent) {
    /*
        + CBMI: < mem > , < index >
     */

    String strEvent = (String) objEvent;

    //Remove beginning \r\n
    strEvent = StringUtilities.removeBeginNewLine(strEvent);
    //Remove end \r\n
    strEvent = StringUtilities.removeEndNewLine(strEvent);
    //Remove end OK from the event
    strEvent = StringUtilities.removeEndOK(strEvent);

    // Expects the trimmed event to start with "+CBMI:"; what remains is "<mem>,<index>".
    strEvent = strEvent.substring("+CBMI:".length()).trim();

    String[] eventData = StringUtilities.split(strEvent, ",");

    for (int i = 0; i < eventData.length; i++) {
      eventData[i] = StringUtilities.removeQuotes(eventData[i]);
    }

    // Field 0 is the memory name, field 1 the index. parseInt throws NumberFormatException on a
    // non-numeric index before anything is added.
    NewMessageDataList.getInstance().add(eventData[0],
                                         Integer.parseInt(eventData[1]));

    //Read messages automatically only when the SMS state is not 0
    System.out.println("CBMIEventHandler.processEvent()" +
                       SMSManager.st_SMSState);
    // The entry is queued even in state 0; messages are only read in other states.
    if (SMSManager.st_SMSState != 0) {
      MessageServiceHandler messageServiceHandler = new MessageServiceHandler();
      messageServiceHandler.readMessages();
    }
  }

}
