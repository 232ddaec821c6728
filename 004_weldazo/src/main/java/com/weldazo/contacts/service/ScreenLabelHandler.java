package com.weldazo.contacts.service;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;

import java.io.IOException;
import java.util.HashMap;

/**
 * ScreenLabelHandler performs a method <b>getScreenLabels()</b> to get the
 * screen labels hashmap.
 */
public class ScreenLabelHandler {
	/** This method is used for getting the screen labels. * */
	public static HashMap getScreenLabels(String fileName) {
		String resourceStatus = "";
		HashMap label = null;
		try {
			// Returns null when loading fails. The failure is logged, and if logging itself fails
			// a message is shown instead.
			label = (HashMap) ScreenResourceManager.getScreenElements(fileName);
		} catch (Exception ee) {
			String exception = ee.getMessage();
			try {
				LogController.getLogController().addLogMsg("event", "fatal",
						exception);
			} catch (IOException e) {
				MessageHandler.getMessageHandler().displayMessage(
						e.getMessage());
			}
		}
		return label;
	}
}
