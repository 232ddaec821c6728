/*
 * Shuts the application down after the user confirms. When GPS registration is active and packet
 * data contexts are open, it first shows the modal ShutDownPopUp, whose handlers report back
 * through cancelShutDown. m_bCancelShutdown is the state shared with those handlers. It is read
 * after the popup closes and again after the shutdown sound.
 */
package com.weldazo.sht.service;

import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.gps.service.GPSManager;
import com.weldazo.sht.ui.ShutDownPopUp;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.systray.ui.SystemTrayManager;

import java.io.IOException;

import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.UnsupportedAudioFileException;
import javax.swing.JOptionPane;

public class ShutdownManager {

	private ShutdownMusic m_shutdownMusic = new ShutdownMusic();

	/**
	 * Set by cancelShutDown. True stops shutDown before anything is disposed.
	 */
	private boolean m_bCancelShutdown = false;

	private static ShutdownManager shutdownManager = null;

	private ShutdownManager() {
	}

	public static ShutdownManager getShutdownManager() {

		if (shutdownManager == null) {
			shutdownManager = new ShutdownManager();
		}
		return shutdownManager;
	}

	public void shutDown() {

		int result = JOptionDialog.showConfirmDialog(
				LaunchPadUI.getLaunchPadUI().getMainFrame(),
				"Are you sure you want to close LaunchPad?",
				"Confirm shutdown", JOptionPane.YES_NO_OPTION,
				JOptionPane.INFORMATION_MESSAGE);
		if (result == JOptionPane.YES_OPTION) {
			// Cleared on each confirmed attempt so a Cancel from an earlier popup does not block
			// this one.
			m_bCancelShutdown = false;
			System.out.println("ShutdownManager.shutDown()"
					+ GPSManager.getManager().getRegistrationStatus());
			System.out
					.println("ShutdownManager.shutDown() Data connection open="
							+ CNMServiceManager.getCNMServiceManagerInstance()
									.isDataConnectionOpened());
			if (GPSManager.getManager().getRegistrationStatus()
					&& !CNMServiceManager.getCNMServiceManagerInstance()
							.getMyOpenPDPContextMap().isEmpty()) {
				// init shows a modal dialog and returns only after the popup is disposed. By then
				// its handlers have set the flag.
				ShutDownPopUp.getInstance().init();
				if (m_bCancelShutdown) {
					return;
				}
			}
			// Audio failures are only printed and shutdown still proceeds. play holds this thread
			// for about a second after starting the clip.
			try {
				m_shutdownMusic.play();
			} catch (UnsupportedAudioFileException e) {
				
				e.printStackTrace();
			} catch (LineUnavailableException e) {
				
				e.printStackTrace();
			} catch (IOException e) {
				
				e.printStackTrace();
			}
			if (m_bCancelShutdown) {
				return;
			}
			// Main frame and tray icon are released before the JVM exits with status 0.
			LaunchPadUI.getLaunchPadUI().dispose();
			SystemTrayManager.dispose();
			System.exit(0);
		}
	}
	public void cancelShutDown(boolean cancelShutdown) {

		m_bCancelShutdown = cancelShutdown;
	}
}
