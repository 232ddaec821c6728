/*
 * Stores one GPS result in the session: the constructor copies the GPSInfo's nine fields into a
 * list of strings, puts that list in the current SessionInfo and asks the SecurityManager to save
 * the session.
 */
package com.weldazo.gps.service;

import com.weldazo.gps.bo.GPSInfo;
import com.weldazo.log.service.LogController;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.security.service.SecurityManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GPSSaveList {
	
	private List gpsInfoList= new ArrayList<>();
	/**
	 * Static, so every new instance overwrites the value that saveSessionInfo reads.
	 */
	private static GPSInfo gpsInfo;
	SessionInfo session = SecurityManager.getSecurityManager().getSessionInfo();
	SecurityManager secManager = SecurityManager.getSecurityManager();
	/**
	 * Stays null when getting the LogController throws IOException; save failures are then not
	 * logged.
	 */
	private static LogController m_logController = getLogger();

	private static LogController getLogger(){
		LogController logCont = null;
		try {
			logCont  = LogController.getLogController();
		} catch (IOException e) {
			
			e.printStackTrace();
		}
		return logCont;		
		
	}
	public  GPSSaveList(GPSInfo gpsInfo){
		GPSSaveList.gpsInfo = gpsInfo;
		// Construction alone does the saving; each instance fills its own list once.
		this.saveSessionInfo(gpsInfoList);
		
	}
	

	/**
	 * Method is used to save the session details.
	 * @param gpsList
	 */
	private void saveSessionInfo(List gpsList)  {
		
		// The order is latitude, longitude, city, azimuth 1, elevation 1, azimuth 2, elevation 2,
		// satellite 1, satellite 2.
		gpsList.add(new StringBuilder().append(gpsInfo.getLatitude()).toString());		
		gpsList.add(String.valueOf(gpsInfo.getLongitude()));
		gpsList.add(String.valueOf(gpsInfo.getCityName()));
		gpsList.add(String.valueOf(gpsInfo.getAzimuth1()));
		gpsList.add(String.valueOf(gpsInfo.getElevation1()));
		gpsList.add(String.valueOf(gpsInfo.getAzimuth2()));
		gpsList.add(String.valueOf(gpsInfo.getElevation2()));
		gpsList.add(String.valueOf(gpsInfo.getSat1()));
		gpsList.add(String.valueOf(gpsInfo.getSat2()));
		
		session.setGPSInfoList(gpsList);
		try {
			// Any exception from saving is caught here, so the constructor does not throw on a
			// failed save.
			secManager.saveSessionInfo();
			} 
		catch (Exception ioe) {
			if (m_logController != null)
			m_logController.addLogMsg("event",
            		"error", ioe.getMessage());
		}
	}

}
