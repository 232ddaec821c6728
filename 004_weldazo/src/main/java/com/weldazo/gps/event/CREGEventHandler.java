package com.weldazo.gps.event;

import com.weldazo.commonlib.EventHandler;
import com.weldazo.commonlib.UnsolicManager;
import com.weldazo.gps.service.GPSManager;
import com.weldazo.sms.service.StringUtilities;

import java.util.ArrayList;

import javax.swing.SwingUtilities;

public class CREGEventHandler implements EventHandler {

	public void processEvent(Object event) {

		System.err.println("CREGEventHandler.processEvent()");

		String strResp = (String) event;

		ArrayList strList = new ArrayList();
		String strData = StringUtilities.oldReplace(StringUtilities.removeEndNewLine(StringUtilities
				.removeBeginNewLine(strResp)), "+CREG: ", "");

		// "+CREG: n,stat" has two fields and "+CREG: stat" has one; both keep only stat. With
		// three or more fields the stored list is empty.
		String[] strValues = strData.split(",");

		if (strValues.length == 1)// n or stat
		{
			strList.add(strValues[0]);
		}
		else if (strValues.length == 2)// n,stat
		{
			strList.add(strValues[1]);
		}

		// Stored before the update is queued. The GPSManager update then runs on the Swing event
		// thread.
		UnsolicManager.getFactory().setMapData("CREG", strList);

		// now call the GPSManager to handle the update of gps info
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				// get the Gps Manager and call the following api that will take care of handling the unsolic
				GPSManager.getManager().updateForCREGUnsolic();
			}
		});

	}

}
