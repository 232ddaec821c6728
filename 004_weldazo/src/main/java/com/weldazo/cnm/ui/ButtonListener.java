package com.weldazo.cnm.ui;

import com.weldazo.cnm.bo.OpenPDPContextInfo;
import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.cnm.service.ConnectionManager;
import com.weldazo.cnm.service.utility.IPAddressUtility;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.toolbar.ui.ToolbarZoneUI;
import com.weldazo.userprofiles.bo.ConnectionInfo;
import com.weldazo.ut.UTDetails;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JTable;

/**
 * Mouse listener for the disconnect button column of the connections table
 */
class ButtonListener extends MouseAdapter {
	private JTable table;
	private int column;
	private int row;
	private int tableColumn;
	private boolean paintOnRelease;

	private Map m_bganLabelMap;
	private Map m_screenLabelsMap;
	ButtonListener(JTable table, int column) {
		this.table = table;
		this.column = column;
	}

	public void mousePressed(MouseEvent event) {
		// Only left-button presses are handled.
		if ((event.getModifiers() & InputEvent.BUTTON1_MASK)!= InputEvent.BUTTON1_MASK ) {
			return;
		}
		if (!buttonColumn (event)){
			return;
		}
		// The pressed cell is stored so mouseReleased unpaints the same button.
		this.row = table.rowAtPoint(event.getPoint());
		this.tableColumn = table.columnAtPoint(event.getPoint());
		paintButton(true);

		paintOnRelease = true;
	}

	public void mouseClicked(final MouseEvent event) {	
		if ((event.getModifiers() & InputEvent.BUTTON1_MASK)== InputEvent.BUTTON1_MASK  ) {
				// The confirmation, the close and the table refresh all run on a new thread, so
				// this method returns at once.
				new Thread(){
					public void run() {
					
					
					try {
						
						
						// Labels are reloaded on every click. On IOException a message is shown
						// and the maps keep their previous values.
						m_bganLabelMap = ScreenResourceManager.getScreenElements("BGanConnectionsPanel");
						m_screenLabelsMap = ScreenResourceManager.getScreenElements("CNMMessages");
					}catch (IOException ioException) {
						MessageHandler messageHandler = MessageHandler.getMessageHandler();
						messageHandler.displayMessage("MMI_9005");
					}
					/* Only handle clicks in the button column */
					if(!buttonColumn(event)){
					    return;
					}
				    
					// The second click of a double click asks for nothing and closes nothing.
					if(event.getClickCount() > 1) 
					return;
					ImageIcon icon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Alert.gif"));
						
						int confirm = JOptionDialog.showConfirmDialog(
								LaunchPadUI
								.getLaunchPadUI().getMainFrame(),
								
								(String)m_bganLabelMap.get("Do_you_want_to_disconnect"),
								(String)m_bganLabelMap.get("Closeconfirmation"),
								JOptionDialog.YES_NO_OPTION,
								JOptionDialog.INFORMATION_MESSAGE,icon);

						// Yes goes ahead with the close and No only logs. Any other result does
						// nothing.
						if (confirm == JOptionDialog.YES_OPTION) {	
							
							ActiveConnectionsTableModel model = 
								(ActiveConnectionsTableModel) table.getModel();
							
							// The cell is worked out again from this click's point, not taken from
							// the value stored by mousePressed.
							int clickRow = table.rowAtPoint(event.getPoint());
							int clickColumn = table.columnAtPoint(event.getPoint());
							DisconnectPDPContextButton disconnectBtn = (DisconnectPDPContextButton)model.getValueAt(clickRow,clickColumn);
							// if button is null then simply return
							if(disconnectBtn == null){
								System.out.println("In ButtonListener, the button is null *************** ");
								return;
							}
							
							Map openPDPContextsMap = disconnectBtn.getOpenPDPContextsMap();
							
							OpenPDPContextInfo openPDPContextInfo = disconnectBtn.getPDPContextInfo();
							String contextName = openPDPContextInfo.getContextName();
							int connId = 0;
							
							boolean isMyPDPContext = true;
							// Without IP support every context is treated as this application's
							// own.
							if (UTDetails.getDetails().isIPSupport()) {
								// check the authenticated id & and the context name 
								// for the PDP context that is being closed.
								IPAddressUtility ipAddressUtility = new IPAddressUtility();
								isMyPDPContext  = ipAddressUtility.isMyPDPContext(openPDPContextInfo);								
							} 
							System.out.println("%%%%%%%%%%%%%%%%%%% Removed PDPId "+openPDPContextInfo.getSecondaryPDPId());
							try{
								ConnectionManager connectionManager = ConnectionManager.newInstance();
								
								LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(new Cursor(Cursor.WAIT_CURSOR));
								if(isMyPDPContext){
									// For a context whose name matches the "unknown" label, connId
									// stays 0 and the current connection info is left unchanged.
									if(!contextName.equalsIgnoreCase((String)m_screenLabelsMap.get("unknown"))){
										connId = connectionManager.getConnectionId(openPDPContextInfo.getSecondaryPDPId());
										ConnectionInfo connInfo = LaunchTab.getUIInfo(new Integer(connId));
										CNMServiceManager.getCNMServiceManagerInstance().setCurrentConnectionInfo(connInfo);
									}
								}
								
								// The entry is removed and the table rebuilt only when
								// closeConnection reports success. The map is keyed by secondary
								// PDP id.
								if(connectionManager.closeConnection(openPDPContextInfo.getSecondaryPDPId())){
									System.out.println("The number of open PDP Contexts before remove "+openPDPContextsMap.size());
									System.out.println("JJJJJJJJJJJJJJJJJJJJJJJJJJJJJJJJJJJJ getSecondaryPDPId getSecondaryPDPId "+openPDPContextInfo.getSecondaryPDPId());
									openPDPContextsMap.remove(openPDPContextInfo.getSecondaryPDPId());
									System.out.println("The number of open PDP Contexts after remove "+openPDPContextsMap.size());
									
									//And Refesh Table
									table.setModel(new ActiveConnectionsTableModel(openPDPContextsMap));
									System.out.println("JJJJJJJJJJJJJJJJJJJJJJJJJJJJJJJJJJJJ connId connId "+connId);
									// Notify of the closed connection.
									if(isMyPDPContext){
										LaunchTab.getLaunchTab().notifyConnectionClosed(connId);
									}else{
										//if the pdp context is not mine then refresh the open connection table 
										Map allOpenPDPContextsMap = connectionManager.getOpenPDPContexts();
										//refresh the active connection status panel with the pdp contexts not created by MMI
										LaunchTab.getLaunchTab().getActiveConnectionStatusPanel().refreshTable(allOpenPDPContextsMap);
									}
									
									
									System.out.println("DisconnectButtonListener.actionPerformed()");
									//code for toggling data icon
									ConnectionManager localConnectionManager = ConnectionManager.newInstance();
								        Map map = localConnectionManager.getMyPDPContexts();
								        // The open flags and the data icon go back only when none of
								        // this application's own contexts remain.
								        if(map.isEmpty()){
								            // Set PrimaryConnection Open to False
								            CNMServiceManager.getCNMServiceManagerInstance().setPrimaryConnectionOpen(false);
								            CNMServiceManager.getCNMServiceManagerInstance().setDataConnectionOpened(false);
								            // set the data icon to available
								            ToolbarZoneUI.getToolbarZoneUI().getDataButton().setIconState("available");
								            ToolbarZoneUI.getToolbarZoneUI().getDataButton().setText((String) m_screenLabelsMap.get("connect"));
								        }
									//Clear the open contexts if the primary pdp is closed.
									if(openPDPContextInfo.getPrimaryPDPId().equals(openPDPContextInfo.getSecondaryPDPId()))
										disconnectBtn.getOpenPDPContextsMap().clear();
								}
								
							}catch(Exception exception){
								exception.printStackTrace();
							}finally{
								// Restoring the cursor, disposing the animation and resetting the
								// icon flag happen whether the close succeeded, failed or threw.
								LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(new Cursor(Cursor.DEFAULT_CURSOR ));
								if(DisconnectingAnimation.dialog != null){
									DisconnectingAnimation.dispose();
								}
								 ConstantClass.bDataIconClicked = false;
							}
							
							paintOnRelease = false;
							 
						}else if( confirm == JOptionDialog.NO_OPTION ){
							System.out.println("User donot want to close the PDP....");
						}
						
			}
			}.start();		
		}			
	}
	

	public void mouseReleased(MouseEvent event) {
		if (paintOnRelease) {
			paintButton(false);
		}
		paintOnRelease = false;
	}

	// See whether the mouse location is within the button column
	private boolean buttonColumn(MouseEvent event) {
		Point point = event.getPoint();
		int col = table.columnAtPoint(point);
		// Compares model indexes, so clicks still match the button column after the user reorders
		// columns.
		int modelColumn = table.convertColumnIndexToModel(col);

		return modelColumn == this.column;
	}

	// Paint (highlight) the button if the mouse is pressed on the button

	private void paintButton(boolean isPressed) {
		Object object = table.getValueAt(row, tableColumn);

		if (object instanceof JButton) 
		{
			JButton button = (JButton) object;
			button.getModel().setPressed(isPressed);
			button.getModel().setArmed(isPressed);
			table.setValueAt(button, row, tableColumn);
		}
	}

}
