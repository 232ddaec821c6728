package com.weldazo.gps.service;

import com.weldazo.gps.bo.CityInfo;
import com.weldazo.gps.bo.GPSInfo;
import com.weldazo.gps.bo.TimeBO;
import com.weldazo.gps.resource.MapResourceManager;
import com.weldazo.gps.resource.NearestPosition;
import com.weldazo.log.service.LogController;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

/**
 * Looks up city, country and GMT offset, and pointing data, through MapResourceManager.
 */
public class MapManager {

	NearestPosition np = new NearestPosition();

	MapResourceManager mapResourceManager = new MapResourceManager();

	AzimElevCalculation azimElevCalculation = new AzimElevCalculation();

	/**
	 * Kept between calls; a failed lookup clears it or returns null instead of using its old value.
	 */
	CityInfo cityInfo = null;

	private static LogController m_logController = getLogger();
	 
	private static LogController getLogger() {
		LogController m_logController = null;
		try {
			m_logController = LogController.getLogController();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return m_logController;
	}

	/**
	 * The city is looked up at the nearest known position (first two list entries, latitude then
	 * longitude), but the result keeps the caller's own coordinates. Any exception returns null.
	 */
	public CityInfo getCityInfo(String strLatitude,String strLongitude) {

		String city = null;
		
		try {

			//Getting city info
			List l = np.nearestLocation(strLatitude, strLongitude);
			String lat=(String)l.get(0);
	        String lon=(String)l.get(1);

			city = mapResourceManager.getCity(lat,lon);
			cityInfo = new CityInfo(strLatitude, strLongitude,city);
			
		} catch (Exception e) {
			e.printStackTrace();
			cityInfo = null;
		}

        return cityInfo;

	}
	
	public String getCountry(String fileType){
		// Stays a single space when no TimeBO comes back or the lookup throws.
		String country = " ";
		try {
			TimeBO timeBO = getCountryAndOffset(fileType);
			if(timeBO != null){
				country = timeBO.getCountry();
			}
		} catch (FileNotFoundException fnfe) {
			m_logController.addLogMsg("event","error",fnfe.getMessage());
		}catch (Exception e) {
			m_logController.addLogMsg("event","error",e.getMessage());
		}
		return country;
	}

	
	/**
	 * Method to get Gmt Offset and Country for the given file type
	 */
	public TimeBO getCountryAndOffset(String fileType) throws FileNotFoundException, Exception{
		TimeBO timeBO = null;
		
		timeBO = mapResourceManager.getCountryaAndOffset(fileType);
	
		return timeBO;
	}

	public GPSInfo getPointingDetails(String fileType)
	{

		try {
			cityInfo = mapResourceManager.getGPS(fileType);
		} catch (FileNotFoundException fnfe) {
			m_logController.addLogMsg("event","error",fnfe.getMessage());
			return null;
			
		}catch (Exception e) {
			m_logController.addLogMsg("event","error",e.getMessage());
			return null;
		}
		// These coordinates come from the cityInfo that getGPS just returned.
		String strLatitude=cityInfo.getLatitude();
		String strLongitude=cityInfo.getLongitude();
		
		return azimElevCalculation.getAzimElevCalculation(strLatitude,strLongitude,fileType);

	}

}
