/*
 * Reads or writes IHINIT settings through CNMServiceManager and CIFManager. On a read, the ACA
 * entry is mirrored into ConnectionHandlerHelper's static flag, the saved session info and the
 * auto-connect checkbox.
 */
package com.weldazo.cnm.service;

import com.weldazo.cif.service.CIFManager;
import com.weldazo.cnm.bo.APN;
import com.weldazo.cnm.ui.AutoConnectScreen;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.security.service.SecurityManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

public class AutoConnectConfigHandler {
	private AutoConnectScreen  m_autoConnectScreen = AutoConnectScreen.getAutoConnectScreenInstance();
    private CNMServiceManager m_objCNMServiceManager = CNMServiceManager.getCNMServiceManagerInstance();
	
	
	/**
	 * A null event_name means read; any other name is written with val. For example, ACA "1" sets
	 * the static flag true, ticks the checkbox and sets the session's auto-connection status to
	 * false; any other value does the reverse.
	 */
	public void handleConfiguration(String event_name, String val)
	{
		List modes  =null;
		Vector displays = new Vector();
		APN apn = null;
		if(event_name == null)
		{
			System.out.println("AutoConnectConfigHandler.handleConfiguration() Alex Testting for IHINIT ");
			// The read action runs before the status map is fetched.
			m_objCNMServiceManager.performAction("IHINITREAD");
			HashMap<String,String> ihinitmap = CIFManager.getCIFManager().getIHINITStatus();
			String value = ihinitmap.get("ACA");
			SecurityManager srm = SecurityManager.getSecurityManager();
			SessionInfo sessionInfo = SecurityManager.getSecurityManager().getSessionInfo();
			if(value.equals("1"))
			{
				ConnectionHandlerHelper.s_bHNSTerminalAutoContextEnable=true;
				sessionInfo.setAutoConnectionStatus(false);
				// The checkbox may not exist yet; only the flags change then.
				if(m_autoConnectScreen.getJCheckBox() != null)
				{
					m_autoConnectScreen.getJCheckBox().setSelected(true);
				}
			}
			else
			{	
				sessionInfo.setAutoConnectionStatus(true);
				ConnectionHandlerHelper.s_bHNSTerminalAutoContextEnable=false;
				if(m_autoConnectScreen.getJCheckBox() != null)
				{
					m_autoConnectScreen.getJCheckBox().setSelected(false);
				}
			}
			// A failed save is only printed; the in-memory changes stay.
			try {
				srm.saveSessionInfo();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		else
		{
			CIFManager.getCIFManager().setInputData(event_name, val);
			m_objCNMServiceManager.performAction("IHINITSET");
		}
		
		
	}
	
	
	private String getCurrentUTName()
	{
		
			SecurityManager securityManager = SecurityManager.getSecurityManager();
			SessionInfo sessionInfo = securityManager.getSessionInfo();
			String name=sessionInfo.getUTName();
			return name;
	}
}
