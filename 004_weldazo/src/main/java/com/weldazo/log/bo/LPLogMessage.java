package com.weldazo.log.bo;

/**
 * The <code>LPLogMessage</code> is used to hold Log information.
 */
public class LPLogMessage {

    // Log message
    private String m_strMessage;

    // Log type - Debug Log or Event Log or Network Log
    private String m_strType;

    // Log category - Info or Error
    private String m_strCategory;

    /**
     * All values are stored as given with no null check. LPLoggerThread calls equals on the type
     * and the category, so both must be non-null before the message is submitted.
     */
    public LPLogMessage(String strLogMessage, String strLogType,
            String strLogCategory) {
        m_strMessage = strLogMessage;
        m_strType = strLogType;
        m_strCategory = strLogCategory;
    }

    /**
     * Returns the message
     * 
     * @return the message
     */
    public String getLogMessage() {
        return m_strMessage;
    }

    /**
     * Returns the Log type - Debug Log or Event Log or Network Log
     * 
     * @return the type
     */
    public String getType() {
        return m_strType;
    }

    /**
     * Returns the Log category - Info or Error
     * 
     * @return the category
     */
    public String getCategory() {
        return m_strCategory;
    }

}
