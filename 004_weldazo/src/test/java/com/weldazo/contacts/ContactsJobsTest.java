package com.weldazo.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.weldazo.bootstrap.StandInProgram;
import com.weldazo.commonlib.RoundPanelUI;
import com.weldazo.contacts.bo.Contact;
import com.weldazo.contacts.model.ContactDataModel;
import com.weldazo.contacts.service.ContactManager;
import com.weldazo.contacts.service.FileHelper;
import com.weldazo.contacts.service.SearchContactHelper;
import com.weldazo.contacts.service.UTList;
import com.weldazo.contacts.ui.ContactsUIHandler;
import com.weldazo.contacts.ui.screen.NewContactsUI;
import com.weldazo.startup.model.LaunchPadModel;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.terminal.TerminalStandIn;

/**
 * The contacts screen against the terminal stand-in: search, edit and delete on the SIM tab,
 * export to the terminal phonebook and CSV export/import.
 */
public class ContactsJobsTest {

	private static TerminalStandIn terminal;

	@BeforeClass
	public static void connect() throws Exception {
		terminal = StandInProgram.connect(true);
		// Built here because find() and several tests select tabs on the contacts screen, which
		// needs the UI to exist.
		ContactsUIHandler.getContactsUIHandler().createCompUI(new RoundPanelUI(), true);
	}

	@AfterClass
	public static void disconnect() {
		terminal.stop();
	}

	/** Writes an entry with the terminal's own command and shows the given tab, as a user would. */
	private static Contact onSim(int index, String number, String name) {
		// The storage must be selected first: the write goes to whichever book is selected, and
		// that selection persists on the terminal, so every helper sets it again.
		terminal.handle("AT+CPBS=\"SM\"");
		terminal.handle("AT+CPBW=" + index + ",\"" + number + "\",145,\"" + name + "\"");
		return find(number);
	}

	/**
	 * Reloads from the terminal so entries just written appear, then returns the first contact in
	 * the all list with this number, or null if none.
	 */
	private static Contact find(String number) {
		ContactManager.getObj().readContactListFromUT();
		NewContactsUI.getContactUI().getTabbedPane().setSelectedIndex(1); // SIM
		for (Contact c : ContactManager.getObj().getAllContactList())
			if (c.getNumber().equals(number))
				return c;
		return null;
	}

	private static String book(String storage) {
		terminal.handle("AT+CPBS=\"" + storage + "\"");
		// Reads locations 1 to 250, so an entry written at 250, as in the last-location test, is
		// still seen.
		return terminal.handle("AT+CPBR=1,250");
	}

	@Test
	public void searchFindsByNamePrefix() {
		onSim(11, "+870772000611", "Quay office");
		// The lower-case query finds "Quay office", so the name prefix match ignores case.
		List found = new SearchContactHelper(NewContactsUI.getContactUI()).search(ContactManager.getObj().getAllContactList(), "quay");
		assertEquals("+870772000611", ((Contact) found.get(0)).getNumber());
		// No match gives null rather than an empty list.
		assertNull(new SearchContactHelper(NewContactsUI.getContactUI()).search(ContactManager.getObj().getAllContactList(), "zzz"));
	}

	@Test
	public void editedContactIsWritten() {
		Contact old = onSim(12, "+870772000612", "Old name");
		Contact edited = new Contact("New name", "+870772000612", "SM");
		// Keeping the old index makes the update overwrite location 12, which the readback
		// expects.
		edited.setIndex(old.getIndex());
		// The storage name is passed with its quotes, in the form the phonebook commands use.
		ContactManager.getObj().setM_Storage("\"SM\"");
		ContactManager.getObj().updateContact(old, edited);
		assertTrue(book("SM").contains("12,\"+870772000612\",145,\"New name\""));
	}

	@Test
	public void deletedContactLeavesSim() {
		Contact c = onSim(13, "+870772000613", "Gone soon");
		ContactManager.getObj().setM_Storage("\"SM\"");
		// deleteContact takes positions in the current tab's list, not terminal locations, hence
		// indexOf on the SIM list.
		ContactManager.getObj().deleteContact(new int[] { ContactManager.getObj().getSimContactList().indexOf(c) });
		assertFalse(book("SM").contains("+870772000613"));
	}

	@Test
	public void contactExportedToTerminalBook() {
		Contact c = onSim(14, "+870772000614", "Pilot");
		assertTrue(ContactManager.getObj().exportContacts(Arrays.asList(c), "ME"));
		assertTrue(book("ME").contains("\"+870772000614\",145,\"Pilot\""));
	}

	@Test
	public void csvExportImportsIntoTerminalBook() throws Exception {
		File csv = File.createTempFile("contacts", ".csv");
		new FileHelper(csv.getPath()).writeToFile(Arrays.asList(new Contact("Tug master", "+870772000615", "SM")));
		ContactManager.getObj().readContactListFromUT();
		// Reading with "ME" makes the imported contacts target the terminal book although the CSV
		// row was saved as SIM.
		List imported = new FileHelper(csv.getPath()).readFromFile("ME");
		ContactDataModel.getObject().setM_Storage("\"ME\"");
		// The import reports one written contact; the count and highest index come from UTList
		// after the reload above.
		assertEquals(1, ContactManager.getObj().updateContactListForImport(imported, "ME",
				UTList.getInstance().getCount(), UTList.getInstance().getMaxStorageIndex()));
		assertTrue(book("ME").contains("\"+870772000615\",145,\"Tug master\""));
	}

	@Test
	public void allTabEditShowsInAllList() {
		terminal.handle("AT+CPBS=\"ME\"");
		terminal.handle("AT+CPBW=16,\"+870772000616\",145,\"Deck old\"");
		Contact old = find("+870772000616");
		NewContactsUI.getContactUI().getTabbedPane().setSelectedIndex(0); // All
		Contact edited = new Contact("Deck new", "+870772000616", "ME");
		edited.setIndex(old.getIndex());
		ContactManager.getObj().setM_Storage("\"ME\"");
		ContactManager.getObj().updateContact(old, edited);
		assertTrue(ContactManager.getObj().getAllContactList().contains(edited));
	}

	@Test
	public void csvNameWithOneQuoteIsRead() throws Exception {
		File csv = File.createTempFile("contacts", ".csv");
		// A single unmatched quote inside an unquoted field, ending in CRLF, must be kept in the
		// name.
		java.nio.file.Files.write(csv.toPath(), "Pier 4\" Bar,+870772000617\r\n".getBytes());
		List read = new FileHelper(csv.getPath()).readFromFile("ME");
		assertEquals("Pier 4\" Bar", ((Contact) read.get(0)).getName());
	}

	@Test
	public void allTabDeleteErasesSimEntry() {
		Contact c = onSim(18, "+870772000618", "Bosun");
		NewContactsUI.getContactUI().getTabbedPane().setSelectedIndex(0); // All
		// The All tab is selected, so the position is taken from the all list.
		ContactManager.getObj().deleteContact(new int[] { ContactManager.getObj().getAllContactList().indexOf(c) });
		assertFalse(book("SM").contains("+870772000618"));
	}

	@Test
	public void terminalTabEditAtLastLocation() {
		terminal.handle("AT+CPBS=\"ME\"");
		terminal.handle("AT+CPBW=250,\"+870772000619\",145,\"Aft old\"");
		Contact old = find("+870772000619");
		NewContactsUI.getContactUI().getTabbedPane().setSelectedIndex(2); // Terminal
		Contact edited = new Contact("Aft new", "+870772000619", "ME");
		edited.setIndex(old.getIndex());
		ContactManager.getObj().setM_Storage("\"ME\"");
		ContactManager.getObj().updateContact(old, edited);
		assertTrue(ContactManager.getObj().getAllContactList().contains(edited));
	}

	/** A SIM contact deleted while the program counts the terminal as not connected stays in both lists alike. */
	@Test
	public void simDeleteWhileNotConnectedKeepsListsAlike() {
		terminal.handle("AT+CPBS=\"ME\"");
		terminal.handle("AT+CPBW=20,\"+870772000621\",145,\"Lock office\"");
		Contact c = onSim(19, "+870772000620", "Lock keeper");
		ContactManager.getObj().setM_Storage("\"SM\"");
		// The flag is restored in finally so later tests see the terminal connected; the assertion
		// only requires both lists to agree, whether or not the contact was removed.
		LaunchPadModel.getLaunchPadModel().setConnectedToUT(false);
		try {
			ContactManager.getObj().deleteContact(new int[] { ContactManager.getObj().getSimContactList().indexOf(c) });
		} finally {
			LaunchPadModel.getLaunchPadModel().setConnectedToUT(true);
		}
		assertEquals(ContactManager.getObj().getSimContactList().contains(c), ContactManager.getObj().getAllContactList().contains(c));
	}
}
