package com.weldazo.security.event;

import com.weldazo.security.ui.PINCancelScreen;
import com.weldazo.security.ui.SimPinAuthenticationUI;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class CancelSimPinAction extends AbstractAction {

	private static final long serialVersionUID = 1L;
	/** The cancel sim pin action. */
	private static CancelSimPinAction cancelSimPinAction = null;

	/**
	 * Instantiates a new cancel sim pin action.
	 */
	private CancelSimPinAction() {

	}

	/**
	 * This method performs the action when the Cancel button is pressed.
	 * 
	 * @param event
	 *            .
	 */
	public void actionPerformed(ActionEvent event) {
		PINCancelScreen pinCancelScreen = PINCancelScreen.getPINCancelScreen(
				SimPinAuthenticationUI.getAuthenticationUI(), "");
		pinCancelScreen.showPinCancelScreen();
	}

	/**
	 * Gets the cancel sim pin action.
	 * 
	 * @return the cancel sim pin action
	 */
	public static CancelSimPinAction getCancelSimPinAction() {
		if (cancelSimPinAction == null) {
			cancelSimPinAction = new CancelSimPinAction();
		}
		return cancelSimPinAction;
	}

}
