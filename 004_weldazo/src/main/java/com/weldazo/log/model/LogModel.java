package com.weldazo.log.model;

import com.weldazo.log.bo.LogInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The <code>LogModel</code> is a Singleton class, providers access to
 * Log information.
 */
public class LogModel {

    // Singleton instance of the LogModel class
    private static LogModel m_objLogModel = null;

    /**
     * Stays null until the first addLogFileName call, and again after reseTerminaltLogFileNames.
     * getTerminalLogFileNames can therefore return null rather than an empty list.
     */
    private List<String> m_arlTerminalLogFileNames = null;

    //The selected log file name  
    private String m_strSelectedLogFile = null;

    //The clear Log Status 
    private boolean m_bClearLogStatus = false;

    //Content of the currently selected log file
    private String m_strFileContent;

    //Number of lines to:- Read or Retrieve 
    private int m_nNoLinesToRetrieve;

    //Whether to:- Read or Retrieve all lines of Log  
    private boolean m_bRetrieveAllLines;
    
    //Response of the log test command
    private Map<String,LogInfo> m_hmpTestResponse;

    /**
     * Hidden constructor since this is a Singleton class.
     */
    private LogModel() {
        super();
    }

    /**
     * Returns the instance of LogModel Singleton object
     * @return logModel
     */
    public static LogModel getLogModel() {
        // Created on the first call and returned unchanged afterwards. Every handler shares the
        // selected file, the line settings and the test response through this one object.
        if (m_objLogModel == null) {
            m_objLogModel = new LogModel();
        }
        return m_objLogModel;
    }

    public void addLogFileName(String fileName) {
        if (m_arlTerminalLogFileNames == null) {
            m_arlTerminalLogFileNames = new ArrayList<String>();
        }
        m_arlTerminalLogFileNames.add(fileName);
    }

    /**
     * Returns the stored list itself, not a copy; null when no name was added since the last
     * reset.
     */
    public List<String> getTerminalLogFileNames() {
        return m_arlTerminalLogFileNames;
    }

    /**
     * Drops the reference rather than clearing the list, so a list handed out earlier keeps its
     * names.
     */
    public void reseTerminaltLogFileNames() {
        m_arlTerminalLogFileNames = null;
    }

    //Returns the currently selected log file   
    public String getSelectedLogFile() {
        return m_strSelectedLogFile;
    }

    /**
     * Sets the currently selected log file
     * @param strSelectedLogFile
     */
    public void setSelectedLogFile(String strSelectedLogFile) {
        m_strSelectedLogFile = strSelectedLogFile;
    }

    //Returns Clear Log status
    public boolean getClearLogStatus() {
        return m_bClearLogStatus;
    }

    /**
     * Set Clear Log status
     * @param bClearLogStatus
     */
    public void setClearLogStatus(boolean bClearLogStatus) {
        m_bClearLogStatus = bClearLogStatus;
    }

    /**
     * Returns the content of the currently selected log file
     * @return m_strFileContent
     */
    public String getFileContent() {
        return m_strFileContent;
    }

    public void setFileContent(String strFileContent) {
        m_strFileContent = strFileContent;
    }

    public void setRetrieveAllLines(boolean bRetrieveAllLines) {
        m_bRetrieveAllLines = bRetrieveAllLines;
    }

    /**
     * Negative counts are stored as given; BGANLogHandler passes -1 together with the all-lines
     * flag.
     */
    public void setLinesToRead(int nNoLinesToRetrieve) {
        m_nNoLinesToRetrieve = nNoLinesToRetrieve;
    }

    //Whether to:- Read or Retrieve all lines of Log 
    public boolean getRetrieveAllLines() {
        return m_bRetrieveAllLines;
    }

    //The number of lines to:- Read or Retrieve
    public int getLinesToRead() {
        return m_nNoLinesToRetrieve;
    }
    /**
     * @return m_hmpTestResponse
     */
    public Map getTestResponse() {
        return m_hmpTestResponse;
    }

    /**
     * Keyed by String with LogInfo values; getTestResponse hands it back as a raw Map.
     */
    public void setTestResponse(Map<String,LogInfo> hmpTestResponse) {
        m_hmpTestResponse = hmpTestResponse;
    }
}
