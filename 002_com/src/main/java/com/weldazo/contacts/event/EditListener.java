/*
 * Opens the AddContact screen to edit the contact selected in the contacts table. actionPerformed
 * picks the contact from the list that matches the active tab (all, sim or terminal), but a
 * non-null search list in GoListener takes precedence. The contact's name and number are copied
 * into AddContact's static fields and the shared edit flags are set. The add button's command is
 * then set to "Edit". With no selection, or on any exception, an alert asking for a selection is
 * shown.
 */
package com.weldazo.contacts.event;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.contacts.bo.Contact;
import com.weldazo.contacts.service.ContactManager;
import com.weldazo.contacts.ui.screen.AddContact;
import com.weldazo.contacts.ui.screen.NewContactsUI;
import com.weldazo.log.service.LogController;
import com.weldazo.messaging.service.MessageController;
import com.weldazo.resourcemgt.ResourceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.HashMap;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

public class EditListener implements ActionListener {

	NewContactsUI parentUI;

	private final String CTM_0010 = "CTM_0010";

	String iconPath = "";
	HashMap labels = null;
	ImageIcon icon = null;

	public EditListener(NewContactsUI ui) {
		parentUI = ui;

		iconPath = "com/weldazo/startup/resource/images/Alert.gif";
		icon = new ImageIcon(ResourceManager.getResourceManager()
				.getResourceURL(iconPath));

		labels = parentUI.getScreenLabels();
	}

	public void actionPerformed(ActionEvent e) {
		int selectedIndex = parentUI.getSelectedIndexofTable();
		// Stores the selected row in the shared NewContactsUI.editCount before any check; it is -1
		// when nothing is selected.
		NewContactsUI.editCount = selectedIndex;
		int tabindex = parentUI.getTabbedPane().getSelectedIndex();
		String tabtitle = parentUI.getTabbedPane().getTitleAt(tabindex);
		String name = "";
		String number = "";
		Contact con = null;
		System.out.println("EditListener.actionPerformed()" + selectedIndex);

		try {
			if (selectedIndex != -1) {

				if (tabtitle.equalsIgnoreCase("all")) {
					con = (Contact) ContactManager.getObj().getAllContactList()
							.get(selectedIndex);
					// A non-null search list from GoListener overrides the tab list, and the same
					// selected index is used into it.
					if (GoListener.srchList != null)
						con = (Contact) GoListener.srchList.get(selectedIndex);
				} else if (tabtitle.equalsIgnoreCase("sim")) {
					con = (Contact) ContactManager.getObj().getSimContactList()
							.get(selectedIndex);
					if (GoListener.srchList != null)
						con = (Contact) GoListener.srchList.get(selectedIndex);
				} else if (tabtitle.equalsIgnoreCase("terminal")) {
					con = (Contact) ContactManager.getObj()
							.getTerminalContactList().get(selectedIndex);
					if (GoListener.srchList != null)
						con = (Contact) GoListener.srchList.get(selectedIndex);
				}

				// If the tab title matches none of the three, con stays null and the resulting
				// exception lands in the catch below, which shows the selection alert.
				name = con.getName();
				number = con.getNumber();

				parentUI.m_editButton.requestFocus();
				ConstantClass.m_editClicked = true;
				ConstantClass.m_newClicked = false;
				AddContact addcontact = new AddContact(number);
				
				if (e.getActionCommand().equalsIgnoreCase("Edit")) {
					addcontact.M_Storage.setEnabled(false);
					System.out.println("In the IF BLOCK");
				}
				
				AddContact.m_name.setText(name);
				AddContact.m_number.setText(number);
				// Overrides any command left on the shared add button, so the screen's button
				// fires "Edit".
				AddContact.m_addJButton.setActionCommand("Edit");
				addcontact.start();
			} else {
				JOptionDialog.showMessageDialog(parentUI, getMessage(CTM_0010),
						(String) labels.get("AlertLable"),
						JOptionPane.OK_OPTION, icon);
			}
		} catch (Exception execp) {
			System.out.println("EditListener.actionPerformed()" + execp);
			JOptionDialog.showMessageDialog(parentUI, getMessage(CTM_0010),
					(String) labels.get("AlertLable"), JOptionPane.OK_OPTION,
					icon);
		}
	}

	/**
	 * To get the message for the given message code
	 * 
	 * @param strMsgCode
	 * @return
	 */
	private String getMessage(String strMsgCode) {
		// Every failed lookup falls back to the edit prompt, whatever the code.
		String strMsg = "";
		try {
			strMsg = MessageController.getMessage(strMsgCode);
		} catch (Exception ec) {
			try {
				LogController logController = LogController
						.getLogController();
				logController.addLogMsg("event", "error", ec.getMessage());
			} catch (IOException ioe) {
				MessageHandler.getMessageHandler().displayMessage(
						ioe.getMessage());
			}
			strMsg = "Please select a contact from the list to edit.";
		}
		return strMsg;

	}

}
