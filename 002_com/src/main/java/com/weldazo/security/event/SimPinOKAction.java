/*
 * Handles the OK press on the SIM PIN dialog: it submits the typed PIN, then reads the resulting
 * status to either reopen the dialog or close it and continue startup.
 */
package com.weldazo.security.event;

import com.weldazo.security.service.SecurityManager;
import com.weldazo.security.ui.SimPinAuthenticationUI;
import com.weldazo.startup.service.StartupManager;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class SimPinOKAction extends AbstractAction {

	private static final long serialVersionUID = 1L;

	private static SimPinOKAction simPinOKAction = null;

	public void actionPerformed(ActionEvent e) {
		// This must run before the status checks, since setSimPin sets the status to "READY" only
		// when its "simpin_auth" action succeeds.
		SecurityManager.getSecurityManager().setSimPin(
				new String(SimPinAuthenticationUI.getAuthenticationUI()
						.getPassward().getPassword()));
		// For any other status, neither branch runs and the dialog stays open.
		if ("SIM PIN".equals(SecurityManager.getSecurityManager()
				.getSimPinStatus())) {
			SimPinAuthenticationUI.getAuthenticationUI().dispose();
			SimPinAuthenticationUI.getAuthenticationUI().showAuthenticationDialog(
					"SIM PIN");
		} else if ("READY".equals(SecurityManager.getSecurityManager()
				.getSimPinStatus())) {
			SimPinAuthenticationUI.getAuthenticationUI().dispose();
			StartupManager.getStartupManager().updateMMIPostSimPin();
		}

	}

	/**
	 * Creates the single shared instance on first call.
	 */
	public static SimPinOKAction getSimPinOKAction() {
		if (simPinOKAction == null)
			simPinOKAction = new SimPinOKAction();
		return simPinOKAction;
	}
}
