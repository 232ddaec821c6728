package com.weldazo.startup.event;

import com.weldazo.startup.service.StartupManager;
import com.weldazo.startup.ui.RestartTerminalUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Class <code>RestartTerminalOKListener.java</code>
 * Action listener for OK button of Restart UT dialog. 
 */
public class RestartTerminalOKListener implements ActionListener {

    /**
     * Event handler method.
     * Action listener for OK button of Restart UT dialog. 
     */
    public void actionPerformed(ActionEvent ae) {
        // The dialog is disposed before rebootUT is called, so it is already gone while the reboot
        // is requested.
        RestartTerminalUI.getRestartDialog().dispose();
        StartupManager.getStartupManager().rebootUT();
    }

}
