package com.weldazo.sms.event;

import com.weldazo.commonlib.EventHandler;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.sms.bo.Message;
import com.weldazo.sms.bo.MessagePDU;
import com.weldazo.sms.service.InboxList;
import com.weldazo.sms.service.OutboxList;
import com.weldazo.sms.service.PDUHelper;
import com.weldazo.sms.service.SMSManager;
import com.weldazo.sms.service.SettingsServiceHandler;
import com.weldazo.sms.service.StringUtilities;
import com.weldazo.sms.ui.InmarsatSMSInbox;

import java.io.IOException;

import javax.swing.DefaultListModel;

/**
 * Handles <code>+CDS:</code> response from UT and act accordingly
 *
 */
public class CDSEventHandler
    implements EventHandler {

  /** Constant of string representing the <code>+CDS:</code> */
  private static final String RESPONSE_PREFIX = "+CDS:";

  /** Object of String */
  private String m_strResponseText = "";

  /**
   * Holds the trimmed response of the latest event and is overwritten on every call.
   */
  private String strResponse = "";

  /** Object of LogController */
  private static LogController s_logController;

  static {
    try {
      s_logController = LogController.getLogController();
    }
    catch (IOException ioe) {
      MessageHandler mh = MessageHandler.getMessageHandler();
      MessageHandler.displayMessage(ioe.getMessage());
    }
  }

  /**
   * Method responsible for handling response from UT having +CDS: prefix.<br>
   * If SMS mode is false the status report is decoded from its PDU,
   * otherwise the comma separated text fields are parsed.
   * @param  objEvent  object of Object
   */
  public void processEvent(Object objEvent) {
    // This local shadows the class constant and holds the same value.
    String RESPONSE_PREFIX = "+CDS:";
    String strEvent = null;
    String strAddress = "";
    String strSCTS = "";
    String strDischargeTime = "";
    String strState = "";
    String strDestination = "";
    String strMsgLength = "";
    strEvent = (String) objEvent;
    strResponse = strEvent;
    //Remove beginning \r\n
    strResponse = StringUtilities.removeBeginNewLine(strResponse);
    //Remove end \r\n
    strResponse = StringUtilities.removeEndNewLine(strResponse);
    //Remove end OK from the event
    strResponse = StringUtilities.removeEndOK(strResponse);
    //Get rid of +CDS: prefix
    strResponse = strResponse.substring(RESPONSE_PREFIX.length()).trim();
    System.out.println("CDSEventHandler.processEvent()" +
                       SMSManager.getSMSMode());
    // When getSMSMode is false the response is a header line followed by the PDU on the second
    // line.
    if (! (SMSManager.getSMSMode())) {
      try {
        String[] strResponseArray = StringUtilities.split(strResponse, "\r\n");
        // A one-line response carries no PDU, so nothing is added to the inbox.
        if (strResponseArray.length != 1) {
          String strResponsePDU = strResponseArray[1].trim();
          String strDefaultSCA = null;
          strDefaultSCA = SettingsServiceHandler.getDefaultSCA();
          new PDUHelper();
          MessagePDU pdu = PDUHelper.decodeStatusReportPDU(strResponsePDU, 0,
              null, null);
          m_strResponseText = pdu.getUserData();
          Message message = new Message(0,
                                        "REC UNREAD",
                                        pdu.getSenderAddress(),
                                        pdu.getSenderName(),
                                        pdu.getSCTS(),
                                        "SR",
                                        "inbox", m_strResponseText);
          InboxList.getInstance().add(message);
          DefaultListModel listMdl = (DefaultListModel) InmarsatSMSInbox.
              getJList().getModel();
          listMdl.addElement(message);
        }
      }
      catch (Exception e1) {
        // Any failure while decoding is only printed; no inbox entry is added.
        System.out.println("The response is not proper" + strResponse);
      }
    }
    else {
      // The comma split cuts a quoted value that contains a comma in two, and the loop rejoins the
      // pieces. Example: "a,b",x splits into "a / b" / x and becomes "a,b" / x. newIndex counts
      // the filled slots; the rest of newArray stays null.
      String CONCATENATED_INDICATOR = "\"";

      String strTemp[] = StringUtilities.split(strResponse, ",");
      String newArray[] = null;
      newArray = new String[strTemp.length];
      int newIndex = 0;
      boolean boo_addressFlag = false;
      //Join quoted values that were split on an embedded comma
      for (int i = 0; i < strTemp.length; i++) {
        String firstAddress = null;
        String secondAddress = null;
        boo_addressFlag = false;
        if (strTemp[i].startsWith(CONCATENATED_INDICATOR) &&
            (! (strTemp[i].endsWith(CONCATENATED_INDICATOR)))) {
          firstAddress = strTemp[i];
          secondAddress = strTemp[i + 1];
          if (secondAddress.startsWith(CONCATENATED_INDICATOR) == false &&
              secondAddress.endsWith(CONCATENATED_INDICATOR)) {
            newArray[newIndex] = firstAddress + "," + secondAddress;
            boo_addressFlag = true;
          }
        }
        if (boo_addressFlag == true) {
          i++;
          newIndex++;
        }
        else {
          newArray[newIndex] = strTemp[i];
          newIndex++;
        }
      }
      // Field 0 is skipped; field 1 is the message reference used to find the outbox message.
      int commaCount = 0;
      commaCount++;
      String strMsgRef = newArray[commaCount].trim();
      commaCount++;
      // Quoted field 2 followed by quoted field 3: field 2 is the timestamp and no address is
      // read. Quoted field 2 followed by an unquoted field: field 2 is the address and field 4 the
      // timestamp. Unquoted field 2: the timestamp is field 3.
      if (newArray[commaCount].startsWith(CONCATENATED_INDICATOR)) {
        if ( (newArray[commaCount + 1].startsWith(CONCATENATED_INDICATOR))) {
          strSCTS = StringUtilities.removeQuotes(newArray[commaCount].trim());
        }
        else {
          strAddress = StringUtilities.removeQuotes(newArray[commaCount].trim());
          commaCount += 2;
          strSCTS = StringUtilities.removeQuotes(newArray[commaCount].trim());
        }
      }
      else {
        commaCount++;
        strSCTS = StringUtilities.removeQuotes(newArray[commaCount].trim());
      }
      // The state is two fields after the timestamp.
      commaCount += 2;
      strState = StringUtilities.removeQuotes(newArray[commaCount].trim());
      Message outboxMessage = OutboxList.getInstance().getMessage(strMsgRef);

      // Without an address in the report, the address of the outbox message with the same
      // reference, if any, is used.
      if (strAddress.equals("") && outboxMessage != null) {
        strAddress = outboxMessage.getAddress();
      }

      SettingsServiceHandler settingsServiceHandler = new
          SettingsServiceHandler();
      String strSCA = settingsServiceHandler.getDefaultSCA();
      Message inboxMessage = new Message(0,
                                         strState,
                                         strAddress,
                                         strSCA,
                                         strSCTS,
                                         "SR",
                                         "inbox",
                                         "Delivered to " + strAddress);
      //Add message to inbox both in business object and application's list model
      InboxList.getInstance().getList().add(0, inboxMessage);
      // InboxList and the list model both get the report at index 0.
      DefaultListModel listMdl = (DefaultListModel) InmarsatSMSInbox.getJList().getModel();
      listMdl.add(0, inboxMessage);
    }
  }

}
