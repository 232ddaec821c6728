/*
 * Handles a +CGREG line from the modem: it trims leading and trailing newlines, strips the
 * "+CGREG: " prefix and stores the rest as a one-element list under the "CGREG" key of the
 * UnsolicManager map. Later, on the Swing event thread, it reads that entry back and tries to
 * parse it as an integer. The result is only logged: an info entry when parsing works, error
 * entries when it fails.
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
	 * Created once when the class loads; it stays null if getLogController throws IOException.
	 */
	private static LogController m_logController = getLogger();

	private static LogController getLogger() {
		LogController logController = null;
		try {
			logController = LogController.getLogController();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return logController;
	}

	public void processEvent(Object event) {
		String strResp = (String) event;

		String strData = StringUtilities.removeEndNewLine(StringUtilities.removeBeginNewLine(strResp));
		strData = StringUtilities.oldReplace(strData, "+CGREG: ", "");

		ArrayList strList = new ArrayList();
		strList.add(strData);
		UnsolicManager.getFactory().setMapData("CGREG", strList);

		// update the MMI on the event dispatch thread
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				//get state from +CGREG
				String currentState = UnsolicManager.getFactory().getMapResponse("CGREG").get(0);
				updateMMI(currentState);
			}

			private void updateMMI(String strState) {
				try {

					// The parsed number is discarded; the call only chooses the branch, e.g. "1"
					// leads to the info log, while "1,5" throws NumberFormatException and goes to
					// the error logging.
					Integer.parseInt(strState.trim());

					try {
						String city = "";
						LogController.getLogController().addLogMsg("network", "info", city);
					} catch (Exception e) {
						m_logController.addLogMsg("event","error",e.getMessage());
					}

				} catch (Exception e) {
					try {
						LogController logController=LogController.getLogController();
						logController.addLogMsg("Unable to update the MMI for registration status "+strState, e);
						logController.addLogMsg("event","error",e.getMessage());
					} catch (IOException e1) {
						e1.printStackTrace();
					}
				}
			}

		});


	}

}
