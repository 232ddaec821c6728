package com.weldazo.startup.event;

import com.weldazo.gps.service.GPSManager;
import com.weldazo.security.service.SecurityManager;
import com.weldazo.startup.model.LaunchPadModel;
import com.weldazo.startup.ui.AttemptRegistrationDialog;

import javax.swing.SwingUtilities;

/**
 * Watches an attempt to register with the network: if the terminal is still connected but not
 * registered when the session's registration timeout has passed, the attempt-registration dialog
 * asks the user how to go on. Registering in time disposes that dialog (GPSManager).
 */
public class AttemptingRegistrationThread implements Runnable {

	private static final AttemptingRegistrationThread s_instance = new AttemptingRegistrationThread();

	private Thread m_thread;

	private AttemptingRegistrationThread() {
	}

	public static AttemptingRegistrationThread getInstance() {
		return s_instance;
	}

	/** Starts the wait, unless one is already running. */
	public synchronized void initialize() {
		if (m_thread != null && m_thread.isAlive()) {
			return;
		}
		m_thread = new Thread(this, "AttemptingRegistration");
		m_thread.setDaemon(true);
		m_thread.start();
	}

	public void run() {
		try {
			Thread.sleep(SecurityManager.getSecurityManager().getSessionInfo().getRegistrationTimeout());
		} catch (InterruptedException e) {
			return;
		}
		if (LaunchPadModel.getLaunchPadModel().isConnectedToUT() && !GPSManager.getManager().getRegistrationStatus()) {
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					AttemptRegistrationDialog.getAttemptRegistrationDialog().setVisible(true);
				}
			});
		}
	}
}
