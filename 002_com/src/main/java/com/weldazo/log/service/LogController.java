package com.weldazo.log.service;

import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.bo.LPLogMessage;
import com.weldazo.security.bo.LogInfo;
import com.weldazo.startup.ui.LaunchPadUI;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * <b>LogController</b> collects log messages, passes them to the
 * logger thread and switches event, network and debug logging on or off.
 */
public class LogController {
	public static final String EVENT = "event";
	public static final String NETWORK = "network";
	public static final String INFO = "info";
	public static final String DEBUG = "debug";
	public static final String WARNING = "warning";
	public static final String ERROR = "error";
	public static final String FATAL = "fatal";

	/**
	 * Created lazily by the synchronized getLogController, so the logger thread is started only
	 * once.
	 */
	private static LogController logController = null;

	/**
	 * Package-visible switches, all on at start. The enable methods update them and persist the
	 * same value in LogInfo.
	 */
	static boolean s_stbEnableEventLogging = true;
	static boolean s_stbEnableNetworkLogging = true;
	static boolean s_stbEnableDebugLogging = true;

	// Instance of LPLoggerThread
	private static LPLoggerThread m_lpLoggerThread = null ;

	/**
	 * Building the controller starts the logger thread, so the first getLogController call also
	 * starts logging.
	 */
	private LogController()	{
		// get instance of LPLoggerThread
		m_lpLoggerThread = LPLoggerThread.getInstance() ;
		m_lpLoggerThread.Start();
	}

	/**
	 * @return the single LogController instance
	 */
	public synchronized static LogController getLogController() throws IOException {
		if (logController == null) {
			logController = new LogController();
		}
		return logController;
	}

	/**
	 * @param type
	 * @param category
	 * @param logMsg
	 */
	public synchronized void addLogMsg(String type, String category,String logMsg) {
		
		// System time
		String strMsg = new StringBuilder(String.valueOf(getSystemTime())).append(",").append(logMsg).toString();
			
		// type must not be null. Only event, network and debug can be switched off. Info, warning,
		// error and fatal always pass through. The queued text has the form "yy/MM/dd HH:mm:ss
		// UTC,<logMsg>".
		if(type.equals(EVENT))	{
			if(!s_stbEnableEventLogging) {
				System.out.println("return in EVENT");
				return;
			}
		}else if(type.equals(NETWORK)) {
			if(!s_stbEnableNetworkLogging) {
				System.out.println("return in NETWORK");
				return;
			}
		}else if(type.equals(DEBUG)) {
			if(!s_stbEnableDebugLogging) {
				return;
			}
		}

		// Submit the message log to logger thread
		LPLogMessage logMessage = new LPLogMessage(strMsg, type, category);
		// The message is only handed to the logger thread here. The caller never writes the file
		// itself.
		m_lpLoggerThread.submit(logMessage);
	}

	/**
	 * Enable/Disable Event Logging
	 */
	public void enableEventLogging(boolean isEnabled) {
		// The in-memory switch changes first, so it takes effect even when saving the session info
		// fails. That failure is only shown to the user.
		s_stbEnableEventLogging = isEnabled;
		
		com.weldazo.security.service.SecurityManager securityManager = com.weldazo.security.service.SecurityManager.getSecurityManager();
		LogInfo logInfo = securityManager.getLogInfo();
		logInfo.setEventLogEnabled(isEnabled);
		
	       try
	        {
	    	   securityManager.saveSessionInfo();
	        }
	    catch (IOException ioEx)
	        {
	            MessageHandler.getMessageHandler().displayMessage(ioEx.getMessage());
	        } 
	}

	/**
	 * Enable/Disable Network Logging
	 */
	public void enableNetworkLogging(boolean isEnabled) {
		// Same order as for event logging: the switch changes before the setting is saved, and a
		// save failure is only displayed.
		s_stbEnableNetworkLogging = isEnabled;
		
		com.weldazo.security.service.SecurityManager securityManager = com.weldazo.security.service.SecurityManager.getSecurityManager();
		LogInfo logInfo = securityManager.getLogInfo();
		logInfo.setNetworkLogEnabled(isEnabled);
		
	     try
	      {
	    	  securityManager.saveSessionInfo();
	      }
	     catch (IOException ioEx)
	       {
	           MessageHandler.getMessageHandler().displayMessage(ioEx.getMessage());
	       }  
	}

	/**
	 * Enable/Disable Debug Logging
	 */
	public void enableDebugLogging(boolean isEnabled) {

		// Same order as for event logging: the switch changes before the setting is saved, and a
		// save failure is only displayed.
		s_stbEnableDebugLogging = isEnabled;
		
		com.weldazo.security.service.SecurityManager securityManager = com.weldazo.security.service.SecurityManager.getSecurityManager();
		LogInfo logInfo = securityManager.getLogInfo();
		logInfo.setDebugLogEnabled(isEnabled);
		
	     try
	    {
	    	  securityManager.saveSessionInfo();
	    }
	     catch (IOException ioEx)
	    {
	           MessageHandler.getMessageHandler().displayMessage(ioEx.getMessage());
	    }  
		
	}

	/**
	 * Get UTC System Time.
	 * 
	 * @return
	 */
	private String getSystemTime() {
		TimeZone timeZone = TimeZone.getDefault();
		timeZone.setID("UTC");
		GregorianCalendar gregorianCalendar = new GregorianCalendar(timeZone);
		Date date = gregorianCalendar.getTime();
		long time = date.getTime();
		long lRawOffset = timeZone.getRawOffset() + gregorianCalendar.get(GregorianCalendar.DST_OFFSET);
		time -= lRawOffset;
		date.setTime(time);
		// "HH" is the 0-23 hour, so a time just after midnight prints as 00:05:00.
		SimpleDateFormat df = new SimpleDateFormat("yy/MM/dd HH:mm:ss");
		return new StringBuilder(String.valueOf(df.format(date))).append(" UTC").toString();
	}

	/**
	 * @param logFile
	 * @return
	 */
	public boolean deleteEventLogFile(File logFile) {
		System.out.println("deleteEventLogFile called");
		// Returns false when File.delete fails, for example when the file does not exist.
		return logFile.delete();
	}

	/**
	 * @param logFile
	 * @return
	 */
	public boolean deleteNetworkLogFile(File logFile) {
		System.out.println("deleteNetworkLogFile called");
		return logFile.delete();
	}

	/**
	 * Stop the logger thread
	 */
	public void stopLogging()
	{
		m_lpLoggerThread.stop() ;
	}
	
	/**
	 * @param logMsg
	 * @param t
	 */
	public synchronized void addLogMsg(String logMsg, Throwable t)
	{	      
	      try
	      {
	          String strMsg = new StringBuilder(String.valueOf(getSystemTime())).
	                                append(",").append(logMsg).toString();
	          // A write failure does not propagate. It appears as a modal message over the main
	          // frame.
	          m_lpLoggerThread.addLog(strMsg, t);
	      }
	      catch (IOException ioEx)
	      {
	          String strMsg = "Error occured while adding entry to log file.\n" +
	          "The Log file is read-only/write-protected.\n" +
	                           "Remove the read-only/write-protected attribute.";
	          JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().
	                                          getMainFrame(),
	                                          strMsg,"",
	                                          JOptionDialog.ERROR_MESSAGE);
	      }
	}

}
