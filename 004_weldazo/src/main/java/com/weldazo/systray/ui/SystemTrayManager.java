/*
 * Holds a static tray icon reference and a logger, and offers static methods to update the icon
 * and label and to dispose. The main method drives a timed script of icon types and labels,
 * clearing the icon reference twice, then exits the JVM.
 */
package com.weldazo.systray.ui;

import com.weldazo.log.service.LogController;
import com.weldazo.nativeresource.SystemIcon;

import java.io.IOException;

/**
 * Usage: to load or update system tray icon and its label
 */
public class SystemTrayManager 
{
    /**
     * system tray icon
     */
    private static SystemIcon m_systemIcon = null;
    
	/**
	 * Set once by the static initializer when the class loads; it stays null if getLogController
	 * throws IOException.
	 */
	private static LogController logController = null;	

    /**
     * state
     */
    private int state;
    
    /**
     * label
     */
    private String label;
	
	static {
		// The IOException is swallowed, so loading the class never fails because of the logger.
		try {
			logController = LogController.getLogController();
		} catch (IOException e) {
		}
	}

	/**
     * updateSystemTrayIcon 
     * Currently does nothing.
     * 
     * @param iconType int
     */
    public static void updateSystemTrayIcon(int iconType) 
    {
    }

    /**
     * updateSystemTrayLabel 
     * Currently does nothing.
     * 
     * @param label String
     */
    public static void updateSystemTrayLabel(String label)
    {
    }
    
    /**
     * Test
     */
    public static void main( String[] args ) {
        // The script pauses 5, 10, 5, 5, 5 and 5 seconds between steps, about 35 seconds in all
        // before exit.
        updateSystemTrayIcon(2);
        updateSystemTrayLabel("Testing");
        try{
            // An interrupt only ends this pause early; the script carries on with the next step.
            Thread.sleep(5000);
        } catch( InterruptedException e ) {   
        }

        m_systemIcon = null;
        try{
            // This pause catches any Exception, not only InterruptedException, and ignores it.
            Thread.sleep(10000);
        } catch( Exception e ) {   
        }

        updateSystemTrayIcon( 1 );
        updateSystemTrayLabel("Testing connection");
        try{
            Thread.sleep(5000);
        } catch( InterruptedException e ) {   
        }

        updateSystemTrayIcon(2);
        updateSystemTrayLabel("Testing background");
        try{
            Thread.sleep(5000);
        } catch( InterruptedException e ) {   
        }

        updateSystemTrayIcon(0);
        updateSystemTrayLabel("Testing");
        try{
            Thread.sleep(5000);
        } catch( InterruptedException e ) {   
        }
        
        updateSystemTrayIcon(2);
        updateSystemTrayLabel("Testing background");
        try{
            Thread.sleep(5000);
        } catch( InterruptedException e ) {   
        }
        m_systemIcon = null;
        // Ends the JVM with status 0 even if other non-daemon threads are still running.
        System.exit(0);
    }
    
    /**
     * dispose
     * Currently does nothing.
     */
    public static void dispose() {
    }
}
