/*
 * Handles the popup menu commands for one connection icon, whose ConnectionInfo is bound at
 * construction. Each action loads the LaunchPadAutoConnectScreen texts, makes this connection the
 * service manager's current one, and then dispatches on the action command string. "edit" opens
 * the editing dialog that matches the connection's type and QoS, and "arrangeicons" re-initialises
 * the connection tab. "delete" asks for confirmation, then removes the connection from the tab,
 * both icon views and the stored configuration. "default" records the id as the default and saves
 * the session info. The default id is static, so every instance shares it.
 */
package com.weldazo.cnm.ui;

import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.cnm.service.ConnectionConfigurationManager;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.userprofiles.bo.ConnectionInfo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

public class PopupListener implements ActionListener{

	
	private LaunchTab m_launchTab;
	private ConnectionInfo m_uiInfo;

	private Map m_launchPadMap;
	
	private DedicatedConnectionTab m_objDedicatedConnectionTab;
	private PrimaryConnectionTab   m_objPrimaryConnectionTab;
	private VPNConnectionTab       m_objVPNConnectionTab;
	private CNMServiceManager      m_CNMServiceManager;
	/**
	 * Shared by all instances; starts at 1 and is replaced only by the "default" command.
	 */
	public static int  m_defaultConnectionId = 1;
	
	//Icons used for the dialog messages
	ImageIcon icon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Info.gif"));
	/**
	 * The Info icon goes on information messages; this Alert icon goes on the delete confirmation.
	 */
	ImageIcon icon2 = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Alert.gif")); 

		/**
		 * Keeps the ConnectionInfo that every later command acts on.
		 */
		public PopupListener(ConnectionInfo uiInfo){
			m_launchTab = LaunchTab.getLaunchTab();
			m_uiInfo = uiInfo;
		}

		public void actionPerformed(ActionEvent evt){
			System.out.println("PopupListener.actionPerformed()");
			// If loading fails, the trace is printed and m_launchPadMap keeps its earlier value,
			// which is null on the first action; the dialogs below read it.
			try {
				 new ScreenResourceManager();
	    		 m_launchPadMap = ScreenResourceManager.getScreenElements("LaunchPadAutoConnectScreen");
			} catch (Exception e) {
				e.printStackTrace();
			}
			m_CNMServiceManager = CNMServiceManager.getCNMServiceManagerInstance();
			//For each popup selection set the current ConnectionInfo
			
			m_CNMServiceManager.setCurrentConnectionInfo(m_uiInfo);
			
			System.out.println("PopupListener.actionPerformed()"+evt.getActionCommand());
			if(evt.getActionCommand().equals("edit")){
				System.out.println("PopupListener.actionPerformed()");
				int connId = 0;
				connId = m_uiInfo.getConnectionId();
				System.out.println("PopupListener.actionPerformed()"+connId);
				// Id 0 means no connection is selected, so an information message is shown instead
				// of a dialog.
				if (connId == 0) {
					JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),
							((String) m_launchPadMap.get("Select_edit")), ((String) m_launchPadMap.get("info")),
							JOptionPane.INFORMATION_MESSAGE, icon);
				} else{ 
					   // Type "Connection" with QoS "dedicated" opens the dedicated tab, and any
					   // other QoS opens the primary tab. Type "vpn" opens the VPN tab. Any other
					   // type does nothing. All checks ignore case.
					   if (m_uiInfo.getConnectionType().equalsIgnoreCase("Connection"))
						{
							if (m_uiInfo.getConnectionQOS().equalsIgnoreCase("dedicated"))
							{
								m_objDedicatedConnectionTab =DedicatedConnectionTab.getInstanceDedicatedConnectionTab();
								// Only the dedicated tab is given init() before its info is set,
								// and its Apply button is disabled after the form is filled.
								m_objDedicatedConnectionTab.init();
								m_objDedicatedConnectionTab.setConnectionInfo(m_uiInfo);
	    	        			m_objDedicatedConnectionTab.updateGUI();
	    	        			m_objDedicatedConnectionTab.getApplyButton().setEnabled(false);
	    	        	         m_objDedicatedConnectionTab.setVisible(true);
	    	        	         m_objDedicatedConnectionTab.setModal(true);
	    	        	    }
							else 
							{ 
								m_objPrimaryConnectionTab = PrimaryConnectionTab.getInstancePrimaryConnectionTab();
								m_objPrimaryConnectionTab.setConnectionInfo(m_uiInfo);
	    	        			m_objPrimaryConnectionTab.updateGUI();
	    	        			m_objPrimaryConnectionTab.setVisible(true);
	    	        			m_objPrimaryConnectionTab.setModal(true);
							}
						}
						else if(m_uiInfo.getConnectionType().equalsIgnoreCase("vpn"))
						{
							m_objVPNConnectionTab = VPNConnectionTab.getInstanceVPNConnectionTab();
							m_objVPNConnectionTab.setConnectionInfo(m_uiInfo);
		        			m_objVPNConnectionTab.updateGUI();
		        			m_objVPNConnectionTab.setVisible(true);
		        			m_objVPNConnectionTab.setModal(true);
						}
				}
			}
			else if(evt.getActionCommand().equals("arrangeicons")){
				ConnectionTab.getInstanceConnectionTab().init();
			}
			else if (evt.getActionCommand().equals("delete"))
			{
				int connectionId = 0;
				connectionId = m_uiInfo.getConnectionId();
				if (connectionId == 0) {
					JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),
							((String) m_launchPadMap.get("Select_delete")), ((String) m_launchPadMap.get("info")),
							JOptionPane.INFORMATION_MESSAGE, icon);
				} else {
					// Ask for confirmation before deleting
					int i=JOptionPane.NO_OPTION;
					// i starts as NO_OPTION, so a dialog that throws counts as a refusal and
					// nothing is deleted.
					try {
						i = JOptionDialog.showConfirmDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), 
								((String)m_launchPadMap.get("Do_Delete")), ((String)m_launchPadMap.get("confirmation")),
								JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE, icon2);
					} catch (Exception e) {
						e.printStackTrace();
					}
					if (i == JOptionPane.YES_OPTION) {
						// The tab entry and both icon views are updated before the stored
						// configuration is deleted.
						m_launchTab.removeUIInfo(new Integer(connectionId));
						//Shifting the active icons when any of the connection is deleted using connectionID
						m_launchTab.refreshIcons();
						//Refresh Launch Panel
						ConnectionPanel.getInstanceConnectionPanel().refreshIcons();
						new ConnectionConfigurationManager().delete(connectionId);
					}
				}
			}
			else if(evt.getActionCommand().equals("default"))
			{
				System.out.println("PopupListener.actionPerformed():::::::DEFAULT KEYWORD");
				// The id is stored as given; it is not checked against 0.
				m_defaultConnectionId = m_uiInfo.getConnectionId();
				try {
					// An IOException is only printed; the new default id stays set in memory.
					com.weldazo.security.service.SecurityManager.getSecurityManager().saveSessionInfo();
				} catch (IOException e) {
					System.out.println("PopupListener.actionPerformed()::::In catch ::::Tomas");
					e.printStackTrace();
				}
			}
		}
		
		/**
		 * Instance accessor for the shared static default id.
		 */
		public int getm_defaultConnectionId()
		{
			return m_defaultConnectionId;
		}

}
