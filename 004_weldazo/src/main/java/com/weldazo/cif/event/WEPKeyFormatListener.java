package com.weldazo.cif.event;

import com.weldazo.cif.ui.ConfigureWiFiScreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This class is used to implement ActionListener. This listener will be attached to Key Format combo box
 */
 public class WEPKeyFormatListener implements ActionListener {

	/**
     * ActionPerformed method
     * @param ae ActionEvent
     */
	 public void actionPerformed(ActionEvent ae) {
		// Apply the selected key format on the screen
		ConfigureWiFiScreen.getScreen().performFormatAction();
	 }	
 }
