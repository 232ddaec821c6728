/*
 * Holds a satellite number with category and series strings, set only by the constructor.
 */
package com.weldazo.gps.bo;

public class Signal {
	private String m_strCategory = "";
	/**
	 * The -1 and empty defaults are always overwritten by the single constructor.
	 */
	private int m_nSatID = -1;
	private String m_strSeries = "";

	public Signal(int nSatID, String strCategory, String strSeries) {
		m_nSatID = nSatID;
		m_strCategory = strCategory;
		m_strSeries = strSeries;
	}

	public int getSatID() {
		return m_nSatID;
	}

	public String getCategory() {
		return m_strCategory;
	}

	public String getSeries() {
		return m_strSeries;
	}

}
