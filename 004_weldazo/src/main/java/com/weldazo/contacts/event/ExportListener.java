/*
 * Reacts to the contacts Export button by checking the table selection and starting the export
 * through ContactManager. With no rows selected, it clears SelectAddressBookListener's shared
 * success flag and shows CTM_0009. Any exception raised during the check or the export shows the
 * same message.
 */
package com.weldazo.contacts.event;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.contacts.service.ContactManager;
import com.weldazo.contacts.ui.screen.NewContactsUI;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.sms.ui.FrameBean;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

/** This listener is called on click of the Contacts' Export Button */
public class ExportListener implements ActionListener
{
	NewContactsUI m_parent;
	JFrame parentFrame=null;
	String iconPath2="",iconPath3="";
	ImageIcon icon2 = null,icon3 = null;
	HashMap labels=null;
	
	public ExportListener(NewContactsUI pParent)
	{
		m_parent = pParent;
		iconPath2 = "com/weldazo/startup/resource/images/Error.gif";
		icon2 = new ImageIcon(ResourceManager.getResourceManager().getResourceURL(iconPath2));
		iconPath3 = "com/weldazo/startup/resource/images/Alert.gif";
		icon3 = new ImageIcon(ResourceManager.getResourceManager().getResourceURL(iconPath3));
		labels = m_parent.getScreenLabels();
	}
	
	public void actionPerformed(ActionEvent ae)
	{
		System.out.println("ExportListener.actionPerformed()");
		// The frame is fetched on every click rather than at construction.
		parentFrame = FrameBean.getFrame();
		int[] selIndices =m_parent.getSelectedIndicesofTable();    
		try{			
			// The selection is only tested for being empty. The indices themselves are not passed
			// to exportContact.
			if(selIndices.length == 0)
			{
				SelectAddressBookListener.m_success = false;
				MessageHandler.displayMessage("CTM_0009");
			}
			else
			{
				ContactManager.getObj().exportContact();
			}
		}
	catch(Exception e)
	{				
		MessageHandler.displayMessage("CTM_0009");							
	}
     }
}
