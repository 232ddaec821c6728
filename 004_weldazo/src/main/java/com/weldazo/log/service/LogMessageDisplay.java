package com.weldazo.log.service;

import com.weldazo.log.ui.LogAnimation;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Cursor;

/**
 * Shows the LogAnimation window with a wait cursor on the main frame. setStopFlag undoes both.
 */
public class LogMessageDisplay extends Thread
{
	
	public static LogAnimation regAnm = null;
	
	public void run()
	{
	    System.out.println("LogMessageDisplay.run() ---------------->>>>>>>>>>>>>>>>>>>>>");
	    
	    LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor (new Cursor(Cursor.WAIT_CURSOR));
	    
	    regAnm = new LogAnimation();
		regAnm.setVisible( true );		
	} // end run()
	
	/**
	 * Static so any thread can close the animation. When none is showing, it only resets the
	 * cursor. The argument is used only in the printout.
	 */
	public static synchronized void setStopFlag(boolean m_stbFlag)
	{
	    System.out.println("IIIIIIIIIIIIIIIIIIIIIn , setStopFlag method "+m_stbFlag);
	    if ( regAnm != null )
		{
	        System.out.println("IIIIIIIIIIIIIIIIIIIIIn , setStopFlag method disposed ");
			regAnm.dispose();
			regAnm = null;
		}
	    LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor (new Cursor(Cursor.DEFAULT_CURSOR));
	}
	public static void main(String[] args)
	{
	    LogMessageDisplay l_logMessageDisplay = new LogMessageDisplay();
	    l_logMessageDisplay.start();
	}
}
