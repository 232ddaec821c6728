package com.weldazo.security.bo;

/**
 * The LogInfo class contains all information related to Log such log file
 * names, status of log.
 * 
 * 
 */
public class LogInfo {
	private String m_strNetworkFileName;
	private String m_strEventFileName;
	private long m_lLogSize;
	private int m_nLogBackupFileSize;
	private String m_strEventLogChangeTime;
	private String m_strNetworkLogChangeTime;
	private boolean m_bIsEventLogEnabled;
	private boolean m_bIsNetworkLogEnabled;
	private String m_strNetworkFilePath;
	private String m_strEventFilePath;

	/**
	 * Constructor of LogInfo.
	 * 
	 * @param networkfileName
	 *            - Filename of the Network log file.
	 * @param eventFileName
	 *            - Filename of the Event log file.
	 * @param logSize
	 *            - Size of the log.
	 * @param logBkupfileSize
	 *            - Size of the Log backup file.
	 * @param eventLogChangeTime
	 *            - Change event log backup file.
	 * @param networkLogChangeTime
	 *            - Change network log backup file.
	 * @param isEventLogEnabled
	 *            - <code>true</code> if event logging is enabled. <br>
	 *            - <code>false</code> if event logging is disabled.
	 * @param isNetworkLogEnabled
	 *            - <code>true</code> if network logging is enabled. <br>
	 *            - <code>false</code> if network logging is disabled.
	 * @param networkFilePath
	 *            - Path of the network File.
	 * @param eventFilePath
	 *            - Path of the Event File.
	 */
	public LogInfo(String networkfileName, String eventFileName, long logSize,
			int logBkupfileSize, String eventLogChangeTime,
			String networkLogChangeTime, boolean isEventLogEnabled,
			boolean isNetworkLogEnabled, String networkFilePath,
			String eventFilePath) {
		m_strNetworkFileName = networkfileName;
		m_strEventFileName = eventFileName;
		m_lLogSize = logSize;
		m_nLogBackupFileSize = logBkupfileSize;
		m_strEventLogChangeTime = eventLogChangeTime;
		m_strNetworkLogChangeTime = networkLogChangeTime;
		m_bIsEventLogEnabled = isEventLogEnabled;
		m_bIsNetworkLogEnabled = isNetworkLogEnabled;
		m_strNetworkFilePath = networkFilePath;
		m_strEventFilePath = eventFilePath;
	}

	/**
	 * Returns the network filename.
	 * 
	 * @return <code>String</code> object containing the network filename.
	 */
	public String getNetworkFileName() {
		return m_strNetworkFileName;
	}

	/**
	 * Returns the name of the Event log file.
	 * 
	 * @return <code>String</code> object containing the Event log file name
	 */
	public String getEventFileName() {
		return m_strEventFileName;
	}

	/**
	 * Returns the size of the log.
	 * 
	 * @return <code>long</code> containing the size of the log.
	 */
	public long getLogSize() {
		return m_lLogSize;
	}

	public int getLogBackupFileSize() {
		return m_nLogBackupFileSize;
	}

	public String getEventLogChangeTime() {
		return m_strEventLogChangeTime;
	}

	public String getNetworkLogChangeTime() {
		return m_strNetworkLogChangeTime;
	}

	public boolean isEventLogEnabled() {
		return m_bIsEventLogEnabled;
	}

	public boolean isNetworkLogEnabled() {
		return m_bIsNetworkLogEnabled;
	}
	public boolean isDebugLogEnabled() {
		return false;
	}


	public String getNetworkFilePath() {
		// The log folder is fixed, independent of the stored path.
		return "LogFiles/NetworkLogFiles";
	}
	public String getDebugFilePath() {
		return null;
	}

	public String getEventFilePath() {
		return "LogFiles/EventLogFiles";
	}

	public void setLogBackupFileSize(int logBkupfileSize) {
		m_nLogBackupFileSize = logBkupfileSize;
	}

	public void setEventLogChangeTime(String logChangeTime) {
		m_strEventLogChangeTime = logChangeTime;
	}

	public void setNetworkLogChangeTime(String logChangeTime) {
		m_strNetworkLogChangeTime = logChangeTime;
	}

	public void setEventLogEnabled(boolean isLogEnabled) {
		m_bIsEventLogEnabled = isLogEnabled;
	}

	public void setNetworkLogEnabled(boolean isNetworkLogEnabled) {
		m_bIsNetworkLogEnabled = isNetworkLogEnabled;
	}
	public void setDebugLogEnabled(boolean isEnabled) {
	}

	/**
	 * Use this method to change/set the network log filename. The filename
	 * should contain the path also.
	 * 
	 * @param filePath
	 *            name of the network file including path.
	 */
	public void changeNetworkFile(String filePath) {
		int nLastIndexOfPathSeprator = filePath.lastIndexOf('/');
		m_strNetworkFileName = filePath
				.substring(nLastIndexOfPathSeprator + 1);
		m_strNetworkFilePath = filePath.substring(0, nLastIndexOfPathSeprator);

	}

	/**
	 * Use this method to change/set the Event log filename. The filename should
	 * contain the path also.
	 * 
	 * @param filePath
	 *            name of the event file including path
	 */
	public void changeEventFile(String filePath) {
		int nLastIndexOfPathSeprator = filePath.lastIndexOf('/');
		m_strEventFileName = filePath.substring(nLastIndexOfPathSeprator + 1);
		m_strEventFilePath = filePath.substring(0, nLastIndexOfPathSeprator);
	}
}
