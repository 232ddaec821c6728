package com.weldazo.cnm.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * This class launches the Connections Tab Features GUI
 *  
 *
 */
public class ConnectionsControlAction extends AbstractAction
{

	private ConnectionTab m_objConnectionTab;

	/**
	 * Opens the shared ConnectionTab, and init blocks until its modal dialog closes.
	 */
	@Override
	public void actionPerformed(ActionEvent event)
	{
		m_objConnectionTab = ConnectionTab.getInstanceConnectionTab();
		m_objConnectionTab.init();
	}
}
