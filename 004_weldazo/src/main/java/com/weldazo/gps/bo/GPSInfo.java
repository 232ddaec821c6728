/*
 * Carries one location (latitude, longitude and city name) together with three numbered groups of
 * azimuth, elevation and satellite values and three optional message values, all as strings. Every
 * value comes only from a constructor and is read back through a matching getter. No setter
 * exists, so an instance does not change once built. The two constructors differ only in whether
 * the message fields are filled.
 */
package com.weldazo.gps.bo;

public class GPSInfo {
	private String m_strLatitude;
	private String m_strLongitude;
	private String m_strCityName;
	/**
	 * Azimuth, elevation and satellite values are kept exactly as passed; nothing here parses or
	 * checks them, so callers must convert them to numbers themselves.
	 */
	private String m_strAzimuth1;
	private String m_strAzimuth2;
	private String m_strAzimuth3;
	private String m_strElevation1;
	private String m_strElevation2;
	private String m_strElevation3;
	private String m_strSat1;
	private String m_strSat2;
	private String m_strSat3;
	private String m_strMessage1;
	private String m_strMessage2;
	private String m_strMessage3;

	/**
	 * The message fields are left unassigned, so getMessage1, getMessage2 and getMessage3 return
	 * null for objects built here.
	 */
	public GPSInfo(String strLatitude, String strLongitude, String strCityName, String strAzimuth1, String strAzimuth2,
			String strAzimuth3, String strElevation1, String strElevation2, String strElevation3, String strSat1,
			String strSat2, String strSat3) {
		m_strLatitude = strLatitude;
		m_strLongitude = strLongitude;
		m_strCityName = strCityName;
		m_strAzimuth1 = strAzimuth1;
		m_strAzimuth2 = strAzimuth2;
		m_strAzimuth3 = strAzimuth3;
		m_strElevation1 = strElevation1;
		m_strElevation2 = strElevation2;
		m_strElevation3 = strElevation3;
		m_strSat1 = strSat1;
		m_strSat2 = strSat2;
		m_strSat3 = strSat3;
	}

	// overloaded constructor to set error message also
	public GPSInfo(String strLatitude, String strLongitude, String strCityName, String strAzimuth1, String strAzimuth2,
			String strAzimuth3, String strElevation1, String strElevation2, String strElevation3, String strSat1,
			String strSat2, String strSat3, String strMessage1, String strMessage2, String strMessage3) {
		m_strLatitude = strLatitude;
		m_strLongitude = strLongitude;
		m_strCityName = strCityName;
		m_strAzimuth1 = strAzimuth1;
		m_strAzimuth2 = strAzimuth2;
		m_strAzimuth3 = strAzimuth3;
		m_strElevation1 = strElevation1;
		m_strElevation2 = strElevation2;
		m_strElevation3 = strElevation3;
		m_strSat1 = strSat1;
		m_strSat2 = strSat2;
		m_strSat3 = strSat3;
		m_strMessage1 = strMessage1;
		m_strMessage2 = strMessage2;
		m_strMessage3 = strMessage3;
	}

	public String getLatitude() {
		return m_strLatitude;
	}

	public String getLongitude() {
		return m_strLongitude;
	}

	public String getCityName() {
		return m_strCityName;
	}

	public String getAzimuth1() {
		return m_strAzimuth1;
	}

	public String getAzimuth2() {
		return m_strAzimuth2;
	}

	public String getAzimuth3() {
		return m_strAzimuth3;
	}

	public String getElevation1() {
		return m_strElevation1;
	}

	public String getElevation2() {
		return m_strElevation2;
	}

	public String getElevation3() {
		return m_strElevation3;
	}

	public String getSat1() {
		return m_strSat1;
	}

	public String getSat2() {
		return m_strSat2;
	}

	public String getSat3() {
		return m_strSat3;
	}

	public String getMessage1() {
		return m_strMessage1;
	}

	public String getMessage2() {
		return m_strMessage2;
	}

	public String getMessage3() {
		return m_strMessage3;
	}

}
