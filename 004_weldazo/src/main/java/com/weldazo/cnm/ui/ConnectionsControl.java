package com.weldazo.cnm.ui;

import java.awt.event.ActionEvent;

/**
 * This class acts as the controller to launch the GUI for Connections Tab Features
 *  
 *
 */
public class ConnectionsControl
{

	/**
	 * The event is not used. Each call reopens the shared tab dialog.
	 */
	public void init(ActionEvent event)
	{
		ConnectionTab.getInstanceConnectionTab().init();
	}
}
