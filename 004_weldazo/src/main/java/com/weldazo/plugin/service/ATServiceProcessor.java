/*
 * Turns raw AT command text into a command name, passes both to the shared request processor, and
 * acts on its integer result code. Code 1 raises a short-lived error message, resets the shared
 * response and unregisters the command. Code 2 resets the whole command registry, notifies
 * disconnect listeners and resets the response. Code 3 raises a busy message. Any other code
 * returns with no action, so the response stays in the shared holder for callers to read.
 */
package com.weldazo.plugin.service;

import com.weldazo.cif.service.CommandRegistry;
import com.weldazo.cif.service.ResponseHolder;
import com.weldazo.cif.service.ServiceRequestProcessor;
import com.weldazo.cif.service.connection.DisconnectManager;
import com.weldazo.exception.ErrorMessageHolder;
import com.weldazo.exception.ErrorMessageNotifier;
import com.weldazo.exception.ErrorObject;

public class ATServiceProcessor {
  private static ATServiceProcessor processor = null;

  /**
   * Creates the processor on the first call and returns that same instance afterward.
   */
  public static ATServiceProcessor getProcessor() {
    if (processor == null) {
      processor = new ATServiceProcessor();
    }
    return processor;
  }

  public void processRequest(String request) {
    String requestName = request;
    // Derives the command name: "AT+CSQ?" has "AT" plus its separator character cut, giving "CSQ?", then
    // "CSQ"; "ATZ" keeps its letter. Text not starting with "at" in any case is used whole as the name.
    if (requestName.toLowerCase().startsWith("at") && requestName.length() > 2) {
      requestName = requestName.substring(Character.isLetterOrDigit(requestName.charAt(2)) ? 2 : 3, requestName.length());
      // '=' is checked before '?', so "AT+CMGF=?" yields "CMGF" and the '?' is never searched.
      int indexOfEqual = requestName.indexOf('=');
      if (indexOfEqual != -1) {
        requestName = requestName.substring(0, indexOfEqual);
      }
      else {
        int indexOfQuestion = requestName.indexOf('?');
        if (indexOfQuestion != -1) {
          requestName = requestName.substring(0, indexOfQuestion);
        }
      }
    }
    int resultCode = ServiceRequestProcessor.createRequestProcessor().processRequest(requestName, request);
    if (resultCode == 1) {
      // The error is added, the actors are notified, and it is then removed, so it stays in the
      // holder only across the notify call. The message text reports a timeout.
      ErrorObject errorObject = new ErrorObject();
      errorObject.setErrorMessage("\r\nRequest Timed out for request string\r\n" + requestName);
      ErrorMessageHolder.getHolder().addErrorObject(errorObject);
      ErrorMessageNotifier.getNotifier().notifyActors();
      ResponseHolder.getResponseHolder().resetResponse();
      CommandRegistry.getCommandRegistry().unRegister(requestName);
      ErrorMessageHolder.getHolder().removeErrorObject(errorObject);
      return;
    }
    else if (resultCode == 2) {

      CommandRegistry.getCommandRegistry().resetCommandRegistry();
      System.err.println("ATServiceProcessor.processRequest() before UT disconnect");
      DisconnectManager.getDisconnectManager().notifyAllActors();
      ResponseHolder.getResponseHolder().resetResponse();
      return;
    }
    else if (resultCode == 3) {
      ErrorObject errorObject = new ErrorObject();
      errorObject.setErrorMessage("UT is busy processing a sent request\r\nOnly one request can be processed at a time");
      ErrorMessageHolder.getHolder().addErrorObject(errorObject);
      ErrorMessageNotifier.getNotifier().notifyActors();
      ErrorMessageHolder.getHolder().removeErrorObject(errorObject);
      return;
    }

  }

}
