/*
 * Single background worker that takes queued LPLogMessage entries and writes each to one of three
 * log4j loggers, event, network or debug. Each logger writes "level,message" lines to a .csv file
 * through a RollingFileAppender. Callers obtain the instance with getInstance, call Start once and
 * then submit messages; run drains the queue in FIFO order and waits on this object when it is
 * empty. For each message the matching appender is rebuilt from the current SecurityManager
 * LogInfo, used, closed and detached, so paths and size limits follow the latest settings.
 * Appender setup failures are stored as ErrorObject entries and broadcast through
 * ErrorMessageNotifier.
 */
package com.weldazo.log.service;

import com.weldazo.exception.ErrorMessageHolder;
import com.weldazo.exception.ErrorMessageNotifier;
import com.weldazo.exception.ErrorObject;
import com.weldazo.log.bo.LPLogMessage;
import com.weldazo.security.bo.LogInfo;

import java.io.File;
import java.io.IOException;
import java.util.LinkedList;

import org.apache.log4j.Layout;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.RollingFileAppender;

public class LPLoggerThread implements Runnable {

	/**
	 * FIFO queue of pending LPLogMessage entries. submit appends under its lock and the worker
	 * removes from the front.
	 */
	private LinkedList messageList = new LinkedList();
	private static LPLoggerThread m_instance = null;
	private Thread m_Thread;

	// event file data members
	private String m_strEventFile;
	private RollingFileAppender m_eventFileAppender;

	// network file data members
	private String m_strNetworkFile;
	private RollingFileAppender m_networkFileAppender;

	// debug file data members
	private String m_strDebugFile;
	private RollingFileAppender m_debugFileAppender;

	
	private Logger m_eventLogger;
	private Logger m_networkLogger;
	private Logger m_debugLogger;


	/**
	 * run checks this at the top of each loop, so messages still queued when stop is called are
	 * not written.
	 */
	private boolean m_bStopRequested = false;
	/**
	 * Reset to 0 on every successful event init, so only three failures in a row end the process.
	 */
	private int m_nEventLoggingFailedCount=0; //count of number of times the EventLogger Failed
	
	/**
	 * Constructor
	 * 
	 */
	private LPLoggerThread() {

	}

	/**
	 * Synchronized so only one instance is created. All three loggers are set up at once, so setup
	 * errors are reported on the first call.
	 */
	public static synchronized LPLoggerThread getInstance() {
		if (m_instance == null) {
			m_instance = new LPLoggerThread();
			m_instance.initEventLogger();
			m_instance.initNetworkLogger();
			m_instance.initDebugLogger();
		}

		return m_instance;
	}

	/**
	 * Starts this thread.
	 * 
	 */
	public void Start() {
		// Each call starts a new thread on this same Runnable; a second call would start two
		// workers draining one queue.
		m_Thread = new Thread(this, "Thread");
		m_Thread.start();
	}

	/**
	 * Stops this thread.
	 * 
	 */
	public synchronized void stop() {
		m_bStopRequested = true;
		// The synchronized method holds this monitor, so notify can wake run out of its wait.
		notify();
	}

	public synchronized void submit(LPLogMessage logMessage) {
		synchronized (messageList) {
			messageList.addLast(logMessage);
			// notify() targets this object, which the synchronized method already holds, not
			// messageList; that is the monitor run waits on.
			notify();
		}
	}

	public void run() {
		while (!m_bStopRequested) {
			// This first check takes no lock. It is repeated inside the synchronized block because
			// submit needs the same monitor to notify, so a message added in between is not
			// missed.
			if (!messageList.isEmpty()) {
				processMessage();
			} else {
				synchronized (this) {

					try {
						if (messageList.isEmpty())
							wait();
					} catch (InterruptedException e) {
						// An interrupt only prints the trace; the loop then rechecks the stop flag
						// and the queue.
						e.printStackTrace();
					}
				}
			}
		}
	}

	private void processMessage() {

		if (messageList.isEmpty()) {
			return;
		}

		try {
			LPLogMessage logMessage;
			synchronized (messageList) {
				// Only the removal holds the list lock, so writing to disk does not block submit.
				logMessage = (LPLogMessage) messageList.removeFirst();
			}
			helpProcessMessage(logMessage);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void helpProcessMessage(LPLogMessage logMessage) throws IOException {
		String strType = logMessage.getType();
		String strCategory = logMessage.getCategory();
		String strLogMessage = logMessage.getLogMessage();
		
		// "event" and "network" pick their own loggers and anything else goes to debug. Each type
		// has its own LogController flag, and a disabled type is dropped.
		if (strType.equals("event")) {
			if(!LogController.s_stbEnableEventLogging)
				return;

			// The appender is rebuilt for every write and closed and detached afterwards, so no
			// file handle stays open between messages.
			initEventLogger();
					
			writeLogMessage(m_eventLogger, strCategory, strLogMessage);
			 
			if(m_eventFileAppender!=null)
				m_eventFileAppender.close();

			if(m_eventLogger!=null)
				m_eventLogger.removeAppender(m_eventFileAppender);

			// Logger.shutdown closes every appender in the log4j hierarchy, not only this one.
			Logger.shutdown();
			
		} else if (strType.equals("network")) {
			if(!LogController.s_stbEnableNetworkLogging)
				return;

			initNetworkLogger();
			
			writeLogMessage(m_networkLogger, strCategory, strLogMessage);

			if(m_networkFileAppender!=null)
				m_networkFileAppender.close();
	
			if(m_networkLogger!=null)
				m_networkLogger.removeAppender(m_networkFileAppender);
			
			Logger.shutdown();
		} else 
		{
			if(!LogController.s_stbEnableDebugLogging)
				return;

			initDebugLogger();

			writeLogMessage(m_debugLogger, strCategory, strLogMessage);

			if(m_debugFileAppender!=null)
				m_debugFileAppender.close();

			if(m_debugLogger!=null)
				m_debugLogger.removeAppender(m_debugFileAppender);

			Logger.shutdown();
		}


	}

	/**
	 * Method to write the log message to the specified file using the 
	 * specified logger.
	 * @param logger
	 * @param category
	 * @param strMsg
	 */
	private void writeLogMessage(Logger logger, String category, String strMsg) {
		
		if(logger == null)
			return;

		// info maps to INFO, fatal to FATAL and warning to WARN; event, error and any other
		// category map to ERROR.
		if (category.equals("info")) {

			logger.info(strMsg);
		} else if (category.equals("event")) {

			logger.error(strMsg);
		} else if (category.equals("fatal")) {

			logger.fatal(strMsg);
		} else if (category.equals("error")) {

			logger.error(strMsg);
		} else if (category.equals("warning")) {

			logger.warn(strMsg);
		}
		else {
			logger.error(strMsg);
		}

	}
	
	/**
	 * Initializes the event logger.
	 * 
	 */
	private void initEventLogger() {
	
		// LogInfo is read on every call, so changed paths or limits apply to the next message.
		com.weldazo.security.service.SecurityManager securityManager=com.weldazo.security.service.SecurityManager.getSecurityManager();
		LogInfo logInfo=securityManager.getLogInfo();
		
		String parentPath = logInfo.getEventFilePath ();
		String strLogFileName = logInfo.getEventFileName() + ".csv";
		m_strEventFile = parentPath + System.getProperty("file.separator")
				+ strLogFileName;
		// getLogger returns the same named logger each time, so every addAppender must be paired
		// with removeAppender or lines would be written twice.
		m_eventLogger = Logger.getLogger("event");
		try { 
			File parentFile = new File(parentPath);
			if (!parentFile.exists()) {
				parentFile.mkdirs();
			}
			

			Layout layout = new PatternLayout("%p,%m\n");
			m_eventFileAppender = new RollingFileAppender(layout,
					m_strEventFile);
		
			m_eventFileAppender.setMaxBackupIndex(logInfo.getLogBackupFileSize());
			// The log size is divided into whole kilobytes, e.g. 1048576 gives "1024KB", and any
			// value under 1024 gives "0KB".
			long lsize=logInfo.getLogSize()/1024;
			m_eventFileAppender.setMaxFileSize(lsize + "KB");
			m_eventLogger.addAppender(m_eventFileAppender);
			m_nEventLoggingFailedCount=0;
		} catch (IOException ioe) 
		{ //this can occur when the directory cannot be created on drive
			//e.g. permission denied
			m_nEventLoggingFailedCount++;	//increment the count
			
			// The object is stored in ErrorMessageHolder before notifying, so actors can find it
			// there.
			ErrorObject errorObject=new ErrorObject();
			errorObject.setErrorCode("LOG_0108");
			ErrorMessageHolder.getHolder().addErrorObject(errorObject);
			ErrorMessageNotifier.getNotifier().notifyActors();

			// On the third failure in a row, the same object gets a message, is added a second
			// time, and the process exits with status 0.
			if(m_nEventLoggingFailedCount==3)//has occured thrice, so exit
			{
				errorObject.setErrorMessage("Unable to create log files. Exiting.");
				ErrorMessageHolder.getHolder().addErrorObject(errorObject);
				ErrorMessageNotifier.getNotifier().notifyActors();
				System.exit(0);
			}
		}

	}

	/**
	 * Initializes the network logger.
	 * 
	 */
	private void initNetworkLogger() {
		com.weldazo.security.service.SecurityManager securityManager=com.weldazo.security.service.SecurityManager.getSecurityManager();
		LogInfo logInfo=securityManager.getLogInfo();
		
		String parentPath = logInfo.getNetworkFilePath();
		String strLogFileName = logInfo.getNetworkFileName() + ".csv";
		m_strNetworkFile = parentPath + System.getProperty("file.separator")
				+ strLogFileName;
		m_networkLogger = Logger.getLogger("network");
		try {
			// create the directory if it does not exist
			File parentFile = new File(parentPath);
			if (!parentFile.exists()) {
				parentFile.mkdirs();
			}

			Layout layout = new PatternLayout("%p,%m\n");
			m_networkFileAppender = new RollingFileAppender(layout,
					m_strNetworkFile);

			m_networkFileAppender.setMaxBackupIndex(logInfo.getLogBackupFileSize());
			long lsize=logInfo.getLogSize()/1024;
			m_networkFileAppender.setMaxFileSize(lsize + "KB");
			m_networkLogger.addAppender(m_networkFileAppender);
		} catch (IOException ioe) 
		{
			ErrorObject errorObject=new ErrorObject();
			errorObject.setErrorCode("LOG_0108");
			ErrorMessageHolder.getHolder().addErrorObject(errorObject);
			ErrorMessageNotifier.getNotifier().notifyActors();
	
		
		}

	}

	/**
	 * Initializes the debug logger.
	 * 
	 */
	private void initDebugLogger() {
		com.weldazo.security.service.SecurityManager securityManager=com.weldazo.security.service.SecurityManager.getSecurityManager();
		LogInfo logInfo=securityManager.getLogInfo();
		
		// Unlike the event and network logs, the debug location is fixed and relative to the
		// working directory. Only the backup count and size come from LogInfo.
		String parentPath = "Logfiles/DebugLogFile";
		String strLogFileName = "DebugLogFile.csv";
		m_strDebugFile = parentPath + System.getProperty("file.separator")
				+ strLogFileName;
		m_debugLogger = Logger.getLogger("debug");
		try {
			// create the directory if it does not exist
			File parentFile = new File(parentPath);
			if (!parentFile.exists()) {
				parentFile.mkdirs();
			}

			Layout layout = new PatternLayout("%p,%m\n");
			m_debugFileAppender = new RollingFileAppender(layout,
					m_strDebugFile);

			m_debugFileAppender.setMaxBackupIndex(logInfo.getLogBackupFileSize());
			long lsize=logInfo.getLogSize()/1024;
			m_debugFileAppender.setMaxFileSize(lsize + "KB");
			if(m_networkLogger==null)
			{
				m_networkLogger = Logger.getLogger("network");
			}
			m_debugLogger.addAppender(m_debugFileAppender);
		} catch (IOException ioe) 
		{
			ErrorObject errorObject=new ErrorObject();
			errorObject.setErrorCode("LOG_0108"); //not a big issue, so use same error code
			ErrorMessageHolder.getHolder().addErrorObject(errorObject);
			ErrorMessageNotifier.getNotifier().notifyActors();
		
		}

	}
	
	/**
	 * Writes one INFO entry with the throwable directly on the caller's thread, bypassing the
	 * queue and the enable flag. It uses the same init, write, close and detach steps as
	 * helpProcessMessage.
	 */
	public void addLog(String logMsg,Throwable t) throws IOException 
	{
		initEventLogger();
		m_eventLogger.info(logMsg, t);
		m_eventFileAppender.close();
				
		m_eventLogger.removeAppender(m_eventFileAppender);
	}
}
