package com.weldazo.log.service;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.bo.LPLogMessage;
import com.weldazo.security.service.SecurityManager;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * <code>LogController</code> manages logging activity in NMS.
 * It hands log messages to the logger thread and controls which log types are enabled.
 * It also exposes methods to delete log files.
 */

public class LogController {

    public static final String EVENT = "event";
    public static final String NETWORK = "network";

    public static final String INFO = "info";
    public static final String DEBUG = "debug";
    public static final String WARNING = "warning";
    public static final String ERROR = "error";
    public static final String FATAL = "fatal";
    public static final String SIMULATOR = "Simulator";

    /**
     * Single shared instance, created on the first getLogController call.
     */
    private static LogController logController = null;

    /**
     * Package-visible flags, read on every addLogMsg call. All start enabled until an enable
     * method changes them.
     */
    static boolean s_stbEnableEventLogging = true;
    static boolean s_stbEnableNetworkLogging = true;
    static boolean s_stbEnableDebugLogging = true;

    static boolean s_stbEnableSimulatorLogging = true;

    private static LPLoggerThread m_lpLoggerThread=null;

    /**
     * Building the controller starts the logger thread, so the first getLogController call has
     * that side effect.
     */
    private LogController() {
    	m_lpLoggerThread=LPLoggerThread.getInstance();
    	m_lpLoggerThread.Start();
    }

    /**
	 * To get access to LogController Object.
	 * 
	 * @return LogController
     * @throws IOException 
	 */
	public static synchronized LogController getLogController()  throws IOException {
		// Synchronized so that concurrent first calls cannot construct two controllers.
		if (logController == null) {
		    logController = new LogController();
		}
		return logController;
    }
		
    /**
     * This is a overloaded method for addLogMsg().
     * 
     * @param logType String
     * @param level String
     * @param logMsg String
     */
    public static synchronized void addLogMsg (String logType, String level, String logMsg ) {
        // The timestamp is taken at the call, not when the thread writes. The result reads
        // "yy/MM/dd HH:mm:ss UTC,<message>".
        String strLogMessage = getSystemTime() + "," + logMsg;


        // The flags filter by type, not by level, and the comparison is case-sensitive
        // ("Simulator" has a capital S). Any other type is always queued.
        if (logType.equals (EVENT) && !s_stbEnableEventLogging) {
            System.out.println ("return in EVENT");
            return;
        }
        else if(logType.equals (NETWORK) && !s_stbEnableNetworkLogging) {
            System.out.println ("return in NETWORK");
            return;
        } else if (logType.equals (DEBUG) && !s_stbEnableDebugLogging) {
            return;
        }

        else if(logType.equals (SIMULATOR) && !s_stbEnableSimulatorLogging) {
            return;
        }

        // The message is only queued; disk writes happen on the logger thread.
        m_lpLoggerThread.submit(new LPLogMessage(strLogMessage, logType, level));

    }

    public void enableEventLogging( boolean p_stbEnableEventLogging )
    {
        // The flag takes effect at once. The session save only persists it, and a failed save is
        // shown but does not undo the change.
        s_stbEnableEventLogging = p_stbEnableEventLogging;
        /*
         * Save LogInfo into the session info
         */
        SecurityManager l_objSecurityManager = SecurityManager.getSecurityManager();
        l_objSecurityManager.getLogInfo().setEventLogEnabled( p_stbEnableEventLogging );
        try {
			l_objSecurityManager.saveSessionInfo();
		} catch (IOException l_objIOException) {
			MessageHandler.displayMessage(l_objIOException.getMessage());
		}
    }

    public void enableNetworkLogging( boolean p_stbEnableNetworkLogging )
    {
        // Same pattern as enableEventLogging: the flag is set first, then persisted.
        s_stbEnableNetworkLogging = p_stbEnableNetworkLogging;
        /*
         * Save LogInfo into the session info
         */
        SecurityManager l_objSecurityManager = SecurityManager.getSecurityManager();
        l_objSecurityManager.getLogInfo().setNetworkLogEnabled( p_stbEnableNetworkLogging );
        try {
			l_objSecurityManager.saveSessionInfo();
		} catch (IOException l_objIOException) {
			MessageHandler.displayMessage(l_objIOException.getMessage());
		}
    }

    public void enableDebugLogging( boolean p_stbEnableDebugLogging )
    {
        // Same pattern as enableEventLogging: the flag is set first, then persisted.
        s_stbEnableDebugLogging = p_stbEnableDebugLogging;
        /*
         * Save LogInfo into the session info
         */
        SecurityManager l_objSecurityManager = SecurityManager.getSecurityManager();
        l_objSecurityManager.getLogInfo().setDebugLogEnabled( p_stbEnableDebugLogging );
        try {
			l_objSecurityManager.saveSessionInfo();
		} catch (IOException l_objIOException) {
			MessageHandler.displayMessage(l_objIOException.getMessage());
		}
    }

    public void enableSimulatorLogging( boolean p_stbEnableSimulatorLogging )
    {
        s_stbEnableSimulatorLogging = p_stbEnableSimulatorLogging;
        /*
         * Save LogInfo into the session info
         */
        SecurityManager l_objSecurityManager = SecurityManager.getSecurityManager();
        l_objSecurityManager.getLogInfo().setSimulatorLogEnabled( p_stbEnableSimulatorLogging );
        try {
			l_objSecurityManager.saveSessionInfo();
		} catch (IOException l_objIOException) {
			MessageHandler.displayMessage(l_objIOException.getMessage());
		}
    }

    /**
     * To get the system time in UTC timestamp format.
     * @return String
     */
    private static String getSystemTime()
    {
        TimeZone l_timeZone = TimeZone.getDefault();
        l_timeZone.setID("UTC");
        GregorianCalendar l_gregCalendar = new GregorianCalendar(l_timeZone);

        Date l_objDate = l_gregCalendar.getTime();

        // Shifting the instant back by the raw and DST offsets makes the formatter, which uses the
        // default zone, print UTC wall time. For example, at UTC+05:30 with no DST, 19,800,000 ms
        // are subtracted and 14:00 local prints as 08:30.
        int offset = l_timeZone.getRawOffset();
        int offset2 = l_gregCalendar.get(Calendar.DST_OFFSET);
        l_objDate.setTime(l_objDate.getTime() - (offset + offset2));

        SimpleDateFormat formater;
        // "HH" is the hour of day from 0 to 23, so midnight prints as 00. "yy" keeps only
        // two year digits.
        formater = new SimpleDateFormat("yy/MM/dd HH:mm:ss");
        String strTime = formater.format(l_objDate);

        strTime += " UTC";
        return strTime;
    }

    /*
    * @Name: deleteEventLogFile
    *
    * @description: Delete an Event Log file from the log directory
    *
    * @Parameters: File
    * */
    public boolean deleteEventLogFile(File p_fileEventFile)
    {
        // File.delete returns false, without throwing, when the file cannot be removed.
        System.out.println( "deleteEventLogFile called" );
        return p_fileEventFile.delete();
    }

    /*
     * @Name: deleteNetworkLogFile
     *
     * @description: Delete a Network Log file from the log directory
     *
     * @Parameters: File
     * */
     public boolean deleteNetworkLogFile(File p_fileNetworkFile)
     {
         // File.delete returns false, without throwing, when the file cannot be removed.
         System.out.println( "deleteNetworkLogFile called" );
         return p_fileNetworkFile.delete();
     }
     
     /**
      * The controller stays cached after this, so later addLogMsg calls still hand messages to the
      * same thread object.
      */
     public void stopLogging(){
    	 m_lpLoggerThread.stop();
     }

	/**
	 * Throwables go straight to the thread, with the timestamp but no check against the enable
	 * flags.
	 */
	public synchronized void addLogMsg( String strLevel, Throwable e )
	{
		m_lpLoggerThread.addLog(getSystemTime() + "," + strLevel, e);
	}
}
