package com.weldazo.cnm.ui;

import com.weldazo.help.service.IMDHelpBroker;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The listener which is associated with the help button in the AutoConnectScreen
 */
public class AutoConnectScreenHelpListener implements ActionListener
{

	public void actionPerformed(ActionEvent e)
	{
		// Opens help topic "connInterface", not the screen's alias name.
		IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow("connInterface");
	}

}
