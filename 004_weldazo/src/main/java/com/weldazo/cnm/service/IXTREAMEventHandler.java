/*
 * Parses unsolicited _IXTREAM data-rate responses into downlink and uplink rates and hands them to
 * EffectiveDataRateManager, which stores them, writes the property file and updates the tray
 * label. Events are ignored while not connected to the UT, and only responses with exactly two
 * values are stored.
 */
package com.weldazo.cnm.service;

import com.weldazo.commonlib.EventHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.startup.service.StartupManager;

import java.io.IOException;
import java.util.HashMap;

public class IXTREAMEventHandler implements EventHandler {
	
	private Integer m_nDownlinkRate 					= 0;
	private Integer m_nUplinkRate 						= 0;
	/**
	 * One map instance is reused for every event, with its two fixed keys overwritten each time
	 * before it is passed on.
	 */
	private HashMap<String,Integer> m_DataRateMap 		= new HashMap<String,Integer>();
	private String []m_strTokens						= null;		
	private Float	m_fDownlinkRate						= null;		
	private Float	m_fUplinkRate						= null;		

	@Override
	public void processEvent(Object eventObj) {

		if(!StartupManager.getStartupManager().isConnectedToUT()){
		
			return;
			
		}
		
		String response = (String)eventObj;
		
		if(response != null){
		
			response = com.weldazo.sms.service.StringUtilities.removeBeginNewLine(response);
		   				
			response = com.weldazo.sms.service.StringUtilities.removeEndNewLine(response);
			
			// Skips nine characters regardless of content, so the trimmed response must start with
			// the prefix; a shorter string makes substring throw.
			int nBeginIndex="_IXTREAM:".length();
			
			response = response.substring(nBeginIndex).trim();	    			              			
						
			//Format---> Response +_IXTREAM:108600,21600 
			
			if(response != null) {			
			
				//Split into downlink and uplink rates
                m_strTokens =com.weldazo.sms.service.StringUtilities.split(response, ",");
                
                if( m_strTokens.length > 0){
                	
                	//Only responses with exactly two values are handled
                	if(m_strTokens.length == 2){ 
                	                	                               		
                		// Example: 108600,21600 gives 108600/1024 = 106.05 and 21600/1024 = 21.09,
                		// rounded below to 106 and 21. A non-numeric token throws
                		// NumberFormatException out of processEvent.
                		m_fDownlinkRate = Float.valueOf(m_strTokens[0])/1024; 
                		
                		m_fUplinkRate = Float.valueOf(m_strTokens[1])/1024; 
                		
                		m_nDownlinkRate = Math.round(m_fDownlinkRate);
                		m_nUplinkRate = Math.round(m_fUplinkRate);

                		try {
                			
							LogController.getLogController().addLogMsg("debug", "info", this.getClass().getName()+ ":" + 

									" Downlink Rate:- " + m_nDownlinkRate+ " Kb " + ";"+

									" Uplinklink Rate:- " + m_nUplinkRate + " Kb");
							
						} catch (IOException ioException) {
							
							// A logging failure does not stop the rates from being stored below.
							ioException.printStackTrace();
							
						}									
                		
                		m_DataRateMap.put("DownlinkRate", m_nDownlinkRate); 
                		m_DataRateMap.put("UplinkRate", m_nUplinkRate); 
                		
                		//Stores the effective data rate values
                		EffectiveDataRateManager.getInstance().setEffectiveDataRate(m_DataRateMap);
                		              		                		                		
                	}
                             
				}// if
			
			}// if
			
		}// if				
	
	}// processEvent

}
