/*
 * Shows the created or edited information dialog for a connection profile and, in save, stores the
 * profile before showing it. Each constructor sets only one of the three tab fields, so dialogs
 * meant for the other two tabs receive null as their parent argument. Both public methods load the
 * connectionsTab label map and treat a connection id of zero as created and any other id as
 * edited. They pick the message key and parent tab from the connection type and, for type
 * connection, from the QOS value. updateUI reads the profile and id from the CNMServiceManager
 * singleton, while save takes the profile as its argument.
 */
package com.weldazo.cnm.ui;

import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.cnm.service.ConnectionConfigurationManager;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.userprofiles.bo.ConnectionInfo;

import java.io.IOException;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

/**
 * This class handles the display of the messages and also saves the connection profile 
 *  
 *
 */
public class ConnectionScreenHandler
{

		/**
		 * Parent for primary-type dialogs; null unless the PrimaryConnectionTab constructor was
		 * used.
		 */
		private PrimaryConnectionTab m_primaryConnectionTab;
    
    /**
     * Parent for dedicated-QOS dialogs; null unless the DedicatedConnectionTab constructor was
     * used.
     */
    private DedicatedConnectionTab m_dedicatedConnectionTab;
    
    /**
     * Parent for VPN dialogs; null unless the VPNConnectionTab constructor was used.
     */
    private VPNConnectionTab m_vpnConnectionTab;
    
    /**
     * Label texts keyed by message name, reloaded at the start of updateUI and save; if loading
     * fails it keeps whatever it held before.
     */
    private Map m_screenLabelMap;
    
    /**
     * Reference to the service singleton, assigned only in updateUI.
     */
    private CNMServiceManager m_CNMServiceManager;

	public ConnectionScreenHandler(PrimaryConnectionTab primaryConnectionTab)
	{
        m_primaryConnectionTab = primaryConnectionTab;
	}
	
    public ConnectionScreenHandler(DedicatedConnectionTab dedicatedConnectionTab){
        
        m_dedicatedConnectionTab = dedicatedConnectionTab;
    }
    
    public ConnectionScreenHandler(VPNConnectionTab vpnConnectionTab)
    {
      m_vpnConnectionTab = vpnConnectionTab;
    }

	/**
	 * Shows the created or edited message for the profile the service manager holds as its
	 * add-connection action; nothing is saved here.
	 */
	public void updateUI()
	{
		try
		{
			// A new ScreenResourceManager is built on each call; on IOException the MMI_9005
			// message is shown and the method carries on with the old map.
			ScreenResourceManager m_screenResourceManager = new ScreenResourceManager();
			m_screenLabelMap = m_screenResourceManager.getScreenElements("connectionsTab");
		}
		catch (IOException exp)
		{
			MessageHandler.getMessageHandler();
			MessageHandler.displayMessage("MMI_9005");
		}
		m_CNMServiceManager = CNMServiceManager.getCNMServiceManagerInstance();
		// An id of 0 marks a newly added connection and selects the created messages; any other
		// value selects the edited messages.
		int m_connectionAddedId = m_CNMServiceManager.getAddConnectionActionId();
		ConnectionInfo m_connectionProfile = m_CNMServiceManager.getConnectionActionConnectionInfoAdd();
    	// The info icon is loaded from the classpath resource and passed to whichever dialog is
    	// shown.
    	ImageIcon infoIcon = new ImageIcon(ResourceManager.getResourceManager().
				getResourceURL("com/weldazo/startup/resource/images/Info.gif"));
		// The types handled are connection, VPN, X-Stream and HDR; only VPN is compared with case,
		// so a type of vpn or any other unmatched type shows no dialog.
		if (m_connectionAddedId == 0)
		{
			// The type connection is matched ignoring case, but the QOS must equal Dedicated
			// exactly to go to the dedicated tab; every other QOS uses the primary tab.
			if (m_connectionProfile.getConnectionType().equalsIgnoreCase
								("connection"))
			{
              if(m_connectionProfile.getConnectionQOS().equals("Dedicated")){
                JOptionDialog.showMessageDialog(m_dedicatedConnectionTab, 
                      (String) m_screenLabelMap.get("Dedicated_created"),
					  (String) m_screenLabelMap.get("info"),
					  JOptionPane.INFORMATION_MESSAGE, infoIcon);
              }else{
              JOptionDialog.showMessageDialog(m_primaryConnectionTab, 
						(String) m_screenLabelMap.get("Primary_created"),
						(String) m_screenLabelMap.get("info"),
						JOptionPane.INFORMATION_MESSAGE, infoIcon);
              
              }
			}
			else if (m_connectionProfile.getConnectionType().equals
								("VPN"))
			{
              JOptionDialog.showMessageDialog(m_vpnConnectionTab,
                      (String) m_screenLabelMap.get("VPN_created"),
                        (String) m_screenLabelMap.get("info"),
                        JOptionPane.INFORMATION_MESSAGE, infoIcon);
			}
            
            else if (m_connectionProfile.getConnectionType().equalsIgnoreCase
                    ("X-Stream"))
            {
              // X-Stream and HDR profiles reuse the primary tab and the Primary message keys.
              JOptionDialog.showMessageDialog(m_primaryConnectionTab,
                      (String) m_screenLabelMap.get("Primary_created"),
                      (String) m_screenLabelMap.get("info"),
                       JOptionPane.INFORMATION_MESSAGE, infoIcon);
            }
            else if (m_connectionProfile.getConnectionType().equalsIgnoreCase
                    ("HDR"))
            {
              JOptionDialog.showMessageDialog(m_primaryConnectionTab,
                      (String) m_screenLabelMap.get("Primary_created"),
                      (String) m_screenLabelMap.get("info"),
                        JOptionPane.INFORMATION_MESSAGE, infoIcon);
            }
		}
		else
		{
			// The edited branch mirrors the created branch case for case, using the _edited keys
			// in place of _created.
			if (m_connectionProfile.getConnectionType().equalsIgnoreCase
								("connection"))
			{
              if(m_connectionProfile.getConnectionQOS().equals("Dedicated")){
                JOptionDialog.showMessageDialog(m_dedicatedConnectionTab,
                      (String) m_screenLabelMap.get("Dedicated_edited"),
                        (String) m_screenLabelMap.get("info"),
                        JOptionPane.INFORMATION_MESSAGE, infoIcon);
              }else{
              JOptionDialog.showMessageDialog(m_primaryConnectionTab,
						(String) m_screenLabelMap.get("Primary_edited"),
						(String) m_screenLabelMap.get("info"),
						JOptionPane.INFORMATION_MESSAGE, infoIcon);
              }
			}
			else if (m_connectionProfile.getConnectionType().equals
								("VPN"))
			{
              JOptionDialog.showMessageDialog(m_vpnConnectionTab,
                      (String) m_screenLabelMap.get("VPN_edited"),
                        (String) m_screenLabelMap.get("info"),
                        JOptionPane.INFORMATION_MESSAGE, infoIcon);
			}
            
            else if (m_connectionProfile.getConnectionType().equalsIgnoreCase
                    ("X-Stream"))
            {
              JOptionDialog.showMessageDialog(m_primaryConnectionTab,
                      (String) m_screenLabelMap.get("Primary_edited"),
                      (String) m_screenLabelMap.get("info"),
                       JOptionPane.INFORMATION_MESSAGE, infoIcon);
            }
            else if (m_connectionProfile.getConnectionType().equalsIgnoreCase
                    ("HDR"))
            {
              JOptionDialog.showMessageDialog(m_primaryConnectionTab,
                      (String) m_screenLabelMap.get("Primary_edited"),
                      (String) m_screenLabelMap.get("info"),
                        JOptionPane.INFORMATION_MESSAGE, infoIcon);
            }
		}
	}
	
	


	/**
	 * Stores connInfo and then confirms it. A zero id is treated as a new connection, which
	 * receives a fresh id and order and is saved; any other id is updated in place. Unlike
	 * updateUI, only the connection and VPN types get a dialog here, so X-Stream or HDR profiles
	 * are stored without a message.
	 */
	public void save(ConnectionInfo connInfo)
	{
		try
		{
			ScreenResourceManager m_screenResourceManager = new ScreenResourceManager();
			m_screenLabelMap = m_screenResourceManager.getScreenElements("connectionsTab");
		}
		catch (IOException exp)
		{
			MessageHandler.getMessageHandler();
			MessageHandler.displayMessage("MMI_9005");
		}
    ConnectionConfigurationManager connConfigMgr = new ConnectionConfigurationManager();
		ImageIcon infoIcon = new ImageIcon(ResourceManager.getResourceManager().
			getResourceURL("com/weldazo/startup/resource/images/Info.gif"));
		int connectionId = connInfo.getConnectionId();
    System.out.println("In connection screen handler very first time the connection id is"+connectionId);
		if (connectionId == 0)
		{
			System.out.println("In connectionscreenhandler before get connection id@@@@@@@@@"+connectionId);
			// The fresh id is written back into connInfo before saving, so afterwards the caller's
			// object carries the stored id.
			connectionId = ConnectionConfigurationManager.getConnectionId();
			System.out.println("In connectionscreenhandler after get connection id@@@@@@@@@"+connectionId);
			connInfo.setConnectionId(connectionId);
            
            int connectionOrder = connInfo.getConnectionOrder();
            System.out.println("In connectionscreenhandler THE connection Order "+connectionOrder);
            // An order of 0 means unset, and the connection is placed one past
            // LaunchTab.getNoOfConnectionIcons(); for example, a count of 3 gives order 4.
            if(connectionOrder == 0)
              connectionOrder = LaunchTab.getNoOfConnectionIcons()+1;
            connInfo.setConnectionOrder(connectionOrder);
            System.out.println("In connectionscreenhandler after GOT THE connection Order "+connectionOrder);
            // Saving comes before the dialog, so the message appears only after save returns
            // without an exception.
            connConfigMgr.save(connInfo);
			if (connInfo.getConnectionType().equalsIgnoreCase
							("connection"))
			{
              if(connInfo.getConnectionQOS().equals("Dedicated")){
                JOptionDialog.showMessageDialog(m_dedicatedConnectionTab, 
                      (String) m_screenLabelMap.get("Dedicated_created"),
					  (String) m_screenLabelMap.get("info"),
					  JOptionPane.INFORMATION_MESSAGE, infoIcon);
              }else{
                JOptionDialog.showMessageDialog(m_primaryConnectionTab, 
					(String) m_screenLabelMap.get("Primary_created"),
					(String) m_screenLabelMap.get("info"),
					JOptionPane.INFORMATION_MESSAGE, infoIcon);
              }
			}
			else if (connInfo.getConnectionType().equals
							("VPN"))
			{
              JOptionDialog.showMessageDialog(m_vpnConnectionTab, 
					  (String) m_screenLabelMap.get("VPN_created"),
					  (String) m_screenLabelMap.get("info"),
					  JOptionPane.INFORMATION_MESSAGE, infoIcon);
			}
		}
		else
		{
			// Existing profiles go through update instead of save; their id and order are kept as
			// given.
			connConfigMgr.update(connInfo);
			if (connInfo.getConnectionType().equalsIgnoreCase
								("connection"))
			{
              if(connInfo.getConnectionQOS().equals("Dedicated")){
                JOptionDialog.showMessageDialog(m_dedicatedConnectionTab, 
                      (String) m_screenLabelMap.get("Dedicated_edited"),
                        (String) m_screenLabelMap.get("info"),
                        JOptionPane.INFORMATION_MESSAGE, infoIcon);
              }else{
                JOptionDialog.showMessageDialog(m_primaryConnectionTab, 
						(String) m_screenLabelMap.get("Primary_edited"),
						(String) m_screenLabelMap.get("info"),
						JOptionPane.INFORMATION_MESSAGE, infoIcon);
              }
			}
			else if (connInfo.getConnectionType().equals
								("VPN"))
			{
              JOptionDialog.showMessageDialog(m_vpnConnectionTab, 
						(String) m_screenLabelMap.get("VPN_edited"),
						(String) m_screenLabelMap.get("info"),
						JOptionPane.INFORMATION_MESSAGE, infoIcon);
			}
		}
	}
}
