/*
 * Handles the Disconnect action for one open PDP context. It asks the user to confirm, closes the
 * context through ConnectionManager, and then updates the open-contexts map it shares with its
 * creator. That update is a single removal or, in some cases, clearing the whole map. Afterwards
 * it rebuilds the table model from that map and enables or disables the close-all button from the
 * manager's connection state. The dialog texts come from the BGanConnectionsPanel screen
 * resources, which are loaded once in the constructor.
 */
package com.weldazo.cnm.ui;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cnm.bo.OpenPDPContextInfo;
import com.weldazo.cnm.service.ConnectionManager;
import com.weldazo.cnm.service.utility.IPAddressUtility;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JTable;

/**
 * This is the handler for Disconnect button in 
 * the Open Connections tab.
 */
public class DisconnectButtonListener implements ActionListener
{
	private JTable m_openContextsTable;
	/**
	 * Keyed by Integer connection id, as the removals below show. The caller passes it in and it
	 * is changed in place, so the caller sees every removal or clear.
	 */
	private Map m_openPDPContextsMap;
	/**
	 * The single context this listener disconnects. Its primary and secondary PDP ids decide which
	 * branch actionPerformed takes.
	 */
	private OpenPDPContextInfo m_openPDPContextInfo;
	
	/**
	 * Label texts for the confirmation dialog. They are read with the keys used in
	 * actionPerformed.
	 */
	private Map m_bganLabelMap;
	
	public DisconnectButtonListener(JTable openContextsTable, Map openPDPContextsMap, OpenPDPContextInfo openPDPContextInfo)
	{
		m_openContextsTable = openContextsTable;
		m_openPDPContextsMap = openPDPContextsMap;
		m_openPDPContextInfo = openPDPContextInfo;
		
		try 
		{
			// If reading the resources throws IOException, message MMI_9005 is shown and the label
			// map is left unset.
			m_bganLabelMap = ScreenResourceManager.getScreenElements("BGanConnectionsPanel");
		} 
		catch (IOException e) 
		{
			MessageHandler.getMessageHandler();
			MessageHandler.displayMessage("MMI_9005");
		}
	}

	public void actionPerformed(ActionEvent e)
	{
		System.out.println("DisconnectButtonListener.actionPerformed()");
		
		ImageIcon icon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Alert.gif"));
		
		// Only YES does any work. NO only prints a message, and any other result leaves everything
		// unchanged.
		int option = JOptionDialog.showConfirmDialog(
				LaunchPadUI.getLaunchPadUI().getMainFrame(), 
				(String)m_bganLabelMap.get("Do_you_want_to_disconnect"),
				(String)m_bganLabelMap.get("Closeconfirmation"),
				JOptionPane.YES_NO_OPTION,
				JOptionPane.INFORMATION_MESSAGE,
				icon);
		
		if(option == JOptionPane.YES_OPTION)
		{
			ConnectionManager connMgr = ConnectionManager.newInstance();
			// The connection id is fetched once, from the secondary PDP id, before anything is
			// closed. Both branches use it as the map key and for notifications.
			int connectionId = connMgr.getConnectionId(m_openPDPContextInfo.getSecondaryPDPId());

			try
			{
				// Equal primary and secondary ids means the primary context itself is being
				// closed, and the follow-up depends on the unit type. Otherwise only the secondary
				// context is closed, and just its entry is notified and removed.
				if(m_openPDPContextInfo.getPrimaryPDPId().equals(m_openPDPContextInfo.getSecondaryPDPId()))
				{
					if(connMgr.closeConnection(m_openPDPContextInfo.getPrimaryPDPId()))
					{
						com.weldazo.security.service.SecurityManager securityManager = com.weldazo.security.service.SecurityManager.getSecurityManager();
						SessionInfo sessionInfo = securityManager.getSessionInfo();
						String unitType = sessionInfo.getUTName();
						
						// For HNS units, the context's IP address decides ownership. If the
						// context belongs to this MMI, all connections are reported closed and the
						// whole map is emptied. Otherwise only this connection's entry is removed.
						if(unitType.equalsIgnoreCase("HNS"))
						{
							String ipAddress = m_openPDPContextInfo.getIPAddress();
							IPAddressUtility ipAddressUtility = new IPAddressUtility();
							boolean isPDPIdMine = ipAddressUtility.isMyPDPContext(ipAddress); 
							//If the PDPcontext added by the MMI
							if(isPDPIdMine)
							{
							    connMgr.notifyAllConnectionsClosed();
							    m_openPDPContextsMap.clear();
							}
							else
							{
								m_openPDPContextsMap.remove(new Integer(connectionId));
							}
						}
						else
						{
							// For other unit types, the manager is asked whether the secondary PDP
							// id is still open. If it is, all connections are reported closed and
							// the map is left as it is; if not, only this entry is removed.
							boolean isPDPIdOpen = connMgr.isPDPIdOpen(m_openPDPContextInfo.getSecondaryPDPId()); 
							System.out.println("RRRRRRRRRRRRRRRRRRRR isPDPIdMine "+ isPDPIdOpen);
							if(isPDPIdOpen)
							{
								connMgr.notifyAllConnectionsClosed();
							}
							else
							{
								m_openPDPContextsMap.remove(new Integer(connectionId));
							}
						}	
					}
					LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(null);
				}
				else
				{
					boolean isConnClosed = connMgr.closeConnection((m_openPDPContextInfo).getSecondaryPDPId());
					System.out.println("DisconnectButtonListener.actionPerformed()" + isConnClosed);
					// The map is touched only when closeConnection reports success, so a failed
					// close leaves the row in the table.
					if(isConnClosed)
					{
						connMgr.notifyConnectionClosed(connectionId);
						
						m_openPDPContextsMap.remove(new Integer(connectionId));
					}	
				}
	
				// A new model is built from the updated map so the table shows the removal. This
				// step is inside the try, so any exception skips the refresh.
				m_openContextsTable.setModel(new ActiveConnectionsTableModel(m_openPDPContextsMap));
				
			}
			catch(UTStateFatalException ex)
			{
				// Each caught exception only shows its message to the user. The table is not
				// rebuilt, though map changes made before the failure remain.
				MessageHandler.displayMessage(ex.getMessage());
			}
			catch(TimeOutException ex)
			{
				MessageHandler.displayMessage(ex.getMessage());
			}
			catch(ConnectionException ex)
			{
				MessageHandler.displayMessage(ex.getMessage());
			}
			catch(BusinessException ex)
			{
				MessageHandler.displayMessage(ex.getMessage());
			}
			catch(InterruptedException ex)
			{
				MessageHandler.displayMessage(ex.getMessage());
			}
			catch(IOException ex)
			{
				MessageHandler.displayMessage(ex.getMessage());
			}
			finally
			{
				// The cursor is reset whether the close succeeded or threw.
				LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(null);
			}
			// This runs after every confirmed attempt, successful or not. The close-all button is
			// disabled only when both the MMI connections and all connections report closed.
			boolean isAllMMIConnection = connMgr.isAllMMIConnectionsClosed();
			boolean isAllSatelliteConnectionClosed = connMgr.isAllConnectionsClosed();
			if(isAllMMIConnection && isAllSatelliteConnectionClosed)
			{
				BganOpenConnectionsPanel.getCloseAllConnButton().setEnabled(false);
			}
			else
			{
				BganOpenConnectionsPanel.getCloseAllConnButton().setEnabled(true);
			}
		}
		else if(option == JOptionPane.NO_OPTION)
		{
			System.out.println("User donot want to close the PDP....");
		}
	}
}
