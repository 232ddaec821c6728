package com.weldazo.startup.event;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

/**
 * This class make the Extended GPS Info menu item disable.
 * 
 * 
 */
public class ExtendedGPSInfoAction extends AbstractAction {

	/**
	 * For Serialization
	 */
	private static final long serialVersionUID = -5023662100991259495L;

	/**
	 * Instance of the class.
	 */
	private static ExtendedGPSInfoAction extendedGPSInfoAction = null;

	/**
	 * Private constructor for this class
	 */
	private ExtendedGPSInfoAction() {
		// Starts disabled, and actionPerformed does nothing, so anything bound to this action
		// stays greyed out until setEnabled(true) is called.
		setEnabled(false);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e) {
	}

	/**
	 * Get the instance of this action.
	 * 
	 * @return the Extended GPS Info action.
	 * 
	 */
	public static Action getExtendedGPSInfoAction() {
		// Created on the first call and shared afterwards. It is returned as a plain Action.
		if (extendedGPSInfoAction == null)
			extendedGPSInfoAction = new ExtendedGPSInfoAction();
		return extendedGPSInfoAction;
	}
}
