/*
 * Runs on its own thread to show a LogAnimation window and a wait cursor on the main frame, while
 * the static setStopFlag closes that window and restores the default cursor, so the two share the
 * static regAnm field.
 */
package com.weldazo.log.service;

import com.weldazo.log.ui.LogAnimation;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Cursor;

/**
 * <b>LogMessageDisplay</b> shows the log animation with a wait cursor
 * while a log is being loaded.
 */
public class LogMessageDisplay extends Thread {

	public static LogAnimation regAnm = null;

	@Override
	public void run()
	{
		System.out.println("LogMessageDisplay.run() ---------------->>>>>>>>>>>>>>>>>>>>>");
		LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(new Cursor(Cursor.WAIT_CURSOR));
		regAnm = new LogAnimation();
		regAnm.setVisible(true);
	}

	/**
	 * The stop argument is only printed; every call disposes any current animation and resets the
	 * cursor.
	 */
	public static synchronized void setStopFlag(boolean stop)
	{
		System.out.println("IIIIIIIIIIIIIIIIIIIIIn , setStopFlag method " + stop);
		if(regAnm != null) {
			System.out.println("IIIIIIIIIIIIIIIIIIIIIn , setStopFlag method disposed ");
			regAnm.dispose();
			regAnm = null;
		}
		LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));	
	}
	
	public static void main(String[] args) {

		LogMessageDisplay m_obj = new LogMessageDisplay();
		m_obj.start();
	}
}
