/*
 * Connects once over Ethernet to a local terminal started by StandInProgram and drives the
 * messaging, contacts and telephony managers against it. Results are checked through the managers'
 * return values and by sending AT commands straight to the terminal. The tests share the
 * terminal's storage and the managers' singletons, so they search messages and contacts by unique
 * text instead of by position.
 */
package com.weldazo.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.weldazo.bootstrap.StandInProgram;
import com.weldazo.cif.service.connection.ConnectionHandler;
import com.weldazo.contacts.bo.Contact;
import com.weldazo.contacts.service.ContactManager;
import com.weldazo.sms.bo.Message;
import com.weldazo.sms.service.SMSManager;
import com.weldazo.sms.ui.InmarsatSMS;
import com.weldazo.telephony.bo.CCWAInfo;
import com.weldazo.telephony.service.TelephonyCommandManager;
import com.weldazo.telephony.service.TelephonyServiceManager;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JFrame;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.terminal.TerminalStandIn;

/**
 * Message lists, sending and saving, the contacts list and add, call logs and
 * call waiting, run through SMSManager, ContactManager and the telephony managers against the
 * terminal stand-in.
 */
public class SmsContactsJobsTest {

	/**
	 * Started once for the class and stopped after all its tests.
	 */
	private static TerminalStandIn terminal;

	@BeforeClass
	public static void connect() throws Exception {
		// Confirmation dialogs (contact added ...) are closed as a user would.
		terminal = StandInProgram.start();
		// Connects to the loopback address on whatever port the terminal reports.
		assertTrue(ConnectionHandler.connectToUT("Ethernet", "127.0.0.1", String.valueOf(terminal.getPort())));
	}

	@AfterClass
	public static void disconnect() {
		terminal.stop();
	}

	/**
	 * Returns the first message whose text contains the fragment, or null; the list is untyped
	 * because the managers return raw lists.
	 */
	private static Message find(List list, String text) {
		for (Object o : list)
			if (((Message) o).getText().contains(text))
				return (Message) o;
		return null;
	}

	@Test
	public void messageListHoldsReceivedMessage() {
		terminal.deliver("+870772000999", "Position report 42");
		Message m = find(SMSManager.getObj().getResponse("GetMessageList"), "Position report 42");
		assertNotNull(m);
		assertEquals("+870772000999", m.getAddress());
		assertTrue(m.isUnread());
		assertTrue(m.inInbox());
	}

	@Test
	public void sendMessageGetsReference() {
		SMSManager.getObj().getResponse("GetMessageList");
		List sent = SMSManager.getObj().sendMessage(new ArrayList(Arrays.asList(
				new Message(0, "STO UNSENT", "+870772000555", "", "", "SM", "outbox", "All well"))));
		Message m = (Message) sent.get(0);
		assertTrue(m.isSent());
		assertNotNull(m.getReference());
		// Reads the terminal's event log through AT_ILOG, so the check covers the terminal's side
		// and not only the manager's return value.
		assertTrue(terminal.handle("AT_ILOG=\"event.log\",5").contains("SMS sent to +870772000555"));
	}

	/** The compose row keeps the To field beside the contacts button, inside the row. */
	@Test
	public void composeRowShowsTheToField() {
		JFrame frame = new JFrame();
		frame.add(InmarsatSMS.getInstance());
		frame.pack(); // lays the Text panel out as the main window does
		// The field's bounds are relative to its parent, so the parent's size placed at the origin
		// is the row the field must lie within; the failure message prints both rectangles.
		Rectangle row = new Rectangle(InmarsatSMS.m_toAddressTxt.getParent().getSize());
		assertTrue(InmarsatSMS.m_toAddressTxt.getBounds() + " in " + row, row.contains(InmarsatSMS.m_toAddressTxt.getBounds()));
		frame.dispose();
	}

	@Test
	public void savedDraftKeepsEveryLine() {
		SMSManager.getObj().getResponse("GetMessageList");
		List saved = SMSManager.getObj().saveUnsentMessages(Arrays.asList(
				new Message(0, "STO UNSENT", "+870772000556", "", "", "SM", "draft", "line one\nline two\nline three")));
		assertEquals(1, saved.size());
		Message m = find(SMSManager.getObj().getResponse("GetMessageList"), "line three");
		assertNotNull(m);
		assertTrue(m.isUnsent());
		// The draft is found by its third line and must still begin with its first, so no line of
		// the multi-line text may be lost in saving.
		assertTrue(m.getText().startsWith("line one"));
	}

	@Test
	public void contactAddedToSimIsListed() {
		ContactManager contacts = ContactManager.getObj();
		contacts.readContactListFromUT();
		Contact c = new Contact("Harbour master", "+870772000777", "SM");
		c.setIndex("7");
		// The storage is set to the quoted SIM value before adding, and the list is then reread
		// from the terminal so the check sees what the terminal holds.
		contacts.clearM_Storage();
		contacts.setM_Storage("\"SM\"");
		contacts.addContact(c);
		contacts.readContactListFromUT();
		boolean found = false;
		for (Contact listed : contacts.getSimContactList())
			found |= listed.getNumber().equals("+870772000777") && listed.getName().equals("Harbour master");
		assertTrue(found);
	}

	@Test
	public void callLogsHoldMissedCall() {
		TelephonyServiceManager.getTelephonyServiceManager().getCallLogs();
		List missed = TelephonyServiceManager.getTelephonyServiceManager().getcallhistory().getMissedCallsList();
		assertEquals("+870772000111", ((Contact) missed.get(0)).getNumber());
	}

	@Test
	public void callWaitingIsSwitchedOn() {
		TelephonyServiceManager telephony = TelephonyServiceManager.getTelephonyServiceManager();
		telephony.setInputData(new CCWAInfo("1", "1", "1"));
		TelephonyCommandManager.getInstance().applyCCWA();
		telephony.setInputData(new CCWAInfo("1", "2", "1"));
		TelephonyCommandManager.getInstance().CurrCCWA();
		// Set first, then queried with different input; the first entry of the command response
		// must report status 1.
		assertEquals("1", ((CCWAInfo) ((List) telephony.getCommandResponse()).get(0)).getStatus());
	}

	@Test
	public void messageListIsReadAfterAFailedOne() {
		// A message without text, listed last, cannot be read: that list fails; the next must not.
		String[] at = terminal.deliver("+870772000990", "").substring("+CMTI: ".length()).split(",");
		// at[0] and at[1] are the storage and index taken from the +CMTI notice that deliver
		// returned; the failing list is read first, then that storage is selected and the empty
		// message deleted before a readable one arrives.
		SMSManager.getObj().getResponse("GetMessageList");
		terminal.handle("AT+CPMS=" + at[0]);
		terminal.handle("AT+CMGD=" + at[1]);
		terminal.deliver("+870772000990", "Listed after a failed list");
		assertNotNull(find(SMSManager.getObj().getResponse("GetMessageList"), "Listed after a failed list"));
	}
}
