package com.weldazo.cnm.ui;

import com.weldazo.cnm.bo.APNDisplayInfo;
import com.weldazo.cnm.bo.APNInfo;
import com.weldazo.cnm.service.APNManager;
import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.cnm.service.utility.IPAddressUtility;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.toolbar.ui.ToolbarZoneUI;
import com.weldazo.userprofiles.bo.ConnectionInfo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;

/**
 * Single shared listener for the primary connection tab. setPrimaryConnectionTab must be called
 * before the first event, because every action dereferences the tab.
 */
public class PrimaryConnectionListener implements ActionListener
{
    private PrimaryConnectionTab m_pimaryConnectionTab;
    /**
     * Set only after a successful apply and cleared when a tab is set. Until then, ok on this
     * shared instance closes the tab without saving again.
     */
    private boolean m_bApplyclicked;
    private CNMServiceManager m_CNMServiceManager;
    private static PrimaryConnectionListener m_objPrimaryConnectionListener = null;
    /**
     * True means validation failed. It blocks saving and keeps the tab open.
     */
    private boolean isFlagTrue=false;
    public APNInfo defInfo;
    private Map m_connectionMap ;

    private ConnectionRoutingTab routingTab=null;
    private String m_smyAliasName = "PrimaryConnectionListener";
	private ImageIcon icon = new ImageIcon(ResourceManager.getResourceManager()
			.getResourceURL("com/weldazo/startup/resource/images/Info.gif"));
	/*
	 *for validating static IP Address and static DNS Server IP Address
	 */
	private boolean isStaticIPAddrValid;
	private boolean isPriDNSServerValid;
	private boolean isSecDNSServerValid;
    
    public static PrimaryConnectionListener 
    getInstancePrimaryConnectionListener()
    {
    	if(m_objPrimaryConnectionListener == null)
    		m_objPrimaryConnectionListener = 
    			new PrimaryConnectionListener();
    	
    	return m_objPrimaryConnectionListener;
    }
	
	private PrimaryConnectionListener()
	{
		try
		{
			// If the screen elements cannot be read, a message is shown and m_connectionMap stays
			// null.
			m_connectionMap = ScreenResourceManager.getScreenElements("PrimaryConnectionTab");
			
		}
		catch(IOException ie)
		{
			MessageHandler.displayMessage("MMI_9005");
		}
	}

    public void setPrimaryConnectionTab(
            PrimaryConnectionTab primaryConnectionTab)
    {
	m_pimaryConnectionTab = primaryConnectionTab; 
	m_bApplyclicked = false;
    }

    public void actionPerformed(ActionEvent ev) 
    {
	System.out.println("PrimaryConnectionListener.actionPerformed() jeeeeeeeeeet");	
	m_CNMServiceManager =
	    CNMServiceManager.getCNMServiceManagerInstance();

	m_CNMServiceManager.getCurrentConnectionInfo();
	
	
	routingTab=
	    m_pimaryConnectionTab.getConnectionRoutingTab();		

	if(ev.getActionCommand().equals("ok"))
	{		
	    if(!m_bApplyclicked)
	    {
		//get infos from the primary tab and save it

		ConnectionInfo primaryInfo = 
		    m_pimaryConnectionTab.getPrimaryInfo();
		m_CNMServiceManager.setCurrentConnectionInfo(
			primaryInfo);
		
		
		m_CNMServiceManager.setActiveConnectionInfo(
			primaryInfo);

		m_CNMServiceManager.performAddConnectionAction();

		new ConnectionScreenHandler(m_pimaryConnectionTab).updateUI();

		//To update the other tabs in launch screen 
		// refresh apn combobox of play tab
		LaunchTab.getLaunchTab().refresh(primaryInfo);

		//refresh the icons in connection panel if any
            ConnectionPanel.getInstanceConnectionPanel().refreshIcons();
//if the icons are available it will add the image icons available to the launch page
            LaunchTab.getLaunchTab().getAllUIInfo();
		
		System.out.println("PrimaryConnectionListener.actionPerformed() connInfo.getConnectionId()" + primaryInfo.getConnectionId());
//Iff first time fill the primary information.
		if(primaryInfo.getConnectionId() == 0)
		{
				m_pimaryConnectionTab.getConnectionPanel().refresh(primaryInfo);
		}

		if(m_pimaryConnectionTab.getConnectionPanel() != null)
				m_pimaryConnectionTab.getConnectionPanel().refreshIcons();

	    }

	    m_pimaryConnectionTab.dispose();
	}
	else
		if(ev.getActionCommand().equals("apply"))
		{	
			/*Checking static IP address is valid or not*/
			isFlagTrue = chkIPAddress();
			ConnectionInfo primaryInfo = 
			    m_pimaryConnectionTab.getPrimaryInfo();
			if ( primaryInfo != null && !isFlagTrue )
			{
			// This code performs validation of the ICON LABEL
			if (primaryInfo.getIconLabel().length() == 0) {
				 JOptionDialog.showMessageDialog( m_pimaryConnectionTab,
	               		(String) m_connectionMap.get("BlankIconMsg"),
	               		(String) m_connectionMap.get("information"),
	               		JOptionDialog.INFORMATION_MESSAGE, null);
			   m_pimaryConnectionTab.getConnectionQualityTab()
								   .getIconLabelTextField().requestFocus();
			   isFlagTrue = true;
			}
			}
			if( primaryInfo != null && !isFlagTrue )
			{
			 m_CNMServiceManager.setCurrentConnectionInfo( primaryInfo );

		 //apn info from apn combo box will be used
		     //to update primary info
			APNDisplayInfo info = 
			    (APNDisplayInfo) 
			    routingTab.getApnComboBox().getSelectedItem();

		   //if local saved apn is selected we need to get the default apn
			//from the session info
		    defInfo =
			com.weldazo.security.service.SecurityManager.
			getSecurityManager().getSessionInfo().
			getM_defaultAPN();
			
			 
		    // For the default entry, or an APN matching the session default, the session default
		    // is looked up in the configured list by APN name. The match is copied into
		    // primaryInfo with the flag false. Any exception during the lookup is ignored, which
		    // leaves the APN unchanged.
		    if(info.getDisplayName().equalsIgnoreCase(
			(String)m_connectionMap.get(
				"default")) || info.getApnName().equalsIgnoreCase(defInfo.getApnName())
			)
		    {
				try
				{
		   
					APNManager apnmgr = new APNManager();
					List l= apnmgr.getAPNInfoDispNameObjectList();
			
					APNDisplayInfo pi = null;

					Object ob = null;
					APNInfo tempNfo=
						com.weldazo.security.service.SecurityManager.
						getSecurityManager().getSessionInfo().
						getM_defaultAPN();

					for(int apninfo=0;apninfo<l.size();apninfo++)
					{
	 
						pi=(APNDisplayInfo)l.get(apninfo);			
	          
					  System.out.println("APNConfiguration.displayAPNs() Seeting APN Name "+pi.getApnName());   
							if( tempNfo !=null )
							{
								if(tempNfo.getApnName().equalsIgnoreCase(pi.getApnName()))
								{
									primaryInfo.updateAPN(pi.getApnName(),pi.getDisplayName(),false); 
								}
						
							}

					}

				}catch(Exception e)
				{

				}
			 
			}
			else
			{
					// An APN named "default" is stored with the display name from the screen
					// resources and the flag false. Any other selection is stored with the flag
					// true.
					if(info.getApnName().equalsIgnoreCase("default"))
					{
						 
						info=new APNDisplayInfo("default",(String)m_connectionMap.get("default"),false,false);
					    primaryInfo.updateAPN(
							info.getApnName(),info.getDisplayName(),false);
					}
					else
					{
						primaryInfo.updateAPN(
					    info.getApnName(),info.getDisplayName(),true);
									
					}
			}
		   m_CNMServiceManager.setCurrentConnectionInfo( primaryInfo );

		   // When the tab was opened from the predefined screen, the info takes the predefined id
		   // and replaces that entry. No new connection is added.
		   if ( m_pimaryConnectionTab.m_preDefinedCtxScreenObj != null )
		   {
		      primaryInfo.setConnectionId( m_pimaryConnectionTab.m_nPreDefinedPDPId );
			  m_pimaryConnectionTab.m_preDefinedCtxScreenObj
						.updatePreDefinedPDPInfo(
			 new Integer(m_pimaryConnectionTab.m_nPreDefinedPDPId), primaryInfo );
		 }
		 else
		 {
		    m_CNMServiceManager.performAddConnectionAction();
	
				new ConnectionScreenHandler( m_pimaryConnectionTab ).updateUI();

		    //To update the other tabs in launch screen
			//refresh apn combobox of play tab
			LaunchTab.getLaunchTab().refresh( primaryInfo );

		    //refresh the icons in connection panel if any
			ToolbarZoneUI.getToolbarZoneUI().showConnectDataButton(true);

			if ( ConnectionTab.getInstanceConnectionTab().
				 getConnectionPanel() != null )
			{
				 ConnectionTab.getInstanceConnectionTab().
				 getConnectionPanel().refreshIcons();
			}

              LaunchTab.getLaunchTab().getAllUIInfo();

			if ( primaryInfo.getConnectionId() == 0 )
			{
				 m_pimaryConnectionTab.getConnectionPanel()
						.refresh( primaryInfo );
			}

			if ( m_pimaryConnectionTab.getConnectionPanel() != null )
			{
				  m_pimaryConnectionTab.getConnectionPanel().refreshIcons();
			}

		 }
		 m_bApplyclicked = true;
		}
			
	// After a successful apply, or when there is no primary info, the tab closes. After a failed
	// check it stays open for correction.
	if(!isFlagTrue)
		m_pimaryConnectionTab.dispose();
		}
		else
		if(ev.getActionCommand().equals("cancel"))
		{
			m_pimaryConnectionTab.dispose();
		}
		else
		if(ev.getActionCommand().equals("help"))
		{
			if(m_pimaryConnectionTab.isEditable)
				m_smyAliasName = "PrimaryConnectionListener_"+"Edit";
		   
		    IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow("PRIMARY_CONN" , true);
		}
	}
    

	 /* for validating Static IP Address
	 * and Static DNS Server IP Address
	 */
	private boolean chkIPAddress()
	{
		boolean isIPValid= true;

	// The stored validity flags are recomputed here before they are read. Each one is read only
	// when its radio button is selected.
	if(routingTab.getStaticIPAddrrRadioButton().isSelected())
	{
		 isStaticIPAddrValid = IPAddressUtility.validateIPAddress(routingTab.getStaticIPAddrTextField()
			.getText());
	}

	if(routingTab.getStaticDNSServerRadioButton().isSelected())
	{
		 isPriDNSServerValid = IPAddressUtility.validateIPAddress(routingTab.getPrimaryDNSTextField()
			.getText());
		 isSecDNSServerValid = IPAddressUtility.validateIPAddress(routingTab.getSecondaryDNSTextField()
			.getText());
	}

	if(routingTab.getStaticIPAddrrRadioButton().isSelected() && !isStaticIPAddrValid)
	{
		isIPValid = false;
		routingTab.getStaticIPAddrTextField().setText("");
		routingTab.getStaticIPAddrTextField().requestFocus();

	}
	else if(routingTab.getStaticDNSServerRadioButton().isSelected() && !isPriDNSServerValid)
	{
		isIPValid = false;
		routingTab.getPrimaryDNSTextField().setText("");
		routingTab.getPrimaryDNSTextField().requestFocus();
	}
	else if(routingTab.getStaticDNSServerRadioButton().isSelected() && !isSecDNSServerValid)
	{
		isIPValid = false;
		routingTab.getSecondaryDNSTextField().setText("");
		routingTab.getSecondaryDNSTextField().requestFocus();
	}

	if(isIPValid)
	{
	isFlagTrue=false;
	}
	else
	 {
		JOptionDialog.showMessageDialog( m_pimaryConnectionTab,
               		(String) m_connectionMap.get("validip"),
               		(String) m_connectionMap.get("information"),
               		JOptionDialog.INFORMATION_MESSAGE ,  icon );
		 isFlagTrue=true;
	 }

	return isFlagTrue;
	}
    }
