package com.weldazo.cif.event;

import com.weldazo.cif.service.CIFManager;
import com.weldazo.cif.ui.ConfigureAntennaAudioScreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Class to implement the actionPerformed method of the <code>ActionListener</code> 
 * interface for responding to the events when the 'OK' button is pressed while configuring
 *'Antenna Audio' mode.
 *
 */
public class AntennaAudioOKListener implements ActionListener 
{
	
	/* (non-JAVAdoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent ae) 
	{
		String audioStatus = "1";		//Default status is enable.
		
		// Selecting Disable gives "0". Any other state, including no selection, gives "1".
		audioStatus = ConfigureAntennaAudioScreen.getConfigureAntennaAudioScreen().isDisableRadioButtonSelected()?"0":"1";
		
		String parameter = "APA";
		// The parameter and status are stored before sendIHINITDetails is called. The dialog
		// closes only after the send returns.
		CIFManager.getCIFManager().setInputData(parameter,audioStatus);
		CIFManager.getCIFManager().sendIHINITDetails();
		ConfigureAntennaAudioScreen.getConfigureAntennaAudioScreen().disposeDialog();
	}//End of actionPerformed method

}//End of class AntennaAudioOKListener
