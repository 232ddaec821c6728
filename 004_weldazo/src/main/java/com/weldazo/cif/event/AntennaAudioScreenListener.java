/*
 * Handles the antenna audio dialog buttons. Help opens the help page for this screen. OK writes
 * the chosen setting as the APA input, sends it to the UT and closes the dialog. Cancel only
 * closes the dialog.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.service.CIFManager;
import com.weldazo.cif.ui.ConfigureAntennaAudioScreen;
import com.weldazo.help.service.IMDHelpBroker;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class AntennaAudioScreenListener  implements ActionListener {
	/**
	 * Handles the Help, OK and Cancel buttons of the antenna audio configuration
	 * screen. OK sends the selected antenna audio setting to the UT.
	 */
	@Override
	public void actionPerformed(ActionEvent ae) {
		String doorOpenStatus = "1";
		String alias = "AntennaAudioScreenHelpListener";
			
		if (ae.getActionCommand().equalsIgnoreCase("Help")) {
			
			IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(alias);		
		}
		
		if (ae.getActionCommand().equalsIgnoreCase("OK")) {
			// The value defaults to 1; a selected disable radio button changes it to 0.
			if (ConfigureAntennaAudioScreen.getConfigureAntennaAudioScreen().isDisableRadioButtonSelected()) 
			{
				doorOpenStatus = "0";
			}
			CIFManager.getCIFManager().setInputData("APA", doorOpenStatus);
			CIFManager.getCIFManager().sendIHINITDetails();
			ConfigureAntennaAudioScreen.getConfigureAntennaAudioScreen().disposeDialog();
		}
		else if (ae.getActionCommand().equalsIgnoreCase("Cancel")) {
			ConfigureAntennaAudioScreen.getConfigureAntennaAudioScreen().disposeDialog();
		}
	}
}
