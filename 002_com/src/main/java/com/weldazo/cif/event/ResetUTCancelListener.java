package com.weldazo.cif.event;

import com.weldazo.cif.ui.ResetUTScreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This listener sets the act of cancelling in the reset UT window.
 */
public class ResetUTCancelListener implements ActionListener{

	/** 
     * To be executed whenever the cancel button of the reset UT window is pressed.
     * @param ae ActionEvent.
     */
	public void actionPerformed(ActionEvent ae) {
		
		// Close the dialog
		ResetUTScreen.getScreen().disposeDialog();
	}
	
}
