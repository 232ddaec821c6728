package com.weldazo.cnm.ui;

import com.weldazo.cnm.bo.APNInfo;
import com.weldazo.cnm.resource.APNHelper;
import com.weldazo.cnm.resource.APNResourceManager;
import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.userprofiles.bo.ConnectionInfo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

/**
 * @class PrimaryConnectionListener
 * PrimaryConnectionListener.java defines the listener to the
 * events raised by the Primary Connection Tab 
 * 
  */

public class PrimaryConnectionListener implements ActionListener
{
	private PrimaryConnectionTab m_pimaryConnectionTab;
	/**
	 * Set by the Apply branch and cleared whenever a tab is bound, so only an OK in the dialog
	 * where Apply was clicked just closes that dialog.
	 */
	private boolean m_bApplyclicked;
	private CNMServiceManager m_CNMServiceManager;
	private static PrimaryConnectionListener m_objPrimaryConnectionListener;
	public APNInfo defInfo;		
	
	// variable for m_smyAliasName, detects which window/panel has called 
	// Help window		
	private String m_smyAliasName = "PrimaryConnectionListener";
	
	/**
	 * The first call creates the instance and every later call returns the same one. Each new
	 * PrimaryConnectionTab rebinds it through setPrimaryConnectionTab, so events always act on the
	 * most recently bound tab.
	 */
	public static PrimaryConnectionListener getInstancePrimaryConnectionListener()	
	{		
		if(m_objPrimaryConnectionListener == null)
		{
			m_objPrimaryConnectionListener = new PrimaryConnectionListener();
		}
		return m_objPrimaryConnectionListener;		
	}
	
	/**	 
	 * private constructor; the shared instance is obtained through
	 * getInstancePrimaryConnectionListener	 
	 */
	private PrimaryConnectionListener()			    	
	{	
			
	}	

	/**
	 * setPrimaryConnectionTab sets the instance of Primary 
	 * Connection Tab  	 
	 */
	public void setPrimaryConnectionTab(PrimaryConnectionTab m_obj)
	{			
		m_pimaryConnectionTab = m_obj;
		m_bApplyclicked = false;
	}		
	/**
	 * actionPerformed performs the operation in the call back
	 * method, action procedure if the OK/Apply/Cancel/Help button
	 * is clicked
	 */
			
	public void actionPerformed(ActionEvent evt) 
	{	
		/** 
		 * sets the instance of CNMServiceManager
		 */
		
		System.out.println("PrimaryConnectionListener.actionPerformed() Morgan");
		m_CNMServiceManager = CNMServiceManager.getCNMServiceManagerInstance();	
      	// This value matters only as a starting point. The OK and Apply branches replace it with
      	// the info read from the dialog.
      	ConnectionInfo connInfo = m_CNMServiceManager.getCurrentConnectionInfo();
    				
		/**
		 * OK button is clicked 
		 * i) If Apply button was not clicked then the data entered by the user
		 * 	 are stored as the current and active connection and the ui is updated
		 * ii) If Apply button was clicked then the dialog is only closed
		 */
    	
		if (evt.getActionCommand().equals("ok"))
		{							
			if ((!m_bApplyclicked))
			{				
				// getPrimaryInfo already stores its result as the current connection. This call
				// also makes it the active one.
				connInfo = m_pimaryConnectionTab.getPrimaryInfo();
				m_CNMServiceManager.setCurrentConnectionInfo(connInfo);
				m_CNMServiceManager.setActiveConnectionInfo(connInfo);				
					
				//	 performs the Add Connection
				m_CNMServiceManager.performAddConnectionAction();
									
				//	 updates the ConnectionScreen
				ConnectionScreenHandler connScreenHandler = new ConnectionScreenHandler(m_pimaryConnectionTab);
				connScreenHandler.updateUI();
					
				//	 refreash the icon in the LaunchPanel
				com.weldazo.cnm.ui.LaunchTab.getLaunchTab().refresh(connInfo);
				
				//refresh the ConnectionPanel Icons
				ConnectionPanel.getInstanceConnectionPanel().refreshIcons();
				
				//update the icons on connection panel lable
				LaunchTab.getLaunchTab().getAllUIInfo();
				System.out.println("PrimaryConnectionListener.actionPerformed() connInfo.getConnectionId()"+connInfo.getConnectionId());
				// Only a connection id of 0 refills the tab's connection panel from connInfo. Any
				// other id just gets the icon refresh below.
				if(connInfo.getConnectionId() == 0)
				{
					m_pimaryConnectionTab.getConnectionPanel().refresh(connInfo);
						
				}
				// refresh the ConnectionPanel Icons
				if(m_pimaryConnectionTab.getConnectionPanel() != null)
				{
					m_pimaryConnectionTab.getConnectionPanel().refreshIcons();						
				}
							
			}
			//	 closes the dialog
			m_pimaryConnectionTab.dispose();
		
		}		
		
				
		else if (evt.getActionCommand().equals("apply"))
		{						
			// Stores the dialog values before the APN is resolved. Line 159 stores the object
			// again once updateAPN has changed it.
			connInfo = m_pimaryConnectionTab.getPrimaryInfo();
			m_CNMServiceManager.setCurrentConnectionInfo(connInfo);						
			ConnectionRoutingTab connRoutingTab = ConnectionRoutingTab.getInstanceConnectionRoutingTab();
					if( connInfo != null){
							APNInfo apnInfo = (APNInfo)connRoutingTab.getApnComboBox().getSelectedItem();
							try {
								// If reading fails, the stack trace is printed and defInfo keeps
								// the value it held before.
								defInfo = APNHelper.getDefaultAPN();
								} catch (FileNotFoundException e1) {
									e1.printStackTrace();
								} catch (IOException e1) {
									e1.printStackTrace();
								}
								// The selection counts as the default APN when it is named
								// "default" or matches the default APN's name, ignoring case. For
								// example, "DEFAULT" qualifies.
								if((apnInfo.getAPNName().equalsIgnoreCase("default")) || (defInfo != null && apnInfo.getAPNName().equalsIgnoreCase(defInfo.getAPNName()))){									    
									 		try {
												// Every APN flagged as default is applied with flag
												// false and state false, so the last flagged entry
												// in the list wins. An exception ends the loop with
												// connInfo as far as it got.
												List apnList = new APNResourceManager().getAllAPN();
												for(int i = 0; i < apnList.size(); i++){ 
													APNInfo info = (APNInfo)apnList.get(i);
													if(info.isDefaultAPN()){
														connInfo.updateAPN( info.getAPNName(),false ); 
														connInfo.setState(false);
										 			  }
												}
											} catch (Exception e) {
												e.printStackTrace();
												
											}
								 }
								else{
									// A non-default APN is applied with flag true and state true.
									connInfo.updateAPN( apnInfo.getAPNName(),true );
									connInfo.setState(true);
								}
							  m_CNMServiceManager.setCurrentConnectionInfo(connInfo);
				 		}																		
								
			//	 performs the Add Connection					
				m_CNMServiceManager.performAddConnectionAction();
								
			//	 updates the ConnectionScreen	
				ConnectionScreenHandler connScreenHandler = new ConnectionScreenHandler(m_pimaryConnectionTab);
				connScreenHandler.updateUI();
									
			//	 refreash the icon in the LaunchPanel
				com.weldazo.cnm.ui.LaunchTab.getLaunchTab().refresh(connInfo);
				ConnectionPanel.getInstanceConnectionPanel().refreshIcons();
				
				//update the icons on connection panel lable
				LaunchTab.getLaunchTab().getAllUIInfo();
				
				if(connInfo.getConnectionId() == 0)
				{
					m_pimaryConnectionTab.getConnectionPanel().refresh(connInfo);
				}
				// refresh the ConnectionPanel Icons
				if(m_pimaryConnectionTab.getConnectionPanel() != null)
				{
					m_pimaryConnectionTab.getConnectionPanel().refreshIcons();
				}				
				// sets apply button clicked flag to true
				m_bApplyclicked = true;							
			//	 closes the dialog	
				m_pimaryConnectionTab.dispose();	
			
			}	
			/** 
			 * 	cancel button is clicked 
			 *	closes the dialog, does not cancel the operation
			 */
			else if (evt.getActionCommand().equals("cancel"))
			{	
				// Only closes the dialog. Changes already saved by Apply stay in place.
				m_pimaryConnectionTab.dispose();				
			}			
			
					
			/** 
			 *	help button is clicked 
			 */
			else if (evt.getActionCommand().equals("help"))
			{	
				/** 
				 *	Making visible help window
				 */
				m_smyAliasName = "PrimaryConnectionListener";
				if(m_pimaryConnectionTab.isEditable)
				{
					// An editable dialog uses the edit topic; any other dialog uses the default topic.
					m_smyAliasName = "PrimaryConnectionListener_Edit";	 
				}
				IMDHelpBroker help = IMDHelpBroker.getIMDHelpBroker();
				help.displayHelpInMainWindow(m_smyAliasName);				
			}			
					
			
	}	
		
}
