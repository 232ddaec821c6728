package com.weldazo.cif.event;

import com.weldazo.cif.ui.ConfigureISDNScreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener attached to the Cancel button of the ISDN configuration dialog.
 */
public class ISDNCancelListener implements ActionListener{


	public ISDNCancelListener() {
		
	}

	public void actionPerformed(ActionEvent ae) {

			System.out.println("ISDNCancelListener.actionPerformed()");
			ConfigureISDNScreen isdnScrIntf 
							= ConfigureISDNScreen.getScreen();

			// If getScreen() returns null, the click closes nothing.
			if (isdnScrIntf != null){

				// Disposing of the dialog closes the
				// window without saving the data
				isdnScrIntf.getDialog().dispose();
			}
	}
}
