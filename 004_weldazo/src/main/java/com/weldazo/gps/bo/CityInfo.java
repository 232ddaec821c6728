/*
 * Holds a city name with latitude and longitude as strings and, optionally, two integer corner
 * points (x1,y1) and (x2,y2).
 */
package com.weldazo.gps.bo;

public class CityInfo
{
	private String m_strLatitude;
	private String m_strLongitude;
	private String m_strCity;
	private int m_nX1;
	private int m_nY1;
	private int m_nX2;
	private int m_nY2;

	public CityInfo(int nX1, int nY1, int nX2, int nY2, String strLatitude, String strLongitude, String strCity)
	{
		m_nX1 = nX1;
		m_nY1 = nY1;
		m_nX2 = nX2;
		m_nY2 = nY2;
		m_strLatitude = strLatitude;
		m_strLongitude = strLongitude;
		m_strCity = strCity;

	}

	/**
	 * The four corner fields keep their default 0 with this constructor, so getX1 through getY2
	 * return 0.
	 */
	public CityInfo(String strLatitude, String strLongitude, String strCity)
	{
		m_strLatitude = strLatitude;
		m_strLongitude = strLongitude;
		m_strCity = strCity;

	}

	public int getX1()
	{
		return m_nX1;
	}

	public int getY1()
	{
		return m_nY1;
	}

	public int getX2()
	{
		return m_nX2;
	}

	public int getY2()
	{
		return m_nY2;
	}

	public String getLatitude()
	{
		return m_strLatitude;
	}

	public String getLongitude()
	{
		return m_strLongitude;
	}

	public String getCity()
	{
		return m_strCity;
	}

}
