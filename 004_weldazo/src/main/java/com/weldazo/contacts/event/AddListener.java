/*
 * Opens the add-contact screen when a New, or similar, button fires. The constructor used decides
 * the mode. A Message gives "Text" mode, which passes the message and the selected tab to
 * AddContact. Any other constructor gives "Contact" mode with a phone number, which is empty when
 * built from the contacts UI. Before the screen starts, the shared flags in ConstantClass and
 * NewContactsUI are reset for a new entry. The action command is copied onto AddContact's static
 * add button, and the storage selector's enabled state is chosen.
 */
package com.weldazo.contacts.event;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.contacts.ui.screen.AddContact;
import com.weldazo.contacts.ui.screen.NewContactsUI;
import com.weldazo.sms.bo.Message;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** This listener is called on click of the Contacts' New Button */

public class AddListener implements ActionListener 
{
	NewContactsUI parentUI;
	String strPhoneNumber;
	/**
	 * Set by each constructor. "Text" selects the message-based AddContact constructor, any other
	 * value selects the number-based one.
	 */
	String strText="";
	
	private Message m_objMessage = null;
	private String m_strSelectedTab = "";
	
	public AddListener(NewContactsUI pContactsUI)
	{
		parentUI = pContactsUI;
		strPhoneNumber = "";
		strText = "Contact";

		
	}
	
	public AddListener(String n)
	{
	    System.out.println("AddListener.AddListener()"+n);
		this.strPhoneNumber = n;
		strText = "Contact";
	}
	
	/**
	 * pMessage must be non-null, since its address is read at once as the number.
	 */
	public AddListener(String pAddressBookType, Message pMessage)
	{
		this.strPhoneNumber = pMessage.getAddress();
		strText = "Text";
		m_objMessage = pMessage;
		m_strSelectedTab = pAddressBookType;
	}
	
	public void actionPerformed(ActionEvent ae) 
	{
		System.out.println("AddListener.actionPerformed()"+ae.getActionCommand());
		ConstantClass.m_newClicked = true;
		// A new entry uses edit index 0, unlike EditListener, which stores the selected row.
		NewContactsUI.editCount=0;
		ConstantClass.m_editClicked = false;
		AddContact addContact = null;
		if(strText.equals("Text"))
			addContact = new AddContact(m_objMessage, m_strSelectedTab);
		else
			addContact = new AddContact(strPhoneNumber);
		// The command is compared ignoring case. "New" always disables storage selection. Other
		// commands enable it only when both SIM and UT storage are supported.
		if(ae.getActionCommand().equalsIgnoreCase("New"))
		{
			addContact.M_Storage.setEnabled(false);
			System.out.println("In the IF BLOCK");
		}
		else
		{
			//check the capabilities
                        if(ConstantClass.supportSIM && ConstantClass.supportUT){
			addContact.M_Storage.setEnabled(true);}
                        else
                        {
                addContact.M_Storage.setEnabled(false);}
		}
		
		// Runs before start so that the add button already carries this command when the screen
		// appears.
		validations(true,ae.getActionCommand());
		
		addContact.start();
	}
	/**
	 * Sets m_newClicked to the given flag and stores the command on the static add button that all
	 * AddContact instances share.
	 */
	private void validations(boolean isNewAddition,String actCommand)
	{
		System.out.println("AddListener.validations()"+isNewAddition);

		ConstantClass.m_newClicked = isNewAddition;

			AddContact.m_addJButton.setActionCommand(actCommand);
	}

}
