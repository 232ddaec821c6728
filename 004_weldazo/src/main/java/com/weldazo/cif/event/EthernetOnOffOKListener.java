package com.weldazo.cif.event;

import com.weldazo.cif.service.CIFManager;
import com.weldazo.cif.ui.ConfigureEthernetOnOFFScreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Class to implement the actionPerformed method of the <code>ActionListener</code> 
 * interface for responding to the events when the 'OK' button is pressed while configuring
 *'Ethernet ON/OFF Status'.
 *
 */
public class EthernetOnOffOKListener implements ActionListener 
{
	
	
	/* (non-JAVAdoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	 public void actionPerformed(ActionEvent ae) 
	 {
		
		// Stays empty when neither button is selected, and the empty status is still passed on.
		String ethernetStatus = "";		
		String ethernetFunctName = "eth";			
				
		if(ConfigureEthernetOnOFFScreen.s_EnableRadioButton.isSelected())  
		{
			ethernetStatus = "1";
		}
		if(ConfigureEthernetOnOFFScreen.s_DisableRadioButton.isSelected())
		{
			ethernetStatus = "0";
		}	
			
		// Input is stored first, then setInterfaceStatus is called. The dialog is disposed only
		// after both calls return.
		CIFManager.getCIFManager().setInputData(ethernetFunctName,ethernetStatus);
		CIFManager.getCIFManager().setInterfaceStatus();
	
	ConfigureEthernetOnOFFScreen.s_JDialog.dispose();
	
	}
	
}//End of class EthernetOnOffOKListener
