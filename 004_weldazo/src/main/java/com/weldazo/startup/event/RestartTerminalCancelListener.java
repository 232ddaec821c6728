/*
 * Closes the restart-terminal dialog, reached through RestartTerminalUI's static accessor, and
 * does nothing else.
 */
package com.weldazo.startup.event;

import com.weldazo.startup.ui.RestartTerminalUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class RestartTerminalCancelListener implements ActionListener {


	/*
	 *  (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		
		RestartTerminalUI.getRestartDialog().dispose();
	}
	
	

}
