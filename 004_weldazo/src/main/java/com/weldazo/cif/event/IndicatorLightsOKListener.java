package com.weldazo.cif.event;

import com.weldazo.cif.service.CIFManager;
import com.weldazo.cif.ui.ConfigureIndicatorLightsScreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This class is used to implement ActionListener. This listener will be attached to OK button
 */
public class IndicatorLightsOKListener implements ActionListener {
	/**
     * ActionPerformed method - Sending the indicator lights enable/disable value and then disposing
	 * of the dialog
     * @param ae ActionEvent
     */
	public void actionPerformed(ActionEvent ae) {
		// Defaults to "1" when neither radio button is selected. If both report selected, "0" wins
		// because it is checked last.
		String lightStatus = "1";
		if (ConfigureIndicatorLightsScreen.getScreenObject().isEnableRadioButtonSelected()) {
			lightStatus = "1";
		}
		if(ConfigureIndicatorLightsScreen.getScreenObject().isDisableRadioButtonSelected()) {
			lightStatus = "0";
		}
		String parameter = "OBL";
		// The value is sent under "OBL" before the dialog is closed.
		CIFManager.getCIFManager().setInputData(parameter, lightStatus);	
		CIFManager.getCIFManager().sendIHINITDetails();
		ConfigureIndicatorLightsScreen.getScreenObject().disposeDialog();
	}

}
