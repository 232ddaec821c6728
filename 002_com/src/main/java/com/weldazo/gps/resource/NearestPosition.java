/*
 * Finds the CityInfo.ini coordinate pair nearest a received latitude and longitude, within a
 * radius from the UI's satellite configuration, and returns it as two strings.
 */
package com.weldazo.gps.resource;

import com.weldazo.gps.ui.PointingMainUI;

import java.awt.geom.Point2D;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.Vector;

public class NearestPosition {

	
	MapResourceHelper mrh= new MapResourceHelper();	
	public List nearestLocation(String recLat,String recLon) throws FileNotFoundException, Exception,NullPointerException {
		
		float latitude= 0.02f,longitude= 0.02f ;
	    latitude=Float.parseFloat(recLat);
	    longitude=Float.parseFloat(recLon);
		
	    float m_dMinLatDiff =new Float(PointingMainUI.satelliteConfiguration.get("NearestCityRadius").toString());	
		// The radius is raised to at least 1, and only strictly closer pairs replace the current
		// best.
		if(m_dMinLatDiff<1f)
			m_dMinLatDiff=1;
		
		float m_dNearestLat =0.01f;
		float m_dNearestLon =0.01f;					
		float m_dDiff =0.01f;			
		Vector caLocations = new Vector();
		List latAndLongList = new Vector();
		String strLine = " ";	
		List gps;
		
		gps = mrh.getAllValues();
		
		float x = 0.01f, y = 0.01f;
		
		
		for (int i = 0; i < gps.size(); i++) {
			strLine = (String) gps.get(i);
			if(strLine!=null) {
			try {
				
					x = Float.parseFloat(strLine.substring(0, strLine.indexOf(',')));
				
				
				
			} catch (Exception e) {
				// When parsing fails, x keeps its previous value (0.01 for the first entry).
				System.out.println(strLine);
				e.printStackTrace();
			}
			
			y = Float.parseFloat(strLine.substring(strLine.indexOf(',') + 1));
			
			// Plane distance over raw degrees, e.g. (12,77) to (15,81) gives 5.
			m_dDiff = (float) Point2D.distance(latitude, longitude, x, y);
			
			
			if (m_dDiff == 0) {
				m_dMinLatDiff = 0;
				m_dNearestLat = x;
				m_dNearestLon = y;
			} else {
				if (m_dDiff < m_dMinLatDiff) {
					m_dMinLatDiff = m_dDiff;
					m_dNearestLat = x;
					m_dNearestLon = y;					
				}
			}
			}
		}
		// With nothing in range this is "0.01","0.01"; otherwise the floats print in the form
		// getKey builds from stored entries, so getCity can take them.
		latAndLongList.add(m_dNearestLat+"");
		latAndLongList.add(m_dNearestLon+"");
		
		return latAndLongList;
	
	}
	
}
