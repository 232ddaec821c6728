package com.weldazo.systray.ui;

import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A listener to activate MMI from its icon in the system tray
 */
public class SysTrayIconListener  implements ActionListener
{
	private boolean DEBUG = true;

    /**
     * Constructor
     */
    public SysTrayIconListener()
    {
    }

    /**
     * Activate the main MMI window
     * @param e The event object provided
     */
    public void actionPerformed(ActionEvent e) 
    {
        if( DEBUG )
        {
            System.out.println("From iconLeftClicked");
        }
        System.out.println("Activate MMI window");
        // Setting NORMAL restores the main frame if it is iconified.
        LaunchPadUI.getLaunchPadUI().getMainFrame().setState(Frame.NORMAL);
    }
}
