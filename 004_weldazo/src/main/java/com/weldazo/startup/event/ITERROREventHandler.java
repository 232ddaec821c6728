/*
 * Handles one "_ITERROR: " notification on its own thread. processEvent stores the raw response
 * and starts the thread. run removes leading and trailing newlines and a trailing OK. When the
 * prefix is present, it splits the rest into an error code, a quoted time/date and an error type,
 * and logs each part along with message text looked up for the response. It then always passes the
 * cleaned response and the time/date to the shared MessageHandler. The fields hold the state of
 * the single event an instance handles, and any exception in run is printed and dropped.
 */
package com.weldazo.startup.event;

import com.weldazo.commonlib.ErrorMessageParser;
import com.weldazo.commonlib.EventHandler;
import com.weldazo.commonlib.MMIErrorInfo;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.messaging.exception.InvalidKeyException;
import com.weldazo.messaging.exception.NullCodeException;
import com.weldazo.messaging.exception.ResourceFileNotFoundException;
import com.weldazo.messaging.service.MessageController;
import com.weldazo.util.service.StringUtilities;

import java.io.IOException;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * This class is responsible for handling the ITERROR event.
 */
public class ITERROREventHandler extends Thread implements EventHandler {

    private String m_strReceivedData;

    private String m_strReceiveErrorCode;

    private String m_strParsedResponse;

    private String m_strReceivedTimeDate;

    /**
     * Starts as "3" and keeps that value when the response has no closing quote, because only the
     * two-quote branch reassigns it.
     */
    private String m_strReceivedErrorType = "3";

    Object obj;

    StringTokenizer st = null;

    Vector vectorListITERROR = null;

    /**
     * Each instance can handle only one event, because calling start() on a Thread that has
     * already started throws IllegalThreadStateException. The object passed in must be a String,
     * or the cast in run fails and is caught there.
     */
    public void processEvent(Object objResponse) {
        obj = objResponse;
        start();
    }

    public void run() {
        try {
            m_strReceivedData = (String) obj;
            m_strParsedResponse = StringUtilities.removeBeginNewLine(m_strReceivedData);
            m_strParsedResponse = StringUtilities.removeEndNewLine(m_strParsedResponse);
            m_strParsedResponse = StringUtilities.removeEndOK(m_strParsedResponse);
            m_strParsedResponse = m_strParsedResponse.trim();
            // Without this prefix only the parsed response is set, so the time/date passed to
            // displayMessage is still null.
            if (m_strParsedResponse.startsWith("_ITERROR: ")) {
                LogController.getLogController().addLogMsg("debug", "info",
                        getClass().getName() + ":" + "In the ITERROREventHandler " + m_strParsedResponse);
                int startIndex = m_strParsedResponse.indexOf("_ITERROR: ");
                String strResponse = m_strParsedResponse.substring(startIndex + "_ITERROR: ".length());
                LogController.getLogController().addLogMsg("debug", "info",
                        getClass().getName() + ":" + "Response :" + strResponse);
                // Everything before the first quote, minus the one character just before it,
                // becomes the error code. For `E1 "T" 2` the quote is at 3, so substring(0, 2)
                // gives "E1". A quote at index 0 gives an empty code, and no quote at all gives
                // the whole text.
                int beginIndex = strResponse.indexOf("\"");
                m_strReceiveErrorCode = strResponse.substring(0,
                        beginIndex > 0 ? beginIndex - 1 : (beginIndex == 0 ? 0 : strResponse.length())).trim();
                // The search starts after the opening quote. When there is no quote, beginIndex +
                // 1 is 0 and this also returns -1.
                int lastIndex = strResponse.indexOf("\"", beginIndex + 1);
                LogController.getLogController().addLogMsg("debug", "info",
                        getClass().getName() + ":" + "Begin index :" + beginIndex);
                LogController.getLogController().addLogMsg("debug", "info", getClass().getName() + ":" + "Last index :" + lastIndex);
                // Continuing the example, the closing quote is at 5, so the time/date is
                // substring(4, 5), "T", and the error type is substring(7, 8), "2".
                if (lastIndex != -1) {
                    m_strReceivedTimeDate = strResponse.substring(beginIndex + 1, lastIndex);
                    // lastIndex + 2 skips the closing quote and one separator character before the
                    // error type. When nothing follows the closing quote, the error type is empty.
                    m_strReceivedErrorType = strResponse.substring(Math.min(lastIndex + 2, strResponse.length()), strResponse.length()).trim();
                } else {
                    // With no closing quote, the time/date runs from after the opening quote to
                    // the end. When there is no quote at all, it is the whole text, since
                    // beginIndex + 1 is 0.
                    m_strReceivedTimeDate = strResponse.substring(beginIndex + 1);
                }
                LogController.getLogController().addLogMsg("debug", "info",
                        getClass().getName() + ":" + "m_strReceiveErrorCode : " + m_strReceiveErrorCode);
                LogController.getLogController().addLogMsg("debug", "info",
                        getClass().getName() + ":" + "m_strReceivedTimeDate : " + m_strReceivedTimeDate);
                LogController.getLogController().addLogMsg("debug", "info",
                        getClass().getName() + ":" + "m_strReceivedErrorType : " + m_strReceivedErrorType);
                // The whole parsed response, prefix included, goes to the lookup. The returned
                // text is only logged.
                String strErrorText = getErrorText(m_strParsedResponse);
                LogController.getLogController().addLogMsg("debug", "info",
                        getClass().getName() + ":" + "Error Message : " + strErrorText);
            }
            // Runs for every response, whether or not it matched the prefix.
            MessageHandler messageHandler = MessageHandler.getMessageHandler();
            messageHandler.displayMessage(m_strParsedResponse, m_strReceivedTimeDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the parser finds no error info, or when the lookup throws
     * NullCodeException, InvalidKeyException or ResourceFileNotFoundException. Only the
     * missing-key case is logged. IOExceptions from logging are printed and do not stop the
     * method.
     */
    private String getErrorText(String strParsedResponse) {
        String strErrorMessage = null;
        MMIErrorInfo objMMIErrorInfo = ErrorMessageParser.getErrorInfo(strParsedResponse);
        if (objMMIErrorInfo != null) {

            try {
                LogController.getLogController().addLogMsg("debug", "info",
                        getClass().getName() + ":" + "File name : " + objMMIErrorInfo.getFileName());
                LogController.getLogController().addLogMsg("debug", "info",
                        getClass().getName() + ":" + "Error Code :" + objMMIErrorInfo.getErrorCode());
                strErrorMessage = MessageController.getMessage(objMMIErrorInfo.getFileName(), objMMIErrorInfo.getErrorCode());
            } catch (NullCodeException nce) {
            } catch (InvalidKeyException ike) {
                try {
                    LogController.getLogController().addLogMsg("debug", "info",
                            getClass().getName() + ":" + "Error text is not present");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (ResourceFileNotFoundException iolce) {
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            LogController.getLogController().addLogMsg("debug", "info", getClass().getName() + ":" + "Error Message : " + strErrorMessage);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return strErrorMessage;
    }
}
