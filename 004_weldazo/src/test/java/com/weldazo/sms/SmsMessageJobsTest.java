/*
 * Connects through StandInProgram and registers by running the attach, registration and GPS
 * actions through ActionManager. It then drives the SMS services against the terminal: sending a
 * saved draft, deleting, PDU encoding and decoding, new-message and status-report events, text
 * settings, service-centre edits, and export and import. Several Swing panels are driven by
 * synthetic events. The tests share the terminal, InboxList, the SMSManager singleton and the
 * static list models of the Inbox and Outbox panels, so they find messages by unique text.
 */
package com.weldazo.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.weldazo.bootstrap.StandInProgram;
import com.weldazo.commonlib.ActionManager;
import com.weldazo.commonlib.MessageHandlerUI;
import com.weldazo.contacts.bo.Contact;
import com.weldazo.contacts.service.ContactManager;
import com.weldazo.contacts.ui.screen.AddContact;
import com.weldazo.sms.bo.Message;
import com.weldazo.sms.bo.MessageStorageInfo;
import com.weldazo.sms.bo.SCA;
import com.weldazo.sms.bo.SMSSettings;
import com.weldazo.sms.model.SMSDataModel;
import com.weldazo.sms.event.ResendMessageHandler;
import com.weldazo.sms.event.SaveMessageHandler;
import com.weldazo.sms.service.InboxList;
import com.weldazo.sms.service.MessageServiceHandler;
import com.weldazo.sms.service.PDUHelper;
import com.weldazo.sms.service.SCAListHelper;
import com.weldazo.sms.service.SMSManager;
import com.weldazo.sms.service.SettingsManager;
import com.weldazo.sms.service.SettingsServiceHandler;
import com.weldazo.sms.ui.InmarsatSMS;
import com.weldazo.sms.ui.InmarsatSMSDraft;
import com.weldazo.sms.ui.InmarsatSMSInbox;
import com.weldazo.sms.ui.InmarsatSMSOutbox;

import java.awt.AWTEvent;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.AWTEventListener;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Arrays;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.terminal.TerminalStandIn;

/**
 * Send draft, delete, add sender to contacts, received messages and status reports, text settings,
 * service centres and export/import, through the SMS services against the terminal stand-in.
 */
public class SmsMessageJobsTest {

	/**
	 * Shared by all tests and stopped after the class.
	 */
	private static TerminalStandIn terminal;

	@BeforeClass
	public static void connect() throws Exception {
		terminal = StandInProgram.connect(true);
		// Registered with the network, as after the program's start.
		assertTrue(ActionManager.getActionManager().performAction("attach_network"));
		assertTrue(ActionManager.getActionManager().performAction("get_registration_status"));
		assertTrue(ActionManager.getActionManager().performAction("get_gps_info"));
	}

	@AfterClass
	public static void disconnect() {
		terminal.stop();
	}

	/**
	 * Returns the first message whose text contains the fragment, or null.
	 */
	private static Message find(List list, String text) {
		for (Object o : list)
			if (((Message) o).getText().contains(text))
				return (Message) o;
		return null;
	}

	@Test
	public void draftIsSent() {
		SMSManager.getObj().saveUnsentMessages(Arrays.asList(
				new Message(0, "STO UNSENT", "+870772000561", "", "", "SM", "draft", "Draft to send")));
		// The draft is saved and then fetched back from the listed messages, so the handler sends
		// the message as the terminal lists it rather than the locally built object.
		Message draft = find(SMSManager.getObj().getResponse("GetMessageList"), "Draft to send");
		assertNotNull(new MessageServiceHandler().sendMessage(draft));
		assertTrue(terminal.handle("AT_ILOG=\"event.log\",5").contains("SMS sent to +870772000561"));
	}

	@Test
	public void poundSignIsReadFromPdu() throws Exception {
		// a pound sign and "5" from +870772000555, as the terminal lists it in PDU mode; the pound sign is GSM code 1
		assertEquals("\u00A35", PDUHelper.decodePDU("00040C91787027005055000042201001000000" + "02811A").getUserData());
	}

	@Test
	public void bracketsSurviveThePdu() throws Exception {
		// as the program builds it in PDU mode and the terminal lists it back; brackets are an escape plus a code in GSM 7-bit
		byte[] pdu = PDUHelper.encodePDU("870772000555", true, "Meet at [dock]");
		// The encoded bytes go through toHexString and back through decodePDU, so brackets must
		// survive both directions of the round trip.
		assertEquals("Meet at [dock]", PDUHelper.decodePDU("00" + new String(PDUHelper.toHexString(pdu))).getUserData());
	}

	@Test
	public void deletedMessageLeavesTerminal() {
		terminal.deliver("+870772000998", "Delete me");
		Message m = find(SMSManager.getObj().getResponse("GetMessageList"), "Delete me");
		assertNotNull(new MessageServiceHandler().deleteMessages(Arrays.asList(m)));
		// Lists all messages with AT+CMGL straight on the terminal, so the check does not rely on
		// any list the program keeps.
		assertFalse(terminal.handle("AT+CMGL=\"ALL\"").contains("Delete me"));
	}

	@Test
	public void newMessageEventFillsInbox() throws Exception {
		SMSManager.setSMSMode(false); // as at the start, before the Text panel has read the format
		terminal.control("sms +870772000997 "); // an empty message fails to read; later reads must still count
		terminal.control("sms +870772000997 Arrived by event");
		// Each message arrives through terminal.control rather than a list read, so the inbox
		// fills only through the program's event handling; waitFor allows up to ten seconds.
		assertTrue(StandInProgram.waitFor(() -> find(InboxList.getInstance().getList(), "Arrived by event") != null, 10000));
		terminal.control("sms +870772000994 Arrived second");
		assertTrue(StandInProgram.waitFor(() -> find(InboxList.getInstance().getList(), "Arrived second") != null, 10000));
		// An Inbox panel is created before the +CDS status report, which must then appear in
		// InboxList as a Delivered to entry for the reported number.
		new InmarsatSMSInbox();
		terminal.control("+CDS: 6,1,\"+870772000561\",145,\"24/01/02,10:00:00+00\",\"24/01/02,10:00:05+00\",0");
		assertTrue(StandInProgram.waitFor(() -> find(InboxList.getInstance().getList(), "Delivered to +870772000561") != null, 10000));
	}

	@Test
	public void newMessagesReportedTogetherAreAllRead() {
		String first = terminal.deliver("+870772000991", "First of two");
		String second = terminal.deliver("+870772000990", "Second of two");
		java.util.ArrayList<com.weldazo.sms.bo.NewMessageData> reported = new java.util.ArrayList<com.weldazo.sms.bo.NewMessageData>();
		// Each index is the number after the last comma of a deliver reply; both go to
		// readMessagesList in one call, so every reported message must be read and not only the
		// first.
		reported.add(new com.weldazo.sms.bo.NewMessageData("SM", Integer.parseInt(first.substring(first.lastIndexOf(',') + 1))));
		reported.add(new com.weldazo.sms.bo.NewMessageData("SM", Integer.parseInt(second.substring(second.lastIndexOf(',') + 1))));
		List read = SMSManager.getObj().readMessagesList(reported);
		assertNotNull(find(read, "First of two"));
		assertNotNull(find(read, "Second of two"));
	}

	@Test
	public void textSettingsReachTerminal() throws Exception {
		SMSManager.getObj().getResponse("GetMessageList"); // the SMS tab reads the text mode
		SMSSettings settings = new SMSSettings(SettingsManager.getCurrentSetting());
		settings.setMsgClass("1");
		settings.setRequestStatusReport(true);
		new SettingsServiceHandler().saveSettings(settings);
		// With message class 1 and a status report requested, the +CSMP reply must begin with
		// these four values; the trailing carriage return makes the last value exactly 1.
		assertTrue(terminal.handle("AT+CSMP?").startsWith("+CSMP: 17,167,0,1\r"));
		StandInProgram.restoreShipped("com/weldazo/config/ConfigProperty.properties"); // the saved file says otherwise
		SMSSettings back = SettingsManager.getCurrentSetting(); // as the dialog reopens, from the terminal
		assertEquals("1", back.getMsgClass());
		assertTrue(back.isRequestStatusReport());
	}

	@Test
	public void formatIsReadAnew() throws Exception {
		assertTrue(ActionManager.getActionManager().performAction("cmgf_read"));
		// The format is changed on the terminal after a first read, so the second cmgf_read must
		// query again instead of reusing its earlier answer; the finally block restores text mode
		// for later tests.
		terminal.handle("AT+CMGF=0"); // the terminal switched to PDU since
		try {
			assertTrue(ActionManager.getActionManager().performAction("cmgf_read"));
			assertEquals("0", SMSDataModel.getObject().getM_CMGFResponse().get(0));
		} finally {
			terminal.handle("AT+CMGF=1");
		}
	}

	@Test
	public void serviceCentreAddedEditedDeleted() throws Exception {
		SCA added = new SCA("+870772001800", "Harbour");
		// The entry is written to the file and added through the handler; the update must replace
		// it and the delete must remove it, each step checked by rereading the file.
		new SCAListHelper().writeToFile(added);
		new SettingsServiceHandler().addSCA(added);
		assertTrue(new SCAListHelper().readFromFile().contains(added));
		SCA edited = new SCA("+870772001801", "Harbour");
		new SettingsServiceHandler().updateSCA(added, edited);
		List list = new SCAListHelper().readFromFile();
		assertTrue(list.contains(edited) && !list.contains(added));
		new SettingsServiceHandler().deleteSCA(edited);
		assertFalse(new SCAListHelper().readFromFile().contains(edited));
	}

	@Test
	public void exportedMessagesImportBack() throws Exception {
		File file = File.createTempFile("sms", ".txt");
		Message m = new Message(3, "REC READ", "+870772000996", "", "24/01/02,10:00:00+00", "SM", "inbox", "two\nlines, with comma");
		// The text holds a newline and a comma, and both must come back unchanged through export
		// and import.
		assertTrue(new MessageServiceHandler().exportToFile(Arrays.asList(m), file.getPath()));
		List back = new MessageServiceHandler().importMsgsFromFile(file.getPath());
		assertEquals(1, back.size());
		assertEquals("two\nlines, with comma", ((Message) back.get(0)).getText());
		assertEquals("+870772000996", ((Message) back.get(0)).getAddress());
	}

	@Test
	public void quotedTextImportsBack() throws Exception {
		File file = File.createTempFile("sms", ".txt");
		Message m = new Message(4, "REC READ", "+870772000996", "", "24/01/02,10:00:00+00", "SM", "inbox", "She said \"yes\", then left");
		assertTrue(new MessageServiceHandler().exportToFile(Arrays.asList(m), file.getPath()));
		List back = new MessageServiceHandler().importMsgsFromFile(file.getPath());
		assertEquals("She said \"yes\", then left", ((Message) back.get(0)).getText());
	}

	@Test
	public void saveButtonSavesItsOwnFields() {
		InmarsatSMS.getInstance(); // the Text tab, whose Save button holds the first handler
		SaveMessageHandler textTab = new SaveMessageHandler(new JTextField("+870772000993"), new JTextArea("Saved from the Text tab"), "draft");
		// A second handler built afterwards over other fields must not redirect the first;
		// pressing the first handler's button must save the Text tab's own text.
		new SaveMessageHandler(new JTextField("+870772000992"), new JTextArea("Typed in a later dialog"), "draft", null);
		textTab.actionPerformed(new ActionEvent(new JButton(), ActionEvent.ACTION_PERFORMED, "draft"));
		assertNotNull(find(SMSManager.getObj().getResponse("GetMessageList"), "Saved from the Text tab"));
	}

	@Test
	public void clickedInboxMessageSenderIsAddedToContacts() throws Exception {
		JFrame frame = new JFrame();
		frame.add(InmarsatSMS.getInstance()); // the Text tab, whose start reads the contacts
		frame.pack();
		frame.setVisible(true);
		JList list = InmarsatSMSInbox.getJList();
		// The message is appended to the Inbox panel's static model and selected, so the later
		// popup acts on its sender.
		InmarsatSMSInbox.dlm.addElement(new Message(5, "REC READ", "+870772000995", "", "24/01/02,10:00:00+00", "SM", "inbox", "Hi"));
		list.setSelectedIndex(InmarsatSMSInbox.dlm.getSize() - 1);
		list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
		list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, true)); // the right click shows "Add contact"
		// The add dialog opens with the sender's number; the user names the contact and saves.
		AWTEventListener user = e -> {
			if (e.getID() == WindowEvent.WINDOW_OPENED && e.getSource() instanceof AddContact) {
				AddContact.m_name.setText("Sender");
				AddContact.m_addJButton.doClick();
			}
		};
		// While the window listener is registered, the first item of the popup found through
		// MenuSelectionManager is clicked; the listener is removed and the frame disposed before
		// the contacts are reread from the terminal.
		Toolkit.getDefaultToolkit().addAWTEventListener(user, AWTEvent.WINDOW_EVENT_MASK);
		((JMenuItem) ((JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0]).getComponent(0)).doClick();
		Toolkit.getDefaultToolkit().removeAWTEventListener(user);
		frame.dispose();
		ContactManager.getObj().readContactListFromUT();
		boolean added = false;
		for (Contact c : ContactManager.getObj().getAllContactList())
			added |= c.getNumber().equals("+870772000995") && c.getName().equals("Sender");
		assertTrue(added);
	}

	@Test
	public void statusReportIsShownWhereInboxHasIt() throws Exception {
		SMSManager.getObj().getResponse("GetMessageList"); // the SMS tab reads the text mode
		// Added to InboxList before the report arrives; afterwards the panel's first row must
		// equal InboxList's first entry, so the report sits in the panel where the inbox holds it.
		InboxList.getInstance().add(new Message(7, "REC READ", "+870772000989", "", "24/01/03,09:00:00+00", "SM", "inbox", "Before the report"));
		new InmarsatSMSInbox().refreshList(); // the Inbox tab shows what the inbox holds
		terminal.control("+CDS: 7,2,\"+870772000562\",145,\"24/01/03,10:00:00+00\",\"24/01/03,10:00:05+00\",0");
		assertTrue(StandInProgram.waitFor(() -> find(Arrays.asList(InmarsatSMSInbox.dlm.toArray()), "Delivered to +870772000562") != null, 10000));
		assertEquals(InboxList.getInstance().getList().get(0), InmarsatSMSInbox.dlm.get(0));
	}

	@Test
	public void inboxShowsMessagesAcrossYearsInDateOrder() throws Exception {
		Message newYearsEve = new Message(8, "REC READ", "+870772000988", "", "24/12/31,23:00:00+00", "SM", "inbox", "New Year's Eve");
		Message newYear = new Message(9, "REC READ", "+870772000988", "", "25/01/01,09:00:00+00", "SM", "inbox", "New Year");
		Message february = new Message(10, "REC READ", "+870772000988", "", "25/02/15,12:00:00+00", "SM", "inbox", "February");
		InboxList.getInstance().add(Arrays.asList(february, newYearsEve, newYear));
		new InmarsatSMSInbox().refreshList(); // the Inbox tab sorts by date, in its current direction
		List shown = Arrays.asList(InmarsatSMSInbox.dlm.toArray());
		int eve = shown.indexOf(newYearsEve), day = shown.indexOf(newYear), feb = shown.indexOf(february);
		// Either direction is accepted because the panel sorts in its current direction; in both
		// cases the message from the end of one year must sit next to the one from the start of
		// the next, not beyond February.
		assertTrue(shown.toString(), (eve < day && day < feb) || (feb < day && day < eve));
	}

	@Test
	public void outboxMessageWithoutAddressIsCopiedToCreateZone() throws Exception {
		InmarsatSMS.getInstance(); // the Text tab with its Inbox, Outbox and Draft panels
		JList outbox = InmarsatSMSOutbox.getJList();
		DefaultListModel shown = (DefaultListModel) outbox.getModel();
		Message m = new Message(6, "STO UNSENT", "", "", "", "SM", "outbox", "Outbox text to address");
		shown.addElement(m);
		outbox.setSelectedIndex(shown.getSize() - 1); // shows its text in the Outbox body
		InmarsatSMSDraft.m_msgBody.setText("Draft text");
		AWTEventListener user = e -> { // the user reads the message that asks for an address and closes it
			if (e.getID() == WindowEvent.WINDOW_OPENED && e.getSource() instanceof MessageHandlerUI)
				((Window) e.getSource()).dispose();
		};
		Toolkit.getDefaultToolkit().addAWTEventListener(user, AWTEvent.WINDOW_EVENT_MASK);
		try {
			// Runs with invokeAndWait, so the dialog asking for an address opens and is closed by
			// the listener before the checks; the outbox text must reach the compose area, and
			// fromDraft must stay false.
			SwingUtilities.invokeAndWait(() -> new ResendMessageHandler("outbox")
					.actionPerformed(new ActionEvent(new JButton(), ActionEvent.ACTION_PERFORMED, "Resend"))); // the user presses Resend
			assertEquals("Outbox text to address", InmarsatSMS.m_msgSendTxtArea.getText());
			assertFalse(ResendMessageHandler.fromDraft);
		} finally {
			Toolkit.getDefaultToolkit().removeAWTEventListener(user);
			// Removed from the shared Outbox model so later tests do not see it.
			shown.removeElement(m);
		}
	}

	@Test
	public void recordAfterOneThatCannotBeReadIsImported() throws Exception {
		File file = File.createTempFile("sms", ".txt");
		// The first record's text holds a non-ASCII letter; the import must still return the
		// record exported after it.
		Message place = new Message(11, "REC READ", "+870772000987", "", "24/01/02,10:00:00+00", "SM", "inbox", "Meet at L'Ha\u00ffe-les-Roses");
		Message next = new Message(12, "REC READ", "+870772000987", "", "24/01/02,11:00:00+00", "SM", "inbox", "See you there");
		assertTrue(new MessageServiceHandler().exportToFile(Arrays.asList(place, next), file.getPath()));
		assertNotNull(find(new MessageServiceHandler().importMsgsFromFile(file.getPath()), "See you there"));
	}

	@Test
	public void storageSelectionPublishesItsOwnCounts() {
		// The list is cleared first, so a single entry after cpms_set shows that only the set
		// command's reply was published, as a MessageStorageInfo.
		SMSDataModel.getObject().clearCPMSRespList();
		assertTrue(ActionManager.getActionManager().performAction("cpms_test"));
		SMSDataModel.getObject().setM_Storage("\"SM\"");
		assertTrue(ActionManager.getActionManager().performAction("cpms_set"));
		List published = SMSDataModel.getObject().getM_CPMSResponse();
		assertEquals(1, published.size());
		assertTrue(published.get(0) instanceof MessageStorageInfo);
	}
}
