/*
 * Handles an unsolicited "_ITEMP: " response: it strips newlines and the prefix text, stores one
 * or two temperature fields in UnsolicManager under "ITEMP", then calls StartupManager directly on
 * the caller's thread to refresh the temperature status.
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

public class ITEMPEventHandler implements EventHandler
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
            MessageHandler.displayMessage(ex.getMessage());
        }
    }

    /*
     * Process Event
     * 
     * @param obj Response Object
     */
    public void processEvent(Object obj)
    {
        String temperature = (String) obj;
        temperature = StringUtilities.removeBeginNewLine(temperature);
        temperature = StringUtilities.removeEndNewLine(temperature);
        temperature = StringUtilities.oldReplace(temperature, "_ITEMP: ", "");
        temperature = temperature.trim();
        ArrayList arrList = new ArrayList();
        // With a comma, only the first two fields are kept and they are not trimmed, so "30,
        // 40,50" stores "30" and " 40". Without a comma, the whole trimmed value is the only
        // entry.
        if (temperature.indexOf(",") != -1)
        {
            String strTemp[] = temperature.split(",");
            arrList.add(strTemp[0]);
            arrList.add(strTemp[1]);
        }
        else
        {
            arrList.add(temperature);
        }
        UnsolicManager.getFactory().setMapData("ITEMP", arrList);
        // Called after setMapData, so the status update can read the new list; unlike the signal
        // handler, this call is not routed through the Swing event thread.
        StartupManager.getStartupManager().updateForTempStatus();

    }

}
