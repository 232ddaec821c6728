package com.weldazo.cnm.service;

import com.weldazo.cnm.ui.ConnectingAnimation;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Cursor;
import java.io.IOException;
import java.util.Map;

/**
 * This class displays the message for context connection and dismiss the
 * message once context is active
 */
public class DisplayPDPStatus extends Thread {
	/**
	 * True while run() builds the animation and false once it is ready.
	 */
	public static boolean s_bPDPConextOpening = true;

	/**
	 * Shared across threads; setStopFlag disposes it and clears it.
	 */
	public static ConnectingAnimation regAnm = null;

	/**
	 * Set by setStopFlag so that run() does not create an animation after it.
	 */
	private static boolean s_bStopRequested = false;


	private Map m_screenLabelsMap;

	/**
	 * run method
	 */
	public void run() {
	
		// The wait cursor set here stays until setStopFlag restores the default, or until the labels
		// fail to load.
		LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(
				new Cursor(Cursor.WAIT_CURSOR));
		s_bPDPConextOpening = true;
		synchronized (DisplayPDPStatus.class) {
			s_bStopRequested = false;
		}

		try {
			m_screenLabelsMap = ScreenResourceManager
					.getScreenElements("ConnectionMessages");
		} catch (IOException e) {
			MessageHandler.getMessageHandler().displayMessage("MMI_9005");
			LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(
					new Cursor(Cursor.DEFAULT_CURSOR));
			s_bPDPConextOpening = false;
			return;
		}
		synchronized (DisplayPDPStatus.class) {
			if (!s_bStopRequested) {
				regAnm = new ConnectingAnimation();
				regAnm.setTitle((String) m_screenLabelsMap.get("Connecting"));
			}
		}

		s_bPDPConextOpening = false;

	}

	/**
	 * Disposes the connecting animation and restores the default cursor
	 * 
	 * @param stop
	 */
	public static synchronized void setStopFlag(boolean stop) {
		// The argument is only printed. A second call finds the animation null, so it is disposed
		// only once.
		System.out
				.println("IIIIIIIIIIIIIIIIIIIIIn DisplayPDPStatus, setStopFlag method "
						+ stop);
		s_bStopRequested = true;
		if (regAnm != null) {
			System.out
					.println("IIIIIIIIIIIIIIIIIIIIIn DisplayPDPStatus, setStopFlag method disposed ");

			regAnm.dispose();
			regAnm = null;
		}
		LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(
				new Cursor(Cursor.DEFAULT_CURSOR));

	}

}
