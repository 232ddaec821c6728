package com.weldazo.cif.service;

import com.weldazo.security.service.SecurityManager;

import java.util.List;

/**
 * Tells whether the terminal's Ethernet port is in modem mode (NAT off, status 0): read with
 * AT_INNAT on a Nera terminal and with AT_ITNAT (device "eth") on the others.
 */
public class NATConfigHandler
{
	public static boolean isModemMode()
	{
		CIFManager cif = CIFManager.getCIFManager();
		String utName = SecurityManager.getSecurityManager().getSessionInfo().getUTName();
		if ("nera".equalsIgnoreCase(utName))
		{
			List status = cif.readINNATDetails() ? cif.getINNATStatus() : null;
			return status != null && !status.isEmpty() && "0".equals(status.get(0));
		}
		List status = cif.readITNATDetails() ? cif.getITNATStatus() : null;
		return status != null && status.size() > 1 && "eth".equalsIgnoreCase((String) status.get(0))
				&& "0".equals(status.get(1));
	}
}
