package com.weldazo.log.bo;

/**
 * The <code>LogRequest</code> is used to hold Log request 
 * information.
 */
public class LogRequest {

    // This event request is for fetching all existing Log Files
    public static final String GET_ALL_LOG_FILES = "Get All Log Files";
    public static final String CLEAR_LOG_FILE = "Clear Log File";

    // This event request is for fetching the content of the
    // specified Log File
    public static final String GET_LOG_FILE = "Get Log File";

    private String m_strRequestType;
    private String m_strSelectedFileName;
    private int m_nLinesToRetrieve;
    private boolean m_bRetrieveAllLines;

    /**
     * Only the request type is set. The file name stays null, the line count 0 and the all-lines
     * flag false.
     */
    public LogRequest(String strRequestType) {
        m_strRequestType = strRequestType;
    }

    /**
     * The line count stays 0 and the all-lines flag false.
     */
    public LogRequest(String strRequestType, String strSelectedFileName) {
        m_strRequestType = strRequestType;
        m_strSelectedFileName = strSelectedFileName;
    }

    /**
     * The line count is stored even when bRetrieveAllLines is true, so the receiver decides which
     * of the two applies.
     */
    public LogRequest(String strRequestType, String strSelectedFileName,
            boolean bRetrieveAllLines, int nLinesToRetrieve) {
        m_strRequestType = strRequestType;
        m_strSelectedFileName = strSelectedFileName;

        m_bRetrieveAllLines = bRetrieveAllLines;
        m_nLinesToRetrieve = nLinesToRetrieve;
    }

    /**
     * Returns the request type. 
     * @return strRequestType
     */
    public String getRequestType() {
        return m_strRequestType;
    }

    /** 
     * Returns the file name to request for
     * @return strSelectedFileName
     */
    public String getSelectedFileName() {
        return m_strSelectedFileName;
    }

    public int getLinesToRetrieve() {
        return m_nLinesToRetrieve;
    }

    public boolean isAllLinesOption() {
        return m_bRetrieveAllLines;
    }
}
