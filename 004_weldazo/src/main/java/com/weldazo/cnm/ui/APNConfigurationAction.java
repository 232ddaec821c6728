/*
 * Opens the shared APN configuration dialog, building and showing it modally on each action.
 */
package com.weldazo.cnm.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class APNConfigurationAction extends AbstractAction
{
	private APNConfiguration m_objAPNConfiguration;

    public void actionPerformed(ActionEvent e)
    {
    	m_objAPNConfiguration=APNConfiguration.getInstanceAPNConfiguration();
    	m_objAPNConfiguration.init();		
    }

}
