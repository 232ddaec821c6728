/*
 * Listens to system tray events. A single left click on the tray icon sets the launch pad's main
 * frame back to the normal, non-iconified state. The other callbacks only print trace text while
 * DEBUG is on.
 */
package com.weldazo.systray.ui;

import com.weldazo.startup.ui.LaunchPadUI;

import javax.swing.JFrame;

import snoozesoft.systray4j.SysTrayMenuEvent;
import snoozesoft.systray4j.SysTrayMenuListener;

/*******************************************************************************
 * SysTrayIconListener restores the launchpad UI when we perform a left click
 * on system tray icon
 ******************************************************************************/
public class SysTrayIconListener implements SysTrayMenuListener
{

    /**
     * This is always true here, so each callback writes its trace line to standard output.
     */
    private boolean DEBUG = true;

    /*
     * (non-Javadoc)
     * 
     * @see snoozesoft.systray4j.SysTrayMenuListener#menuItemSelected(snoozesoft.systray4j.SysTrayMenuEvent)
     */
    public void menuItemSelected(SysTrayMenuEvent e)
    {
        if (DEBUG)
        {
            System.out.println("From iconSelected");
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see snoozesoft.systray4j.SysTrayMenuListener#iconLeftClicked(snoozesoft.systray4j.SysTrayMenuEvent)
     */
    public void iconLeftClicked(SysTrayMenuEvent e)
    {
        if (DEBUG)
        {
            System.out.println("From iconLeftClicked");
        }
        // The LaunchPadUI singleton must already hold a main frame, because the result of
        // getMainFrame is used without a check. Setting NORMAL restores a minimised frame.
        LaunchPadUI.getLaunchPadUI().getMainFrame().setState(JFrame.NORMAL);
    }

    /*
     * (non-Javadoc)
     * 
     * @see snoozesoft.systray4j.SysTrayMenuListener#iconLeftDoubleClicked(snoozesoft.systray4j.SysTrayMenuEvent)
     */
    public void iconLeftDoubleClicked(SysTrayMenuEvent e)
    {
        if (DEBUG)
        {
            System.out.println("From iconLeftDoubleClicked");
        }
    }

    /**
     * SysTrayIconListener
     */
    public SysTrayIconListener()
    {
        super();

    }

    /**
     * Main for testing
     * 
     * @param args
     */
    public static void main(String args[])
    {
        // This builds a listener but never attaches it to a tray menu, so no event reaches it.
        SysTrayIconListener listener = new SysTrayIconListener();
    }

}
