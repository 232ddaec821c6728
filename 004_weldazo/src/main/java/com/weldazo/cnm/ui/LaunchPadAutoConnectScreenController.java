/*
 * Swing action that opens the auto-connect dialog. Each invocation creates a new screen and calls
 * init, which returns only after the modal dialog closes.
 */
package com.weldazo.cnm.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * This is the Controller File for Auto connect screen
 */
public class LaunchPadAutoConnectScreenController extends AbstractAction 
{
	private LaunchPadAutoConnectScreen m_objLaunchPadAutoConnectScreen;
	
	public void actionPerformed(ActionEvent e) 
	{
		
		m_objLaunchPadAutoConnectScreen = LaunchPadAutoConnectScreen.getInstanceLaunchPadAutoConnectScreen();
		m_objLaunchPadAutoConnectScreen.init();

	}

}
