package com.weldazo.sms.service;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;

import java.io.IOException;
import java.util.HashMap;

/**
 * ScreenLabelHandler retrieves screen elements from the ScreenResourceManager for a particular screen.
 * When any of the screen manager of SMS needs screen labels/errors/information etc associated to a 
 * particular screen, the getScreenElements() method of ScreenResourceManager used to get all the resources
 * of a screen for particular locale.
 */

public class ScreenLabelHandler
{
    /** MMI_9001 constant*/
    private static final String MMI_9001 = "MMI_9001";

    /**
     * This method retrieves the Screen Related Labels, Messages and Information.
     * @param strScreenName String used to get the screen related labels,Messages and information.
     * @return HashMap hmScreenLabels has the screen related labels,Messages and information.
     */
    public static HashMap getScreenLabels(String strScreenName)
    {
        String strErrorMessage = "";
        HashMap hmScreenLabels = null;

        // On any failure the error is logged as a fatal event and null is returned, so callers
        // must accept a null map.
        try
        {
            hmScreenLabels = (HashMap) ScreenResourceManager.getScreenElements(strScreenName);
        }
        catch (Exception fnfe)
        {
            strErrorMessage = fnfe.getMessage();

            try
            {
                LogController logController = LogController.getLogController();
                logController.addLogMsg("event", "fatal", strErrorMessage);
            }
            catch (IOException e)
            {
                // If logging itself fails, that error is shown to the user.
                MessageHandler.getMessageHandler().displayMessage(e.getMessage());
            }
        }

        return hmScreenLabels;
    }
}
