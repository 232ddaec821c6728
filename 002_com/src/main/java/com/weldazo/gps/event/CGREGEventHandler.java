/*
 * Handles a "+CGREG: " unsolicited response. It trims the newlines and the prefix from the text
 * and stores what is left in the UnsolicManager factory as a one-element list. It then queues work
 * on the Swing event thread that reads the factory's response list, takes its first entry as the
 * registration status and checks that it is numeric. A non-numeric status, or any failure while
 * logging, is written to the log as an error.
 */
package com.weldazo.gps.event;

import com.weldazo.commonlib.EventHandler;
import com.weldazo.commonlib.UnsolicManager;
import com.weldazo.log.service.LogController;
import com.weldazo.sms.service.StringUtilities;

import java.io.IOException;
import java.util.ArrayList;

import javax.swing.SwingUtilities;

public class CGREGEventHandler implements EventHandler {

	/**
	 * Built once when the class loads; if getLogController throws an IOException, the stack trace
	 * is printed and this field stays null.
	 */
	private static LogController m_logController = getLogger();

	private static LogController getLogger(){
		LogController logCont = null;
		try {
			logCont = LogController.getLogController();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return logCont;
	}

	public void processEvent(Object object) {
		String strEventResponse = (String)object;

		strEventResponse =
			StringUtilities.removeBeginNewLine(strEventResponse);
		strEventResponse =
			StringUtilities.removeEndNewLine(strEventResponse);

		// For example, "+CGREG: 1" is reduced to "1".
		strEventResponse =
			StringUtilities.oldReplace(strEventResponse, "+CGREG: ", "");

		final ArrayList<String> data = new ArrayList<String>();
		data.add(strEventResponse);

		UnsolicManager.getFactory().setData(data);

		SwingUtilities.invokeLater(
				new Runnable() {
					public void run() {
						// Get data
						ArrayList<String> responseList =
							UnsolicManager.getFactory().getResponse();

						String strRegStatus = responseList.get(0);

						updateMMI(strRegStatus);
					}

					private void updateMMI(String strRegStatus){
						String strRegStatusMessage = "";

						// A status such as "1,2" fails parseInt and goes to the outer catch, which
						// logs the status with the exception.
						try {
							// Validates that the status is numeric
							Integer.parseInt(strRegStatus);

							// Log the registration status message
							try {
								LogController logController =
									LogController.getLogController();

								logController.addLogMsg(
										"network", "info", strRegStatusMessage);
							} catch (Exception ex) {
								m_logController.addLogMsg("event", "error", ex.getMessage());
							}

						} catch (Exception ex) {
							
							// An IOException from getLogController in this path is only printed,
							// so nothing reaches the log.
							try {
								LogController logController =
										LogController.getLogController();
								logController.addLogMsg("Unable to update the MMI for registration status "+strRegStatus, ex);
								
								logController.addLogMsg("event", "error", ex.getMessage());
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
					}
				});

	}
}
