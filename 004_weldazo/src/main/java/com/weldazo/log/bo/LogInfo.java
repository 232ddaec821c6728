package com.weldazo.log.bo;

/**
 * The <code>LogInfo</code> is used to hold Log file information.
 */
public class LogInfo {

    private String m_strName;
    private String m_strRangeOfLines;
    private String m_strRangeOfActions;
    private String m_strRangeOfStartOffsets;

    /**
     * All four values are stored as given; nothing here parses or checks the range strings.
     */
    public LogInfo(String name, String rangeOfLines, String rangeOfActions,
                   String rangeOfStartOffsets) {
        m_strName = name;

        m_strRangeOfLines = rangeOfLines;
        m_strRangeOfActions = rangeOfActions;
        m_strRangeOfStartOffsets = rangeOfStartOffsets;
    }

    // Returns log file Name
    public String getName() {
        return m_strName;
    }

    // Returns Range of Lines
    public String getRangeOfLines() {
        return m_strRangeOfLines;
    }

    // Returns Range of Actions           
    public String getRangeOfActions() {
        return m_strRangeOfActions;
    }

    // Returns Range of Start Offsets
    public String getRangeOfStartOffsets() {
        return m_strRangeOfStartOffsets;
    }

    /**
     * Returns the string representation of log file Name, Range of Lines,
     * Range of Actions, Range of Start Offsets
     */
    public String toString() {
        // Joins the four fields with single spaces in constructor order. A null field prints as
        // the text null, e.g. name a.log with all ranges null gives "a.log null null null".
        StringBuffer sbExpression = new StringBuffer();
        sbExpression.append(m_strName).append(" ").append(m_strRangeOfLines)
                .append(" ").append(m_strRangeOfActions).append(" ")
                .append(m_strRangeOfStartOffsets);

        return sbExpression.toString();
    }
}
