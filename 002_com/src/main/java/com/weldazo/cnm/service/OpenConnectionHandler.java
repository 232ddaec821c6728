/*
 * Matches PDP contexts already open on the terminal against the connection entries listed in
 * LaunchTab. On a match it marks that entry active and records the context in the shared
 * CNMServiceManager and ConnectionManager state. highlightOpenConnectionIcons makes two passes
 * over the open-context map. The first sends contexts whose primary and secondary ids are equal to
 * highlightMatchingPrimayIcon and remembers the primary id it claimed. The second sends only the
 * secondaries opened on that id to highlightMatchingSecondayIcon. Both helpers walk the LaunchTab
 * entries in order, stop at the first full match, and refresh the icons afterwards, so the primary
 * pass has to run before the secondary pass.
 */
package com.weldazo.cnm.service;

import com.weldazo.cnm.bo.OpenPDPContextInfo;
import com.weldazo.cnm.bo.PDPContext;
import com.weldazo.cnm.service.utility.IPAddressUtility;
import com.weldazo.cnm.ui.LaunchTab;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.StatusZoneUI;
import com.weldazo.systray.ui.SystemTrayManager;
import com.weldazo.toolbar.ui.ToolbarZoneUI;
import com.weldazo.userprofiles.bo.ConnectionInfo;
import com.weldazo.ut.UTDetails;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.ImageIcon;

public class OpenConnectionHandler
{
	/**
	 * Screen labels loaded from the CNMMessages resource, used for the disconnect pre-text and the
	 * open or unknown status texts; stays null when loading fails.
	 */
	private Map m_screenLabelsMap;
	/**
	 * Package-private logger used for the network and event messages written when a context is
	 * matched.
	 */
	LogController m_LogController; 

	public OpenConnectionHandler()
	{	
		// Both lookups share one try block, so an IOException from loading the screen elements
		// also skips fetching the log controller and leaves both fields null; only message
		// MMI_9005 is shown.
		try
		{
			m_screenLabelsMap = ScreenResourceManager.getScreenElements("CNMMessages");
			m_LogController = LogController.getLogController();
		}
		catch(IOException e)
		{
			MessageHandler.getMessageHandler().displayMessage("MMI_9005");
		}
	}

	/**
	 * openUTPDPContexts maps a PDP id string to its OpenPDPContextInfo; an entry whose primary and
	 * secondary ids are equal is treated as a primary context, and any other entry as a secondary.
	 */
	public void highlightOpenConnectionIcons(Map openUTPDPContexts)
	{
		String ipAddress = null;
		String primaryPDPId=null;
		Set pdpIDs = openUTPDPContexts.keySet();
		Iterator it = pdpIDs.iterator();
		// Any open context at all marks the data connection opened before matching starts; an
		// empty map skips both loops, leaves primaryPDPId null and so clears the already-open flag
		// at the end.
		if ( !openUTPDPContexts.isEmpty() )
		{
			CNMServiceManager.getCNMServiceManagerInstance().setDataConnectionOpened(true);
		}
		while(it.hasNext())
		{
			String pdpId = (String)it.next();
			OpenPDPContextInfo pdpInfo = (OpenPDPContextInfo) openUTPDPContexts.get(pdpId);
			//Primary
			if (pdpInfo.getPrimaryPDPId().equals(pdpInfo.getSecondaryPDPId()))
			{
				System.out.println("In OpenConnectionHandler, active pdp id is Primary ID"+pdpInfo.getPrimaryPDPId()+" SecondaryID "+pdpInfo.getSecondaryPDPId());
				// The manufacturer name decides how ownership is judged: for the first name a
				// primary is claimed only when the session's connection name is Ethernet, without
				// checking the address; for the other two names the context's IP address must pass
				// isMyPDPContext; for any other name nothing is highlighted.
				if(UTDetails.getDetails().getUtIdentification().getManufactureName().equalsIgnoreCase("Thrane & Thrane"))
				{
					String connectionName=com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getConnectionName().trim();
					if(connectionName.equalsIgnoreCase("Ethernet"))
					{
						// primaryPDPId is overwritten by every claimed primary, so with several
						// claimed primaries the last one in key-set iteration order decides which
						// secondaries the second pass highlights.
						ipAddress=pdpInfo.getIPAddress();
						primaryPDPId = pdpInfo.getPrimaryPDPId();
						try
						{
							LogController.getLogController().addLogMsg("debug", "info", this.getClass().getName() +":"+"Thrane : Highlightingh connectio icon for PDP id"+ primaryPDPId);
						}
						catch(IOException e)
						{
							e.printStackTrace();
						}
						highlightMatchingPrimayIcon(pdpInfo);
					}
				}
				else if(UTDetails.getDetails().getUtIdentification().getManufactureName().equalsIgnoreCase("HNS") || UTDetails.getDetails().getUtIdentification().getManufactureName().equalsIgnoreCase("JRC"))
				{
					ipAddress=pdpInfo.getIPAddress();
					
					IPAddressUtility myContextValidator = new IPAddressUtility();
					if(myContextValidator.isMyPDPContext(ipAddress))
					{
						primaryPDPId=pdpInfo.getPrimaryPDPId();
						System.out.println("HNS: Highlighting connection icon for pdp id "+primaryPDPId);
						highlightMatchingPrimayIcon(pdpInfo);
					}
				}
			}
		}
		System.out.println("Checking for Secondary connection icon highlight");
		// Second pass over the same map: entries with equal ids were handled above and are
		// skipped; a secondary is highlighted only when its primary id equals the claimed one,
		// e.g. with primary "1" claimed, an entry with primary "1" and secondary "3" is
		// highlighted and one with primary "2" is not.
		Set pdpID1s = openUTPDPContexts.keySet();
		Iterator it1 = pdpID1s.iterator();
		while(it1.hasNext())
		{
			Object obj = (Object)it1.next();
			OpenPDPContextInfo pdpInfo = (OpenPDPContextInfo) openUTPDPContexts.get(obj);
			System.out.println("Primary PDP ID"+pdpInfo.getPrimaryPDPId()+" Secondary ID is "+pdpInfo.getSecondaryPDPId());
			//Secondary
			if (pdpInfo.getPrimaryPDPId().equals(pdpInfo.getSecondaryPDPId()))
			{
				continue;
			}
			else
			{
				System.out.println("Primary PDP ID"+pdpInfo.getPrimaryPDPId()+" Secondary ID opened on primary ID "+primaryPDPId);
				if(pdpInfo.getPrimaryPDPId().equals(primaryPDPId))
				{
					highlightMatchingSecondayIcon(pdpInfo);
				}
			}
		}
		// With no primary claimed (empty map, unmatched manufacturer, or failed connection-name or
		// address check), ConnectionManager's contexts-already-open flag is cleared.
		if(primaryPDPId==null)
		{
			ConnectionManager.newInstance().setContextsAlreadyOpenInUTFlag(false);
		}
	}

	/**
	 * Walks the LaunchTab entries in list order, looking for one whose QoS and APN match the
	 * context, and for Streaming also both rates; the first full match becomes the active primary
	 * connection and ends the loop. Entries with another QoS are skipped, while a same-QoS entry
	 * whose APN or rates differ only shows an unknown status text and the search goes on, so a
	 * later match can overwrite that status.
	 */
	private void highlightMatchingPrimayIcon(OpenPDPContextInfo pdpInfo)
	{
		System.out.println("The opened context belongs to my MMI");
		LaunchTab launchTab = LaunchTab.getLaunchTab();
		List connUIInfoList = launchTab.getAllUIInfo();
		int size = connUIInfoList.size();
		System.out.println("In OpenConnectionHandler, the number of connIcons in LaunchTab are"+size);
		for(int i=0;i<size;i++)
		{
			ConnectionInfo info = (ConnectionInfo)connUIInfoList.get(i);
			// Set for every entry visited, so after the loop it holds the matched entry, or the
			// last entry when nothing matched.
			CNMServiceManager.getCNMServiceManagerInstance().setActiveConnectionInfo(info);
			
        	System.out.println(" info.getConnectionQOS() "+info.getConnectionQOS()+" pdpInfo.getQoS() "+pdpInfo.getQoS());
			
			if(info.getConnectionQOS().equalsIgnoreCase("Standard"))
			{
				if(pdpInfo.getQoS().equalsIgnoreCase("Standard"))
				{
					System.out.println("The Opened connection id standard");
					System.out.println("Icon APN "+info.getAPNName()+" APN from UT "+pdpInfo.getAPNName());
					//compare APN name also
					String apnName = info.getAPNName();
					// An entry whose APN is the literal "default" is compared using the name from
					// APNManager.getDefaultAPN(); if that read throws IOException, the literal
					// "default" is compared instead.
					if(apnName.equalsIgnoreCase("default"))
					{
						try 
						{
							APNManager defaultAPN = new APNManager();
							apnName = defaultAPN.getDefaultAPN().getAPNName();
						}
						catch(IOException ex) 
						{
							ex.printStackTrace();
						}
					}
					System.out.println("Icon APN "+apnName+" APN from UT "+pdpInfo.getAPNName());
					if(apnName.equalsIgnoreCase(pdpInfo.getAPNName()))
					{
						System.out.println("The opened connection APN Name is "+pdpInfo.getAPNName());
						// On a full match the entry turns active with the disconnect label, and a
						// new PDPContext is built from both PDP ids plus a minimal ConnectionInfo
						// that carries only the type and connection id; it is then registered with
						// ConnectionManager under the primary id and set as CNMServiceManager's
						// current context.
						info.setButtonState("active");
						info.setPreText((String)m_screenLabelsMap.get("disconnect"));
						PDPContext pdpContext = new PDPContext(pdpInfo.getPrimaryPDPId(),pdpInfo.getSecondaryPDPId(),new ConnectionInfo("connection","Standard",info.getConnectionId(),0,null,null,null,null,false,null,null,null, null, null,false));
						ConnectionManager connHandler = ConnectionManager.newInstance();
						System.out.println("******** CONN ID "+info.getConnectionId()+ " ASSOCIATED WITH PRIMARY PDPID "+pdpInfo.getPrimaryPDPId()+" SECONDARY ID "+pdpInfo.getSecondaryPDPId());
						CNMServiceManager.getCNMServiceManagerInstance().setPrimaryConnectionInfo(info);
						connHandler.notifyConnectionOpened(pdpInfo.getPrimaryPDPId(),pdpContext);
						CNMServiceManager.getCNMServiceManagerInstance().setPrimaryID(pdpContext.getPrimaryPDPContextID());
						CNMServiceManager.getCNMServiceManagerInstance().setDataConnectionOpened(true);
						connHandler.setPrimaryPDPId(pdpContext.getPrimaryPDPContextID());
						CNMServiceManager.getCNMServiceManagerInstance().setPDPContext(pdpContext);
						CNMServiceManager.getCNMServiceManagerInstance().setPrimaryConnectionInfo(info);
						ToolbarZoneUI.getToolbarZoneUI().getDataButton().setIconState("activeRole");
						ToolbarZoneUI.getToolbarZoneUI().getDataButton().setText("Disconnect");
						// Records the UT context against the connection id in CNMServiceManager's
						// map of this client's open contexts.
						CNMServiceManager.getCNMServiceManagerInstance().addMyOpenPDPContextMap(info.getConnectionId(),pdpInfo);
						ImageIcon icon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Standard.gif"));
						String stdOpenText = (String)m_screenLabelsMap.get("standard_open");
						// Status zone and tray updates are skipped while the status zone singleton
						// does not exist; the log messages and the LaunchTab tray label update
						// still run.
						if(StatusZoneUI.getStatusZoneUI()!=null)
						{
							StatusZoneUI.getStatusZoneUI().updateUIForStatusChange("com/weldazo/startup/resource/images/Standard.gif",stdOpenText);
							SystemTrayManager.updateSystemTrayIcon(1);
							SystemTrayManager.updateSystemTrayLabel(stdOpenText);
						}
						m_LogController.addLogMsg("network","info", "A background PDP context is active");
						m_LogController.addLogMsg("event","info", "A background PDP context is active");
						LaunchTab.getLaunchTab().updateSystemTrayLabel();
						// Marks the context as found already open rather than opened by this
						// client; the break stops the search at the first matching entry.
						connHandler.setContextsAlreadyOpenInUTFlag(true);
						break;
					}
					else		//APN not Matches.
					{
						// APN mismatch changes no entry or manager state; only the
						// unknown_standard status text and the "Standard" tray label are shown.
						System.out.println("APN matches and bitrate not matchesssssssssssssssssssssssssssss"+(String)m_screenLabelsMap.get("unknown_standard"));
						ImageIcon icon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Standard.gif"));
						String stdOpenText = (String)m_screenLabelsMap.get("unknown_standard");
						if(StatusZoneUI.getStatusZoneUI()!=null)
							StatusZoneUI.getStatusZoneUI().updateUIForStatusChange("com/weldazo/startup/resource/images/Standard.gif",stdOpenText);
						m_LogController.addLogMsg("network","info", "An unknown Standard PDP context is active");
						m_LogController.addLogMsg("event","info", "An unknown Standard PDP context is active");
						System.out.println("^^^^^^^^^^^^^^^^^^ Updating SysTray for  UNknown context");
						SystemTrayManager.updateSystemTrayLabel("Standard");
						SystemTrayManager.updateSystemTrayIcon(1);
					}
				}
				else 		//QoS not matches
				{
					continue;
				}
			}
			else if(info.getConnectionQOS().equalsIgnoreCase("Streaming"))
			{
				if(pdpInfo.getQoS().equalsIgnoreCase("Streaming"))
				{//compare APN also if apn is equal then compare bit rates also
					System.out.println("The Opened connection id streaming");
					System.out.println("Icon APN "+info.getAPNName()+" APN from UT "+pdpInfo.getAPNName());
					//compare APN name also
					String apnName = info.getAPNName();
					// Same default-APN substitution as the Standard branch, including falling back
					// to the literal "default" on IOException.
					if(apnName.equalsIgnoreCase("default"))
					{
						try 
						{
							APNManager defaultAPN = new APNManager();
							apnName = defaultAPN.getDefaultAPN().getAPNName();
						}
						catch(IOException ex) 
						{
							ex.printStackTrace();
						}
					}
					if(apnName.equalsIgnoreCase(pdpInfo.getAPNName()))
					{
						//compare bitrates. if rates are matching set UI
						System.out.println("The opened connection APN Name is "+pdpInfo.getAPNName());
						String desRate = info.getDesiredRate();
						String minRate = info.getMinimumRate();
						System.out.println(" desRate "+desRate+" minRate "+minRate);
						System.out.println(" desRate From UT "+pdpInfo.getNegotiatedMaxUpLink()+" minRate From UT "+pdpInfo.getNegotiatedMinUplink());
						// Streaming also needs the desired rate to equal the negotiated maximum
						// uplink and the minimum rate to equal the negotiated minimum uplink,
						// compared as case-insensitive strings, so "64" and "064" do not match.
						if (desRate.equalsIgnoreCase(pdpInfo.getNegotiatedMaxUpLink())  && minRate.equalsIgnoreCase(pdpInfo.getNegotiatedMinUplink()) ) 
						{
							System.out.println("The opened connection APN Name is "+pdpInfo.getAPNName());
							info.setButtonState("active");
							info.setPreText((String)m_screenLabelsMap.get("disconnect"));
							//connect == APN matches and bitrate also matches.
							PDPContext pdpContext = new PDPContext(pdpInfo.getPrimaryPDPId(),pdpInfo.getSecondaryPDPId(),new ConnectionInfo("connection","Streaming",info.getConnectionId(),0,null,null,null,null,false,null,null,null,null, null,false));
							ConnectionManager connHandler = ConnectionManager.newInstance();

							System.out.println("******** CONN ID "+info.getConnectionId()+ " ASSOCIATED WITH PRIMARY PDPID "+pdpInfo.getPrimaryPDPId()+" SECONDARY ID "+pdpInfo.getSecondaryPDPId());
							connHandler.notifyConnectionOpened(pdpInfo.getPrimaryPDPId(),pdpContext);
							CNMServiceManager.getCNMServiceManagerInstance().setPrimaryID(pdpContext.getPrimaryPDPContextID());
							CNMServiceManager.getCNMServiceManagerInstance().setDataConnectionOpened(true);
							connHandler.setPrimaryPDPId(pdpContext.getPrimaryPDPContextID());
							
							CNMServiceManager.getCNMServiceManagerInstance().setPDPContext(pdpContext);
							CNMServiceManager.getCNMServiceManagerInstance().setPrimaryConnectionInfo(info);
							ToolbarZoneUI.getToolbarZoneUI().getDataButton().setIconState("activeRole");
							ToolbarZoneUI.getToolbarZoneUI().getDataButton().setText("Disconnect");
							CNMServiceManager.getCNMServiceManagerInstance().addMyOpenPDPContextMap(new Integer(info.getConnectionId()),pdpInfo);
							
							ImageIcon icon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Streaming.gif"));
							String stmOpenText =(String)m_screenLabelsMap.get("streaming_open");
							System.out.println("If APN matchesSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSS and bitrate matches"+stmOpenText);
							if(StatusZoneUI.getStatusZoneUI()!=null)
							{			
								StatusZoneUI.getStatusZoneUI().updateUIForStatusChange("com/weldazo/startup/resource/images/Streaming.gif",stmOpenText);
								SystemTrayManager.updateSystemTrayIcon(2);
								SystemTrayManager.updateSystemTrayLabel(stmOpenText);
							}
							m_LogController.addLogMsg("network","info", "A Streaming PDP context is active.");
							m_LogController.addLogMsg("event","info", "A Streaming PDP context is active.");
							SystemTrayManager.updateSystemTrayIcon(2);
							LaunchTab.getLaunchTab().updateSystemTrayLabel();
							connHandler.setContextsAlreadyOpenInUTFlag(true);
							break;
						}
						else		//bitrate not Matches.
						{
							// Rate mismatch with a matching APN changes no entry or manager state;
							// only the unknown_streaming text, tray icon 2 and the "Streaming"
							// tray label are shown, and the search continues.
							System.out.println("APN matches and bitrate not matchesssssssssssssssssssssssssssss"+(String)m_screenLabelsMap.get("unknown_streaming"));
							ImageIcon icon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Streaming.gif"));
							String stmOpenText =(String)m_screenLabelsMap.get("unknown_streaming");
							if(StatusZoneUI.getStatusZoneUI()!=null)
								StatusZoneUI.getStatusZoneUI().updateUIForStatusChange("com/weldazo/startup/resource/images/Streaming.gif",stmOpenText);

							m_LogController.addLogMsg("network","info", "An unknown Streaming PDP context is active");
							m_LogController.addLogMsg("event","info", "An unknown Streaming PDP context is active");
							SystemTrayManager.updateSystemTrayIcon(2);
							SystemTrayManager.updateSystemTrayLabel("Streaming");
						}
					}
					else			//apn does not matches.
					{
						System.out.println("IF APN not matchesssssssssssssssssssssssssssssss"+(String)m_screenLabelsMap.get("unknown_streaming"));
						ImageIcon icon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Streaming.gif"));
						String stmOpenText =(String)m_screenLabelsMap.get("unknown_streaming");
						if(StatusZoneUI.getStatusZoneUI()!=null)
							StatusZoneUI.getStatusZoneUI().updateUIForStatusChange("com/weldazo/startup/resource/images/Streaming.gif",stmOpenText);

						m_LogController.addLogMsg("network","info", "An unknown Streaming PDP context is active");
						m_LogController.addLogMsg("event","info", "An unknown Streaming PDP context is active");
						SystemTrayManager.updateSystemTrayIcon(2);
						SystemTrayManager.updateSystemTrayLabel("Streaming");
					}
				}
			}

		}
		// Runs whether or not an entry matched, so reaching this helper always marks the data
		// connection opened; refreshIcons then redraws the launch tab with any button states
		// changed above.
		CNMServiceManager.getCNMServiceManagerInstance().setDataConnectionOpened(true);
		launchTab.refreshIcons();
	}
	/**
	 * Considers only Dedicated entries and matches them on the two rates alone, not the APN; the
	 * first match becomes active. Unlike the primary helper, it does not set the primary id, the
	 * toolbar button, the already-open flag or the open-context map, and it shows nothing when no
	 * entry matches.
	 */
	private void highlightMatchingSecondayIcon(OpenPDPContextInfo pdpInfo)
	{
		System.out.println("The opened context is a seconday PDP");
		List connUIInfoList = LaunchTab.getLaunchTab().getAllUIInfo();
		int size = connUIInfoList.size();
		for(int i=0;i<size;i++)
		{
			ConnectionInfo info = (ConnectionInfo)connUIInfoList.get(i);
			CNMServiceManager.getCNMServiceManagerInstance().setActiveConnectionInfo(info);
			if(info.getConnectionQOS() .equalsIgnoreCase("Dedicated"))
			{
				//Only the bit rates are compared, not the APN.
				String desRate = info.getDesiredRate();
				String minRate = info.getMinimumRate();
				System.out.println(" desRate "+desRate+" minRate "+minRate);
				System.out.println(" desRate From UT "+pdpInfo.getNegotiatedMaxUpLink()+" minRate From UT "+pdpInfo.getNegotiatedMinUplink());
				if (desRate.equalsIgnoreCase(pdpInfo.getNegotiatedMaxUpLink()) && minRate.equalsIgnoreCase(pdpInfo.getNegotiatedMinUplink()) ) 
				{
					info.setButtonState("active");
					info.setPreText((String)m_screenLabelsMap.get("disconnect"));
					PDPContext pdpContext = new PDPContext(pdpInfo.getPrimaryPDPId(),pdpInfo.getSecondaryPDPId(),new ConnectionInfo("connection","Dedicated",info.getConnectionId(),0,null,null,null,null,false,null,null,null,null,null,false));
					System.out.println("******** CONN ID "+info.getConnectionId()+ " ASSOCIATED WITH PRIMARY PDPID "+pdpInfo.getPrimaryPDPId()+" SECONDARY ID "+pdpInfo.getSecondaryPDPId());
					ConnectionManager connHandler = ConnectionManager.newInstance();
					// A secondary is registered under its secondary PDP id, while a primary is
					// registered under its primary id; CNMServiceManager's current PDPContext is
					// replaced by this secondary one.
					connHandler.notifyConnectionOpened(pdpInfo.getSecondaryPDPId(),pdpContext);

					CNMServiceManager.getCNMServiceManagerInstance().setPDPContext(pdpContext);

					ImageIcon icon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Streaming.gif"));
					String stmOpenText =(String)m_screenLabelsMap.get("streaming_open");
					if(StatusZoneUI.getStatusZoneUI()!=null)
					{
						StatusZoneUI.getStatusZoneUI().updateUIForStatusChange("com/weldazo/startup/resource/images/Streaming.gif",stmOpenText);

						SystemTrayManager.updateSystemTrayIcon(2);
						SystemTrayManager.updateSystemTrayLabel(stmOpenText);
					}
					

					m_LogController.addLogMsg("network","info", "A secondary PDP context is active");
					m_LogController.addLogMsg("event","info", "A secondary PDP context is active");
			
					SystemTrayManager.updateSystemTrayIcon(2);
					LaunchTab.getLaunchTab().updateSystemTrayLabel();
					break;
				}
			}
		}
	LaunchTab.getLaunchTab().refreshIcons();
	}
}
