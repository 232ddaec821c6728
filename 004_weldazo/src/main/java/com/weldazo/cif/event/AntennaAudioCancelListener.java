package com.weldazo.cif.event;

import com.weldazo.cif.ui.ConfigureAntennaAudioScreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Class to implement the actionPerformed method of the <code>ActionListener</code> 
 * interface for responding to the action events occurred for closing the 'Configure Antenna Audio' 
 * dialog when the 'Cancel' button is pressed.
 *
 */

public class AntennaAudioCancelListener implements ActionListener {
	
	/* (non-JAVAdoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent ae) 
	{
		// Only disposes the dialog. No input data is set and nothing is sent, so the current
		// setting is left as it was.
		ConfigureAntennaAudioScreen.getConfigureAntennaAudioScreen().disposeDialog();
	}//End of actionPerformed method

}//End of class AntennaAudioCancelListener.
