package com.weldazo.startup.event;

import com.weldazo.cif.ui.ConnectionConfigScreen;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * This class represents Action listener for a manual connection.
 * 
 * 
 */
public class ConnectManuallyAction extends AbstractAction {

	/**
	 * Instance of the class.
	 */
	public static ConnectManuallyAction connectManuallyAction = null;

	/**
	 * Private constructor for class.
	 * 
	 */
	private ConnectManuallyAction() {
		super();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e) {
		// Fetches the shared configuration screen and displays it each time the action fires.
		ConnectionConfigScreen screen = ConnectionConfigScreen.getScreen();
		screen.display();
	}

	/**
	 * This method gets the ConnectManuallyAction object.
	 * 
	 * @return instance of the ConnectManuallyAction.
	 */
	public static ConnectManuallyAction getConnectManuallyAction() {
		// Created on the first call and returned on every later call.
		if (connectManuallyAction == null)
			connectManuallyAction = new ConnectManuallyAction();
		return connectManuallyAction;
	}
}
