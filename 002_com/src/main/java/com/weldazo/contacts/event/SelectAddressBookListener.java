/*
 * Handles the ok and cancel buttons of the address-book selection dialog. On ok, the checked radio
 * button picks the target book: SM for SIM or ME for UT. A non-null export list is then exported
 * to that book, while a null list means the named file is read and imported. For an import, the
 * number of contacts read is compared with the free slots of the target book to import directly,
 * ask first or refuse. The static NewContactsUI.importCheck flag records that the user was already
 * told why nothing was imported, which suppresses the generic error message. Ok disposes the
 * dialog and calls ChooseExportType.exit; cancel only disposes it.
 */
package com.weldazo.contacts.event;

import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.contacts.service.ContactManager;
import com.weldazo.contacts.service.FileHelper;
import com.weldazo.contacts.service.SimList;
import com.weldazo.contacts.service.UTList;
import com.weldazo.contacts.ui.screen.ChooseExportType;
import com.weldazo.contacts.ui.screen.NewContactsUI;
import com.weldazo.contacts.ui.screen.SelectAddressBook;
import com.weldazo.log.service.LogController;
import com.weldazo.messaging.service.MessageController;
import com.weldazo.resourcemgt.ResourceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

/**
 * Class to perform operations depending on selection of address book.
 */
public class SelectAddressBookListener implements ActionListener {

	/**
	 * Non-null selects export mode in actionPerformed; null selects import from
	 * m_strImportFileName.
	 */
	List m_lstExportList;

	SelectAddressBook m_parentUI;

	/**
	 * Set on each ok click from the radio buttons; stays empty when neither is selected.
	 */
	String m_strTargetBookType;

	String m_strImportFileName;

	NewContactsUI m_parent;

	String iconPath1 = "";

	ImageIcon iconInfo = null;

	String iconPath2 = "";

	ImageIcon iconError = null;

	String iconPath3 = "";

	ImageIcon iconAlert = null;

	HashMap labels = null;

	/**
	 * It initialize varaiables of class.
	 * 
	 * 
	 * @param lstExportList
	 *            Export Contact List.
	 * @param sab
	 *            Object of SelectAddress book.
	 * @param strImportFileName
	 *            Imported File name.
	 * @param parent
	 *            Parent Frame.
	 */

	public SelectAddressBookListener(List lstExportList, SelectAddressBook sab,
			String strImportFileName, NewContactsUI parent) {

		m_lstExportList = lstExportList;

		m_parentUI = sab;

		m_strImportFileName = strImportFileName;

		// With neither radio button selected the type stays empty, so an import sees zero storage
		// and zero count, hence no free slot.
		m_strTargetBookType = new String();

		this.m_parent = parent;

		iconPath1 = "com/weldazo/startup/resource/images/Info.gif";

		iconInfo = new ImageIcon(ResourceManager.getResourceManager().getResourceURL(iconPath1));

		iconPath2 = "com/weldazo/startup/resource/images/Error.gif";

		iconError = new ImageIcon(ResourceManager.getResourceManager().getResourceURL(iconPath2));

		labels = m_parent.getScreenLabels();

		iconPath3 = "com/weldazo/startup/resource/images/Alert.gif";

		iconAlert = new ImageIcon(ResourceManager.getResourceManager().getResourceURL(iconPath3));

	}

	/**
	 * Method to perform operations on button click.
	 * 
	 * 
	 * @param e
	 *            Its Event param.
	 */

	public void actionPerformed(ActionEvent e) {

		String strDisplayString = "";
		int ContactsListType = 0;
		int m_maxStorage = 0;
		int m_maxCount = 0;
		int m_availableCount = 0;
		boolean m_success = false;
		boolean bRet = false;
		int retValue = 0;

		if (e.getActionCommand().equals("ok")) {

			System.out
					.println("SelectAddressBookListener.actionPerformed()"
							+ "IMPort File Name" + m_strImportFileName);

			if (m_parentUI.m_simJRadioButton.isSelected()) {

				m_strTargetBookType = "SM";
				ContactsListType = 1;
			} else if (m_parentUI.m_utJRadioButton.isSelected()) {

				m_strTargetBookType = "ME";
				ContactsListType = 2;
			}

			ContactManager contactmgr = ContactManager.getObj();

			if (m_lstExportList != null) {
				m_success = contactmgr.exportContacts(m_lstExportList,
						m_strTargetBookType);

				// Only success is reported; a failed export shows no message.
				if (m_success) {
					strDisplayString = getMessage("CTM_0016");
					JOptionDialog.showMessageDialog(
							m_parentUI, strDisplayString,
							(String) labels.get("MessageLbl"),
							JOptionPane.INFORMATION_MESSAGE, iconInfo);
				}

			} else {

				if (m_strTargetBookType.equalsIgnoreCase("SM")) {

					m_maxStorage = SimList.getInstance().getMaxStorageIndex();
					m_maxCount = SimList.getInstance().getCount();

				} else if (m_strTargetBookType.equalsIgnoreCase("ME")) {

					m_maxStorage = UTList.getInstance().getMaxStorageIndex();
					m_maxCount = UTList.getInstance().getCount();
				}
				// Free slots are the highest storage index minus the stored count; for example, an
				// index of 250 with 240 contacts leaves 10.
				m_availableCount = m_maxStorage - m_maxCount;

				FileHelper helper = new FileHelper(m_strImportFileName);

				try {
					// On an IOException bRet stays false and importCheck is cleared, so the
					// import error message is shown.
					List lstImportedContacts = helper.readFromFile();

					// A null list leaves bRet false without touching importCheck, so whether the
					// error message appears depends on the flag's earlier value.
					if (lstImportedContacts != null) {
						// With 10 free slots, 0 contacts read is an error, 4 are imported directly
						// and 15 ask for confirmation; with 0 free slots a notice is shown
						// instead.
						if (lstImportedContacts.size() == 0) {
							bRet = false;
							NewContactsUI.importCheck = false;

						} else if (m_availableCount >= lstImportedContacts
								.size()) {
							System.out.println("In first loop ....");
							// A return of 0 counts as failure; any other value sets bRet, but only
							// 1 produces the success message below.
							retValue = contactmgr.updateContactListForImport(
									lstImportedContacts, m_strTargetBookType,
									m_maxCount, m_maxStorage);
							if (retValue == 0)
								bRet = false;
							else
								bRet = true;

						} else if (m_availableCount == 0) {
							JOptionDialog.showMessageDialog(m_parent,
									getMessage("CTM_0039"), (String) labels
											.get("MessageLbl"),
									JOptionPane.INFORMATION_MESSAGE, iconAlert);

							bRet = false;
							// Setting the flag suppresses the generic error message after the
							// notice just shown.
							NewContactsUI.importCheck = true;
						} else {
							int result = JOptionDialog
									.showConfirmDialog(m_parent,
											getMessage("CTM_0038"),
											(String) labels.get("MessageLbl"),
											JOptionPane.YES_NO_OPTION,
											JOptionPane.INFORMATION_MESSAGE,
											iconAlert);

							// Declining sets importCheck, so no error message follows.
							if (result == JOptionPane.YES_OPTION) {
								retValue = contactmgr.updateContactListForImport(
										lstImportedContacts, m_strTargetBookType,
										m_maxCount, m_maxStorage);
								if (retValue == 0)
									bRet = false;
								else
									bRet = true;
							} else
								NewContactsUI.importCheck = true;
						}
					}
				} catch (IOException ioe) {
					NewContactsUI.importCheck = false;
				}
				if (bRet) {

					if (retValue == 1) {

						strDisplayString = getMessage("CTM_0017");
						JOptionDialog.showMessageDialog(m_parentUI,
								strDisplayString,
								(String) labels.get("MessageLbl"),
								JOptionDialog.INFORMATION_CLOSE_MESSAGE, iconInfo);

					}

				} else if (!NewContactsUI.importCheck) {
					// Reached when nothing was imported and the user has not been told why,
					// including an empty file or a read failure.
					strDisplayString = getMessage("CTM_0018");
					JOptionDialog.showMessageDialog(m_parentUI,
							strDisplayString,
							(String) labels.get("MessageLbl"),
							JOptionPane.INFORMATION_MESSAGE, iconError);
				}
			}

			// Runs after both export and import, whatever their outcome.
			m_parentUI.dispose();
			ChooseExportType.exit();
		} else if (e.getActionCommand().equals("cancel")) {
			// Cancel disposes only this dialog and does not call ChooseExportType.exit.
			m_parentUI.dispose();
		}
	}

	// Private method to get the message from message controller. It also
	// catches the exception
	private String getMessage(String strMsgCode) {

		String strMsg = "";
		try {
			strMsg = MessageController.getMessage(strMsgCode);

		} catch (Exception ec) {

			try {

				LogController logController = LogController.getLogController();

				logController.addLogMsg("event", "error", ec.getMessage());
			} catch (IOException ioe) {
				MessageHandler.getMessageHandler().displayMessage(
						ioe.getMessage());
			}

			// Fallback texts exist only for the three result codes; CTM_0038 and CTM_0039 fall
			// back to an empty string.
			if (strMsgCode.equals("CTM_0016")) {
				strMsg = "Successfully exported contacts !";

			} else if (strMsgCode.equals("CTM_0017")) {
				strMsg = "Succesfully imported contacts from file !";

			} else if (strMsgCode.equals("CTM_0018")) {
				strMsg = "Could not import contacts : Incorrect file format";
			}

		}
		return strMsg;

	}

}
