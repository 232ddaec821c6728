/*
 * Pushes DHCP server and address-pool settings to the terminal and reads them back, all through
 * CIFManager. Values are staged with setInputData and then sent by the matching set...Details
 * call. Reads fill the shared CIFDataModelBO response list, and each getter takes that list's
 * first entry. Because both getters read the same list, each must take it right after its own read
 * call. One eagerly created instance is shared.
 */
package com.weldazo.cif.service;

import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.cif.bo.EthernetDHCPConfigBO;
import com.weldazo.log.service.LogController;

import java.io.IOException;
import java.util.List;

/** This class prepares the dhcp configuration values for the Ethernet DHCP settings */
public class EthernetDHCPConfigHelper{
	
	private boolean dhcpServerSupport = false;
	private static EthernetDHCPConfigHelper helper = new EthernetDHCPConfigHelper();
	
	public static EthernetDHCPConfigHelper getEthernetDHCPConfigHelperObject(){
		if(helper == null)
			helper = new EthernetDHCPConfigHelper();
		return helper;		
	}

	private EthernetDHCPConfigHelper(){
	}
	
	public void setConfigurationValues(List dhcpInfoBOList){
		int i = 0;
		// Only the first BO in the list is used, and an empty list sends nothing. The server
		// status is sent before the pool settings.
		if(dhcpInfoBOList.size() > 0){
			EthernetDHCPConfigBO dhcpInfo = (EthernetDHCPConfigBO) dhcpInfoBOList.get(i);
			setEthernetDHCPConfigStatus(dhcpInfo);
			setEthernetDHCPPOOLConfigStatus(dhcpInfo);
		}
	}
	
	private void setEthernetDHCPConfigStatus(EthernetDHCPConfigBO dhcpInfo){
		
		CIFManager.getCIFManager().setInputData(dhcpInfo.getDHCPSreverStatus());
		CIFManager.getCIFManager().setIadhcpDetails();

	}
	
	private void setEthernetDHCPPOOLConfigStatus(EthernetDHCPConfigBO dhcpInfo){
		
		// The lease time comes from the shared CIFDataModelBO, not from the BO passed in.
		CIFManager.getCIFManager().setInputData(dhcpInfo.getDHCPAddRangeFrom(),
				dhcpInfo.getDHCPAddRangeTo(),
				dhcpInfo.getDNSServerI(),
				dhcpInfo.getDNSServerII(),
				String.valueOf(CIFDataModelBO.getCIFDataModelBO().getILeaseTime()));
		CIFManager.getCIFManager().setIadhcppoolDetails();
	}


	public int getDHCPServerMode(){
		//IADHCP
		
	
		try {
			LogController.getLogController().addLogMsg("debug","info",this.getClass().getName()+":"+"Working with IADHCP");
		} catch (IOException e) {
			e.printStackTrace();
		}
		 
		
		int dhcpServerMode = 0;
		CIFManager.getCIFManager().readIadhcpDetails();
		List dhcpmod = CIFDataModelBO.getCIFDataModelBO().getResponseList();
		String strdhcpmod;
		if(dhcpmod != null && !dhcpmod.isEmpty() )
		{
			strdhcpmod = (String)dhcpmod.get(0);
			strdhcpmod = strdhcpmod.trim();
			// A non-numeric first entry is logged and the mode stays 0, as it does for a null or
			// empty response.
			try{
				dhcpServerMode = Integer.parseInt(strdhcpmod);				
			}catch(NumberFormatException e){
				
					try{
						LogController.getLogController().addLogMsg("debug","info",this.getClass().getName()+":"+e.getLocalizedMessage());
					    }
					catch (IOException e1) 
						{				
						
						e1.printStackTrace();
						}
			}
			
		}
	
		return dhcpServerMode;
		

	}
	
	public String getDHCPAddress(){
		//Work With IADHCPPOOL to get DHCP Start Address
		
		String dhcpStartAddr = null;
		CIFManager.getCIFManager().readIadhcppoolDetails();
		
		try {
			LogController.getLogController().addLogMsg("debug","info",this.getClass().getName()+":"+"Working with IADHCPPOOL");
		} catch (IOException e) {
			e.printStackTrace();
		}	
		
		
		List dhcpad = CIFDataModelBO.getCIFDataModelBO().getResponseList();
		if(dhcpad != null && !dhcpad.isEmpty() )
		{
			// The start address is returned untrimmed; it is null when the response list is null
			// or empty.
			dhcpStartAddr = (String)dhcpad.get(0);
		}
	
		return dhcpStartAddr;
	}
	
}
