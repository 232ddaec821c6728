/*
 * Shows a modal LogAnimation and a wait cursor on the main frame until setStopFlag closes the
 * animation and restores the default cursor. The shared stopCount works as a generation number:
 * each stop increments it. A thread whose captured value no longer matches knows a stop has
 * already happened.
 */
package com.weldazo.log.service;

import com.weldazo.log.ui.LogAnimation;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Cursor;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

public class LogMessageDisplay extends Thread
{
	
	public static LogAnimation regAnm = null;
	
	private static volatile int stopCount = 0;
	
	/**
	 * Captured when the thread object is built, not when it starts, so a stop in between makes run
	 * return without showing anything.
	 */
	private final int m_startStop = stopCount;
	
	public void run()
	{
	    System.out.println("LogMessageDisplay.run() ---------------->>>>>>>>>>>>>>>>>>>>>");
	    
	    final LogAnimation anm;
	    synchronized (LogMessageDisplay.class)
	    {
	        if ( stopCount != m_startStop )
	        {
	            return;
	        }
	        LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor (new Cursor(Cursor.WAIT_CURSOR));
	        
	        regAnm = anm = new LogAnimation();
	    }
	    // The dialog is modal, so it is shown outside the lock that setStopFlag needs; a stop that
	    // comes before it shows closes it once shown.
	    anm.addComponentListener(new ComponentAdapter()
	    {
	        public void componentShown(ComponentEvent e)
	        {
	            if ( stopCount != m_startStop )
	            {
	                anm.dispose();
	            }
	        }
	    });
	    anm.setVisible( true );
	} // end run()
	
	public static synchronized void setStopFlag(boolean m_stbFlag)
	{
	    System.out.println("IIIIIIIIIIIIIIIIIIIIIn , setStopFlag method "+m_stbFlag);
	    // Bumping the count also cancels any thread created before this call that has not yet
	    // shown its dialog.
	    stopCount++;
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
	    new LogMessageDisplay().start();
	}
}
