/*
 * Parses an _IMETER usage-counter response and shows the current session's data or call usage in
 * the usage counter window. processEvent stores the raw response and calls run on the same thread.
 * run loads the "Usage" label mapping, trims the response with StringUtilities helpers, then reads
 * a mode and a numeric counter. A PS counter is shown in Bytes, KB, MB or GB, and a CS counter as
 * hh:mm:ss. The counter also goes to UsageCounterUI for a progress bar, and the session value is
 * the counter minus UsageCounterBO's stored total when the counter is larger.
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

/**
 * <p>Title: IMETEREventHandler</p>
 * <p>Description: Handles _IMETER usage counter responses and updates the usage counter UI</p>
 * 
 */

public class IMETEREventHandler implements EventHandler {

  /** Variable m_strParsedResponse. */
  private String  m_strParsedResponse;
  private String m_strReceivedData;
  /**
   * Starts true and is only ever cleared by findErrorPattern, so after one error is seen it
   * returns false for every later call on this instance.
   */
  private boolean m_bSuccess = true;
  private String sessionCallInfo;
  private long counterData;
  /**
   * Static, so a mapping loaded by an earlier event is reused when a later load throws
   * FileNotFoundException.
   */
  private static Map mapping = null;
	String childstring;
	int dotIndex;

  /** Variable eventData. */
  Object eventData = null;
  long storedCall;
  long counterValue;
  long storedData;
  String currentSessionData;
  
  /**
   * Null when the log controller could not be created; the addLogMsg calls below check for
   * that.
   */
  static LogController m_logController = getLogger();

  public static LogController getLogger() {
    // Initialize variable
    LogController logCont = null;
    // Get the log controller
    try {
      // An IOException here is printed and null is returned, which turns off logging for the
      // class.
      logCont = LogController.getLogController();
    }
    catch (IOException ioe) {
      System.out.println(ioe.getMessage());
    }

    return logCont;
  }

	/**
	 * Checks the response string for the error patterns +CME ERROR: or ERROR
	 * and clears the success flag if one is found.
	 * 
	 * @param strResponse
	 *            - Response string to check
	 * 
	 * @return false:if the return string is contains any of the error messages
	 *  (+CME ERROR: or ERROR), otherwise the current success flag
	 */
	private boolean findErrorPattern(String strResponse) {

		if (strResponse.indexOf("+CME ERROR:") != -1) {
			m_bSuccess = false; 
		} else if (strResponse.indexOf("ERROR") != -1) {
			m_bSuccess = false;
		}
		
		return m_bSuccess;
	}

  public void processEvent(Object object) {
	  
	// Kept in a field because run takes no arguments and reads the response from it.
	eventData = object;	  
    run();
    
  }

  public void run() {
	  new ScreenResourceManager();
	  try {
	        mapping = ScreenResourceManager.getScreenElements("Usage");
			if (mapping.isEmpty()) {
				System.out.println("No map entries found");
			}
		} catch (FileNotFoundException e) {
			MessageHandler.getMessageHandler().displayMessage("MMI_9001");
			// Returns only when no earlier load succeeded; otherwise the previous labels are used.
			if (mapping == null) {
				return;
			}
		}
	  
    // The event object must be a String; anything else throws ClassCastException out of run.
    m_strReceivedData = (String)eventData;
    m_strParsedResponse = StringUtilities.removeBeginNewLine(m_strReceivedData);
    m_strParsedResponse = StringUtilities.removeEndNewLine(m_strParsedResponse);    
    m_strParsedResponse = StringUtilities.removeEndOK(m_strParsedResponse);
    
    if (m_strParsedResponse.startsWith("_IMETER:")) {
    	  	// For a parsed response "_IMETER: Ps,12" the colon is at 7, and parseStatus starts two
    	  	// characters later at "Ps,12", which expects one space after the colon.
    	  	int colonIndex= m_strParsedResponse.indexOf(":");
    	  
    	   	String parseStatus = m_strParsedResponse.substring(colonIndex+2);
      	  
    	    // A response with no comma makes indexOf return -1 and substring throws, ending run.
    	    // The mode tests below ignore case, so "Ps" matches PS.
    	    String parseMode = parseStatus.substring(0,parseStatus.indexOf(","));
    	    		
    		parseMode=parseMode.trim();  

    		parseMode=StringUtilities.removeDoubleQuotes(parseMode);
    		
      		int beginIndex = m_strParsedResponse.indexOf(",");
      		// The counter is everything after the first comma, "12" in the example above.
      		String parseCounter = m_strParsedResponse.substring(beginIndex+1);
      		parseCounter=parseCounter.trim();
      	   
      		try{
        		counterValue = Long.parseLong(parseCounter);      		
      		}catch(NumberFormatException nfe){
      			// A counter too long for a long is cut to its first 14 characters and parsed
      			// again, e.g. "123456789012345678901" becomes 12345678901234. A shorter unparsable
      			// value is logged and the event is ignored.
      			if(parseCounter != null && parseCounter.length()>14) {
      				parseCounter=parseCounter.substring(0,14);
      				try{
      					counterValue = Long.parseLong(parseCounter);
      				}catch(NumberFormatException nfe2){
      					if (m_logController != null) m_logController.addLogMsg("network", "info", "Usage value " + parseCounter);
      					return;
      				}
      			} else {
      				if (m_logController != null) m_logController.addLogMsg("network", "info", "Usage value " + parseCounter);
      				return;
      			}
        	  	// Reached only after the cut value parses, recording the value actually used.
        	  	if (m_logController != null) m_logController.addLogMsg("network", "info", "Usage value " + parseCounter);
      		}
      				
      		// Stays 0 unless the PS or CS branch computes a session value.
      		long currentSession = 0;  //right now set it to 0
      		if (parseMode.equalsIgnoreCase("PS")){
      			
      		    System.out.println("Inside Data counter");
      		    counterData = counterValue;
      		    // The value returned by setDataValue drives the progress bar, while counterData
      		    // keeps the raw counter for the session figure.
      		    counterValue = UsageCounterUI.getInstanceUsageCounterUI().setDataValue(counterValue);	      		      	   
            // With no data progress bar, nothing more is shown for PS, not even the session label.
            if (UsageCounterUI.getInstanceUsageCounterUI().getprogressData() != null) { 
      		      UsageCounterUI.getInstanceUsageCounterUI().getprogressData().setValue((int)counterValue);
      		      /* To send the current session counter data to UI*/
      		      String data = UsageCounterBO.getDataUsage();
      		                      		      
      		      try{
      		      	storedData = Long.parseLong(data);
      		      }catch(NumberFormatException ne){
      		        		// An unparsable stored total becomes Long.MAX_VALUE, so the test below
      		        		// fails and the whole counter is shown as the session.
      		        		storedData = Long.MAX_VALUE;
      		            }
      		      
      		            // Example: counter 5000 and stored total 2000 give a session of 3000
      		            // bytes; a counter not above the stored total is shown whole.
      		            if(counterData > storedData)
      		            	currentSession = counterData - storedData;
      		            else
      		            	currentSession = counterData;
      		            
      		           
      		        	  if(currentSession < 1024 ){
      		        		  currentSession = (int)currentSession;
      		        		  currentSessionData = String.valueOf(currentSession);
      		        		  
      		        		  UsageCounterUI.getInstanceUsageCounterUI().getactualData().setText(currentSessionData + "   "
								+ (String) mapping.get ("labelBytes"));
      		        		  if (m_logController != null) m_logController.addLogMsg("network", "info", "Data Usage value is  "+currentSessionData+"   "+"Bytes");
      		        	  }else if(currentSession >= 1024 && currentSession < (1024*1024)){
      		          		// 3000 bytes give 3000/1024 = 2.9296875, which the cut below turns
      		          		// into "2.92" by truncation, not rounding.
      		          		double d_currentSession = (double)currentSession/1024;      		        		  
      		          		currentSessionData = String.valueOf(d_currentSession);
      		          		
      		          		dotIndex= currentSessionData.indexOf(".");	
      		          		
      		          		if(dotIndex!=-1){						
								childstring=currentSessionData.substring(dotIndex + 1);
								// Keeps at most two digits after the dot; a shorter fraction such
								// as "1.5" stays as it is.
								if(childstring.length() > 2)
									currentSessionData=currentSessionData.substring(0 , (dotIndex + 3) );//because, one char for dot and 2 char after dot.
      		          		}
      		          		
						UsageCounterUI.getInstanceUsageCounterUI().getactualData().setText(currentSessionData + "   "
								+ (String) mapping.get ("labelKB"));
      		          		if (m_logController != null) m_logController.addLogMsg("network", "info", "Data Usage value is  "+currentSessionData+"   "+"KB");
      		        	  }else if(currentSession >= (1024*1024) && currentSession < (1024*1024*1024)){
      	          			// Same two-digit cut as the KB case, applied to the value divided by
      	          			// 1024*1024.
      	          			double d_currentSession = (double)currentSession/(1024*1024);
      		        		  currentSessionData = String.valueOf(d_currentSession);

      		        		  
      		        		dotIndex= currentSessionData.indexOf(".");	
      		        		  
      		        		  if(dotIndex != -1){
      		        		  childstring=currentSessionData.substring(dotIndex + 1);
      		          		if(childstring.length() > 2)
      		          			currentSessionData=currentSessionData.substring(0 , (dotIndex + 3) );//because, one char for dot and 2 char after dot.
      		          		}
      		          		
						UsageCounterUI.getInstanceUsageCounterUI().getactualData().setText(currentSessionData + "    "
								+ (String) mapping.get ("labelMB"));
      		        		  if (m_logController != null) m_logController.addLogMsg("network", "info", "Data Usage value is  "+currentSessionData+"    "+"MB");
      		        	  }else if(currentSession >= (1024*1024*1024) ){
      		        	   	// 1024*1024*1024 is 1073741824, which still fits in an int, so this
      		        	   	// divisor does not overflow.
      		        	   	double d_currentSession = (double)currentSession/(1024*1024*1024);
      			        	currentSessionData = String.valueOf(d_currentSession);
      			        	
      			   		dotIndex= currentSessionData.indexOf(".");	
      			   				        		  
      		              	if(dotIndex != -1){
      		              	childstring=currentSessionData.substring(dotIndex + 1);
      		              if(childstring.length() > 2)
      	          		currentSessionData=currentSessionData.substring(0 , (dotIndex + 3) );//because, one char for dot and 2 char after dot.
      		              }
      		              		          		
						UsageCounterUI.getInstanceUsageCounterUI().getactualData().setText(currentSessionData + "    "
								+ (String) mapping.get ("labelGB"));
      		        		  if (m_logController != null) m_logController.addLogMsg("network", "info", "Data Usage value is  "+currentSessionData+"    "+"GB");
      		            	}      		      	
      		    }
      	}/*If block of Data stops here.*/
      		else if (parseMode.equalsIgnoreCase("CS")){
      		  counterData = counterValue;
      		  // As in the PS branch, the returned value sets the call progress bar and counterData
      		  // keeps the raw seconds.
      		  counterValue = UsageCounterUI.getInstanceUsageCounterUI().setCallValue(counterValue);
      		  
      		  // With no call progress bar, the call time label is not updated.
      		  if (UsageCounterUI.getInstanceUsageCounterUI().getprogressCall() != null) { 
      		  UsageCounterUI.getInstanceUsageCounterUI().getprogressCall().setValue((int)counterValue);

      		  System.out.println("The Parse Mode is CS and the value is "+parseCounter);      		
      		      		      		      		    		  
      		  String call = UsageCounterBO.getCallUsage();
			try {
				storedCall = Long.parseLong(call);
				// Logged only when the stored call time parses.
				if (m_logController != null) m_logController.addLogMsg("network", "info", "Call usage value is  " + call);
			} catch (NumberFormatException e) {
				// Same fallback as for data: an unparsable stored call time makes the whole
				// counter the session.
				storedCall = Long.MAX_VALUE;
			}
      		                     		      		  
      		  if(counterData > storedCall)
      		  		currentSession = counterData - storedCall;
      		  else
      		  		currentSession = counterData;
      		  
				/* In the range 0 - 59 */
				if (currentSession < 60) {
					sessionCallInfo = String.valueOf(currentSession);
					
					// Seconds below ten get a leading zero, e.g. 7 shows as 00:00:07.
					if(currentSession < 10){          		         
						UsageCounterUI.getInstanceUsageCounterUI().getactualCall().setText(
								"00:" + "00:" + "0" + sessionCallInfo);
						if (m_logController != null) m_logController.addLogMsg("network", "info", "Call Usage value is  00:00:0" + sessionCallInfo);
					}				  
					else{
						UsageCounterUI.getInstanceUsageCounterUI().getactualCall().setText(
							"00:" + "00:" + sessionCallInfo);
						if (m_logController != null) m_logController.addLogMsg("network", "info", "Call Usage value is  00:00:" + sessionCallInfo);
					}
       			 /* In the range 60 - 3599 secs */	
				} else if (currentSession >= 60 && currentSession < 3600) {
       			 long secValue=0;
       			 String finalsecValue;
       			 
       			 secValue=currentSession;
       			 // Example: 754 seconds leave 34 seconds and 12 minutes, shown as 00:12:34.
       			 secValue= secValue%60;
       			 finalsecValue=String.valueOf(secValue);
       			 				currentSession = (long) currentSession / 60;
					sessionCallInfo = String.valueOf(currentSession);
					if(currentSession<10){
						sessionCallInfo = "0" + sessionCallInfo;
                     }
					if(secValue<10){
						finalsecValue = "0" + finalsecValue;
					}

					UsageCounterUI.getInstanceUsageCounterUI().getactualCall().setText(
							"00:" + sessionCallInfo + ":" + finalsecValue);
					if (m_logController != null) m_logController.addLogMsg("network", "info",
							"Call Usage value is  00:" + sessionCallInfo + ":" + finalsecValue);

       			 /* 3600 secs and above */	
				} else if (currentSession >= 3600) {
       			 long minValue=0;
       			 
       			 minValue=currentSession;
       			 // minValue holds the seconds past the whole hours, e.g. 3725 leaves 125 with 1
       			 // hour.
       			 minValue = minValue%3600;				
					currentSession = (long) currentSession / 3600;
					sessionCallInfo = String.valueOf(currentSession);
					// Hours are padded only below ten; 100 or more hours print in full.
					if(currentSession < 10){
						sessionCallInfo = "0" + sessionCallInfo;
					}
       			 // Under a minute past the hour, e.g. 3605, the text is 01:00:05.
       			 if(minValue<60){
						String finalminValue = String.valueOf(minValue);
						if (minValue < 10) {
							finalminValue = "0" + finalminValue;
					     }
					UsageCounterUI.getInstanceUsageCounterUI().getactualCall().setText(sessionCallInfo + ":"
							+ "00" + ":" + finalminValue);
					if (m_logController != null) m_logController.addLogMsg("network", "info", "Call Usage value is  " + sessionCallInfo + ":"
							+ "00" + ":" + finalminValue);
       			 }else{
       				long minutes =0,seconds=0;
         			String finalMinutes,finalSeconds;
        			// 125 seconds split into 2 minutes and 5 seconds, so 3725 shows as 01:02:05.
        			minutes = minValue/60;
        			finalMinutes = String.valueOf(minutes);
        			seconds = minValue%60;
        			finalSeconds = String.valueOf(seconds);
					if (minutes < 10) {
						finalMinutes = "0" + finalMinutes;
       			   }
					if (seconds < 10) {
						finalSeconds = "0" + finalSeconds;
					}

					UsageCounterUI.getInstanceUsageCounterUI().getactualCall().setText(
							sessionCallInfo + ":" + finalMinutes + ":" + finalSeconds);
					if (m_logController != null) m_logController.addLogMsg("network", "info",
							"Call Usage value is  " + sessionCallInfo + ":" + finalMinutes + ":" + finalSeconds);
       			  }
       			 }
      		}  
      	  }/* this else of Call stops here. */ else {
      		// Reached for any mode other than PS or CS; a response not starting with _IMETER: is
      		// ignored with no message.
      		MessageHandler.getMessageHandler().displayMessage("MMI_9999");        		  
      	  }
      		
      }
  }

  /**
   * Feeds one sample PS response through processEvent.
   */
  public static void main(String argv[]) {
    IMETEREventHandler handler = new IMETEREventHandler();
    handler.processEvent("\r\n_IMETER: Ps,12\r\n\r\nOK\r\n");
  }

}
