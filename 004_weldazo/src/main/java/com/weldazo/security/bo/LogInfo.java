/*
 * Holds settings for the network, event and debug logs: file names, enabled flags, change times, a
 * size and a backup-file size. The constructor fills every field; setters then change flags,
 * change times and the backup size. changeNetworkFile and changeEventFile replace a name and a
 * path together by splitting one path string. The path getters return fixed relative directories.
 * The simulator methods read and write the debug log's fields, so the simulator and debug name,
 * flag and change time always agree.
 */
package com.weldazo.security.bo;

public class LogInfo 
{
    private String m_strNetworkFileName;
    private String m_strEventFileName;
    private String m_strDebugFileName;
	private long m_lLogSize;
	private int m_nLogBackupFileSize;
	private String m_strEventLogChangeTime;
	private String m_strNetworkLogChangeTime;
	private String m_strDebugLogChangeTime;
	private boolean m_bIsEventLogEnabled;
	private boolean m_bIsNetworkLogEnabled;
	private boolean m_bIsDebugLogEnabled;
	private String m_strNetworkFilePath;
	private String m_strEventFilePath;
	private String m_strDebugFilePath;
	
	
	/**
	 * The debug path, debug change time and debug flag come last in the argument list, after the
	 * network and event paths, so callers must follow this order rather than the field order.
	 */
	public LogInfo(String strNetworklogFilename, 
	               String strEventLogFileName,
	               String strDebugLogFileName,
	               long lLogSize, 
	               int nLogBackupFileSize,
	               String strEventLogChangeTime,
	               String strNetworkLogChangeTime,
	               boolean bIsEventLogEnabled,
	               boolean bIsNetworkLogEnabled,
	               String strNetworkFilePath,
	               String strEventFilePath,
	               String strDebugFilePath,
	               String strDebugLogChangeTime,
	               boolean bIsDebugLogEnabled)
	{
	    m_strNetworkFileName= strNetworklogFilename;
		m_strEventFileName = strEventLogFileName;
		m_strDebugFileName = strDebugLogFileName;
		// m_lLogSize has no setter, so it keeps the constructed value for the object's whole life.
		m_lLogSize=lLogSize;
		m_nLogBackupFileSize=nLogBackupFileSize;
		m_strEventLogChangeTime=strEventLogChangeTime;
		m_strNetworkLogChangeTime=strNetworkLogChangeTime;
		m_bIsEventLogEnabled=bIsEventLogEnabled;
		m_bIsNetworkLogEnabled=bIsNetworkLogEnabled;
		m_strNetworkFilePath=strNetworkFilePath;
		m_strEventFilePath=strEventFilePath;
		m_bIsDebugLogEnabled = bIsDebugLogEnabled;
		m_strDebugFilePath = strDebugFilePath;
		m_strDebugLogChangeTime = strDebugLogChangeTime;
		
	}
	
	public String getNetworkFileName()
	{
	    return m_strNetworkFileName;
	}
	
	public String getEventFileName()
	{
	    return m_strEventFileName;
	}	
	
	public long getLogSize()
	{
	    return m_lLogSize;
	}
	
	public int getLogBackupFileSize()
	{
	    return m_nLogBackupFileSize;
	}
	
	public String getEventLogChangeTime()
	{
	    return m_strEventLogChangeTime;
	}
	
	public String getNetworkLogChangeTime()
	{
	    return m_strNetworkLogChangeTime;
	}

	public boolean isEventLogEnabled()
	{
	    return m_bIsEventLogEnabled;
	}
	
	public boolean isNetworkLogEnabled()
	{
	    return m_bIsNetworkLogEnabled;
	}
	
	public String getNetworkFilePath()
	{
	    // Returns a constant directory, so a path passed to the constructor or to
	    // changeNetworkFile does not change what this returns.
	    return "LogFiles/NetworkLogFiles";
	}
	
	public String getEventFilePath()
	{
	    return "LogFiles/EventLogFiles";
	}
	
	/**
	 * Only the backup size can be adjusted after construction. The value is stored as given, with
	 * no range check, so zero or negative values pass through.
	 */
	public void setLogBackupFileSize(int nMaxFileSize)
	{
	    m_nLogBackupFileSize = nMaxFileSize;
	}
	
	public void setEventLogChangeTime(String strLogChange)
	{
	    m_strEventLogChangeTime=strLogChange;
	}
	
	public void setNetworkLogChangeTime(String strLogChange)
	{
	    m_strNetworkLogChangeTime=strLogChange;              
	}
	
	public void setEventLogEnabled(boolean bEnabled)
	{
	    m_bIsEventLogEnabled=bEnabled;
	}
	
	public void setNetworkLogEnabled(boolean bEnabled)
	{
	    m_bIsNetworkLogEnabled=bEnabled;
	}
	
	/**
	 * Splits at the last '/'. "logs/net.log" gives path "logs" and name "net.log", and
	 * "a/b/c.log" gives path "a/b" and name "c.log". Without a '/', lastIndexOf returns -1 and
	 * substring(0, -1) throws StringIndexOutOfBoundsException. A null argument throws
	 * NullPointerException.
	 */
	public void changeNetworkFile(String strNetworkLogFileName)
	{
	    int nIndex=strNetworkLogFileName.lastIndexOf('/');

	    m_strNetworkFileName=strNetworkLogFileName.substring(nIndex+1);
	    m_strNetworkFilePath=strNetworkLogFileName.substring(0,nIndex);
	    
	    
	}
	/**
	 * Uses the same last-'/' split as changeNetworkFile. "LogFiles/EventLogFiles/ev.log" gives
	 * path "LogFiles/EventLogFiles" and name "ev.log", "/ev.log" gives an empty path, and "logs/"
	 * gives an empty name.
	 */
	public void changeEventFile(String strEventLogFileName)
	{
	    int nIndex=strEventLogFileName.lastIndexOf('/');
	    
	    m_strEventFileName=strEventLogFileName.substring(nIndex+1);
	    m_strEventFilePath=strEventLogFileName.substring(0,nIndex);
	}

	public void setDebugLogEnabled(boolean bEnabled)
	{
	    m_bIsDebugLogEnabled=bEnabled;
	}
	
	public String getDebugFilePath()
	{
		// The debug name and debug change time have no setters, so only the debug flag can change
		// after construction.
		return "LogFiles/DebugLogFile";
	}

	public String getDebugFileName()
	{
	    return m_strDebugFileName;
	}	
	
	public boolean isDebugLogEnabled()
	{
	    return m_bIsDebugLogEnabled;
	}
	
	public String getDebugLogChangeTime()
	{
	    return m_strDebugLogChangeTime;
	}

	
	//Simulator log shares the debug log's name, flag and change time
	
	public void setSimulatorLogEnabled(boolean bEnabled)
	{
	    // Writes the debug flag, so enabling the simulator log also makes isDebugLogEnabled return
	    // true, and disabling it does the reverse.
	    m_bIsDebugLogEnabled=bEnabled;
	}
	
	public String getSimulatorFilePath()
	{
	    
		// The simulator has its own fixed directory, although its file name comes from the debug
		// log.
		return "LogFiles/Simulator";
	}

	public String getSimulatorFileName()
	{
	    return m_strDebugFileName;
	}	
	
	public boolean isSimulatorLogEnabled()
	{
	    return m_bIsDebugLogEnabled;
	}
	
	public String getSimulatorLogChangeTime()
	{
	    return m_strDebugLogChangeTime;
	}
}
