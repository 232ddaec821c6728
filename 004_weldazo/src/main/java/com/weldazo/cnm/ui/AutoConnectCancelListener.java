package com.weldazo.cnm.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This class implements ActionListener to track user input for Cancel button
 * events.
 * 
 */

public class AutoConnectCancelListener implements ActionListener {

    /**
     * @param evt
     *            the action event.
     */
    public void actionPerformed(ActionEvent evt) {
        // Closes the auto Connection screen if the user clicks Cancel button
        AutoConnectScreen.getAutoConnectScreenInstance().getDialog().dispose();

    }
}
