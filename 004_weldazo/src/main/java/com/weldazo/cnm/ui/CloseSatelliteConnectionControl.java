/*
 * An action that creates a new close-satellite-connections dialog each time it fires, then calls
 * init to load its labels and show it modally.
 */
package com.weldazo.cnm.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class CloseSatelliteConnectionControl extends AbstractAction {
	private CloseSatelliteConnections m_objCloseSatelliteConnections;
	
	public void actionPerformed(ActionEvent p_event) {
		m_objCloseSatelliteConnections = CloseSatelliteConnections.getInstanceCloseSatelliteConnections();
		m_objCloseSatelliteConnections.init();
	}
}
