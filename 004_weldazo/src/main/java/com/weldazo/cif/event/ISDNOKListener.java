/*
 * Sends the enable or disable state of the ISDN interface to the CIF manager, then closes the
 * screen's dialog.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.service.CIFManager;
import com.weldazo.cif.ui.nera.ConfigureNeraISDNScreen;
import com.weldazo.resourcemgt.ScreenResourceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.Map;

public class ISDNOKListener implements ActionListener {

	/**
	 * This method would get invoked if the button is pressed or clicked.
	 */
	public void actionPerformed(ActionEvent ae) {
		String isdnEnabled = "1";
		boolean flag = true;
		String message1 = "";
		String message2 = "";
		try {
			Map elements = ScreenResourceManager.getScreenElements("ConfigureISDNScreen");
			message1 = (String)elements.get("message1");
			message2 = (String)elements.get("message2");
		} catch (FileNotFoundException e) {					
			message1 = "Please enter valid MSN numbers.The value of a MSN number should not be \n" +
				"less then -9223372036854775808 or exceed 9223372036854775807.";
			message2 = "Error";
		}
		
		// The screen comes from a static accessor, so this listener keeps no state and every
		// instance acts on the same dialog.
		ConfigureNeraISDNScreen m_parent = ConfigureNeraISDNScreen.getScreen();
		
		if(m_parent.getEnDisCheckBox().isSelected())		
			isdnEnabled = "1";
		else
			isdnEnabled = "0";
		

		// The flag is stored as input data first and then applied by setInterfaceStatus.
		CIFManager.getCIFManager().setInputData("isdn", isdnEnabled);
		CIFManager.getCIFManager().setInterfaceStatus(); 
		

		if (flag)
			m_parent.getDialog().dispose();		
	}
}
