package com.weldazo.log.bo;

/**
 * Holds a log name and three range strings exactly as given. Nothing is parsed or checked.
 */
public class LogInfo {
	private String m_strName;
	private String m_strRangeOfLines;
	private String m_strRangeOfActions;
	private String m_strRangeOfStartOffsets;

	/**
	 * Constructor for LogInfo.
	 */
	public LogInfo(String strName, String strRangeOfLines,
			String strRangeOfActions, String strRangeOfStartOffsets) {
		m_strName = strName;
		m_strRangeOfLines = strRangeOfLines;
		m_strRangeOfActions = strRangeOfActions;
		m_strRangeOfStartOffsets = strRangeOfStartOffsets;
	}

	/**
	 * Returns the name.
	 * 
	 * @return String
	 */
	public String getName() {
		return m_strName;
	}

	/**
	 * Returns the rangeOfActions.
	 * 
	 * @return String
	 */
	public String getRangeOfActions() {
		return m_strRangeOfActions;
	}

	/**
	 * Returns the rangeOfLines.
	 * 
	 * @return String
	 */
	public String getRangeOfLines() {
		return m_strRangeOfLines;
	}

	/**
	 * Returns the rangeOfStartOffsets.
	 * 
	 * @return String
	 */
	public String getRangeOfStartOffsets() {
		return m_strRangeOfStartOffsets;
	}

	/**
	 * Joins the four fields with single spaces. A null field prints as "null", e.g. "ev null 1-5
	 * 0".
	 */
	public String toString() {
		return m_strName + " " + m_strRangeOfLines + " " + m_strRangeOfActions
				+ " " + m_strRangeOfStartOffsets;
	}
}
