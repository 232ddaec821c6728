package com.weldazo.cnm.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This class implements ActionListener to track user input for OK button events
 * 
 */

public class AutoConnectOKListener implements ActionListener {

    /**
     * @param evt
     *            the action event.
     */
    public void actionPerformed(ActionEvent evt) {

        // Closes the Dialog if the user clicks OK.
        AutoConnectScreen.getAutoConnectScreenInstance().getDialog().dispose();
    }
}
