/*
 * Reads Ethernet-side settings from the terminal through CIFManager. Each getter first asks
 * CIFManager to read one value, then fetches and converts the parsed response, so the read call
 * must come before the get. One eagerly created instance is shared through
 * getEthernetConfigHelperObject. Empty responses give 0 or null, and non-numeric ones throw
 * NumberFormatException.
 */
package com.weldazo.cif.service;

import com.weldazo.log.service.LogController;
import com.weldazo.telephony.bo.InterfaceConfig;

import java.util.List;
import java.util.Map;

/** Helper class for the Ethernet port configuration. */
public class EthernetConfigHelper{

	String m_strIPAddr;
	private Map mapping = null;	
	private static EthernetConfigHelper helper = new EthernetConfigHelper();
	public LogController logController = null;
	/**
	 * AddValue terminal mode: 1 IP (LAN), 0 dial-up (serial), -1 not known.
	 */
	public static int s_naddValueUtMode = -1;
	
	public static synchronized EthernetConfigHelper getEthernetConfigHelperObject(){
		return helper;		
	}

	private EthernetConfigHelper(){
	}
	
	
	public int getInterface(){
		int ethPortStatus = 0;
		List interfaceInfoList = null;
		CIFManager.getCIFManager().readEthernetInterfaceStatus();
		interfaceInfoList = CIFManager.getCIFManager().getINISStatus();
		// Each "eth" entry overwrites the result, so the last one wins; with no such entry the
		// port status is 0.
		for (int i=0;i<interfaceInfoList.size();i++){
			InterfaceConfig iInfo = (InterfaceConfig) interfaceInfoList.get(i);
			if(iInfo.getInterface().equalsIgnoreCase("eth"))
				ethPortStatus = Integer.parseInt(iInfo.getStatus());
		}
		return ethPortStatus; 
	}
	public int getMode(){
		
		int modeStat = 0;
		CIFManager.getCIFManager().readIANATStatus();
		String response = CIFManager.getCIFManager().getIANATResponse();
		if(response != null )
			modeStat = Integer.parseInt(response);

		return modeStat;
	}
	
	public int getIASETMODE(){
		
		int ianatMode=0;
		CIFManager.getCIFManager().readIASETMODEDetailes();
		List iasetmodEresponse = CIFManager.getCIFManager().getIASETMODEresponse();
		if(iasetmodEresponse != null && iasetmodEresponse.size() != 0)
		{
			ianatMode = Integer.parseInt((String)iasetmodEresponse.get(0));

		}
		return ianatMode;
		
	}
	

	
	public String getIpAddress(){
		
		String ipAddr=null;
		CIFManager.getCIFManager().readIALOCALIPADDRDetailes();
		List ialocalipaddrresponse = CIFManager.getCIFManager().getIALOCALIPADDRResponse();
		if(ialocalipaddrresponse != null && ialocalipaddrresponse.size() != 0)
		{
			ipAddr = (String)ialocalipaddrresponse.get(0);

		}
		return ipAddr ;
		
	}
	
	
}
