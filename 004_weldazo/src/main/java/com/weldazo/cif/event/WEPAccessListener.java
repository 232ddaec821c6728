package com.weldazo.cif.event;

import com.weldazo.cif.ui.ConfigureWiFiScreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This class is used to implement actionListener. This listener will be 
 * attached to radio buttons
 */
 public class WEPAccessListener implements ActionListener {

		/**
		 * All the access radio buttons share this listener. The screen reads which button is
		 * selected.
		 */
		public void actionPerformed(ActionEvent ae) {
			// Update the screen for the selected radio button
			ConfigureWiFiScreen.getScreen().radioButtonSelected();
		}
    
 }
