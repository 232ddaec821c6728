package com.weldazo.gps.bo;

import java.util.List;

/**
 * The cities of one map region (x1,y1)-(x2,y2) of CityList.ini.
 */
public class CityList {
	private int m_nX1, m_nY1, m_nX2, m_nY2;
	private List m_cities;

	public CityList(int x1, int y1, int x2, int y2, List cities) {
		m_nX1 = x1;
		m_nY1 = y1;
		m_nX2 = x2;
		m_nY2 = y2;
		m_cities = cities;
	}
}
