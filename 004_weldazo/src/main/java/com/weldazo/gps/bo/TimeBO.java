/*
 * Pairs a country name with an offset string, both set once in the constructor and only read
 * afterwards.
 */
package com.weldazo.gps.bo;

public class TimeBO {
	private String m_strCountry = "";
	private String m_strOffset = "";

	public TimeBO(String strCountry, String strOffset) {
		m_strCountry = strCountry;
		m_strOffset = strOffset;
	}

	public String getCountry() {
		return m_strCountry;
	}

	public String getOffset() {
		return m_strOffset;
	}

}
