package com.weldazo.update.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 - Information content
Class description       This is listner class which opens the GUI for the static updates.

 * @hierarchy com.weldazo.update.ui.CheckForStaticUpdatesUIListener.
 */

public class CheckForStaticUpdatesUIListener extends  AbstractAction
{
	public CheckForStaticUpdatesUIListener(){}
	
	public static boolean bStatus = false;
	
	public static boolean bconnAvail = false;
	
	public static String bChkVerAvail ="";
	
	public void init(ActionEvent e)
	{
		bStatus = false;
		bconnAvail = false;
		bChkVerAvail = "Check for static updates";
   		
   		UpdateUIManager objUpdateUIManager = UpdateUIManager.getInstance(); 
   		
   		if(!bStatus) 
		{
   			bconnAvail = true ; 
   			objUpdateUIManager.displayGUI("Check for static updates");
		
		 }
	}
	@Override
	public void actionPerformed(ActionEvent actionEvent) {
	
		init(actionEvent);
	}
	
}
