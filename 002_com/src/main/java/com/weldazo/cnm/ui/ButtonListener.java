package com.weldazo.cnm.ui;

import com.weldazo.cnm.bo.OpenPDPContextInfo;
import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.cnm.service.ConnectionManager;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.menu.MenuZoneUI;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.toolbar.ui.ToolbarZoneUI;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JTable;

/**
 * This class is used for the Button Listener
 */
class ButtonListener extends MouseAdapter {
	/** table **/
	private JTable table;

	/** column **/
	private int column;

	/** row **/
	private int row;
	
	/**tableColumn**/
	private int tableColumn;
	/**
	 * Whether the pressed button has to be repainted when the mouse is released
	 */
	private boolean paintOnRelease;
	
	/**
	 * Screen labels for the confirmation dialog. They are reloaded on every click, inside the
	 * worker thread.
	 */
	private Map m_bganLabelMap;

	/**
	 * This is the constructor for the Button Listener
	 *
	 * @param table         Represents the table value
	 * @param column        Represents the column index
	 */
	ButtonListener(JTable table, int column) {
		this.table = table;
		this.column = column;
	}

	/**
	 * This is the method to paint the button status
	 *
	 * @param e
	 */
	public void mousePressed(MouseEvent e) {
		System.out.println("*********************In ButtonLister, mousePressed");
		// Only presses in the button column are handled. The row and view column are stored so
		// that mouseReleased unpresses the same cell even if the pointer has moved.
		if (!buttonColumn(e))
			return;
		this.row = this.table.rowAtPoint(e.getPoint());
		tableColumn = this.table.columnAtPoint(e.getPoint());
		paintButton(true);
		// Set only after a press in the button column, so a release that follows any other press
		// repaints nothing.
		paintOnRelease = true;
	}

	/**
	 * This is the method to repaint the button when the mouse is released
	 *
	 * @param e
	 */
	public void mouseReleased(MouseEvent e) {
		if (paintOnRelease)
			paintButton(false);
		paintOnRelease = false;
	}
	
	public void mouseClicked(final MouseEvent e) {
		final MouseEvent evt = e; 
		// Running on its own thread keeps the dialog wait, the close call and the 500 ms sleep off
		// the event dispatch thread that delivered the click.
		Thread pdpCloseThread = new Thread() {
			public void run() {
				try {
					m_bganLabelMap = ScreenResourceManager.getScreenElements("BGanConnectionsPanel");
				}
				catch(IOException ie) {
					MessageHandler.getMessageHandler().displayMessage("MMI_9005");
				}
				if (!buttonColumn(evt)){
					System.out.println("&&&&&&&&&&&&&&&&&&&&&"+" "+ "buttonColumn(e)"+" " + buttonColumn(evt));
					return;
				}
				if (evt.getClickCount() > 1)	return;
				ImageIcon icon2 = new ImageIcon(ResourceManager.getResourceManager().getResourceURL(
				"com/weldazo/startup/resource/images/Alert.gif"));
				int i = JOptionDialog.showConfirmDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), 
						(String)m_bganLabelMap.get("Do_you_want_to_disconnect"), (String)m_bganLabelMap.get("Closeconfirmation"), 0, 1, icon2);
				// A result of 0 goes on to disconnect and 1 only logs. Any other result does
				// nothing.
				if (i == 0) {
					System.out.println("*********************In ButtonLister,  mouseClicked");
						System.out.println("*********************In ButtonLister,  e.getClickCount() "+evt.getClickCount());	
						// A click count above one has already returned before the dialog.
						if (evt.getClickCount() > 1)	return;
						System.out.println("*********************In ButtonLister, removing button, mouseClicked");
						ActiveConnectionsTableModel model = (ActiveConnectionsTableModel) table.getModel();
						// The cell is found again from this click's point, overwriting the row and
						// column that mousePressed stored.
						row = table.rowAtPoint(evt.getPoint());
						tableColumn = table.columnAtPoint(evt.getPoint());
						DisconnectPDPContextButton button = (DisconnectPDPContextButton) model.getValueAt(row, tableColumn);
						
						if (button == null) {
							System.out.println("In ButtonListener, the button is null *************** ");
							return ;
						}
						
						
						Map openPDPMap = button.getOpenPDPContextsMap();
						OpenPDPContextInfo pdpInfo = button.getPDPContextInfo();
						String secondaryCID = pdpInfo.getSecondaryPDPId();
						String primaryCID = pdpInfo.getPrimaryPDPId();
						
						System.out.println("%%%%%%%%%%%%%%%%%%% Removed PDPId "+pdpInfo.getSecondaryPDPId());
						
						try {
							
							ConnectionManager connManager = ConnectionManager.newInstance();
							LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(
									new Cursor(Cursor.WAIT_CURSOR));
							CNMServiceManager.getCNMServiceManagerInstance().startDisconnectionAnimation();
							// The id is read before the close and passed to LaunchTab only once
							// the close has succeeded.
							int connId = connManager.getConnectionId(pdpInfo.getSecondaryPDPId());
							boolean closeSuccess = connManager.closeConnection(pdpInfo.getSecondaryPDPId());
							if (closeSuccess) {								
								// When the secondary id equals the primary id, the thread waits
								// 500 ms before the map and table are updated.
								if (secondaryCID.equals(primaryCID))
									Thread.sleep(500);
								
								System.out.println("The number of open PDP Contexts before remove "+openPDPMap.size());
								System.out.println("JJJJJJJJJJJJJJJJJJJJJJJJJJJJJJJJJJJJ getSecondaryPDPId getSecondaryPDPId "+pdpInfo.getSecondaryPDPId());
								openPDPMap.remove(pdpInfo.getSecondaryPDPId());							
								// Entries that share the closed primary id are removed through the
								// iterator, so removing during the loop does not throw
								// ConcurrentModificationException.
								if (pdpInfo.getPrimaryPDPId().equals(pdpInfo.getSecondaryPDPId())){
									Set keyset = openPDPMap.keySet();
									Iterator it = keyset.iterator();
									while(it.hasNext())
									{
										OpenPDPContextInfo info = (OpenPDPContextInfo) openPDPMap.get(it.next());
										if (info.getPrimaryPDPId().equals(pdpInfo.getPrimaryPDPId()))
											it.remove();
									}
								}
								System.out.println("The number of open PDP Contexts after remove "+openPDPMap.size());
								
								
								// The table gets a new model built from the updated map instead of
								// having a single row deleted.
								table.setModel(new ActiveConnectionsTableModel(openPDPMap));
								System.out.println("JJJJJJJJJJJJJJJJJJJJJJJJJJJJJJJJJJJJ connId connId "+connId);
								LaunchTab.getLaunchTab().notifyConnectionClosed(connId);
									
									if(BganOpenConnectionsPanel.getInstanceObject().getBBganOpenConnectionsPanelOpen())
									{
										if (openPDPMap.isEmpty())
											 {
											 }
									}
									System.out.println("DisconnectButtonListener.actionPerformed()");
									// These flags, the menu item and the Data button are reset only
									// when getMyPDPContexts is empty.
									if (ConnectionManager.newInstance().getMyPDPContexts().isEmpty())
									{
									CNMServiceManager.getCNMServiceManagerInstance().setPrimaryConnectionOpen(false);
									CNMServiceManager.getCNMServiceManagerInstance().setDataConnectionOpened(false);
									if(MenuZoneUI.menus.get("Close all Data Connections") != null)
										MenuZoneUI.menus.get("Close all Data Connections").setEnabled(false);
									}
									
									
									if (ConnectionManager.newInstance().getMyPDPContexts().isEmpty())
									{
										ToolbarZoneUI.getToolbarZoneUI().getDataButton().setIconState("available");
										ToolbarZoneUI.getToolbarZoneUI().getDataButton().setText("Connect");
									}
						}
					}
					catch (Exception ee) {
						ee.printStackTrace();
					}
					finally {
						// The animation is disposed and the cursor restored even when an exception was caught.
						if (DisconnectingAnimation.dialog != null)
							DisconnectingAnimation.dispose();
						LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(
								new Cursor(Cursor.DEFAULT_CURSOR));
					}
					paintOnRelease= false;		
				}
				else if (i == 1) {
					System.out.println("User donot want to close the PDP....");
				}
			}
		};
		pdpCloseThread.start();
	}
	/**
	 * Checks whether the mouse event happened in the button column
	 *
	 * @param e
	 */
	private boolean buttonColumn(MouseEvent e) {
		// columnAtPoint gives -1 outside every column, and -1 converts to -1, so it never matches
		// a non-negative column. Converting to the model index keeps the check valid after columns
		// are reordered.
		int tableColumn1 = this.table.columnAtPoint(e.getPoint());
		
		int modelColumn = this.table.convertColumnIndexToModel(tableColumn1);
		System.out.println("55555555in buttonColumn modelColumn is " + modelColumn);
		System.out.println("in buttonColumn modelColumn is column " + column);
		if (modelColumn == column)
			return true;
		else
			return false;
	}

	/**
	 * This is the method to paints the button status
	 *
	 * @param pressed
	 */
	private void paintButton(boolean pressed) {
		// Only JButton cell values are repainted; any other value is ignored. Pressed and armed
		// are both set so the button draws as pushed.
		Object o = table.getValueAt(row, tableColumn);
		if (o instanceof JButton) {
			JButton button = (JButton) o;
			button.getModel().setPressed(pressed);
			button.getModel().setArmed(pressed);
			table.setValueAt(button, row, tableColumn);
		}
	}
}
