/*
 * Parses an unsolicited temperature string and sends its first two comma-separated fields to the
 * shared UnsolicManager data. It then calls StartupManager.updateForTempStatus. Surrounding
 * newlines and the "_ITEMP: " prefix are removed before splitting, and the data is set before the
 * update call.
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
 * <p>
 * Description: This class processes device temperature unsolicited events raised
 * by UT.
 * </p>
 */
public class ITEMPEventHandler implements EventHandler
{

    /**
     * Obtained once at class load; on IOException the message is displayed and the field remains
     * null.
     */
    private static LogController s_logController;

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
     * 
     * @see com.weldazo.commonlib.EventHandler#processEvent(java.lang.Object)
     * processEvent method overrides EventHandler for processing of ITEMP event
     * strings.
     */
    public void processEvent(Object object)
    {

        String strEventResponse = (String) object;
        strEventResponse = StringUtilities.removeBeginNewLine(strEventResponse);
        strEventResponse = StringUtilities.removeEndNewLine(strEventResponse);
        strEventResponse = StringUtilities.oldReplace(strEventResponse, "_ITEMP: ", "");
        // Fields are not trimmed: "1, 42" yields "1" and " 42" with a leading space. Input with
        // fewer than two fields makes splittedData[1] throw ArrayIndexOutOfBoundsException.
        String [] splittedData = strEventResponse.split(",");
        ArrayList data = new ArrayList();
        data.add(splittedData[0]);
        data.add(splittedData[1]);
        // The update runs synchronously on the caller's thread, straight after the data is stored.
        UnsolicManager.getFactory().setData(data);
        StartupManager startupManager = StartupManager.getStartupManager();
        startupManager.updateForTempStatus();
    }

}
