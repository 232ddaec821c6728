/*
 * Runs a modal dialog that adds a contact, or edits a selected one, with a name, a number and a
 * storage choice of All, SIM or terminal. createUI builds the form, and the Save handler does the
 * work. It validates through checksum and isNumeric, rejects duplicates through duplicateEntries,
 * and writes through ContactManager to the "SM" or "ME" book. It then refreshes NewContactsUI and,
 * for messages, the SMS lists. Static fields carry state across instances: setM_storage must run
 * before construction to choose the initial storage, and the handlers read the static text fields.
 * Whether Save adds or edits depends on the button's action command, which for a JButton defaults
 * to its label text.
 */
package com.weldazo.contacts.ui.screen;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.contacts.bo.Contact;
import com.weldazo.contacts.event.GoListener;
import com.weldazo.contacts.service.AllList;
import com.weldazo.contacts.service.ContactManager;
import com.weldazo.contacts.service.SimList;
import com.weldazo.contacts.service.UTList;
import com.weldazo.log.service.LogController;
import com.weldazo.messaging.service.MessageController;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.sms.bo.Message;
import com.weldazo.sms.service.DraftList;
import com.weldazo.sms.service.InboxList;
import com.weldazo.sms.service.OutboxList;
import com.weldazo.sms.ui.InmarsatSMS;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.ut.UTDetails;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class AddContact extends JDialog
{

	private JPanel				m_mainJPanel		= new JPanel();

	private JPanel				m_ButtonJPanel		= new JPanel();

	/**
	 * Static, so the Enter binding and code outside this instance can reach the latest dialog's
	 * Save button.
	 */
	public static JButton		m_addJButton;

	private JLabel				m_Name;

	private JLabel				m_Storagelbl;

	private JButton				m_cancelJButton;

	/**
	 * Static text fields always refer to the most recently built dialog, because createUI replaces
	 * them on each construction.
	 */
	public static JTextField	m_name			= null;

	public static JTextField	m_number			= null;

	private JLabel				m_Number;

	private static Map			m_hmScreenLabels;

	/**
	 * Label of the chosen storage; it outlives each dialog and picks the combo index the next time
	 * createUI runs.
	 */
	public static String		m_storage			= "";

	public JComboBox			M_Storage;

	Contact						newcontact			= null;

	private static String		iconPath2			= "";

	int							selIndex;
	List						contactList			= null;

	private static ImageIcon	iconError			= null;

	/**
	 * Book-type codes stored on contacts: "ME" for the terminal book and "SM" for the SIM book.
	 */
	private final String		m_strME			= "ME";

	private final String		m_strSM			= "SM";

	String						m_PhoneNumber;

	/**
	 * Gates the add-to-All path; either capacity check can set it false.
	 */
	boolean						flag				= true;

	/**
	 * Non-null only when the dialog was opened from an SMS message; it locks the number field and
	 * drives updateContact.
	 */
	private Message				m_objMessage;

	/**
	 * Name of the SMS tab the message came from; updateContact matches it against "Draft", "Inbox"
	 * and "Outbox".
	 */
	private String				strSelectedTab		= "";
	
	private static Map m_screenLabelsHashMap;
	
	/**
	 * Loads both label maps and the alert icon once per class. On FileNotFoundException it only
	 * prints, so the maps stay null, and later label lookups would then fail.
	 */
	static
	{
		try
		{
			if(m_screenLabelsHashMap == null)
				m_screenLabelsHashMap =ScreenResourceManager.getScreenElements("ContactsUI");
			if(m_hmScreenLabels == null)
			{
				m_hmScreenLabels =ScreenResourceManager.getScreenElements("ContactsDetails");
				iconPath2 = "com/weldazo/startup/resource/images/Alert.gif";
				iconError = new ImageIcon(ResourceManager.getResourceManager().getResourceURL(iconPath2));
			}
		
			
		}
		catch (FileNotFoundException e)
		{
			System.out.println("Exception"+e);
		}
	}

	/**
	 * Builds no UI and has no owner frame.
	 */
	public AddContact()
	{
	}

	/**
	 * Prefills the number from the message address and remembers the message and its tab, so that
	 * Save can rename the message afterwards.
	 */
	public AddContact(Message objSMSMessage, String strActiveTab)
	{
		super(LaunchPadUI.getLaunchPadUI().getMainFrame());
		m_PhoneNumber = objSMSMessage.getAddress();
		m_objMessage = objSMSMessage;
		strSelectedTab = strActiveTab;
		createUI();
	}

	/**
	 * Opens the form with the given number prefilled and editable, because no message is attached.
	 */
	public AddContact(String PhoneNumber)
	{
		super(LaunchPadUI.getLaunchPadUI().getMainFrame());
		m_PhoneNumber = PhoneNumber;
		createUI();
	}

	/**
	 * Builds every component and listener; the caller must call start() afterwards to size and
	 * show the dialog.
	 */
	private void createUI()
	{
		// for setting the focus on the selected tab
		System.out.println("AddContact.AddContact()" + m_storage);
		// When both SIM and terminal are supported, the combo holds All, SIM and UT at indexes 0,
		// 1 and 2. The index is matched to the remembered storage label, and any other label falls
		// to the UT index 2. With one book supported, the combo has a single item, so index 0 is
		// used.
		if (ConstantClass.supportSIM && ConstantClass.supportUT)
		{
			if (m_storage.equalsIgnoreCase((String) m_screenLabelsHashMap.get("AllTab")))
			{
				selIndex = 0;
			}
			else if (m_storage.equalsIgnoreCase("SIM"))
			{
				selIndex = 1;
			}
			else
			{
				selIndex = 2;
			}
		}
		else
		{
			selIndex = 0;
		}
		// Reloads the detail labels and the icon on every build, on top of the copy loaded in the
		// static block.
		try
		{
			m_hmScreenLabels = ScreenResourceManager.getScreenElements("ContactsDetails");
			iconPath2 = "com/weldazo/startup/resource/images/Alert.gif";
			iconError = new ImageIcon(ResourceManager.getResourceManager().getResourceURL(iconPath2));
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}
		TitledBorder tb = BorderFactory.createTitledBorder("");
		m_mainJPanel.setBorder(tb);
		m_mainJPanel.setBackground(Color.white);
		// A null layout makes the setBounds calls below absolute pixel positions inside the panel.
		m_mainJPanel.setLayout(null);

		m_Name = new JLabel(((String) m_hmScreenLabels.get("NameLabel")));
		m_Name.setBounds(30, 15, 130, 30);

		m_mainJPanel.add(m_Name);
		m_Name.setFont(ConstantClass.T3FONT);

		m_Number = new JLabel(((String) m_hmScreenLabels.get("NumberLabel")));
		m_Number.setBounds(30, 55, 130, 30);

		m_mainJPanel.add(m_Number);
		m_Number.setFont(ConstantClass.T3FONT);

		m_name = new JTextField();
		m_name.setBounds(120, 20, 150, 21); 
		m_name.requestFocus();
		m_name.setBorder(BorderFactory.createEtchedBorder());
	
		m_mainJPanel.add(m_name);
		m_name.setFont(ConstantClass.T3FONT);

		m_number = new JTextField();
		m_number.setBounds(120, 60, 150, 21);
		m_number.setText(m_PhoneNumber);
		m_number.requestFocus();
		m_number.setBorder(BorderFactory.createEtchedBorder());
		// A number taken from a message is shown but disabled; the white background keeps it
		// readable.
		if (m_objMessage == null)
			m_number.setEnabled(true);
		else
		{
			m_number.setBackground(Color.WHITE);
			m_number.setEnabled(false);
		}
		m_mainJPanel.add(m_number);

		m_Storagelbl = new JLabel(((String) m_hmScreenLabels.get("StorageLabel")));
		m_Storagelbl.setFont(ConstantClass.T3FONT);
		m_Storagelbl.setBounds(30, 95, 130, 30);

		m_mainJPanel.add(m_Storagelbl); 

		M_Storage = new JComboBox();
		M_Storage.setFont(ConstantClass.T3FONT);
		if (ConstantClass.supportSIM && ConstantClass.supportUT)
		{
			M_Storage.addItem((String) m_screenLabelsHashMap.get("AllTab"));
		}
		if (ConstantClass.supportSIM)
		{
			M_Storage.addItem("SIM");
		}
		if(ConstantClass.supportUT)
		{
			M_Storage.addItem((String) m_screenLabelsHashMap.get("UtTab"));
		}
			
		// Reads the storage back from the combo so that m_storage always equals one of the item
		// labels actually added.
		M_Storage.setSelectedIndex(selIndex);
		m_storage = ((String) M_Storage.getSelectedItem());
		M_Storage.addActionListener(new ActionListener()
		{

			public void actionPerformed(ActionEvent e)
			{
				m_storage = ((String) M_Storage.getSelectedItem());
			}
		});
		M_Storage.setBounds(120, 100, 100, 21);
		m_mainJPanel.add(M_Storage);

		m_addJButton = new JButton(((String) m_hmScreenLabels.get("SaveButton")));
		m_addJButton.setFont(ConstantClass.T3FONT);
		m_addJButton.setBounds(60, 145, 70, 25);
		// The title comes from the new or edit flags in ConstantClass; with neither flag set, the
		// dialog has no title.
		if (ConstantClass.m_newClicked)
			setTitle((String) m_hmScreenLabels.get("AddContactLabel"));
		else if (ConstantClass.m_editClicked)
			setTitle((String) m_hmScreenLabels.get("EditContactLabel"));
		m_addJButton.addActionListener(new ActionListener()
		{

			public void actionPerformed(ActionEvent e)
			{
				System.out.println(".AddContact()" + m_addJButton.getActionCommand());
				// Stays empty unless the storage label matches the UT or SIM tab label. The SIM
				// check runs second, so it decides when both match.
				String m_strAddressBook = "";
				if (ConstantClass.supportUT)
					if (m_storage.equalsIgnoreCase((String) m_screenLabelsHashMap.get("UtTab")))
					{
						m_strAddressBook = m_strME;
					}
				if (ConstantClass.supportSIM)
					if (m_storage.equalsIgnoreCase((String) m_screenLabelsHashMap.get("SimTab"))) 
					{
						m_strAddressBook = m_strSM;
					}
				// Nothing below runs if validation fails, and the dialog then stays open for
				// correction.
				if (checksum(m_name.getText().trim(), m_number.getText()))
				{
					// "New", "Add" and "Add Contact" all take the add path, and "Edit" takes the
					// edit path.
					if ((e.getActionCommand().equals("New")) || (e.getActionCommand().equalsIgnoreCase("Add"))
							|| (e.getActionCommand().equalsIgnoreCase("Add Contact")))
					{
						System.out.println(".AddContact():::::Add");
						// checking for maximum entries in all contactlist
						if (m_storage.equalsIgnoreCase((String) m_screenLabelsHashMap.get("AllTab")))
						{
							// Saving to All needs room in both books. Both checks always run, so
							// both full-storage messages can appear before the add is refused.
							if ((SimList.getInstance().getCount() >= SimList.getInstance().getMaxStorageIndex()))
							{
								MessageHandler.displayMessage("CTM_0036");
								flag = false;
							}
							if ((UTList.getInstance().getCount() >= UTList.getInstance().getMaxStorageIndex()) )
							{
								MessageHandler.displayMessage("CTM_0037");
								flag = false;
							}
							// add to the alllist
							Object _obj = new Object();
							// The dialog closes before the writes, so the duplicate message
							// dialogs appear on their own.
							if (flag)
							{ 
								dispose();
								if (ConstantClass.supportSIM)
									if (!duplicateEntries(m_name.getText().trim(), m_number.getText(), m_strSM))
									{
										newcontact = new Contact(m_name.getText(), m_number.getText(), m_strSM);
										// A new entry takes the book's next free slot as its
										// index. Each write clears and then sets the quoted target
										// book before addContact, and the terminal write repeats
										// this for "ME".
										newcontact.setIndex(String.valueOf(SimList.getInstance().getFreeLocation()));
										ContactManager.getObj().clearM_Storage();
										ContactManager.getObj().setM_Storage("\"SM\"");
										ContactManager.getObj().addContact(newcontact);
									}
								if (ConstantClass.supportUT)
									if (!duplicateEntries(m_name.getText().trim(), m_number.getText(), m_strME))
									{
										newcontact = new Contact(m_name.getText(), m_number.getText(), m_strME);
										newcontact.setIndex(String.valueOf(UTList.getInstance().getFreeLocation()));
										ContactManager.getObj().clearM_Storage();
										ContactManager.getObj().setM_Storage("\"ME\"");
										ContactManager.getObj().addContact(newcontact);
										}
							}
						}
						else if (m_storage.equalsIgnoreCase((String) m_screenLabelsHashMap.get("SimTab")))
						{
							// A full SIM book shows the message and keeps the dialog open, because
							// dispose is only reached in the else branch.
							if (ConstantClass.supportSIM)
							{
								if ( (SimList.getInstance().getCount() >= SimList.getInstance().getMaxStorageIndex()))
								{
									MessageHandler.displayMessage("CTM_0036");
								}
								// add it to the simlist
								else
								{
									dispose();
									// Passes the type derived from the storage label rather than a
									// fixed "SM", so the duplicate search follows
									// m_strAddressBook.
									if (!duplicateEntries(m_name.getText().trim(), m_number.getText(), m_strAddressBook))
									{
										newcontact = new Contact(m_name.getText(), m_number.getText(), m_strSM);
										System.out.println("@@@@free location in Sim is "
												+ SimList.getInstance().getFreeLocation());
										newcontact.setIndex(String.valueOf(SimList.getInstance().getFreeLocation()));
										ContactManager.getObj().clearM_Storage();
										ContactManager.getObj().setM_Storage("\"SM\"");
										ContactManager.getObj().addContact(newcontact);
										
									}
								}
							}
						}
						else if (m_storage.equalsIgnoreCase((String) m_screenLabelsHashMap.get("UtTab"))
								&& ConstantClass.supportUT)
						{
							// The UT branch mirrors the SIM one: refuse when full, otherwise
							// close, check for a duplicate and add in the next free terminal slot.
							if  (UTList.getInstance().getCount() >= UTList.getInstance().getMaxStorageIndex())
							{
								MessageHandler.displayMessage("CTM_0037");
							}
							else
							{
								dispose();
								if (!duplicateEntries(m_name.getText().trim(), m_number.getText(), m_strAddressBook))
								{
									newcontact = new Contact(m_name.getText(), m_number.getText(), m_strME);
									System.out.println("@@@@free location in UT is "
											+ UTList.getInstance().getFreeLocation());
									newcontact.setIndex(String.valueOf(UTList.getInstance().getFreeLocation()));
									ContactManager.getObj().clearM_Storage();
									ContactManager.getObj().setM_Storage("\"ME\"");
									ContactManager.getObj().addContact(newcontact);
									
								}
							}
							
						}
						// Commands other than "Add" ("New" and "Add Contact") also notify the
						// contacts table and re-enable its buttons.
						if (!e.getActionCommand().equalsIgnoreCase("Add"))
						{
							NewContactsUI.getContactUI().fireDataStructureChanged();
							NewContactsUI.getContactUI().enableButtons();
						}
						// Only "Add Contact", used when adding from a message, renames that
						// message in its SMS list.
						if (e.getActionCommand().equalsIgnoreCase("Add Contact"))
						{
							updateContact();

						}
						// All three availability flags are set true before the contacts view is
						// refreshed.
						AllList.isALLNotAvailable = true;
						SimList.isSIMNotAvailable = true;
						UTList.isUTNotAvailable = true;
						NewContactsUI.getContactUI().refreshContacts();
						NewContactsUI.getContactUI().m_addButton.requestFocus();

					}
					else if (e.getActionCommand().equals("Edit"))
					{
						Contact oldcontact = null;
						Contact contact = null;
						System.out.println(".AddContact():::::EDIT");
						// The row is the table selection. When a search result list exists, the
						// same row indexes that list instead of the full one.
						int editedrow = NewContactsUI.getContactUI().getSelectedIndexofTable();
						System.out.println("AddContact.AddContact()ssssssssst" + m_storage);
						if (m_storage.equalsIgnoreCase((String) m_screenLabelsHashMap.get("AllTab")))
						{
							oldcontact = ContactManager.getObj().getAllContactList().get(editedrow);
							if (GoListener.srchList != null)
								oldcontact = ((Contact) GoListener.srchList.get(editedrow));

							// The replacement keeps the old book type and storage index, so the
							// update overwrites the same slot rather than creating a new entry.
							Contact newcontact = new Contact(m_name.getText(), m_number.getText(), oldcontact
									.getBookType());

							newcontact.setIndex(oldcontact.getIndex());
							System.out.println("AddContact.AddContact()" + oldcontact.getBookType());
							if (oldcontact.getBookType().equals(m_strSM))
							{
								dispose();
								// An unchanged name and number would match the contact's own
								// entry, so in that case the duplicate check is skipped.
								if (isUnchanged(oldcontact)
										|| !duplicateEntries(m_name.getText().trim(), m_number.getText(), m_strSM))
								{
									ContactManager.getObj().clearM_Storage();
									ContactManager.getObj().setM_Storage("\"SM\"");
									// Only the SIM update in the All branch sets
									// ContactManager.bret before updating.
									ContactManager.bret = true;
									ContactManager.getObj().updateContact(oldcontact, newcontact);
								}
							}
							else if (oldcontact.getBookType().equals(m_strME))
							{
								dispose();
								if (isUnchanged(oldcontact)
										|| !duplicateEntries(m_name.getText().trim(), m_number.getText(), m_strME))
								{
									ContactManager.getObj().clearM_Storage();
									ContactManager.getObj().setM_Storage("\"ME\"");
									ContactManager.getObj().updateContact(oldcontact, newcontact);
								}
							}
							// In the All branch the new contact is passed to refreshTextTab even
							// when no update was made.
							contact = newcontact;
						}
						else if (m_storage.equalsIgnoreCase("SIM"))
						{
							if (ConstantClass.supportSIM)
							{
								oldcontact = ContactManager.getObj().getSimContactList().get(editedrow);
								if (GoListener.srchList != null)
									oldcontact = ((Contact) GoListener.srchList.get(editedrow));
								dispose();
								if (isUnchanged(oldcontact)
										|| !duplicateEntries(m_name.getText().trim(), m_number.getText(), m_strAddressBook))
								{
									ContactManager.getObj().clearM_Storage();
									ContactManager.getObj().setM_Storage("\"SM\"");
									Contact newcontact = new Contact(m_name.getText(), m_number.getText(), oldcontact
											.getBookType());

									newcontact.setIndex(oldcontact.getIndex());
									ContactManager.getObj().updateContact(oldcontact, newcontact);
									contact = newcontact;
								}
								
							}
						}
						else if (m_storage.equalsIgnoreCase((String) m_screenLabelsHashMap.get("UtTab")))
						{
							if (ConstantClass.supportUT)
							{
								oldcontact = ContactManager.getObj().getTerminalContactList()
										.get(editedrow);
								if (GoListener.srchList != null)
									oldcontact = ((Contact) GoListener.srchList.get(editedrow));
								dispose();
								if (isUnchanged(oldcontact)
										|| !duplicateEntries(m_name.getText().trim(), m_number.getText(), m_strAddressBook))
								{
									ContactManager.getObj().clearM_Storage();
									ContactManager.getObj().setM_Storage("\"ME\"");
									Contact newcontact = new Contact(m_name.getText(), m_number.getText(), oldcontact
											.getBookType());

									newcontact.setIndex(oldcontact.getIndex());
									ContactManager.getObj().updateContact(oldcontact, newcontact);
									contact = newcontact;
								}
							}
						}
						// Propagates the edit to the SMS text view and list, then reruns the
						// search so that the table reflects the new values.
						ContactManager.getObj().refreshTextTab(contact);
						InmarsatSMS.refreshList();
						NewContactsUI.getContactUI().fireDataStructureChanged();
						
						NewContactsUI.getContactUI().enableButtons();
						NewContactsUI.getContactUI().goClick();
						NewContactsUI.getContactUI().m_editButton.requestFocus();
					}
					// for displaying the updated information on the contacts
					if (UTDetails.getDetails().isFlashMemorySupported())
						ContactManager.getObj().readContactListFromUT();
					// After either path succeeds, the terminal contacts are reread when flash
					// memory is supported. The table model is then reset for whichever tab is
					// selected, and the dialog is hidden.
					int index = NewContactsUI.getContactUI().getTabbedPane().getSelectedIndex();
					NewContactsUI.getContactUI().setModel(index);
					setVisible(false);
				}

			}
		});

		FlowLayout m_flowLayout = new FlowLayout();
		m_ButtonJPanel = new JPanel(m_flowLayout);
		m_ButtonJPanel.setBorder(new EtchedBorder());
		m_flowLayout.setHgap(10);
		m_flowLayout.setVgap(8);
		// The FlowLayout inside this panel places its buttons, so the setBounds calls on the two
		// buttons do not set their final positions.
		m_ButtonJPanel.setBounds(0, 130, 295, 50);
		m_ButtonJPanel.setBackground(Color.white);
		m_ButtonJPanel.add(m_addJButton);
		m_cancelJButton = new JButton(((String) m_hmScreenLabels.get("CancelButton")));
		m_cancelJButton.setBounds(220, 146, 80, 25);
		m_cancelJButton.setFont(ConstantClass.T3FONT);
		m_ButtonJPanel.add(m_cancelJButton);
		m_mainJPanel.add(m_ButtonJPanel);

		m_cancelJButton.addActionListener(new ActionListener()
		{

			public void actionPerformed(ActionEvent e)
			{
				dispose();
			}
		});

		getContentPane().add(m_mainJPanel);

		// Escape is bound on the root pane with WHEN_IN_FOCUSED_WINDOW, so it hides the dialog
		// whichever field has focus.
		KeyStroke escapeKey = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);
		// Hides the dialog on Escape
		AbstractAction escape = new AbstractAction()
		{

			public void actionPerformed(ActionEvent e)
			{
				setVisible(false);
			}
		};
		// Get the WHEN_IN_FOCUSED_WINDOW InputMap for the JRootPane
		getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(escapeKey, "ESCAPE");
		// Set the ActionMap entry for "ESCAPE"
		getRootPane().getActionMap().put("ESCAPE", escape);

		// on pressing enter
		KeyStroke enterKey = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0, false);

		// Enter clicks the Save button, so it runs the same handler with the same action command
		// as a mouse click.
		getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(enterKey, "ENTER");
		getRootPane().getActionMap().put("ENTER", new AbstractAction()
		{
			public void actionPerformed(ActionEvent e)
			{
				m_addJButton.doClick();
			}
		});
	
	}

	/**
	 * setModal comes before setVisible, so setVisible(true) blocks the caller until the dialog is
	 * closed.
	 */
	public void start()
	{
		setSize(300, 203);
		setModal(true);

		setResizable(false);
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Centres the dialog on the screen; for example, on a 1024×768 screen the origin is
		// ((1024−300)/2, (768−203)/2) = (362, 282) after integer division.
		setLocation((screenSize.width - getSize().width) / 2, (screenSize.height - getSize().height) / 2);
		setVisible(true);

	}

	/**
	 * Name checks form an else-if chain, so only the first name error is reported. The three
	 * number checks are independent, so "" gives both the empty and the length messages only if
	 * the limit is negative; for example, "12a" gives just the non-numeric message.
	 */
	public boolean checksum(String strName, String strNumber)
	{// this method checks the given args to find error in the contacts
		// details
		boolean flag = true;
		if (strName.equals(""))
		{
			MessageHandler.displayMessage("CTM_0006");
			m_name.requestFocus();
			flag = false;
		}
		else if (strName.length() > Integer.parseInt(ConstantClass.strNameLength))
		{
			MessageHandler.displayMessage("CTM_0034");
			m_name.requestFocus();
			flag = false;
		}
		else
		{
			// Because number checks are not chained, one input can trigger several messages, and
			// focus ends on the number field.
			if (strNumber.equals(""))
			{
				MessageHandler.displayMessage("CTM_0007");
				m_number.requestFocus();
				flag = false;
			}
			if (!isNumeric(strNumber))
			{
				MessageHandler.displayMessage("CTM_0008");
				m_number.requestFocus();
				flag = false;
			}
			if (strNumber.length() > Integer.parseInt(ConstantClass.strNumberLength))
			{
				MessageHandler.displayMessage("CTM_0034");
				m_number.requestFocus();
				flag = false;
			}
		}
		// The Save button is re-enabled on every call, whether or not the input passed.
		m_addJButton.setEnabled(true);
		return flag;
	}

	/**
	 * This method used to get the message description of given message Id.
	 * 
	 * @param messageId
	 * @return message
	 */
	private String getMessageString(String messageId)
	{
		// Falls back to an empty string when the message lookup throws; the failure is logged, and
		// a logging failure is itself shown to the user.
		String message = "";
		try
		{
			message = MessageController.getMessage(messageId);
		}
		catch (Exception ex)
		{
			try
			{
				LogController.getLogController().addLogMsg("event", "error", ex.getMessage());
			}
			catch (IOException e)
			{
				MessageHandler.displayMessage(e.getMessage());
			}
		}
		return message;
	}

	/**
	 * Allows one leading '+', then only digits, '*' and '#'. For example, "+44*12#" passes and
	 * "12-3" fails at '-'. An empty string, or "+" alone, returns true because the loop never
	 * runs.
	 */
	private boolean isNumeric(String str)
	{// this method checks that entered details
		// is
		// number or not
		boolean ret = true;
		String temp;

		if (str.startsWith("+"))
		{
			str = str.substring(1, str.length());
		}

		for (int i = 0; i < str.length(); i++)
		{
			char c = str.charAt(i);
			if (!Character.isDigit(c))
			{

				temp = "" + c;
				if (!(temp.equals("*") || temp.equals("#")))
				{
					ret = false;
					break;
				}
			}
		}

		return ret;
	}

	/**
	 * Merges two contact lists into the SIM, UT and All lists. For example, with source [A/1, B/2]
	 * and destination [A/1, C/3], A matches and is stored as an "All" contact in SIM, All and UT.
	 * B goes to SIM and All, and C goes to UT and All, so All ends as A, B, C.
	 */
	public void addContactsInList(List srclist, List destlist)
	{
		Object newcontact = null;
		Contact srcContact = null;
		Contact destContact = null;
		boolean flag = false;

		if (!srclist.isEmpty())
		{
			for (int i = 0; i < srclist.size(); i++)
			{
				srcContact = ((Contact) srclist.get(i));
				if (destlist != null)
				{
					for (int j = 0; j < destlist.size(); j++)
					{
						destContact = (Contact) destlist.get(j);
						if (srcContact.getName().equals(destContact.getName()))
						{
							if (srcContact.getPhone1().equals(destContact.getPhone1()))
							{
								// A source entry matches only when both name and phone1 are equal,
								// and the break stops the scan at the first match.
								newcontact = new Contact(srcContact.getName(), srcContact.getPhone1(), "All");
								((Contact) newcontact).setIndex(srcContact.getIndex());
								flag = true;
								break;
							}
						}

						// Reached on the last destination entry only when no break occurred, so it
						// marks the source contact as unmatched. Entries whose number is the
						// not-available marker are kept out of All.
						if ((destlist.size() - 1) == j)
						{
							SimList.getInstance().addContact(srcContact);
							if (!srcContact.getNumber().equalsIgnoreCase(ContactManager.strNotAvailable))
								AllList.getInstance().addContact(srcContact);
						}
					}
				}
				// A matched pair is written once to SIM and All with the source index, then to UT
				// as a second "All" contact carrying the destination index.
				if (flag)
				{
					flag = false;
					SimList.getInstance().addContact((Contact) newcontact);
					AllList.getInstance().addContact((Contact) newcontact);
					newcontact = new Contact(srcContact.getName(), srcContact.getPhone1(), "All");
					((Contact) newcontact).setIndex(destContact.getIndex());
					UTList.getInstance().addContact((Contact) newcontact);
				}
			}

			// The second pass adds destination contacts with no source match to UT, and to All
			// unless their number is the not-available marker.
			for (int j = 0; j < destlist.size(); j++)
			{
				destContact = (Contact) destlist.get(j);
				if (srclist != null)
				{
					for (int i = 0; i < srclist.size(); i++)
					{
						srcContact = (Contact) srclist.get(i);
						if (srcContact.getName().equals(destContact.getName()))
						{
							if (srcContact.getPhone1().equals(destContact.getPhone1()))
							{
								break;
							}
						}

						if ((srclist.size() - 1) == i)
						{
							UTList.getInstance().addContact(destContact);
							if (!destContact.getNumber().equalsIgnoreCase(ContactManager.strNotAvailable))
								AllList.getInstance().addContact(destContact);
						}

					}
				}

			}
		}
	}

	/**
	 * Called before construction to choose which storage the next dialog preselects.
	 */
	public static void setM_storage(String string)
	{
		m_storage = string;
	}

	/**
	 * True when the name and number are left as those of the contact being edited.
	 */
	private boolean isUnchanged(Contact oldcontact)
	{
		// The name is trimmed before comparing, but the number is compared exactly as typed.
		return m_name.getText().trim().equals(oldcontact.getName()) && m_number.getText().equals(oldcontact.getNumber());
	}

	public boolean duplicateEntries(String strName, String strPhoneNumber, String strBookType)
	{

		// With All storage selected, the whole combined list is searched. Otherwise the SIM or
		// terminal list is searched according to the book type.
		if( m_storage.equalsIgnoreCase((String) m_screenLabelsHashMap.get("AllTab")))
			contactList = ContactManager.getObj().getAllContactList();
		else
		{
			if ((strBookType.equalsIgnoreCase(m_strSM)))
				contactList = ContactManager.getObj().getSimContactList();
			else
				if ((strBookType.equalsIgnoreCase(m_strME)))
					contactList = ContactManager.getObj().getTerminalContactList();
		}

		for (int j = 0; j < contactList.size(); j++)
		{

			// When called with the empty address-book value, the type is taken from the first
			// entry checked and then kept for the rest of the loop.
			if(strBookType == "")
				strBookType=(((Contact) contactList.get(j)).getBookType());

			// A duplicate needs the same number and name, exactly, and the same book type,
			// ignoring case. It returns true at the first match, after showing one message with
			// the alert icon.
			if (strPhoneNumber.equals(((Contact) contactList.get(j)).getNumber())
					&& strName.equals(((Contact) contactList.get(j)).getName())&& strBookType.equalsIgnoreCase(((Contact) contactList.get(j)).getBookType()))
			{
				JOptionDialog.showMessageDialog(this, strName + " (" + strPhoneNumber
						+ ") " + AddContact.this.getMessageString("CTM_0033") + (" ") + strBookType,
						((String) m_hmScreenLabels.get("DuplicateContact")), JOptionPane.INFORMATION_MESSAGE, iconError);
				return true;

			}
		}
		return false;
	}
	
	/**
	 * Renames the message that opened this dialog inside the list of the tab it came from.
	 * Removing and reinserting at the same position keeps the order: a message at index 3 goes
	 * back to index 3.
	 */
	private void updateContact()
	{
		List emailList = null;
		if (strSelectedTab.equalsIgnoreCase("Draft"))
		{
			emailList = DraftList.getInstance().getList();
		}
		else if (strSelectedTab.equalsIgnoreCase("Inbox"))
		{
			emailList = InboxList.getInstance().getList();
		}
		else if (strSelectedTab.equalsIgnoreCase("Outbox"))
		{
			emailList = OutboxList.getInstance().getList();
		}
		Message obj = m_objMessage;
		int selRow = emailList.indexOf(m_objMessage);
		// A message no longer in the list is left alone, but the SMS list is still refreshed.
		if (selRow != -1)
		{
			emailList.remove(m_objMessage);
			obj.setName(m_name.getText());
			emailList.add(selRow, obj);
		}
		InmarsatSMS.refreshList();
	}
}
