/*
 * Converts latitude and longitude strings into pixel positions on the pointing map using a linear
 * scale. The scale uses the map width and height held in PointingMainUI's static fields, and the Y
 * value is shifted by that UI's m_nDeltaX. Each call stores its inputs and results in fields and
 * builds a new XYCoordinates.
 */
package com.weldazo.gps.service;

import com.weldazo.gps.bo.XYCoordinates;
import com.weldazo.gps.ui.PointingMainUI;

/**
 * 
 * This Class takes Latitude and Longitude and Returns X and Y Coordinates
 *
 */
public class XandYCoordinates {

	private String m_strLatitude = "";
	private String m_strLongitude = "";
	
	private double m_nLatitude = 0;
	private double m_nLongitude = 0;

	int m_nXCoord = 0;
	int m_nYCoord = 0;
	
	XYCoordinates xyCoordinates = null;
	
	public XYCoordinates getXYCoordinates(String strLatitude, String strLongtitude)
	{
		int m_nWidth = PointingMainUI.m_nMapWidth;
		int m_nHeight = PointingMainUI.m_nMapHeight;
		
		m_strLatitude = strLatitude;
		m_strLongitude = strLongtitude;

		// Throws NumberFormatException for text that is not a number.
		m_nLatitude = Double.parseDouble(m_strLatitude);
		m_nLongitude = Double.parseDouble(m_strLongitude);
		
		//Y-coord Calculation
		m_nLatitude = m_nLatitude - 90;
		m_nLatitude = m_nLatitude * -1;
		
		// Latitude 45 on a 360-pixel map: (45-90)*-1 = 45, then 45*360/180 = 90, minus m_nDeltaX;
		// the cast truncates toward zero.
		m_nYCoord = ((int)(m_nLatitude * m_nHeight/ 180)) - PointingMainUI.m_nDeltaX;
		
		//X-coord Calculation
		m_nLongitude = m_nLongitude + 180;
		
		// Longitude -90 on a 720-pixel map: -90+180 = 90, then 90*720/360 = 180.
		m_nXCoord = (int)(m_nLongitude * m_nWidth/ 360);
		
		xyCoordinates = new XYCoordinates(m_nXCoord,m_nYCoord);

		return xyCoordinates;
		
	}
}
