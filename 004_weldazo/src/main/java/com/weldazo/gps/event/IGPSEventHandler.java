/*
 * Strips surrounding newlines and the "_IGPS: " prefix from a modem line, stores the rest as the
 * single entry under "IGPS" in the UnsolicManager map, then calls GPSManager directly on the
 * calling thread, not through the Swing event queue.
 */
package com.weldazo.gps.event;

import com.weldazo.commonlib.EventHandler;
import com.weldazo.commonlib.UnsolicManager;
import com.weldazo.gps.service.GPSManager;
import com.weldazo.sms.service.StringUtilities;

import java.util.ArrayList;

public class IGPSEventHandler implements EventHandler {

	public void processEvent(Object event) {
		String strResp = (String) event;

		String strData = StringUtilities.removeEndNewLine(StringUtilities.removeBeginNewLine(strResp));
		strData = StringUtilities.oldReplace(strData, "_IGPS: ", "");

		ArrayList strList = new ArrayList();
		strList.add(strData);

		UnsolicManager.getFactory().setMapData("IGPS", strList);

		// now call the GPSManager to handle the update of gps info
		GPSManager.getManager().updateForIGPSUnsolic();
	}
}
