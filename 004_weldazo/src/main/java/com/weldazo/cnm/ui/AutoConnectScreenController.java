package com.weldazo.cnm.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * This class gets triggered when the user chose for changing the settings
 * regarding the APN and the Autoconnect option
 */
public class AutoConnectScreenController extends AbstractAction {

        /**
         * Builds and shows the shared modal dialog, returning once it closes.
         */
        public void actionPerformed(ActionEvent e) {
			System.out.println("AutoConnectScreenController.init()");
			AutoConnectScreen.getAutoConnectScreenInstance().init();
        }
}
