/*
 * Handles a "+CREG: " unsolicited response: trims newlines and the prefix, stores the remaining
 * text as a one-element list in the UnsolicManager factory, then queues GPSManager's CREG update
 * on the Swing event thread.
 */
package com.weldazo.gps.event;

import com.weldazo.commonlib.EventHandler;
import com.weldazo.commonlib.UnsolicManager;
import com.weldazo.gps.service.GPSManager;
import com.weldazo.sms.service.StringUtilities;

import java.util.ArrayList;

import javax.swing.SwingUtilities;

public class CREGEventHandler implements EventHandler {

	public void processEvent(Object object) {
		String strEventResponse = (String)object;

		strEventResponse =
			StringUtilities.removeBeginNewLine(strEventResponse);
		strEventResponse =
			StringUtilities.removeEndNewLine(strEventResponse);

		// For example, "+CREG: 1" leaves "1" as the only list entry.
		strEventResponse =
			StringUtilities.oldReplace(strEventResponse, "+CREG: ", "");

		final ArrayList<String> data = new ArrayList<String>();
		data.add(strEventResponse);

		UnsolicManager.getFactory().setData(data);

		SwingUtilities.invokeLater(
				new Runnable() {
					public void run() {

						GPSManager.getManager().updateForCREGUnsolic();
					}
				});

	}
}
