/*
 * Parses an _IMETER: response into a mode and a numeric usage counter. For mode CS, it updates the
 * call progress bar and shows the call time as hh:mm:ss on the usage screen. processEvent stores
 * the event object and runs run on the calling thread. run loads the Usage screen texts, cleans
 * the response, splits it at the first comma, parses the counter, and formats the gap between the
 * counter and the stored call usage held in UsageCounterBO. Results are kept in instance fields
 * that each event overwrites, and every log call first checks that the shared static logger
 * exists.
 */
package com.weldazo.util.event;

import com.weldazo.commonlib.EventHandler;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.util.bo.UsageCounterBO;
import com.weldazo.util.service.StringUtilities;
import com.weldazo.util.ui.UsageCounterUI;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Map;

public class IMETEREventHandler implements EventHandler {
    private String m_strParsedResponse;
    private String m_strReceivedData;
    /**
     * Starts true and is only ever set to false, so once an error response is seen, the flag stays
     * false for this instance.
     */
    private boolean m_bSuccess = true;
    private String sessionCallInfo;
    private long counterData;

    private static Map mapping = null;
    String childstring;
    int k;
    long storedCall;
    long counterValue;
    long storedData;
    Object obj = null;
    String currentSessionData;
     /*
     *Instance of LogController class; null when it could not be created, so each log call checks it.
     */
    static
	LogController m_logController = getLogger();

    /**
     * This method returns LogController instance.
     */
    public static LogController getLogger() {
        // Returns null after printing the IOException message, which is why every log call in this
        // class tests m_logController first.
        LogController t_logContrll = null;
        try {
            t_logContrll = LogController.getLogController();
        } catch (IOException e) {
            System.out.println(e.getMessage());
        }
        return t_logContrll;
    }


    /**
     * Any response containing "ERROR", including "+CME ERROR:", clears the flag. The method
     * returns the flag as it now stands, never setting it back to true.
     */
    private boolean findErrorPattern(String p_strResponse) {
        if (p_strResponse.indexOf("+CME ERROR:") != -1) {
            m_bSuccess = false;
        } else if (p_strResponse.indexOf("ERROR") != -1) {
            m_bSuccess = false;
        }
        return m_bSuccess;
    }

    /**
     * The object must be a String; anything else fails the cast in run with a ClassCastException.
     */
    public void processEvent(Object p_obj) {
        obj = p_obj;
        run();
    }

    public void run() {

	//	Instantiates a new ScreenResourceManager
        new ScreenResourceManager();
        try {
                // The Usage texts are reloaded on every event. If the file is missing, message
                // MMI_9001 is shown and parsing of the response still goes on.
                mapping = ScreenResourceManager.getScreenElements("Usage");

                if(mapping.isEmpty()){
                        System.out.println("No map entries found");
                }

        } catch (FileNotFoundException e) {
        //Instantiates MessageHandler,message pops up if screen resource file not found
                MessageHandler msgHander = MessageHandler.getMessageHandler();
                msgHander.displayMessage("MMI_9001");

        }

        	
        m_strReceivedData = (String) obj;
        m_strParsedResponse = StringUtilities.removeBeginNewLine(m_strReceivedData);
        m_strParsedResponse = StringUtilities.removeEndNewLine(m_strParsedResponse);
        m_strParsedResponse = StringUtilities.removeEndOK(m_strParsedResponse);
        // The response goes through three StringUtilities calls first. Only text that then starts
        // with _IMETER: is processed; anything else is ignored.
        if (m_strParsedResponse.startsWith("_IMETER:")) {
            int i = m_strParsedResponse.indexOf(":");
            // Skips the colon and the character after it. For "_IMETER: Ps,12", i is 7, the child
            // string is "Ps,12", j is 2 and the mode is "Ps". A response with no comma throws
            // StringIndexOutOfBoundsException, which run does not catch.
            String strChildstring = m_strParsedResponse.substring(i + 2);
            int j = strChildstring.indexOf(",");
            String strMode = strChildstring.substring(0, j).trim();
            strMode = StringUtilities.removeDoubleQuotes(strMode);
            // The counter is everything after the first comma of the whole response: 11 in the
            // example, giving "12". Any further comma stays in the text and makes the parse fail.
            int l = m_strParsedResponse.indexOf(",");
            //get the usage counter value
            String strUsage = m_strParsedResponse.substring(l + 1).trim();
            //parse strUsage; if it cannot be parsed and is longer than fourteen characters, truncate it.
            try {
                // A value over 14 characters is cut to 14 and parsed again. A value that still
                // cannot be parsed is logged and the event is ignored.
                counterValue = Long.parseLong(strUsage);
            } catch (NumberFormatException nbfe) {
                if (strUsage.length() > 14 && strUsage != null) {
                    // For example, a 20-digit value is too large for a long, so only its first 14
                    // digits are parsed.
                    strUsage = strUsage.substring(0, 14);
                    try {
                        counterValue = Long.parseLong(strUsage);
                    } catch (NumberFormatException nfe) {
                        if (m_logController != null) m_logController.addLogMsg("network", "info","Usage value " + strUsage);
                        return;
                    }
                } else {
                    if (m_logController != null) m_logController.addLogMsg("network", "info","Usage value " + strUsage);
                    return;
                }
                if (m_logController != null) m_logController.addLogMsg("network", "info","Usage value " + strUsage);
            }
            int deltaData = 0;
            // Only mode CS updates the screen. Any other mode, such as Ps, is parsed and then
            // dropped.
            if (strMode.equalsIgnoreCase("CS")) {

            	counterData = counterValue;
            	// The raw counter is kept in counterData for the time text, and counterValue is
            	// replaced by what setCallValue returns for the progress bar.
            	counterValue = UsageCounterUI.getInstanceUsageUI().setCallValue(counterValue);
            	// With no call progress bar, nothing is displayed or logged for this event.
            	if(UsageCounterUI.getInstanceUsageUI().getprogressCall() != null)
            	{	
	                // The (int) cast keeps only the low 32 bits, so a value above
	                // Integer.MAX_VALUE shows as a wrapped number.
	                UsageCounterUI.getInstanceUsageUI().getprogressCall().setValue((int)counterValue);
	                System.out.println("The Parse Mode is CS and the value is " + strUsage);
	                
	                String m_strcallData = UsageCounterBO.getCallUsage();
	                try {
	                	storedCall = Long.parseLong(m_strcallData);
	                    if (m_logController != null) m_logController.addLogMsg("network", "info", "Call usage value is  " + m_strcallData);
	
	                } catch (NumberFormatException nbfe) {
	                    // A null or non-numeric stored value becomes Long.MAX_VALUE, so the check
	                    // below fails and the raw counter is shown.
	                    storedCall = Long.MAX_VALUE;
	                }
	                long converted;
	                // The time shown is the counter minus the stored call usage only when the
	                // counter is larger. For example, stored 100 and counter 175 give 75, shown as
	                // 00:01:15, while counter 80 gives 80, shown as 00:01:20.
	                if (counterData > storedCall) {
	                	converted = counterData - storedCall;
	                } else {
	                	converted = counterData;
	                }
	                // Under a minute, the seconds are padded to two digits: 7 shows as 00:00:07
	                // and 42 as 00:00:42.
	                if (converted < 60) {
	                    long seconds = converted;
	                    sessionCallInfo = String.valueOf(seconds);
	                    if (seconds < 10) {
	                        UsageCounterUI.getInstanceUsageUI().getactualCall().setText("00:00:0" +sessionCallInfo);
	                        if (m_logController != null) m_logController.addLogMsg("network","info","Call Usage value is  00:00:0" +sessionCallInfo);
	                    } else {	
	                    	UsageCounterUI.getInstanceUsageUI().getactualCall().setText("00:00:" + sessionCallInfo);
	                        if (m_logController != null) m_logController.addLogMsg("network","info","Call Usage value is  00:00:" +sessionCallInfo);
	                    }
	                } else if (converted >= 60 && converted < 3600) {
	                    // From 60 to 3599 seconds, minutes and seconds are both padded: 75 gives
	                    // minute 1 and remainder 15, shown as 00:01:15.
	                    long remain = converted % 60;
	                    String strSeconds = String.valueOf(remain);
	                    long minute = converted / 60;
	                    sessionCallInfo = String.valueOf(minute);
	                    if (minute < 10) {
	                        sessionCallInfo = "0" + sessionCallInfo;
	                    }
	                    if (remain < 10) {
	                        strSeconds = "0" + strSeconds;
	                    }
	                    UsageCounterUI.getInstanceUsageUI().getactualCall().setText("00:" + sessionCallInfo + ":" +strSeconds);
	                    if (m_logController != null) m_logController.addLogMsg("network", "info", "Call Usage value is  00:" + sessionCallInfo + ":" +strSeconds);
	                } else if (converted >= 3600) {
	                    // For example, 3725 gives 01:02:05,
	                    // and 3605 gives 01:00:05. Hours of 100 or more print three digits.
	                    long secondsPastHour=converted % 3600;
	                    long hours = converted / 3600;
	                    sessionCallInfo=String.valueOf(hours);
	                    if(hours <10){
	                    	sessionCallInfo="0"+ sessionCallInfo;
	                    }
	                    // Under a minute past the hour, the minute field is fixed at 00, the same
	                    // text the general branch below would build.
	                    if(secondsPastHour < 60){
	                    	 String strSeconds = String.valueOf(secondsPastHour);
	                        if(secondsPastHour < 10){
	                        	 strSeconds = "0" + strSeconds;
	                        }
	                     UsageCounterUI.getInstanceUsageUI().getactualCall().setText("" + sessionCallInfo +":"+ "00" + ":" +strSeconds);
	                     
	                      if (m_logController != null) m_logController.addLogMsg("network", "info", "Call Usage value is  " + sessionCallInfo +":"+ "00" +":"+strSeconds);
	                    }else{

	                    // For example, 7384 leaves 184 seconds past hour 2, giving 3 minutes and 4
	                    // seconds, shown as 02:03:04.
	                    long remainMin=secondsPastHour / 60;
	                    String strMinute = String.valueOf(remainMin);
	                    long remainSec=secondsPastHour % 60;
	                    String strSeconds = String.valueOf(remainSec);
	                    if (remainMin < 10) {
	                    	strMinute= "0"+ strMinute;
	                    }
	                    if (remainSec < 10) {
	                        strSeconds = "0" + strSeconds;
	                    }
	                    UsageCounterUI.getInstanceUsageUI().getactualCall().setText("" + sessionCallInfo +":"+ strMinute + ":" +strSeconds);
	                    if (m_logController != null) m_logController.addLogMsg("network", "info", "Call Usage value is  "+ sessionCallInfo +":"+ strMinute + ":" +strSeconds);
	             }
	                }
            	}
            }
        }
        
      
    }

    /**
     * Runs the handler on a sample response in mode Ps, so only the loading and parsing steps run
     * and nothing is displayed.
     */
    public static void main(String[] agrs) {
        IMETEREventHandler listener = new IMETEREventHandler();
        String eventString = "\r\n_IMETER: Ps,12\r\n\r\nOK\r\n";
        listener.processEvent(eventString);
    }
}
