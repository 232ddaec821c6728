package com.weldazo.cif.event;

import com.weldazo.cif.ui.ConfigureIndicatorLightsScreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This class is used to implement ActionListener. This listener will be attached to Cancel button
 */
public class IndicatorLightsCancelListener implements ActionListener {

	
	/**
     * ActionPerformed method - Disposing of the Indicator lights screen dialog
     * @param ae ActionEvent
     */
	public void actionPerformed(ActionEvent ae) {
		// Closes the indicator lights dialog without sending anything.
		ConfigureIndicatorLightsScreen.getScreenObject().disposeDialog();
	}

}
