package com.weldazo.cif.event;

import com.weldazo.cif.service.CIFManager;
import com.weldazo.cif.ui.ConfigureIndicatorLightsScreen;
import com.weldazo.help.service.IMDHelpBroker;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This class is used to define the action for all the buttons in the Config
 * Indicator Light Screen UI.
 * 
 */
public class IndicatorLightsScreenListener implements ActionListener {

	/**
	 * Unique Identification name of the screen. This is used as a reference
	 * where the help and other details with the respect to the specific screen
	 * is saved.
	 */
	private String m_smyAliasName = "IndicatorLightsScreenHelpListener";

	/**
	 * This method is used to define the actions to be performed for all the
	 * buttons, check-box and text field in the Config Indicator Light Screen
	 * UI.
	 * 
	 * @param ae
	 *            ActionEvent Event details
	 */
	public void actionPerformed(ActionEvent ae) {
		if (ae.getActionCommand().equalsIgnoreCase("OK")) {
			// Defaults to enabled when neither radio button is selected. If both report selected,
			// the disable check runs second and wins.
			String OBLStatus = "1";
			if (ConfigureIndicatorLightsScreen.getScreenObject()
					.isEnableRadioButtonSelected()) {
				OBLStatus = "1";
			}
			if (ConfigureIndicatorLightsScreen.getScreenObject()
					.isDisableRadioButtonSelected()) {
				OBLStatus = "0";
			}
			CIFManager.getCIFManager().setInputData(
					"OBL", OBLStatus);
			// The OBL value is sent before the dialog closes.
			CIFManager.getCIFManager().sendIHINITDetails();
			ConfigureIndicatorLightsScreen.getScreenObject().disposeDialog();
		}
		// Disposes the dialog
		if (ae.getActionCommand().equalsIgnoreCase("Cancel")) {
			ConfigureIndicatorLightsScreen.getScreenObject().disposeDialog();
		}
		// Displays the Indicator light help
		if (ae.getActionCommand().equalsIgnoreCase("Help")) {
			// Help is looked up by this screen's alias name.
			IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(
					m_smyAliasName);
		}
	}
}
