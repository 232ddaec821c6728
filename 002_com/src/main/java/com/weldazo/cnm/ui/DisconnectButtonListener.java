/*
 * Closes one open PDP context after the user confirms with yes. The constructor loads the dialog
 * labels from the BGanConnectionsPanel screen resources. When the primary and secondary ids match,
 * the primary connection is closed and, on success, either all connections are reported closed or
 * just this entry is removed from the shared map. The choice depends on the UT name and on whether
 * the context belongs to this side. Otherwise only the secondary is closed. The table model is
 * then rebuilt from the map, errors are shown through MessageHandler, and the close-all button
 * stays enabled while any connection remains.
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
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JTable;

/**
 * The DisconnectButtonListener retrieves the information about the PDP to be
 * closed and calls the ConnectionManager to perform close connection on this
 * PDP
 */

public class DisconnectButtonListener implements ActionListener
{
	private JTable m_openContextsTable;
	/**
	 * Map shared with the caller and keyed by Integer connection id; this listener removes one
	 * entry or clears all of them.
	 */
	private Map m_openPDPContextsMap;
	private OpenPDPContextInfo m_openPDPContextInfo;
	private Map m_bganLabelMap;
	private BganOpenConnectionsPanel m_bganOpenConnPanel;

	/**
	 * constructor for DisconnectButtonListener
	 */
	
	public DisconnectButtonListener(JTable openContextsTable,
										Map openPDPContextsMap, OpenPDPContextInfo openPDPContextInfo)
	{
		m_openContextsTable = openContextsTable;
		m_openPDPContextsMap = openPDPContextsMap;
		m_openPDPContextInfo = openPDPContextInfo;
		try
		{

			// If loading the labels fails, the map stays null and message MMI_9005 is shown.
			m_bganLabelMap = ScreenResourceManager
									 .getScreenElements("BGanConnectionsPanel");

		}
		catch(IOException e)
		{
			MessageHandler.getMessageHandler()
				.displayMessage("MMI_9005");
		}
	}

	/**
	 * method for the event handling of close button
	 */
	
	public void actionPerformed(ActionEvent actionEvent)
	{
		System.out.println("DisconnectButtonListener.actionPerformed()");

		ImageIcon icon2 =  new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Alert.gif"));

		// A return of 0 goes on to close the connection and 1 only logs; any other value does
		// nothing.
		int rc =  JOptionDialog.showConfirmDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(
																					  ),
					  (String)m_bganLabelMap.get("Do_you_want_to_disconnect"),
					  (String)m_bganLabelMap.get("Closeconfirmation"),
					  0, 1, icon2);

		// Message is displayed with Yes, No responding ..
		if(rc == 0)
		{
			ConnectionManager connHandler = ConnectionManager
												.newInstance();
			// The id is looked up before closing, since it keys both the map entry and the
			// single-connection notice.
			int connId = connHandler.getConnectionId(m_openPDPContextInfo.getSecondaryPDPId());
			try {
			// Equal primary and secondary ids mark a primary context, which is closed through its
			// primary id.
			if(m_openPDPContextInfo.getPrimaryPDPId().equals(m_openPDPContextInfo.getSecondaryPDPId()))
						{
							boolean closeSuccess = connHandler.closeConnection(m_openPDPContextInfo.getPrimaryPDPId());
							if(closeSuccess) {
									String m_strUTName = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getUTName();
								
						// For UT name HNS, ignoring case, ownership is decided by the context's IP
						// address; otherwise by whether the secondary PDP id is still open.
						if(m_strUTName.equalsIgnoreCase("HNS"))
						{
							String ipAddress = m_openPDPContextInfo.getIPAddress();
																		
							if(new IPAddressUtility().isMyPDPContext(ipAddress)) {
								// The context is this side's own, so every connection is reported
								// closed and every table row is dropped.
								connHandler.notifyAllConnectionsClosed();
							
								m_openPDPContextsMap.clear();
							} 
							else {
								m_openPDPContextsMap.remove(new Integer(
									connId));
							}
						} 
						else 
						{
														
								boolean isPDPIdMine = connHandler
										.isPDPIdOpen(m_openPDPContextInfo.getSecondaryPDPId());
								System.out.println("RRRRRRRRRRRRRRRRRRRR isPDPIdMine "+isPDPIdMine);
										if(isPDPIdMine) {
											// Here all connections are reported closed but the map
											// is left as it is; only the other branch removes the
											// entry.
											connHandler.notifyAllConnectionsClosed();
										} 
										else {
											m_openPDPContextsMap.remove(new Integer(
																						  connId));
										}
															
						}
			}
			LaunchPadUI.getLaunchPadUI().getMainFrame()
						.setCursor(null);
			}
			else 
			{

			boolean closeSuccess = connHandler.closeConnection(m_openPDPContextInfo
																	   .getSecondaryPDPId
			());
			System.out.println(
								"DisconnectButtonListener.actionPerformed()" +
								closeSuccess);
				if(closeSuccess)
						{
								// A closed secondary context is reported and removed by its own
								// connection id.
								connHandler
							.notifyConnectionClosed(
							connId);
								m_openPDPContextsMap.remove(
						new Integer(connId));
							}
			}
					// The table is refreshed only when no exception was thrown; after an error it
					// keeps its old model.
					m_openContextsTable.setModel(new ActiveConnectionsTableModel(
							m_openPDPContextsMap));
			} catch (UTStateFatalException ute) {
						MessageHandler
						.getMessageHandler()
						.displayMessage(ute.getMessage());
			} 
			catch (TimeOutException toe) {
						MessageHandler
							.getMessageHandler()
							.displayMessage(toe.getMessage());
			} 
			catch (ConnectionException ce){ 
								MessageHandler
								.getMessageHandler()
								.displayMessage(ce.getMessage());
			} 
			catch ( BusinessException be) {
						MessageHandler
								.getMessageHandler()
								.displayMessage(be.getMessage());
			}
			finally {
						// The cursor is reset whether or not the close threw.
						LaunchPadUI.getLaunchPadUI().getMainFrame()
						.setCursor(null);
			}

			boolean mmiConnExist = connHandler
									   .isAllMMIConnectionsClosed();
			boolean utConnExist = connHandler.isAllConnectionsClosed();

			// Both checks true means nothing remains open, so close-all is disabled; otherwise it
			// stays enabled.
			if(mmiConnExist && utConnExist)
			{
				BganOpenConnectionsPanel.getCloseAllConnButton().setEnabled(false);
			}
			else
			{
				BganOpenConnectionsPanel.getCloseAllConnButton().setEnabled(true);
			}
		}
		else if(rc == 1)
		{
			System.out.println("User donot want to close the PDP....");
		}
	}

}
