/*
 * Handles OK on the auto start dialog by sending its check box states as "1" or "0" flags. Each
 * flag goes out as its own setInputData followed by sendIHINITDetails, so one flag is set and sent
 * before the next. When the connected unit name is JRC, only the antenna flag BAP is sent.
 * Otherwise the power flag APO is sent first, then BAP. In both cases the dialog is closed
 * afterwards.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.service.CIFManager;
import com.weldazo.cif.ui.ConfigureAutoStartScreen;
import com.weldazo.security.service.SecurityManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Class to implement the actionPerformed method of the <code>ActionListener</code> 
 * interface for responding to the events when the 'OK' button is pressed while configuring
 *'Auto Start' mode.
 *
 */
public class AutoStartOKListener implements ActionListener 
{
	
	/**
	 * Fetched once at class load and shared by all instances.
	 */
	private static  SecurityManager  secManager = SecurityManager.getSecurityManager() ;
	
	/* (non-JAVAdoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent ae) 
	{
		// Read on every click, so a change of connected unit between clicks is picked up.
		String strConnectedUT = secManager.getSessionInfo().getUTName();
		
		String powerStatus = "1";
		String antennaStatus = "1";
		
		String powerFunctName = "APO";	
		String antennaFunctName = "BAP";
		
	
	// Comparing from the literal means a null unit name gives false and takes the else branch
	// without throwing.
	if ("JRC".equalsIgnoreCase(strConnectedUT))
	{
		antennaStatus = ConfigureAutoStartScreen.getConfigureAutoStartScreen().isAntennaCheckBoxSelected()?"1":"0";
		CIFManager.getCIFManager().setInputData(antennaFunctName,antennaStatus);
		CIFManager.getCIFManager().sendIHINITDetails();
		
		ConfigureAutoStartScreen.getConfigureAutoStartScreen().disposeDialog();
		
	}else{
          
		powerStatus = ConfigureAutoStartScreen.getConfigureAutoStartScreen().isPowerCheckBoxSelected()?"1":"0";
		CIFManager.getCIFManager().setInputData(powerFunctName,powerStatus);		
		CIFManager.getCIFManager().sendIHINITDetails();
		
		antennaStatus = ConfigureAutoStartScreen.getConfigureAutoStartScreen().isAntennaCheckBoxSelected()?"1":"0";
		CIFManager.getCIFManager().setInputData(antennaFunctName,antennaStatus);
		CIFManager.getCIFManager().sendIHINITDetails();
		
		ConfigureAutoStartScreen.getConfigureAutoStartScreen().disposeDialog();
		
		}
	}
}//End of class AutoStartOKListener
