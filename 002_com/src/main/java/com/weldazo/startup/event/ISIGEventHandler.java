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

/**
 * <p>
 * Description: This handles event for signal strength of the UT.
 * </p>
 */
public class ISIGEventHandler implements EventHandler
{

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

    /**
     * This method handles signal indication unsolicited code.
     * processEvent method overrides EventHandler for processing of ISIG event
     * string.
     * 
     * @param object -
     *            input object recieved.
     */
    public void processEvent(Object object)
    {

        // Expects a line such as "\r\n_ISIG: 3, 1\r\n". Only the first field is kept, trimmed,
        // which gives "3". Input with no comma still yields one field.
        String strEventResponse = (String) object;
        strEventResponse = StringUtilities.removeBeginNewLine(strEventResponse);
        strEventResponse = StringUtilities.removeEndNewLine(strEventResponse);
        strEventResponse = StringUtilities.oldReplace(strEventResponse, "_ISIG: ", "");
        String [] splittedStr = strEventResponse.split(",");
        final ArrayList data = new ArrayList();
        data.add(splittedStr[0].trim());
        
        // The data is stored and the update runs together on the Swing event
        // thread, after processEvent returns.
        SwingUtilities.invokeLater (new Runnable()
		{
			public void run()
			{
				UnsolicManager.getFactory().setData(data);
				StartupManager startupManager = StartupManager.getStartupManager();
		        startupManager.updateSignalStrength();
			}
		});
    }

}
