/*
 * Handles an unsolicited "_ISIG: " response on the caller's thread: it keeps the first
 * comma-separated field, stores it in UnsolicManager under "ISIG", and schedules the
 * signal-strength refresh on the Swing event thread.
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

import javax.swing.SwingUtilities;

public class ISIGEventHandler implements EventHandler
{
    private static LogController s_logController;
    static
    {
        try
        {
            s_logController = LogController.getLogController();
        }
        catch (IOException ex)
        {
            MessageHandler.getMessageHandler();
            MessageHandler.displayMessage(ex.getMessage());
        }
    }

    /**
     * Process Event
     * 
     * @param obj
     *            Response Object
     */
    public void processEvent(Object obj)
    {
        // A non-String event throws ClassCastException here; nothing in this method catches it.
        String strData = (String) obj;
        strData = StringUtilities.removeBeginNewLine(strData);
        strData = StringUtilities.removeEndNewLine(strData);
        strData = StringUtilities.oldReplace(strData, "_ISIG: ", "");
        // split always returns at least one element, even for an empty string, so index 0 exists.
        // For "17,99" the stored list is ["17"].
        String[] strTokens = strData.split(",");
        ArrayList arrList = new ArrayList();
        arrList.add(strTokens[0].trim());
        UnsolicManager.getFactory().setMapData("ISIG", arrList);
        // invokeLater queues the refresh for the Swing event thread, so it runs after the map data
        // above is stored.
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                StartupManager.getStartupManager().updateSignalStrength();
            }
        });
    }

}
