/*
 * Parses an unsolicited charging status string and passes its first two comma-separated fields to
 * the shared UnsolicManager data. It then calls StartupManager.updateForBatteryStatus. Newline and
 * "+CBC: " prefix stripping comes first, and setData is called before the update call.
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

/**
 * This class handles charging status unsolicited events
 */
public class CBCEventHandler implements EventHandler
{

    /**
     * Fetched once when the class loads; if that throws IOException, the message is shown and the
     * field stays null.
     */
    private static LogController            s_logController;
    static
    {
        try
        {
            s_logController = LogController.getLogController();
        }
        catch (IOException e)
        {
            MessageHandler.getMessageHandler().displayMessage(e.getMessage());
        }
    }

    /*
     * (non-Javadoc)
     * @see com.weldazo.commonlib.EventHandler#processEvent(java.lang.Object)
     * This method processes all the charging status event strings.
     */
    public void processEvent(Object object)
    {
        String strEventResponse = (String) object;
        strEventResponse = StringUtilities.removeBeginNewLine(strEventResponse);
        strEventResponse = StringUtilities.removeEndNewLine(strEventResponse);
        strEventResponse = StringUtilities.oldReplace(strEventResponse, "+CBC: ", "");
        // Needs at least two comma-separated fields: "0,85" gives "0" and "85", while a string
        // with no comma makes splittedData[1] throw ArrayIndexOutOfBoundsException. Any fields
        // after the second are ignored.
        String [] splittedData = strEventResponse.split(",");
        ArrayList data = new ArrayList();
        data.add(splittedData[0]);
        data.add(splittedData[1]);
        // Data is stored before updateForBatteryStatus runs, and all of it happens on the calling
        // thread.
        UnsolicManager.getFactory().setData(data);
        StartupManager startupManager = StartupManager.getStartupManager();
        startupManager.updateForBatteryStatus();
    }

}
