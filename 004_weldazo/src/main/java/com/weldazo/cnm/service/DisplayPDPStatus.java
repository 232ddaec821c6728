package com.weldazo.cnm.service;

import com.weldazo.cnm.ui.ConnectingAnimation;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.update.service.UpdateManager;
import com.weldazo.userprofiles.bo.ConnectionInfo;

import java.awt.Cursor;

/**
 * 
 * This class is used for displaying the PDP status.
 * 
 */
public class DisplayPDPStatus {

    /**
     * Cleared to null once the dialog is disposed. initialize() does not assign the animation it
     * creates to this field.
     */
    public static ConnectingAnimation regAnm = null;

    private static volatile boolean stopFlag = true;

    /**
     * This method is used for initializing the connecting animation.
     * 
     * @param conn
     */
    public static void initialize(ConnectionInfo conn) {
        // Shows the wait cursor while connecting. Every path through setStopFlag() restores the
        // default cursor.
        LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(new Cursor(Cursor.WAIT_CURSOR));
        stopFlag = true;
        new ConnectingAnimation(conn);
    }

    /**
     * 
     * This method is used for closing the connecting animation.
     */
    public void run() {

        synchronized (DisplayPDPStatus.class) {
            while (stopFlag) {
                try {
                    DisplayPDPStatus.class.wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }

        System.err.println("DisplayPDPStatus.run()-------------------------------------------");

        if (regAnm != null) {
            System.out.println("DisplayPDPStatus.run()-----disposing the dialog");
            regAnm.disposeDialog();
            regAnm = null;
        }

        LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        stopFlag = true;
    }


    /**
     * This method is used for setting the stop flag and closing the connecting animation.
     * 
     * @param stopFlag1
     */
    public synchronized static void setStopFlag(boolean stopFlag1) {
        // Passing false disposes the animation dialog, if one is open. The default cursor is
        // always restored and stopFlag keeps the passed value until run() or initialize() resets it.
        System.out.println("DisplayPDPStatus.setStopFlag()----------" + stopFlag1);
        stopFlag = stopFlag1;

        if (!stopFlag && ConnectingAnimation.getDialog() != null) {
            System.out.println("DisplayPDPStatus.run()-----disposing the dialog");
            ConnectingAnimation.disposeDialog();
            regAnm = null;
        }
        LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        DisplayPDPStatus.class.notifyAll();

        //Once the PDP Activation is done, invoke auto-update service
        if (!IPRenewal.getInstance().isIPRenewalActivated()) {
            UpdateManager.getInstance().checkForAutoUpdates();
        }
    }
}
