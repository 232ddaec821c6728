/*
 * Flattens a GPSInfo into a list of twelve strings and stores it in the current session info, then
 * asks the security manager to persist the session. All the work happens in the constructor, and
 * save failures are logged rather than thrown.
 */
package com.weldazo.gps.service;

import com.weldazo.gps.bo.GPSInfo;
import com.weldazo.log.service.LogController;
import com.weldazo.security.bo.SessionInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * This class saves the list of GPS information in the session.
 */
public class GPSSaveList {
	
	private List gpsInfoList = new ArrayList();
	/**
	 * Static, so the most recent GPSInfo is shared by every instance.
	 */
	private static GPSInfo gpsInfo;
	
	/**
	 * Session and security manager are captured when the instance is created, before the
	 * constructor body runs.
	 */
	SessionInfo session = com.weldazo.security.service.SecurityManager.getSecurityManager()
			.getSessionInfo();

	com.weldazo.security.service.SecurityManager secManager = com.weldazo.security.service.SecurityManager.getSecurityManager();
	
	/**
	 * Null when LogController creation throws IOException; logging below checks for that.
	 */
	private static LogController m_logController = getLogger();

	private static LogController getLogger() {
		LogController logController = null;
		try {
			logController = LogController.getLogController();
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}

		return logController;
	}

	
	public GPSSaveList(GPSInfo gpsdetails){
		gpsInfo = gpsdetails;
		// Each instance fills its own new list, so earlier saves are replaced in the session, not
		// appended to.
		saveSessionInfo(gpsInfoList);
	}
	
	private void saveSessionInfo(List gpsInfoList) {

		// Appending "" turns each value into text, with null becoming "null". The order is fixed:
		// 0 latitude, 1 longitude, 2 city, 3 to 8 azimuth/elevation pairs, 9 to 11 satellites.
		gpsInfoList.add(gpsInfo.getLatitude()+"");
		gpsInfoList.add(gpsInfo.getLongitude()+"");
		gpsInfoList.add(gpsInfo.getCityName()+"");
		
		gpsInfoList.add(gpsInfo.getAzimuth1()+"");
		gpsInfoList.add(gpsInfo.getElevation1()+"");
		gpsInfoList.add(gpsInfo.getAzimuth2()+"");
		gpsInfoList.add(gpsInfo.getElevation2()+"");
		gpsInfoList.add(gpsInfo.getAzimuth3()+"");
		gpsInfoList.add(gpsInfo.getElevation3()+"");
		
		gpsInfoList.add(gpsInfo.getSat1()+"");
		gpsInfoList.add(gpsInfo.getSat2()+"");
		gpsInfoList.add(gpsInfo.getSat3()+"");
		
		session.setGPSInfoList(gpsInfoList);

		try {
			secManager.saveSessionInfo();
		} catch (Exception e) {

			// The exception's message, possibly null, is the only detail logged.
			if (m_logController != null)
				m_logController.addLogMsg("event", "error", e.getMessage());
		}
	}

}
