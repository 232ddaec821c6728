/*
 * Immutable record of one pointing result: latitude, longitude, azimuth, elevation, city,
 * satellite name and a message, each stored as the string given, with no parsing or checks.
 */
package com.weldazo.gps.bo;

public final class LatLonInfo
{
	private final String m_strLatitude;
	private final String m_strLongitude;
	private final String m_strAzimuth;
	private final String m_strElevation;
	private final String m_strCityName;
	private final String m_strSat;
	private final String m_strMessage;

	public LatLonInfo(String strLatitude, String strLongitude, String strAzimuth, String strElevation, String strCityName,
			String strSat, String strMessage)
	{
		m_strLatitude = strLatitude;
		m_strLongitude = strLongitude;
		m_strAzimuth = strAzimuth;
		m_strElevation = strElevation;
		m_strCityName = strCityName;
		m_strSat = strSat;
		m_strMessage = strMessage;
	}

	public String getLatitude()
	{
		return m_strLatitude;
	}

	public String getLongitude()
	{
		return m_strLongitude;
	}

	public String getAzimuth()
	{
		return m_strAzimuth;
	}

	public String getElevation()
	{
		return m_strElevation;
	}

	public String getCityName()
	{
		return m_strCityName;
	}

	/**
	 * Returns the strSat constructor argument; the getter name differs from the field name.
	 */
	public String getSatelliteName()
	{
		return m_strSat;
	}

	public String getMessage()
	{
		return m_strMessage;
	}
}
