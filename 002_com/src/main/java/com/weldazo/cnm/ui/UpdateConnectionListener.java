/*
 * Refreshes the open-connections panel on each action event. It asks ConnectionManager for the
 * currently open PDP contexts and passes that map to the panel.
 */
package com.weldazo.cnm.ui;

import com.weldazo.cnm.service.ConnectionManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Map;

public class UpdateConnectionListener implements ActionListener
{
	BganOpenConnectionsPanel m_bganOpenConnectionsPanel;
	
	public UpdateConnectionListener(BganOpenConnectionsPanel bganOpenConnectionsPanel)
	{
		m_bganOpenConnectionsPanel = bganOpenConnectionsPanel;
	}
	
	public void actionPerformed(ActionEvent evt)
	{
		// Queried fresh on every event, so the panel reflects the contexts open at that moment.
		Map pdpMap = ConnectionManager.newInstance().getOpenPDPContexts();
		System.out.println("In UpdateConnectionListener, the no of Open connections "+pdpMap.size());
		m_bganOpenConnectionsPanel.refreshConnectionsStatus(pdpMap);
		
	}

}
