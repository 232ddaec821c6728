package com.weldazo.cif.event;

import com.weldazo.cif.ui.ConfigureISDNScreen;
import com.weldazo.cif.ui.ConfigureTTISDNScreen;
import com.weldazo.help.service.IMDHelpBroker;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Class to implement the actionPerformed method of the <code>ActionListener</code> 
 * interface for responding to the events when the help button is clicked in the
 * ISDN Configuration dialog screen.
 *
 */
public class ConfigureISDNHelpListener implements ActionListener
{
	/**
	 * Alias name of the help topic for initializing IMDHelpBroker.
	 */
	private String m_smyAliasName = "ConfigureISDNHelpListener";
	/**
	 * Only one of the two parent fields is set, depending on which constructor ran. The other
	 * stays null.
	 */
	private ConfigureTTISDNScreen m_parent;
	
	private ConfigureISDNScreen m_parent1;
	/**
	 * Constructor to initialize the <code>ConfigureTTISDNScreen</code> reference to its parent.
	 * @param parent Reference to the parent <code>ConfigureTTISDNScreen</code>.
	 */
	public ConfigureISDNHelpListener(ConfigureTTISDNScreen parent)
	{
		m_parent = parent;
	}//End of constructor
	
	public ConfigureISDNHelpListener(ConfigureISDNScreen parent)
	{
		m_parent1 = parent;
	}//End of constructor	

	

	/* (non-JAVAdoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent evt) 
	{
		// The returned screen is not used. The help topic shown is the same whichever parent
		// created this listener.
		ConfigureISDNScreen.getScreen();
		
		IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(m_smyAliasName);
	}//End of actionPerformed method
}//End of class ConfigureISDNHelpListener.
