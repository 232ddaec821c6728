/*
 * Handles one unsolicited "_IAERROR: " response on its own thread. processEvent stores the raw
 * object and starts the thread. run strips newlines and a trailing OK, splits the payload into an
 * error code, a quoted time/date and a trailing error type, logs each part, and asks getErrorText
 * for readable text. The parsed values live in instance fields that only run reads, and a Thread
 * starts once, so each instance serves one event. Whether or not the prefix matched, the cleaned
 * response and the time/date go to MessageHandler for display.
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
 * This class handles the unsolicited "IAERROR" command.
 */
public class IAERROREventHandler extends Thread implements EventHandler
{
    /**
     * Raw event object after the cast to String; it is used only as input to the cleanup chain.
     */
    private String m_strReceivedData;

    /**
     * Response after newline and OK removal and trimming; it is both the text given to
     * getErrorText and the text displayed.
     */
    private String m_strParsedResponse;

    /**
     * Trimmed text before the opening quote; this class only logs it.
     */
    private String m_strReceiveErrorCode;

    /**
     * Text between the quotes, or everything after the opening quote when there is no closing
     * quote. It stays null when the prefix does not match, and is then passed as null to
     * displayMessage.
     */
    private String m_strReceivedTimeDate;

    /**
     * Starts as "3" and keeps that value when no closing quote is found; with a closing quote it
     * is replaced by whatever follows, which may be empty.
     */
    private String m_strReceivedErrorType = "3";

    Object obj;

    StringTokenizer st = null;

    Vector vectorListIAERROR = null;

    /**
     * Returns at once after starting the thread; a second call on the same instance makes start
     * throw IllegalThreadStateException.
     */
    public void processEvent(Object obj)
    {
        this.obj = obj;
        this.start();

    }

    public void run()
    {

        try
        {
            // A non-String event makes this cast throw ClassCastException, which the outer catch
            // prints.
            m_strReceivedData = (String) obj;
            m_strParsedResponse = StringUtilities.removeBeginNewLine(m_strReceivedData);
            m_strParsedResponse = StringUtilities.removeEndNewLine(m_strParsedResponse);
            m_strParsedResponse = StringUtilities.removeEndOK(m_strParsedResponse);
            // Trimming before the prefix test means surrounding spaces left by the cleanup do not
            // stop the match.
            m_strParsedResponse = m_strParsedResponse.trim();
            if (m_strParsedResponse.startsWith("_IAERROR: "))
            {
                LogController.getLogController().addLogMsg("debug", "info",
                        "" + (this.getClass().getName()) + ":" + "In the IAERROREventHandler " + m_strParsedResponse);

                // indexStart is 0 here because startsWith already matched, so strData is the
                // payload; for "_IAERROR: 5 \"t\" 2" it is "5 \"t\" 2".
                int indexStart = m_strParsedResponse.indexOf("_IAERROR: ");
                String strData = m_strParsedResponse.substring(indexStart + "_IAERROR: ".length());

                LogController.getLogController().addLogMsg("debug", "info",
                        "" + (this.getClass().getName()) + ":" + "Response :" + strData);
                int beginIndex = strData.indexOf("\"");
                // beginIndex - 1 drops the character just before the quote. With no quote the
                // whole data is the code; with a quote at index 0 the code is empty.
                m_strReceiveErrorCode = strData.substring(0,
                        beginIndex > 0 ? beginIndex - 1 : (beginIndex == 0 ? 0 : strData.length())).trim();
                // The search starts just past the opening quote. For "5 \"t\" 2", beginIndex 2
                // gives code "5", lastIndex 4 gives time/date "t", and the substring from 6 gives
                // type "2". With no quote at all, beginIndex is -1, the search starts at 0 and
                // also returns -1.
                int lastIndex = strData.indexOf("\"", beginIndex + 1);
                LogController.getLogController().addLogMsg("debug", "info",
                        "" + (this.getClass().getName()) + ":" + "Begin index :" + beginIndex);
                LogController.getLogController().addLogMsg("debug", "info",
                        "" + (this.getClass().getName()) + ":" + "Last index :" + lastIndex);
                if (lastIndex != -1)
                {
                    m_strReceivedTimeDate = strData.substring(beginIndex + 1, lastIndex);
                    // lastIndex + 2 skips the closing quote and one separator. When nothing
                    // follows the closing quote, the error type is empty.
                    m_strReceivedErrorType = strData.substring(Math.min(lastIndex + 2, strData.length()), strData.length()).trim();
                }
                else
                {
                    // With no quote at all, beginIndex + 1 is 0, so the time/date becomes the
                    // whole payload, the same text the error code received.
                    m_strReceivedTimeDate = strData.substring(beginIndex + 1);

                }// else
                LogController.getLogController().addLogMsg("debug", "info",
                        "" + (this.getClass().getName()) + ":" + "m_strReceiveErrorCode : " + m_strReceiveErrorCode);
                LogController.getLogController().addLogMsg("debug", "info",
                        "" + (this.getClass().getName()) + ":" + "m_strReceivedTimeDate : " + m_strReceivedTimeDate);
                LogController.getLogController().addLogMsg(
                        "debug",
                        "info",
                        "" + (this.getClass().getName()) + ":" + "m_strReceivedErrorType : "
                                + m_strReceivedErrorType);
                // The whole cleaned response, not the extracted code, goes to the lookup; the
                // result is only logged.
                String strErrorMessage = getErrorText(m_strParsedResponse);
                LogController.getLogController().addLogMsg("debug", "info",
                        "" + (this.getClass().getName()) + ":" + "Error Message : " + strErrorMessage);
            }
            // Runs for every event, including those without the prefix, for which nothing above
            // was parsed.
            MessageHandler.getMessageHandler().displayMessage(m_strParsedResponse, m_strReceivedTimeDate);
        }
        catch (Exception ex)
        {
            // Catches the cast failure, index errors and IOException from any log call; an
            // exception before the display call skips the display.
            ex.printStackTrace();
        }
    }// End of the run method

    /**
     * Asks ErrorMessageParser for a file name and code, then asks MessageController for the text
     * stored under them. Returns null when the parser gives null or when the lookup throws one of
     * the caught exceptions.
     */
    private String getErrorText(String errorText)
    {

        String error = null;

        MMIErrorInfo err = ErrorMessageParser.getErrorInfo(errorText);
        if (err != null)
        {
            try
            {
                LogController.getLogController().addLogMsg("debug", "info",
                        "" + (this.getClass().getName()) + ":" + "File name : " + err.getFileName());
                LogController.getLogController().addLogMsg("debug", "info",
                        "" + (this.getClass().getName()) + ":" + "Error Code :" + err.getErrorCode());
                // If either log call above throws IOException, this lookup is skipped and the
                // IOException catch below handles it.
                error = MessageController.getMessage(err.getFileName(), err.getErrorCode());
            }
            catch (NullCodeException nullCodeException)
            {
            }
            catch (InvalidKeyException invalidKeyException)
            {
                try
                {
                    // An unknown key is the only lookup failure that is logged; a null code or a
                    // missing resource file leaves error null without a log entry.
                    LogController.getLogController().addLogMsg("debug", "info",
                            "" + (this.getClass().getName()) + ":" + "Error text is not present");
                }
                catch (IOException ioException)
                {
                    ioException.printStackTrace();
                }
            }
            catch (ResourceFileNotFoundException resourceFileNotFoundException)
            {
            }
            catch (IOException ioException)
            {
                ioException.printStackTrace();
            }

        }
        try
        {
            // Logged whether or not the lookup succeeded, so a null result also shows in the log.
            LogController.getLogController().addLogMsg("debug", "info",
                    "" + (this.getClass().getName()) + ":" + "Error Message : " + error);
        }
        catch (IOException ioException)
        {
            ioException.printStackTrace();
        }

        return error;

    }// End of getErrorText method

}// IAERROREventHandler ends here.
