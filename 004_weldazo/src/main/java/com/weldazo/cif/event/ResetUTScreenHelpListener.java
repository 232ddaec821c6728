package com.weldazo.cif.event;

import com.weldazo.help.service.IMDHelpBroker;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ResetUTScreenHelpListener implements ActionListener
{

	private String m_smyAliasName = "ResetUTScreenHelpListener";
	
	/**
	 * This method is used to handle Help button press event.
	 * 
	 * @param evt --
	 *            Action event fired when user tries to press Help button.
	 */
	
	public void actionPerformed(ActionEvent evt)
	{
        // Opens the RESET_FACT_DEFAULT topic in the main help window.
        IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow("RESET_FACT_DEFAULT",true);
	}

}
