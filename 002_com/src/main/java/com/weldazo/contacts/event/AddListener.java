/*
 * Opens the AddContact screen for a new contact. actionPerformed resets the shared new/edit flags
 * in ConstantClass and NewContactsUI.editCount, builds the screen with the held phone number, and
 * sets whether its storage selector is enabled. It then passes the event's command on to the
 * screen's add button before starting the screen.
 */
package com.weldazo.contacts.event;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.contacts.ui.screen.AddContact;
import com.weldazo.contacts.ui.screen.NewContactsUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This class acts as controller for Add/New button
 */
public class AddListener implements ActionListener
{

	NewContactsUI parentUI;
	String strPhoneNumber;
	public AddListener(NewContactsUI ui){

		parentUI = ui;
		strPhoneNumber="";
	}

	/**
	 * Keeps the number that actionPerformed passes to the AddContact constructor.
	 */
	public AddListener(String str){
		
		System.out.println("AddListener.AddListener()"+str);
		strPhoneNumber = str;
	}

	public void actionPerformed(ActionEvent e){
		System.out.println("AddListener.actionPerformed()"+e.getActionCommand());
		ConstantClass.m_newClicked = true;
		NewContactsUI.editCount=0;
		ConstantClass.m_editClicked=false;
		AddContact addcontact= new AddContact(strPhoneNumber);
		
		if (e.getActionCommand().equalsIgnoreCase("New")) {
			addcontact.M_Storage.setEnabled(false);
			System.out.println("In the IF BLOCK");
		}
		else{
			// Storage can be chosen only when both SIM and UT storage are supported; a "New"
			// command always disables it.
			if (ConstantClass.supportSIM && ConstantClass.supportUT)
				addcontact.M_Storage.setEnabled(true);
			else
				addcontact.M_Storage.setEnabled(false);
		}
		validations(true,e.getActionCommand());
		addcontact.start();
		
	
	}

	private void validations(boolean supportValue,String action){	
		System.out.println("AddListener.validations()"+supportValue);
		ConstantClass.m_newClicked=supportValue;
			AddContact.m_addJButton.setActionCommand(action);
		}
	}
