package com.weldazo.cif.event;

import com.weldazo.cif.ui.ConfigureLANScreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener attached to the Cancel button of the LAN configuration dialog.
 */
public class IPConfigCancelListener implements ActionListener {
	
	/**
     * ActionPerformed Method.
     * @param ae ActionEvent
     */
	public void actionPerformed(ActionEvent ae) {
		
		// Get an instance of the screen and call the disposeDialog method
		ConfigureLANScreen.getScreen().disposeDialog();
	}
}
