/*
 * Confirms a terminal restart. The dialog is closed first, then a reset request is built and
 * logged. The request is stored on the shared CIF data model, and after that the startup manager
 * is asked to reboot the UT.
 */
package com.weldazo.startup.event;

import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.startup.bo.ResetBO;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.startup.ui.RestartTerminalUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class RestartTerminalOKListener implements ActionListener {

	/*
	 *  (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		ResetBO resetBO = null;
		
		RestartTerminalUI.getRestartDialog().dispose();
		//Start the restart of the UT.
		resetBO = new ResetBO("1","1");
		
		System.err.println("<<<<<<<<<<<<-- RestartTerminalOKListener.actionPerformed() --->>>>>>>>>>>>>>");
		System.err.println(	"--Functionality : " + resetBO.getFunctionality());
		System.err.println(	"--RESET params : " + resetBO.getResetParameter());
		
		// Both constructor arguments are the literal "1". The request is stored on the data model
		// before rebootUT is called.
		CIFDataModelBO.getCIFDataModelBO().setRebootUTParams(resetBO);
		StartupManager.getStartupManager().rebootUT();
	}
}
