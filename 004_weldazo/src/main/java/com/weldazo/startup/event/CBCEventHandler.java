/*
 * Handles a battery status event. It strips the leading and trailing newlines and the "+CBC: "
 * prefix, then splits the text on commas. The fields are stored as a list under the "CBC" key of
 * the UnsolicManager map data, and StartupManager is asked to update the battery status.
 */
package com.weldazo.startup.event;

import com.weldazo.commonlib.EventHandler;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.UnsolicManager;
import com.weldazo.log.service.LogController;
import com.weldazo.sms.service.StringUtilities;
import com.weldazo.startup.service.StartupManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * This class handles the battery status (+CBC) event
 * 
 * 
 */
public class CBCEventHandler implements EventHandler {

	private static LogController s_logController;
	static {
		try {
			s_logController = LogController.getLogController();
		} catch (IOException exception) {
			MessageHandler messageHandler = MessageHandler.getMessageHandler();
			messageHandler.displayMessage(exception.getMessage());
		}
	}

  public void processEvent(Object eventData) {
    ArrayList<String> listBatteryInfo;
    UnsolicManager unsolicManager;
    String[] strBatteryInfo;
    strBatteryInfo = StringUtilities
        .oldReplace(StringUtilities.removeEndNewLine(StringUtilities
            .removeBeginNewLine((String) eventData)), "+CBC: ", "").split(",");
    listBatteryInfo = new ArrayList<String>();
    // At least two fields are needed; "+CBC: 0,80" gives ["0", "80"]. A third field is kept only
    // when there are exactly three fields and the session's UT name is AddValue, ignoring case.
    listBatteryInfo.add(strBatteryInfo[0]);
    listBatteryInfo.add(strBatteryInfo[1]);
    if (strBatteryInfo.length == 3
        && com.weldazo.security.service.SecurityManager.getSecurityManager()
            .getSessionInfo().getUTName().equalsIgnoreCase("AddValue"))
      listBatteryInfo.add(strBatteryInfo[2]);
    unsolicManager = UnsolicManager.getFactory();
    unsolicManager.setMapData("CBC", listBatteryInfo);
    StartupManager.getStartupManager().updateForBatteryStatus();

  } // end public void processEvent(Object eventData)

}
