package com.weldazo.sms.service;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;

import java.io.IOException;
import java.util.HashMap;

/**
 * This class deals with the screen labels
 * 
 */
public class ScreenLabelHandler {

	/**
	 * Error code property
	 */
	private static final String MMI_9001 = "MMI_9001";

	/**
	 * returns a HashMap object ehich contains the screen elements
	 * with the corresponding labels for a particular screen
	 * 
	 * @param strScreenName
	 *            the screen for which the screen elements are required
	 * @return a HashMap object with a list of all the screen labels
	 */
	public static HashMap getScreenLabels(String strScreenName) {
		// to hold the resource bundle
		HashMap hmResourceBundle = null;

		// On failure the error is logged as fatal, and the method returns null. If logging also
		// fails, the message is shown through MessageHandler.
		try {
			// get the screen labels
			hmResourceBundle = (HashMap) ScreenResourceManager
					.getScreenElements(strScreenName);
		} catch (Exception sre) {
			// to get the error message
			String strError = sre.getMessage();
			try {
				LogController.getLogController().addLogMsg("event",
						"fatal", strError);
			} catch (IOException e) {
				MessageHandler.getMessageHandler().displayMessage(
						e.getMessage());
			}
		}
		// null when the screen elements could not be loaded, so callers get a null map.
		return hmResourceBundle;
	}
}
