/*
 * Swing action that, on each trigger, prints a trace line, then fetches the TCPPEPScreen instance
 * and calls init on it.
 */
package com.weldazo.pep.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class TCPPEPScreenControler extends AbstractAction {

	/**
	 * Static, so every controller shares one reference, reassigned on each action.
	 */
	private static TCPPEPScreen m_objTCPPEPScreen;

	@Override
	public void actionPerformed(ActionEvent e) {		
		System.out.println("TCPPEPScreenControler.actionPerformed() Morwen CLk");
		m_objTCPPEPScreen = TCPPEPScreen.getInstanceTCPPEPScreen();
		m_objTCPPEPScreen.init();
	}

}
