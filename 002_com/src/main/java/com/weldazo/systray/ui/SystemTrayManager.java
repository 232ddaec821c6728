/*
 * Wraps a lazily created native SystemIcon in static methods. The icon and label update methods
 * each create the icon through the native resource factory on first use, then forward the state or
 * label to it. The icon and a log controller live in static fields shared by all callers. A
 * FileNotFoundException is logged as an event error when a log controller exists, and is otherwise
 * dropped.
 */
package com.weldazo.systray.ui;

import com.weldazo.log.service.LogController;
import com.weldazo.nativeresource.NativeResourceFactory;
import com.weldazo.nativeresource.NativeResourceManager;
import com.weldazo.nativeresource.SystemIcon;

import java.io.FileNotFoundException;
import java.io.IOException;

import snoozesoft.systray4j.SysTrayMenu;

/**
 * SystemTrayManager updates the system tray icon and label.
 * 
 *  
 */
public class SystemTrayManager {
    /**
     * Both update methods share this field. Setting it back to null makes the next update create a
     * fresh icon through the factory.
     */
    private static SystemIcon m_systemIcon = null;

    private static LogController logController = null;
    private int state;
    private String label;
    static {
        try {
            // If this throws IOException, logController stays null and later missing-icon errors
            // are not recorded.
            logController = com.weldazo.log.service.LogController.getLogController();
        } catch (IOException e) {
        }
    }
    
    /**
     * Update the system tray icon to the given state.
     */    
    public static void updateSystemTrayIcon(final int state) {
    	try {
			// If initializeSystemIcon returns null, the check below skips the update and the next
			// call tries to create the icon again.
			if (m_systemIcon == null) {
				NativeResourceFactory m_nativeResourceFactory = NativeResourceManager
						.getNativeResourceFactory();
				m_systemIcon = m_nativeResourceFactory.initializeSystemIcon();
			}
			if (m_systemIcon != null) {
				m_systemIcon.updateSystemTrayIcon(state);
			}
    	} catch (FileNotFoundException ex) {
    			if (logController != null) {
    				logController.addLogMsg("event","error","Icon\tfile is\tmissing\tin com/weldazo/startup/resource");
    			}
    	}
    }
    
    public static void updateSystemTrayLabel(final String label) {
    	try {
			// This uses the same lazy creation as updateSystemTrayIcon, so either method may be
			// called first.
			if (m_systemIcon == null) {
				NativeResourceFactory m_nativeResourceFactory = NativeResourceManager
						.getNativeResourceFactory();
				m_systemIcon = m_nativeResourceFactory.initializeSystemIcon();
			}
			if (m_systemIcon != null) {
				m_systemIcon.updateSystemTrayLabel(label);
			}
    	} catch (FileNotFoundException ex) {
    		if (logController != null) {
    			logController.addLogMsg("event","error","Icon file is missing in\tcom/mmi/startup/resource");
    		}
    	}
    }

    public static void main(String[] args) {
    	
    	// The manual test shows state 2, then 1, 2, 0 and 2 again with matching labels, pausing
    	// five seconds between steps.
    	updateSystemTrayIcon(2);
    	updateSystemTrayLabel("Testing");
    	try {
			Thread.sleep(5000);
		} catch (InterruptedException e2) {}
    	// Clearing the icon here forces the update after the ten-second wait to build a new
    	// SystemIcon.
    	m_systemIcon = null;
    	try{
    		Thread.sleep(10000);
    	}catch(Exception e){
    	
    	}
    	
    	updateSystemTrayIcon(1);
    	updateSystemTrayLabel("Testing connection");
    	try {
			Thread.sleep(5000);
		} catch (InterruptedException e2) {}
		updateSystemTrayIcon(2);
		updateSystemTrayLabel("Testing background");
		try {
			Thread.sleep(5000);
		} catch (InterruptedException e2) {}
		updateSystemTrayIcon(0);
    	updateSystemTrayLabel("Testing");
    	try {
			Thread.sleep(5000);
		} catch (InterruptedException e2) {}
		updateSystemTrayIcon(2);
		updateSystemTrayLabel("Testing background");
		try {
			Thread.sleep(5000);
		} catch (InterruptedException e2) {}
		m_systemIcon = null;
    	System.exit(0);
    }
    
    public static void dispose() {
        // This delegates to systray4j's static SysTrayMenu.dispose and leaves m_systemIcon as it
        // is.
        SysTrayMenu.dispose();
    }
}
