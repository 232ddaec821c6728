/*
 * Shows the text of a CME error event to the user through the shared message handler; the event
 * payload must be a String.
 */
package com.weldazo.cif.configuration;

import com.weldazo.commonlib.EventHandler;
import com.weldazo.commonlib.MessageHandler;

public class CMEERROREventHandler implements EventHandler {
	public void processEvent(Object responseString) {
		//DisplayingAlert Message For CME Errors
		String strErrorMsg = (String)responseString;
		MessageHandler.getMessageHandler().displayMessage(strErrorMsg);
	}
}
