/*
 * Handles the ok, cancel and apply commands of the add/edit APN dialog. On each event it reads the
 * APN name, user name, password, prompt flag, old name and default flag from the AddAPNTab form.
 * Saving goes through APNHelper first, then adds an APNInfo to the tab's APNConfiguration, shows
 * an info message and redisplays the APNs. The listener keeps state across events: after apply has
 * run once, a later ok closes the dialog without saving again.
 */
package com.weldazo.cnm.ui;

import com.weldazo.cnm.bo.APNInfo;
import com.weldazo.cnm.resource.APNHelper;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Map;

import javax.swing.ImageIcon;

/**
 * This class listens to the ok, cancel and apply buttons
 * of the add/edit APN tab.
 *
 */
public class AddAPNListener implements ActionListener {
	

		/**
		 * this is to hold the labels for the APN Screen
		 * 
		 */
		private Map 		m_apnLabel;
		/**
		 * the add/edit APN tab this listener belongs to
		 * 
		 */
		private AddAPNTab 		m_addAPN;
		/**
		 * APNHelper instance
		 *  
		 *
		 */
		private APNHelper 		m_apnHelper;
		/**
		 * whether the apply button has already been clicked
		 */
		private boolean        m_bApplyButtonClicked ;
		ImageIcon icon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Info.gif"));
		 /**
		 * Constructor for the add APN listener.
		 * 
		 */
		public AddAPNListener(AddAPNTab addAPN) {
			 // The tab is the only source of form values, the dialog and the apply button, so it
			 // must be the tab whose fields this listener is attached to.
			 m_addAPN=addAPN;
		}
		/**
		 * Implements the method of ActionListener 
		 * 
		 */
		public void actionPerformed(ActionEvent ae) {
			 // A fresh helper is created for every event, so no helper state carries over between
			 // button clicks.
			 m_apnHelper=new APNHelper();
			 /**
			  * APN Name String 
			  */
			 String apnName = m_addAPN.getCreateAPN().getApnTextField().getText();
			 /**
			  * User Name String 
			  */
			 String userName = m_addAPN.getCreateAPN().getUserNameTextField().getText();
			 /**
			  * Password  String 
			  */
			 String passWord = m_addAPN.getCreateAPN().getPassWordTextField().getText();
			 /**
			  * promptcred  boolean 
			  */
			 boolean promptcred =m_addAPN.getCreateAPN().getPromptCheckBox().isSelected();
			 /**
			  * Old APN name   String 
			  */
			 String oldAPNName = m_addAPN.getOldAPNName();
			 /**
			  * APN default or not  boolean 
			  */
			
			 boolean isDefault = m_addAPN.getIsDefaultAPN();
			
			
				try {
					new ScreenResourceManager();
		            // Labels are reloaded on every event; a successful load replaces the map,
		            // while a FileNotFoundException leaves any map loaded by an earlier event in
		            // place.
		            m_apnLabel = ScreenResourceManager.getScreenElements("APNScreen");
				} catch (FileNotFoundException e) {
					MessageHandler.getMessageHandler().displayMessage("MMI_9001");
					// This returns only when no labels have ever been loaded and the command is
					// not cancel, so cancel can still close the dialog; if an earlier load
					// succeeded, ok and apply go on with that older map.
					if(m_apnLabel == null && !ae.getActionCommand().equals("cancel"))
						return;
				}
			
			
			//check for which button user has clicked
			if(ae.getActionCommand().equals("ok"))
			{
				// Only the apply branch sets this flag; once it is true, ok skips every save step
				// and just disposes the dialog.
				if(!m_bApplyButtonClicked)
				{
					if(m_addAPN.getEditFlag()) {
						try {
							// The helper update runs before the in-memory addAPN, so an
							// IOException thrown here skips the addAPN, the message and the
							// refresh, and only the error message is shown.
							m_apnHelper.update(apnName,userName,passWord,promptcred,isDefault);                
		                    m_addAPN.getAPNConfiguration().addAPN( new APNInfo(apnName,userName,passWord,promptcred,isDefault));
		                    JOptionDialog.showMessageDialog(m_addAPN.getDialog(), (String)m_apnLabel.get("APNcreated"),(String)m_apnLabel.get("info"),1,icon);
		                    // The shared APNConfiguration instance is redisplayed after the add,
		                    // so its list reflects the entry just saved.
		                    APNConfiguration.getInstanceAPNConfiguration().displayAPNs();
		                    
						} catch (FileNotFoundException fe) {
							fe.printStackTrace();
							MessageHandler.getMessageHandler().displayMessage("MMI_9001");
						} catch (IOException ioe) {
							MessageHandler.getMessageHandler().displayMessage("MMI_9005");
						}
					}

					else {
						try {		
						// Outside edit mode the old entry is removed before the new one is
						// written. For example, old name A saved as B leaves only B, while a null
						// old name removes nothing and only adds the new entry.
						if(oldAPNName!= null)
							m_apnHelper.remove(oldAPNName);
						m_apnHelper.update(apnName,userName,passWord,promptcred,isDefault);                
	                    m_addAPN.getAPNConfiguration().addAPN( new APNInfo(apnName,userName,passWord,promptcred,isDefault ));
	                    JOptionDialog.showMessageDialog(m_addAPN.getDialog(), (String)m_apnLabel.get("APNedited"),(String)m_apnLabel.get("info"),1,icon);
	                   //display APNS 
	                    APNConfiguration.getInstanceAPNConfiguration().displayAPNs();
					} catch (FileNotFoundException fe) {
						fe.printStackTrace();
						MessageHandler.getMessageHandler().displayMessage("MMI_9001");
					} catch (IOException ioe) {
						MessageHandler.getMessageHandler().displayMessage("MMI_9005");
					}
					}
				
				
				}
		        // The dialog is disposed whether or not the save succeeded, since every exception
		        // above is caught and only reported.
		        m_addAPN.getDialog().dispose();
			} else if(ae.getActionCommand().equals("cancel")) {
				  m_addAPN.getDialog().dispose();  
			} else if(ae.getActionCommand().equals("apply")) {

						if(m_addAPN.getEditFlag()) {
							try {
							m_apnHelper.update(apnName,userName,passWord,promptcred,isDefault);                
		                    m_addAPN.getAPNConfiguration().addAPN( new APNInfo(apnName,userName,passWord,promptcred,isDefault));
							JOptionDialog.showMessageDialog(m_addAPN.getDialog(), (String)m_apnLabel.get("APNcreated"),(String)m_apnLabel.get("info"),1,icon);
			                APNConfiguration.getInstanceAPNConfiguration().displayAPNs();
			                
							} catch (FileNotFoundException fe) {
								fe.printStackTrace();
								MessageHandler.getMessageHandler().displayMessage("MMI_9001");
							} catch (IOException ioe) {
								MessageHandler.getMessageHandler().displayMessage("MMI_9005");
							}
						m_addAPN.getDialog().dispose();}
						
						else {
							try {
							// The apply branch repeats the same remove-then-update order as ok, so
							// renaming through apply also drops the entry stored under the old
							// name.
							if(oldAPNName!= null)
								m_apnHelper.remove(oldAPNName);
							m_apnHelper.update(apnName,userName,passWord,promptcred,isDefault);                
		                    m_addAPN.getAPNConfiguration().addAPN( new APNInfo(apnName,userName,passWord,promptcred,isDefault));
		                    JOptionDialog.showMessageDialog(m_addAPN.getDialog(), (String)m_apnLabel.get("APNedited"),(String)m_apnLabel.get("info"),1,icon);
		                   //display APNS 
		                    APNConfiguration.getInstanceAPNConfiguration().displayAPNs();
						} catch (FileNotFoundException fe) {
							fe.printStackTrace();
							MessageHandler.getMessageHandler().displayMessage("MMI_9001");
						} catch (IOException ioe) {
							MessageHandler.getMessageHandler().displayMessage("MMI_9005");
						}

						}
						//set the flag to true
						m_bApplyButtonClicked =true;
						//set the Apply Button to disable
						m_addAPN.getApplyButton().setEnabled(false);
						// dispose dialog
						m_addAPN.getDialog().dispose();
								
					
			}
			
			
		}
}
