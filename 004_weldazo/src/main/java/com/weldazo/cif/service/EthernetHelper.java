package com.weldazo.cif.service;

import java.util.List;

/**
 * Tells whether the terminal's Ethernet interface is on and whether its DHCP server is on, as read
 * from the terminal (AT_INIS, and the DHCP screen read sequence for AT_INDHCP).
 */
public class EthernetHelper
{
	private static EthernetHelper helper = new EthernetHelper();

	public static synchronized EthernetHelper getEthernetHelperObject()
	{
		return helper;
	}

	private EthernetHelper()
	{
	}

	/** True when the "eth" interface status is 1. */
	public boolean getSupport()
	{
		return EthernetConfigHelper.getEthernetConfigHelperObject().getInterface() == 1;
	}

	/** True when the DHCP server status is 2 (on), as the DHCP screen reads it. */
	public boolean getDHCPSupport()
	{
		CIFManager.getCIFManager().readDHCPScreenDetails();
		List status = CIFManager.getCIFManager().getINDHCPStatus();
		return status != null && !status.isEmpty() && "2".equals(status.get(0));
	}
}
