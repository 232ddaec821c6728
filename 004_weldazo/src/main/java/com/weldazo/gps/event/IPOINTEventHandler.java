/*
 * Parses a "_IPOINT: " modem line, keeps only its first comma-separated field under "IPOINT" in
 * the UnsolicManager map, then has GPSManager react according to that field and the current CREG
 * status.
 */
package com.weldazo.gps.event;

import com.weldazo.commonlib.EventHandler;
import com.weldazo.commonlib.UnsolicManager;
import com.weldazo.gps.service.GPSManager;
import com.weldazo.sms.service.StringUtilities;

import java.util.ArrayList;

public class IPOINTEventHandler implements EventHandler {
	public void processEvent(Object event) {
		String strResp = (String) event;

		String strData = StringUtilities.removeEndNewLine(StringUtilities.removeBeginNewLine(strResp));
		strData = StringUtilities.oldReplace(strData, "_IPOINT: ", "");

		ArrayList strList = new ArrayList();
		String[] data = strData.split(",");
		// Later fields are dropped, e.g. "1,45" stores only "1".
		strList.add(data[0]);

		UnsolicManager.getFactory().setMapData("IPOINT", strList);
		int iRegisteredValue =    GPSManager.getManager().getCREGStatus();
		
		// Only the pair of first field "1" and CREG status 1 re-applies the registration status;
		// every other combination goes to updateForIPointUnsolic.
		if(data[0].equalsIgnoreCase("1") && iRegisteredValue==1){
			GPSManager.getManager().updateStatusForCREG(iRegisteredValue);
		}
		else{
			GPSManager.getManager().updateForIPointUnsolic();
		}
		
	}

}
