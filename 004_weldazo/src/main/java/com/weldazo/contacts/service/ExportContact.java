package com.weldazo.contacts.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.contacts.bo.Contact;
import com.weldazo.contacts.event.GoListener;
import com.weldazo.contacts.ui.screen.ChooseExportType;
import com.weldazo.contacts.ui.screen.NewContactsUI;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.startup.model.LaunchPadModel;
import com.weldazo.startup.ui.LaunchPadUI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

/** Manager Class for Send to UT* */
public class ExportContact {
	JFrame parentFrame = null;
	NewContactsUI m_parent;
	HashMap labels = null;
	private String m_strScreenFile = "ContactsUI";
	String iconPath1 = "";
	ImageIcon iconInfo = null;
	String iconPath3 = "";
	ImageIcon iconAlert = null;
	/**
	 * Set only by sendData after a write that got a response, and never reset here, so it can keep
	 * a response from an earlier export.
	 */
	List responseList;

	/** Constructor for ExportContact Class */
	public ExportContact() {
		// May be null when the screen labels cannot be loaded.
		labels = ScreenLabelHandler
		.getScreenLabels(this.m_strScreenFile);
		iconPath1 = "com/weldazo/startup/resource/images/Info.gif";
		iconInfo = new ImageIcon(ResourceManager.getResourceManager()
				.getResourceURL(iconPath1));
		iconPath3 = "com/weldazo/startup/resource/images/Alert.gif";
		iconAlert = new ImageIcon(ResourceManager.getResourceManager()
				.getResourceURL(iconPath3));
	}

	/** Export Contacts to UT Mem(ME) or from Sim Mem */
	public void exportContact() {
		m_parent = NewContactsUI.getContactUI();
		parentFrame = LaunchPadUI.getLaunchPadUI().getMainFrame();
		// These are table row positions. While a search is active the table shows
		// GoListener.srchList, so that list replaces the tab list for lookup.
		int[] selectedIndex = m_parent.getSelectedIndicesofTable();
		System.out.println("DeleteListener.DeleteContacts()"
				+ selectedIndex.length);
		int selectedIndexTab = m_parent.getTabbedPane().getSelectedIndex();
		String selectedTab = m_parent.getTabbedPane().getTitleAt(
				selectedIndexTab).trim();
		List exportList = new ArrayList();
		List allContacts = new ArrayList();
		if (selectedTab.equalsIgnoreCase((String) labels.get("AllTab"))){
			allContacts = ContactManager.getObj().getAllContactList();
			if (GoListener.srchList != null) {
				allContacts = GoListener.srchList;
			}
			for (int i = 0; i < selectedIndex.length; i++) {
				exportList.add((Contact) allContacts.get(selectedIndex[i]));
			}
		}else if (selectedTab.equalsIgnoreCase("SIM")) {
			allContacts = ContactManager.getObj()
			.getSimContactList();
			if (GoListener.srchList != null) {
				allContacts = GoListener.srchList;
			}
			for (int i = 0; i < selectedIndex.length; i++) {
				exportList.add((Contact) allContacts.get(selectedIndex[i]));
			}
		} else if (selectedTab.equalsIgnoreCase((String) labels.get("UtTab"))) {
			allContacts = ContactManager.getObj().getTerminalContactList();
			if (GoListener.srchList != null) {
				allContacts = GoListener.srchList;
			}
			for (int i = 0; i < selectedIndex.length; i++) {
				exportList.add((Contact) allContacts.get(selectedIndex[i]));
			}
		}
		// The dialog opens even when the tab title matched no branch and exportList is empty.
		ChooseExportType dialog = new ChooseExportType(exportList, m_parent,parentFrame);
		dialog.start();
	}

	/** Export the Contacts to UT Mem or Sim Mem i.e Sent to UT (SM)* */
	public boolean exportContacts(List exportContacts, String m_bookType) {
		// Book type "SM" targets SIM memory; any other value targets UT memory. Duplicates are
		// skipped and make the result false before any write.
		List lstExportSM=new ArrayList();
		List sendUTList = new ArrayList();
		boolean bExport = true;
		try {
			// Free slots are read once, then advanced per accepted contact so each one gets a
			// distinct slot. Example: SIM slots 1, 2 and 4 used gives 3 to the first contact and 5
			// to the second.
			int utFreeLoc = UTList.getInstance().getFreeLocation();
			int simFreeLoc = SimList.getInstance().getFreeLocation();

			for (int i = 0; i < exportContacts.size(); i++) {
				Contact sendContact = (Contact) exportContacts.get(i);

				if (m_bookType.equalsIgnoreCase("SM")) {
					if (!duplicateEntries(sendContact.getName(), sendContact
							.getPhone1(), m_bookType)) {
						sendContact.setIndex(String.valueOf(simFreeLoc));
						simFreeLoc = SimList.getInstance().getNextFreeLocation(
								simFreeLoc);
						sendUTList.add(sendContact);
					} else {
						bExport = false;
					}
				} else {
					if (!duplicateEntries(sendContact.getName(), sendContact
							.getPhone1(), m_bookType)) {
						sendContact.setIndex(String.valueOf(utFreeLoc));
						utFreeLoc = UTList.getInstance().getNextFreeLocation(
								utFreeLoc);
						sendUTList.add(sendContact);
					} else {
						bExport = false;
					}
				}
			}
			if (sendUTList.size() != 0) {
				// Element 0 is the list to send and element 1 the book type; both are read back
				// just below.
				lstExportSM.add(sendUTList);
				lstExportSM.add(m_bookType);
				if (LaunchPadModel.getLaunchPadModel().isConnectedToUT()) {
					List list2res1 = new ArrayList();
					List sendList = (List) lstExportSM.get(0);
					String m_bookType1 = (String) lstExportSM.get(1);
					StringBuffer sendData = new StringBuffer("");
					String sentSuccessfully = null;
					// Storage must be selected with cpbs_set before any cpbw write. If selection
					// fails, nothing is written.
					if (setStorage(m_bookType1)) {
						for (int i = 0; i < sendList.size(); i++) {
							Contact contact = (Contact) sendList.get(i);

							// Contacts from another book are always written; contacts of the
							// target book only when they carry an index.
							if (!contact.getBookType().equals(m_bookType1)) {
								// One write has the form index,"phone",addrType,"name", for
								// example 3,"12345",<addrType>,"Home".
								sendData.append(contact.getIndex()).append(",");
								boolean index = sendData(contact, sendData);
								if (!index) {
									// Stops at the first write that gets no response; later
									// contacts are not sent and are dropped from the list.
									sendList.subList(i, sendList.size()).clear();
									break;
								}

							} else {
								if (!contact.getIndex().equals("")) {
									sendData.append(contact.getIndex())
									.append(",");

									boolean index = sendData(contact, sendData);
									if (!index) {
										sendList.subList(i, sendList.size()).clear();
										break;
									}
								}
							}
							// Cleared so each write carries only one record.
							sendData.delete(0, sendData.length());
						}
					}
					// Each sent contact is copied with book type "SM" or "ME" and handed to
					// updateContactList.
					if (responseList != null) {
						for (int i = 0; i < sendUTList.size(); i++) {
							Contact listContact = (Contact) sendUTList.get(i);
							if (m_bookType.equalsIgnoreCase("SM")) {
								Contact sentContact = new Contact(listContact
										.getName(), listContact.getEmail(),
										listContact.getPhone1(), listContact
										.getPhone2(), "SM",
										listContact.getMobile(),
										listContact.getRemark(), listContact
										.getIndex(), listContact
										.getAddrType());
								bExport = true;
								list2res1.add(sentContact);
							} else {
								Contact sentContact = new Contact(listContact
										.getName(), listContact.getEmail(),
										listContact.getPhone1(), listContact
										.getPhone2(), "ME",
										listContact.getMobile(),
										listContact.getRemark(), listContact
										.getIndex(), listContact
										.getAddrType());
								bExport = true;
								list2res1.add(sentContact);
							}
						}
						ContactManager.getObj().updateContactList(list2res1,
								m_bookType);

					} else {
						bExport = false;
						System.out
						.println("ExportContact.exportContacts():::::ERROR");
					}
				}
			}
		} catch (Exception e) {
			// Any failure, including timeouts and connection errors, makes the export report
			// false.
			bExport = false;
			System.out.println("ExportContact.exportContacts()::::::Error");
		}
		return bExport;
	}

	/** Set the Storage area(UT Mem(ME) or SIM) while Transfer Contact Book* */
	private boolean setStorage(String m_bookType)
	throws UTStateErrorException, UTStateFatalException,
	TimeOutException, ConnectionException {
		boolean bSuccess = true;
		StringBuffer cpbs_data = new StringBuffer("");
		// The book type is sent in quotes, for example SM becomes "SM". Success means only that a
		// response list exists.
		cpbs_data.append("\"");
		cpbs_data.append(m_bookType).append("\"");
		ContactManager.getObj().clearCPBSRespList();
		ContactManager.getObj().clearM_Storage();
		ContactManager.getObj().setM_Storage(cpbs_data.toString());
		ContactManager.getObj().performContactActions("cpbs_set");
		if (ContactManager.getObj().getCPBSRespList() == null) {
			bSuccess = false;
		}
		return bSuccess;
	}

	/** Sending the Contact to the phone Mem(UT) OR Sim Mem* */
	private boolean sendData(Contact sendContact, StringBuffer sendData)
	throws UTStateErrorException, UTStateFatalException,
	TimeOutException, ConnectionException {
		boolean returnVal = true;
		// Appends "phone",addrType,"name" after the index already in the buffer.
		sendData.append("\"").append(sendContact.getPhone1()).append("\"")
		.append(",");
		sendData.append(sendContact.getAddrType()).append(",");
		sendData.append("\"").append(sendContact.getName()).append("\"");
		ContactManager.getObj().clearCPBWRespList();
		ContactManager.getObj().clearCPBWParams();
		ContactManager.getObj().setCPBWParams(sendData.toString());
		ContactManager.getObj().performContactActions("cpbw_set");
		if (ContactManager.getObj().getCPBWRespList() == null) {
			returnVal = false;
		} else {
			responseList = ContactManager.getObj().getCPBWRespList();
		}
		return returnVal;
	}


	/** Check Duplicate Contacts */
	public boolean duplicateEntries(String sName, String sNumber,
			String m_bookType) {
		List myList = null;
		// Both "SIM" and "SM" select the SIM list. A match needs the same phone1 and name,
		// compared case-sensitively. The first match shows a dialog and returns true.
		if (m_bookType.equalsIgnoreCase("SIM")
				|| m_bookType.equalsIgnoreCase("SM")) {
			myList = SimList.getInstance().getList();
		} else {
			myList = UTList.getInstance().getList();
		}
		for (int i = 0; i < myList.size(); i++) {
			if (sNumber.equals(((Contact) myList.get(i)).getPhone1())
					&& sName.equals(((Contact) myList.get(i)).getName())) {
				JOptionDialog.showMessageDialog(m_parent,
						(sName + " (" + sNumber + ") ")
						+ (String) labels.get("DuplicateMsg1")
						+ m_bookType, (String) labels
						.get("DuplicateContact"),
						JOptionPane.INFORMATION_MESSAGE, iconAlert);
				return true;
			}
		}
		return false;
	}
}
