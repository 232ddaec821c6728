package com.weldazo.log.service;

import com.weldazo.exception.ErrorMessageHolder;
import com.weldazo.exception.ErrorMessageNotifier;
import com.weldazo.exception.ErrorObject;
import com.weldazo.log.bo.LPLogMessage;
import com.weldazo.security.bo.LogInfo;
import com.weldazo.security.service.SecurityManager;

import java.io.File;
import java.io.IOException;
import java.util.LinkedList;
import java.util.NoSuchElementException;

import org.apache.log4j.Layout;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.RollingFileAppender;

/**
 * The <code>LPLoggerThread</code> is a multithreaded logging system.
 */

public class LPLoggerThread implements Runnable {

    /**
     * Shared by submit and the logging thread. Every entry is an LPLogMessage and is cast on
     * removal.
     */
    private LinkedList messageQueue = new LinkedList();

    private static LPLoggerThread m_instance = null;
    private Thread m_Thread;

    private String m_strEventFile;
    private String m_strNetworkFile;
    private RollingFileAppender m_eventFileAppender;
    private RollingFileAppender m_networkFileAppender;

    private String m_strDebugFile;
    private RollingFileAppender m_debugFileAppender;

    private Logger m_eventLogger;
    private Logger m_networkLogger;
    private Logger m_debugLogger;
    private RollingFileAppender m_SimulatorFileAppender; 
    private Logger m_simulatorLogger;
    private String m_strSimulatorFile;

    private boolean m_bStopRequested;

    /**
     * Counts event-log setup failures in a row. A success resets it to 0, and the third failure in
     * a row ends the process.
     */
    private int m_nEventLoggingFailedCount = 0;

    /**
     * Constructor
     */
    private LPLoggerThread() {
        m_bStopRequested = false;
    }

    /**
     * Returns a instance of LPLoggerThread
     * @return m_instance
     */
    public static synchronized LPLoggerThread getInstance() {
        // All four loggers are set up once, under the class lock, before the instance is handed
        // out.
        if (m_instance == null) {
            m_instance = new LPLoggerThread();
            m_instance.initEventLogger();
            m_instance.initNetworkLogger();
            m_instance.initDebugLogger();
            m_instance.initSimulatorLogger();
        }

        return m_instance;
    }

    /**
     * Starts the logging thread once. Building the first LogController re-enters
     * LogController.getLogController (through SecurityManager), so Start is called twice.
     */
    public synchronized void Start() {
        if (m_Thread != null) {
            return;
        }
        m_Thread = new Thread(this, "Thread");
        m_Thread.start();
    }

    /*
     * Stops the Logging System
     */
    public synchronized void stop() {
        // Wakes the thread waiting on this object so it rechecks the stop flag.
        m_bStopRequested = true;
        notify();
    }

    /*
     * Submits the messages to the Logging System
     */
    public synchronized void submit(LPLogMessage message) {
        synchronized (messageQueue) {
            messageQueue.addLast(message);
            // notify on this is legal only because the method is synchronized on this. Holding the
            // messageQueue lock alone would not allow it.
            notify();
        }
    }

    /**
     * Retrieves the messages from the LinkedList 
     */
    public void run() {
        // Messages still queued when stop is called are not written once the loop exits.
        while (!m_bStopRequested) {
            if (messageQueue.isEmpty()) {

                synchronized (this) {
                    try {
                        // An interrupt is printed and the loop carries on, so only stop ends the
                        // thread. The queue is checked again under the lock submit holds, so a
                        // message added after the first check does not wait for the next one.
                        if (messageQueue.isEmpty() && !m_bStopRequested)
                            wait(); // wait for a new message or a stop request
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                processMessage();
            }
        }
    }

    /**
     * Called from the run() function
     * It retrieves the messages from the LinkedList 
     */
    private void processMessage() {

        // The removal holds the queue lock that submit holds, so the list is never changed by
        // two threads at once.
        LPLogMessage message;
        synchronized (messageQueue) {
            if (messageQueue.isEmpty()) {
                return;
            }
            message = (LPLogMessage) messageQueue.removeFirst();
        }

        try {

            helpProcessMessage(message);

        } catch (NoSuchElementException e) {

            // Not expected: the queue is checked under its lock before the removal
            return;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the log message to the file.
     * @param msg
     * @throws IOException
     */
    private synchronized void helpProcessMessage(LPLogMessage msg)
            throws IOException {

        // Type and category must be non-null, because equals is called on both.
        String strType = msg.getType();
        String strCategory = msg.getCategory();
        String strLogMessage = msg.getLogMessage();

        if (strType.equals("event")) {
    
            //if event logging is not enabled...
            if(!LogController.s_stbEnableEventLogging) {
                return;
            }
            // Runs only when event logging is enabled. Every message builds a fresh appender,
            // writes one entry, then closes and detaches it, so no file stays open between
            // messages.
            initEventLogger();

            writeLogMessage(m_eventLogger, strCategory, strLogMessage);
            if (m_eventFileAppender != null) {
                m_eventFileAppender.close();
            }
            if (m_eventLogger != null) {
                m_eventLogger.removeAppender(m_eventFileAppender);
            }


        } else if (strType.equals("network")) {
            //if network logging is not enabled
            if(!LogController.s_stbEnableNetworkLogging)
                return;
            initNetworkLogger();

            writeLogMessage(m_networkLogger, strCategory, strLogMessage);

            if (m_networkFileAppender != null) {
                m_networkFileAppender.close();
            }
            if (m_networkLogger != null) {
                m_networkLogger.removeAppender(m_networkFileAppender);
            }


        } else if (strType.endsWith("debug")) {
            //if debug logging is not enabled
            if(!LogController.s_stbEnableDebugLogging) 
                return;
            initDebugLogger();

            writeLogMessage(m_debugLogger, strCategory, strLogMessage);
            if (m_debugFileAppender != null) {
                m_debugFileAppender.close();
            }
            if (m_debugLogger != null) {
                m_debugLogger.removeAppender(m_debugFileAppender);
            }


        } else  {
            // Every type other than event, network or one ending in debug is written to the
            // simulator log.
            if (!LogController.s_stbEnableSimulatorLogging)
            {
                return;
            }
            initSimulatorLogger();
            
            writeLogMessage(m_simulatorLogger, strCategory, strLogMessage);
            

            if (m_SimulatorFileAppender != null) {
                m_SimulatorFileAppender.close();
            }
            if (m_simulatorLogger != null) {
                m_simulatorLogger.removeAppender(m_SimulatorFileAppender);
            }

        }
    }

    /**
     * Writes the log message
     * @param logger
     * @param category
     * @param message
     */
    private void writeLogMessage(Logger logger, String category, String message) {
        if (logger == null) {
            return;
        }
        // Categories map to levels as follows: info to INFO, fatal to FATAL and warning to WARN.
        // The categories event and error, and any other value, log at ERROR.
        if (category.equals("info")) {
            logger.info(message);
        } else if (category.equals("event")) {
            logger.error(message);
        } else if (category.equals("fatal")) {
            logger.fatal(message);
        } else if (category.equals("error")) {
            logger.error(message);
        } else if (category.equals("warning")) {
            logger.warn(message);
        } else {
            logger.error(message);
        }
    }

    /**
     * Initialises the Event Logger
     */
    private void initEventLogger() {

        LogInfo secLogInfo = SecurityManager.getSecurityManager()
                .getLogInfo();
        String strLogFileFolder = secLogInfo.getEventFilePath();
        String strLogFileName = secLogInfo.getEventFileName() + ".csv";
      
        m_strEventFile = strLogFileFolder + System.getProperty("file.separator") + strLogFileName;
        // getLogger returns the same logger for the same name, so the previous appender is closed
        // and detached before a new one is added.
        m_eventLogger = Logger.getLogger("event");
        if (m_eventFileAppender != null) {
            m_eventFileAppender.close();
            m_eventLogger.removeAppender(m_eventFileAppender);
            m_eventFileAppender = null;
        }

        try {
            // Ensure that the parent folder of this Log File exists
            File f = new File(strLogFileFolder);
            if (!(f.exists())) {
                f.mkdirs();
            }
            // The pattern writes level and message as one CSV row per entry, e.g. INFO,Started.
            Layout eventLayout = new PatternLayout("%p,%m\n");
            m_eventFileAppender = new RollingFileAppender(eventLayout,
                m_strEventFile);
            // Maximum number of backup files to keep around
            m_eventFileAppender.setMaxBackupIndex( secLogInfo.getLogBackupFileSize());
            // The configured size is divided by 1024 and given a KB suffix, e.g. 1536000 gives
            // 1500KB; any value below 1024 gives 0KB.
            long logsize = secLogInfo.getLogSize()/1024;
            m_eventFileAppender.setMaxFileSize(logsize+"KB");
            m_eventLogger.addAppender(m_eventFileAppender);

            // Reset on success, so the process exits only after three failures in a row.
            m_nEventLoggingFailedCount=0;

        } catch (IOException ioe) {
            m_nEventLoggingFailedCount++;

            ErrorObject error = new ErrorObject();
            error.setErrorCode("LOG_0108");
            ErrorMessageHolder.getHolder().addErrorObject(error);
            ErrorMessageNotifier.getNotifier().notifyActors();

            // On the third failure in a row, the same error object, now with a message, is posted
            // again and the JVM exits with status 0.
            if(m_nEventLoggingFailedCount==3)
            {
                error.setErrorMessage("Unable to create log files. Exiting.");
                ErrorMessageHolder.getHolder().addErrorObject(error);
                ErrorMessageNotifier.getNotifier().notifyActors();
                System.exit(0);
            }
        }
    }

    /**
     * Initialises the Network Logger
     */
    private void initNetworkLogger() {

        LogInfo secLogInfo = SecurityManager.getSecurityManager()
                .getLogInfo();
        String strLogFileFolder = secLogInfo.getNetworkFilePath();
        String strLogFileName = secLogInfo.getNetworkFileName() + ".csv";
       
        m_strNetworkFile = strLogFileFolder + System.getProperty("file.separator") + strLogFileName;
        m_networkLogger = Logger.getLogger("network");
        if (m_networkFileAppender != null) {
            m_networkFileAppender.close();
            m_networkLogger.removeAppender(m_networkFileAppender);
            m_networkFileAppender = null;
        }

        try {
            // Ensure that the parent folder of this Log File exists
            File f = new File(strLogFileFolder);
            if (!(f.exists())) {
                f.mkdirs();
            }
            Layout networkLayout = new PatternLayout("%p,%m\n");
            m_networkFileAppender = new RollingFileAppender(networkLayout,
                m_strNetworkFile);
            // Maximum number of backup files to keep around
            m_networkFileAppender.setMaxBackupIndex(secLogInfo.getLogBackupFileSize());
            long logsize = secLogInfo.getLogSize()/1024;
            m_networkFileAppender.setMaxFileSize(logsize+"KB");
            m_networkLogger.addAppender(m_networkFileAppender);

        } catch (IOException ioe) {
            ErrorObject error = new ErrorObject();
            error.setErrorCode("LOG_0108");
            ErrorMessageHolder.getHolder().addErrorObject(error);
            ErrorMessageNotifier.getNotifier().notifyActors();
        }
    }

    /**
     * Initialises the Debug Logger
     */
    private void initDebugLogger() {

        LogInfo secLogInfo = SecurityManager.getSecurityManager()
                .getLogInfo();
        // The debug folder is fixed under LogFiles relative to the working directory. Only the
        // size and the backup count come from the security settings.
        String strLogFileFolder = "LogFiles"+ "/" + "DebugLogFile";
        m_strDebugFile = strLogFileFolder + System.getProperty("file.separator") + "DebugLogFile" + ".csv";
        m_debugLogger = Logger.getLogger("debug");
        if (m_debugFileAppender != null) {
            m_debugFileAppender.close();
            m_debugLogger.removeAppender(m_debugFileAppender);
            m_debugFileAppender = null;
        }

        try {
            // Ensure that the parent folder of this Log File exists
            File f = new File(strLogFileFolder);
            if (!(f.exists())) {
                f.mkdirs();
            }
            Layout debugLayout = new PatternLayout("%p,%m\n");
            m_debugFileAppender = new RollingFileAppender(debugLayout,
                m_strDebugFile);

            m_debugFileAppender.setMaxBackupIndex(secLogInfo.getLogBackupFileSize());
            long logsize = secLogInfo.getLogSize()/1024;
            m_debugFileAppender.setMaxFileSize(logsize+"KB");
            if (m_debugLogger == null) {
                m_debugLogger = Logger.getLogger("debug");
            }

            m_debugLogger.addAppender(m_debugFileAppender);

        } catch (IOException ioe) {
            ErrorObject error = new ErrorObject();
            error.setErrorCode("LOG_0108");
            ErrorMessageHolder.getHolder().addErrorObject(error);
            ErrorMessageNotifier.getNotifier().notifyActors();
        }
    }
    
    private void initSimulatorLogger() {
        LogInfo secLogInfo = SecurityManager.getSecurityManager()
            .getLogInfo();
        // The simulator folder is also fixed under Logfiles and is joined with the platform
        // separator.
        String strLogFileFolder = "Logfiles"+ System.getProperty("file.separator") + "SimulatorLogFiles";
        m_strSimulatorFile = strLogFileFolder + System.getProperty("file.separator") + "SimulatorLogFile" + ".csv";
        m_simulatorLogger = Logger.getLogger("Simulator");
        if (m_SimulatorFileAppender != null) {
            m_SimulatorFileAppender.close();
            m_simulatorLogger.removeAppender(m_SimulatorFileAppender);
            m_SimulatorFileAppender = null;
        }

        try {
            // Ensure that the parent folder of this Log File exists
            File f = new File(strLogFileFolder);
            if (!(f.exists())) {
                f.mkdirs();
            }
            Layout debugLayout = new PatternLayout("%p,%m\n");
            m_SimulatorFileAppender = new RollingFileAppender(debugLayout,
                m_strSimulatorFile);

            m_SimulatorFileAppender.setMaxBackupIndex(secLogInfo.getLogBackupFileSize());
            long logsize = secLogInfo.getLogSize() / 1024;
            m_SimulatorFileAppender.setMaxFileSize(logsize + "KB");
            if (m_simulatorLogger == null) {
                m_simulatorLogger = Logger.getLogger("Simulator");
            }

            m_simulatorLogger.addAppender(m_SimulatorFileAppender);

        } catch (IOException ioe) {
            ErrorObject error = new ErrorObject();
            error.setErrorCode("LOG_0108");
            ErrorMessageHolder.getHolder().addErrorObject(error);
            ErrorMessageNotifier.getNotifier().notifyActors();
        }
    }


    /**
     * Adding the exception to the log file
     * @param objException
     */
    public synchronized void addLog(String message, Throwable objException) {
        // Writes on the calling thread instead of through the queue, and runs whether or not event
        // logging is enabled.
        initEventLogger();
        m_eventLogger.info(message, objException);
        if (m_eventFileAppender != null) {
            m_eventFileAppender.close();
        }
        m_eventLogger.removeAppender(m_eventFileAppender);
    }
}
