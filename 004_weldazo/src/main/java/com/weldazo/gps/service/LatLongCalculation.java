/*
 * Turns a map click position, or a given latitude and longitude, into a city lookup and satellite
 * alignment data, then passes the resulting GPSInfo to the pointing UI. Each constructor
 * overwrites the static GPSInfo that getGPSInfo returns and setGPSInfo replaces.
 */
package com.weldazo.gps.service;

import com.weldazo.gps.bo.CityInfo;
import com.weldazo.gps.bo.GPSInfo;
import com.weldazo.gps.ui.PointingMainUI;

/**
 * Latitude and Longitude are obtained after user clicks on map.
 */
public class LatLongCalculation {

	/**
	 * Pixel coordinates are held as doubles, so the conversions below use floating-point division.
	 */
	private double m_nXCoord = 0, m_nYCoord = 0;
	private double m_nLatitude = 0.0;
	private double m_nLongitude = 0.0;
	private String m_strLatitude = "";
	private String m_strLongitude = "";
	private String m_strCityName ="";
	
	MapManager mapManager = new MapManager();
	AzimElevCalculation azimElevaClaculation = new AzimElevCalculation();
	
	CityInfo cityInfo;
	/**
	 * Static, so the latest result from any instance is visible to all callers.
	 */
	private static GPSInfo gpsInfo;
	
	public LatLongCalculation(int nXCoord, int nYCoord){
		
		int m_nMapWidth =  PointingMainUI.m_nMapWidth;
		int m_nMapHeight = PointingMainUI.m_nMapHeight;
		
		this.m_nXCoord = nXCoord;
		// The vertical position is shifted by PointingMainUI.m_nDeltaX before conversion.
		this.m_nYCoord = nYCoord + PointingMainUI.m_nDeltaX;
		
		// Linear mapping with the top edge at +90. With height 360 and y 90: 90*180/360 = 45,
		// minus 90 is -45, negated gives 45. A zero map height gives infinity rather than an
		// exception.
		this.m_nLatitude = m_nYCoord * 180/m_nMapHeight;
		this.m_nLatitude -= 90;
		this.m_nLatitude *= -1;
		
		// With width 720 and x 540: 540*360/720 = 270, minus 180 gives longitude 90.
		this.m_nLongitude = m_nXCoord * 360/m_nMapWidth;
		this.m_nLongitude -= 180;
		
		this.m_strLatitude = String.valueOf(m_nLatitude);
		this.m_strLongitude = String.valueOf(m_nLongitude);
		try {
			// A failed lookup is printed and leaves cityInfo null, so the city name stays empty.
			cityInfo = mapManager.getCityInfo(m_strLatitude,m_strLongitude);
			
		} catch (Exception e) {

			e.printStackTrace();
		} 
		
		if (cityInfo != null) {
			this.m_strCityName = cityInfo.getCity();
		}

		// Alignment is computed even when no city was found.
		gpsInfo = azimElevaClaculation.getAzimElevCalculation(this.m_strLatitude, this.m_strLongitude, m_strCityName);
		PointingMainUI.setAlignmentDetails(gpsInfo);
	}
	
	/** For changing Lat,long with city location when
	 *  user clicks on location in the City list 
	 */
		
	public LatLongCalculation(String strLatitude, String strLongitude){
		
		try {
			// The given strings are passed on unchanged; no map conversion is done.
			cityInfo = mapManager.getCityInfo(strLatitude,strLongitude);
			
		} catch (Exception e) {

			e.printStackTrace();
		} 
		
		
		if (cityInfo != null) {
			this.m_strCityName = cityInfo.getCity();
		}

		gpsInfo = azimElevaClaculation.getAzimElevCalculation(strLatitude, strLongitude,
									  								m_strCityName);
		PointingMainUI.setAlignmentDetails(gpsInfo);
	}

	
	public static void setGPSInfo(GPSInfo gpsdata){
		gpsInfo = gpsdata;
	}
	
	public static GPSInfo getGPSInfo(){
		return gpsInfo;
	}
	
}
