/*
 * Handles the OK press on the SIM PIN dialog. It collects the entered PIN, plus the replacement
 * PIN when that field is shown, and hands them to SecurityManager for checking. It then reads back
 * the SIM PIN status. A "READY" status closes the dialog, shows a retrieving-status indicator and
 * continues startup on a separate thread; any other status reopens the dialog with that status.
 */
package com.weldazo.security.event;

import com.weldazo.security.service.SecurityManager;
import com.weldazo.security.ui.SimPinAuthenticationUI;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.startup.ui.StatusZoneUI;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.AbstractAction;

public class SimPinOKAction extends AbstractAction {

	private static final long serialVersionUID = 1L;
	/** The sim pin ok action. */
	private static SimPinOKAction simPinOKAction = null;

	/**
	 * This method performs the action when OK button is pressed.
	 * 
	 * @param event
	 *            .
	 */
	public void actionPerformed(ActionEvent event) {
		ArrayList<String> list = new ArrayList<String>();
		String strPin;
		// The password field's char array is copied into a String, and this PIN is added to the
		// list first.
		strPin = new String(SimPinAuthenticationUI.getAuthenticationUI()
				.getPassward().getPassword());
		list.add(strPin);
		// A second entry is added only when the dialog shows the replacement-PIN field, so the
		// list holds one or two PINs.
		if (SimPinAuthenticationUI.getAuthenticationUI().isBShowReplacementPin()) {
			strPin = new String(SimPinAuthenticationUI.getAuthenticationUI()
					.getRevisedPINPassward().getPassword());
			list.add(strPin);
		}
		// setSimPin stores the list in SecurityModel and runs the simpin_auth action. The status
		// read next comes from SecurityModel, not from that call.
		SecurityManager.getSecurityManager().setSimPin(list);
		String m_strSimPinStatus = SecurityManager.getSecurityManager()
				.getSimPinStatus();
		System.err
				.println("SimPinOKAction.actionPerformed()----------->"
						+ m_strSimPinStatus);
		// Putting the constant first means a null status falls into the else branch instead of
		// throwing.
		if ("READY".equals(m_strSimPinStatus)) {
			LaunchPadUI.getLaunchPadUI().getMainFrame()
					.setCursor(new Cursor(Cursor.WAIT_CURSOR));
			StatusZoneUI
					.getStatusZoneUI()
					.updateUIForStatusChange(
							"com/weldazo/startup/resource/images/Retrieving_Status.gif",
							LaunchPadUI
									.getLaunchPadUI()
									.getLabelForLaunchpad(
											"stsretrivingstatus"));

			SimPinAuthenticationUI.getAuthenticationUI().dispose();
			// Post-PIN startup runs on a new thread so this handler returns at once. The wait
			// cursor set above is not reset here.
			new Thread(new Runnable() {

				public void run() {
					StartupManager.getStartupManager().updateMMIPostSimPin();
				}
			}).start();
		} else {
			SimPinAuthenticationUI.getAuthenticationUI().dispose();
			m_strSimPinStatus = SecurityManager.getSecurityManager()
					.getSimPinStatus();
			System.err
					.println("SimPinOKAction.actionPerformed() before authentication dialog"
							+ m_strSimPinStatus);
			SimPinAuthenticationUI.getAuthenticationUI().showAuthenticationDialog(
					m_strSimPinStatus);
			System.out
					.println("SimPinOKAction.actionPerformed() after authentication dialog");
		}
	}

	/**
	 * This method allows to get reference for the current class.
	 * 
	 * @return simPinOKAction
	 */
	public static SimPinOKAction getSimPinOKAction() {
		if (simPinOKAction == null) {
			simPinOKAction = new SimPinOKAction();
		}
		return simPinOKAction;
	}

}
