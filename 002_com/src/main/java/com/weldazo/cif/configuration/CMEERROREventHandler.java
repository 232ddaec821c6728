package com.weldazo.cif.configuration;

import com.weldazo.commonlib.EventHandler;
import com.weldazo.commonlib.MessageHandler;

/**
 * Class to implementing the CME ERROR events
 */
public class CMEERROREventHandler implements EventHandler {
	
	/**
	 * Method to process the events received from the unit.
	 * @param obj Object consisting of the event information.
	 */
	public void processEvent(Object obj) 
	{
		// The event object must be a String, or the cast throws ClassCastException.
		String data =(String)obj;
		MessageHandler.getMessageHandler().displayMessage(data);
		
		return;
	}
}
