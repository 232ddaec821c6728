/*
 * On each action event, fetches the map of currently open PDP contexts from a ConnectionManager
 * obtained through newInstance. It hands that map whole to the panel supplied at construction,
 * which redraws its connection status from it.
 */
package com.weldazo.cnm.ui;

import com.weldazo.cnm.service.ConnectionManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Map;

/**
 * Refreshes the open connections panel with the currently open PDP contexts.
 */
public class UpdateConnectionListener implements ActionListener {
	/**
	 * Instance of {@link BganOpenConnectionsPanel}
	 */
	BganOpenConnectionsPanel m_bganOpenConnectionsPanel;

	/**
	 * Constructor
	 *
	 */
	public UpdateConnectionListener(
			BganOpenConnectionsPanel bganOpenConnectionsPanel) {
		// The panel must be non-null, because actionPerformed calls it on every event without
		// checking.
		m_bganOpenConnectionsPanel = bganOpenConnectionsPanel;
	}

	public void actionPerformed(ActionEvent actionEvent) {
		Map pdpConn = ConnectionManager.newInstance().getOpenPDPContexts();
		System.out.println("In UpdateConnectionListener, the no of Open connections "
				+ pdpConn.size());
		m_bganOpenConnectionsPanel.refreshConnectionsStatus(pdpConn);
	}
}
