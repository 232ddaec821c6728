package com.weldazo.cif.event;

import com.weldazo.help.service.IMDHelpBroker;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Class to implement the actionPerformed method of the <code>ActionListener</code> 
 * interface for responding to the events when the help button is clicked in the
 * Antenna Audio Configuration screen.
 *
 */
public class AntennaAudioScreenHelpListener implements ActionListener
{
	/**
	 * Alias name of the help topic for initializing IMDHelpBroker.
	 */
	private String m_smyAliasName = "AntennaAudioScreenHelpListener";

	/* (non-JAVAdoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent evt) 
	{
		// The alias is a literal that must match a help topic alias. Renaming this class does not
		// change it.
		IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(m_smyAliasName);
	}//End of actionPerformed method
}//End of class AntennaAudioScreenHelpListener.
