/*
 * Reads the POSIND value from the CRSMHandler singleton: "01" shows the status zone's GPS-free
 * icon and "00" hides it. A null value, any other value, or a missing status zone leaves the icon
 * unchanged.
 */
package com.weldazo.gps.service;

import com.weldazo.startup.ui.StatusZoneUI;
import com.weldazo.util.service.CRSMHandler;

public class GPSPositionIndicator{
	
	/**
	 * Fetched once in the constructor and reused by each getGPSFree call.
	 */
	CRSMHandler crsmHandler = null;
	
	public GPSPositionIndicator(){
			crsmHandler = CRSMHandler.getCRSMHandlerInstance();
	}
	
	/*
	 * Shows or hides the GPS free icon according to the POSIND value
	 * 
	 */
	public void getGPSFree() {
		String posind =  crsmHandler.getPOSIND();
		if(posind != null){
			// Comparisons ignore case, though the two values shown are digits.
			if(posind.equalsIgnoreCase("01")){
				if(StatusZoneUI.getStatusZoneUI() != null)
					StatusZoneUI.getStatusZoneUI().showGPSFreeIcon();
			}else if(posind.equalsIgnoreCase("00")){
				if(StatusZoneUI.getStatusZoneUI() != null)
					StatusZoneUI.getStatusZoneUI().hideGPSFreeIcon();
			}
		}
	}
}
