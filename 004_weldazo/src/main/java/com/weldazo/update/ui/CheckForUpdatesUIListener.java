/*
 * Swing action that clears the shared update flags, lets UpdateUIManager.getInstance show the
 * brand screen when needed, then opens the update check.
 */
package com.weldazo.update.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class CheckForUpdatesUIListener extends AbstractAction
{
	
	public static boolean bStatus = false;
	public static boolean bconnAvail = false;
	public static String bChkVerAvail = "";
    
	public CheckForUpdatesUIListener()
    {
    
	}

	public void init(ActionEvent event)
	{
		bStatus = false;
		bconnAvail = false;
		bChkVerAvail = UpdateUIManager.CHECK_FOR_UPDATE;	
		VersionsAndAvailabilityUIListener.bChkVerAvail = "";
		UpdateUIManager objUpdateUIManager = UpdateUIManager.getInstance();
		
		// bStatus turns true when that brand screen is cancelled, so cancelling skips the update
		// check.
		if(!bStatus){
			bconnAvail  =true;
			objUpdateUIManager.displayGUI(bChkVerAvail);
		}
	}

	public void actionPerformed(ActionEvent event) {
		init(event);
	}
}
