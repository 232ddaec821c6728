/*
 * Handles the OK and Cancel buttons of the Ethernet on/off dialog, which it reaches only through
 * static fields of ConfigureEthernetOnOFFScreen. OK sends the chosen state for interface eth
 * through CIFManager and closes the dialog.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.service.CIFManager;
import com.weldazo.cif.ui.ConfigureEthernetOnOFFScreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class EthernetONOFFListener implements ActionListener
{

	public EthernetONOFFListener()
	{
		
	}
	
	public void actionPerformed(ActionEvent e)
	{
		if(e.getActionCommand().equalsIgnoreCase("Cancel"))
		{
			ConfigureEthernetOnOFFScreen.s_JDialog.dispose();
		}
		else if(e.getActionCommand().equalsIgnoreCase("OK"))
		{
			
			String l_RadioButtonStatus = "";
			String m_InterFace = "eth";
			if(ConfigureEthernetOnOFFScreen.s_EnableRadioButton.isSelected())
			{
				l_RadioButtonStatus = "1";
			}
			// Checked separately, so this later test wins if both are selected; with neither
			// selected the status stays empty.
			if(ConfigureEthernetOnOFFScreen.s_DisableRadioButton.isSelected())
			{
				l_RadioButtonStatus = "0";
			}
			CIFManager.getCIFManager().setInputData(m_InterFace,l_RadioButtonStatus);
			CIFManager.getCIFManager().setInterfaceStatus();
			ConfigureEthernetOnOFFScreen.s_JDialog.dispose();
		}
	}

}
