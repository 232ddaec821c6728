/*
 * Handles the connections panel's button commands "edit", "remove", "hide", "leftbutton" and
 * "rightbutton" for the connection currently selected on the panel. Each action first reads the
 * selected connection id from the panel, and an id of zero makes the branch show an information
 * dialog instead of acting. Edit opens a settings dialog chosen by connection type, remove asks
 * for confirmation and deletes, hide toggles visibility and refreshes the launch tab, and the two
 * move commands find the neighbouring icon's order and swap with it. setConnectionPanel must be
 * called before any action arrives, because every branch dereferences the stored panel.
 */
package com.weldazo.cnm.ui;

import com.weldazo.bootstrap.LaunchPadMain;
import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.userprofiles.bo.ConnectionInfo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

public class ConnectionPanelListener implements ActionListener
{

	private ConnectionPanel m_connPanel;
	/**
	 * Info icon shared by every "nothing selected" and "cannot move" message in this listener.
	 */
	ImageIcon	icon	= new ImageIcon(ResourceManager.getResourceManager().getResourceURL ("com/weldazo/startup/resource/images/Info.gif"));
	/**
	 * Message texts for the remove, hide and move dialogs, loaded once in the constructor; if
	 * loading throws IOException a message is shown and the map stays null.
	 */
	private Map m_connectionMap;
	
   /*=======================================================================
    * refer to connection Option Popup
    */
	private ConnectionOptionPopUp m_connOptionPopUp;
	
   /*=======================================================================
    * refer to Dedicated Connection Tab for changing the settings
    */
	private DedicatedConnectionTab m_objDedicatedConnectionTab;
	
   /*=======================================================================
    * refer to Primary Connection Tab for changing the settings
    */
	private PrimaryConnectionTab m_objPrimaryConnectionTab;

   /*=======================================================================
    * refer to VPN Connection Tab for changing the settings
    */
	private VPNConnectionTab m_objVPNConnectionTab;
	
	private CNMServiceManager m_objCNMServiceManager;
	/**
	 * Single shared listener, created on the first getConnectionTabListener call.
	 */
	private static ConnectionPanelListener m_objConnectionPanelListener;
	
	/**
	 * Message texts used only by the edit branch, reloaded at the start of every action.
	 */
	private Map m_launchPadMap;
	
   /*=======================================================================
    * setter method for Primary Connection Tab
    * @param p_objPrimaryConnectionTab refers to Primary Connection Tab
    **/
	public void setPrimaryConnectionTab(PrimaryConnectionTab p_objPrimaryConnectionTab)
	{
		m_objPrimaryConnectionTab = p_objPrimaryConnectionTab;
	}
	
   /*=======================================================================
    * setter method for Connection Option PopUp
    * @param p_connOptionPopUp refers to Connection Option PopUp
    **/
	public void setConnectionOptionPopUp(ConnectionOptionPopUp p_connOptionPopUp)
	{
		m_connOptionPopUp = p_connOptionPopUp;
	}

   /*=======================================================================
    * setter method for VPN Connection Tab
    * @param p_objVPNConnectionTab refers to VPN Connection Tab
    **/
	public void setVPNConnectionTab(VPNConnectionTab p_objVPNConnectionTab)
	{ 
		m_objVPNConnectionTab = p_objVPNConnectionTab;
	}
	
   /*=======================================================================
    * setter method for Dedicated Connection Tab
    * @param p_objDedicatedConnectionTab refers to Dedicated Connection Tab
    **/
	public void setDedicatedConnectionTab(DedicatedConnectionTab p_objDedicatedConnectionTab)
	{
		this.m_objDedicatedConnectionTab = p_objDedicatedConnectionTab;
	}
	
	/*Singleton implementation of Listener for ConnectionPanel*/
	public static ConnectionPanelListener getConnectionTabListener()
	{
		// Created lazily on first request; every later call returns the same instance, so panel
		// and tab references set through the setters are shared by all callers.
		if(m_objConnectionPanelListener == null)
		{
			m_objConnectionPanelListener = new ConnectionPanelListener();
		}
		
		return m_objConnectionPanelListener;
	}
	
	private ConnectionPanelListener()
	{
		try
      {
         // Supplies keys such as Select_delete, Select_Hide, Select_icon, Do_delete,
         // Sorry_first_displayed and Sorry_last_displayed.
         m_connectionMap = ScreenResourceManager.getScreenElements("connectionsTab");
      }
      catch(IOException e)
      {
            MessageHandler.displayMessage("MMI_9005");
      }
	}
	
	public void setConnectionPanel(ConnectionPanel p_connPanel)
	{
		m_connPanel=p_connPanel;
	}
	
	public void actionPerformed(ActionEvent e)
	{

		System.out.println("PopupListener.actionPerformed()");

		 try {
			    
				new ScreenResourceManager();
	           // A failure here is only printed, so m_launchPadMap keeps whatever an earlier
	           // action loaded, or null on the first action.
	           m_launchPadMap = ScreenResourceManager.getScreenElements("LaunchPadAutoConnectScreen");
			 } catch (Exception err) {
				err.printStackTrace();
	      }
			int index=0;
			// The service manager performs the persistent delete, update and swap operations in
			// the remove, hide and move branches.
			m_objCNMServiceManager = CNMServiceManager.getCNMServiceManagerInstance();
			// Zero means no connection is selected; each command branch checks this before acting.
			int connId=m_connPanel.getSelectedConnectionID();
			System.out.println("In the Button Right when Clicked !!! "+connId);
			if ( e.getActionCommand().equals("edit") )
			{
				System.out.println("PopupListener.actionPerformed()");
				System.out.println("PopupListener.actionPerformed()"+connId);
				if ( connId == 0 )
				{
	               
	               
					// Unlike the other branches, edit parents its message on the launch pad main
					// frame and reads texts from m_launchPadMap.
					JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), (String)m_launchPadMap.get("Select_edit"), (String)m_launchPadMap.get("info"),
	                        JOptionPane.INFORMATION_MESSAGE, icon);
				}
				else
				{
					// The dialog is filled from the connection looked up by the selected
					// connId.
					ConnectionInfo connInfo = LaunchTab.getUIInfo(new Integer(connId));
					// Type matching ignores case: "Connection" goes to the dedicated or primary
					// tab depending on QOS, "vpn" to the VPN tab, and "X-Stream" and "HDR" to the
					// primary tab; any other type opens nothing but still refreshes the panel.
					if ( connInfo.getConnectionType().equalsIgnoreCase("Connection") )
					{
						if ( connInfo.getConnectionQOS().equalsIgnoreCase("dedicated") )
						{
							// Only the dedicated tab is re-initialised with init() before being
							// filled, and only it starts with its Apply button disabled.
							m_objDedicatedConnectionTab = DedicatedConnectionTab.getInstanceDedicatedConnectionTab();
							m_objDedicatedConnectionTab.init();
							m_objDedicatedConnectionTab.setConnectionInfo(connInfo);
							m_objDedicatedConnectionTab.updateGUI();
							m_objDedicatedConnectionTab.getApplyButton().setEnabled(false);
							m_objDedicatedConnectionTab.setVisible(true);
							m_objDedicatedConnectionTab.setModal(true);
						}
						else
						{
							m_objPrimaryConnectionTab = PrimaryConnectionTab.getInstancePrimaryConnectionTab();
							m_objPrimaryConnectionTab.setConnectionInfo(connInfo);
							m_objPrimaryConnectionTab.updateGUI();
							m_objPrimaryConnectionTab.setVisible(true);
							m_objPrimaryConnectionTab.setModal(true);
						}
					}
					else if ( connInfo.getConnectionType().equalsIgnoreCase("vpn") )
					{
						m_objVPNConnectionTab = VPNConnectionTab.getInstanceVPNConnectionTab();
						m_objVPNConnectionTab.setConnectionInfo(connInfo);
						m_objVPNConnectionTab.updateGUI();
						m_objVPNConnectionTab.setVisible(true);
						m_objVPNConnectionTab.setModal(true);
					}
					else if ( connInfo.getConnectionType().equalsIgnoreCase("X-Stream") )
					{
						m_objPrimaryConnectionTab = PrimaryConnectionTab.getInstancePrimaryConnectionTab();
						m_objPrimaryConnectionTab.setConnectionInfo(connInfo);
						m_objPrimaryConnectionTab.updateGUI();
						m_objPrimaryConnectionTab.setVisible(true);
						m_objPrimaryConnectionTab.setModal(true);
					}
					
					else if ( connInfo.getConnectionType().equalsIgnoreCase("HDR") )
					{
						m_objPrimaryConnectionTab = PrimaryConnectionTab.getInstancePrimaryConnectionTab();
						m_objPrimaryConnectionTab.setConnectionInfo(connInfo);
						m_objPrimaryConnectionTab.updateGUI();
						m_objPrimaryConnectionTab.setVisible(true);
						m_objPrimaryConnectionTab.setModal(true);
					}
					// Runs whichever dialog was opened, including when the type matched no branch.
					m_connPanel.refreshScreen();
				}
			}
			else if ( e.getActionCommand().equals("remove") )
			{
				if ( connId == 0 )
				{
					JOptionDialog.showMessageDialog(m_connPanel.getConnectionTabDialog(), (String)m_connectionMap.get("Select_delete"), (String)m_connectionMap.get("info"),
							JOptionPane.INFORMATION_MESSAGE, icon);
				}
				else
				{
					//Accept the confirmation message
					int userConfirmation = 0;
					ImageIcon _icon	= new ImageIcon(ResourceManager.getResourceManager().getResourceURL ("com/weldazo/startup/resource/images/Alert.gif"));
					// Button labels come from the shared common values map; options[0] ("Yes") is
					// the default button, so its index 0 matches JOptionPane.YES_OPTION.
					Object[] options 	= {LaunchPadMain.commonValuesMap.get("Yes"), LaunchPadMain.commonValuesMap.get("No")};
					//Display the dialog and get the user response
					userConfirmation 	= JOptionPane.showOptionDialog(m_connPanel.getConnectionTabDialog(),(String)m_connectionMap.get("Do_delete"), (String)m_connectionMap.get("confo"),
								JOptionPane.YES_NO_OPTION,JOptionPane.INFORMATION_MESSAGE, _icon, options, options[0]);
					// "No" and closing the dialog both leave the connection in place.
					if(userConfirmation==JOptionPane.YES_OPTION)
					{
						// Deletion is by id; the panel icons are rebuilt only when something was
						// actually deleted, while refreshScreen below runs for either answer.
						m_objCNMServiceManager.delete(connId);
						m_connPanel.refreshIcons();
					}
					m_connPanel.refreshScreen();
				}
			}
			else if ( e.getActionCommand().equals("hide") )
			{
				if ( connId == 0 )
				{
					JOptionDialog.showMessageDialog(m_connPanel.getConnectionTabDialog(), (String)m_connectionMap.get("Select_Hide"), (String)m_connectionMap.get("info"),
							JOptionPane.INFORMATION_MESSAGE, icon);
					// Clears the toggle so the hide button does not stay pressed when no
					// connection was selected.
					m_connPanel.getHideButton().setSelected(false);
				}
				else
				{
					ConnectionInfo connInfo = LaunchTab.getUIInfo(new Integer(connId));
					// The toggle's state after the click decides the direction: selected hides the
					// connection, marks its icon "unavailable" and persists visible=false, while
					// deselected reverses all three.
					if ( m_connPanel.getHideButton().isSelected() == true  )
					{
						((ConnIconButton)m_connPanel.getSelectedButton()).setIcon("unavailable");
						connInfo.setVisible(false);
						m_objCNMServiceManager.update(connInfo);
					}
					else
					{
						((ConnIconButton)m_connPanel.getSelectedButton()).setIcon("available");
						connInfo.setVisible(true);
						m_objCNMServiceManager.update(connInfo);
					}
					
				  /*=======================================================================
				   *  Update the LaunchTab UI immediately so that the hidden button does not appear
				   *
				   */
				   LaunchTab.getLaunchTab().refreshIcons();
					// The launch tab is refreshed as well so its button panel matches the new
					// visibility straight away.
					LaunchTab.getLaunchTab().refreshButtonPanel();
					m_connPanel.refreshScreen();
				}
			}
			
			else if ( e.getActionCommand().equals("leftbutton") )
			{
			
				//Left shift..select icon2 and press left ==> icon 2 becomes icon 1 and icon 1 becomes icon 2
				
				int selected_connOrder=0;
				selected_connOrder=m_connPanel.getSelectedConnOrder();
				int selected_connectionId=m_connPanel.getSelectedConnectionID();
				int destination=0;
				// Entries are cast to ConnectionInfo, and their position in this list is the
				// display position that the move checks use.
				List connList = LaunchTab.getLaunchTab().getDisplayConnectionIcons();
				LaunchTab.getLaunchTab().getAllUIInfo();
				int indexSelected=0;
				
				Iterator i= connList.iterator();
				// Walks the list until the selected id is reached; destination is left with the
				// order of the item just before it. Example: orders 3, 5, 8 with the third item
				// selected gives indexSelected 2, selected order 8 and destination 5. If the id is
				// not found, indexSelected stays 0.
				while(i.hasNext())
				{
					ConnectionInfo inf=(ConnectionInfo)i.next();
					//stop at the selected item; destination keeps the order of the item before it
					if (inf.getConnectionId()==(selected_connectionId))
					{
						selected_connOrder=inf.getConnectionOrder();
						System.err.println("Source Order :::::::::::: " + selected_connOrder);
						indexSelected=connList.indexOf(inf);
						break;
					
					
					}
					destination=inf.getConnectionOrder();
					System.err.println("Dest Order :::::::::::: " + destination);
					
				
				}
				// The selection check comes after the scan, and for a zero id it returns without
				// calling refreshScreen.
				if( connId == 0 )
				{
				
					JOptionDialog.showMessageDialog(m_connPanel.getConnectionTabDialog(), (String)m_connectionMap.get("Select_icon"), (String)m_connectionMap.get("info"),
							JOptionPane.INFORMATION_MESSAGE, icon);
					return;
					
					
				}	
				else if ((indexSelected ==0))
				{
					{
					JOptionDialog.showMessageDialog(m_connPanel.getConnectionTabDialog(), (String)m_connectionMap.get("Sorry_first_displayed"), (String)m_connectionMap.get("info"),
								JOptionPane.INFORMATION_MESSAGE, icon);
					}
					
					
				}
				else 
				{
					{
					// The swap is given connection orders, not ids or list positions.
					m_objCNMServiceManager.swapConnectionIcons(selected_connOrder, destination);
					m_connPanel.refreshIcons();
					}
				
				
				
						
				
				}
				m_connPanel.refreshScreen();
				return;
				
			}
			else if ( e.getActionCommand().equals("rightbutton") )
			{
			
				//Right shift..select icon1 and press right ==> icon 2 becomes icon 1 and icon 1 becomes icon 2
				

				int selected_connOrder=m_connPanel.getSelectedConnOrder();
				
				System.out.println("Selected Icon Order ******* " + selected_connOrder +" *****8 ID ********** " + connId);
			
				int selected_connectionId=m_connPanel.getSelectedConnectionID();

				 int destination=0;
				 int flag=0;
				 int indexSelected=0;
				 List connList = LaunchTab.getLaunchTab().getDisplayConnectionIcons();
				Iterator i= connList.iterator();
				
				// Finds the selected id, sets flag, then skips ahead so the next item's order
				// becomes destination before the loop breaks. Example: orders 3, 5, 8 with the
				// middle item selected gives indexSelected 1, selected order 5 and destination 8.
				while(i.hasNext())
				{
					ConnectionInfo inf=(ConnectionInfo)i.next();
					//find the selected item; destination takes the order of the item after it
					if (inf.getConnectionId()==(selected_connectionId))
					{
						selected_connOrder=inf.getConnectionOrder();
						flag=1;
						indexSelected=connList.indexOf(inf);
						continue;
					
					}
					destination=inf.getConnectionOrder();
					System.err.println("Dest Order :::::::::::: " + destination);
					
					if (flag==1)
					{
						break;
					
					
					}
					
				
				}
				
				
				// With an empty list, size-1 is -1, so the test below fails and the "last
				// displayed" message is shown.
				int size= connList.size();
				
				if( connId == 0 )
				{
				
					JOptionDialog.showMessageDialog(m_connPanel.getConnectionTabDialog(), (String)m_connectionMap.get("Select_icon"), (String)m_connectionMap.get("info"),
							JOptionPane.INFORMATION_MESSAGE, icon);
					return;
					
					
				}	
				
				else if(indexSelected < size-1)		
				{
				
						{
							System.out.println("Inside the Else of Right Button " + (selected_connOrder+1) + " ------------- " + selected_connOrder);
							
							// Same order-based swap as the left move, using the right-shift
							// service call.
							m_objCNMServiceManager.swapConnectionIconsRight(selected_connOrder, destination);
							m_connPanel.refreshIcons();
						}
				}
				else
				{
					JOptionDialog.showMessageDialog(m_connPanel.getConnectionTabDialog(), (String)m_connectionMap.get("Sorry_last_displayed"), (String)m_connectionMap.get("info"),
							JOptionPane.INFORMATION_MESSAGE, icon);
					
				}
				// Reached after a swap or the "last displayed" message; a zero id has already
				// returned above.
				m_connPanel.refreshScreen();
				return;
				
			}
			
			
			
	
	}
	
}
