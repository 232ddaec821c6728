package com.weldazo.commonlib;

import com.weldazo.exception.ErrorObject;
import com.weldazo.messaging.service.POCErrorDisplay;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.swing.JDialog;

/*
 * Looks up error codes and hands them to the matching error handler for display.
 */

public class MessageHandler
{
    private static MessageHandler handler;

    private static Properties m_patternMappingProperties;

    /**
     * The mapping is loaded once at class load. If reading fails, the Properties stays empty and
     * every code gets pattern 18.
     */
    static
    {
        handler = new MessageHandler();
        m_patternMappingProperties = new Properties();
        try
        {
            InputStream is = ResourceManager.getResourceManager().getResourceStream("com/weldazo/messaging/resource/MMIErrorMapping.properties");
            m_patternMappingProperties.load(is);
            is.close();
        }

        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    private MessageHandler()
    {

    }

    /**
     * The single instance is created eagerly in the static block, since the constructor is
     * private.
     */
    public static MessageHandler getMessageHandler()
    {
        return handler;
    }

    /**
     * Forwards the error object's message as the user strings for the handler.
     */
    public void displayMessage(ErrorObject obj)
    {
        displayMessage(obj.getErrorCode(), obj.getErrorMessage());
    }

    public static void displayMessage(String pstrErrorCode)
    {
        MMIErrorInfo errorInfo;
        // A pending POC request wins over the passed code, which is then not looked up. The flag
        // is cleared first so the request applies to one display only.
        if (POCErrorDisplay.formPOC)
        {
            POCErrorDisplay.formPOC = false;
            errorInfo = new MMIErrorInfo(POCErrorDisplay.fileName, POCErrorDisplay.key, null);
        }
        else
            errorInfo = ErrorMessageParser.getErrorInfo(pstrErrorCode);

        if (errorInfo != null)
        {
            int pattern = getNotificationPattern(errorInfo.getErrorCode());
            String errorFileName = errorInfo.getFileName();
            BGANErrorHandler handler = null;
            try
            {
                // The handler class is chosen by naming convention: file name X loads
                // com.weldazo.commonlib.XHandler. That class needs a public no-arg constructor and
                // must be a BGANErrorHandler. Otherwise a ClassCastException escapes, because it
                // is not among the caught exceptions.
                handler = (BGANErrorHandler) Class.forName("com.weldazo.commonlib." + errorFileName + "Handler").newInstance();
                handler.displayMessage(errorInfo, pattern);

            }
            catch (InstantiationException e)
            {
                e.printStackTrace();
            }
            catch (ClassNotFoundException e)
            {
                e.printStackTrace();
            }
            catch (IllegalAccessException e)
            {
                e.printStackTrace();
            }
        }
        else
        {
            // An unknown code gets a plain dialog naming the code instead of a handler.
            JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), "Error/Warning message not found " + "for ERROR CODE :" + pstrErrorCode);
            return;
        }
    }

    public void displayMessage(String pstrErrorCode, String pstrUserStrings)
    {
        System.out.println("MessageHandler.displayMessage()----------errorCode--------------" + pstrErrorCode);
        // gets the corresponding MMIErrorInfo object for the passed error code
        MMIErrorInfo errorInfo = ErrorMessageParser.getErrorInfo(pstrErrorCode);
        if (errorInfo != null)
        {
            int pattern = getNotificationPattern(errorInfo.getErrorCode());
            String errorFileName = errorInfo.getFileName();
            System.out.println("MessageHandler.displayMessage()----------fileName--------------" + errorFileName);
            System.out.println("MessageHandler.displayMessage()----------pattern--------------" + pattern);
            BGANErrorHandler handler = null;
            try
            {
                handler = (BGANErrorHandler) Class.forName("com.weldazo.commonlib." + errorFileName + "Handler").newInstance();
                handler.displayMessage(errorInfo, pattern, pstrUserStrings);
            }
            catch (InstantiationException e)
            {
                e.printStackTrace();
            }
            catch (ClassNotFoundException e)
            {
                e.printStackTrace();
            }
            catch (IllegalAccessException e)
            {
                e.printStackTrace();
            }
        }
        else
        {
            JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), "Error/Warning message not found " + "for ERROR CODE :" + pstrErrorCode);
            return;
        }
    }

    /**
     * reads the notification pattern for the passed error code from the Properties object
     * 
     * @param errorCode
     *            Error code
     * 
     * @return pattern for notification, 18 if none is mapped or the mapping is not a number
     */

    public static int getNotificationPattern(String errorCode)
    {
        String returnString = (String) m_patternMappingProperties.get(errorCode);
        if (returnString == null)
        {
            returnString = "18";
        }
        returnString = returnString.trim();
        int retval = 0;
        try
        {
            // Example: a mapped value of " 7 " is trimmed and gives 7.
            retval = Integer.parseInt(returnString);
        }

        catch (NumberFormatException e)
        {
            retval = 18;
        }
        return retval;
    }

    /**
     * this method returns the message ui dialog box object
     * 
     * @return Message UI dialog
     */

    public JDialog getErrorMessageDialog()
    {
        return MessageHandlerUI.getMessageHandlerUI();
    }

    public static void main(String[] args)
    {
        MessageHandler.getMessageHandler().displayMessage("CIF_0010", "");
    }
}
